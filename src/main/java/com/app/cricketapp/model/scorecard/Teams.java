/*
 * Pairs the two sides of a scorecard entry, reading team A from JSON key a and team B from key b.
 */
package com.app.cricketapp.model.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Teams implements Serializable {
    public Teams() {
    }

    @SerializedName("a")
    @Expose
    public TeamScorecard teamA;

    @SerializedName("b")
    @Expose
    public TeamScorecard teamB;
}
