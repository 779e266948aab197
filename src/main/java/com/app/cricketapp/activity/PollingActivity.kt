/*
 * Shows the user's polls in a swipeable pager, sends their predictions, and runs a banner ad plus
 * a delayed interstitial. initUi fetches the poll list once if the network is up, then builds the
 * pager adapter from the reply. predictPoll is called back by that adapter and patches a single
 * page with the server's answer. Both replies refresh the shared predictionStats, which decides
 * whether the accuracy button appears. onResume schedules the interstitial and onPause cancels it,
 * both through the same handler and runnable.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v4.view.ViewPager
import android.view.View

import com.app.cricketapp.R
import com.app.cricketapp.adapter.PollingResultPagerAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.databinding.ActivityPollingBinding
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.pollresponsemodel.Poll
import com.app.cricketapp.model.pollresponsemodel.PollResponse
import com.app.cricketapp.model.pollresponsemodel.PredictionStats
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

class PollingActivity : BaseActivity(), PollingResultPagerAdapter.PollListener {
    var activityPollingBinding: ActivityPollingBinding? = null
    var pollingResultAdapter: PollingResultPagerAdapter? = null
    var predictionStats: PredictionStats? = null
    /**
     * Built at field initialisation and bound to this activity; its ad unit id is set in initUi,
     * which runs before any load, because loads start only after the resume delay.
     */
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    var handler = Handler()
    // Loads and shows the interstitial only while this activity is still on top
    var runnable = Runnable  {
        // getRunningTasks(1) returns at most the top task, and its top activity is compared by
        // full class name, so the ad is skipped if another screen has come to the front.
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo = activityManager.getRunningTasks(1)
        val componentInfo = taskInfo[0].topActivity
        if (componentInfo.className.toString().equals("com.app.cricketapp.activity.PollingActivity")){
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdLeftApplication() {
                    super.onAdLeftApplication()
                    Lg.i("Add","add left application")
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    // A failed load is tried once more; later ad checks start with the next resume.
                    if (failedAdLoads++ < 1) requestNewInterstitial()
                    Lg.i("Add","failed :- "+errorCode)
                }
                override fun onAdClosed() {
                    super.onAdClosed()
                    Lg.i("Add","closed")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Lg.i("Add","opened")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Lg.i("Add","loaded")
                    // Shown as soon as it loads; onPause clears this listener, so a load that
                    // finishes after leaving the screen shows nothing.
                    mInterstitialAd.show()
                }
            }
            requestNewInterstitial()
        }
    }

    override fun getLayoutById(): Int = R.layout.activity_polling

    override fun initUi() {
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        activityPollingBinding = viewDataBinding as ActivityPollingBinding
        setBackButtonEnabled()
        mTitleTv?.text ="POLLS / PREDICTION"

        if (Utility.isNetworkAvailable(this)) {
            showProgressBar(true)
            getPollData()
        } else {
            showProgressBar(false)
            CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
        }
        // Hidden until a poll reply reports more than zero total polls.
        activityPollingBinding?.pollAccuracy?.visibility = View.GONE
        activityPollingBinding?.pollAccuracy?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity(Intent(this@PollingActivity, PollAccuracyActivity::class.java))
            }

        })
        loadBannerAd()
    }

    fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView2).loadAd(adRequest)
    }

    fun requestNewInterstitial() {
        // Requests built here mark the listed devices as test devices; the banner request above
        // uses a plain builder.
        val adRequest = AdRequest.Builder()
            .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
            .addTestDevice("069BD57A4E6600DA766E8B40355C6AD2")
            .build()

        mInterstitialAd.loadAd(adRequest)
    }

    private fun initFullScreenAdd() {
        // Removing before posting keeps one pending run; two quick resumes therefore give one ad
        // attempt, 4000 ms after the later resume.
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    private fun getPollData() {
        val requestBean = RequestBean()
        // An empty or absent stored id is sent as it is; the server reply decides the outcome.
        val appUserId = Utility.getStringSharedPreference(this, "aap_userid")
        requestBean.appUserID = appUserId
        AppRetrofit.getInstance().apiServices.pollData(requestBean)
            .enqueue(object : Callback<PollResponse> {
                override fun onResponse(call: Call<PollResponse>?, response: Response<PollResponse>?) {
                    var pollList: ArrayList<Poll>? = null
                    showProgressBar(false)
                    predictionStats = response?.body()?.result?.predictionStats
                    // Any exception in this block lands in the catch, which shows the empty text.
                    // A missing body or polls list makes the cast throw, and missing stats make
                    // the !! throw. If that happens, the steps after it, including adapter setup,
                    // do not run.
                    try {
                        pollList = response?.body()?.result?.polls as ArrayList<Poll>
                        if (pollList!!.isEmpty())
                            activityPollingBinding?.emptyTv?.visibility = View.VISIBLE
                        else
                            activityPollingBinding?.emptyTv?.visibility = View.GONE

                        if (predictionStats?.totalPolls!! > 0)
                            activityPollingBinding?.pollAccuracy?.visibility = View.VISIBLE
                        else
                            activityPollingBinding?.pollAccuracy?.visibility = View.GONE


                        // The page indicator appears only with two or more polls; one poll needs
                        // no dots.
                        if (pollList.size>1)
                            activityPollingBinding?.pollingIndicator?.visibility = View.VISIBLE
                        else
                            activityPollingBinding?.pollingIndicator?.visibility = View.GONE


                        pollingResultAdapter = PollingResultPagerAdapter(activity, pollList)
                        activityPollingBinding?.pollingViewPager?.setAdapter(pollingResultAdapter)
                        if (pollList.size > 0)
                            // The limit equals the list size, so every page stays built. With 5
                            // polls it is 5, so no page is rebuilt while swiping.
                            activityPollingBinding?.pollingViewPager?.setOffscreenPageLimit(pollList.size)
                        activityPollingBinding?.pollingIndicator?.setViewPager(activityPollingBinding?.pollingViewPager)
                        activityPollingBinding?.pollingViewPager?.addOnPageChangeListener(
                            object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }
                                override fun onPageSelected(position: Int) {
                                    // Called with the newly selected index each time the page
                                    // changes.
                                    activityPollingBinding?.pollingViewPager?.reMeasureCurrentPage(position)
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activityPollingBinding?.emptyTv?.visibility = View.VISIBLE
                    }

                }

                // On a network failure only the spinner is hidden; the empty text stays as it was.
                override fun onFailure(call: Call<PollResponse>?, t: Throwable?) {
                    showProgressBar(false)
                }
            })
    }

    /**
     * Invoked by the pager adapter with the index of the poll being answered.
     */
    override fun predictPoll(position: Int, requestBean: RequestBean) {
        if (Utility.isNetworkAvailable(this)) {
            showProgressDialog(true)
            AppRetrofit.getInstance().apiServices.predictPoll(requestBean).enqueue(object :
                Callback<PollResponse> {
                override fun onResponse(call: Call<PollResponse>?, response: Response<PollResponse>?) {
                    showProgressDialog(false)
                    // An error reply has no body; the page stays as it was.
                    if (response?.body() == null) return
                    // The reply replaces only the poll at the same index. Predicting the third
                    // poll (position 2) copies reply polls[2] into adapter slot 2, so the reply
                    // list must hold at least position + 1 polls in the same order.
                    predictionStats = response!!.body()!!.result.predictionStats
                    pollingResultAdapter?.pollList?.set(position,
                        response.body()?.result?.polls!!.get(position)
                    )
                    pollingResultAdapter?.notifyDataSetChanged()
                    // Same rule as the first load: the accuracy button shows only while totalPolls
                    // is above 0.
                    if (predictionStats?.totalPolls!! > 0)
                        activityPollingBinding?.pollAccuracy?.visibility = View.VISIBLE
                    else
                        activityPollingBinding?.pollAccuracy?.visibility = View.GONE
                }

                override fun onFailure(call: Call<PollResponse>?, t: Throwable?) {
                    showProgressDialog(false)
                }
            })
        } else {
            showProgressDialog(false)
            CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so each resume can lead to another interstitial if
        // Utility.isShowFullAdd allows it.
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen within those 4 seconds cancels the pending ad load, and an ad still
        // loading is not shown; onResume sets the listener again through the runnable.
        handler.removeCallbacks(runnable)
        mInterstitialAd.adListener = null
    }

}
