/*
 * Serializable Gson model of a player: key, short name and full name. The empty constructor leaves
 * all three fields null until Gson or code fills them.
 */
package com.app.cricketapp.model.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Players implements Serializable {
    public Players() {
    }

    @SerializedName("player_key")
    @Expose
    public String playerKey;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("fullname")
    @Expose
    public String fullName;

}
