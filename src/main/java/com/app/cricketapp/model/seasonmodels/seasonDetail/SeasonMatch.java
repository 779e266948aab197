/*
 * Gson maps one match of a season with its key, format, venue, two teams and winner. Date and
 * Calendar take milliseconds, so startDate must be multiplied by 1000 first: 1500000000 becomes
 * 1500000000000.
 */
package com.app.cricketapp.model.seasonmodels.seasonDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a season; startDate is epoch seconds, summaryAvailabel 1 opens the detail.
 */
public class SeasonMatch {
    @SerializedName("matchKey")
    @Expose
    public String matchKey;
    @SerializedName("format")
    @Expose
    public String format;
    @SerializedName("relatedName")
    @Expose
    public String relatedName;
    @SerializedName("venue")
    @Expose
    public String venue;
    @SerializedName("startDate")
    @Expose
    public long startDate;
    @SerializedName("summaryAvailabel")
    @Expose
    public int summaryAvailabel;
    @SerializedName("teamA")
    @Expose
    public Team teamA;
    @SerializedName("teamB")
    @Expose
    public Team teamB;
    @SerializedName("winnerTeam")
    @Expose
    public WinnerTeam winnerTeam;

    public static class Team {
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("short_name")
        @Expose
        public String short_name;
        @SerializedName("logo")
        @Expose
        public String logo;
    }

    public static class WinnerTeam {
        @SerializedName("name")
        @Expose
        public String name;
    }
}
