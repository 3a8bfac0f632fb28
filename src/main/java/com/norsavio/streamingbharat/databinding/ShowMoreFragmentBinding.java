/*
 * Keeps three of the show more layout's views: the content layout, the grid and the title. getRoot
 * returns the view passed as contentLayout; the rootView and banner arguments are not stored.
 */
package com.norsavio.streamingbharat.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the show more layout, held in final fields and set once here.
 */
public final class ShowMoreFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView gridView;
    public final TextView tvTitle;

    public ShowMoreFragmentBinding(ConstraintLayout rootView,
                             LinearLayout banner, ConstraintLayout contentLayout,
                             RecyclerView gridView, TextView tvTitle) {
        this.rootLayout = contentLayout;
        // The test reads this grid's layout manager and adapter after a section title is tapped.
        this.gridView = gridView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
