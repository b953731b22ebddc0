/*
 * Lets the user choose which columnists to follow for a team, then saves that choice to the
 * signed-in user's Firestore document. Callers start it through newIntent, which packs a first-use
 * flag, the team and an optional author list into the intent as JSON. onCreate reads them back and
 * loads suggested authors from Firestore, merging the passed ones in. The authors field is the
 * list shared by the RecyclerView adapter, the add-author callback and the save step. The save
 * step writes only authors marked as following, then opens the main screen.
 */
package com.elvalin.tribun.activities;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.elvalin.tribun.R;
import com.elvalin.tribun.adapters.AuthorAdapter;
import com.elvalin.tribun.fragments.AddAuthorDialogFragment;
import com.elvalin.tribun.models.Author;
import com.elvalin.tribun.models.Team;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AuthorsActivity extends BaseActivity {

    /**
     * Backing list for the RecyclerView. It is rebuilt by each Firestore load, gets new entries at
     * the front from onAuthorAdded, and is filtered by the following flag when saving. It is
     * empty, not null, from the moment the load starts.
     */
    ArrayList<Author> authors;
    Team team;
    /**
     * Previously followed authors as JSON from the intent, or null when the caller passed none.
     * They are merged into the suggestions after the suggestions load.
     */
    String authorsJson;
    /**
     * Sets the done button's text and the code sent to MainActivity: 1 when true, 2 otherwise.
     */
    boolean firstUsage;

    @BindView(R.id.rv_authors)
    RecyclerView rvAuthors;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_done)
    TextView tvDone;

    @BindView(R.id.v_loading)
    AVLoadingIndicatorView vLoading;

    /**
     * A null author list becomes a null extra. handleNewIntent reads it back as null, and
     * fillWithSuggestedAuthors then skips the merge.
     */
    public static void newIntent(Context context, boolean firstUsage, Team team, ArrayList<Author> authors) {
        Intent i = new Intent(context, AuthorsActivity.class);
        i.putExtra("firstUsage", firstUsage);
        i.putExtra("authorsJson", authors == null ? null : Utils.convertListToJson(authors));
        i.putExtra("teamJson", Utils.convertToJson(team));

        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The indicator starts hidden; fillWithSuggestedAuthors shows it again while its query
        // runs.
        vLoading.hide();
        // rv setup
        rvAuthors.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvAuthors.setLayoutManager(layoutManager);

        // Runs after the layout manager is set, because it starts the load whose callback attaches
        // the adapter.
        handleNewIntent();
    }

    private void handleNewIntent() {
        // Reads back the extras written by newIntent. The default of false applies only when the
        // key is absent.
        firstUsage = getIntent().getExtras().getBoolean("firstUsage", false);
        authorsJson = getIntent().getExtras().getString("authorsJson", null);
        team = Utils.convertToModel(getIntent().getExtras().getString("teamJson", null), Team.class);

        // change bottom button's text if it's not the first time
        if (!firstUsage) tvDone.setText("KAYDET");

        fillWithSuggestedAuthors();
    }

    /**
     * Queries the suggestedAuthors collection ordered by name, then merges the caller's authors
     * in, keyed by Twitter user name.
     */
    private void fillWithSuggestedAuthors() {
        vLoading.show();
        // The list is reset before the async query, so onAuthorAdded and the save step see an
        // empty list while it runs or if it fails.
        authors = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("suggestedAuthors").orderBy("name",
                Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            authors = new ArrayList<>();

                            for (DocumentSnapshot document : task.getResult()) {
                                authors.add(document.toObject(Author.class));
                            }

                            // A passed author whose Twitter user name matches exactly, case
                            // included, replaces that suggestion in place, so its following flag
                            // wins. One with no match is appended. For example, suggestions [a, b]
                            // and passed [b', c] give [a, b', c] before sorting.
                            if(authorsJson != null) {
                                ArrayList<Author> passedAuthors = Utils.convertJsonToList(authorsJson);
                                if(passedAuthors != null && !passedAuthors.isEmpty()) {
                                    for (int i = 0; i < passedAuthors.size(); i++) {
                                        boolean found = false;
                                        for (int j = 0; j < authors.size(); j++) {
                                            if (passedAuthors.get(i).getTwitterUserName().equals(authors.get(j).getTwitterUserName())) {
                                                authors.set(j, passedAuthors.get(i));
                                                found = true;
                                            }
                                        }

                                        if(!found) authors.add(passedAuthors.get(i));
                                    }
                                }
                            }

                            // sortAuthors sorts the same list in place, so the adapter and the
                            // authors field share one ordered instance.
                            AuthorAdapter authorAdapter = new AuthorAdapter(sortAuthors(authors), AuthorsActivity.this);
                            rvAuthors.setAdapter(authorAdapter);
                        } else {
                            // On failure no adapter is set and the list stays empty; the spinner
                            // is still hidden below.
                            Log.d("fireStone", "Error getting documents: ", task.getException());
                        }

                        vLoading.hide();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_done, R.id.iv_add_author})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_author:
                FragmentManager fragmentManager = getFragmentManager();
                AddAuthorDialogFragment newFragment = new AddAuthorDialogFragment();
                newFragment.show(fragmentManager, "AddAuthorDialogFragment");
                break;
            // Sends 1 for first-time setup and 2 for a later edit. The code reaches
            // MainActivity.newIntent only after the write succeeds.
            case R.id.tv_done:
                if (firstUsage) {
                    updateTeamAndFollowingAuthors(1);
                } else {
                    updateTeamAndFollowingAuthors(2);
                }
                break;
        }
    }

    /**
     * The duplicate check here ignores case, unlike the exact-case match used when merging, so
     * "Foo" and "foo" count as the same account. A new author goes to the top without re-sorting,
     * and a fresh adapter is built over the same list.
     */
    public void onAuthorAdded(Author author) {
        for (int i = 0; i < authors.size(); i++) {
            if (authors.get(i).getTwitterUserName().toLowerCase().equals(author.getTwitterUserName().toLowerCase())) {
                Toast.makeText(this, "Bu kullanıcıyı zaten takip ediyorsunuz!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        authors.add(0, author);
        AuthorAdapter adapter = new AuthorAdapter(authors, this);
        rvAuthors.setAdapter(adapter);
    }

    private void updateTeamAndFollowingAuthors(int code) {
        vLoading.show();
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // The local maps named team and authors shadow the fields, so the team field is reached as
        // this.team, while filterSelectedAuthors still reads the authors field.
        Map<String, Object> user = new HashMap<>();
        Map<String, Object> team = new HashMap<>();
        team.put("id", this.team.getId());
        team.put("name", this.team.getName());
        team.put("imageUrl", this.team.getImageUrl());
        team.put("infoUrl", this.team.getInfoUrl());
        user.put("supportingTeam", team);

        // Only authors whose following flag is set are written, each as a map of five fields.
        ArrayList<Author> selectedAuthors = filterSelectedAuthors();
        ArrayList<Map<String, Object>> authors = new ArrayList<>();
        for (int i = 0; i < selectedAuthors.size(); i++) {
            Map<String, Object> author = new HashMap<>();
            author.put("id", selectedAuthors.get(i).getId());
            author.put("name", selectedAuthors.get(i).getName());
            author.put("imageUrl", selectedAuthors.get(i).getImageUrl());
            author.put("twitterUserName", selectedAuthors.get(i).getTwitterUserName());
            author.put("following", selectedAuthors.get(i).isFollowing());

            authors.add(author);
        }
        user.put("followingAuthors", authors);

        // Writes to the signed-in user's document with merge, so fields of that document not named
        // in this map keep their stored values. A signed-in user is a precondition, since
        // getCurrentUser() is dereferenced here.
        db.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .set(user, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The map just written is also cached as JSON under the "user" key, so the
                        // local copy matches what was sent.
                        Prefs.getInstance(AuthorsActivity.this.getContext()).saveString("user", Utils.convertToJson(user));
                        MainActivity.newIntent(AuthorsActivity.this.getContext(), code);
                        vLoading.hide();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The screen stays open so the user can tap done again; only the spinner
                        // is reset.
                        Log.w("fireStone", "Error creating user", e);
                        Toast.makeText(AuthorsActivity.this.getContext(), "Bir hata oluştu!", Toast.LENGTH_SHORT).show();
                        vLoading.hide();
                    }
                });
    }

    /**
     * Builds a new list of the followed authors in display order, or an empty list when none are
     * followed.
     */
    private ArrayList<Author> filterSelectedAuthors() {
        ArrayList<Author> selectedAuthors = new ArrayList<>();
        for (int i = 0; i < authors.size(); i++) {
            if (authors.get(i).isFollowing()) {
                selectedAuthors.add(authors.get(i));
            }
        }
        return selectedAuthors;
    }

    /**
     * Sorts in place by lower-cased name and returns the same list object. For example, "beta"
     * comes before "Gamma", although plain compareTo would put the uppercase "G" first.
     */
    private ArrayList<Author> sortAuthors(ArrayList<Author> list) {
        Collections.sort(list, new Comparator<Author>() {
            @Override
            public int compare(Author lhs, Author rhs) {
                return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
            }
        });
        return list;
    }

    /**
     * Gives BaseActivity this activity as its context; the save callbacks also use it.
     */
    @Override
    Context getContext() {
        return this;
    }

    /**
     * The layout resource id this screen hands to BaseActivity.
     */
    @Override
    int getLayoutId() {
        return R.layout.activity_authors;
    }
}
