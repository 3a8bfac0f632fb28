/*
 * Handles the full-screen events of a shown interstitial ad. On dismissal it drops the activity's
 * reference to the ad, so the activity no longer holds the used ad, and both events are logged.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final VideoStreamingActivity activity;

    public InterstitialCallback(VideoStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
