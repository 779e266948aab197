/*
 * Drives the app's push-message service and token-refresh service under Robolectric and checks
 * what they leave behind. Each message test first calls inFront to set what the ActivityManager
 * shadow reports as foreground processes and top task. deliver then starts the messaging service
 * with a topic message and reads back every notification held by the NotificationManager shadow.
 * opens turns a notification into the class name of the activity its content intent targets. The
 * expectations are that type "2" opens NewMatchRateActivity, type "1" opens HomeActivity, and no
 * notification appears while the app's own package is in front.
 */
package com.app.cricketapp;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.cricketapp.activity.HomeActivity;
import com.app.cricketapp.activity.NewMatchRateActivity;
import com.app.cricketapp.fcm.MyFireBaseInstanceIDService;
import com.app.cricketapp.fcm.MyFireBaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages delivered by the FCM stand-in, and the token refresh that signs the device up again. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A fresh AppDriver for each test; services are started through it and background work is
     * waited on with its settle calls.
     */
    @Rule
    public final AppDriver driver = new AppDriver();
    private final Context context = AppDriver.context();

    private ActivityManager am() {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** The system reports these packages at foreground importance, the first one's screen in front. */
    private void inFront(String... pkgs) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : pkgs) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
            process.processName = pkg;
            process.pkgList = new String[]{pkg};
            // Every listed package gets the same foreground importance, so importance alone cannot
            // tell the app from another package; only the task list below says whose screen is on
            // top.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            processes.add(process);
        }
        shadowOf(am()).setProcesses(processes);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The top task is built from pkgs[0] alone, so argument order decides which screen counts
        // as in front; calling with no packages fails here with an index error.
        task.topActivity = new ComponentName(pkgs[0], pkgs[0] + ".MainActivity");
        shadowOf(am()).setTasks(Collections.singletonList(task));
    }

    /** FCM delivers a message sent to the topic "match". */
    private List<Notification> deliver(String type) {
        // Subscribes to "match" so the topic named in the message's from extra is one the device
        // holds.
        FirebaseMessaging.getInstance().subscribeToTopic("match");
        // The intent carries the action used for incoming messages and is pinned to the app's
        // messaging service class, so startService runs that service directly.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(context, MyFireBaseMessagingService.class);
        message.putExtra("from", "/topics/match");
        // This body text is what the first test expects to find as the notification's EXTRA_TEXT.
        message.putExtra("gcm.notification.body", "India need 54 runs");
        message.putExtra("type", type);
        driver.startService(message);
        // Returns every notification posted so far, not just those from this call; each test
        // delivers once, so the list is that delivery's result.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String opens(Notification notification) {
        // The PendingIntent's shadow keeps the intent it was built from; its component class name
        // is the activity a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void matchRateMessagePostsANotificationThatOpensTheMatchLine() {
        inFront("com.example.other");
        List<Notification> posted = deliver("2");
        // Type "2" with another app in front must give exactly one notification, opening the
        // match-rate screen and showing the message body.
        assertEquals(1, posted.size());
        assertEquals(NewMatchRateActivity.class.getName(), opens(posted.get(0)));
        assertEquals("India need 54 runs", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void otherMessageOpensHome() {
        inFront("com.example.other");
        List<Notification> posted = deliver("1");
        assertEquals(1, posted.size());
        assertEquals(HomeActivity.class.getName(), opens(posted.get(0)));
    }

    @Test
    public void nothingIsPostedWhileTheAppItselfIsInFront() {
        // Only the app's own package is foreground, and it is also the top task.
        inFront(context.getPackageName());
        assertTrue(deliver("2").isEmpty());
    }

    /** The system bar's process is in the foreground beside the app's own screen. */
    @Test
    public void nothingIsPostedWhileTheAppIsInFrontBesideTheSystemBar() {
        // The app's package comes first, so its screen is the top task even though a second
        // foreground process is listed.
        inFront(context.getPackageName(), "com.android.systemui");
        assertTrue(deliver("1").isEmpty());
    }

    /** The app has no screen left, so the system lists no task of it. */
    @Test
    public void messageForAnAppWithNoTaskStillPostsItsNotification() {
        inFront("com.example.other");
        // Replaces the task that inFront set with an empty list, so only the process list says
        // another app is in front.
        shadowOf(am()).setTasks(Collections.emptyList());
        List<Notification> posted = deliver("2");
        assertEquals(1, posted.size());
        assertEquals(NewMatchRateActivity.class.getName(), opens(posted.get(0)));
    }

    @Test
    public void tokenRefreshStoresTheTokenAndSignsUpAgain() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The instance-ID service must copy the current token into prefs_device_token at once,
        // while the user id arrives later, so that check polls for up to 5000 ms.
        driver.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setClass(context, MyFireBaseInstanceIDService.class));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("prefs_device_token", ""));
        assertTrue(driver.settleUntil(() -> !prefs.getString("aap_userid", "").isEmpty(), 5000));
    }
}
