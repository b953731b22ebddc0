/*
 * Lists teams as cards in a RecyclerView, each with a name, a Glide-loaded logo, and a marker that
 * is visible only on the card whose id equals currentTeamId. During first use, a tap moves to the
 * authors screen with the chosen team. Otherwise a tap stores the team as the signed-in user's
 * supporting team in the Firestore "users" collection. That write shows and then hides a loading
 * state on the hosting TeamSelectionActivity. On success it caches the written map as JSON in
 * Prefs under "user" and opens MainActivity with 2. On failure it shows a Turkish toast.
 */
package com.elvalin.tribun.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.AuthorsActivity;
import com.elvalin.tribun.activities.MainActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.models.Team;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {

    List<Team> teams;
    Context context;
    /**
     * Chooses what a tap does, and is fixed at construction.
     */
    boolean firstUsage;
    /**
     * Must not be null, because it is compared with equals on every bind.
     */
    String currentTeamId;

    public TeamAdapter(List<Team> teams, Context context, boolean firstUsage, String currentTeamId) {
        this.teams = teams;
        this.context = context;
        this.firstUsage = firstUsage;
        this.currentTeamId = currentTeamId;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_team, viewGroup, false);
        TeamViewHolder teamViewHolder = new TeamViewHolder(v);
        return teamViewHolder;
    }

    @Override
    public void onBindViewHolder(TeamViewHolder teamViewHolder, final int position) {
        final Team team = teams.get(position);
        teamViewHolder.tvName.setText(team.getName());
        Glide.with(context).load(team.getImageUrl()).into(teamViewHolder.ivImage);
        // Both outcomes set the visibility, so a recycled card never keeps a stale marker.
        // INVISIBLE keeps the marker's space in the layout.
        teamViewHolder.ivFollowingStatus.setVisibility(currentTeamId.equals(team.getId()) ? View.VISIBLE : View.INVISIBLE);

        teamViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstUsage)
                    AuthorsActivity.newIntent(context, firstUsage, team, null);
                else {
                    updateTeam(team);
                }
            }
        });
    }

    private void updateTeam(final Team team) {
        // The cast requires the adapter's context to be a TeamSelectionActivity whenever
        // firstUsage is false. Otherwise a ClassCastException is thrown on the tap.
        final TeamSelectionActivity teamSelectionActivity = ((TeamSelectionActivity) context);
        teamSelectionActivity.showLoading();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        final Map<String, Object> user = new HashMap<>();
        final Map<String, Object> userTeam = new HashMap<>();
        // The four team fields form a nested map stored under supportingTeam. Because the write
        // merges, fields of the user document not written here stay as they were.
        userTeam.put("id", team.getId());
        userTeam.put("name", team.getName());
        userTeam.put("imageUrl", team.getImageUrl());
        userTeam.put("infoUrl", team.getInfoUrl());
        user.put("supportingTeam", userTeam);

        // Merge the selected team into the signed-in user's document
        db.collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .set(user, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("fireStone", "User successfully created!");
                        // Loading is hidden first, so the indicator clears even though navigation
                        // follows.
                        teamSelectionActivity.hideLoading();
                        // Only the map sent to Firestore is cached, holding supportingTeam alone
                        // and not the whole user document.
                        Prefs.getInstance(context).saveString("user", Utils.convertToJson(user));
                        MainActivity.newIntent(context, 2);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The user stays on the selection screen with loading hidden, so another
                        // team can be tapped.
                        teamSelectionActivity.hideLoading();
                        Log.w("fireStone", "Error creating user", e);
                        Toast.makeText(context, "Bir hata oluştu!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tvName;
        ImageView ivImage, ivFollowingStatus;

        public TeamViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cv);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivFollowingStatus = (ImageView) itemView.findViewById(R.id.iv_following_status);
        }
    }
}
