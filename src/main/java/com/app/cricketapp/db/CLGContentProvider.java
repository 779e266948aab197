/*
 * Serves five cache tables through the ContentProvider interface, and each table is reached by a
 * Uri whose path is a model class's simple name. getType turns a Uri into that name, and every
 * query, insert, update and delete uses the name as the table on the shared writable database from
 * CLGDBHelper. Writes notify the content resolver for the Uri, and query registers that Uri on its
 * cursor, so observers see the changes. update works as an upsert keyed on _id, and bulkInsert
 * runs it for each row inside one transaction.
 */
package com.app.cricketapp.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;
import com.app.cricketapp.model.ranking.RankingResponse;
import com.app.cricketapp.model.scorecard.ScorecardResponse;
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse;

import java.util.List;

public class CLGContentProvider extends ContentProvider {


    /**
     * Codes 1 to 5 are registered below; any other match result falls to the default case in
     * getType.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(0);

    static {
        sUriMatcher.addURI(CLGContentProviderData.AUTHORITY, NewRecentMatchResponse.class.getSimpleName(), 1);
        sUriMatcher.addURI(CLGContentProviderData.AUTHORITY, ScorecardResponse.class.getSimpleName(), 2);
        sUriMatcher.addURI(CLGContentProviderData.AUTHORITY, List.class.getSimpleName(), 3);
        sUriMatcher.addURI(CLGContentProviderData.AUTHORITY, RankingResponse.class.getSimpleName(), 4);
        sUriMatcher.addURI(CLGContentProviderData.AUTHORITY, NewUpcomingMatchResponse.class.getSimpleName(), 5);

    }

    private String TAG = this.getClass().getSimpleName();
    private SQLiteDatabase db;


    @Override
    public String getType(@NonNull Uri uri) {
        // The returned string is used as the table name, not as a MIME type; an unmatched Uri
        // yields null.
        switch (sUriMatcher.match(uri)) {
            case 1:
                return NewRecentMatchResponse.class.getSimpleName();
            case 2:
                return ScorecardResponse.class.getSimpleName();
            case 3:
                return List.class.getSimpleName();
            case 4:
                return RankingResponse.class.getSimpleName();
            case 5:
                return NewUpcomingMatchResponse.class.getSimpleName();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        db = CLGDBHelper.getdbInstance(getContext());

        db.beginTransaction();

        // insert gives -1 on failure, and the method then returns null; notifyChange fires in
        // either case.
        long id = db.insert(getType(uri), null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
        getContext().getContentResolver().notifyChange(uri, null);
        if (id != -1) {
            // A row id of 7 gives the request Uri with /7 appended.
            return Uri.withAppendedPath(uri, "" + id);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        try {
            db = CLGDBHelper.getdbInstance(getContext());
        } catch (SQLException e) {
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        db = CLGDBHelper.getdbInstance(getContext());

        Cursor cursor = db.query(getType(uri), projection, selection, selectionArgs, null, null, sortOrder);

        // Lets a loader re-query when any write notifies this same Uri.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        db = CLGDBHelper.getdbInstance(getContext());
        // A null selection deletes every row of the table.
        int count = db.delete(getType(uri), selection, selectionArgs);
        Log.d(TAG, "deleted row :: " + count);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;

    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        int update = -1;
        String type = getType(uri);
        db = CLGDBHelper.getdbInstance(getContext());
        // Upsert path: with no selection, the row's _id decides between update and insert.
        if (selection == null && values.get("_id") != null) {
            String[] idArgs = {values.get("_id").toString()};

            // Limit 1, since only the existence of the row matters.
            Cursor c = db.query(type, new String[]{"_id"}, "_id=?", idArgs, null, null, null, "1");
            if (c != null && c.getCount() > 0) {

                update = db.update(type, values, "_id=?", idArgs);

            } else {
                // The insert result is dropped, so update stays -1 for a new row; bulkInsert
                // counts that -1 as one row.
                insert(uri, values);
            }
            if (c != null) {
                c.close();
            }
        } else if ("*".equals(selection)) {

            // A selection of "*" updates every row, because a null where clause matches all rows.
            update = db.update(type, values, null, null);


        } else if (selection != null) {

            update = db.update(type, values, selection, selectionArgs);

        } else {
            // No selection and no _id means a plain insert, which again returns -1.
            insert(uri, values);
        }

        // The insert branches already notified through insert, so here only real updates notify.
        if (update > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return update;



    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        int updatedInsertCount = 0;
        // A null array gives -1, so the loop never runs and 0 is returned after an empty
        // transaction.
        int length = (values == null) ? -1 : values.length;

        db = CLGDBHelper.getdbInstance(getContext());

        // The rows go through update and insert on this same database, and insert's own begin and
        // end nest inside this transaction, so the batch commits together when the outer
        // transaction ends.
        db.beginTransaction();
        try {
            for (int i = 0; i < length; i++) {
                int success = update(uri, values[i], null, null);
                // update returns -1 where it inserted the row, which counts as one row.
                updatedInsertCount += success == -1 ? 1 : success;
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // One notification covers the whole batch, in addition to those that insert and update
        // send for each row.
        getContext().getContentResolver().notifyChange(uri, null);


        return updatedInsertCount;
    }
}
