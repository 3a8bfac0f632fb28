package app.ui.channels;

import android.graphics.drawable.Drawable;

/**
 * Shows a loaded image as the right-hand compound drawable of a section title.
 */
public final class DrawableTarget extends d.b.a.r.j.c_2 {
    public final LanguageAdapter.LanguageViewHolder holder;

    public DrawableTarget(
            final LanguageAdapter.LanguageViewHolder holder
    ) {
        super();
        this.holder = holder;
    }

    @Override
    public final void b(
            final Object o,
            final d.b.a.r.k.b_2 transition
    ) {
        Drawable trans = (Drawable) o;

        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, trans, null);
    }

    @Override
    public final void g(final Drawable drawable) {
        // Whatever drawable arrives here, null included, replaces the title's right-hand drawable.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

}
