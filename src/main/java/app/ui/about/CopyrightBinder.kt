package app.ui.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.CopyrightFragmentBinding

// Binds copyright_fragment; view_id tracks the view being looked up for the error message
object CopyrightBinder: (View) -> CopyrightFragmentBinding {
    /**
     * Looks views up in a fixed order. view_id always holds the ID last tried, so the exception
     * names the first view that is missing.
     */
    override fun invoke(view: View): CopyrightFragmentBinding {
        var view_id = R.id.banner
        val banner: LinearLayout? = view.findViewById(R.id.banner)
        if (banner != null) {
            view_id = R.id.iv_copyright
            val ivcopyright: ImageView? = view.findViewById(R.id.iv_copyright)
            if (ivcopyright != null) {
                view_id = R.id.iv_email
                val ivemail: ImageView? = view.findViewById(R.id.iv_email)
                if (ivemail != null) {
                    // The root itself must be a ScrollView, or this throws ClassCastException
                    // instead of the missing-view error.
                    val llAgreement = view as ScrollView
                    view_id = R.id.tv_disclaimer
                    val tvdescription: TextView? = view.findViewById(R.id.tv_disclaimer)
                    if (tvdescription != null) {
                        view_id = R.id.tv_email
                        val tvemail: TextView? = view.findViewById(R.id.tv_email)
                        if (tvemail != null) {
                            // The root is passed twice, as the binding root and as scrollView,
                            // which the background target paints.
                            return CopyrightFragmentBinding(
                                llAgreement,
                                banner,
                                ivcopyright,
                                ivemail,
                                llAgreement,
                                tvdescription,
                                tvemail
                            )
                        }
                    }
                }
            }
        }
        val name = view.getResources().getResourceName(view_id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
