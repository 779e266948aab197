package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inning implements IMatch {
    @SerializedName("batting")
    @Expose
    public String batting;

    @SerializedName("bowling")
    @Expose
    public String bowling;

    @SerializedName("wicket")
    @Expose
    public String wicket;

    @SerializedName("score")
    @Expose
    public String score;

    /**
     * Private so that reads go through getTarget(), which replaces bad values.
     */
    @SerializedName("target")
    @Expose
    private String target;

    /**
     * If the target can't be parsed as an integer, zero is assigned rather than leaving it as is.
     * @return Proper target value.
     */
    public String getTarget() {
        // The stored field itself is changed, so a null or non-numeric target reads as "0" from
        // then on, while "150" stays "150".
        try {
            Integer.parseInt(target);

        } catch (Exception e) {
            e.printStackTrace();
            target = "0";
        }
        return target;
    }

    @SerializedName("over")
    @Expose
    public String over;
    @SerializedName("ballsRemaining")
    @Expose
    public String ballsRemaining;
    @SerializedName("inningOver")
    @Expose
    public String inningOver;
}
