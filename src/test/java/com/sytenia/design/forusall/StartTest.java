/*
 * Each test resets the app through Phone.setUp and prepares the session store as needed, with a
 * chosen language, a signed-in user, both or neither. It then starts one activity, follows the
 * screen the app opens next with Phone.next, and checks that screen's type and contents. The paths
 * covered are a first run with an empty session, skipping login, the splash with a session, and
 * the drawer's instructions item.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Activities.SelectLanguage;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.LoginRegister.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start of the app: splash, language, home screen, instructions. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Phone.setUp();
    }

    /**
     * Writes a session with the id "1" and the given name. The home screen's drawer header shows
     * that name.
     */
    static void signIn(String name) {
        new UserSessionManager(Phone.app()).createUserLoginSession("1", name, "ann@example.org", "secret", "",
                "", "", "android", "", "", "", "", "", "", "");
    }

    @Test
    public void firstStartAsksForTheLanguageThenSaveOpensLogin() {
        Activity splash = Phone.start(HDSplashScreen.class);
        // The splash's permission request has to be answered before the test follows it to the
        // next screen.
        assertTrue(Phone.allowPermissions(splash));
        Activity language = Phone.next(splash);
        assertTrue(language instanceof SelectLanguage);

        ((RadioButton) language.findViewById(R.id.english)).performClick();
        language.findViewById(R.id.save).performClick();
        // Save stores the language in lowercase before opening Login.
        assertEquals("english", new UserSessionManager(Phone.app()).getLanguage());
        assertTrue(Phone.next(language) instanceof Login);
    }

    @Test
    public void skippingLoginOpensHomeWhereALoginOnlyItemAsksToLogIn() {
        new UserSessionManager(Phone.app()).setLanguage("english");
        Login login = Phone.start(Login.class);
        login.findViewById(R.id.skip_login).performClick();
        HD_HomeScreenActivity home = (HD_HomeScreenActivity) Phone.next(login);
        // With login skipped there is no session, so this item shows a dialog asking the user to
        // log in instead of opening.
        Phone.tapDrawerItem(home, home.getString(R.string.Load_Chart));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The dialog's login button leads back to Login.
        ask.findViewById(R.id.alertloginButton).performClick();
        assertTrue(Phone.next(home) instanceof Login);
    }

    @Test
    public void withASessionTheSplashOpensTheHomeScreen() {
        // With both a language and a session stored, the splash skips the language and login
        // screens.
        new UserSessionManager(Phone.app()).setLanguage("english");
        signIn("Ann");
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        Activity home = Phone.next(splash);
        assertTrue(home instanceof HD_HomeScreenActivity);
        // At start, the home activity's content slot holds the home fragment.
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(shown instanceof HDHomeScreen);
        assertEquals("Ann", ((TextView) home.findViewById(R.id.user_name_header)).getText().toString());
    }

    @Test
    public void drawerInstructionsShowTheInstructionsText() {
        signIn("Ann");
        HD_HomeScreenActivity home = Phone.start(HD_HomeScreenActivity.class);
        Phone.tapDrawerItem(home, home.getString(R.string.Instructions));
        // settle lets the fragment transaction finish before the fragment is looked up.
        Phone.settle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(shown instanceof HDInstructionsActivity);
        TextView text = shown.getView().findViewById(R.id.instructions_text);
        // The text shown must equal the constant exactly.
        assertEquals(AppConstant.instrcutionText, text.getText().toString());
    }
}
