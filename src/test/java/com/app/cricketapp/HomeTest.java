package com.app.cricketapp;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.MatchLineListActivity;
import com.app.cricketapp.activity.NewMatchRateActivity;
import com.app.cricketapp.adapter.HomeMatchAdapter;
import com.app.cricketapp.model.matchresponse.MatchRoom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home's live-match pages, the maintenance notice and the match picker, from the realtime tree. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final AppDriver driver = new AppDriver();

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
        assertEquals(3, teams.size());
        assertTrue(teams.contains("AUS-NZ"));
        assertTrue(!teams.contains("SA-PAK"));
    }

    @Test
    public void maintenanceTextReplacesThePages() throws Exception {
        driver.launch();
        AppDriver.server().setRealtime("underMaintenance", "\"Back soon\"");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("Back soon"), 5000));
            assertTrue(driver.find("pager") == null);
        } finally {
            AppDriver.server().setRealtime("underMaintenance", "\"1\"");
        }
    }

    @Test
    public void maintenancePollingStopsWhenHomeCloses() throws Exception {
        driver.launch();
        AppDriver.server().setRealtime("underMaintenance", "\"Back soon\"");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("Back soon"), 5000));
            AppDriver.server().setRealtime("getMatchUpdate", "\"2\"");
            driver.settle(3000);
            HomeActivity home = (HomeActivity) driver.current();
            // In maintenance the refresh re-posts itself until it may load.
            assertTrue(home.getHandler().hasMessages(0));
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
            driver.settle(2000);
            AppDriver.server().setRealtime("getMatchUpdate", "\"3\"");
            assertTrue(driver.settleUntil(() -> driver.find("stay_tuned") != null, 5000));
            for (String room : rooms) {
                AppDriver.server().setRealtime("match-rooms/" + room + "/status", "\"1\"");
            }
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
        int[] refreshes = {0};
        picker.getLineListAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        driver.back();
        assertTrue(picker.isDestroyed());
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
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(driver.screenTexts().contains("England vs India"));
    }

    @Test
    public void oneRoomOpensItsLineDirectly() throws Exception {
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
}
