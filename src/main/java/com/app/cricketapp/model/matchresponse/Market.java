/*
 * Gson model holding two market rate values as raw strings under the keys marketRateOne and
 * marketRateTwo.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Market implements IMatch {

    @SerializedName("marketRateOne")
    @Expose
    public String marketRateOne;
    @SerializedName("marketRateTwo")
    @Expose
    public String marketRateTwo;
}
