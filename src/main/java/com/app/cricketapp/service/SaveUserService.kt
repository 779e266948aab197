/*
 * Registers the device with the backend and caches the returned settings locally. Each start
 * command fires one asynchronous saveUser call built from the Android ID and the stored device
 * token. When that call answers or fails, the service stops itself. saveData copies fields of the
 * reply into shared preferences under fixed keys and then posts the SaveUserResponse on the
 * default EventBus.
 */
package com.app.cricketapp.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils

import com.app.cricketapp.model.RequestBean
import com.app.cricketapp.model.save_user.NodeResponseSignup
import com.app.cricketapp.model.save_user.SaveUserResponse
import com.app.cricketapp.network.AppRetrofit
import com.app.cricketapp.utility.Utility
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveUserService : Service()
{
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        callSaveUserApi()

        // enqueue is asynchronous, so this returns before any reply arrives and the service keeps
        // running until a callback calls stopSelf.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound, so binding gets no interface.
        return null
    }

    private fun callSaveUserApi() {

        val apiServices = AppRetrofit.getInstance().apiServices

        val body = RequestBean()

        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val prefsDeviceToken = Utility.getStringSharedPreference(this, "prefs_device_token")
        // TextUtils.isEmpty is true for both null and an empty string, and either case sends a
        // fixed literal instead, so deviceToken is never sent empty.
        if(TextUtils.isEmpty(prefsDeviceToken))
            body.deviceToken = "hello"
        else
            body.deviceToken = prefsDeviceToken

        body.deviceTypeID = "1"
        body.deviceID = androidId
        body.currentVersion = 37.toString()
        body.clientID = "1"
        body.clientSecret = "YOUR_CLIENT_SECRET"

        apiServices.saveUser(body).enqueue(object : Callback<NodeResponseSignup> {

            override fun onResponse(call: Call<NodeResponseSignup>?, response: Response<NodeResponseSignup>?) {
                saveData(response)
                // Stops after every response, including HTTP error codes, because saveData itself
                // handles a reply without a body.
                stopSelf()
            }

            override fun onFailure(call: Call<NodeResponseSignup>?, t: Throwable?) {
                stopSelf()
            }

        })
    }

    private fun saveData(response: Response<NodeResponseSignup>?) {
        try{
            // A missing response, body or inner response throws here, so the catch below skips
            // every preference write and the event post.
            val saveUserResponse: SaveUserResponse = response?.body()?.response?:throw NullPointerException()
            val disclaimer = Gson().toJson(saveUserResponse.result?.texts?.disclaimerParagraphs)
            val adFree = Gson().toJson(saveUserResponse.result?.texts?.adFreeParagraphs)
            Utility.putStringValueInSharedPreference(this@SaveUserService, "ad_free", adFree)

            Utility.putStringValueInSharedPreference(this@SaveUserService, "prefs_disclaimer", disclaimer)
            val appUserID = saveUserResponse.result?.userInfo?.appUserID?.toString()
            Utility.putStringValueInSharedPreference(this@SaveUserService, "aap_userid", appUserID)
            Utility.putStringValueInSharedPreference(this@SaveUserService, "prefs_access_token", saveUserResponse.result?.tokenInfo?.access_token)
            // Calling toString on a null value yields the text "null", so this key and the other
            // server-time keys can hold that word instead of a time.
            Utility.putStringValueInSharedPreference(this@SaveUserService,"match_server_time",saveUserResponse.result?.apiInfo?.match.toString() )

            Utility.putStringValueInSharedPreference(this@SaveUserService,"ranking_server_time",saveUserResponse.result?.apiInfo?.ranking.toString())
            Utility.putStringValueInSharedPreference(this@SaveUserService,"paid_version",saveUserResponse.result?.paidVersionAvailable)


            Utility.putStringValueInSharedPreference(this@SaveUserService,"news_server_time",saveUserResponse.result?.apiInfo?.news.toString() )

            if(saveUserResponse.result?.chanellist != null)
            {
                // Each channel name becomes its own preference key, with its link as the stored
                // value.
                saveUserResponse.result?.chanellist?.forEach {
                    Utility.putStringValueInSharedPreference(this@SaveUserService, it.channel, it.channelLink)
                }
            }

            Utility.putStringValueInSharedPreference(this@SaveUserService, "with_ad", saveUserResponse.result?.withAd)

            // The event is posted only after every write above has run, so subscribers that read
            // these preferences get the new values.
            EventBus.getDefault().post(saveUserResponse)

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
