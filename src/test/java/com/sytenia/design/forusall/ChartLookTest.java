/*
 * Checks two Settings switches, theme_color and theme_bright, which toggle a chart look, and
 * checks that a generated chart follows them. setUp signs in a user in English. settings() starts
 * a fresh home screen and opens Settings, so each switch state it shows must come from stored
 * state. chart() writes the preferences the chart screen reads and then starts that screen.
 * bodygraphColours() draws the bodygraph into a bitmap and collects every distinct pixel value, so
 * the tests can check which centre palette was used.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.NewChartCalculations.FinalNewGeneratedChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** Settings' chart look: classic coloured centres and the bright background, kept across restarts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartLookTest {
    // Centre colours of the two palettes (DrawNewChartCanvas): coloured paints throat, solar plexus
    // and root orange; the plain look paints them blue, light brown and maroon.
    private static final int ORANGE = Color.rgb(156, 93, 13);
    /**
     * Only whether these exact ARGB ints appear among the drawn pixels is checked, so a centre
     * counts only if some pixel matches its paint exactly.
     */
    private static final int BLUE = Color.rgb(11, 96, 178);
    private static final int LIGHT_BROWN = Color.rgb(197, 138, 111);
    private static final int MAROON = Color.rgb(147, 62, 144);

    @Before
    public void setUp() {
        Phone.setUp();
        new UserSessionManager(Phone.app()).setLanguage("english");
        StartTest.signIn("Ann");
    }

    /** Starts the home screen (as after a restart of the app) and opens Settings from the drawer. */
    private static HD_HomeScreenActivity settings() {
        // A new activity is started on every call, so the checked states cannot come from the
        // previous screen's views; this is what stands in for a restart.
        HD_HomeScreenActivity home = Phone.start(HD_HomeScreenActivity.class);
        Phone.tapDrawerItem(home, home.getString(R.string.Settings));
        return home;
    }

    private static boolean on(Activity settings, int id) {
        // The cast needs both switch ids to be CompoundButtons.
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void theLookSwitchesAreKeptAcrossRestarts() {
        // Both switches start off. Each is clicked on, and a restart shows both on. Only colour is
        // then clicked off, and the next restart shows colour off with bright still on, which
        // proves each switch is stored on its own.
        HD_HomeScreenActivity home = settings();
        assertFalse(on(home, R.id.theme_color));
        assertFalse(on(home, R.id.theme_bright));
        home.findViewById(R.id.theme_color).performClick();
        home.findViewById(R.id.theme_bright).performClick();

        home = settings();
        assertTrue(on(home, R.id.theme_color));
        assertTrue(on(home, R.id.theme_bright));
        home.findViewById(R.id.theme_color).performClick();

        home = settings();
        assertFalse(on(home, R.id.theme_color));
        assertTrue(on(home, R.id.theme_bright));
    }

    /** A new chart for 15 Aug 1985, 17:30 in Delhi (12:00 UTC), as the new-chart form leaves it. */
    private static FinalNewGeneratedChart chart() {
        // commit() writes synchronously, so the values are stored before the activity starts and
        // reads them. Delhi is UTC+5:30, so 17:30 local minus 5:30 gives the 12:00 in the time
        // fields.
        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit()
                .putString("timezone", "15 08 1985 12:00").putString("Lat", "28.65,77.23").putString("time", "12:00")
                .putString("goodname", "Ann").putString("placeofbirth", "Delhi").putString("dateofbirth", "   15/8/1985")
                .putString("timeofbirth", "17:30").putString("zoneofbirth", "15 08 1985 12:00")
                .putString("coordi", "28.65,77.23").putString("final_lat", "28.65").putString("final_lng", "77.23")
                .putString("final_timezone_name", "Asia/Kolkata").commit();
        return Phone.start(FinalNewGeneratedChart.class);
    }

    /** The colours of the chart's bodygraph view, drawn at its layout size (240 x 463 dp). */
    private static Set<Integer> bodygraphColours(Activity chart) {
        View view = chart.findViewById(R.id.img01);
        float dp = chart.getResources().getDisplayMetrics().density;
        // At density 1.0 (160 dpi) this gives 240 x 463 px. At 1.5 it gives 360 x 695, because
        // 694.5 rounds up.
        int width = Math.round(240 * dp), height = Math.round(463 * dp);
        // EXACTLY specs force this size, so the set of colours does not depend on the window size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        // Every pixel is visited, which is 111,120 reads at 240 x 463. The HashSet keeps each
        // distinct colour once.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours;
    }

    private static int colour(Activity chart, int id) {
        // The cast only works while the background is a plain colour. That is why the evening case
        // checks the type with instanceof instead of calling this.
        return ((ColorDrawable) chart.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void chartsAreDrawnInTheLookChosenInSettings() {
        // The splash loads the app's data the chart needs. The home screen it returns is not used,
        // because settings() starts its own.
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        Phone.next(splash);

        HD_HomeScreenActivity home = settings();
        // Both switches start off (see the first test), so these clicks turn both on.
        home.findViewById(R.id.theme_color).performClick();
        home.findViewById(R.id.theme_bright).performClick();
        Activity chart = chart();
        assertEquals(Color.WHITE, colour(chart, R.id.linear));
        assertEquals(Color.parseColor("#c7c4c4"), colour(chart, R.id.tool_bar));
        Set<Integer> colours = bodygraphColours(chart);
        assertTrue(colours.contains(ORANGE));
        assertFalse(colours.contains(BLUE) || colours.contains(LIGHT_BROWN) || colours.contains(MAROON));

        home = settings();
        // Clicking again turns both switches back off, which gives the plain, not-bright look.
        home.findViewById(R.id.theme_color).performClick();
        home.findViewById(R.id.theme_bright).performClick();
        chart = chart();
        // Not bright: a birth hour of 17 gets the evening background and toolbar.
        assertFalse(chart.findViewById(R.id.linear).getBackground() instanceof ColorDrawable);
        assertEquals(Color.rgb(172, 95, 8), colour(chart, R.id.tool_bar));
        colours = bodygraphColours(chart);
        assertTrue(colours.contains(BLUE) && colours.contains(LIGHT_BROWN) && colours.contains(MAROON));
        assertFalse(colours.contains(ORANGE));
    }
}
