/*
 * Shows the info screen. It inflates info_fragment, binds it through InfoBinder and subscribes to
 * the Firebase channelsList entry named AppBackground. That entry's channelLogo becomes the
 * scrollView background, and its channelStreamingLink is parsed into the accent colour for labels
 * and icons. The fragment also underlines the email, website and number labels, attaches click
 * listeners and adds a banner ad. The Firebase listener is removed in onDestroyView, and the ad is
 * destroyed in onDestroy.
 */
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
import com.norsavio.streamingbharat.databinding.InfoFragmentBinding
import com.norsavio.streamingbharat.ui.main.MainActivity
import com.norsavio.streamingbharat.utils.viewBinding
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.channel.Channel

class InfoFragment : Fragment() {

    /**
     * The item index is positional; the cast throws unless getActivity() returns a MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mark this screen's item in the main navigation as selected
        (getActivity() as MainActivity).binding.bottomNavigation.menu.getItem(2).isChecked = true
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to container; InfoBinder
     * later requires this root to be a ScrollView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.info_fragment, container, false)
    }

    val binding: InfoFragmentBinding by viewBinding(InfoBinder)
    private lateinit var adView: AdView
    /**
     * Kept so that onDestroyView can remove exactly the listener registered here;
     * addValueEventListener returns the listener it was given.
     */
    private var backgroundQuery: Query? = null
    private var backgroundListener: ValueEventListener? = null

    companion object {}

    private var linkColor = 0;

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // App.firebaseDatabase must be set before this runs, or the !! throws. The query matches
        // every channelsList child whose channelName is AppBackground, and only the first match is
        // used below.
        val query = App.firebaseDatabase!!.getReference().child("channelsList").orderByChild("channelName").equalTo("AppBackground")
        // keepSynced keeps this query's data in the local cache, so a snapshot can come from the
        // cache when the screen opens again.
        query.keepSynced(true)
        backgroundQuery = query
        // The listener fires once with the current data and again after every change, so the
        // background and colours are reapplied each time the entry changes.
        backgroundListener = query.addValueEventListener(object : ValueEventListener {
            @SuppressLint("Range")
            override fun onDataChange(snapshot: DataSnapshot) {
                val channelsList = ArrayList<Channel>()
                // A null child throws here, and an empty result leaves the screen's own colours.
                for (channelSnapshot in snapshot.children) {
                    val channel = channelSnapshot.getValue(Channel::class.java)
                    channelsList.add(channel!!)
                }
                if (channelsList.isEmpty()) return
                val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions

                // Load the background image into the root view
                val requestBuilder = Glide.with(this@InfoFragment).load(channelsList[0].channelLogo).apply(requestOptions).placeholder(R.drawable.bg1) as RequestBuilder<Drawable>
                // InfoBackgroundTarget receives the loaded logo and sets it on binding.scrollView;
                // DiskCacheStrategy.ALL above caches both the source and the decoded image.
                requestBuilder.into(InfoBackgroundTarget(this@InfoFragment))

                // The streaming link of the background entry holds the accent colour
                linkColor = Color.parseColor(channelsList.get(0).channelStreamingLink)

                // linkColor comes from parseColor, which reads forms such as #RRGGBB, so #FF5722
                // yields 0xFFFF5722 here. A string it cannot read throws before any view is
                // recoloured.
                binding.tvInfo.setTextColor(linkColor)
                binding.tvEmail.setTextColor(linkColor)
                binding.tvPartner.setTextColor(linkColor)
                binding.tvWebsite.setTextColor(linkColor)
                binding.tvWebsite.setLinkTextColor(linkColor)
                binding.tvWhatsapp.setTextColor(linkColor)

                // The ImageView tint uses SRC_ATOP, so each icon keeps its shape and takes
                // linkColor. ivAnb and ivCi keep their own colours.
                binding.ivInfo.setColorFilter(linkColor)
                binding.ivEmail.setColorFilter(linkColor)
                binding.ivWebsite.setColorFilter(linkColor)
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })

        // Puts the whatsapp drawable at the start of the text at its intrinsic size; the zeros
        // leave the other three sides empty.
        binding.tvWhatsapp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.whatsapp, 0, 0, 0)

        val email = SpannableString(requireContext().getString(R.string.email_id))
        // The span runs from index 0 to the full length, so the whole string is underlined; the
        // website and number labels repeat this pattern.
        email.setSpan(UnderlineSpan(), 0, email.length, 0)
        binding.tvEmail.text = email

        binding.tvEmail.setOnClickListener(SupportEmailListener(this))

        val website = SpannableString(requireContext().getString(R.string.website))
        website.setSpan(UnderlineSpan(), 0, website.length, 0)
        binding.tvWebsite.text = website

        val number = SpannableString(requireContext().getString(R.string.number))
        number.setSpan(UnderlineSpan(), 0, number.length, 0)
        binding.tvWhatsapp.text = number

        binding.tvWhatsapp.setOnClickListener(WhatsAppClickListener(this))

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
        // Removing the listener before the view is torn down stops later snapshots from writing
        // into views that no longer exist.
        backgroundQuery?.removeEventListener(backgroundListener!!)
        super.onDestroyView()
    }

    /**
     * Throws if onActivityCreated never assigned adView.
     */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }
}
