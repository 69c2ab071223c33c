/*
 * Fragment that sells five upgrade plans and records the ones the user owns in the session. Each
 * plan button first asks the inherited checkIfAlreadyPurchased, then stores the chosen product id
 * in upgrade_value and passes it to launch. PaymentTask posts upgrade_value with nonce_tosend and
 * the user id to the payment endpoint. When the server answers with code "1", it runs
 * saveUserPlanData on the UI thread, which rewrites the whole stored session with that one plan
 * field changed. GetTokenTask fetches a client token into clientToken, and both tasks share the
 * pdialog and userSessionManager built in onCreateView, so that method must run first.
 */
package com.sytenia.design.forusall;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.databinding.ActivityShopBinding;
import com.sytenia.design.forusall.inApp.BaseFragment;
import com.sytenia.design.forusall.inApp.IAPHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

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

public class Shop extends BaseFragment{

    private static final String TAG = "Shop";
    private static final int BRAINTREE_REQUEST_CODE = 4949;
    /**
     * Same concatenation that GetTokenTask builds inline for its token request.
     */
    private static final String PATH_TO_SERVER = AppConstant.BaseURL + AppConstant.token;
    ActivityShopBinding binding;
    List<PurchaseHistoryRecord> purchasedItems=new ArrayList<>();

    HashMap<String,SkuDetails> skuDetailsHashMap=new HashMap<>();
    /**
     * Billing product ids; they match, one for one, the ids the five plan buttons pass to launch
     * in onCreateView.
     */
    private List<String> skuList = Arrays.asList("upgrade1","upgrade2", "upgrade3", "upgrade4", "upgradeall");

    IAPHelper iapHelper;
    /**
     * Product id of the plan being bought; set by a button or popup and read later by PaymentTask
     * as the type field and by its success branch, so it must hold the right id before that task
     * runs.
     */
    String upgrade_value;
    UserSessionManager userSessionManager;
    /**
     * Filled by GetTokenTask from the response_data field; stays null until a token response has
     * been parsed.
     */
    private String clientToken;
    /**
     * Sent as nonceFromTheClient by PaymentTask, so it must be set before that task executes.
     */
    String nonce_tosend;
    /**
     * One progress dialog shared by both tasks; created in onCreateView, shown in onPreExecute and
     * dismissed in onPostExecute.
     */
    ProgressDialog pdialog;
    TextView hd_link_clikable;

