// Stand-in for kotlin-android-extensions synthetics of layout activity_watch_live: the views by id, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_watch_live

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.app.cricketapp.R
import com.google.android.gms.ads.AdView

val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)

val Activity.empty_tv: TextView get() = findViewById(R.id.empty_tv)

val Activity.adView: AdView get() = findViewById(R.id.adView)
