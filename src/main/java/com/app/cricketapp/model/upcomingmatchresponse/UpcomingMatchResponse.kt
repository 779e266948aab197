/*
 * Gson envelope for upcoming matches: result holds a list of day groups, each with its matches,
 * and status stays 0 when absent.
 */
package com.app.cricketapp.model.upcomingmatchresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class UpcomingMatchResponse {
    @SerializedName("result")
    @Expose
    var result: UpcomingMatchResult? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("status")
    @Expose
    var status: Long = 0


    class UpcomingMatchResult {
        @SerializedName("list")
        @Expose
        var list: ArrayList<List>? = null
    }


    /**
     * Named List, so inside UpcomingMatchResponse the type List means this class, not
     * kotlin.collections.List.
     */
    class List {
        var date: Long = 0
        @SerializedName("day")
        @Expose
        var day: Long = 0
        var showAd : Boolean = false
        @SerializedName("matches")
        @Expose
        var matches: ArrayList<Match> = ArrayList()
    }
}
