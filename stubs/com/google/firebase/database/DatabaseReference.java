// Stand-in for Firebase Realtime Database (DatabaseReference): a path on the replacement server; each attached listener long-polls GET {server}rtdb/{path}?after=N on its own daemon thread and hears on the main thread; first answers keep the order of attachment per database, as over one connection.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static final List<Watcher> watchers = new ArrayList<>();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Any characters are accepted in the path here; Firebase throws a DatabaseException for a
        // path containing '.', '#', '$', '[' or ']'.
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        start(new Watcher(database, path, listener));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        start(new Watcher(database, path, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        stop(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        stop(listener);
    }

    private static void start(Watcher watcher) {
        synchronized (watchers) {
            watchers.add(watcher);
        }
        watcher.start();
    }

    private void stop(Object listener) {
        synchronized (watchers) {
            for (int i = watchers.size() - 1; i >= 0; i--) {
                Watcher w = watchers.get(i);
                if (w.listener == listener && w.path.equals(path)) {
                    w.stopped = true;
                    w.interrupt();
                    watchers.remove(i);
                }
            }
        }
    }

    /** The last segment of a path, or null for the root. */
    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** One listener's long-poll loop. */
    private static class Watcher extends Thread {
        final FirebaseDatabase database;
        final String path;
        final Object listener;
        volatile boolean stopped;
        private JsonElement last;
        private volatile boolean delivered;
        private boolean warned;

        Watcher(FirebaseDatabase database, String path, Object listener) {
            super("rtdb-listener " + path);
            setDaemon(true);
            this.database = database;
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void run() {
            long version = -1;
            while (!stopped) {
                try {
                    if (!database.online) {
                        Thread.sleep(500);
                        continue;
                    }
                    JsonObject answer = fetch(version);
                    version = answer.get("version").getAsLong();
                    JsonElement value = answer.get("value");
                    awaitEarlier();
                    changed(value == null ? JsonNull.INSTANCE : value);
                    warned = false;
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    if (stopped) return;
                    if (!warned) Log.w("FirebaseDatabase", "replacement server not reachable: " + e);
                    warned = true;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }

        /** As over one connection, first answers reach the app in the order their listeners were attached. */
        private void awaitEarlier() throws InterruptedException {
            synchronized (watchers) {
                while (!stopped && earlierUndelivered()) watchers.wait(50);
            }
        }

        private boolean earlierUndelivered() {
            for (Watcher w : watchers) {
                if (w == this) return false;
                if (w.database == database && !w.delivered) return true;
            }
            return false;
        }

        private JsonObject fetch(long after) throws Exception {
            StringBuilder url = new StringBuilder(FirebaseDatabase.serverBase()).append("rtdb/");
            if (!path.isEmpty()) {
                String[] segments = path.split("/");
                for (int i = 0; i < segments.length; i++) {
                    if (i > 0) url.append('/');
                    url.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
                }
            }
            if (after >= 0) url.append("?after=").append(after);
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new JsonParser().parse(reader).getAsJsonObject();
            } finally {
                connection.disconnect();
            }
        }

        private void changed(JsonElement value) {
            if (listener instanceof ValueEventListener) {
                if (delivered && value.equals(last)) return;
                final DataSnapshot snapshot = new DataSnapshot(path, value);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
            } else {
                Map<String, JsonElement> before = children(delivered ? last : JsonNull.INSTANCE);
                Map<String, JsonElement> after = children(value);
                final ChildEventListener childListener = (ChildEventListener) listener;
                for (Map.Entry<String, JsonElement> old : before.entrySet()) {
                    if (!after.containsKey(old.getKey())) {
                        final DataSnapshot snapshot = new DataSnapshot(childPath(old.getKey()), old.getValue());
                        post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildRemoved(snapshot);
                            }
                        });
                    }
                }
                // Children are walked in the order the server's JSON lists them, and the previous
                // key follows that order; Firebase orders children by key, integer keys first, and
                // reports reordering through onChildMoved, which is never called here.
                String previous = null;
                for (Map.Entry<String, JsonElement> now : after.entrySet()) {
                    final DataSnapshot snapshot = new DataSnapshot(childPath(now.getKey()), now.getValue());
                    final String previousKey = previous;
                    JsonElement old = before.get(now.getKey());
                    if (old == null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildAdded(snapshot, previousKey);
                            }
                        });
                    } else if (!old.equals(now.getValue())) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                childListener.onChildChanged(snapshot, previousKey);
                            }
                        });
                    }
                    previous = now.getKey();
                }
            }
            last = value;
            delivered = true;
            synchronized (watchers) {
                watchers.notifyAll();
            }
        }

        private String childPath(String key) {
            return path.isEmpty() ? key : path + "/" + key;
        }

        private static Map<String, JsonElement> children(JsonElement value) {
            Map<String, JsonElement> children = new LinkedHashMap<>();
            if (value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) children.put(e.getKey(), e.getValue());
                }
            } else if (value.isJsonArray()) {
                for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                    JsonElement e = value.getAsJsonArray().get(i);
                    if (!e.isJsonNull()) children.put(String.valueOf(i), e);
                }
            }
            return children;
        }

        /** Runs on the main thread, unless the listener was removed meanwhile. */
        private void post(final Runnable delivery) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) delivery.run();
                }
            });
        }
    }
}
