package com.sytenia.design.forusall;

import static com.sytenia.design.forusall.RelationshipTest.gateLine;
import static com.sytenia.design.forusall.RelationshipTest.gates;
import static com.sytenia.design.forusall.RelationshipTest.page;
import static com.sytenia.design.forusall.RelationshipTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.BirthReturnRelationship.PlanetReturnRelationshipActivityPager;
import com.sytenia.design.forusall.CustomViews.DrawBirthReturnMixChart;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.PlanetReturn.SelectLocationForReturn;

import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import server.StubServer;

/** Planet returns from a saved chart's floating menu, and the birth-versus-return chart. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    /** Ann, born 5.3.1990 09:05 in Delhi (Asia/Kolkata) = 03:35 UT. swetest -b5.3.1990 -ut3:35 -p06 -fPl: */
    private static final double NATAL_SUN = 344.3014902, NATAL_SATURN = 292.4891009;
    /**
     * The app stops its Saturn search once Saturn is within 0.001 degrees of its natal longitude,
     * about 12 minutes of Saturn's motion in January 2020.
     */
    private static final long SATURN_SEARCH = 12 * MINUTE;

    private Map<String, String> user;

    @Before
    public void setUp() {
        StubServer server = Phone.setUp();
        user = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw");
    }

    /** Ann's chart from the server, opened through Load Chart; its floating menu opens the returns. */
    private PlanetsReturn planetReturns(String upgrade4) throws Exception {
        return planetReturns(upgrade4, "Mar-05-1990    09:05");
    }

    private PlanetsReturn planetReturns(String upgrade4, String dob) throws Exception {
        RelationshipTest.saveChart(user, "Ann", "Delhi", "28.65", "77.23", "Asia/Kolkata", dob);
        HD_HomeScreenActivity home = RelationshipTest.home(user, "", upgrade4);
        Phone.tapDrawerItem(home, home.getString(R.string.Load_Chart));
        ListView charts = home.findViewById(R.id.listView);
        charts.performItemClick(charts.getChildAt(0), 0, charts.getItemIdAtPosition(0));
        Phone.settle();
        Activity chart = Phone.next(home);
        chart.findViewById(R.id.menu).performClick();
        Phone.settle();
        chart.findViewById(R.id.centres).performClick();
        Phone.settle();
        return (PlanetsReturn) Phone.next(chart);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row of a page's list already opened by gates, its line marks kept. */
    private static String row(Fragment page, int list, int position) {
        return String.valueOf(((ListView) page.getView().findViewById(list)).getAdapter().getItem(position));
    }

    /** A result's date and time ("dd-MMM-yyyy @ HH:mm") read in the given zone. */
    private static long time(String shown, String zone) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.parse(shown).getTime();
    }

    private static long utc(String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(time).getTime();
    }

    private static void assertNear(long expected, long actual, long tolerance) {
        assertTrue(new Date(actual) + " is not within " + tolerance / MINUTE + " min of " + new Date(expected),
                Math.abs(actual - expected) <= tolerance);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity comes to the front again after the one it started finished. */
    private static void comeBackTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        Phone.settle();
    }

    @Test
    public void returnsInUtcAndTheSunReturnOfAChosenYear() throws Exception {
        PlanetsReturn returns = planetReturns("upgrade4");
        long now = System.currentTimeMillis();
        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();

        for (int id : new int[]{R.id.sun_return_value, R.id.sat_return_value, R.id.chiron_return_value, R.id.uranus_return_value}) {
            assertTrue(text(returns, id).matches("\\d\\d-[A-Z][a-z]{2}-\\d{4} @ \\d\\d:\\d\\d"));
        }
        // Saturn back at NATAL_SATURN: 2020-01-10 06:51:32 UT (bisection on swetest -bj<day> -ut -p6 -fl).
        assertNear(utc("2020-01-10 06:51:32"), time(text(returns, R.id.sat_return_value), "UTC"), SATURN_SEARCH);
        // The next Sun return: the one of the coming (or current) birthday, not a year later.
        long sunReturn = time(text(returns, R.id.sun_return_value), "UTC");
        assertTrue(text(returns, R.id.sun_return_value), sunReturn > now - DAY && sunReturn < now + 367 * DAY);

        returns.findViewById(R.id.enter_new_year).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker years = find(picker.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(1990, years.getValue());
        years.setValue(2030);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals("2030", text(returns, R.id.enter_new_year));
        returns.findViewById(R.id.calculate_sun_btn).performClick();
        Phone.settle();
        // Sun back at NATAL_SUN in 2030: 2030-03-04 20:19:45 UT (bisection on swetest -bj<day> -ut -p0 -fl).
        assertEquals("04-Mar-2030 @ 20:20", text(returns, R.id.sun_return_value));
    }

    @Test
    public void aChosenPlaceShowsTheReturnsInItsZoneAndTheirChartsForThatMomentNoPlaceCalculatesNothing() throws Exception {
        PlanetsReturn returns = planetReturns("upgrade4");
        returns.findViewById(R.id.radio_specific_location).performClick();
        EditText place = returns.findViewById(R.id.select_location_edit_text);
        assertTrue(place.isShown());
        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();
        assertEquals(returns.getString(R.string.Please_Select_Location), ShadowToast.getTextOfLatestToast());
        assertFalse(returns.findViewById(R.id.all_return_values_view).isShown());

        place.performClick();
        Activity search = Phone.next(returns);
        assertTrue(search instanceof SelectLocationForReturn);
        ((EditText) search.findViewById(R.id.search_city_edit_text_newpart)).setText("New");
        ListView cities = search.findViewById(R.id.list_of_searched_cities);
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        assertTrue(search.isFinishing());
        comeBackTo(returns);
        assertEquals("New York City", place.getText().toString());

        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();
        // Saturn's return at 2020-01-10 06:51:32 UT (see above), shown in New York's time.
        assertNear(utc("2020-01-10 06:51:32"), time(text(returns, R.id.sat_return_value), "America/New_York"), SATURN_SEARCH);
        // The chosen year's Sun return is shown in New York's time too: 2030-03-04 20:19:45 UT (see above).
        returns.findViewById(R.id.enter_new_year).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2030);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        returns.findViewById(R.id.calculate_sun_btn).performClick();
        Phone.settle();
        assertEquals("04-Mar-2030 @ 15:20", text(returns, R.id.sun_return_value));

        // Its chart is drawn for that moment, not for the shown time read as UT (5 hours early):
        // swetest -b10.1.2020 -ut6:51:32 -p1 -fPl -> Moon 102.7081 (01:51:32 UT would give 99.8128).
        ((View) returns.findViewById(R.id.sat_return_value).getParent()).performClick();
        Phone.settle();
        Activity pager = Phone.next(returns);
        assertEquals(gateLine(102.7081) + "☾", gates(page((FragmentActivity) pager, 2), R.id.conTV, R.id.conLV).get(4));
        pager.onBackPressed();
        returns.onBackPressed();
    }

    @Test
    public void withoutUpgrade4CalculateOpensTheBuyDialog() throws Exception {
        PlanetsReturn returns = planetReturns("");
        assertFalse(returns.findViewById(R.id.calculate_sun_btn).isEnabled());
        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();

        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertTrue(buy.findViewById(R.id.alertbuyButton).isShown());
        assertFalse(returns.findViewById(R.id.all_return_values_view).isShown());
    }

    @Test
    public void tappingTheSaturnReturnOpensBirthCombinedAndReturnCharts() throws Exception {
        PlanetsReturn returns = planetReturns("upgrade4");
        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();
        ((View) returns.findViewById(R.id.sat_return_value).getParent()).performClick();
        Phone.settle();
        Activity pager = Phone.next(returns);
        assertTrue(pager instanceof PlanetReturnRelationshipActivityPager);

        Fragment birth = page((FragmentActivity) pager, 0), both = page((FragmentActivity) pager, 1),
                ret = page((FragmentActivity) pager, 2);
        assertEquals("Ann", title(birth));
        assertEquals("Relationship Chart", title(both));
        assertEquals("Saturn Return", title(ret));
        List<String> born = gates(birth, R.id.conTV, R.id.conLV), returned = gates(ret, R.id.conTV, R.id.conLV);
        assertEquals(gateLine(NATAL_SUN) + "☉", born.get(0));
        assertEquals(gateLine(NATAL_SATURN) + "♄", born.get(9));
        // At the return Saturn stands where it stood at birth; the Sun then:
        // swetest -b10.1.2020 -ut6:51:32 -p0 -fPl -> 289.4732450.
        assertEquals(gateLine(NATAL_SATURN) + "♄", returned.get(9));
        assertEquals(gateLine(289.4732450) + "☉", returned.get(0));
        assertEquals(returned, gates(both, R.id.conTV, R.id.conLV));
        assertEquals(gates(birth, R.id.unconTV, R.id.unconLV), gates(both, R.id.unconTV, R.id.unconLV));
        // Line marks follow each row's own planet (book of lines: 7.4 Saturn/The South Node, 51.3 Moon/Saturn,
        // 13.6 Mercury/Moon, 52.5 Moon/Neptune), not the planet at that row in the Sun, Earth, Moon, Nodes order.
        assertEquals("◦7.4☋", row(birth, R.id.conLV, 3));
        assertEquals("☊13.6", row(birth, R.id.unconLV, 2));
        assertEquals("☾51.3•", row(birth, R.id.unconLV, 4));
        assertEquals("52.5☊", row(ret, R.id.conLV, 2));
        assertEquals(HDProfile.class.getName(), Phone.tapPageMenu(pager, 2, R.id.profile));
        pager.onBackPressed();
    }

    @Test
    public void theCombinedChartTypesABirthWithASacralChannelBeforeItsLastChannelGenerator() throws Exception {
        // Born 25.3.1990 09:05 in Delhi (03:35 UT): the birth's only channels are 9-52 (Sacral-Root) and,
        // later in the channel table, 18-58 (Spleen-Root), so the birth person is a Generator.
        PlanetsReturn returns = planetReturns("upgrade4", "Mar-25-1990    09:05");
        returns.findViewById(R.id.calculate_btn).performClick();
        Phone.settle();
        ((View) returns.findViewById(R.id.sat_return_value).getParent()).performClick();
        Phone.settle();
        Activity pager = Phone.next(returns);
        View mix = find(page((FragmentActivity) pager, 1).getView(), DrawBirthReturnMixChart.class);
        mix.draw(new Canvas(Bitmap.createBitmap(240, 463, Bitmap.Config.ARGB_8888)));
        assertEquals("Generator", new TinyDB(pager).getString("mix_p1"));
        pager.onBackPressed();
    }
}
