/*
 * Shows channels in a RecyclerView, one row per channel with its name and a logo loaded through
 * Glide, and filters them by a case-insensitive substring of the name. When the adapter is built,
 * it copies the list into a snapshot held in the companion object. Filtering always reads that
 * snapshot. Publishing then replaces the contents of the list that was passed in, so the caller's
 * list changes in place while the snapshot keeps the full set. Each bound row gets a click
 * listener built from its channel and this adapter.
 */
package app.ui.channels

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.norsavio.streamingbharat.R
import app.channel.Channel
import java.util.Locale

class ChannelsAdapter(
    @JvmField val context: Context,
    private val channelsList: ArrayList<Channel>,
    private val channelNameColor: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    init {
        // The snapshot is a companion field shared by every instance, so building another adapter
        // replaces it. It is a copy, so clearing channelsList in publishResults leaves the search
        // source intact.
        Companion.searchChannelsList = ArrayList(channelsList)
    }

    private val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList = ArrayList<Channel>()

            // An empty query restores every channel from the snapshot.
            if (constraint.isEmpty()) {
                filteredList.addAll(searchChannelsList)
            } else {
                // The query is lowercased and stripped of leading and trailing spaces and control
                // characters, so " News " becomes "news" and matches "Sports News" and "NEWS 24".
                val filterPattern = constraint.toString().toLowerCase(Locale.getDefault()).trim { it <= ' ' }

                for (channel in searchChannelsList) {
                    val nameMatches = channel.channelName.toLowerCase(Locale.getDefault()).contains(filterPattern)
                    when {
                        nameMatches -> {
                            filteredList.add(channel)
                        }
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The same list object that getItemCount and onBindViewHolder read is cleared and
            // refilled, and then all rows are redrawn.
            channelsList.clear()
            channelsList.addAll(results.values as ArrayList<Channel>)
            notifyDataSetChanged()
        }

    }

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val channelNameView: TextView = itemView.findViewById(R.id.child_textView)
        val channelLogoView: ImageView = itemView.findViewById(R.id.child_imageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channelHolder = holder as ChannelViewHolder
        val channel: Channel = channelsList[position]
        channelHolder.channelNameView.text = channel.channelName
        // Selecting the name view lets a marquee ellipsize start scrolling, if the layout sets
        // one.
        channelHolder.channelNameView.isSelected = true
        channelHolder.itemView.isSelected = true
        // The color string is parsed on every bind, and parseColor throws IllegalArgumentException
        // for a string it cannot read.
        channelHolder.channelNameView.setTextColor(Color.parseColor(channelNameColor))

        //// Using Glide
        if (channel.channelLogo.isNotEmpty() && !channel.channelLogo.isBlank()) {
            // Remote logos use the shared options and fall back to app_logo if loading fails.
            Glide.with(context)
                .load(channel.channelLogo)
                .apply(requestOptions)
                .error(R.drawable.app_logo)
                .into(channelHolder.channelLogoView)
        } else {
            // An empty or blank logo shows the bundled app_logo instead.
            Glide.with(context).load(
                R.drawable.app_logo
            ).apply(ChannelImageHolder.requestOptions).into(channelHolder.channelLogoView)
        }

        // A new listener is set on each bind, so a recycled row always acts on the channel it
        // currently shows.
        channelHolder.itemView.setOnClickListener(ChannelPlayListener(channel, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChannelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.child_item, parent, false))
    }

    override fun getItemCount(): Int = channelsList.size

    companion object {
        /**
         * Built once and shared by all binds: every cache strategy is enabled, and images are
         * decoded at 300 by 300 pixels.
         */
        val requestOptions: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(300, 300)
        lateinit var searchChannelsList: ArrayList<Channel>

    }

    override fun getFilter(): Filter {
        return filter
    }
}
