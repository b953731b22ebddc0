package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit, a service that is not reached from here: it keeps the configuration
 * that the app initializes it with.
 */
public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }
}