    /**
     * Inflates the shop layout through data binding and wires every button. The session manager
     * and progress dialog are created before the listeners so that any later click, task or
     * saveUserPlanData call can use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_shop, container, false);
        pdialog = new ProgressDialog(getActivity());
        userSessionManager = new UserSessionManager(getContext());

        binding.firstPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An owned plan only shows a toast; launch is reached only when the inherited
                // check returns false.
                if (checkIfAlreadyPurchased("upgrade1")) {
                    showToast("Plan already purchased!");
                } else {
                    // Recorded before launch so that PaymentTask and saveUserPlanData later see
                    // the id of this plan.
                    upgrade_value = "upgrade1";
                    launch("upgrade1",true);
                }
            }
        });

        binding.secondPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIfAlreadyPurchased("upgrade2")) {
                    showToast("Plan already purchased!");
                } else {
                    upgrade_value = "upgrade2";
                    launch("upgrade2",true);
                }
            }
        });
        binding.thirdPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIfAlreadyPurchased("upgrade3")) {
                    showToast("Plan already purchased!");
                } else {
                    upgrade_value = "upgrade3";
                    launch("upgrade3",true);
                }
            }
        });
        // The fourth button buys upgradeall, not upgrade4; the fifth button below buys upgrade4.
        binding.fourthPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIfAlreadyPurchased("upgradeall")) {
                    showToast("Plan already purchased!");
                } else {
                    upgrade_value = "upgradeall";
                    launch("upgradeall",true);
                }
            }
        });
        binding.fifthPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIfAlreadyPurchased("upgrade4")) {
                    showToast("Plan already purchased!");
                } else {
                    upgrade_value = "upgrade4";
                    launch("upgrade4",true);
                }
            }
        });
        binding.hdLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the report address to whichever installed app handles ACTION_VIEW for it,
                // usually a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://reports.example/full-report"));
                startActivity(intent);
            }
        });

        binding.restorePurchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring is left entirely to the inherited reStorePurchases.
                reStorePurchases();
            }
        });

        return binding.getRoot();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so this must
     * only be called while attached.
     */
    @Override
    public void showToast(String msg) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // iapHelper may not be set; when it is, its billing connection is ended together with the
        // view.
        if (iapHelper != null) {
            iapHelper.endConnection();
        }

    }

    /**
     * Marks one plan as owned by storing planId in its session field, then saves the full session
     * again. Every other stored value is read first and passed back unchanged, because
     * createUserLoginSession takes all fifteen fields at once.
     */
    @Override
    public void saveUserPlanData(String planId) {
        String userid = userSessionManager.getUserid();
        String name = userSessionManager.getName();
        String email = userSessionManager.getEmail();
        String password = userSessionManager.getPassword();
        String image = userSessionManager.getImage();
        String userDeviceToken = userSessionManager.getUserDeviceToken();
        String userDeviceId = userSessionManager.getUserDeviceId();
        String userDeviceType = userSessionManager.getUserDeviceType();
        String userFid = userSessionManager.getUserFid();
        String userUpgrade1 = userSessionManager.getUserUpgrade1();
        String userUpgrade2 = userSessionManager.getUserUpgrade2();
        String userUpgrade3 = userSessionManager.getUserUpgrade3();
        String userUpgrade4 = userSessionManager.getUserUpgrade4();
        String userUpgradeAll = userSessionManager.getUserUpgradeAll();
        String userUpgradeBookofLines = userSessionManager.getUserUpgradeBookofLines();

        // Matching ignores case, but the stored value keeps planId as given: "UPGRADE2" fills
        // userUpgrade2 with "UPGRADE2". An id that matches none of the six, such as "upgrade5",
        // leaves every field unchanged, and the session is simply rewritten.
        if (planId.equalsIgnoreCase("upgrade1")) {
            userUpgrade1 = planId;
        } else if (planId.equalsIgnoreCase("upgrade2")) {
            userUpgrade2 = planId;
        } else if (planId.equalsIgnoreCase("upgrade3")) {
            userUpgrade3 = planId;
        } else if (planId.equalsIgnoreCase("upgrade4")) {
            userUpgrade4 = planId;
        } else if (planId.equalsIgnoreCase("upgradeall")) {
            userUpgradeAll = planId;
        } else if (planId.equalsIgnoreCase("bookOfLines")) {
            userUpgradeBookofLines = planId;
        }
        // Writes all fields back, including the one plan field changed above.
        userSessionManager.createUserLoginSession(
                userid,
                name,
                email,
                password,
                image,
                userDeviceToken,
                userDeviceId,
                userDeviceType,
                userFid,
                userUpgrade1,
                userUpgrade2,
                userUpgrade3,
                userUpgrade4,
                userUpgradeAll,
                userUpgradeBookofLines);
        // Reads the six plan fields back from the session after the write, so the log shows what
        // was actually stored.
        Log.e("user details", userSessionManager.getUserUpgrade1() + "  " + userSessionManager.getUserUpgrade2() + "  " + userSessionManager.getUserUpgrade3() + " " + userSessionManager.getUserUpgrade4() + " " + userSessionManager.getUserUpgradeAll() + " " + userSessionManager.getUserUpgradeBookofLines());
        Toast.makeText(requireActivity(), "Data Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Background payment request that runs on a worker thread and hands its UI work back to the
     * main thread with runOnUiThread.
     */
    class PaymentTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it on
            // every path, including failures.
            pdialog.setMessage(getResources().getString(R.string.please_wait));
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient builder = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.payment);
            // Browser-compatible multipart form carrying four text parts.
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                entity.addPart("user_id", new StringBody(userSessionManager.getUserid()));
                // upgrade_value is read on the worker thread when the task runs, not when the task
                // was created.
                entity.addPart("type", new StringBody(upgrade_value));
                entity.addPart("nonceFromTheClient", new StringBody(nonce_tosend));
                entity.addPart("mobile_type", new StringBody("android"));

                post.setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {

                HttpResponse response = builder.execute(post);
                // Any status other than 200 skips parsing, so nothing is saved and no message is
                // shown.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String mainresponse = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", mainresponse);

                    try {
                        // Expects an object whose response object holds response_code and message;
                        // a missing key throws JSONException and ends the handling.
                        JSONObject jsonObject = new JSONObject(mainresponse);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("response");
                        String code = jsonObject1.getString("response_code");
                        String message = jsonObject1.getString("message");
                        // Compared as a string, so only the exact text "1" counts as success.
                        if (code.equals("1")) {



                            // saveUserPlanData shows a toast, so it is posted to the UI thread
                            // rather than run here.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    saveUserPlanData(upgrade_value);
                                }
                            });


                        } else {
                            pdialog.dismiss();
                            // The server's message is shown through AppConstant.fieldCheckAlert on
                            // the UI thread.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstant.fieldCheckAlert(message, getActivity());
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground, whatever the outcome.
            pdialog.dismiss();
        }
    }

    /**
     * Shows a confirm popup titled with text for plan 1. Yes sets upgrade_value to "1" and, if the
     * session already holds a plan 1 value, shows the already-purchased toast; it does not close
     * the popup. No dismisses it. The other showAlertbox methods follow the same pattern with
     * their own value and check.
     */
    public void showAlertbox_for1(String text) {
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_shop);

            // A tap outside the popup does not close it.
            dialog.setCanceledOnTouchOutside(false);
            TextView text1 = dialog.findViewById(R.id.alertbox_title);
            text1.setText(text);
            Button button1 = dialog.findViewById(R.id.alertbox_yes);
            Button button2 = dialog.findViewById(R.id.alertbox_no);
            button1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    upgrade_value="1";

                    // An empty session field means not owned; only a non-empty one leads to the
                    // toast.
                    if(userSessionManager.getUserUpgrade1().equals("")) {

                    }else
                        Toast.makeText(getContext(), getResources().getString(R.string.Already_Purchased),Toast.LENGTH_SHORT).show();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void showAlertbox_for2(String text) {
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_shop);

            dialog.setCanceledOnTouchOutside(false);
            TextView text1 = dialog.findViewById(R.id.alertbox_title);
            text1.setText(text);
            Button button1 = dialog.findViewById(R.id.alertbox_yes);
            Button button2 = dialog.findViewById(R.id.alertbox_no);
            button1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    upgrade_value="2";

                    if(userSessionManager.getUserUpgrade2().equals("")) {

                    }else
                        Toast.makeText(getContext(), getResources().getString(R.string.Already_Purchased),Toast.LENGTH_SHORT).show();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void showAlertbox_for3(String text) {
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_shop);

            dialog.setCanceledOnTouchOutside(false);
            TextView text1 = dialog.findViewById(R.id.alertbox_title);
            text1.setText(text);
            Button button1 = dialog.findViewById(R.id.alertbox_yes);
            Button button2 = dialog.findViewById(R.id.alertbox_no);
            button1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    upgrade_value="3";

                    if(userSessionManager.getUserUpgrade3().equals("")) {

                    }else
                        Toast.makeText(getContext(), getResources().getString(R.string.Already_Purchased),Toast.LENGTH_SHORT).show();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void showAlertbox_for4(String text) {
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_shop);

            dialog.setCanceledOnTouchOutside(false);
            TextView text1 = dialog.findViewById(R.id.alertbox_title);
            text1.setText(text);
            Button button1 = dialog.findViewById(R.id.alertbox_yes);
            Button button2 = dialog.findViewById(R.id.alertbox_no);
            button1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The all-plans popup sets "all" and checks the four single-plan fields
                    // instead of one.
                    upgrade_value="all";

                    // Already purchased only when every single upgrade is owned
                    if(!userSessionManager.getUserUpgrade1().equals("")
                            && !userSessionManager.getUserUpgrade2().equals("")
                            && !userSessionManager.getUserUpgrade3().equals("")
                            && !userSessionManager.getUserUpgrade4().equals("")) {
                        Toast.makeText(getContext(), getResources().getString(R.string.Already_Purchased),Toast.LENGTH_SHORT).show();
                    }
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public void showAlertbox_for5(String text) {
        {
            final Dialog dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_shop);

            dialog.setCanceledOnTouchOutside(false);
            TextView text1 = dialog.findViewById(R.id.alertbox_title);
            text1.setText(text);
            Button button1 = dialog.findViewById(R.id.alertbox_yes);
            Button button2 = dialog.findViewById(R.id.alertbox_no);
            button1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The fifth popup maps to plan 4, setting "4" and checking upgrade4.
                    upgrade_value="4";

                    if(userSessionManager.getUserUpgrade4().equals("")) {

                    }else
                        Toast.makeText(getContext(), getResources().getString(R.string.Already_Purchased),Toast.LENGTH_SHORT).show();
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Fetches a client token with an empty POST; on a 200 response with valid JSON, its
     * response_data string becomes clientToken.
     */
    class GetTokenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdialog.setMessage(getResources().getString(R.string.please_wait));
            pdialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient builder = new DefaultHttpClient();
            // No entity is attached, so the request carries no body.
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.token);
            try {
                HttpResponse response = builder.execute(post);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String mainresponse = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", mainresponse);

                    try {
                        JSONObject jsonObject = new JSONObject(mainresponse);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("response");
                        String code = jsonObject1.getString("response_code");
                        String message = jsonObject1.getString("message");
                        String token = jsonObject1.getString("response_data");
                        // Assigned on the worker thread; onPostExecute runs after this, so code
                        // started from there sees the value.
                        clientToken = token;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Ends the progress dialog shown in onPreExecute, also when the request or the parsing
            // failed.
            pdialog.dismiss();
        }
    }



}
