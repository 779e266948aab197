// Stand-in for kotlin-android-extensions synthetics of layout activity_setting: the views by id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.CheckBox
import com.app.cricketapp.R

val Activity.speech_cb: CheckBox get() = findViewById(R.id.speech_cb)
