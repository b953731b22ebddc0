package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's logger; nothing is logged.
 */
public class DefaultLogger {

    public DefaultLogger(int logLevel) {
    }
}
