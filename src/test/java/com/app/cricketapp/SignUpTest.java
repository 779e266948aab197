/*
 * Checks the device sign-up that Home starts at launch: the preferences it stores, the buttons it
 * enables, the offline path, and the update dialogs driven by the reply's versionInfo.
 * launchSignedUp waits until aap_userid is stored. signUpReply then hands Home a built reply
 * through the same event method, so the update tests run after a real sign-up and replay only the
 * version part. shownDialog counts only a dialog that is still showing.
 */
package com.app.cricketapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.UpcomingMatchesActivity;
import com.app.cricketapp.model.save_user.SaveUserResponse;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device sign-up against the replacement server, what it unlocks on Home, and the update prompts. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final AppDriver driver = new AppDriver();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.context());

    private void launchSignedUp() throws Exception {
        driver.launch();
        // The sign-up counts as finished once aap_userid is non-empty, waiting up to 5000 ms.
        assertTrue(driver.settleUntil(() -> !prefs.getString("aap_userid", "").isEmpty(), 5000));
    }

    /** Home's sign-up subscriber, handed a reply as SaveUserService hands it over. */
    private void signUpReply(String versionInfo) {
        // Wraps the given JSON as the versionInfo of a result object, e.g.
        // {"result":{"versionInfo":{...}}}, which Gson maps onto SaveUserResponse.
        SaveUserResponse reply = new Gson().fromJson("{\"result\":{\"versionInfo\":" + versionInfo + "}}", SaveUserResponse.class);
        ((HomeActivity) driver.current()).onSaveUserEvent(reply);
        // Gives Home 500 ms to react to the reply, for example by showing a dialog.
        driver.settle(500);
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a test can tell that no new dialog appeared.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void signUpStoresThePreferencesAndEnablesHomesButtons() throws Exception {
        // No live match, so no page built: only the sign-up can enable the buttons.
        for (String room : new String[]{"room1", "room2", "room3"}) {
            // Every room's status is set to "0" for this test only; the finally block resets each
            // one to "1" so later tests sharing the server are not affected.
            AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"0\"");
        }
        try {
            launchSignedUp();
            // Polled, since the click listener on upcoming_match_tv is attached some time after
            // the sign-up reply.
            assertTrue(driver.settleUntil(() -> driver.find("upcoming_match_tv").hasOnClickListeners(), 3000));
            // aap_userid is stored as a numeric string and must be a positive id.
            assertTrue(Long.parseLong(prefs.getString("aap_userid", "")) > 0);
            assertFalse(prefs.getString("prefs_access_token", "").isEmpty());
            assertTrue(prefs.getString("prefs_disclaimer", "").contains("for information and entertainment only"));
            assertTrue(prefs.getString("ad_free", "").contains("Go ad-free"));
            assertEquals("1", prefs.getString("paid_version", ""));
            assertTrue(prefs.getString("sports_one", "").endsWith("/live/sports_one"));
            assertTrue(driver.find("fb_home") != null);
            driver.tap("upcoming_match_tv");
            assertTrue(driver.current() instanceof UpcomingMatchesActivity);
        } finally {
            for (String room : new String[]{"room1", "room2", "room3"}) {
                AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"1\"");
            }
        }
    }

    @Test
    public void offlineAtStartShowsTheToastAndNoAdFreeButton() {
        ConnectivityManager cm = (ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at launch, the app must toast check_internet_connection, store no
        // user id and show no fb_home.
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.launch();
        assertEquals(AppDriver.context().getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("aap_userid", ""));
        assertNull(driver.find("fb_home"));
    }

    @Test
    public void forcedUpdateShowsItsDialogWhichOpensTheStoreAndClosesHome() throws Exception {
        launchSignedUp();
        signUpReply("{\"latestVersion\":38.0,\"forceUpdate\":1,\"updateAvailable\":1}");
        AlertDialog dialog = shownDialog();
        assertEquals(AppDriver.context().getString(R.string.new_version_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A forced update hides the negative button, so the dialog offers no way to skip.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.settle(500);
        // The last intent sent outside the app must be the store page for this package, and Home
        // must be gone or replaced.
        Intent store = driver.outsideIntents.get(driver.outsideIntents.size() - 1);
        assertEquals("market://details?id=com.app.cricketapp", store.getDataString());
        assertTrue(driver.current() == null || !(driver.current() instanceof HomeActivity));
    }

    @Test
    public void availableUpdateIsOfferedOnceInADay() throws Exception {
        launchSignedUp();
        assertNull(shownDialog());
        signUpReply("{\"latestVersion\":38.0,\"forceUpdate\":0,\"updateAvailable\":1}");
        AlertDialog first = shownDialog();
        assertTrue(first.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // After the negative button is clicked, the same reply must show no new dialog; the latest
        // dialog is still the first one.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        signUpReply("{\"latestVersion\":38.0,\"forceUpdate\":0,\"updateAvailable\":1}");
        assertNull(shownDialog());
        assertSame(first, ShadowDialog.getLatestDialog());
    }
}
