/*
 * Shows a list of centres that match the channels passed in, and offers a purchase dialog when one
 * is picked. onCreate takes the "channel" strings from the intent, and setActiveChannels fills the
 * parallel name, description and image lists from a bundled JSON resource. Only then is the
 * adapter built over those lists. Selecting a row calls back into onhandleSelection, which opens
 * the purchase dialog. GetTokenTask fetches a token into clientToken on a worker thread and opens
 * the same dialog when it finishes, whatever the result.
 */
package com.sytenia.design.forusall.MenuItemsClasses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.design.forusall.Adapters.HDAdapterActiveChannels;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.BaseActivity2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to the adapter as both the Activity argument and the CallbackInterface, so row
 * selections arrive at onhandleSelection.
 */
public class HDActiveChannels extends BaseActivity2 implements HDAdapterActiveChannels.CallbackInterface{

    RecyclerView recyclerView;
    /**
     * setActiveChannels appends to the three get_* lists together, so index i in each refers to
     * the same matched centre. onCreate replaces channelPair with the intent extra.
     */
    ArrayList<String> channelPair= new ArrayList<>(),channelName=new ArrayList<>(),get_active_center_image_names=new ArrayList<>(),
            get_active_center_Descriptions=new ArrayList<>();

    HDAdapterActiveChannels adapterActiveChannels;
    HDAdapterActiveChannels.CallbackInterface myInterface;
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
        setContentView(R.layout.activity_hd_channels);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        recyclerView=findViewById(R.id.activeChannels);
        userSessionManager=new UserSessionManager(getApplicationContext());
        progressDialog=new ProgressDialog(this);

        myInterface=HDActiveChannels.this;

        // The intent extras must hold a "channel" string list, and each entry must contain a '-'
        // so setActiveChannels can split it into a Line1 and Line2 pair.
        channelPair=getIntent().getExtras().getStringArrayList("channel");
        Log.w("actives",channelPair.toString());

        setActiveChannels();

        adapterActiveChannels=new HDAdapterActiveChannels(getApplicationContext(),channelName, channelPair,get_active_center_image_names,get_active_center_Descriptions,this,myInterface);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterActiveChannels);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the reverse slide animation applies to the closing
        // transition.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Adds a centre's Name, Description and ImageName once for every channelPair entry whose two
     * halves equal its Line1 and Line2. Results follow the resource's order, not channelPair's,
     * and a centre matched by two entries appears twice.
     */
    public void setActiveChannels() {
        String json = "";
        try {
            InputStream is = getResources().openRawResource(R.raw.centreactivation);
            BufferedInputStream bis = new BufferedInputStream(is);
            BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, which JSON parsing accepts because newlines
                // between tokens are only whitespace.
                json += line;
            }
            reader.close();
            bis.close();
        } catch(Exception e) {
            // A read failure is only logged; json keeps whatever was read, and an empty or partial
            // string makes the JSONArray parse below throw JSONException, leaving the lists empty.
            Log.e("myApp", e.getMessage());
        }

        try{
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String imagename = jsonObject.getString("ImageName");
                String name = jsonObject.getString("Name");
                String line1 = jsonObject.getString("Line1");
                String line2 = jsonObject.getString("Line2");
                String description=jsonObject.getString("Description");

                String images=imagename.split("\\.")[0];

                for (int j = 0; j < channelPair.size(); j++) {
                    // For "13-33", value is ["13","33"], so the object needs Line1 "13" and Line2
                    // "33"; anything after a second '-' is ignored.
                    String[] value=channelPair.get(j).split("-");
                    String pairLine1=value[0];
                    String pairLine2=value[1];

                    if (line1.equals(pairLine1)&&line2.equals(pairLine2)){

                        channelName.add(name);
                        get_active_center_Descriptions.add(description);
                        get_active_center_image_names.add(imagename);
                    }

                }
            }
            Log.e("check names",channelName.toString());
        } catch (JSONException e) {
            // A missing key in any object ends the loop here, keeping only the matches added
            // before it.
            e.printStackTrace();
        }

    }

    @Override
    public void onhandleSelection(int position) {
        showPurchaseAlert();
    }

    public void showPurchaseAlert() {
        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the need_to_buy_view layout draw its own shape
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();

        // These lookups work because setContentView has already run on the dialog.
        TextView cancelButton=dialog.findViewById(R.id.alertCancelButton);
        TextView buyButton=dialog.findViewById(R.id.alertbuyButton);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then passes "upgrade1" to BaseActivity2's launch.
                dialog.dismiss();
                launch("upgrade1");

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread, so the progress dialog opens before the request and closes after it.
     */
    class GetTokenTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.token);

            try {
                // execute the above post request
                HttpResponse response = client.execute(post);
                // Checking response
                if (response.getStatusLine().getStatusCode() == 200) {
                    // Only a 200 response is read; any other status, an IOException or a JSON
                    // error leaves clientToken as it was.
                    String str = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", str);
                    try {
                        JSONObject json = new JSONObject(str);
                        JSONObject resp = json.getJSONObject("response");
                        String responseCode = resp.getString("response_code");
                        String responseMsg = resp.getString("message");
                        String responseData = resp.getString("response_data");
                        // clientToken becomes the response_data string inside the "response"
                        // object and is written on the worker thread; response_code and message
                        // are read but not acted on.
                        clientToken = responseData;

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
            progressDialog.dismiss();
            // Runs whether or not a token was obtained.
            showPurchaseAlert();

        }
    }

}
