/*
 * Shows a player statistics screen with a collapsing toolbar, three tabbed pages, a banner ad and
 * an interstitial ad. initUi binds the layout, links the tabs to the pager and loads the banner.
 * Each resume may post a delayed runnable; if this screen is still the top activity, the runnable
 * attaches a listener and loads an interstitial, which is shown as soon as it loads. Pausing
 * removes the pending runnable and detaches that listener, while the app bar offset callback
 * scales a view in and out as the toolbar collapses.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.view.View

import com.app.cricketapp.R
import com.app.cricketapp.adapter.PlayerStatesPagerAdapter
import com.app.cricketapp.databinding.ActivityPlayerStatsBinding
import com.app.cricketapp.fragment.CommentaryFragment
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class PlayerStatsActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    var binding:ActivityPlayerStatsBinding? = null
    override fun getLayoutById(): Int =R.layout.activity_player_stats

    private var mFab: View? = null
    private var mIsImageHidden: Boolean = false
    /**
     * Threshold as a percent of the app bar's total scroll range; at or above it the view is
     * scaled to zero.
     */
    private val PERCENTAGE_TO_SHOW_IMAGE = 20
    /**
     * Cached on the first offset callback and reused afterwards, so later changes to the scroll
     * range are not picked up.
     */
    private var mMaxScrollSize: Int = 0

    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0

    var handler: Handler = Handler()
    /**
     * Runs on the main thread after the delay that initFullScreenAdd posts. getRunningTasks(1)[0]
     * is the front task, and the class name of its top activity decides whether an ad is requested
     * at all.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            val mActivityManager = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfo = mActivityManager.getRunningTasks(1)[0]
            val activityOnTop = taskInfo.topActivity
            // Only show the interstitial while this screen is still on top
            if (activityOnTop.className.toString() == "com.app.cricketapp.activity.PlayerStatsActivity") {
                mInterstitialAd.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Lg.i("Add", "loaded")
                        // Shows the ad the moment it loads, so it appears about four seconds after
                        // resume plus the load time.
                        mInterstitialAd.show()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        Lg.i("Add", "opened")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Lg.i("Add", "closed")
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        // A failed load is tried once more; later ad checks start with the next resume.
                        if (failedAdLoads++ < 1) requestNewInterstitial()
                        Lg.i("Add", "failed :- $errorCode")
                    }

                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                        Lg.i("Add", "add left application")
                    }
                }

                requestNewInterstitial()

            }
        }
    }

    /**
     * mIsImageHidden keeps the animation from restarting on every offset event, so an animation
     * starts only when the threshold is crossed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout!!.totalScrollRange

        // Uses integer math on the absolute offset: with a range of 300, an offset of -60 gives 20
        // and hides the view, while -57 gives 19 and shows it again.
        val currentScrollPercentage = Math.abs(verticalOffset) * 100 / mMaxScrollSize

        if (currentScrollPercentage >= PERCENTAGE_TO_SHOW_IMAGE) {
            if (!mIsImageHidden) {
                mIsImageHidden = true

                ViewCompat.animate(mFab).scaleY(0f).scaleX(0f).start()
            }
        }

        if (currentScrollPercentage < PERCENTAGE_TO_SHOW_IMAGE) {
            if (mIsImageHidden) {
                mIsImageHidden = false
                ViewCompat.animate(mFab).scaleY(1f).scaleX(1f).start()
            }
        }
    }

    override fun initUi() {
        // Sets the ad unit id that every interstitial load in this class uses.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        binding = viewDataBinding as ActivityPlayerStatsBinding?

        binding?.collapsing?.title = "Virat Kohli"
        binding?.flexibleToolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })
        binding?.teamImage1Iv?.setImageResource(R.drawable.icon)

        // Both views are force-unwrapped, so a binding without them throws here.
        setupViewPager(binding?.viewPager!!,binding?.tabLayout!!)
        loadBannerAd()
    }


    private fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        binding?.adView?.loadAd(adRequest)

    }

    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .build()

        mInterstitialAd.loadAd(adRequest)
    }

    //it will call after 4 sec, below screen launches.
    private fun initFullScreenAdd() {
        if (Utility.isShowFullAdd()) {
            // Clearing first keeps repeated resumes from queuing more than one runnable.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000L)
        }
    }

    private fun setupViewPager(viewPager: ViewPager,tabLayout: TabLayout) {
        val adapter = PlayerStatesPagerAdapter(supportFragmentManager)
        adapter.addFragment(CommentaryFragment(),"INFO")
        adapter.addFragment(CommentaryFragment(),"BATTING")
        adapter.addFragment(CommentaryFragment(),"BOWLING")
        viewPager.adapter = adapter


        // The page listener moves the tab indicator on swipes and the tab listener moves the pager
        // on taps, so the two stay in step either way.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Fills the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Stops a runnable that is still waiting out its four seconds, so no ad request starts
        // while the screen is paused.
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }


}
