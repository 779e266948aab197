/*
 * Gson model of a response envelope holding a numeric status, a Result payload and a messages
 * string, each bound to the JSON key of the same name.
 */
package com.app.cricketapp.model.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchesResponse {
    @SerializedName("status")
    @Expose
    public long status;
    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("messages")
    @Expose
    public String messages;
}
