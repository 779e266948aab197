/*
 * Gson maps a season's key, name and date range; both dates are primitive longs, so an absent key
 * reads as 0, the epoch start.
 */
package com.app.cricketapp.model.seasonmodels.seasonsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One season; startDate and endDate are epoch seconds.
 */
public class Season {
    @SerializedName("seasonKey")
    @Expose
    public String seasonKey;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("startDate")
    @Expose
    public long startDate;
    @SerializedName("endDate")
    @Expose
    public long endDate;
}
