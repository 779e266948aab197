/*
 * Builds one scrolling scorecard for a single team and hands it to a RecyclerView through
 * ScoreCardAdapter. The order is a flagged batting marker, that team's batting entries, a flagged
 * bowling marker, then its bowling entries. The "extra_pos" argument picks the team: "a" selects
 * teamA, and any other value, including null, selects teamB. initUi needs the "extra_key" argument
 * and an already created view.
 */
package com.app.cricketapp.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.app.cricketapp.R
import com.app.cricketapp.adapter.ScoreCardAdapter
import com.app.cricketapp.model.scorecard.Batting
import com.app.cricketapp.model.scorecard.Bowling
import com.app.cricketapp.model.scorecard.IScore
import com.app.cricketapp.model.scorecard.ScorecardResponse

class ScorecardFragment : BaseFragment() {

    override fun getLayoutById() = R.layout.fragment_score_card

    override fun initUi() {
        // The plain cast throws if "extra_key" is missing or holds another type, so callers must
        // always supply a ScoreCard.
        val scoreData =
            arguments?.getSerializable("extra_key") as ScorecardResponse.ScoreCard
        val type = arguments?.getString("extra_pos")
        val scorecardList: ArrayList<IScore> = arrayListOf()
        // An empty Batting flagged with isBattingView goes first, ahead of the player entries, so
        // the adapter can tell it apart from them.
        val batting = Batting()
        batting.isBattingView = true
        scorecardList.add(batting)
        // Kotlin's nullable equals returns false for a null type, which sends a missing
        // "extra_pos" to the teamB branch.
        if (type.equals("a")) {
            // A null team or null batting list adds nothing, leaving the markers with no rows
            // between them.
            scoreData.teams?.teamA?.let {
                it.batting?.let { it1 -> scorecardList.addAll(it1) }
            }
            val bowling = Bowling()
            bowling.isBowlingView = true
            scorecardList.add(bowling)
            scoreData.teams?.teamA?.let {
                it.bowling?.let { it1 -> scorecardList.addAll(it1) }
            }
            // view!! throws unless initUi runs after the fragment's view exists.
            view!!.findViewById<RecyclerView>(R.id.bowlingScorecardRv).layoutManager =
                LinearLayoutManager(mContext)
            view!!.findViewById<RecyclerView>(R.id.bowlingScorecardRv).adapter =
                ScoreCardAdapter(mContext, scorecardList)

        } else {
            scoreData.teams?.teamB?.let {
                it.batting?.let { it1 -> scorecardList.addAll(it1) }
            }
            val bowling = Bowling()
            bowling.isBowlingView = true
            scorecardList.add(bowling)
            scoreData.teams?.teamB?.let {
                it.bowling?.let { it1 -> scorecardList.addAll(it1) }
            }
            view!!.findViewById<RecyclerView>(R.id.bowlingScorecardRv).layoutManager =
                LinearLayoutManager(mContext)
            view!!.findViewById<RecyclerView>(R.id.bowlingScorecardRv).adapter =
                ScoreCardAdapter(mContext, scorecardList)
        }
    }
}
