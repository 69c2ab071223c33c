/*
 * Checks resource loading without starting an activity. It inflates the home layout in the app
 * theme and resolves one string twice: once in the application's own configuration and once in a
 * copy switched to Chinese.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The resource pipeline: aapt's R and resource APK, the AARs' resources and the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void homeLayoutInflatesInTheAppThemeAndStringsAreTranslated() {
        Context app = RuntimeEnvironment.getApplication();
        // Wrapping the context in R.style.AppTheme gives the inflater the theme attributes that
        // the layout's Material views resolve.
        View home = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.activity_hd_home_screen, null);
        assertTrue(home.findViewById(R.id.nav_view) instanceof NavigationView);

        assertEquals("Home", app.getString(R.string.Home));
        Configuration chinese = new Configuration(app.getResources().getConfiguration());
        chinese.setLocale(Locale.CHINESE);
        assertEquals("首页", app.createConfigurationContext(chinese).getString(R.string.Home));
    }
}
