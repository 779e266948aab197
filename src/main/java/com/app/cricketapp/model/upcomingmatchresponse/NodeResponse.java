/*
 * Gson unwraps the top-level response object into a NewUpcomingMatchResponse, which is null if the
 * key is absent.
 */
package com.app.cricketapp.model.upcomingmatchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upcoming matches wrapped under "response".
 */
public class NodeResponse {
    @SerializedName("response")
    @Expose
    public NewUpcomingMatchResponse response;
}
