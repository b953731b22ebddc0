/*
 * Team page that shows past results and upcoming fixtures in two vertical lists, filled from fixed
 * Score values written in the code rather than from any fetched source. Both lists use
 * ScoreAdapter over their own list and LinearLayoutManager. The back icon finishes the activity.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvalin.tribun.R;
import com.elvalin.tribun.adapters.ScoreAdapter;
import com.elvalin.tribun.models.Score;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class TeamActivity extends BaseActivity {

    public static void newIntent(Context context){
        Intent intent = new Intent(context, TeamActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.rv_upcoming) RecyclerView rvUpcoming;
    @BindView(R.id.rv_scores) RecyclerView rvScores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillwithDummyData();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
     * attached to two RecyclerViews at the same time.
     */
    private void fillwithDummyData() {

        ArrayList<Score> scores = new ArrayList<>();
        scores.add(new Score("Fenerbahçe", "Beşiktaş", 2, 1, "23 Eylül", "Süper Lig"));
        scores.add(new Score("Alanyaspor", "Fenerbahçe", 1, 4, "17 Eylül", "Süper Lig"));
        scores.add(new Score("Fenerbahçe", "Başakşehir", 2, 3, "9 Eylül", "Süper Lig"));

        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own size, which saves a layout pass.
        rvScores.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvScores.setLayoutManager(llm);
        ScoreAdapter scoreAdapter = new ScoreAdapter(scores, this);
        rvScores.setAdapter(scoreAdapter);

        ArrayList<Score> upcoming = new ArrayList<>();
        // Unlike the played results above, this fixture carries -1 for both goal counts.
        upcoming.add(new Score("Akhisar Bld.", "Fenerbahçe", -1, -1, "29 Eylül", "Süper Lig"));

        rvUpcoming.setHasFixedSize(true);
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        rvUpcoming.setLayoutManager(llm2);
        ScoreAdapter scoreAdapter2 = new ScoreAdapter(upcoming, this);
        rvUpcoming.setAdapter(scoreAdapter2);

    }

    @OnClick(R.id.iv_back) public void onClick() {
        finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_team;
    }
}
