/*
 * Gson maps one ball of commentary into these public fields, and the nested types hold the
 * per-team totals, the bowler's key and, on an over's last ball, that over's batting and bowling
 * lines. Boxed Long fields stay null when a key is missing, so readers must null-check before
 * unboxing. The ball's runs and wicket arrive as text, while the totals in Score arrive as
 * numbers.
 */
package com.app.cricketapp.model.commentaryResPonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One ball; summary is set only on the ball that ends an over.
 */
public class Balls {

    @SerializedName("ballCount")
    @Expose
    public Long ballCount;
    @SerializedName("over")
    @Expose
    public Long over;
    @SerializedName("overStr")
    @Expose
    public String overStr;
    @SerializedName("innings")
    @Expose
    public Long innings;
    @SerializedName("battingTeam")
    @Expose
    public String battingTeam;
    @SerializedName("ballType")
    @Expose
    public String ballType;
    @SerializedName("runs")
    @Expose
    public String runs;
    @SerializedName("wicket")
    @Expose
    public String wicket;
    @SerializedName("wicketType")
    @Expose
    public String wicketType;
    @SerializedName("comment")
    @Expose
    public String comment;
    @SerializedName("striker")
    @Expose
    public String striker;
    @SerializedName("bowler")
    @Expose
    public Bowler bowler;
    /**
     * Holds Score entries, each naming its team; in each entry overs is text while runs and
     * wickets are numbers.
     */
    @SerializedName("score")
    @Expose
    public List<Score> score;
    /**
     * Check for null before reading over totals, batsman lines or bowler lines, since most balls
     * carry none.
     */
    @SerializedName("summary")
    @Expose
    public Summary summary;

    public static class Bowler {
        @SerializedName("key")
        @Expose
        public String key;
    }

    public static class Score {
        @SerializedName("team")
        @Expose
        public String team;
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

    public static class Summary {
        @SerializedName("over")
        @Expose
        public Long over;
        @SerializedName("runs")
        @Expose
        public Long runs;
        @SerializedName("match")
        @Expose
        public MatchScore match;
        @SerializedName("batsmanSummeries")
        @Expose
        public List<BatsmanSummery> batsmanSummeries;
        /**
         * A list of BowlerSummary, each pairing a bowler's key with Bowling figures, unlike
         * Balls.bowler, which carries only the key.
         */
        @SerializedName("bowler")
        @Expose
        public List<BowlerSummary> bowler;
    }

    public static class MatchScore {
        @SerializedName("runs")
        @Expose
        public Long runs;
        @SerializedName("wicket")
        @Expose
        public Long wicket;
    }

    public static class BowlerSummary {
        @SerializedName("key")
        @Expose
        public String key;
        @SerializedName("bowling")
        @Expose
        public Bowling bowling;
    }

    public static class Bowling {
        @SerializedName("overs")
        @Expose
        public String overs;
        @SerializedName("extras")
        @Expose
        public Long extras;
        @SerializedName("runs")
        @Expose
        public Long runs;
        @SerializedName("wickets")
        @Expose
        public Long wickets;
    }
}
