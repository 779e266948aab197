/*
 * Serializable Gson model of one bowler's scorecard line. Unlike Batting, its stats use primitive
 * long and double, so a missing key yields 0 rather than null, while overs stays a string.
 */
package com.app.cricketapp.model.scorecard;

import com.app.cricketapp.utility.AppConstants;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bowling implements Serializable, IScore {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("overs")
    @Expose
    public String overs;
    @SerializedName("balls")
    @Expose
    public long balls;
    @SerializedName("maiden_overs")
    @Expose
    public long maidenOvers;
    @SerializedName("runs")
    @Expose
    public long runs;
    @SerializedName("wickets")
    @Expose
    public long wickets;
    @SerializedName("dots")
    @Expose
    public long dots;
    @SerializedName("economy")
    @Expose
    public double economy;
    /**
     * Has no JSON annotation and defaults to false until code sets it.
     */
    public boolean isBowlingView;
    @SerializedName("extras")
    @Expose
    public long extras;

    /**
     * Returns AppConstants.BOWLING, the counterpart to Batting's view type.
     */
    @Override
    public int getViewType() {
        return AppConstants.BOWLING;
    }
}
