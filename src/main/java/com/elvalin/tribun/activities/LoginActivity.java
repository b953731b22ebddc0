/*
 * Signs a user in with email and password through Firebase Authentication. A click on the login
 * text trims both fields and passes them to login, which shows the loading indicator and starts
 * the sign-in. When the sign-in completes, it either opens the main screen on page 1 or shows a
 * failure toast, then hides the indicator in both cases. Views are bound by BaseActivity.onCreate,
 * so they can be used only after super.onCreate returns.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.elvalin.tribun.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Login screen. A successful sign-in opens the main screen; sign-up is opened from here.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Starts the screen as the only screen of a new task, so that nothing is left below it.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context, such as the application context, start this
        // screen; CLEAR_TASK finishes whatever was already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.tv_sign_up) TextView tvSignUp;

    @BindView(R.id.v_loading) AVLoadingIndicatorView vLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has bound vLoading; the indicator stays hidden until a
        // sign-in is under way.
        vLoading.hide();
    }

    /**
     * A blank field does nothing.
     */
    public void login(String email, String password){
        // onClick trims first, so a field holding only spaces counts as blank here too.
        if(!email.isEmpty() && !password.isEmpty()){

            vLoading.show();

            // Registering with this activity ties the listener to its lifecycle, so the callback
            // is dropped if the screen stops before the task completes.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Log.d("logWelcome", "signInWithEmail:success");
                                MainActivity.newIntent(getContext(), 1);
                            } else {
                                Log.w("logWelcome", "signInWithEmail:failure", task.getException());
                                Toast.makeText(LoginActivity.this, "Giriş yapılamadı!",
                                        Toast.LENGTH_SHORT).show();
                            }
                            vLoading.hide();
                        }
                    });
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_sign_up}) public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_login:
                login(etEmail.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_sign_up:
                SignUpActivity.newIntent(this);
                break;
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_login;
    }
}
