/*
 * Sets up the state the Robolectric tests share. serveFeeds installs a process-wide URL handler
 * that answers http and https reads from FEEDS and records each URL in REQUESTS. signIn creates an
 * account in the in-memory FirebaseAuth and writes its users document through FirebaseFirestore.
 * The navigation helpers take each activity the app starts off the application's queue and build
 * it. idle runs the main looper's due work, and waitFor keeps sleeping and idling so results
 * posted from background threads get delivered before a test asserts.
 */
package com.elvalin.tribun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the feeds served through java.net.URL, a signed-in user with a document,
 * and the way to follow the app from screen to screen.
 */
final class TestSupport {

    /**
     * Id of the later published of the two NTV entries, so a test can tell which entry an ordering
     * put first.
     */
    static final String NTV_NEWEST = "https://www.ntv.com.tr/spor/yeni";
    /**
     * An Atom feed of two entries; each entry's html content holds the same escaped img tag.
     */
    static final String NTV = "<feed xmlns=\"http://www.w3.org/2005/Atom\">"
            + ntvEntry("https://www.ntv.com.tr/spor/eski", "NTV eski", "2026-12-15T10:00:00+03:00")
            + ntvEntry(NTV_NEWEST, "NTV yeni", "2026-12-17T10:00:00+03:00") + "</feed>";
    /**
     * RSS 2.0 feed with two items sharing one pubDate; only the first description carries an img
     * tag, so the second has no image in it.
     */
    static final String ONEDIO = "<rss version=\"2.0\"><channel><title>Onedio</title><link>https://onedio.com</link>"
            + "<description>Spor</description><item><title>Onedio orta</title><link>https://onedio.com/haber/orta</link>"
            + "<description>&lt;img src=\"https://example.com/onedio.jpg\"&gt; metin</description>"
            + "<pubDate>Wed, 16 Dec 2026 10:00:00 +0000</pubDate></item><item><title>Onedio ikinci</title>"
            + "<link>https://onedio.com/haber/ikinci</link><description>metin</description>"
            + "<pubDate>Wed, 16 Dec 2026 10:00:00 +0000</pubDate></item></channel></rss>";
    /**
     * Must equal the requested URL exactly, query string included, because FEEDS is looked up by
     * the full URL string.
     */
    static final String ONEDIO_URL = "https://onedio.com/support/rss.xml?category=4fa2e79f027fbe9d1c00000d";

    /**
     * Bodies served by URL; any other http(s) URL fails to open. A test that holds its lock holds
     * every request back.
     */
    static final Map<String, String> FEEDS = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Every URL asked for, served or not.
     */
    static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Numbers the generated emails; FirebaseAuth rejects an email already in use and its accounts
     * last for the whole process, so this counter must never be reset.
     */
    private static int accounts;

    /**
     * The content is html-escaped, as Atom requires for type html, so the img tag stays text
     * inside the XML until a reader unescapes it.
     */
    private static String ntvEntry(String id, String title, String published) {
        return "<entry><id>" + id + "</id><title>" + title + "</title><summary>" + title + " özet</summary>"
                + "<content type=\"html\">&lt;img src=\"https://example.com/ntv.jpg\"/&gt;</content>"
                + "<published>" + published + "</published></entry>";
    }

