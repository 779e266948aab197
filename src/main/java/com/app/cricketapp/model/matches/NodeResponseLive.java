/*
 * Gson reads the top-level response array into Match objects; a reply without that key leaves the
 * list null.
 */
package com.app.cricketapp.model.matches;

import com.app.cricketapp.model.upcomingmatchresponse.Match;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Live matches wrapped under "response".
 */
public class NodeResponseLive {
    @SerializedName("response")
    @Expose
    public ArrayList<Match> response;
}
