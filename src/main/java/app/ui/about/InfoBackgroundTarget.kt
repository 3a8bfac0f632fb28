package app.ui.about

import android.graphics.drawable.Drawable
import d.b.a.r.j.c_2
import d.b.a.r.k.b_2

/**
 * Sets the loaded drawable as the background of the info screen's root ScrollView.
 */
class InfoBackgroundTarget(private val mFragment: InfoFragment) : c_2<Drawable>() {
    /**
     * Leaves the existing background as it is.
     */
    override fun g(drawable: Drawable?) {
    }

    override fun b(resource: Drawable, loadingCleared: b_2<in Drawable>?) {
        mFragment.binding.scrollView.setBackground(resource)
    }
}
