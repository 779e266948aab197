/*
 * Lays out two teams' squads side by side, one player from each team per row. Team names appear
 * only on the first row, and row backgrounds alternate between white and light grey. getItemCount
 * returns the larger squad size, counting a missing team or player list as zero. onBindViewHolder
 * reads the player at the row position from each list, so cells past the end of the shorter squad
 * stay blank.
 */
package com.app.cricketapp.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.scorecard.TeamInfo
import com.app.cricketapp.utility.Lg

/**
 * Either team info may be null, and then only the other team's column is filled.
 */
class LineupAdapter(
    var teamAInfo: TeamInfo?,
    var teamBInfo: TeamInfo?) :
    RecyclerView.Adapter<LineupAdapter.LineupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_line_up_row, parent, false)
        return LineupViewHolder(view)
    }

    override fun onBindViewHolder(lineupViewHolder: LineupViewHolder, position: Int) {

        // Only position 0 shows the header. Other rows hide it explicitly, because a recycled row
        // may previously have been the first.
        if (position==0) {
            lineupViewHolder.teamLayout.visibility = View.VISIBLE
        }else{
            lineupViewHolder.teamLayout.visibility = View.GONE
        }
        lineupViewHolder.aTeamTv.text=teamAInfo?.name
        lineupViewHolder.bTeamTv.text=teamBInfo?.name

        // Even positions are white and odd positions are light grey.
        if (position%2==0)
            lineupViewHolder.teamPlayersLayout.setBackgroundColor(Color.WHITE)
        else
            lineupViewHolder.teamPlayersLayout.setBackgroundColor(Color.parseColor("#F7F7F7"))


        // Clearing both cells first keeps a recycled row from showing a name left over from an
        // earlier bind.
        lineupViewHolder.aPlayerTv.text = ""
        lineupViewHolder.bPlayerTv.text = ""

        // The shorter squad runs out of players before the row count does. The resulting index
        // error is caught, and this cell stays blank because both were cleared above.
        try {
            lineupViewHolder.aPlayerTv.text = teamAInfo?.allPlayers?.get(position)?.fullName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            lineupViewHolder.bPlayerTv.text = teamBInfo?.allPlayers?.get(position)?.fullName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        var aInfo = 0
        var bInfo = 0
        try {
            // The !! throws when the team or its player list is null, and the catch leaves that
            // side's count at 0.
            aInfo = teamAInfo?.allPlayers?.size!!
        } catch (e: Exception) {
            Lg.e("Error", "Lineup not available")
        }

        try {
            bInfo = teamBInfo?.allPlayers?.size!!
        } catch (e: Exception) {
            Lg.e("Error", "Lineup not available")
        }

        // Returns the larger count. For example, squads of 11 and 15 give 15 rows, and team A's
        // cells in rows 11 to 14 stay blank.
        return when {
            aInfo == bInfo -> aInfo
            aInfo > bInfo -> aInfo
            else -> bInfo
        }
    }

    inner class LineupViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var aTeamTv: TextView = itemView.findViewById(R.id.a_team)
        internal var bTeamTv: TextView = itemView.findViewById(R.id.b_team)
        internal var aPlayerTv: TextView = itemView.findViewById(R.id.a_player)
        internal var bPlayerTv: TextView = itemView.findViewById(R.id.b_player)
        internal var teamLayout: LinearLayout = itemView.findViewById(R.id.team_lv)
        internal var teamPlayersLayout: LinearLayout = itemView.findViewById(R.id.team_players_lv)
    }
}
