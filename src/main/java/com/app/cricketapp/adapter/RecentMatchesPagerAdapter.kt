/*
 * Builds one ViewPager page per Match, showing the format ribbon, team keys and logos, the result
 * message and the scores. Every page shows the same localDate that was passed to the constructor.
 * instantiateItem adds each page to the container and destroyItem removes it. getItemPosition
 * makes the pager rebuild every page whenever the data changes. Tapping a page opens the match
 * scorecard when one is available.
 */
package com.app.cricketapp.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.app.cricketapp.R
import com.app.cricketapp.activity.MatchDetailActivity
import com.app.cricketapp.customview.CustomToast
import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.app.cricketapp.utility.Lg
import com.app.cricketapp.utility.Utility
import com.crashlytics.android.Crashlytics

class RecentMatchesPagerAdapter(var mContext: Context, var matches: ArrayList<Match>, var localDate: String) : PagerAdapter() {

    override fun getCount(): Int {
        return matches.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {

        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(mContext).inflate(R.layout.row_recent_matches, container, false)
        val dateTv = view.findViewById<TextView>(R.id.date_tv)
        val teamCountryTv = view.findViewById<TextView>(R.id.team_country)
        val team2CountryTv = view.findViewById<TextView>(R.id.team_2_country)

        val team1ScoreTv = view.findViewById<TextView>(R.id.team1_score)
        val team1Score2Tv = view.findViewById<TextView>(R.id.team1_score2)
        val team2ScoreTv = view.findViewById<TextView>(R.id.team2_score)
        val team2Score2Tv = view.findViewById<TextView>(R.id.team2_score2)
        val match1Iv = view.findViewById<ImageView>(R.id.match_1_iv)
        val match2Iv = view.findViewById<ImageView>(R.id.match_2_iv)
        val wonMatchTv=view.findViewById<TextView>(R.id.won_match_tv)
        val matchTypeIv=view.findViewById<ImageView>(R.id.match_type)
        val match = matches[position]
        // Only "one-day" and "test" have their own ribbons; any other format value gets the T20
        // ribbon.
        if (match.others.format.equals("one-day")){
            matchTypeIv.setImageResource(R.drawable.odi_ribbon)
        }
        else if (match.others.format.equals("test")){
            matchTypeIv.setImageResource(R.drawable.test_ribbon)
        }
        else {
            matchTypeIv.setImageResource(R.drawable.t20_ribbon)
        }
        dateTv.text = localDate
        val teamA = match.teams.a
        teamCountryTv.text = teamA?.key
        val teamB = match.teams.b
        team2CountryTv.text = teamB?.key
        Utility.setImageWithUrl(teamA?.logo, R.drawable.default_image, match1Iv)
        Utility.setImageWithUrl(teamB?.logo, R.drawable.default_image, match2Iv)
        wonMatchTv.text = match.msgs.info
        // Both second score lines start hidden and become visible only when the code below fills
        // in second-innings or overs text.
        team1Score2Tv.visibility = View.GONE
        team2Score2Tv.visibility = View.GONE
        //scores
        val inningsA = match.results.innings.a
        // A score is runs, then wickets: runs 245 and wickets 7 give "245/7".
        team1ScoreTv.text = inningsA.runs.toString() + "/" + inningsA.wickets
        if (match.results.other_innings != null) {
        // The second innings reads like "& 120/3". Any exception while reading it is logged, and
        // the line stays hidden.
        try {
                val otherInningsA = match.results.other_innings.a
                team1Score2Tv.text = "&" +" " +otherInningsA.runs.toString() + "/" + otherInningsA.wickets
                team1Score2Tv.visibility = View.VISIBLE
            } catch (e: Exception) {
                Crashlytics.getInstance().core.log("")
                Lg.e("Error", e.message)
            }
        }
        val inningsB = match.results.innings.b
        team2ScoreTv.text = inningsB.runs.toString() + "/" + inningsB.wickets
        if (match.results.other_innings != null) {
        try {
                val otherInningsB = match.results.other_innings.b
                team2Score2Tv.text = "&" +" "+otherInningsB.runs.toString() + "/" + otherInningsB.wickets
                team2Score2Tv.visibility = View.VISIBLE
            } catch (e: Exception) {
                Crashlytics.getInstance().core.log("")
                Lg.e("Error", e.message)
            }

        }
        // For every format other than test, this overwrites the second line with overs, for
        // example "50 ovr". So second-innings text set above stays on screen only for tests.
        if (!match.others.format.equals("test")){
            team1Score2Tv.text=match.results.innings.a.overs +" "+"ovr"
            team1Score2Tv.visibility=View.VISIBLE
            team2Score2Tv.text=match.results.innings.b.overs+" "+"ovr"
            team2Score2Tv.visibility=View.VISIBLE
        }
        container.addView(view)
        // A scorecard opens only when score_card_available equals "1", and the match key is passed
        // as "extra_key". Otherwise a toast is shown, which casts the view's context to Activity.
        view.setOnClickListener { v ->
            if(match.results.score_card_available.equals("1")) {
                val intent = Intent(v.context, MatchDetailActivity::class.java)
                intent.putExtra("extra_key", match.others?.key)
                v.context.startActivity(intent)
            }
            else
                CustomToast.getInstance(v.context as Activity).showToast(R.string.no_scorecard)
        }

        return view

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object is the row view returned by instantiateItem, and the cast assumes its
        // root is a FrameLayout.
        container.removeView(obj as FrameLayout)
    }

    override fun getItemPosition(obj: Any): Int {

        // POSITION_NONE tells the ViewPager that no existing page keeps its place, so
        // notifyDataSetChanged recreates all pages.
        return PagerAdapter.POSITION_NONE
    }



}
