/*
 * Aggregates one live match snapshot: flat flags and texts at the top level plus nested parts for
 * config, market, four innings, session, two teams and the current ball status. Every scalar is
 * kept as a string, so any numeric or yes/no meaning must be parsed by the reader. The class
 * doesn't implement IMatch itself but holds parts that do.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewMatchModel {
    /**
     * Ad flags are kept per platform as plain strings, with no parsing into booleans.
     */
    @SerializedName("androidAdFlag")
    @Expose
    public String androidAdFlag;
    @SerializedName("iosAdFlag")
    @Expose
    public String iosAdFlag;
    @SerializedName("showRunningMsg")
    @Expose
    public String showRunningMsg;
    @SerializedName("landingText")
    @Expose
    public String landingText;
    @SerializedName("currentInning")
    @Expose
    public String currentInning;
    @SerializedName("batsmanOneStatus")
    @Expose
    public String batsmanOneStatus;
    @SerializedName("batsmanTwoStatus")
    @Expose
    public String batsmanTwoStatus;
    @SerializedName("lambiShow")
    @Expose
    public String lambiShow;
    @SerializedName("previousBall")
    @Expose
    public String previousBall;
    @SerializedName("bowlerStatus")
    @Expose
    public String bowlerStatus;
    @SerializedName("matchDay")
    @Expose
    public String matchDay;
    @SerializedName("ballsRemaining")
    @Expose
    public String ballsRemaining;
    @Expose
    @SerializedName("sessionSuspend")
    public String sessionSuspend;
    @Expose
    @SerializedName("localDescription")
    public String localDescription;

    @Expose
    @SerializedName("favouriteTeam")
    public String favouriteTeam;

    @Expose
    @SerializedName("liveMatchUrl")
    public String liveMatchUrl;

    @Expose
    @SerializedName("liveMatchKey")
    public String liveMatchKey;

    public Config config;
    public Market market;
    /**
     * Four inning slots exist; any inning absent from the payload stays null, so readers must
     * check each slot before use.
     */
    public Inning inning1;
    public Inning inning2;
    public Inning inning3;
    public Inning inning4;
    public Lambi lambi;
    public Session session;
    public Team firstTeam;
    public Team secondTeam;
    public CurrentStatus currentStatus;
}
