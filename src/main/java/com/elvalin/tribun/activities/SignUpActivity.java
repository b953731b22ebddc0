/*
 * Registers a new account with Firebase Authentication from the name, email and password fields,
 * then stores a profile document in Firestore and opens team selection. A tap on the sign-up view
 * calls signUp, which creates the auth account and sets its display name, then calls createUser to
 * write the users/{uid} document. Each step starts only from the success callback of the step
 * before it. A failure at any step shows a toast and hides the loading indicator. A failure after
 * the account exists also deletes that account again. The canClick flag, restored by a 3 second
 * timer in onClick, keeps repeated taps from starting overlapping sign-ups.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elvalin.tribun.R;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class SignUpActivity extends BaseActivity {

    /**
     * Starts the activity itself rather than returning an Intent, so callers cannot add extras or
     * wait for a result.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.et_name_surname) EditText etNameSurname;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.tv_sign_up) TextView tvSignUp;
    @BindView(R.id.tv_terms) TextView tvTerms;
    @BindView(R.id.tv_already_have_an_account) TextView tvAlreadyHaveAnAccount;

    @BindView(R.id.v_loading) AVLoadingIndicatorView vLoading;

    private FirebaseAuth mAuth;

    /**
     * Cleared at the start of every signUp call and set back to true only by the delayed runnable
     * that onClick posts. As a result, at most one sign-up starts per 3 seconds, even when the
     * fields fail validation.
     */
    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();
        // The indicator is touched right after super.onCreate, so the bound views must already be
        // in place when the base class returns.
        vLoading.hide();
    }

    /**
     * The arguments are the trimmed field values, but the emptiness check reads the EditTexts
     * again. If any field is blank or whitespace only, nothing happens: no request is made, no
     * toast is shown and the indicator stays hidden.
     */
    public void signUp(final String nameSurname, final String email, final String password){

        canClick = false;

        // Example: a name of three spaces trims to "", so the whole request is skipped silently.
        if(!etNameSurname.getText().toString().trim().isEmpty() &&
                !etEmail.getText().toString().trim().isEmpty() &&
                !etPassword.getText().toString().trim().isEmpty()){

            vLoading.show();

            // Registering the listener with the activity ties it to the activity's lifecycle, so
            // it is removed if the activity stops before the task completes.
            mAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {

                            if (task.isSuccessful()) {

                                Log.d("logWelcome", "createUserWithEmail:success");
                                // A successful createUserWithEmailAndPassword signs the new
                                // account in, so getCurrentUser returns that same user here.
                                final FirebaseUser user = mAuth.getCurrentUser();

                                // Copies the entered name into the auth profile so it matches the
                                // nameSurname field written to Firestore later.
                                UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                        .setDisplayName(nameSurname)
                                        .build();

                                // This listener is not bound to the activity, so it still runs if
                                // the activity has stopped in the meantime.
                                user.updateProfile(profileUpdates)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                if (task.isSuccessful()) {

                                                    Log.d("logWelcome", "User profile updated.");

                                                    // The indicator stays visible here, because
                                                    // createUser's callbacks are the ones that hide it.
                                                    createUser(user.getUid(), user.getEmail(), nameSurname);

                                                } else {
                                                    Log.w("logWelcome", "updateProfile:failure", task.getException());
                                                    // The account is deleted again, so that signing
                                                    // up once more can create it.
                                                    user.delete();
                                                    Toast.makeText(SignUpActivity.this, "Kayıt yapılamadı!",
                                                            Toast.LENGTH_SHORT).show();
                                                    vLoading.hide();
                                                }
                                            }
                                        });

                            } else {

                                // Covers Firebase rejections such as an email already in use, a
                                // weak password or a malformed address. No account exists in this
                                // branch, so there is nothing to delete.
                                Log.w("logWelcome", "createUserWithEmail:failure", task.getException());
                                Toast.makeText(SignUpActivity.this, "Kayıt yapılamadı!",
                                        Toast.LENGTH_SHORT).show();
                                vLoading.hide();

                            }
                        }
                    });
        }
    }

    /**
     * Builds a flat map with uid, email, name and a default avatar URL, plus a nested
     * supportingTeam map. It writes the map with set to the document keyed by the uid, which
     * replaces any existing document with that id. On success it caches the same map as JSON in
     * Prefs under "user" before handing off to team selection.
     */
    private void createUser(String uid, String email, String nameSurname){

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        Map<String, Object> userData = new HashMap<>();
        userData.put("uid", uid);
        userData.put("email", email);
        userData.put("nameSurname", nameSurname);
        String imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/ic_avatar.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        userData.put("imageUrl", imageUrl);

        // Firestore stores this nested map as a map field. Its id "other" is the starting team
        // until one is chosen on the next screen.
        Map<String, Object> supportingTeam = new HashMap<>();
        supportingTeam.put("id", "other");
        supportingTeam.put("name", "diğer / takım tutmuyorum");
        String supportingTeamImageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/ic_none.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        supportingTeam.put("imageUrl", supportingTeamImageUrl);

        userData.put("supportingTeam", supportingTeam);

        db.collection("users")
                .document(uid)
                .set(userData)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("fireStone", "User successfully created!");
                        Prefs.getInstance(getContext()).saveString("user", Utils.convertToJson(userData));
                        // Passing true makes the next screen hide its back icon. The null team id
                        // is read back there as "" by its getString default.
                        TeamSelectionActivity.newIntent(getContext(), true, null);
                        // Finishing here removes sign-up from the back stack, so leaving team
                        // selection does not return to this form.
                        finish();
                        vLoading.hide();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("fireStone", "Error creating user", e);
                        // The account is deleted again, so that signing up once more can create
                        // it with its document.
                        mAuth.getCurrentUser().delete();
                        Toast.makeText(SignUpActivity.this, "Kayıt yapılamadı!",
                                Toast.LENGTH_SHORT).show();
                        vLoading.hide();
                    }
                });
    }

    /**
     * Only the sign-up view does work. The terms view is bound but does nothing. The "already have
     * an account" view finishes this activity and returns to the previous activity on the stack.
     */
    @OnClick({R.id.tv_sign_up, R.id.tv_terms, R.id.tv_already_have_an_account}) public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sign_up:
                if(canClick){
                    signUp(etNameSurname.getText().toString().trim(), etEmail.getText().toString().trim(), etPassword.getText().toString().trim());
                    // The handler posts to the main thread and re-enables clicks after 3000 ms
                    // whatever the outcome of the sign-up, even while requests are still pending.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canClick = true;
                        }
                    }, 3000);
                }
                break;
            case R.id.tv_terms:
                break;
            case R.id.tv_already_have_an_account:
                finish();
                break;
        }
    }

    /**
     * Hooks required by BaseActivity: the activity is its own context, and its layout resource is
     * given below.
     */
    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_sign_up;
    }
}
