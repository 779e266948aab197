/*
 * Robolectric tests that start the app at home, tap into the live-score, upcoming, recent and
 * watch-live lists, and check the rows shown and the intent a tapped row sends to
 * MatchDetailActivity. To cover lists the sample server data lacks, tests swap a list on the
 * AppDriver server with setMatches, which returns the previous JSON; they put that JSON back in a
 * finally block so later tests see the sample data. The pager adapters are also built directly
 * from hand-written responses to check a format with no list. One test turns the network off and
 * counts the "Add" log entries to see how often an interstitial is requested. The YouTube player
 * is opened with extras given as a comma-separated string.
 */
package com.app.cricketapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.cricketapp.ApplicationController;
import com.app.cricketapp.activity.LiveScoreActivity;
import com.app.cricketapp.activity.MatchDetailActivity;
import com.app.cricketapp.activity.RecentMatchesActivity;
import com.app.cricketapp.activity.UpcomingMatchesActivity;
import com.app.cricketapp.activity.WatchLiveActivity;
import com.app.cricketapp.adapter.RecentMatchesPagerMainAdapter;
import com.app.cricketapp.adapter.UpcomingMatchPagerMainAdapter;
import com.app.cricketapp.model.newRecentMatchResponse.NewRecentMatchResponse;
import com.app.cricketapp.model.upcomingmatchresponse.NewUpcomingMatchResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's live-score, upcoming and recent lists, the watch-live list and the YouTube player. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own AppDriver.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    private void assertShows(String text) {
        List<String> texts = driver.screenTexts();
        // contains needs a whole TextView text to match exactly; the failure message lists every
        // text on screen.
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    /**
     * Checks the screen that opened, both extras of its intent (a null category passes only if the
     * extra is missing or null) and the match title it shows.
     */
    private void assertOpensMatch(String key, String category, String title) {
        assertTrue(driver.current() instanceof MatchDetailActivity);
        Intent intent = driver.current().getIntent();
        assertEquals(key, intent.getStringExtra("extra_key"));
        assertEquals(category, intent.getStringExtra("match_category"));
        assertShows(title);
    }

    @Test
    public void liveScoresListTheMatchesAndOpenOnlyOnesWithAScorecard() {
        driver.launch();
        driver.tap("live_score_tv");
        assertTrue(driver.current() instanceof LiveScoreActivity);
        // The live list holds three matches.
        assertEquals(3, ((RecyclerView) driver.find("recycler_view")).getAdapter().getItemCount());
        assertShows("India VS England");
        // A test in its second innings shows both innings, with wickets for the side batting now.
        assertShows("IND 641 & 0");
        assertShows("ENG 301 & 75-1");
        assertShows("AUS 315-7 (50)");
        // A match not started shows its venue and has no scorecard yet.
        assertShows("Lake Side Ground, Colombo, Sri Lanka");
        // Tapping the row of the match that has not started leaves the list open and shows the
        // no_scorecard toast.
        driver.tap("fullname_tv:3");
        assertTrue(driver.current() instanceof LiveScoreActivity);
        assertEquals(AppDriver.context().getString(R.string.no_scorecard), ShadowToast.getTextOfLatestToast());

        driver.tap("fullname_tv:1");
        assertOpensMatch("ind_eng_test_2", "live", "India vs England, 2nd Test");
    }

    @Test
    public void upcomingListsMatchesByFormatAndOpensOneWithoutACategory() {
        driver.launch();
        driver.tap("upcoming_match_tv");
        assertTrue(driver.current() instanceof UpcomingMatchesActivity);
        TabLayout tabs = (TabLayout) driver.find("tab_layout");
        // The upcoming screen has one tab per format, three in all, with Test at position 1.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Test", tabs.getTabAt(1).getText().toString());
        assertShows("India VS England");
        assertShows("AUS");
        // The double space is part of the venue text exactly as it is shown.
        assertShows("Harbour Ground,  Sydney");
        driver.tap("league:1");
        assertOpensMatch("ind_eng_odi_1", null, "India vs England, 1st ODI");
    }

    @Test
    @Config(qualifiers = "fr")
    public void dayBadgeShowsOnADeviceInAnotherLanguage() {
        driver.launch();
        driver.tap("upcoming_match_tv");
        // Under the French qualifier the day badge of the match type must still get a drawable.
        assertNotNull(((ImageView) driver.find("match_type")).getDrawable());
    }

    @Test
    public void anEmptyListShowsTheEmptyText() {
        // The previous upcoming list is kept so that the finally block can put it back.
        String upcoming = AppDriver.server().setMatches("upcoming", "[]");
        try {
            driver.launch();
            driver.tap("upcoming_match_tv");
            assertNotNull(driver.find("empty_tv"));
            // With no rows there is no league view to find, only the empty text.
            assertNull(driver.find("league"));
        } finally {
            AppDriver.server().setMatches("upcoming", upcoming);
        }
    }

    @Test
    public void recentListsResultsAndOpensAMatchAsRecent() {
        driver.launch();
        driver.tap("recent_match_tv");
        assertTrue(driver.current() instanceof RecentMatchesActivity);
        assertShows("India VS Australia");
        assertShows("India won by 2 wickets");
        driver.tap("league:1");
        assertOpensMatch("ind_aus_odi_1", "recent", "India vs Australia, 1st ODI");
    }

    @Test
    public void anInterstitialThatFailsOfflineIsRequestedOnceMoreOnly() {
        driver.launch();
        // The network is removed after the launch, so only the ad requests made from the recent
        // screen meet the offline state.
        shadowOf((ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ApplicationController.getApplicationInstance().setRandomNumberForAd(0);
        driver.tap("recent_match_tv");
        driver.settle(8000);
        // After 8 seconds on the recent screen exactly two "Add" entries are logged, the request
        // and one repeat after it fails.
        assertEquals(2, ShadowLog.getLogsForTag("Add").size());
        driver.back();
        driver.settle(3000);
        // Leaving the screen and waiting 3 more seconds adds no entry, so the failed ad is not
        // asked for a third time.
        assertEquals(2, ShadowLog.getLogsForTag("Add").size());
    }

    @Test
    public void scrolledRecentRowsOfMatchesWithoutAResultShowNoResult() {
        // Each format's two matches with a result, each followed by three copies without one.
        String recent = AppDriver.server().setMatches("recent", "[]");
        try {
            // Each original match is followed by three deep copies with msgs.result removed, so
            // only positions 0, 4, 8 and so on have a result; two results per format make 8 rows
            // per tab.
            JsonArray list = new JsonArray();
            for (JsonElement e : new JsonParser().parse(recent).getAsJsonArray()) {
                list.add(e);
                for (int i = 0; i < 3; i++) {
                    JsonObject copy = e.getAsJsonObject().deepCopy();
                    copy.getAsJsonObject("msgs").remove("result");
                    list.add(copy);
                }
            }
            AppDriver.server().setMatches("recent", list.toString());
            driver.launch();
            driver.tap("recent_match_tv");
            ViewPager pager = (ViewPager) driver.find("view_pager");
            // Each of the three tabs is shown in turn without animation; its page is the pager
            // child whose left edge equals the pager's scroll offset.
            for (int tab = 0; tab < 3; tab++) {
                pager.setCurrentItem(tab, false);
                driver.settle(1000);
                RecyclerView rows = null;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                        rows = pager.getChildAt(i).findViewById(R.id.recycler_view);
                    }
                }
                // Scrolling in 200 px steps to the end makes rows leave and come back, so rows
                // bound for a match with a result are reused for matches without one.
                while (rows.canScrollVertically(1)) {
                    rows.scrollBy(0, 200);
                    driver.settle(100);
                }
                for (int i = 0; i < rows.getChildCount(); i++) {
                    View row = rows.getChildAt(i);
                    // Position 5 gives 5 % 4 = 1, so its winning-team view must be GONE; position
                    // 4 gives 0, so that view must be VISIBLE.
                    int expected = rows.getChildAdapterPosition(row) % 4 == 0 ? View.VISIBLE : View.GONE;
                    assertEquals("tab " + tab, expected, row.findViewById(R.id.winning_team).getVisibility());
                }
            }
        } finally {
            AppDriver.server().setMatches("recent", recent);
        }
    }

    @Test
    public void aFormatWithNoListGetsNoOtherFormatsMatches() {
        // The server always sends all three lists, so the pagers get a response without the Test list.
        Gson gson = new Gson();
        // A plain container is enough for instantiateItem to build a page into.
        ViewGroup container = new FrameLayout(AppDriver.context());
        RecentMatchesPagerMainAdapter recent = new RecentMatchesPagerMainAdapter(AppDriver.context(),
                gson.fromJson("{'odiMatches':[{}],'t20Matches':[]}", NewRecentMatchResponse.class));
        // Page 0 is built first, as the pager would build it, before the Test page at position 1
        // is checked.
        recent.instantiateItem(container, 0);
        View testPage = (View) recent.instantiateItem(container, 1);
        // The response has no Test list, so the Test page's list must get no adapter instead of
        // another format's matches.
        assertNull(((RecyclerView) testPage.findViewById(R.id.recycler_view)).getAdapter());
        UpcomingMatchPagerMainAdapter upcoming = new UpcomingMatchPagerMainAdapter(AppDriver.context(),
                gson.fromJson("{'odiMatches':[{}],'t20Matches':[]}", NewUpcomingMatchResponse.class));
        upcoming.instantiateItem(container, 0);
        testPage = (View) upcoming.instantiateItem(container, 1);
        assertNull(((RecyclerView) testPage.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void watchLiveListsEachLiveMatch() {
        // The watch-live screen is opened by its activity name, without going through home.
        driver.open("WatchLiveActivity");
        assertTrue(driver.current() instanceof WatchLiveActivity);
        assertEquals(3, ((RecyclerView) driver.find("recycler_view")).getAdapter().getItemCount());
        assertShows("ind");
        assertShows("one-day");
        assertShows("Lake Side Ground, Colombo, Sri Lanka");
        assertNull(driver.find("empty_tv"));
    }

    @Test
    public void youtubePlayerGetsTheVideoIdAndTheStartInMilliseconds() {
        // skip_time 30 is shown as 30000 ms, and an empty skip_time as 0 ms; the watch URL with
        // extra parameters and the short URL yield the same video id.
        driver.open("YoutubePlayerActivity,url=https://www.youtube.com/watch?v=abcdefghijk&list=x,skip_time=30");
        assertShows("Video abcdefghijk from 30000 ms");
        driver.open("YoutubePlayerActivity,url=https://youtu.be/abcdefghijk,skip_time=");
        assertShows("Video abcdefghijk from 0 ms");
    }
}
