/*
 * Switches the video screen between a portrait layout and a landscape fullscreen layout. It flips
 * activity.isFullscreen, which picks the branch on the next click. Each branch swaps the button
 * icon, sets the system UI flags, requests a user-guided orientation, resizes playerView and
 * changes its resize mode. Both paths then post an OrientationRunnable to run 1000 ms later.
 */
package app.ui.main

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.ui.main.VideoStreamingActivity
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class FullscreenClickListener(private val activity: VideoStreamingActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // True means the screen is fullscreen now, so this branch leaves fullscreen.
        if (activity.isFullscreen) {
            activity.isFullscreen = false

            activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.portrait_landscape))

            // Clearing the hide flags brings the status bar and navigation bar back.
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            // USER_PORTRAIT allows normal or reverse portrait, following the sensor and the user's
            // rotation setting.
            activity.setRequestedOrientation(SCREEN_ORIENTATION_USER_PORTRAIT);

            val params = activity.playerView.layoutParams as RelativeLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            activity.playerView.layoutParams = params

            // FILL stretches the video to the view's bounds, ignoring its aspect ratio.
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        } else {
            activity.isFullscreen = true
            activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.landscape_portrait))

            // Immersive sticky lets a swipe reveal the bars briefly, after which they hide again.
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) // hide status bar

            activity.setRequestedOrientation(SCREEN_ORIENTATION_USER_LANDSCAPE);

            val params = activity.playerView.layoutParams as RelativeLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            activity.playerView.layoutParams = params

            // FIT keeps the video's aspect ratio inside the full-screen view, leaving bars where
            // the shapes differ.
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
        // A no-argument Handler uses the calling thread's Looper, which is the main thread for a
        // click.
        Handler().postDelayed(OrientationRunnable(activity), 1000)
    }
}
