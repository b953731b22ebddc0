/*
 * Robolectric tests of MainActivity and its fragments. Helpers open the main screen at a pager
 * page and read row texts out of RecyclerViews. Each test signs in a user with a team and followed
 * authors, and may serve or remove fake feeds and tweets. It then checks the cached user, the
 * chosen page, the merged and sorted lists, the side menu and profile actions, and the intent each
 * click starts. FEEDS and REQUESTS are shared static state, so tests that change a feed call
 * serveFeeds first.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.FEEDS;
import static com.elvalin.tribun.TestSupport.ONEDIO_URL;
import static com.elvalin.tribun.TestSupport.REQUESTS;
import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.assertNext;
import static com.elvalin.tribun.TestSupport.click;
import static com.elvalin.tribun.TestSupport.fragmentView;
import static com.elvalin.tribun.TestSupport.item;
import static com.elvalin.tribun.TestSupport.next;
import static com.elvalin.tribun.TestSupport.open;
import static com.elvalin.tribun.TestSupport.serveFeeds;
import static com.elvalin.tribun.TestSupport.signIn;
import static com.elvalin.tribun.TestSupport.text;
import static com.elvalin.tribun.TestSupport.waitFor;
import static com.elvalin.tribun.TestSupport.waitForAdapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvalin.tribun.activities.AuthorsActivity;
import com.elvalin.tribun.activities.BrowserActivity;
import com.elvalin.tribun.activities.LoginActivity;
import com.elvalin.tribun.activities.MainActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.fragments.LeftFragment;
import com.elvalin.tribun.fragments.NewsFragment;
import com.elvalin.tribun.fragments.ProfileFragment;
import com.elvalin.tribun.fragments.TwitterFragment;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.services.NewsService;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.UserTimeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static MainActivity main(int page) {
        MainActivity.newIntent(app(), page);
        return open(MainActivity.class);
    }

    /**
     * The pager's current item is the index the tests compare with the page extra: 0 for Twitter,
     * 1 for news, 2 for profile.
     */
    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * Each call opens a new main screen on page 1, the news page. So a feed change made before the
     * call is fetched afresh, as eitherFailedFeedStillShowsTheOther relies on.
     */
    private static RecyclerView articles() {
        return (RecyclerView) fragmentView(main(1), NewsFragment.class).findViewById(R.id.rv_articles);
    }

    /**
     * Waits until the list has an adapter, then reads one string per row. With id 0 the row itself
     * is taken as a TextView and only the text before its first newline is kept: a row reading "a
     * yeni" then more lines gives "a yeni". Any other id reads that child view's text.
     */
    private static List<String> texts(RecyclerView list, int id) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < waitForAdapter(list).getItemCount(); i++) {
            View row = item(list, i);
            texts.add(id == 0 ? ((TextView) row).getText().toString().split("\n")[0] : text(row, id));
        }
        return texts;
    }

    @Test
    public void mainReadsAndCachesUserShowsPagesAndStartsNewsService() {
        // The uid returned by signIn must match the user that main caches under "user" in Prefs,
        // and the team id besiktas must come back as the name Beşiktaş.
        String uid = signIn("Ali Veli", "besiktas");
        MainActivity main = main(2);
        User cached = Utils.convertToModel(Prefs.getInstance(app()).getString("user"), User.class);
        assertEquals(uid, cached.getUid());
        assertEquals("Beşiktaş", cached.getSupportingTeam().getName());
        assertEquals(2, page(main));
        assertEquals("Ali Veli", text(fragmentView(main, LeftFragment.class), R.id.tv_name_surname));
        assertEquals("Ali Veli", text(fragmentView(main, ProfileFragment.class), R.id.tv_name_surname));
        // Opening main also starts NewsService. The last check opens a second main for page 1 and
        // expects that page.
        assertEquals(NewsService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(1, page(main(1)));
    }

    @Test
    public void newsFeedsShowMergedNewestFirstAndCardOpensBrowser() throws Exception {
        serveFeeds();
        signIn("Ali Veli", "other");
        RecyclerView articles = articles();
        // Items from both feeds are merged by date: the newer NTV item first, the two Onedio items
        // next, and the older NTV item last. So row 1 is an Onedio card.
        assertEquals(Arrays.asList("NTV yeni", "Onedio orta", "Onedio ikinci", "NTV eski"), texts(articles, R.id.tv_title));
        View card = item(articles, 1);
        assertEquals("ONEDIO", text(card, R.id.tv_author));
        click(card, R.id.cv);
        // Tapping a card opens the browser with the item's link as sourceUrl and Tribün as the
        // title.
        assertEquals("Tribün", assertNext(BrowserActivity.class, "sourceUrl", "https://onedio.com/haber/orta").getStringExtra("title"));
    }

    @Test
    public void eitherFailedFeedStillShowsTheOther() throws Exception {
        serveFeeds();
        // Removing one feed's URL makes that fetch fail, yet the list still shows the other
        // source's items alone, in their own order.
        FEEDS.remove("https://www.ntv.com.tr/spor.rss");
        signIn("Ali Veli", "other");
        assertEquals(Arrays.asList("Onedio orta", "Onedio ikinci"), texts(articles(), R.id.tv_title));
        serveFeeds();
        FEEDS.remove(ONEDIO_URL);
        assertEquals(Arrays.asList("NTV yeni", "NTV eski"), texts(articles(), R.id.tv_title));
    }

    @Test
    public void feedsEndingAfterTheScreenIsGoneAreDropped() throws Exception {
        serveFeeds();
        signIn("Ali Veli", "other");
        MainActivity.newIntent(app(), 1);
        // the feeds are held back until the screen is gone; their ending must not throw
        synchronized (FEEDS) {
            // Holding the FEEDS lock keeps both fetches pending while the activity goes through
            // create, pause, stop and destroy.
            Robolectric.buildActivity(MainActivity.class, next()).setup().pause().stop().destroy();
        }
        // Waits until the Onedio request has reached the server. The sleep and idle then let any
        // late callbacks run against the destroyed screen, and the test passes as long as none of
        // them throws.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return REQUESTS.contains(ONEDIO_URL);
            }
        });
        Thread.sleep(500);
        TestSupport.idle();
    }

    @Test
    public void followedTimelinesShowMergedNewestFirstSkippingFailures() throws Exception {
        // Tweets are stored out of order for two authors. yazar_yok, which signIn also follows,
        // has no stored tweets.
        UserTimeline.putTweets("yazar_a", Arrays.asList(new Tweet("Mon Dec 14 10:00:00 +0000 2026", "a eski"),
                new Tweet("Thu Dec 17 10:00:00 +0000 2026", "a yeni")));
        UserTimeline.putTweets("yazar_b", Arrays.asList(new Tweet("Wed Dec 16 10:00:00 +0000 2026", "b"),
                new Tweet("Wed Dec 16 10:00:00 +0000 2026", "b2")));
        signIn("Ali Veli", "other", "yazar_a", "yazar_yok", "yazar_b");
        View twitter = fragmentView(main(0), TwitterFragment.class);
        // The timeline is merged newest first: a's newer tweet, then b's two tweets (equal times,
        // kept in their given order), then a's older tweet. Once rows show, the info text and the
        // loading view are both hidden.
        assertEquals(Arrays.asList("a yeni", "b", "b2", "a eski"), texts((RecyclerView) twitter.findViewById(R.id.recycler_view), 0));
        assertEquals(View.GONE, twitter.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, twitter.findViewById(R.id.v_loading).getVisibility());
    }

    @Test
    public void noFollowedAuthorShowsInfo() {
        // With no followed authors, the timeline shows the info text and hides the loading view.
        signIn("Ali Veli", "other");
        View twitter = fragmentView(main(0), TwitterFragment.class);
        assertEquals(View.VISIBLE, twitter.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, twitter.findViewById(R.id.v_loading).getVisibility());
    }

    @Test
    public void profileShowsUserSavesSwitchOpensRowsAndLogsOut() {
        signIn("Ali Veli", "besiktas", "yazar_a");
        View profile = fragmentView(main(2), ProfileFragment.class);
        assertEquals("Beşiktaş", text(profile, R.id.tv_select_team));
        CheckBox news = (CheckBox) profile.findViewById(R.id.cb_news);
        assertTrue(news.isChecked());
        // Unchecking the news box writes false under newsNotification, the switch the news service
        // reads before notifying.
        news.performClick();
        assertFalse(Prefs.getInstance(app()).getBoolean("newsNotification", true));

        click(profile, R.id.rl_following_authors);
        // The authors screen receives the user's followed authors as JSON with firstUsage false.
        // The team row passes the current team id to team selection.
        assertTrue(assertNext(AuthorsActivity.class, "firstUsage", false).getStringExtra("authorsJson").contains("yazar_a"));
        click(profile, R.id.ll_select_team);
        assertNext(TeamSelectionActivity.class, "currentTeamId", "besiktas");

        // Logout asks first. Only the dialog's positive button, followed by an idle of the looper,
        // signs out of Firebase and opens login.
        click(profile, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNext(LoginActivity.class, null, null);
    }

    @Test
    public void sideMenuShowsUserAndItsRowsOpenTheirPages() {
        signIn("Ali Veli", "galatasaray");
        MainActivity main = main(1);
        View left = fragmentView(main, LeftFragment.class);
        assertEquals("Ali Veli", text(left, R.id.tv_name_surname));
        // For a real team, My Team opens that team's site in the browser. The loop then checks
        // each of the five rows against its browser title, in order.
        click(left, R.id.ll_team);
        assertNext(BrowserActivity.class, "sourceUrl", "https://www.galatasaray.org");
        int[] rows = {R.id.ll_team, R.id.ll_table, R.id.ll_bet, R.id.ll_live_scores, R.id.ll_schedule};
        String[] titles = {"Takımım", "Puan Durumu", "İddaa Bülteni", "Canlı Sonuçlar", "TV'de Bugün"};
        for (int i = 0; i < rows.length; i++) {
            click(left, rows[i]);
            assertNext(BrowserActivity.class, "title", titles[i]);
        }
        // Contact opens a chooser that wraps a SENDTO intent with a mailto URI.
        click(left, R.id.ll_contact);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // The profile picture switches the pager to the profile page, index 2.
        click(left, R.id.iv_profile_picture);
        assertEquals(2, page(main));
    }

    @Test
    public void myTeamOfOtherOpensTeamSelection() {
        // With the team other there is no team site, so My Team opens team selection instead, with
        // firstUsage false.
        signIn("Ali Veli", "other");
        click(fragmentView(main(1), LeftFragment.class), R.id.ll_team);
        assertNext(TeamSelectionActivity.class, "firstUsage", false);
    }
}
