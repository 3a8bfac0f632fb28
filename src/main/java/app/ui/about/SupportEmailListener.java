/*
 * On click, opens a chooser for a plain-text email addressed to the email_id string resource. The
 * email is launched from the held InfoFragment.
 */
package app.ui.about;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsavio.streamingbharat.R;

public final class SupportEmailListener implements View.OnClickListener {
    public final InfoFragment fragment;

    public SupportEmailListener(
            final InfoFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Fragment fragment = this.fragment;

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // requireContext throws IllegalStateException when the fragment is detached at click time.
        String[] emailId = new String[] {
                fragment.requireContext().getString(R.string.email_id)
        };
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailId);
        emailIntent.setType("text/plain");
        // Wrapping the intent in a chooser asks the user to pick a mail app on each click.
        fragment.startActivity(
                Intent.createChooser(emailIntent, "Send mail"));
    }
}
