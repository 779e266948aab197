/*
 * Binds a list of MatchRoom entries into rows that show both teams' logos and short names, a bold
 * heading with the full names, the start time, the match number and a status line.
 * onBindViewHolder picks the status. A usable landing_text wins. Otherwise a start time sends the
 * row through updateTimeRemaining, and without one the match_started state chooses between
 * finished, playing or blank. Tapping a row's card refills the shared selectedMatches list with
 * just that match and opens NewMatchRateActivity with it and the row position.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.activity.NewMatchRateActivity
import com.app.cricketapp.model.matchresponse.MatchRoom
import com.app.cricketapp.utility.Utility

import java.util.ArrayList
import java.util.Date

class LineListAdapter(var context: Context,private val matchRoomList: List<MatchRoom>) :
    RecyclerView.Adapter<LineListAdapter.SeasonVH>() {

        /**
         * Shared by every row's click handler. Each tap clears it and adds one match, so it holds
         * only the last tapped match when passed as the parcelable list extra.
         */
        var selectedMatches=ArrayList<MatchRoom>()

     /**
      * Looks up the row's views once per inflated row. cardLayout is nullable, so a row without
      * that view gets no click handler.
      */
     class SeasonVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

         var cardLayout:FrameLayout?=itemView.findViewById(R.id.card)
         var matchType = itemView.findViewById<TextView>(R.id.match_type)
         var team1Image: ImageView =  itemView.findViewById(R.id.team_name_1_iv)
         var team2Image: ImageView = itemView.findViewById(R.id.team_name_2_iv)
         var team1Name: TextView = itemView.findViewById(R.id.team_name_1_tv)
         var team2Name: TextView = itemView.findViewById(R.id.team_name_2_tv)

         var timerTv: TextView=itemView.findViewById(R.id.time_tv)
         var statusTv: TextView=itemView.findViewById(R.id.status_tv)
         var dateTv: TextView=itemView.findViewById(R.id.date_tv)
         var matchTv: TextView=itemView.findViewById(R.id.fullname_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonVH {
        val view= LayoutInflater.from(context).inflate(R.layout.row_fast_line,parent,false);
        return SeasonVH(view)
    }

    override fun getItemCount(): Int {
        return matchRoomList.size
    }

    override fun onBindViewHolder(holder: SeasonVH, position: Int) {
        val match=matchRoomList[position]

        Utility.setImageWithUrl(match.team_1_logo,R.drawable.default_image,holder.team1Image)
        Utility.setImageWithUrl(match.team_2_logo,R.drawable.default_image,holder.team2Image)
        holder.team1Name.text=match.team1
        holder.team2Name.text=match.team2
        // The names are wrapped in bold tags and parsed by Html.fromHtml, so any markup characters
        // inside the names are parsed as HTML too.
        val fullName="<b>"+match.team1_full_name+" vs "+match.team2_full_name+"</b>"
        holder.matchTv.text=Html.fromHtml(fullName)

        holder.dateTv.text=match.match_started_time
        holder.matchType.text = match.match_number

        // A landing_text of "0" counts the same as an empty one. Either way, the status falls
        // through to the time- or state-based branches. The status line is shown again first,
        // since a recycled row may come from a countdown, which hides it.
        holder.statusTv.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(match.landing_text) && match.landing_text != "0") {
            holder.statusTv.text = match.landing_text
            holder.timerTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(match.match_started_time)) {

            // The current time is read once here, at bind time, so the countdown text is fixed
            // until the row is bound again.
            updateTimeRemaining(System.currentTimeMillis(), match, holder.timerTv, holder.statusTv)
        } else {
            // Lower-casing makes the state match case-insensitive. There is no "notstarted" branch
            // here, so a match without a start time never shows a countdown.
            when (match.match_started.toLowerCase()) {
                "finished" -> {
                    holder.statusTv.text = context.getString(R.string.finished)
                    holder.timerTv.visibility = View.GONE
                }
                "playing", "started" -> {
                    holder.statusTv.text = Html.fromHtml("<b>"+context.getString(R.string.playing_now)+"</b>")
                    holder.timerTv.visibility = View.GONE
                }
                else -> {
                    holder.statusTv.text = ""
                    holder.timerTv.visibility = View.GONE
                }
            }
        }

       // The listener captures this bind's match and position, and binding the row again replaces
       // it.
       holder.cardLayout?.setOnClickListener {

           val intent=Intent(it.context, NewMatchRateActivity::class.java)

           selectedMatches.clear()
           selectedMatches.add(match)
           intent.putParcelableArrayListExtra("extra_matches_array", selectedMatches)
           intent.putExtra("extra_pos",position)
           it.context.startActivity(intent)
        }
    }

    // Shows the match status, or a countdown while the match has not started yet
    private fun updateTimeRemaining(currentTime: Long, match: MatchRoom, timerTv: TextView, statusTv: TextView) {
        val date: Date = Utility.parseDateTimeLocal(match.match_started_time, "dd/MM/yyyy HH:mm")
        // The timer starts hidden, and only the "notstarted" branch below reveals it.
        timerTv.visibility = View.GONE
        // Milliseconds until the start. A positive value means the start lies in the future.
        val timeDiff :Long = date.time - currentTime

        if (timeDiff > 0) {
            // Example: 3,725,000 ms gives sec 3725, hours 1, min 125 / 60 = 2 and seconds 5, shown
            // as "01:02:05". Hours are not wrapped at 24, so a start 30 hours away shows "30:…".
            val sec: Long = timeDiff / 1000
            val hours: Long = sec / 3600

            val min = sec % 3600 / 60
            val seconds = sec % 60
            var gHours = "" + hours
            var gMin = "" + min
            var gSec = "" + seconds

            // Each part is padded to two digits. Values of 10 or more are left as they are, so 100
            // or more hours show three digits.
            if (hours < 10)
                gHours = "0$hours"

            if (min < 10)
                gMin = "0$min"

            if (seconds < 10)
                gSec = "0$seconds"

            // landing_text still takes precedence over the countdown, even when the start is in
            // the future.
            if (!TextUtils.isEmpty(match.landing_text) && match.landing_text != "0") {
                statusTv.text = match.landing_text
                timerTv.visibility = View.GONE
            } else {
                when (match.match_started.toLowerCase()) {
                    "finished" -> {
                        statusTv.text = context.getString(R.string.finished)
                        timerTv.visibility = View.GONE
                    }
                    "playing", "started" -> {
                        statusTv.text = Html.fromHtml("<b>"+context.getString(R.string.playing_now)+"</b>")
                        timerTv.visibility = View.GONE
                    }
                    "notstarted" -> {
                        // This is the only branch that shows the timer and hides the status line,
                        // which is why onBindViewHolder makes the status visible again before each
                        // bind.
                        timerTv.visibility = View.VISIBLE
                        timerTv.text = "Match starts in $gHours:$gMin:$gSec"
                        statusTv.visibility = View.GONE
                    }
                    else -> {
                        statusTv.text = ""
                        timerTv.visibility = View.GONE
                    }
                }
            }

        } else {
            // When the start time is now or already past, a "notstarted" match falls into else and
            // shows a blank status.
            when (match.match_started.toLowerCase()) {
                "finished" -> {
                    statusTv.text = context.getString(R.string.finished)
                    timerTv.visibility = View.GONE
                }
                "playing", "started" -> {
                    statusTv.text = Html.fromHtml("<b>"+context.getString(R.string.playing_now)+"</b>")
                    timerTv.visibility = View.GONE

                }


                else -> {
                    statusTv.text = ""
                    timerTv.visibility = View.GONE
                }
            }
        }
    }
}
