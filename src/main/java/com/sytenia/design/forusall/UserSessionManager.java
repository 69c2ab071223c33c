/*
 * Keeps the signed-in user's profile and a few app settings in the private preferences file
 * AndroidPref. Three session methods, for plain login, registration and Facebook login, write the
 * same profile keys and differ only in which boolean flag they set to true. The getters read
 * single keys back, with null or false when absent. One Editor, created in the constructor, serves
 * every write, and logoutUser wipes the whole file, signs out of Facebook login and starts the
 * Login screen in a fresh task.
 */
package com.sytenia.design.forusall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.sytenia.design.forusall.LoginRegister.Login;

import java.util.HashMap;

public class UserSessionManager {
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    // All Shared Preferences Keys
    public static final String KEY_NAME = "name";
    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Constructor
    public UserSessionManager(Context context) {
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        pref = _context.getSharedPreferences("AndroidPref",
                PRIVATE_MODE);
        // The single Editor is reused by every write method, so edits left pending on it are saved
        // by whichever commit runs next.
        editor = pref.edit();
    }


    /**
     * Create login session for Login
     */
    public void createUserLoginSession(String id, String name, String email,
                                       String password, String image, String device_token,
                                       String dev_id, String dev_type, String fid, String upgrade1,
                                       String upgrade2, String upgrade3, String upgrade4,
                                       String upgradeall, String bankOfLines) {
        // Storing login value as TRUE
        editor.putBoolean("IsUserLoggedIn", true);
        // The login, registered and Facebook methods write this same set of keys, so a later call
        // to any of them overwrites the profile. None of them resets the other two flags, so
        // several can be true at once.
        editor.putString("userid", id);
        editor.putString("userkaname", name);
        editor.putString("userkaemail", email);
        // The password argument is dropped, and remove also deletes any value already stored under
        // this key.
        editor.remove("userkapassword");
        editor.putString("userkaimage", image);
        editor.putString("userkadevicetoken", device_token);
        editor.putString("userkadeviceid", dev_id);
        editor.putString("userkadevicetype", dev_type);
        editor.putString("userkafid", fid);
        editor.putString("userkaupgrade1", upgrade1);
        editor.putString("userkaupgrade2", upgrade2);
        editor.putString("userkaupgrade3", upgrade3);
        editor.putString("userkaupgrade4", upgrade4);
        editor.putString("userkaupgradeall", upgradeall);
        // The bankOfLines argument is stored under the key bookOfLines, which
        // getUserUpgradeBookofLines reads.
        editor.putString("bookOfLines", bankOfLines);
        // commit changes
        editor.commit();
        // commit has already written synchronously; apply then queues the same editor state to be
        // written asynchronously.
        editor.apply();
    }

    /**
     * Create session for a registered user
     */
    public void createUserRegisteredSession(String id, String name, String email,
                                            String password, String image, String device_token,
                                            String dev_id, String dev_type, String fid, String upgrade1,
                                            String upgrade2, String upgrade3, String upgrade4,
                                            String upgradeall, String bankOfLines) {
        // Storing registered value as TRUE
        editor.putBoolean("IsUserRegistered", true);
        editor.putString("userid", id);
        editor.putString("userkaname", name);
        editor.putString("userkaemail", email);
        editor.remove("userkapassword");
        editor.putString("userkaimage", image);
        editor.putString("userkadevicetoken", device_token);
        editor.putString("userkadeviceid", dev_id);
        editor.putString("userkadevicetype", dev_type);
        editor.putString("userkafid", fid);
        editor.putString("userkaupgrade1", upgrade1);
        editor.putString("userkaupgrade2", upgrade2);
        editor.putString("userkaupgrade3", upgrade3);
        editor.putString("userkaupgrade4", upgrade4);
        editor.putString("userkaupgradeall", upgradeall);
        editor.putString("bookOfLines", bankOfLines);
        // commit changes
        editor.commit();
    }

    /**
     * Create login session for Facebook Login
     */

    public void createUserFacebookSession(String id, String name, String email,
                                          String password, String image, String device_token,
                                          String dev_id, String dev_type, String fid, String upgrade1,
                                          String upgrade2, String upgrade3, String upgrade4,
                                          String upgradeall, String bankOfLines) {
        // Storing facebook value as TRUE
        editor.putBoolean("IsUserFacebook", true);
        editor.putString("userid", id);
        editor.putString("userkaname", name);
        editor.putString("userkaemail", email);
        editor.remove("userkapassword");
        editor.putString("userkaimage", image);
        editor.putString("userkadevicetoken", device_token);
        editor.putString("userkadeviceid", dev_id);
        editor.putString("userkadevicetype", dev_type);
        editor.putString("userkafid", fid);
        editor.putString("userkaupgrade1", upgrade1);
        editor.putString("userkaupgrade2", upgrade2);
        editor.putString("userkaupgrade3", upgrade3);
        editor.putString("userkaupgrade4", upgrade4);
        editor.putString("userkaupgradeall", upgradeall);
        editor.putString("bookOfLines", bankOfLines);
        // commit changes
        editor.commit();
    }


