/*
 * A plain list, without the paging calls of Twitter Kit's timeline.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Twitter Kit's timeline of given tweets.
 */
public class FixedTweetTimeline {

    final List<Tweet> tweets;

    FixedTweetTimeline(List<Tweet> tweets) {
        this.tweets = tweets;
    }

    public static class Builder {
        private List<Tweet> tweets = new ArrayList<>();

        public Builder setTweets(List<Tweet> tweets) {
            this.tweets = tweets;
            return this;
        }

        public FixedTweetTimeline build() {
            return new FixedTweetTimeline(tweets);
        }
    }
}
