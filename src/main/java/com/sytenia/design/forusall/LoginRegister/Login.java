/*
 * Signs a user in by e-mail and password or through Facebook, or asks the server to reset a
 * forgotten password; each request is a multipart POST run off the UI thread. SignInTask.post
 * builds the request from alternating name and value strings and returns the answer's "response"
 * object. SignInTask reads that object's code, and on success openHome turns the first user record
 * into a session of the matching kind before replacing the task with the home screen. Register
 * reuses SignInTask, post and getDeviceId, so changes to them affect both screens. Facebook
 * sign-in runs in steps: the button starts the SDK login, onActivityResult passes the result to
 * the callback manager, the callback asks the Graph API for id, name and e-mail, and only then
 * ThirdpartyTask posts them.
 */
package com.sytenia.design.forusall.LoginRegister;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;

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
 * Sign-in screen: e-mail and password (Login), Facebook (Thirdparty), a dialog for a forgotten
 * password (Forgotpassword) and a link to Register. A successful sign-in stores the returned user
 * record as the session and opens the home screen.
 */
public class Login extends AppCompatActivity {
    EditText email, password;
    Button login, facebook_login;
    TextView forgot_password, register, skip;
    /**
     * Used only by ForgotPasswordTask; each SignInTask makes its own dialog in its constructor.
     */
    ProgressDialog progress;
    CallbackManager callbackManager;
    /**
     * Read once in onCreate and sent with every sign-in from this screen; LoginTask and
     * ThirdpartyTask read it when they are constructed, so they must not be created before
     * onCreate sets it.
     */
    String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK's init provider is not in this manifest, so it is initialised here, as logout does.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Must exist before registerCallback below binds the Facebook callback to it;
        // onActivityResult forwards to this same instance.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);

        progress = new ProgressDialog(this);
        deviceId = getDeviceId(this);

