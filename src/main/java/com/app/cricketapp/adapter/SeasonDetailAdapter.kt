/*
 * Shows a season's matches as cards in a RecyclerView: each row's views are cached in
 * MyViewHolder, and onBindViewHolder fills the row from the SeasonMatch at that position with a
 * format ribbon, team logos and names, a shortened venue, the result and the start time. Tapping a
 * card opens match details only when a summary is flagged, otherwise a toast is shown.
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
import com.app.cricketapp.activity.MatchDetailActivity
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.seasonmodels.seasonDetail.SeasonMatch
import com.app.cricketapp.utility.Utility

class SeasonDetailAdapter(
    var seasonMatchList: List<SeasonMatch>,
    var context: Context
) : RecyclerView.Adapter<SeasonDetailAdapter.MyViewHolder>() {




    override fun getItemCount(): Int {
        return seasonMatchList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        var localTime: String
        var localDate: String
        var day: String
        var str = ""
        val match = seasonMatchList[pos]
        // Only "one-day" and "test" get their own ribbon; any other format, an empty one included,
        // falls back to the T20 ribbon.
        if (match.format == "one-day") {
            holder.mMatchType.setImageResource(R.drawable.odi_ribbon)
        } else if (match.format == "test") {
            holder.mMatchType.setImageResource(R.drawable.test_ribbon)
        } else {
            holder.mMatchType.setImageResource(R.drawable.t20_ribbon)
        }
        // A logo is loaded only when its URL is non-empty, with default_image passed as the
        // fallback image.
        if (!TextUtils.isEmpty(match.teamA.logo)) {
            Utility.setImageWithUrl(
                match.teamA.logo,
                R.drawable.default_image,
                holder.mTeamName1Iv
            )
        }
        if (!TextUtils.isEmpty(match.teamB.logo)) {
            Utility.setImageWithUrl(
                match.teamB.logo,
                R.drawable.default_image,
                holder.mTeamName2Iv
            )
        }
        holder.mMatchPositionTv.text=match.relatedName
        // Trailing empty parts are dropped, as with Java's String.split
        val venueParts: Array<String> = match.venue!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Venues with more than two parts keep only the first two, joined with ", ":
        // "Stadium,City,Country" becomes "Stadium, City", while "Stadium,City" is shown unchanged.
        if (venueParts.size > 2) {
            for (i in 0..1) {
                str = if (TextUtils.isEmpty(str)) {
                    str + venueParts[i]
                } else {
                    "$str, ${venueParts[i]}"
                }
            }
            holder.mPlaceTv.text = str
        } else {
            holder.mPlaceTv.text = match.venue
        }

        // With no winner the line is hidden and also cleared, so a recycled row does not keep an
        // earlier match's result.
        if (!TextUtils.isEmpty(match.winnerTeam.name)) {
            holder.mWinning_team.visibility = View.VISIBLE
            holder.mWinning_team.text = "won by " + match.winnerTeam.name
        } else {
            holder.mWinning_team.visibility = View.GONE
            holder.mWinning_team.text = ""
        }
        // startDate is scaled by 1000 before each formatting call below.
        localDate = Utility.getLocalDate(match.startDate * 1000L, "dd MMM")
        Utility.parseDateTimeUtcToGmt(Utility.getLocalDate(match.startDate * 1000L, "MM/dd/yyyy hh:mm:ss a"))
        localTime = Utility.getLocalDate(match.startDate * 1000L, "hh:mm a")
        day = Utility.getDay(match.startDate * 1000L)
        // The line reads the day, then day and short month, then 12-hour time with AM/PM.
        holder.mTimeTv.text = "$day, $localDate $localTime"
        holder.mleauge.visibility = View.GONE
        holder.mTeamName1Tv.text = match.teamA.short_name
        holder.mTeamName2Tv.text = match.teamB.short_name
        val teamAFullName = match.teamA.name
        val teamBFullName = match.teamB.name
        // Both full names are bolded through HTML markup and shown on one line around VS.
        holder.fullName.text = Html.fromHtml("<b>${teamAFullName}</b> VS <b>${teamBFullName}</b>")
        holder.fullName.visibility = View.VISIBLE

        // A summaryAvailabel of exactly 1 opens MatchDetailActivity with the match key, match type
        // 0 and the "recent" category; any other value only shows the no-scorecard toast.
        holder.card.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (seasonMatchList[pos].summaryAvailabel == 1) {
                    val intent = Intent(context, MatchDetailActivity::class.java)
                    intent.putExtra("extra_key", seasonMatchList[pos].matchKey)
                    intent.putExtra("match_type", 0)
                    intent.putExtra("match_category", "recent")
                    context.startActivity(intent)
                } else {
                    CustomToast.getInstance(context).showToast(R.string.no_scorecard)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_pager, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Views are declared non-null, so a layout missing any of these ids fails when the holder is
     * created rather than at bind time.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mWinning_team: TextView = view.findViewById(R.id.winning_team)
        var mleauge: TextView = view.findViewById(R.id.league)
        var mMatchPositionTv: TextView = view.findViewById(R.id.match_position)
        var mPlaceTv: TextView = view.findViewById(R.id.place_tv)
        var mTimeTv: TextView = view.findViewById(R.id.time_tv)
        var mTeamName1Tv: TextView = view.findViewById(R.id.team_name_1_tv)
        var mTeamName2Tv: TextView = view.findViewById(R.id.team_name_2_tv)
        var mTeamName1Iv: ImageView = view.findViewById(R.id.team_name_1_iv)
        var mTeamName2Iv: ImageView = view.findViewById(R.id.team_name_2_iv)
        var mMatchType: ImageView = view.findViewById(R.id.match_type)
        var card: FrameLayout = view.findViewById(R.id.card)
        var fullName: TextView = view.findViewById(R.id.fullname_tv)
    }

}
