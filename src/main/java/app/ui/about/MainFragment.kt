/*
 * Builds the main screen by watching the database record named AppBackground, loading its image as
 * the background and keeping three of its strings on the fragment. Each non-empty update then
 * registers a channel query for the first language, handing results to ChannelsLoadListener with
 * the language's position in languageNames. Listeners are kept in backgroundListener and
 * channelListeners so onDestroyView can detach them all, and the shimmer layouts run only between
 * onResume and onPause. onViewCreated checks the first bottom navigation item and starts the
 * banner ad.
 */
package app.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.channel.Channel
import app.channel.LanguageChannels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.app.App
import com.norsavio.streamingbharat.ui.main.MainActivity
import com.norsavio.streamingbharat.utils.viewBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.android.gms.ads.MobileAds
import java.util.Collections

class MainFragment : Fragment() {
    val binding by viewBinding(MainFragmentBinder)
    /**
     * Order matters: loadChannelsByLanguage maps each name to its position here, so a name added,
     * removed or moved must be matched in its when block.
     */
    @JvmField
    val languageNames: List<String> =
        arrayListOf("ಕನ್ನಡ", "தமிழ்", "తెలుగు", "हिंदी", "മലയാളം", "Devotional", "News", "ਪੰਜਾਬੀ",
            "বাংলা", "मराठी", "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", "\u0b13\u0b21\u0b3c\u0b3f\u0b06", "ગુજરાતી", "Other Languages Coming Soon!")

    private lateinit var database: DatabaseReference
    lateinit var channelsList: ArrayList<Channel>
    lateinit var languageChannelsModel: ArrayList<LanguageChannels>
    @JvmField var titleColor: String? = null
    @JvmField var channelNameColor: String? = null
    @JvmField var gridImage: String? = null
    private var backgroundQuery: Query? = null
    private var backgroundListener: ValueEventListener? = null
    /** The channel listener of each language, so that loading a language again replaces it. */
    private val channelListeners = HashMap<String, Pair<Query, ValueEventListener>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        channelsList = ArrayList()
        languageChannelsModel = ArrayList(20)


        // The double bang throws if App.firebaseDatabase has not been set before this fragment's
        // activity is created.
        database = App.firebaseDatabase!!.reference
        // query for background image
        val query =
            database
                .child("channelsList")
                .orderByChild("channelName")
                .equalTo("AppBackground")
        // keepSynced asks the database client to keep this query's data cached and current
        // locally.
        query.keepSynced(true)
        backgroundQuery = query

        // addValueEventListener hands back the listener it was given, which is stored so
        // onDestroyView can remove exactly this one.
        backgroundListener = query.addValueEventListener(object : ValueEventListener {

            override fun onCancelled(error: DatabaseError) {


            }

            override fun onDataChange(snapshot: DataSnapshot) {
                val list: MutableList<Channel> = ArrayList()


                for (child in snapshot.children) {
                    // A child with no value makes getValue return null, and the double bang then
                    // throws a NullPointerException.
                    val channel = child.getValue<Channel>(
                        Channel::class.java

                    )!!
                    list.add(channel)
                }

                //Loads Background
                // Everything below reads list[0] and the sections need its colours, so nothing
                // loads without the background record.
                if (list.isEmpty()) return

                val requestOptions = RequestOptions()
                // ALL keeps both the source and the decoded image in the disk cache.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                //loading image
                Glide.with(this@MainFragment).load(list[0].channelLogo)
                    .apply(requestOptions)
                    .placeholder(R.drawable.bg1)
                    .into(MainBackgroundTarget(this@MainFragment))

                // The first matching record supplies all three strings, taken from its
                // channelStreamingLink, channelStreamingType and channelLanguage fields
                // respectively.
                titleColor = list[0].channelStreamingLink
                channelNameColor = list[0].channelStreamingType
                gridImage = list[0].channelLanguage


                Collections.unmodifiableCollection(languageNames)

                // This runs on every background update, and each call replaces the channel
                // listeners one language after another.
                loadChannelsByLanguage(languageNames[0])

            }
        })
    }


    fun loadChannelsByLanguage(selectedLanguage: String) {
        // position of the language in languageNames, -1 if unknown
        val selectedLanguageIndex = when (selectedLanguage) {
            "ಕನ್ನಡ" -> 0
            "தமிழ்" -> 1
            "తెలుగు" -> 2
            "हिंदी" -> 3
            "മലയാളം" -> 4
            "Devotional" -> 5
            "News" -> 6
            "ਪੰਜਾਬੀ" -> 7
            "বাংলা" -> 8
            "मराठी" -> 9
            "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be" -> 10
            "\u0b13\u0b21\u0b3c\u0b3f\u0b06" -> 11
            "ગુજરાતી" -> 12
            "Other Languages Coming Soon!" -> 13
            else -> -1
        }
        // query for channel list
        val channelsQuery = database
            .child("channelsList")
            .orderByChild("channelLanguage")
            .equalTo(selectedLanguage)
        channelsQuery.keepSynced(true)
        // Removing the old pair first keeps at most one listener per language: calling this twice
        // with News detaches the first listener and leaves one map entry.
        channelListeners.remove(selectedLanguage)?.let { it.first.removeEventListener(it.second) }
        // The listener receives the fragment, the index and the name; the returned listener is
        // stored with its query so it can be removed later.
        channelListeners[selectedLanguage] = Pair(channelsQuery, channelsQuery.addValueEventListener(
            ChannelsLoadListener(this@MainFragment, selectedLanguageIndex, selectedLanguage)
        ))
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * The five shimmer layouts are stopped here and restarted in onResume, so they animate only
     * while the fragment is resumed.
     */
    override fun onPause() {
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout1.stopShimmer()
        binding.shimmerFrameLayout2.stopShimmer()
        binding.shimmerFrameLayout3.stopShimmer()
        binding.shimmerFrameLayout4.stopShimmer()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the background listener and every channel listener stops database updates
        // reaching this fragment once its view is gone.
        backgroundQuery?.removeEventListener(backgroundListener!!)
        channelListeners.values.forEach { it.first.removeEventListener(it.second) }
        channelListeners.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerFrameLayout.startShimmer()
        binding.shimmerFrameLayout1.startShimmer()
        binding.shimmerFrameLayout2.startShimmer()
        binding.shimmerFrameLayout3.startShimmer()
        binding.shimmerFrameLayout4.startShimmer()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if this fragment is hosted by any activity other
        // than MainActivity.
        val activity: MainActivity = activity as MainActivity
        activity
            .binding
            .bottomNavigation
            .menu
            .getItem(0)
            .isChecked = true


        // Initialisation of the Mobile Ads SDK is requested before the banner loads its first ad.
        MobileAds.initialize(requireContext(), AdInitListener.INSTANCE)

        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)


    }

    companion object

}
