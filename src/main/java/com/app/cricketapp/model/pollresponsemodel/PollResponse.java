/*
 * Gson unwraps the top-level result into the poll list and the user's PredictionStats; either
 * stays null when its key is missing, so both need checks.
 */
package com.app.cricketapp.model.pollresponsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Open polls with the user's prediction counts.
 */
public class PollResponse {
    @SerializedName("result")
    @Expose
    public Result result;

    public static class Result {
        @SerializedName("polls")
        @Expose
        public List<Poll> polls;
        @SerializedName("predictionStats")
        @Expose
        public PredictionStats predictionStats;
    }
}
