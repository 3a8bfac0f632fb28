// Stand-in for Google Cast framework (no device, no session): casts nothing.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public interface IntroductoryOverlay {
    void show();
    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    static class Builder {
        private static final String KEY = "googlecast-introOverlayShown";
        private final Activity activity;
        private final MenuItem menuItem;
        private String title = "";
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
            this.menuItem = menuItem;
        }

        public Builder setTitleText(String title) { this.title = title; return this; }
        public Builder setSingleTime() { this.singleTime = true; return this; }
        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener l) { this.listener = l; return this; }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay() {
                private FrameLayout overlay;

                @Override public void show() {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    if (singleTime) {
                        if (prefs.getBoolean(KEY, false)) return;
                        prefs.edit().putBoolean(KEY, true).apply();
                    }
                    // Unlike the real overlay, which highlights the Cast button with a circle,
                    // this only dims the window and shows the title text; the text sits under the
                    // view whose id matches the menu item, or near the top right when no such view
                    // is found.
                    final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                    overlay = new FrameLayout(activity);
                    overlay.setBackgroundColor(Color.argb(180, 0, 0, 0));
                    overlay.setClickable(true);
                    TextView text = new TextView(activity);
                    text.setText(title);
                    text.setTextColor(Color.WHITE);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
                    text.setPadding(pad, pad, pad, pad);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    View anchor = menuItem == null ? null : activity.findViewById(menuItem.getItemId());
                    if (anchor != null) {
                        int[] loc = new int[2];
                        anchor.getLocationInWindow(loc);
                        lp.gravity = Gravity.TOP | Gravity.LEFT;
                        lp.leftMargin = Math.max(0, loc[0] - 4 * pad);
                        lp.topMargin = loc[1] + anchor.getHeight();
                    } else {
                        lp.gravity = Gravity.TOP | Gravity.RIGHT;
                        lp.topMargin = 4 * pad;
                    }
                    overlay.addView(text, lp);
                    overlay.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            remove();
                            if (listener != null) listener.onOverlayDismissed();
                        }
                    });
                    decor.addView(overlay, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                @Override public void remove() {
                    if (overlay != null && overlay.getParent() instanceof ViewGroup) {
                        ((ViewGroup) overlay.getParent()).removeView(overlay);
                    }
                    overlay = null;
                }
            };
        }
    }
}
