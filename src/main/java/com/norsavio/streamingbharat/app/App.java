package com.norsavio.streamingbharat.app;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The application: creates the database and analytics instances that the screens read.
 */
public class App extends Application {
    public static FirebaseDatabase firebaseDatabase;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseDatabase = FirebaseDatabase.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
