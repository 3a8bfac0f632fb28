/*
 * On click, opens a WhatsApp send link built from the number string resource with ACTION_VIEW,
 * starting from the held InfoFragment.
 */
package app.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsavio.streamingbharat.R;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final InfoFragment fragment;

    public WhatsAppClickListener(
            final InfoFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Fragment fragment = this.fragment;
        // The number is appended as stored, without encoding, so the resource must already be in
        // the form the link expects.
        String str =
                "https://api.whatsapp.com/send?phone="
                + fragment.requireContext().getString(R.string.number);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(str));
        // startActivity throws ActivityNotFoundException if no app handles the link.
        fragment.startActivity(intent);
    }
}
