/*
 * Changes take effect at once and return finished tasks; Firebase's tasks finish only after the
 * server replies.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth's account: an account kept in memory by FirebaseAuth.
 */
public class FirebaseUser {

    private final String uid;
    private final String email;
    final String password;
    private String displayName;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    /**
     * Removes the account and signs it out.
     */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().remove(this);
        return Tasks.forResult(null);
    }
}
