package com.norsavio.streamingbharat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.norsavio.streamingbharat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;

import app.ui.about.CopyrightFragment;
import app.ui.about.InfoFragment;
import app.ui.about.MainFragment;
import app.ui.main.ReviewFlowListener;

/** Jobs 8 to 13: navigation, the copyright and info screens, connectivity, cast and leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h4000dp")
public class MainActivityTest {
    private static final int ACCENT = Color.parseColor("#FFD54F");

    @Test
    public void bottomNavigationShowsEachScreenWithItsItemMarked() {
        MainActivity activity = Screens.home().get();
        Menu items = activity.binding.bottomNavigation.getMenu();
        assertTrue(items.getItem(0).isChecked());

        select(activity, R.id.navigation_copyright);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CopyrightFragment);
        assertTrue(items.getItem(1).isChecked());
        select(activity, R.id.navigation_info);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoFragment);
        assertTrue(items.getItem(2).isChecked());
        select(activity, R.id.navigation_home);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        assertTrue(items.getItem(0).isChecked());
    }

    @Test
    public void screensLeftBeforeTheirDataArrivesDropIt() {
        // Unlike Screens.home, the activity is not idled after setup, so no posted work has run
        // before the switches below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_copyright);
        fragments.executePendingTransactions();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_info);
        fragments.executePendingTransactions();
        Screens.idle();
        assertEquals(ACCENT, ((TextView) activity.findViewById(R.id.tv_website)).getCurrentTextColor());
    }

    @Test
    public void copyrightShowsTheUnderlinedEmailInTheAccentColourAndMailsIt() {
        MainActivity activity = Screens.home().get();
        select(activity, R.id.navigation_copyright);
        TextView email = activity.findViewById(R.id.tv_email);
        assertEquals(ACCENT, email.getCurrentTextColor());
        assertEquals(ACCENT, ((TextView) activity.findViewById(R.id.tv_disclaimer)).getCurrentTextColor());
        assertMailsSupport(activity, email);
    }

    @Test
    public void infoMailsSupportAndOpensTheWhatsAppLink() {
        MainActivity activity = Screens.home().get();
        select(activity, R.id.navigation_info);
        assertEquals(ACCENT, ((TextView) activity.findViewById(R.id.tv_website)).getCurrentTextColor());
        assertMailsSupport(activity, activity.findViewById(R.id.tv_email));

        // The WhatsApp row starts a plain ACTION_VIEW intent whose data string is the whole link.
        activity.findViewById(R.id.tv_whatsapp).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=910000000000", whatsApp.getDataString());
    }

    @Test
    public void losingAndRegainingTheNetworkShowsASnackbar() {
        MainActivity activity = Screens.home().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered callback is fired, so the test does not depend on how many callbacks
        // the activity registers.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // A first onAvailable with no loss before it must show no snackbar, even after a second of
        // emulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.binding.getRoot().findViewById(com.google.android.material.R.id.snackbar_text));

        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        assertSnackbar(activity, "Not connected to the internet", Color.RED);
        // Only after a loss does regaining the network produce the Back online bar, so the order
        // lost-then-available matters.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        assertSnackbar(activity, "Back online", ContextCompat.getColor(activity, R.color.navy_blue));
    }

    @Test
    public void theCastItemShowsItsIntroductionUntilTapped() {
        MainActivity activity = Screens.home().get();
        assertNotNull(activity.castMenuItem);
        // The intro is searched for under the window's decor view rather than the binding's root,
        // so it is found wherever in the window it is attached.
        TextView title = find((ViewGroup) activity.getWindow().getDecorView(), "Introducing Cast");
        assertNotNull(activity.introOverlay);

        ((View) title.getParent()).performClick();
        // Clicking the title's parent, not the title itself, dismisses the intro; both the field
        // and the text must then be gone.
        assertNull(activity.introOverlay);
        assertNull(find((ViewGroup) activity.getWindow().getDecorView(), "Introducing Cast"));
    }

    @Test
    public void backOnTheHomeScreenGoesThroughTheReviewFlowAndFinishes() throws InterruptedException {
        MainActivity activity = Screens.home().get();
        activity.onBackPressed();
        // waitUntil is used rather than idle because it also sleeps, giving work on other threads
        // up to thirty seconds to finish the activity.
        Screens.waitUntil(activity::isFinishing);

        MainActivity reviewed = Screens.home().get();
        // A second activity checks ReviewFlowListener on its own: once the fake review request
        // completes, the listener must finish the activity it was given.
        FakeReviewManager reviews = new FakeReviewManager(reviewed);
        reviews.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviews, reviewed));
        Screens.idle();
        assertTrue(reviewed.isFinishing());
    }

    /**
     * Selects through setSelectedItemId, as a tap would, then idles so the fragment transaction
     * and anything it posts have run before the caller asserts.
     */
    private static void select(MainActivity activity, int item) {
        BottomNavigationView navigation = activity.binding.bottomNavigation;
        navigation.setSelectedItemId(item);
        Screens.idle();
    }

    private static void assertMailsSupport(MainActivity activity, TextView email) {
        assertEquals("support@example.com", email.getText().toString());
        // Exactly one underline span must lie anywhere in the email text; a second span fails the
        // test too.
        assertEquals(1, ((Spanned) email.getText()).getSpans(0, email.length(), UnderlineSpan.class).length);
        email.performClick();
        // The click must start a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the single
        // address as its EXTRA_EMAIL array.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private static void assertSnackbar(MainActivity activity, String text, int background) {
        // A second of emulated time lets the snackbar be posted and laid out before its text is
        // searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView message = find(activity.binding.getRoot(), text);
        assertNotNull(text, message);
        View bar = message;
        // Climbs from the message to the first ancestor with a ColorDrawable background, taken as
        // the bar whose colour is compared; the loop needs such an ancestor to exist.
        while (!(bar.getBackground() instanceof ColorDrawable)) {
            bar = (View) bar.getParent();
        }
        assertEquals(background, ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** The shown TextView with the given text under the group, or null. */
    private static TextView find(ViewGroup group, String text) {
        // Depth-first in child order: a matching TextView returns at once, otherwise a child group
        // is searched and its first hit returned; contentEquals compares characters, so text
        // carrying spans still matches a plain string.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
