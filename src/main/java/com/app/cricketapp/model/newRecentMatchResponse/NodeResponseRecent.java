/*
 * Gson unwraps the top-level response object into a NewRecentMatchResponse, which is null if the
 * key is absent.
 */
package com.app.cricketapp.model.newRecentMatchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Recent matches wrapped under "response".
 */
public class NodeResponseRecent {
    @SerializedName("response")
    @Expose
    public NewRecentMatchResponse response;
}
