package com.app.cricketapp.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.cricketapp.ApplicationController;
import com.app.cricketapp.R;
import com.app.cricketapp.customview.MaterialProgressDialog;
import com.app.cricketapp.interfaces.OkCancelCallback;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

/*
 * ====================================
 *
 * Class Name 	: Utility
 *
 * Description 	: This class contains the utility functions used in the app
 *
 * ====================================
 */
@SuppressLint("SimpleDateFormat")
public class Utility {

    /**
     * Shared by every dialog method here; it holds the dialog most recently created by any of
     * them. Each button listener dismisses the dialog its button belongs to.
     */
    private static AlertDialog mAlertDialog;

    /**
     * modifyDialogBoundsToFill
     * This method centers the dialog and sets its width to 95% of the screen width.
     *
     * @param dialog
     */
    public static void modifyDialogBoundsToFill(Dialog dialog) {
        // fix the layout of the dialog to fill a percentage of the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes keeps everything except the gravity and width set below.
        lp.copyFrom(window.getAttributes());

        lp.gravity = Gravity.CENTER;

        // dialog width based on the display width.
        lp.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.95);

        // Width is 95% of the display width, for example 1080 px gives 1026 px. Height is kept
        // from the copied attributes.
        window.setAttributes(lp);
    }

    /**
     * putStringValueInSharedPreference
     * This method is used to put some String Values in SharedPreferences.
     *
     * @param context
     * @param strKey
     * @param strValue
     */
    public static void putStringValueInSharedPreference(final Context context, final String strKey, final String strValue) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
        prefsPrivateEditor.putString(strKey, strValue);
        // commit() writes synchronously on the calling thread. Its success flag is not checked.
        prefsPrivateEditor.commit();

    }

    /**
     * putIntValueInSharedPreference
     * This method is used to put some integer Values in SharedPreferences.
     *
     * @param context
     * @param strKey
     * @param intValue
     */
    public static void putIntValueInSharedPreference(final Context context, final String strKey, final int intValue) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
        prefsPrivateEditor.putInt(strKey, intValue);
        prefsPrivateEditor.commit();

    }

    /**
     * putLongValueInSharedPreference
     * This method is used to put some long Values in SharedPreferences.
     *
     * @param context
     * @param strKey
     * @param longValue
     */
    public static void putLongValueInSharedPreference(final Context context, final String strKey, final long longValue) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
        prefsPrivateEditor.putLong(strKey, longValue);
        prefsPrivateEditor.commit();

    }

    /**
     * putBooleanValueInSharedPreference
     * This method is used to put some boolean Values in SharedPreferences.
     *
     * @param context
     * @param strKey
     * @param booleanValue
     */

    public static void putBooleanValueInSharedPreference(final Context context, final String strKey, final boolean booleanValue) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
        prefsPrivateEditor.putBoolean(strKey, booleanValue);
        prefsPrivateEditor.commit();

    }

    /**
     * getStringSharedPreference
     * This method is used to get String Values from SharedPreferences.
     *
     * @param context
     * @param strKey
     * @return
     */

    public static String getStringSharedPreference(final Context context, final String strKey) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key returns "", so a missing value cannot be told apart from a stored empty
        // string. The int, long and boolean getters below do the same with 0 and false.
        return prefs.getString(strKey, "");

    }

    /**
     * getIntFromSharedPreference
     * This method is used to get Int Values from SharedPreferences.
     *
     * @param context
     * @param strKey
     * @return
     */

    public static int getIntFromSharedPreference(final Context context, final String strKey) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(strKey, 0);

    }

    /**
     * getLongSharedPreference
     * This method is used to get Long Values from SharedPreferences.
     *
     * @param context
     * @param strKey
     * @return
     */

    public static long getLongSharedPreference(final Context context, final String strKey) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(strKey, 0);

    }

    /**
     * getBooleanSharedPreference
     * This method is used to get boolean Values from SharedPreferences.
     *
     * @param context
     * @param strKey
     * @return
     */
    public static boolean getBooleanSharedPreference(final Context context, final String strKey) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(strKey, false);

    }

    /**
     * This method is use to clear the shared preference of specific value.
     *
     * @param context
     * @param strKey
     */
    public static void clearSharedPrefData(final Context context, final String strKey) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(strKey);

        editor.commit();

    }

    /**
     * This method is use to clear all values of the shared preference.
     **/
    public static void clearAllSharedPrefData(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        // Removes every key in the default preferences file, not only the ones written through
        // this class.
        editor.clear();
        editor.commit();
    }

    /**
     * showAlertDialog
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */
    public static void showAlertDialog(final Context context, String message) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher).setCancelable(false)
                // to set the button.
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();
        // to show the alert dialog.
        mAlertDialog.show();

        mAlertDialog.show();
        // getButton only returns the button once the dialog has been shown. Recolouring must stay
        // after show().
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_accent));

    }


    /**
     * showAlertDialog
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */


    public static void showAlertDialog(final Context context, String message,
                                       final OkCancelCallback okCancelCallback) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher).setCancelable(false)
                // to set the button.
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCancelCallback != null) {
                            okCancelCallback.onOkClicked();
                        }
                    }

                }).create();
        // to show the alert dialog.
        mAlertDialog.show();

        mAlertDialog.show();
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_accent));

    }

    /**
     * showAlertDialogWithCallback
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */
    public static void showAlertDialogWithCallback(final Context context, String message, final OkCancelCallback okCancelCallback) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher)
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCancelCallback != null) {
                            okCancelCallback.onCancelClicked();
                        }
                    }
                }).setCancelable(false).setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCancelCallback != null) {
                            okCancelCallback.onOkClicked();
                        }
                    }
                }).create();
        // to show the alert dialog.
        mAlertDialog.show();

        mAlertDialog.show();
        mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_accent));

    }


    /**
     * showAlertDialogWithCallbackAndText
     * This method is used to show the Alert Dailog with the message, title and custom button texts.
     *
     * @param context
     * @param message
     */
    public static void showAlertDialogWithCallbackAndText(final Context context, String message, final OkCancelCallback okCancelCallback, String pos, String neg) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher)
                .setNegativeButton(neg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCancelCallback != null) {
                            okCancelCallback.onCancelClicked();
                        }
                    }
                }).setCancelable(false).setPositiveButton(pos, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCancelCallback != null) {
                            okCancelCallback.onOkClicked();
                        }
                    }
                }).create();
        // to show the alert dialog.
        mAlertDialog.show();

        mAlertDialog.show();
        mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_accent));

    }

    /**
     * showAlertDialogWithOkButton
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */
    public static AlertDialog showAlertDialogWithOkButton(final Context context,
                                                          String message, final OkCancelCallback okCallback) {
        if (message == null) {
            message = "";
        }

        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher).setCancelable(false)
                // to set the button.
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onOkClicked();
                        }

                    }

                }).create();
        // to show the alert dialog.
        mAlertDialog.show();
        return mAlertDialog;

    }

    /**
     * showAlertDialogWithOkButton
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */
    public static AlertDialog showAlertDialogWithOkButton(final Context context, String message, final OkCancelCallback okCallback, String text) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher).setCancelable(false)
                // to set the button.
                .setPositiveButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onOkClicked();
                        }

                    }

                }).create();
        // to show the alert dialog.
        mAlertDialog.show();
        return mAlertDialog;

    }

    /**
     * showAlertDialogWithOkCancelButton
     * This method is used to show the Alert Dailog with the message and title.
     *
     * @param context
     * @param message
     */
    public static AlertDialog showAlertDialogWithOkCancelButton(final Context context, String message, final OkCancelCallback okCallback, String okText, String cancelText) {
        if (message == null) {
            message = "";
        }
        mAlertDialog = new AlertDialog.Builder(context).setMessage(message).setTitle(context.getString(R.string.app_name)).setIcon(R.drawable.ic_launcher).setCancelable(false)
                // to set the button.
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onOkClicked();
                        }

                    }

                }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (okCallback != null) {
                            okCallback.onCancelClicked();
                        }

                    }
                }).create();

        // to show the alert dialog.
        mAlertDialog.show();
        return mAlertDialog;

    }


    /**
     * Function to check if we have to show full advertisement or not
     */
    public static boolean isShowFullAdd() {
        // The decision uses the number stored on the previous call, not the one drawn now. The new
        // draw (0 to 99) is saved for the next call. Example: if the stored value is 42, this
        // returns true and the next call checks the fresh draw. Even numbers show the ad, so about
        // half of calls return true.
        final int previousRandomNumber = ApplicationController.getApplicationInstance().getRandomNumberForAd();
        final Random generator = new Random();
        final int randomNumber = generator.nextInt(100);
        ApplicationController.getApplicationInstance().setRandomNumberForAd(randomNumber);
        if (previousRandomNumber % 2 == 0) {
            Lg.i("Advertisement", previousRandomNumber + " : Number True");
            return true;
        } else {
            Lg.i("Advertisement", previousRandomNumber + " : Number False");
            return false;
        }


    }

    /**
     * isNetworkAvailable
     * This method is used to check for the Internet Connectivity
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(final Context context) {
        boolean result = false;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no active network. The resulting
            // exception is caught below, so the method then returns false.
            if (((cm.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED)) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)
                    || (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                    || (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)) {
                result = true;

            } else {
                result = false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Stays false if any lookup above throws.
        return result;

    }

    /**
     * getNetworkState
     * This method is used to check for the Internet Connection available or not
     *
     * @param context
     * @return
     */
    public static boolean getNetworkState(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A network that is still connecting counts as available here.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static void showKeyboard(Context context, EditText editText) {
        // The implicit request runs first. The forced requests then target both the given field
        // and whatever view currently has focus.
        showKeyboard(context);
        try {
            //gets the InputMethodManager
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.showSoftInput(((Activity) context).getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ShowKeyboard
     *
     * @param context
     */

    public static void showKeyboard(Context context) {
        try {
            InputMethodManager mgr = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs an Activity context. Any other context throws on the cast and nothing is
            // shown.
            mgr.showSoftInput(((Activity) context).getCurrentFocus(),
                    InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * hideKeyboard
     *
     * @param context
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = ((Activity) context).getCurrentFocus();

            // With no focused view, getCurrentFocus() is null and the exception is swallowed. A
            // non-Activity context fails the cast and is swallowed as well.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * hideKeyboard
     *
     * @param context
     */
    public static void hideKeyboard(Context context, View view) {
        // Hides from the focused view first, then from the given view, so the keyboard closes even
        // when focus is on another view.
        hideKeyboard(context);
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Description: show a dialog with the message passed
     *
     * @param context
     * @param message - message which will be shown in the progress dialog
     * @return
     */
    public static MaterialProgressDialog getProgressDialogInstanceWithText(Context context, String message) {

        // Not cancellable by back press or outside touch. The caller must dismiss it.
        MaterialProgressDialog dialog = new MaterialProgressDialog(context, message);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Description: show a dialog with the message passed
     *
     * @param context
     * @return
     */
    public static MaterialProgressDialog getProgressDialogInstance(Context context) {

        MaterialProgressDialog dialog = new MaterialProgressDialog(context, context.getString(R.string.loading));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * Description: show a progressbar with the context and id passed
     *
     * @param context
     * @param id
     * @return
     */

    public static ProgressBar getProgressBarInstance(Context context, int id) {
        // Needs an Activity context. Returns null when no view has this id, and callers must check
        // for that.
        ProgressBar progressBar = (ProgressBar) ((Activity) context).getWindow().findViewById(id);
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(context));
        }
        return progressBar;
    }


    /**
     * getLocalDate
     * you will get local time string based on @timeStamp , @expectedDateFormatString you passed
     *
     * @param timeStamp
     * @param expectedDateFormat
     */

    public static String getLocalDate(long timeStamp, String expectedDateFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(expectedDateFormat);
        // The output follows the device zone, so the same timestamp gives different strings on
        // devices in different zones.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());

        String localTime = simpleDateFormat.format(new Date(timeStamp));

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(cal.getTimeInMillis()));

        return localTime;

    }

    /**
     * getLocalDate2
     * you will get time string formatted in UTC based on @timeStamp , @expectedDateFormatString you passed
     *
     * @param timeStamp
     * @param expectedDateFormat
     */

    public static String getLocalDate2(long timeStamp, String expectedDateFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(expectedDateFormat);
        // Formats in UTC, not the device zone, so on a device at UTC+2 the result reads two hours
        // earlier than getLocalDate for the same timestamp.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String localTime = simpleDateFormat.format(new Date(timeStamp));

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(cal.getTimeInMillis()));

        return localTime;

    }

    /**
     * getUtcDate
     * you will get UTC time string based on @timeStamp , @expectedDateFormatString you passed
     *
     * @param timeStamp
     * @param expectedDateFormat
     */

    public static String getUtcDate(long timeStamp, String expectedDateFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(expectedDateFormat);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(new Date(timeStamp));

    }

    public static String getLocalTimeZone() {
        // "zzz" gives the short zone name for the device zone and locale. That text is what gets
        // passed on for lookup.
        SimpleDateFormat simpleDate = new SimpleDateFormat("zzz");
        simpleDate.setTimeZone(TimeZone.getDefault());
        String time = simpleDate.format(new Date());
        return TimeZoneList.getTimezoneShort(time, null);
    }

    /**
     * Description: This method parses a date given in UTC and formats it in the local time zone
     *
     * @param inputDateUtcFormat  date string in UTC
     * @param inputDateLocalFormat format of the input date string
     * @param expectedDateFormat   format of the returned date string
     * @return the date formatted in the local time zone, or the current date if parsing fails
     */
    public static String parseDateTimeUtc(String inputDateUtcFormat, String inputDateLocalFormat, String expectedDateFormat) {

        SimpleDateFormat format = new SimpleDateFormat(inputDateLocalFormat);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = new Date();
        try {
            // If parsing fails, date keeps the current time, so callers get "now" formatted rather
            // than an error.
            date = format.parse(inputDateUtcFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat(expectedDateFormat);
        format2.setTimeZone(TimeZone.getDefault());


        return format2.format(date);
    }

    /**
     * Description: This method parses a date string given in UTC
     *
     * @param strDate (In Utc time Zone)
     * @return the parsed Date, or the current date if parsing fails
     */
    public static Date parseDateTimeLocal(String strDate, String expectedDateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(expectedDateFormat);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        // On a parse failure the current time is returned, so a bad string cannot be told apart
        // from a date equal to now.
        Date date = new Date();
        try {
            date = format.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Description: This method parses a date in "MM/dd/yyyy hh:mm:ss a" format and returns its time in GMT
     *
     * @param inputDateUtcFormat : 12 hour clock: "MM/dd/yyyy hh:mm:ss a"
     * @return the time in GMT as "hh:mm a"
     */
    public static String parseDateTimeUtcToGmt(String inputDateUtcFormat) {

        // No time zone is set on this parser, so the input is read in the device default zone. On
        // a device at UTC+5:30, an input time of 06:00:00 PM comes out as 12:30 PM in GMT.
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        Date date = null;
        try {
            date = dateFormat.parse(inputDateUtcFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");

        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println("local time : " + (date));
        System.out.println("time in GMT : " + (formatter.format(date)));
        return formatter.format(date);
    }

    /**
     * Description: This method returns how long ago the given UTC date was
     *
     * @param outGoingDate date string in UTC
     * @return "now", or the elapsed time followed by the suffix; on a parse error the input followed by the suffix
     */
    public static String getTimeAgo(String outGoingDate, Context context, String dateFormat) {
        String output = outGoingDate;

        SimpleDateFormat sourceFormat = new SimpleDateFormat(dateFormat);
        sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsed = null; // => Date is in UTC now
            parsed = sourceFormat.parse(outGoingDate);
            // Use the device's default time zone
            TimeZone timeZone = TimeZone.getDefault();


            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            format.setTimeZone(timeZone);
            String finalDate = format.format(parsed);

            // Formatting the instant in the device zone and parsing it back with a default-zone
            // parser gives the same instant, cut to the precision of dateFormat. If the pattern
            // has no seconds, for example, the seconds are dropped before the distance is
            // measured.
            final long dateLong = new SimpleDateFormat(dateFormat).parse(finalDate).getTime();
            long now = Utility.currentDate().getTime();

            // The distance is absolute, so a date in the future gives the same bucket as the same
            // gap in the past.
            int minTime = getTimeDistanceInMinutes(dateLong);
            // Zero or one minute returns "now" with no suffix. Every other branch falls through
            // and gets the suffix appended below.
            if (minTime == 0 || minTime == 1) {
                return "now";
            } else if (minTime >= 2 && minTime <= 44) {
                output = minTime + " " + context.getResources().getString(R.string.date_util_unit_minutes);
            } else if (minTime >= 45 && minTime <= 89) {
                output = 1 + " " + context.getResources().getString(R.string.date_util_unit_hour);
            } else if (minTime >= 90 && minTime <= 1439) {
                // minTime / 60f is rounded to the nearest hour, so 150 minutes gives 3 and 119
                // minutes gives 2.
                if ((Math.round(minTime / 60f) == 1))
                    output = Math.round(minTime / 60f) + " " + context.getResources().getString(R.string.date_util_unit_hour);
                else
                    output = Math.round(minTime / 60f) + " " + context.getResources().getString(R.string.date_util_unit_hours);
            } else if (minTime >= 1440 && minTime <= 2519) {
                output = 1 + " " + context.getResources().getString(R.string.date_util_unit_day);
            } else if (minTime >= 2520 && minTime <= 43199) {
                // 1440 minutes is one day, rounded to the nearest day. Example: 3000 minutes gives
                // "2", 2519 would still be caught above as 1 day.
                String days = Math.round(minTime / 1440f) + "";
                if (days.equals("1"))
                    output = days + " " + context.getResources().getString(R.string.date_util_unit_day);
                else
                    output = days + " " + context.getResources().getString(R.string.date_util_unit_days);
            } else if (minTime >= 43200 && minTime <= 86399) {
                output = 1 + " " + context.getResources().getString(R.string.date_util_unit_month);
            } else if (minTime >= 86400 && minTime <= 525599) {
                // 43200 minutes is 30 days. Example: 100000 minutes gives 100000 / 43200 = 2.3,
                // rounded to 2 months.
                output = Math.round(minTime / 43200f) + " " + context.getResources().getString(R.string.date_util_unit_months);
            } else if (minTime >= 525600 && minTime <= 655199) {
                output = 1 + " " + context.getResources().getString(R.string.date_util_unit_year);
            } else if (minTime >= 655200 && minTime <= 1051199) {
                output = 2 + " " + context.getResources().getString(R.string.date_util_unit_year);
            } else {
                output = Math.round(minTime / 525600f) + " " + context.getResources().getString(R.string.date_util_unit_years);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a parse failure output is still the raw input string, and it gets the suffix too.
        output = output + " " + context.getResources().getString(R.string.date_util_suffix);
        return output;
    }


    /**
     * Get current date.
     *
     * @return the current date instance
     */
    public static Date currentDate() {

        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        // A Date holds only an instant. Setting the zone on the calendar does not change
        // getTime(), which equals the current system time.
        return calendar.getTime();
    }

    /**
     * Get time distance in minutes.
     *
     * @param time time
     * @return time distance in minutes
     */
    private static int getTimeDistanceInMinutes(long time) {
        // The millisecond gap is cut to whole minutes by integer division. Example: 119 seconds
        // gives 1 minute, 120 seconds gives 2.
        long timeDistance = currentDate().getTime() - time;
        return Math.round((Math.abs(timeDistance) / 1000) / 60);
    }

    /*
     * setImageWithUrl
     * This method is to set Image from any url into the imageView and based on the URL.
     *
     * @param url
     * @param default_image
     * @param imageView
     */
    public static void setImageWithUrl(String url, int default_image, ImageView imageView) {

        // The same drawable is used while loading and on failure, so a failed load looks like an
        // image that never arrived.
        Picasso.with(imageView.getContext()).load(url)
                .placeholder(default_image)
                .error(default_image)
                .into(imageView);
    }

    /*
     * This method is use to generate key hash which get register with facebook.
     *
     */
    public static void generateFBKeyHash(Context context) {

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.app.cricketapp", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1. One Base64 hash is logged per signing certificate of the
                // hard-coded package.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    public static boolean isApplicationInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        // Only the topmost task is checked. An empty list counts as foreground.
        if (!taskInfo.isEmpty()) {
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            // The app is treated as in the background whenever another package owns the top
            // activity.
            if (!componentInfo.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static int getDayOfWeek(long time, String format) {
        // "EEEE" is formatted in English, whatever the device language, so that the switch's
        // English day names match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        d.setTime(time);
        String day = simpleDateFormat.format(d);
        switch (day) {
            case "Sunday":
                return R.drawable.sun;
            case "Monday":
                return R.drawable.mon;
            case "Tuesday":
                return R.drawable.tue;
            case "Wednesday":
                return R.drawable.wed;
            case "Thursday":
                return R.drawable.thu;
            case "Friday":
                return R.drawable.fri;
            case "Saturday":
                return R.drawable.sat;
        }
        return 0;
    }

    /**
     * The day name follows the device default zone and locale.
     */
    public static String getDay(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        Date d = new Date();
        d.setTime(time);
        return simpleDateFormat.format(d);
    }
}
