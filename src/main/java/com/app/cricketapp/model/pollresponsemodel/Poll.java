/*
 * Gson maps one poll with its question, format, two teams and answer options. The counters are
 * primitive longs, so an absent key reads as 0; for isPollSubmitted that reads as not voted, and a
 * matchDate of 0 would mean the epoch start.
 */
package com.app.cricketapp.model.pollresponsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One poll; matchDate is epoch milliseconds, isPollSubmitted 1 means the user has voted.
 */
public class Poll {
    @SerializedName("pollId")
    @Expose
    public String pollId;
    @SerializedName("pollQuestion")
    @Expose
    public String pollQuestion;
    @SerializedName("matchFormat")
    @Expose
    public String matchFormat;
    @SerializedName("matchDate")
    @Expose
    public long matchDate;
    @SerializedName("totalVotes")
    @Expose
    public long totalVotes;
    @SerializedName("isPollSubmitted")
    @Expose
    public long isPollSubmitted;
    @SerializedName("team1Info")
    @Expose
    public TeamInfo team1Info;
    @SerializedName("team2Info")
    @Expose
    public TeamInfo team2Info;
    /**
     * Each PollOption carries the optionId to send back and its own vote count.
     */
    @SerializedName("pollOptions")
    @Expose
    public List<PollOption> pollOptions;

    public static class TeamInfo {
        @SerializedName("teamName")
        @Expose
        public String teamName;
        @SerializedName("teamLogo")
        @Expose
        public String teamLogo;
    }
}
