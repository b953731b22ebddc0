/*
 * Robolectric tests of NewsService. Each test signs in over the served feeds, then runs the
 * service one fetch at a time. It checks the state kept in Prefs under lastNotifTime and
 * lastNewsSourceUrl, the notifications posted, the retry after a failed fetch, and the restart
 * after destroy. The cases show that a notification needs a stored time over ten minutes old, a
 * newest item differing from the stored one, and the newsNotification switch on. Signed out, a run
 * posts nothing.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.FEEDS;
import static com.elvalin.tribun.TestSupport.NTV_NEWEST;
import static com.elvalin.tribun.TestSupport.REQUESTS;
import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.serveFeeds;
import static com.elvalin.tribun.TestSupport.signIn;
import static com.elvalin.tribun.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.services.NewsService;
import com.elvalin.tribun.utils.Prefs;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NewsServiceTest {

    /**
     * The feed key these tests remove, replace and count requests for.
     */
    private static final String NTV_URL = "http://www.ntv.com.tr/spor.rss";

    private Prefs prefs;

    @Before
    public void signInWithFeeds() {
        serveFeeds();
        signIn("Ali Veli", "other");
        prefs = Prefs.getInstance(app());
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Starts the service and waits for its fetch to end, which schedules the next one.
     */
    private static ServiceController<NewsService> run() throws Exception {
        // The fetch ends outside the test thread. Its end is detected when the main looper's last
        // scheduled task time moves past the value read before the start. The 1 ms idle then runs
        // what was posted at that moment.
        final Duration before = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime();
        ServiceController<NewsService> service = Robolectric.buildService(NewsService.class).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().compareTo(before) > 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return service;
    }

    /**
     * Fakes an earlier notification at millisAgo before now for the given item. 600001 ms is just
     * over ten minutes, and 599000 ms just under.
     */
    private void lastNotified(long millisAgo, String sourceUrl) {
        prefs.saveString("lastNotifTime", (System.currentTimeMillis() - millisAgo) + "");
        prefs.saveString("lastNewsSourceUrl", sourceUrl);
    }

    @Test
    public void firstRunRecordsTimeLaterNewItemNotifiesAndDestroyRestarts() throws Exception {
        // On a first run with no stored time, the service only records the time and posts nothing.
        run();
        assertTrue(prefs.getString("lastNotifTime").length() > 0);
        assertTrue(notifications().isEmpty());

        lastNotified(600001, "");
        // Over ten minutes old with an empty stored item, the run records the newest NTV link and
        // posts one notification. Its tap intent opens BrowserActivity on that link.
        ServiceController<NewsService> service = run();
        assertEquals(NTV_NEWEST, prefs.getString("lastNewsSourceUrl"));
        assertEquals(1, notifications().size());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(BrowserActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(NTV_NEWEST, tap.getStringExtra("sourceUrl"));

        // Replacing the newest link gives a new newest item that differs from the stored one. A
        // second notification then appears beside the first.
        FEEDS.put(NTV_URL, TestSupport.NTV.replace(NTV_NEWEST, NTV_NEWEST + "/2"));
        lastNotified(600001, NTV_NEWEST);
        run();
        Set<String> taps = new HashSet<>();
        for (Notification notification : notifications()) {
            taps.add(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("sourceUrl"));
        }
        assertEquals(new HashSet<>(Arrays.asList(NTV_NEWEST, NTV_NEWEST + "/2")), taps);

        // Destroying the service starts it again.
        service.destroy();
        TestSupport.idle();
        assertEquals(NewsService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void failedFetchIsRetriedAndASecondStartAddsNoFetch() throws Exception {
        // With the feed missing, the first fetch fails and leaves lastNotifTime empty. Ten idle
        // minutes run the scheduled retry, which succeeds once the feed is back.
        FEEDS.remove(NTV_URL);
        ServiceController<NewsService> service = run();
        FEEDS.put(NTV_URL, TestSupport.NTV);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !prefs.getString("lastNotifTime").isEmpty();
            }
        });
        // A second start while a fetch is already scheduled must not add one, so the feed is
        // requested exactly twice.
        service.startCommand(0, 2);
        Thread.sleep(500);
        assertEquals(2, Collections.frequency(REQUESTS, NTV_URL));
    }

    @Test
    public void noNotificationWithinTenMinutesForSameItemSwitchedOffOrSignedOut() throws Exception {
        // Just under ten minutes posts nothing. Over ten minutes with the same stored item also
        // posts nothing.
        lastNotified(599000, "");
        run();
        lastNotified(600001, NTV_NEWEST);
        run();
        lastNotified(600001, "eski");
        prefs.saveBoolean("newsNotification", false);
        run();
        // With the switch off nothing is notified, and the stored item stays eski.
        assertEquals("eski", prefs.getString("lastNewsSourceUrl"));

        prefs.saveBoolean("newsNotification", true);
        FirebaseAuth.getInstance().signOut();
        // Signed out, the newest item is still recorded, yet no run in this test has posted a
        // notification.
        run();
        assertEquals(NTV_NEWEST, prefs.getString("lastNewsSourceUrl"));
        assertTrue(notifications().isEmpty());
    }
}
