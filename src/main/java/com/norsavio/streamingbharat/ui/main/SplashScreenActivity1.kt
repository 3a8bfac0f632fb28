package com.norsavio.streamingbharat.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.AppUpdateSuccessListener
import app.ui.main.InstallStateListener
import app.ui.main.SplashStartRunnable
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.norsavio.streamingbharat.R

/**
 * The launcher: shows the logo while it checks for an in-app update, then moves on to
 * MainActivity, at the latest after SPLASH_DELAY_MS when the check doesn't answer.
 */
class SplashScreenActivity1 : AppCompatActivity() {
    lateinit var mAppUpdateManager: AppUpdateManager
    @JvmField var handler: Handler? = null
    @JvmField var splashRunnable: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
        handler = Handler(Looper.getMainLooper())
        splashRunnable = SplashStartRunnable(this)
        handler!!.postDelayed(splashRunnable!!, SPLASH_DELAY_MS)

        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        mAppUpdateManager.registerListener(InstallStateListener(this))
        mAppUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
    }

    /** Leads on to MainActivity through splashRunnable. */
    fun continueStartup() {
        handler!!.post(splashRunnable!!)
    }

    companion object {
        const val SPLASH_DELAY_MS = 3000L
    }
}
