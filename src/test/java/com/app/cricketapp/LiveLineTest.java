/*
 * Tests the live line screen for match_room_2, opened from Home's first page. It covers values
 * from the room node, changes pushed with setRealtime, ball clips played through MediaPlayer, the
 * speech settings, the interstitial's logged events and the live video screen. Players are
 * Robolectric shadows: before each test every source gets fixed media info, and each created
 * player is recorded in players. That list lets playing() ask which clip is really playing and
 * lets tests count or inspect players. Each value changed under the room is reset in finally to
 * its sample value.
 */
package com.app.cricketapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.DrawerLayout;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.cricketapp.activity.LiveMatchActivity;
import com.app.cricketapp.activity.NewMatchRateActivity;
import com.app.cricketapp.activity.SettingActivity;
import com.app.cricketapp.adapter.BowlingScoreAdapter;
import com.app.cricketapp.adapter.PreviousBallsAdapter;
import com.app.cricketapp.utility.FireBaseController;
import com.app.cricketapp.adapter.HomeMatchAdapter;
import com.app.cricketapp.model.matchresponse.MatchRoom;
import com.app.cricketapp.utility.Utility;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live line page over the realtime match node: values, changes, ball clips, speech setting, live video. */
@RunWith(RobolectricTestRunner.class)
public class LiveLineTest {

