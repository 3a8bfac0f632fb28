package app.ui.channels;

import android.os.Bundle;
import android.view.View;

import c.o.c.b0;
import c.o.c.m;

import com.norsavio.streamingbharat.R;

import app.channel.LanguageChannels;
import app.ui.about.ShowMoreFragment;

/**
 * Opens ShowMoreFragment for one language section. The section's title and channel list go in as
 * fragment arguments.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageChannels parent;
    public final LanguageAdapter owner;

    public LanguageClickListener(
            final LanguageChannels parent,
            final LanguageAdapter owner
    ) {
        this.parent = parent;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        LanguageChannels parent = this.parent;
        LanguageAdapter owner = this.owner;

        m fragment = new ShowMoreFragment();
        Bundle bundle = new Bundle();
        // The title is stored under "language" and the channels under "channelsList".
        bundle.putString("language", parent.getTitle());
        bundle.putParcelableArrayList("channelsList", parent.getChannelsList());
        fragment.z0(bundle);
        // This cast throws ClassCastException if the adapter was given a context of any other
        // type.
        b0 fragmentManager = ((c.b.c.j) owner.context).u();
        c.o.c.a transaction = new c.o.c.a(fragmentManager);
        transaction.d(R.id.container, fragment, new ShowMoreFragment().getClass().getSimpleName());
        String tag = new ShowMoreFragment().getClass().getSimpleName();
        // Put the transaction on the back stack under the fragment's class name
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i = tag;
        transaction.f();
    }
}
