/*
 * Shows the signed-in user's main screen. On creation it starts the news service and reads
 * users/{uid} from Firestore. Only when that read succeeds does it fill the side menu and give the
 * pager its three pages. The Twitter and profile pages receive the cached JSON as their "user"
 * argument, while the news page gets none. The starting page comes from the "page" extra, and a
 * profile-picture click reported through ProfilePictureInterface closes the drawer and jumps to
 * the profile page.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elvalin.tribun.R;
import com.elvalin.tribun.fragments.LeftFragment;
import com.elvalin.tribun.fragments.NewsFragment;
import com.elvalin.tribun.fragments.ProfileFragment;
import com.elvalin.tribun.fragments.TwitterFragment;
import com.elvalin.tribun.interfaces.ProfilePictureInterface;
import com.elvalin.tribun.services.NewsService;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;

/**
 * Main screen: tweets, news and profile pages, and the side menu. It reads the signed-in user's
 * document first and caches it as the "user" preference.
 */
public class MainActivity extends BaseActivity implements ProfilePictureInterface {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Starts the main screen as the only screen of a new task; page is the page shown first.
     */
    public static void newIntent(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including recreation after a configuration change.
        startService(new Intent(this, NewsService.class));
        readUser();
    }

    private void readUser() {
        FirebaseFirestore.getInstance().collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get()
                .addOnCompleteListener(this, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // getData() gives the document's fields as a map, which Gson writes as
                            // a JSON object with the same keys, for example email, nameSurname and
                            // supportingTeam.
                            String userJson = Utils.convertToJson(task.getResult().getData());
                            // The JSON is saved before the pages are built, so anything reading
                            // the preference afterwards sees this read's result.
                            Prefs.getInstance(getContext()).saveString("user", userJson);
                            fillPages(userJson);
                        } else {
                            // On failure nothing is filled: the pager gets no adapter and no
                            // side-menu fragment is added.
                            Log.d("fireStone", "Error getting user: ", task.getException());
                        }
                    }
                });
    }

    private void fillPages(final String userJson) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_left, new LeftFragment()).commit();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions are 0 for Twitter, 1 for news and 2 for profile; getCount limits the
                // pager to these three.
                if (position == 1) return new NewsFragment();
                Fragment fragment = position == 0 ? new TwitterFragment() : new ProfileFragment();
                Bundle arguments = new Bundle();
                arguments.putString("user", userJson);
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // With no extra the pager opens on 1, the news page; LoginActivity also passes 1.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 1));
    }

    @Override
    public void onProfilePictureClicked() {
        drawerLayout.closeDrawers();
        // Position 2 is the profile page in getItem.
        viewPager.setCurrentItem(2);
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_main;
    }
}
