/*
 * Shows match info in a vertical RecyclerView. initUi finds the list in the layout named by
 * getLayoutById, then takes the Match from the host activity, which must implement
 * FragmentDataCallback or the cast throws. An InfoAdapter is attached only when getBean returns a
 * match; with null the list gets no adapter and shows nothing.
 */
package com.app.cricketapp.fragment

import android.content.Context
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.app.cricketapp.R
import com.app.cricketapp.adapter.InfoAdapter
import com.app.cricketapp.interfaces.FragmentDataCallback
import com.app.cricketapp.model.upcomingmatchresponse.Match

class InfoFragment : BaseFragment() {
    internal var infoAdapter: InfoAdapter? = null

    internal var recyclerView: RecyclerView?=null
    internal var context: Context? = null
    var matchBean: Match? = null

    var fragmentDataCallback:FragmentDataCallback?=null

    override fun getLayoutById(): Int {
        return R.layout.fragment_info
    }

    override fun initUi() {
        context = activity
        recyclerView = findViewById(R.id.recyclerview) as RecyclerView

        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        fragmentDataCallback=activity as FragmentDataCallback
        matchBean=  fragmentDataCallback?.getBean()

        if(matchBean!=null){
            infoAdapter = InfoAdapter(matchBean!!)
            recyclerView!!.adapter=infoAdapter
        }

    }


}
