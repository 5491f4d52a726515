// Stand-in for the Firebase Auth SDK (not served here): one anonymous user per app process,
// there from the first call on; signing in anonymously succeeds with that user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult(user));
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }
}
