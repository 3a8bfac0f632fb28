package com.norsavio.streamingbharat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the copyright layout, each set once in the constructor from the argument with the same
 * name.
 */
public final class CopyrightFragmentBinding implements ViewBinding {
    /**
     * The binding's outer view, read only through getRoot. scrollView comes in as a separate
     * argument, so the two need not be the same view.
     */
    private final ScrollView rootView;
    public final LinearLayout banner;
    public final ImageView ivCopyright;
    public final ImageView ivEmail;
    public final ScrollView scrollView;
    public final TextView tvDisclaimer;
    public final TextView tvEmail;

    public CopyrightFragmentBinding(ScrollView rootView, LinearLayout banner,
                             ImageView ivCopyright, ImageView ivEmail,
                             ScrollView scrollView, TextView tvDisclaimer,
                             TextView tvEmail) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivCopyright = ivCopyright;
        this.ivEmail = ivEmail;
        this.scrollView = scrollView;
        this.tvDisclaimer = tvDisclaimer;
        this.tvEmail = tvEmail;
    }

    /**
     * Nothing here checks rootView for null, so the caller must pass a real view to keep this
     * promise.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
