// Stand-in for the Cloud Firestore SDK (not served here): a document path whose writes go into
// FirebaseFirestore.documents; every write completes at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the whole document with the given fields. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge() (the only option), the given fields are merged into the existing document. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        firestore.documents.compute(path, (key, old) -> {
            Map<String, Object> merged = old == null ? new HashMap<>() : new HashMap<>(old);
            merged.putAll(data);
            return merged;
        });
        return Tasks.forResult(null);
    }
}
