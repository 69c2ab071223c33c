package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.CustomViews.DrawFirstPersonRelationChart;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.RelationshipChartChange.RelationChartMainActivityofPagerChanged;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The relationship chart of two of the user's server charts (drawer "Relationship Chart"). */
@RunWith(RobolectricTestRunner.class)
public class RelationshipTest {
    private Map<String, String> user;

    @Before
    public void setUp() {
        StubServer server = Phone.setUp();
        user = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw");
    }

    /** Saves a chart on the server with the parts the app's SavingChartTask posts. */
    static void saveChart(Map<String, String> user, String name, String place, String lat, String lng, String zone,
                          String dob) throws Exception {
        HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.saveCharts);
        MultipartEntity form = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        String[][] parts = {{"uid", user.get("rId")}, {"file", name + ".plist"}, {"isToDelete", "0"},
                {"latitude", lat}, {"location", place}, {"longitude", lng}, {"name", name},
                {"timezone", zone}, {"dob", dob}};
        for (String[] part : parts) {
            form.addPart(part[0], new StringBody(part[1]));
        }
        post.setEntity(form);
        assertEquals(200, new DefaultHttpClient().execute(post).getStatusLine().getStatusCode());
    }

    /** Signs the server user in with the given plans and starts the app from its splash screen. */
    static HD_HomeScreenActivity home(Map<String, String> user, String upgrade3, String upgrade4) {
        UserSessionManager session = new UserSessionManager(Phone.app());
        session.setLanguage("english");
        session.createUserLoginSession(user.get("rId"), user.get("name"), user.get("email"), "pw", "", "", "",
                "android", "", "", "", upgrade3, upgrade4, "", "");
        Activity splash = Phone.start(HDSplashScreen.class);
        Phone.allowPermissions(splash);
        return (HD_HomeScreenActivity) Phone.next(splash);
    }

    /** The pager's page at the given position. */
    static Fragment page(FragmentActivity pager, int position) {
        return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** The row at the given position of the page's open list, marks kept. */
    static Object row(Fragment page, int list, int position) {
        return ((ListView) page.getView().findViewById(list)).getAdapter().getItem(position);
    }

    static String title(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** Opens the page's list under the given label (R.id.conTV or R.id.unconTV) and returns its rows, line marks removed. */
    static List<String> gates(Fragment page, int label, int list) {
        page.getView().findViewById(label).performClick();
        Phone.settle();
        ListView rows = page.getView().findViewById(list);
        List<String> gates = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            gates.add(String.valueOf(rows.getAdapter().getItem(i)).replaceAll("[*•◦]", ""));
        }
        return gates;
    }

    /** A finger held on the row until the list's long press fires. */
    private static void longPress(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Phone.settle();
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        Phone.settle();
    }

    private HD_HomeScreenActivity relationshipList(String upgrade3) throws Exception {
        saveChart(user, "Bob", "London", "51.5085", "-0.1257", "Europe/London", "Jul-21-1985    18:40");
        saveChart(user, "Ann", "Delhi", "28.65", "77.23", "Asia/Kolkata", "Mar-05-1990    09:05");
        saveChart(user, "Cid", "Paris", "48.8534", "2.3488", "Europe/Paris", "Jan-02-2000    06:00");
        HD_HomeScreenActivity home = home(user, upgrade3, "");
        Phone.tapDrawerItem(home, home.getString(R.string.relationship_chart));
        Phone.settle();
        return home;
    }

    @Test
    public void twoChartsMakeTheRelationshipChartOfBothPeopleAndOneMakesNone() throws Exception {
        HD_HomeScreenActivity home = relationshipList("upgrade3");
        ListView list = home.findViewById(R.id.listview);
        assertEquals(3, list.getCount());   // the server's charts, sorted by name: Ann, Bob, Cid

        longPress(list, 0);
        TextView makeChart = home.findViewById(R.id.delete);
        assertEquals("Make Chart", makeChart.getText().toString());
        makeChart.performClick();
        Phone.settle();
        assertNull(Phone.next(home));

        tap(list, 1);
        assertEquals(home.getString(R.string.Please_Click_on_Make_Chart),
                ((TextView) home.findViewById(R.id.footer_relation_list)).getText().toString());
        home.findViewById(R.id.delete).performClick();
        Phone.settle();
        Activity pager = Phone.next(home);
        assertTrue(pager instanceof RelationChartMainActivityofPagerChanged);

        // Gate.line of the Sun, from swetest (Swiss Ephemeris) and the wheel in gateLine():
        // Ann, 5.3.1990 09:05 Asia/Kolkata = 03:35 UT: swetest -b5.3.1990 -ut3:35 -p0 -fPl -> 344.3014902 = 63.4;
        //   design Sun 88 degrees earlier, 256.3014902 = 5.6.
        // Bob, 21.7.1985 18:40 Europe/London = 17:40 UT: swetest -b21.7.1985 -ut17:40 -p0 -fPl -> 118.8882327 = 56.3;
        //   design Sun 30.8882327 = 3.5.
        Fragment first = page((FragmentActivity) pager, 0), both = page((FragmentActivity) pager, 1),
                second = page((FragmentActivity) pager, 2);
        assertEquals("Ann", title(first));
        assertEquals(gateLine(344.3014902) + "☉", gates(first, R.id.conTV, R.id.conLV).get(0));
        assertEquals("☉" + gateLine(256.3014902), gates(first, R.id.unconTV, R.id.unconLV).get(0));
        assertEquals("Bob", title(second));
        assertEquals(gateLine(118.8882327) + "☉", gates(second, R.id.conTV, R.id.conLV).get(0));
        assertEquals("☉" + gateLine(30.8882327), gates(second, R.id.unconTV, R.id.unconLV).get(0));
        // A row is marked from the line table's entry for its own planet (raw/book_of_line_updated_linedetails):
        // Ann's South Node 136.2177545 = 7.4 and Bob's design North Node 48.1550305 = 2.6 are named second there
        // (◦); Ann's design Moon 17.2623005 = 51.3 is named first (•), Bob's design Moon 39.8623601 = 24.3 second.
        assertEquals("◦7.4☋", row(first, R.id.conLV, 3));
        assertEquals("☾51.3•", row(first, R.id.unconLV, 4));
        assertEquals("☊2.6◦", row(second, R.id.unconLV, 2));
        assertEquals("☾24.3◦", row(second, R.id.unconLV, 4));
        assertEquals("Relationship Chart", title(both));
        assertEquals("Bob", ((TextView) both.getView().findViewById(R.id.conTV)).getText().toString());
        assertEquals("Ann", ((TextView) both.getView().findViewById(R.id.unconTV)).getText().toString());
        assertEquals(gateLine(118.8882327) + "☉", gates(both, R.id.conTV, R.id.conLV).get(0));
        assertEquals("☉" + gateLine(256.3014902), gates(both, R.id.unconTV, R.id.unconLV).get(0));
        // A page's floating menu reaches its page.
        assertEquals(HDTypes.class.getName(), Phone.tapPageMenu(pager, 0, R.id.type));
        pager.onBackPressed();
    }

    @Test
    public void withoutUpgrade3TheActionIsPurchaseAndOpensTheBuyDialog() throws Exception {
        HD_HomeScreenActivity home = relationshipList("");
        ListView list = home.findViewById(R.id.listview);
        longPress(list, 0);
        tap(list, 2);
        TextView action = home.findViewById(R.id.delete);
        assertEquals(home.getString(R.string.purchase), action.getText().toString());
        action.performClick();
        Phone.settle();

        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertNotNull(buy.findViewById(R.id.alertbuyButton));
        assertNull(Phone.next(home));
    }

    /** Draws the first person's body graph for the given gates (the stored lists end with one dropped entry). */
    private static String[] typeAndAuthority(DrawFirstPersonRelationChart view, TinyDB db, String... gates) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(gates));
        list.add("0");
        db.putListString("persononecons", list);
        db.putListString("persononeuncons", list);
        view.draw(new Canvas(Bitmap.createBitmap(738, 1423, Bitmap.Config.ARGB_8888)));
        return new String[]{db.getString("persononetype"), db.getString("persononeauthority")};
    }

    @Test
    public void thePersonsTypeAndAuthorityComeFromAllTheirChannels() {
        HD_HomeScreenActivity home = home(user, "upgrade3", "");
        DrawFirstPersonRelationChart view = new DrawFirstPersonRelationChart(home, null);
        TinyDB db = new TinyDB(home);
        // Channels 3-60 (sacral-root) and 18-58 (spleen-root): the sacral one is not the last found.
        assertEquals(List.of("Generator", "Sacral"), List.of(typeAndAuthority(view, db, "3.1", "60.2", "18.3", "58.4")));
        // Redrawn for channels 18-58 (spleen-root) and 25-51 (self-heart): no motor reaches the throat.
        assertEquals(List.of("Projector", "Splenic"), List.of(typeAndAuthority(view, db, "18.3", "58.4", "25.5", "51.6")));
    }

    /**
     * Gate.line of an ecliptic longitude on the usual wheel: gate 25 begins at 358.25 degrees, each
     * gate spans 5.625 degrees and each of its six lines 0.9375 degrees, gates in this order.
     */
    static String gateLine(double longitude) {
        int[] wheel = {25, 17, 21, 51, 42, 3, 27, 24, 2, 23, 8, 20, 16, 35, 45, 12, 15, 52, 39, 53, 62, 56, 31, 33, 7, 4,
                29, 59, 40, 64, 47, 6, 46, 18, 48, 57, 32, 50, 28, 44, 1, 43, 14, 34, 9, 5, 26, 11, 10, 58, 38, 54, 61, 60,
                41, 19, 13, 49, 30, 55, 37, 63, 22, 36};
        double fromStart = ((longitude - 358.25) % 360 + 360) % 360;
        int gate = (int) (fromStart / 5.625);
        return wheel[gate] + "." + ((int) ((fromStart - gate * 5.625) / 0.9375) + 1);
    }
}
