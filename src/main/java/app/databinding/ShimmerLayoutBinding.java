package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

/**
 * Views of the shimmer layout. The five shimmer layouts are separate fields numbered 1 to 5.
 */
public final class ShimmerLayoutBinding implements c.f0.a {
    public final AdView adView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout1;
    public final ShimmerFrameLayout shimmerLayout2;
    public final ShimmerFrameLayout shimmerLayout3;
    public final ShimmerFrameLayout shimmerLayout4;
    public final ShimmerFrameLayout shimmerLayout5;

    /**
     * Arguments of the same type come in numbered order; swapping two still compiles but binds the
     * wrong view.
     */
    public ShimmerLayoutBinding(ConstraintLayout rootView, AdView adView,
                                ConstraintLayout contentLayout,
                                RecyclerView recyclerView,
                                ShimmerFrameLayout shimmerLayout1,
                                ShimmerFrameLayout shimmerLayout2,
                                ShimmerFrameLayout shimmerLayout3,
                                ShimmerFrameLayout shimmerLayout4,
                                ShimmerFrameLayout shimmerLayout5) {
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout1 = shimmerLayout1;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.shimmerLayout4 = shimmerLayout4;
        this.shimmerLayout5 = shimmerLayout5;
    }
}
