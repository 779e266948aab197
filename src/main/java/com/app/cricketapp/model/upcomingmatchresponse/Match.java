/*
 * Gson maps a match into nested objects read from basicsInfo, teams, names, others, msgs, results,
 * now and season. Each nested object is null when its key is missing, so a path like
 * results.innings.a.runs needs a null check at each step before unboxing.
 */
package com.app.cricketapp.model.upcomingmatchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match as listed by the live, upcoming and recent endpoints and in the scorecard summary.
 * showAd is set after loading and is neither parsed nor stored.
 */
public class Match {
    @SerializedName("basicsInfo")
    @Expose
    public BasicsInfo basicsInfo;
    @SerializedName("teams")
    @Expose
    public Teams teams;
    @SerializedName("names")
    @Expose
    public Names names;
    @SerializedName("others")
    @Expose
    public Others others;
    @SerializedName("msgs")
    @Expose
    public Msgs msgs;
    @SerializedName("results")
    @Expose
    public Results results;
    @SerializedName("now")
    @Expose
    public Now now;
    @SerializedName("season")
    @Expose
    public Season season;
    public transient boolean showAd;

    public static class Msgs {
        @SerializedName("info")
        @Expose
        public String info;
        @SerializedName("result")
        @Expose
        public String result;
        @SerializedName("completed")
        @Expose
        public String completed;
    }

    /**
     * score_card_available "1" means a scorecard exists.
     */
    public static class Results {
        /**
         * A String, so the check is equals("1") rather than a numeric comparison.
         */
        @SerializedName("score_card_available")
        @Expose
        public String score_card_available;
        @SerializedName("innings")
        @Expose
        public Innings innings;
        /**
         * Same shape as innings, with its own a and b scores.
         */
        @SerializedName("other_innings")
        @Expose
        public Innings other_innings;
        @SerializedName("toss")
        @Expose
        public Toss toss;
    }

    /**
     * Its keys a and b are the same letters that Now.batting_team takes.
     */
    public static class Innings {
        @SerializedName("a")
        @Expose
        public Score a;
        @SerializedName("b")
        @Expose
        public Score b;
    }

    /**
     * runs and wickets are boxed and stay null until the reply sets them; overs is text.
     */
    public static class Score {
        @SerializedName("runs")
        @Expose
        public Long runs;
        @SerializedName("wickets")
        @Expose
        public Long wickets;
        @SerializedName("overs")
        @Expose
        public String overs;
    }

    public static class Toss {
        @SerializedName("str")
        @Expose
        public String str;
    }

    /**
     * innings is "1" or "2"; batting_team is "a" or "b".
     */
    public static class Now {
        /**
         * Both are text, so compare them with equals against "1" or "a" rather than parsing them.
         */
        @SerializedName("innings")
        @Expose
        public String innings;
        @SerializedName("batting_team")
        @Expose
        public String batting_team;
    }

    public static class Season {
        @SerializedName("name")
        @Expose
        public String name;
    }
}
