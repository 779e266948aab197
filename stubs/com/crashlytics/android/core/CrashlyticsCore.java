// Stand-in for Crashlytics (CrashlyticsCore): log keeps the message in the process log instead of a crash report.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    public void log(String msg) {
        Log.i("CrashlyticsCore", msg);
    }
}
