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
import c.o.c.m
import c.w.a.z
import com.norsavio.streamingbharat.R
import com.norsavio.streamingbharat.app.App
import com.norsavio.streamingbharat.databinding.CopyrightFragmentBinding
import com.norsavio.streamingbharat.ui.main.MainActivity
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import d.b.a.c_2
import d.b.a.n.u.k
import d.b.a.r.f_2
import d.b.a.t.e_2
import app.channel.Channel

/**
 * Shows the screen's accent colour and background from the "AppBackground" entry, plus the support
 * email and a banner ad.
 */
class CopyrightFragment : m() {

    /**
     * The item index is positional, so reordering the navigation menu selects the wrong item. The
     * cast throws unless i() returns a MainActivity.
     */
    override fun o0(view: View, savedInstanceState: Bundle?) {
        // Mark this screen's item in the main navigation as selected
        (i() as MainActivity).binding.bottomNavigation.menu.getItem(1).isChecked = true
    }

    override fun U(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.copyright_fragment, container, false)
    }

    val binding: CopyrightFragmentBinding by z(this, CopyrightBinder)
    private lateinit var adView: AdView

    companion object

    /**
     * Stays 0 until the first data snapshot arrives, and is overwritten on every later change.
     */
    private var linkColor = 0

    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)
        // Matches every channelsList child whose channelName is exactly "AppBackground".
        // keepSynced keeps that result cached locally, so it can be served while offline.
        val query = App.firebaseDatabase!!.getReference().child("channelsList").orderByChild("channelName").equalTo("AppBackground")
        query.keepSynced(true)
        // A value listener fires once with the current data and again on every change, so the
        // colours are reapplied each time.
        query.addValueEventListener(object : ValueEventListener {
            @SuppressLint("Range")
            override fun onDataChange(snapshot: DataSnapshot) {
                val channelsList = ArrayList<Channel>()
                // Throws on a child that maps to null. If nothing matches, the list stays empty
                // and channelsList[0] below throws.
                for (channelSnapshot in snapshot.children) {
                    val channel = channelSnapshot.getValue(Channel::class.java)
                    channelsList.add(channel!!)
                }
                val requestOptions = f_2().f(k.a_4) as f_2
                // Load the background image into the root view
                val requestBuilder = c_2.e(this@CopyrightFragment).m(channelsList[0].channelLogo).y_3(requestOptions).o(R.drawable.bg1) as d.b.a.i<Drawable>
                requestBuilder.D(CopyrightBackgroundTarget(this@CopyrightFragment), null, requestBuilder, e_2.a)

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
        val text = SpannableString(u0().getString(R.string.email_id))
        // Underlines the whole address, from 0 to its length.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.tvEmail.text = text
        binding.tvEmail.setOnClickListener(EmailClickListener(this))
        // Test placement for debug builds
        if ("releaseDL".equals("debug", true)) {
            adView = AdView(u0(), "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        } else {
            adView = AdView(u0(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        }
        // Find the Ad Container
        val adContainer = binding.banner

        // Add the ad view to the layout
        adContainer.addView(adView)
        // Request an ad
        adView.loadAd()

    }

    /**
     * adView is lateinit and assigned only in K, so this throws if K never ran.
     */
    override fun W() {
        adView.destroy()
        super.W()
    }
}
