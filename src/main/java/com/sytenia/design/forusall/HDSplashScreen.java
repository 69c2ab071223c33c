/*
 * Routes the user from the launch screen to language choice, the home screen or login, while a
 * background task copies bundled raw resources into static fields of AppConstant. onCreate sets
 * the locale from the saved language, logs signing-certificate hashes, starts LoginTask and then
 * calls checkPermissions. When permissions are missing, the system dialog answers through
 * onRequestPermissionsResult; otherwise onCreate calls that method itself, so the screen choice
 * lives in one place. LoginTask runs independently of navigation, so the splash can finish before
 * the shared data is filled. VersionAsyncTask holds a server version check that fills the version
 * fields and can show an update toast.
 */
package com.sytenia.design.forusall;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Activities.SelectLanguage;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CSVReader;
import com.sytenia.design.forusall.LoginRegister.Login;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity. It sets the app locale, loads raw resources into AppConstant on a background
 * task, and asks for permissions. The next screen is chosen in onRequestPermissionsResult,
 * which onCreate calls itself when every permission was already granted.
 */
public class HDSplashScreen extends Activity {
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    /**
     * Session flags are read once in onCreate. onRequestPermissionsResult uses these cached
     * values, not fresh reads from the session manager.
     */
    boolean isUserLoggedIn,isUserRegistered,isUserFacebook;
    UserSessionManager userSessionManager;

    /**
     * VersionAsyncTask fills these on a background thread from the first response_data entry.
     * version_phone is set in onCreate and compared against version.
     */
    String device,version,version_id,version_phone;
    ProgressDialog prog;

    /**
     * Raw text of bundled resources, built in LoginTask.doInBackground, copied to AppConstant and
     * logged again in onPostExecute.
     */
    String json,planet_detail_json,gate_detail_json;
    /**
     * Rows parsed from bundled CSV resources, one String array per row, each list rebuilt by
     * doInBackground.
     */
    List<String[]> list, csvList,list1,list2,list3,list4,listcalculation;
    ArrayList<String[]> timezone_array_list = new ArrayList<>();




    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        userSessionManager = new UserSessionManager(getApplicationContext());

        isUserLoggedIn = userSessionManager.isUserLoggedIn();
        isUserRegistered = userSessionManager.isUserRegistered();
        isUserFacebook = userSessionManager.isUserFacebook();

        userSessionManager.getUserDetails();


        // Any saved value other than chinese (compared case-insensitively) selects English. With
        // nothing saved, English is also used, though onRequestPermissionsResult then sends the
        // user to SelectLanguage.
        if (userSessionManager.getLanguage() != null) {
            if (userSessionManager.getLanguage().equalsIgnoreCase("chinese")) {
                setLocale("zh");
            } else {
                setLocale("en");
            }
        }
        else {
            setLocale("en");
        }


        // Only VersionAsyncTask uses this dialog; it shows it before the request and dismisses it
        // afterwards.
        prog = new ProgressDialog(this);


        // version_phone is the value VersionAsyncTask compares with the server's version; code is
        // only logged.
        version_phone = "2.0.9";
        String code = String.valueOf(22);

        Log.e("version of this app ",version_phone+"     "+code);

        // log the hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.sytenia.design.forusall",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1 in the standard Java security providers, and a new digest is
                // created for each signature so hashes do not mix.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a newline, so each logged hash ends with a line break.
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Started before the permission check, so resource loading overlaps with the permission
        // dialog and the move to the next screen; nothing waits for it to finish.
        new LoginTask().execute();

