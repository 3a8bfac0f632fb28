package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the list layout, held in final fields and set once here.
 */
public final class ListLayoutBinding implements c.f0.a {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public ListLayoutBinding(ConstraintLayout rootView,
                             LinearLayout adView, ConstraintLayout contentLayout,
                             RecyclerView recyclerView, TextView emptyView) {
        this.rootLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
