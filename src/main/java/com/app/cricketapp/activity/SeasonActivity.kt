/*
 * Fetches the season list from the server and shows it in a RecyclerView, with a banner ad and a
 * delayed interstitial ad. initUi creates the adapter over the seasonsList field and starts the
 * request if the network is up. The response callback adds into that same list and notifies the
 * adapter. The interstitial follows the same resume, check and pause sequence as the
 * recent-matches screen, with the handler, runnable, failure counter and interstitial held as
 * shared fields.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import com.app.cricketapp.R
import com.app.cricketapp.adapter.SeasonAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.databinding.ActivitySeasonBinding
import com.app.cricketapp.model.seasonmodels.seasonsList.Season
import com.app.cricketapp.model.seasonmodels.seasonsList.SeasonListModel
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

class SeasonActivity : BaseActivity() {
    var binding: ActivitySeasonBinding? = null
    var seasonAdapter: SeasonAdapter? = null
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how new seasons reach the screen.
     */
    var seasonsList: MutableList<Season> = ArrayList()
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    var handler = Handler()



    override fun getLayoutById(): Int {
        return R.layout.activity_season
    }

    override fun initUi() {

        //Adding ad unit id on below line.
        mInterstitialAd.adUnitId =
            getString(R.string.interstitial_ad_unit_id)

        binding = viewDataBinding as ActivitySeasonBinding?

        setBackButtonEnabled()

        seasonAdapter = SeasonAdapter(this, seasonsList)
        // Without a network no request is made and the list stays empty, so only the toast and the
        // banner appear.
        if (Utility.isNetworkAvailable(this@SeasonActivity)) {
            callGetSeasonAPI()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this@SeasonActivity)
                .showToast(getString(R.string.check_internet_connection))
        }


        // The RecyclerView is set up after the request is queued, and that order is safe because
        // the callback runs only after initUi returns.
        val recyclerViewLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = recyclerViewLayoutManager
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = seasonAdapter

        loadBannerAd()
    }

    private fun callGetSeasonAPI() {

        showProgressBar(true)
        /*
        ---> API Calling <---
        */
        AppRetrofit.getInstance().apiServices.seasonList()
            .enqueue(object : Callback<SeasonListModel?> {
                override fun onResponse(
                    call: Call<SeasonListModel?>?,
                    response: Response<SeasonListModel?>?
                ) {
                    showProgressBar(false)
                    val seasonListModel = response?.body()
                    // This local seasonsList shadows the field, which is why the addAll call below
                    // names this@SeasonActivity.
                    val seasonsList: List<Season>? = seasonListModel?.seasons
                    val status = seasonListModel?.status
                    // Seasons are added only when the body's status equals 1. A missing body gives
                    // a null status, so nothing is added.
                    if (status == 1L) {
                        this@SeasonActivity.seasonsList.addAll(seasonsList!!)
                        seasonAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<SeasonListModel?>?, t: Throwable?) {
                    showProgressBar(false)
                }
            })
    }

    fun loadBannerAd() {

        val mAdView = findViewById<AdView>(R.id.adView)

        val adRequest = AdRequest.Builder().build()

        mAdView.loadAd(adRequest)

    }

    /**
     * Unlike the recent-matches screen, this only loads the ad, and onAdLoaded shows it.
     */
    fun requestNewInterstitial() {

        val adRequest = AdRequest.Builder().addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39").build()


        mInterstitialAd.loadAd(adRequest)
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

    private fun initFullScreenAdd() {
        // Removing before posting keeps one pending check, which runs 4000 ms after the latest
        // resume.
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    var runnable: Runnable = object : Runnable {
        override fun run() {

            val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            // The first in the list of RunningTasks is always the foreground task.
            val foregroundTaskInfo = activityManager.getRunningTasks(1)[0]

            val foregroundTaskPackageName = foregroundTaskInfo.topActivity
                .className

            // The ad proceeds only when this activity is still at the top of the foreground task
            // after the delay.
            if (foregroundTaskPackageName == "com.app.cricketapp.activity.SeasonActivity") {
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
                        // The ad is shown on load, and only if onPause has not cleared this
                        // listener by then.
                        mInterstitialAd.show()
                    }
                })
                requestNewInterstitial()
            }
        }
    }
}
