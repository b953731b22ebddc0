/*
 * Shows a web page inside the app under a title bar. newIntent puts the URL and a category title
 * into the intent. onCreate reads them, turns on JavaScript and DOM storage, and loads the page,
 * hiding the progress bar when a page finishes. When the title is "Tribün", the logo replaces the
 * text header. Leaving through the back icon or the system back key first opens the main screen if
 * this is the task's only activity.
 */
package com.elvalin.tribun.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvalin.tribun.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

public class BrowserActivity extends BaseActivity {

    String sourceUrl;

    @BindView(R.id.wv_browser)
    WebView wvBrowser;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.spb_loading)
    SmoothProgressBar spbLoading;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    public static void newIntent(Context context, String sourceUrl, String category) {
        Intent i = new Intent(context, BrowserActivity.class);
        i.putExtra("sourceUrl", sourceUrl);
        i.putExtra("title", category);

        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadUrl, which reads the sourceUrl set here. A missing URL extra becomes
        // the empty string.
        handleNewIntent();

        wvBrowser.getSettings().setJavaScriptEnabled(true);
        wvBrowser.getSettings().setDomStorageEnabled(true);
        wvBrowser.loadUrl(this.sourceUrl);
        // With a WebViewClient set, links load inside this WebView. Its onPageFinished hides the
        // bar after every page, and nothing here shows the bar again.
        wvBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                spbLoading.setVisibility(View.GONE);
            }
        });
    }

    private void handleNewIntent() {
        this.sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
        String title = getIntent().getExtras().getString("title", "");
        // This is an exact, case-sensitive match against the app's title.
        if (title.equals("Tribün")) {
            tvHeader.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            tvHeader.setText(title);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Opening the main screen before finish() means closing the last screen leads there
        // instead of out of the app.
        startMainActivityIfNecessary();
        finish();
    }

    @Override
    public void onBackPressed() {
        startMainActivityIfNecessary();
        super.onBackPressed();
    }

    // opens the main screen when this activity is the only one left in the task
    private void startMainActivityIfNecessary() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks lists the caller's own tasks, most recent first, so entry 0 is this
        // task. The main screen is opened, with code 1, only when this activity is that task's
        // single and top activity.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(10);
        if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            MainActivity.newIntent(getContext(), 1);
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_browser;
    }
}
