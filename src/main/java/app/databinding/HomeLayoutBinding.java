package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of the home layout, each set once in the constructor from the argument with the same name.
 */
public final class HomeLayoutBinding implements c.f0.a {
    public final LinearLayout iconourater;
    public final ImageView logoView;
    public final ImageView iconView;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Several arguments share a type; swapping two still compiles but binds the wrong view.
     */
    public HomeLayoutBinding(ScrollView rootView, LinearLayout iconourater,
                             ImageView logoView, ImageView iconView,
                             ScrollView scrollView, TextView titleView,
                             TextView subtitleView) {
        this.iconourater = iconourater;
        this.logoView = logoView;
        this.iconView = iconView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
