/*
 * Shows a four-column grid of the channels handed to it in its arguments, titled with the passed
 * language. It listens to the AppBackground database record, and every non-empty update loads the
 * background image, colours the title and builds a new ChannelsAdapter with the record's streaming
 * type. A search field in the options menu feeds its text to that adapter's filter. The arguments
 * must carry channelsList and language, and the listener is removed in onDestroyView.
 */
package app.ui.about

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.channel.Channel
import app.ui.channels.ChannelsAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.app.App
import com.norsavio.streamingbharat.utils.viewBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class ShowMoreFragment : Fragment() {

    lateinit var channelsList: ArrayList<Channel>
    lateinit var childAdapter: ChannelsAdapter
    lateinit var titleColor: String
    /**
     * Starts empty and is replaced by the background record's channelStreamingType before any
     * adapter is built with it.
     */
    private var streamingType: String = ""
    private var backgroundQuery: Query? = null
    private var backgroundListener: ValueEventListener? = null
    val binding by viewBinding(ShowMoreFragmentBinder)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.show_more_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the search field never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the arguments or their channelsList entry are absent; the list is read once
        // and shared with each adapter built later.
        channelsList = arguments?.getParcelableArrayList("channelsList")!!
        binding.tvTitle.text = arguments?.getString("language")

        val databaseReference = App.firebaseDatabase!!.reference
        // query for background image
        val query = databaseReference.child("channelsList")
            .orderByChild("channelName")
            .equalTo("AppBackground")
        query.keepSynced(true)
        backgroundQuery = query

        backgroundListener = query.addValueEventListener(
            object : ValueEventListener {
                @SuppressLint("Range")
                override fun onDataChange(snapshot: DataSnapshot) {
                    val list: MutableList<Channel> = ArrayList()

                    snapshot.children.forEach {
                        val channel = it.getValue(Channel::class.java)
                        list.add(channel!!)
                    }

                    val requestOptions = RequestOptions()
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)

                    // list[0] is read from here on and the grid needs its colour, so nothing
                    // is shown without the background record.
                    if (list.isEmpty()) return
                    Glide.with(this@ShowMoreFragment).load(list[0].channelLogo)
                        .apply(requestOptions)
                        .placeholder(R.drawable.bg1)
                        .into(ShowMoreBackgroundTarget(this@ShowMoreFragment))

                    // titleColor comes from the record's channelStreamingLink and streamingType
                    // from its channelStreamingType.
                    titleColor = list[0].channelStreamingLink
                    streamingType = list[0].channelStreamingType
                    list[0].channelLanguage

                    // Color.parseColor accepts forms such as #FF0000 and throws
                    // IllegalArgumentException for a string it cannot parse.
                    binding.tvTitle.setTextColor(Color.parseColor(titleColor))


                    // setup the grid view
                    binding.gridView.let {

                        // Four spans per row: ten channels lay out as rows of 4, 4 and 2.
                        it.layoutManager = GridLayoutManager(context, 4)
                        // Every update builds a fresh adapter and reassigns childAdapter, so
                        // search text filters the adapter of the latest update.
                        childAdapter = ChannelsAdapter(
                            it.context, channelsList, streamingType
                        )
                        // If the fragment has no context at this moment, the grid gets no adapter,
                        // though childAdapter is still replaced.
                        it.adapter =
                            if (context != null) {
                                childAdapter
                            } else {
                                null
                            }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // Removing the background listener stops its updates from reaching the binding after the
        // view is destroyed.
        backgroundQuery?.removeEventListener(backgroundListener!!)
        super.onDestroyView()
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        val menuItem: MenuItem = menu.findItem(R.id.action_search)

        // The cast requires the action_search item's action view to be an
        // android.widget.SearchView; any other class throws ClassCastException.
        val searchView: SearchView = menuItem.actionView as SearchView
        // The keyboard's action key is set to Done.
        searchView.imeOptions = EditorInfo.IME_ACTION_DONE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {


                Log.d("newText", newText)
                // childAdapter exists only after the background query has delivered; text typed
                // before then filters nothing.
                if (::childAdapter.isInitialized) childAdapter.filter.filter(newText)

                // Returning false in both callbacks leaves the SearchView's default handling in
                // place.
                return false

            }

            override fun onQueryTextSubmit(query: String): Boolean {
                Log.d("newText1", query)

                return false
            }

        })
    }

    companion object

}
