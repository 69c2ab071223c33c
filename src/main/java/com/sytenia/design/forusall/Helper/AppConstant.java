/*
 * Shared static state and small helpers for the app's screens. The public static fields hold birth
 * data, chart selections, saved and current-transit locations, JSON payloads and screen flags; any
 * class can read or overwrite them, so they last as long as the process. The activity flags are
 * meant to be set by the screen that is open, and the navigation code reads them to skip reopening
 * that screen and to pick the action-bar title. The static methods are stateless checks and UI
 * helpers: location and network status, a location-settings prompt, keyboard hiding, email format
 * checking, an alert dialog and in-place removal of duplicate strings.
 */
package com.sytenia.design.forusall.Helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; every member is static, so one value is shared by every caller in the
 * process.
 */
public class AppConstant {
    /**
     * Birth date and time parts start at 0, which stays in place until a caller assigns a real
     * value.
     */
    public static int birth_year = 0;
    public static int birth_month = 0;
    public static int birth_date = 0;
    public static float birth_time = 0;
    public static boolean isBright = false;
    /**
     * The collections below are created once and never replaced here, so all readers see the same
     * list object and the same changes to it.
     */
    public static ArrayList<String> arrayl = new ArrayList<>();
    public static String json;
    public static String uranus_midpoint_date;
    public static String saturn_return_date;
    public static String sun_return_date;
    public static String chiron_return_date;
    public static ArrayList<String[]> timezone_kaa_array = new ArrayList<>();
    public static boolean isFromNewChart = false;

    public static String coordi_for_planetransit;

    public static boolean changeSize = false;

    public static String firstSunAngle;
    //latlogn variable for plannet transit
    public static String fusedlatitude_for_planetransit;
    public static String fusedlongitude_for_planetransit;
    public static boolean createNewCurrentTransitChart;

    public static String timezone_fuse;
    public static boolean settings;
    public static String fude_longi;
    public static String fused_lat;
    public static String selected_place_name;
    public static String selected_timezone;
    public static String click_vali_value;
    public static String click_vale_planet_kaa_naam;
    public static String city_sel;
    public static String gate_detail_json;
    public static String planet_details_json;

    public static String tempTimeSave;
    public static String tempDateSave;
    public static boolean savedchartList;

    public static String savelat;
    public static String savelong;
    public static String savetimezone;
    public static String saveascii;
    public static int positionOfTimeZoneList;

    public static String Createdate;
    public static String Createtime;
    public static String Createname;

    public static String savelat_current;
    public static String savelong_current;
    public static String savetimezone_current;
    public static String saveascii_current;

    public static List<String[]> list = new ArrayList<>();
    public static List<String[]> list1 = new ArrayList<>();
    public static List<String[]> list2 = new ArrayList<>();
    public static List<String[]> list3 = new ArrayList<>();
    public static List<String[]> csvList = new ArrayList<>();
    public static List<String[]> listcalculation = new ArrayList<>();

    public static ArrayList<String> first_person_kaa_cons_list = new ArrayList<>();
    public static ArrayList<String> first_person_kaa_uncons_list = new ArrayList<>();
    public static ArrayList<String> second_person_kaa_cons_list = new ArrayList<>();
    public static ArrayList<String> second_person_kaa_uncons_list = new ArrayList<>();
    /**
     * Flags for which screen is showing. BaseActivity reads homeActivity, newChartActivity,
     * instrcutionActivity and settings to skip relaunching that screen and to choose the toolbar
     * title, so a screen that leaves its flag set can block navigation back to it.
     */
    public static boolean instrcutionActivity;
    public static boolean homeActivity;
    public static boolean newChartActivity;
    public static String selected_long_planet_return;
    public static String selected_lat_planet_return;

    //this are variable for for current transist chart
    public static String currentdate;
    public static String currenttime;
    public static String current_selected;
    public static String save_current_actual_date;
    public static String save_actual_date;
    public static String copysavedate;
    public static String copysavetime;

    public static String update_savetimezone;
    public static String update_savelat;
    public static String update_savelong;
    public static String update_saveascii;

    public static boolean updatechartactivity;
    public static boolean showingConcoiusList;
    public static boolean showingUnConciousList;
    public static boolean unconcious;
    public static boolean concious;
    public static String is_it_a_conc_or_unconc;
    public static boolean both;
    /**
     * 64 numeric strings in a fixed order. The array is public and not final, so a write to any
     * slot changes it for every reader.
     */
    public static String[] arrFrames = {
            "10", "58", "38", "54", "61", "60",
            "41", "19", "13", "49", "30", "55",
            "37", "63", "22", "36", "25", "17",
            "21", "51", "42", "3", "27", "24",
            "2", "23", "8", "20", "16", "35",
            "45", "12", "15", "52", "39", "53",
            "62", "56", "31", "33", "7", "4",
            "29", "59", "40", "64", "47", "6",
            "46", "18", "48", "57", "32", "50",
            "28", "44", "1", "43", "14", "34",
            "9", "5", "26", "11"
    };
    public static String json_two;

