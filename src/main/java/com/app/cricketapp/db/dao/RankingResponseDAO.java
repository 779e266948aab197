package com.app.cricketapp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.model.ranking.RankingResponse;

import java.util.List;

/**
 * DAO to handle ranking response data in the database. The context has to be
 * set through init before any other method is used.
 */
public class RankingResponseDAO {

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
     * Function to insert response in Ranking table
     */
    public static int insert(RankingResponse rankingResponse) {
        // Returns the row id parsed from the last segment of the uri the provider hands back, or 0
        // when that uri is null. If the segment is not a decimal int, or is above
        // Integer.MAX_VALUE, parseInt throws NumberFormatException.
        ContentValues contentValues = DBUtil
                .getContentValues(rankingResponse);
        // send insert request to content provider
        Uri uri = mContext
                .getContentResolver()
                .insert(CLGCPHelper.Uris.URI_RANKING_TABLE,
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
     * Function to update response in Ranking table
     */
    public static void update(RankingResponse rankingResponse) {
        // No selection or arguments are passed, so the provider receives no row filter.
        ContentValues contentValues = DBUtil
                .getContentValues(rankingResponse);
        // send update request to content provider
        mContext.getContentResolver().update(
                CLGCPHelper.Uris.URI_RANKING_TABLE,
                contentValues, null, null);
    }

    /**
     * Function to create the cursor loader for the Ranking table.
     */
    public static Loader<Cursor> getCursorLoader(String categoryid) {

        // create projection for query
        String[] projection = null;

        // prepare the loader.
        return new CursorLoader(mContext,
                CLGCPHelper.Uris.URI_RANKING_TABLE, projection, null,
                null, null);
    }

    /**
     * Function to delete all the rows in the Ranking table
     */
    public static void delete() {
        mContext.getContentResolver().delete(CLGCPHelper.Uris.URI_RANKING_TABLE, null, null);
    }

    /**
     * @return the first ranking response from the Ranking table, or an empty one
     */
    public static RankingResponse getRankingResponse() {
        // moveToNext on a fresh cursor moves to the first row, so only that row is read. A null or
        // empty cursor returns the newly built empty response.
        Cursor cursor = mContext.getContentResolver().query(CLGCPHelper.Uris.URI_RANKING_TABLE, null, null, null, null);
        RankingResponse rankingResponse = new RankingResponse();
        if (cursor != null && cursor.moveToNext()) {
            rankingResponse = DBUtil.getFromContentValue(cursor, RankingResponse.class);
        }
        if (cursor != null) {
            cursor.close();
        }
        return rankingResponse;
    }

    /**
     * Function to bulk insert ranking responses in the Ranking table
     */
    public static void bulkInsert(List<RankingResponse> matchRecords) {
        ContentValues[] contentValues = DBUtil.getContentValuesList(matchRecords);
        mContext.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_RANKING_TABLE, contentValues);
    }

}
