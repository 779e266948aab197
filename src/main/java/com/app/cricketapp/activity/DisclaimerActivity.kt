/*
 * Shows the disclaimer text stored under the "prefs_disclaimer" shared preference, falling back to
 * a placeholder if setting it throws, and closes when Okay is tapped. BaseActivity supplies the
 * layout setup and the initUi call.
 */
package com.app.cricketapp.activity

import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.utility.Utility

class DisclaimerActivity : BaseActivity() {

    override fun getLayoutById(): Int {
        return R.layout.activity_disclaimer
    }

    override fun initUi() {
        val disclaimerTv = findViewById<TextView>(R.id.disclaimer_tv)
        val okayTv = findViewById<TextView>(R.id.okay_tv)
        val disclaimerText = Utility.getStringSharedPreference(getActivity(), "prefs_disclaimer")
        try {
            disclaimerTv.text = disclaimerText
        } catch (e: Exception) {
            e.printStackTrace()
            disclaimerTv.text = " No information available at this time"
        }

        okayTv.setOnClickListener { finish() }

    }
}
