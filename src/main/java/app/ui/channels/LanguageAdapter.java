/*
 * Adapter for the outer vertical list, with one row per language section. Each bind colors the
 * section title and loads its grid image into the title through DrawableTarget. It also fills a
 * horizontal nested list with a ChannelsAdapter for the section's channels and attaches a
 * LanguageClickListener to the title. The section list is kept by reference, not copied.
 */
package app.ui.channels;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.norsavio.streamingbharat.R;

import app.channel.LanguageChannels;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list itself. Changes made to it later appear only after a notify call or a new
     * adapter.
     */
    public final ArrayList<LanguageChannels> languageChannels;

    public LanguageAdapter(
            final Context context,
            final ArrayList<LanguageChannels> languageChannels
    ) {
        super();

        this.context = context;
        this.languageChannels = languageChannels;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;

        LanguageChannels parent = languageChannels.get(position);

        languageHolder.titleView.setText(parent.getTitle());
        // The color must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise it
        // throws IllegalArgumentException and the bind fails.
        languageHolder.titleView.setTextColor(Color.parseColor(parent.getTitleColor()));
        BaseRequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Full disk caching keeps each grid image across binds. The grid drawable is set as the
        // request's placeholder.
        RequestBuilder builder = (RequestBuilder) Glide.with(context).load(parent.getGridImage())
                .apply((RequestOptions) options)
                .placeholder(R.drawable.grid);
        builder.into(new DrawableTarget(languageHolder));

        // Prepare Recycler View
        RecyclerView childRecycler = languageHolder.childRecycler;
        // Orientation 0 is horizontal.
        childRecycler.setLayoutManager(new LinearLayoutManager(childRecycler.getContext(), 0, false));
        // A new child adapter is created on every bind, using this section's channels and its
        // channel-name color.
        ChannelsAdapter childAdapter = new ChannelsAdapter(
                context,
                parent.getChannelsList(),
                parent.getChannelNameColor()
        );
        childRecycler.setAdapter(childAdapter);

        // The listener captures this bind's section, so a recycled row opens the section currently
        // shown in it.
        languageHolder.titleView.setOnClickListener(new LanguageClickListener(parent, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group, final int viewType) {
        Context viewContext = group.getContext();
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // layout parameters.
        View v = LayoutInflater.from(viewContext)
                .inflate(R.layout.parent_recycler_view, group, false);

        return new LanguageViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return languageChannels.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter.
     */
    public final class LanguageViewHolder
            extends RecyclerView.ViewHolder {
        public final RecyclerView childRecycler;
        public final TextView titleView;

        public LanguageViewHolder(
                View itemView
        ) {
            super(itemView);
            // The row layout must contain a RecyclerView with id rv_child and a TextView with id
            // tv_parent, or these casts fail.
            View findViewById = itemView.findViewById(R.id.rv_child);
            this.childRecycler = (RecyclerView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.tv_parent);
            this.titleView = (TextView) findViewById2;
        }
    }
}
