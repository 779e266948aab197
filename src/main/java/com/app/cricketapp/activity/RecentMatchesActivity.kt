/*
 * Shows recent matches in a tabbed pager, with a banner ad and a delayed interstitial ad. initUi
 * checks the network and starts the recent-matches request, and the response callback builds the
 * pager adapter and links the tabs to it. onResume schedules a check 4000 ms later. If this screen
 * is then at the top of the foreground task, the check sets an ad listener and loads an
 * interstitial. onPause cancels that check and drops the listener. The handler, the runnable, the
 * failure counter and the interstitial are fields shared by these lifecycle methods.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.app.cricketapp.R
import com.app.cricketapp.adapter.RecentMatchesPagerMainAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse
import com.app.cricketapp.model.newRecentMatchResponse.NodeResponseRecent
import com.app.cricketapp.model.upcomingmatchresponse.UpcomingMatchResponse
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecentMatchesActivity : BaseActivity() {

    /**
     * The pager and tab views are looked up in initUi, but the pager gets its adapter only after a
     * response with a non-null body arrives.
     */
    var mPagerMain: ViewPager? = null
    var mTabLayout: TabLayout? = null
    var mRecentMatchPagerMainAdapter: RecentMatchesPagerMainAdapter? = null
    var recentMatchResponse: NewRecentMatchResponse? = null
    var recentMatchList: ArrayList<UpcomingMatchResponse.List> = ArrayList()
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    /**
     * Created on the activity's construction thread, so the ad check runs through the main
     * thread's message queue.
     */
    var handler = Handler()


    override fun getLayoutById(): Int {

        return R.layout.activity_new_upcoming_match
    }

    override fun initUi() {
        //Adding ad unit id on below line.
        mInterstitialAd.adUnitId =
            getString(R.string.interstitial_ad_unit_id)

        mPagerMain = findViewById(R.id.view_pager)
        mTabLayout = findViewById(R.id.tab_layout)

        setBackButtonEnabled()
        toggleAction3Icon(View.GONE)

        // Each path below hides the progress bar again: the offline branch right away, or either
        // request callback later.
        showProgressBar(true)
        // If network is available call recent API other wise show message
        if (Utility.isNetworkAvailable(this)) {
            callGetRecentMatchesApi()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this@RecentMatchesActivity)
                .showToast(getString(R.string.check_internet_connection))
        }

        MobileAds.initialize(applicationContext, getString(R.string.banner_ad_unit_id))
        loadBannerAd()
    }

    /**
     * Removing any pending check before posting keeps at most one check queued, so several quick
     * resumes still give one check, 4000 ms after the latest resume.
     */
    private fun initFullScreenAdd() {
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }


    /**
     * Runs on the main thread after the delay and does nothing unless this activity is still the
     * top activity of the foreground task.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {

            val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            // The first in the list of RunningTasks is always the foreground task.
            val foregroundTaskInfo = activityManager.getRunningTasks(1)[0]

            val foregroundTaskPackageName = foregroundTaskInfo.topActivity
                .className

            // This compares against the fully qualified class name, so leaving for another screen
            // or app within the 4 seconds means no ad is requested.
            if (foregroundTaskPackageName == "com.app.cricketapp.activity.RecentMatchesActivity") {
                mInterstitialAd.setAdListener(object : AdListener() {
                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                        Lg.i("Add", "add left application")
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        // A failed load is tried once more; later ad checks start with the next resume.
                        if (failedAdLoads++ < 1) requestNewInterstitial()
                        Lg.i("Add", "failed :- $errorCode")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Lg.i("Add", "closed")
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        Lg.i("Add", "opened")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Lg.i("Add", "loaded")
                        // The ad is shown as soon as it finishes loading, and only while the
                        // listener set here is still attached.
                        mInterstitialAd.show()
                    }
                })
                requestNewInterstitial()
            }
        }
    }

    /**
     * Both the runnable and the retry in onAdFailedToLoad call this, and each call starts a fresh
     * load on the same InterstitialAd.
     */
    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder().addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39").build()
        mInterstitialAd.loadAd(adRequest)
        mInterstitialAd.show()
    }

    /**
     * The request is asynchronous, and both callbacks run on the main thread, so they can update
     * views directly.
     */
    fun callGetRecentMatchesApi() {
        AppRetrofit.getInstance().apiServices.newRecentMatches()
            .enqueue(object : Callback<NodeResponseRecent?> {
                override fun onFailure(call: Call<NodeResponseRecent?>?, t: Throwable?) {
                    showProgressBar(false)
                }

                override fun onResponse(
                    call: Call<NodeResponseRecent?>?,
                    response: Response<NodeResponseRecent?>?
                ) {
                    showProgressBar(false)
                    if (response?.body() != null) {

                        // The time stamp is saved only when the response has a body, so it records
                        // the last response that carried data.
                        Utility.putLongValueInSharedPreference(
                            this@RecentMatchesActivity,
                            "time_stamp",
                            System.currentTimeMillis()
                        )
                        // The try covers the !! dereferences and the list indexing below. An
                        // exception is printed and skips the rest of the block, so the pager can
                        // be left without an adapter.
                        try {
                            recentMatchResponse = response.body()!!.response
                            mRecentMatchPagerMainAdapter = RecentMatchesPagerMainAdapter(
                                this@RecentMatchesActivity,
                                recentMatchResponse!!
                            )

                            setupViewPager(mPagerMain!!, mTabLayout!!)

                            // The ad flag goes on the sixth entry when there are more than six,
                            // and on the last entry otherwise: 10 entries mark index 5, and 4
                            // entries mark index 3.
                            if (recentMatchList.size > 6) {
                                recentMatchList[5].showAd = true
                            } else {
                                recentMatchList[recentMatchList.size - 1].showAd = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


    fun loadBannerAd() {

        val mAdView = findViewById<AdView>(R.id.adView)

        val adRequest = AdRequest.Builder()
            .build()

        mAdView.loadAd(adRequest)
    }


    private fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {


        // The adapter must be set before setupWithViewPager, because the tabs are created from the
        // adapter's pages.
        viewPager.adapter = mRecentMatchPagerMainAdapter
        tabLayout.setupWithViewPager(viewPager)

    }

    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the pending check here stops it from running while another screen is in
        // front.
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }

}
