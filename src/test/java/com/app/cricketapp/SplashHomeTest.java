/*
 * Runs SplashActivity from a set topic and preference state and checks how it leaves both, then
 * checks Home's drawer. topics reads a private static set by reflection, so it sees exactly what
 * the subscribe and unsubscribe calls left there. The timed settles bracket the hand-over: on a
 * first run Home must not be in front at 2500 ms but must be by 3500 ms, while a later run must
 * reach Home within 1200 ms.
 */
package com.app.cricketapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launch: Splash syncs the push topics with the stored choice, then hands over to Home; Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.context());

    /** The topics the FCM stand-in holds as subscribed. */
    @SuppressWarnings("unchecked")
    static Set<String> topics() throws Exception {
        // field.get(null) works only because the field is static; a missing field throws
        // NoSuchFieldException.
        Field field = FirebaseMessaging.class.getDeclaredField("topics");
        field.setAccessible(true);
        return (Set<String>) field.get(null);
    }

    @Test
    public void firstRunSubscribesStoresPrefsAndOpensHomeAfterThreeSeconds() throws Exception {
        // Both topics start unsubscribed, so finding them afterwards proves Splash subscribed
        // them.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("match");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android");
        Activity splash = driver.start(new Intent(AppDriver.context(), SplashActivity.class));
        driver.settle(2500);
        assertTrue(driver.current() instanceof SplashActivity);
        driver.settle(1000);
        assertTrue(driver.current() instanceof HomeActivity);
        assertTrue(splash.isFinishing());
        assertTrue(topics().contains("match") && topics().contains("topic_android"));
        assertEquals("on", prefs.getString("notification_prefs", ""));
        // The first run also stores the defaults: first-time flag cleared, speech on, male voice
        // off.
        assertFalse(prefs.getBoolean("prefs_is_first_time", true));
        assertTrue(prefs.getBoolean("speech_key", false));
        assertFalse(prefs.getBoolean("is_male_speech_key", true));
    }

    @Test
    public void storedOffUnsubscribesAndLaterRunsWaitOneSecond() throws Exception {
        // commit writes synchronously, so Splash already reads "off" and not-first-time when it
        // starts.
        prefs.edit().putString("notification_prefs", "off").putBoolean("prefs_is_first_time", false).commit();
        // Both topics start subscribed, so their absence afterwards proves Splash unsubscribed
        // them.
        FirebaseMessaging.getInstance().subscribeToTopic("match");
        FirebaseMessaging.getInstance().subscribeToTopic("topic_android");
        Activity splash = driver.start(new Intent(AppDriver.context(), SplashActivity.class));
        driver.settle(1200);
        assertTrue(driver.current() instanceof HomeActivity);
        assertTrue(splash.isFinishing());
        assertFalse(topics().contains("match") || topics().contains("topic_android"));
        assertEquals("off", prefs.getString("notification_prefs", ""));
    }

    @Test
    public void drawerIconOpensTheDrawerWithItsRows() {
        driver.launch();
        driver.tap("drawer_iv");
        DrawerLayout drawer = (DrawerLayout) driver.find("drawer_layout");
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Each drawer row must exist, with the row id given as the failure message.
        for (String row : new String[]{"tv_seasons", "tv_rankings", "tv_share_app", "tv_rate_us", "tv_disclaimer", "tv_feedback"}) {
            assertNotNull(row, driver.find(row));
        }
        // The drawer must also show the text "Version 3.7".
        assertTrue(driver.screenTexts().contains("Version 3.7"));
    }
}
