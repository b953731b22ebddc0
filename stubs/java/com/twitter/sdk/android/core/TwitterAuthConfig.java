package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's app credentials; no service is reached with them.
 */
public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
