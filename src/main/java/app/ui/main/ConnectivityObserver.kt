/*
 * Turns a nullable connectivity flag into a long, one-line Snackbar in MainActivity. A true value
 * shows the back-online text on navy blue, and a false value shows the not-connected text on red.
 * A null value shows nothing. The Snackbar is anchored to bottom_navigation so it sits just above
 * it, with centred white text. activity.binding must be ready before the first change arrives.
 */
package app.ui.main

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar

class ConnectivityObserver(private val activity: MainActivity): Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        // Null carries no state, so no message is shown.
        if(t != null){
            var internetStatus: String
            var snackbarColor: Int
            if(t){
                internetStatus = activity.getString(R.string.back_online)
                snackbarColor = ContextCompat.getColor(activity.applicationContext, R.color.navy_blue)
            }
            else {
                internetStatus = activity.getString(R.string.not_connected)
                snackbarColor = Color.RED
            }

            val customSnackbar = Snackbar.make(activity.binding.root, internetStatus, Snackbar.LENGTH_LONG)

            //Snackbar at the bottom just at the top of bottom nav bar
            val params = customSnackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            // The cast above only succeeds when the parent that Snackbar.make finds from
            // binding.root is a CoordinatorLayout. The anchor places the bar above the bottom
            // navigation instead of over it.
            params.anchorId = R.id.bottom_navigation
            params.anchorGravity = Gravity.CENTER_HORIZONTAL
            params.gravity = Gravity.CENTER_HORIZONTAL
            customSnackbar.view.layoutParams = params


            // This is the material library's own id for the Snackbar's message view.
            val snackbarText : TextView = customSnackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)
            // A single line keeps the bar's height fixed, however long the message is.
            snackbarText.maxLines = 1
            snackbarText.setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.white1
                )
            )
            snackbarText.gravity = Gravity.CENTER_HORIZONTAL
            customSnackbar.view.setBackgroundColor(snackbarColor)
            customSnackbar.show()
        }
    }
}
