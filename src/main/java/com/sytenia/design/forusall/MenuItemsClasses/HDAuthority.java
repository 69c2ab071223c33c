/*
 * Shows the user's stored authority and, once the upgrade1 purchase is recorded, its limitations
 * and strengths read from a bundled JSON resource. onCreate registers the activity in
 * InAppContants.purchaseSuccessCallBack and sets the authority text from TinyDB. If
 * UserSessionManager already reports an upgrade, it loads the details and swaps the buy controls
 * for the detail view. Otherwise the buy button starts the purchase, and a successful result
 * arriving through isPurchaseSuccess does the same load and swap.
 */
package com.sytenia.design.forusall.MenuItemsClasses;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.design.forusall.Adapters.LimitationsAdapter;
import com.sytenia.design.forusall.Adapters.StrengthAdapter;
import com.sytenia.design.forusall.Helper.NonScrollListView;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.Limitations;
import com.sytenia.design.forusall.Models.Strength;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.BaseActivity2;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HDAuthority extends BaseActivity2 implements PurchaseSuccessCallBack {

    TextView authority_value;
    RelativeLayout authority_detail_view;
    String[] limit, strength_limit;
    NonScrollListView limitation_listview_authority, strength_listview_authorioty;
    private List<Limitations> limitationsList = new ArrayList<>();
    private LimitationsAdapter mAdapter;
    private List<Strength> strengthList = new ArrayList<>();
    private StrengthAdapter sAdapter;
    TextView purchase_header;
    Button buy_now_button;
    UserSessionManager userSessionManager;
    ProgressDialog progressDialog;

    String nonce_tosend;
    String clientToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hd_authority);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        authority_value = findViewById(R.id.authority_value);
        userSessionManager = new UserSessionManager(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        // The callback is held in a static field, so whichever activity registered last receives
        // purchase results.
        InAppContants.purchaseSuccessCallBack = this;

        purchase_header = findViewById(R.id.purchase_header);
        buy_now_button = findViewById(R.id.buy_now_button);
        authority_detail_view = findViewById(R.id.authori_detail_view);
        limitation_listview_authority = findViewById(R.id.limitation_listview_authority);
        strength_listview_authorioty = findViewById(R.id.strength_listview_authority);

        TinyDB tinydb = new TinyDB(getApplicationContext());
        // gettingdetailsofauthority matches this exact text against each entry's "authority" key,
        // so it has to be set on authority_value before that method runs.
        String authority = tinydb.getString("authority");

        authority_value.setText(authority);

        // A non-empty upgrade1 value counts as purchased; null or empty leaves the details
        // unloaded.
        if (!TextUtils.isEmpty(userSessionManager.getUserUpgrade1())) {

            gettingdetailsofauthority();
            authority_detail_view.setVisibility(View.VISIBLE);
            buy_now_button.setVisibility(View.GONE);
            purchase_header.setVisibility(View.GONE);
        }

        buy_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the upgrade1 purchase only while none is recorded.
                if (TextUtils.isEmpty(userSessionManager.getUserUpgrade1()))
                {
                    launch("upgrade1");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Reads the Chinese resource when the stored language equals "chinese", ignoring case, and the
     * default one otherwise. It then fills both lists from the entry whose authority equals the
     * displayed text.
     */
    public void gettingdetailsofauthority() {

        String json_result = "";

        try {
            InputStream is;
                if("chinese".equalsIgnoreCase(userSessionManager.getLanguage())){
                    is = getResources().openRawResource(R.raw.authority_details_ch);
                }else {
                    is = getResources().openRawResource(R.raw.authority_details);
                }
            BufferedInputStream bis = new BufferedInputStream(is);
            BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
            String line = "";
            while ((line = reader.readLine()) != null) {
                json_result += line;
            }
            reader.close();
            bis.close();
        } catch (Exception e) {

            // A read failure is only logged; the parse below then fails on the empty or partial
            // text and both lists stay unchanged.
            Log.e("myApp", e.getMessage());
        }

        try {
            JSONArray array = new JSONArray(json_result);
            JSONArray limits = new JSONArray();
            JSONArray strengths = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                // If several entries match, the last one wins; with no match, limits and strengths
                // stay empty and both adapters show nothing.
                if (array.getJSONObject(i).getString("authority").equals(authority_value.getText().toString())) {
                    limits = array.getJSONObject(i).getJSONArray("limits");
                    strengths = array.getJSONObject(i).getJSONArray("strengths");
                }
            }

            for (int i = 0; i < limits.length(); i++) {

                // Each element is wrapped in a one-element array, so the inner loop adds exactly
                // one Limitations per element; String.valueOf turns non-string elements into text.
                limit = new String[]{
                        String.valueOf(limits.get(i))
                };

                for (int j = 0; j < limit.length; j++) {
                    Limitations listName = new Limitations(limit[j]);
                    // limitationsList and strengthList are not cleared here, so each call appends
                    // to what earlier calls added.
                    limitationsList.add(listName);
                }
            }

            mAdapter = new LimitationsAdapter(getApplicationContext(), limitationsList);
            limitation_listview_authority.setAdapter(mAdapter);

            for (int i = 0; i < strengths.length(); i++) {

                strength_limit = new String[]{
                        String.valueOf(strengths.get(i))
                };

                for (int j = 0; j < strength_limit.length; j++) {
                    Strength strengths_list_value = new Strength(strength_limit[j]);

                    strengthList.add(strengths_list_value);

                }
            }
            sAdapter = new StrengthAdapter(getApplicationContext(), strengthList);
            strength_listview_authorioty.setAdapter(sAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void isPurchaseSuccess(boolean isSuccess) {
        // Only a true result changes the screen; false leaves the buy controls as they are.
        if (isSuccess)
        {
            gettingdetailsofauthority();
            authority_detail_view.setVisibility(View.VISIBLE);
            buy_now_button.setVisibility(View.GONE);
            purchase_header.setVisibility(View.GONE);
        }
    }
}
