/*
 * Robolectric tests that open MatchDetailActivity with the same "extra_key" and "match_category"
 * extras the list screens send, then check what its tabs show through the AppDriver rule. The
 * helpers build the input a user would give: picking a tab, scrolling a list to its end, and
 * pulling the commentary down. After each step the tests read the on-screen texts through
 * screenTexts. The live-commentary test sets how many balls the server reports as bowled, and
 * compares "Timer-" threads before and after the screen is left. Where the sample server data has
 * no case to show, the tests build the adapters themselves and bind rows through bind and text.
 */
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cricketapp.activity.MatchDetailActivity;
import com.app.cricketapp.adapter.InfoAdapter;
import com.app.cricketapp.adapter.LineupAdapter;
import com.app.cricketapp.model.commentaryResPonse.Balls;
import com.app.cricketapp.model.scorecard.ScorecardResponse;
import com.app.cricketapp.model.scorecard.TeamInfo;
import com.app.cricketapp.model.upcomingmatchresponse.Match;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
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

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own AppDriver.
     */
    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Builds the intent a list row sends; a null category is put as a null extra, which is how
     * upcoming rows open the screen.
     */
    private void openMatch(String key, String category) {
        Intent intent = new Intent(AppDriver.context(), MatchDetailActivity.class);
        intent.putExtra("extra_key", key);
        intent.putExtra("match_category", category);
        // The settle after start gives the activity's first loads time to finish before any test
        // reads the screen.
        driver.start(intent);
        driver.settle(2000);
    }

    /**
     * The tests use position 0 for the scorecard and position 3 for the squads.
     */
    private void selectTab(int position) {
        ((TabLayout) driver.find("tab_layout")).getTabAt(position).select();
        driver.settle(1500);
    }

    private void scrollToEnd(RecyclerView list) {
        // Brings the last row into view; on the commentary list this is what makes the next, older
        // page load (30 rows become 60 in the commentary test).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(2000);
    }

    /** Pulls the commentary down from its top and lets go, as a finger would. */
    private void pullToRefresh() {
        // The gesture is one down at y=10, then 16 moves every 50 px from y=60 to y=810 spaced in
        // time by their y, then an up at y=810 at t+900.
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
                // Setting the start to drawingTime minus duration minus 1 makes the animation read
                // as already over; e.g. drawingTime 5000 and duration 300 give a start of 4699, so
                // 301 ms have passed.
                moving.setStartTime(lay.getDrawingTime() - moving.getDuration() - 1);
            }
        }
        driver.settle(3000);
    }

    /**
     * java.util.Timer names its threads "Timer-" plus a number, so this set holds the app's timer
     * threads alive at the moment of the call.
     */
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
        // contains needs a whole TextView text to match exactly, not a part of it; the failure
        // message lists every text on screen.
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
        // The bowling list is scrolled to its end so that its last rows are bound before the
        // bowler's name and overs are looked for.
        scrollToEnd((RecyclerView) driver.find("bowlingScorecardRv"));
        assertShows("Sanjay Saini");
        assertShows("3.0");
    }

    @Test
    public void commentaryShowsTheNewestPageThenAnOlderOneOnScrolling() {
        openMatch("ind_eng_test_2", "live");
        RecyclerView balls = (RecyclerView) driver.find("recyclerView");
        // The first load holds one page of 30 balls; reaching the end adds one older page of 30,
        // so the count becomes 60.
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
        // With no balls bowled the commentary starts empty; the finally block puts null back, so
        // the other tests see the server's normal ball count.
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
            // Two pulls after 100 balls bring 30 each on top of the first 30, giving 90 rows; a
            // repeated ball would push the count past 90.
            assertEquals(90, balls.getAdapter().getItemCount());
        } finally {
            AppDriver.server().setBallsBowled("ind_eng_test_2", null);
        }
        // Only timers started during this test are checked; each gets up to 2 seconds to end after
        // the screen is left.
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
        // No player rows are present, but the squads heading is still shown.
        assertTrue(driver.findAll("a_player").isEmpty());
        assertShows("SQUADS");
    }

    @Test
    public void anUnknownKeyLeavesTheScreenWithoutTabs() {
        openMatch("no_such_match", "recent");
        // For an unknown key the tab layout gets no tabs and the view pager is never given an
        // adapter.
        assertEquals(0, ((TabLayout) driver.find("tab_layout")).getTabCount());
        assertNull(((ViewPager) driver.find("view_pager")).getAdapter());
    }

    /** Binds row position of the adapter into a row made for it, or into the given recycled one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder row, int position) {
        if (row == null) {
            // A new row is made with view type 0 inside a throwaway FrameLayout parent; passing an
            // already bound row instead shows whether binding clears what the earlier position
            // left behind.
            row = adapter.createViewHolder(new FrameLayout(AppDriver.context()), 0);
        }
        adapter.bindViewHolder(row, position);
        return row;
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void commentaryShowsAWicketOnAnExtraAndAnOverWithNoBatsmanLeft() {
        // The sample scorebooks have no such balls, so the list is fed as the commentary tab feeds it.
        Gson gson = new Gson();
        // Every ball shares this prefix: over 5, innings 1, team 'a', bowler K Desai; Gson reads
        // the single-quoted JSON because fromJson parses leniently.
        String ball = "{'overStr':'4.2','over':5,'innings':1,'battingTeam':'a','comment':'run out','bowler':{'key':'K Desai'},";
        List<Balls> balls = Arrays.asList(
                gson.fromJson(ball + "'ballType':'wide','runs':'1','wicket':'O Cole'}", Balls.class),
                gson.fromJson(ball + "'ballType':'legbye','runs':'0','wicket':'D Hale'}", Balls.class),
                gson.fromJson(ball + "'ballType':'normal','runs':'0','wicket':'','summary':{'over':5,'runs':3,"
                        + "'match':{'runs':40,'wicket':2},'batsmanSummeries':[{'key':'O Cole','batting':{'dismissed':true}}],"
                        + "'bowler':[{'key':'K Desai','bowling':{'overs':'1','extras':1,'runs':3,'wickets':2}}]}}", Balls.class));
        // The scorecard only needs the team names here, keyed by the 'a' and 'b' that a ball's
        // battingTeam names.
        ScorecardResponse card = gson.fromJson("{'response':{'match_summary':{'teams':{'a':{'name':'England'},'b':{'name':'India'}}}}}", ScorecardResponse.class);
        RecyclerView.Adapter<?> adapter = new com.app.cricketapp.adapter.CommentartListAdapter(AppDriver.context(), balls, card, new HashMap<>());
        // A wide with a wicket shows "W1", with its 1 run; a leg bye with 0 runs and a wicket
        // shows just "W".
        assertEquals("W1", text(bind(adapter, null, 0), R.id.run_ball));
        assertEquals("W", text(bind(adapter, null, 1), R.id.run_ball));
        // The third ball carries an over summary, so its row shows "Over 5"; the only batsman
        // listed is dismissed, so the first batsman field stays blank.
        RecyclerView.ViewHolder summary = bind(adapter, null, 2);
        assertEquals("Over 5", text(summary, R.id.over));
        assertEquals("", text(summary, R.id.batsman1).trim());
    }

    @Test
    public void recycledSquadAndInfoRowsShowNothingForMissingValues() {
        // The sample data has even squads and start dates everywhere, so the rows are bound directly.
        Gson gson = new Gson();
        // Squad a has two players and squad b one, so row 1 has a player on the a side only.
        TeamInfo a = gson.fromJson("{'name':'India','allPlayers':[{'fullname':'Karan Mehta'},{'fullname':'Arjun Rao'}]}", TeamInfo.class);
        TeamInfo b = gson.fromJson("{'name':'England','allPlayers':[{'fullname':'Jonny Wright'}]}", TeamInfo.class);
        LineupAdapter squads = new LineupAdapter(a, b);
        RecyclerView.ViewHolder row = bind(squads, null, 0);
        assertEquals("Jonny Wright", text(row, R.id.b_player));
        // Row 1 is bound into the row already used for row 0, so its b_player must be emptied
        // rather than still showing the name from row 0.
        bind(squads, row, 1);
        assertEquals("Arjun Rao", text(row, R.id.a_player));
        assertEquals("", text(row, R.id.b_player));

        // A match with no start date yet, and no match at all.
        Match match = gson.fromJson("{'basicsInfo':{'venue':'Eden Park Stadium'}}", Match.class);
        // Position 3 of the info list comes out empty both for a match with a venue but no start
        // date and for no match at all.
        assertEquals("", text(bind(new InfoAdapter(match), null, 3), R.id.info_value));
        assertEquals("", text(bind(new InfoAdapter(null), null, 3), R.id.info_value));
    }
}
