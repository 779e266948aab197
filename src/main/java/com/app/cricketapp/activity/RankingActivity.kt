/*
 * Shows cricket rankings in three pager tabs and reloads the visible tab's list whenever the tab
 * or the ranking category radio button changes. initUi wires the pager and radio group, then
 * fetches the rankings once through Retrofit and caches the body in response. Every refresh path
 * funnels into setData with the cached body, the chosen category in dataValue and the page index.
 * Separately, onResume schedules a delayed check that loads an interstitial ad and shows it once
 * loaded, while onPause cancels that check and detaches the listener.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.RadioGroup
import com.app.cricketapp.R
import com.app.cricketapp.adapter.RankingPagerAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.databinding.ActivityRankingBinding
import com.app.cricketapp.fragment.PlayerRankingFragment
import com.app.cricketapp.model.ranking.RankingResponse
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

class RankingActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    /**
     * Built with the activity as context at construction time; initUi sets its ad unit before any
     * load is requested.
     */
    val mInterstitialAd: InterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    var selectedId: Int = 0
    /**
     * Category index sent to the fragment: 0 batsman, 1 bowler, 2 all-rounder, 3 teams. It is kept
     * here so that a page change reuses the current radio selection.
     */
    var dataValue: Int = 0
    /**
     * Last ranking body from the network. It stays null until a request succeeds, and every
     * refresh path skips rendering while it is null.
     */
    var response: RankingResponse? = null
    var mAdView: AdView? = null

    override fun initUi() {

        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        activityRanking = viewDataBinding as ActivityRankingBinding?
        adapter = RankingPagerAdapter(supportFragmentManager)
        val tabLayout = activityRanking?.tabLayout
        viewPager = activityRanking?.viewPager
        viewPager?.addOnPageChangeListener(this)
        mAdView = findViewById(R.id.adView)

        // Throws a NullPointerException at once when the binding or its radio group is missing.
        // The checked id is not kept.
        activityRanking?.rgRanking?.checkedRadioButtonId ?: throw NullPointerException()


        // Maps the checked button to a category and re-renders the current page. For example,
        // checking Bowler while the TEST page is shown gives dataValue 1 and setData(1, response,
        // 1).
        activityRanking?.rgRanking?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                if (activityRanking != null && checkedId == activityRanking?.rbBatsman?.id) {
                    dataValue = 0
                    response?.let { setData(dataValue, it, viewPager?.currentItem ?: throw NullPointerException()) }

                } else if (activityRanking != null && checkedId == activityRanking?.rbBowler?.id) {
                    dataValue = 1
                    response?.let { setData(dataValue, it, viewPager?.currentItem ?: throw NullPointerException()) }

                } else if (activityRanking != null && checkedId == activityRanking?.rbAllRounder?.id) {
                    dataValue = 2
                    response?.let { setData(dataValue, it, viewPager?.currentItem ?: throw NullPointerException()) }
                } else if (activityRanking != null && checkedId == activityRanking?.rbTeams?.id) {
                    dataValue = 3
                    response?.let { setData(dataValue, it, viewPager?.currentItem ?: throw NullPointerException()) }

                }

            }
        })
        // The three fragments must be in the adapter before any setData call, because setData
        // looks its fragment up by pager position.
        setupViewPager(viewPager!!, tabLayout!!)
        showProgressBar(true)
        with(this)
        {
            // When offline, no request is made, so response stays null and later tab or radio
            // changes render nothing.
            if (Utility.isNetworkAvailable(this))
                callRankingService()
            else {
                showProgressBar(false)
                CustomToast.getInstance(this).showToast(getString(R.string.check_internet_connection))
            }
        }
        loadBannerAd()

    }

    fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
    }

    override fun onPageScrollStateChanged(state: Int) {


    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    /**
     * The order of adding fixes the page indices as ODI 0, TEST 1 and T20 2. onPageSelected and
     * the tabPosition passed to the fragment rely on these indices.
     */
    private fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {

        adapter?.addFragment(PlayerRankingFragment(), "ODI")
        adapter?.addFragment(PlayerRankingFragment(), "TEST")
        adapter?.addFragment(PlayerRankingFragment(), "T20")

        viewPager.adapter = adapter

        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onPageSelected(position: Int) {
        // Only positions 0 to 2 exist; any other value falls through without a refresh.
        when (position) {

            0 ->
                response?.let { setData(dataValue, it, 0) }

            1 ->
                response?.let { setData(dataValue, it, 1) }

            2 ->
                response?.let { setData(dataValue, it, 2) }
        }
    }

    private fun callRankingService() {

        val apiService = AppRetrofit.getInstance().apiServices
        val call = apiService.rankingData()
        call.enqueue(object : Callback<RankingResponse> {
            // A failed request only hides the progress bar, so response keeps its earlier value.
            override fun onFailure(call: Call<RankingResponse>?, t: Throwable?) {
                showProgressBar(false)

            }

            override fun onResponse(call: Call<RankingResponse>?, response: Response<RankingResponse>?) {
                showProgressBar(false)
                // A response with a null body is ignored apart from hiding the progress bar, and
                // no timestamp is stored for it.
                if (response?.body() != null) {
                    Utility.putLongValueInSharedPreference(this@RankingActivity,
                            "ranking_time_stamp", System.currentTimeMillis())
                    this@RankingActivity.response = response.body()
                    // Renders straight away for whichever category and page are selected when the
                    // reply arrives.
                    this@RankingActivity.response?.let { setData(dataValue, it, viewPager?.currentItem ?: throw NullPointerException()) }
                }
            }

        })

    }

    override fun getLayoutById(): Int = R.layout.activity_ranking

    var adapter: RankingPagerAdapter? = null
    var viewPager: ViewPager? = null
    var activityRanking: ActivityRankingBinding? = null


    /**
     * The fragment is taken from the pager's current item, while tabPosition is only passed on to
     * refreshList. The cast relies on every page being a PlayerRankingFragment.
     */
    private fun setData(dataValue: Int, bean: RankingResponse, tabPosition: Int) {
        var fragment = adapter?.getItem(viewPager?.currentItem ?: throw NullPointerException()) as PlayerRankingFragment
        fragment.refreshList(dataValue, bean, tabPosition)

    }

    /**
     * The load result is reported to whatever listener the runnable has installed. If onPause has
     * cleared it, the ad is never shown.
     */
    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("8E51C2578870D0AD1B3DAEE66EF58C39")
                .addTestDevice("069BD57A4E6600DA766E8B40355C6AD2")
                .build()

        mInterstitialAd.loadAd(adRequest)
    }

    /**
     * Created with the looper of the thread that constructs the activity, so the runnable runs on
     * that thread.
     */
    var handler: Handler = Handler()

    // Loads the interstitial only while this screen is the top activity
    var runnable: Runnable = object : Runnable {
        override fun run() {

            val mActivityManager = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Only the front task is requested. Its top activity's class name is compared with
            // this class's fully qualified name, so the ad is skipped if another screen has come
            // to the front.
            val taskInfo = mActivityManager.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            val activityName = componentInfo.className
            if (activityName.toString() == "com.app.cricketapp.activity.RankingActivity") {
                // A fresh listener is set on every run, replacing the one that onPause cleared.
                mInterstitialAd.adListener = object : AdListener() {
                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                        Lg.i("Add", "add left application")
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(errorCode)
                        // A failed load is tried once more; later ad checks start with the next resume.
                        if (failedAdLoads++ < 1) requestNewInterstitial()
                        Lg.i("Add", "failed :- $errorCode")
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        super.onAdClosed()
                        Lg.i("Add", "closed")
                    }

                    override fun onAdOpened() {
                        // Code to be executed when the ad is displayed.
                        super.onAdOpened()
                        Lg.i("Add", "opened")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Lg.i("Add", "loaded")
                        // The ad is shown as soon as it finishes loading, with no further check
                        // that the screen is still in front.
                        mInterstitialAd.show()

                    }
                }
                requestNewInterstitial()
            }
        }
    }

    private fun initFullScreenAdd() {
        // Only when Utility allows full-screen ads. Any pending run is removed before posting
        // again, so repeated resumes leave a single check scheduled 4000 ms later.
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a check that has not yet run, so no new ad request starts after the screen is
        // paused.
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }
}
