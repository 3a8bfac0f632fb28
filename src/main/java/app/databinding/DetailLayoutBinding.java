package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of the detail layout, each set once in the constructor from the argument with the same
 * name.
 */
public final class DetailLayoutBinding implements c.f0.a {
    public final LinearLayout subscribeRateDec;
    public final ImageView imageView;
    public final ImageView iconView;
    public final ImageView thumbnailView;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView ratingView;
    public final TextView priceView;

    /**
     * Many arguments share a type (five ImageViews, five TextViews); swapping two still compiles
     * but binds the wrong view.
     */
    public DetailLayoutBinding(ScrollView rootView, LinearLayout subscribeRateDec,
                               ImageView adsView, ImageView bannerView,
                               ImageView imageView, ImageView iconView,
                               ImageView thumbnailView, ScrollView scrollView,
                               TextView titleView, TextView subtitleView,
                               TextView descriptionView, TextView ratingView,
                               TextView priceView) {
        this.subscribeRateDec = subscribeRateDec;
        this.imageView = imageView;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.ratingView = ratingView;
        this.priceView = priceView;
    }
}
