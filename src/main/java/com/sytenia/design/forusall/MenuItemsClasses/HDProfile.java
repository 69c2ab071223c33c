/*
 * Shows the user's profile, stored as two numbers separated by '/', and after the upgrade1
 * purchase lists four groups of text for it from a bundled JSON resource. onCreate strips marker
 * characters from the stored "profile" preference, splits the result into concious and unconcious
 * line numbers, and labels both. If the upgrade is already recorded, or when isPurchaseSuccess
 * later reports one, gettingdetailsofprofile fills the evolved and unevolved lists for each
 * number. The buy controls are then hidden and the detail view shown. The activity registers
 * itself in InAppContants.purchaseSuccessCallBack to receive that result.
 */
package com.sytenia.design.forusall.MenuItemsClasses;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.design.forusall.Adapters.CopyLimitationAdapter;
import com.sytenia.design.forusall.Adapters.CopyStrengthAdapter;
import com.sytenia.design.forusall.Adapters.LimitationsAdapter;
import com.sytenia.design.forusall.Adapters.StrengthAdapter;
import com.sytenia.design.forusall.Helper.NonScrollListView;
import com.sytenia.design.forusall.Models.CopyLimitations;
import com.sytenia.design.forusall.Models.CopyStrength;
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

public class HDProfile extends BaseActivity2 implements PurchaseSuccessCallBack {

    TextView profile_value;
    RelativeLayout profile_detail_view;
    private List<Strength> evolv_uncon_arylist = new ArrayList<>();
    private List<Limitations> evolv_con_arylist = new ArrayList<>();
    private List<CopyLimitations> unevolv_con_arylist = new ArrayList<>();
    private List<CopyStrength> unevolv_uncon_arylist = new ArrayList<>();
    NonScrollListView evolved_concious_listview, evolved_unconcious_listview,
            unevolved_concious_listview, unevolved_unconcious_listview;
    String concious, unconcious;
    TextView line_number_concious, line_number_unconcious;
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
        setContentView(R.layout.activity_hd_profile);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        // The callback is held in a static field, so whichever activity registered last receives
        // purchase results.
        InAppContants.purchaseSuccessCallBack = this;
        profile_value = findViewById(R.id.profile_value);
        userSessionManager = new UserSessionManager(getApplicationContext());
        progressDialog = new ProgressDialog(this);

        purchase_header = findViewById(R.id.purchase_header_profile);
        buy_now_button = findViewById(R.id.buy_now_button_profile);
        profile_detail_view = findViewById(R.id.profile_detail_view);
        line_number_concious = findViewById(R.id.concious_line_number);
        line_number_unconcious = findViewById(R.id.unconcious_line_number);
        evolved_concious_listview = findViewById(R.id.evolved_concious_listview);
        evolved_unconcious_listview = findViewById(R.id.evolved_unconcious_listview);
        unevolved_concious_listview = findViewById(R.id.unevolved_concious_listview);
        unevolved_unconcious_listview = findViewById(R.id.unevolved_unconcious_listview);

        // Falls back to "" when no "profile" value is saved, and removes four marker characters
        // before the value is displayed and split.
        String profile_value_res = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("profile", "").replace("\u2022", "").replace("\u25E6", "").replace("*", "").replace("\u2609","");

        profile_value.setText(profile_value_res);


        // Reads back the text just set, so the split works on the cleaned value.
        String split_profile = profile_value.getText().toString();

        // For "3/5", concious becomes "3" and unconcious becomes "5". These are the lineNo keys
        // used in gettingdetailsofprofile. A value with no '/', including "", gives a one-element
        // array, and unconcious is then left empty.
        String[] values = split_profile.split("/");
        concious = values[0];

        unconcious = values.length > 1 ? values[1] : "";

        // When unconcious is empty, the second label reads "Line " with no number.
        line_number_concious.setText("Line " + concious);
        line_number_unconcious.setText("Line " + unconcious);

        if (!TextUtils.isEmpty(userSessionManager.getUserUpgrade1())) {
            gettingdetailsofprofile();
            purchase_header.setVisibility(View.GONE);
            buy_now_button.setVisibility(View.GONE);
            profile_detail_view.setVisibility(View.VISIBLE);
        }

