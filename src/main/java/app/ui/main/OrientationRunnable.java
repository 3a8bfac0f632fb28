/*
 * When run, lets the video activity's orientation follow the device sensor again, so the screen
 * can rotate between portrait and landscape.
 */
package app.ui.main;

import android.content.pm.ActivityInfo;

import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

public final class OrientationRunnable implements Runnable {
    public final VideoStreamingActivity videoActivity;

    public OrientationRunnable(VideoStreamingActivity activity) {
        this.videoActivity = activity;
    }

    @Override
    public final void run() {
        this.videoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
