/*
 * Connects to Google Play Billing as soon as it is constructed, and only after a successful setup
 * asks for the in-app product details and the purchase history, handing each answer to the
 * listener. Both queries are asynchronous and run side by side, so their callbacks can arrive in
 * either order. The listener is also this client's PurchasesUpdatedListener, so purchases started
 * through launchBillingFLow come back to onPurchasesUpdated. The caller ends the session with
 * endConnection.
 */
package com.sytenia.design.forusall.inApp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;

/**
 * Google Play Billing wrapper. On construction it connects a BillingClient, then reports the
 * product details of the given ids and the purchase history to the listener. A completed purchase
 * is acknowledged and reported through onPurchaseCompleted.
 */
public class IAPHelper implements PurchasesUpdatedListener {

    public interface IAPHelperListener {
        void onSkuListResponse(HashMap<String, SkuDetails> skuDetails);

        void onPurchasehistoryResponse(List<PurchaseHistoryRecord> purchaseHistoryRecordList);

        void onPurchaseCompleted(Purchase purchase);
    }

    private final Context context;
    private final IAPHelperListener listener;
    private final List<String> skuList;
    /**
     * Built once in the constructor with pending purchases enabled; every query, launch and
     * acknowledgement goes through this one client.
     */
    private final BillingClient billingClient;

    public IAPHelper(Context context, IAPHelperListener listener, List<String> skuList) {
        this.context = context;
        this.listener = listener;
        this.skuList = skuList;
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The queries wait for this callback because startConnection returns before
                    // the connection is ready.
                    querySkuDetails();
                    queryPurchaseHistory();
                } else {
                    Log.e("billing setup", billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged: nothing in this class restarts the connection.
                Log.e("billing", "service disconnected");
            }
        });
    }

    /**
     * Asks only for the INAPP type, so subscription ids in skuList get no details back.
     */
    private void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A failed or null answer reaches the listener not at all, while an empty list is
                // still reported as an empty map.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    HashMap<String, SkuDetails> skuDetails = new HashMap<>();
                    for (SkuDetails details : skuDetailsList) {
                        // Keyed by product id, so the caller looks up the details for an id
                        // directly; if the same id appears twice, the later entry replaces the
                        // earlier.
                        skuDetails.put(details.getSku(), details);
                    }
                    listener.onSkuListResponse(skuDetails);
                }
            }
        });
    }

    private void queryPurchaseHistory() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The records list is passed on as received, without a null check.
                    listener.onPurchasehistoryResponse(records);
                }
            }
        });
    }

    /**
     * The context given to the constructor must be an Activity here, because the cast fails for
     * any other Context.
     */
    public void launchBillingFLow(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow((Activity) context, params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase flow ends here without any listener call.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped until a later update reports them as PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Play refunds a purchase that stays unacknowledged, so each new one is acknowledged
            // once; purchases already acknowledged skip this.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult result) {
                        // The result is only logged, and the listener below is not kept waiting
                        // for it.
                        Log.e("acknowledge", String.valueOf(result.getResponseCode()));
                    }
                });
            }
            // Called right away for every PURCHASED item, acknowledged or not, so a product can be
            // granted even if the acknowledgement later fails.
            listener.onPurchaseCompleted(purchase);
        }
    }

    /**
     * After this the client must not be used again.
     */
    public void endConnection() {
        billingClient.endConnection();
    }
}
