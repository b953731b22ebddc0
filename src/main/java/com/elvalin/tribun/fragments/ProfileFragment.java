/*
 * Shows the signed-in user's profile: picture, name, supporting team and a news-notification
 * checkbox. Taps lead to the followed-authors list, team selection or a logout confirmation. The
 * user arrives as a string under the user argument, is converted to a User in onCreateView and is
 * kept for the click handlers. The checkbox state is read from and written to preferences under
 * newsNotification, so it persists apart from the User.
 */
package com.elvalin.tribun.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.AuthorsActivity;
import com.elvalin.tribun.activities.LoginActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;

import net.grobas.view.PolygonImageView;

public class ProfileFragment extends Fragment {



    @BindView(R.id.rl_following_authors)
    RelativeLayout rlFollowingAuthors;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_profile_picture)
    PolygonImageView ivProfilePicture;
    @BindView(R.id.tv_name_surname)
    TextView tvNameSurname;
    @BindView(R.id.tv_select_team)
    TextView tvSelectTeam;
    @BindView(R.id.iv_team_image)
    ImageView ivTeamImage;
    @BindView(R.id.cb_news)
    CheckBox cbNews;

    Unbinder unbinder;

    FirebaseUser firebaseUser;
    /**
     * Context saved by either onAttach overload and used for Glide and for starting activities.
     */
    Context mActivity;

    User user;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // The fragment expects a user entry in its arguments, holding the User in string form that
        // convertToModel turns back into an object.
        String userJson = this.getArguments().getString("user", "");
        user = Utils.convertToModel(userJson,User.class);

        // drawUI runs before the checkbox listener is attached, so setting the stored state does
        // not write it back to preferences.
        drawUI(user);
        handleViewListeners();

        return view;
    }

    private void handleViewListeners(){
        cbNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                Prefs.getInstance(getContext()).saveBoolean("newsNotification",isChecked);
            }
        });
    }



    private void drawUI(User user) {
        Glide.with(mActivity).load(user.getImageUrl()).into(ivProfilePicture);
        Glide.with(mActivity).load(user.getSupportingTeam().getImageUrl()).into(ivTeamImage);
        tvNameSurname.setText(user.getNameSurname());
        tvSelectTeam.setText(user.getSupportingTeam().getName());
        // When nothing is stored yet, the default true leaves news notifications on.
        cbNews.setChecked(Prefs.getInstance(getContext()).getBoolean("newsNotification",true));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_following_authors,R.id.tv_logout, R.id.iv_profile_picture, R.id.ll_select_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_following_authors:
                // The followed authors and the team come from the User read when the view was
                // created, so later changes show only after the view is recreated.
                AuthorsActivity.newIntent(mActivity,false,user.getSupportingTeam(), user.getFollowingAuthors());
                break;
            case R.id.tv_logout:
                confirmLogout();
                break;
            case R.id.iv_profile_picture:

                break;
            case R.id.ll_select_team:
                TeamSelectionActivity.newIntent(mActivity,false,user.getSupportingTeam().getId());
                break;
        }
    }

    private void confirmLogout(){
        // Asks for confirmation first. Only the positive button signs out of FirebaseAuth and then
        // opens the login screen, while the negative button just closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage("Çıkış yapmak istediğinize emin misiniz?")
                .setPositiveButton("Evet", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Sign-out comes first, so the session is already cleared when the login
                        // screen starts.
                        FirebaseAuth.getInstance().signOut();
                        LoginActivity.newIntent(getActivity());
                    }})
                .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create();
        alertDialog.show();

    }
}
