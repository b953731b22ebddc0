/*
 * Robolectric tests of BrowserActivity. A helper opens the screen for a fixed URL and title, then
 * fakes the activity task so the screen sees a chosen number of activities. Each test checks the
 * web view's loaded URL, whether the header text or the logo shows, and where leaving the screen
 * goes.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.assertNext;
import static com.elvalin.tribun.TestSupport.click;
import static com.elvalin.tribun.TestSupport.next;
import static com.elvalin.tribun.TestSupport.open;
import static com.elvalin.tribun.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.activities.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * The URL is the same for every test, and only the title and the task size vary.
     */
    private static BrowserActivity browser(String title, int screensInTask) {
        BrowserActivity.newIntent(app(), "https://example.com/sayfa", title);
        BrowserActivity browser = open(BrowserActivity.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = screensInTask;
        task.topActivity = browser.getComponentName();
        // The task list is set after the activity is open, with the browser on top and
        // screensInTask activities in it. Only later calls, such as a back press, can see that
        // count.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return browser;
    }

    @Test
    public void browserLoadsUrlShowsTitleAndBackOpensMainWhenAlone() {
        BrowserActivity browser = browser("Puan Durumu", 1);
        assertEquals("https://example.com/sayfa", shadowOf((WebView) browser.findViewById(R.id.wv_browser)).getLastLoadedUrl());
        assertEquals("Puan Durumu", text(browser.getWindow().getDecorView(), R.id.tv_header));
        assertEquals(View.GONE, browser.findViewById(R.id.iv_logo).getVisibility());
        browser.onBackPressed();
        // With one activity in the task, nothing lies under the browser. So back must start
        // MainActivity on page 1 as the browser finishes.
        assertNext(MainActivity.class, "page", 1);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void tribunTitleShowsLogoAndBackOverOtherScreensOpensNothing() {
        // The title Tribün swaps the text header for the logo. A count of two means another screen
        // lies below, so the back arrow only finishes and starts nothing.
        BrowserActivity browser = browser("Tribün", 2);
        assertEquals(View.GONE, browser.findViewById(R.id.tv_header).getVisibility());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.iv_logo).getVisibility());
        click(browser.getWindow().getDecorView(), R.id.iv_back);
        assertNull(next());
        assertTrue(browser.isFinishing());
    }
}
