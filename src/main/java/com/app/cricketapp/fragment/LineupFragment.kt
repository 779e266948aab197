package com.app.cricketapp.fragment

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.app.cricketapp.R
import com.app.cricketapp.adapter.LineupAdapter
import com.app.cricketapp.interfaces.FragmentDataCallback
import com.app.cricketapp.model.scorecard.ScorecardResponse

class LineupFragment : BaseFragment() {
    var fragmentDataCallback: FragmentDataCallback? = null

    internal var recyclerView: RecyclerView? = null

    var scoreCardResponse: ScorecardResponse? = null
    override fun getLayoutById(): Int {
        return R.layout.fragment_lineup
    }

    override fun initUi() {

        recyclerView = findViewById(R.id.recyclerview) as RecyclerView

        recyclerView!!.layoutManager = LinearLayoutManager(mContext)
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        // Throws ClassCastException if the host activity does not implement FragmentDataCallback.
        fragmentDataCallback = activity as FragmentDataCallback

        scoreCardResponse = fragmentDataCallback?.getMyResponse()
        // Both lineups come from the first scorecard entry, with team a as home and b as away. A
        // null link or an empty scorecard list, as before the match starts, gives null teams.
        val homeTeam = scoreCardResponse?.result?.scorecard?.getOrNull(0)?.teams?.teamA?.teamInfo
        val awayTeam = scoreCardResponse?.result?.scorecard?.getOrNull(0)?.teams?.teamB?.teamInfo

        lineupAdapter = LineupAdapter(homeTeam, awayTeam)
        recyclerView!!.adapter = lineupAdapter
    }


    internal var lineupAdapter: LineupAdapter? = null
}
