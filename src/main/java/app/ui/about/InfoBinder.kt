package app.ui.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.InfoFragmentBinding

// Binds info_fragment; view_id tracks the view being looked up for the error message
object InfoBinder: (View) -> InfoFragmentBinding {
    /**
     * Checks each required view in turn. view_id is updated before every lookup, so the error
     * names the first absent view.
     */
    override fun invoke(view: View): InfoFragmentBinding {
        var view_id = R.id.banner
        val banner: LinearLayout? = view.findViewById(R.id.banner)
        if (banner != null) {
            view_id = R.id.iv_anb
            // The order of these lookups only decides which ID the error reports. The constructor
            // argument order below must still match InfoFragmentBinding.
            val ivANB: ImageView? = view.findViewById(R.id.iv_anb)
            if (ivANB != null) {
                view_id = R.id.iv_ci
                val ivIT: ImageView? = view.findViewById(R.id.iv_ci)
                if (ivIT != null) {
                    view_id = R.id.iv_email
                    val ivemail: ImageView? = view.findViewById(R.id.iv_email)
                    if (ivemail != null) {
                        view_id = R.id.iv_info
                        val ivinfo: ImageView? = view.findViewById(R.id.iv_info)
                        if (ivinfo != null) {
                            view_id = R.id.iv_website
                            val ivwebsite: ImageView? = view.findViewById(R.id.iv_website)
                            if (ivwebsite != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ScrollView, even when every other view exists.
                                val llAgreement = view as ScrollView
                                view_id = R.id.tv_email
                                val tvemail: TextView? = view.findViewById(R.id.tv_email)
                                if (tvemail != null) {
                                    view_id = R.id.tv_info
                                    val tvinfo: TextView? = view.findViewById(R.id.tv_info)
                                    if (tvinfo != null) {
                                        view_id = R.id.tv_partner
                                        val tvpartner: TextView? = view.findViewById(R.id.tv_partner)
                                        if (tvpartner != null) {
                                            view_id = R.id.tv_website
                                            val tvwebsite: TextView? = view.findViewById(R.id.tv_website)
                                            if (tvwebsite != null) {
                                                view_id = R.id.tv_whatsapp
                                                val tvwhatsapp: TextView? = view.findViewById(R.id.tv_whatsapp)
                                                if (tvwhatsapp != null) {
                                                    // llAgreement appears twice: once as the binding
                                                    // root and once as scrollView.
                                                    return InfoFragmentBinding(
                                                        llAgreement,
                                                        banner,
                                                        ivANB,
                                                        ivIT,
                                                        ivemail,
                                                        ivinfo,
                                                        ivwebsite,
                                                        llAgreement,
                                                        tvemail,
                                                        tvinfo,
                                                        tvpartner,
                                                        tvwebsite,
                                                        tvwhatsapp
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified ID name used in the message.
        val name = view.resources.getResourceName(view_id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
