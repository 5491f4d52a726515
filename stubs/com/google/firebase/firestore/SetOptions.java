// Stand-in for the Cloud Firestore SDK (not served here): how a write treats existing fields.
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
