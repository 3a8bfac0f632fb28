/*
 * Clears the main activity's reference to the Cast introductory overlay once the user dismisses
 * it, so the activity no longer holds the overlay after it has gone.
 */
package app.ui.main;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.norsavio.streamingbharat.ui.main.MainActivity;

public final class CastOverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final MainActivity mainActivity;

    public CastOverlayDismissListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public final void onOverlayDismissed() {
        this.mainActivity.introOverlay = null;
    }
}
