package com.app.cricketapp.model.pollresponsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many polls the user has answered.
 */
public class PredictionStats {
    @SerializedName("totalPolls")
    @Expose
    public long totalPolls;
}
