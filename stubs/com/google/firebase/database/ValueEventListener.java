// Stand-in for Firebase Realtime Database (not served here): callback for a one-time read of a local JSON tree.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
