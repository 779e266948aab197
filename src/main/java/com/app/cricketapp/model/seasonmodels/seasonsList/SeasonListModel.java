package com.app.cricketapp.model.seasonmodels.seasonsList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Season list; status 1 means the list is valid.
 */
public class SeasonListModel {
    @SerializedName("status")
    @Expose
    public long status;
    @SerializedName("seasons")
    @Expose
    public List<Season> seasons;
}
