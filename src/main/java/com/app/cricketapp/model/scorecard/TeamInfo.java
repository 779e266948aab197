/*
 * Gson fills the team's name and allPlayers; Java serialization of it also requires each Players
 * element to be serializable.
 */
package com.app.cricketapp.model.scorecard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Team name and squad for the lineup tab.
 */
public class TeamInfo implements Serializable {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("allPlayers")
    @Expose
    public ArrayList<Players> allPlayers;
}
