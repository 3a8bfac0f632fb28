/*
 * Moves from the splash screen to the main activity and finishes the splash, then removes the
 * splash's pending runnable from its handler.
 */
package app.ui.main;

import android.content.Intent;
import android.os.Handler;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

public final class SplashNavigateRunnable implements Runnable {
    public final SplashScreenActivity1 splashActivity;

    public SplashNavigateRunnable(SplashScreenActivity1 activity) {
        splashActivity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing main activity in the task instead of
        // stacking another instance on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splashActivity.startActivity(intent);
        splashActivity.finish();
        Handler handler = splashActivity.handler;
        kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
        // The handler must be set; a null handler throws here, after the navigation has already
        // been started.
        handler.removeCallbacks(splashActivity.splashRunnable);
    }
}
