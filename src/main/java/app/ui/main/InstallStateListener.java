/*
 * Watches the install progress of an app update and lets the splash activity continue startup once
 * the install has finished or failed. Other states, such as downloading, return with no action.
 */
package app.ui.main;

import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final SplashScreenActivity1 splashActivity;

    public InstallStateListener(SplashScreenActivity1 activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.INSTALLED) {
            // An INSTALLED state still needs the update manager to be set; if the field is null,
            // this throws instead of continuing.
            if (splashActivity.mAppUpdateManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
                throw null;
            }
        } else if (state.installStatus() != InstallStatus.FAILED) {
            return;
        }
        splashActivity.continueStartup();
    }
}
