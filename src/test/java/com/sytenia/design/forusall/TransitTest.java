/*
 * Drives the transit screens the way a user would. setUp makes a server user, home() writes a
 * session with the chosen upgrades and goes through the splash to the home screen, and the helpers
 * open the current-transit form, pick Denver from the search, set the date and time in the
 * material pickers and tap generate. Results are read from the generated activities' lists, from
 * values they leave in TinyDB, and from the text drawn onto a canvas. Saved charts come from two
 * places, the local DBHelper table and a multipart post to the test server, so the
 * personal-transit picker is checked with both.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.CurrentTransitChartCalculations.HDFinalCurrentTransitGeneratedChart;
import com.sytenia.design.forusall.CustomViews.DrawPlanetaryTransition;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.PersonalTransitChange.CurrentFragChange;
import com.sytenia.design.forusall.PersonalTransitChange.CurrentRelationMainActivityOfPagerChange;
import com.sytenia.design.forusall.PersonalTransitChange.CurrentSaveMixFrag;
import com.sytenia.design.forusall.PersonalTransitChange.SaveFragChange;
import com.sytenia.design.forusall.PersonalTransitChange.SavedListViewOnCurrentChange;
import com.sytenia.design.forusall.PlanetTransition.FinalPlanetTransition;
import com.sytenia.design.forusall.RelationWithCurrent.SavedListViewOnCurrent;
import com.travijuu.numberpicker.library.NumberPicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Transits: current transit chart, planetary transition wheel, personal transit with a saved chart. */
@RunWith(RobolectricTestRunner.class)
public class TransitTest {
    /**
     * Supplies the base URL for saveOnServer and holds the user made in setUp.
     */
    private StubServer server;
    /**
     * The server's id for that user. home() signs in with it and saveOnServer files charts under
     * it.
     */
    private String uid;

    @Before
    public void setUp() {
        server = Phone.setUp();
        // nanoTime gives each test a different email.
        uid = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw").get("rId");
    }

    /** Signed in with the given upgrades, from the splash (which loads the app's raw data) to home. */
    private HD_HomeScreenActivity home(String upgrade1, String upgrade3) {
        UserSessionManager session = new UserSessionManager(Phone.app());
        session.setLanguage("english");
        // upgrade1 and upgrade3 are the tenth and twelfth arguments. An empty string there means
        // not purchased, which the "without" tests rely on.
        session.createUserLoginSession(uid, "Ann", "ann@example.org", "pw", "", "", "", "android", "",
                upgrade1, "", upgrade3, "", "", "");
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        // The cast fails if the splash opens any screen other than home.
        return (HD_HomeScreenActivity) Phone.next(splash);
    }

    /** No device location comes here, so the place is searched: Denver (America/Denver). */
    private static void pickDenver(HD_HomeScreenActivity home) {
        // Tapping the place field opens the city search on the home screen.
        home.findViewById(R.id.place_select_forcurrent_transit).performClick();
        Phone.settle();
        ((EditText) home.findViewById(R.id.search_city_edit_text_newpart)).setText("Denver");
        // Lets the search fill the result list before it is read.
        Phone.settle();
        ListView cities = home.findViewById(R.id.list_of_searched_cities);
        // Builds the first result row from the adapter and clicks it, as a tap on the first match
        // would.
        cities.getAdapter().getView(0, null, cities).performClick();
        Phone.settle();
    }

    /**
     * Opens the current-transit form with the place already set. The date and time stay at the
     * form's defaults until setDateTime changes them.
     */
    private HD_HomeScreenActivity formForDenver(String upgrade1, String upgrade3) {
        HD_HomeScreenActivity home = home(upgrade1, upgrade3);
        Phone.tapDrawerItem(home, home.getString(R.string.current_transit));
        pickDenver(home);
        return home;
    }

