/*
 * Robolectric tests of the polls screens, where each test first sets a different ANDROID_ID so
 * that launching the app signs up a new user for that device. The post helper talks straight to
 * the AppDriver server over HTTP to read what it has counted, independently of the app. The voting
 * tests read the first poll's votes before voting, add the expected vote, and compare the app's
 * shares and total with assertResults. Failing endpoints are switched on with server().fail and
 * switched off again in a finally block, so the other tests see a working server. The accuracy
 * tests compare the pie chart and the paged history with what the server returns for the app's
 * stored user id.
 */
package com.app.cricketapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.cricketapp.activity.PollAccuracyActivity;
import com.app.cricketapp.activity.PollingActivity;
import com.app.cricketapp.utility.Utility;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Polls: voting turns a page into its results, the server counts every user's vote, and the accuracy history. */
@RunWith(RobolectricTestRunner.class)
public class PollsTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /** Starts the app on this device (a new device signs up as a new user) and opens the polls. */
    private void openPolls(String device) {
        // ANDROID_ID is set before closeAll and launch, so the fresh start sees the new device and
        // signs it up as its own user.
        Settings.Secure.putString(AppDriver.context().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        driver.closeAll();
        driver.launch();
        driver.tap("poll_tv");
    }

    /**
     * Sends one POST with the given content type and parses the reply as a JSON object;
     * HttpURLConnection throws an IOException from getInputStream on an error status, which fails
     * the test.
     */
    private static JsonObject post(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** The first poll's option votes as the server counts them now. */
    private static long[] firstPollVotes() throws Exception {
        // Reads the first three options of the first poll; a poll with fewer options would make
        // get throw.
        JsonArray options = post("v1/poll/listPolls", "application/json", "{\"appUserID\":\"nobody\"}")
                .getAsJsonObject("result").getAsJsonArray("polls").get(0).getAsJsonObject().getAsJsonArray("pollOptions");
        long[] votes = new long[3];
        for (int i = 0; i < 3; i++) votes[i] = options.get(i).getAsJsonObject().get("optionVotes").getAsLong();
        return votes;
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The first page's results, as the app rounds each share. */
    private void assertResults(long[] votes) {
        // Each share is rounded as the app rounds it: votes 3, 1 and 0 give a total of 4 and
        // shares of 75%, 25% and 0%.
        long total = votes[0] + votes[1] + votes[2];
        for (int i = 0; i < 3; i++) {
            assertEquals(Math.round(votes[i] / (float) total * 100) + "%", text("ques" + (i + 1) + "_perc"));
        }
        assertEquals("Total Votes: " + total, text("tv_total_vote"));
    }

    @Test
    public void votingTurnsThePageIntoItsResults() throws Exception {
        openPolls("polls-voter");
        long[] votes = firstPollVotes();
        driver.tap("tv1");
        driver.tap("btn_submit");
        // The server has counted this vote, so the expected count for option 1 goes up by one
        // before the page is compared.
        votes[0]++;
        assertResults(votes);
        View pager = driver.find("polling_view_pager"), page = (View) driver.find("view_1").getParent();
        // The page is measured at the pager's width with an unspecified height (a spec of 0); the
        // pager must be exactly as tall as the results page needs.
        page.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY), 0);
        assertEquals(page.getMeasuredHeight(), pager.getHeight());
        // Three pages start with a submit button each, so two left means only the voted page
        // turned into results.
        assertEquals(2, driver.findAll("btn_submit").size());
        assertTrue(driver.find("poll_accuracy").isShown());
    }

    @Test
    public void aSecondUsersVoteChangesTheTotals() throws Exception {
        openPolls("polls-first-device");
        long[] votes = firstPollVotes();
        driver.tap("tv2");
        driver.tap("btn_submit");
        votes[1]++;
        assertResults(votes);

        // A second device is a new user, so all three pages can be voted on again, and its vote
        // adds to the count the first user left.
        openPolls("polls-second-device");
        assertEquals(3, driver.findAll("btn_submit").size());
        driver.tap("tv2");
        driver.tap("btn_submit");
        votes[1]++;
        assertResults(votes);
    }

    @Test
    public void aFailedVoteLeavesThePageToVoteOn() {
        openPolls("polls-failed-vote");
        // With the vote call answering 500, the activity stays open and all three pages keep their
        // submit buttons.
        AppDriver.server().fail("v1/poll/givePoll", 500);
        try {
            driver.tap("tv1");
            driver.tap("btn_submit");
            assertTrue(driver.current() instanceof PollingActivity);
            assertEquals(3, driver.findAll("btn_submit").size());
        } finally {
            AppDriver.server().fail("v1/poll/givePoll", null);
        }
    }

    @Test
    public void submitWithoutAChoiceAsksForOne() {
        openPolls("polls-undecided");
        // With no option chosen, submit only shows the select_poll_option toast and turns no page
        // into results.
        driver.tap("btn_submit");
        assertEquals(AppDriver.context().getString(R.string.select_poll_option), ShadowToast.getTextOfLatestToast());
        assertEquals(3, driver.findAll("btn_submit").size());
    }

    @Test
    public void offlineShowsTheToastAndNoPolls() {
        driver.launch();
        ConnectivityManager cm = (ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after the launch, so only the polls screen meets the offline
        // state.
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.tap("poll_tv");
        assertTrue(driver.current() instanceof PollingActivity);
        assertEquals(AppDriver.context().getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(((ViewPager) driver.find("polling_view_pager")).getAdapter() == null);
    }

    @Test
    public void noPollsShowsTheEmptyText() {
        // The previous polls are kept so that the finally block can put them back.
        String polls = AppDriver.server().setPolls("[]");
        try {
            openPolls("polls-empty");
            assertTrue(driver.find("empty_tv").isShown());
            assertTrue(driver.find("btn_submit") == null);
        } finally {
            AppDriver.server().setPolls(polls);
        }
    }

    @Test
    public void accuracyShowsTheChartAndPagesTheHistory() throws Exception {
        openPolls("polls-history");
        driver.tap("poll_accuracy");
        assertTrue(driver.current() instanceof PollAccuracyActivity);
        // The user id is read from the shared preference the app stores at sign-up, so the server
        // is asked about the same user the app shows.
        String user = Utility.getStringSharedPreference(AppDriver.context(), "aap_userid");
        JsonObject page1 = post("v1/poll/userPoll", "application/x-www-form-urlencoded", "appUserID=" + user + "&pageNo=1")
                .getAsJsonObject("response");

        List<Float> expected = new ArrayList<>();
        // Only counts above zero become slices, in the order correct, incorrect, pending; counts
        // 5, 0 and 3 give the slices [5.0, 3.0].
        for (String count : new String[]{"correctPoll", "incorrectPoll", "pendingPoll"}) {
            if (page1.get(count).getAsInt() > 0) expected.add(page1.get(count).getAsFloat());
        }
        List<Float> slices = new ArrayList<>();
        for (PieEntry e : ((PieChart) driver.find("pchart")).getData().getDataSet().getValues()) slices.add(e.getY());
        assertEquals(expected, slices);

        int total = page1.get("totalPoll").getAsInt();
        // A total from 16 to 30 means the history spans exactly two pages of 15.
        assertTrue(total > 15 && total <= 30);
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(page1.getAsJsonArray("polls").get(0).getAsJsonObject().get("teams").getAsString(), text("teams"));

        // Scrolling far past the end loads the second page; the list is found again before the
        // count is checked, and it must not have jumped back to the top.
        list.scrollBy(0, 100000);
        driver.settle(3000);
        list = (RecyclerView) driver.find("recyclerView");
        assertEquals(total, list.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void accuracyPagesThatFailAreAskedForAgain() {
        openPolls("polls-history-failing");
        // The first page fails when the screen opens; leaving and reopening with the endpoint
        // working again shows the first 15.
        AppDriver.server().fail("v1/poll/userPoll", 500);
        try {
            driver.tap("poll_accuracy");
            assertTrue(driver.current() instanceof PollAccuracyActivity);
            driver.back();
            AppDriver.server().fail("v1/poll/userPoll", null);
            driver.tap("poll_accuracy");
            RecyclerView list = (RecyclerView) driver.find("recyclerView");
            assertEquals(15, list.getAdapter().getItemCount());

            // The next page fails while scrolling, so the list keeps its 15 rows.
            AppDriver.server().fail("v1/poll/userPoll", 0);
            list.scrollBy(0, 100000);
            driver.settle(3000);
            assertEquals(15, list.getAdapter().getItemCount());
            AppDriver.server().fail("v1/poll/userPoll", null);
            // Scrolling up a little and down again asks for the failed page once more, and now it
            // adds rows past 15.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            driver.settle(3000);
            assertTrue(list.getAdapter().getItemCount() > 15);
        } finally {
            AppDriver.server().fail("v1/poll/userPoll", null);
        }
    }
}
