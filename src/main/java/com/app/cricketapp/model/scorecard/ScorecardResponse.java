/*
 * Top-level scorecard payload implementing DBClass: the JSON response object maps to the nested
 * Result, while key and status carry no annotation. Result holds a list of ScoreCard entries, each
 * pairing InningInfo with Teams, plus a match summary read into Match.
 */
package com.app.cricketapp.model.scorecard;

import com.app.cricketapp.db.dbhelper.DBClass;
import com.app.cricketapp.model.upcomingmatchresponse.Match;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScorecardResponse implements DBClass {

    @SerializedName("response")
    @Expose
    public Result result;

    public String key;
    public int status;

    /**
     * Static nested class, so it can be built by Gson without an outer ScorecardResponse instance.
     */
    public static class Result {
        /**
         * Has no annotation, so Gson matches it by the field name scorecard unless unannotated
         * fields are excluded; it stays null if absent.
         */
        public ArrayList<ScoreCard> scorecard;

        @SerializedName("match_summary")
        @Expose
        public Match match_summary;

        public Match getMatch_summary() {
            return match_summary;
        }

        public void setMatch_summary(Match match_summary) {
            this.match_summary = match_summary;
        }
    }

    public static class ScoreCard implements Serializable {
        @SerializedName("teams")
        @Expose
        public Teams teams;
        @SerializedName("inning_info")
        @Expose
        public InningInfo inningInfo;
    }

}
