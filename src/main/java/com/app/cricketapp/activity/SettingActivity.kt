/*
 * Shows one checkbox bound to the boolean preference "speech_key": initUi sets the box from the
 * stored value, and each later toggle writes the new state back.
 */
package com.app.cricketapp.activity

import android.widget.CompoundButton
import com.app.cricketapp.R
import com.app.cricketapp.utility.Utility
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    override fun getLayoutById() = R.layout.activity_setting

    override fun initUi() {
        setBackButtonEnabled()
        val isShowAlert = Utility.getBooleanSharedPreference(this@SettingActivity, "speech_key")
        speech_cb.isChecked = isShowAlert
        // The listener is attached after isChecked is set, so restoring the stored state does not
        // write it back.
        speech_cb.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.speech_cb -> Utility.putBooleanValueInSharedPreference(this@SettingActivity, "speech_key", isChecked);
        }
    }

}