    /** The form's date and time pickers, as a user sets them and taps OK. */
    private static void setDateTime(HD_HomeScreenActivity home, int year, int month, int day, int hour, int minute) {
        home.findViewById(R.id.date_select_for_current_transit).performClick();
        Phone.settle();
        DatePickerDialog date = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("Date");
        // The picker takes a zero-based month while this helper takes a one-based one, so March
        // (3) is passed as 2.
        date.onDayOfMonthSelected(year, month - 1, day);
        // OK writes the picked date into the form.
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        Phone.settle();
        home.findViewById(R.id.time_select_for_current_transit).performClick();
        Phone.settle();
        // The time picker is also looked up under the tag "Date"; the cast relies on the fragment
        // found there now being the time dialog. The Timepoint below is on a 24-hour clock, so
        // (20, 30) is 8:30 pm.
        TimePickerDialog time = (TimePickerDialog) home.getFragmentManager().findFragmentByTag("Date");
        ((RadialPickerLayout) time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.time_picker))
                .setTime(new Timepoint(hour, minute));
        time.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        Phone.settle();
    }

    private static Activity generate(HD_HomeScreenActivity home) {
        // Phone.next returns null when the click opens no activity, which the purchase-offer tests
        // assert.
        home.findViewById(R.id.generate_chart_current_transit).performClick();
        Phone.settle();
        return Phone.next(home);
    }

    /** The gate.line shown in a row, without the activation marks. */
    private static String gate(View row) {
        // Keeps only digits and dots, so a row showing "63.5" plus marks gives "63.5", and a row
        // with no digits gives "".
        return ((TextView) row.findViewById(R.id.text1)).getText().toString().replaceAll("[^0-9.]", "");
    }

    private static String firstGate(Activity chart, int recycler) {
        RecyclerView list = chart.findViewById(recycler);
        // findViewHolderForAdapterPosition returns null unless row 0 has been laid out, so the
        // list has to be shown and settled first.
        return gate(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /**
     * Walks the tree depth-first and collects each TextView's digits and dots in order. A row
     * holding a gate text and an empty text therefore gives ["63.5", ""], the shape the sunRows
     * asserts compare against.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().replaceAll("[^0-9.]", ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A page's first row (the Sun) of its conscious and unconscious lists, shown by tapping their headers. */
    private static List<List<String>> sunRows(Fragment page) {
        List<List<String>> rows = new ArrayList<>();
        // Each pair is a header to tap and the list it reveals. The conscious pair comes first, so
        // element 0 of the result is conscious and element 1 unconscious.
        for (int[] ids : new int[][]{{R.id.conTV, R.id.conLV}, {R.id.unconTV, R.id.unconLV}}) {
            page.getView().findViewById(ids[0]).performClick();
            Phone.settle();
            ListView list = page.getView().findViewById(ids[1]);
            // The row is built from the adapter, so it can be read whether or not the list has
            // been laid out.
            rows.add(texts(list.getAdapter().getView(0, null, list)));
        }
        return rows;
    }

    private static <T extends Fragment> T page(Activity pager, Class<T> type) {
        // The pager's pages are fragments of its support manager; the first fragment of the
        // requested class is returned.
        for (Fragment f : ((FragmentActivity) pager).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The saved-chart picker's names, as its rows show them. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter, so the result covers the adapter's whole count, not
            // just the rows on screen.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    /** A chart saved on this phone, with the values FinalNewGeneratedChart stores (5 Mar 1990 20:35, Denver). */
    private static void saveLocally(Activity activity, String name) {
        // 20:35 in Denver in March is on UTC−7, so adding seven hours gives 03:35 UT on 6 March,
        // the fifth argument. The leading spaces in the strings are kept as given.
        new DBHelper(activity).insertContact(activity, name, "Denver", "   5/3/1990", "20:35", "06 03 1990 03:35",
                " 39.7392,-104.9847", "", "", "", "");
    }

    /** A chart saved on the server, posted as FinalNewGeneratedChart's SavingChartTask posts it. */
    private void saveOnServer(String name) throws Exception {
        // The path is appended directly, so this assumes baseUrl ends with a slash.
        HttpPost post = new HttpPost(server.baseUrl() + "Savechart");
        MultipartEntity entity = new MultipartEntity();
        // Unlike the local table, the server takes a "Mar-05-1990 20:35" date of birth, a named
        // time zone, and a file called name + ".plist".
        String[][] parts = {{"uid", uid}, {"file", name + ".plist"}, {"isToDelete", "0"}, {"latitude", "39.7392"},
                {"location", "Denver"}, {"longitude", "-104.9847"}, {"name", name}, {"timezone", "America/Denver"},
                {"dob", "Mar-05-1990 20:35"}};
        for (String[] part : parts) {
            entity.addPart(part[0], new StringBody(part[1]));
        }
        post.setEntity(entity);
        // The response is drained so the connection is released; its body is not checked.
        new DefaultHttpClient().execute(post).getEntity().consumeContent();
    }

    private static List<Float> drawnSun(Activity wheel, List<String> letters) {
        DrawPlanetaryTransition view = null;
        List<View> todo = new ArrayList<>(List.of(wheel.getWindow().getDecorView()));
        while (view == null) {
            View v = todo.remove(0);
            if (v instanceof DrawPlanetaryTransition) {
                view = (DrawPlanetaryTransition) v;
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Extracting ShadowLegacyCanvas needs Robolectric's legacy graphics mode, where each
        // drawText call is recorded with its text and position.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            letters.add(drawn.getDrawnTextEvent(i).text);
        }
        // Returns the position of the first text drawn, the one the test compares across dates.
        return List.of(drawn.getDrawnTextEvent(0).x, drawn.getDrawnTextEvent(0).y);
    }

    /**
     * Clicks the picker's child 2 while the value is below the target and child 0 while above, so
     * going from 1 to 5 takes four clicks of child 2. The target must lie within the picker's
     * range for the loop to stop.
     */
    private static void pick(Dialog sheet, int id, int value) {
        NumberPicker picker = sheet.findViewById(id);
        while (picker.getValue() != value) {
            picker.getChildAt(picker.getValue() < value ? 2 : 0).performClick();
        }
    }

    @Test
    public void currentTransitForAChosenPlaceDateAndTimeShowsTheGatesOfThatMoment() {
        HD_HomeScreenActivity home = formForDenver("upgrade1", "");
        // 20:30 in Denver (MST) is 6 Mar 1990 03:30 UT, a moment whose design search never ended
        // with the 0.001° window.
        setDateTime(home, 1990, 3, 5, 20, 30);
        home.findViewById(R.id.one).performClick();
        Activity chart = generate(home);
        assertTrue(chart instanceof HDFinalCurrentTransitGeneratedChart);

        // Tapping the headers shows both lists so that their first rows get laid out before
        // firstGate reads them.
        chart.findViewById(R.id.conTV).performClick();
        chart.findViewById(R.id.unconTV).performClick();
        Phone.settle();
        // swetest -b6.3.1990 -ut3:30 -p0: Sun 345.2994891; lines.csv row (int)((345.299+1.75)/0.9375)
        // = 370 is 63.5.
        assertEquals("63.5", firstGate(chart, R.id.cons_recycler));
        // 88° of solar arc before: Sun 257.30° (swetest -b9.12.1989 -ut9:00 gives 257.27, -ut10:00
        // 257.31); row 276 (257.0 to 257.94) is 26.1.
        assertEquals("26.1", firstGate(chart, R.id.uncon_recycler));
    }

    @Test
    public void aTransitWhoseSacralAndThroatNoMotorJoinsIsAGenerator() {
        HD_HomeScreenActivity home = formForDenver("upgrade1", "");
        // 1 Nov 2002 12:00 MST: the sacral is joined to the G centre and the throat to the spleen only.
        setDateTime(home, 2002, 11, 1, 12, 0);
        home.findViewById(R.id.one).performClick();
        View chart = generate(home).getWindow().getDecorView();
        // The type is read from TinyDB only after the whole chart window has been drawn, so the
        // draw comes first.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("Your type is Generator", new TinyDB(Phone.app()).getString("type"));
    }

    @Test
    public void theSavedChartListScreensCloseWithTheirCloseButton() {
        // Both list screens are started bare, with no extras.
        for (Class<? extends Activity> type : List.of(SavedListViewOnCurrentChange.class, SavedListViewOnCurrent.class)) {
            Activity list = Phone.start(type);
            list.findViewById(R.id.close_alert).performClick();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void aDatePickedBeforeThePlaceIsTheOneTheChartIsFor() {
        // Here the date is set before the place, the reverse of formForDenver. The expected gate
        // shows that picking the place keeps the chosen date.
        HD_HomeScreenActivity home = home("upgrade1", "");
        Phone.tapDrawerItem(home, home.getString(R.string.current_transit));
        setDateTime(home, 1990, 3, 5, 20, 30);
        pickDenver(home);
        home.findViewById(R.id.one).performClick();
        Activity chart = generate(home);
        chart.findViewById(R.id.conTV).performClick();
        Phone.settle();
        // 6 Mar 1990 03:30 UT, as above.
        assertEquals("63.5", firstGate(chart, R.id.cons_recycler));
    }

    @Test
    public void withoutUpgrade1GenerateOffersThePurchase() {
        HD_HomeScreenActivity home = formForDenver("", "");
        // null means generate opened no chart; the latest dialog's buy button is the purchase
        // offer.
        assertNull(generate(home));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.alertbuyButton));
    }

    @Test
    public void theChartShowsTheModeTheFormShows() {
        HD_HomeScreenActivity home = formForDenver("upgrade1", "");
        // With mode two only the conscious list shows, as the asserts below require.
        home.findViewById(R.id.two).performClick();
        Activity conscious = generate(home);
        assertEquals(View.VISIBLE, conscious.findViewById(R.id.conTV).getVisibility());
        assertEquals(View.GONE, conscious.findViewById(R.id.unconTV).getVisibility());

        // Choosing the place again opens a new form with "Both" selected.
        pickDenver(home);
        Activity both = generate(home);
        assertEquals(View.VISIBLE, both.findViewById(R.id.conTV).getVisibility());
        assertEquals(View.VISIBLE, both.findViewById(R.id.unconTV).getVisibility());
    }

    @Test
    public void planetaryTransitionRedrawsThePlanetsForTheDateChosenInItsSheet() {
        // Empty upgrades: the planetary transition opens without either one.
        HD_HomeScreenActivity home = formForDenver("", "");
        setDateTime(home, 2024, 6, 1, 12, 0);
        home.findViewById(R.id.planet_transition).performClick();
        Phone.settle();
        Activity wheel = Phone.next(home);
        assertTrue(wheel instanceof FinalPlanetTransition);
        List<String> letters = new ArrayList<>();
        List<Float> sunBefore = drawnSun(wheel, letters);
        // Fourteen letters in a fixed order; the first is the one whose position sunBefore holds.
        assertEquals(List.of("A", "O", "L", "M", "B", "C", "D", "E", "F", "G", "H", "I", "J", "U"), letters);
        // swetest -b1.6.2024 -ut18:00 -p0 (12:00 MDT): Sun 71.7200380; (int)((71.72+1.75)/0.9375) = 78.
        assertEquals("78", new TinyDB(wheel).getListString("transition_cons").get(0));

        // Opens a sheet of number pickers for the new moment.
        wheel.findViewById(R.id.change_date).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Day 5, month 3, year 1990, 20:30: the same Denver moment the first current-transit test
        // uses.
        pick(sheet, R.id.date_picker, 5);
        pick(sheet, R.id.month_picker, 3);
        pick(sheet, R.id.year_picker, 1990);
        pick(sheet, R.id.hour_picker, 20);
        pick(sheet, R.id.minute_picker, 30);
        sheet.findViewById(R.id.generate).performClick();
        Phone.settle();

        Activity redrawn = Phone.next(wheel);
        assertTrue(redrawn instanceof FinalPlanetTransition);
        // 20:30 in Denver = 6 Mar 1990 03:30 UT: swetest gives Sun 345.2994891, (int)((345.299+1.75)/0.9375)
        // = 370 (20:30 UT would give 345.01 and 369).
        assertEquals("370", new TinyDB(redrawn).getListString("transition_cons").get(0));
        // The Sun's drawn position must move with the new date.
        assertNotEquals(sunBefore, drawnSun(redrawn, new ArrayList<>()));
    }

    @Test
    public void personalTransitWithAServerChartShowsTheCurrentCombinedAndSavedPages() throws Exception {
        // Bob exists only on the server and Cat only on the phone.
        saveOnServer("Bob");
        HD_HomeScreenActivity home = formForDenver("upgrade1", "upgrade3");
        saveLocally(home, "Cat");
        setDateTime(home, 2024, 6, 1, 12, 0);
        home.findViewById(R.id.one).performClick();
        Activity chart = generate(home);

        chart.findViewById(R.id.add_button_current_transit).performClick();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listview_save_current);
        // The picker first lists the local charts. Once the server's answer arrives after settle,
        // its list replaces them, leaving Bob alone.
        assertEquals(List.of("Cat"), names(picker));
        Phone.settle();
        // The click below therefore picks Bob, the first row.
        assertEquals(List.of("Bob"), names(picker));
        picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);
        Phone.settle();
        Activity pager = Phone.next(chart);
        assertTrue(pager instanceof CurrentRelationMainActivityOfPagerChange);

        // Now: swetest -b1.6.2024 -ut18:00 -p0 gives Sun 71.72 (row 78, 35.1); 88° before, 343.72
        // (swetest -b3.3.2024 -ut0:00 342.90, -b4.3.2024 343.90; row 368, 63.3).
        // Bob: Sun 345.3029654 at 6 Mar 1990 03:35 UT (row 370, 63.5); design 257.30 (row 276, 26.1).
        assertEquals(List.of(List.of("35.1", ""), List.of("", "63.3")), sunRows(page(pager, CurrentFragChange.class)));
        assertEquals(List.of(List.of("63.5", ""), List.of("", "26.1")), sunRows(page(pager, SaveFragChange.class)));
        // Each inner list holds the digit texts of a first row: the conscious row, then the
        // unconscious one. Combined-page rows hold three texts, the others two, with "" for the
        // texts that have no digits.
        assertEquals(List.of(List.of("26.1", "", "63.5"), List.of("35.1", "", "63.3")),
                sunRows(page(pager, CurrentSaveMixFrag.class)));
        // tapPageMenu returns the class name of the activity opened from page 0's centres menu
        // item.
        assertEquals(HDLifeDestiny.class.getName(), Phone.tapPageMenu(pager, 0, R.id.centres));
    }

    @Test
    public void personalTransitWithOnlyALocalChartShowsThatPerson() {
        HD_HomeScreenActivity home = formForDenver("upgrade1", "upgrade3");
        saveLocally(home, "Cat");
        // No date is set, so the form's default moment is used. The asserts below check only Cat's
        // page.
        Activity chart = generate(home);
        chart.findViewById(R.id.add_button_current_transit).performClick();
        Phone.settle();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listview_save_current);
        // With no chart on the server, the picker keeps the local list.
        assertEquals(List.of("Cat"), names(picker));
        picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);
        Phone.settle();

        Activity pager = Phone.next(chart);
        SaveFragChange saved = page(pager, SaveFragChange.class);
        // The saved page's title is the name of the chart that was picked.
        assertEquals("Cat", ((TextView) saved.getView().findViewById(R.id.toolbar_title)).getText().toString());
        // Cat: 6 Mar 1990 03:35 UT, as Bob above.
        assertEquals(List.of(List.of("63.5", ""), List.of("", "26.1")), sunRows(saved));
    }

    @Test
    public void personalTransitForAMomentWhoseSunStandsJustPast88DegreesFindsItsDesign() {
        HD_HomeScreenActivity home = formForDenver("upgrade1", "upgrade3");
        // 19 Jun 1990 08:00 in Denver = 14:00 UT, both for the transit and for the saved chart.
        new DBHelper(home).insertContact(home, "Dan", "Denver", "  19/6/1990", "08:00", "19 06 1990 14:00",
                " 39.7392,-104.9847", "", "", "", "");
        // The transit is set to the same moment as Dan's chart.
        setDateTime(home, 1990, 6, 19, 8, 0);
        home.findViewById(R.id.one).performClick();
        Activity chart = generate(home);
        chart.findViewById(R.id.add_button_current_transit).performClick();
        Phone.settle();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listview_save_current);
        picker.performItemClick(picker.getAdapter().getView(0, null, picker), 0, 0);
        Phone.settle();
        Activity pager = Phone.next(chart);

        // swetest -b19.6.1990 -ut14:00 -p0: Sun 88.029 (row 95, 12.6). Its design target, 88° before,
        // is 0.029°, just past 0° (row 1, 25.2); the search for it never ended.
        List<List<String>> rows = List.of(List.of("12.6", ""), List.of("", "25.2"));
        // Since the transit and Dan's chart share a moment, both pages must show the same rows.
        assertEquals(rows, sunRows(page(pager, CurrentFragChange.class)));
        assertEquals(rows, sunRows(page(pager, SaveFragChange.class)));
    }

    @Test
    public void withoutUpgrade3ThePlusOffersThePurchase() {
        // upgrade1 alone lets generate open the chart but not the personal transit.
        HD_HomeScreenActivity home = formForDenver("upgrade1", "");
        saveLocally(home, "Cat");
        Activity chart = generate(home);
        chart.findViewById(R.id.add_button_current_transit).performClick();
        Phone.settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.alertbuyButton));
        // The plus button opens no pager, only the buy dialog.
        assertNull(Phone.next(chart));
    }

}