    static void serveFeeds() {
        // Clearing both maps first keeps bodies and requests from an earlier test out of this one.
        FEEDS.clear();
        REQUESTS.clear();
        // The NTV feed is served under both schemes, so it is found whichever one is requested.
        FEEDS.put("https://www.ntv.com.tr/spor.rss", NTV);
        FEEDS.put("http://www.ntv.com.tr/spor.rss", NTV);
        FEEDS.put(ONEDIO_URL, ONEDIO);
        try {
            // URL accepts a factory only once per JVM and throws an Error on any later call, which
            // the catch below swallows so every test can call this method.
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    // Returning null for other protocols makes URL fall back to its built-in
                    // handlers, so file and jar URLs still open normally.
                    return protocol.startsWith("http") ? new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(final URL url) {
                            return new HttpURLConnection(url) {
                                @Override
                                public InputStream getInputStream() throws IOException {
                                    // Recording happens on read, not on connect, so a connection
                                    // opened but never read leaves no entry.
                                    REQUESTS.add(url.toString());
                                    String body = FEEDS.get(url.toString());
                                    // To the reader this looks like a failed download; Parser, for
                                    // instance, catches it and reports onError.
                                    if (body == null) throw new IOException("not served: " + url);
                                    // Encoded as UTF-8 so the Turkish letters in the NTV summaries
                                    // arrive intact.
                                    return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
                                }

                                // No socket is ever opened; connect and disconnect can do nothing
                                // because getInputStream hands the body over directly.
                                @Override
                                public void connect() {
                                }

                                @Override
                                public void disconnect() {
                                }

                                @Override
                                public boolean usingProxy() {
                                    return false;
                                }
                            };
                        }
                    } : null;
                }
            });
        } catch (Error alreadySetInThisJvm) {
            // the factory set first reads FEEDS too
        }
    }

    /**
     * Signs a new account in and writes its users/{uid} document; gives the uid.
     */
    static String signIn(String nameSurname, String teamId, String... followedTwitterUserNames) {
        // createUserWithEmailAndPassword signs the new account in at once, so the current user
        // read on the next line is this account.
        String email = "user" + (++accounts) + "@example.com";
        // The password has seven characters, clearing FirebaseAuth's minimum of six.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("email", email);
        user.put("nameSurname", nameSurname);
        user.put("imageUrl", "https://example.com/avatar.jpg");
        // Stores a copy of the team document's fields, not a reference; a team id missing from the
        // store puts null here.
        user.put("supportingTeam", document("teams", teamId));
        List<Map<String, Object>> authors = new ArrayList<>();
        for (String twitterUserName : followedTwitterUserNames) {
            Map<String, Object> author = new HashMap<>();
            author.put("name", twitterUserName);
            author.put("twitterUserName", twitterUserName);
            // Each followed name serves as both the display name and the Twitter user name, and
            // every entry is marked as followed.
            author.put("following", true);
            authors.add(author);
        }
        user.put("followingAuthors", authors);
        // A plain set, so it replaces any users document already stored under this uid.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        return uid;
    }

    static Map<String, Object> document(String collection, String id) {
        // The task is already complete, so getResult can be read at once; a document that does not
        // exist gives null.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs the tasks now due on the main looper, so callbacks the app posted take effect
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 1000 rounds of 10 ms sleeps, about ten seconds, idling after each so posted
        // results are delivered.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.call());
    }

    /**
     * Returns the list's adapter once one is set, failing after the waitFor limit otherwise.
     */
    static RecyclerView.Adapter<?> waitForAdapter(final RecyclerView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return list.getAdapter();
    }

    /**
     * The next screen that the app started.
     */
    static Intent next() {
        // Each call removes one intent from the application's started-activity queue, so two calls
        // see two different starts; null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    static Intent assertNext(Class<? extends Activity> screen, String extra, Object value) {
        Intent intent = next();
        // Reads the component's class name, so a null from next() ends here with a
        // NullPointerException instead of an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null extra skips the extra check, which is how open asks only about the screen.
        if (extra != null) assertEquals(value, intent.getExtras().get(extra));
        return intent;
    }

    /**
     * Opens the next screen that the app started, which must be of the given class.
     */
    static <T extends Activity> T open(Class<T> screen) {
        // Builds the activity from the very intent the app started, so its extras reach onCreate;
        // setup takes it through create to resume and makes it visible.
        T activity = Robolectric.buildActivity(screen, assertNext(screen, null, null)).setup().get();
        idle();
        return activity;
    }

    static void click(View view, int id) {
        // The click listener runs synchronously, but anything it posts waits for idle.
        view.findViewById(id).performClick();
        idle();
    }

    static String text(View view, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Row position of a list, bound by its adapter as the list would.
     */
    static View item(RecyclerView list, int position) {
        // Creates and binds a fresh holder instead of reading the list's laid-out children, so any
        // position can be checked without scrolling or layout.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the type; a fragment whose view is not created
        // yet gives null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
