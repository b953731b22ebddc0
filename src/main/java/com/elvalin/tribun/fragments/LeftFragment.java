/*
 * Fills a side panel with the saved user's picture and name and turns taps on its entries into
 * navigation. The picture goes to the hosting activity, and the team entry opens either team
 * selection or the team's info page. Four entries open fixed pages in BrowserActivity, and the
 * contact entry starts an email chooser. The user is read from preferences when the view is
 * created and kept for later clicks.
 */
package com.elvalin.tribun.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.interfaces.ProfilePictureInterface;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;

import net.grobas.view.PolygonImageView;

public class LeftFragment extends Fragment {
    @BindView(R.id.iv_profile_picture)
    PolygonImageView ivProfilePicture;
    @BindView(R.id.tv_name_surname)
    TextView tvNameSurname;

    User user;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left, container, false);
        // Binding must come before fillViews, which writes into the bound views; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        fillViews();

        return view;
    }

    private void fillViews(){
        // The user is stored as a string under the key user and converted back to a User; when
        // conversion yields null, the picture and name keep their layout defaults.
        user = Utils.convertToModel(Prefs.getInstance(getContext()).getString("user"),User.class);
        if(user != null){
            Glide.with(getActivity()).load(user.getImageUrl()).into(ivProfilePicture);
            tvNameSurname.setText(user.getNameSurname());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners, so the fragment holds no views
        // once its view is gone.
        unbinder.unbind();
    }

    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Tribün İletişim");
        // The recipient and subject go into a mailto URI with an empty body, and the chooser lets
        // the user pick which app sends it.
        String uriText = "mailto:" + Uri.encode("contact@studio.example") +
                "?subject=Tribün İletişim&body=";
        Uri uri = Uri.parse(uriText);

        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Send your email in:"));
    }

    @OnClick({R.id.iv_profile_picture,R.id.ll_team, R.id.ll_table, R.id.ll_bet, R.id.ll_live_scores, R.id.ll_schedule, R.id.ll_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            // The hosting activity must implement ProfilePictureInterface, otherwise this cast
            // throws ClassCastException.
            case R.id.iv_profile_picture:
                ((ProfilePictureInterface)getActivity()).onProfilePictureClicked();
                break;
            case R.id.ll_team:
                // A team with the id other, or one with no info URL, has no page to show, so team
                // selection opens instead.
                if(user.getSupportingTeam().getId().equals("other") || user.getSupportingTeam().getInfoUrl() == null){
                    TeamSelectionActivity.newIntent(getActivity(),false,null);
                }else{
                    BrowserActivity.newIntent(getActivity(), user.getSupportingTeam().getInfoUrl(),"Takımım");
                }
                break;
            case R.id.ll_table:
                // Each remaining entry opens a fixed address in BrowserActivity, together with a
                // title for that page.
                BrowserActivity.newIntent(getActivity(), "https://www.google.com.tr/search?q=super+lig+table&oq=super+lig+table&aqs=chrome..69i57j0l5.8261j0j7&sourceid=chrome&ie=UTF-8#sie=lg;/g/11g0mcw0qf;2;/m/04r98r;st;fp;1","Puan Durumu");
                break;
            case R.id.ll_bet:
                BrowserActivity.newIntent(getActivity(), "https://www.iddaa.com/futbol-programi","İddaa Bülteni");
                break;
            case R.id.ll_live_scores:
                BrowserActivity.newIntent(getActivity(), "https://www.iddaa.com/futbol-canli-skor","Canlı Sonuçlar");
                break;
            case R.id.ll_schedule:
                BrowserActivity.newIntent(getActivity(), "https://www.sporekrani.com/","TV'de Bugün");
                break;
            case R.id.ll_contact:
                sendEmail();
                break;
        }
    }
}
