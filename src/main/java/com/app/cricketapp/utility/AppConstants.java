package com.app.cricketapp.utility;

/**
 * Values shared across the app.
 */
public final class AppConstants {

    // Row types of the scorecard list.
    public static final int BATTING = 1;
    public static final int BOWLING = 2;
    public static final int BATTING_VIEW = 3;
    public static final int BOWLING_VIEW = 4;

    public static final String FIREBASE_CHILD = "match-rooms";

    // The server's address: the system property cricket.server, else this machine.
    public static final String BASE_URL = System.getProperty("cricket.server", "http://localhost:8080/");

    // Last running message received from the realtime database.
    public static String runningMsg = "";
}
