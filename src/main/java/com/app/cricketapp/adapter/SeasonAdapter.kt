/*
 * Lists seasons in a RecyclerView, one row per season showing its name and date range, and opens
 * SeasonDetailActivity for a tapped row. Each row's views are looked up once in SeasonVH and
 * filled from the season at that row's position.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.activity.SeasonDetailActivity
import com.app.cricketapp.model.seasonmodels.seasonsList.Season
import com.app.cricketapp.utility.Utility

class SeasonAdapter(var context: Context, var seasonList: List<Season>) :
    RecyclerView.Adapter<SeasonAdapter.SeasonVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonVH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_season, parent, false)
        return SeasonVH(view)
    }

    override fun getItemCount(): Int {
        return seasonList.size
    }

    override fun onBindViewHolder(holder: SeasonVH, position: Int) {
        holder.seasonName?.text = seasonList[position].name

        // Both dates are scaled by 1000 before formatting; the start omits the year and the end
        // includes it, giving text shaped like "dd MMM - dd MMM yyyy".
        holder.seasondate?.text =
            "${Utility.getLocalDate(seasonList[position].startDate * 1000L, "dd MMM")} - ${Utility.getLocalDate(
                seasonList[position].endDate * 1000L, "dd MMM yyyy"
            )}"
        // The click reads the list at the position captured when the row was bound and passes the
        // season key and name as string extras under "extra_key" and "title".
        holder.seasonLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, SeasonDetailActivity::class.java)
                intent.putExtra("extra_key", seasonList[position].seasonKey.toString())
                intent.putExtra("title", seasonList[position].name.toString())
                context.startActivity(intent)
            }
        })
    }

    /**
     * Fields are nullable and used through safe calls, so a layout missing one of these ids leaves
     * that part of the row unset rather than failing.
     */
    class SeasonVH(view: View) : RecyclerView.ViewHolder(view) {
        var seasonName: TextView? = view.findViewById(R.id.tv_seasons)
        var seasondate: TextView? = view.findViewById(R.id.tv_date)
        var seasonLayout: RelativeLayout? = view.findViewById(R.id.rel_lay)

    }
}
