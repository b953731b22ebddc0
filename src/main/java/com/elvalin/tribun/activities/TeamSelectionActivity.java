/*
 * Lists the teams from the Firestore "teams" collection, sorted by name, and hands them to
 * TeamAdapter together with firstUsage and currentTeamId. Callers pass these two values through
 * newIntent, and handleNewIntent copies them into fields before getTeams runs. That order matters,
 * because the query callback reads the fields when it builds the adapter. showLoading is on while
 * the query runs, and hideLoading runs when it completes, whether it succeeded or failed.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.elvalin.tribun.R;
import com.elvalin.tribun.adapters.TeamAdapter;
import com.elvalin.tribun.models.Team;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class TeamSelectionActivity extends BaseActivity {

    /**
     * Extras are always set here, which handleNewIntent relies on when it reads getExtras without
     * a null check.
     */
    public static void newIntent(Context context, boolean firstUsage, String currentTeamId){
        Intent intent = new Intent(context, TeamSelectionActivity.class);
        intent.putExtra("firstUsage", firstUsage);
        intent.putExtra("currentTeamId", currentTeamId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.rv_teams) RecyclerView rvTeams;
    @BindView(R.id.v_loading) AVLoadingIndicatorView vLoading;

    /**
     * Copied from the intent once in onCreate and passed unchanged to the adapter.
     */
    boolean firstUsage;
    String currentTeamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideLoading();
        handleNewIntent();

        rvTeams.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvTeams.setLayoutManager(llm);

        getTeams();
    }

    private void handleNewIntent() {
        firstUsage = getIntent().getExtras().getBoolean("firstUsage", false);
        // A null id stored as an extra also yields the default. Example: sign-up passes null, so
        // currentTeamId becomes "".
        currentTeamId = getIntent().getExtras().getString("currentTeamId", "");
        if(firstUsage){
            // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
            ivBack.setVisibility(View.INVISIBLE);
        }
    }

    private void getTeams() {

        showLoading();

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Sorted by the stored name strings in Firestore's ascending order, so the list order
        // follows the spelling of the names.
        Query query = db.collection("teams")
                .orderBy("name", Query.Direction.ASCENDING);

        query.get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            ArrayList<Team> teams = new ArrayList<>();

                            for (DocumentSnapshot document : task.getResult()) {
                                // toObject maps document fields onto Team properties by name.
                                // Firestore needs Team to have a public no-argument constructor
                                // for this.
                                teams.add(document.toObject(Team.class));
                            }

                            TeamAdapter teamAdapter = new TeamAdapter(teams, TeamSelectionActivity.this, firstUsage, currentTeamId);
                            rvTeams.setAdapter(teamAdapter);

                        } else {
                            // On failure only a log line is written. No adapter is set, so the
                            // list stays empty.
                            Log.d("fireStone", "Error getting documents: ", task.getException());
                        }
                        // Runs in both branches, so the indicator never stays on after the query
                        // ends.
                        hideLoading();
                    }
                });

    }

    @OnClick(R.id.iv_back) public void onClick() {
        finish();
    }

    public void showLoading(){
        vLoading.show();
    }

    public void hideLoading(){
        vLoading.hide();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_team_selection;
    }
}
