/*
 * Shows a batting scorecard in a RecyclerView, one row per Batting entry. onCreateViewHolder
 * inflates the batting row layout, MyViewHolder looks up its seven TextViews once, and
 * onBindViewHolder copies one entry's figures into them. battingList is read on every bind and
 * count, so it must be set before rows are requested.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.scorecard.Batting

/**
 * One row per batsman, in the order of battingList.
 */
class BatsmenScoreAdapter(var context: Context, var battingList: ArrayList<Batting>?) : RecyclerView.Adapter<BatsmenScoreAdapter.MyViewHolder>() {

    /**
     * Inflated with the adapter's own context and attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_live_score_batting_team, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Alternate row background colours
        if ( position % 2 ==0 ) {
            // Positions 0 and 2 get white and positions 1 and 3 get light grey. Both branches set
            // a colour because a recycled row keeps its previous background.
            holder.itemView?.setBackgroundColor(Color.WHITE)
        }else {
            holder.itemView?.setBackgroundColor(Color.parseColor("#F6F7F8"))
        }

        val model = battingList?.get(position)
        holder.name.text = model?.fullname
        holder.status.text = model?.outStr
        // Each number is turned into text by concatenating it with an empty string, so a null
        // model shows the word null.
        holder.runs.text = "" + model?.runs
        holder.balls.text = "" + model?.balls
        holder.fours.text = "" + model?.fours
        holder.sixs.text = "" + model?.sixes
        holder.strikeRate.text = "" + model?.strikeRate
    }

    override fun getItemCount(): Int {
        return battingList?.size as Int
    }

    /**
     * Holds the row's views, found once when the holder is created so that binding does not repeat
     * findViewById.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var status: TextView = itemView.findViewById(R.id.status)
        var runs: TextView = itemView.findViewById(R.id.runs)
        var balls: TextView = itemView.findViewById(R.id.balls)
        var fours: TextView = itemView.findViewById(R.id.fours)
        var sixs: TextView = itemView.findViewById(R.id.sixs)
        var strikeRate: TextView = itemView.findViewById(R.id.strike_rate)
    }
}
