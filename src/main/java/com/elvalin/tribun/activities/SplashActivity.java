/*
 * Start-up screen that waits one second and then routes to login or the main screen, depending on
 * whether Firebase already has a signed-in user. The user is read once in onCreate, so a sign-in
 * or sign-out during the delay is not noticed. onStart opens an http or https "url" extra from the
 * launching intent in a viewer. notificationShowed limits that to once per activity instance, even
 * though onStart runs on every return to the foreground.
 */
package com.elvalin.tribun.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elvalin.tribun.R;

import io.fabric.sdk.android.Fabric;

@SuppressWarnings("ALL")
public class SplashActivity extends BaseActivity {

    boolean notificationShowed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Crash reporting is set up before super.onCreate, so it is already active while the base
        // class sets up the screen.
        Fabric.with(this, new Crashlytics());
        super.onCreate(savedInstanceState);

        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(currentUser == null){
                    LoginActivity.newIntent(SplashActivity.this);
                }else{
                    MainActivity.newIntent(SplashActivity.this, 1);
                }

                // Finishing removes the splash screen, so pressing back from the next screen does
                // not show it again.
                finish();

            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            if(!notificationShowed){
                if(getIntent().getExtras() != null) {
                    Log.d("MyFirebaseMsgService", "onStart url: "+getIntent().getExtras().get("url"));
                    notificationShowed = true;
                    // Concatenating with "" turns a missing extra into the text "null". Uri.parse
                    // then gives a URI with a null scheme, which neither check below accepts.
                    Uri uri = Uri.parse(""+getIntent().getExtras().get("url"));
                    String scheme = uri.getScheme();
                    // Only web schemes are opened. Any other scheme is ignored, and failures such
                    // as having no app to view the link end in the empty catch block.
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            //nothing to do
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_splash;
    }
}
