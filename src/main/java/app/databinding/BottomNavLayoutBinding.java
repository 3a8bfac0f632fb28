/*
 * Holds direct references to the views of a layout built from a coordinator root, a bottom
 * navigation bar and a frame container, so callers reach them through fields rather than lookups.
 * The constructor only stores the three views it is given, and getRoot returns the coordinator.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavLayoutBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;

    public BottomNavLayoutBinding(CoordinatorLayout rootView,
                                  BottomNavigationView bottomNavigation,
                                  FrameLayout fragmentContainer) {
        this.rootLayout = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
