package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views of the frame layout; rootLayout is the rootView argument.
 */
public final class FrameLayoutBinding implements c.f0.a {
    public final FrameLayout rootLayout;
    public final ImageView imageView;
    public final FrameLayout contentContainer;

    public FrameLayoutBinding(FrameLayout rootView, ImageView imageView,
                              FrameLayout contentContainer) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
    }
}
