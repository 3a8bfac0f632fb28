package app.ui.main;

import android.view.MenuItem;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

/** Shows the Cast introduction overlay on the cast menu item. */
public final class CastIntroRunnable implements Runnable {
    public final MainActivity mainActivity;

    public CastIntroRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.mainActivity;
        MenuItem castMenuItem = activity.castMenuItem;
        kotlin.jvm.internal.Intrinsics.checkNotNull(castMenuItem);
        IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, castMenuItem);
        builder.setTitleText("Introducing Cast");
        // Shown once: a later run finds it already shown and shows nothing.
        builder.setSingleTime();
        // The listener clears activity.introOverlay, which is set just below.
        builder.setOnOverlayDismissedListener(new CastOverlayDismissListener(activity));
        IntroductoryOverlay overlay = builder.build();
        activity.introOverlay = overlay;
        kotlin.jvm.internal.Intrinsics.checkNotNull(overlay);
        overlay.show();
    }
}
