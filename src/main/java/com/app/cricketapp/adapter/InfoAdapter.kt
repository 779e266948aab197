/*
 * Shows one Match as six fixed label/value rows (season, match title, venue, date, toss and
 * status), with the row picked by position. A null match or missing field leaves the value empty,
 * except Status, which falls back to "Not Available".
 */
package com.app.cricketapp.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.utility.Utility

class InfoAdapter(var matchBean: Match?) : RecyclerView.Adapter<InfoAdapter.MyInfoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyInfoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_info_row, parent, false)
        return MyInfoHolder(view)
    }

    override fun getItemCount(): Int {
        // Fixed at six whatever matchBean holds, matching the six positions handled in
        // onBindViewHolder.
        return 6
    }

    override fun onBindViewHolder(holder: MyInfoHolder, position: Int) {

        // Rows alternate backgrounds: even positions are white and odd positions are light grey.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"))
        }

        when (position) {
            0 -> {
                holder.infoType.text = "Season"
                holder.infoValue.text = matchBean?.season?.name
            }
            1 -> {
                holder.infoType.text = "Match"
                holder.infoValue.text = matchBean?.names?.title
            }
            2 -> {
                holder.infoType.text = "Venue"
                holder.infoValue.text = matchBean?.basicsInfo?.venue
            }
            3 -> {
                holder.infoType.text = "Date"
                // startDate is in seconds. With no match or no startDate the value stays empty,
                // like the other rows.
                var startSeconds: Long? = matchBean?.basicsInfo?.startDate?.toLong()
                holder.infoValue.text = startSeconds?.let { Utility.getLocalDate2(it * 1000, "dd MMMM, hh:mm a") }
            }
            4 -> {
                holder.infoType.text = "Toss"
                holder.infoValue.text = matchBean?.results?.toss?.str

            }
            5 -> {
                holder.infoType.text = "Status"
                // TextUtils.isEmpty also returns true for null, so a missing match, msgs or info
                // shows "Not Available" instead of a blank.
                if (TextUtils.isEmpty(matchBean?.msgs?.info)) {
                    holder.infoValue.text = "Not Available"
                } else {
                    holder.infoValue.text = matchBean?.msgs?.info
                }

            }
        }
    }

    inner class MyInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        internal var infoType: TextView = itemView.findViewById<TextView>(R.id.info_type)
        internal var infoValue: TextView = itemView.findViewById<TextView>(R.id.info_value)
    }
}