    //Set Language Saved
    public void setLanguage(String lang) {
        // Stored until logoutUser clears the file; getLanguage returns null before any call.
        editor.putString("language", lang);
        editor.commit();
    }

    //Get Language Saved
    public String getLanguage() {
        return pref.getString("language", null);
    }

    //Get userid
    public String getUserid() {
        // Like the other string getters, returns null when no session has been created or after
        // logout.
        return pref.getString("userid", null);
    }

    //Get user device token
    public String getUserDeviceToken() {
        return pref.getString("userkadevicetoken", null);
    }

    //Get user device id
    public String getUserDeviceId() {
        return pref.getString("userkadeviceid", null);
    }

    //Get user device type
    public String getUserDeviceType() {
        return pref.getString("userkadevicetype", null);
    }

    //Get facebook id
    public String getUserFid() {
        return pref.getString("userkafid", null);
    }

    //Get upgrade 1
    public String getUserUpgrade1() {
        return pref.getString("userkaupgrade1", null);
    }

    //Get upgrade 2
    public String getUserUpgrade2() {
        return pref.getString("userkaupgrade2", null);
    }

    //Get upgrade 3
    public String getUserUpgrade3() {
        return pref.getString("userkaupgrade3", null);
    }

    //Get upgrade 4
    public String getUserUpgrade4() {
        return pref.getString("userkaupgrade4", null);
    }

    //Get upgrade all
    public String getUserUpgradeAll() {
        return pref.getString("userkaupgradeall", null);
    }

    //Get book of lines upgrade
    public String getUserUpgradeBookofLines() {
        return pref.getString("bookOfLines", null);
    }


    //Get name
    public String getName() {
        return pref.getString("userkaname", null);
    }

    //Get email address
    public String getEmail() {
        return pref.getString("userkaemail", null);
    }

    //Get password: sessions do not keep it, so this is null
    public String getPassword() {
        return pref.getString("userkapassword", null);
    }

    //Get image
    public String getImage() {
        return pref.getString("userkaimage", null);
    }


    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // The map uses the public keys name and email while the stored keys are userkaname and
        // userkaemail, so callers look values up by KEY_NAME and KEY_EMAIL.
        user.put(KEY_NAME, pref.getString("userkaname", null));
        user.put(KEY_EMAIL, pref.getString("userkaemail", null));
        return user;
    }


    /**
     * Store Customer Id
     */
    public void saveCustomerId(String cuctomerID) {
        // Not touched by the session methods; only logoutUser's clear removes it.
        editor.putString("customer_id", cuctomerID);
        editor.commit();
    }

    public String getCustomerId() {
        return pref.getString("customer_id", null);
    }

    public void saveMainCategory(String mainList) {
        // Stores the given string unchanged under main_cat; getMainCategory returns it, or null if
        // it is absent.
        editor.putString("main_cat", mainList);
        editor.commit();
    }

    public String getMainCategory() {
        return pref.getString("main_cat", null);
    }


    /**
     * Clear session details
     */
    public void logoutUser(Context context) {

        // Clearing all data from Shared Preferences
        editor.clear();
        // clear followed by commit removes every key in AndroidPref, including the language,
        // customer id, main category and all three flags, so the is-methods return false
        // afterwards.
        editor.commit();
        // The Facebook SDK is initialized with the passed context before LoginManager is used to
        // sign out.
        FacebookSdk.sdkInitialize(context);
        LoginManager.getInstance().logOut();
        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, Login.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // NEW_TASK lets the start work from a non-activity context, and CLEAR_TASK together with
        // it removes the existing task so Back cannot reach the signed-in screens. NO_HISTORY
        // keeps Login off the back stack once the user leaves it.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Staring Login Activity
        _context.startActivity(i);
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isUserLoggedIn() {
        // False both before any login session and after logoutUser.
        return pref.getBoolean("IsUserLoggedIn", false);
    }

    public boolean isUserRegistered() {
        return pref.getBoolean("IsUserRegistered", false);
    }

    public boolean isUserFacebook() {
        return pref.getBoolean("IsUserFacebook", false);
    }


}
