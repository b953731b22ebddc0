/*
 * Lists match scores in a RecyclerView, one card per Score. Each card has an info line joining
 * date and league, the two team names, and the two scores when known. The adapter keeps the list
 * it is given, so later changes to that list show once rows are rebound, and the list's size sets
 * the row count.
 */
package com.elvalin.tribun.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalin.tribun.R;
import com.elvalin.tribun.models.Score;

import java.util.ArrayList;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    /**
     * The initial empty list is always replaced by the constructor's argument.
     */
    private ArrayList<Score> scores = new ArrayList<>();
    private Activity activity;

    public ScoreAdapter(ArrayList<Score> scores, Activity activity) {
        this.scores = scores;
        this.activity = activity;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_score, viewGroup, false);
        ScoreViewHolder scoreViewHolder = new ScoreViewHolder(v);
        return scoreViewHolder;
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder scoreViewHolder, int i) {
        Score score = scores.get(i);
        // A date "D" and league "L" give the line "D - L".
        scoreViewHolder.tvInfo.setText(score.getDate() + " - " + score.getLeague());
        scoreViewHolder.tvHome.setText(score.getHome());
        // A home score of -1 means no score. Both score views are then emptied, so a recycled card
        // shows no earlier score, and the away score is never checked on its own.
        if (score.getScoreHome()!=-1){
            // Appending "" turns the int into text. An int passed straight to setText would be
            // taken as a string resource id.
            scoreViewHolder.tvScoreHome.setText(score.getScoreHome() + "");
            scoreViewHolder.tvScoreAway.setText(score.getScoreAway() + "");
        } else {
            scoreViewHolder.tvScoreHome.setText("");
            scoreViewHolder.tvScoreAway.setText("");
        }
        // The away name is set in both branches, so it does not depend on whether a score exists.
        scoreViewHolder.tvAway.setText(score.getAway());
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        TextView tvInfo, tvHome, tvScoreHome, tvScoreAway, tvAway;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvHome = (TextView) itemView.findViewById(R.id.tv_home);
            tvScoreHome = (TextView) itemView.findViewById(R.id.tv_score_home);
            tvScoreAway = (TextView) itemView.findViewById(R.id.tv_score_away);
            tvAway = (TextView) itemView.findViewById(R.id.tv_away);
        }
    }
}
