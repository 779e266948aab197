/*
 * Gson model for a reply holding a message, a numeric status and a result whose list holds Match
 * entries; each field is read from the JSON key named in its SerializedName annotation.
 */
package com.app.cricketapp.model.watchliveresponse

import com.app.cricketapp.model.upcomingmatchresponse.Match
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class WatchLiveResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("status")
    @Expose
    var status: Long = 0
    @SerializedName("result")
    @Expose
    var result: UpcomingMatchResult? = null


    class UpcomingMatchResult {
        @SerializedName("list")
        @Expose
        var list: ArrayList<Match>? = null
    }


    /**
     * Separate shape grouping matches under a numeric day; result does not refer to it.
     */
    class List {
        @SerializedName("day")
        @Expose
        var day: Long = 0
        @SerializedName("matches")
        @Expose
        var matches: ArrayList<Match>? = null

    }
}
