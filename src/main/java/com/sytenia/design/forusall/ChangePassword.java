/*
 * An activity that lets a signed-in user change their password. A button click runs Validation,
 * which checks the three text fields and then starts ChangePasswordTask. The task posts the
 * current password, the new password and the session user id as a multipart form to the server. It
 * parses the JSON reply and shows the server's message in an alert on the UI thread. The shared
 * ProgressDialog is shown before the request and dismissed after it.
 */
package com.sytenia.design.forusall;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.design.forusall.Helper.AppConstant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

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

public class ChangePassword extends AppCompatActivity {
    EditText current_password, new_password, confirm_password;
    Button change_password;
    ProgressDialog progress;
    UserSessionManager userSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.change_password);

        userSessionManager = new UserSessionManager(getApplicationContext());
        current_password = findViewById(R.id.current_password);
        new_password = findViewById(R.id.new_password);
        confirm_password = findViewById(R.id.confirm_password);
        change_password = findViewById(R.id.change_password);
        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validation();
            }
        });

        // Created here and shared with ChangePasswordTask, which shows and dismisses it. A click
        // before onCreate finishes would find it still null.
        progress = new ProgressDialog(this);
    }


    /**
     * Starts the task only when all three fields are non-empty and the new and confirm values
     * match exactly. In every other case it returns silently with no message, so new "abc" with
     * confirm "abd" does nothing.
     */
    public void Validation() {
        if (!current_password.getText().toString().equals("")) {
            if (!new_password.getText().toString().equals("")) {
                if (!confirm_password.getText().toString().equals("")) {
                    if (!new_password.getText().toString().equals(confirm_password.getText().toString())) {
                    } else {
                        new ChangePasswordTask().execute();
                    }
                }
            }
        }
    }


    /**
     * Runs the network request on a background thread and touches the dialog in onPreExecute and
     * onPostExecute, which run on the UI thread.
     */
    class ChangePasswordTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress.setMessage(getResources().getString(R.string.change_pass));
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();
            // The endpoint is the plain concatenation of AppConstant.BaseURL and
            // AppConstant.changePassword.
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + AppConstant.changePassword);
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                reqEntity.addPart("currentPassword", new StringBody(current_password.getText().toString()));
                reqEntity.addPart("newPassword", new StringBody(new_password.getText().toString()));
                // The user id comes from the stored session, not from any field on this screen.
                reqEntity.addPart("uid", new StringBody(userSessionManager.getUserid()));

                httpPost.setEntity(reqEntity);
                try {
                    HttpResponse responses = httpClient.execute(httpPost);
                    // Only an HTTP 200 body is parsed. Any other status ends the task with no
                    // alert, and the dialog is only dismissed in onPostExecute.
                    if (responses.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                        final String respo = EntityUtils.toString(responses.getEntity());
                        try {

                            JSONObject jsonObject = new JSONObject(respo);
                            // The reply is expected as an object with a "response" object holding
                            // "response_code", "message" and, on success, a "response_data" array.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("response");

                            final String responce_code = jsonObject1.getString("response_code");
                            final String responce_message = jsonObject1.getString("message");

                            // A code of "0" means success. A missing key makes getString throw
                            // JSONException, which is caught and only printed, so no alert
                            // appears.
                            if (responce_code.equalsIgnoreCase("0")) {

                                JSONArray jsonArray = jsonObject1.getJSONArray("response_data");
                                // Reads each profile field from the first element of
                                // response_data, which must hold at least one object.
                                String rId = jsonArray.getJSONObject(0).getString("rId");
                                String name = jsonArray.getJSONObject(0).getString("name");
                                String email = jsonArray.getJSONObject(0).getString("email");
                                String password = jsonArray.getJSONObject(0).getString("password");
                                String profile = jsonArray.getJSONObject(0).getString("profile");
                                String deviceToken = jsonArray.getJSONObject(0).getString("deviceToken");
                                String deviceId = jsonArray.getJSONObject(0).getString("deviceId");
                                String deviceType = jsonArray.getJSONObject(0).getString("deviceType");
                                String fbId = jsonArray.getJSONObject(0).getString("fbId");
                                String upgrade1 = jsonArray.getJSONObject(0).getString("upgrade1");
                                String upgrade2 = jsonArray.getJSONObject(0).getString("upgrade2");
                                String upgrade3 = jsonArray.getJSONObject(0).getString("upgrade3");

                                // Must go through runOnUiThread, because doInBackground runs off
                                // the main thread and the alert needs the UI thread.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        AppConstant.fieldCheckAlert(responce_message, ChangePassword.this);
                                    }
                                });

                            } else {
                                progress.dismiss();

                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        AppConstant.fieldCheckAlert(responce_message, ChangePassword.this);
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
            } finally {
                // Shuts the connection manager down in finally, so it is released whether the
                // request succeeded or threw.
                httpClient.getConnectionManager().shutdown();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after doInBackground returns on any path, so the dialog is always dismissed
            // here even if the failure branch already dismissed it.
            progress.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
