/*
 * Runs the home screen, which pages through live match rooms received from FireBaseController and
 * links to the other match screens. initUi registers with EventBus, sets this activity as the
 * controller's LiveMatchListener and starts the match-room, match-update and running-message
 * listeners; SaveUserService reports back through onSaveUserEvent. matchList only stores incoming
 * rooms, and a match-update signal calls setHandler, whose runnable rebuilds the pager through
 * getMatchesFB once canCallService is true. The menu buttons stay without click listeners until
 * onSaveUserEvent or isPagerLoaded turns them on. isMaintenance can close the gate again and show
 * a message in place of the pager.
 */
package com.app.cricketapp.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.app.cricketapp.R
import com.app.cricketapp.adapter.HomeMatchAdapter
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.databinding.ActivityHomeNewBinding
import com.app.cricketapp.fragment.NavigationFragment
import com.app.cricketapp.interfaces.LiveMatchListener
import com.app.cricketapp.interfaces.OkCancelCallback
import com.app.cricketapp.model.eve.RefreshLineScreen
import com.app.cricketapp.model.matches.MatchesResponse
import com.app.cricketapp.model.matchresponse.MatchRoom
import com.app.cricketapp.model.save_user.SaveUserResponse
import com.app.cricketapp.service.SaveUserService
import com.app.cricketapp.utility.AppConstants
import com.app.cricketapp.utility.FireBaseController
import com.app.cricketapp.utility.Utility
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

/**
 * Receives isMaintenance, runningMsgData and matchList from FireBaseController as its
 * LiveMatchListener.
 */
