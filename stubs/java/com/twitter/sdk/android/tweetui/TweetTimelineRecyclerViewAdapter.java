/*
 * Rows are TextViews showing a tweet's text, a line break and its raw date, read straight from the
 * list, where Twitter Kit pages the timeline in and draws full tweet views.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

/**
 * Stand-in for Twitter Kit's tweet list adapter: a row for each tweet, with its text and date, in
 * the given style.
 */
public class TweetTimelineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final FixedTweetTimeline timeline;
    private final int styleResId;

    TweetTimelineRecyclerViewAdapter(Builder builder) {
        context = builder.context;
        timeline = builder.timeline;
        styleResId = builder.styleResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context, null, 0, styleResId)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tweet tweet = timeline.tweets.get(position);
        ((TextView) holder.itemView).setText(tweet.text + "\n" + tweet.createdAt);
    }

    @Override
    public int getItemCount() {
        return timeline.tweets.size();
    }

    public static class Builder {
        private final Context context;
        private FixedTweetTimeline timeline;
        private int styleResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(FixedTweetTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public TweetTimelineRecyclerViewAdapter build() {
            return new TweetTimelineRecyclerViewAdapter(this);
        }
    }
}
