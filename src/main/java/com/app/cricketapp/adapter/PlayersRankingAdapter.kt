/*
 * Fills a RecyclerView with one ranking table picked from a RankingResponse by two indices.
 * tabPosition picks the format branch (odi, test or t20), and dataValue picks the batsmen, bowler,
 * all-rounder or team data within it. getItemCount and onBindViewHolder walk the same two-level
 * selection, so the count the view asks for matches the list that binding indexes into. Each row
 * shows rank, name and points, and only team rows show the rating view. Row backgrounds alternate
 * between two colours by position.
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
import com.app.cricketapp.model.ranking.RankingResponse

/**
 * Both selectors and rankingResponse are read again on every count and bind call. Changing them
 * after the adapter is attached needs a notify call, or the view keeps the old count and may bind
 * positions past the end of the new list.
 */
class PlayersRankingAdapter(
    internal var context: Context,
    internal var dataValue: Int,
    internal var rankingResponse: RankingResponse,
    internal var tabPosition: Int
) : RecyclerView.Adapter<PlayersRankingAdapter.PlayerRankHolder>() {

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayersRankingAdapter.PlayerRankHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_players_rank_list, parent, false)
        return PlayerRankHolder(view)
    }

    /**
     * Each field walks rankingResponse from its root. A null anywhere along that chain, or a
     * position beyond the chosen list, would throw here. getItemCount keeps position inside the
     * size of the same list.
     */
    override fun onBindViewHolder(holder: PlayerRankHolder, position: Int) {

        // The colour is set on every bind, not once, because recycled holders keep the colour of
        // the row they last showed. For example, position 4 gets the first colour and position 5
        // the second.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F7F8"))
        }
        // tabPosition is tested first, so each dataValue means the same category in every format
        // branch.
        when (tabPosition) {

            // In this branch player rows hide the rating view. Numeric fields pass through
            // toLong(), which drops any fractional part if the value is floating-point, so 712.6
            // would show as 712.
            0 -> when (dataValue) {

                0 -> {
                    holder.rank.setText(rankingResponse.result.rankings.odiRanking.odiBatsmenRanking.data.get(position).position.toLong().toString() + "")

                    holder.name.setText(rankingResponse.result.rankings.odiRanking.odiBatsmenRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.odiRanking.odiBatsmenRanking.data.get(position).points.toLong().toString() + "")
                    // Hidden here because a recycled holder may come from a team row that made
                    // rating visible.
                    holder.rating.visibility = View.GONE
                }
                1 -> {
                    holder.rank.setText(rankingResponse.result.rankings.odiRanking.odiBowlerRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.odiRanking.odiBowlerRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.odiRanking.odiBowlerRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                2 -> {
                    holder.rank.setText(rankingResponse.result.rankings.odiRanking.odiAllRounderRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.odiRanking.odiAllRounderRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.odiRanking.odiAllRounderRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                // Team rows read teamName instead of playerName, and only they make rating visible
                // and fill it.
                3 -> {
                    holder.rank.setText(rankingResponse.result.rankings.odiRanking.odiTeamRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.odiRanking.odiTeamRanking.data.get(position).teamName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.odiRanking.odiTeamRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.VISIBLE
                    holder.rating.setText(rankingResponse.result.rankings.odiRanking.odiTeamRanking.data.get(position).rating.toLong().toString() + "")
                }

            }

            // Same four cases as the odi branch, read from testRanking.
            1 -> when (dataValue) {
                0 -> {
                    holder.rank.setText(rankingResponse.result.rankings.testRanking.testBatsmenRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.testRanking.testBatsmenRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.testRanking.testBatsmenRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                1 -> {
                    holder.rank.setText(rankingResponse.result.rankings.testRanking.testBowlerRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.testRanking.testBowlerRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.testRanking.testBowlerRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                2 -> {
                    holder.rank.setText(rankingResponse.result.rankings.testRanking.testAllRounderRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.testRanking.testAllRounderRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.testRanking.testAllRounderRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                // In this case rank and rating go through toString() directly rather than
                // toLong(), so if these fields are floating-point a value such as 3.0 keeps its
                // decimal part on screen.
                3 -> {
                    holder.rank.setText(rankingResponse.result.rankings.testRanking.testTeamRanking.data.get(position).position.toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.testRanking.testTeamRanking.data.get(position).teamName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.testRanking.testTeamRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.VISIBLE
                    holder.rating.setText(rankingResponse.result.rankings.testRanking.testTeamRanking.data.get(position).rating.toString() + "")
                }
            }

            // Same four cases again, read from t20Ranking.
            2 -> when (dataValue) {
                0 -> {
                    holder.rank.setText(rankingResponse.result.rankings.t20Ranking.t20BatsmenRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.t20Ranking.t20BatsmenRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.t20Ranking.t20BatsmenRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                1 -> {
                    holder.rank.setText(rankingResponse.result.rankings.t20Ranking.t20BowlerRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.t20Ranking.t20BowlerRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.t20Ranking.t20BowlerRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                2 -> {
                    holder.rank.setText(rankingResponse.result.rankings.t20Ranking.t20AllRounderRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.t20Ranking.t20AllRounderRanking.data.get(position).playerName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.t20Ranking.t20AllRounderRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.GONE
                }
                3 -> {
                    holder.rank.setText(rankingResponse.result.rankings.t20Ranking.t20TeamRanking.data.get(position).position.toLong().toString() + "")
                    holder.name.setText(rankingResponse.result.rankings.t20Ranking.t20TeamRanking.data.get(position).teamName.toString() + "")
                    holder.points.setText(rankingResponse.result.rankings.t20Ranking.t20TeamRanking.data.get(position).points.toLong().toString() + "")
                    holder.rating.visibility = View.VISIBLE
                    holder.rating.setText(rankingResponse.result.rankings.t20Ranking.t20TeamRanking.data.get(position).rating.toLong().toString() + "")
                }

            }
        }


    }

    /**
     * Mirrors the selection in onBindViewHolder. Any tabPosition outside 0..2 or dataValue outside
     * 0..3 returns 0, so an unknown pair shows an empty list and bind is never called. Example:
     * tabPosition 1 with dataValue 3 returns the size of the test team list.
     */
    override fun getItemCount(): Int {
        when (tabPosition) {
            0 -> when (dataValue) {
                0 -> return rankingResponse.result.rankings.odiRanking.odiBatsmenRanking.data.size
                1 -> return rankingResponse.result.rankings.odiRanking.odiBowlerRanking.data.size
                2 -> return rankingResponse.result.rankings.odiRanking.odiAllRounderRanking.data.size
                3 -> return rankingResponse.result.rankings.odiRanking.odiTeamRanking.data.size
                else -> return 0
            }
            1 -> when (dataValue) {
                0 -> return rankingResponse.result.rankings.testRanking.testBatsmenRanking.data.size
                1 -> return rankingResponse.result.rankings.testRanking.testBowlerRanking.data.size
                2 -> return rankingResponse.result.rankings.testRanking.testAllRounderRanking.data.size
                3 -> return rankingResponse.result.rankings.testRanking.testTeamRanking.data.size
                else -> return 0
            }

            2 -> when (dataValue) {
                0 -> return rankingResponse.result.rankings.t20Ranking.t20BatsmenRanking.data.size
                1 -> return rankingResponse.result.rankings.t20Ranking.t20BowlerRanking.data.size
                2 -> return rankingResponse.result.rankings.t20Ranking.t20AllRounderRanking.data.size
                3 -> return rankingResponse.result.rankings.t20Ranking.t20TeamRanking.data.size
                else -> return 0
            }
            else -> return 0
        }

    }


    /**
     * Looks up the four row TextViews once, when the holder is created, so binding only has to set
     * text. Each cast throws if its id is missing from the inflated layout or names a view that is
     * not a TextView.
     */
    class PlayerRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rank: TextView
        var name: TextView
        var points: TextView
        /**
         * Player rows set this to GONE and team rows set it to VISIBLE, so every bind sets its
         * visibility explicitly.
         */
        var rating: TextView

        init {

            rank = itemView.findViewById<View>(R.id.tv_player_rank) as TextView
            name = itemView.findViewById<View>(R.id.tv_player_name) as TextView
            points = itemView.findViewById<View>(R.id.tv_player_points) as TextView
            rating = itemView.findViewById<View>(R.id.tv_player_rating) as TextView

        }

    }

}
