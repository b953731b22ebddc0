/*
 * Drives the login and sign-up screens under Robolectric, using Firebase Authentication. Each test
 * signs out first, types into the screens' fields and clicks by view id. It then checks the
 * signed-in user, the toasts, the stored document, the cached "user" preference and which screen
 * comes next. Tests that need an existing account create it and sign out again before using the
 * screens.
 */
package com.elvalin.tribun;

import static com.elvalin.tribun.TestSupport.app;
import static com.elvalin.tribun.TestSupport.assertNext;
import static com.elvalin.tribun.TestSupport.click;
import static com.elvalin.tribun.TestSupport.document;
import static com.elvalin.tribun.TestSupport.next;
import static com.elvalin.tribun.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elvalin.tribun.activities.LoginActivity;
import com.elvalin.tribun.activities.MainActivity;
import com.elvalin.tribun.activities.SignUpActivity;
import com.elvalin.tribun.activities.TeamSelectionActivity;
import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Prefs;
import com.elvalin.tribun.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static int emails;

    /**
     * JUnit makes a new instance for each test, so the static counter gives each test its own
     * number, 1 for the first and 2 for the next, and accounts never collide across tests.
     */
    private final String email = "account" + (++emails) + "@example.com";

    @Before
    public void signOut() {
        // Every test starts signed out, so a session left by an earlier test cannot satisfy its
        // checks.
        FirebaseAuth.getInstance().signOut();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static LoginActivity login(String email, String password) {
        // The screen is started through its own newIntent, so the test uses the same intent flags
        // as the app.
        LoginActivity.newIntent(app());
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login.getWindow().getDecorView(), R.id.tv_login);
        return login;
    }

    private static SignUpActivity signUp(String nameSurname, String email) {
        SignUpActivity.newIntent(app());
        SignUpActivity signUp = open(SignUpActivity.class);
        type(signUp, R.id.et_name_surname, nameSurname);
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "secret1");
        click(signUp.getWindow().getDecorView(), R.id.tv_sign_up);
        return signUp;
    }

    @Test
    public void accountLogsInAndSignUpLinkOpensSignUp() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();

        // LoginActivity.onClick trims the spaces around the email, so this still signs in; success
        // must open MainActivity with page 1.
        LoginActivity login = login(" " + email + " ", "secret1");
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNext(MainActivity.class, "page", 1);

        // The same login screen is reused for the sign-up link after the successful sign-in.
        click(login.getWindow().getDecorView(), R.id.tv_sign_up);
        assertNext(SignUpActivity.class, null, null);
    }

    @Test
    public void wrongPasswordShowsToastAndBlankFieldsDoNothing() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();

        login(email, "wrong12");
        assertEquals("Giriş yapılamadı!", ShadowToast.getTextOfLatestToast());

        // A password of one space trims to blank and an empty email is blank, so neither call
        // reaches Firebase; the toast count stays at the 1 from the wrong password.
        login(email, " ");
        login("", "secret1");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next());
    }

    @Test
    public void signUpWritesUserAndOpensTeamSelection() {
        SignUpActivity signUp = signUp("Ayşe Yılmaz", email);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("Ayşe Yılmaz", user.getDisplayName());
        Map<String, Object> document = document("users", user.getUid());
        assertEquals(email, document.get("email"));
        assertEquals("Ayşe Yılmaz", document.get("nameSurname"));
        assertTrue(((String) document.get("imageUrl")).contains("ic_avatar"));
        assertEquals("other", ((Map<?, ?>) document.get("supportingTeam")).get("id"));

        // The cached preference must parse back into a User through Gson, which works only while
        // the document keys match User's field names.
        User cached = Utils.convertToModel(Prefs.getInstance(app()).getString("user"), User.class);
        assertEquals(user.getUid(), cached.getUid());
        assertEquals("other", cached.getSupportingTeam().getId());
        // Sign-up must pass firstUsage true to team selection and finish itself.
        assertNext(TeamSelectionActivity.class, "firstUsage", true);
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void takenEmailShowsToastBlankFieldsDoNothingAndLinkGoesBack() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signOut();

        signUp("Ayşe Yılmaz", email);
        assertEquals("Kayıt yapılamadı!", ShadowToast.getTextOfLatestToast());

        // A blank name blocks sign-up even with an unused email, so no new toast appears and no
        // user is signed in.
        signUp(" ", "other" + email);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        SignUpActivity signUp = signUp("", "");
        // The already-have-an-account link only finishes the screen, and nothing new is started.
        click(signUp.getWindow().getDecorView(), R.id.tv_already_have_an_account);
        assertTrue(signUp.isFinishing());
        assertNull(next());
    }
}
