/*
 * Builds a MainFragmentBinding from the inflated main fragment layout by looking up, in a fixed
 * order, the ad view, the channel list and five shimmer layouts. Each lookup runs only if the
 * previous one succeeded, so the first missing view decides the outcome: its ID is stored and a
 * NullPointerException naming that resource is thrown. When all are present, the root layout is
 * passed in both the root and background positions.
 */
package app.ui.about

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.MainFragmentBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView

object MainFragmentBinder: (View) -> MainFragmentBinding {
    override fun invoke(view: View): MainFragmentBinding {
        // id is a val assigned exactly once on each failing branch; the success branch returns, so
        // the throw below is reached only with id set.
        val id: Int
        view.apply {
            val adViewFind = findViewById<AdView?>(R.id.adView)
            if(adViewFind != null){
                // The root is cast only after the ad view is found, and the cast throws
                // ClassCastException if the layout root is not a ConstraintLayout.
                val rootLayout = view as ConstraintLayout
                val rvChannelListFind = findViewById<RecyclerView?>(R.id.rv_channel_list)
                if(rvChannelListFind != null){
                    val shimmerFrameLayoutFind = findViewById<ShimmerFrameLayout?>(R.id.shimmerFrameLayout)
                    if(shimmerFrameLayoutFind != null){
                        val shimmerFrameLayout1Find = findViewById<ShimmerFrameLayout?>(R.id.shimmerFrameLayout1)
                        if(shimmerFrameLayout1Find != null){
                            val shimmerFrameLayout2Find = findViewById<ShimmerFrameLayout?>(R.id.shimmerFrameLayout2)
                            if(shimmerFrameLayout2Find != null){
                                val shimmerFrameLayout3Find = findViewById<ShimmerFrameLayout?>(R.id.shimmerFrameLayout3)
                                if(shimmerFrameLayout3Find != null){
                                    val shimmerFrameLayout4Find = findViewById<ShimmerFrameLayout?>(R.id.shimmerFrameLayout4)
                                    if(shimmerFrameLayout4Find != null){

                                        // the root layout is also the background view
                                        return MainFragmentBinding(
                                            rootLayout,
                                            adViewFind,
                                            rootLayout,
                                            rvChannelListFind,
                                            shimmerFrameLayoutFind,
                                            shimmerFrameLayout1Find,
                                            shimmerFrameLayout2Find,
                                            shimmerFrameLayout3Find,
                                            shimmerFrameLayout4Find
                                        )
                                    } else {
                                        id = R.id.shimmerFrameLayout4
                                    }
                                } else {
                                    id = R.id.shimmerFrameLayout3
                                }
                            } else {
                                id = R.id.shimmerFrameLayout2
                            }
                        } else {
                            id = R.id.shimmerFrameLayout1
                        }
                    } else {
                        id = R.id.shimmerFrameLayout
                    }
                } else {
                    id = R.id.rv_channel_list
                }
            } else {
                id = R.id.adView
            }
        }
        // Example: if both rv_channel_list and shimmerFrameLayout2 are missing, the message names
        // rv_channel_list, because the later lookups never run.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
