/*
 * Shows a dialog-styled screen whose text comes from the "ad_free" shared preference. Okay opens
 * the store listing for the com.app.clgplus package and closes the screen, and Cancel just closes
 * it. BaseActivity sets the layout and calls initUi once the content view exists.
 */
package com.app.cricketapp.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.utility.Utility

class AdActivityDialog : BaseActivity() {

    override fun getLayoutById(): Int {
        return R.layout.activity_ad_dialog
    }

    override fun initUi() {
        val disclaimerTv = findViewById<TextView>(R.id.disclaimer_tv)
        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        val okayTv = findViewById<TextView>(R.id.okay_tv)
        val disclaimerText = Utility.getStringSharedPreference(getActivity(), "ad_free")
        // If assigning the stored text throws, a fixed placeholder message is shown instead.
        try {
            disclaimerTv.text = disclaimerText
        } catch (e: Exception) {
            e.printStackTrace()
            disclaimerTv.text = " No information available at this time"
        }

        okayTv.setOnClickListener {

            try {
                // The market: URI needs an installed store app; without one
                // ActivityNotFoundException is thrown and the web listing built from
                // play_store_base_url is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.app.clgplus")))
            } catch (e: ActivityNotFoundException) {

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_base_url) + "com.app.clgplus")))
            }

            // Reached once either start call returns, so the dialog closes as the store page is
            // launched.
            finish()

        }

        cancelTv.setOnClickListener { finish() }

    }
}
