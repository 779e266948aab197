/*
 * Fills RecyclerView rows from a list of Match records. Each row shows both team keys and logos, a
 * ribbon chosen by match format, and either the venue (before play starts) or one score line per
 * team, plus a local start time. onCreateViewHolder inflates row_watch_live and keeps the parent
 * context. onBindViewHolder reads watchLiveList by position and sets every view whose visibility
 * depends on the match. Each holder's click listener reads the same list again at tap time, so
 * whatever watchLiveList holds then decides which match a tap opens.
 */
package com.app.cricketapp.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.activity.MatchDetailActivity
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.utility.Utility

class LiveScoreAdapter(var watchLiveList: ArrayList<Match>) :
    RecyclerView.Adapter<LiveScoreAdapter.MyViewHolder>() {
    /**
     * Null until the first call to onCreateViewHolder, which sets it from the parent.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveScoreAdapter.MyViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_watch_live, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Rows are recycled, so every view whose visibility can vary is set again on each bind;
     * otherwise the previous match's venue or scores would still show.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val watchMatch = watchLiveList[position]

        holder.mTeamName1Tv.text = watchMatch.teams.a?.key
        holder.mTeamName2Tv.text = watchMatch.teams.b?.key
        holder.mMatchNameTv.text = watchMatch.msgs.info

        holder.mDateTv.text = watchMatch.names.relatedName
        try {
            // An empty info string hides the match name line. Any exception raised by this check
            // hides it too.
            if (watchMatch.msgs.info.isEmpty()) {
                holder.mMatchNameTv.visibility = View.GONE
            } else {
                holder.mMatchNameTv.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.mMatchNameTv.visibility = View.GONE
        }
        // The venue and both score lines start hidden, and the branches below reveal only what
        // applies to this match.
        holder.mPlaceTv.visibility=View.GONE
        holder.otherTeamScore1.visibility=View.GONE
        holder.otherTeamScore2.visibility=View.GONE
        // Both teams must be non-null here: the !! throws otherwise, and this line sits outside
        // both try blocks.
        holder.fullname.setText(watchMatch.teams.a!!.name+" VS "+watchMatch.teams.b!!.name)
        // "one-day" selects the ODI ribbon and "test" the test ribbon. Any other format, including
        // null or an unknown value, falls to the T20 ribbon.
        if (watchMatch.others.format=="one-day"){
            holder.matchType.setImageResource(R.drawable.odi_ribbon)
        }
        else if(watchMatch.others.format=="test"){
            holder.matchType.setImageResource(R.drawable.test_ribbon)
        }
        else{
            holder.matchType.setImageResource(R.drawable.t20_ribbon)
        }

        // Status is lowercased before the comparison, so "NotStarted" matches too. A null status
        // yields null, does not match, and takes the score branch.
        if(watchMatch.basicsInfo.status?.toLowerCase()=="notstarted"){
            holder.mPlaceTv.visibility=View.VISIBLE
            holder.mPlaceTv.text = watchMatch.basicsInfo.venue
        }else {

            try {
                // Uppercased as a whole: key "ind", runs 250, wickets 4 and overs 45.2 give "IND
                // 250-4 (45.2)".
                holder.otherTeamScore1.text =
                    (watchMatch.teams.a?.key + " " + watchMatch.results.innings.a.runs + "-" + watchMatch.results.innings.a.wickets + " (" + watchMatch.results.innings.a.overs + ")").toUpperCase()
                holder.otherTeamScore1.visibility = View.VISIBLE

                holder.otherTeamScore2.text =
                    (watchMatch.teams.b?.key + " " + watchMatch.results.innings.b.runs + "-" + watchMatch.results.innings.b.wickets + " (" + watchMatch.results.innings.b.overs + ")").toUpperCase()
                holder.otherTeamScore2.visibility = View.VISIBLE

                // Second innings of a test: show both innings, with wickets for the batting side
                if(watchMatch.now.innings=="2" && watchMatch.others.format=="test") {
                    // The batting side gets its second-innings wickets appended, for example "IND
                    // 250 & 120-3". The other side shows runs only, for example "AUS 300 & 90".
                    if(watchMatch.now.batting_team=="a"){
                        holder.otherTeamScore1.text =
                            (watchMatch.teams.a?.key + " " + watchMatch.results.innings.a.runs + " & " + watchMatch.results.other_innings.a.runs+"-"+watchMatch.results.other_innings.a.wickets).toUpperCase()
                        holder.otherTeamScore1.visibility = View.VISIBLE

                        holder.otherTeamScore2.text =
                            (watchMatch.teams.b?.key + " " + watchMatch.results.innings.b.runs + " & " + watchMatch.results.other_innings.b.runs).toUpperCase()
                        holder.otherTeamScore2.visibility = View.VISIBLE
                    }
                    else if(watchMatch.now.batting_team=="b") {
                        // Mirror of the case above: here team b carries the wickets.
                        holder.otherTeamScore1.text =
                            (watchMatch.teams.a?.key + " " + watchMatch.results.innings.a.runs + " & " + watchMatch.results.other_innings.a.runs).toUpperCase()
                        holder.otherTeamScore1.visibility = View.VISIBLE

                        holder.otherTeamScore2.text =
                            (watchMatch.teams.b?.key + " " + watchMatch.results.innings.b.runs + " & " + watchMatch.results.other_innings.b.runs+"-"+watchMatch.results.other_innings.b.wickets).toUpperCase()
                        holder.otherTeamScore2.visibility = View.VISIBLE
                    }
                    else{
                        // A batting_team other than "a" or "b" shows runs for both innings with no
                        // wickets for either side.
                        holder.otherTeamScore1.text =
                            (watchMatch.teams.a?.key + " " + watchMatch.results.innings.a.runs + " & " + watchMatch.results.other_innings.a.runs).toUpperCase()
                        holder.otherTeamScore1.visibility = View.VISIBLE

                        holder.otherTeamScore2.text =
                            (watchMatch.teams.b?.key + " " + watchMatch.results.innings.b.runs + " & " + watchMatch.results.other_innings.b.runs).toUpperCase()
                        holder.otherTeamScore2.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Any failure while building a score line falls back to the not-started look: the
                // venue is shown and both score lines are hidden.
                e.printStackTrace()
                holder.mPlaceTv.text = watchMatch.basicsInfo.venue
                holder.mPlaceTv.visibility = View.VISIBLE
                holder.otherTeamScore1.visibility=View.GONE
                holder.otherTeamScore2.visibility=View.GONE
            }
        }

        Utility.setImageWithUrl(watchMatch.teams.a?.logo, R.drawable.default_image, holder.mTeamName1Iv)
        Utility.setImageWithUrl(watchMatch.teams.b?.logo, R.drawable.default_image, holder.mTeamName2Iv)

        // startDate is in seconds
        val matchDate = Utility.getLocalDate((watchMatch.basicsInfo.startDate?.toLong() as Long)*1000, "dd MMM")
        Utility.getLocalDate((watchMatch.basicsInfo.startDate?.toLong() as Long)*1000, "MM/dd/yyyy hh:mm:ss a")
        val startTime = Utility.getLocalDate((watchMatch.basicsInfo.startDate?.toLong() as Long)*1000, "hh:mm a")
        val day = Utility.getDay(watchMatch.basicsInfo.startDate!!.toLong()*1000)
        // Joins the day from Utility.getDay with the "dd MMM" date and the "hh:mm a" time into one
        // line.
        holder.mTimeTv.text = day + ", " + matchDate + " " + startTime
    }

    override fun getItemCount(): Int {
        return watchLiveList.size
    }

    /**
     * Declared inner so its click listener can reach the adapter's watchLiveList.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mMatchNameTv: TextView
        var mDateTv: TextView
        var mPlaceTv: TextView
        var otherTeamScore1: TextView
        var otherTeamScore2: TextView
        var mTimeTv: TextView
        var mTeamName1Tv: TextView
        var mTeamName2Tv: TextView
        var mTeamName1Iv: ImageView
        var mTeamName2Iv: ImageView
        var matchType: ImageView
        var fullname: TextView

        init {
            mMatchNameTv = view.findViewById(R.id.match_name_tv)
            mDateTv = view.findViewById(R.id.date_tv)
            mPlaceTv = view.findViewById(R.id.place_tv)
            otherTeamScore1 = view.findViewById(R.id.other_team_score)
            otherTeamScore2 = view.findViewById(R.id.other_team_score2)
            mTimeTv = view.findViewById(R.id.time_tv)
            mTeamName1Tv = view.findViewById(R.id.team_name_1_tv)
            mTeamName2Tv = view.findViewById(R.id.team_name_2_tv)
            mTeamName1Iv = view.findViewById(R.id.team_name_1_iv)
            mTeamName2Iv = view.findViewById(R.id.team_name_2_iv)
            matchType = view.findViewById(R.id.match_type)
            fullname = view.findViewById(R.id.fullname_tv)
            // adapterPosition is read at click time, so the match follows the row's current place
            // in the list. A row being removed or rebound has no position, and its tap is ignored.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val watchMatch =
                    this@LiveScoreAdapter.watchLiveList.get(adapterPosition)

                // Only the exact string "1" opens the detail screen. Any other value, null
                // included, shows the no-scorecard toast.
                if(watchMatch.results.score_card_available=="1"){
                    // The match key goes in "extra_key", and "match_category" is always "live" for
                    // this adapter.
                    val intent = Intent(it.context, MatchDetailActivity::class.java).apply {
                        putExtra("extra_key", watchMatch.others.key)
                        putExtra("match_category", "live")
                    }
                    it.context.startActivity(intent)
                }else{
                    // The row's context must be an Activity, or this cast throws on tap.
                    CustomToast.getInstance(it.context as Activity).showToast(R.string.no_scorecard)
                }
            }
        }
    }
}
