/*
 * Shows one list of recent tweets from every author that the user in the "user" argument follows.
 * onCreateView collects the authors' Twitter names, and loadTweets then fetches them one at a
 * time. Each request's callback starts the next one, so requests never overlap. When no names are
 * left, the gathered tweets are sorted and handed to the RecyclerView. With no followed authors,
 * the spinner is hidden and the info text is shown instead.
 */
package com.elvalin.tribun.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvalin.tribun.R;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Utils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.FixedTweetTimeline;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TwitterFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.v_loading)
    AVLoadingIndicatorView vLoading;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Set by whichever onAttach overload the platform calls; used to build the adapter and the
     * layout manager.
     */
    Context mActivity;
    /**
     * Names still to fetch; loadTweets removes them from the front, so the list is empty once
     * every request has been made.
     */
    List<String> userNames;
    List<Tweet> tweets;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_twitter, container, false);
        unbinder = ButterKnife.bind(this, view);
        tweets = new ArrayList<>();
        userNames = new ArrayList<>();
        // A missing "user" key passes an empty string to Utils.convertToModel.
        User user = Utils.convertToModel(getArguments().getString("user", ""), User.class);

        if (user.getFollowingAuthors() == null || user.getFollowingAuthors().isEmpty()) {
            vLoading.hide();
            tvInfo.setVisibility(View.VISIBLE);
            return view;
        }

        // Duplicate authors are kept, and each one gets its own request.
        for (int i = 0; i < user.getFollowingAuthors().size(); i++) {
            userNames.add(user.getFollowingAuthors().get(i).getTwitterUserName());
        }

        vLoading.show();
        loadTweets(userNames);

        return view;
    }

    /**
     * An empty list means every request has finished, so the result is shown. Otherwise the first
     * name is fetched and the callback calls this method again. With three names it runs four
     * times, and the fourth run builds the adapter.
     */
    private void loadTweets(List<String> userNames) {

        if(userNames.isEmpty()){
            Collections.sort(tweets, new Comparator<Tweet>() {
                public int compare(Tweet tweet, Tweet tweet2) {
                    Log.d("logTweet", "time: " + tweet.createdAt);
                    // newest first; tweets of the same second keep their order
                    return Long.compare(Utils.getTimeMillisFromDate(tweet2.createdAt, "EEE MMM dd HH:mm:ss ZZZZZ yyyy"),
                            Utils.getTimeMillisFromDate(tweet.createdAt, "EEE MMM dd HH:mm:ss ZZZZZ yyyy"));
                }
            });
            final FixedTweetTimeline timeline = new FixedTweetTimeline.Builder()
                    .setTweets(tweets)
                    .build();

            final TweetTimelineRecyclerViewAdapter adapter =
                    new TweetTimelineRecyclerViewAdapter.Builder(mActivity)
                            .setTimeline(timeline)
                            .setViewStyle(R.style.tw__ComposerAvatar)
                            .build();

            // Callbacks can finish after the fragment has detached or after onDestroyView has
            // unbound the views, which leaves recyclerView null; then nothing is shown.
            if(mActivity != null && recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(adapter);
                vLoading.hide();
            }
            return;
        }

        // remove(0) takes the name off the shared list before the request, so the next call moves
        // on to the next author.
        UserTimeline userTimeline = new UserTimeline.Builder()
                .screenName(userNames.remove(0))
                .build();

        userTimeline.next(1L, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                // Only the single page returned by this one next call is added.
                tweets.addAll(result.data.items);
                loadTweets(userNames);
            }

            @Override
            public void failure(TwitterException exception) {
                // A failed author adds nothing, but the chain goes on so that the other authors
                // still appear.
                loadTweets(userNames);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
