/*
 * Shows a chart's conscious and unconscious gate rows, marks them in a background pass, and posts
 * the chart's details to the server. onCreate reads values from default SharedPreferences and
 * picks a background by hour. It splits the inherited saveCon and saveUncon strings and builds
 * symbol-prefixed row lists. It then runs setArrays, getActiveChannels and channelPairs in that
 * order, because each reads what the one before it filled. MyAyncTask runs calc off the main
 * thread, and its onPostExecute appends a fourteenth row to each list and sets clickNow and
 * saveNow. Those two flags gate the list toggles and the save tap, which starts EditChartTask.
 */
package com.sytenia.design.forusall.UpdateUserData;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sytenia.design.forusall.CustomViews.DrawUpdateChart;
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.HDWheelCalculations;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.MenuItemsClasses.HDActiveChannels;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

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
 * The parent class supplies the inherited fields read here, including saveCon, saveUncon,
 * profiles, gateOfConciousSun, lineOfConciousSun, theme and showPages. Nothing in this class
 * assigns them, so they must hold values by the time onCreate calls stringSplit.
 */
public class UpdateFinalChart extends UpdateChartArrayCalculation {

    Toolbar toolbar;
    int count = 1;
    ListView conLV, unconLV;
    /**
     * Becomes true only in MyAyncTask.onPostExecute, after calc has marked the rows. The save tap
     * on tc checks it to choose between the wait pop-up and an actual upload.
     */
    boolean saveNow = false;
    /**
     * Records a save tap made while calc was still running, so onPostExecute can replay that tap
     * with tc.performClick once the rows are ready.
     */
    boolean saveInitiated = false;
    /**
     * Comma-joined copies of consiList and unconsiList taken after calc, with the brackets and
     * every space removed by onPostExecute.
     */
    String saveUnConciousList, saveConciousList;
    private DBHelper mydb;
    TextView con, unCon;
    /**
     * Thirteen rows each, built in onCreate as a one-character symbol followed by the raw
     * gate.line text. calc rewrites these rows in place to add markers, so their final text
     * depends on that pass having finished.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    ArrayList<String> unconsiList = new ArrayList<String>();
    /**
     * Track whether conLV and unconLV are currently shown, so a second tap on the matching heading
     * hides the list instead of rebuilding it.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    String user_id;
    ProgressDialog pDialog;
    ProgressDialog progressDialog;
    /**
     * True while the floating menu view addView is attached to ll. The add button's listener uses
     * it to choose between addView and removeView.
     */
    boolean show = false;
    RelativeLayout ll;
    Button add, youType, authority, conclusion, channel, profile, centres, info;
    /**
     * Inflated overlays: addView holds the floating menu and addInfoView the details panel. Both
     * are attached to and detached from ll at run time.
     */
    View addView, addInfoView;
    AlertDialog dialog;
    String backCheck;
    TextView tc;
    Vibrator vibrator;
    DrawUpdateChart drawUpdateChart;
    String loc;
    /**
     * Form values for EditChartTask, fixed in onCreate from preferences. file_to_edit is name plus
     * the .plist suffix, and dob_to_edit joins the reformatted date with the trimmed time.
     */
    String file_to_edit, user_id_to_edit, name_to_edit, location_to_edit, dob_to_edit, latitude_to_edit, longitude_to_edit, timezone_to_edit;

    /**
     * Raw comma-separated pieces of saveCon and saveUncon, filled by stringSplit. The fourteenth
     * piece of each is kept apart and is only appended as the extra row in onPostExecute.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen, con_fourteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen;
    /**
     * Gate numbers alone: each is the text before the first dot of the matching raw piece, so 24.3
     * gives 24. There is no fourteenth field here, so that piece never joins the gate lists.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;


    /**
     * Drops the final character. The conscious adapter uses it because calc leaves each conscious
     * row's symbol at the end, and onPostExecute ends the extra row with p. An empty string makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Gate numbers in the same order as consiList and unconsiList, filled in onCreate.
     */
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    UserSessionManager session;
    /**
     * Thirteen names whose order matches consiList and unconsiList, where con_three and
     * uncon_three sit fifth. calc relies on that index alignment to pair each row with the planet
     * names in the JSON records.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<String>();
    /**
     * Parsed from json in calc. If parsing fails it stays null, and the loops that call length on
     * it throw.
     */
    JSONArray mainarray;
    /**
     * Gate numbers filled by setArrays in consiList order. getActiveChannels reads both lists with
     * one index k, so conciousGates and unConciousGates must stay the same length.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * Parallel lists filled together in getActiveChannels. Index i of both comes from the same
     * channel row, which channelPairs relies on.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    String name, pob, tob, dob, zob, lat;
    /**
     * combine_list holds the 13 conscious rows and then the 13 unconscious rows.
     * combine_planet_list repeats the 13 names twice, so index i in one always names the row at
     * index i in the other.
     */
    ArrayList<String> combine_list = new ArrayList<String>();
    ArrayList<String> combine_planet_list = new ArrayList<String>();
    /**
     * Snapshot of both lists after calc's first pass. The second pass reads it to find rows not
     * yet marked, while its writes go to consiList and unconsiList.
     */
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    /**
     * conciousGates followed by unConciousGates: 26 gate numbers aligned by index with
     * combine_list, combine_planet_list and list_after_both_step.
     */
    ArrayList<String> combineofnavigate = new ArrayList<String>();
    /**
     * Fourteen-row lists handed to the adapters. They hold the thirteen marked rows plus the extra
     * piece from stringSplit, added in onPostExecute.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<String>();
    /**
     * Fourteen names, one per displayed row, ending with Chiron. The list item listeners look up
     * the tapped row's name here by position.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<String>();
    /**
     * False until MyAyncTask finishes. While it is false, the heading listeners show a please-wait
     * toast instead of opening a list.
     */
    boolean clickNow = false;
    /**
     * One model per csvList row whose two gates both occur among the chart's gates. calc's second
     * pass reads line1 and line2 from these.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<ActiveChannelModel>();
    List<String[]> csvList;
    /**
     * Channel labels such as 1-8, built by channelPairs and passed to HDActiveChannels.
     */
    ArrayList<String> compltePair = new ArrayList<String>();
    /**
     * JSON text of per-gate records, copied from AppConstant.json and parsed in calc.
     */
    String json;
    String date, time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the framework throws
        // AndroidRuntimeException if the content view already exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.update_final_chart);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        json = AppConstant.json;

        drawUpdateChart = findViewById(R.id.img01);

        //Session class instance
        session = new UserSessionManager(getApplicationContext());


        user_id = session.getUserid();
        // Both flags are static in AppConstant, so they are reset here in case an earlier screen
        // left them true.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        //Initializing progress dialog box
        pDialog = new ProgressDialog(UpdateFinalChart.this);

        //Intializing the DB
        mydb = new DBHelper(this);

        //find id of RelativeLayout
        ll = findViewById(R.id.linear);

        //Toolbar Initialzing
        toolbar = findViewById(R.id.tool_bar);

