/*
 * Shows recent deliveries as circular badges in a RecyclerView, one row per string in ballList.
 * onCreateViewHolder inflates a row, and onBindViewHolder picks the badge text, background and
 * text color from that ball's string. getItemCount reports zero for a null list, so nothing is
 * bound and the list stays empty.
 */
package com.app.cricketapp.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.cricketapp.R

/**
 * Each string in ballList is one ball, and the row position indexes it directly.
 */
class PreviousBallsAdapter(var ballList: ArrayList<String>?) : RecyclerView.Adapter<PreviousBallsAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var runTv: TextView = view.findViewById(R.id.run_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousBallsAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_previous_balls_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PreviousBallsAdapter.MyViewHolder, position: Int) {
        // A null or empty entry becomes "-", so every badge shows some text.
        var runs= ballList?.get(position)
        if (TextUtils.isEmpty(runs)) {
           runs = "-"
        }

        holder.runTv.text = runs
        // Green is the default background, and the branches below only replace it. Plain values
        // such as "1" or "-" keep green, and their text color is not set here.
        holder.runTv.setBackgroundResource(R.drawable.shape_circle_green)
        // Exact matches handle sixes, fours and dots; any other string goes to the substring
        // tests.
        when(runs){
            "6"->{
                holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                holder.runTv.setBackgroundResource(R.drawable.shape_circle_six)
            }
            "4"->{
                holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                holder.runTv.setBackgroundResource(R.drawable.shape_circle_blue)
            }
            "0"->{
                holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                holder.runTv.setBackgroundResource(R.drawable.shape_circle_gray)
            }
            else->{
                // These checks run in sequence, and each later match overwrites the earlier
                // background. So "wd" first gets red from the "w" test and ends with the extras
                // background from the "wd" test. "nb" gets the extras background, and "1w" stays
                // red.
                if (runs != null && runs!!.toLowerCase().contains("w")){
                    holder.runTv.setBackgroundResource(R.drawable.shape_circle_red)
                    holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                }
                if (runs != null && runs!!.toLowerCase().contains("n")){
                    holder.runTv.setBackgroundResource(R.drawable.shape_circle_extra)
                    holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                }
                if (runs != null && runs!!.toLowerCase().contains("wd")){
                    holder.runTv.setBackgroundResource(R.drawable.shape_circle_extra)
                    holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                }
                if (runs == null){
                    holder.runTv.setBackgroundResource(R.drawable.shape_circle_green)
                    holder.runTv.setTextColor(holder.runTv.resources.getColor(R.color.white_feffff))
                }
            }
        }

        // getDimension returns pixels as a Float, so toInt truncates it; the padding is set again
        // on every bind.
        val padding=holder.runTv.context.resources.getDimension(R.dimen.margin_3).toInt()
        holder.runTv.setPadding(padding, padding, padding, padding)

    }

    override fun getItemCount(): Int {
        return ballList?.size ?: 0
    }
}
