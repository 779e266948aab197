/*
 * Lists the matches passed in the intent under "extra_matches_array" and redraws the whole list
 * once a second. A Timer thread ticks every 1000 ms and posts the refresh runnable to a Handler on
 * the main thread, so the adapter is only touched on the UI thread. onDestroy stops both.
 */
package com.app.cricketapp.activity

import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import com.app.cricketapp.R
import com.app.cricketapp.adapter.LineListAdapter
import com.app.cricketapp.databinding.ActivityMatchLineListBinding
import com.app.cricketapp.model.matchresponse.MatchRoom
import java.util.Timer
import java.util.TimerTask

class MatchLineListActivity : BaseActivity() {
    var binding: ActivityMatchLineListBinding? = null
    var lineListAdapter: LineListAdapter? = null
    var matchArrayList: ArrayList<MatchRoom>? = null
    private val mHandler = Handler()
    private val mTimer = Timer()

    private val updateRemainingTimeRunnable = object : Runnable {
        override fun run() {
            // Runs on the main thread through mHandler; notifyDataSetChanged rebinds every visible
            // row.
            synchronized(lineListAdapter!!) {
                if (lineListAdapter != null) {
                    lineListAdapter!!.notifyDataSetChanged()
                }

            }

        }
    }

    override fun getLayoutById(): Int {
        return R.layout.activity_match_line_list
    }

    override fun initUi() {
        binding = viewDataBinding as ActivityMatchLineListBinding
        // The first tick is 1000 ms away and posts to the main thread, so it runs after initUi has
        // set lineListAdapter, which the runnable's !! needs.
        startUpdateTimer()
        setBackButtonEnabled()
        matchArrayList = intent.extras.getParcelableArrayList("extra_matches_array")
        // The !! requires the caller to have put the array extra.
        lineListAdapter = LineListAdapter(this, matchArrayList!!)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = lineListAdapter

    }

    // Refreshes the list every second
    private fun startUpdateTimer() {
        val mTimerTask = object : TimerTask() {
            override fun run() {
                mHandler.post(updateRemainingTimeRunnable)
            }
        }
        // First run after 1 s, then every 1 s; each tick only posts, and the drawing happens on
        // the main thread.
        mTimer.schedule(mTimerTask, 1000, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the timer thread and drops a refresh it already posted.
        mTimer.cancel()
        mHandler.removeCallbacks(updateRemainingTimeRunnable)
    }

}
