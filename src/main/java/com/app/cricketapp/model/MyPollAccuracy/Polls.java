package com.app.cricketapp.model.MyPollAccuracy;

/**
 * One past poll; match_date is epoch milliseconds as text.
 */
public class Polls {

    String match_date;
    String teams;
    String winTeam;
    String myPoll;

    public String getMatch_date() {
        return match_date;
    }

    public String getTeams() {
        return teams;
    }

    public String getWinTeam() {
        return winTeam;
    }

    public String getMyPoll() {
        return myPoll;
    }
}
