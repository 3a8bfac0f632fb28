/*
 * Handles a click on a section title. It opens ShowMoreFragment with the section's title under
 * "language" and its channel list under "channelsList". The fragment replaces whatever is in the
 * container, and the transaction goes on the back stack so Back returns to the list.
 */
package app.ui.channels;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsavio.streamingbharat.R;

import app.channel.LanguageChannels;
import app.ui.about.ShowMoreFragment;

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

        Fragment fragment = new ShowMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("language", parent.getTitle());
        // putParcelableArrayList requires the channel list to be an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("channelsList", parent.getChannelsList());
        fragment.setArguments(bundle);
        // The cast assumes the adapter's context is an AppCompatActivity. Any other context throws
        // ClassCastException.
        FragmentManager fragmentManager = ((AppCompatActivity) owner.context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment tag is the class's simple name, "ShowMoreFragment". The extra instances
        // exist only to read that name.
        transaction.replace(R.id.container, fragment, new ShowMoreFragment().getClass().getSimpleName());
        String tag = new ShowMoreFragment().getClass().getSimpleName();
        // Put the transaction on the back stack under the fragment's class name
        transaction.addToBackStack(tag);
        // commit runs asynchronously. It throws IllegalStateException if called after the activity
        // has saved its state.
        transaction.commit();
    }
}
