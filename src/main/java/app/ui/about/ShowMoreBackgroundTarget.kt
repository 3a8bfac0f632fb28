/*
 * Receives the drawable Glide loads for the show-more screen and sets it as the background of the
 * fragment's root view; a cleared load changes nothing.
 */
package app.ui.about

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShowMoreBackgroundTarget(private val fragment: ShowMoreFragment) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.root.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {


    }
}
