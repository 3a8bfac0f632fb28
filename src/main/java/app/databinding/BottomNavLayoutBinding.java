package app.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of the bottom navigation layout; rootLayout is the rootView argument.
 */
public final class BottomNavLayoutBinding implements c.f0.a {
    public final CoordinatorLayout rootLayout;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout fragmentContainer;

    public BottomNavLayoutBinding(CoordinatorLayout rootView,
                                  BottomNavigationView bottomNavigationView,
                                  FrameLayout fragmentContainer) {
        // rootLayout is the only field set from an argument with a different name.
        this.rootLayout = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainer = fragmentContainer;
    }
}
