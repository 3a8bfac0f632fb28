// Stand-in for Facebook Audience Network (not served here): loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
    public AdView(Context context, String placementId, AdSize size) { super(context); }
    public void loadAd() { }
    public void destroy() { }
}
