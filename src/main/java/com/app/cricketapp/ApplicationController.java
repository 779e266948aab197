/*
 * Application subclass that, on process start, stores itself in a static field, installs the
 * Calligraphy default font attribute, initialises five DAOs with this context and registers itself
 * for activity lifecycle callbacks. Of those callbacks, only resume and pause do anything: they
 * keep a count of resumed activities, which isActivityVisible reads. The ad number is only stored
 * and returned here.
 */
package com.app.cricketapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.cricketapp.db.dao.NewsListDAO;
import com.app.cricketapp.db.dao.RankingResponseDAO;
import com.app.cricketapp.db.dao.RecentResultDAO;
import com.app.cricketapp.db.dao.ScorecardResponseDAO;
import com.app.cricketapp.db.dao.UpcomingResultDAO;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The app's Application: sets up fonts and the DAOs once, keeps the interstitial draw and knows
 * whether one of the app's screens is in front.
 */
public class ApplicationController extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so getApplicationInstance returns null until the framework has created
     * the Application.
     */
    private static ApplicationController mInstance;
    private int randomNumberForAd;
    /**
     * Rises on each resume and falls on each pause, so one activity resumed and then paused brings
     * it back to 0.
     */
    private int resumedActivities;

    public static ApplicationController getApplicationInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the DAO init calls, so getApplicationInstance already returns this
        // instance while they run.
        mInstance = this;
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).build());
        NewsListDAO.init(this);
        RankingResponseDAO.init(this);
        RecentResultDAO.init(this);
        ScorecardResponseDAO.init(this);
        UpcomingResultDAO.init(this);
        // Registered last, so counting starts only from here; resumes that happen before this call
        // are not counted.
        registerActivityLifecycleCallbacks(this);
    }

    public int getRandomNumberForAd() {
        return randomNumberForAd;
    }

    public void setRandomNumberForAd(int randomNumberForAd) {
        this.randomNumberForAd = randomNumberForAd;
    }

    /**
     * True while at least one activity sits between onResume and onPause. When one activity hands
     * over to another, the first pauses before the second resumes, so this briefly reads false.
     */
    public boolean isActivityVisible() {
        return resumedActivities > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
