/*
 * Gson model with two session status strings and a session over value, all raw strings mapped to
 * JSON keys of the same names.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Session implements IMatch {
    @SerializedName("sessionStatusOne")
    @Expose
    public String sessionStatusOne;
    @SerializedName("sessionStatusTwo")
    @Expose
    public String sessionStatusTwo;
    @SerializedName("sessionOver")
    @Expose
    public String sessionOver;
}
