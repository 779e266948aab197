package com.app.cricketapp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;

import java.util.List;

public class RecentResultDAO {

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
     * Function to insert response in Recent match table
     */
    public static int insert(NewRecentMatchResponse newRecentMatchResponse) {
        // Returns the row id parsed from the last segment of the returned uri, or 0 when the
        // provider returns null. A segment that is not a decimal int, or one above
        // Integer.MAX_VALUE, makes parseInt throw NumberFormatException.
        ContentValues contentValues = DBUtil
                .getContentValues(newRecentMatchResponse);
        // send insert request to content provider
        Uri uri = mContext
                .getContentResolver()
                .insert(CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE,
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
     * Function to update response in Recent match table
     */
    public static void update(NewRecentMatchResponse newRecentMatchResponse) {
        // No selection or arguments are passed, so the provider receives no row filter.
        ContentValues contentValues = DBUtil
                .getContentValues(newRecentMatchResponse);
        // send update request to content provider
        mContext.getContentResolver().update(
                CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE,
                contentValues, null, null);
    }

    /**
     * Function to create the cursor loader for the given category.
     */
    public static Loader<Cursor> getCursorLoader(String categoryid) {

        // create projection for query
        String[] projection = null;

        // The category id is bound as an argument to the placeholder, not spliced into the SQL
        // text. String.valueOf turns a null id into the text "null".
        String whereClause = "catId = ?";
        String[] whereArgs = new String[]{String.valueOf(categoryid)};
        // prepare the loader.
        return new CursorLoader(mContext,
                CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE, projection, whereClause,
                whereArgs, null);
    }

    /**
     * Function to delete all the rows in the Recent match table
     */
    public static void delete() {
        mContext.getContentResolver().delete(CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE, null, null);
    }

    /**
     * @return the get recent matches from the recent match table
     */
    public static NewRecentMatchResponse getRecentMatches() {
        // Only the first row is read. A null or empty cursor returns the newly built empty
        // response.
        Cursor cursor = mContext.getContentResolver().query(CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE, null, null, null, null);
        NewRecentMatchResponse newRecentMatchResponse = new NewRecentMatchResponse();
        if (cursor != null && cursor.moveToNext()) {
            newRecentMatchResponse = DBUtil.getFromContentValue(cursor, NewRecentMatchResponse.class);
        }
        if (cursor != null) {
            cursor.close();
        }
        return newRecentMatchResponse;
    }

    /**
     * Function to bulk insert recent match responses
     */
    public static void bulkInsert(List<NewRecentMatchResponse> matchRecords) {
        ContentValues[] contentValues = DBUtil.getContentValuesList(matchRecords);
        mContext.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_RECENT_MATCH_TABLE, contentValues);
    }

}
