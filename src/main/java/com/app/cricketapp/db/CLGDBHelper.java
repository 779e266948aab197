/*
 * Owns the SQLite file CLG.db, which caches the five response models in one table per class, each
 * named by the class's simple name. onCreate asks DBUtil for each class's CREATE TABLE text. Any
 * version change, up or down, drops all five tables and recreates them, so the cached rows are
 * lost. getdbInstance keeps one static helper, so the provider and other callers share one
 * writable database.
 */
package com.app.cricketapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.cricketapp.model.latestnewsresponse.List;
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;
import com.app.cricketapp.model.ranking.RankingResponse;
import com.app.cricketapp.model.scorecard.ScorecardResponse;
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse;

public class CLGDBHelper  extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "CLG.db";
    /**
     * Changing this number triggers onUpgrade or onDowngrade, and both wipe every cached table.
     */
    public static final int DATABASE_VERSION = 7;
    /**
     * Created on the first call to getdbInstance(Context) and reused after that.
     */
    private static SQLiteOpenHelper dbManager;


    public CLGDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String create_schema_newRecentMatchResponse = "";
        String create_scorecardResponse = "";
        String create_schema_list = "";
        String create_rankingresponse = "";
        String create_upcoming = "";

        // Each statement comes from reflection over the class's declared fields.
        create_schema_newRecentMatchResponse = DBUtil.getCreateTableStatement(NewRecentMatchResponse.class);
        create_scorecardResponse = DBUtil.getCreateTableStatement(ScorecardResponse.class);
        create_schema_list = DBUtil.getCreateTableStatement(List.class);
        create_rankingresponse = DBUtil.getCreateTableStatement(RankingResponse.class);
        create_upcoming = DBUtil.getCreateTableStatement(NewUpcomingMatchResponse.class);

        db.execSQL(create_schema_newRecentMatchResponse);
        db.execSQL(create_scorecardResponse);
        db.execSQL(create_schema_list);
        db.execSQL(create_rankingresponse);
        db.execSQL(create_upcoming);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        resetDB(sqLiteDatabase);
    }

    public void resetDB(SQLiteDatabase sqLiteDatabase) {
        // IF EXISTS lets the reset run on a database that lacks some of the tables.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + NewRecentMatchResponse.class.getSimpleName());
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ScorecardResponse.class.getSimpleName());
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + List.class.getSimpleName());
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + RankingResponse.class.getSimpleName());
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + NewUpcomingMatchResponse.class.getSimpleName());
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        resetDB(sqLiteDatabase);
    }


    public static SQLiteDatabase getdbInstance(Context context) {
        if (null == dbManager) {
            // The first caller's context builds the helper, and later contexts are ignored.
            dbManager = new CLGDBHelper(context);
        }
        return dbManager.getWritableDatabase();
    }

    /**
     * Requires an earlier call to getdbInstance(Context); before that call dbManager is still
     * null.
     */
    public static SQLiteDatabase getdbInstance() {
        return dbManager.getWritableDatabase();
    }

}
