/*
 * Builds one ViewPager page per MatchRoom in matchList, each showing both team names, a
 * placeholder logo and a status line chosen by startTimer. instantiateItem fills a page, starts
 * its countdown, adds it to the container and sets a tap that opens NewMatchRateActivity for that
 * match alone. destroyItem removes the page and cancels the timer kept in its status view's tag.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page, and
 * each rebuild starts fresh timers. mCountDownTimer holds only the most recently started timer, so
 * per-page cleanup goes through the tag instead.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.support.v4.view.PagerAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.activity.NewMatchRateActivity
import com.app.cricketapp.model.matchresponse.MatchRoom
import com.app.cricketapp.utility.Utility
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class HomeMatchAdapter(var context: Context, var matchList: ArrayList<MatchRoom>) : PagerAdapter() {


    /**
     * Overwritten by each startTimer call that builds a countdown, so it points at the last page's
     * timer only.
     */
    var mCountDownTimer: CountDownTimer? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated root view itself, so the page and its key object
        // are the same instance.
        return view == obj
    }

    override fun getCount(): Int {
        return matchList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var matchBean = matchList[position]
        // Inflated without a parent, so it is attached only by the addView call below.
        var linearLayout = LayoutInflater.from(context).inflate(R.layout.layout_home_match_row, null)
        // A per-page list that the tap handler clears and refills, so the extra always carries
        // exactly this page's match.
        var selectedMatches = ArrayList<MatchRoom>()

        val team1NameTv = linearLayout.findViewById<TextView>(R.id.team_name_1_tv)
        val team1ImageIv = linearLayout.findViewById<CircleImageView>(R.id.team_image_1_iv)
        val team2NameTv = linearLayout.findViewById<TextView>(R.id.team_name_2_tv)
        val team2ImageIv = linearLayout.findViewById<CircleImageView>(R.id.team_image_2_iv)
        val statusTv = linearLayout.findViewById<TextView>(R.id.status_tv)
        val secondsTv = linearLayout.findViewById<TextView>(R.id.seconds_tv)

        team1NameTv.text = matchBean.team1
        if (!TextUtils.isEmpty(matchBean.team_1_logo)) {
            team1ImageIv.setImageResource(R.drawable.default_image)
        } else {
            team1ImageIv.setImageResource(R.drawable.default_image)
        }
        team2NameTv.text = matchBean.team2
        if (!TextUtils.isEmpty(matchBean.team_1_logo)) {
            team2ImageIv.setImageResource(R.drawable.default_image)
        } else {
            team2ImageIv.setImageResource(R.drawable.default_image)
        }

        // Runs before the page is attached, so the first status text is already set when the page
        // appears.
        startTimer(statusTv, secondsTv, matchBean)

        container.addView(linearLayout)
        linearLayout.setOnClickListener {
            var intent = Intent(linearLayout.context, NewMatchRateActivity::class.java)
            selectedMatches.clear()
            selectedMatches.add(matchBean)
            intent.putParcelableArrayListExtra("extra_matches_array", selectedMatches)
            // extra_pos is the page's position in matchList, not an index into the one-element
            // array sent with it.
            intent.putExtra("extra_pos", position)
            linearLayout.context.startActivity(intent)
        }
        // Posts a Boolean true on the default EventBus every time a page is built, including
        // rebuilds caused by POSITION_NONE.
        EventBus.getDefault().post(true)
        return linearLayout

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This relies on the root of layout_home_match_row being a LinearLayout; any other root
        // would throw ClassCastException. The page's countdown stops with it.
        container.removeView(`object` as LinearLayout)
        (`object`.findViewById<TextView>(R.id.status_tv).tag as? CountDownTimer)?.cancel()

    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page as changed, forcing destroyItem and instantiateItem for all pages on
        // each data refresh.
        return POSITION_NONE
    }

    /**
     * Chooses one of three cases. A landing_text that is set and not "0" is shown as it is.
     * Otherwise, when match_started_time is set, a countdown runs. Otherwise match_started gives a
     * fixed status.
     */
    private fun startTimer(statusTv: TextView, secondsTv: TextView, matchBean: MatchRoom) {
        statusTv.text = ""
        // The text "0" is handled like an empty landing_text.
        if (!TextUtils.isEmpty(matchBean.landing_text) && matchBean.landing_text != "0") {
            statusTv.text = matchBean.landing_text
            secondsTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(matchBean.match_started_time)) {

            // Parsed as local time in the "dd/MM/yyyy HH:mm" pattern.
            val matchStartDate = Utility.parseDateTimeLocal(matchBean.match_started_time, "dd/MM/yyyy HH:mm")
            secondsTv.visibility = View.GONE
            val currentTime = System.currentTimeMillis()
            val timeDiff = matchStartDate.time - currentTime
            // timeDiff is the milliseconds until kickoff, ticking every 1000 ms. If kickoff has
            // already passed, timeDiff is zero or negative and CountDownTimer goes straight to
            // onFinish, which shows the status as a last tick at zero would.
            mCountDownTimer = object : CountDownTimer(timeDiff, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Example: 3,725,000 ms left gives totalSec 3725, hours 1, minutes 2 and
                    // seconds 5, shown as "Match starts in 01:02" with ":05". Hours do not wrap at
                    // 24, so a 30-hour wait shows 30.
                    val totalSec = millisUntilFinished / 1000
                    var hours = totalSec / 3600
                    var minutes = totalSec % 3600 / 60
                    var seconds = totalSec % 60

                    var hoursStr: String = if (hours < 10) "0$hours" else "$hours"
                    var minStr: String = if (minutes < 10) "0$minutes" else "$minutes"
                    var secStr: String = if (seconds < 10) "0$seconds" else "$seconds"

                    // matchBean is read again on each tick rather than once before the timer
                    // starts.
                    if (!TextUtils.isEmpty(matchBean.landing_text) && matchBean.landing_text != "0") {
                        statusTv.text = matchBean.landing_text
                        secondsTv.visibility = View.GONE
                    } else {
                        // Lower-casing lets "NotStarted" or "FINISHED" match. Only "notstarted"
                        // shows the countdown and the seconds view.
                        when (matchBean.match_started.toLowerCase()) {
                            "finished" -> {
                                statusTv.text = context.getString(R.string.finished)
                                secondsTv.visibility = View.GONE
                            }
                            "playing", "started" -> {
                                statusTv.text = context.getString(R.string.playing_now)
                                secondsTv.visibility = View.GONE
                            }
                            "notstarted" -> {
                                secondsTv.visibility = View.VISIBLE
                                statusTv.text = "Match starts in $hoursStr:$minStr"
                                secondsTv.text = ":$secStr"
                            }
                            else -> {
                                statusTv.text = ""
                                secondsTv.visibility = View.GONE
                            }
                        }
                    }

                }

                override fun onFinish() {
                    // Reusing onTick with 0 makes a not-started match end on "00:00" and ":00".
                    onTick(0)
                }
            }
            // Kept on the page's status view, so destroyItem can cancel this page's timer.
            statusTv.tag = mCountDownTimer
            mCountDownTimer?.start()

        } else {
            // Without a start time, the same status mapping is used with no countdown, and
            // "notstarted" falls into the blank else case.
            when (matchBean.match_started.toLowerCase()) {
                "finished" -> {
                    statusTv.text = context.getString(R.string.finished)
                    secondsTv.visibility = View.GONE
                }
                "playing", "started" -> {
                    statusTv.text = context.getString(R.string.playing_now)
                    secondsTv.visibility = View.GONE
                }
                else -> {
                    statusTv.text = ""
                    secondsTv.visibility = View.GONE
                }
            }


        }
    }
}
