package com.norsavio.streamingbharat.ui.main

/**
 * Back in the player: by now the interstitial, if one had loaded, has been shown; the player is
 * left.
 */
object BackPressHandler {
    fun handleBackPress(activity: VideoStreamingActivity) {
        activity.finish()
    }
}
