// Stand-in for Firebase Realtime Database (not served here): error passed to onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Exception e) {
        return new DatabaseError(e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    public String getMessage() {
        return message;
    }
}
