/*
 * Holds the views of one inflated info screen as final fields, so callers read the text and image
 * views straight off the binding. Each field is assigned once, in the single constructor call, and
 * stays the same afterwards. getRoot returns the outer ScrollView, as ViewBinding requires.
 */
package com.norsavio.streamingbharat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the info layout, each set once in the constructor from the argument with the same
 * name.
 */
public final class InfoFragmentBinding implements ViewBinding {
    /**
     * The binding's outer view, read only through getRoot. scrollView is passed separately, so the
     * two need not be the same view.
     */
    private final ScrollView rootView;
    public final LinearLayout banner;
    public final ImageView ivEmail;
    public final ImageView ivInfo;
    public final ImageView ivWebsite;
    public final ScrollView scrollView;
    public final TextView tvEmail;
    public final TextView tvInfo;
    public final TextView tvPartner;
    public final TextView tvWebsite;
    public final TextView tvWhatsapp;

    /**
     * Every field is assigned exactly once here, so a binding is complete before any caller can
     * see it.
     */
    public InfoFragmentBinding(ScrollView rootView, LinearLayout banner,
                               ImageView ivAnb, ImageView ivCi,
                               ImageView ivEmail, ImageView ivInfo,
                               ImageView ivWebsite, ScrollView scrollView,
                               TextView tvEmail, TextView tvInfo,
                               TextView tvPartner, TextView tvWebsite,
                               TextView tvWhatsapp) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivEmail = ivEmail;
        this.ivInfo = ivInfo;
        this.ivWebsite = ivWebsite;
        this.scrollView = scrollView;
        this.tvEmail = tvEmail;
        this.tvInfo = tvInfo;
        this.tvPartner = tvPartner;
        this.tvWebsite = tvWebsite;
        this.tvWhatsapp = tvWhatsapp;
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
