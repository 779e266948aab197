package com.app.cricketapp.model.seasonmodels.seasonDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Matches of one season; status 1 means the result is valid.
 */
public class SeasonDetailModel {
    @SerializedName("status")
    @Expose
    public long status;
    @SerializedName("result")
    @Expose
    public Result result;

    public static class Result {
        @SerializedName("matches")
        @Expose
        public List<SeasonMatch> matches;
    }
}
