/*
 * Binds a list of matches to RecyclerView rows showing both team keys, the format, the related
 * name, the venue and a start time in local and GMT form. onCreateViewHolder inflates a row,
 * MyViewHolder looks up its views, and onBindViewHolder fills them for each position from
 * watchLiveList.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.utility.Utility

import java.util.ArrayList

class WatchLiveAdapter(
        var context: Context,
        var watchLiveList: ArrayList<Match>
) : RecyclerView.Adapter<WatchLiveAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_watch_live, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val match = watchLiveList[position]
        holder.mTeamName1Tv.text = match.teams.a?.key
        holder.mTeamName2Tv.text = match.teams.b?.key
        holder.mMatchNameTv.text = match.others.format
        holder.mDateTv.text = match.names.relatedName
        holder.mPlaceTv.text = match.basicsInfo.venue


        // startDate is in seconds; shown as local date and time, then as GMT time
        val date = Utility.getLocalDate((match.basicsInfo.startDate?.toLong() as Long) * 1000,"dd MMM")
        // The start time is formatted as a local MM/dd/yyyy hh:mm:ss a string and passed to
        // parseDateTimeUtcToGmt, whose result becomes the GMT part of the row.
        val time =  Utility.parseDateTimeUtcToGmt(Utility.getLocalDate((match.basicsInfo.startDate?.toLong() as Long) * 1000,"MM/dd/yyyy hh:mm:ss a"))
        val localTime = Utility.getLocalDate((match.basicsInfo.startDate?.toLong() as Long) * 1000,"hh:mm a")


        // Produces text such as 05 Mar 07:30 PM / followed by the converted time and GMT, with the
        // local date and time first.
        holder.mTimeTv.text = "$date $localTime" + " / " + time + " GMT"

    }

    /**
     * One row per match, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return watchLiveList.size
    }

    /**
     * Each row view is looked up once when the holder is created, so every later bind reuses these
     * references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mMatchNameTv: TextView = itemView.findViewById(R.id.match_name_tv)
        var mDateTv: TextView = itemView.findViewById(R.id.date_tv)
        var mPlaceTv: TextView = itemView.findViewById(R.id.place_tv)
        var mTimeTv: TextView = itemView.findViewById(R.id.time_tv)
        var mTeamName1Tv: TextView = itemView.findViewById(R.id.team_name_1_tv)
        var mTeamName2Tv: TextView = itemView.findViewById(R.id.team_name_2_tv)
        var mTeamName1Iv: ImageView = itemView.findViewById(R.id.team_name_1_iv)
        var mTeamName2Iv: ImageView = itemView.findViewById(R.id.team_name_2_iv)
    }
}