        //Setting background to RL
        if (ll != null) {
            // Default background; the hour-based branches below can replace it.
            ll.setBackgroundResource(R.drawable.bg_one);
        }

        //Initializing the listviews and text views
        con = findViewById(R.id.conTV);
        unCon = findViewById(R.id.unconTV);
        conLV = findViewById(R.id.conLV);
        unconLV = findViewById(R.id.unconLV);
        add = findViewById(R.id.menu);

        tc = findViewById(R.id.saving);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        //Getting data from shared preferences
        backCheck = preferences.getString("time", null);
        // Every value read here defaults to null. dob and tob must be present because they are
        // trimmed and split below, which throws NullPointerException otherwise.
        name = preferences.getString("goodname", null);
        pob = preferences.getString("placeofbirth", null);
        tob = preferences.getString("timeofbirth", null);
        dob = preferences.getString("dateofbirth", null);
        zob = preferences.getString("zoneofbirth", null);
        lat = preferences.getString("coordi", null);

        // final_lat, final_lng and final_timezone_name are passed through to the upload unchanged.
        String final_lat = preferences.getString("final_lat", null);
        String final_lng = preferences.getString("final_lng", null);
        String final_timezone_name = preferences.getString("final_timezone_name", null);
        file_to_edit = name + ".plist";
        user_id_to_edit = user_id;
        name_to_edit = name;
        location_to_edit = pob;
        // parseDateF_new turns dd-MM-yyyy into MMM-dd-yyyy, so 05-03-1990 with time 14:30 becomes
        // Mar-05-1990 14:30 in an English locale. If the date does not parse, the string begins
        // with null.
        dob_to_edit = parseDateF_new(dob.trim()) + " " + tob.trim();
        latitude_to_edit = final_lat;
        longitude_to_edit = final_lng;
        timezone_to_edit = final_timezone_name;

        Log.e("test valu ", backCheck + "----" + name + "----" + pob + "----" + tob + "----" + dob + "----" + zob);

        //Log to Test Data
        Log.e(backCheck, "getter");

        //split time to get the hour
        String[] timedata = tob.split(":");
        String time = timedata[0].trim();

