/*
 * Shows one of three lists of upcoming matches from a single response as rows in a RecyclerView,
 * chosen by pagerPosition: 0 for odiMatches, 1 for testMatche and 2 for t20Matches. getItemCount
 * and onBindViewHolder both switch on pagerPosition, so the row count and the list being indexed
 * come from the same list. Any other value gives zero rows, and binding then sets nothing. Each
 * bind fills a recycled row with a weekday image, team logos and keys, a local date and time, and
 * a possibly shortened venue. It also attaches a click listener that opens MatchDetailActivity
 * only when the match reports a scorecard, and otherwise shows a toast.
 */
package com.app.cricketapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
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
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse
import com.app.cricketapp.model.upcomingmatchresponse.Teams
import com.app.cricketapp.utility.Utility
import kotlin.text.Regex

/**
 * Implements ViewPager.OnPageChangeListener as well as being a RecyclerView adapter, but all three
 * page callbacks are empty.
 */
class UpcomingMatchesAdapter(
    context: Context,
    upcomingMatchResponse: NewUpcomingMatchResponse,
    pagerPosition: Int
) : RecyclerView.Adapter<UpcomingMatchesAdapter.MyViewHolder>(), ViewPager.OnPageChangeListener {

    var upcomingMatchPagerAdapter: UpcomingMatchPagerAdapter? = null
    /**
     * Context used in click listeners to build the detail Intent, start the activity and show the
     * toast.
     */
    var context: Context
    /**
     * Holds all three match lists; only the one picked by pagerPosition is read.
     */
    var upcomingMatchResponse: NewUpcomingMatchResponse
    /**
     * Read again on every getItemCount and onBindViewHolder call. It must stay fixed while the
     * list is shown so the count and the indexed list keep matching.
     */
    var pagerPosition: Int

    /**
     * Looks up every row view once when the holder is created, so each rebind only writes to
     * cached references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var mWinning_team: TextView = view.findViewById(R.id.winning_team)
        var mleauge: TextView = view.findViewById(R.id.league)
        var mMatchPositionTv: TextView = view.findViewById(R.id.match_position)
        var mPlaceTv: TextView = view.findViewById(R.id.place_tv)
        var mTimeTv: TextView = view.findViewById(R.id.time_tv)
        var mTeamName1Tv: TextView = view.findViewById(R.id.team_name_1_tv)
        var mTeamName2Tv: TextView = view.findViewById(R.id.team_name_2_tv)
        var mTeamName1Iv: ImageView = view.findViewById(R.id.team_name_1_iv)
        var mTeamName2Iv: ImageView = view.findViewById(R.id.team_name_2_iv)
        var mMatchType: ImageView = view.findViewById(R.id.match_type)
        var card: FrameLayout = view.findViewById(R.id.card)

    }

    /**
     * The constructor parameters are plain parameters rather than properties, so they are copied
     * here into the mutable fields.
     */
    init {
        this.context = context
        this.upcomingMatchResponse = upcomingMatchResponse
        this.pagerPosition = pagerPosition
    }

    /**
     * No-op: page scroll state changes do not affect this adapter.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Inflates row_pager without attaching it, because RecyclerView adds the row to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_pager, parent, false)

        return MyViewHolder(view)
    }

    /**
     * Here position indexes the list chosen by pagerPosition, and getItemCount bounds it by that
     * list's size. All three branches run the same steps on their own list.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        when (pagerPosition) {
            0 -> {
                // Local alias for the ODI list; the click listener below reads the same list again
                // through upcomingMatchResponse.
                val odiMatchList = upcomingMatchResponse.odiMatches
                run {
                    // startDate is in seconds and must be non-null; multiplying by 1000 gives the
                    // milliseconds Utility expects, e.g. 1,500,000,000 becomes 1,500,000,000,000.
                    // The value returned by getDayOfWeek is used directly as a drawable resource
                    // id.
                    holder.mMatchType.setImageResource(
                        Utility.getDayOfWeek(
                            (odiMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    )

                    // Team b's logo goes to the second image view and team a's to the first, with
                    // default_image passed as the fallback drawable.
                    Utility.setImageWithUrl(
                        odiMatchList[position].teams.b!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName2Iv
                    )
                    Utility.setImageWithUrl(
                        odiMatchList[position].teams.a!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName1Iv
                    )

                    // Date part of the label, formatted with the "dd MMM" pattern from the same
                    // millisecond value.
                    val matchDate =
                        Utility.getLocalDate(
                            (odiMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    Utility.parseDateTimeUtcToGmt(
                        Utility.getLocalDate(
                            (odiMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "MM/dd/yyyy hh:mm:ss a"
                        )
                    )
                    // Time part in 12-hour form with an AM/PM marker; joined with the date below,
                    // giving e.g. "05 Mar 07:30 PM".
                    val matchTime = Utility.getLocalDate(
                        (odiMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                        "hh:mm a"
                    )
                    holder.mTimeTv.text = "$matchDate $matchTime"
                    // Both the team and its key must be non-null; the key is shown upper-cased as
                    // the short team label.
                    holder.mTeamName1Tv.text = odiMatchList[position].teams.a!!.key!!.toUpperCase()
                    holder.mTeamName2Tv.text = odiMatchList[position].teams.b!!.key!!.toUpperCase()
                    holder.mMatchPositionTv.text = odiMatchList[position].names.relatedName
                    val venue = odiMatchList[position].basicsInfo.venue
                    var shortVenue = ""
                    // Longer venues are shortened to their first two comma-separated parts
                    val venueParts = venue!!.split(Regex(",")).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Only more than two parts triggers shortening. For example,
                    // "Lord's,London,UK" becomes "Lord's, London", while "Eden Gardens,Kolkata,"
                    // drops its trailing empty part, counts as two and is shown unchanged.
                    if (venueParts.size > 2) {
                        // Only indices 0 and 1 are appended; the first is added bare and the
                        // second with a ", " separator.
                        for (i in venueParts.indices) {
                            if (i < 2) {
                                if (shortVenue.isEmpty()) {
                                    shortVenue += venueParts[i]
                                } else {
                                    shortVenue += ", ${venueParts[i]}"
                                }
                            }
                        }
                        holder.mPlaceTv.text = shortVenue
                    } else {
                        // Venues with one or two parts are shown exactly as received.
                        holder.mPlaceTv.text = venue
                    }
                }
                // Set outside the run block but from the same list: full team names joined with "
                // VS ".
                holder.mleauge.text =
                    odiMatchList[position].teams.a!!.name + " VS " + odiMatchList[position].teams.b!!.name
                // The result line is hidden on every row in all three branches.
                holder.mWinning_team.visibility = View.GONE


                // The lambda captures the position from bind time and reads the match again from
                // upcomingMatchResponse when tapped.
                holder.card.setOnClickListener {
                    // The flag is compared with "1" ignoring case; any other value takes the toast
                    // path.
                    if (upcomingMatchResponse.odiMatches[position].results.score_card_available.equals(
                            "1",
                            true
                        )
                    ) {
                        val intent =
                            Intent(context, MatchDetailActivity::class.java)

                        // The match key is the only identifier passed on to the detail screen.
                        intent.putExtra(
                            "extra_key",
                            upcomingMatchResponse.odiMatches[position].others.key
                        )
                        // match_type is 0 here and also in the Test and T20 branches.
                        intent.putExtra(
                            "match_type",
                            0
                        )
                        context.startActivity(intent)
                    } else {
                        // Shown instead of navigating when no scorecard is flagged.
                        CustomToast.getInstance(context)
                            .showToast(R.string.no_scorecard)
                    }
                }

            }
            1 -> {
                // Test branch: the same steps as the ODI branch, applied to testMatche.
                val testMatchList = upcomingMatchResponse.testMatche
                run {
                    // Needs a non-null startDate in seconds, converted to milliseconds as in the
                    // ODI branch.
                    holder.mMatchType.setImageResource(
                        Utility.getDayOfWeek(
                            (testMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    )
                    Utility.setImageWithUrl(
                        testMatchList[position].teams.b!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName2Iv
                    )
                    Utility.setImageWithUrl(
                        testMatchList[position].teams.a!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName1Iv
                    )

                    val matchDate =
                        Utility.getLocalDate(
                            (testMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    Utility.parseDateTimeUtcToGmt(
                        Utility.getLocalDate(
                            (testMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "MM/dd/yyyy hh:mm:ss a"
                        )
                    )
                    val matchTime = Utility.getLocalDate(
                        (testMatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                        "hh:mm a"
                    )
                    holder.mTimeTv.text = "$matchDate $matchTime"
                    // Team a and its key must be non-null here as well; the key is upper-cased for
                    // display.
                    holder.mTeamName1Tv.text = testMatchList[position].teams.a!!.key!!.toUpperCase()
                    holder.mTeamName2Tv.text = testMatchList[position].teams.b!!.key!!.toUpperCase()
                    holder.mMatchPositionTv.text = testMatchList[position].names.relatedName

                    val venue = testMatchList[position].basicsInfo.venue
                    var shortVenue = ""
                    // Longer venues are shortened to their first two comma-separated parts
                    val venueParts = venue!!.split(Regex(",")).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Same rule as above: more than two comma-separated parts keeps only the first
                    // two.
                    if (venueParts.size > 2) {
                        for (i in venueParts.indices) {
                            if (i < 2) {
                                if (shortVenue.isEmpty()) {
                                    shortVenue += venueParts[i]
                                } else {
                                    shortVenue += ", ${venueParts[i]}"
                                }
                            }
                        }
                        holder.mPlaceTv.text = shortVenue
                    } else {
                        holder.mPlaceTv.text = venue
                    }
                }
                holder.mleauge.text =
                    testMatchList[position].teams.a!!.name + " VS " + testMatchList[position].teams.b!!.name

                holder.mWinning_team.visibility = View.GONE

                holder.card.setOnClickListener {
                    // Reads the flag from testMatche, the list this branch binds, at the moment of
                    // the tap.
                    if (upcomingMatchResponse.testMatche[position].results.score_card_available.equals(
                            "1",
                            true
                        )
                    ) {
                        val intent =
                            Intent(context, MatchDetailActivity::class.java)
                        intent.putExtra(
                            "extra_key",
                            upcomingMatchResponse.testMatche[position].others.key
                        )
                        // Same extra value as the other branches, so the detail screen gets no
                        // difference between formats from this extra.
                        intent.putExtra(
                            "match_type",
                            0
                        )
                        context.startActivity(intent)
                    } else {
                        CustomToast.getInstance(context)
                            .showToast(R.string.no_scorecard)
                    }
                }

            }
            2 -> {
                // T20 branch: the same steps as the ODI branch, applied to t20Matches.
                val t20MatchList = upcomingMatchResponse.t20Matches
                run {
                    // The weekday image comes from the same seconds-to-milliseconds conversion;
                    // startDate must be non-null.
                    holder.mMatchType.setImageResource(
                        Utility.getDayOfWeek(
                            (t20MatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    )

                    Utility.setImageWithUrl(
                        t20MatchList[position].teams.b!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName2Iv
                    )
                    Utility.setImageWithUrl(
                        t20MatchList[position].teams.a!!.logo,
                        R.drawable.default_image,
                        holder.mTeamName1Iv
                    )

                    val matchDate =
                        Utility.getLocalDate(
                            (t20MatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "dd MMM"
                        )
                    Utility.parseDateTimeUtcToGmt(
                        Utility.getLocalDate(
                            (t20MatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                            "MM/dd/yyyy hh:mm:ss a"
                        )
                    )
                    val matchTime = Utility.getLocalDate(
                        (t20MatchList[position].basicsInfo.startDate?.toLong() as Long) * 1000,
                        "hh:mm a"
                    )
                    // Combines "dd MMM" and "hh:mm a" with a space, as in the other branches.
                    holder.mTimeTv.text = "$matchDate $matchTime"
                    holder.mTeamName1Tv.text = t20MatchList[position].teams.a!!.key!!.toUpperCase()
                    holder.mTeamName2Tv.text = t20MatchList[position].teams.b!!.key!!.toUpperCase()
                    holder.mMatchPositionTv.text = t20MatchList[position].names.relatedName

                    val venue = t20MatchList[position].basicsInfo.venue
                    var shortVenue = ""
                    // Longer venues are shortened to their first two comma-separated parts
                    val venueParts = venue!!.split(Regex(",")).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Same venue shortening: only the first two parts are kept when there are
                    // three or more.
                    if (venueParts.size > 2) {
                        for (i in venueParts.indices) {
                            if (i < 2) {
                                if (shortVenue.isEmpty()) {
                                    shortVenue += venueParts[i]
                                } else {
                                    shortVenue += ", ${venueParts[i]}"
                                }
                            }
                        }
                        holder.mPlaceTv.text = shortVenue
                    } else {
                        holder.mPlaceTv.text = venue
                    }

                }
                holder.mleauge.text =
                    t20MatchList[position].teams.a!!.name + " VS " + t20MatchList[position].teams.b!!.name

                holder.mWinning_team.visibility = View.GONE

                holder.card.setOnClickListener {
                    // Only a flag equal to "1", ignoring case, opens the detail screen; otherwise
                    // the toast is shown.
                    if (upcomingMatchResponse.t20Matches[position].results.score_card_available.equals(
                            "1",
                            true
                        )
                    ) {
                        val intent =
                            Intent(context, MatchDetailActivity::class.java)
                        intent.putExtra(
                            "extra_key",
                            upcomingMatchResponse.t20Matches[position].others.key
                        )
                        intent.putExtra(
                            "match_type",
                            0
                        )
                        context.startActivity(intent)
                    } else {
                        CustomToast.getInstance(context)
                            .showToast(R.string.no_scorecard)
                    }
                }
            }
        }
    }

    /**
     * Returns the size of the same list onBindViewHolder indexes, so each bound position is valid
     * for that list.
     */
    override fun getItemCount(): Int {
        return when (pagerPosition) {
            0 -> {
                upcomingMatchResponse.odiMatches.size
            }
            1 -> {
                upcomingMatchResponse.testMatche.size
            }
            2 -> {
                upcomingMatchResponse.t20Matches.size
            }

            else -> {
                // An unknown pagerPosition gives an empty list, which matches onBindViewHolder
                // having no branch for it.
                0
            }
        }
    }

}
