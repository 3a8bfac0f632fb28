// Stand-in for Google Mobile Ads (not served here): loads no ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() { }
    public void onAdDismissedFullScreenContent() { }
}
