/*
 * Holds direct references to an outer frame, an image view and an inner frame container passed in
 * by whoever inflates the layout; getRoot returns the outer frame, and the fields never change
 * after construction.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageView imageView;
    public final FrameLayout contentContainer;

    public FrameLayoutBinding(FrameLayout rootView, ImageView imageView,
                              FrameLayout contentContainer) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
