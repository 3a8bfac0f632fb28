package app.ui.about

import android.graphics.drawable.Drawable
import d.b.a.r.j.c_2
import d.b.a.r.k.b_2

/**
 * Puts the loaded background drawable onto the fragment's root ScrollView.
 */
class CopyrightBackgroundTarget(private val mFragment: CopyrightFragment) : c_2<Drawable>() {
    /**
     * Leaves the current background unchanged.
     */
    override fun g(drawable: Drawable?) {
    }

    override fun b(resource: Drawable, loadingCleared: b_2<in Drawable>?) {
        mFragment.binding.scrollView.setBackground(resource)
    }
}
