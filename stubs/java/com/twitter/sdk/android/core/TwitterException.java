package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's request failure.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
