package app.ui.about

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.app.App
import com.norsavio.streamingbharat.databinding.CopyrightFragmentBinding
import com.norsavio.streamingbharat.ui.main.MainActivity
import com.norsavio.streamingbharat.utils.viewBinding
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.channel.Channel

/**
 * Shows the screen's accent colour and background from the "AppBackground" entry, plus the support
 * email and a banner ad.
 */
class CopyrightFragment : Fragment() {

    /**
     * The item index is positional, so reordering the navigation menu selects the wrong item. The
     * cast throws unless getActivity() returns a MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mark this screen's item in the main navigation as selected
        (getActivity() as MainActivity).binding.bottomNavigation.menu.getItem(1).isChecked = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.copyright_fragment, container, false)
    }

    val binding: CopyrightFragmentBinding by viewBinding(CopyrightBinder)
    private lateinit var adView: AdView
    private var backgroundQuery: Query? = null
    private var backgroundListener: ValueEventListener? = null

    companion object {}

    /**
     * Stays 0 until the first data snapshot arrives, and is overwritten on every later change.
     */
    private var linkColor = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Matches every channelsList child whose channelName is exactly "AppBackground".
        // keepSynced keeps that result cached locally, so it can be served while offline.
        val query = App.firebaseDatabase!!.getReference().child("channelsList").orderByChild("channelName").equalTo("AppBackground")
        query.keepSynced(true)
        backgroundQuery = query
        // A value listener fires once with the current data and again on every change, so the
        // colours are reapplied each time.
        backgroundListener = query.addValueEventListener(object : ValueEventListener {
            @SuppressLint("Range")
            override fun onDataChange(snapshot: DataSnapshot) {
                val channelsList = ArrayList<Channel>()
                // Throws on a child that maps to null. If nothing matches, the list stays empty
                // and the screen keeps its own colours.
                for (channelSnapshot in snapshot.children) {
                    val channel = channelSnapshot.getValue(Channel::class.java)
                    channelsList.add(channel!!)
                }
                if (channelsList.isEmpty()) return
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions
                // Load the background image into the root view
                val requestBuilder = Glide.with(this@CopyrightFragment).load(channelsList[0].channelLogo).apply(requestOptions).placeholder(R.drawable.bg1) as RequestBuilder<Drawable>
                requestBuilder.into(CopyrightBackgroundTarget(this@CopyrightFragment))

                // The streaming link of the background entry holds the accent colour
                linkColor = Color.parseColor(channelsList.get(0).channelStreamingLink)

                binding.tvDisclaimer.setTextColor(linkColor)
                binding.tvEmail.setTextColor(linkColor)
                binding.ivCopyright.setColorFilter(linkColor)
                binding.ivEmail.setColorFilter(linkColor)
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
        val text = SpannableString(requireContext().getString(R.string.email_id))
        // Underlines the whole address, from 0 to its length.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.tvEmail.text = text
        binding.tvEmail.setOnClickListener(EmailClickListener(this))
        // Test placement for debug builds
        if ("releaseDL".equals("debug", true)) {
            adView = AdView(requireContext(), "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        } else {
            adView = AdView(requireContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        }
        // Find the Ad Container
        val adContainer = binding.banner

        // Add the ad view to the layout
        adContainer.addView(adView)
        // Request an ad
        adView.loadAd()

    }

    override fun onDestroyView() {
        backgroundQuery?.removeEventListener(backgroundListener!!)
        super.onDestroyView()
    }

    /**
     * adView is lateinit and assigned only in onActivityCreated, so this throws if onActivityCreated never ran.
     */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }
}
