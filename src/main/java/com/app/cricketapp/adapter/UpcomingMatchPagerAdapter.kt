/*
 * Builds one ViewPager page per upcoming match, filling a row layout with both team keys and
 * logos, the start time, a format ribbon, the season name, the venue and the related name. The
 * pager takes the page count from getCount, calls instantiateItem to build and attach a page, and
 * calls destroyItem to detach it. The page's View is also its key object, which isViewFromObject
 * compares by equality.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.utility.Utility

import java.util.ArrayList

class UpcomingMatchPagerAdapter(
        var context: Context,
        var matches: ArrayList<Match>,
        var localDate: String
) : PagerAdapter() {

    override fun getCount(): Int {
        return matches.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }



    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val match = matches[position]

        // Inflated with attachToRoot false so the container supplies layout params, which is why
        // the view is added to the container explicitly before returning.
        val view = LayoutInflater.from(context).inflate(R.layout.row_upcoming_matches_pager1, container, false)

        val mTeamName1Tv: TextView = view.findViewById(R.id.team_name_1_tv)
        val mTeamName2Tv: TextView = view.findViewById(R.id.team_name_2_tv)

        mTeamName1Tv.text = match.teams.a?.key
        mTeamName2Tv.text = match.teams.b?.key

        val mTeamName1Iv: ImageView = view.findViewById(R.id.team_name_1_iv)
        val mTeamName2Iv: ImageView = view.findViewById(R.id.team_name_2_iv)

        Utility.setImageWithUrl(match.teams.a?.logo,R.drawable.default_image,mTeamName1Iv)
        Utility.setImageWithUrl(match.teams.b?.logo,R.drawable.default_image,mTeamName2Iv)

        // startDate is in seconds
        val timeTv = view.findViewById<TextView>(R.id.time_tv)
        // Seconds are scaled to milliseconds, e.g. a startDate of 1700000000 becomes
        // 1700000000000, then shown as day, full month name and 12-hour time.
        timeTv.text = Utility.getLocalDate((match.basicsInfo.startDate?.toLong() as Long) * 1000,"dd MMMM, hh:mm a")


        val matchType = view.findViewById<ImageView>(R.id.match_type)
        // Only the exact strings one-day and test choose their own ribbons; any other format,
        // including null, shows the T20 ribbon.
        if (match.others.format == "one-day") {
            matchType.setImageResource(R.drawable.odi_ribbon)
        } else if (match.others.format == "test") {
            matchType.setImageResource(R.drawable.test_ribbon)
        } else {
            matchType.setImageResource(R.drawable.t20_ribbon)
        }

        view.findViewById<TextView>(R.id.league).text = match.season.name
        view.findViewById<TextView>(R.id.place_tv).text = match.basicsInfo.venue.toString()
        view.findViewById<TextView>(R.id.date_tv).text = match.names.relatedName


        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned, so this cast needs the row
        // layout's root to be a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }


    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages from the
        // current matches list.
        return POSITION_NONE
    }

}