        buy_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
     * Depends on concious and unconcious from onCreate, so it must run after the split. It reads
     * the Chinese resource when the stored language equals "chinese", ignoring case, and the
     * default one otherwise.
     */
    public void gettingdetailsofprofile() {
        String json_result = "";
        try {
            InputStream is;
                if("chinese".equalsIgnoreCase(userSessionManager.getLanguage())){
                    is = getResources().openRawResource(R.raw.profile_details_ch);
                }else {
                    is = getResources().openRawResource(R.raw.profile_details);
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
            // text and all four lists stay unchanged.
            Log.e("myApp", e.getMessage());
        }

        try {
            JSONArray array = new JSONArray(json_result);
            JSONArray con_evolved = new JSONArray(), uncon_evolved = new JSONArray(),
                    con_unevoved = new JSONArray(), Uncon_unevolved = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                // For profile "3/5", the entry with lineNo "3" supplies both conscious arrays. If
                // several entries match, the last one wins, and with no match both arrays stay
                // empty.
                if (array.getJSONObject(i).getString("lineNo").equals(concious)) {
                    con_evolved = array.getJSONObject(i).getJSONArray("evolved");
                    con_unevoved = array.getJSONObject(i).getJSONArray("unevolved");
                }
            }

            for (int i = 0; i < array.length(); i++)
                if (array.getJSONObject(i).getString("lineNo").equals(unconcious)) {
                    uncon_evolved = array.getJSONObject(i).getJSONArray("evolved");
                    Uncon_unevolved = array.getJSONObject(i).getJSONArray("unevolved");
                }

            // Evolved conscious items become Limitations, evolved unconscious items Strength,
            // unevolved conscious items CopyLimitations and unevolved unconscious items
            // CopyStrength, each shown through its own adapter and list view.
            for (int i = 0; i < con_evolved.length(); i++) {
                String[] evolv_con_array = new String[]{
                        String.valueOf(con_evolved.get(i))
                };

                // Runs once, matching the one-element array above; String.valueOf turns non-string
                // elements into text.
                for (int j = 0; j < 1; j++) {

                    Limitations listName = new Limitations(evolv_con_array[j]);
                    // None of the four lists is cleared here, so a second call appends another
                    // copy of each group.
                    evolv_con_arylist.add(listName);
                }
            }
            LimitationsAdapter mAdapter = new LimitationsAdapter(getApplicationContext(), evolv_con_arylist);
            evolved_concious_listview.setAdapter(mAdapter);

            for (int i = 0; i < uncon_evolved.length(); i++) {
                String[] evolv_uncon_array = new String[]{
                        String.valueOf(uncon_evolved.get(i))
                };

                for (int j = 0; j < 1; j++) {
                    Strength strength = new Strength(evolv_uncon_array[j]);
                    evolv_uncon_arylist.add(strength);
                }
            }

            StrengthAdapter sAdapter = new StrengthAdapter(getApplicationContext(), evolv_uncon_arylist);
            evolved_unconcious_listview.setAdapter(sAdapter);

            for (int i = 0; i < con_unevoved.length(); i++) {

                String[] unevoved_con_array = new String[]{
                        String.valueOf(con_unevoved.get(i))
                };

                for (int j = 0; j < 1; j++) {
                    CopyLimitations listName = new CopyLimitations(unevoved_con_array[j]);
                    unevolv_con_arylist.add(listName);
                }
            }
            CopyLimitationAdapter unevolv_con_adapter = new CopyLimitationAdapter(getApplicationContext(), unevolv_con_arylist);
            unevolved_concious_listview.setAdapter(unevolv_con_adapter);

            for (int i = 0; i < Uncon_unevolved.length(); i++) {
                String[] unevolved_uncon_array = new String[]{
                        String.valueOf(Uncon_unevolved.get(i))
                };

                for (int j = 0; j < 1; j++) {

                    CopyStrength strength = new CopyStrength(unevolved_uncon_array[j]);
                    unevolv_uncon_arylist.add(strength);
                }
            }
            CopyStrengthAdapter unevolv_uncon_adapter = new CopyStrengthAdapter(getApplicationContext(), unevolv_uncon_arylist);
            unevolved_unconcious_listview.setAdapter(unevolv_uncon_adapter);

            // the four lists can differ in length, so only log indexes present in all of them
            for (int i = 0; i < evolv_con_arylist.size() && i < evolv_uncon_arylist.size()
                    && i < unevolv_con_arylist.size() && i < unevolv_uncon_arylist.size(); i++)

            {
                Log.e("list 1 ", String.valueOf(evolv_con_arylist.get(i).getTitle()));
                Log.e("list2", String.valueOf(evolv_uncon_arylist.get(i).getline()));
                Log.e("list3", String.valueOf(unevolv_con_arylist.get(i).getTitle()));
                Log.e("list4", String.valueOf(unevolv_uncon_arylist.get(i).getline()));
            }
        } catch (JSONException e) {
            // A missing key stops processing here; lists already filled keep their entries, and
            // list views whose adapters were not yet set show nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void isPurchaseSuccess(boolean isSuccess) {
        // Only a true result changes the screen. If the details were already loaded in onCreate,
        // this call appends to the same lists.
        if (isSuccess)
        {
            gettingdetailsofprofile();
            purchase_header.setVisibility(View.GONE);
            buy_now_button.setVisibility(View.GONE);
            profile_detail_view.setVisibility(View.VISIBLE);
        }
    }
}
