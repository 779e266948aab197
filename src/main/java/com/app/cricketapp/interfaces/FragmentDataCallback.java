/*
 * Lets an implementer hand out one upcoming Match bean and one ScorecardResponse whenever asked.
 */
package com.app.cricketapp.interfaces;

import com.app.cricketapp.model.scorecard.ScorecardResponse;
import com.app.cricketapp.model.upcomingmatchresponse.Match;

public interface FragmentDataCallback {
    Match getBean();

    ScorecardResponse getMyResponse();
}
