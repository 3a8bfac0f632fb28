package com.norsavio.streamingbharat.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaDrm
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import c.b.c.j

import com.norsavio.streamingbharat.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.dynamite.DynamiteModule

import app.player.DemoUtil
import app.player.DownloadTracker
import app.player.PlayerManager
import app.ui.main.FullscreenClickListener
import app.ui.main.InterstitialLoadCallback
import d.d.b.b.h2
import d.d.b.b.h3.j0
import d.d.b.b.k3.v
import d.d.b.b.s3.r
import d.d.b.b.s3.x
import d.d.b.b.t3.l0
import d.d.b.b.t3.n
import d.d.b.b.y1
import d.d.b.c.a.e
import d.d.b.c.a.y.a
import d.d.b.c.e.t.b

import java.util.ArrayList

class VideoStreamingActivity : j() ,View.OnClickListener{

    lateinit var playerView: StyledPlayerView


    var adsLoader: a? = null

    companion object {
        /**
         * An incoming intent must use one of these actions; startPlaybackFromIntent rejects any
         * other action with a toast and finishes the activity.
         */
        const val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
        const val ACTION_VIEW_LIST = "com.google.android.exoplayer.demo.action.VIEW_LIST"
    }


    var playerManager: PlayerManager? = null

    var mediaSourceFactory: r.a? = null

    var mediaItems: List<y1>? = null

    var autoPlay = false

    var itemIndex: Int = 0

    var position: Long = 0

    lateinit var fullscreenButton: ImageView
    var isFullscreen = false


    var castContext: b? = null

