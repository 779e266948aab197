/*
 * Lists live matches from the liveWatch API in a RecyclerView and, when Utility.isShowFullAdd
 * allows, requests an interstitial ad four seconds after each resume. initUi starts the call and
 * builds the adapter over watchLiveList, which the Retrofit callback fills before flagging one
 * match for an inline ad and attaching the adapter. The interstitial path runs onResume,
 * initFullScreenAdd, the delayed runnable, then its AdListener, which shows the ad once loaded;
 * onPause cancels the pending runnable and drops the listener.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.app.cricketapp.R
import com.app.cricketapp.adapter.LiveScoreAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.matches.NodeResponseLive
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.android.synthetic.main.activity_watch_live.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveScoreActivity : BaseActivity() {

    var mWatchLiveAdapter: LiveScoreAdapter? = null

    val watchLiveList: ArrayList<Match> = ArrayList<Match>()

    var manager: LinearLayoutManager? = null

    /**
     * Created at construction with this activity as context, so every load in this screen reuses
     * one InterstitialAd; its ad unit id is set in initUi.
     */
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0

    override fun getLayoutById(): Int {
        return R.layout.activity_watch_live
    }

    override fun initUi() {

        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        setBackButtonEnabled()
        showProgressBar(true)
        if (Utility.isNetworkAvailable(this)) {
            callGetWatchLiveApi()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
        }

        // The adapter gets watchLiveList, which the API callback later fills before calling
        // notifyDataSetChanged.
        mWatchLiveAdapter = LiveScoreAdapter(watchLiveList)


        manager = LinearLayoutManager(activity)
        recycler_view.layoutManager = manager
        recycler_view.setHasFixedSize(true)

        loadBannerAd()
    }

    /**
     * Posts the delayed ad runnable on the looper of the thread that constructed this activity.
     */
    var handler = Handler()

    // Loads and shows an interstitial only while this screen is the top activity
    var runnable = Runnable {

        val mActivityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the top activity of the first running task is checked, so if the user has moved to
        // another screen within the four-second delay, no ad is requested.
        val activity = mActivityManager.getRunningTasks(1)[0].topActivity
        // Matched by fully qualified class name, so moving or renaming this class would stop these
        // ads without any error.
        if (activity.className.toString() == "com.app.cricketapp.activity.LiveScoreActivity") {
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
                    // Showing on load means the ad appears roughly four seconds after resume plus
                    // the load time.
                    mInterstitialAd.show()
                }
            }
            requestNewInterstitial()
        }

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
        if (Utility.isShowFullAdd()) {
            // Removing before posting keeps at most one runnable pending when onResume runs
            // repeatedly.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    /**
     * Each call starts a new load on the shared InterstitialAd, and whichever listener is attached
     * receives the result; the two listed test devices get test ads.
     */
    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .addTestDevice("069BD57A4E6600DA766E8B40355C6AD2")
                .build()

        mInterstitialAd.loadAd(adRequest)
    }

    private fun loadBannerAd() {

        val adRequest = AdRequest.Builder()
                .build()
        adView.loadAd(adRequest)
    }

    private fun callGetWatchLiveApi() {

        val watchLiveCall = AppRetrofit.getInstance().apiServices.liveWatch()
        watchLiveCall.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>?, response: Response<JsonElement>?) {

                try {
                    showProgressBar(false)
                    val gson = Gson()

                    // The body is turned into a string and parsed again; a missing response or
                    // body becomes the text "null", which Gson parses to null, so the !! below
                    // throws and the catch shows empty_tv.
                    val mResponse = gson.fromJson(response?.body().toString(), NodeResponseLive::class.java)
                    val responseList = mResponse!!.response

                    watchLiveList.addAll(responseList)
                    // With 10 matches index 5 carries the ad and with 4 matches index 3 does; an
                    // empty response makes index -1 throw, which ends in the catch.
                    if (watchLiveList.size > 6)
                        responseList[5].showAd = true
                    else {
                        responseList[responseList.size - 1].showAd = true
                    }
                    recycler_view.adapter = mWatchLiveAdapter
                    mWatchLiveAdapter?.notifyDataSetChanged()

                    Lg.i("WatchLive", call.toString())
                    if (watchLiveList.size == 0) {
                        empty_tv.visibility = View.VISIBLE
                    } else {
                        empty_tv.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    empty_tv.visibility = View.VISIBLE
                }

            }

            // On failure only the spinner is hidden; empty_tv is left unchanged and the call is
            // not retried.
            override fun onFailure(call: Call<JsonElement>?, t: Throwable?) {

                showProgressBar(false)
            }

        })
    }
}
