// Replacement for the app's backend server: the realtime database tree, versioned, with long-poll reads.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** One JSON tree; every write bumps one version number and wakes the readers waiting on that path. */
final class RealtimeTree {
    private static final int KEPT_CHANGES = 500;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private JsonObject root;
    private long version = 1;
    /** Recent writes as {version, path}; older ones are forgotten and {@link #forgotten} remembers up to where. */
    private final ArrayDeque<Object[]> changes = new ArrayDeque<>();
    private long forgotten = 0;
    private boolean closed;

    RealtimeTree(JsonObject root) {
        this.root = root;
    }

    /** {"version": N, "value": ...}; with after >= 0 waits up to timeoutMs for a change at or under path newer than after. */
    synchronized String read(String path, long after, long timeoutMs) throws InterruptedException {
        path = clean(path);
        long end = System.currentTimeMillis() + timeoutMs;
        while (after >= 0 && after <= version && !closed && !changedSince(path, after)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            wait(left);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("version", version);
        answer.add("value", at(path));
        return gson.toJson(answer);
    }

    /** Sets the value at path (null or JSON null deletes it) and returns the new version. */
    synchronized long write(String path, JsonElement value) {
        path = clean(path);
        boolean delete = value == null || value.isJsonNull();
        if (path.isEmpty()) {
            root = !delete && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else {
            String[] seg = path.split("/");
            List<JsonObject> parents = new ArrayList<>();
            JsonObject node = root;
            for (int i = 0; i < seg.length - 1 && node != null; i++) {
                parents.add(node);
                JsonElement child = node.get(seg[i]);
                if (child == null || !child.isJsonObject()) {
                    if (delete) {
                        node = null;
                        break;
                    }
                    child = new JsonObject();
                    node.add(seg[i], child);
                }
                node = child.getAsJsonObject();
            }
            if (node != null && delete) {
                node.remove(seg[seg.length - 1]);
                // Like the real database, a node left without children disappears.
                for (int i = parents.size() - 1; i >= 0 && node.size() == 0; i--) {
                    parents.get(i).remove(seg[i]);
                    node = parents.get(i);
                }
            } else if (node != null) {
                node.add(seg[seg.length - 1], value);
            }
        }
        version++;
        changes.addLast(new Object[]{version, path});
        while (changes.size() > KEPT_CHANGES) forgotten = (Long) changes.removeFirst()[0];
        notifyAll();
        return version;
    }

    synchronized void close() {
        closed = true;
        notifyAll();
    }

    private JsonElement at(String path) {
        JsonElement node = root;
        if (!path.isEmpty()) {
            for (String s : path.split("/")) {
                if (node == null || !node.isJsonObject()) return JsonNull.INSTANCE;
                node = node.getAsJsonObject().get(s);
            }
        }
        return node == null ? JsonNull.INSTANCE : node;
    }

    private boolean changedSince(String path, long after) {
        if (after < forgotten) return true;
        for (Object[] c : changes) {
            String p = (String) c[1];
            if ((Long) c[0] > after && (path.isEmpty() || p.isEmpty() || p.equals(path)
                    || p.startsWith(path + "/") || path.startsWith(p + "/"))) return true;
        }
        return false;
    }

    private static String clean(String path) {
        StringBuilder b = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (b.length() > 0) b.append('/');
            b.append(s);
        }
        return b.toString();
    }
}
