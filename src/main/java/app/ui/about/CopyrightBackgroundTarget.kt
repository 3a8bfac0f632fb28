package app.ui.about

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts the loaded background drawable onto the fragment's root ScrollView.
 */
class CopyrightBackgroundTarget(private val fragment: CopyrightFragment) : CustomTarget<Drawable>() {
    /**
     * Leaves the current background unchanged.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.scrollView.setBackground(resource)
    }
}
