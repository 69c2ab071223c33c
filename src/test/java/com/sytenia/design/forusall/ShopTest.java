/*
 * Each test makes a server user with an email that no other test uses, signs in through the
 * session store, opens the home screen and switches to the Shop fragment from the drawer. It then
 * drives the shop by tapping its rows, or by calling the shop's purchase and history callbacks
 * directly with Purchase and PurchaseHistoryRecord objects built from JSON. Results are checked in
 * three places: the upgrade fields in the session, the purchase rows the server recorded for the
 * user, and the toasts or alerts on screen.
 */
package com.sytenia.design.forusall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StubServer;

/** The shop: its upgrades, restoring purchases, the full-report link, and a purchase the store reports. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Returned by Phone.setUp. The tests add users to it and read back the purchases it recorded.
     */
    private StubServer server;
    /**
     * The server's "rId" for the user made in setUp. openShop signs in with it so that the server
     * knows the buyer.
     */
    private String userId;
    /**
     * Set by openShop; the tests find the shop's views through it.
     */
    private HD_HomeScreenActivity home;

    @Before
    public void setUp() {
        server = Phone.setUp();
        // nanoTime makes each test register a different email.
        userId = server.addUser("Ann", "ann" + System.nanoTime() + "@example.org", "pw").get("rId");
    }

    /** Signs in as the given user id, opens the home screen and taps "Shop" in the drawer. */
    private Shop openShop(String id) {
        // The blank strings include the upgrade slots (TransitTest passes upgrade1 and upgrade3 as
        // the tenth and twelfth arguments), so the user starts with no upgrades.
        new UserSessionManager(Phone.app()).createUserLoginSession(id, "Ann", "ann@example.org", "pw", "",
                "", "", "android", "", "", "", "", "", "", "");
        home = Phone.start(HD_HomeScreenActivity.class);
        Phone.tapDrawerItem(home, home.getString(R.string.shop));
        // The cast fails if the drawer tap left any fragment other than the Shop in R.id.fragment.
        return (Shop) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private UserSessionManager session() {
        return new UserSessionManager(Phone.app());
    }

    @Test
    public void theFiveUpgradesShowAndTappingOneUnlocksNothingWhileBillingIsUnavailable() {
        openShop(userId);
        List<String> texts = Phone.texts(home);
        // Six labels: the five upgrade rows plus the restore button.
        for (int label : new int[]{R.string.lc_shop_upgrade1, R.string.lc_shop_upgrade2, R.string.lc_shop_upgrade3,
                R.string.lc_shop_upgrade_all, R.string.lc_shop_upgrade4, R.string.lc_restore_purchases}) {
            assertTrue(texts.contains(home.getString(label)));
        }
        // The shop's billing helper asked Play Billing for the products; there is no store here.
        assertFalse(ShadowLog.getLogsForTag("billing setup").isEmpty());

        // Each tap asks for a purchase. With no store connected, none completes, so nothing
        // reaches the session or the server.
        for (int row : new int[]{R.id.first_part, R.id.second_part, R.id.third_part, R.id.fourth_part, R.id.fifth_part}) {
            home.findViewById(row).performClick();
            Phone.settle();
        }
        home.findViewById(R.id.restorePurchaseBtn).performClick();
        Phone.settle();

        assertFalse(home.isFinishing());
        UserSessionManager session = session();
        // The five fields concatenated give "" only if every one of them is empty.
        assertEquals("", session.getUserUpgrade1() + session.getUserUpgrade2() + session.getUserUpgrade3()
                + session.getUserUpgrade4() + session.getUserUpgradeAll());
        assertTrue(server.purchases().stream().noneMatch(p -> p.get("user_id").equals(userId)));
    }

    @Test
    public void theFullReportLinkOpensTheWebPageInABrowser() {
        openShop(userId);
        home.findViewById(R.id.hd_link).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://reports.example/full-report", web.getDataString());
    }

    /**
     * Builds a purchase with the given order id and product, in state 0 and acknowledged. Its
     * token is "token-" plus the order id.
     */
    private static Purchase purchase(String orderId, String sku) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"packageName\":\"com.sytenia.design.forusall\","
                + "\"productId\":\"" + sku + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-" + orderId + "\",\"acknowledged\":true}", "signature");
    }

    @Test
    public void aReportedPurchaseIsRecordedByTheServerAndStoredInTheSession() throws Exception {
        Shop shop = openShop(userId);
        // The fifth row is the upgrade4 plan, the same product the purchase reports.
        home.findViewById(R.id.fifth_part).performClick();
        shop.onPurchaseCompleted(purchase("GPA.1234-5678", "upgrade4"));
        Phone.settle();

        // findFirst().get() throws if the server stored no row for this user, which fails the
        // test.
        Map<String, String> recorded = server.purchases().stream().filter(p -> p.get("user_id").equals(userId))
                .findFirst().get();
        assertEquals("GPA.1234-5678", recorded.get("transaction_id"));
        assertEquals("upgrade4", recorded.get("type"));
        assertEquals("upgrade4", session().getUserUpgrade4());
        // Only the plan that was bought is set; the other upgrades stay empty.
        assertEquals("", session().getUserUpgrade1());
        assertEquals(userId, session().getUserid());
        assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaymentTheServerRefusesShowsItsMessageAndUnlocksNothing() throws Exception {
        // An id that setUp never registered, so the server refuses the payment.
        Shop shop = openShop("999999");
        home.findViewById(R.id.first_part).performClick();
        shop.onPurchaseCompleted(purchase("GPA.0001", "upgrade1"));
        Phone.settle();

        // Phone.alert gives the text of the alert on screen, here the server's message as sent.
        assertEquals("User not found", Phone.alert());
        assertEquals("", session().getUserUpgrade1());
    }

    @Test
    public void restoringMarksThePlansInThePurchaseHistoryAsOwnedWithoutTellingTheServer() throws Exception {
        Shop shop = openShop(userId);
        // The history callback marks upgrade3 as owned in the shop but writes nothing to the
        // session yet.
        shop.onPurchasehistoryResponse(Collections.singletonList(new PurchaseHistoryRecord(
                "{\"productId\":\"upgrade3\",\"purchaseTime\":1700000000000,\"purchaseToken\":\"t3\"}", "signature")));
        home.findViewById(R.id.third_part).performClick();
        // Once a plan is known as bought, tapping its row only shows a toast.
        assertEquals("Plan already purchased!", ShadowToast.getTextOfLatestToast());
        assertEquals("", session().getUserUpgrade3());

        // Restore copies the owned plans into the session. It sends nothing to the server, so no
        // purchase row is recorded and no alert appears.
        home.findViewById(R.id.restorePurchaseBtn).performClick();
        assertEquals("upgrade3", session().getUserUpgrade3());
        assertEquals("", session().getUserUpgrade1());
        assertTrue(server.purchases().stream().noneMatch(p -> p.get("user_id").equals(userId)));
        assertNull(Phone.alert());
    }
}
