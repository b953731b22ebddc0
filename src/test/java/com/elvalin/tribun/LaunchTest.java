/*
 * Robolectric tests of SplashActivity's launch. A helper builds the splash with an optional url
 * extra, and the tests advance the main looper by fixed times. They check that routing to
 * LoginActivity or MainActivity waits one second, that a pushed https link opens at once in a view
 * intent, and that another scheme or a missing extra opens nothing extra.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.assertNext;
import static com.elvalin.tribun.TestSupport.next;
import static com.elvalin.tribun.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;

import com.elvalin.tribun.activities.LoginActivity;
import com.elvalin.tribun.activities.MainActivity;
import com.elvalin.tribun.activities.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.twitter.sdk.android.core.Twitter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * With a null url no extra is put, which is the plain launch case.
     */
    private static SplashActivity launch(String url) {
        Intent intent = new Intent(TestSupport.app(), SplashActivity.class);
        if (url != null) intent.putExtra("url", url);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper clock one second, which runs whatever the splash posted for that
     * span.
     */
    private static void oneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launchSetsUpFontAndTwitterThenRoutesAfterOneSecond() {
        // App-wide setup is already done before any activity starts: the monospace typeface family
        // points to the app font asset, and Twitter runs in debug mode.
        assertEquals("fonts/Neris-SemiBold.otf", shadowOf(Typeface.MONOSPACE).getFontDescription().getFamilyName());
        assertTrue(Twitter.isDebug());

        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = launch(null);
        // At 900 ms nothing has started and the splash is still alive. The next 100 ms crosses one
        // second, so the route to login fires exactly then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(next());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNext(LoginActivity.class, null, null);
        assertTrue(splash.isFinishing());

        // Once a user is signed in, the same launch routes to MainActivity on page 1 instead of
        // login.
        signIn("Ali Veli", "other");
        launch(null);
        oneSecond();
        assertNext(MainActivity.class, "page", 1);
    }

    @Test
    public void pushedWebLinkOpensThenRoutingGoesOn() {
        FirebaseAuth.getInstance().signOut();
        // The link's view intent is started during setup, before the delayed route. So it is the
        // first started intent, and the login route follows it a second later.
        launch("https://www.ntv.com.tr/spor/yeni");
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://www.ntv.com.tr/spor/yeni"), view.getData());
        oneSecond();
        assertNext(LoginActivity.class, null, null);
    }

    @Test
    public void otherSchemeOrNoUrlOpensNothing() {
        FirebaseAuth.getInstance().signOut();
        // A javascript: url and an intent without a url extra each lead only to their own login
        // route. That gives exactly two starts and nothing after them.
        launch("javascript:alert(1)");
        Intent intent = new Intent(TestSupport.app(), SplashActivity.class).putExtra("other", "x");
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        oneSecond();
        assertNext(LoginActivity.class, null, null);
        assertNext(LoginActivity.class, null, null);
        assertNull(next());
    }
}
