/*
 * Keeps accounts in a map and completes every task at once, so the current user changes before the
 * call returns, unlike Firebase Auth, whose tasks finish after the server answers.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth, a sign-in service that is not reached from here. Accounts live in
 * memory for the life of the process.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * A successful create signs the new account in.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (password.length() < 6) {
            return Tasks.forException(new Exception("The given password is invalid."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, password);
        accounts.put(email, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new Exception("The email or the password is wrong."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        currentUser = null;
    }

    void remove(FirebaseUser user) {
        accounts.remove(user.getEmail());
        if (currentUser == user) currentUser = null;
    }
}
