package com.app.cricketapp.utility;

import android.util.Log;

/**
 * Log wrapper that also takes a null message (exception messages often are).
 */
public class Lg {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
