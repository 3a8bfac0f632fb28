package app.ui.main;

import android.content.IntentSender;

import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

public final class AppUpdateSuccessListener implements d.d.b.e.a.i.c_2 {
    public final SplashScreenActivity1 splashActivity;

    public AppUpdateSuccessListener(SplashScreenActivity1 activity) {
        splashActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        d.d.b.e.a.a.a updateInfo = (d.d.b.e.a.a.a) result;
        int availability = updateInfo.a;
        // Availability 2 starts the update flow with request code 100, and 1 continues startup.
        // Any other value does nothing here.
        if (availability == 2) {
            try {
                // Keeps the catch below valid where b() declares no checked exception.
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                d.d.b.e.a.a.b_2 updateManager = splashActivity.mAppUpdateManager;
                if (updateManager != null) {
                    updateManager.b(updateInfo, 1, splashActivity, 100);
                    return;
                }
                // If this call returns, the throw null below raises a NullPointerException.
                f.f.c.i.i("mAppUpdateManager");
            } catch (IntentSender.SendIntentException e) {
                // The exception is only printed, and startup does not continue from here.
                e.printStackTrace();
                return;
            }
            throw null;
        }
        if (availability == 1) {
            splashActivity.continueStartup();
        }
    }
}
