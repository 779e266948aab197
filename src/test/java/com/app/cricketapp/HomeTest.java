/*
 * Tests Home's match pages, the maintenance notice and the match picker against the realtime tree
 * served by AppDriver.server(). Each test launches Home, changes nodes with setRealtime and
 * settles the looper until the screen follows. A room's status of "0" or "1" decides whether it
 * gets a page. Changing getMatchUpdate makes Home refresh. The server is reached through a static
 * accessor, so every test that edits the tree restores the sample values in finally; the next test
 * then starts from the same data.
 */
package com.app.cricketapp;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.MatchLineListActivity;
import com.app.cricketapp.activity.NewMatchRateActivity;
import com.app.cricketapp.adapter.HomeMatchAdapter;
import com.app.cricketapp.model.matchresponse.MatchRoom;
import com.app.cricketapp.utility.Utility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home's live-match pages, the maintenance notice and the match picker, from the realtime tree. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Reads the pages from the pager's adapter, not the screen, so pages not yet drawn are counted
     * too; each entry looks like "AUS-NZ".
     */
    private List<String> pageTeams() {
        ViewPager pager = (ViewPager) driver.find("pager");
        List<String> teams = new ArrayList<>();
        for (MatchRoom room : ((HomeMatchAdapter) pager.getAdapter()).getMatchList()) {
            teams.add(room.getTeam1() + "-" + room.getTeam2());
        }
        return teams;
    }

    @Test
    public void listedRoomsBecomePagesAndOthersAreLeftOut() {
        driver.launch();
        List<String> teams = pageTeams();
        // The sample tree gives three pages, and SA-PAK's room is present in the tree but gets no
        // page.
        assertEquals(3, teams.size());
        assertTrue(teams.contains("AUS-NZ"));
        assertTrue(!teams.contains("SA-PAK"));
    }

    @Test
    public void maintenanceTextReplacesThePages() throws Exception {
        driver.launch();
        // Values are JSON, hence the inner quotes; the finally block puts back the sample's "1".
        AppDriver.server().setRealtime("underMaintenance", "\"Back soon\"");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("Back soon"), 5000));
            // find gives null, so the pager must no longer be found in the hierarchy at all.
            assertTrue(driver.find("pager") == null);
        } finally {
            AppDriver.server().setRealtime("underMaintenance", "\"1\"");
        }
    }

    /** Two of Home's prompts in a row, called as Home calls them; the first one's button is pressed. */
    @Test
    public void aPromptsButtonClosesItsOwnPromptOnly() {
        driver.launch();
        // Both prompts are shown over the same activity before either is answered; pressing the
        // first one's positive button must dismiss that one and leave the second showing.
        AlertDialog first = Utility.showAlertDialogWithOkButton(driver.current(), "first", null);
        AlertDialog second = Utility.showAlertDialogWithOkButton(driver.current(), "second", null);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle(500);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    @Test
    public void maintenancePollingStopsWhenHomeCloses() throws Exception {
        driver.launch();
        AppDriver.server().setRealtime("underMaintenance", "\"Back soon\"");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("Back soon"), 5000));
            // Bumping getMatchUpdate during maintenance triggers the refresh that keeps re-posting
            // message 0 on Home's handler.
            AppDriver.server().setRealtime("getMatchUpdate", "\"2\"");
            driver.settle(3000);
            HomeActivity home = (HomeActivity) driver.current();
            // In maintenance the refresh re-posts itself until it may load.
            assertTrue(home.getHandler().hasMessages(0));
            // Closing all activities must remove the pending message; otherwise the refresh would
            // keep running for a destroyed Home.
            driver.closeAll();
            assertFalse(home.getHandler().hasMessages(0));
        } finally {
            AppDriver.server().setRealtime("underMaintenance", "\"1\"");
            AppDriver.server().setRealtime("getMatchUpdate", "\"1\"");
        }
    }

    @Test
    public void roomsBackBeforeTheNextRefreshLeaveMatchRateDoingNothing() throws Exception {
        String[] rooms = {"room1", "room2", "room3"};
        driver.launch();
        for (String room : rooms) {
            AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"0\"");
        }
        try {
            // Lets the status changes reach the app before the refresh is requested, so the
            // refresh finds no listed rooms and shows stay_tuned.
            driver.settle(2000);
            AppDriver.server().setRealtime("getMatchUpdate", "\"3\"");
            assertTrue(driver.settleUntil(() -> driver.find("stay_tuned") != null, 5000));
            for (String room : rooms) {
                AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"1\"");
            }
            // The rooms are listed again but no new getMatchUpdate is sent, so Home still holds an
            // empty match list and the tap must stay on Home.
            driver.settle(2000);
            driver.tap("match_rate_tv");
            assertTrue(driver.current() instanceof HomeActivity);
        } finally {
            for (String room : rooms) {
                AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"1\"");
            }
            AppDriver.server().setRealtime("getMatchUpdate", "\"1\"");
        }
    }

    @Test
    public void thePickerStopsRefreshingWhenLeft() throws Exception {
        driver.launch();
        driver.tap("match_rate_tv");
        MatchLineListActivity picker = (MatchLineListActivity) driver.current();
        // A one-element array so the anonymous observer can change the count.
        int[] refreshes = {0};
        picker.getLineListAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        driver.back();
        assertTrue(picker.isDestroyed());
        // Reset after the back, so only data changes after the picker was destroyed are counted;
        // 10000 ms of settling must bring none.
        refreshes[0] = 0;
        driver.settle(10000);
        assertEquals(0, refreshes[0]);
    }

    @Test
    public void severalRoomsOpenThePickerWithARowEach() throws Exception {
        driver.launch();
        driver.tap("match_rate_tv");
        assertTrue(driver.current() instanceof MatchLineListActivity);
        RecyclerView list = (RecyclerView) driver.find("recycler_view");
        // One row per listed room (three here); rows show the teams' full names.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(driver.screenTexts().contains("England vs India"));
    }

    @Test
    public void oneRoomOpensItsLineDirectly() throws Exception {
        // Set before launch, so Home starts with a single page and match_rate_tv opens that room's
        // line instead of the picker.
        AppDriver.server().setRealtime("match-rooms/room2/status", "\"0\"");
        AppDriver.server().setRealtime("match-rooms/room3/status", "\"0\"");
        try {
            driver.launch();
            assertEquals(1, pageTeams().size());
            driver.tap("match_rate_tv");
            assertTrue(driver.current() instanceof NewMatchRateActivity);
        } finally {
            AppDriver.server().setRealtime("match-rooms/room2/status", "\"1\"");
            AppDriver.server().setRealtime("match-rooms/room3/status", "\"1\"");
        }
    }

    @Test
    public void pagesOfStartedMatchesShowTheirStateAndRebuiltPagesStopCounting() throws Exception {
        driver.launch();
        // The localized text is looked up, and two pages must show it.
        String playing = AppDriver.context().getString(R.string.playing_now);
        // England vs India is playing and Australia vs New Zealand started, both before now.
        assertEquals(2, Collections.frequency(driver.screenTexts(), playing));

        ViewPager pager = (ViewPager) driver.find("pager");
        // Page index 2 is Sri Lanka vs Bangladesh, whose page runs a countdown; jumping without
        // smooth scroll and settling lets that page be built so seconds_tv can be found.
        pager.setCurrentItem(2, false);
        driver.settle(1000);
        TextView seconds = (TextView) driver.find("seconds_tv"); // Sri Lanka vs Bangladesh counts down
        // Any change to the rooms rebuilds the pages; the old page's countdown must stop.
        AppDriver.server().setRealtime("match-rooms/room4/match_number", "\"1st T20\"");
        try {
            // Wait until the old page's view is detached by the rebuild; its text must then stay
            // the same for 2500 ms, showing its countdown has stopped.
            assertTrue(driver.settleUntil(() -> !seconds.isAttachedToWindow(), 5000));
            String shown = seconds.getText().toString();
            driver.settle(2500);
            assertEquals(shown, seconds.getText().toString());
        } finally {
            AppDriver.server().setRealtime("match-rooms/room4/match_number", "\"1st T20I\"");
        }
    }

    @Test
    public void pickerRowsScrolledBackFromCountdownsShowTheirState() throws Exception {
        // Single quotes are swapped for double to make JSON. The match has not started and its
        // start lies far ahead, so each copy counts down; five copies plus the three sample rooms
        // give 8 rows.
        String room = "{'status':'1','match_room':'match_room_3','match_started':'notstarted','match_started_time':'01/01/2099 10:00',"
                + "'team1':'SL','team2':'BAN','team1_full_name':'Sri Lanka','team2_full_name':'Bangladesh','landing_text':'0'}";
        try {
            for (int i = 5; i <= 9; i++) {
                AppDriver.server().setRealtime("match-rooms/room" + i, room.replace('\'', '"'));
            }
            driver.launch();
            driver.tap("match_rate_tv");
            RecyclerView list = (RecyclerView) driver.find("recycler_view");
            assertEquals(8, list.getAdapter().getItemCount());
            // Scrolls to the bottom and back to the top in 200 px steps, settling each time, so
            // the top rows get rebound into views that last showed countdowns.
            for (int direction : new int[]{1, -1}) {
                while (list.canScrollVertically(direction)) {
                    list.scrollBy(0, direction * 200);
                    driver.settle(100);
                }
            }
            // The first two rows, playing and started, came back in rows that counted down.
            assertEquals(2, Collections.frequency(driver.screenTexts(), AppDriver.context().getString(R.string.playing_now)));
        } finally {
            for (int i = 5; i <= 9; i++) {
                // Each added room is set back to null so later tests see the three sample rooms.
                AppDriver.server().setRealtime("match-rooms/room" + i, "null");
            }
        }
    }
}
