package com.app.cricketapp;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): launches the launcher activity against the replacement server with its
 * sample data, prints what the screen shows and saves it as a PNG under target/run/, then does each
 * step of -Dsteps (separated by ';'): an id name to tap ("match_rate_tv", "card:2"),
 * "back", "set:path=value" to change the realtime tree, "open:ActivityName,key=value" to start a
 * screen by its intent, or "tab:N" to tap the screen's Nth tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        show(driver, 0, "start");
        String steps = System.getProperty("steps", "").trim();
        int n = 1;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            step = step.trim();
            if (step.equals("back")) {
                driver.back();
            } else if (step.startsWith("set:")) {
                String[] pair = step.substring(4).split("=", 2);
                AppDriver.server().setRealtime(pair[0], new com.google.gson.Gson().toJson(pair[1]));
                driver.settle(3000);
            } else if (step.startsWith("open:")) {
                driver.open(step.substring(5));
            } else if (step.startsWith("tab:")) {
                ((android.support.design.widget.TabLayout) driver.find("tab_layout")).getTabAt(Integer.parseInt(step.substring(4)) - 1).select();
                driver.settle(3000);
            } else {
                driver.tap(step);
            }
            show(driver, n++, step);
        }
    }

    private static void show(AppDriver driver, int n, String step) throws Exception {
        System.out.println("==== " + n + " " + step + " -> " + driver.current().getClass().getSimpleName());
        for (Intent intent : driver.outsideIntents) {
            System.out.println("  [opened outside the app] " + intent);
        }
        driver.outsideIntents.clear();
        for (String text : driver.screenTexts()) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("build.dir", "target") + "/run/" + n + ".png");
        driver.savePng(png);
        System.out.println("  [screen saved to " + png + "]");
    }
}
