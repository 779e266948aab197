/*
 * Shows a swipeable pager of matches taken from the intent, with one tab per match, and records a
 * match room in shared preferences under "prefs_match_pos" at start and on each page change.
 * initUi builds the pager and then calls initFullScreenAdd, which, at most once per 15 minutes,
 * posts a runnable 4 seconds later; that runnable installs an ad listener that shows the
 * interstitial as soon as it loads, then requests it. onPause cancels the pending runnable and
 * detaches the listener. Lost-connection alerts arrive through EventBus, which is registered in
 * initUi and unregistered in onDestroy, and they reuse a single dialog.
 */
package com.app.cricketapp.activity

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowManager

import com.app.cricketapp.R
import com.app.cricketapp.adapter.MatchesPagerAdapter
import com.app.cricketapp.customview.CustomTabLayout
import com.app.cricketapp.model.eve.NetworkChangeEvent
import com.app.cricketapp.model.eve.RefreshLineScreen
import com.app.cricketapp.model.matchresponse.MatchRoom
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMatchRateActivity : BaseActivity() {

    /**
     * Index of the page to open first, read from the "extra_pos" extra in initUi.
     */
    var pos = 0
    private var mAlertDialog: AlertDialog? = null
    /**
     * Replaced in initUi by the intent's list; index i matches pager page i and tab i.
     */
    var matchArrayList = ArrayList<MatchRoom>()
    var listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            // The pager and adapter are looked up again on every selection rather than cached.
            val pager = findViewById<ViewPager>(R.id.pager)
            val adapter = pager.adapter as MatchesPagerAdapter


            // The stored value is the selected page's match room.
            Utility.putStringValueInSharedPreference(activity,
                    "prefs_match_pos", matchArrayList[position]?.match_room)
            // Any exception from the fragment call is only printed, so the page change still
            // completes.
            try {
                adapter.mFragmentList.get(position).updateSpeechIcon()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    /**
     * Built with the activity as context; its adUnitId is set in initUi before any load can be
     * requested.
     */
    val mInterstitialAd = InterstitialAd(this)
    // Failed interstitial loads on this screen; only the first is tried again.
    var failedAdLoads = 0
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    var handler = Handler()
    var runnable = object : Runnable {
        override fun run() {
            val am = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // The first running task is the front one, and its topActivity is compared by full
            // class name below.
            val cn = am.getRunningTasks(1)[0].topActivity
            val currentActivity = cn.className.toString()
            // Only show the interstitial while this screen is in front
            if (currentActivity == "com.app.cricketapp.activity.NewMatchRateActivity") {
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
                        // The ad is shown as soon as it loads, so it appears only while this
                        // listener is still attached.
                        mInterstitialAd.show()
                    }
                }
                // The request is made after the listener is set, so the load callbacks reach it.
                requestNewInterstitial()
            }
        }
    }

    override fun getLayoutById(): Int {
        return R.layout.activity_new_match_rate
    }

    override fun initUi() {
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        try {
            // If the extras are missing, the !! throws and the catch below skips the rest of the
            // pager setup, leaving the list empty.
            matchArrayList = intent.extras!!.getParcelableArrayList("extra_matches_array")
            pos = intent.extras!!.getInt("extra_pos")

            val pager = findViewById<ViewPager>(R.id.pager)
            pager.adapter = MatchesPagerAdapter(supportFragmentManager, matchArrayList)
            val adapter = pager.adapter as MatchesPagerAdapter
            // Keeps every match page alive while swiping; for example, 4 matches give a limit of
            // 4.
            pager.offscreenPageLimit = adapter.count

            val tabs = findViewById<CustomTabLayout>(R.id.tabs)
            tabs.setupWithViewPager(pager)
            // The tab indicator is drawn only when there is more than one match to switch between.
            if (matchArrayList.size > 1) {
                tabs.setSelectedTabIndicatorHeight(5)
            } else {
                tabs.setSelectedTabIndicatorHeight(0)
            }


            // This is set before the listener is added, so onPageSelected does not fire for the
            // starting page.
            pager.currentItem = pos

            // Stores the room of index 0 whatever pos is; later values come only from the page
            // listener.
            Utility.putStringValueInSharedPreference(activity,
                    "prefs_match_pos", matchArrayList[0]?.match_room)

            pager.addOnPageChangeListener(listener)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the pager setup above failed.
        setBackButtonEnabled()
        toggleAction3Icon(View.GONE)
        if (!Utility.isNetworkAvailable(this)) {
            showAlertDialog(this, getString(R.string.check_internet_connection))
        }
        initFullScreenAdd()
    }

    /**
     * count stays -1 for an empty list; otherwise it is the number of matches whose lower-cased
     * match_started equals "notstarted", e.g. 3 of 3 gives count equal to size.
     */
    fun checkForAdd(matchArrayList: ArrayList<MatchRoom>) {
        var count = -1
        if (!matchArrayList.isEmpty()) {
            count = 0
            val length = matchArrayList.size
            for (i in 0 until length) {
                val matchStarted = matchArrayList[i].match_started.toLowerCase()
                if (matchStarted == "notstarted") {
                    count++
                }
            }
        }

        if (count != -1 && count == matchArrayList.size) {
        }
    }

    private fun initFullScreenAdd() {
        if (getTimeShow()) {
            // The time is saved before the ad is even requested, so a failed or skipped ad still
            // starts the 15-minute wait.
            Utility.putLongValueInSharedPreference(this, "show_match_line_time",
                    System.currentTimeMillis())
            // Clears any earlier post so only one delayed run is pending.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4000)
        }
    }

    // True when at least 15 minutes have passed since the last full screen ad
    private fun getTimeShow(): Boolean {
        return System.currentTimeMillis() > Utility.getLongSharedPreference(this,
                "show_match_line_time") + 900000
    }

    fun requestNewInterstitial() {
        val adRequest = AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build()

        // The outcome arrives only through the adListener callbacks set by the runnable.
        mInterstitialAd.loadAd(adRequest)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchUpdateEvent(eve: RefreshLineScreen) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(eve: NetworkChangeEvent) {
        // A restored connection does not dismiss an alert already shown.
        if (!Utility.isNetworkAvailable(this)) {
            showAlertDialog(this, getString(R.string.check_internet_connection))
        }
    }

    /**
     * Returns true when there is no adapter, the sizes differ, or any position differs in
     * match_room, match_started, team1 or team2; the comparison is by index, so the same matches
     * in a new order also return true.
     */
    fun checkReCreate(matchArrayList: ArrayList<MatchRoom>): Boolean {
        val pager = findViewById<ViewPager>(R.id.pager)
        if (pager.adapter == null) {
            return true
        }
        if (matchArrayList.size != pager.adapter!!.count) {
            return true
        }
        val adapter = pager.adapter as MatchesPagerAdapter
        for (i in 0 until matchArrayList.size) {
            val newMatchData = matchArrayList[i]
            val oldMatchData = adapter.matchArrayList[i]
            if (newMatchData.match_room != oldMatchData.match_room ||
                    newMatchData.match_started != oldMatchData.match_started ||
                    newMatchData.team1 != oldMatchData.team1 ||
                    newMatchData.team2 != oldMatchData.team2) {
                Lg.i("MatchRate", "Key is different.")
                return true
            } else {
                Lg.i("MatchRate", "Every key is same")
            }
        }


        return false
    }

    /**
     * The dialog is built only on the first call, so the text passed on later calls is ignored and
     * the first message stays.
     */
    fun showAlertDialog(mContext: Context, text: String?) {
        if (mAlertDialog == null) {
            mAlertDialog = AlertDialog.Builder(mContext).setMessage(text)
                    .setTitle(mContext.getString(R.string.app_name))
                    .setIcon(R.drawable.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton(mContext.getString(R.string.ok)
                    ) { dialog, which -> mAlertDialog?.dismiss() }.create()
            // The button exists only once the dialog is shown.
            mAlertDialog!!.setOnShowListener {
                val positiveButton = mAlertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setTextColor(mContext.resources.getColor(R.color.color_accent))
            }
        }
        // Prevents showing the same dialog twice.
        if (!mAlertDialog!!.isShowing) {
            mAlertDialog!!.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        if (matchArrayList != null) {
            checkForAdd(matchArrayList)
        }
    }

    override fun onPause() {
        super.onPause()
        // A run still waiting out its 4-second delay is dropped, so no ad is requested while the
        // screen is paused.
        handler.removeCallbacks(runnable)
        // An ad still loading is not shown once the screen is paused; the runnable that onResume
        // posts sets a new listener.
        mInterstitialAd.adListener = null
    }
}
