package com.sytenia.design.forusall;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.sytenia.design.forusall.BirthReturnRelationship.PlanetReturnRelationshipActivityPager;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CopyAssetfiles;
import com.sytenia.design.forusall.PlanetReturn.SelectLocationForReturn;
import com.sytenia.design.forusall.inApp.BaseActivity2;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import swisseph.SweConst;
import swisseph.SweDate;
import swisseph.SwissEph;

/**
 * Much of the working state is shared through AppConstant statics: the chosen place name, zone and
 * coordinates, the birth date kept for the year-based Sun search, and the Sun target longitude.
 * Because they are static, these values outlive any one instance of this activity; onBackPressed
 * and the radio listener are the places here that reset the place-related ones.
 */
public class PlanetsReturn extends BaseActivity2 implements PurchaseSuccessCallBack{

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    RelativeLayout all_values_view;
    RelativeLayout select_elative_view;
    EditText select_location_et,enter_new_year;
    Button calculate,calculate_sun_btn;
    /**
     * Holds the label of the checked radio button. It starts as "UTC", so a calculation made
     * before any radio change runs in UTC mode. Only a case-insensitive match with "UTC" is tested
     * later; every other label means a place must be chosen before calculating.
     */
    String selected_value = "UTC";
    /**
     * Updated by chooseYearOnly alongside the year field; the year-based Sun search itself parses
     * the year from enter_new_year's text.
     */
    int choosenYear = 2017;
    TextView sat_symbol,saturn_return_tv,sun_return_tv,uranus_midpoint_tv,sun_symbol,chiron_symbol,chiron_return_tv,uranus_symbol;
    RelativeLayout chiron_box,sun_box,uranus_box,saturn_box;
    /**
     * Used by GetTokenTask, which shows it before its request and dismisses it in onPostExecute.
     */
    ProgressDialog progressDialog;


