package com.app.cricketapp.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.cricketapp.db.CLGCPHelper;
import com.app.cricketapp.db.DBUtil;
import com.app.cricketapp.model.latestnewsresponse.List;

import java.util.ArrayList;

/**
 * DAO to handle news items in the List table. The context has to be set
 * through init before any other method is used.
 */
public class NewsListDAO {

    // Context of the classes.
    private static Context mContext;

    /**
     * Function to set context.
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * @return all news items from the List table, or an empty list
     */
    public static java.util.List<List> getNewsList() {
        // send query request to content provider
        Cursor cursor = mContext.getContentResolver().query(
                CLGCPHelper.Uris.URI_LIST_TABLE, null, null, null,
                null);
        java.util.List<List> mList = new ArrayList<>();
        if (cursor != null) {
            // pass the cursor to DBUtil
            mList = DBUtil.getListFromCursor(cursor, List.class);
            cursor.close();
        }
        return mList;
    }

    /**
     * Function to delete all the rows in the List table
     */
    public static void delete() {
        mContext.getContentResolver().delete(CLGCPHelper.Uris.URI_LIST_TABLE, null, null);
    }

    /**
     * Function to bulk insert news items
     */
    public static void bulkInsert(java.util.List<List> newsList) {
        ContentValues[] contentValues = DBUtil.getContentValuesList(newsList);
        mContext.getContentResolver().bulkInsert(CLGCPHelper.Uris.URI_LIST_TABLE, contentValues);
    }

}
