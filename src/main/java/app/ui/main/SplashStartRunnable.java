/*
 * When run, starts a new thread that carries out the navigation in SplashNavigateRunnable, so the
 * calling thread does not wait for it.
 */
package app.ui.main;

import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

public final class SplashStartRunnable implements Runnable {
    public final SplashScreenActivity1 splashActivity;

    public SplashStartRunnable(SplashScreenActivity1 activity) {
        splashActivity = activity;
    }

    @Override
    public final void run() {
        new Thread(new SplashNavigateRunnable(splashActivity)).start();
    }
}
