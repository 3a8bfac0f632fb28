/*
 * Plays media items handed over by intent in a styled player view, with a shared cache-backed data
 * source, an interstitial ad loaded at creation, optional cast support and an orientation-driven
 * fullscreen layout. onCreate builds the views and shared objects. Depending on the API level,
 * onStart or onResume creates a PlayerManager and calls startPlaybackFromIntent, which checks the
 * intent's items and queues the first one; onStop or onPause releases the manager through
 * stopPlayback. A new intent releases playback and resets autoPlay, itemIndex and position, which
 * also round-trip through the saved instance state bundle. A granted storage permission re-enters
 * startPlaybackFromIntent.
 */
package com.norsavio.streamingbharat.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.norsavio.streamingbharat.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.dynamite.DynamiteModule

import app.player.DemoUtil
import app.player.IntentUtil
import app.player.DownloadTracker
import app.player.PlayerManager
import app.ui.main.FullscreenClickListener
import app.ui.main.InterstitialLoadCallback
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.cast.framework.CastContext

import java.util.ArrayList

class VideoStreamingActivity : AppCompatActivity() ,View.OnClickListener{

    /**
     * Assigned in onCreate before any lifecycle method reads it; onStart, onResume, onPause and
     * onStop all use it.
     */
    lateinit var playerView: StyledPlayerView


    @JvmField var interstitialAd: InterstitialAd? = null

    companion object {
        /**
         * startPlaybackFromIntent accepts only this action and ACTION_VIEW_LIST; any other action
         * shows a toast and finishes the activity.
         */
        const val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
        const val ACTION_VIEW_LIST = "com.google.android.exoplayer.demo.action.VIEW_LIST"
    }


    /**
     * Non-null only between its creation in onStart or onResume and stopPlayback;
     * startPlaybackFromIntent dereferences it with !!.
     */
    var playerManager: PlayerManager? = null

    /**
     * Holds the process-wide factory kept in DemoUtil, so every instance of this activity shares
     * one cache-backed source.
     */
    var dataSourceFactory: DataSource.Factory? = null

    /**
     * Result of the last intent parse; an empty list marks a rejected intent or a pending
     * permission request.
     */
    var mediaItems: List<MediaItem>? = null

    var autoPlay = false

    /**
     * Set to -1 by onNewIntent and written to the saved state under "item_index".
     */
    var itemIndex: Int = 0

    /**
     * C.TIME_UNSET after a new intent; saved under "position".
     */
    var position: Long = 0

    lateinit var fullscreenButton: ImageView
    /**
     * Tracks the orientation last seen by onConfigurationChanged: true in landscape, false in
     * portrait.
     */
    var isFullscreen = false


    /**
     * Stays null when the cast context lookup fails; PlayerManager is then built with null.
     */
    var castContext: CastContext? = null

    @JvmField val TAG = "VideoStreamingActivity"