        email = findViewById(R.id.login_email);
        password = findViewById(R.id.login_password);
        login = findViewById(R.id.login_button);
        facebook_login = findViewById(R.id.facebook_login_button);
        forgot_password = findViewById(R.id.forgot_password);
        register = findViewById(R.id.go_to_register);
        skip = findViewById(R.id.skip_login);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed but the password is checked and sent as typed, so spaces
                // around a password are kept and a password of only spaces passes this check.
                if (email.getText().toString().trim().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_email), Login.this);
                } else if (password.getText().toString().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_password), Login.this);
                } else {
                    // A new task is created per click because an AsyncTask instance can be
                    // executed only once.
                    new LoginTask(email.getText().toString().trim(), password.getText().toString()).execute();
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, Register.class));
            }
        });

        // The way in without an account: home shows a guest its drawer and asks it to log in
        // where an item needs an account.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, HD_HomeScreenActivity.class));
                // Finishing here means back from the home screen does not return to the sign-in
                // form.
                finish();
            }
        });

        forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordDialog();
            }
        });

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Asks Facebook for the user's id, name and e-mail, then signs in with them.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The object is null when the Graph request fails; the error is only
                        // logged and the user sees no message.
                        if (object == null) {
                            Log.e("facebook me request", String.valueOf(response.getError()));
                            return;
                        }
                        // optString gives "" for a missing field, so an account without an e-mail
                        // still posts, with email set to "".
                        new ThirdpartyTask(object.optString("id"), object.optString("name"), object.optString("email")).execute();
                    }
                });
                Bundle parameters = new Bundle();
                // Lists exactly the fields the callback reads above; the me request returns only
                // the fields asked for here.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("facebook login", "cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("facebook login", String.valueOf(error));
            }
        });

        facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "email" permission is what lets the Graph request return the address; the
                // login result comes back through onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(Login.this, Arrays.asList("public_profile", "email"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the callback registered in onCreate never receives the login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ANDROID_ID, or "" when the device has none (the server stores it as text).
     */
    static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Small dialog asking for the e-mail address; the server's message is shown afterwards.
     */
    public void forgotPasswordDialog() {
        final Dialog dialog = new Dialog(Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));  //Background transparent
        dialog.setContentView(R.layout.forgot_password_dialog);
        dialog.show();
        final EditText forgot_email = dialog.findViewById(R.id.forgot_email);
        TextView cancel_button = dialog.findViewById(R.id.forgot_cancel);
        TextView send_button = dialog.findViewById(R.id.forgot_send);
        // Prefilled with whatever is typed in the sign-in form, trimmed.
        forgot_email.setText(email.getText().toString().trim());
        send_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forgot_email.getText().toString().trim().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_email), Login.this);
                } else {
                    // The dialog closes only when an address was entered; an empty field shows the
                    // alert and leaves it open.
                    dialog.dismiss();
                    new ForgotPasswordTask(forgot_email.getText().toString().trim()).execute();
                }
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the user record of a successful answer as a session of the given kind ("login",
     * "registered" or "facebook"), then opens the home screen as the only screen of the task.
     */
    static void openHome(Activity activity, JSONObject user, String kind) throws JSONException {
        // getString throws JSONException for any missing key before a session is written, so an
        // incomplete record leaves the session unchanged and the screen open; the caller only logs
        // it. Numeric values come back as their text.
        String rId = user.getString("rId");
        String name = user.getString("name");
        String email = user.getString("email");
        String password = user.getString("password");
        String profile = user.getString("profile");
        String deviceToken = user.getString("deviceToken");
        String deviceId = user.getString("deviceId");
        String deviceType = user.getString("deviceType");
        String fbId = user.getString("fbId");
        String upgrade1 = user.getString("upgrade1");
        String upgrade2 = user.getString("upgrade2");
        String upgrade3 = user.getString("upgrade3");
        String upgrade4 = user.getString("upgrade4");
        String upgradeall = user.getString("upgradeall");
        String bookoflines = user.getString("bookoflines");

        UserSessionManager userSessionManager = new UserSessionManager(activity.getApplicationContext());
        // Any kind other than "facebook" or "registered", including "login", creates a login
        // session.
        if (kind.equals("facebook")) {
            userSessionManager.createUserFacebookSession(rId, name, email, password, profile, deviceToken, deviceId,
                    deviceType, fbId, upgrade1, upgrade2, upgrade3, upgrade4, upgradeall, bookoflines);
        } else if (kind.equals("registered")) {
            userSessionManager.createUserRegisteredSession(rId, name, email, password, profile, deviceToken, deviceId,
                    deviceType, fbId, upgrade1, upgrade2, upgrade3, upgrade4, upgradeall, bookoflines);
        } else {
            userSessionManager.createUserLoginSession(rId, name, email, password, profile, deviceToken, deviceId,
                    deviceType, fbId, upgrade1, upgrade2, upgrade3, upgrade4, upgradeall, bookoflines);
        }
        Intent intent = new Intent(activity, HD_HomeScreenActivity.class);
        // Together these flags empty the back stack, so back from the home screen leaves the app
        // instead of returning to Login or Register.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Posts the parts to BaseURL + endpoint. On "0" the first element of response_data is the user
     * record, which opens the home screen with a session of the given kind; otherwise the server's
     * message is shown. A status other than 200 shows nothing, as elsewhere in the app.
     * Parts are given as name, value, name, value, ...
     */
    static class SignInTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held for the task's whole life; used for resources, for runOnUiThread and as the screen
         * openHome replaces.
         */
        Activity activity;
        ProgressDialog progress;
        String endpoint, kind;
        String[] parts;

        SignInTask(Activity activity, String endpoint, String kind, String... parts) {
            this.activity = activity;
            // Created on the calling thread, which for every caller shown is a click handler on
            // the UI thread.
            this.progress = new ProgressDialog(activity);
            this.endpoint = endpoint;
            this.kind = kind;
            this.parts = parts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(activity.getResources().getString(R.string.please_wait));
            progress.show();
        }

        /**
         * Posts the parts (name, value, ...) to BaseURL + endpoint and returns the answer's
         * "response" object, or null when the status is not 200 or the request or answer fails.
         */
        static JSONObject post(String endpoint, String... parts) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + endpoint);
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // Parts are read in pairs, so their count must be even: ("email", "a", "password",
                // "b") gives two parts, email=a and password=b.
                for (int i = 0; i < parts.length; i += 2) {
                    reqEntity.addPart(parts[i], new StringBody(parts[i + 1]));
                }
                httpPost.setEntity(reqEntity);
                HttpResponse responses = httpClient.execute(httpPost);
                // Any status other than 200 returns null, and callers then show nothing beyond
                // dismissing the dialog.
                if (responses.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                String respo = EntityUtils.toString(responses.getEntity());
                // Logs only the answer's length, not its body.
                Log.e("main respo " + endpoint, "length " + respo.length());
                // The answer must be an object with a "response" object inside; anything else
                // throws JSONException and returns null.
                return new JSONObject(respo).getJSONObject("response");
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every path, including the early null return, so each call releases its
                // own client.
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            JSONObject jsonObject1 = post(endpoint, parts);
            if (jsonObject1 == null) {
                return null;
            }
            try {
                // Codes are compared as strings; only "0" counts as success, and any other code
                // shows the server's message.
                String responce_code = jsonObject1.getString("response_code");
                final String responce_message = jsonObject1.getString("message");

                if (responce_code.equalsIgnoreCase("0")) {
                    JSONArray jsonArray = jsonObject1.getJSONArray("response_data");
                    // Only the first record is used; an empty array throws here, is caught below,
                    // and leaves only onPostExecute to dismiss the dialog.
                    final JSONObject user = jsonArray.getJSONObject(0);
                    // Dismissing the dialog and starting the home screen touch views, so they are
                    // posted to the UI thread instead of run here.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                progress.dismiss();
                                openHome(activity, user, kind);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            progress.dismiss();
                            AppConstant.fieldCheckAlert(responce_message, activity);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Covers the paths where no runnable was posted (null answer, bad JSON); dismiss has
            // no effect if the runnable already closed the dialog.
            progress.dismiss();
        }
    }

    /**
     * An inner class so it can pass Login.this and read the outer deviceId.
     */
    class LoginTask extends SignInTask {
        LoginTask(String email, String password) {
            // The device token is always sent empty and the device type is fixed to "android"; the
            // e-mail arrives trimmed from the click handler.
            super(Login.this, AppConstant.forlogin, "login",
                    "email", email, "password", password,
                    "deviceToken", "", "deviceId", deviceId, "deviceType", "android");
        }
    }

    class ThirdpartyTask extends SignInTask {
        ThirdpartyTask(String fbId, String name, String email) {
            // The three values come straight from the Graph answer, any of them possibly "".
            super(Login.this, AppConstant.forthirdparty, "facebook",
                    "fbId", fbId, "name", name, "email", email,
                    "deviceToken", "", "deviceId", deviceId, "deviceType", "android");
        }
    }

    /**
     * Posts the e-mail address to Forgotpassword and shows the server's message whatever the code.
     */
    class ForgotPasswordTask extends AsyncTask<Void, Void, Void> {
        String forgot_email;

        ForgotPasswordTask(String forgot_email) {
            this.forgot_email = forgot_email;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares the screen's progress field, unlike SignInTask, which keeps its own.
            progress.setMessage(getResources().getString(R.string.please_wait));
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reuses the sign-in POST; a non-200 status or unreadable answer yields null and
            // nothing is shown.
            JSONObject jsonObject1 = SignInTask.post(AppConstant.forgotPassword, "email", forgot_email);
            if (jsonObject1 == null) {
                return null;
            }
            try {
                // The response code is not read: success and failure both just show the message,
                // and a missing message throws and is only logged.
                final String responce_message = jsonObject1.getString("message");
                runOnUiThread(new Runnable() {
                    public void run() {
                        progress.dismiss();
                        AppConstant.fieldCheckAlert(responce_message, Login.this);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progress.dismiss();
        }
    }
}
