/*
 * Gson maps ranking data through three levels: a format group, one Table per ranking kind, and the
 * Row list in each Table. Any level can be null when its key is absent, so reading the ODI team
 * table means checking odiRanking, then odiTeamRanking, then data, in that order. The twelve field
 * keys embed their format prefix, so the three group classes cannot be merged without changing
 * every @SerializedName.
 */
package com.app.cricketapp.model.ranking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ODI, Test and T20 groups, each with batsmen, bowler, all-rounder and team tables.
 */
public class Rankings {
    @SerializedName("odiRanking")
    @Expose
    public OdiRanking odiRanking;
    @SerializedName("testRanking")
    @Expose
    public TestRanking testRanking;
    @SerializedName("t20Ranking")
    @Expose
    public T20Ranking t20Ranking;

    public static class OdiRanking {
        @SerializedName("odiBatsmenRanking")
        @Expose
        public Table odiBatsmenRanking;
        @SerializedName("odiBowlerRanking")
        @Expose
        public Table odiBowlerRanking;
        @SerializedName("odiAllRounderRanking")
        @Expose
        public Table odiAllRounderRanking;
        @SerializedName("odiTeamRanking")
        @Expose
        public Table odiTeamRanking;
    }

    public static class TestRanking {
        @SerializedName("testBatsmenRanking")
        @Expose
        public Table testBatsmenRanking;
        @SerializedName("testBowlerRanking")
        @Expose
        public Table testBowlerRanking;
        @SerializedName("testAllRounderRanking")
        @Expose
        public Table testAllRounderRanking;
        @SerializedName("testTeamRanking")
        @Expose
        public Table testTeamRanking;
    }

    public static class T20Ranking {
        @SerializedName("t20BatsmenRanking")
        @Expose
        public Table t20BatsmenRanking;
        @SerializedName("t20BowlerRanking")
        @Expose
        public Table t20BowlerRanking;
        @SerializedName("t20AllRounderRanking")
        @Expose
        public Table t20AllRounderRanking;
        @SerializedName("t20TeamRanking")
        @Expose
        public Table t20TeamRanking;
    }

    /**
     * One shape serves all twelve tables; player and team tables differ only in which Row fields
     * are filled.
     */
    public static class Table {
        @SerializedName("data")
        @Expose
        public List<Row> data;
    }

    /**
     * Player tables fill playerName, team tables teamName and rating.
     */
    public static class Row {
        /**
         * Boxed Longs and Strings stay null for absent keys, so a player row's unused rating and a
         * team row's unused playerName read as null, not 0 or empty.
         */
        @SerializedName("position")
        @Expose
        public Long position;
        @SerializedName("playerName")
        @Expose
        public String playerName;
        @SerializedName("teamName")
        @Expose
        public String teamName;
        @SerializedName("points")
        @Expose
        public Long points;
        @SerializedName("rating")
        @Expose
        public Long rating;
    }
}
