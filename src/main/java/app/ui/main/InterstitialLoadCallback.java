package app.ui.main;

import android.util.Log;

import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity;

public final class InterstitialLoadCallback extends d.d.b.c.a.y.b_2 {
    public final VideoStreamingActivity activity;

    public InterstitialLoadCallback(VideoStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.b.c.a.k loadAdError) {
        Log.i(this.activity.TAG, loadAdError.b);
        // A failed load clears any ad stored before it.
        this.activity.adsLoader = null;
        String errorString = String.format("domain: %s, code: %d, message: %s", loadAdError.c, loadAdError.a, loadAdError.b);
    }

    @Override
    public void b(Object result) {
        d.d.b.c.a.y.a interstitialAd = (d.d.b.c.a.y.a) result;
        this.activity.adsLoader = interstitialAd;
        Log.i(this.activity.TAG, "onAdLoaded");
        // The callback set here clears the same adsLoader field when its a() is called.
        interstitialAd.b(new InterstitialCallback(this.activity));
    }
}
