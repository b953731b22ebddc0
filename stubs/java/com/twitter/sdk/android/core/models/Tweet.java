package com.twitter.sdk.android.core.models;

/**
 * Stand-in for Twitter Kit's tweet: its date, as Twitter writes it, and its text.
 */
public class Tweet {

    public final String createdAt;
    public final String text;

    public Tweet(String createdAt, String text) {
        this.createdAt = createdAt;
        this.text = text;
    }
}
