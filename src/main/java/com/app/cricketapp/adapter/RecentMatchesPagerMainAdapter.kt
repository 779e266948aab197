/*
 * Supplies a three-page pager of recent matches, one page per format. Each page is an inflated
 * layout holding a vertical RecyclerView, fed by a RecentMatchesAdapter built from the same
 * response plus a format index. instantiateItem builds and attaches a page and returns the view
 * itself as its key, which isViewFromObject compares and destroyItem removes. Because
 * getItemPosition returns POSITION_NONE, a data-set change makes the pager drop its pages and
 * build them again from the current response.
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
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse

class RecentMatchesPagerMainAdapter(var context: Context, var recentMatchesResponse: NewRecentMatchResponse): PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view == `object`)
    }

    /**
     * These hold the adapter and layout manager of the page built most recently. Each
     * instantiateItem call replaces them, so they never refer to an earlier page.
     */
    var mRecentMatchesAdapter: RecentMatchesAdapter? = null
    var manager: LinearLayoutManager? = null
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.row_upcoming_matches_new, container, false)
        // Position order must match getPageTitle: 0 is ODI, 1 is Test, 2 is T20. A format with no
        // list gets no adapter, not the one of the page built before.
        mRecentMatchesAdapter = null
        // Any position outside 0 to 2 matches no branch, so its list gets a null adapter.
        when (position) {
            0 -> {
                if(recentMatchesResponse?.odiMatches != null) {
                    mRecentMatchesAdapter = RecentMatchesAdapter(context, recentMatchesResponse!!,0)
                    mRecentMatchesAdapter?.notifyDataSetChanged()
                    // A list of size 0 shows the empty label. A null list skips the whole branch,
                    // so the label keeps the visibility the layout declares and the list gets no
                    // adapter.
                    if (recentMatchesResponse?.odiMatches!!.size == 0) {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                    } else {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
                    }

                }
            }
            1 -> {
                if (recentMatchesResponse?.testMatche !=null) {
                    mRecentMatchesAdapter = RecentMatchesAdapter(context, recentMatchesResponse!!,1)
                    mRecentMatchesAdapter?.notifyDataSetChanged()
                    if (recentMatchesResponse?.testMatche!!.size == 0) {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                    } else {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
                    }
                }
            }
            2 -> {
                if (recentMatchesResponse?.t20Matches != null) {
                    mRecentMatchesAdapter = RecentMatchesAdapter(context, recentMatchesResponse!!,2)
                    mRecentMatchesAdapter?.notifyDataSetChanged()
                    if (recentMatchesResponse?.t20Matches!!.size == 0) {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.VISIBLE
                    } else {
                        layout.findViewById<TextView>(R.id.empty_tv).visibility = View.GONE
                    }

                }
            }
        }
        // A fresh manager is made per page because a layout manager can be attached to only one
        // RecyclerView at a time.
        manager = LinearLayoutManager(context)
        layout.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        layout.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        layout.findViewById<RecyclerView>(R.id.recycler_view).adapter = mRecentMatchesAdapter
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root view of row_upcoming_matches_new to be a LinearLayout; it is
        // the same view instantiateItem returned.
        container.removeView(`object` as LinearLayout)
    }

    override fun getPageTitle(position: Int): CharSequence? {

        // Positions past 2 return the base class title.
        return when (position) {
           0 -> "ODI"
            1 -> "Test"
           2->"T20"
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount(): Int {
        // Fixed at three, one page per branch in instantiateItem and getPageTitle.
        return 3
    }

    override fun getItemPosition(`object`: Any): Int {
        // After a new recentMatchesResponse is assigned and notifyDataSetChanged is called, every
        // page is rebuilt instead of keeping stale lists.
        return POSITION_NONE
    }
}
