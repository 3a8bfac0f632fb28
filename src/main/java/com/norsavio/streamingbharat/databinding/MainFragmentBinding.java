/*
 * Holds the main fragment's views in final fields, each set once from the constructor's arguments
 * in the same order. getRoot hands back the constraint layout root.
 */
package com.norsavio.streamingbharat.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

/**
 * Views of the main fragment layout. The five shimmer layouts are separate fields numbered 0 to 4.
 */
public final class MainFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the other views, it is not public.
     */
    private final ConstraintLayout rootView;
    public final AdView adView;
    public final ConstraintLayout background;
    /**
     * The list of language sections; the home test reads its rows to check titles and channels.
     */
    public final RecyclerView rvChannelList;
    /**
     * The home screen's test looks each of these up by its own id and expects every one hidden
     * after a database error.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final ShimmerFrameLayout shimmerFrameLayout1;
    public final ShimmerFrameLayout shimmerFrameLayout2;
    public final ShimmerFrameLayout shimmerFrameLayout3;
    public final ShimmerFrameLayout shimmerFrameLayout4;

    /**
     * Arguments of the same type come in numbered order; swapping two still compiles but binds the
     * wrong view.
     */
    public MainFragmentBinding(ConstraintLayout rootView, AdView adView,
                                ConstraintLayout background,
                                RecyclerView rvChannelList,
                                ShimmerFrameLayout shimmerFrameLayout,
                                ShimmerFrameLayout shimmerFrameLayout1,
                                ShimmerFrameLayout shimmerFrameLayout2,
                                ShimmerFrameLayout shimmerFrameLayout3,
                                ShimmerFrameLayout shimmerFrameLayout4) {
        // Each field gets the argument of its own name. Nothing is checked for null, so a missing
        // view surfaces only when a caller uses the field.
        this.rootView = rootView;
        this.adView = adView;
        this.background = background;
        this.rvChannelList = rvChannelList;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerFrameLayout1 = shimmerFrameLayout1;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.shimmerFrameLayout3 = shimmerFrameLayout3;
        this.shimmerFrameLayout4 = shimmerFrameLayout4;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