    public static boolean is_come_for_edit = false;
    public static boolean yesfromSearch = false;

    /**
     * Returns true if either the GPS or the network provider is enabled.
     */
    public static boolean locationServicesEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // Each provider is checked in its own try, so an exception from one leaves that flag false
        // without hiding the other's result.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e("Tag", "Exception gps_enabled");
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e("Tag", "Exception network_enabled");
        }
        return gps_enabled || network_enabled;
    }

    /**
     * Help text shown as plain text; it starts with two blank lines and uses a literal star
     * character as the bullet.
     */
    public static String instrcutionText = "\n" +
            "\n" +
            "✺ When the App is opened, make sure the “Allow Location” is turned to “while using”  : Settings, Human Design, Allow HumanDesign to Access, Location. \n" +
            "\n" +
            "✺ To draw up a Life Chart : Touch the rotating Wheel in the bottom Right Hand Corner; Enter First Name, Last Name, Place of Birth (Select your region : United States/Rest of the World, For United States, pick State (Done, Ok), then enter the full city name the Map moves to your city, (Done, top right); For “Rest of the World,” enter the full city name, (Search) the Map moves to your city, Search), the Map moves to your city, (Done)….be aware of “SpellCheck” changing spelling….;  Date of Birth from scroll down menu (Done), Time of Birth from scroll down menu. Note hours are in 24 hour scale, eg 5pm = 12 + 5 = 17. (Done); Time Zone is calculated for you unless you are offline, in which case enter the Time Zone for your Place of Birth from the drop down menu. (Done); enter email address; Generate Chart. \n" +
            "\n" +
            "✺ Save the Life Chart (Top right) \n" +
            "\n" +
            "✺ Touch Conscious and Unconscious to get the drop down menu of Gate and Lines in the Chart. (The upgraded version of the App will give full information on the Gates and Lines). \n" +
            "\n" +
            "✺ Touch each Center to find out their significance in your Life Chart. \n" +
            "\n" +
            "✺ Touch the White Wheel below the Chart for further options \n" +
            "\n" +
            "✺ “Type” describes your Type of Design, with both Limitations and Strengths \n" +
            "\n" +
            "✺ “Authority” gives you your particular Decision-Making process. (The future upgrade will provide more information including your Strengths and Limitations). \n" +
            "\n" +
            "✺ “Profiles” gives you your Profile. (The future upgrade will provide more information including your Strengths and Limitations). \n" +
            "\n" +
            "✺ “Info” repeats the birth information you used for the Life Chart. \n" +
            "\n" +
            "✺ “Life Destiny” is a Future Upgrade that will describe your personal journey through life and the transition towards a potentially more mature perspective. \n" +
            "\n" +
            "✺ “Channels” gives you a list of any “defined” and “activated” Channels in your Design. (The future upgrade will provide more information including your Strengths and Limitations). \n" +
            "\n" +
            "✺ “Life Theme” calculates your particular Life Theme for this lifetime. (This is one of 192 different potential Life Themes and illustrates the Conscious Sun placement at the moment of your birth as well as the page number in The Book of Destinies, Discover the Life You Were Born to Live, by Chetan Parkyn and Carola Eastwood). \n" +
            "\n" +
            "✺ Touch “New Chart” (Top Left) to calculate another Life Chart, or to return to the Menu. \n" +
            "\n" +
            "✺ Touch “Back” (Top Left) to return to the Home Page. \n" +
            "\n" +
            "✺ Touch the Three Bars (Top Left) to open the Menu. \n" +
            "\n" +
            "✺ “Load Chart” opens the list of previously calculated Life Charts. \n" +
            "\n" +
            "✺ To edit or delete any Life Chart.  Go to Menu, Load Chart, from the right side of the screen, slide to the left, Touch on “Edit” or “Delete.” \n" +
            "\n" +
            "✺ “Current Transit” calculates the Life Chart for the present moment, as a Conscious, Unconscious or combined Conscious/Unconscious display. (The upgrade version of the App will allow you to combine your Life Chart with the energies of any particular day and time). \n" +
            "\n" +
            "✺ In “Current Transit” all dates, places and times can be adjusted to suit your needs. \n" +
            "\n" +
            "✺ “Settings” adjusts the imagery of the Life Charts.";
    /**
     * Plain statics with no initializer default to false or null until some screen assigns them.
     */
    public static boolean stopLocationupdate;
    public static boolean fromNewChart;
    public static String save_person_name_of_currentRelation;
    public static String save_person_date_of_current_Relation;
    public static String save_person_time_of_current_Relation;
    public static String save_person_id_of_current_Relation;
    public static String save_person_loc_of_current_Relation;

    public static boolean fromCurrentTrnaist;

    public static String Current_name_of_currentRelation;
    public static String Current_time_of_currentRelation;

    public static boolean interPersonalLifeTheme;
    public static boolean personalLifeTheme;
    public static boolean fixedLifeTheme;

    /**
     * BaseURL is a full address, while most names below it hold only a single word. testing_token
     * and testing_payment are full addresses of their own.
     */
    public static String BaseURL = "https://api.example/humanapp/index.php/Api/";
    public static String forlogin = "Login";
    public static String forregister = "Registration";
    public static String forthirdparty = "Thirdparty";
    public static String getAllCharts = "Getcharts";
    public static String saveCharts = "Savechart";
    public static String deleteChart = "Deletechart";
    public static String editChart = "Editchart";
    public static String edit_profile = "Settings";
    public static String changePassword = "Changepassword";
    //testing
    public static String testing_token = "https://testserver.example/HumandesignMVC/index.php/Api/token";
    public static String token = "token";
    public static String payment = "Payment";
    public static String testing_payment = "https://testserver.example/HumandesignMVC/index.php/Api/Payment";
    public static String forgotPassword = "Forgotpassword";
    /**
     * Removes later copies of equal strings in place and keeps the first of each, so the order of
     * first appearances is kept. Elements must be non-null, because equals is called on the
     * element at i. An empty or one-element list is left unchanged.
     */
    public static void removeDuplicates(List<String> duplilist) {
        int size = duplilist.size();
        for (int i = 0 ; i < size ; i++) {
            // size is updated as items are removed, so the loops never read past the shrunken
            // list.
            for (int j = i+1 ; j < size ; j++) {
                if (duplilist.get(i).equals(duplilist.get(j))) {
                    duplilist.remove(j);
                    size--;
                    // After remove(j) the next element moves into slot j, so j is stepped back to
                    // test that slot again. Example: for [a, a, a] with i = 0, j = 1 is removed
                    // and j goes back to 1, where the third a now sits, so it is removed too.
                    j--;
                }
            }
        }
    }

    /**
     * Starts an asynchronous Play Services check of the device location settings against a
     * high-accuracy request. It returns before the result arrives, and the callback then runs with
     * the given activity.
     */
    public static void locationChecker(GoogleApiClient mGoogleApiClient, final Activity activity) {

        // Initialize location request object
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval of 30 000 ms with a fastest rate of 5 000 ms. These only describe the request
        // being checked; no updates are started here.
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        // The builder is also set to always show, which asks Play Services to show its settings
        // dialog when a change is needed.
        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        // Set always show = true, you can set to false to turn off
        settingsBuilder.setAlwaysShow(true);

        // Initialize location settings request object and listen for callback
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, settingsBuilder.build());
        // The callback acts on RESOLUTION_REQUIRED and on no other code, so success or settings
        // that cannot be changed end quietly with no feedback to the caller.
        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // The system dialog's outcome goes back to the activity's onActivityResult
                        // with request code 1000, so that activity must check for 1000 to see
                        // whether the user turned location on. A failure to send the intent is
                        // only printed.
                        try {
                            // Ask to turn on GPS automatically
                            status.startResolutionForResult(activity,
                                    1000);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }


    /**
     * On API 19 and later it reads the system LOCATION_MODE, and any mode other than off counts as
     * enabled. Earlier versions check whether the allowed-providers list is non-empty.
     */
    public static boolean isLocationEnabled(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // A missing LOCATION_MODE setting throws SettingNotFoundException, which is caught
                // and reported as disabled.
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // TextUtils.isEmpty treats both null and an empty string as no providers, so either
            // one gives false.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Hides the soft keyboard for the window of the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for a hide with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static final boolean isEmailValid(String email) {
        Pattern pattern;
        Matcher matcher;

        final String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        // matches() needs the whole string to fit the pattern, so leading or trailing spaces cause
        // a failure.
        return matcher.matches();
    }

    /**
     * Shows a modal alert built from the custom_field_check_alert layout, with the given text as
     * its message. It is dismissed by tapping the ok container.
     */
    public static void fieldCheckAlert(String text, Context context) {
        //custom alert Dialog
        final Dialog dialog = new Dialog(context);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once the content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show, with no default dialog
        // frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_field_check_alert);
        dialog.show();
        // Views are looked up after show(). This works because setContentView has already added
        // the layout to the dialog.
        TextView alert_text = dialog.findViewById(R.id.dialogTitle);
        alert_text.setText(text);

        RelativeLayout ok = dialog.findViewById(R.id.ok);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        // The click listener is on the ok RelativeLayout, so a tap anywhere in that container
        // closes the dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
    /**
     * Reports whether an active network exists and is connected. It does not test whether a server
     * can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which gives false here rather
        // than an exception.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
