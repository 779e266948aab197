/*
 * Robolectric tests for the rows of Home's drawer. Each test launches through AppDriver, waits
 * until HomeActivity holds its sign-up response, opens the drawer and taps one row. It then checks
 * one of three results: the activity now in front, text read from the default shared preferences,
 * or the last intent the driver recorded as leaving the app (store listing, email, share chooser).
 * The notification test reads subscribed topics through SplashHomeTest's helper, so both test
 * classes must agree on how topics are recorded.
 */
package com.app.cricketapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.app.cricketapp.activity.AdActivityDialog;
import com.app.cricketapp.activity.DisclaimerActivity;
import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.LatestNewsActivity;
import com.app.cricketapp.activity.RankingActivity;
import com.app.cricketapp.model.save_user.SaveUserResponse;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Each row of Home's drawer, acted on once the drawer has closed. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * A JUnit rule, so it is applied around every test method; JUnit makes a new test instance,
     * and so a new driver, for each test.
     */
    @Rule
    public final AppDriver driver = new AppDriver();
    /**
     * The app context's default preferences, where the asserted keys (prefs_disclaimer, ad_free,
     * paid_version, notification_prefs) are read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.context());

    /** Launches, waits for the sign-up and opens the drawer. */
    private void openDrawer() throws Exception {
        // If the response is still null after 5000 ms of settling, the assertion fails here rather
        // than tapping into a Home that has not loaded.
        driver.launch();
        assertTrue(driver.settleUntil(() -> ((HomeActivity) driver.current()).getResponse() != null, 5000));
        driver.tap("drawer_iv");
    }

    private Intent lastOutside() {
        // Asserting non-empty first turns a link that never opened into an assertion failure, not
        // an IndexOutOfBoundsException from get(size - 1).
        assertFalse(driver.outsideIntents.isEmpty());
        return driver.outsideIntents.get(driver.outsideIntents.size() - 1);
    }

    private String text(String id) {
        // find gives null for a view that is absent, so calling this on a missing id throws
        // NullPointerException.
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void disclaimerShowsTheStoredTextAndOkayCloses() throws Exception {
        openDrawer();
        driver.tap("tv_disclaimer");
        assertTrue(driver.current() instanceof DisclaimerActivity);
        // The shown text must equal the stored preference exactly and also contain the known
        // disclaimer phrase.
        assertEquals(prefs.getString("prefs_disclaimer", null), text("disclaimer_tv"));
        assertTrue(text("disclaimer_tv").contains("for information and entertainment only"));
        driver.tap("okay_tv");
        assertTrue(driver.current() instanceof HomeActivity);
    }

    @Test
    public void adFreeRowOpensTheOfferWhoseOkayOpensTheAdFreeApp() throws Exception {
        openDrawer();
        driver.tap("tv_ads");
        assertTrue(driver.current() instanceof AdActivityDialog);
        // The offer dialog reuses the disclaimer_tv id, here filled from the ad_free preference.
        assertEquals(prefs.getString("ad_free", null), text("disclaimer_tv"));
        driver.tap("okay_tv");
        // Okay both sends the store intent for the ad-free app and closes the dialog, which leaves
        // Home in front.
        assertEquals("market://details?id=com.app.clgplus", lastOutside().getDataString());
        assertTrue(driver.current() instanceof HomeActivity);
    }

    @Test
    public void adFreeRowIsHiddenUnlessPaidVersionIsOne() throws Exception {
        driver.launch();
        assertTrue(driver.settleUntil(() -> ((HomeActivity) driver.current()).getResponse() != null, 5000));
        // Written between the wait and the tap, so the drawer opens with paid_version "0"; finding
        // tv_feedback shows the drawer did open and only the ad row is missing.
        prefs.edit().putString("paid_version", "0").commit();
        driver.tap("drawer_iv");
        assertNotNull(driver.find("tv_feedback"));
        assertNull(driver.find("tv_ads"));
    }

    @Test
    public void feedbackRowOpensAnEmailToTheFeedbackAddress() throws Exception {
        openDrawer();
        driver.tap("tv_feedback");
        Intent mail = lastOutside();
        // A SENDTO intent with a mailto URI; the subject travels as an extra.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@cricket-app.example", mail.getDataString());
        assertEquals("Feedback on the cricket app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateRowOpensTheStoreListing() throws Exception {
        openDrawer();
        driver.tap("tv_rate_us");
        assertEquals("market://details?id=com.app.cricketapp", lastOutside().getDataString());
    }

    @Test
    public void updateRowShowsOnlyForANewerVersion() throws Exception {
        openDrawer();
        // With the sample response the update row exists and leads to the same listing as the rate
        // row.
        driver.tap("update");
        assertEquals("market://details?id=com.app.cricketapp", lastOutside().getDataString());
        ((HomeActivity) driver.current()).setResponse(new Gson().fromJson(
                "{\"result\":{\"versionInfo\":{\"latestVersion\":37.0,\"forceUpdate\":0,\"updateAvailable\":0}}}", SaveUserResponse.class));
        // The response was replaced with one whose updateAvailable is 0, so the reopened drawer
        // must have the rate row but no update row.
        driver.tap("drawer_iv");
        assertNotNull(driver.find("tv_rate_us"));
        assertNull(driver.find("update"));
    }

    @Test
    public void shareRowSendsTheInvitation() throws Exception {
        openDrawer();
        driver.tap("tv_share_app");
        Intent chooser = lastOutside();
        // The share intent is wrapped in a chooser, so its text is read from the intent inside
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Follow live lines and scores with this cricket app:", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rankingsRowOpensRankings() throws Exception {
        openDrawer();
        driver.tap("tv_rankings");
        assertTrue(driver.current() instanceof RankingActivity);
    }

    @Test
    public void newsRowOpensLatestNews() throws Exception {
        openDrawer();
        driver.tap("tv_seasons");
        assertTrue(driver.current() instanceof LatestNewsActivity);
    }

    @Test
    public void notificationRadioOffUnsubscribesBothTopics() throws Exception {
        openDrawer();
        driver.find("radio_button_of").performClick();
        driver.settle(500);
        assertEquals("off", prefs.getString("notification_prefs", ""));
        // With || the check fails if either topic is still subscribed; the later && needs both
        // back.
        assertFalse(SplashHomeTest.topics().contains("match") || SplashHomeTest.topics().contains("topic_android"));
        // No settle follows this click, so the "on" value and both subscriptions must be in place
        // as soon as the click returns.
        driver.find("radio_button_on").performClick();
        assertEquals("on", prefs.getString("notification_prefs", ""));
        assertTrue(SplashHomeTest.topics().contains("match") && SplashHomeTest.topics().contains("topic_android"));
    }
}
