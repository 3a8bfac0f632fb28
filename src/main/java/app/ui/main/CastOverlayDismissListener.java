package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;

public final class CastOverlayDismissListener implements d.d.b.c.e.t.e_2.b_2 {
    public final MainActivity mainActivity;

    public CastOverlayDismissListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * Leaves the activity with no overlay reference; CastIntroRunnable sets it again on its next
     * run.
     */
    public final void a() {
        this.mainActivity.introOverlay = null;
    }
}
