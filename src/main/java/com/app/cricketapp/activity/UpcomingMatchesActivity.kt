/*
 * Shows upcoming matches in a tabbed pager, and on each resume schedules a full-screen
 * interstitial ad. initUi binds the pager and tabs and sets the ad unit id. It fetches matches
 * only when the network is up, and always loads the banner. The fetch callback builds the pager
 * adapter from the response body and hands it to the tabs. onResume posts runnable after four
 * seconds when Utility.isShowFullAdd allows it, and onPause cancels it, so an ad is requested only
 * while this screen stays in front.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.app.cricketapp.R
import com.app.cricketapp.adapter.UpcomingMatchPagerMainAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.upcomingmatchresponse.NodeResponse
import com.app.cricketapp.model.upcomingmatchresponse.UpcomingMatchResponse
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpcomingMatchesActivity : BaseActivity() {

    var mPagerMain: ViewPager? = null
    var mTabLayout: TabLayout? = null
    var mUpcomingMatchPagermainAdapter: UpcomingMatchPagerMainAdapter? = null
    var upcomingMatchList: ArrayList<UpcomingMatchResponse.List> = ArrayList()
    /**
     * Built with this activity as its context; this one instance serves every request, so the unit
     * id and listener set later apply to all loads.
     */
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity.
     */
    var handler: Handler = Handler()
    override fun getLayoutById(): Int = R.layout.activity_new_upcoming_match

    override fun initUi() {
        showProgressBar(true)

        setBackButtonEnabled()
        toggleAction3Icon(View.GONE)

        mPagerMain = findViewById(R.id.view_pager)
        mTabLayout = findViewById(R.id.tab_layout)

        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        if (Utility.isNetworkAvailable(this)) {
            callGetUpcomingMatchesApi()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
        }

        loadBannerAd()
    }

    /**
     * Removing before posting leaves at most one pending runnable, however often the screen
     * resumes; it fires 4000 ms later.
     */
    private fun initFullScreenAdd() {
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }

    }

    // Requests an interstitial only while this activity is still the top one
    var runnable = Runnable {
        val am = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Reads the top activity of the front task; if the user has left this screen within the
        // four seconds, the name differs and nothing is requested.
        val cn = am.getRunningTasks(1)[0].topActivity
        if (cn.className.toString() == "com.app.cricketapp.activity.UpcomingMatchesActivity") {
            // The listener is set again on each run because onPause clears it.
            mInterstitialAd.adListener = object : AdListener() {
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
                    // The ad is shown as soon as it finishes loading, with no further check of the
                    // screen.
                    mInterstitialAd.show()
                }
            }

            requestNewInterstitial()
        }
    }


    /**
     * Results of this load reach the listener that runnable set on the shared interstitial.
     */
    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .build()
        mInterstitialAd.loadAd(adRequest)
        mInterstitialAd.show()
    }

    fun callGetUpcomingMatchesApi() {
        val matchApi = AppRetrofit.getInstance().apiServices.newUpcomingMatches()
        // The request runs in the background, and Retrofit delivers both callbacks on the main
        // thread.
        matchApi.enqueue(object : Callback<NodeResponse> {
            override fun onResponse(call: Call<NodeResponse>?, response: Response<NodeResponse>?) {
                showProgressBar(false)
                response?.body()?.let {
                    // Stored before the parsing below, so the time is written even when that
                    // parsing throws.
                    Utility.putLongValueInSharedPreference(this@UpcomingMatchesActivity, "upcoming_time_stamp", System.currentTimeMillis())

                    try {
                        // A body without this field throws here, and the catch leaves the pager
                        // with no adapter.
                        val upcomingMatchResponse = it.response!!

                        mUpcomingMatchPagermainAdapter = UpcomingMatchPagerMainAdapter(this@UpcomingMatchesActivity, upcomingMatchResponse)
                        setupViewPager(mPagerMain!!, mTabLayout!!)

                        // With more than six items the sixth one (index 5) is marked, e.g. size 10
                        // marks index 5; otherwise the last is marked, e.g. size 4 marks index 3;
                        // an empty list gives index -1, which throws and is caught below.
                        if (upcomingMatchList.size > 6)
                            upcomingMatchList[5].showAd = true
                        else
                            upcomingMatchList[upcomingMatchList.size - 1].showAd = true

                         Lg.i("UpcomingMatch", call.toString())

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            // A failed call only hides the spinner, with no message and no retry.
            override fun onFailure(call: Call<NodeResponse>?, t: Throwable?) {
                showProgressBar(false)

            }
        })
    }

    /**
     * Loaded whatever the network check returned.
     */
    fun loadBannerAd() {
        val adRequest = AdRequest.Builder()
                .build()

        findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }

    /**
     * The adapter must be set before setupWithViewPager, since the tabs are built from the
     * adapter's page titles.
     */
    private fun setupViewPager(viewPager: ViewPager, tabs: TabLayout) {
        viewPager.adapter = mUpcomingMatchPagermainAdapter
        tabs.setupWithViewPager(viewPager)
    }

    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }
}
