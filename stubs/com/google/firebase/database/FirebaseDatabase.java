// Stand-in for Firebase Realtime Database (firebase-database, not served): one in-memory database;
// values set through a DatabaseReference are kept by path and can be read back by path.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Firebase rejects . # $ [ ] in paths; this stub does not.
        return new DatabaseReference(this, path);
    }
}