    val TAG = "VideoStreamingActivity"


    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared cache-backed data source factory, built once.
        mediaSourceFactory = synchronized(DemoUtil::class.java) {
            if (DemoUtil.dataSourceFactory == null) {
                val context = applicationContext
                val upstreamFactory = x.a(context, DemoUtil.getHttpDataSourceFactory(context))
                val downloadCache = DemoUtil.getDownloadCache(context)
                val cacheFactory = d.d.b.b.s3.p0.d.c()
                cacheFactory.a = downloadCache
                cacheFactory.f = upstreamFactory
                cacheFactory.c = null
                cacheFactory.e = true
                cacheFactory.g = 2
                DemoUtil.dataSourceFactory = cacheFactory
            }
            DemoUtil.dataSourceFactory
        }
        setContentView(R.layout.player_activity)
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon)
        playerView = findViewById(R.id.player_view)
        playerView.setErrorMessageProvider(DecoderErrorMessageProvider())
        playerView.requestFocus()

        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean("auto_play")
            itemIndex = savedInstanceState.getInt("item_index")
            position = savedInstanceState.getLong("position")
            savedInstanceState.getBundle("server_side_ads_loader_state")
        }


        val adRequest = e(e.a())
        a.a(this, adUnitId, adRequest, InterstitialLoadCallback(this))


        try {
            castContext = b.b(applicationContext)
        }  catch (e: RuntimeException) {
            // A failed Dynamite module load shows the cast error layout instead.
            var cause: Throwable? = e.cause
            // Only a DynamiteModule.a anywhere in the cause chain is handled; any other
            // RuntimeException is rethrown unchanged.
            while (cause != null) {
                if (cause is DynamiteModule.a) {
                    setContentView(R.layout.cast_context_error)
                    // Returning here also skips attaching the fullscreen click listener below.
                    return
                }
                cause = cause.cause
            }
            throw e
        }

        fullscreenButton.setOnClickListener(FullscreenClickListener(this))

    }


    /**
     * Requires playerManager to have been created in onStart; the !! calls below throw otherwise.
     * Returns false when no item can be played, and whenever a permission request is still
     * pending.
     */
    fun startPlaybackFromIntent(): Boolean {

        val intent = intent
        val action = intent.action
        val isRemoteFeed = (ACTION_VIEW_LIST == action || ACTION_VIEW == action)
        mediaItems = run items@{
            if (!isRemoteFeed) {
                val unexpectedIntentAction = getString(R.string.unexpected_intent_action)
                Toast.makeText(applicationContext, unexpectedIntentAction, Toast.LENGTH_LONG).show()
                finish()
                return@items emptyList<y1>()
            }
            val downloadTracker: DownloadTracker = synchronized(DemoUtil::class.java) {
                DemoUtil.initDownloadManager(this)
                DemoUtil.downloadTracker
            }

            val mediaItemList: MutableList<y1> = ArrayList<y1>()
            val mediaItemData: MutableList<y1> = ArrayList()
            if (ACTION_VIEW_LIST == intent.action) {
                var i = 0
                // Items are read from extras uri_0, uri_1, … and reading stops at the first
                // missing index, so uri_0, uri_1 and uri_3 give two items and uri_3 is ignored.
                while (intent.hasExtra("uri_$i")) {
                    mediaItemData.add(
                        c.w.a.j(
                            Uri.parse(intent.getStringExtra("uri_$i")), intent, "_$i")
                    )
                    ++i
                }
            } else {
                mediaItemData.add(c.w.a.j(intent.data, intent, ""))
            }
            for (item in mediaItemData) {
                mediaItemList.add(item)
            }
            var index = 0
            while (index < mediaItemList.size) {
                val mediaItem: y1 = mediaItemList[index]

                // Reject items whose URIs need cleartext traffic that is not permitted.
                var cleartextPermitted = true
                if (l0.a >= 24) {
                    val localConfiguration = mediaItem.c
                    if (localConfiguration != null) {
                        if (l0.U(localConfiguration.a)) {
                            cleartextPermitted = false
                        } else {
                            for (subtitle in localConfiguration.g) {
                                if (l0.U(subtitle.a)) {
                                    cleartextPermitted = false
                                    break
                                }
                            }
                        }
                    }
                }
                // One rejected item finishes the whole activity, even when the other items in the
                // list would pass.
                if (!cleartextPermitted) {
                    showToast(R.string.error_cleartext_not_permitted)
                    finish()
                    return@items emptyList<y1>()
                }

                // Play nothing yet while a permission request for one of the item's URIs is pending.
                var permissionRequested = false
                if (l0.a >= 23) {
                    val localConfiguration = mediaItem.c
                    if (localConfiguration != null) {
                        if (l0.W(this, localConfiguration.a)) {
                            permissionRequested = true
                        } else {
                            for (subtitle in localConfiguration.g) {
                                if (l0.W(this, subtitle.a)) {
                                    permissionRequested = true
                                    break
                                }
                            }
                        }
                    }
                }
                // Returning an empty list makes this call return false; onRequestPermissionsResult
                // calls startPlaybackFromIntent again once the user answers.
                if (permissionRequested) {
                    return@items emptyList<y1>()
                }

                val drmConfiguration = mediaItem.c!!.c
                if (drmConfiguration != null) {
                    if (l0.a < 18) {
                        showToast(R.string.error_drm_unsupported_before_api_18)
                        finish()
                        return@items emptyList<y1>()
                    } else if (!MediaDrm.isCryptoSchemeSupported(j0.n(drmConfiguration.a))) {
                        showToast(R.string.error_drm_unsupported_scheme)
                        finish()
                        return@items emptyList<y1>()
                    }
                }
                ++index
            }
            mediaItemList
        }

        if (mediaItems!!.isEmpty()) {
            return false
        }

        // Replace the queue with the first item and start playing it.
        playerManager!!.apply {
            if (mediaQueue.size > 0) {
                currentPlayer.j()
                mediaQueue.clear()
            }
        }
        // Only the first item is queued, however many items the intent holds.
        playerManager!!.apply {
            val firstItem = this@VideoStreamingActivity.mediaItems!![0]
            mediaQueue.add(firstItem)
            currentPlayer.n(firstItem)
        }
        playerManager!!.apply {
            // The queue now holds a single item, so 0 is its only valid index.
            if (currentItemIndex != 0) {
                currentItemIndex = 0
            }
            if (currentPlayer.T().p() != mediaQueue.size) {
                if (!currentPlayer.J()) {
                    currentPlayer.x(mediaQueue, 0, -9223372036854775807L)
                }
            } else {
                currentPlayer.g(0, -9223372036854775807L)
            }
            currentPlayer.z(true)
        }
        return true

    }


    fun showToast(messageId: Int) {
        val message = getString(messageId)
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }


    /**
     * setIntent makes the next startPlaybackFromIntent read the new intent. The stored index and
     * position are cleared so that state from the previous intent is not carried over.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        stopPlayback()
        autoPlay = true
        itemIndex = -1
        position = -9223372036854775807L
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // The same threshold of 23 divides the work between onStart/onStop and onPause (<= 23);
        // keep the three checks in step when changing one.
        if (l0.a > 23) {
            playerManager = PlayerManager(this, playerView, castContext)
            startPlaybackFromIntent()
            (playerView.e as? GLSurfaceView)?.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        startPlaybackFromIntent()
        (playerView.e as? GLSurfaceView)?.onResume()
        if(getRequestedOrientation() == 0){
            playerView.setSystemUiVisibility(View.GONE)
        }

    }

    override fun onPause() {
        super.onPause()
        if (l0.a <= 23) {
            (playerView.e as? GLSurfaceView)?.onPause()
            stopPlayback()
        }
        playerManager!!.release()
    }

    override fun onStop() {
        super.onStop()
        if (l0.a > 23) {
            (playerView.e as? GLSurfaceView)?.onPause()
            stopPlayback()
        }
        playerManager!!.release()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun stopPlayback() {
    }

    fun saveState() {
    }

    /**
     * super.onBackPressed is not called, so the default back handling never runs here.
     */
    override fun onBackPressed() {
        adsLoader?.d(this)
        BackPressHandler.handleBackPress()
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The player view gets the key event first.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    inner class DecoderErrorMessageProvider : n<h2> {
        /**
         * Any cause other than v.b keeps the generic message. The first value of the pair is
         * always 0.
         */
        override fun a(e: h2): Pair<Int, String> {
            var errorString = getString(R.string.error_generic)
            val cause = e.cause
            if (cause is v.b) {
                val decoderInitializationException: v.b = cause
                errorString = if (decoderInitializationException.d == null) {
                    if (decoderInitializationException.cause is d.d.b.b.k3.x.c) {
                        getString(R.string.error_querying_decoders)
                    } else if (decoderInitializationException.c) {
                        getString(
                            R.string.error_no_secure_decoder,
                            decoderInitializationException.a
                        )
                    } else {
                        getString(R.string.error_no_decoder, decoderInitializationException.a)
                    }
                } else {
                    getString(
                        R.string.error_instantiating_decoder,
                        decoderInitializationException.d!!.a
                    )
                }
            }
            return Pair.create(0, errorString)
        }
    }

    override fun onClick(view: View) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // code for full screen
            isFullscreen = true
            fullscreenButton.setImageDrawable(c.i.d.a.c(this,
                R.drawable.landscape_portrait
            ))


            playerView.getLayoutParams().apply {
                    // The cast requires playerView's parent to be a RelativeLayout and throws
                    // ClassCastException otherwise. Both orientations set MATCH_PARENT, so the
                    // branches differ only in icon, system UI flags and resize mode.
                    val playerRelativeLayoutView = this as RelativeLayout.LayoutParams
                    playerRelativeLayoutView.width = ViewGroup.LayoutParams.MATCH_PARENT
                    playerRelativeLayoutView.height = ViewGroup.LayoutParams.MATCH_PARENT
                    playerView.setLayoutParams(playerRelativeLayoutView)

            }

            this.window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                .or( View.SYSTEM_UI_FLAG_FULLSCREEN )
            // FILL crops or stretches to cover the whole screen in landscape; portrait switches
            // back to FIT below.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)



        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // code for portrait mode
            isFullscreen = false
            fullscreenButton.setImageDrawable(c.i.d.a.c(this,
                R.drawable.portrait_landscape
            ))
            playerView.getLayoutParams().apply {
                    val playerRelativeLayoutView = this as RelativeLayout.LayoutParams
                    playerRelativeLayoutView.width = ViewGroup.LayoutParams.MATCH_PARENT
                    playerRelativeLayoutView.height = ViewGroup.LayoutParams.MATCH_PARENT
                    playerView.setLayoutParams(playerRelativeLayoutView)

            }

            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)






        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted, so nothing is decided here and the
        // activity stays open.
        if (grantResults.isEmpty()) {
            return
        }
        // Only the first result is checked.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPlaybackFromIntent()
        } else {
            showToast(R.string.storage_permission_denied)
            finish()
        }
    }

    /**
     * Keys must match the ones read back in onCreate: auto_play, item_index and position.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState()
        outState.putBoolean("auto_play", autoPlay)
        outState.putInt("item_index", itemIndex)
        outState.putLong("position", position)
    }

}
