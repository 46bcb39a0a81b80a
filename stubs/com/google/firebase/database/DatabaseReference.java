// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database, not served):
// setValue keeps the value in memory under the reference's path; getValue reads it back.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("^/+|/+$", "");
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        // Completes at once; Firebase's Task waits for the server.
        if (value == null) database.values.remove(path);
        else database.values.put(path, value);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the value last set at this path, or null. */
    public Object getValue() {
        return database.values.get(path);
    }
}