class HomeActivity : BaseActivity(), LiveMatchListener {
    var response: SaveUserResponse? = null
    var adapter: HomeMatchAdapter? = null
    var call: Call<MatchesResponse>? = null
    /**
     * Gate for the pager refresh: set true by maintenance key "1", matchList and isPagerLoaded,
     * and set false when isMaintenance receives a message.
     */
    var canCallService: Boolean = false
    val handler: Handler = Handler()
    /**
     * Cancels any pending Retrofit call first. While the gate is closed it reposts itself through
     * setHandler, so it keeps checking every 100 ms, as long as the network is available, until
     * the gate opens.
     */
    private var runnable: Runnable = Runnable {
        if (call != null) {
            call?.cancel()
        }
        if (canCallService){
            getMatchesFB()
        }else{
            setHandler()
        }

    }
    /**
     * Created with the activity and destroyed in both onStop and onDestroy, so its listeners are
     * torn down once the screen is no longer visible.
     */
    var fireBaseController:FireBaseController? = FireBaseController.getInstance(activity)
    var matchRoomList:ArrayList<MatchRoom>? = null
    /**
     * "1" means normal service: hide the suspended notice, rebuild the pager and open the gate.
     * "0" changes nothing. Any other value is the text to show, so a key of "Back soon" hides the
     * pager and indicator, shows "Back soon" in stay_tuned and closes the gate.
     */
    override fun isMaintenance(maintenanceKey: String) {
        if (maintenanceKey == "1") {
            dataBinding?.suspendedTv?.visibility = View.GONE
            mNavigationHomeFragment?.overLay(maintenanceKey)
            getMatchesFB()
            canCallService = true
        } else if (maintenanceKey != "0") {
            dataBinding?.pager?.visibility = View.INVISIBLE
            dataBinding?.indicator?.visibility = View.GONE
            dataBinding?.stayTuned?.visibility = View.VISIBLE
            dataBinding?.stayTuned?.text = maintenanceKey
            dataBinding?.suspendedTv?.visibility = View.VISIBLE
            canCallService = false
            mNavigationHomeFragment?.overLay(maintenanceKey)
        }
    }
    /**
     * Keeps the running message both in AppConstants and in shared preferences under
     * "running_msg".
     */
    override fun runningMsgData(runningMsg: String) {
        AppConstants.runningMsg = runningMsg
        Utility.putStringValueInSharedPreference(this, "running_msg", AppConstants.runningMsg)
    }
    /**
     * Only stores the list and refreshes the adapter the pager already has; a new adapter is built
     * later, when the runnable calls getMatchesFB.
     */
    override fun matchList(matchRoomList: ArrayList<MatchRoom>) {
        this.matchRoomList = matchRoomList
        canCallService = true
        adapter?.notifyDataSetChanged()
    }
    var message:String = ""
    var mAdView: AdView? = null
    var mNavigationHomeFragment: NavigationFragment? = null
    var dataBinding: ActivityHomeNewBinding? = null
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(runnable)
        if (fireBaseController != null) {
            fireBaseController?.destroy()
        }
    }
    override fun onStop() {
        super.onStop()
        if (fireBaseController != null) {
            fireBaseController?.destroy()
        }
    }
    override fun onStart() {
        super.onStart()
    }

    override fun getLayoutById(): Int = R.layout.activity_home_new

    /**
     * EventBus registration comes before the service starts so onSaveUserEvent can be delivered,
     * and the listener is set before initMatchRoom so room callbacks reach this activity.
     */
    override fun initUi() {
        Utility.putStringValueInSharedPreference(this, "running_msg", AppConstants.runningMsg)
        EventBus.getDefault().register(this)
        fireBaseController?.setLiveMatchListener(this@HomeActivity)
        fireBaseController?.initMatchRoom()
        findViewById<TextView>(R.id.stay_tuned).visibility = View.GONE
        mAdView = findViewById(R.id.adView)
        setToolbarColor(resources.getColor(R.color.colorPrimaryDark))
        dataBinding = viewDataBinding as ActivityHomeNewBinding?
        listeners("null")
        showProgressBar(true)
        val mDrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        findViewById<ImageView>(R.id.drawer_iv).setOnClickListener { mDrawerLayout.openDrawer(GravityCompat.START) }
        mNavigationHomeFragment = supportFragmentManager
                .findFragmentById(R.id.navigation_drawer_left) as NavigationFragment
        mNavigationHomeFragment?.setUp(R.id.navigation_drawer_left, mDrawerLayout,toolbar)
        dataBinding?.fbHome?.setOnClickListener {
            val adIntent = Intent(this@HomeActivity, AdActivityDialog::class.java)
            startActivity(adIntent)
        }

        toggleAction3Icon(View.VISIBLE)
        MobileAds.initialize(applicationContext, getString(R.string.banner_ad_unit_id))
        loadBannerAd()
        checkAction()

        //Get Save User Data From PrefsManager And Service
        if (Utility.isNetworkAvailable(this)) {
            startSaveUserService()
        } else {
            Toast.makeText(this, R.string.check_internet_connection, Toast.LENGTH_LONG).show()
        }
        // Every match-update signal schedules a refresh through setHandler; the data argument is
        // not used.
        fireBaseController?.initMatchUpdateKey(object : FireBaseController.MatchUpdateListener {
            override fun onMatchUpdate(data: String?) {
                setHandler()
            }
        })
        fireBaseController?.getRunningMsg()
    }
    /**
     * Compared ignoring case; "this" makes the activity the click listener for all six menu views,
     * and onClick then routes each tap by view id.
     */
    fun listeners(str: String){
        if(str.equals("this",true)) {
            dataBinding?.upcomingMatchTv?.setOnClickListener(this)
            dataBinding?.matchRateTv?.setOnClickListener(this)
            dataBinding?.liveScoreTv?.setOnClickListener(this)
            dataBinding?.recentMatchTv?.setOnClickListener(this)
            dataBinding?.latestNewsTv?.setOnClickListener(this)
            dataBinding?.pollTv?.setOnClickListener(this)
        }else{
            dataBinding?.upcomingMatchTv?.setOnClickListener(null)
            dataBinding?.matchRateTv?.setOnClickListener(null)
            dataBinding?.liveScoreTv?.setOnClickListener(null)
            dataBinding?.recentMatchTv?.setOnClickListener(null)
            dataBinding?.latestNewsTv?.setOnClickListener(null)
            dataBinding?.pollTv?.setOnClickListener(null)
        }
    }
    /**
     * Removing the pending runnable before posting keeps only one queued. Several updates within
     * 100 ms therefore collapse into a single refresh.
     */
    fun setHandler(){
        if (Utility.isNetworkAvailable(this)) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 100)
        }else{
            Toast.makeText(this, R.string.check_internet_connection, Toast.LENGTH_LONG).show()
        }
    }
    //Starts SaveUserService
    private fun startSaveUserService() {
        val saveUserIntent: Intent = Intent(this, SaveUserService::class.java)
        startService(saveUserIntent)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveUserEvent(response: SaveUserResponse?) {
        this.response = response
        showFabButton()
        checkAppVersion()
        listeners("this")
    }
    private fun showFabButton() {
        // The FAB shows only when the "paid_version" preference equals "1", ignoring case.
        if (!TextUtils.isEmpty(Utility.getStringSharedPreference(this, "paid_version")) && Utility.getStringSharedPreference(this, "paid_version").equals("1", true)) {
            dataBinding?.fbHome?.visibility = View.VISIBLE
        } else {
            dataBinding?.fbHome?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isPagerLoaded(bl: Boolean?) {
        showProgressBar(false)
        listeners("this")
        canCallService = true
    }
    /**
     * When the activity is launched with the action "matchscreen", it opens the match-rate screen
     * on top of the home screen straight away.
     */
    fun checkAction() {
        try {
            if (intent.action == "matchscreen") {
                startActivity(Intent(this, NewMatchRateActivity::class.java))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
    /**
     * A nonzero forceUpdate shows a single-button dialog whose OK path runs the cancel path: open
     * the store, then finish. Otherwise an optional update dialog appears at most once per 24
     * hours, and only while updateAvailable is null or nonzero.
     */
    fun checkAppVersion() {
        val versionInfo = response?.result?.versionInfo
        val latestVersion = versionInfo?.latestVersion as Double
        val forceUpdate = versionInfo?.forceUpdate as Int
        if (forceUpdate != 0) {
            Utility.showAlertDialogWithOkButton(getActivity(), getString(R.string.new_version_available), object : OkCancelCallback {
                override fun onOkClicked() {
                    onCancelClicked()
                }

                override fun onCancelClicked() {
                    openPlayStoreLink()
                    finish()
                }
            }, getString(R.string.update))
        } else {
            Utility.getBooleanSharedPreference(getActivity(), "prefs_version_" + latestVersion)

            if (getTimeToShow()) {
                val updateAvailable = versionInfo?.updateAvailable
                if (updateAvailable == null || updateAvailable != 0) {
                    // The flag key embeds the version, so a latestVersion of 2.5 writes
                    // "prefs_version_2.5". show_time is saved before the dialog opens, which
                    // restarts the 24-hour wait.
                    Utility.putBooleanValueInSharedPreference(getActivity(), "prefs_version_" + latestVersion, true)
                    Utility.putLongValueInSharedPreference(this, "show_time", System.currentTimeMillis())
                    Utility.showAlertDialogWithOkCancelButton(getActivity(), getString(R.string.new_version_available), object : OkCancelCallback {
                        override fun onOkClicked() {
                            openPlayStoreLink()
                        }

                        override fun onCancelClicked() {

                        }

                    }, getString(R.string.update), getString(R.string.cancel))
                }
            }
        }
    }

    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an Int. A saved show_time of 1,000,000
     * lets the dialog appear again once the clock passes 87,400,000.
     */
    private fun getTimeToShow(): Boolean {
        //24 hours after time in ms.
        return System.currentTimeMillis() > Utility.getLongSharedPreference(this, "show_time") + 24 * 60 * 60 * 1000
    }

    //Loads the banner ad
    fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        if (mAdView != null) mAdView?.loadAd(adRequest)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.upcoming_match_tv -> {
                startActivity(Intent(this, UpcomingMatchesActivity::class.java))
            }
            R.id.match_rate_tv -> {
                // Returns with nothing opened when there is no adapter or it holds no matches.
                if (adapter?.matchList?.size == null || adapter?.matchList?.size == 0)
                    return

                // One match opens its rate screen directly at position 0. Two or more open the
                // list screen with the whole array.
                val mAdapter = dataBinding?.pager?.adapter as HomeMatchAdapter
                if (mAdapter.matchList.size == 1) {
                    try {
                        val intent = Intent(v.context, NewMatchRateActivity::class.java)
                        intent.putParcelableArrayListExtra("extra_matches_array", mAdapter.matchList)
                        intent.putExtra("extra_pos", 0)
                        v.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomToast.getInstance(activity).showToast(R.string.stay_tuned_with_us_for_upcoming_matches)
                    }

                } else {
                    //Several matches: open the match list
                    try {
                        val intent = Intent(v.context, MatchLineListActivity::class.java)
                        intent.putParcelableArrayListExtra("extra_matches_array", mAdapter.matchList)
                        v.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomToast.getInstance(activity).showToast(R.string.stay_tuned_with_us_for_upcoming_matches)
                    }

                }
            }
            R.id.live_score_tv -> {
                startActivity(Intent(this, LiveScoreActivity::class.java))
            }
            R.id.recent_match_tv -> {
                startActivity(Intent(this, RecentMatchesActivity::class.java))
            }
            R.id.latest_news_tv -> {
                startActivity(Intent(this, SeasonActivity::class.java))
            }
            R.id.poll_tv -> startActivity(Intent(this, PollingActivity::class.java))

        }
    }
    /**
     * Tries the store app's market: scheme first. If no app can handle it,
     * ActivityNotFoundException falls back to the web store URL built from the string resource.
     */
    fun openPlayStoreLink() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_base_url) + appPackageName)))
        }

    }
    /**
     * Drops any Retrofit call still pending when the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (call != null) {
            call?.cancel()
        }
    }
    /**
     * Rebuilds the pager from the stored rooms. A null list only hides the progress bar. An empty
     * list shows stay_tuned and detaches the adapter. In both the empty and non-empty cases,
     * RefreshLineScreen is posted so other screens get the same list.
     */
    fun getMatchesFB(){
        val matchRoomList = this.matchRoomList
        showProgressBar(false)
        if (matchRoomList != null) {
            dataBinding?.pager?.visibility = View.VISIBLE
            dataBinding?.indicator?.visibility = View.GONE
            if (matchRoomList.size==0) {
                findViewById<TextView>(R.id.stay_tuned).visibility = View.VISIBLE
                adapter = null
                dataBinding?.pager?.adapter = null
                try {
                    // The indicator is rebound even without an adapter so it drops its old pages;
                    // any exception it throws is caught and only printed.
                    dataBinding?.indicator?.setViewPager(dataBinding?.pager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBus.getDefault().post(RefreshLineScreen(matchRoomList))
            } else {
                EventBus.getDefault().post(RefreshLineScreen(matchRoomList))
                adapter = HomeMatchAdapter(activity, matchRoomList)
                dataBinding?.pager?.adapter = adapter

                // The indicator only appears when there is more than one page: 3 rooms show it, 1
                // room hides it.
                if (dataBinding?.pager?.adapter?.count!! > 1) {
                    dataBinding?.indicator?.visibility = View.VISIBLE
                } else {
                    dataBinding?.indicator?.visibility = View.GONE
                }
                try {
                    dataBinding?.indicator?.setViewPager(dataBinding?.pager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                findViewById<TextView>(R.id.stay_tuned).visibility = View.GONE
            }
        }
    }
    override fun onAction3Clicked(v: View) {
        openSharingTool()
    }


    /**
     * Shares the invitation message from the saved user response. If building or starting the
     * chooser throws, a second attempt shares fixed text with the store link instead.
     */
    private fun openSharingTool() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        try {
            val mResult = response?.result
            val shareMessage = mResult?.invitation?.message
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(sharingIntent, "Share using"))
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val uri = Uri.parse(getString(R.string.play_store_base_url) + appPackageName)
                val link = uri.toString()
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n" + getString(R.string.share_test) + "\n\n" + link)
                startActivity(Intent.createChooser(sharingIntent, "Share using"))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }
}
