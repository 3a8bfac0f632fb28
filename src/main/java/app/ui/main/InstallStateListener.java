package app.ui.main;

import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements d.d.b.e.a.f.a {
    public final SplashScreenActivity1 splashActivity;

    public InstallStateListener(SplashScreenActivity1 activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void a(Object result) {
        InstallState state = (InstallState) result;
        // Statuses 4 and 5 both reach continueStartup(). Every other status returns without
        // action. Status 4 first requires a non-null mAppUpdateManager.
        if (state.c() == 4) {
            if (splashActivity.mAppUpdateManager == null) {
                f.f.c.i.i("mAppUpdateManager");
                throw null;
            }
        } else if (state.c() != 5) {
            return;
        }
        splashActivity.continueStartup();
    }
}
