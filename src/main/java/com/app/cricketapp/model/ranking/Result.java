/*
 * Wraps a Rankings payload read from the JSON key rankings; the public field and its getter and
 * setter all access the same value.
 */
package com.app.cricketapp.model.ranking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("rankings")
    @Expose
    public Rankings rankings;

    public Rankings getRankings() {
        return rankings;
    }

    public void setRankings(Rankings rankings) {
        this.rankings = rankings;
    }
}
