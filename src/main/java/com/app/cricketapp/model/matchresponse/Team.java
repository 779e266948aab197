/*
 * Gson model of a team: short name, full name and image value, each a string bound to its
 * same-named JSON key.
 */
package com.app.cricketapp.model.matchresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team implements IMatch {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("fullName")
    @Expose
    public String fullName;
    @SerializedName("image")
    @Expose
    public String image;
}
