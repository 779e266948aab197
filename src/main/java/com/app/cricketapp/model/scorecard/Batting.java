/*
 * Serializable Gson model of one batter's scorecard line. Numeric stats use boxed Long and Float,
 * so a missing JSON key leaves them null rather than zero. It implements IScore so it can sit in
 * the same list as Bowling rows.
 */
package com.app.cricketapp.model.scorecard;

import com.app.cricketapp.utility.AppConstants;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Batting implements Serializable, IScore {

    /**
     * Has no JSON annotation and defaults to false until code sets it.
     */
    public boolean isBattingView;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("out_str")
    @Expose
    public String outStr;
    @SerializedName("fullname")
    @Expose
    public String fullname;
    @SerializedName("runs")
    @Expose
    public Long runs;
    @SerializedName("balls")
    @Expose
    public Long balls;
    @SerializedName("dots")
    @Expose
    public Long dots;
    @SerializedName("fours")
    @Expose
    public Long fours;
    @SerializedName("sixes")
    @Expose
    public Long sixes;
    @SerializedName("strike_rate")
    @Expose
    public Float strikeRate;

    /**
     * Returns AppConstants.BATTING, letting code that holds IScore items tell batting rows from
     * bowling rows.
     */
    @Override
    public int getViewType() {
        return AppConstants.BATTING;
    }
}