    /**
     * Passed as the ad unit to InterstitialAd.load in onCreate.
     */
    val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared cache-backed data source factory, built once.
        dataSourceFactory = synchronized(DemoUtil::class.java) {
            // The check and the assignment both run under the DemoUtil class lock, so two
            // concurrent callers cannot each build a factory.
            if (DemoUtil.dataSourceFactory == null) {
                val context = applicationContext
                val upstreamFactory = DefaultDataSource.Factory(context, DemoUtil.getHttpDataSourceFactory(context))
                val downloadCache = DemoUtil.getDownloadCache(context)
                val cacheFactory = CacheDataSource.Factory()
                cacheFactory.setCache(downloadCache)
                cacheFactory.setUpstreamDataSourceFactory(upstreamFactory)
                // With no write sink, data read from upstream is not written into the download
                // cache through this factory; the cache is only read.
                cacheFactory.setCacheWriteDataSinkFactory(null)
                // After any cache error the source bypasses the cache and reads from upstream
                // instead.
                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                DemoUtil.dataSourceFactory = cacheFactory
            }
            // Yields the shared instance, whether built just now or by an earlier call.
            DemoUtil.dataSourceFactory
        }
        // Must run before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.player_activity)
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon)
        playerView = findViewById(R.id.player_view)
        playerView.setErrorMessageProvider(DecoderErrorMessageProvider())
        playerView.requestFocus()

        // Restores values written by onSaveInstanceState; the keys must match the ones used there.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean("auto_play")
            itemIndex = savedInstanceState.getInt("item_index")
            position = savedInstanceState.getLong("position")
            savedInstanceState.getBundle("server_side_ads_loader_state")
        }


        val adRequest = AdRequest.Builder().build()
        // The load completes asynchronously and reports to InterstitialLoadCallback, which is
        // given this activity.
        InterstitialAd.load(this, adUnitId, adRequest, InterstitialLoadCallback(this))


        // getSharedInstance can throw a RuntimeException when the Play services module behind cast
        // cannot be loaded.
        try {
            castContext = CastContext.getSharedInstance(applicationContext)
        }  catch (e: RuntimeException) {
            // A failed Dynamite module load shows the cast error layout instead.
            var cause: Throwable? = e.cause
            // Only a DynamiteModule.LoadingException anywhere in the cause chain is handled; any other
            // RuntimeException is rethrown unchanged.
            while (cause != null) {
                if (cause is DynamiteModule.LoadingException) {
                    setContentView(R.layout.cast_context_error)
                    // The early return skips registering the fullscreen button listener.
                    return
                }
                cause = cause.cause
            }
            throw e
        }

        fullscreenButton.setOnClickListener(FullscreenClickListener(this))

    }


    /**
     * Requires playerManager to have been created in onStart or onResume; the !! calls below throw otherwise.
     * Returns false when no item can be played, and whenever a permission request is still
     * pending.
     */
    fun startPlaybackFromIntent(): Boolean {

        val intent = intent
        val action = intent.action
        // For example, an intent with ACTION_VIEW gives true; a launcher intent with no action
        // gives false.
        val hasPlayAction = (ACTION_VIEW_LIST == action || ACTION_VIEW == action)
        // The items label lets each rejection leave only this block with an empty list, so control
        // still reaches the isEmpty check below.
        mediaItems = run items@{
            if (!hasPlayAction) {
                val unexpectedIntentAction = getString(R.string.unexpected_intent_action)
                Toast.makeText(applicationContext, unexpectedIntentAction, Toast.LENGTH_LONG).show()
                finish()
                return@items emptyList<MediaItem>()
            }
            val downloadTracker: DownloadTracker = synchronized(DemoUtil::class.java) {
                DemoUtil.initDownloadManager(this)
                DemoUtil.downloadTracker
            }

            val mediaItemList: MutableList<MediaItem> = ArrayList<MediaItem>()
            val mediaItemData: MutableList<MediaItem> = ArrayList()
            // For extras uri_0, uri_1 and uri_3, the loop reads two items and stops at the missing
            // uri_2; each item is built with its own suffix such as "_0".
            if (ACTION_VIEW_LIST == intent.action) {
                var i = 0
                while (intent.hasExtra("uri_$i")) {
                    mediaItemData.add(
                        IntentUtil.createMediaItemFromIntent(
                            Uri.parse(intent.getStringExtra("uri_$i")), intent, "_$i")
                    )
                    ++i
                }
            } else {
                // A single-item intent takes its URI from the intent data and uses an empty
                // suffix.
                mediaItemData.add(IntentUtil.createMediaItemFromIntent(intent.data, intent, ""))
            }
            for (item in mediaItemData) {
                mediaItemList.add(item)
            }
            var index = 0
            // Every item is checked in order; the first one that fails rejects the whole list.
            while (index < mediaItemList.size) {
                val mediaItem: MediaItem = mediaItemList[index]

                // Reject items whose URIs need cleartext traffic that is not permitted.
                val cleartextPermitted = Util.checkCleartextTrafficPermitted(mediaItem)
                if (!cleartextPermitted) {
                    showToast(R.string.error_cleartext_not_permitted)
                    finish()
                    return@items emptyList<MediaItem>()
                }

                // Play nothing yet while a permission request for one of the item's URIs is pending.
                val permissionRequested = Util.maybeRequestReadExternalStoragePermission(this, mediaItem)
                if (permissionRequested) {
                    return@items emptyList<MediaItem>()
                }

                // The !! assumes IntentUtil gave the item a local configuration; an item without
                // one throws here.
                val drmConfiguration = mediaItem.localConfiguration!!.drmConfiguration
                if (drmConfiguration != null) {
                    // DRM items need API 18 or later and a scheme that the framework MediaDrm
                    // supports; otherwise the activity shows a toast and finishes.
                    if (Util.SDK_INT < 18) {
                        showToast(R.string.error_drm_unsupported_before_api_18)
                        finish()
                        return@items emptyList<MediaItem>()
                    } else if (!FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                        showToast(R.string.error_drm_unsupported_scheme)
                        finish()
                        return@items emptyList<MediaItem>()
                    }
                }
                ++index
            }
            // Reached only when every item passed all checks.
            mediaItemList
        }

        // For example, a VIEW_LIST intent with no uri_0 extra yields an empty list, and no player
        // calls are made.
        if (mediaItems!!.isEmpty()) {
            return false
        }

        // Replace the queue with the first item and start playing it.
        playerManager!!.apply {
            // Clearing first keeps a repeated call, such as after a permission grant, from
            // appending to an earlier queue.
            if (mediaQueue.size > 0) {
                currentPlayer.clearMediaItems()
                mediaQueue.clear()
            }
        }
        playerManager!!.apply {
            // Only the first item is queued, even when the intent carried a list; the rest stay in
            // mediaItems.
            val firstItem = this@VideoStreamingActivity.mediaItems!![0]
            mediaQueue.add(firstItem)
            currentPlayer.addMediaItem(firstItem)
        }
        playerManager!!.apply {
            // Resets the index to match the single queued item at position 0.
            if (currentItemIndex != 0) {
                currentItemIndex = 0
            }
            // When the player's window count differs from the queue size, the queue is set on the
            // player again, but only while it is not playing; otherwise playback seeks to the
            // default position of window 0.
            if (currentPlayer.currentTimeline.windowCount != mediaQueue.size) {
                if (!currentPlayer.isPlaying) {
                    currentPlayer.setMediaItems(mediaQueue, 0, C.TIME_UNSET)
                }
            } else {
                currentPlayer.seekTo(0, C.TIME_UNSET)
            }
            // Playback starts as soon as the player is ready.
            currentPlayer.playWhenReady = true
        }
        return true

    }


    /**
     * Shows a long toast for a string resource; the rejection paths call it right before finish().
     */
    fun showToast(messageId: Int) {
        val message = getString(messageId)
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }


    /**
     * Releases the current player, resets the saved playback values and stores the new intent, so
     * that the next startPlaybackFromIntent reads it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        stopPlayback()
        autoPlay = true
        itemIndex = -1
        position = C.TIME_UNSET
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // The same threshold of 23 divides the work between onStart/onStop and onResume/onPause
        // (<= 23); keep the four checks in step when changing one.
        if (Util.SDK_INT > 23) {
            // Above API 23 the player lives from onStart to onStop.
            playerManager = PlayerManager(this, playerView, castContext)
            startPlaybackFromIntent()
            (playerView.videoSurfaceView as? GLSurfaceView)?.onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Above API 23 this runs only when playerManager is null; for example, onNewIntent
        // released it and onResume followed without an onStart.
        if (Util.SDK_INT <= 23 || playerManager == null) {
            playerManager = PlayerManager(this, playerView, castContext)
            startPlaybackFromIntent()
            (playerView.videoSurfaceView as? GLSurfaceView)?.onResume()
        }
        // Hides the navigation and status bars on the player view when the requested orientation
        // is landscape.
        if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

    }

    override fun onPause() {
        super.onPause()
        // Counterpart of onResume: at API 23 and below the player is released on pause.
        if (Util.SDK_INT <= 23) {
            (playerView.videoSurfaceView as? GLSurfaceView)?.onPause()
            stopPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        // Counterpart of onStart: above API 23 the player is released on stop.
        if (Util.SDK_INT > 23) {
            (playerView.videoSurfaceView as? GLSurfaceView)?.onPause()
            stopPlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun stopPlayback() {
        // The manager is released and then cleared, so onResume recreates it; a second call does
        // nothing because ?. skips the null.
        playerManager?.release()
        playerManager = null
    }

    fun saveState() {
    }

    /**
     * Both steps run in the same call: the ad is shown when one is set, and BackPressHandler gets
     * the activity right after.
     */
    override fun onBackPressed() {
        interstitialAd?.show(this)
        BackPressHandler.handleBackPress(this)
    }


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The player view gets the key event first.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    /**
     * An inner class, so it can use the activity's getString to build its messages.
     */
    inner class DecoderErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
        /**
         * Any cause other than DecoderInitializationException keeps the generic message. The first value of the pair is
         * always 0.
         */
        override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
            var errorString = getString(R.string.error_generic)
            val cause = e.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                val decoderInitializationException: MediaCodecRenderer.DecoderInitializationException = cause
                // A null codecInfo means no decoder was chosen: the message reports a decoder
                // query failure, a missing secure decoder, or no decoder for the MIME type.
                errorString = if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        getString(R.string.error_querying_decoders)
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        getString(
                            R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType
                        )
                    } else {
                        getString(R.string.error_no_decoder, decoderInitializationException.mimeType)
                    }
                } else {
                    // A non-null codecInfo means a decoder was found but could not be created; the
                    // message names it.
                    getString(
                        R.string.error_instantiating_decoder,
                        decoderInitializationException.codecInfo!!.name
                    )
                }
            }
            return Pair.create(0, errorString)
        }
    }

    override fun onClick(view: View) {

    }

    /**
     * Called only for configuration changes that the activity handles itself; other changes
     * recreate the activity instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // code for full screen
            isFullscreen = true
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.landscape_portrait
            ))


            playerView.getLayoutParams().apply {
                    // The cast requires the player view's parent to be a RelativeLayout; any other
                    // parent throws a ClassCastException.
                    val playerLayoutParams = this as RelativeLayout.LayoutParams
                    playerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    playerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    playerView.setLayoutParams(playerLayoutParams)

            }

            // Sets the flags on the window's decor view, while onResume sets them on the player
            // view.
            this.window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                .or( View.SYSTEM_UI_FLAG_FULLSCREEN )
            // FILL stretches the video to the view and ignores its aspect ratio; the portrait
            // branch uses FIT, which keeps the ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)



        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // code for portrait mode
            isFullscreen = false
            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.portrait_landscape
            ))
            // Both branches set MATCH_PARENT for width and height; they differ only in the icon,
            // the flag, the system UI and the resize mode.
            playerView.getLayoutParams().apply {
                    val playerLayoutParams = this as RelativeLayout.LayoutParams
                    playerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    playerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    playerView.setLayoutParams(playerLayoutParams)

            }

            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)






        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, leaves the activity as it is.
        if (grantResults.isEmpty()) {
            return
        }
        // Only the first result is checked; on a grant, playback is tried again from the same
        // intent, which requires playerManager to be non-null.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPlaybackFromIntent()
        } else {
            showToast(R.string.storage_permission_denied)
            finish()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs before the three values are written under the same keys that onCreate reads back.
        saveState()
        outState.putBoolean("auto_play", autoPlay)
        outState.putInt("item_index", itemIndex)
        outState.putLong("position", position)
    }

}
