/*
 * Process-wide singleton that shows toasts through AppUtil with the application context. A string
 * resource id is first resolved through that context.
 */
package com.app.cricketapp.customview;

import android.content.Context;

import com.app.cricketapp.db.AppUtil;

/**
 * Shows short toasts with the application context.
 */
public class CustomToast {

    private static CustomToast mInstance;
    private final Context mContext;

    private CustomToast(Context context) {
        mContext = context;
    }

    public static CustomToast getInstance(Context context) {
        if (mInstance == null) {
            // Only the first caller's context is used, and later arguments are ignored; keeping
            // the application context stops the static field from holding an Activity.
            mInstance = new CustomToast(context.getApplicationContext());
        }
        return mInstance;
    }

    public void showToast(String message) {
        AppUtil.showToast(mContext, message);
    }

    public void showToast(int messageId) {
        showToast(mContext.getString(messageId));
    }
}
