package app.ui.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.CopyrightFragmentBinding

// Binds copyright_fragment; viewId tracks the view being looked up for the error message
object CopyrightBinder: (View) -> CopyrightFragmentBinding {
    /**
     * Looks views up in a fixed order. viewId always holds the ID last tried, so the exception
     * names the first view that is missing.
     */
    override fun invoke(view: View): CopyrightFragmentBinding {
        var viewId = R.id.banner
        val banner: LinearLayout? = view.findViewById(R.id.banner)
        if (banner != null) {
            viewId = R.id.iv_copyright
            val ivCopyright: ImageView? = view.findViewById(R.id.iv_copyright)
            if (ivCopyright != null) {
                viewId = R.id.iv_email
                val ivEmail: ImageView? = view.findViewById(R.id.iv_email)
                if (ivEmail != null) {
                    // The root is cast only after three lookups succeed, so a root that is not a
                    // ScrollView but also lacks banner reports the missing banner rather than a
                    // ClassCastException.
                    val scrollView = view as ScrollView
                    viewId = R.id.tv_disclaimer
                    val tvDisclaimer: TextView? = view.findViewById(R.id.tv_disclaimer)
                    if (tvDisclaimer != null) {
                        viewId = R.id.tv_email
                        val tvEmail: TextView? = view.findViewById(R.id.tv_email)
                        if (tvEmail != null) {
                            // The same root fills both the root slot and the scrollView slot, so
                            // painting scrollView paints the whole screen.
                            return CopyrightFragmentBinding(
                                scrollView,
                                banner,
                                ivCopyright,
                                ivEmail,
                                scrollView,
                                tvDisclaimer,
                                tvEmail
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, for example one ending in
        // id/tv_email.
        val name = view.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
