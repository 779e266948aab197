/*
 * Builds a three-page ViewPager of upcoming matches, with the ODI, Test and T20 pages at positions
 * 0, 1 and 2. Each page inflates a layout holding a RecyclerView and an empty-state text.
 * instantiateItem creates an UpcomingMatchesAdapter from the shared response, passing the position
 * as the format index, and attaches it to the page with a new LinearLayoutManager. The adapter and
 * manager fields are overwritten by each page that is built, so they refer only to the most
 * recently instantiated page.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse

class UpcomingMatchPagerMainAdapter(
        var context: Context,
        var upcomingMatchResponse: NewUpcomingMatchResponse
)
    : PagerAdapter() {


    /**
     * Reset and reassigned on each instantiateItem call, and left null when the selected format's
     * list is null.
     */
    var mUpcomingMatchesAdapter: UpcomingMatchesAdapter? = null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    var manager: LinearLayoutManager? = null


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(context).inflate(R.layout.row_upcoming_matches_new, container, false)

        // A format with no list gets no adapter, not the one of the page built before.
        mUpcomingMatchesAdapter = null
        // Position picks the list: 0 uses odiMatches, 1 uses testMatche and 2 uses t20Matches, and
        // the same index is passed to UpcomingMatchesAdapter.
        when (position) {
            0 -> {

                if (upcomingMatchResponse.odiMatches != null) {
                    mUpcomingMatchesAdapter = UpcomingMatchesAdapter(context, upcomingMatchResponse,0)
                    mUpcomingMatchesAdapter?.notifyDataSetChanged()
                    val tvEmptyTV = view.findViewById<TextView>(R.id.empty_tv)
                    // An empty list shows the empty text above a list with no rows; when the list
                    // is null this block is skipped and empty_tv keeps the visibility set in its
                    // layout.
                    if (upcomingMatchResponse.odiMatches!!.size == 0) {
                        tvEmptyTV.visibility = View.VISIBLE
                    } else {
                        tvEmptyTV.visibility = View.GONE
                    }
                }
            }
            1 -> {

                if (upcomingMatchResponse.testMatche != null) {
                    mUpcomingMatchesAdapter = UpcomingMatchesAdapter(context, upcomingMatchResponse,1)
                    mUpcomingMatchesAdapter?.notifyDataSetChanged()
                    val tvEmptyTV = view.findViewById<TextView>(R.id.empty_tv)
                    if (upcomingMatchResponse.testMatche!!.size == 0) {
                        tvEmptyTV.visibility = View.VISIBLE
                    } else {
                        tvEmptyTV.visibility = View.GONE
                    }
                }
            }
            2 -> {

                if (upcomingMatchResponse.t20Matches != null) {
                    mUpcomingMatchesAdapter = UpcomingMatchesAdapter(context, upcomingMatchResponse,2)
                    mUpcomingMatchesAdapter?.notifyDataSetChanged()

                    val tvEmptyTV = view.findViewById<TextView>(R.id.empty_tv)
                    if (upcomingMatchResponse.t20Matches!!.size == 0) {
                        tvEmptyTV.visibility = View.VISIBLE
                    } else {
                        tvEmptyTV.visibility = View.GONE
                    }
                }
            }
        }

        // A LayoutManager can belong to only one RecyclerView, so each page needs a new one.
        manager = LinearLayoutManager(context)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = manager
        view.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        // A null adapter leaves the page's list with no rows.
        recyclerView.adapter = mUpcomingMatchesAdapter
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast needs the root of row_upcoming_matches_new to be a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            0 -> return "ODI"
            1 -> return "Test"
            2 -> return "T20"
        }
        // Positions outside 0 to 2 fall back to the base class title.
        return super.getPageTitle(position)
    }

    override fun getCount(): Int {
        // Must stay in step with the three branches of instantiateItem and getPageTitle.
        return 3
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as gone, so notifyDataSetChanged rebuilds all three pages from
        // the current response.
        return POSITION_NONE
    }

}
