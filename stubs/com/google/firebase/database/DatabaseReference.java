// Stand-in for Firebase Realtime Database (not served here): a location in the local JSON tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(getPath().isEmpty() ? path : getPath() + "/" + path);
    }
}
