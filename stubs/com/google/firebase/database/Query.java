// Stand-in for Firebase Realtime Database (not served here): reads the JSON tree from a file or a
// class path resource, filters it by orderByChild/equalTo and delivers it once on the main looper,
// unless the listener has been removed by then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class Query {
    private static final String RESOURCE = "/com/google/firebase/database/sample-data.json";

    private final String path;
    private final String orderKey;
    private final String equalValue;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    Query(String path, String orderKey, String equalValue) {
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    String getPath() {
        return path;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalValue);
    }

    public Query equalTo(String value) {
        return new Query(path, orderKey, value);
    }

    /**
     * The flag is ignored; the real method keeps this location cached and synced for offline use.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            final DataSnapshot snapshot = snapshot(readTree());
            handler.post(new Runnable() {
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            });
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    if (listeners.contains(listener)) {
                        listener.onCancelled(DatabaseError.fromException(e));
                    }
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private DataSnapshot snapshot(Object root) throws Exception {
        Object node = root;
        String key = null;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            key = segment;
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
        }
        // Without equalTo the children keep key order, although the real orderByChild sorts them
        // by that child's value.
        if (orderKey == null || equalValue == null || !(node instanceof JSONObject)) {
            return new DataSnapshot(key, node);
        }
        JSONObject all = (JSONObject) node;
        JSONObject matches = new JSONObject();
        for (String childKey : DataSnapshot.sortedKeys(all)) {
            Object child = all.get(childKey);
            Object value = child instanceof JSONObject ? ((JSONObject) child).opt(orderKey) : null;
            // Values are compared as text, so a numeric 5 matches equalTo("5"); the real query
            // keeps numbers and strings apart and would not match.
            if (value != null && value != JSONObject.NULL && equalValue.equals(String.valueOf(value))) {
                matches.put(childKey, child);
            }
        }
        return new DataSnapshot(key, matches.length() == 0 ? null : matches);
    }

    private static Object readTree() throws Exception {
        String file = System.getProperty("stubs.database.file");
        InputStream in = file != null ? new FileInputStream(file) : Query.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException("resource not found: " + RESOURCE);
        }
        try (InputStream open = in) {
            return new JSONTokener(new String(open.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
        }
    }
}
