/*
 * Builds one content Uri per cached response type by appending the type's simple class name to the
 * provider's base content Uri. These names are the same keys that the provider's UriMatcher
 * registers and that the database helper uses as table names, so a Uri from here selects both a
 * match code and a table.
 */
package com.app.cricketapp.db;

import android.net.Uri;

import com.app.cricketapp.model.latestnewsresponse.List;
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;
import com.app.cricketapp.model.ranking.RankingResponse;
import com.app.cricketapp.model.scorecard.ScorecardResponse;
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse;

public class CLGCPHelper {
    public static class Uris {
        /**
         * The base Uri plus NewRecentMatchResponse gives the Uri whose last segment the provider
         * maps to code 1.
         */
        public static final Uri URI_RECENT_MATCH_TABLE = Uri.withAppendedPath(CLGContentProviderData.CONTENT_URI,
                NewRecentMatchResponse.class.getSimpleName());
        public static final Uri URI_SCORECARD_TABLE = Uri.withAppendedPath(CLGContentProviderData.CONTENT_URI,
                ScorecardResponse.class.getSimpleName());
        /**
         * List here is the latestnewsresponse model class, not java.util.List, so its table is
         * named List.
         */
        public static final Uri URI_LIST_TABLE = Uri.withAppendedPath(CLGContentProviderData.CONTENT_URI,
                List.class.getSimpleName());
        public static final Uri URI_RANKING_TABLE = Uri.withAppendedPath(CLGContentProviderData.CONTENT_URI,
                RankingResponse.class.getSimpleName());
        public static final Uri URI_UPCOMING_TABLE = Uri.withAppendedPath(CLGContentProviderData.CONTENT_URI,
                NewUpcomingMatchResponse.class.getSimpleName());

    }
}