        // An exact 12:01 is turned into -1, so the timeless background is chosen ahead of the noon
        // range that hour 12 would otherwise fall in.
        if (tob.trim().equals("12:01")) {
            time = "-1";
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Copies the inherited profiles value into the default preferences under the key profile.
        String profiles = this.profiles;
        SharedPreferences profileChooseSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editProfileChoose = profileChooseSettings.edit();
        editProfileChoose.putString("profile", profiles);
        editProfileChoose.apply();
        Log.e("getting", name + pob + tob + dob + zob + lat);

        //Save the chart once the calculations are done, else show a pop up
        tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!(saveNow)) {
                    saveInitiated = true;
                    savingChartPopUp();
                } else {

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // The Key preference has to hold an integer. Integer.parseInt throws
                    // NumberFormatException when it is missing or not numeric, and that happens
                    // before the network check.
                    String id = preferences.getString("Key", null);
                    int sid = Integer.parseInt(id);
                    if (isNetworkAvailable()) {
                        new EditChartTask().execute();
                    } else {
                        AppConstant.fieldCheckAlert("You Need Internet Connection to Save Chart", UpdateFinalChart.this);
                    }
                    // Disabled after one attempt, even when no network was found, so the chart is
                    // sent at most once per visit to this screen unless that attempt fails.
                    tc.setEnabled(false);

                }
            }
        });

        // isBright overrides every time-based look with a plain white background and grey toolbar.
        boolean check = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isBright", false);


        // Branch order matters: bright mode first, then the 12:01 case, then the hour ranges 16 to
        // 19, 12 to 15, 4 to 11, and 20 upward or 0 to 3. For tob 17:10 the hour 17 lands in the
        // evening branch; a non-numeric hour makes Integer.parseInt throw.
        if (check == true) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else if (time.equals("-1")) {
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
        } else if (Integer.parseInt(time) >= 16 && Integer.parseInt(time) <= 19) {
            //Evening Look
            //Setting Background
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));

            }

        } else if (Integer.parseInt(time) >= 12 && Integer.parseInt(time) <= 15) {
            //Noon view
            //Setting Background
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));

            }
        } else if (Integer.parseInt(time) >= 4 && Integer.parseInt(time) <= 11) {
            //Morning view
            //Setting Background
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));

            }
        } else if (Integer.parseInt(time) >= 20 || Integer.parseInt(time) == 1 || Integer.parseInt(time) == 0 || Integer.parseInt(time) == 2 || Integer.parseInt(time) == 3) {
            //Night view
            //Setting Background
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));

            }
        }


        //Spliting the concious and unconsious string to get text and further process this text for list icons gate and lines
        stringSplit();

        //all concious gates added in list separate
        consiList.add("\u2609" + con_one);
        consiList.add("\u2295" + con_two);
        consiList.add("\u260a" + con_four);
        consiList.add("\u260b" + con_five);
        consiList.add("\u263e" + con_three);
        consiList.add("\u263f" + con_six);
        consiList.add("\u2640" + con_seven);
        consiList.add("\u2642" + con_eight);
        consiList.add("\u2643" + con_nine);
        consiList.add("\u2644" + con_ten);
        consiList.add("\u2645" + con_eleven);
        consiList.add("\u2646" + con_twelve);
        consiList.add("\u2647" + con_thirteen);


        //all unconcious gates added in list separate
        unconsiList.add("\u2609" + uncon_one);
        unconsiList.add("\u2295" + uncon_two);
        unconsiList.add("\u260a" + uncon_four);
        unconsiList.add("\u260b" + uncon_five);
        unconsiList.add("\u263e" + uncon_three);
        unconsiList.add("\u263f" + uncon_six);
        unconsiList.add("\u2640" + uncon_seven);
        unconsiList.add("\u2642" + uncon_eight);
        unconsiList.add("\u2643" + uncon_nine);
        unconsiList.add("\u2644" + uncon_ten);
        unconsiList.add("\u2645" + uncon_eleven);
        unconsiList.add("\u2646" + uncon_twelve);
        unconsiList.add("\u2647" + uncon_thirteen);

        //add all planet name in list for use it in code anywhere

        nameofplanetarray.add("Sun");
        nameofplanetarray.add("Earth");
        nameofplanetarray.add("The North Node");
        nameofplanetarray.add("The South Node");
        nameofplanetarray.add("Moon");
        nameofplanetarray.add("Mercury");
        nameofplanetarray.add("Venus");
        nameofplanetarray.add("Mars");
        nameofplanetarray.add("Jupiter");
        nameofplanetarray.add("Saturn");
        nameofplanetarray.add("Uranus");
        nameofplanetarray.add("Neptune");
        nameofplanetarray.add("Pluto");

        // Same names plus Chiron as the fourteenth, matching the extra row onPostExecute appends
        // to each displayed list.
        planet_ke_naam_vala_arraylist.add("Sun");
        planet_ke_naam_vala_arraylist.add("Earth");
        planet_ke_naam_vala_arraylist.add("The North Node");
        planet_ke_naam_vala_arraylist.add("The South Node");
        planet_ke_naam_vala_arraylist.add("Moon");
        planet_ke_naam_vala_arraylist.add("Mercury");
        planet_ke_naam_vala_arraylist.add("Venus");
        planet_ke_naam_vala_arraylist.add("Mars");
        planet_ke_naam_vala_arraylist.add("Jupiter");
        planet_ke_naam_vala_arraylist.add("Saturn");
        planet_ke_naam_vala_arraylist.add("Uranus");
        planet_ke_naam_vala_arraylist.add("Neptune");
        planet_ke_naam_vala_arraylist.add("Pluto");
        planet_ke_naam_vala_arraylist.add("Chiron");

        //chunk the value came after . so we can get only digit
        newcon_one = con_one.split("\\.")[0];
        newcon_two = con_two.split("\\.")[0];
        newcon_three = con_three.split("\\.")[0];
        newcon_four = con_four.split("\\.")[0];
        newcon_five = con_five.split("\\.")[0];
        newcon_six = con_six.split("\\.")[0];
        newcon_seven = con_seven.split("\\.")[0];
        newcon_eight = con_eight.split("\\.")[0];
        newcon_nine = con_nine.split("\\.")[0];
        newcon_ten = con_ten.split("\\.")[0];
        newcon_eleven = con_eleven.split("\\.")[0];
        newcon_twelve = con_twelve.split("\\.")[0];
        newcon_thirteen = con_thirteen.split("\\.")[0];

        //chunk the value came after . so we can get only digit
        newuncon_one = uncon_one.split("\\.")[0];
        newuncon_two = uncon_two.split("\\.")[0];
        newuncon_three = uncon_three.split("\\.")[0];
        newuncon_four = uncon_four.split("\\.")[0];
        newuncon_five = uncon_five.split("\\.")[0];
        newuncon_six = uncon_six.split("\\.")[0];
        newuncon_seven = uncon_seven.split("\\.")[0];
        newuncon_eight = uncon_eight.split("\\.")[0];
        newuncon_nine = uncon_nine.split("\\.")[0];
        newuncon_ten = uncon_ten.split("\\.")[0];
        newuncon_eleven = uncon_eleven.split("\\.")[0];
        newuncon_twelve = uncon_twelve.split("\\.")[0];
        newuncon_thirteen = uncon_thirteen.split("\\.")[0];

        //concious and unconcious planet values save in list for further uses
        naviconsiList.add(newcon_one);
        naviconsiList.add(newcon_two);
        naviconsiList.add(newcon_four);
        naviconsiList.add(newcon_five);
        naviconsiList.add(newcon_three);
        naviconsiList.add(newcon_six);
        naviconsiList.add(newcon_seven);
        naviconsiList.add(newcon_eight);
        naviconsiList.add(newcon_nine);
        naviconsiList.add(newcon_ten);
        naviconsiList.add(newcon_eleven);
        naviconsiList.add(newcon_twelve);
        naviconsiList.add(newcon_thirteen);

        naviunconsiList.add(newuncon_one);
        naviunconsiList.add(newuncon_two);
        naviunconsiList.add(newuncon_four);
        naviunconsiList.add(newuncon_five);
        naviunconsiList.add(newuncon_three);
        naviunconsiList.add(newuncon_six);
        naviunconsiList.add(newuncon_seven);
        naviunconsiList.add(newuncon_eight);
        naviunconsiList.add(newuncon_nine);
        naviunconsiList.add(newuncon_ten);
        naviunconsiList.add(newuncon_eleven);
        naviunconsiList.add(newuncon_twelve);
        naviunconsiList.add(newuncon_thirteen);

        // Order is required: getActiveChannels reads the gate lists that setArrays fills, and
        // channelPairs reads the channel lists that getActiveChannels fills. All three only
        // append, so running them again would duplicate entries.
        setArrays();
        //now Find Channels Combos
        getActiveChannels();

        channelPairs();

        //this class runs the chart calculations in background
        new MyAyncTask().execute();

        //on click on concious textview it check its show or hidden
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter reads new_consilist_after_chiron, which stays empty until
                // onPostExecute, so taps are refused before then.
                if (clickNow) {

                    if (!showListconsi) {
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        AppConstant.showingConcoiusList = true;

                        // Each row fades in with fade_planet_list. The delay of 1 starts each row
                        // one full animation length after the previous one.
                        LayoutAnimationController controller = new LayoutAnimationController(
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1);
                        conLV.setLayoutAnimation(controller);
                        // A new adapter is built on each show. The list it wraps is the fully
                        // marked one from onPostExecute.
                        ListViewAdapter mAdapter = new ListViewAdapter(
                                getApplicationContext(), R.layout.custom_concious_list_item,
                                new_consilist_after_chiron);
                        conLV.setAdapter(mAdapter);

                    } else {
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = false;

                    }
                } else {
                    Toast.makeText(UpdateFinalChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //on click on unconcious textview it check its show or hidden

        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickNow) {
                    // Mirrors the conscious heading, but uses the unconscious adapter, which
                    // strips the leading character instead of the trailing one.
                    if (!showListunconsi) {
                        unconLV.setVisibility(View.VISIBLE);
                        AppConstant.showingUnConciousList = true;

                        showListunconsi = true;
                        LayoutAnimationController controller = new LayoutAnimationController(
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1);
                        unconLV.setLayoutAnimation(controller);

                        ListViewAdapterUnconcious mAdapterUnconcious = new ListViewAdapterUnconcious(
                                getApplicationContext(), R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron);
                        unconLV.setAdapter(mAdapterUnconcious);

                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;


                    }
                } else {
                    Toast.makeText(UpdateFinalChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the fourteen names directly. This holds because the list shows
                // exactly the fourteen rows built in onPostExecute.
                String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);

                // The adapter has already removed the row's symbol or its p, so HDLinesDetails
                // receives the marked gate.line text without it.
                TextView setc = view.findViewById(R.id.text1);
                String click_vali_value = setc.getText().toString();

                String is_it_a_conc_or_unconc = "Concious";

                // Values reach HDLinesDetails through static AppConstant fields rather than Intent
                // extras, so they must be set before startActivity.
                AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc = is_it_a_conc_or_unconc;
                AppConstant.click_vali_value = click_vali_value;

                Intent it = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(it);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same lookup as the conscious list; only the tag passed on differs.
                String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);

                TextView setc = view.findViewById(R.id.text1);
                String click_vali_value = setc.getText().toString();

                String is_it_a_conc_or_unconc = "UnConcious";

                AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc = is_it_a_conc_or_unconc;
                AppConstant.click_vali_value = click_vali_value;

                Intent it = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(it);

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the menu hides both lists and resets the local show flags, so the next
                // heading tap reopens a list. Both AppConstant showing flags are set true while
                // the menu is open and false once it closes.
                if (show == false) {
                    addView();

                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    showListconsi = false;
                    showListunconsi = false;
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;

                } else {

                    removeView();

                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;


                }
            }
        });

    }//on Create Bundle Method ends here

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * finish runs after super.onBackPressed, and the right-side transition replaces the default
     * exit animation.
     */
    @Override
    public void onBackPressed() {
        //Call Super
        super.onBackPressed();

        //Add some Pending Transition
        overridePendingTransition(R.anim.right_in, R.anim.right_out);

        //Finish the activity
        finish();
    }

    public boolean onCreateOptionMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * The save item only shows a toast; the upload happens through the tap on tc.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.save) {

            Toast.makeText(this, getResources().getString(R.string.save), Toast.LENGTH_SHORT).show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the floating menu, keeps references to its buttons and attaches it to ll with a
     * grow animation. show is set first, so the add listener's next tap removes the menu.
     */
    public void addView() {

        LayoutInflater vi = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        show = true;

        addView = vi.inflate(R.layout.floating_action_button, null);
        RelativeLayout rl = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // buttonClicked receives the menu's root view, so it acts only when that root's id equals
        // one of the ids it tests.
        buttonClicked(addView);

        // This will be the animation of your FAB and everytime you can modify this animation whenever you want.

        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f); // Pivot point of Y-axis
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);

        // The add button is disabled while the animation plays, so a tap during it cannot start a
        // second toggle.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                add.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Sets show false and detaches addView from ll. addView must be attached: otherwise getParent
     * returns null and the removeView call throws NullPointerException.
     */
    public void removeView() {

        // removeView logic is simple
        //do it in reverse, the animation of the addView but instead of 0 to 1, make it 1 to 0
        show = false;
        // Mirror of the grow animation in addView, running from full size to zero around the same
        // pivot.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                add.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        RelativeLayout rr = (RelativeLayout) addView.getParent();
        rr.removeView(addView);
    }

    /**
     * Same detach, without animation; buttonClicked uses it before opening the details panel. The
     * same precondition holds: addView must still have a parent.
     */
    public void removeViewWithoutAnimation() {

        show = false;
        RelativeLayout rr = (RelativeLayout) addView.getParent();
        rr.removeView(addView);
    }

    /**
     * Routes by the view's id. conclusion passes the inherited sun gate, sun line, theme and page
     * values as Bundle strings, channels passes compltePair, and topInfo swaps the menu for the
     * details panel. The other listed ids start their screen with no extras, and an unlisted id
     * does nothing.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getApplicationContext(), HDTypes.class);
            startActivity(intent);
        } else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        } else if (v.getId() == R.id.conclusion) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            bundle.putString("page", showPages);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.channels) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("channel", compltePair);
            Intent intent = new Intent(getApplicationContext(), HDActiveChannels.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.profile) {
            Intent i = new Intent(getApplicationContext(), HDProfile.class);
            startActivity(i);
        } else if (v.getId() == R.id.centres) {
            Intent i = new Intent(getApplicationContext(), HDLifeDestiny.class);
            startActivity(i);
        } else if (v.getId() == R.id.topInfo) {
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Adds the saving pop-up on top of ll, and its ok view detaches it. Each call adds a new copy,
     * so repeated early save taps stack pop-ups, each closed by its own ok.
     */
    public void savingChartPopUp() {
        final View dialogView = getLayoutInflater().inflate(R.layout.saving_chart_pop_up, null);

        TextView ok = dialogView.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout rr = (RelativeLayout) dialogView.getParent();
                rr.removeView(dialogView);
            }
        });
        ll.addView(dialogView);
    }


    /**
     * Split the gates strings for concious and unconsious
     **/
    public void stringSplit() {

        String[] arr = saveCon.split(",");

        con_one = arr[0];
        con_two = arr[1];
        con_three = arr[2];
        con_four = arr[3];
        con_five = arr[4];
        con_six = arr[5];
        con_seven = arr[6];
        con_eight = arr[7];
        con_nine = arr[8];
        con_ten = arr[9];
        con_eleven = arr[10];
        con_twelve = arr[11];
        con_thirteen = arr[12];
        con_fourteen = arr[13];

        String unconsiString = saveUncon;
        String stringUncon[] = unconsiString.split(",");

        uncon_one = stringUncon[0];
        uncon_two = stringUncon[1];
        uncon_three = stringUncon[2];
        uncon_four = stringUncon[3];
        uncon_five = stringUncon[4];
        uncon_six = stringUncon[5];
        uncon_seven = stringUncon[6];
        uncon_eight = stringUncon[7];
        uncon_nine = stringUncon[8];
        uncon_ten = stringUncon[9];
        uncon_eleven = stringUncon[10];
        uncon_twelve = stringUncon[11];
        uncon_thirteen = stringUncon[12];
        uncon_fourteen = stringUncon[13];

        Log.e("new chiron", con_fourteen + "-----" + uncon_fourteen);

    }

    /**
     * Binds the unconscious rows: each row shows its gate text with the first character removed,
     * plus a letter chosen by position.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        private SparseBooleanArray mSelectedItemsIds;

        /**
         * resourceId goes only to the superclass; getView always inflates create_chart_uncons.
         */
        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView gateText;
            ImageView flag;
            TextView symbolText;
            TextView population;
        }

        /**
         * Reuses convertView through the ViewHolder tag, so findViewById runs only when a row is
         * first created.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.create_chart_uncons, null);
                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String string = gateRows.get(position);
            // calc leaves each unconscious row's symbol at the front, and onPostExecute starts the
            // extra row with p, so dropping the first character removes exactly that prefix.
            String s = removeFirstChar(string);
            holder.gateText.setText(s);
            // When AppConstant.changeSize is set, both texts take the value getDimension returns
            // for _3ssp.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            // Fourteen letters, one per row. A position of fourteen or more would make get throw
            // IndexOutOfBoundsException.
            ArrayList<String> symbolArray = new ArrayList<String>();
            symbolArray.add("A");
            symbolArray.add("O");
            symbolArray.add("L");
            symbolArray.add("M");
            symbolArray.add("B");
            symbolArray.add("C");
            symbolArray.add("D");
            symbolArray.add("E");
            symbolArray.add("F");
            symbolArray.add("G");
            symbolArray.add("H");
            symbolArray.add("I");
            symbolArray.add("J");
            symbolArray.add("U");

            Log.e("newarr", symbolArray.toString());

            holder.symbolText.setText(symbolArray.get(position));

            return convertView;
        }

        /**
         * Returns the same list object that was passed to the constructor.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Conscious counterpart of ListViewAdapterUnconcious. It inflates custom_concious_list_item
     * and strips the last character instead of the first.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows) {
            super(context, resourceId, gateRows);

            mSelectedItemsIds = new SparseBooleanArray();

            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView gateText;
            ImageView flag;
            TextView symbolText;
            TextView population;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.custom_concious_list_item, null);
                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String string = gateRows.get(position);
            // calc moves each conscious row's symbol to the end, so a row such as X24.3, X being
            // its symbol, ends up as 24.3X and displays as 24.3. The extra row loses its trailing
            // p the same way.
            String s = removeLastChar(string);
            holder.gateText.setText(s);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            ArrayList<String> symbolArray = new ArrayList<String>();
            symbolArray.add("A");
            symbolArray.add("O");
            symbolArray.add("L");
            symbolArray.add("M");
            symbolArray.add("B");
            symbolArray.add("C");
            symbolArray.add("D");
            symbolArray.add("E");
            symbolArray.add("F");
            symbolArray.add("G");
            symbolArray.add("H");
            symbolArray.add("I");
            symbolArray.add("J");
            symbolArray.add("U");

            Log.e("newarr", symbolArray.toString());

            holder.symbolText.setText(symbolArray.get(position));

            return convertView;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }


    //set up the gate arrays

    public void setArrays() {

        //chunk the value came after . so we can get only digit
        newcon_one = con_one.split("\\.")[0];
        newcon_two = con_two.split("\\.")[0];
        newcon_three = con_three.split("\\.")[0];
        newcon_four = con_four.split("\\.")[0];
        newcon_five = con_five.split("\\.")[0];
        newcon_six = con_six.split("\\.")[0];
        newcon_seven = con_seven.split("\\.")[0];
        newcon_eight = con_eight.split("\\.")[0];
        newcon_nine = con_nine.split("\\.")[0];
        newcon_ten = con_ten.split("\\.")[0];
        newcon_eleven = con_eleven.split("\\.")[0];
        newcon_twelve = con_twelve.split("\\.")[0];
        newcon_thirteen = con_thirteen.split("\\.")[0];

        //chunk the value came after . so we can get only digit
        newuncon_one = uncon_one.split("\\.")[0];
        newuncon_two = uncon_two.split("\\.")[0];
        newuncon_three = uncon_three.split("\\.")[0];
        newuncon_four = uncon_four.split("\\.")[0];
        newuncon_five = uncon_five.split("\\.")[0];
        newuncon_six = uncon_six.split("\\.")[0];
        newuncon_seven = uncon_seven.split("\\.")[0];
        newuncon_eight = uncon_eight.split("\\.")[0];
        newuncon_nine = uncon_nine.split("\\.")[0];
        newuncon_ten = uncon_ten.split("\\.")[0];
        newuncon_eleven = uncon_eleven.split("\\.")[0];
        newuncon_twelve = uncon_twelve.split("\\.")[0];
        newuncon_thirteen = uncon_thirteen.split("\\.")[0];

        //all planet values save in list for further uses

        conciousGates.add(newcon_one);
        conciousGates.add(newcon_two);
        conciousGates.add(newcon_four);
        conciousGates.add(newcon_five);
        conciousGates.add(newcon_three);
        conciousGates.add(newcon_six);
        conciousGates.add(newcon_seven);
        conciousGates.add(newcon_eight);
        conciousGates.add(newcon_nine);
        conciousGates.add(newcon_ten);
        conciousGates.add(newcon_eleven);
        conciousGates.add(newcon_twelve);
        conciousGates.add(newcon_thirteen);

        unConciousGates.add(newuncon_one);
        unConciousGates.add(newuncon_two);
        unConciousGates.add(newuncon_four);
        unConciousGates.add(newuncon_five);
        unConciousGates.add(newuncon_three);
        unConciousGates.add(newuncon_six);
        unConciousGates.add(newuncon_seven);
        unConciousGates.add(newuncon_eight);
        unConciousGates.add(newuncon_nine);
        unConciousGates.add(newuncon_ten);
        unConciousGates.add(newuncon_eleven);
        unConciousGates.add(newuncon_twelve);
        unConciousGates.add(newuncon_thirteen);

        //Combine Both arrays

        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    /**
     * Joins the two parallel channel lists index by index into labels such as 1-8, then hands the
     * result to AppConstant.removeDuplicates. secondChannelGates must be at least as long as
     * firstChannelGates; getActiveChannels adds to both together.
     */
    public void channelPairs() {

        for (int i = 0; i < firstChannelGates.size(); i++) {
            String con = firstChannelGates.get(i);
            String uncon = secondChannelGates.get(i);

            compltePair.add(con + "-" + uncon);
        }

        AppConstant.removeDuplicates(compltePair);


        Log.e("check active pair", compltePair.toString());
    }

    /**
     * Fills firstChannelGates, secondChannelGates and ActiveChannelArraylist from AppConstant.csvList.
     * It reads conciousGates and unConciousGates, so setArrays must have run first.
     */
    public void getActiveChannels() {


        String gateName1, gateName2;

        // Works on a copy, so AppConstant.csvList itself is not changed here.
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        // Rows 1 to 36 are read, and row 0 never is. csvList must have at least 37 rows, each with
        // at least seven columns for the model built below.
        for (int i = 1; i <= 36; i++) {

            gateName1 = csvList.get(i)[0];
            gateName2 = csvList.get(i)[1];

            // The flags are set inside the planet loop and never cleared there, so the two gates
            // may be found at different indices and on either side. For example, the first gate at
            // conscious index 2 and the second at unconscious index 7 adds the channel when k
            // reaches 7.
            boolean isTrueC = false, isTrueU = false;

            for (int k = 0; k < conciousGates.size(); k++) {
                String plan = String.valueOf(conciousGates.get(k));
                String planet = String.valueOf(unConciousGates.get(k));

                if (gateName1.equals(plan) || gateName1.equals(planet)) {
                    isTrueC = true;
                }
                if (gateName2.equals(plan) || gateName2.equals(planet)) {
                    isTrueU = true;
                }

                if (isTrueC && isTrueU) {
                    // firstChannelGates gets column 0 and secondChannelGates gets column 1 of the
                    // row. The two lists always grow together, so they pair up by index.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    Log.e("Here Comes in", "If Condition");
                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String name_of_that_gates_1 = csvList.get(i)[2];
                    String name_of_that_gates_2 = csvList.get(i)[3];
                    String shadow = csvList.get(i)[4];
                    String gift = csvList.get(i)[5];
                    String title = csvList.get(i)[6];
                    ActiveChannelModel activeChannel = new ActiveChannelModel(line1, line2, name_of_that_gates_1, name_of_that_gates_2,
                            shadow, gift, title);
                    ActiveChannelArraylist.add(activeChannel);

                    // Stops scanning planets once the channel is recorded, so each csv row is
                    // added at most once.
                    break;
                }
            }
        }

        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());
    }

    /**
     * Rewrites consiList and unconsiList in place. A conscious row becomes marker, gate.line,
     * symbol; an unconscious row keeps symbol and gate.line and gets the marker at the end. The
     * bullet is written when the row's planet equals the record's planet1Name and the hollow
     * bullet for planet2Name. A * is added when the name matched on another row, sharing the gate
     * in the first pass or holding the channel's other gate in the second.
     */
    public void calc() {

        try {
            // If json does not parse, the exception is only printed and mainarray stays null, so
            // mainarray.length below throws.
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", mainarray + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //combine both array of con and uncon to spereted arrays so we can search planets easily

        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);

        //same with planet name list

        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine", combine_list.toString());

        //the outer loop is over the gates
        //inner loop is for json arrays
        //innermost loop is for combine lists

        for (int i = 0; i < combine_list.size(); i++) {

            String procc = combine_list.get(i);

            String prc = procc.substring(1, procc.length());

            String gateno = prc.split("\\.")[0];
            String lineno = prc.split("\\.")[1];

            String pla = combine_planet_list.get(i);

            // Every JSON record is checked, so a gate.line matched by several records can be
            // rewritten more than once.
            for (int j = 0; j < mainarray.length(); j++) {

                try {
                    String jsonGate = mainarray.getJSONObject(j).getString("gateNo");
                    String jsonLine = mainarray.getJSONObject(j).getString("lineNo");

                    if (gateno.equals(jsonGate) && lineno.equals(jsonLine)) {
                        String planet1 = mainarray.getJSONObject(j).getString("planet1Desc");
                        String pla1 = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2 = mainarray.getJSONObject(j).getString("planet2Desc");
                        String pla2 = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");


                        // Direct match on planet1Name: the row gets the bullet.
                        if (pla.equals(pla1)) {

                            String check_value_red = combine_list.get(i);
                            // Rows are looked up by their original text from combine_list. After a
                            // row is rewritten, later lookups for that text no longer find it in
                            // consiList and go on to unconsiList, where an identical string, if
                            // present, gets the mark. With duplicates, indexOf picks the first.
                            if (consiList.contains(check_value_red)) {
                                int ourcon_consi_index = consiList.indexOf(check_value_red);
                                String what = consiList.get(ourcon_consi_index);

                                String firststring = Character.toString(what.charAt(0));
                                // replaceAll treats the character as a regex and removes every
                                // occurrence of it, not only the first, so the symbol is gone
                                // before it is appended at the end.
                                String secondString = what.replaceAll(firststring, "");

                                consiList.set(ourcon_consi_index, "\u2022" + secondString + firststring);

                            } else if (unconsiList.contains(check_value_red)) {

                                int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                String what = unconsiList.get(ourcon_consi_index);

                                String firststring = Character.toString(what.charAt(0));
                                String secondString = what.replaceAll(firststring, "");

                                // The unconscious layout keeps the symbol in front and puts the
                                // marker last, the mirror of the conscious layout.
                                unconsiList.set(ourcon_consi_index, firststring + secondString + "\u2022");
                            }
                        }

                        //planet matches neither name: look at the other planets on the same gate
                        if (!pla.equals(pla1) && !pla.equals(pla2)) {

                            // Searches all 26 rows for another row on the same gate whose planet
                            // matches planet1Name or planet2Name. When one is found, the current
                            // row i, not row l, gets * with the bullet or hollow bullet. Both
                            // checks can fire, so the later write wins.
                            for (int l = 0; l < combine_list.size(); l++) {

                                String process = combine_list.get(l);
                                String ps = process.substring(1, process.length());

                                String gateNom = ps.split("\\.")[0];
                                String lineNom = ps.split("\\.")[1];
                                String plan = combine_planet_list.get(l);

                                if (gateno.equals(gateNom)) {

                                    if (plan.equals(pla1)) {
                                        String check_value_red = combine_list.get(i);
                                        if (consiList.contains(check_value_red)) {
                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                            String what = consiList.get(ourcon_consi_index);

                                            String firststring = Character.toString(what.charAt(0));
                                            String secondString = what.replaceAll(firststring, "");

                                            consiList.set(ourcon_consi_index, "*" + "\u2022" + secondString + firststring);

                                        } else if (unconsiList.contains(check_value_red)) {

                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                            String what = unconsiList.get(ourcon_consi_index);

                                            String firststring = Character.toString(what.charAt(0));
                                            String secondString = what.replaceAll(firststring, "");

                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u2022" + "*");

                                        }

                                    }
                                    if (plan.equals(pla2)) {

                                        String check_value_red = combine_list.get(i);
                                        if (consiList.contains(check_value_red)) {
                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                            String what = consiList.get(ourcon_consi_index);

                                            String firststring = Character.toString(what.charAt(0));
                                            String secondString = what.replaceAll(firststring, "");

                                            consiList.set(ourcon_consi_index, "*" + "\u25e6" + secondString + firststring);

                                        } else if (unconsiList.contains(check_value_red)) {

                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                            String what = unconsiList.get(ourcon_consi_index);

                                            String firststring = Character.toString(what.charAt(0));
                                            String secondString = what.replaceAll(firststring, "");
                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u25e6" + "*");

                                        }
                                    }
                                }
                            }
                        } else if (pla.equals(pla2)) {
                            // Direct match on planet2Name: the row gets the hollow bullet.
                            String check_value_red = combine_list.get(i);
                            if (consiList.contains(check_value_red)) {
                                int ourcon_consi_index = consiList.indexOf(check_value_red);
                                String what = consiList.get(ourcon_consi_index);

                                String firststring = Character.toString(what.charAt(0));
                                String secondString = what.replaceAll(firststring, "");

                                consiList.set(ourcon_consi_index, "\u25e6" + secondString + firststring);

                            } else if (unconsiList.contains(check_value_red)) {

                                int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                String what = unconsiList.get(ourcon_consi_index);

                                String firststring = Character.toString(what.charAt(0));
                                String secondString = what.replaceAll(firststring, "");

                                unconsiList.set(ourcon_consi_index, firststring + secondString + "\u25e6");

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Snapshot after the first pass, in the same 26-entry order. The second pass tests markers
        // on it and indexes it alongside combine_planet_list and combineofnavigate.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);

        Log.e("newcombinearray", list_after_both_step.toString());

        for (int i = 0; i < list_after_both_step.size(); i++) {

            String gate_number = list_after_both_step.get(i);
            // Rows already carrying *, the bullet or the hollow bullet are left as they are; only
            // unmarked rows are checked against the active channels.
            if (gate_number.contains("*") || gate_number.contains("\u25e6") || gate_number.contains("\u2022")) {
                //already marked
            } else {

                String procc = list_after_both_step.get(i);

                String prc = procc.substring(1, procc.length());

                String gateno = prc.split("\\.")[0];
                String lineno = prc.split("\\.")[1];

                String p1 = combine_planet_list.get(i);

                //loop over the active channels

                for (int j = 0; j < ActiveChannelArraylist.size(); j++) {

                    //chk matching condition

                    if (ActiveChannelArraylist.get(j).getLine1().equals(gateno)) {

                        // For a channel whose first gate equals this row's gate, line2 is the
                        // channel's other gate.
                        String line2 = ActiveChannelArraylist.get(j).getLine2();

                        //json loop

                        for (int k = 0; k < mainarray.length(); k++) {

                            try {
                                String jsonGate = mainarray.getJSONObject(k).getString("gateNo");
                                String jsonLine = mainarray.getJSONObject(k).getString("lineNo");

                                if (gateno.equals(jsonGate) && lineno.equals(jsonLine)) {
                                    String planet1 = mainarray.getJSONObject(k).getString("planet1Desc");
                                    String pla1 = mainarray.getJSONObject(k).getString("planet1Name");
                                    String planet2 = mainarray.getJSONObject(k).getString("planet2Desc");
                                    String pla2 = mainarray.getJSONObject(k).getString("planet2Name");
                                    String title = mainarray.getJSONObject(k).getString("title");

                                    // The search moves on to rows holding the other gate only when
                                    // this row's own planet matches neither name in its JSON
                                    // record.
                                    if (p1.equals(pla1)) {

                                        Log.e("enter ", "wrong enter");

                                    } else {

                                        if (p1.equals(pla2)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            Log.e("combined array data", combineofnavigate.toString());

                                            // l indexes combineofnavigate, list_after_both_step
                                            // and combine_planet_list together. A row at the
                                            // channel's other gate whose planet matches
                                            // planet1Name or planet2Name of this row's record
                                            // gives row i a starred bullet or starred hollow
                                            // bullet.
                                            for (int l = 0; l < combineofnavigate.size(); l++) {

                                                if (combineofnavigate.get(l).equals(line2)) {

                                                    Log.e("comming in ", "here");

                                                    //set star symbol before bullet

                                                    String procc1 = list_after_both_step.get(l);
                                                    String prc1 = procc1.substring(1, procc1.length());

                                                    String gatenom = prc1.split("\\.")[0];
                                                    String linenom = prc1.split("\\.")[1];

                                                    String plan = combine_planet_list.get(l);

                                                    String planet1name = pla1;
                                                    String planet2name = pla2;

                                                    if (plan.equals(planet1name)) {

                                                        // star symbol before bullet
                                                        String check_value_red = list_after_both_step.get(i);

                                                        if (consiList.contains(check_value_red)) {
                                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                                            String what = consiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            consiList.set(ourcon_consi_index, "*" + "\u2022" + secondString + firststring);

                                                        } else if (unconsiList.contains(check_value_red)) {

                                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                                            String what = unconsiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u2022" + "*");

                                                        }
                                                    } else if (plan.equals(planet2name)) {

                                                        //star symbol before hollow bullet

                                                        String check_value_red = list_after_both_step.get(i);
                                                        if (consiList.contains(check_value_red)) {
                                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                                            String what = consiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            consiList.set(ourcon_consi_index, "*" + "\u25e6" + secondString + firststring);

                                                        } else if (unconsiList.contains(check_value_red)) {

                                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                                            String what = unconsiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");
                                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u25e6" + "*");

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                //second condition checking

                //loop over the active channels
                for (int j = 0; j < ActiveChannelArraylist.size(); j++) {

                    //match the gate against the channel's second gate

                    if (ActiveChannelArraylist.get(j).getLine2().equals(gateno)) {

                        // Same search with the roles swapped: this row's gate is the channel's
                        // second gate, and rows holding line1 are checked.
                        String line1 = ActiveChannelArraylist.get(j).getLine1();

                        //json loop

                        for (int k = 0; k < mainarray.length(); k++) {

                            try {
                                String jsonGate = mainarray.getJSONObject(k).getString("gateNo");
                                String jsonLine = mainarray.getJSONObject(k).getString("lineNo");

                                if (gateno.equals(jsonGate) && lineno.equals(jsonLine)) {
                                    String planet1 = mainarray.getJSONObject(k).getString("planet1Desc");
                                    String pla1 = mainarray.getJSONObject(k).getString("planet1Name");
                                    String planet2 = mainarray.getJSONObject(k).getString("planet2Desc");
                                    String pla2 = mainarray.getJSONObject(k).getString("planet2Name");
                                    String title = mainarray.getJSONObject(k).getString("title");

                                    if (p1.equals(pla1)) {

                                        Log.e("enter ", "wrong enter");

                                    } else {

                                        if (p1.equals(pla2)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            // Same index-aligned search as in the first channel
                                            // loop, looking for line1 instead of line2.
                                            for (int l = 0; l < combineofnavigate.size(); l++) {

                                                if (combineofnavigate.get(l).equals(line1)) {

                                                    //set star symbol before bullet

                                                    String procc1 = list_after_both_step.get(l);
                                                    String prc1 = procc1.substring(1, procc1.length());

                                                    String gatenom = prc1.split("\\.")[0];
                                                    String linenom = prc1.split("\\.")[1];

                                                    String plan = combine_planet_list.get(l);

                                                    String planet1name = pla1;
                                                    String planet2name = pla2;

                                                    if (plan.equals(planet1name)) {

                                                        // star symbol before bullet
                                                        String check_value_red = list_after_both_step.get(i);
                                                        if (consiList.contains(check_value_red)) {
                                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                                            String what = consiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            consiList.set(ourcon_consi_index, "*" + "\u2022" + secondString + firststring);

                                                        } else if (unconsiList.contains(check_value_red)) {

                                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                                            String what = unconsiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u2022" + "*");

                                                        }

                                                    } else if (plan.equals(planet2name)) {

                                                        //star symbol before hollow bullet

                                                        String check_value_red = list_after_both_step.get(i);
                                                        if (consiList.contains(check_value_red)) {
                                                            int ourcon_consi_index = consiList.indexOf(check_value_red);
                                                            String what = consiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");

                                                            consiList.set(ourcon_consi_index, "*" + "\u25e6" + secondString + firststring);

                                                        } else if (unconsiList.contains(check_value_red)) {

                                                            int ourcon_consi_index = unconsiList.indexOf(check_value_red);
                                                            String what = unconsiList.get(ourcon_consi_index);

                                                            String firststring = Character.toString(what.charAt(0));
                                                            String secondString = what.replaceAll(firststring, "");
                                                            unconsiList.set(ourcon_consi_index, firststring + secondString + "\u25e6" + "*");

                                                        }
                                                    }


                                                }
                                            }

                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // Unmarked conscious rows still get the symbol moved to the end, so X24.3 becomes 24.3X.
        // removeLastChar in ListViewAdapter then strips the symbol from marked and unmarked rows
        // alike.
        for (int i = 0; i < consiList.size(); i++) {
            String gate_number = consiList.get(i);
            if (gate_number.contains("*") || gate_number.contains("\u25e6") || gate_number.contains("\u2022")) {
                //already marked
            } else {
                String firststring = Character.toString(gate_number.charAt(0));
                String secondString = gate_number.replaceAll(firststring, "");

                consiList.set(i, secondString + firststring);

            }
        }

        // Unmarked unconscious rows keep the symbol in front. The rebuild only drops any repeat of
        // that character, so removeFirstChar in the unconscious adapter strips the symbol.
        for (int i = 0; i < unconsiList.size(); i++) {
            String gate_number = unconsiList.get(i);
            if (gate_number.contains("*") || gate_number.contains("\u25e6") || gate_number.contains("\u2022")) {
                //already marked
            } else {
                String firststring = Character.toString(gate_number.charAt(0));
                String secondString = gate_number.replaceAll(firststring, "");
                unconsiList.set(i, firststring + secondString);

            }
        }

    }

    /**
     * Throws StringIndexOutOfBoundsException on an empty string. Callers pass rows that start with
     * a symbol or with p.
     */
    public String removeFirstChar(String s) {

        return s.substring(1);
    }

    /**
     * A null NetworkInfo means no active network and is reported as false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        } else return netInfo.isConnected();
    }

    /**
     * Runs calc off the main thread. On completion it builds the displayed lists and releases the
     * taps that were waiting for it.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeps the heading taps blocked for the whole calculation.
            clickNow = false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after calc, so the rows calc wrote are complete before the
            // displayed lists are copied from them.
            clickNow = true;

            saveNow = true;
            new_consilist_after_chiron.addAll(consiList);
            // The extra row gets p appended on the conscious side and prepended on the unconscious
            // side, matching the end each adapter strips. A piece of 13.4 therefore shows as 13.4
            // in both lists.
            new_consilist_after_chiron.add(con_fourteen + "p");

            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);

            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());

            // Arrays.toString gives [a, b]; removing the brackets and spaces leaves a,b. Spaces
            // inside the row text are removed as well.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

            // Replays a save tapped during the calculation. saveNow is already true, so the tap
            // takes the upload path. The empty catch absorbs the NullPointerException raised when
            // dialog was never set.
            if (saveInitiated) {
                saveInitiated = false;
                tc.performClick();
                tc.setEnabled(false);
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // All of calc runs here, writing to consiList and unconsiList off the main thread;
            // nothing shows those rows until onPostExecute.
            calc();
            return null;
        }
    }

    /**
     * Posts the chart fields as a multipart form to AppConstant.BaseURL + AppConstant.editChart.
     * Only an HTTP 200 reply is read; any other status, or an IOException, ends with a failure
     * message and saving enabled again.
     * onPostExecute closes the progress dialog in every case.
     */
    class EditChartTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set only after a 200 reply's body parses and yields response_code and message. While it
         * stays false, onPostExecute treats the attempt as failed.
         */
        boolean replied = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread before the request starts.
            pDialog.setMessage(getResources().getString(R.string.Updating_Data));
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A new client is made for each request; its connection manager is shut down in the
            // finally block.
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + AppConstant.editChart);
            MultipartEntity mMultipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // name is encoded as UTF-8, and the other parts use StringBody's default charset.
                // If building a part throws UnsupportedEncodingException, setEntity is skipped and
                // the POST is sent without a body.
                mMultipartEntity.addPart("uid", new StringBody(user_id_to_edit));
                mMultipartEntity.addPart("file", new StringBody(file_to_edit));
                mMultipartEntity.addPart("isToDelete", new StringBody("0"));
                mMultipartEntity.addPart("latitude", new StringBody(latitude_to_edit));
                mMultipartEntity.addPart("location", new StringBody(location_to_edit));
                mMultipartEntity.addPart("longitude", new StringBody(longitude_to_edit));
                mMultipartEntity.addPart("name", new StringBody(name_to_edit, StandardCharsets.UTF_8));
                mMultipartEntity.addPart("timezone", new StringBody(timezone_to_edit));
                mMultipartEntity.addPart("dob", new StringBody(dob_to_edit));

                httpPost.setEntity(mMultipartEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse mHttpResponse = httpClient.execute(httpPost);
                final int mStatusCode = mHttpResponse.getStatusLine().getStatusCode();

                if (mStatusCode == 200) {
                    String respo = EntityUtils.toString(mHttpResponse.getEntity());
                    Log.e("main_respo_login", respo);
                    JSONObject rootObj;
                    try {
                        rootObj = new JSONObject(respo);

                        // The reply is read as an object response holding response_code and
                        // message, plus an array response_data when the code is 0.
                        JSONObject obj_response = rootObj.getJSONObject("response");

                        final String response_code = obj_response.getString("response_code");
                        final String message = obj_response.getString("message");

                        if (response_code.equals("0")) {
                            JSONArray array_response_arr = obj_response.getJSONArray("response_data");

                            // Each field is read only to confirm it exists. A missing one throws
                            // JSONException, which skips replied = true and makes onPostExecute
                            // report failure. The server message is shown once per element, so an
                            // empty array shows no alert at all.
                            for (int i = 0; i < array_response_arr.length(); i++) {

                                array_response_arr.getJSONObject(i).getString("chart_id");
                                array_response_arr.getJSONObject(i).getString("user_id");
                                array_response_arr.getJSONObject(i).getString("file");
                                array_response_arr.getJSONObject(i).getString("location");
                                array_response_arr.getJSONObject(i).getString("latitude");
                                array_response_arr.getJSONObject(i).getString("longitude");
                                array_response_arr.getJSONObject(i).getString("timezone");
                                array_response_arr.getJSONObject(i).getString("dob");
                                array_response_arr.getJSONObject(i).getString("name");
                                array_response_arr.getJSONObject(i).getString("last_modified_date");

                                UpdateFinalChart.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(message, UpdateFinalChart.this);

                                    }
                                });

                            }

                        } else {
                            // A non-zero code shows the server's own message. replied still
                            // becomes true, so the generic failure alert does not follow.
                            pDialog.dismiss();
                            UpdateFinalChart.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstant.fieldCheckAlert(message, UpdateFinalChart.this);

                                }
                            });
                        }
                        replied = true;


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();
            // A non-zero server code counts as a reply here, so only a missing or unreadable
            // answer brings the generic alert and re-enables tc.
            if (!replied) {
                tc.setEnabled(true);
                AppConstant.fieldCheckAlert("Could not save chart. Please try again.", UpdateFinalChart.this);
            }
        }
    }

    /**
     * Returns null when the text does not match dd-MM-yyyy. SimpleDateFormat is lenient by
     * default, so 32-01-1990 rolls over to Feb-01-1990 rather than failing. Month names follow the
     * default locale.
     */
    public static String parseDateF_new(String time) {

        String inputPattern = "dd-MM-yyyy";
        String outputPattern = "MMM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Shows the details panel with the name, the place, and the date and time joined by two
     * spaces, fading it in over 700 ms. add stays disabled until removeInfoView's animation ends.
     * The layout rule reads addView.getId, so addView must already have been inflated.
     */
    public void addInfoView() {

        add.setEnabled(false);
        LayoutInflater vi = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = vi.inflate(R.layout.user_info, null);
        RelativeLayout rl = addInfoView.findViewById(R.id.d_view);
        TextView nameInfo = addInfoView.findViewById(R.id.d_name);
        TextView pobInfo = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView dobAndtobInfo = addInfoView.findViewById(R.id.d_time_of_birth);
        Button doneBtn = addInfoView.findViewById(R.id.done);

        //setting details
        nameInfo.setText(name);
        pobInfo.setText(pob);
        dobAndtobInfo.setText(dob + "  " + tob);

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                removeInfoView();
            }
        });

        //Let's animate it with YoYo library
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);

        // buttonClicked gets the panel's root view, so it acts only if that root's id is one of
        // the ids it tests.
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, params);

    }

    /**
     * Fades the panel out with YoYo while the fd animation also plays. Only when fd ends is the
     * panel detached, add re-enabled and both AppConstant showing flags cleared. show is already
     * false from removeViewWithoutAnimation, so the next add tap opens the menu again.
     */
    public void removeInfoView() {

        //animate out view with YoYo
        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);


        Animation fd = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(fd);

        fd.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;
                RelativeLayout rr = (RelativeLayout) addInfoView.getParent();
                rr.removeView(addInfoView);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
