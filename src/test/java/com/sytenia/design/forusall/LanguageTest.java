/*
 * Drives the app's screens under Robolectric to check that the stored language decides which texts
 * they show. Each test first sets up state: the language through UserSessionManager, a signed-in
 * session, and chart values in TinyDB and the default SharedPreferences. It then starts an
 * activity with Phone.start and follows each intent the app sends with Phone.next. Finally it
 * reads what is visible through Phone.texts or single views. The language itself is kept as
 * "english" or "chinese" in UserSessionManager, and the SelectLanguage save button writes it.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Activities.SelectLanguage;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.LoginRegister.Login;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's language: chosen on first start or in Settings, it switches the screens' strings and
 * the data files the Type, Authority, Profile and planet-detail screens read.
 * Expected Chinese texts are copied from res/values-zh and the bundled *_ch.json files.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        // Phone.setUp makes background tasks finish inside execute() and points the app at the
        // local server, so every later start sees finished work.
        Phone.setUp();
    }

    /** A signed-in user who owns upgrade1 (the Authority and Profile details are behind it). */
    private static void signInWithUpgrade1() {
        // The "upgrade1" plan goes in the slot after "android" and the remaining plan slots stay
        // empty, so only this plan is owned.
        new UserSessionManager(Phone.app()).createUserLoginSession("1", "Ann", "ann@example.org", "pw", "",
                "", "", "android", "", "upgrade1", "", "", "", "", "");
    }

    /** What a chart screen leaves for its Type, Authority and Profile screens. */
    private static void chartRead(String type, String authority, String profile) {
        new TinyDB(Phone.app()).putString("type", type);
        new TinyDB(Phone.app()).putString("authority", authority);
        // commit() writes synchronously, so the profile is already stored when the next screen is
        // created.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit().putString("profile", profile).commit();
    }

    /**
     * The label must be the drawer text in the current language, which is why callers pass "设置"
     * once Chinese is active.
     */
    private static SelectLanguage changeLanguageInSettings(HD_HomeScreenActivity home, String settingsLabel) {
        Phone.tapDrawerItem(home, settingsLabel);
        // The Settings content is shown inside the home activity, and its change_language view
        // starts SelectLanguage, which Phone.next then launches.
        home.findViewById(R.id.change_language).performClick();
        return (SelectLanguage) Phone.next(home);
    }

    @Test
    public void choosingChineseOnFirstStartOpensLoginInChinese() {
        Activity splash = Phone.start(HDSplashScreen.class);
        // The splash goes on to the language screen only after its permission request is answered.
        Phone.allowPermissions(splash);
        Activity language = Phone.next(splash);
        ((RadioButton) language.findViewById(R.id.chinese)).performClick();
        language.findViewById(R.id.save).performClick();

        // The choice is stored as soon as save is tapped, before Login has been started.
        assertEquals("chinese", new UserSessionManager(Phone.app()).getLanguage());
        Activity login = Phone.next(language);
        assertTrue(login instanceof Login);
        List<String> texts = Phone.texts(login);
        // The whole list of visible texts is the failure message, so a mismatch shows what the
        // screen actually displayed.
        assertTrue(texts.toString(), texts.contains("忘记密码？"));
        assertTrue(texts.contains("还没有账号？注册"));
    }

    @Test
    public void settingsSwitchTheLanguageToChineseAndBackToEnglish() {
        // Starting from English makes the English radio button pre-checked and keeps the drawer
        // labels in English.
        new UserSessionManager(Phone.app()).setLanguage("english");
        signInWithUpgrade1();
        HD_HomeScreenActivity home = Phone.start(HD_HomeScreenActivity.class);

        SelectLanguage language = changeLanguageInSettings(home, "Settings");
        assertTrue(((RadioButton) language.findViewById(R.id.english)).isChecked());
        ((RadioButton) language.findViewById(R.id.chinese)).performClick();
        language.findViewById(R.id.save).performClick();
        // Saving starts a new home screen, and the test goes on with it so its drawer carries the
        // new language.
        home = (HD_HomeScreenActivity) Phone.next(language);

        language = changeLanguageInSettings(home, "设置");
        // The label is read from home, because the Settings view lives there and not in
        // SelectLanguage.
        assertEquals("更改语言", ((TextView) home.findViewById(R.id.change_language)).getText().toString());
        assertTrue(((RadioButton) language.findViewById(R.id.chinese)).isChecked());
        ((RadioButton) language.findViewById(R.id.english)).performClick();
        language.findViewById(R.id.save).performClick();
        home = (HD_HomeScreenActivity) Phone.next(language);

        Phone.tapDrawerItem(home, "Settings");
        assertEquals("Change language", ((TextView) home.findViewById(R.id.change_language)).getText().toString());
        assertEquals("english", new UserSessionManager(Phone.app()).getLanguage());
    }

    @Test
    public void inChineseTheTypeAuthorityProfileAndPlanetScreensReadTheChineseData() {
        new UserSessionManager(Phone.app()).setLanguage("chinese");
        signInWithUpgrade1();
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        Phone.next(splash);
        // These three values pick the Generator, Emotional and 3/5 entries whose Chinese sentences
        // are asserted below.
        chartRead("Generator", "Emotional", "3/5");

        List<String> type = Phone.texts(Phone.start(HDTypes.class));
        assertTrue(type.toString(), type.contains("荐骨中心被定义，并且没有动力中心连接到喉咙中心。"));
        assertTrue(type.contains("在不合适的工作中容易感到停滞。"));
        assertTrue(type.contains("你的类型"));

        List<String> authority = Phone.texts(Phone.start(HDAuthority.class));
        assertTrue(authority.toString(), authority.contains("很快给出的答案可能并不清晰。"));
        assertTrue(authority.contains("给选择一些时间，清晰度就会增加。"));

        List<String> profile = Phone.texts(Phone.start(HDProfile.class));
        assertTrue(profile.toString(), profile.contains("每次尝试后都能很快调整。"));
        assertTrue(profile.contains("为别人提供实用的解决方法。"));

        // The planet detail screen gets its planet, value and conscious flag from these static
        // fields, so they are set before it starts.
        AppConstant.click_vale_planet_kaa_naam = "Sun";
        AppConstant.click_vali_value = "12.3";
        AppConstant.is_it_a_conc_or_unconc = "Concious";
        Activity planet = Phone.start(HDLinesDetails.class);
        assertEquals("一个人有意识地活出的主要主题。",
                ((TextView) planet.findViewById(R.id.planet_description)).getText().toString());
    }

    @Test
    public void withNoLanguageStoredTheDetailScreensReadTheEnglishData() {
        // Logging out clears the stored language with the session; signing in again does not ask for it.
        signInWithUpgrade1();
        new UserSessionManager(Phone.app()).logoutUser(Phone.app());
        signInWithUpgrade1();
        // These are the same chart values as in the Chinese test, so the English sentences below
        // are the same entries.
        chartRead("Generator", "Emotional", "3/5");

        List<String> type = Phone.texts(Phone.start(HDTypes.class));
        assertTrue(type.toString(), type.contains("The Sacral centre is defined and no motor centre is connected to the Throat."));
        List<String> authority = Phone.texts(Phone.start(HDAuthority.class));
        assertTrue(authority.toString(), authority.contains("Quick answers can feel unclear."));
        List<String> profile = Phone.texts(Phone.start(HDProfile.class));
        assertTrue(profile.toString(), profile.contains("Adapts quickly after each attempt."));
    }
}
