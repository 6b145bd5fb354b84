/*
 * Stand-in for Firebase Authentication, which is not served here. Sign-in is not rebuilt: this
 * install starts with a plain signed-in user.
 */
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
        signInAnonymously();
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Null when nobody is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signInAnonymously() {
        currentUser = new FirebaseUser(UUID.randomUUID().toString());
    }

    public void signOut() {
        currentUser = null;
    }
}
