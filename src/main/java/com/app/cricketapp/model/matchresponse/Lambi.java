/*
 * Gson model with two string fields bound to the JSON keys lambiN and lambiY; values are stored
 * unparsed.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lambi implements IMatch {


    @SerializedName("lambiN")
    @Expose
    public String lambiN;
    @SerializedName("lambiY")
    @Expose
    public String lambiY;
}