    /**
     * Hold the unpadded "d/M/yyyy @ H:m" UT text that getDobInfo returns for each search, before
     * it is reparsed and reformatted for the result views.
     */
    String saturn_return_date,sun_return_date,chiron_return_date,uranus_opposition_date;
    /**
     * Started and shown by Return_Calculate_Task before the full calculation and stopped and
     * hidden once all four searches have returned.
     */
    CamomileSpinner spinner1;
    /**
     * Shared scratch buffers: GetUranusMidPoint writes into xx, and getSaturnReturnForDate,
     * getChironForDate and getUranusOpposition pass serr as their error buffer, while the Sun
     * searches and the dob_for_* setup methods use locals of the same names.
     */
    double[] xx = new double[6];
    StringBuffer serr = new StringBuffer();
    /**
     * Filled by Calculate_All_Returns from the birth preferences: lat and lng are the coordinate
     * strings, lat1 and lng1 their whole-degree parts, and zone the birth moment text that is
     * split into date_zone, month_zone, year_zone and tm, with tm split again into tmh and tmm.
     */
    String address,lat,lng,lat1,lng1,zone;
    String date_zone,month_zone,year_zone,tm,tmh,tmm;
    /**
     * The first_* fields are shadowed by same-named locals in onCreate; the result-box handlers
     * read those locals, so these fields are not where the saved first-person data comes from.
     */
    String first_dateofbirth,second_dateofbirth,planetName,printString;
    String first_timeofbirth,second_timeofbirth;
    String first_goodname,second_goodname;
    String first_time,first_placeofbirth,second_time,second_placeofbirth,second_zoneofbirth;
    String first_zoneofbirth,first_coordi,second_coordi,user_id;
    String clientToken; String nonce_tosend;
    /**
     * Set just before each full calculation, true when a place was chosen. The result formatters
     * in every search and the parsers in the four box handlers both read it, so a result is read
     * back in the same zone it was written in as long as no new calculation has changed the flag
     * in between.
     */
    boolean islocation = false;
    UserSessionManager userSessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hd_planets_return);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        userSessionManager = new UserSessionManager(getApplicationContext());
        user_id = userSessionManager.getUserid();


        radioGroup = findViewById(R.id.radio);
        all_values_view = findViewById(R.id.all_return_values_view);
        select_location_et = findViewById(R.id.select_location_edit_text);
        calculate = findViewById(R.id.calculate_btn);
        select_elative_view = findViewById(R.id.select_timezone_view);

        saturn_return_tv = findViewById(R.id.sat_return_value);
        sun_return_tv = findViewById(R.id.sun_return_value);
        chiron_return_tv = findViewById(R.id.chiron_return_value);
        uranus_midpoint_tv = findViewById(R.id.uranus_return_value);

        enter_new_year = findViewById(R.id.enter_new_year);
        calculate_sun_btn = findViewById(R.id.calculate_sun_btn);
        sun_box = findViewById(R.id.sun_box);
        saturn_box = findViewById(R.id.saturn_box);
        chiron_box = findViewById(R.id.chiron_box);
        uranus_box = findViewById(R.id.uranus_box);
        sun_symbol = findViewById(R.id.sun_symbol);
        sat_symbol = findViewById(R.id.sat_symbol);
        chiron_symbol = findViewById(R.id.chiron_symbol);
        uranus_symbol = findViewById(R.id.uranus_symbol);
        progressDialog = new ProgressDialog(PlanetsReturn.this);

        spinner1 = findViewById(R.id.spinner1);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                // The checked button's label becomes selected_value. Nothing else is stored, so
                // the mode only takes effect when calculate or a successful purchase next starts
                // Return_Calculate_Task.
                radioButton = findViewById(id);
                selected_value=radioButton.getText().toString();

                // Choosing the specific-location option shows the place field and clears the year
                // field. Any other choice hides and empties the place field and nulls the picked
                // place name and coordinates in AppConstant, so later box taps fall back to the
                // birth place and birth coordinates. AppConstant.selected_timezone is not cleared
                // here.
                if(radioButton.getText().toString().equalsIgnoreCase("Specific Location")){
                    select_location_et.setVisibility(View.VISIBLE);
                    enter_new_year.setText("");
                }else{
                    select_location_et.setVisibility(View.GONE);
                    select_location_et.setText("");
                    AppConstant.selected_place_name = null;
                    AppConstant.selected_lat_planet_return = null;
                    AppConstant.selected_long_planet_return = null;
                }
                  // Emptying the shown results makes the four box handlers refuse to open a chart
                  // until a new calculation has run. The results view only becomes visible once
                  // Return_Calculate_Task has started, so before the first calculation there is
                  // nothing to clear.
                  if(all_values_view.getVisibility() ==View.VISIBLE){
                      sun_return_tv.setText("");
                      saturn_return_tv.setText("");
                      uranus_midpoint_tv.setText("");
                      chiron_return_tv.setText("");
                  }
                sun_symbol.setVisibility(View.GONE);
                sat_symbol.setVisibility(View.GONE);
                chiron_symbol.setVisibility(View.GONE);
                uranus_symbol.setVisibility(View.GONE);

            }
        });



        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upgrade4 value from the session gates each calculation. TextUtils.isEmpty
                // treats null and "" alike, so in both cases the purchase dialog is shown instead
                // of calculating.
                if(!TextUtils.isEmpty(userSessionManager.getUserUpgrade4())){
                    // In UTC mode no place is needed. In location mode the place field must hold
                    // text before the task starts. islocation is set before execute so the
                    // background searches see this run's mode. On the default AsyncTask executor a
                    // second tap queues another run behind the first rather than running in
                    // parallel.
                    if(selected_value.equalsIgnoreCase("UTC")){
                        islocation=false;
                        new Return_Calculate_Task().execute();
                    }else{
                        if(select_location_et.getText().toString().length()>0){
                            islocation=true;
                            new Return_Calculate_Task().execute();
                        }else{
                            Toast.makeText(PlanetsReturn.this,getResources().getString(R.string.Please_Select_Location),Toast.LENGTH_SHORT).show();
                        }
                    }

                }else{
                    showPurchaseAlert();
                }

            }
        });

        select_location_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the place picker. When this activity comes back to the front, onResume
                // copies AppConstant.selected_place_name into the place field.
                Intent intent= new Intent(getApplicationContext(), SelectLocationForReturn.class);
                startActivity(intent);
            }
        });



        enter_new_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AppConstant.birth_year is stored by dob_for_saturn_return during a full
                // calculation, so the year picker stays closed until one has run. Because the
                // value is static, a calculation made earlier in the same process also opens it.
                if(AppConstant.birth_year>0){
                    chooseYearOnly();
                }else{
                    Toast.makeText(PlanetsReturn.this,"You Can't Select Year Before Calculate Sun Return..",Toast.LENGTH_SHORT).show();
                }
            }
        });

        calculate_sun_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ForSunReturn runs on an AsyncTask thread with the birth month and day kept in
                // AppConstant by the last full calculation. Its result reaches sun_return_tv
                // through runOnUiThread. This task has no pre or post step, so no spinner is shown
                // while it searches.
                if(enter_new_year.getText().toString().length()>0){
                    new AsyncTask<Void,Void,Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            ForSunReturn(AppConstant.birth_year,AppConstant.birth_month,AppConstant.birth_date,AppConstant.birth_time);
                            return null;
                        }
                    }.execute();
                }else{
                    Toast.makeText(PlanetsReturn.this,"Select Year",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // These locals are read once, when the activity is created, and shadow the same-named
        // fields. The four box handlers capture them, so the first-person data they save is
        // whatever the preferences held at onCreate. The time value is only logged.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String time = defaultSharedPreferences.getString("time", null);
        String first_goodname = defaultSharedPreferences.getString("goodname", null);
        String first_placeofbirth = defaultSharedPreferences.getString("placeofbirth", null);
        String first_dateofbirth = defaultSharedPreferences.getString("dateofbirth", null);
        String first_timeofbirth = defaultSharedPreferences.getString("timeofbirth", null);
        String first_zoneofbirth = defaultSharedPreferences.getString("zoneofbirth", null);
        String first_coordi = defaultSharedPreferences.getString("coordi", null);

        Log.e("birth values are : ","time:  "+time +"    goodname:    "+first_goodname+"     placeofbirth:      "+first_placeofbirth+"      dateofbirth :   "+ first_dateofbirth +"     timeofbirth:     "+ first_timeofbirth+"    zoneofbirht :     "+ first_zoneofbirth+"       coordi :    "+first_coordi);



        sun_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four box handlers follow the same order: read back the shown result, choose
                // the second person's place and coordinates, save both people to preferences, show
                // a wait dialog, then open the comparison pager. An empty result text stops at the
                // toast instead.
                if(sun_return_tv.getText().toString().length()>0){
                    // The result text was written in the device locale, and this parser reads it
                    // in the same locale. If parsing fails, second_time, second_zoneofbirth and
                    // second_goodname keep their earlier values, or null on a first tap, and are
                    // saved anyway.
                    DateFormat f = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f2 = new SimpleDateFormat("dd MM yyyy HH:mm");
                    f.setTimeZone(TimeZone.getTimeZone(islocation ? AppConstant.selected_timezone : "UTC"));
                    f2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {Date d = f.parse(sun_return_tv.getText().toString());
                        String formattedTime = f2.format(d);
                        second_time = formattedTime;
                        // The shown time is read in the chosen place's zone (or as UTC), so
                        // "05-Mar-2047 @ 14:30" in UTC mode becomes "05 03 2047 14:30", the UT
                        // moment stored as both the time and the zone string.
                        second_zoneofbirth = second_time;
                        second_goodname = "Sun Return";
                    }catch (ParseException e) {e.printStackTrace(); }


                    // With no typed place, the second person takes the birth place, so a UTC-mode
                    // return is charted at the birth location.
                    if(select_location_et.getText().toString().length()>0){
                        second_placeofbirth = select_location_et.getText().toString();
                    }else{
                        second_placeofbirth = first_placeofbirth;
                    }

                    // Only when both picked coordinates are null are the birth coordinates reused.
                    // Otherwise they are joined as "lat,long", the same comma-separated form
                    // Calculate_All_Returns splits for the birth coordinates.
                    if(AppConstant.selected_lat_planet_return == null && AppConstant.selected_long_planet_return == null){
                        second_coordi = first_coordi;
                    }else{
                        second_coordi = AppConstant.selected_lat_planet_return + "," + AppConstant.selected_long_planet_return;
                    }




                    // Both formatters here use the device zone, so the shown wall-clock digits
                    // pass through unchanged. In location mode with zone Asia/Kolkata,
                    // "05-Mar-2047 @ 20:00" gives date "05-03-2047" and time "20:00" in the
                    // place's local time, while the parse above stored the UT moment "05 03 2047
                    // 14:30" as the zone string. f5's single space means the split yields exactly
                    // two parts.
                    DateFormat f4 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f5 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    try {Date d = f4.parse(sun_return_tv.getText().toString());
                        String formattedTime = f5.format(d);
                        String[] dateAndTime = formattedTime.split("\\s+");
                        second_dateofbirth = dateAndTime[0];
                        second_timeofbirth = dateAndTime[1];
                    }catch (ParseException e) {e.printStackTrace(); }




                    //// SAVE VALUE FOR BOTH PERSON
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    // The ids "0" and "1" mark the birth data as the first person and the found
                    // return moment as the second.
                    editor.putString("first_person_id", "0");
                    editor.putString("first_person_name", first_goodname);
                    editor.putString("first_person_loc", first_placeofbirth);
                    editor.putString("first_person_dt", first_dateofbirth);
                    editor.putString("first_person_time", first_timeofbirth);
                    editor.putString("first_person_zob", first_zoneofbirth);
                    editor.putString("first_person_latlong", first_coordi);
                    editor.putString("second_person_id", "1");
                    editor.putString("second_person_name", second_goodname);
                    editor.putString("second_person_loc", second_placeofbirth);
                    editor.putString("second_person_dt", second_dateofbirth);
                    editor.putString("second_person_time", second_timeofbirth);
                    editor.putString("second_person_zob", second_zoneofbirth);
                    editor.putString("second_person_latlong",second_coordi);
                    // commit writes synchronously, so all fourteen values are in storage before
                    // startActivity runs below.
                    editor.commit();


                    ////ALERT WHILE LOADING THE CHART

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(PlanetsReturn.this);
                    dialog.setTitle(getResources().getString(R.string.please_wait));
                    dialog.setMessage(getResources().getString(R.string.Load_Chart));
                    dialog.setCancelable(true);
                    final AlertDialog alert11 = dialog.create();
                    alert11.show();
                    // The one-shot Timer runs on its own background thread; calling cancel inside
                    // the task ends that thread once its single dismissal has run.
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {alert11.dismiss(); // when the task active then close the dialog
                            t.cancel(); }}, 5000); // after 5 second (or 5000 miliseconds), the task will be active.

                    Intent intent = new Intent(getApplicationContext(), PlanetReturnRelationshipActivityPager.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(PlanetsReturn.this,"You Need To Calculate Planet Return",Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Same steps as the Sun box, using the Saturn result text and the second-person name
        // "Saturn Return".
        saturn_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(saturn_return_tv.getText().toString().length()>0){
                    DateFormat f = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f2 = new SimpleDateFormat("dd MM yyyy HH:mm");
                    // In UTC mode the shown text holds UT digits: getSaturnReturnForDate parsed
                    // and printed it with formatters that share the device zone. Reading it as
                    // "UTC" here therefore recovers the UT moment, which f2 writes in the "dd MM
                    // yyyy HH:mm" layout that Calculate_All_Returns splits.
                    f.setTimeZone(TimeZone.getTimeZone(islocation ? AppConstant.selected_timezone : "UTC"));
                    f2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {Date d = f.parse(saturn_return_tv.getText().toString());
                        String formattedTime = f2.format(d);
                        second_time = formattedTime;
                        second_zoneofbirth = second_time;
                        second_goodname = "Saturn Return";

                    }catch (ParseException e) {e.printStackTrace(); }


                    if(select_location_et.getText().toString().length()>0){
                        second_placeofbirth = select_location_et.getText().toString();
                    }else{
                        second_placeofbirth = first_placeofbirth;
                    }

                    if(AppConstant.selected_lat_planet_return == null && AppConstant.selected_long_planet_return == null){
                        second_coordi = first_coordi;
                    }else{
                        second_coordi = AppConstant.selected_lat_planet_return + "," + AppConstant.selected_long_planet_return;
                    }





                    DateFormat f4 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f5 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    try {Date d = f4.parse(saturn_return_tv.getText().toString());
                        String formattedTime = f5.format(d);
                        String[] dateAndTime = formattedTime.split("\\s+");
                        second_dateofbirth = dateAndTime[0];
                        second_timeofbirth = dateAndTime[1];
                    }catch (ParseException e) {e.printStackTrace(); }



                    //// SAVE VALUE FOR BOTH PERSON
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("first_person_id", "0");
                    editor.putString("first_person_name", first_goodname);
                    editor.putString("first_person_loc", first_placeofbirth);
                    editor.putString("first_person_dt", first_dateofbirth);
                    editor.putString("first_person_time", first_timeofbirth);
                    editor.putString("first_person_zob", first_zoneofbirth);
                    editor.putString("first_person_latlong", first_coordi);
                    editor.putString("second_person_id", "1");
                    editor.putString("second_person_name", second_goodname);
                    editor.putString("second_person_loc", second_placeofbirth);
                    editor.putString("second_person_dt", second_dateofbirth);
                    editor.putString("second_person_time", second_timeofbirth);
                    editor.putString("second_person_zob", second_zoneofbirth);
                    editor.putString("second_person_latlong",second_coordi);
                    editor.commit();


                    ////ALERT WHILE LOADING THE CHART

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(PlanetsReturn.this);
                    dialog.setTitle(getResources().getString(R.string.please_wait));
                    dialog.setMessage(getResources().getString(R.string.Load_Chart));
                    dialog.setCancelable(true);
                    final AlertDialog alert11 = dialog.create();
                    alert11.show();
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            alert11.dismiss(); // when the task active then close the dialog
                            t.cancel(); }}, 5000); // after 5 second (or 5000 miliseconds), the task will be active.

                    Intent intent = new Intent(getApplicationContext(), PlanetReturnRelationshipActivityPager.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(PlanetsReturn.this,"You Need To Calculate Planet Return",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Same steps as the Sun box, using the Chiron result text and the second-person name
        // "Chiron Return".
        chiron_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chiron_return_tv.getText().toString().length()>0){
                    DateFormat f = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f2 = new SimpleDateFormat("dd MM yyyy HH:mm");
                    f.setTimeZone(TimeZone.getTimeZone(islocation ? AppConstant.selected_timezone : "UTC"));
                    f2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {Date d = f.parse(chiron_return_tv.getText().toString());
                        String formattedTime = f2.format(d);
                        second_time = formattedTime;
                        second_zoneofbirth = second_time;
                        second_goodname = "Chiron Return";

                    }catch (ParseException e) {e.printStackTrace(); }


                    if(select_location_et.getText().toString().length()>0){
                        second_placeofbirth = select_location_et.getText().toString();
                    }else{
                        second_placeofbirth = first_placeofbirth;
                    }

                    if(AppConstant.selected_lat_planet_return == null && AppConstant.selected_long_planet_return == null){
                        second_coordi = first_coordi;
                    }else{
                        second_coordi = AppConstant.selected_lat_planet_return + "," + AppConstant.selected_long_planet_return;
                    }





                    DateFormat f4 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f5 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    try {Date d = f4.parse(chiron_return_tv.getText().toString());
                        String formattedTime = f5.format(d);
                        String[] dateAndTime = formattedTime.split("\\s+");
                        second_dateofbirth = dateAndTime[0];
                        second_timeofbirth = dateAndTime[1];
                    }catch (ParseException e) {e.printStackTrace(); }


                    //// SAVE VALUE FOR BOTH PERSON
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("first_person_id", "0");
                    editor.putString("first_person_name", first_goodname);
                    editor.putString("first_person_loc", first_placeofbirth);
                    editor.putString("first_person_dt", first_dateofbirth);
                    editor.putString("first_person_time", first_timeofbirth);
                    editor.putString("first_person_zob", first_zoneofbirth);
                    editor.putString("first_person_latlong", first_coordi);
                    editor.putString("second_person_id", "1");
                    editor.putString("second_person_name", second_goodname);
                    editor.putString("second_person_loc", second_placeofbirth);
                    editor.putString("second_person_dt", second_dateofbirth);
                    editor.putString("second_person_time", second_timeofbirth);
                    editor.putString("second_person_zob", second_zoneofbirth);
                    editor.putString("second_person_latlong",second_coordi);
                    editor.commit();


                    ////ALERT WHILE LOADING THE CHART

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(PlanetsReturn.this);
                    dialog.setTitle(getResources().getString(R.string.please_wait));
                    dialog.setMessage(getResources().getString(R.string.Load_Chart));
                    dialog.setCancelable(true);
                    final AlertDialog alert11 = dialog.create();
                    alert11.show();
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            alert11.dismiss(); // when the task active then close the dialog
                            t.cancel(); }}, 5000); // after 5 second (or 5000 miliseconds), the task will be active.

                    Intent intent = new Intent(getApplicationContext(), PlanetReturnRelationshipActivityPager.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(PlanetsReturn.this,"You Need To Calculate Planet Return",Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Same steps as the Sun box, using the Uranus result text; the moment saved is the
        // opposition found by getUranusOpposition, named "Uranus Opposition".
        uranus_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(uranus_midpoint_tv.getText().toString().length()>0){
                    DateFormat f = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f2 = new SimpleDateFormat("dd MM yyyy HH:mm");
                    f.setTimeZone(TimeZone.getTimeZone(islocation ? AppConstant.selected_timezone : "UTC"));
                    f2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {Date d = f.parse(uranus_midpoint_tv.getText().toString());
                        String formattedTime = f2.format(d);
                        second_time = formattedTime;
                        second_zoneofbirth = second_time;
                        second_goodname = "Uranus Opposition";

                    }catch (ParseException e) {e.printStackTrace(); }


                    if(select_location_et.getText().toString().length()>0){
                        second_placeofbirth = select_location_et.getText().toString();
                    }else{
                        second_placeofbirth = first_placeofbirth;
                    }

                    if(AppConstant.selected_lat_planet_return == null && AppConstant.selected_long_planet_return == null){
                        second_coordi = first_coordi;
                    }else{
                        second_coordi = AppConstant.selected_lat_planet_return + "," + AppConstant.selected_long_planet_return;
                    }





                    DateFormat f4 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    DateFormat f5 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    try {Date d = f4.parse(uranus_midpoint_tv.getText().toString());
                        String formattedTime = f5.format(d);
                        String[] dateAndTime = formattedTime.split("\\s+");
                        second_dateofbirth = dateAndTime[0];
                        second_timeofbirth = dateAndTime[1];
                    }catch (ParseException e) {e.printStackTrace(); }


                    //// SAVE VALUE FOR BOTH PERSON
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("first_person_id", "0");
                    editor.putString("first_person_name", first_goodname);
                    editor.putString("first_person_loc", first_placeofbirth);
                    editor.putString("first_person_dt", first_dateofbirth);
                    editor.putString("first_person_time", first_timeofbirth);
                    editor.putString("first_person_zob", first_zoneofbirth);
                    editor.putString("first_person_latlong", first_coordi);
                    editor.putString("second_person_id", "1");
                    editor.putString("second_person_name", second_goodname);
                    editor.putString("second_person_loc", second_placeofbirth);
                    editor.putString("second_person_dt", second_dateofbirth);
                    editor.putString("second_person_time", second_timeofbirth);
                    editor.putString("second_person_zob", second_zoneofbirth);
                    editor.putString("second_person_latlong",second_coordi);
                    editor.commit();


                    ////ALERT WHILE LOADING THE CHART

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(PlanetsReturn.this);
                    dialog.setTitle(getResources().getString(R.string.please_wait));
                    dialog.setMessage(getResources().getString(R.string.Load_Chart));
                    dialog.setCancelable(true);
                    final AlertDialog alert11 = dialog.create();
                    alert11.show();
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            alert11.dismiss(); // when the task active then close the dialog
                            t.cancel(); }}, 5000); // after 5 second (or 5000 miliseconds), the task will be active.

                    Intent intent = new Intent(getApplicationContext(), PlanetReturnRelationshipActivityPager.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(PlanetsReturn.this,"You Need To Calculate Planet Return",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Checked once at creation: the year-based Sun button is enabled only when upgrade4 holds
        // a value. The calculate button instead rechecks the session value on every tap.
        if(userSessionManager.getUserUpgrade4().equals("")){
            calculate_sun_btn.setEnabled(false);
        }else{
            calculate_sun_btn.setEnabled(true);
        }


    }


    /**
     * Called through PurchaseSuccessCallBack. On true it repeats the calculate button's mode check
     * and starts the calculation. On false nothing happens.
     */
    @Override
    public void isPurchaseSuccess(boolean status) {
        if(status){
            if(selected_value.equalsIgnoreCase("UTC")){
                islocation=false;
                new Return_Calculate_Task().execute();
            }else{
                if(select_location_et.getText().toString().length()>0){
                    islocation=true;
                    new Return_Calculate_Task().execute();
                }else{
                    Toast.makeText(PlanetsReturn.this,getResources().getString(R.string.Please_Select_Location),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the place picker; a null name leaves
        // whatever the field already shows.
        if(AppConstant.selected_place_name!=null){
            select_location_et.setText(AppConstant.selected_place_name);
        }
    }


    /**
     * After the activity is finished, the place, zone and coordinates kept in AppConstant are
     * cleared, so the next visit starts with no place chosen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConstant.selected_place_name = null;
        AppConstant.selected_timezone = null;
        AppConstant.selected_long_planet_return = null;
        AppConstant.selected_lat_planet_return = null;
    }


    /**
     * Searches for the Sun reaching AppConstant.firstSunAngle near the birthday in the year typed
     * into enter_new_year. Only the month and day arguments are used for the start date. The
     * SwissEph instance is closed only after getDateForSunReturn has finished calling swe_calc on
     * it.
     */
    public void ForSunReturn(int birth_year,int birth_month,int birth_date,float birth_time){
        int changedyear = Integer.parseInt(enter_new_year.getText().toString());
        int current_year = Calendar.getInstance().get(Calendar.MONTH)+1;// month
        int current_month = Calendar.getInstance().get(Calendar.DATE);

        // Calendar.HOUR is the 12-hour field (0–11), so a clock at 3:45 pm gives 3 + 45/60 = 3.75.
        // That value is taken as UT hours for the start on the birth month and day of the typed
        // year.
        double currentTime = (double)Calendar.getInstance().get(Calendar.HOUR)+((double)Calendar.getInstance().get(Calendar.MINUTE)/60);


        /////DOB for Interpolation ..
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date date1;

        try {
            date1 = formatter.parse(current_year + "-" + current_month);
            Date date2 = formatter.parse(birth_month+"-"+birth_date);
            System.out.println("date1 : " + formatter.format(date1));
            System.out.println("date2 : " + formatter.format(date2));

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
            SwissEph swissEph;

            String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
            swissEph = new SwissEph(ephepath);
            SweDate sd = new SweDate(changedyear, birth_month, birth_date, currentTime, true);
            double tjd_ut_start = sd.getJulDay();
            // true selects the Gregorian calendar. getJulDay gives a UT Julian day, and adding
            // delta T turns it into the Ephemeris Time that swe_calc expects. getDobInfo subtracts
            // delta T again when turning the found day back into a date.
            tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);
            double final_degree = Double.parseDouble(AppConstant.firstSunAngle);
            Log.e("navo julian day   ",String.valueOf(tjd_ut_start));
            getDateForSunReturn(tjd_ut_start,final_degree,swissEph);
            swissEph.swe_close();
    }

    /**
     * Steps a fixed 0.00011574074075 day (× 86400 = 10 seconds) toward the target until the Sun is
     * within ±0.0001°. The Sun moves about 0.00011° in 10 seconds, which is less than the 0.0002°
     * window width, so stepping toward the target lands inside the window instead of jumping over
     * it. Starting 0.5° off costs about 4,400 swe_calc calls. The gap is wrapped into ±180°, so a
     * target behind the start is reached by stepping back in time, also across the 0/360 seam.
     * This method runs on the calling thread, which is a background thread when reached from
     * calculate_sun_btn, so the text view update is posted to the UI thread.
     */
    public void getDateForSunReturn(double newJulianDay, double originalDegree, SwissEph sw){
        double[] xx = new double[6];
        StringBuffer serr = new StringBuffer();
        double diff;
        // find the Sun position for the julian day, then step until it matches the original degree
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, xx, serr);
        double mercuryDegree = xx[0];

        // A target above 360 is reduced by 360 once the Sun sits in its first degree; a target at
        // or below 360 is left alone by both this check and the one inside the loop.
        if((mercuryDegree >= 0 && mercuryDegree <= 1) && originalDegree>360){
            originalDegree = originalDegree - 360;

        }
        int a=1;
        Log.e("print 2nd while  first"," ---");

        while (a!=0){
            if((mercuryDegree >= 0 && mercuryDegree <= 1) && originalDegree>360){
                originalDegree = originalDegree - 360;

            }

            sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, xx, serr);
            mercuryDegree = xx[0];
            Log.e("print 2nd while  second"," ---");

            // Worked case for the wrap: Sun at 359.9°, target 0.2° gives a diff of 359.7, which
            // becomes -0.3. A negative gap moves the day forward, so the search crosses the seam
            // instead of going back almost a year.
            diff = mercuryDegree - originalDegree;
            if(diff>180){
                diff = diff - 360;
            }else if(diff<-180){
                diff = diff + 360;
            }
            if(diff>=-0.0001 && diff<=0.0001){
                a=0;
            }else if(diff>0){
                newJulianDay = newJulianDay - 0.00011574074075;
            }else{
                newJulianDay = newJulianDay + 0.00011574074075;
            }

        }

        DecimalFormat formatter2 = new DecimalFormat("###.#######");


        String dateTimeInfo = getDobInfo(newJulianDay);
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
        DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
        // In location mode the UT text is parsed as UTC and printed in
        // AppConstant.selected_timezone. Otherwise both formatters use the device zone, so the UT
        // digits come out unchanged, only zero-padded and with a month abbreviation in the device
        // locale: "5/3/2047 @ 14:30" becomes "05-Mar-2047 @ 14:30" in an English locale.
        if(islocation){
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f2.setTimeZone(TimeZone.getTimeZone(AppConstant.selected_timezone));
        }
        try {Date d = f.parse(dateTimeInfo);
            final String formattedTime = f2.format(d);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sun_return_tv.setText(formattedTime);
                }
            });
        }catch (ParseException e) {e.printStackTrace(); }
    }


    /**
     * Turns a search's Julian day, which is in Ephemeris Time (the searches start from a UT day
     * plus delta T), back into UT and then into "d/M/yyyy @ H:m" with no zero padding. Example:
     * getHour 14.5 on 5 March 2047 gives "5/3/2047 @ 14:30". Minutes are rounded, so 14.995 h
     * gives "14:60". The lenient SimpleDateFormat parsers that read this text roll that to 15:00.
     */
    String getDobInfo(double doubleString) {
        SweDate sd = new SweDate(doubleString - SweDate.getDeltaT(doubleString));
        int year = sd.getYear();
        int month = sd.getMonth();
        int day = sd.getDay();
        int hour = (int) Math.floor(sd.getHour());
        int minute = (int) Math.round((sd.getHour() - Math.floor(hour)) * 60);
        double second = ((sd.getHour() - Math.floor(hour)) * 60 - Math.floor(minute)) * 60;

        String returnString = day + "/" + month + "/" + year + " @ " + hour + ":" + minute;

        return returnString;
    }


    /**
     * Opens a year-only picker that starts at AppConstant.birth_year and spans the 200 years after
     * it, so no year before the birth year can be chosen. The picked year goes into
     * enter_new_year, which ForSunReturn parses, and into choosenYear.
     */
    private void chooseYearOnly() {
        new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                enter_new_year.setText(Integer.toString(selectedYear));
                choosenYear = selectedYear;
            }
        }, AppConstant.birth_year, 0)
                .showYearOnly()
                .setYearRange(AppConstant.birth_year, AppConstant.birth_year+200)
                .build()
                .show();
    }


    /**
     * Sends a POST with no body to AppConstant.BaseURL + AppConstant.token. Only an HTTP 200 reply
     * whose JSON holds response.response_data sets clientToken; any other status, bad JSON or an
     * I/O error leaves it as it was. The purchase dialog is shown after the request ends, whatever
     * its outcome.
     */
    class GetTokenTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            // The progress dialog is shown on the UI thread before the network call starts and is
            // dismissed in onPostExecute.
            super.onPreExecute();progressDialog.setMessage(getResources().getString(R.string.please_wait));progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.token);
            try {
                HttpResponse response = httpClient.execute(post);
                if(response.getStatusLine().getStatusCode()==200){
                    String res = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login",res);
                    try {
                        JSONObject mainObj = new JSONObject(res);

                        JSONObject responseObj = mainObj.getJSONObject("response");
                        String response_code = responseObj.getString("response_code");
                        String message = responseObj.getString("message");
                        String response_data = responseObj.getString("response_data");
                        clientToken = response_data;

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
            showPurchaseAlert();
            progressDialog.dismiss();
        }
    }



     /**
      * Runs Calculate_All_Returns on a background thread with the spinner visible. The result
      * texts are set by runOnUiThread posts made inside each search, not by onPostExecute, which
      * only stops the spinner after all four searches have returned.
      */
     class Return_Calculate_Task extends AsyncTask<Void,Void,Void> {

          @Override
          protected void onPreExecute() {
              super.onPreExecute();
              // Making the results view visible here is also what lets the radio listener clear
              // these results after a later mode change.
              all_values_view.setVisibility(View.VISIBLE);
              spinner1.setVisibility(View.VISIBLE);
              spinner1.start();
          }

          @Override
          protected Void doInBackground(Void... voids) {
              Calculate_All_Returns();
              return null;
          }

          @Override
          protected void onPostExecute(Void aVoid) {
              super.onPostExecute(aVoid);
              spinner1.stop();
              spinner1.setVisibility(View.GONE);
          }
      }



    public void Calculate_All_Returns(){
        // AppConstant.isFromNewChart chooses which preference keys hold the coordinates and the
        // birth moment: "Lat" and "timezone", or "coordi" and "zoneofbirth".
        if(AppConstant.isFromNewChart){
            address = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("Lat", null);
            zone = PreferenceManager.getDefaultSharedPreferences(this).getString("timezone", null);
        }else{
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            address = defaultSharedPreferences.getString("coordi", null);
            zone = defaultSharedPreferences.getString("zoneofbirth", null);
        }

        Log.e("save chart data :   ",address+"      "+zone);

        Log.e("new tim",zone);

        // The birth moment must give four parts once runs of whitespace become dashes and the text
        // is split on "-": day, month, year and "HH:mm". Example: "05 03 1990 14:30" becomes
        // "05-03-1990-14:30", giving 05, 03, 1990 and 14:30, then hour 14 and minute 30. The box
        // handlers write the second person's zone string in this same layout.
        String dashedZone = zone == null ? null : zone.replaceAll("\\s+", "-");


        String[] splited = new String[0];
        if (dashedZone != null) {
            splited = dashedZone.split("-");
        }

        date_zone = splited[0];
        month_zone = splited[1];
        year_zone = splited[2];
        tm = splited[3];
        String[] separated = tm.split(":");
        tmh = separated[0];
        tmm = separated[1];

        // All whitespace is removed before splitting on the comma, so "28.61, 77.20" gives "28.61"
        // and "77.20".
        String trimmedAddress = address.replaceAll("\\s+", "");
        String[] separate = trimmedAddress.split(",");
        Log.e("ab2",trimmedAddress);
        lat = separate[0];
        lng = separate[1];
        Log.e("l1",lat);
        Log.e("l2",lng);


        // Turning dots into commas and splitting again keeps only the whole-degree part, so
        // "28.61" gives "28", which parseInt then reads as 28.
        String latWithCommas = lat.replaceAll("\\.", "," );
        String lngWithCommas = lng.replaceAll("\\.", "," );
        String[] separateLatLong = latWithCommas.split(",");
        String[] separateLatLong1 = lngWithCommas.split(",");
        lat1 = separateLatLong[0];
        lng1 = separateLatLong1[0];
        Log.e("ab1",lat1);
        Log.e("ab4",lng1);

        // Copies the assets whose names match ".*\.se1", the Swiss Ephemeris data-file extension,
        // before any of the searches below creates a SwissEph instance.
        CopyAssetfiles copyAssetfiles = new CopyAssetfiles(".*\\.se1",getApplicationContext());
        copyAssetfiles.copy();

        int changedyear = Integer.parseInt(year_zone);
        int birth_month1 = Integer.parseInt(month_zone);
        int birth_day1 = Integer.parseInt(date_zone);
        double strLong = Integer.parseInt(lng1);
        double strLat = Integer.parseInt(lat1);
        // Birth time in decimal hours: 14:30 gives 14 + 30/60 = 14.5.
        double strTime = Double.parseDouble(tmh) + (Double.parseDouble(tmm) / 60);
        Log.e("new get",changedyear+"-----"+birth_month1+"-----"+birth_day1+"-----"+strLong+"-----"+strLat+"-----"+strTime);
        SwissEph swissEph;
        String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
        swissEph = new SwissEph(ephepath);

        new SweDate(changedyear, birth_month1, birth_day1, strTime);
        swissEph.swe_set_sid_mode(SweConst.SE_SIDM_LAHIRI, 0, 0);
        swissEph.swe_close();

        // The four searches run one after another on this background thread, each with its own
        // SwissEph instance. dob_for_saturn_return also stores the birth date and time in
        // AppConstant for the year picker and the year-based Sun search.
        ForSunReturn_old(changedyear,birth_month1,birth_day1, (float) strTime);

        dob_for_saturn_return(changedyear, birth_month1, birth_day1, strTime);

        dob_for_chiron_return(changedyear, birth_month1, birth_day1, strTime);

        dob_for_uranus_return(changedyear, birth_month1, birth_day1, strTime);
    }


    /**
     * Takes Saturn's longitude at the birth moment, with strTime read as UT hours, as the target.
     * getSaturnReturnForDate then starts stepping from a day 9855 days (27 × 365) after birth.
     */
    public void dob_for_saturn_return(int changedyear,int birth_month,int birth_day,double strTime) {
        double[] xx = new double[6];
        float localtime = (float) strTime;
        int ipl = SweConst.SE_SATURN;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        StringBuffer serr = new StringBuffer();
        String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
        SwissEph swissEph = new SwissEph(ephepath);
        SweDate sd1 = new SweDate(changedyear, birth_month, birth_day, localtime,true);
        double tjd_ut_start = sd1.getJulDay();
        tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);
        swissEph.swe_calc(tjd_ut_start, ipl, iflag, xx, serr);

        double final_degree = xx[0];

        double newJulianDay = tjd_ut_start+9855;
        Log.e("Latest Julian Day 27  ", String.valueOf(newJulianDay));
        Log.e("org degree 27 ", String.valueOf(final_degree));

        // These static copies are what the year field's guard checks and what calculate_sun_btn
        // passes to ForSunReturn.
        AppConstant.birth_year = changedyear;
        AppConstant.birth_month = birth_month;
        AppConstant.birth_date = birth_day;
        AppConstant.birth_time = localtime;


        getSaturnReturnForDate(newJulianDay, final_degree, swissEph, sd1);
        // Closed only after the recursive search has returned, because every step of that search
        // calls swe_calc on this instance.
        swissEph.swe_close();

    }



    /**
     * Same setup as dob_for_saturn_return but for Chiron: its birth longitude is the target, and
     * the search starts 17155 days (47 × 365) after birth.
     */
    public void dob_for_chiron_return( int changedyear,int birth_month,int birth_day,double strTime){
        double[] xx = new double[6];
        float localtime = (float) strTime;
        int ipl = SweConst.SE_CHIRON;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        StringBuffer serr = new StringBuffer();
        String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
        SwissEph swissEph = new SwissEph(ephepath);
        SweDate sd1 = new SweDate(changedyear, birth_month, birth_day, localtime,true);
        double tjd_ut_start = sd1.getJulDay();
        tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);
        swissEph.swe_calc(tjd_ut_start, ipl, iflag, xx, serr);


        double final_degree = xx[0];

        double newJulianDay = tjd_ut_start+17155;

        getChironForDate(newJulianDay, final_degree, swissEph, sd1);
        swissEph.swe_close();
    }


    /**
     * Takes Uranus's birth longitude and hands it to GetUranusMidPoint, which turns it into the
     * opposite point and picks the start day itself.
     */
    public void dob_for_uranus_return( int changedyear,int birth_month,int birth_day,double strTime){
        double[] xx = new double[6];
        float localtime = (float) strTime;
        int ipl = SweConst.SE_URANUS;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        StringBuffer serr = new StringBuffer();
        String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
        SwissEph swissEph = new SwissEph(ephepath);

        SweDate sd1 = new SweDate(changedyear, birth_month, birth_day, localtime,true);
        double tjd_ut_start = sd1.getJulDay();
        tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);
        swissEph.swe_calc(tjd_ut_start, ipl, iflag, xx, serr);

        double final_degree = xx[0];

        GetUranusMidPoint(final_degree, swissEph,sd1);
        swissEph.swe_close();

    }



    /**
     * Recursive search: each call measures Saturn at newjulianday, compares it with the target and
     * calls itself with a day moved 30, 10, 1, 0.1, 0.01 or 0.001 days according to the size of
     * the gap. The gap's sign picks the direction on every call, so an overshoot is walked back.
     * Each step adds a stack frame, so the call depth equals the number of steps taken.
     */
    public void getSaturnReturnForDate(Double newjulianday, Double original_degree, SwissEph sw, SweDate sd) {
        double[] xx = new double[6];
        int ipl = SweConst.SE_SATURN;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

        sw.swe_calc(newjulianday, ipl, iflag, xx, serr);
        double final_degree = xx[0];

        // Handles the 0/360 seam. Target 10° with Saturn at 350° makes the target 370°, and the
        // gap of 20 moves the day forward 30 days. Once Saturn passes 0° and sits below 30°, a
        // target above 360° drops back, 370 becoming 10. The adjusted target is what the next call
        // receives.
        if (original_degree < 30 && final_degree >300)
            original_degree+=360;
        else if (original_degree > 360 && final_degree<30)
            original_degree-=360;

        double diff = 0;

        Log.e("Latest Julian Day   ",String.valueOf(newjulianday));
        Log.e("degree ",String.valueOf(original_degree - final_degree));
        diff = (original_degree - final_degree);
        // The final else is reached when |diff| is at most 0.001°, or when diff equals exactly ±1
        // or ±10; the day at that point is taken as the result.
        if(diff>10){
            getSaturnReturnForDate(newjulianday+30, original_degree, sw, sd);
        }else if(diff<-10){
            getSaturnReturnForDate(newjulianday-30, original_degree, sw, sd);
        }else if(diff<10 && diff>1){
            getSaturnReturnForDate(newjulianday+10, original_degree, sw, sd);
        }else if(diff>-10 && diff<-1){
            getSaturnReturnForDate(newjulianday-10, original_degree, sw, sd);
        }else if(diff<1 && diff>0.1){
            getSaturnReturnForDate(newjulianday+1, original_degree, sw, sd);
        }else if(diff>-1 && diff<-0.1){
            getSaturnReturnForDate(newjulianday-1, original_degree, sw, sd);
        }else if(diff<0.1 && diff>0.01){
            getSaturnReturnForDate(newjulianday+0.1, original_degree, sw, sd);
        }else if(diff>-0.1 && diff<-0.01){
            getSaturnReturnForDate(newjulianday-0.1, original_degree, sw, sd);
        }else if(diff<0.01 && diff>0.001){
            getSaturnReturnForDate(newjulianday+0.01, original_degree, sw, sd);
        }else if(diff>-0.01 && diff<-0.001){
            getSaturnReturnForDate(newjulianday-0.01, original_degree, sw, sd);
        }else if(diff>0.001 && diff<1){
            getSaturnReturnForDate(newjulianday+0.001, original_degree, sw, sd);
        }else if(diff<-0.001 && diff>-1){
            getSaturnReturnForDate(newjulianday-0.001, original_degree, sw, sd);
        }else {

            saturn_return_date =  getDobInfo(newjulianday);

            if (saturn_return_date != null) {
                // Formats the result the same way as the Sun search: in location mode the text is
                // read as UTC and printed in AppConstant.selected_timezone; otherwise the UT
                // digits carry over through two device-zone formatters.
                if(islocation){
                    SimpleDateFormat currentDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy @ HH:mm");
                    currentDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        Date date = currentDateFormat.parse(saturn_return_date);
                        TimeZone myZone = TimeZone.getTimeZone(AppConstant.selected_timezone);
                        SimpleDateFormat currentDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                        currentDateFormat2.setTimeZone(myZone);
                        final String final_datetime_new = currentDateFormat2.format(date);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saturn_return_tv.setText(final_datetime_new);
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }else{
                    DateFormat f = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                    DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    try {Date d = f.parse(saturn_return_date);
                        String formatteddate = f2.format(d);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saturn_return_tv.setText(formatteddate);
                            }
                        });

                    }catch (ParseException e) {e.printStackTrace(); }
                }
            }
        }
    }



    /**
     * Finds the next Sun return from today. If today's month and day are past the birthday, the
     * next year is used; otherwise the current year. Example: today 20 Nov with birthday 12 May
     * moves to next year. The search starts at 0h on the day before that year's birthday, so a
     * return that falls early on the birthday (or the day before) is not skipped to the next year.
     */
    public void ForSunReturn_old(int birth_year,int birth_month,int birth_date,float birth_time){
        int current_year = Calendar.getInstance().get(Calendar.YEAR);
        int current_month = Calendar.getInstance().get(Calendar.MONTH)+1;// month
        int current_day = Calendar.getInstance().get(Calendar.DATE);
        int current_hour = Calendar.getInstance().get(Calendar.HOUR);
        int current_min = Calendar.getInstance().get(Calendar.MINUTE);

        Log.e("for sun method ",current_year+"   "+current_month+"    "+current_day+"    "+current_hour+"    "+current_min);

        /////DOB for Interpolation ..
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date date1;

        try {
            date1 = formatter.parse(current_month + "-" + current_day);
            Date date2 = formatter.parse(birth_month+"-"+birth_date);
            System.out.println("date1 : " + formatter.format(date1));
            System.out.println("date2 : " + formatter.format(date2));

            int result=date1.compareTo(date2);

            if (result>0) {
                current_year++;
                System.out.println("Date1 is after Date2");
            }
            else if (result<0) {
                System.out.println("Date1 is before Date2");
            }
            else if (result ==0) {
                System.out.println("Date1 is equal to Date2");
            }


            Log.e("for sun method again ",current_year+"   "+current_month+"    "+current_day+"    "+current_hour+"    "+current_min);


        } catch (ParseException e1) {
            e1.printStackTrace();
        }
            SwissEph swissEph;

            String ephepath = getApplicationContext().getFilesDir() + File.separator + "/ephe";
            swissEph = new SwissEph(ephepath);
            SweDate sd = new SweDate(current_year, birth_month, birth_date - 1, 0, true);
            double tjd_ut_start = sd.getJulDay();
            tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);

            double final_degree = Double.parseDouble(AppConstant.firstSunAngle);
            Log.e("navo julian day   ",String.valueOf(tjd_ut_start));
            getDateForSunReturn_old(tjd_ut_start,final_degree,swissEph);
            swissEph.swe_close();
    }


    /**
     * Iterative Sun search used by the full calculation. It takes whole-day steps while the gap is
     * 1° or more, then steps of 0.0001388888888888889 day (× 86400 = 12 seconds) until the Sun is
     * within ±0.001°. The Sun covers roughly 0.00014° in 12 seconds, less than the 0.002° window,
     * so the fine steps land inside it. From a gap just under 1°, that takes about 7,300
     * iterations.
     */
    public void getDateForSunReturn_old(double newJulianDay, double originalDegree, SwissEph sw){
        double[] xx = new double[6];
        StringBuffer serr = new StringBuffer();
        double diff;
        // find the Sun position for the julian day, then step until it matches the original degree
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;
        sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, xx, serr);
        double mercuryDegree = xx[0];

        // A target behind the Sun's start position is raised by 360 so the gap is negative and the
        // search moves forward. Example: Sun at 51°, target 50° gives 410°; daily steps carry the
        // Sun past 360 to 0°, the check at the top of the loop then drops the target back to 50°,
        // and stepping continues up to it.
        if(originalDegree<mercuryDegree){
            originalDegree=originalDegree+360.0;
            Log.e("print original degree ",String.valueOf(originalDegree));
        }

        int a=1;
        int b=0;
        while (a!=0){
            b++;
            if((mercuryDegree >= 0 && mercuryDegree <= 1) && originalDegree>360){
                originalDegree = originalDegree - 360;

            }

            sw.swe_calc(newJulianDay, SweConst.SE_SUN, iflag, xx, serr);
            mercuryDegree = xx[0];

            Log.e("print 2nd while sun ", String.valueOf(b));

            // Unlike getDateForSunReturn, the gap is not wrapped into ±180, so the seam is crossed
            // only through the +360 and −360 changes to the target.
            diff = mercuryDegree - originalDegree;
            if(diff>=-0.001 && diff<=0.001){
                a=0;
            }else if(diff>=1.0){
                newJulianDay = newJulianDay - 1.0;
            }else if(diff<=-1){
                newJulianDay = newJulianDay + 1.0;
            }else{
                // Inside ±1° the direction comes from comparing the two positions directly, which
                // always agrees with the sign of diff.
                if(mercuryDegree>originalDegree){
                    newJulianDay = newJulianDay - 0.0001388888888888889;
                }else{
                    newJulianDay = newJulianDay + 0.0001388888888888889;
                }
            }

        }

        DecimalFormat formatter1 = new DecimalFormat("###.#######");


        sun_return_date= getDobInfo(newJulianDay);

        if (sun_return_date != null) {
            if(islocation){
                SimpleDateFormat currentDateFormat = new SimpleDateFormat(
                        "dd/MM/yyyy @ HH:mm");
                currentDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date date = currentDateFormat.parse(sun_return_date);
                    TimeZone myZone = TimeZone.getTimeZone(AppConstant.selected_timezone);

                    SimpleDateFormat currentDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    currentDateFormat2.setTimeZone(myZone);
                    final String final_datetime_new = currentDateFormat2.format(date);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sun_return_tv.setText(final_datetime_new);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else{
                DateFormat f = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                try {Date d = f.parse(sun_return_date);
                    String formatteddate = f2.format(d);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sun_return_tv.setText(formatteddate);
                        }
                    });
                }catch (ParseException e) {e.printStackTrace(); }
            }

        }


    }


    /**
     * The target is the point opposite the birth longitude: 250° + 180 = 430, and % 360 gives 70°.
     * The start day is rebuilt from sd with delta T added, giving the same Ephemeris Time birth
     * day as in dob_for_uranus_return, and the search begins 13505 days (37 × 365) later.
     */
    public void GetUranusMidPoint(double degree1, SwissEph sw, SweDate sd) {
        double offset = 180;
        StringBuffer serr = new StringBuffer();
        double original_degree;
        Log.e("uranus original degree ", String.valueOf(degree1));
       original_degree = (degree1 + offset) % 360;
        Log.e("uranus Target degree ",String.valueOf(original_degree));
        double tjd_ut_start = sd.getJulDay();
        tjd_ut_start += SweDate.getDeltaT(tjd_ut_start);
        sw.swe_calc(tjd_ut_start, SweConst.SE_URANUS, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);

        double newJulianDay1 =  tjd_ut_start + 13505;

        getUranusOpposition(newJulianDay1,original_degree,sw,sd);
    }



    /**
     * Uses the same stepping idea as the Saturn search. Above 10° the step is 30 days, 1° to 10°
     * is 10 days, 0.1° to 1° is 1 day, 0.01° to 0.1° is 0.1 day, 0.001° to 0.01° is 0.01 day, and
     * 0.00001° to 0.001° is 0.0001 day. The search ends at the current day when |diff| is at most
     * 0.00001°, or sits exactly on a band edge.
     */
    public void getUranusOpposition(double newJulianDay, double target, SwissEph sw,SweDate sd){
        double[] xx = new double[6];
        int ipl = SweConst.SE_URANUS;

        sw.swe_calc(newJulianDay, ipl, SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED, xx, serr);
        double final_degree = xx[0];
        double original_degree = target;

        // Seam handling as in the Saturn search: target 20° with Uranus at 340° becomes 380°, and
        // the gap of 40 moves the day forward 30 days. The shifted target is passed on to later
        // calls until Uranus is below 30°, at which point the second branch takes 360 off again.
        if (original_degree < 30 && final_degree > 300) {
             original_degree += 360;
        } else {
            if (original_degree > 360 && final_degree < 30)
                 original_degree -= 360;

        }

        double diff = (original_degree - final_degree) ;
        if (diff > 10){
            getUranusOpposition(newJulianDay + 30, original_degree, sw,sd);
        } else if (diff < -10) {
            getUranusOpposition(newJulianDay - 30, original_degree, sw,sd);
        }else if(diff < 10 && diff > 1){
            getUranusOpposition(newJulianDay + 10, original_degree, sw,sd);
        }else if(diff > -10 && diff < -1){
            getUranusOpposition(newJulianDay - 10, original_degree, sw,sd);
        }else if(diff < 1 && diff > 0.1){
            getUranusOpposition(newJulianDay + 1, original_degree, sw,sd);
        }else if(diff > -1 && diff < -0.1){
            getUranusOpposition(newJulianDay - 1, original_degree, sw,sd);
        }else if(diff < 0.1 && diff > 0.01){
            getUranusOpposition(newJulianDay + 0.1, original_degree, sw,sd);
        }else if(diff > -0.1 && diff < -0.01){
            getUranusOpposition(newJulianDay - 0.1, original_degree, sw,sd);
        }else if(diff < 0.01 && diff > 0.001){
            getUranusOpposition(newJulianDay + 0.01, original_degree, sw,sd);
        }else if(diff > -0.01 && diff < -0.001){
            getUranusOpposition(newJulianDay - 0.01, original_degree, sw,sd);
        }else if(diff > 0.00001 && diff < 0.001) {
            getUranusOpposition(newJulianDay + 0.0001, original_degree, sw,sd);
        } else if (diff < -0.00001 && diff > -0.001) {
            getUranusOpposition(newJulianDay - 0.0001, original_degree, sw,sd);
        } else {
            Log.e("degree uranus ",String.valueOf(diff));
             uranus_opposition_date = getDobInfo(newJulianDay);

            if (uranus_opposition_date != null) {
                if(islocation){
                    SimpleDateFormat currentDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy @ HH:mm");
                    currentDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        Date date = currentDateFormat.parse(uranus_opposition_date);
                        TimeZone myZone = TimeZone.getTimeZone(AppConstant.selected_timezone);

                        SimpleDateFormat currentDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                        currentDateFormat2.setTimeZone(myZone);
                        final String final_datetime_new = currentDateFormat2.format(date);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uranus_midpoint_tv.setText(final_datetime_new);
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    DateFormat f = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                    DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    try {Date d = f.parse(uranus_opposition_date);
                        String formateddatetime = f2.format(d);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uranus_midpoint_tv.setText(formateddatetime);
                            }
                        });
                    }catch (ParseException e) {e.printStackTrace(); }
                }


            }


        }
    }




    /**
     * Same recursive stepping, seam handling and stopping rule as getSaturnReturnForDate, applied
     * to Chiron. The result is stored in chiron_return_date and shown in chiron_return_tv.
     */
    public void getChironForDate(Double newjulianday, Double original_degree, SwissEph sw, SweDate sd) {
        double[] xx = new double[6];
        int ipl = SweConst.SE_CHIRON;
        int iflag = SweConst.SEFLG_SWIEPH | SweConst.SEFLG_SPEED;

        sw.swe_calc(newjulianday, ipl, iflag, xx, serr);
        double final_degree = xx[0];

        if (original_degree < 30 && final_degree >300)
            original_degree+=360;
        else if (original_degree > 360 && final_degree<30)
            original_degree-=360;



        double diff = 0;

        Log.e("degree  Chiron ",String.valueOf(original_degree - final_degree));
        diff = (original_degree - final_degree);
        if(diff>10){
            getChironForDate(newjulianday+30, original_degree, sw, sd);
        }else if(diff<-10){
            getChironForDate(newjulianday-30, original_degree, sw, sd);
        }else if(diff<10 && diff>1){
            getChironForDate(newjulianday+10, original_degree, sw, sd);
        }else if(diff>-10 && diff<-1){
            getChironForDate(newjulianday-10, original_degree, sw, sd);
        }else if(diff<1 && diff>0.1){
            getChironForDate(newjulianday+1, original_degree, sw, sd);
        }else if(diff>-1 && diff<-0.1){
            getChironForDate(newjulianday-1, original_degree, sw, sd);
        }else if(diff<0.1 && diff>0.01){
            getChironForDate(newjulianday+0.1, original_degree, sw, sd);
        }else if(diff>-0.1 && diff<-0.01){
            getChironForDate(newjulianday-0.1, original_degree, sw, sd);
        }else if(diff<0.01 && diff>0.001){
            getChironForDate(newjulianday+0.01, original_degree, sw, sd);
        }else if(diff>-0.01 && diff<-0.001){
            getChironForDate(newjulianday-0.01, original_degree, sw, sd);
        }else if(diff>0.001 && diff<1){
            getChironForDate(newjulianday+0.001, original_degree, sw, sd);
        }else if(diff<-0.001 && diff>-1){
            getChironForDate(newjulianday-0.001, original_degree, sw, sd);
        }else{

            chiron_return_date = getDobInfo(newjulianday);

            if (chiron_return_date != null) {
                if(islocation){
                    SimpleDateFormat currentDateFormat = new SimpleDateFormat(
                            "dd/MM/yyyy @ HH:mm");
                    currentDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        Date date = currentDateFormat.parse(chiron_return_date);
                        TimeZone myZone = TimeZone.getTimeZone(AppConstant.selected_timezone);

                        SimpleDateFormat currentDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                        currentDateFormat2.setTimeZone(myZone);
                        final String final_datetime_new = currentDateFormat2.format(date);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                chiron_return_tv.setText(final_datetime_new);
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }else{
                    DateFormat f = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                    DateFormat f2 = new SimpleDateFormat("dd-MMM-yyyy @ HH:mm");
                    try {Date d = f.parse(chiron_return_date);
                        String formateddatetime = f2.format(d);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chiron_return_tv.setText(formateddatetime);
                            }
                        });
                    }catch (ParseException e) {e.printStackTrace(); }


                }

            }
        }
    }



    /**
     * Fades the view from transparent to opaque and back without end: each half-cycle lasts
     * duration milliseconds, and the first starts after offset milliseconds. Returns the same view
     * so the call can be chained.
     */
    public static View makeMeBlink(View view, int duration, int offset) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(duration); //You can manage the time of the blink with this parameter
        anim.setStartOffset(offset);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(anim);
        return view;
    }


    /**
     * Toggles sun_symbol between visible and invisible about once a second, without end. new
     * Handler() binds to the calling thread's Looper, so this must start on the UI thread. Each
     * round, a new thread sleeps 1000 ms and then posts the toggle, and the toggle calls blinkText
     * again to start the next round.
     */
    private void blinkText() {
        final  Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = findViewById(R.id.sun_symbol);

                        if(tv.getVisibility() == View.VISIBLE){
                            tv.setVisibility(View.INVISIBLE);
                        }
                        else{
                            tv.setVisibility(View.VISIBLE);
                        }

                        blinkText();
                    }
                });
            }
        }).start();
    }


    /**
     * Runs the same endless fade as makeMeBlink on sun_symbol, with 50 ms half-cycles after a 20
     * ms offset, which gives a fast flicker.
     */
    public void blinkText2() {


        TextView tv = findViewById(R.id.sun_symbol);

        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        tv.startAnimation(anim);

    }


    /**
     * Shows need_to_buy_view in a title-less dialog whose window background is transparent, so
     * only the layout's own shape is visible. The two buttons are looked up on the dialog because
     * the layout is the dialog's content. Buy closes the dialog and passes "upgrade4" to launch;
     * cancel only closes it.
     */
    public void showPurchaseAlert(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();
        TextView cancelButton = dialog.findViewById(R.id.alertCancelButton);
        TextView buyButton = dialog.findViewById(R.id.alertbuyButton);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launch("upgrade4");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
