// Stand-in for Firebase Analytics (not served here): events are only written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        // Any event name and any parameters are accepted; the real SDK validates them and drops
        // invalid events.
        StringBuilder line = new StringBuilder("logEvent ").append(name);
        if (params != null) {
            String separator = " ";
            for (String key : new TreeSet<String>(params.keySet())) {
                line.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FirebaseAnalytics", line.toString());
    }
}
