// Stand-in for the Cloud Firestore SDK (not served here): how a write treats existing fields.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    /** The only option the app uses: merge the given fields into the existing document. */
    public static SetOptions merge() {
        return MERGE;
    }
}