        // With every permission already granted no request is sent and no result comes back, so
        // the next screen is chosen here.
        if (checkPermissions()) {
            onRequestPermissionsResult(MULTIPLE_PERMISSIONS, permissions, new int[0]);
        }

    }


    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult. A result with any
     * other code falls through the switch and is ignored.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;

    /**
     * Checked one by one in checkPermissions. The same array is passed when onCreate calls
     * onRequestPermissionsResult directly.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Collects each permission in permissions that is not yet granted and, if any remain, asks for
     * just those in one system request and returns false; the answer arrives later in
     * onRequestPermissionsResult. Returns true without a request when all four are granted, for
     * example on a later launch after the user allowed everything.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The array keeps declaration order of the missing ones, e.g. only the two location
            // permissions if both storage permissions were granted earlier.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results do not steer the screen choice. The same navigation runs whether the user
        // allowed or denied the permissions, and also when onCreate calls this directly with an
        // empty results array.
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {

                // With no saved language the user goes to SelectLanguage regardless of the login
                // flags, which are checked only once a language exists.
                if(userSessionManager.getLanguage() == null)
                {
                    Intent mainIntent = new Intent(getApplicationContext(), SelectLanguage.class);
                    startActivity(mainIntent);
                    finish();
                }
                else {

                    //check if user login
                    if (isUserLoggedIn) {
                        Intent i = new Intent(getApplicationContext(), HD_HomeScreenActivity.class);
                        startActivity(i);
                        finish();
                    }else if(isUserRegistered) {
                        Intent i = new Intent(getApplicationContext(), HD_HomeScreenActivity.class);
                        startActivity(i);
                        finish();
                    }else if(isUserFacebook) {
                        Intent i = new Intent(getApplicationContext(), HD_HomeScreenActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(HDSplashScreen.this, Login.class);
                        startActivity(i);
                        finish();
                    }
                }




                if (grantResults.length > 0) {
                    int permission = grantResults[0];
                }
                return;
            }
        }
    }


    /**
     * Reads bundled raw JSON and CSV resources on a background thread and publishes them into
     * AppConstant's static fields, while also keeping them in the activity's fields. onPostExecute
     * then reads those fields back on the UI thread only to log them.
     */
    class LoginTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Lines are appended without their line terminators, so json ends up as one long
                // line. On a read error it keeps whatever was read before the failure.
                json = "";
                try {
                    BufferedInputStream is;


                    is = new BufferedInputStream(getResources()
                            .openRawResource(R.raw.book_of_line_updated_linedetails));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String s;
                    while ((s = reader.readLine()) != null) {
                        json += s;
                    }
                    reader.close();
                    is.close();

                } catch (Exception ioe) {
                    Log.e("myApp", ioe.getMessage());
                }
                // Assigned even after a failure, so AppConstant.json may be empty or partial
                // rather than null.
                AppConstant.json = json;



                list = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.lines_cordi)));
                    // Each CSV resource is read row by row into a fresh list. A failing read
                    // leaves the rows read so far in the list and moves on to the next resource.
                    CSVReader reader = new CSVReader(isr);
                    String[] columns;
                    while ((columns = reader.readNext()) != null) {
                        list.add(columns);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }



                list1 = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.centers)));
                    CSVReader reader = new CSVReader(isr);
                    String[] columns1;
                    while ((columns1 = reader.readNext()) != null) {
                        list1.add(columns1);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }



                list2 = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.label)));
                    CSVReader reader = new CSVReader(isr);
                    String[] columns;
                    while ((columns = reader.readNext()) != null) {
                        list2.add(columns);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }




                list3 = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.activation)));
                    CSVReader reader = new CSVReader(isr);
                    String[] columns;
                    while ((columns = reader.readNext()) != null) {
                        list3.add(columns);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Each shared list is cleared first, so its contents are replaced rather than
                // appended to.
                AppConstant.list.clear();
                AppConstant.list.addAll(list);
                AppConstant.list1.clear();
                AppConstant.list1.addAll(list1);
                AppConstant.list2.clear();
                AppConstant.list2.addAll(list2);
                AppConstant.list3.clear();
                AppConstant.list3.addAll(list3);



                // Reads the same activation resource as list3 into a separate list, so
                // AppConstant.csvList and AppConstant.list3 get equal rows held in distinct list
                // objects.
                csvList = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.activation)));
                    CSVReader reader = new CSVReader(isr);
                    String[] columns;
                    while ((columns = reader.readNext()) != null) {
                        csvList.add(columns);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }




                // clear followed by addAll keeps the same AppConstant list object, so code already
                // holding a reference to it sees the new rows.
                AppConstant.csvList.clear();
                AppConstant.csvList.addAll(csvList);

                listcalculation = new ArrayList<>();
                try {
                    InputStreamReader isr = new InputStreamReader(getResources()
                            .openRawResource((R.raw.lines)));
                    CSVReader reader = new CSVReader(isr);
                    String[] columns;
                    while ((columns = reader.readNext()) != null) {
                        listcalculation.add(columns);
                    }
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                AppConstant.listcalculation.clear();
                AppConstant.listcalculation.addAll(listcalculation);

                // json_two is a local, which is why onPostExecute logs AppConstant.json_two rather
                // than a field.
                String json_two = "";
                try {
                    BufferedInputStream is;

                    is = new BufferedInputStream(getResources().openRawResource(R.raw.incarnation_themes));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String s;
                    while ((s = reader.readLine()) != null) {
                        json_two += s;
                    }
                    reader.close();
                    is.close();

                } catch (Exception ioe) {
                    Log.e("myApp", ioe.getMessage());
                }
                AppConstant.json_two = json_two;

                planet_detail_json = "";
                try {
                    BufferedInputStream is;
                    // Writing the constant first means a null saved language just selects the
                    // English resource instead of failing.
                    if("chinese".equalsIgnoreCase(userSessionManager.getLanguage())) {
                        is = new BufferedInputStream(getResources().openRawResource(R.raw.planet_detail_ch));
                    }
                    else {
                        is = new BufferedInputStream(getResources().openRawResource(R.raw.planet_detail));
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String s;
                    while ((s = reader.readLine()) != null) {
                        planet_detail_json += s;
                    }
                    reader.close();
                    is.close();

                } catch (Exception ioe) {
                    Log.e("myApp", ioe.getMessage());
                }
                AppConstant.planet_details_json = planet_detail_json;

                gate_detail_json = "";
                try {
                    BufferedInputStream is;

                    is = new BufferedInputStream(getResources().openRawResource(R.raw.gate_details));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String s;
                    while ((s = reader.readLine()) != null) {
                        gate_detail_json += s;
                    }
                    reader.close();
                    is.close();

                } catch (Exception ioe) {
                    Log.e("myApp", ioe.getMessage());
                }
                AppConstant.gate_detail_json = gate_detail_json;

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("exception", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread after doInBackground returns and only logs what was loaded;
            // nothing here changes state.
            Log.e("data 1 : json   ", json);
            Log.e("data 2 : list   ", String.valueOf(list.size()));
            Log.e("data 3 : list1   ", String.valueOf(list1.size()));
            Log.e("data 4 : list2   ", String.valueOf(list2.size()));
            Log.e("data 5 : list3   ", String.valueOf(list3.size()));
            Log.e("data 6 : csvlist   ", String.valueOf(csvList.size()));
            Log.e("data 7 : listcalculation   ", String.valueOf(listcalculation.size()));
            Log.e("data 9 : planet detail   ", String.valueOf(planet_detail_json));
            Log.e("data 10 : gate details   ", String.valueOf(gate_detail_json));
            Log.e("data 11 : json two   ", String.valueOf(AppConstant.json_two));


        }
    }



    Locale myLocale;
    /**
     * Replaces the locale in this activity's Resources configuration and applies it with
     * updateConfiguration. Strings and layouts loaded afterwards resolve against lang, e.g. "zh"
     * picks values-zh resources where they exist.
     */
    public void setLocale(String lang) {

        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Posts a multipart form with device set to ANDROID and reads response.response_code. Code "0"
     * fills version_id, version and device from the first response_data entry; any other code
     * shows the server message through AppConstant.fieldCheckAlert on the UI thread.
     */
    class VersionAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prog.setMessage(getResources().getString(R.string.please_wait));
            prog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String url = "http://backend.example/app/Api/Getversion";

            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);


            MultipartEntity mpEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);

            try {
                mpEntity.addPart("device", new StringBody("ANDROID"));

                post.setEntity(mpEntity);

                try {
                    HttpResponse response = client.execute(post);
                    // Non-200 statuses are dropped without a message, leaving the version fields
                    // unchanged.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String result = EntityUtils.toString(response.getEntity());

                        Log.e("main respo register ", result);

                        try {
                            JSONObject jobj = new JSONObject(result);
                            JSONObject response_obj = jobj.getJSONObject("response");
                            String response_code = response_obj.getString("response_code");
                            final String response_message = response_obj.getString("message");

                            // response_code is compared as text; org.json's getString also turns a
                            // numeric 0 into "0", so either form matches.
                            if (response_code.equalsIgnoreCase("0")) {

                                JSONArray response_data = response_obj.getJSONArray("response_data");

                                version_id = response_data.getJSONObject(0).getString("version_id");
                                version = response_data.getJSONObject(0).getString("version");
                                device = response_data.getJSONObject(0).getString("device");


                            } else {
                                prog.dismiss();
                                // fieldCheckAlert works with the activity's UI, so it is posted to
                                // the main thread. response_message is final so the Runnable can
                                // capture it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(response_message, HDSplashScreen.this);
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
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            //dismiss progress dialog
            prog.dismiss();

            // Both strings go through Float.parseFloat before comparing. The toast appears only
            // when the server's version parses to a larger number than version_phone.
            if (Float.parseFloat(version_phone) < Float.parseFloat(version)) {

                Toast.makeText(HDSplashScreen.this, getResources().getString(R.string.Your_App_Needs_An_Update), Toast.LENGTH_SHORT).show();

            }


        }
    }
}
