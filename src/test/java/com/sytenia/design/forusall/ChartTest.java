/*
 * End-to-end tests of chart jobs against a stub server. Each test registers a fresh user on the
 * stub, signs them in and starts the app through the splash. It then fills the New Chart form, and
 * the helpers read gate.line values straight from the chart's lists by binding their adapters.
 * Saving, loading, editing and deleting are checked both on screen and in the stub server's stored
 * charts. Helpers swipe() and menu() drive the Load Chart list and the chart's floating menu, and
 * the upgrade tests change the session's plan fields between taps.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import com.sytenia.design.forusall.NewChartCalculations.FinalNewGeneratedChart;
import com.sytenia.design.forusall.UpdateUserData.UpdateEditChartActivity;
import com.sytenia.design.forusall.UpdateUserData.UpdateFinalChart;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * Chart jobs: new chart, save, Load Chart (open, edit, delete), the chart's detail screens, PDF and share.
 *
 * <p>Most tests draw the chart of Bea, born 5 March 1990 09:05 in Chicago (CST, UTC-6 = 15:05 UT), worked
 * out here independently with Debian's swetest and the gate wheel by hand (gate 41 line 1 at 302 deg, gates
 * of 5.625 deg in the order 41 19 13 49 30 55 37 63 22 36 25 17 21 51 42 3 27 24 2 23 8 20 16 35 45 12 15 52
 * 39 53 62 56 31 33 7 4 29 59 40 64 47 6 46 18 48 57 32 50 28 44 1 43 14 34 9 5 26 11 10 58 38 54 61 60,
 * lines of 0.9375 deg). Personality: swetest -b5.3.1990 -ut15:05 -p01 -fPl gives Sun 344.7814 (42.78 deg past
 * 302 -> 8th gate, 63, 3.41 deg into it -> line 4: 63.4) and Moon 94.5955 (152.60 deg past 302 -> 28th gate,
 * 52, 0.72 deg in -> 52.1). Design, when the Sun stood 88 deg before (bisection on swetest's Sun: JD
 * 2447869.3939): Sun 256.78 -> 5.6, Moon 24.16 -> 42.4. All 26 activations give the gates 1 5 7 10 13 15 35 38
 * 42 43 52 55 58 60 61 63 64, so of the 36 channels only 5-15 is complete: Sacral and G centre defined, no
 * motor joined to the Throat -> Generator with Sacral authority; profile = personality Sun line / design Sun
 * line = 4/6.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    /**
     * This is the stub backend returned by Phone.setUp; tests read its stored charts to see what
     * the app sent.
     */
    private StubServer server;
    private Map<String, String> user;

    @Before
    public void setUp() {
        server = Phone.setUp();
        // nanoTime gives each test's user its own address on the stub server.
        user = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw");
        new UserSessionManager(Phone.app()).setLanguage("english");
        // The session is created directly. Its two upgrade arguments (the tenth and eleventh, see
        // signInWithPlans) are empty, so every test starts without a plan.
        new UserSessionManager(Phone.app()).createUserLoginSession(user.get("rId"), "Ann", user.get("email"), "pw",
                "", "", "", "android", "", "", "", "", "", "", "");
    }

    /** Starts the app as a user does: the splash loads the data and opens the home screen. */
    private static HD_HomeScreenActivity home() {
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        // The cast assumes the splash's next activity is the home screen.
        return (HD_HomeScreenActivity) Phone.next(splash);
    }

    /** Draws the screen as the display does (the chart view works out type and authority while drawing). */
    private static void show(Activity activity) throws IOException {
        // The file is named after the activity class, so a later screenshot of the same class
        // overwrites an earlier one.
        Phone.screenshot(activity, new File("target/screens/" + activity.getClass().getSimpleName() + ".png"));
    }

    private static Fragment shown(HD_HomeScreenActivity home) {
        // The home screen shows its drawer screens as fragments in this container, and
        // fillNewChart's cast relies on New Chart being the one shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Fills the New Chart form (the city through the place search) and taps Generate. */
    private static void fillNewChart(HD_HomeScreenActivity home, String name, String city,
                                     int year, int month, int day, int hour, int minute) {
        Phone.tapDrawerItem(home, home.getString(R.string.new_chart));
        HDCreateNewChartActivity form = (HDCreateNewChartActivity) shown(home);
        ((EditText) home.findViewById(R.id.name)).setText(name);
        // the date and time pickers answer as when the user picks
        form.onDateSet(null, year, month - 1, day);
        form.onTimeSet(null, hour, minute, 0);
        // A null city skips the place search, which the validation test uses to get the location
        // alert.
        if (city != null) {
            home.findViewById(R.id.pob).performClick();
            // Settling after each step lets posted work finish before the next view lookup.
            Phone.settle();
            ((EditText) home.findViewById(R.id.search_city_edit_text_newpart)).setText(city);
            Phone.settle();
            ListView results = home.findViewById(R.id.list_of_searched_cities);
            // The first search result's row is built through the adapter and clicked directly, so
            // its own click listener picks the city.
            results.getAdapter().getView(0, null, results).performClick();
            Phone.settle();
        }
        home.findViewById(R.id.sign).performClick();
        Phone.settle();
    }

    /** The Sun's and the Moon's gate.line in the column, without the line markers. */
    private static List<String> sunAndMoon(Activity chart, int title, int grid, int list) {
        List<String> values = column(chart, title, grid, list);
        // Rows 0 and 4 hold the Sun and the Moon. Everything but digits and dots is stripped, so
        // only a value such as 63.4 is left.
        return List.of(values.get(0).replaceAll("[^0-9.]", ""), values.get(4).replaceAll("[^0-9.]", ""));
    }

    private static List<String> sunAndMoon(Activity chart) {
        // This default set of ids reads the column holding 63.4 and 52.1; the uncon ids read the
        // design column (5.6, 42.4).
        return sunAndMoon(chart, R.id.conTV, R.id.cons_recycler, R.id.conLV);
    }

    /** Taps a column title and reads the gate.line of each row of the list that opens (grid or list). */
    private static List<String> column(Activity chart, int title, int grid, int list) {
        chart.findViewById(title).performClick();
        Phone.settle();
        List<String> values = new ArrayList<>();
        RecyclerView recycler = chart.findViewById(grid);
        ListView rows = chart.findViewById(list);
        // findViewById returns null for whichever of the grid or the list this layout lacks, and
        // the count comes from the one present.
        int count = recycler != null ? recycler.getAdapter().getItemCount() : rows.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View row;
            if (recycler != null) {
                // Each position is bound into a fresh holder of view type 0 instead of reading
                // laid-out children, so rows outside the visible area are read too.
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
    public void newChartDrawsTheBodyGraphAndListsTheGatesOfTheBirthMoment() throws IOException {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        assertTrue(chart instanceof FinalNewGeneratedChart);
        show(chart);
        // At density 1.0, 463 px equals the view's 463 dp height.
        assertEquals(463, chart.findViewById(R.id.img01).getHeight());
        // The type is stored in TinyDB while the chart draws, so show(chart) has to come first.
        assertEquals("Generator", new TinyDB(chart).getString("type"));

        assertEquals(List.of("63.4", "52.1"), sunAndMoon(chart));
        assertEquals(List.of("5.6", "42.4"), sunAndMoon(chart, R.id.unconTV, R.id.uncon_recycler, R.id.unconLV));
    }

    @Test
    public void aBirthWhoseSunStandsJustPast88DegreesGetsItsDesignSun() {
        HD_HomeScreenActivity home = home();
        // 19 Jun 1990 09:00 in Chicago = 14:00 UT: Sun 88.029 (12.6); its design Sun, 88° before, is
        // 0.029°, just past 0° (25.2). The search for it never ended.
        fillNewChart(home, "Bea", "Chicago", 1990, 6, 19, 9, 0);
        Activity chart = Phone.next(home);
        assertEquals("12.6", sunAndMoon(chart).get(0));
        assertEquals("25.2", sunAndMoon(chart, R.id.unconTV, R.id.uncon_recycler, R.id.unconLV).get(0));
    }

    @Test
    public void anEmptyNameOrNoCityGetsTheAppsAlertAndNoChart() {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "", "Chicago", 1990, 3, 5, 9, 5);
        assertEquals(home.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        // A null result from Phone.next means no chart activity was started.
        assertNull(Phone.next(home));

        // Going Home first means the next fillNewChart opens New Chart again before filling it
        // without a city.
        Phone.tapDrawerItem(home, home.getString(R.string.Home));
        fillNewChart(home, "Bea", null, 1990, 3, 5, 9, 5);
        assertEquals(home.getString(R.string.Enter_your_Location), ShadowToast.getTextOfLatestToast());
        assertNull(Phone.next(home));
    }

    /** Drags the list's row to the left and taps the menu button with the given title. */
    private static void swipe(ListView list, int position, String button) {
        // getChildAt counts visible children only, so the first visible position is subtracted.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = list.getWidth() - 20, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px, 16 ms apart, reach x-600 at t+160, and the up event at t+200
            // ends a 600 px drag to the left.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 600, y, 0));
        Phone.settle();
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches the button title is clicked.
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
        // The date is stored as local wall time in Mon-dd-yyyy HH:mm form, with the zone id kept
        // as a separate field.
        assertEquals("Mar-05-1990 09:05", saved.get(0).get("dob"));
        assertEquals("America/Chicago", saved.get(0).get("timezone"));
        // The chart also goes into the local database, which the later delete must clear.
        assertEquals("Bea", new DBHelper(home).getAllCotacts().get(0).getName());

        ListView list = loadChart(home);
        assertEquals(1, list.getCount());
        assertEquals("Bea Chicago On  Mar-05-1990 09:05", rowText(list, 0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity opened = Phone.next(home);
        assertEquals(List.of("63.4", "52.1"), sunAndMoon(opened));

        // Edit: the birth date and time become 2 Feb 1995 14:30 (20:30 UT). swetest -b2.2.1995 -ut20:30 -p01:
        // Sun 313.5324 -> 11.53 deg past 302 -> gate 13, 0.28 deg in -> line 1; Moon 350.4138 -> 48.41 deg
        // past 302 -> gate 22 (the 9th), 3.41 deg in -> line 4.
        swipe(list, 0, "Edit");
        UpdateEditChartActivity edit = (UpdateEditChartActivity) Phone.next(home);
        // Month 1 is February, because months are zero-based.
        edit.onDateSet(null, 1995, 1, 2);
        edit.onTimeSet(null, 14, 30, 0);
        edit.findViewById(R.id.sign).performClick();
        Phone.settle();
        Activity updated = Phone.next(edit);
        assertTrue(updated instanceof UpdateFinalChart);
        assertEquals(List.of("13.1", "22.4"), sunAndMoon(updated));
        // The centres button opens HDLifeDestiny from an updated chart.
        assertTrue(menu(updated, R.id.centres) instanceof HDLifeDestiny);
        updated.findViewById(R.id.saving).performClick();
        Phone.settle();
        assertEquals("Chart updated", Phone.alert());
        assertEquals("Feb-02-1995 14:30", server.charts(user.get("rId")).get(0).get("dob"));
        // Going Home and reopening Load Chart makes the list show the updated row.
        Phone.tapDrawerItem(home, home.getString(R.string.Home));
        list = loadChart(home);
        assertEquals("Bea Chicago On  Feb-02-1995 14:30", rowText(list, 0));

        swipe(list, 0, "Delete");
        // Delete must empty the server, the local database and the list.
        assertTrue(server.charts(user.get("rId")).isEmpty());
        assertTrue(new DBHelper(home).getAllCotacts().isEmpty());
        assertEquals(0, list.getCount());
    }

    @Test
    public void aSavedChartsImageShareSaysSomethingWentWrongWhenItsPdfCannotBeWritten() throws IOException {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        // The chart is saved first so that it appears in Load Chart.
        Phone.next(home).findViewById(R.id.saving).performClick();
        Phone.settle();
        ListView list = loadChart(home);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity opened = Phone.next(home);
        // a file where the PDF folder goes: the social PDF is not written, so no page can be drawn
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PDF").createNewFile());
        // The share popup opens, and its social button asks for the image share.
        opened.findViewById(R.id.sharing).performClick();
        opened.findViewById(R.id.socialmedia_button).performClick();
        Phone.settle();
        assertEquals(opened.getString(R.string.Somethings_Wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditedChartSavedWhileItIsStillCalculatedIsSentOnceReadyUnderItsOwnName() {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Zo\u00eb", "Chicago", 1990, 3, 5, 9, 5);
        Phone.next(home).findViewById(R.id.saving).performClick();
        Phone.settle();
        // The name's non-ASCII letter must reach the server unchanged.
        assertEquals("Zo\u00eb", server.charts(user.get("rId")).get(0).get("name"));
        ListView list = loadChart(home);
        assertEquals("Zo\u00eb Chicago On  Mar-05-1990 09:05", rowText(list, 0));

        swipe(list, 0, "Edit");
        UpdateEditChartActivity edit = (UpdateEditChartActivity) Phone.next(home);
        edit.onTimeSet(null, 14, 30, 0);
        edit.findViewById(R.id.sign).performClick();
        Phone.settle();
        // the user taps save while the chart is still being calculated
        List<Runnable> calculation = new ArrayList<>();
        // AsyncTasks are queued in the list instead of running, so the calculation is still
        // pending when save is tapped.
        ShadowPausedAsyncTask.overrideExecutor(calculation::add);
        // The activity is built from the intent the edit screen started, so it starts while the
        // queuing executor is in place.
        Activity updated = Robolectric.buildActivity(UpdateFinalChart.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        updated.findViewById(R.id.saving).performClick();
        // Direct execution is restored before the queued tasks run, so any tasks they start run at
        // once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        calculation.forEach(Runnable::run);
        Phone.settle();
        assertEquals("Chart updated", Phone.alert());
        List<Map<String, String>> saved = server.charts(user.get("rId"));
        assertEquals(1, saved.size());
        // The one stored chart now has the edited time, 14:30.
        assertEquals("Mar-05-1990 14:30", saved.get(0).get("dob"));

        Phone.tapDrawerItem(home, home.getString(R.string.Home));
        // The chart is deleted again to clean up the stored data.
        swipe(loadChart(home), 0, "Delete");
        assertTrue(server.charts(user.get("rId")).isEmpty());
    }

    /** Opens the chart's floating menu (unless it is open) and taps one of its buttons. */
    private static Activity menu(Activity chart, int button) {
        // The menu is tapped only when the button is missing, so a menu that is already open is
        // not closed by a repeat call.
        if (chart.findViewById(button) == null) {
            chart.findViewById(R.id.menu).performClick();
            Phone.settle();
        }
        chart.findViewById(button).performClick();
        Phone.settle();
        // The activity the button started is returned. For topInfo this result is ignored and the
        // chart's own views are read.
        return Phone.next(chart);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void signInWithPlans(String upgrade1, String upgrade2) {
        // Only the tenth and eleventh arguments, the upgrade fields, differ from setUp.
        new UserSessionManager(Phone.app()).createUserLoginSession(user.get("rId"), "Ann", user.get("email"), "pw",
                "", "", "", "android", "", upgrade1, upgrade2, "", "", "", "");
    }

    @Test
    public void theMenuScreensShowThisChartsTypeAuthorityProfileChannelsThemeAndBirthInfo() throws IOException {
        // With upgrade1 the detail views are shown; the test without it checks that they are
        // hidden.
        signInWithPlans("upgrade1", "");
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        show(chart);

        assertEquals("Generator", text(menu(chart, R.id.type), R.id.type_description_header));
        Activity authority = menu(chart, R.id.authority);
        assertEquals("Sacral", text(authority, R.id.authority_value));
        assertTrue(authority.findViewById(R.id.authori_detail_view).isShown());
        Activity profile = menu(chart, R.id.profile);
        assertEquals("4/6", text(profile, R.id.profile_value));
        assertTrue(profile.findViewById(R.id.profile_detail_view).isShown());
        Activity channels = menu(chart, R.id.channels);
        RecyclerView rows = channels.findViewById(R.id.activeChannels);
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        TextView title = row.itemView.findViewById(R.id.text);
        // The trailing space keeps a longer channel number from matching "5-15".
        assertTrue(title.getText().toString().startsWith("5-15 "));
        Activity wheel = menu(chart, R.id.conclusion);
        assertEquals("Sun : 63.4", text(wheel, R.id.sun_value));

        menu(chart, R.id.topInfo);
        assertEquals("Bea", text(chart, R.id.d_name));
        assertEquals("Chicago", text(chart, R.id.d_place_of_birth));
        // Whitespace runs are collapsed to single spaces before the date and time are compared.
        assertEquals("Mar-05-1990 09:05", text(chart, R.id.d_time_of_birth).replaceAll("\\s+", " "));
    }

    @Test
    public void aCentreTapAndAPlanetRowOpenTheirDetails() throws Exception {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        show(chart);

        // a tap in the middle of the Sacral centre as the view drew it
        View graph = chart.findViewById(R.id.img01);
        // The field is read by reflection, and it holds the box the view filled while drawing, so
        // show(chart) must run first.
        Field sacral = graph.getClass().getDeclaredField("sacralRect");
        sacral.setAccessible(true);
        RectF box = (RectF) sacral.get(graph);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the box centre is dispatched to the chart view.
        graph.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        Activity centre = Phone.next(chart);
        assertTrue(centre instanceof HDCentreDetails);
        assertEquals("Sacral centre", text(centre, R.id.heading_centers));

        chart.findViewById(R.id.conTV).performClick();
        Phone.settle();
        RecyclerView grid = chart.findViewById(R.id.cons_recycler);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_relative).performClick();
        Activity lines = Phone.next(chart);
        assertTrue(lines instanceof HDLinesDetails);
        assertEquals("Sun", text(lines, R.id.planet_name_header));
        assertEquals("Gate No: 63", text(lines, R.id.gate_number_header));
        assertEquals("Line No : 4", text(lines, R.id.line_number_header));
    }

    @Test
    public void withoutUpgrade1TheDetailsAskForThePurchase() throws IOException {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        show(chart);

        Activity authority = menu(chart, R.id.authority);
        assertEquals("Sacral", text(authority, R.id.authority_value));
        // Without upgrade1 the authority value is still shown, but the detail view is replaced by
        // a buy button.
        assertFalse(authority.findViewById(R.id.authori_detail_view).isShown());
        assertTrue(authority.findViewById(R.id.buy_now_button).isShown());
        assertFalse(menu(chart, R.id.profile).findViewById(R.id.profile_detail_view).isShown());
        Activity channels = menu(chart, R.id.channels);
        RecyclerView rows = channels.findViewById(R.id.activeChannels);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertTrue(purchase.isShowing());
        assertTrue(purchase.findViewById(R.id.alertbuyButton).isShown());
    }

    /** Saves a chart on the server as another of the user's devices does. */
    private void saveOnServer(String name) throws IOException {
        // The post goes straight to the server URL with multipart fields, and its response is
        // ignored.
        HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.saveCharts);
        MultipartEntity form = new MultipartEntity();
        for (String[] part : new String[][]{{"uid", user.get("rId")}, {"name", name}, {"location", "Chicago"},
                {"latitude", "41.85"}, {"longitude", "-87.65"}, {"timezone", "America/Chicago"}, {"dob", "Mar-05-1990 09:05"}}) {
            form.addPart(part[0], new StringBody(part[1]));
        }
        post.setEntity(form);
        new DefaultHttpClient().execute(post);
    }

    @Test
    public void savingBeyondTenServerChartsNeedsUpgrade2() throws IOException {
        // Eleven charts are already stored, more than the ten allowed without upgrade2.
        for (int i = 0; i < 11; i++) {
            saveOnServer("Old" + i);
        }
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        chart.findViewById(R.id.saving).performClick();
        Phone.settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.alertbuyButton).isShown());
        // The refused save leaves the count at eleven.
        assertEquals(11, server.charts(user.get("rId")).size());

        // The session is swapped to upgrade2 while the same chart screen stays open, so the second
        // tap saves and the count becomes twelve.
        signInWithPlans("", "upgrade2");
        chart.findViewById(R.id.saving).performClick();
        Phone.settle();
        assertEquals("Chart saved", Phone.alert());
        assertEquals(12, server.charts(user.get("rId")).size());
    }

    @Test
    public void thePdfNamesThePersonAndTheImageShareSendsTheChartPicture() throws Exception {
        HD_HomeScreenActivity home = home();
        fillNewChart(home, "Bea", "Chicago", 1990, 3, 5, 9, 5);
        Activity chart = Phone.next(home);
        show(chart);
        chart.findViewById(R.id.sharing).performClick();
        chart.findViewById(R.id.mail_button_popup).performClick();
        Phone.settle();
        Intent mail = shadowOf(chart).getNextStartedActivity();
        // The mail intent targets the Gmail package, and the PDF path comes from its EXTRA_STREAM
        // Uri.
        assertEquals("com.google.android.gm", mail.getPackage());
        PdfReader report = new PdfReader(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        String text = "";
        // PdfReader numbers pages from 1.
        for (int page = 1; page <= report.getNumberOfPages(); page++) {
            text += PdfTextExtractor.getTextFromPage(report, page);
        }
        assertTrue(text, text.contains("Bea"));
        assertTrue(text, text.contains("63.4"));

        chart.findViewById(R.id.socialmedia_button).performClick();
        Phone.settle();
        // The share is wrapped in a chooser, and EXTRA_INTENT holds the real image share intent.
        Intent share = shadowOf(chart).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        BufferedImage sent = ImageIO.read(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
        // the first page of the short PDF (A4: 595 x 842 pt) drawn at the screen's 160 dpi, 2 px a point
        assertEquals(1190, sent.getWidth());
        assertEquals(1684, sent.getHeight());
        PdfReader social = new PdfReader(Environment.getExternalStorageDirectory() + "/PDF/social.pdf");
        assertTrue(PdfTextExtractor.getTextFromPage(social, 1).contains("Bea"));
        // The XObject dictionary of page 1's resources holds the embedded images, each with Width
        // and Height entries.
        PdfDictionary images = social.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        List<String> sizes = new ArrayList<>();
        for (PdfName key : images.getKeys()) {
            PdfDictionary image = images.getAsStream(key);
            sizes.add(image.getAsNumber(PdfName.WIDTH) + "x" + image.getAsNumber(PdfName.HEIGHT));
        }
        View graph = chart.findViewById(R.id.img01);
        // One image must match the bodygraph view's pixel size (240 x 463 at density 1.0), so the
        // view's drawing is embedded at its own resolution.
        assertTrue(sizes.toString(), sizes.contains(graph.getWidth() + "x" + graph.getHeight()));
    }
}
