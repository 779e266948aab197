// Stand-in for Firebase Cloud Messaging (RemoteMessage): a message built from the extras of a MESSAGING_EVENT intent: notification body and data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            // Firebase's getData also drops collapse_key, message_type and any non-String value;
            // here they stay, turned into strings with toString.
            if (key.startsWith("gcm.") || key.startsWith("google.") || key.equals("from")) continue;
            Object value = extras.get(key);
            if (value != null) data.put(key, value.toString());
        }
        notification = extras.containsKey("gcm.notification.body")
                ? new Notification(extras.getString("gcm.notification.body")) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
