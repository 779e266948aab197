package com.app.cricketapp;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.app.cricketapp.model.matchresponse.MatchRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

// temporary check by "live"; delete after use
@RunWith(RobolectricTestRunner.class)
public class LiveScratchTest {
    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        PreferenceManager.getDefaultSharedPreferences(AppDriver.context()).edit().putBoolean("speech_key", true).commit();
        ArrayList<MatchRoom> rooms = new ArrayList<>();
        MatchRoom r = new MatchRoom();
        r.match_room = System.getProperty("room", "match_room_1");
        r.team1 = "AUS"; r.team2 = "NZ"; r.match_started = "started"; r.status = "1";
        rooms.add(r);
        Intent i = new Intent(AppDriver.context(), com.app.cricketapp.activity.NewMatchRateActivity.class);
        i.putParcelableArrayListExtra("extra_matches_array", rooms);
        i.putExtra("extra_pos", 0);
        d.start(i);
        d.settle(3000);
        System.out.println("SCREEN1 " + d.screenTexts());
        d.savePng(new File("/tmp/live-1.png"));
        AppDriver.server().setRealtime(r.match_room + "/currentStatus/RUN", "\"6\"");
        AppDriver.server().setRealtime(r.match_room + "/market/marketRateOne", "\"44\"");
        AppDriver.server().setRealtime(r.match_room + "/previousBall", "\"1,0,4,W,wd,6\"");
        AppDriver.server().setRealtime(r.match_room + "/sessionSuspend", "\"1\"");
        d.settle(3000);
        System.out.println("SCREEN2 " + d.screenTexts());
        d.savePng(new File("/tmp/live-2.png"));
    }
}
