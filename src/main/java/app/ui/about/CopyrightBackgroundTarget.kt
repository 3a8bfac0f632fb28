package app.ui.about

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts the loaded background drawable onto the fragment's root ScrollView.
 */
class CopyrightBackgroundTarget(private val mFragment: CopyrightFragment) : CustomTarget<Drawable>() {
    /**
     * Leaves the current background unchanged.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, loadingCleared: Transition<in Drawable>?) {
        mFragment.binding.scrollView.setBackground(resource)
    }
}
