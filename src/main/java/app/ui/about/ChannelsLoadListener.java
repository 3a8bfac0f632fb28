/*
 * Handles the Firebase Realtime Database result for one language section of MainFragment. On data,
 * it rebuilds the fragment's channel list from the snapshot's children and sorts it. It wraps the
 * list in a LanguageChannels that carries the fragment's colors and grid image, and stores that
 * section at this listener's position in the fragment's languageChannelsModel. It then asks the
 * fragment to load the next language, so loads run one after another. Finally it re-sorts all
 * sections by id, binds a new LanguageAdapter, hides the five shimmer placeholders and shows the
 * list. On cancel it only hides the placeholders.
 */
package app.ui.about;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.channel.Channel;
import app.channel.LanguageChannels;
import app.ui.channels.LanguageAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ChannelsLoadListener implements ValueEventListener {
    /**
     * The fragment's binding, lists and colors are read and written directly, so this listener
     * shares that state with every other pending load.
     */
    public final MainFragment fragment;
    /**
     * Index of this language in both languageNames and languageChannelsModel. It also decides
     * whether the chain continues.
     */
    public final int position;
    public final String title;

    public ChannelsLoadListener(
            final MainFragment fragment,
            final int position,
            final String title
    ) {
        this.fragment = fragment;
        this.position = position;
        this.title = title;
    }

    /**
     * Only the placeholders are stopped and hidden. No section is stored and the next language is
     * not requested, so the chain ends here. Any exception from the binding is printed and then
     * swallowed.
     */
    @Override
    public final void onCancelled(final DatabaseError error) {
        try {
            fragment.getBinding().shimmerFrameLayout.stopShimmer();
            fragment.getBinding().shimmerFrameLayout.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout1.stopShimmer();
            fragment.getBinding().shimmerFrameLayout1.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout2.stopShimmer();
            fragment.getBinding().shimmerFrameLayout2.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout3.stopShimmer();
            fragment.getBinding().shimmerFrameLayout3.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout4.stopShimmer();
            fragment.getBinding().shimmerFrameLayout4.setVisibility(View.GONE);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChange(final DataSnapshot snapshot) {
        // A fresh list is used for each snapshot. The section built below keeps this list object
        // even after the next load replaces fragment.channelsList.
        fragment.channelsList = new ArrayList<>();
        for (final DataSnapshot channelSnapshot : snapshot.getChildren()) {
            final Channel channel = channelSnapshot.getValue(Channel.class);
            List<Channel> channelsList = fragment.channelsList;

            // A child that maps to null throws here, outside any try. This aborts the whole
            // callback before a section is built or the next language is requested.
            Objects.requireNonNull(channel);
            channelsList.add(channel);
        }
        List<Channel> channelsList = fragment.channelsList;

        if (channelsList.size() > 1) {
            // Uses Channel's natural ordering, which Collections.sort requires at compile time.
            java.util.Collections.sort(channelsList);
        }
        int pos = position;
        String title = this.title;
        ArrayList<Channel> sectionChannels = fragment.channelsList;
        String titleColor = fragment.titleColor;
        String channelNameColor = fragment.channelNameColor;
        String gridImage = fragment.gridImage;
        final LanguageChannels languageChannels =
                new LanguageChannels(pos, title, sectionChannels, titleColor, channelNameColor, gridImage);
        try {
            ArrayList<LanguageChannels> sections = fragment.languageChannelsModel;
            ArrayList<LanguageChannels> existing;
            // For example, with 3 sections and position 1, a matching title at index 1 is removed
            // and then re-added, so the size stays 3. A different title is inserted at 1, shifting
            // later sections right and making 4.
            if (sections.size() > position) {
                existing = fragment.languageChannelsModel;
                if (Objects.equals(existing.get(position).getTitle(), title)) {
                    // Replace the section already loaded for this language
                    ArrayList<LanguageChannels> channelSections = fragment.languageChannelsModel;
                    channelSections.remove(position);
                    existing = fragment.languageChannelsModel;
                    pos = position;

                    existing.add(pos, languageChannels);
                } else {
                    existing = fragment.languageChannelsModel;
                    pos = position;

                    existing.add(pos, languageChannels);
                }
            } else {
                // When size equals position, add appends. When size is smaller, add throws
                // IndexOutOfBoundsException, the catch prints it, and this section is not stored.
                existing = fragment.languageChannelsModel;
                pos = position;

                existing.add(pos, languageChannels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recursive Loading
        if (position < 13) {
            // Positions 0 to 12 each request position + 1, so the last section loaded is position
            // 13. The get is outside any try, so languageNames must hold an entry at position + 1.
            MainFragment fragment = this.fragment;
            fragment.loadChannelsByLanguage(
                    fragment.languageNames.get(
                            position + 1
                    )
            );
        }

        // Sort the sections by id and show them
        MainFragment fragment = this.fragment;
        try {
            RecyclerView recyclerView = fragment.getBinding().rvChannelList;
            // Orientation 1 is vertical.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

            ArrayList<LanguageChannels> sections = fragment.languageChannelsModel;
            // Sections can arrive at shifted indexes, so each load sorts them by id with
            // ChannelIdComparator before display.
            boolean needsSort = true;
            if (sections.size() <= 1) {
                needsSort = false;
            }
            if (needsSort) {
                ChannelIdComparator<LanguageChannels> comparator = new ChannelIdComparator<>();
                if (sections.size() > 1) {
                    java.util.Collections.sort(sections, comparator);
                }
            }
            sections = fragment.languageChannelsModel;
            Collections.unmodifiableCollection(sections);
            Context context = recyclerView.getContext();

            ArrayList<LanguageChannels> sectionsToShow = fragment.languageChannelsModel;
            // A new adapter over the live section list is set on every snapshot, so the whole list
            // is rebound each time a language arrives.
            LanguageAdapter adapter = new LanguageAdapter(context, sectionsToShow);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Swaps the loading placeholders for the list. Repeating this on later snapshots has no
        // further visible effect.
        try {
            fragment.getBinding().shimmerFrameLayout.stopShimmer();
            fragment.getBinding().shimmerFrameLayout.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout1.stopShimmer();
            fragment.getBinding().shimmerFrameLayout1.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout2.stopShimmer();
            fragment.getBinding().shimmerFrameLayout2.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout3.stopShimmer();
            fragment.getBinding().shimmerFrameLayout3.setVisibility(View.GONE);
            fragment.getBinding().shimmerFrameLayout4.stopShimmer();
            fragment.getBinding().shimmerFrameLayout4.setVisibility(View.GONE);
            fragment.getBinding().rvChannelList.setVisibility(View.VISIBLE);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
