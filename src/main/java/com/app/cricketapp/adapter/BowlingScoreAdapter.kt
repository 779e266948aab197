/*
 * Shows a bowling scorecard in a RecyclerView, one row per Bowling entry in list order.
 * onCreateViewHolder inflates the bowling row layout, and MyViewHolder caches its eight TextViews.
 * onBindViewHolder then shades the row by position and copies that entry's figures into the cached
 * views. bowlingList is read afresh on every bind and count, so it may be replaced, but the view
 * only redraws after RecyclerView is notified.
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
import com.app.cricketapp.model.scorecard.Bowling

/**
 * One row per bowler, in the order of bowlingList.
 */
class BowlingScoreAdapter(var context: Context, var bowlingList: ArrayList<Bowling>?) : RecyclerView.Adapter<BowlingScoreAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_live_score_bowling, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Alternate row background colours
        if (position % 2 == 0) {
            // Even positions such as 0 and 2 are white, and odd ones are light grey. Both cases
            // are set because recycled rows keep their old colour.
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F7F8"))
        }

        val bowling = bowlingList?.get(position)
        holder.name.text = bowling?.fullname
        // overs is assigned as it is, and setting null text on a TextView leaves it empty.
        holder.overs.text = bowling?.overs
        // The remaining figures become text through concatenation, so a null entry shows the word
        // null.
        holder.maidenOvers.text = "" + bowling?.maidenOvers
        holder.runs.text = "" + bowling?.runs
        holder.wicket.text = "" + bowling?.wickets
        holder.nb.text = "" + bowling?.extras
        holder.wb.text = "" + bowling?.extras
        holder.er.text = "" + bowling?.economy
    }

    override fun getItemCount(): Int {
        // A null list has no rows.
        return bowlingList?.size ?: 0

    }

    /**
     * Caches the row's views so that binding does not search the layout again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var overs: TextView = itemView.findViewById(R.id.overs)
        var maidenOvers: TextView = itemView.findViewById(R.id.maiden)
        var runs: TextView = itemView.findViewById(R.id.runs)
        var wicket: TextView = itemView.findViewById(R.id.wicket)
        var nb: TextView = itemView.findViewById(R.id.no_balls)
        var wb: TextView = itemView.findViewById(R.id.wide_balls)
        var er: TextView = itemView.findViewById(R.id.economy_rate)
    }
}
