/*
 * Gson fills key and batting from a summary's batsmanSummeries list; dismissed is a primitive
 * boolean and reads false when absent, while runs and balls are boxed and stay null.
 */
package com.app.cricketapp.model.commentaryResPonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A batsman's line in an over summary.
 */
public class BatsmanSummery {

    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("batting")
    @Expose
    public Batting batting;

    public static class Batting {
        @SerializedName("dismissed")
        @Expose
        public boolean dismissed;
        @SerializedName("runs")
        @Expose
        public Long runs;
        @SerializedName("balls")
        @Expose
        public Long balls;
    }
}
