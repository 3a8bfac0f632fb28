package app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.norsavio.streamingbharat.R;
import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.gms.cast.framework.internal.featurehighlight.HelpTextView;

import d.d.b.c.j.e.ab;
import d.d.b.c.j.e.b4;
import d.d.b.c.j.e.w2;
import d.d.b.c.j.e.za;

import java.util.Objects;

/** Shows the Cast introduction overlay on the cast menu item. */
public final class CastIntroRunnable implements Runnable {
    public final MainActivity mainActivityRef;

    public CastIntroRunnable(MainActivity mainActivity) {
        this.mainActivityRef = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.mainActivityRef;
        MenuItem castMenuItem = activity.castMenuItem;
        f.f.c.i.c(castMenuItem);
        d.d.b.c.e.t.e_2.a builder = new d.d.b.c.e.t.e_2.a(activity, castMenuItem);
        builder.c = "Introducing Cast";
        builder.e = true;
        // The listener clears activity.introOverlay, which is set just below.
        builder.d = new CastOverlayDismissListener(activity);
        b4.b(w2.INSTRUCTIONS_VIEW);
        ab overlay = new ab(builder);
        activity.introOverlay = overlay;
        f.f.c.i.c(overlay);
        Activity hostActivity = overlay.c;
        // Stops without a host activity or target view, if the overlay is already shown, or if
        // ab.a() is true for the host. h is set true further down, so a repeat run stops here.
        if (hostActivity != null && overlay.e != null && !overlay.h && !ab.a(hostActivity)) {
            // When a is set and the preference "googlecast-introOverlayShown" is true, b() is
            // called instead of building the views.
            if (overlay.a && PreferenceManager.getDefaultSharedPreferences(overlay.c)
                    .getBoolean("googlecast-introOverlayShown", false)) {
                overlay.b();
            } else {
                Activity overlayActivity = overlay.c;
                overlay.f = new d.d.b.c.e.t.n.a.g_2(overlayActivity);
                overlay.addView(overlay.f);
                HelpTextView helpTextView = (HelpTextView) overlay.c.getLayoutInflater()
                        .inflate(R.layout.cast_help_text, overlay.f, false);
                helpTextView.setText(overlay.g, null);
                d.d.b.c.e.t.n.a.g_2 highlight = overlay.f;
                Objects.requireNonNull(highlight);
                highlight.n = helpTextView;
                // Index 0 puts the help text first in child order, so it is drawn beneath the
                // other children.
                highlight.addView(helpTextView.asView(), 0);
                d.d.b.c.e.t.n.a.g_2 highlightView = overlay.f;
                View target = overlay.e;
                za callback = new za(overlay);
                Objects.requireNonNull(highlightView);
                Objects.requireNonNull(target);
                highlightView.g = target;
                highlightView.l = callback;
                d.d.b.c.e.t.n.a.b_2 gestureListener = new d.d.b.c.e.t.n.a.b_2(target, callback);
                Context context = highlightView.getContext();
                highlightView.k = new c.i.k.g_2(context, gestureListener);
                ((c.i.k.g_2.b_2) highlightView.k.a).a.setIsLongpressEnabled(false);
                highlightView.setVisibility(View.INVISIBLE);
                // Set before the overlay joins the window, so a later run fails the check above.
                overlay.h = true;
                ((ViewGroup) overlay.c.getWindow().getDecorView()).addView(overlay);
                d.d.b.c.e.t.n.a.g_2 layoutView = overlay.f;
                layoutView.addOnLayoutChangeListener(new d.d.b.c.e.t.n.a.c_2(layoutView));
            }
        }
    }
}
