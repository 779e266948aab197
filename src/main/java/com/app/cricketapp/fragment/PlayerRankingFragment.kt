/*
 * Shows a player ranking list in a RecyclerView: initUi binds the views, and refreshList rebuilds
 * the adapter each time new ranking data arrives.
 */
package com.app.cricketapp.fragment

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.adapter.PlayersRankingAdapter
import com.app.cricketapp.model.ranking.RankingResponse

class PlayerRankingFragment:BaseFragment()
{
    internal var recyclerView : RecyclerView? = null
    internal var tvRatingPoint : TextView? = null
    internal var playersRankingAdapter : PlayersRankingAdapter? = null
    var matchType = ""

    override fun initUi() {
        recyclerView = findViewById(R.id.rv_players) as RecyclerView
        tvRatingPoint = findViewById(R.id.tv_rating) as TextView?
    }

    override fun getLayoutById(): Int {
        return R.layout.fragment_players_ranking
    }


    fun refreshList(
        dataValue: Int,
        rankingResponse: RankingResponse,
        tabPosition: Int
    )
    {
        // The tv_rating view is visible only when dataValue is 3; any other value hides it.
        if (dataValue == 3) {
            tvRatingPoint?.visibility = View.VISIBLE}
        else {
            tvRatingPoint?.visibility = View.GONE
        }

        // A new adapter, layout manager and animator are created on every call, so the list is
        // replaced rather than updated. The !! operators throw if this runs before initUi, or
        // while the fragment has no context.
        playersRankingAdapter = PlayersRankingAdapter(context!!, dataValue, rankingResponse, tabPosition)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        recyclerView!!.adapter = playersRankingAdapter
    }
}
