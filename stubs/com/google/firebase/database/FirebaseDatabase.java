// Stand-in for Firebase Realtime Database (FirebaseDatabase): every URL, and the default one, is the one replacement server at System property "cricket.server".
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    volatile boolean online = true;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("default");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase db = instances.get(url);
        if (db == null) {
            db = new FirebaseDatabase();
            instances.put(url, db);
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Listeners of this instance stop asking the server until goOnline. */
    public void goOffline() {
        online = false;
    }

    public void goOnline() {
        online = true;
    }

    /** Base URL of the replacement server, ending with "/". */
    static String serverBase() {
        return System.getProperty("cricket.server", "http://localhost:8080/");
    }
}
