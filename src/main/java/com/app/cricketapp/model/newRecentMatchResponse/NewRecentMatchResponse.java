/*
 * Gson fills three Match lists keyed by format, and the getters and setters work on the same
 * public fields. A format missing from the reply leaves its list null rather than empty. _id has
 * no @SerializedName and is not one of the reply's format groups.
 */
package com.app.cricketapp.model.newRecentMatchResponse;

import com.app.cricketapp.db.dbhelper.DBClass;
import com.app.cricketapp.model.upcomingmatchresponse.Match;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recent matches by format, also the single row of its table.
 */
public class NewRecentMatchResponse implements DBClass {

    public Integer _id;
    @SerializedName("odiMatches")
    @Expose
    public List<Match> odiMatches;
    @SerializedName("testMatche")
    @Expose
    public List<Match> testMatche;
    @SerializedName("t20Matches")
    @Expose
    public List<Match> t20Matches;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public List<Match> getOdiMatches() {
        return odiMatches;
    }

    public void setOdiMatches(List<Match> odiMatches) {
        this.odiMatches = odiMatches;
    }

    public List<Match> getTestMatche() {
        return testMatche;
    }

    public void setTestMatche(List<Match> testMatche) {
        this.testMatche = testMatche;
    }

    public List<Match> getT20Matches() {
        return t20Matches;
    }

    public void setT20Matches(List<Match> t20Matches) {
        this.t20Matches = t20Matches;
    }
}
