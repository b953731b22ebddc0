package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's logger: the lowest android.util.Log level that it logs.
 */
public class DefaultLogger {

    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
