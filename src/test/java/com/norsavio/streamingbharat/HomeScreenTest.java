/*
 * Robolectric tests of the home screen's language sections, the grid a section opens into and that
 * grid's search. Each test opens home through Screens.home(), which reads the sample data unless
 * the system property stubs.database.file names a JSON file. Tests that write their own file set
 * that property first, and the @After method clears it. Screens.idle and Screens.waitUntil let
 * loading and filtering finish before the asserts.
 */
package com.norsavio.streamingbharat;

import static com.norsavio.streamingbharat.Screens.channels;
import static com.norsavio.streamingbharat.Screens.section;
import static com.norsavio.streamingbharat.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DatabaseError;
import com.norsavio.streamingbharat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.channel.LanguageChannels;
import app.ui.about.ChannelsLoadListener;
import app.ui.about.MainFragment;
import app.ui.about.ShowMoreFragment;
import app.ui.channels.LanguageAdapter;
import app.ui.channels.LanguageClickListener;

/** Jobs 2 to 4: the home screen's language sections, a section's grid and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h4000dp")
public class HomeScreenTest {

    @After
    public void useSampleData() {
        // Cleared after every test, so a file named by one test never feeds the next test's home
        // screen.
        System.clearProperty("stubs.database.file");
    }

    @Test
    public void homeShowsEveryLanguageInOrderWithItsChannels() throws InterruptedException {
        MainActivity activity = Screens.home().get();
        RecyclerView sections = activity.findViewById(R.id.rv_channel_list);
        // getChildCount counts laid-out rows only; the count of 14 relies on the tall screen of
        // the @Config qualifiers.
        assertEquals(14, sections.getChildCount());
        assertEquals(Arrays.asList("ಕನ್ನಡ", "தமிழ்", "తెలుగు", "हिंदी"),
                texts(sections, R.id.tv_parent).subList(0, 4));
        assertEquals("Other Languages Coming Soon!", texts(sections, R.id.tv_parent).get(13));

        View hindi = section(activity, "हिंदी");
        TextView title = hindi.findViewById(R.id.tv_parent);
        // The section title takes the title colour from the sample data's background record.
        assertEquals(Color.parseColor("#FFD54F"), title.getCurrentTextColor());
        assertEquals(Arrays.asList("Hindi News One", "Sangeet Live", "Desh Samachar"),
                texts(channels(hindi), R.id.child_textView));
        TextView name = channels(hindi).getChildAt(0).findViewById(R.id.child_textView);
        assertEquals(Color.WHITE, name.getCurrentTextColor());

        // "City News 24" has no logo: it shows the app's logo.
        ImageView noLogo = channels(section(activity, "News")).getChildAt(1).findViewById(R.id.child_imageView);
        // Logos load asynchronously, so the test waits until the image view holds a drawable
        // instead of asserting at once.
        Screens.waitUntil(() -> noLogo.getDrawable() != null);

        assertEquals(View.VISIBLE, sections.getVisibility());
        ShimmerFrameLayout placeholder = activity.findViewById(R.id.shimmerFrameLayout2);
        // Once the sections have loaded, the list shows and this placeholder is hidden.
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void channelsOfALanguageFollowTheirIdsWhateverTheOrderOfTheData() throws Exception {
        File data = File.createTempFile("channels", ".json");
        // The background record carries the title colour in channelStreamingLink and the channel
        // name colour in channelStreamingType. The three News channels are stored out of id order:
        // 7, 3, 5.
        Files.write(data.toPath(), ("{\"channelsList\":{"
                + "\"a\":{\"channelId\":\"0\",\"channelName\":\"AppBackground\",\"channelStreamingLink\":\"#00FF00\",\"channelStreamingType\":\"#0000FF\"},"
                + "\"b\":{\"channelId\":\"7\",\"channelName\":\"Seven\",\"channelLanguage\":\"News\"},"
                + "\"c\":{\"channelId\":\"3\",\"channelName\":\"Three\",\"channelLanguage\":\"News\"},"
                + "\"d\":{\"channelId\":\"5\",\"channelName\":\"Five\",\"channelLanguage\":\"News\"}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.database.file", data.getPath());

        MainActivity activity = Screens.home().get();
        View news = section(activity, "News");
        // Sorted by channelId as text, "3", "5", "7" gives Three, Five, Seven; with single-digit
        // ids, text order and number order agree.
        assertEquals(Arrays.asList("Three", "Five", "Seven"), texts(channels(news), R.id.child_textView));
        // Green comes from channelStreamingLink of the background record; blue, asserted below,
        // comes from channelStreamingType.
        assertEquals(Color.GREEN, ((TextView) news.findViewById(R.id.tv_parent)).getCurrentTextColor());
        TextView name = channels(news).getChildAt(0).findViewById(R.id.child_textView);
        assertEquals(Color.BLUE, name.getCurrentTextColor());
    }

    @Test
    public void withoutTheBackgroundRecordTheScreensOpenWithoutItsColours() throws Exception {
        File data = File.createTempFile("channels", ".json");
        Files.write(data.toPath(), "{\"channelsList\":{\"b\":{\"channelId\":\"7\",\"channelName\":\"Seven\",\"channelLanguage\":\"News\"}}}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.database.file", data.getPath());

        MainActivity activity = Screens.home().get();
        // Without the background record, the placeholder is still showing after loading.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmerFrameLayout).getVisibility());
        // Opens the grid directly through a click listener built with null colours and image and
        // an empty channel list; the view passed to onClick is null.
        new LanguageClickListener(new LanguageChannels(6, "News", new ArrayList<>(), null, null, null),
                new LanguageAdapter(activity, new ArrayList<>())).onClick(null);
        Screens.idle();
        assertEquals("News", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((RecyclerView) activity.findViewById(R.id.grid_view)).getAdapter());
        // Each of the other two tabs is then opened; the test only needs these steps to finish
        // without an exception.
        for (int item : new int[] {R.id.navigation_copyright, R.id.navigation_info}) {
            activity.binding.bottomNavigation.setSelectedItemId(item);
            Screens.idle();
        }
    }

    @Test
    public void aDatabaseErrorHidesThePlaceholdersAndShowsNoList() {
        // The path doesn't exist, so no channel data arrives and the placeholders keep showing.
        System.setProperty("stubs.database.file", "/nonexistent/channels.json");
        MainActivity activity = Screens.home().get();
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmerFrameLayout).getVisibility());

        // Calls the load listener's error callback directly, with an error built from an
        // exception.
        new ChannelsLoadListener(fragment, 0, "ಕನ್ನಡ").onCancelled(DatabaseError.fromException(new Exception("denied")));
        for (int id : new int[] {R.id.shimmerFrameLayout, R.id.shimmerFrameLayout1, R.id.shimmerFrameLayout2,
                R.id.shimmerFrameLayout3, R.id.shimmerFrameLayout4}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // After the error the section list is hidden too, so the screen shows neither placeholders
        // nor rows.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_channel_list).getVisibility());
    }

    @Test
    public void tappingASectionTitleOpensItsChannelsInAGrid() {
        MainActivity activity = Screens.home().get();
        section(activity, "हिंदी").findViewById(R.id.tv_parent).performClick();
        Screens.idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Tapping a section title replaces the home screen with the grid fragment in the same
        // container.
        assertTrue(shown instanceof ShowMoreFragment);
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("हिंदी", title.getText().toString());
        assertEquals(Color.parseColor("#FFD54F"), title.getCurrentTextColor());
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        // The grid lays the channels out four per row.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Hindi News One", "Sangeet Live", "Desh Samachar"), texts(grid, R.id.child_textView));

        // Back from the grid returns to the home fragment; MainActivity only asks for a review
        // when the home fragment is already shown.
        activity.onBackPressed();
        Screens.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
    }

    @Test
    public void searchFiltersTheGridByNameIgnoringCaseAndOuterSpaces() throws InterruptedException {
        MainActivity activity = Screens.home().get();
        section(activity, "हिंदी").findViewById(R.id.tv_parent).performClick();
        Screens.idle();
        SearchView search = search(activity);
        RecyclerView grid = activity.findViewById(R.id.grid_view);

        // Mixed case and surrounding spaces still match "Desh Samachar", so the query is trimmed
        // and compared without regard to case.
        search.setQuery("  sAMACHAR ", false);
        // The test waits for filtering instead of assuming it is immediate. The grid is then
        // measured and laid out, so the one remaining row exists as a child before its text is
        // read.
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(Collections.singletonList("Desh Samachar"), texts(grid, R.id.child_textView));

        search.setQuery("", false);
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theGridCanBeSearchedAndLeftBeforeItsDataArrives() {
        MainActivity activity = Screens.home().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        section(activity, "हिंदी").findViewById(R.id.tv_parent).performClick();
        // executePendingTransactions shows the grid without idling the looper, so its data has not
        // yet arrived when the search and the back press run.
        fragments.executePendingTransactions();
        search(activity).setQuery("sangeet", false);
        activity.onBackPressed();
        fragments.executePendingTransactions();
        Screens.idle();

        assertTrue(fragments.findFragmentById(R.id.container) instanceof MainFragment);
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.rv_channel_list)).getChildCount());
    }

    /** The search view of the grid that the activity shows, as its options menu installs it. */
    private static SearchView search(MainActivity activity) {
        ShowMoreFragment fragment = (ShowMoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A PopupMenu supplies a Menu and a MenuInflater without an action bar. The fragment's
        // onCreateOptionsMenu fills that menu, and the search item's action view is the SearchView
        // it set up.
        PopupMenu popup = new PopupMenu(activity, fragment.requireView());
        fragment.onCreateOptionsMenu(popup.getMenu(), popup.getMenuInflater());
        return (SearchView) popup.getMenu().findItem(R.id.action_search).getActionView();
    }
}
