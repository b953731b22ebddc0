/*
 * Robolectric tests of team selection and author following. Helpers read row names and the follow
 * icon's drawable resource from a RecyclerView, build Author values, and turn a teams document
 * into a Team. Tests then click rows and buttons, and check the saved users document, the cached
 * user in Prefs, and the next screen started.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.assertNext;
import static com.elvalin.tribun.TestSupport.click;
import static com.elvalin.tribun.TestSupport.document;
import static com.elvalin.tribun.TestSupport.item;
import static com.elvalin.tribun.TestSupport.open;
import static com.elvalin.tribun.TestSupport.signIn;
import static com.elvalin.tribun.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elvalin.tribun.activities.AuthorsActivity;
import com.elvalin.tribun.activities.MainActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.models.Author;
import com.elvalin.tribun.models.Team;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamAndAuthorsTest {

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(item(list, i), R.id.tv_name));
        }
        return names;
    }

    /**
     * Returns the resource the status icon was created from. ic_follow_green marks an author not
     * followed, and ic_following_green one that is followed.
     */
    private static int following(RecyclerView list, int position) {
        ImageView status = (ImageView) item(list, position).findViewById(R.id.iv_following_status);
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private static Author author(String name, String twitterUserName, boolean following) {
        Author author = new Author();
        author.setName(name);
        author.setTwitterUserName(twitterUserName);
        author.setFollowing(following);
        return author;
    }

    /**
     * Round-trips the teams document map through JSON to get a typed Team.
     */
    private static Team team(String id) {
        return Utils.convertToModel(Utils.convertToJson(document("teams", id)), Team.class);
    }

    @Test
    public void firstUsageListsTeamsByNameAndOpensAuthors() {
        TeamSelectionActivity.newIntent(app(), true, null);
        TeamSelectionActivity selection = open(TeamSelectionActivity.class);
        // First usage hides the back arrow. The list holds five teams with the other option last,
        // and picking one opens the authors screen with firstUsage true.
        assertEquals(View.INVISIBLE, selection.findViewById(R.id.iv_back).getVisibility());

        RecyclerView teams = list(selection, R.id.rv_teams);
        assertEquals(Arrays.asList("Beşiktaş", "Fenerbahçe", "Galatasaray", "Trabzonspor", "diğer / takım tutmuyorum"),
                names(teams));
        click(item(teams, 2), R.id.cv);
        assertNext(AuthorsActivity.class, "firstUsage", true);
    }

    @Test
    public void changeTeamMarksCurrentMergesChoiceAndBackCloses() {
        String uid = signIn("Ali Veli", "besiktas");
        TeamSelectionActivity.newIntent(app(), false, "besiktas");
        TeamSelectionActivity selection = open(TeamSelectionActivity.class);
        RecyclerView teams = list(selection, R.id.rv_teams);
        // Only the current team's row shows the status icon: besiktas is row 0 and galatasaray row
        // 2.
        assertEquals(View.VISIBLE, item(teams, 0).findViewById(R.id.iv_following_status).getVisibility());
        assertEquals(View.INVISIBLE, item(teams, 2).findViewById(R.id.iv_following_status).getVisibility());

        // Choosing galatasaray writes its id into the users document and keeps nameSurname. It
        // also refreshes the cached user with the new team's infoUrl, then opens main on page 2.
        click(item(teams, 2), R.id.cv);
        Map<String, Object> user = document("users", uid);
        assertEquals("galatasaray", ((Map<?, ?>) user.get("supportingTeam")).get("id"));
        assertEquals("Ali Veli", user.get("nameSurname"));
        User cached = Utils.convertToModel(Prefs.getInstance(app()).getString("user"), User.class);
        assertEquals("https://www.galatasaray.org", cached.getSupportingTeam().getInfoUrl());
        assertNext(MainActivity.class, "page", 2);

        // When not in first usage, the back arrow still closes the screen.
        click(selection.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(selection.isFinishing());
    }

    @Test
    public void authorsAreMergedByNameToggledAndSaved() {
        String uid = signIn("Ali Veli", "other");
        // Opens authors for fenerbahce with two authors passed as already followed. The list
        // combines the team's authors with them, one row each, in the asserted order, and the
        // button reads KAYDET.
        AuthorsActivity.newIntent(app(), false, team("fenerbahce"),
                new ArrayList<>(Arrays.asList(author("Can Y.", "canyildiz", true), author("zeynep ak", "zeynepak", true))));
        AuthorsActivity authors = open(AuthorsActivity.class);
        assertEquals("KAYDET", text(authors.getWindow().getDecorView(), R.id.tv_done));

        RecyclerView list = list(authors, R.id.rv_authors);
        assertEquals(Arrays.asList("Ayşe Kaya", "Can Y.", "Mehmet Demir", "zeynep ak"), names(list));
        assertEquals(R.drawable.ic_follow_green, following(list, 0));
        assertEquals(R.drawable.ic_following_green, following(list, 1));
        // A click toggles a row: row 0 becomes followed and row 3 unfollowed, leaving Ayşe Kaya
        // and Can Y. followed.
        click(item(list, 0), R.id.cv);
        click(item(list, 3), R.id.cv);
        assertEquals(R.drawable.ic_following_green, following(list, 0));
        assertEquals(R.drawable.ic_follow_green, following(list, 3));

        // Saving writes the team and exactly the two followed authors, in list order, to both the
        // users document and the cached user, then opens main on page 2.
        click(authors.getWindow().getDecorView(), R.id.tv_done);
        Map<String, Object> user = document("users", uid);
        assertEquals("fenerbahce", ((Map<?, ?>) user.get("supportingTeam")).get("id"));
        User saved = Utils.convertToModel(Utils.convertToJson(user), User.class);
        assertEquals(2, saved.getFollowingAuthors().size());
        assertEquals("aysekaya_spor", saved.getFollowingAuthors().get(0).getTwitterUserName());
        assertEquals("canyildiz", saved.getFollowingAuthors().get(1).getTwitterUserName());
        User cached = Utils.convertToModel(Prefs.getInstance(app()).getString("user"), User.class);
        assertEquals(2, cached.getFollowingAuthors().size());
        assertNext(MainActivity.class, "page", 2);
    }

    @Test
    public void addedAuthorGoesOnTopOnceAndFirstUsageOpensPageOne() {
        signIn("Ali Veli", "other");
        // First usage with null authors lists only the team's authors and labels the button DEVAM.
        AuthorsActivity.newIntent(app(), true, team("trabzonspor"), null);
        AuthorsActivity authors = open(AuthorsActivity.class);
        RecyclerView list = list(authors, R.id.rv_authors);
        assertEquals("DEVAM", text(authors.getWindow().getDecorView(), R.id.tv_done));

        // Three names go through the add dialog. After all three, the latest toast reports an
        // already followed user, and only yeniyazar, trimmed of its spaces, is added, on top and
        // followed.
        for (String userName : new String[] {"  yeniyazar ", "MDEMIR_futbol", " "}) {
            click(authors.getWindow().getDecorView(), R.id.iv_add_author);
            View dialog = authors.getFragmentManager().findFragmentByTag("AddAuthorDialogFragment").getView();
            ((EditText) dialog.findViewById(R.id.et_username)).setText(userName);
            click(dialog, R.id.tv_add);
        }
        assertEquals("Bu kullanıcıyı zaten takip ediyorsunuz!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("yeniyazar", "Ayşe Kaya", "Can Yıldız", "Mehmet Demir"), names(list));
        assertEquals(R.drawable.ic_following_green, following(list, 0));

        // In first usage, done opens main on page 1 and nothing else starts.
        click(authors.getWindow().getDecorView(), R.id.tv_done);
        assertNext(MainActivity.class, "page", 1);
        assertNull(TestSupport.next());
    }
}
