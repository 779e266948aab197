/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications while the app is not
 * in the foreground. onMessageReceived fetches the NotificationManager on first use and keeps it
 * in a field that both notification builders post through. It reads the message body and the data
 * "type", asks ActivityManager which packages are in the foreground, and picks the activity the
 * notification will open. createNotificationIntent then wraps that intent in a PendingIntent and
 * posts a notification whose text expands to the full message.
 */
package com.app.cricketapp.fcm

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.app.cricketapp.R
import com.app.cricketapp.activity.HomeActivity
import com.app.cricketapp.activity.NewMatchRateActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashSet
import java.util.Random

class MyFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * Stays null until the first message arrives; the notify calls use a safe call, so nothing is
     * posted while it is null.
     */
    var notificationManager: NotificationManager? = null
    val TAG = MyFireBaseMessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)

        if (notificationManager == null) notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?


        try {


            // The body is null when the message has no notification payload and is then passed on
            // as null text; the title is always the app name.
            val msg = remoteMessage?.notification?.body
            val title: String = getString(R.string.app_name)
            // A missing "type" key gives null, which falls to the HomeActivity branch.
            val type = remoteMessage?.data?.get("type")

            // Any exception from here on is only printed, and no notification is posted for that
            // message.
            val mActivityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packages = getActivePackages(mActivityManager)
            // Asks for at most one task, so the first one is the top running task; the list is
            // empty while the app has no task, and componentInfo is then null.
            val taskInfo = mActivityManager.getRunningTasks(1)
            val componentInfo = taskInfo.firstOrNull()?.topActivity

            // A notification is posted only when some package is in the foreground and this app
            // is not among them.
            if (packages.isNotEmpty() && !packages.contains("com.app.cricketapp")) {
                val notificationIntent: Intent
                if (type == "2") { // 2- match rate enable noti

                    // With no running task componentInfo is null and toString() yields "null", so
                    // the check passes and the notification is posted; it is skipped only while
                    // NewMatchRateActivity is the top activity.
                    if (componentInfo?.className.toString() != "com.app.cricketapp.activity.NewMatchRateActivity") {
                        notificationIntent = Intent(
                                this@MyFireBaseMessagingService,
                                NewMatchRateActivity::class.java
                        )
                        createNotificationIntent(notificationIntent, title, msg)
                    }

                } else {
                    // Every type other than "2", including none, opens HomeActivity.
                    notificationIntent = Intent(this@MyFireBaseMessagingService, HomeActivity::class.java)

                    createNotificationIntent(notificationIntent, title, msg)


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun createNotificationIntent(notificationIntent: Intent, title: String, message: String?) {
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)

        // Request code 0 with FLAG_UPDATE_CURRENT makes notifications that target the same
        // activity share one PendingIntent, whose extras the latest intent overwrites.
        val pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(this).setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)

        notification.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

        // The accent colour is set only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notification.setColor(resources.getColor(R.color.colorPrimary))

        }
        // A random id keeps each notification separate, so a new one replaces an earlier one only
        // if two ids collide.
        notificationManager?.notify(Random().nextInt(), notification.build())

    }

    fun CustomNotification(notificationIntent: Intent, title: String, message: String?) {
        val contentView = RemoteViews(packageName, R.layout.custom_notification)

        val pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(this).setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContent(contentView)

        contentView.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher)
        contentView.setTextViewText(R.id.title, "IND")
        contentView.setTextViewText(R.id.text, "200 / 12")

        notification.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notification.setColor(resources.getColor(R.color.colorPrimary))

        }
        notificationManager?.notify(Random().nextInt(), notification.build())

    }

    /**
     * Collects the package names of every process running at foreground importance; the set drops
     * duplicates when several processes share a package, and the result is empty when no process
     * qualifies.
     */
    private fun getActivePackages(mActivityManager: ActivityManager): Array<String> {
        val processInfos = mActivityManager.runningAppProcesses
        val activePackages = HashSet<String>()
        for (processInfo in processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                activePackages.addAll(processInfo.pkgList)
            }
        }
        return activePackages.toTypedArray()
    }
}
