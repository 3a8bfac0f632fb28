/*
 * Glide target for InfoFragment: each drawable it receives is set as the background of the
 * binding's scrollView, which is the fragment's root view.
 */
package app.ui.about

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class InfoBackgroundTarget(private val fragment: InfoFragment) : CustomTarget<Drawable>() {
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.binding.scrollView.setBackground(resource)
    }
}
