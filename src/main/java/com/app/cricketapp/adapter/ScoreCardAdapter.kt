/*
 * Renders a scorecard as one flat list that mixes batting and bowling header rows with player
 * rows, each row a model implementing IScore. ViewType.getViewType maps each row to a view-type
 * constant. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * copies the row's fields into that holder's TextViews. Header rows bind nothing, so their layouts
 * show only their own static content. Creation and binding branch on the same constants, so a new
 * row kind has to be handled in getViewType, onCreateViewHolder and onBindViewHolder together.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.scorecard.Batting
import com.app.cricketapp.model.scorecard.Bowling
import com.app.cricketapp.model.scorecard.IScore
import com.app.cricketapp.utility.AppConstants

class ScoreCardAdapter(var context: Context, var scoreList : ArrayList<IScore>?) : RecyclerView.Adapter<ScoreCardAdapter.ScoreCardVH>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreCardVH {
        when {
            // The checks compare against the constants in order. A type that none of them matches,
            // such as the -1 from getViewType, reaches the bowling row layout after the when.
            viewType == AppConstants.BATTING_VIEW -> return BattingHeaderVH(LayoutInflater.from(context).inflate(/* layoutResId = */R.layout.layout_batting_header, /* root = */parent, /* attachToRoot = */false))

            viewType == AppConstants.BATTING -> return BattingVH(LayoutInflater.from(context).inflate(/* layoutResId = */R.layout.row_live_score_batting_team, /* root = */parent, /* attachToRoot = */false))
            viewType == AppConstants.BOWLING_VIEW -> return BowlingHeaderVH(LayoutInflater.from(context).inflate(/* layoutResId = */R.layout.layout_bowling_header, /* root = */parent, /* attachToRoot = */false))
            viewType == AppConstants.BOWLING -> return BowlingVH(LayoutInflater.from(context).inflate(/* layoutResId = */R.layout.row_live_score_bowling, /* root = */parent, /* attachToRoot = */false))
        }
        // This fallback means an unrecognised row still gets a holder, but onBindViewHolder fills
        // none of its fields.
        return BowlingVH(LayoutInflater.from(context).inflate(/* layoutResId = */R.layout.row_live_score_bowling, /* root = */parent, /* attachToRoot = */false))
    }

    override fun onBindViewHolder(holder: ScoreCardVH, position: Int) {
        val iScore: IScore? = scoreList?.get(position)
        // The type is recomputed from the same row, so it agrees with the holder class created for
        // this position and the casts below hold.
        val viewType =getItemViewType(position)
        when {
            viewType == AppConstants.BATTING_VIEW -> {}
            viewType == AppConstants.BATTING -> {
                holder as BattingVH
                // The is check smart-casts iScore so the Batting fields can be read; counts are
                // turned into text with toString.
                if (iScore is Batting) {
                    holder.name.text = iScore.fullname
                    holder.status.text = iScore.outStr
                    holder.runs.text = iScore.runs.toString()
                    holder.balls.text = iScore.balls.toString()
                    holder.fours.text = iScore.fours.toString()
                    holder.sixs.text = iScore.sixes.toString()
                    holder.strikeRate.text = iScore.strikeRate.toString()
                }
            }
            viewType == AppConstants.BOWLING_VIEW -> {}
            viewType == AppConstants.BOWLING -> {
                holder as BowlingVH
                if (iScore is Bowling) {
                    holder.name.text = iScore.fullname
                    // overs is assigned without toString, so the model must already hold it as
                    // text.
                    holder.overs.text = iScore.overs
                    holder.maidenOvers.text = iScore.maidenOvers.toString()
                    holder.runs.text = iScore.runs.toString()
                    holder.wicket.text = iScore.wickets.toString()
                    holder.nb.text = iScore.extras.toString()
                    holder.wb.text = iScore.extras.toString()
                    holder.er.text = iScore.economy.toString()
                }
            }

        }
    }

    /**
     * An open base lets the adapter be typed on one holder class while creating four concrete
     * kinds.
     */
    open class ScoreCardVH(view: View) : RecyclerView.ViewHolder(view)

    class BattingHeaderVH(view: View) : ScoreCardVH(view)

    class BowlingHeaderVH(view: View) : ScoreCardVH(view)

    /*BATTING*/

    class BattingVH(view: View) : ScoreCardVH(view) {
        /**
         * Each non-null assertion makes holder creation fail at once if the row layout lacks that
         * id, rather than later during binding.
         */
        var name = view.findViewById<TextView>(R.id.name)!!
        var status = view.findViewById<TextView>(R.id.status)!!
        var runs = view.findViewById<TextView>(R.id.runs)!!
        var balls = view.findViewById<TextView>(R.id.balls)!!
        var fours = view.findViewById<TextView>(R.id.fours)!!
        var sixs = view.findViewById<TextView>(R.id.sixs)!!
        var strikeRate = view.findViewById<TextView>(R.id.strike_rate)!!
    }


    class BowlingVH(view: View) : ScoreCardVH(view) {

        /**
         * These ids must all exist in row_live_score_bowling for the same reason as in BattingVH.
         */
        var name = view.findViewById<TextView>(R.id.name)!!
        var overs = view.findViewById<TextView>(R.id.overs)!!
        var maidenOvers = view.findViewById<TextView>(R.id.maiden)!!
        var runs = view.findViewById<TextView>(R.id.runs)!!
        var wicket = view.findViewById<TextView>(R.id.wicket)!!
        var nb = view.findViewById<TextView>(R.id.no_balls)!!
        var wb = view.findViewById<TextView>(R.id.wide_balls)!!
        var er = view.findViewById<TextView>(R.id.economy_rate)!!
    }

    object ViewType {
        /**
         * For example, a Batting row whose viewType equals BATTING gives BATTING_VIEW when
         * isBattingView is set, and BATTING otherwise. A Batting row with any other viewType gets
         * no batting type. A Bowling row is judged by isBowlingView alone.
         */
        fun getViewType(row: IScore?): Int {
            if (row is Batting) {
                if (row.viewType == AppConstants.BATTING) {
                    return if (row.isBattingView) {
                        AppConstants.BATTING_VIEW
                    } else AppConstants.BATTING
                }
            }
            if( row is Bowling){
                return if(row.isBowlingView){
                    AppConstants.BOWLING_VIEW
                }else
                    AppConstants.BOWLING
            }
            // A null row or an unmatched row ends here; -1 matches no branch in onCreateViewHolder
            // or onBindViewHolder.
            return -1
        }
    }

    override fun getItemCount(): Int {
        // This expects scoreList to be set. The list is read directly, so changes to it need a
        // notify call before they show.
        return scoreList?.size as Int
    }

    override fun getItemViewType(position: Int): Int {
        // Delegating to ViewType keeps creation and binding on one mapping per row.
        return ViewType.getViewType(scoreList?.get(position))

    }
}
