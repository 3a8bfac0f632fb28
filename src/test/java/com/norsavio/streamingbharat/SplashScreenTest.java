/*
 * Robolectric tests check how SplashScreenActivity1 moves on to MainActivity and how its in-app
 * update handling behaves. Update paths are driven directly, by handing a FakeAppUpdateManager's
 * getAppUpdateInfo result to an AppUpdateSuccessListener, or by calling an InstallStateListener
 * with install states built by state. Tests of those paths first remove the splash's own runnable
 * from its handler, so any started activity comes from the path under test, then poll with
 * Screens.waitUntil, which also gives other threads time.
 */
package com.norsavio.streamingbharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.norsavio.streamingbharat.ui.main.SplashScreenActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import app.ui.main.AppUpdateSuccessListener;
import app.ui.main.InstallStateListener;

/** Job 1: the splash screen, the in-app update check and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void theSplashMovesOnToMainActivity() throws InterruptedException {
        SplashScreenActivity1 splash = Robolectric.setupActivity(SplashScreenActivity1.class);
        // Here the splash is left on its normal path, with its runnable still in place.
        Intent next = AppStart.followToNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowWithRequestCode100() {
        SplashScreenActivity1 splash = Robolectric.setupActivity(SplashScreenActivity1.class);
        int[] flow = new int[2];
        // The subclass records the update type and request code it is asked for, then lets the
        // fake show its flow so isImmediateFlowVisible can be checked.
        FakeAppUpdateManager store = new FakeAppUpdateManager(splash) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                flow[0] = type;
                flow[1] = requestCode;
                return super.startUpdateFlowForResult(info, type, activity, requestCode);
            }
        };
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // The manager is swapped before the listener runs, so the flow is started on the recording
        // fake.
        splash.mAppUpdateManager = store;
        store.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(splash));
        Screens.idle();

        assertTrue(store.isImmediateFlowVisible());
        assertEquals(AppUpdateType.IMMEDIATE, flow[0]);
        assertEquals(100, flow[1]);
        // While the immediate flow is showing, the splash must have started no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anUpdateFlowThatFailsToStartContinuesStartup() throws InterruptedException {
        SplashScreenActivity1 splash = Robolectric.setupActivity(SplashScreenActivity1.class);
        // With the runnable removed, the failed update start is the only way to a next activity.
        splash.handler.removeCallbacks(splash.splashRunnable);
        FakeAppUpdateManager store = new FakeAppUpdateManager(splash);
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // The update info comes from the fake, but the splash's manager is a proxy whose every
        // call throws SendIntentException, so starting the flow fails and startup must carry on.
        splash.mAppUpdateManager = (AppUpdateManager) Proxy.newProxyInstance(AppUpdateManager.class.getClassLoader(),
                new Class<?>[] {AppUpdateManager.class}, (proxy, method, args) -> {
                    throw new IntentSender.SendIntentException("no sender");
                });
        store.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(splash));
        Screens.idle();
        // peek rather than get leaves the intent in place, so polling does not consume it.
        Screens.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    @Test
    public void onlyInstalledAndFailedInstallStatesContinueStartup() throws InterruptedException {
        // Only the install states may lead on here, not the splash's own delay.
        SplashScreenActivity1 splash = Robolectric.setupActivity(SplashScreenActivity1.class);
        splash.handler.removeCallbacks(splash.splashRunnable);
        InstallStateListener listener = new InstallStateListener(splash);
        // Statuses 2 and 11 must start nothing, even after idling and a 200 ms real sleep that
        // gives other threads time to act.
        listener.onStateUpdate(state(2));
        listener.onStateUpdate(state(11));
        Screens.idle();
        Thread.sleep(200);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Status 4 then leads on from the same splash.
        listener.onStateUpdate(state(4));
        Screens.idle();
        Screens.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // A fresh splash checks status 5, since the first has already started its next activity.
        SplashScreenActivity1 other = Robolectric.setupActivity(SplashScreenActivity1.class);
        other.handler.removeCallbacks(other.splashRunnable);
        new InstallStateListener(other).onStateUpdate(state(5));
        Screens.idle();
        Screens.waitUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
    }

    private static InstallState state(int status) {
        // Only installStatus varies between calls; the other fields are fixed.
        return new InstallState() {
            @Override
            public int installErrorCode() {
                return 0;
            }

            @Override
            public int installStatus() {
                return status;
            }

            @Override
            public long bytesDownloaded() {
                return 0;
            }

            @Override
            public long totalBytesToDownload() {
                return 0;
            }

            @Override
            public String packageName() {
                return "com.norsavio.streamingbharat";
            }
        };
    }
}
