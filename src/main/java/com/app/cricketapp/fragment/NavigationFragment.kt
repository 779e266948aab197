/*
 * Drives the app's navigation drawer: a click on a menu row only records the choice in
 * navDrawerEnum and closes the drawer, and the drawer-closed callback installed by setUp then
 * launches the matching screen or intent and clears the choice. Each time the drawer opens, the
 * host activity's response is copied into the fragment; it then decides whether the update row
 * shows and supplies the share and feedback texts. The language and notification radio groups take
 * their starting state from shared preferences and write back on every change. setUp must be
 * called by the host, or clicks close nothing and no action runs.
 */
package com.app.cricketapp.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.activity.AdActivityDialog
import com.app.cricketapp.activity.DisclaimerActivity
import com.app.cricketapp.activity.HomeActivity
import com.app.cricketapp.activity.LatestNewsActivity
import com.app.cricketapp.activity.RankingActivity
import com.app.cricketapp.databinding.FragmentNavigationBinding
import com.app.cricketapp.interfaces.NavDrawerEnum
import com.app.cricketapp.model.save_user.SaveUserResponse
import com.app.cricketapp.utility.Utility
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Must be hosted by a HomeActivity, because onDrawerOpened casts activity to that type to read its
 * response.
 */
class NavigationFragment : BaseFragment(), View.OnClickListener {


    private var drawerLayout: DrawerLayout? = null
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Null until the drawer first opens; the share, feedback and version code reads it only
     * through safe calls.
     */
    private var response: SaveUserResponse? = null

    private var binding: FragmentNavigationBinding? = null

    /**
     * Pending menu choice: set by onClick, read and then reset to null in onDrawerClosed, so a
     * close without a prior click launches nothing.
     */
    private var navDrawerEnum: NavDrawerEnum? = null

    override fun getLayoutById(): Int {
        return R.layout.fragment_navigation
    }

    override fun initUi() {
        // initObjects reads both the binding and the fragment's view, so it must run after the
        // layout has been inflated.
        binding = viewDataBinding as FragmentNavigationBinding
        initObjects()
    }

    private fun initObjects() {
        binding?.tvDisclaimer?.setOnClickListener(this)
        binding?.tvSeasons?.setOnClickListener(this)
        binding?.tvRankings?.setOnClickListener(this)
        binding?.tvRateUs?.setOnClickListener(this)
        binding?.tvFeedback?.setOnClickListener(this)
        binding?.tvShareApp?.setOnClickListener(this)
        binding?.tvPlayerStats?.setOnClickListener(this)
        binding?.tvCountries?.setOnClickListener(this)
        binding?.tvCountries?.setOnClickListener(this)
        binding?.tvAds?.setOnClickListener(this)
        // This row shares the RATE_US branch with tv_rate_us in onClick, so both open the store
        // listing.
        view!!.findViewById<TextView>(R.id.update).setOnClickListener(this)

        val version = view!!.findViewById<TextView>(R.id.version)
        version.setText("Version 3.7")

        // A stored true checks the Hindi button; false or an unset key checks English.
        if (Utility.getBooleanSharedPreference(context, "is_male_speech_key")) {
            binding?.radioButtonHindi?.isChecked = true
        } else {
            binding?.radioButtonEnglish?.isChecked = true
        }
        binding?.radioGroupLang?.setOnCheckedChangeListener { radioGroup, _ ->
            val id = radioGroup.checkedRadioButtonId
            val radioButtonHindi = binding?.radioButtonHindi

            // Any checked id other than the Hindi button, English included, stores false.
            if (radioButtonHindi != null && id == radioButtonHindi.id) {
                Utility.putBooleanValueInSharedPreference(context, "is_male_speech_key", true)
            } else {
                Utility.putBooleanValueInSharedPreference(context, "is_male_speech_key", false)
            }
        }
        // Any stored value other than "on" checks the Off button.
        if (Utility.getStringSharedPreference(context, "notification_prefs").equals("on")) {
            binding?.radioButtonOn?.isChecked = true
        } else {
            binding?.radioButtonOf?.isChecked = true
        }
        binding?.radioGroupNotification?.setOnCheckedChangeListener { radioGroup, _ ->
            val id = radioGroup.checkedRadioButtonId
            val radioButtonOn = binding?.radioButtonOn

            // The Firebase topic subscriptions change together with the stored flag, which sets
            // the checked button the next time initObjects runs.
            if (radioButtonOn != null && id == radioButtonOn.id) {
                FirebaseMessaging.getInstance().subscribeToTopic("match")
                FirebaseMessaging.getInstance().subscribeToTopic("topic_android")
                Utility.putStringValueInSharedPreference(context, "notification_prefs", "on")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("match")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android")

                Utility.putStringValueInSharedPreference(context, "notification_prefs", "off")
            }
        }
    }


