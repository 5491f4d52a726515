// Stand-in for the Cloud Firestore SDK (the server is not served here): documents are kept in
// memory for the app process, keyed by path ("users/<uid>"), where a test can read them.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Stored documents: path to a copy of the fields last written there. */
    public final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
