/*
 * Lists the latest news in a RecyclerView, shows a banner ad, and may show a delayed interstitial
 * ad. initUi compares the "news_time_stamp" of the last fetch with "news_server_time" to choose
 * its source. A fresh cache is read from NewsListDAO; a missing or older stamp sends
 * callLatestNewsApi to the network, which replaces the cache and reloads the list from it. Both
 * paths flag one item with showAd and toggle empty_tv. The stamp is put back to 0 when a fetch
 * fails or returns no body, so the next launch fetches again.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.adapter.LatestNewsAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.db.dao.NewsListDAO
import com.app.cricketapp.model.latestnewsresponse.LatestNewsResponse
import com.app.cricketapp.model.latestnewsresponse.List
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class LatestNewsActivity : BaseActivity() {


    /**
     * Backing list shared with latestNewsAdapter; it is filled in place and the adapter is
     * notified, never replaced.
     */
    var latestNewsList = ArrayList<List>()
    var latestNewsAdapter = LatestNewsAdapter(latestNewsList)

    override fun getLayoutById(): Int {
        return R.layout.activity_latest_news
    }

    override fun initUi() {

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id))
        setBackButtonEnabled()
        showProgressBar(true)
        val mActivity: Context = this

        // time stamp check....
        if (Utility.getLongSharedPreference(mActivity, "news_time_stamp") != 0L) {
            val newsTimeStamp = Utility.getLongSharedPreference(mActivity, "news_time_stamp")
            // news_server_time is stored as a string and parsed to Long; a smaller local stamp
            // means the cache predates the server's news, so it is refetched.
            val serverTimeStamp = Utility.getStringSharedPreference(mActivity, "news_server_time").toLong()
            if (newsTimeStamp < serverTimeStamp) {

                if (Utility.isNetworkAvailable(mActivity)) {
                    callLatestNewsApi()
                } else {
                    showProgressBar(false)
                    CustomToast.getInstance(mActivity).showToast(getString(R.string.check_internet_connection))
                }
            } else {

                showProgressBar(false)
                // The cache is current, so the list comes straight from NewsListDAO with no
                // network call.
                latestNewsList.addAll(NewsListDAO.getNewsList())

                // The ad flag goes on index 5 when there are more than six items, otherwise on the
                // last one. For example, 10 items flag index 5, 4 items flag index 3, and exactly
                // 6 items flag index 5 as the last.
                if(latestNewsList.size > 6) {
                    latestNewsList[5].showAd=true
                }else if (latestNewsList.isNotEmpty()) {
                    latestNewsList[latestNewsList.size-1].showAd=true

                }
                latestNewsAdapter.notifyDataSetChanged()

                if (latestNewsList.size == 0) {
                    findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
                }
            }
        } else {


            // save current time stamp.... Where no news gets stored, it is cleared again, so the
            // next launch fetches.
            Utility.putLongValueInSharedPreference(mActivity, "news_time_stamp", System.currentTimeMillis())

            if (Utility.isNetworkAvailable(mActivity)) {
                callLatestNewsApi()
            } else {
                Utility.putLongValueInSharedPreference(mActivity, "news_time_stamp", 0L)
                showProgressBar(false)
                CustomToast.getInstance(mActivity).showToast(getString(R.string.check_internet_connection))
            }
        }

        // The adapter is attached after the data branch; on the network path the list is filled
        // later, from the callback.
        val linearLayoutManager = LinearLayoutManager(getActivity())
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = latestNewsAdapter

        loadBannerAd()
        initFullScreenAdd()
    }


    private fun initFullScreenAdd() {
        // The interstitial is scheduled only when Utility.isShowFullAdd() returns true.
        if (Utility.isShowFullAdd()) {

            // The check runs 4000 ms later on this thread's looper, giving the user time to leave
            // before an ad is requested.
            Handler().postDelayed({
                val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val taskInfo = manager.getRunningTasks(1)
                val componentInfo = taskInfo[0].topActivity
                // only show the interstitial while this screen is still in front
                if (componentInfo.className.toString() == "com.app.cricketapp.activity.LatestNewsActivity") {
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

                        // The ad is shown as soon as it loads, so this listener must be set before
                        // requestNewInterstitial runs.
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Lg.i("Add", "loaded")
                            mInterstitialAd.show()
                        }
                    })
                    // Create ad request.
                    requestNewInterstitial()
                }
            }, 4000L)
        }
    }

    /**
     * Created with the activity itself; initUi sets its ad unit id before any request is made.
     */
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0

    /**
     * Loads a request that marks one test device into mInterstitialAd; the outcome arrives at the
     * listener set in initFullScreenAdd.
     */
    fun requestNewInterstitial() {
        val adRequest : AdRequest= AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .build()
        mInterstitialAd.loadAd(adRequest)
    }


    /**
     * Fetches news asynchronously through Retrofit; on Android its callbacks run on the main
     * thread, so views are updated directly.
     */
    fun callLatestNewsApi() {

        val mAppRetrofit = AppRetrofit.getInstance()
        val mApiInterface = mAppRetrofit.apiServices

        val call = mApiInterface.latestNews()
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>?, response: Response<JsonElement>?) {

                if (response != null) {
                    if (response.body() != null) {
                        // save current time stamp....
                        Utility.putLongValueInSharedPreference(this@LatestNewsActivity, "news_time_stamp", System.currentTimeMillis())

                        try {
                            showProgressBar(false)
                            // The JsonElement body is turned back into a JSON string and parsed
                            // with Gson into LatestNewsResponse.
                            val res = response.body().toString()
                            val gson = Gson()
                            val latestNewsResponse = gson.fromJson(res, LatestNewsResponse::class.java)
                            val apiResponseList = latestNewsResponse.response!!

                            // The cache is cleared and refilled from the response, then the list
                            // is reloaded from the DAO, so the screen shows what was stored.
                            NewsListDAO.delete()
                            NewsListDAO.bulkInsert(apiResponseList)
                            latestNewsList.addAll(NewsListDAO.getNewsList())

                            // Same ad placement rule as the cache path in initUi.
                            if (latestNewsList.size > 6) {
                                latestNewsList[5].showAd = true
                            } else {
                                latestNewsList[latestNewsList.size - 1].showAd = true
                            }

                            latestNewsAdapter.notifyDataSetChanged()

                            Lg.i("RecentMatch", call.toString())
                            if (apiResponseList.size == 0) {
                                findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                            } else {
                                findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
                            }

                        } catch (e: Exception) {
                            // Any parse or database error leaves the empty view showing while the
                            // stamp saved above stays set.
                            e.printStackTrace()
                            findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                        }

                    } else {
                        // A response with no body clears the stamp so the next launch fetches
                        // again.
                        Utility.putLongValueInSharedPreference(this@LatestNewsActivity, "news_time_stamp", 0L)
                        showProgressBar(false)
                        findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<JsonElement>?, t: Throwable?) {
                // A network failure clears the stamp and hides the spinner, and shows no message.
                Utility.putLongValueInSharedPreference(this@LatestNewsActivity, "news_time_stamp", 0L)
                showProgressBar(false)
            }
        })
    }


    fun loadBannerAd() {

        // The banner uses a plain request, with no test device.
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

    }
}
