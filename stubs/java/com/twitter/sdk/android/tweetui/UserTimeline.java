package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Twitter Kit's user timeline. Each screen name's tweets are kept in memory, put
 * there with putTweets; a screen name with none fails, as the service does for an unknown account.
 */
public class UserTimeline {

    private static final Map<String, List<Tweet>> TWEETS = new HashMap<>();

    private final String screenName;

    UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    public static synchronized void putTweets(String screenName, List<Tweet> tweets) {
        TWEETS.put(screenName, new ArrayList<>(tweets));
    }

    public void next(Long sinceId, Callback<TimelineResult<Tweet>> cb) {
        List<Tweet> tweets;
        synchronized (UserTimeline.class) {
            tweets = TWEETS.get(screenName);
        }
        if (tweets == null) {
            cb.failure(new TwitterException("Sorry, that page does not exist: " + screenName));
        } else {
            cb.success(new Result<>(new TimelineResult<>(new ArrayList<>(tweets))));
        }
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
