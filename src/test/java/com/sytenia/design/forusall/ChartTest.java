package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.NewChartCalculations.FinalNewGeneratedChart;
import com.sytenia.design.forusall.UpdateUserData.UpdateEditChartActivity;
import com.sytenia.design.forusall.UpdateUserData.UpdateFinalChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** Chart jobs: new chart, save, Load Chart (open, edit, delete), the chart's detail screens, PDF and share. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    private StubServer server;
    private Map<String, String> user;

    @Before
    public void setUp() {
        server = Phone.setUp();
        user = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw");
        new UserSessionManager(Phone.app()).setLanguage("english");
        new UserSessionManager(Phone.app()).createUserLoginSession(user.get("rId"), "Ann", user.get("email"), "pw",
                "", "", "", "android", "", "", "", "", "", "", "");
    }

    /** Starts the app as a user does: the splash loads the data and opens the home screen. */
    private static HD_HomeScreenActivity home() {
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        return (HD_HomeScreenActivity) Phone.next(splash);
    }

    private static Fragment shown(HD_HomeScreenActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Fills the New Chart form (the city through the place search) and taps Generate. */
    private static void fillNewChart(HD_HomeScreenActivity home, String name, String city,
                                     int year, int month, int day, int hour, int minute) {
        Phone.tapDrawerItem(home, home.getString(R.string.new_chart));
        HDCreateNewChartActivity form = (HDCreateNewChartActivity) shown(home);
        ((EditText) home.findViewById(R.id.name)).setText(name);
        form.onDateSet(null, year, month - 1, day);
        form.onTimeSet(null, hour, minute, 0);
        if (city != null) {
            home.findViewById(R.id.pob).performClick();
            Phone.settle();
            ((EditText) home.findViewById(R.id.search_city_edit_text_newpart)).setText(city);
            Phone.settle();
            ListView results = home.findViewById(R.id.list_of_searched_cities);
            results.getAdapter().getView(0, null, results).performClick();
            Phone.settle();
        }
        home.findViewById(R.id.sign).performClick();
        Phone.settle();
    }

    /** The Sun's and the Moon's gate.line in the conscious column, without the line markers. */
    private static List<String> sunAndMoon(Activity chart) {
        List<String> conscious = column(chart, R.id.conTV, R.id.cons_recycler, R.id.conLV);
        return List.of(conscious.get(0).replaceAll("[^0-9.]", ""), conscious.get(4).replaceAll("[^0-9.]", ""));
    }

    /** Taps a column title and reads the gate.line of each row of the list that opens (grid or list). */
    private static List<String> column(Activity chart, int title, int grid, int list) {
        chart.findViewById(title).performClick();
        Phone.settle();
        List<String> values = new ArrayList<>();
        RecyclerView recycler = chart.findViewById(grid);
        ListView rows = chart.findViewById(list);
        int count = recycler != null ? recycler.getAdapter().getItemCount() : rows.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View row;
            if (recycler != null) {
                RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
                recycler.getAdapter().bindViewHolder(holder, i);
                row = holder.itemView;
            } else {
                row = rows.getAdapter().getView(i, null, rows);
            }
            values.add(((TextView) row.findViewById(R.id.text1)).getText().toString());
        }
        return values;
    }

    @Test
    public void newChartShowsTheSunAndMoonGatesOfTheBirthMoment() {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        assertTrue(chart instanceof FinalNewGeneratedChart);

        // 5 March 1990 09:05 in Chicago (CST, UTC-6) = 15:05 UT. swetest -b5.3.1990 -ut15:05 -p01 -fPl:
        // Sun 344.7814, Moon 94.5955. By hand on the wheel (gate 41 line 1 at 302 deg, gates of 5.625 deg
        // in the order 41 19 13 49 30 55 37 63 22 36 25 17 21 51 42 3 27 24 2 23 8 20 16 35 45 12 15 52 ...,
        // lines of 0.9375 deg): Sun 42.78 deg past 302 -> 8th gate (63), 3.41 deg into it -> line 4;
        // Moon 152.60 deg past 302 -> 28th gate (52), 0.72 deg into it -> line 1.
        assertEquals(List.of("63.4", "52.1"), sunAndMoon(chart));
    }

    /** Drags the list's row to the left and taps the menu button with the given title. */
    private static void swipe(ListView list, int position, String button) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = list.getWidth() - 20, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 600, y, 0));
        Phone.settle();
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Phone.settle();
    }

    private static ListView loadChart(HD_HomeScreenActivity home) {
        Phone.tapDrawerItem(home, home.getString(R.string.Load_Chart));
        Phone.settle();
        return home.findViewById(R.id.listView);
    }

    private static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.text)).getText() + " " + ((TextView) row.findViewById(R.id.loc)).getText();
    }

    @Test
    public void aSavedChartIsListedOpensEditsAndDeletes() {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        chart.findViewById(R.id.saving).performClick();
        Phone.settle();
        assertEquals("Chart saved", Phone.alert());
        List<Map<String, String>> saved = server.charts(user.get("rId"));
        assertEquals(1, saved.size());
        assertEquals("Mar-05-1990 09:05", saved.get(0).get("dob"));
        assertEquals("America/Chicago", saved.get(0).get("timezone"));
        assertEquals("Bea", new DBHelper(home).getAllCotacts().get(0).getName());

        ListView list = loadChart(home);
        assertEquals(1, list.getCount());
        assertEquals("Bea Chicago On  Mar-05-1990 09:05", rowText(list, 0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity opened = Phone.next(home);
        assertEquals(List.of("63.4", "52.1"), sunAndMoon(opened));

        // Edit: the birth time becomes 14:30 (20:30 UT). swetest -b5.3.1990 -ut20:30 -p01: Sun 345.0075
        // (63.4 as before), Moon 97.6748 -> 155.67 deg past 302 -> gate 52, 3.80 deg into it -> line 5.
        swipe(list, 0, "Edit");
        UpdateEditChartActivity edit = (UpdateEditChartActivity) Phone.next(home);
        edit.onTimeSet(null, 14, 30, 0);
        edit.findViewById(R.id.sign).performClick();
        Phone.settle();
        Activity updated = Phone.next(edit);
        assertTrue(updated instanceof UpdateFinalChart);
        assertEquals(List.of("63.4", "52.5"), sunAndMoon(updated));
        updated.findViewById(R.id.saving).performClick();
        Phone.settle();
        assertEquals("Chart updated", Phone.alert());
        assertEquals("Mar-05-1990 14:30", server.charts(user.get("rId")).get(0).get("dob"));
        Phone.tapDrawerItem(home, home.getString(R.string.Home));
        list = loadChart(home);
        assertEquals("Bea Chicago On  Mar-05-1990 14:30", rowText(list, 0));

        swipe(list, 0, "Delete");
        assertTrue(server.charts(user.get("rId")).isEmpty());
        assertTrue(new DBHelper(home).getAllCotacts().isEmpty());
        assertEquals(0, list.getCount());
    }
}
