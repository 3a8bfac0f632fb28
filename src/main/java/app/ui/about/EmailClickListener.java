package app.ui.about;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsavio.streamingbharat.R;

public final class EmailClickListener implements View.OnClickListener {
    public final CopyrightFragment fragment;

    public EmailClickListener(
            final CopyrightFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Fragment fragment = this.fragment;

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        String[] emailId = new String[] {
                fragment.requireContext().getString(R.string.email_id)
        };
        // EXTRA_EMAIL takes an array of recipients. Here it holds the single configured address.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailId);
        emailIntent.setType("text/plain");
        fragment.startActivity(
                Intent.createChooser(emailIntent, "Send mail"));
    }
}
