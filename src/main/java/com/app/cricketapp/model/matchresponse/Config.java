/*
 * Gson model for match configuration: status, start time, format and landing text, all kept as raw
 * strings with no parsing. It implements the empty IMatch interface, as do several other part
 * classes in this package.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config implements IMatch {
    @SerializedName("matchStatus")
    @Expose
    public String matchStatus;
    @SerializedName("matchStartTime")
    @Expose
    public String matchStartTime;
    @SerializedName("matchFormat")
    @Expose
    public String matchFormat;
    @SerializedName("landingText")
    @Expose
    public String landingText;
}
