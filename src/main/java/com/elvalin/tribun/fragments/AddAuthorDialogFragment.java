/*
 * Shows a dialog with a user-name field. Tapping add trims the text and, when the result is not
 * empty, builds a followed Author whose display name and Twitter name are both that text. It then
 * passes the author to the hosting AuthorsActivity and closes the dialog.
 */
package com.elvalin.tribun.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvalin.tribun.R;
import com.elvalin.tribun.activities.AuthorsActivity;
import com.elvalin.tribun.models.Author;

/**
 * Asks for a Twitter user name and hands AuthorsActivity a followed author with it.
 */
public class AddAuthorDialogFragment extends DialogFragment {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_username)
    EditText etUsername;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_author, container, false);
        // The unbinder is kept so onDestroyView can release the views. The dialog must be hosted
        // by AuthorsActivity, because onClick casts its activity to that class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A blank user name adds nothing.
     */
    @OnClick(R.id.tv_add)
    public void onClick() {
        String userName = etUsername.getText().toString().trim();
        if (!userName.isEmpty()) {
            Author author = new Author();
            // For example, typing " fan " gives a name and twitterUserName of "fan"; id and
            // imageUrl stay null.
            author.setName(userName);
            author.setTwitterUserName(userName);
            author.setFollowing(true);
            ((AuthorsActivity) getActivity()).onAuthorAdded(author);
            dismiss();
        }
    }
}
