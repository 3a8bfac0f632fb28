/*
 * Receives the result of loading an interstitial ad for the video activity and keeps the
 * activity's interstitialAd field in step with it. A loaded ad is stored and given a callback that
 * clears the field on dismissal, while a failed load clears the field.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final VideoStreamingActivity activity;

    public InterstitialLoadCallback(VideoStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure message is logged under the activity's tag, and the field is cleared so that
        // no stale ad remains.
        Log.i(this.activity.TAG, loadAdError.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i(this.activity.TAG, "onAdLoaded");
        // The callback set here clears the same interstitialAd field when the ad is dismissed.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this.activity));
    }
}
