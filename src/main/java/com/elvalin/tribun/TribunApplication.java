/*
 * Runs once when the app process starts. It first makes the bundled OpenType font the monospace
 * default, then builds a Twitter auth config and initializes the Twitter SDK with it.
 */
package com.elvalin.tribun;

import android.app.Application;
import android.util.Log;

import com.elvalin.tribun.utils.FontsOverride;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

public class TribunApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/Neris-SemiBold.otf");

        TwitterAuthConfig authConfig = new TwitterAuthConfig(
                "YOUR_TWITTER_CONSUMER_KEY",
                "YOUR_TWITTER_CONSUMER_SECRET");

        // A debug-level logger and debug mode make the SDK write verbose output to logcat.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(authConfig)
                .debug(true)
                .build();

        Twitter.initialize(config);
    }
}
