package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's write options: merge is the only one the app uses.
 */
public final class SetOptions {

    private SetOptions() {
    }

    public static SetOptions merge() {
        return new SetOptions();
    }
}
