/*
 * Fragment version of the billing base: it connects IAPHelper to the payment endpoint and the
 * stored session, with the helper, the session manager and the dialog created in onAttach. The
 * helper callbacks fill the sku details and the purchase history. launch records the chosen sku
 * and whether the purchase should be sent to the server. A completed purchase posts its order ID
 * only when that flag is set, and a server response_code of "1" saves the plan on the UI thread
 * and reports success through the static callback. Unlike the activity version, the saved sku
 * comes from launch rather than from the purchase.
 */
package com.sytenia.design.forusall.inApp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment implements IAPHelper.IAPHelperListener {

    public Context mContext;
    IAPHelper iapHelper;
    List<PurchaseHistoryRecord> purchasedItems = new ArrayList<>();
    HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();
    public List<String> skuList = Arrays.asList(InAppContants.UPGRADE1,
            InAppContants.UPGRADE2,
            InAppContants.UPGRADE3,
            InAppContants.UPGRADE4,
            InAppContants.UPGRADEALL
    );
    public UserSessionManager userSessionManager;
    ProgressDialog pdialog;
    /**
     * upgrade_value is set only by launch. nonce_tosend holds the order ID of the last completed
     * purchase.
     */
    String upgrade_value, nonce_tosend;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // requireContext is valid here because super.onAttach has attached the fragment.
        iapHelper = new IAPHelper(requireContext(), this, skuList);
        userSessionManager = new UserSessionManager(context);
        pdialog = new ProgressDialog(context);
    }

    public void showToast(String msg) {

        // requireActivity throws when the fragment is not attached, so the toast is skipped in
        // that case.
        if (isAdded()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });

        }


    }

    @Override
    public void onSkuListResponse(HashMap<String, SkuDetails> skuDetails) {
        // Replaced by reference. launch returns early while the map is empty.
        this.skuDetailsHashMap = skuDetails;
    }

    @Override
    public void onPurchasehistoryResponse(List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // A null list keeps the previous history. An empty list clears it.
        if (purchaseHistoryRecordList != null) {
            purchasedItems.clear();
            purchasedItems.addAll(purchaseHistoryRecordList);
            for (int i = 0; i < purchaseHistoryRecordList.size(); i++) {
                Log.e("History", purchaseHistoryRecordList.get(i).getSkus() + " no " + i);
            }
        }
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        // The purchase is sent to the server only if launch was last called with isUpgrade true.
        // Otherwise the completed purchase changes nothing here.
        if (isFromFragment) {
            nonce_tosend = purchase.getOrderId();
            new PaymentTask().execute();
        }

    }

    class PaymentTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog.setMessage(getResources().getString(R.string.please_wait));
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppConstant.BaseURL + AppConstant.payment);
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            try {

                reqEntity.addPart("user_id", new StringBody(userSessionManager.getUserid()));
                // This is the sku passed to launch, not one read from the purchase.
                reqEntity.addPart("type", new StringBody(upgrade_value));
                reqEntity.addPart("nonceFromTheClient", new StringBody(nonce_tosend));
                reqEntity.addPart("mobile_type", new StringBody("android"));
                httppost.setEntity(reqEntity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }

            HttpResponse response = null;
            try {
                response = httpclient.execute(httppost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String Response_entity = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", Response_entity);
                    try {
                        JSONObject jobj = new JSONObject(Response_entity);
                        JSONObject res_obj = jobj.getJSONObject("response");
                        String success = res_obj.getString("response_code");
                        String message = res_obj.getString("message");
                        if (success.equals("1")) {
                            // The fragment must still be attached when the response arrives, since
                            // requireActivity throws if it is not.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveUserPlanData(upgrade_value);
                                }
                            });
                        } else {
                            pdialog.dismiss();
                            if(InAppContants.purchaseSuccessCallBack!=null){
                                InAppContants.purchaseSuccessCallBack.isPurchaseSuccess(false);
                            }

                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstant.fieldCheckAlert(message, mContext);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed. No callback fires, and the dialog
                        // closes in onPostExecute.
                        e.printStackTrace();

                    }
                } else {
                    // Any status other than 200 reports failure without an alert.
                    if(InAppContants.purchaseSuccessCallBack!=null){
                        InAppContants.purchaseSuccessCallBack.isPurchaseSuccess(false);
                    }
                }
            } catch (IOException e) {

                // A network failure is only printed and reports nothing to the callback.
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the dialog on the UI thread after every path, including success, because
            // saveUserPlanData here does not dismiss it.
            pdialog.dismiss();
        }
    }

    /**
     * Set by each launch call and read when the purchase completes.
     */
    boolean isFromFragment = false;

    /**
     * The flag and upgrade_value are stored before the empty check, so they change even when no
     * flow starts. A sku missing from the map passes null to the helper.
     */
    public void launch(String sku, boolean isUpgrade) {
        isFromFragment = isUpgrade;

        upgrade_value = sku;
        if (skuDetailsHashMap.isEmpty()) {
            return;
        }
        try {
            iapHelper.launchBillingFLow(skuDetailsHashMap.get(sku));
        } catch (Exception e) {
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Saves the first sku of each history record with no server check. The success callback and
     * the toast fire once per record.
     */
    public void reStorePurchases() {
        for (int i = 0; i < purchasedItems.size(); i++) {
            if (purchasedItems.get(i).getSkus().size() > 0) {
                saveUserPlanData(purchasedItems.get(i).getSkus().get(0));
            }
        }
    }

    /**
     * Matches only the first sku of each record, exactly and case-sensitively.
     */
    public boolean checkIfAlreadyPurchased(String planID) {
        if (purchasedItems.size() > 0) {
            for (int i = 0; i < purchasedItems.size(); i++) {
                if (purchasedItems.get(i).getSkus().size() > 0) {
                    if (purchasedItems.get(i).getSkus().get(0).equals(planID)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The billing connection ends with the view, while the helper itself is created only in
        // onAttach.
        if (iapHelper != null) {
            iapHelper.endConnection();
        }
    }

    /**
     * Reads every session field, replaces only the slot matching planId ignoring case, and
     * rewrites the whole session in createUserLoginSession's parameter order. An unknown planId
     * still reports success.
     */
    public void saveUserPlanData(String planId) {
        String LoginId, UserName, Email, Password, UserImage, UserDeviceToken, UserDeviceId, UserDeviceType, UserFid, UserUpgrade1, UserUpgrade2, UserUpgrade3, UserUpgrade4, UserUpgradeAll, UserUpgradeBookofLines;

        LoginId = userSessionManager.getUserid();
        UserName = userSessionManager.getName();
        Email = userSessionManager.getEmail();
        Password = userSessionManager.getPassword();
        UserImage = userSessionManager.getImage();
        UserDeviceToken = userSessionManager.getUserDeviceToken();
        UserDeviceId = userSessionManager.getUserDeviceId();
        UserDeviceType = userSessionManager.getUserDeviceType();
        UserFid = userSessionManager.getUserFid();
        UserUpgrade1 = userSessionManager.getUserUpgrade1();
        UserUpgrade2 = userSessionManager.getUserUpgrade2();
        UserUpgrade3 = userSessionManager.getUserUpgrade3();
        UserUpgrade4 = userSessionManager.getUserUpgrade4();
        UserUpgradeAll = userSessionManager.getUserUpgradeAll();
        UserUpgradeBookofLines = userSessionManager.getUserUpgradeBookofLines();


        if (planId.equalsIgnoreCase(InAppContants.UPGRADE1)) {
            UserUpgrade1 = planId;
        } else if (planId.equalsIgnoreCase(InAppContants.UPGRADE2)) {
            UserUpgrade2 = planId;
        } else if (planId.equalsIgnoreCase(InAppContants.UPGRADE3)) {
            UserUpgrade3 = planId;
        } else if (planId.equalsIgnoreCase(InAppContants.UPGRADE4)) {
            UserUpgrade4 = planId;
        } else if (planId.equalsIgnoreCase(InAppContants.UPGRADEALL)) {
            UserUpgradeAll = planId;
        } else if (planId.equalsIgnoreCase(InAppContants.UPGRADEBOOKOFLINES)) {
            UserUpgradeBookofLines = planId;
        }

        userSessionManager.createUserLoginSession(LoginId, UserName, Email, Password, UserImage, UserDeviceToken, UserDeviceId, UserDeviceType, UserFid, UserUpgrade1, UserUpgrade2, UserUpgrade3, UserUpgrade4, UserUpgradeAll, UserUpgradeBookofLines);

        if (InAppContants.purchaseSuccessCallBack != null) {
            InAppContants.purchaseSuccessCallBack.isPurchaseSuccess(true);
        }
        Log.e("user details", userSessionManager.getUserUpgrade1() + "  " + userSessionManager.getUserUpgrade2() + "  " + userSessionManager.getUserUpgrade3() + " " + userSessionManager.getUserUpgrade4() + " " + userSessionManager.getUserUpgradeAll() + " " + userSessionManager.getUserUpgradeBookofLines());
        showToast("Data Saved");
    }
}
