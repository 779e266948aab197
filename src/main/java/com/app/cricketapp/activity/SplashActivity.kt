/*
 * Sets up push topic subscriptions from a stored preference and then opens the home screen after a
 * delay. When "notification_prefs" is empty, which is the first run, it subscribes to both topics
 * and stores "on". On later runs it subscribes when the value is "on" and unsubscribes otherwise.
 * startHomeActivity seeds the speech defaults on the first launch and then waits 3000 ms, or 1000
 * ms on later launches, before starting HomeActivity.
 */
package com.app.cricketapp.activity

import android.content.Intent
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import com.app.cricketapp.R
import com.app.cricketapp.utility.Utility
import com.google.firebase.messaging.FirebaseMessaging

class SplashActivity : BaseActivity() {

    override fun getLayoutById() = R.layout.activity_splash

    override fun initUi() {
        Utility.generateFBKeyHash(this)

        if (TextUtils.isEmpty(Utility.getStringSharedPreference(this, "notification_prefs"))) {
            FirebaseMessaging.getInstance().subscribeToTopic("match")
            FirebaseMessaging.getInstance().subscribeToTopic("topic_android")
            Utility.putStringValueInSharedPreference(this, "notification_prefs", "on")
        } else {
            if (Utility.getStringSharedPreference(this, "notification_prefs") == "on") {
                FirebaseMessaging.getInstance().subscribeToTopic("match")
                FirebaseMessaging.getInstance().subscribeToTopic("topic_android")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("match")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android")
            }
        }
        startHomeActivity()
    }


    fun startHomeActivity() {
        var timeDelay: Long = 3000
        val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)

        // The default is true, so a missing key is treated as a first launch, and it is set to
        // false right below.
        val isFirstTime = mSharedPreferences.getBoolean("prefs_is_first_time", true)

        if (isFirstTime) {
            Utility.putBooleanValueInSharedPreference(activity, "is_male_speech_key", false)
            mSharedPreferences.edit().putBoolean("speech_key", true).apply()
            mSharedPreferences.edit().putBoolean("prefs_is_first_time", false).apply()
        } else {
            timeDelay = 1_000
        }

        Handler().postDelayed({
            startActivity(Intent(this, HomeActivity::class.java))
            // Finishing the splash removes it from the back stack, so pressing back on the home
            // screen does not return here.
            finish()
        }, timeDelay)
    }
}
