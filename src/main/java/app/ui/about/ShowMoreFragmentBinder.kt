/*
 * Builds a ShowMoreFragmentBinding by looking up the banner, grid_view and tv_title in that order;
 * the first one missing stops the search and a NullPointerException naming its resource is thrown.
 */
package app.ui.about

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.databinding.ShowMoreFragmentBinding

object ShowMoreFragmentBinder: (View) -> ShowMoreFragmentBinding {
    override fun invoke(view: View): ShowMoreFragmentBinding {
        // id is assigned once on exactly one failing branch, so the throw always has it; the
        // success branch returns first.
        val id: Int
        view.apply {
            val bannerFind = findViewById<LinearLayout?>(R.id.banner)
            if(bannerFind != null){
                // Casting after the banner is found throws ClassCastException if the layout root
                // is not a ConstraintLayout.
                val rootLayout = view as ConstraintLayout
                var gridViewFind = findViewById<RecyclerView?>(R.id.grid_view)
                if(gridViewFind != null){
                    val tvTitleFind = findViewById<TextView?>(R.id.tv_title)
                    if(tvTitleFind != null){

                        // the root layout is passed both as root and as its own view
                        return ShowMoreFragmentBinding(
                            rootLayout,
                            bannerFind,
                            rootLayout,
                            gridViewFind,
                            tvTitleFind
                        )
                    } else {
                        id = R.id.tv_title
                    }
                } else {
                    id = R.id.grid_view
                }
            } else {
                id = R.id.banner
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
