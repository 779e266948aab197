/*
 * Wraps a list of MatchRoom objects in one object; the constructor stores the caller's list
 * reference, so later changes to that list show through here.
 */
package com.app.cricketapp.model.eve;

import com.app.cricketapp.model.matchresponse.MatchRoom;

import java.util.ArrayList;

public class RefreshLineScreen {
    public ArrayList<MatchRoom> matchArrayList;

    public RefreshLineScreen(ArrayList<MatchRoom> matchArrayList) {
        this.matchArrayList = matchArrayList;
    }
}
