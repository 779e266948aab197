/*
 * Serializable model of one team's part of an inning: team info plus batting and bowling lists.
 */
package com.app.cricketapp.model.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamScorecard implements Serializable {

    @SerializedName("team_info")
    @Expose
    public TeamInfo teamInfo;

    /**
     * Both lists start null and stay null if the JSON lacks them, so readers must check before
     * iterating.
     */
    @SerializedName("batting")
    @Expose
    public ArrayList<Batting> batting = null;
    @SerializedName("bowling")
    @Expose
    public ArrayList<Bowling> bowling = null;
}
