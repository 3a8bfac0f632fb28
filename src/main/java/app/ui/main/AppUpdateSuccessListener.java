/*
 * Reacts to the result of an app update check made by the splash activity. If an update is
 * available, it starts the immediate update flow through the activity's update manager; if no
 * update is available, it lets startup continue. Any other availability value causes no action
 * here.
 */
package app.ui.main;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashScreenActivity1 splashActivity;

    public AppUpdateSuccessListener(SplashScreenActivity1 activity) {
        splashActivity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        int availability = updateInfo.updateAvailability();
        if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                AppUpdateManager updateManager = splashActivity.mAppUpdateManager;
                if (updateManager != null) {
                    // IMMEDIATE requests the blocking full-screen update flow, and 100 is the
                    // request code the activity receives the result under.
                    updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, splashActivity, 100);
                    return;
                }
                // A null manager throws the uninitialized-property exception here, so control does
                // not get to the throw below.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
            } catch (IntentSender.SendIntentException e) {
                // The exception is printed, and startup goes on without the update.
                e.printStackTrace();
                splashActivity.continueStartup();
                return;
            }
            throw null;
        }
        // Only UPDATE_NOT_AVAILABLE continues startup here; other values, such as an update
        // already in progress or an unknown state, fall through with no call.
        if (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            splashActivity.continueStartup();
        }
    }
}
