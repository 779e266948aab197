package com.app.cricketapp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse;

import java.util.List;

public class UpcomingResultDAO {

    // Context of the classes.
    private static Context mContext;


    /**
     * Function to set context.
     */
    public static void init(Context context) {
        // Kept in a static field shared by every caller. All other methods dereference it, so
        // calling any of them before init throws a NullPointerException.
        mContext = context;
    }

    /**
     * Function to insert response in Upcoming table
     */
    public static int insert(NewUpcomingMatchResponse newUpcomingMatchResponse) {
        // Returns the row id parsed from the last segment of the returned uri, or 0 when the
        // provider returns null. A segment that is not a decimal int, or one above
        // Integer.MAX_VALUE, makes parseInt throw NumberFormatException.
        ContentValues contentValues = DBUtil
                .getContentValues(newUpcomingMatchResponse);
        // send insert request to content provider
        Uri uri = mContext
                .getContentResolver()
                .insert(CLGCPHelper.Uris.URI_UPCOMING_TABLE,
                        contentValues);
        // check if insert operation is successful or not
        if (uri != null) {
            // parse id from uri.
            int list_id = Integer.parseInt(uri.getLastPathSegment());

            // return row id.
            return list_id;
        }
        return 0;
    }

    /**
     * Function to update response in Upcoming table
     */
    public static void update(NewUpcomingMatchResponse newUpcomingMatchResponse) {
        // No selection or arguments are passed, so the provider receives no row filter.
        ContentValues contentValues = DBUtil
                .getContentValues(newUpcomingMatchResponse);
        // send update request to content provider
        mContext.getContentResolver().update(
                CLGCPHelper.Uris.URI_UPCOMING_TABLE,
                contentValues, null, null);
    }

    /**
     * Function to create the cursor loader for the Upcoming table.
     */
    public static Loader<Cursor> getCursorLoader(String categoryid) {

        // create projection for query
        String[] projection = null;

        // With no selection the loader queries every row of the table.
        String whereClause = null;
        // prepare the loader.
        return new CursorLoader(mContext,
                CLGCPHelper.Uris.URI_UPCOMING_TABLE, projection, whereClause,
                null, null);
    }

    /**
     * Function to delete all the rows in the Upcoming table
     */
    public static void delete() {
        mContext.getContentResolver().delete(CLGCPHelper.Uris.URI_UPCOMING_TABLE, null, null);
    }

    /**
     * @return the first upcoming match response from the upcoming table, or an empty one
     */
    public static NewUpcomingMatchResponse getUpcomingMatches() {
        // Only the first row is read. A null or empty cursor returns the newly built empty
        // response.
        Cursor cursor = mContext.getContentResolver().query(CLGCPHelper.Uris.URI_UPCOMING_TABLE, null, null, null, null);
        NewUpcomingMatchResponse newUpcomingMatchResponse = new NewUpcomingMatchResponse();
        if (cursor != null && cursor.moveToNext()) {
            newUpcomingMatchResponse = DBUtil.getFromContentValue(cursor, NewUpcomingMatchResponse.class);
        }
        if (cursor != null) {
            cursor.close();
        }
        return newUpcomingMatchResponse;
    }

    /**
     * Function to bulk insert upcoming match responses
     */
    public static void bulkInsert(List<NewUpcomingMatchResponse> matchRecords) {
        ContentValues[] contentValues = DBUtil.getContentValuesList(matchRecords);
        mContext.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_UPCOMING_TABLE, contentValues);
    }

}