    fun setUp(fragmentId: Int, drawerLayout: DrawerLayout, mToolbar: Toolbar?) {
        this.drawerLayout = drawerLayout
        mDrawerToggle =
            object : ActionBarDrawerToggle(activity, drawerLayout, null, R.string.drawer_open, R.string.drawer_close) {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    // The callback can fire after the fragment is detached, when startActivity and
                    // context would not be usable.
                    if (!isAdded) {
                        return
                    }
                    Utility.hideKeyboard(context)
                    // The chosen item is acted on only once the drawer has fully closed
                    when (navDrawerEnum) {
                        NavDrawerEnum.DISCLAIMER -> startActivity(Intent(activity, DisclaimerActivity::class.java))
                        NavDrawerEnum.RATE_US -> openPlayStoreLink()
                        NavDrawerEnum.NO_ADS -> startActivity(Intent(activity, AdActivityDialog::class.java))
                        NavDrawerEnum.FEEDBACK -> openEmailIntent()
                        NavDrawerEnum.SHARE -> openSharingTool()
                        NavDrawerEnum.RANKING -> startActivity(Intent(activity, RankingActivity::class.java))
                        NavDrawerEnum.SEASONS -> startActivity(Intent(activity, LatestNewsActivity::class.java))
                        else -> {
                        }
                    }
                    // Cleared after each close so that a later close does not repeat the same
                    // action.
                    navDrawerEnum = null
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    if (!isAdded) {
                        return
                    }

                    // Read again on every open, so later checks use the activity's current
                    // response.
                    response = (activity as HomeActivity).response
                    // Any exception from either call is printed and skipped, so the keyboard is
                    // still hidden.
                    try {
                        showAdsRow()
                        checkAppVersion()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utility.hideKeyboard(context)
                }
            }
        // Posting defers syncState until the layout pass, so the toggle's indicator matches the
        // drawer's actual state.
        drawerLayout.post { (mDrawerToggle as ActionBarDrawerToggle).syncState() }
        drawerLayout.addDrawerListener(mDrawerToggle as ActionBarDrawerToggle)
    }

    private fun showAdsRow() {
        // The ads row shows only when "paid_version" is non-empty and equals "1", ignoring case;
        // any other value hides it.
        if (!TextUtils.isEmpty(Utility.getStringSharedPreference(activity, "paid_version")) &&
            (Utility.getStringSharedPreference(activity, "paid_version")).equals("1", true)
        ) {
            binding?.tvAds?.setVisibility(View.VISIBLE)
        } else {
            binding?.tvAds?.setVisibility(View.GONE)
        }
    }

    fun checkAppVersion() {
        // The Int 37 is compared with latestVersion as a Double: for example 38.0 shows the update
        // row, while 37.0 or any lower value hides it.
        if (37 >= response?.result?.versionInfo?.latestVersion as Double) {
            view!!.findViewById<TextView>(R.id.update).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.update).visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        // Each branch only records the choice and closes the drawer; ids not listed here do
        // nothing.
        when (view.id) {
            R.id.tv_countries -> {
                navDrawerEnum = NavDrawerEnum.COUNTRIES
                drawerLayout?.closeDrawers()
            }
            R.id.tv_player_stats -> {
                navDrawerEnum = NavDrawerEnum.PLAYER_STATS
                drawerLayout?.closeDrawers()
            }
            R.id.tv_disclaimer -> {
                navDrawerEnum = NavDrawerEnum.DISCLAIMER
                drawerLayout?.closeDrawers()
            }
            R.id.tv_rate_us, R.id.update -> {
                navDrawerEnum = NavDrawerEnum.RATE_US
                drawerLayout?.closeDrawers()
            }

            R.id.tv_seasons -> {
                navDrawerEnum = NavDrawerEnum.SEASONS
                drawerLayout?.closeDrawers()
            }
            R.id.tv_rankings -> {
                navDrawerEnum = NavDrawerEnum.RANKING
                drawerLayout?.closeDrawers()
            }
            R.id.tv_ads -> {
                navDrawerEnum = NavDrawerEnum.NO_ADS
                drawerLayout?.closeDrawers()
            }
            R.id.tv_share_app -> {
                navDrawerEnum = NavDrawerEnum.SHARE
                drawerLayout?.closeDrawers()
            }
            R.id.tv_feedback -> {
                navDrawerEnum = NavDrawerEnum.FEEDBACK
                drawerLayout?.closeDrawers()
            }
        }
    }

    private fun openSharingTool() {
        // The package name is used only in the fallback store link.
        val packageName = context?.packageName
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val shareBody: String?
        try {
            // The !! throws when the invitation message is missing, which sends control to the
            // catch branch.
            shareBody = response?.result?.invitation?.message!!
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                shareBody
            )
            // Any exception from this first attempt, a missing message too, falls through to a
            // generic message with the store link.
            startActivity(Intent.createChooser(sharingIntent, "Share using"))
        } catch (e: Exception) {
            e.printStackTrace()
            // If this second chooser also fails, the error is printed and nothing is shown.
            try {
                // Fall back to a generic message with the store link
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT, "Hi,\n" +
                            getString(R.string.share_test) + "\n\n" + Uri.parse(getString(R.string.play_store_base_url) + packageName)
                )
                startActivity(Intent.createChooser(sharingIntent, "Share using"))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    private fun openEmailIntent() {
        try {
            // SENDTO with a mailto URI limits the handlers to email apps; subject, body and
            // address all come from the response's feedback block.
            val i = Intent(Intent.ACTION_SENDTO)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_SUBJECT, response?.result?.feedback?.subject)
            i.putExtra(Intent.EXTRA_TEXT, response?.result?.feedback?.message)
            i.data = Uri.parse("mailto:" + response?.result?.feedback?.email)
            // Any failure, such as no email app being installed, is printed and ignored.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openPlayStoreLink() {
        val packageName = context?.packageName
        // The market scheme is tried first; if no app handles it, the listing opens as a web URL
        // built from play_store_base_url.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.play_store_base_url) + packageName)
            ))
        }

    }

    /**
     * "1" hides the suspended label, and any value other than "1" or "0" shows it.
     */
    fun overLay(s: String) {
        if (s == "1") {
            binding?.suspendedTv?.visibility = View.GONE
        } else if (s == "0") {
            // "0" leaves the overlay as it is
        } else {
            binding?.suspendedTv?.visibility = View.VISIBLE
        }

    }
}
