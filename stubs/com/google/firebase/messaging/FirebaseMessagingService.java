// Stand-in for Firebase Cloud Messaging (FirebaseMessagingService): a Service that turns an intent with action "com.google.firebase.MESSAGING_EVENT" (extra "gcm.notification.body" = notification body, "from" = "/topics/<topic>" if sent to a topic, other extras = data) into onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            String from = extras.getString("from");
            // A topic message reaches only a subscribed app, as FCM would route it.
            if (from == null || !from.startsWith("/topics/")
                    || FirebaseMessaging.topics.contains(from.substring("/topics/".length()))) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
