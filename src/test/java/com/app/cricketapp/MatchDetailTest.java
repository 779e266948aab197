package com.app.cricketapp;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.app.cricketapp.activity.MatchDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The match screen's scorecard, commentary and squads tabs, opened by the intent the lists send. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    private void openMatch(String key, String category) {
        Intent intent = new Intent(AppDriver.context(), MatchDetailActivity.class);
        intent.putExtra("extra_key", key);
        intent.putExtra("match_category", category);
        driver.start(intent);
        driver.settle(2000);
    }

    private void selectTab(int position) {
        ((TabLayout) driver.find("tab_layout")).getTabAt(position).select();
        driver.settle(1500);
    }

    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(2000);
    }

    /** Pulls the commentary down from its top and lets go, as a finger would. */
    private void pullToRefresh() {
        View lay = driver.find("refresh_lay");
        long t = SystemClock.uptimeMillis();
        float x = lay.getWidth() / 2f;
        lay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 810; y += 50) {
            lay.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lay.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 810, 0));
        // The host draws its frames on a still clock, so the spinner's move into place, whose end
        // starts the refresh, is put past its end here.
        for (int i = 0; i < ((ViewGroup) lay).getChildCount(); i++) {
            Animation moving = ((ViewGroup) lay).getChildAt(i).getAnimation();
            if (moving != null) {
                moving.setStartTime(lay.getDrawingTime() - moving.getDuration() - 1);
            }
        }
        driver.settle(3000);
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-")) {
                timers.add(t);
            }
        }
        return timers;
    }

    private void assertShows(String text) {
        List<String> texts = driver.screenTexts();
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    @Test
    public void scorecardTabListsTheBatsmenAndTheBowlingAgainstThem() {
        openMatch("ind_aus_odi_1", "recent");
        selectTab(0);
        // Australia batted first, so its innings is the first inner tab.
        assertShows("aus(273/4)");
        assertShows("ind(274/8)");
        assertShows("Tom Walker");
        assertShows("c A Verma b S Saini");
        scrollToEnd((RecyclerView) driver.find("bowlingScorecardRv"));
        assertShows("Sanjay Saini");
        assertShows("3.0");
    }

    @Test
    public void commentaryShowsTheNewestPageThenAnOlderOneOnScrolling() {
        openMatch("ind_eng_test_2", "live");
        RecyclerView balls = (RecyclerView) driver.find("recyclerView");
        assertEquals(30, balls.getAdapter().getItemCount());
        assertShows("ENGLAND");
        assertShows("301 & 75");
        assertShows("D Joshi to O Cole, 1 run");
        scrollToEnd(balls);
        assertEquals(60, balls.getAdapter().getItemCount());
        assertShows("K Desai to O Cole, 1 run");
    }

    @Test
    public void liveCommentaryCatchesUpOnPullToRefreshAndStopsPollingOnLeaving() throws Exception {
        Set<Thread> timersBefore = timerThreads();
        AppDriver.server().setBallsBowled("ind_eng_test_2", 0);
        try {
            openMatch("ind_eng_test_2", "live");
            RecyclerView balls = (RecyclerView) driver.find("recyclerView");
            assertNotNull(driver.find("no_commentary_tv"));
            // The first 40 balls are bowled: a pull shows the newest 30.
            AppDriver.server().setBallsBowled("ind_eng_test_2", 40);
            pullToRefresh();
            assertEquals(30, balls.getAdapter().getItemCount());
            assertNull(driver.find("no_commentary_tv"));
            // 60 more: each pull brings the next 30, every ball once.
            AppDriver.server().setBallsBowled("ind_eng_test_2", 100);
            pullToRefresh();
            pullToRefresh();
            assertEquals(90, balls.getAdapter().getItemCount());
        } finally {
            AppDriver.server().setBallsBowled("ind_eng_test_2", null);
        }
        driver.back();
        for (Thread t : timerThreads()) {
            if (!timersBefore.contains(t)) {
                t.join(2000);
                assertFalse("the live poll goes on after leaving", t.isAlive());
            }
        }
    }

    @Test
    public void aMatchWithNoBallsYetShowsNoCommentaryText() {
        // Upcoming rows send no category.
        openMatch("ind_eng_odi_1", null);
        assertNotNull(driver.find("no_commentary_tv"));
    }

    @Test
    public void squadsTabListsBothTeams() {
        openMatch("ind_aus_odi_1", "recent");
        selectTab(3);
        assertShows("India");
        assertShows("Australia");
        assertShows("Karan Mehta");
        assertShows("Tom Walker");
    }

    @Test
    public void squadsTabOfAnAnswerWithNoScorecardEntryIsEmpty() {
        openMatch("ind_aus_odi_1", "recent");
        // As before a match starts, the answer holds no scorecard entry.
        ((MatchDetailActivity) driver.current()).getMyResponse().result.scorecard.clear();
        selectTab(3);
        assertTrue(driver.findAll("a_player").isEmpty());
        assertShows("SQUADS");
    }

    @Test
    public void anUnknownKeyLeavesTheScreenWithoutTabs() {
        openMatch("no_such_match", "recent");
        assertEquals(0, ((TabLayout) driver.find("tab_layout")).getTabCount());
        assertNull(((ViewPager) driver.find("view_pager")).getAdapter());
    }
}
