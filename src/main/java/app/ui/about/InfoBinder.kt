/*
 * Builds an InfoFragmentBinding from the inflated info_fragment root for the viewBinding delegate
 * in InfoFragment. Eleven children are looked up by ID in a nested chain, and the root itself is
 * cast to ScrollView. It returns only when every lookup is non-null; otherwise the resource name
 * of the failing ID goes into a NullPointerException. InfoFragment and InfoBackgroundTarget reach
 * all of these views through the result.
 */
package app.ui.about

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.InfoFragmentBinding

// Binds info_fragment; viewId tracks the view being looked up for the error message
object InfoBinder: (View) -> InfoFragmentBinding {
    /**
     * Checks each required view in turn. viewId is updated before every lookup, so the error
     * names the first absent view.
     */
    override fun invoke(view: View): InfoFragmentBinding {
        // Only the first gap is reported. If banner and iv_ci are both missing, the chain stops
        // here with viewId still R.id.banner, and iv_ci is never tried.
        var viewId = R.id.banner
        val banner: LinearLayout? = view.findViewById(R.id.banner)
        if (banner != null) {
            viewId = R.id.iv_anb
            val ivAnb: ImageView? = view.findViewById(R.id.iv_anb)
            if (ivAnb != null) {
                viewId = R.id.iv_ci
                val ivCi: ImageView? = view.findViewById(R.id.iv_ci)
                if (ivCi != null) {
                    viewId = R.id.iv_email
                    val ivEmail: ImageView? = view.findViewById(R.id.iv_email)
                    if (ivEmail != null) {
                        viewId = R.id.iv_info
                        val ivInfo: ImageView? = view.findViewById(R.id.iv_info)
                        if (ivInfo != null) {
                            viewId = R.id.iv_website
                            val ivWebsite: ImageView? = view.findViewById(R.id.iv_website)
                            if (ivWebsite != null) {
                                // The cast waits until banner and the five ImageViews are found,
                                // so with a wrong root type a missing one of those is still
                                // reported by name. A non-ScrollView root with all six present
                                // throws ClassCastException here.
                                val scrollView = view as ScrollView
                                viewId = R.id.tv_email
                                val tvEmail: TextView? = view.findViewById(R.id.tv_email)
                                if (tvEmail != null) {
                                    viewId = R.id.tv_info
                                    val tvInfo: TextView? = view.findViewById(R.id.tv_info)
                                    if (tvInfo != null) {
                                        viewId = R.id.tv_partner
                                        val tvPartner: TextView? = view.findViewById(R.id.tv_partner)
                                        if (tvPartner != null) {
                                            viewId = R.id.tv_website
                                            val tvWebsite: TextView? = view.findViewById(R.id.tv_website)
                                            if (tvWebsite != null) {
                                                viewId = R.id.tv_whatsapp
                                                val tvWhatsapp: TextView? = view.findViewById(R.id.tv_whatsapp)
                                                // tv_whatsapp is the last lookup; getting past it
                                                // means all eleven children exist, so the error path
                                                // below is reached only after a null lookup.
                                                if (tvWhatsapp != null) {
                                                    // scrollView appears twice: once as the binding
                                                    // root and once as scrollView.
                                                    return InfoFragmentBinding(
                                                        scrollView,
                                                        banner,
                                                        ivAnb,
                                                        ivCi,
                                                        ivEmail,
                                                        ivInfo,
                                                        ivWebsite,
                                                        scrollView,
                                                        tvEmail,
                                                        tvInfo,
                                                        tvPartner,
                                                        tvWebsite,
                                                        tvWhatsapp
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
        // viewId is a resource ID, so getResourceName returns its package:type/entry form for the
        // message, for example one ending in id/tv_partner.
        val name = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
