/*
 * Posts one info log entry to the calling thread's Looper, run 200 milliseconds after logDelayed
 * is called.
 */
package com.app.cricketapp.fragment;

import android.os.Handler;

import com.app.cricketapp.utility.Lg;

public class DelayedLogger {

    public void logDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Lg.i("asda","asds");
            }
        }, 200);
    }

}
