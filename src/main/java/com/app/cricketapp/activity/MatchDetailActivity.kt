/*
 * Shows one match's details: it fetches a scorecard by the intent's "extra_key", then, once a
 * match summary arrives, sets the title and builds a four-tab pager whose fragments read the match
 * and response back through the FragmentDataCallback getters. A banner ad loads during initUi.
 * Each resume schedules a check, four seconds later, that requests an interstitial and shows it on
 * load if this screen is still the top activity of the foreground task. onPause cancels that check
 * and detaches the ad listener.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.app.cricketapp.R
import com.app.cricketapp.adapter.ScoreCardPagerAdapter
import com.app.cricketapp.databinding.ActivityMatchDetailBinding
import com.app.cricketapp.fragment.CommentaryFragment
import com.app.cricketapp.fragment.InfoFragment
import com.app.cricketapp.fragment.LineupFragment
import com.app.cricketapp.fragment.ScoreCardPagerFragment
import com.app.cricketapp.interfaces.FragmentDataCallback
import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.scorecard.ScorecardResponse
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchDetailActivity : BaseActivity(), FragmentDataCallback {
    /**
     * The !! throws until onResponse sets matchBean; the pager, and so its fragments, is built
     * only after that, when matchBean is non-null.
     */
    override fun getBean(): Match {
        return matchBean!!
    }

    /**
     * Set in onResponse before the pager exists; non-null whenever matchBean is, since matchBean
     * is read from it.
     */
    override fun getMyResponse(): ScorecardResponse {
        return scoreCardResponse!!
    }

    /**
     * Holds the scorecard call's body, with its key overwritten by the intent's "extra_key".
     */
    var scoreCardResponse: ScorecardResponse? = null

    override fun getLayoutById(): Int {
        return R.layout.activity_match_detail
    }

    var dataBinding: ActivityMatchDetailBinding? = null
    var matchBean: Match? = null
    /**
     * Set in initUi just after the scorecard call is enqueued; the response callback arrives
     * later, so setupViewPager reads it already set.
     */
    var match_category: String? = null

    /**
     * One interstitial reused by every request; each run of the runnable gives it a new listener,
     * and onPause clears it.
     */
    val mInterstitialAd: InterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    /**
     * Used only to delay the ad runnable and to cancel it.
     */
    var handler: Handler = Handler()
    // Loads and shows an interstitial only while this activity is on top of the task
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // getRunningTasks(1) returns only the front task; its top activity is compared with
            // this class's full name, so no ad is requested while another screen is in front.
            val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val taskInfo = am.getRunningTasks(1)
            if (taskInfo[0].topActivity!!.className.toString().equals("com.app.cricketapp.activity.MatchDetailActivity")) {
                // The listener is set before loadAd, so onAdLoaded sees the result of this
                // request.
                mInterstitialAd.setAdListener(object : AdListener() {
                    override fun onAdLeftApplication() {
                        super.onAdLeftApplication()
                        Lg.i("Add", "add left application")
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        super.onAdFailedToLoad(errorCode)
                        // A failed load is tried once more; later ad checks start with the next resume.
                        if (failedAdLoads++ < 1) requestNewInterstitial()
                        Lg.i("Add", "failed :- " + errorCode)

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
                        // Shows the ad as soon as it finishes loading.
                        mInterstitialAd.show()
                    }
                })
                requestNewInterstitial()
            }
        }
    }

    override fun initUi() {
        dataBinding = viewDataBinding as ActivityMatchDetailBinding
        // The unit id has to be set before requestNewInterstitial calls loadAd.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id))
        setBackButtonEnabled()
        toggleAction3Icon(View.GONE)

        // The same extra is read again in onResponse and stored on the response.
        callGetScorecard(intent.getStringExtra("extra_key"))

        match_category = intent.getStringExtra("match_category")

        loadBannerAd()
    }

    private fun initFullScreenAdd() {
        // Removing before posting keeps at most one runnable pending, so repeated resumes restart
        // the 4000 ms wait instead of stacking checks.
        if (Utility.isShowFullAdd()) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    /**
     * Each call starts a new load on the shared instance; its result goes to the listener the
     * runnable last set.
     */
    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build()
        mInterstitialAd.loadAd(adRequest)
    }


    /**
     * Pages in order: 0 SCORECARD, 1 COMMENTARY, 2 INFO, 3 SQUADS; only the commentary page gets
     * arguments.
     */
    private fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {
        val adapter = ScoreCardPagerAdapter(supportFragmentManager)
        adapter.addFragment(ScoreCardPagerFragment(), "SCORECARD")
        val commentaryFragment = CommentaryFragment()
        val data = Bundle()
        data.putString("category", match_category)
        commentaryFragment.arguments = data
        adapter.addFragment(commentaryFragment, "COMMENTARY")
        adapter.addFragment(InfoFragment(), "INFO")
        adapter.addFragment(LineupFragment(), "SQUADS")
        viewPager.adapter = adapter
        // Index 1, so the screen opens on COMMENTARY.
        viewPager.currentItem = 1
        // Swipes move the tab selection and the tab listener below moves the page, keeping both in
        // step.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }
        })
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        dataBinding?.adView?.loadAd(adRequest)
    }


    private fun callGetScorecard(key: String?) {
        showProgressBar(true)
        val instance = AppRetrofit.getInstance()
        val apiServices = instance.apiServices
        var bean = RequestBean()
        bean.key = key
        apiServices.scorecard(bean).enqueue(object : Callback<ScorecardResponse> {
            // On failure only the spinner is hidden; no title is set and no pager is built.
            override fun onFailure(call: Call<ScorecardResponse>?, t: Throwable?) {
                showProgressBar(false)
            }

            override fun onResponse(call: Call<ScorecardResponse>?, response: Response<ScorecardResponse>?) {
                try {
                    showProgressBar(false)
                    // A null body, such as on an HTTP error, leaves both fields null, so the pager
                    // is not built.
                    scoreCardResponse = response?.body()
                    scoreCardResponse?.key = intent.getStringExtra("extra_key")
                    matchBean = scoreCardResponse?.result?.match_summary
                    mTitleTv?.text = matchBean?.names?.name
                    val tabLayout = dataBinding?.tabLayout
                    var viewPager = dataBinding?.viewPager
                    // Without a match summary the tabs stay empty; exceptions in this block are
                    // caught and printed.
                    if (matchBean != null)
                        setupViewPager(viewPager!!, tabLayout!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }

    /**
     * Each resume, including a return from another screen, schedules a fresh ad check.
     */
    override fun onResume() {
        super.onResume()
        initFullScreenAdd()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending ad runnable so no ad is requested after leaving, and drops the
        // listener so an ad still loading is not shown. onResume posts the runnable again, which
        // sets a new listener.
        handler.removeCallbacks(runnable)
        mInterstitialAd.setAdListener(null)
    }


}
