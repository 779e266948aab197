package com.app.cricketapp.model.commentaryResPonse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of balls, newest first, with the match format and the total ball count.
 */
public class CommentaryRes {

    @SerializedName("response")
    @Expose
    public Result response;

    public static class Result {
        @SerializedName("data")
        @Expose
        public List<Balls> data;
        @SerializedName("format")
        @Expose
        public String format;
        @SerializedName("total")
        @Expose
        public Long total;
    }
}
