package com.app.cricketapp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.model.scorecard.ScorecardResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO to handle scorecard data in the database. In the list method the
 * DBUtil utility is called to get the list of data. The context has to be
 * set through init before any other method is used.
 */
public class ScorecardResponseDAO {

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
     * Function to insert match in Scorecard table
     */
    public static int insert(ScorecardResponse scorecardResponse) {
        // Returns the row id parsed from the last segment of the returned uri, or 0 when the
        // provider returns null. A segment that is not a decimal int, or one above
        // Integer.MAX_VALUE, makes parseInt throw NumberFormatException.
        ContentValues contentValues = DBUtil
                .getContentValues(scorecardResponse);
        // send insert request to content provider
        Uri uri = mContext
                .getContentResolver()
                .insert(CLGCPHelper.Uris.URI_SCORECARD_TABLE,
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
     * Function to update match in Scorecard table
     */
    public static void update(ScorecardResponse scorecardResponse) {
        // No selection or arguments are passed, so the provider receives no row filter.
        ContentValues contentValues = DBUtil
                .getContentValues(scorecardResponse);
        // send update request to content provider
        mContext.getContentResolver().update(
                CLGCPHelper.Uris.URI_SCORECARD_TABLE,
                contentValues, null, null);
    }

    /**
     * Function to create the cursor loader for the given category.
     *
     * @return Loader<Cursor> to be passed on to the onCreateLoader method.
     */
    public static Loader<Cursor> getCursorLoader(String categoryId) {
        // create projection for query
        String[] projection = null;

        // The category id is bound as an argument to the placeholder rather than concatenated into
        // the SQL. A null id becomes the text "null" through String.valueOf.
        String whereClause = "catId = ?";
        String[] whereArgs = new String[]{String.valueOf(categoryId)};
        // prepare the loader.
        return new CursorLoader(mContext,
                CLGCPHelper.Uris.URI_SCORECARD_TABLE, projection, whereClause,
                whereArgs, null);
    }

    /**
     * Function to get scorecard list
     */
    public static List<ScorecardResponse> getScorecardList() {
        // send query request to content provider
        Cursor cursor = mContext.getContentResolver().query(
                CLGCPHelper.Uris.URI_SCORECARD_TABLE, null, null, null,
                null);
        // Starts as an empty list, so callers get an empty list, never null, when the provider
        // returns no cursor.
        List<ScorecardResponse> mList = new ArrayList<>();
        if (cursor != null) {
            // pass the cursor to DBUtil
            mList = DBUtil.getListFromCursor(cursor, ScorecardResponse.class);
            cursor.close();
        }
        return mList;

    }

    /**
     * Function to delete all the rows in the Scorecard table
     */
    public static void delete() {
        mContext.getContentResolver().delete(CLGCPHelper.Uris.URI_SCORECARD_TABLE, null, null);
    }

    /**
     * Function to bulk insert scorecard data object
     */
    public static void bulkInsert(List<ScorecardResponse> scorecardResponseList) {
        ContentValues[] contentValuesList = DBUtil.getContentValuesList(scorecardResponseList);
        mContext.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_SCORECARD_TABLE, contentValuesList);
    }

}
