/*
 * Shows the matches of one season in a list loaded from the network and runs a banner ad and a
 * delayed interstitial ad. initUi reads the season key and title from the launching intent. It
 * attaches an adapter that shares seasonMatchList with this activity and starts the request, and
 * the Retrofit callback appends matches to that same list before notifying the adapter. Each
 * onResume posts runnable 4000 ms later when Utility.isShowFullAdd() allows it. If this screen is
 * still on top by then, the runnable installs an ad listener and loads an interstitial that shows
 * itself once loaded. onPause cancels the pending runnable and drops the listener.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import com.app.cricketapp.R
import com.app.cricketapp.adapter.SeasonDetailAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.seasonmodels.seasonDetail.SeasonDetailModel
import com.app.cricketapp.model.seasonmodels.seasonDetail.SeasonMatch
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.activity_watch_live.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeasonDetailActivity : BaseActivity() {

    var mSeasonAdapter: SeasonDetailAdapter? = null
    var manager: LinearLayoutManager? = null
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged updates
     * the screen without building a new adapter.
     */
    val seasonMatchList = mutableListOf<SeasonMatch>()

    override fun getLayoutById() = R.layout.activity_watch_live

    override fun initUi() {
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        setBackButtonEnabled()
        mSeasonAdapter = SeasonDetailAdapter(seasonMatchList, this)
        val seasonKey = intent.getStringExtra("extra_key")
        mTitleTv?.text = intent.getStringExtra("title")

        // With no network no request is made and the progress bar is hidden, but the RecyclerView
        // and the banner are still set up, so the list just stays empty.
        if (Utility.isNetworkAvailable(this@SeasonDetailActivity))
            callSeasonDetailAPI(seasonKey)
        else {
            showProgressBar(false)
            CustomToast.getInstance(this@SeasonDetailActivity)
                    .showToast(getString(R.string.check_internet_connection))
        }
        manager = LinearLayoutManager(activity)
        recycler_view.layoutManager = manager
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = mSeasonAdapter
        loadBannerAd()
    }

    private fun callSeasonDetailAPI(seasonKey: String) {
        showProgressBar(true)
        val mAppRetrofit = AppRetrofit.getInstance()
        val seasonService = mAppRetrofit.getApiServices()
        val seasonRequest = RequestBean()
        seasonRequest.key = seasonKey

        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so touching views and the adapter here is allowed.
        seasonService.seasonDetail(seasonRequest).enqueue(object : Callback<SeasonDetailModel> {
            override fun onResponse(call: Call<SeasonDetailModel>?, response: Response<SeasonDetailModel>?) {
                showProgressBar(false)
                val seasonModel = response?.body()
                // Only status 1 counts as success; any other status or a null body leaves the list
                // unchanged after hiding the progress bar.
                if (seasonModel?.status == 1L) {
                    // Matches are appended rather than replacing the list, and initUi makes this
                    // request only once.
                    seasonMatchList.addAll(seasonModel.result?.matches!!)
                    mSeasonAdapter?.notifyDataSetChanged()
                }
            }

            // A failed request only hides the progress bar and shows the user no message.
            override fun onFailure(call: Call<SeasonDetailModel>?, t: Throwable?) {
                showProgressBar(false)
            }
        })
    }

    /**
     * A single interstitial instance serves every load on this screen; runnable replaces its
     * listener each time and onPause clears it.
     */
    val mInterstitialAd: InterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0

    // Loads and shows the interstitial only while this screen is the top activity
    var runnable: Runnable = object : Runnable {
        override fun run() {
            val am = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfo: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
            // The task's top activity is compared by class name, so the ad is requested only if
            // this screen is still in front when the delay ends.
            val componentInfo = taskInfo[0].topActivity

            if (componentInfo.className.toString() == "com.app.cricketapp.activity.SeasonDetailActivity") {
                mInterstitialAd.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Lg.i("Add", "loaded")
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
                // The listener is set before loadAd so that onAdLoaded can show the ad as soon as
                // it arrives.
                requestNewInterstitial()
            }
        }
    }

    private fun initFullScreenAdd() {
        if (Utility.isShowFullAdd()) {
            // Removing first keeps at most one pending check, so repeated resumes restart the 4000
            // ms wait instead of stacking ad requests.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    /**
     * The handler is created while the activity is constructed, which ties it to that thread's
     * looper, so runnable runs on the main thread.
     */
    var handler: Handler = Handler()

    private fun loadBannerAd() {
        val adViewRequest = AdRequest.Builder().build()
        adView.loadAd(adViewRequest)
    }

    fun requestNewInterstitial() {
        // Devices added with addTestDevice receive test ads for this request instead of live ones.
        val adRequest = AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .addTestDevice("069BD57A4E6600DA766E8B40355C6AD2")
                .build()
        mInterstitialAd.loadAd(adRequest)
    }

    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a check still waiting for its delay, so no ad is requested for a paused screen.
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }
}
