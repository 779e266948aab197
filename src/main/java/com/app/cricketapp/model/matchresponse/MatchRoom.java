/*
 * Holds one match room's status, teams, logos and start time as strings, parsed by Gson and passed
 * between Android components through Parcel. The Parcel constructor reads the twelve fields back
 * in exactly the order writeToParcel writes them, and CREATOR is how the platform rebuilds an
 * instance. compareTo gives a start-time order for sorting lists of rooms.
 */
package com.app.cricketapp.model.matchresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One entry of "match-rooms". Sorted by match_started_time ("dd/MM/yyyy HH:mm"); a time that does
 * not parse is compared as text.
 */
public class MatchRoom implements Parcelable, Comparable<MatchRoom> {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("match_room")
    @Expose
    public String match_room;
    @SerializedName("match_started")
    @Expose
    public String match_started;
    @SerializedName("match_started_time")
    @Expose
    public String match_started_time;
    @SerializedName("team1")
    @Expose
    public String team1;
    @SerializedName("team2")
    @Expose
    public String team2;
    @SerializedName("team1_full_name")
    @Expose
    public String team1_full_name;
    @SerializedName("team2_full_name")
    @Expose
    public String team2_full_name;
    @SerializedName("team_1_logo")
    @Expose
    public String team_1_logo;
    @SerializedName("team_2_logo")
    @Expose
    public String team_2_logo;
    @SerializedName("match_number")
    @Expose
    public String match_number;
    @SerializedName("landing_text")
    @Expose
    public String landing_text;

    public MatchRoom() {
    }

    /**
     * Must read in the same order writeToParcel writes; adding or swapping a field on one side
     * only shifts every later value into the wrong field.
     */
    protected MatchRoom(Parcel in) {
        status = in.readString();
        match_room = in.readString();
        match_started = in.readString();
        match_started_time = in.readString();
        team1 = in.readString();
        team2 = in.readString();
        team1_full_name = in.readString();
        team2_full_name = in.readString();
        team_1_logo = in.readString();
        team_2_logo = in.readString();
        match_number = in.readString();
        landing_text = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR; newArray only sizes an array for
     * bulk reads.
     */
    public static final Creator<MatchRoom> CREATOR = new Creator<MatchRoom>() {
        @Override
        public MatchRoom createFromParcel(Parcel in) {
            return new MatchRoom(in);
        }

        @Override
        public MatchRoom[] newArray(int size) {
            return new MatchRoom[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    @Override
    public int compareTo(MatchRoom other) {
        try {
            // A fresh formatter on each call keeps SimpleDateFormat, which is not thread-safe,
            // unshared between threads; it is lenient by default, so an out-of-range day such as
            // 32/01/2019 10:00 rolls over to 1 February.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
            // Parsing matters here: 12/02/2019 09:00 against 05/03/2019 14:30 gives a negative
            // result as dates, because February comes first, but a positive one as text, because
            // '1' sorts after '0'.
            return format.parse(match_started_time).compareTo(format.parse(other.match_started_time));
        } catch (Exception e) {
            // Reached when either time is null or fails to parse, so both times are then compared
            // as text; String.valueOf turns a null into the text null instead of throwing.
            return String.valueOf(match_started_time).compareTo(String.valueOf(other.match_started_time));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(status);
        dest.writeString(match_room);
        dest.writeString(match_started);
        dest.writeString(match_started_time);
        dest.writeString(team1);
        dest.writeString(team2);
        dest.writeString(team1_full_name);
        dest.writeString(team2_full_name);
        dest.writeString(team_1_logo);
        dest.writeString(team_2_logo);
        dest.writeString(match_number);
        dest.writeString(landing_text);
    }
}