    /**
     * Every path passed to set() is placed under this node.
     */
    private static final String ROOM = "match_room_2";
    @Rule
    public final AppDriver driver = new AppDriver();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppDriver.context());
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void clips() {
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
        // clips can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Home's first page (England vs India, match_room_2) opens its live line. */
    private void openLine() {
        driver.launch();
        driver.tap("team_name_1_tv");
        assertTrue(driver.current() instanceof NewMatchRateActivity);
    }

    /**
     * True when any recorded player has this raw resource as its source and is playing; earlier
     * players that were released or finished do not count.
     */
    private boolean playing(int clip) {
        for (MediaPlayer player : players) {
            if (shadowOf(player).getSourceResId() == clip && shadowOf(player).isReallyPlaying()) {
                return true;
            }
        }
        return false;
    }

    private void set(String path, String value) {
        // Wraps the value in quotes to make a JSON string, so "4" is written as the string 4 at
        // match_room_2/path.
        AppDriver.server().setRealtime(ROOM + "/" + path, "\"" + value + "\"");
    }

    /**
     * Log messages under the tag "Add" in the order they were logged; the interstitial's callbacks
     * write there.
     */
    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Add")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void firstVisitShowsTheInterstitialAndASecondWithinFifteenMinutesNone() {
        openLine();
        driver.settle(2000);
        // The first visit logs loaded, opened and closed in that order; after going back and
        // reopening, the count must still be 3, so no second ad was loaded.
        assertEquals(Arrays.asList("loaded", "opened", "closed"), adEvents());
        driver.back();
        driver.tap("team_name_1_tv");
        driver.settle(2000);
        assertTrue(driver.current() instanceof NewMatchRateActivity);
        assertEquals(3, adEvents().size());
    }

    @Test
    public void roomPageShowsTheNodesTeamsScoreAndRates() {
        openLine();
        List<String> texts = driver.screenTexts();
        assertTrue(texts.contains("ENG vs IND"));
        // Both innings come from the sample node in the form runs/wickets (overs).
        assertTrue(texts.contains("75/1 (14)"));
        assertTrue(texts.contains("301/10 (83.2)"));
        assertTrue(texts.contains("20"));
        assertTrue(texts.contains("22"));
        assertTrue(texts.contains("Batter one 30(50)"));
        // Showing the initial values must not create any player; only changes play clips.
        assertTrue(players.isEmpty());
    }

    @Test
    public void newCurrentStatusReachesTheTvAndStartsItsClip() throws Exception {
        openLine();
        set("currentStatus/RUN", "4");
        try {
            assertTrue(driver.settleUntil(() -> playing(R.raw.four_female), 5000));
            // With speech on by default, a RUN of 4 plays four_female and shows "4" in
            // current_status_1_tv.
            assertEquals("4", ((TextView) driver.find("current_status_1_tv")).getText().toString());
        } finally {
            set("currentStatus/RUN", "0");
        }
    }

    @Test
    public void aClipPlayedAgainReleasesItsEarlierPlayer() throws Exception {
        openLine();
        try {
            set("currentStatus/RUN", "4");
            assertTrue(driver.settleUntil(() -> playing(R.raw.four_female), 5000));
            set("currentStatus/RUN", "0");
            assertTrue(driver.settleUntil(() -> playing(R.raw.dot_female), 5000));
            set("currentStatus/RUN", "4");
            // After 4, then 0, then 4 again, two players have been made from four_female. The
            // first player created, the first four clip, must be in END, the state a shadow player
            // reaches once released.
            assertTrue(driver.settleUntil(() -> players.stream().filter(p -> shadowOf(p).getSourceResId() == R.raw.four_female).count() == 2, 5000));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        } finally {
            set("currentStatus/RUN", "0");
        }
    }

    /** The page is left before the node's first snapshot arrives; the controller is driven as the page drives it. */
    @Test
    public void destroyBeforeTheFirstSnapshotLeavesNothingListening() {
        List<String> calls = new ArrayList<>();
        // Drives the singleton controller without the screen: a dynamic proxy records the name of
        // every callback invoked on it.
        FireBaseController controller = FireBaseController.getInstance(AppDriver.context());
        controller.setCallBack((FireBaseController.MatchListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FireBaseController.MatchListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        controller.init(ROOM);
        // destroy follows init before the looper runs, so no snapshot has arrived; the 3000 ms
        // settle would deliver any listener still attached, and the list's text names any callback
        // that came.
        controller.destroy();
        driver.settle(3000);
        assertTrue(calls.toString(), calls.isEmpty());
    }

    @Test
    public void hindiInTheDrawerPicksTheMaleClip() throws Exception {
        driver.launch();
        driver.tap("drawer_iv");
        driver.find("radio_button_hindi").performClick();
        // Picking Hindi stores is_male_speech_key as true; the drawer is then closed and settled
        // so the tap reaches the first page, and a RUN of 6 must play the six clip.
        assertTrue(prefs.getBoolean("is_male_speech_key", false));
        ((DrawerLayout) driver.find("drawer_layout")).closeDrawers();
        driver.settle(1000);
        driver.tap("team_name_1_tv");
        set("currentStatus/RUN", "6");
        try {
            assertTrue(driver.settleUntil(() -> playing(R.raw.six), 5000));
        } finally {
            set("currentStatus/RUN", "0");
        }
    }

    @Test
    public void speakerIconTurnsSpeechOffAndSilencesTheBalls() throws Exception {
        openLine();
        driver.tap("speaker");
        // The speaker icon writes speech_key false; a wicket still shows WICKET on screen, but no
        // player may be created at all.
        assertFalse(prefs.getBoolean("speech_key", true));
        set("currentStatus/WK", "1");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("WICKET"), 5000));
            assertTrue(players.isEmpty());
        } finally {
            set("currentStatus/WK", "0");
        }
    }

    @Test
    public void changedMarketRateShows() throws Exception {
        openLine();
        set("market/marketRateOne", "77");
        try {
            assertTrue(driver.settleUntil(() -> driver.screenTexts().contains("77"), 5000));
        } finally {
            set("market/marketRateOne", "20");
        }
    }

    @Test
    public void swipingToAPageStoresItsRoom() {
        driver.launch();
        ArrayList<MatchRoom> rooms = ((HomeMatchAdapter) ((ViewPager) driver.find("pager")).getAdapter()).getMatchList();
        // Starts the line screen directly with Home's room list and position 0; moving to page 1
        // must store that room's match_room under prefs_match_pos.
        driver.start(new Intent(AppDriver.context(), NewMatchRateActivity.class)
                .putParcelableArrayListExtra("extra_matches_array", rooms).putExtra("extra_pos", 0));
        driver.settle(1000);
        ((ViewPager) driver.find("pager")).setCurrentItem(1);
        driver.settle(1000);
        assertEquals(rooms.get(1).match_room, Utility.getStringSharedPreference(AppDriver.context(), "prefs_match_pos"));
    }

    @Test
    public void settingCheckboxWritesSpeechKey() throws Exception {
        driver.launch();
        driver.open("SettingActivity");
        assertTrue(driver.current() instanceof SettingActivity);
        CheckBox box = (CheckBox) driver.find("speech_cb");
        // Speech starts on, so the box is checked, and tapping it writes speech_key false.
        assertTrue(box.isChecked());
        driver.tap("speech_cb");
        assertFalse(prefs.getBoolean("speech_key", true));
    }

    @Test
    public void liveUrlOpensTheVideoPlayer() throws Exception {
        openLine();
        set("liveMatchUrl", "http://stream.example/live.m3u8");
        try {
            // A non-empty liveMatchUrl makes the line screen open the video screen with the URL in
            // web_url and with_ad set to "1".
            assertTrue(driver.settleUntil(() -> driver.current() instanceof LiveMatchActivity, 5000));
            assertEquals("http://stream.example/live.m3u8", driver.current().getIntent().getStringExtra("web_url"));
            assertEquals("1", driver.current().getIntent().getStringExtra("with_ad"));
            LiveMatchActivity video = (LiveMatchActivity) driver.current();
            assertTrue(video.getPlayer().isPlaying());
            // A dialog over the screen pauses it without stopping it.
            ReflectionHelpers.callInstanceMethod(video, "onPause");
            assertFalse(video.getPlayer().isPlaying());
            ReflectionHelpers.callInstanceMethod(video, "onResume");
            assertTrue(video.getPlayer().isPlaying());
        } finally {
            set("liveMatchUrl", "");
        }
    }

    @Test
    public void ballListsWithoutAListShowNoRows() {
        // Both ball adapters are built with a null list; measuring unspecified and laying out 300
        // by 300 must give zero child views.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{
                new PreviousBallsAdapter(null), new BowlingScoreAdapter(AppDriver.context(), null)}) {
            RecyclerView list = new RecyclerView(AppDriver.context());
            list.setLayoutManager(new LinearLayoutManager(AppDriver.context()));
            list.setAdapter(adapter);
            list.measure(0, 0);
            list.layout(0, 0, 300, 300);
            assertEquals(0, list.getChildCount());
        }
    }
}
