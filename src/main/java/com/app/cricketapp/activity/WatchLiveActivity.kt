/*
 * Lists matches that can be watched live in a RecyclerView, with a banner ad below. initUi starts
 * the fetch when the network is up, then builds the adapter over watchLiveList and sets the layout
 * manager. The adapter reaches the view only inside the response callback, after the parsed
 * matches are in the list. That callback also shows or hides an empty-state text.
 */
package com.app.cricketapp.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.adapter.WatchLiveAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchLiveActivity : BaseActivity() {

    var mWatchLiveAdapter: WatchLiveAdapter? = null
    var manager: LinearLayoutManager? = null

    override fun initUi() {

        setBackButtonEnabled()
        showProgressBar(true)

        if (Utility.isNetworkAvailable(this)) {
            callGetWatchLiveApi()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
        }

        // Built before any data arrives, but attached to the view only in the response callback.
        mWatchLiveAdapter = WatchLiveAdapter(this, watchLiveList)
        manager = LinearLayoutManager(activity)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        // Tells the RecyclerView that changes to its items do not change its own size.
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)

        loadBannerAd()
    }

    /**
     * Grows through addAll on each successful response, and nothing here clears it.
     */
    var watchLiveList: ArrayList<Match> = ArrayList()
    override fun getLayoutById(): Int = R.layout.activity_watch_live

    fun callGetWatchLiveApi() {
        val matchApi = AppRetrofit.getInstance().apiServices.liveWatch()
        matchApi.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>?, response: Response<JsonElement>?) {
                showProgressBar(false)
                response?.body()?.let {
                    try {
                        // The list under "response" is turned back into text and read as a list
                        // of Match. A body without that list throws and is caught below.
                        val obj = it.asJsonObject.get("response").toString()

                        // The anonymous TypeToken keeps the generic type, so Gson builds Match
                        // objects rather than plain maps.
                        val listMatch: ArrayList<Match> = Gson().fromJson(obj, object : TypeToken<ArrayList<Match>>() {}.type)
                        watchLiveList.addAll(listMatch)
                        findViewById<RecyclerView>(R.id.recycler_view).adapter = mWatchLiveAdapter
                        mWatchLiveAdapter?.notifyDataSetChanged()

                        Lg.i("WatchLive", call.toString())


                        // An empty list, e.g. "response": [], leaves size 0 and shows the empty
                        // text.
                        if (watchLiveList.size == 0)
                            findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                        else
                            findViewById<TextView>(R.id.empty_tv).visibility = View.GONE


                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A body that fails to parse also shows the empty text.
                        findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                    }
                }

            }

            // A failed call only hides the spinner; the empty text stays as the layout set it.
            override fun onFailure(call: Call<JsonElement>?, t: Throwable?) {
                showProgressBar(false)

            }
        })
    }

    fun loadBannerAd() {
        val adRequest = AdRequest.Builder()
                .build()

        findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }
}
