/*
 * A Glide target that places a loaded drawable at the right end of a language row's title text.
 */
package app.ui.channels;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTarget extends CustomTarget {
    public final LanguageAdapter.LanguageViewHolder holder;

    public DrawableTarget(
            final LanguageAdapter.LanguageViewHolder holder
    ) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(
            final Object resource,
            final Transition transition
    ) {
        // The raw CustomTarget type makes this cast unchecked. It holds because the request loads
        // a drawable.
        Drawable drawable = (Drawable) resource;

        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

}
