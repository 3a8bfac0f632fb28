/*
 * Receives the drawable Glide loads for the main screen's background and assigns it to the
 * fragment's binding.background view; a cleared load changes nothing.
 */
package app.ui.about

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MainBackgroundTarget(private val fragment: MainFragment) : SimpleTarget<Drawable>(){
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.background.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
