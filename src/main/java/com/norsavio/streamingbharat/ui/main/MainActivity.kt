package com.norsavio.streamingbharat.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.databinding.BottomNavLayoutBinding
import app.ui.about.MainFragment
import app.ui.main.BottomNavListener
import app.ui.main.CastIntroRunnable
import app.ui.main.ConnectivityLiveData
import app.ui.main.ConnectivityObserver
import app.ui.main.ReviewFlowListener
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.play.core.review.ReviewManagerFactory
import com.norsavio.streamingbharat.R

/**
 * Hosts the screens above the bottom navigation, starting with the home screen; shows the network
 * state, and the cast button with its introduction in the action bar.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: BottomNavLayoutBinding
    @JvmField var castMenuItem: MenuItem? = null
    @JvmField var introOverlay: IntroductoryOverlay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as CoordinatorLayout
        binding = BottomNavLayoutBinding(
            root, root.findViewById(R.id.bottom_navigation), root.findViewById(R.id.container)
        )
        setContentView(binding.root)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavListener(this))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, MainFragment()).commit()
        }
        ConnectivityLiveData(this).observe(this, ConnectivityObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        castMenuItem = CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        // Posted, so that the item's view is laid out in the action bar first.
        Handler(Looper.getMainLooper()).post(CastIntroRunnable(this))
        return true
    }

    /** On the home screen, back asks for a review and then finishes the app. */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.container) is MainFragment) {
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(reviewManager, this))
        } else {
            super.onBackPressed()
        }
    }
}
