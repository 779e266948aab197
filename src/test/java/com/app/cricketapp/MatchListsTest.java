package com.app.cricketapp;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.app.cricketapp.activity.LiveScoreActivity;
import com.app.cricketapp.activity.MatchDetailActivity;
import com.app.cricketapp.activity.RecentMatchesActivity;
import com.app.cricketapp.activity.UpcomingMatchesActivity;
import com.app.cricketapp.activity.WatchLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home's live-score, upcoming and recent lists, the watch-live list and the YouTube player. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private void assertShows(String text) {
        List<String> texts = driver.screenTexts();
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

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
        assertEquals(3, ((RecyclerView) driver.find("recycler_view")).getAdapter().getItemCount());
        assertShows("India VS England");
        // A test in its second innings shows both innings, with wickets for the side batting now.
        assertShows("IND 641 & 0");
        assertShows("ENG 301 & 75-1");
        assertShows("AUS 315-7 (50)");
        // A match not started shows its venue and has no scorecard yet.
        assertShows("Lake Side Ground, Colombo, Sri Lanka");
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
        assertEquals(3, tabs.getTabCount());
        assertEquals("Test", tabs.getTabAt(1).getText().toString());
        assertShows("India VS England");
        assertShows("AUS");
        assertShows("Harbour Ground,  Sydney");
        driver.tap("league:1");
        assertOpensMatch("ind_eng_odi_1", null, "India vs England, 1st ODI");
    }

    @Test
    public void anEmptyListShowsTheEmptyText() {
        String upcoming = AppDriver.server().setMatches("upcoming", "[]");
        try {
            driver.launch();
            driver.tap("upcoming_match_tv");
            assertNotNull(driver.find("empty_tv"));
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
    public void watchLiveListsEachLiveMatch() {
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
        driver.open("YoutubePlayerActivity,url=https://www.youtube.com/watch?v=abcdefghijk&list=x,skip_time=30");
        assertShows("Video abcdefghijk from 30000 ms");
        driver.open("YoutubePlayerActivity,url=https://youtu.be/abcdefghijk,skip_time=");
        assertShows("Video abcdefghijk from 0 ms");
    }
}
