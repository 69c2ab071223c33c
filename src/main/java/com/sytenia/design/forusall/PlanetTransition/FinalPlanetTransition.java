/*
 * A full-screen transit screen. Through its parent classes' onCreate, it gets two lists of gate
 * numbers computed from the date, time and coordinates saved in "my_prefs", stores them with
 * TinyDB, and lets the user pick a new date and time in a bottom sheet. On confirm,
 * setTimeZonesList converts the picked clock time from the zone at
 * AppConstant.positionOfTimeZoneList to UTC. The result is written to "my_prefs" under "zone", and
 * the screen is started again so the parent chain recomputes both lists for that moment.
 * setTimeZonesList has to run before the preferences are written, because it fills zoneTimeDate.
 */
package com.sytenia.design.forusall.PlanetTransition;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Helper.ZoomLayout;
import com.sytenia.design.forusall.R;
import com.travijuu.numberpicker.library.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FinalPlanetTransition extends PlanetTransitionArrayCalculation {
    Button change_date;
    String userDate, userTime;
    /**
     * zoneTimeDate holds the UTC "dd MM yyyy HH:mm" text built by setTimeZonesList, and zoneTime
     * holds its "HH:mm" part.
     */
    String zoneTimeDate,zoneTime;
    /**
     * Zone IDs in the order TimeZone.getAvailableIDs returns them; setTimeZonesList looks a zone
     * up by its index here.
     */
    List<String> timezone_id_arraylist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the whole parent chain first: preferences are read, positions are computed and
        // concious and unconcious are filled, so those arrays are ready for the logging and
        // copying below.
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, or Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_planet_transition);

        overridePendingTransition(R.anim.left_in, R.anim.left_out);


        String[] availableTimeZones;
        availableTimeZones = TimeZone.getAvailableIDs();
        timezone_id_arraylist = new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by the array, replacing the empty
        // ArrayList; keeping the getAvailableIDs order keeps each index tied to one zone ID.
        timezone_id_arraylist = Arrays.asList(availableTimeZones);




        change_date = findViewById(R.id.change_date);
        Log.e("Planet Transiton Screen new Angles Unconcious", Arrays.toString(unconcious));
        Log.e("Planet Transiton Screen new Angles Concious", Arrays.toString(concious));

        ArrayList<String> stringconcious = new ArrayList<String>();
        ArrayList<String> stringunconcious = new ArrayList<String>();
        // Both arrays come from loops over the same parent planets table, so they have equal
        // length and index i refers to the same body in each.
        for (int i = 0; i < unconcious.length; i++) {
            stringconcious.add(concious[i]);
            stringunconcious.add(unconcious[i]);
        }

        final ZoomLayout zoomlayout = findViewById(R.id.zoomlayout);
        zoomlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // zoomlayout.init receives this activity on each touch; returning false leaves the
                // event unconsumed, so the view's own touch handling still runs.
                zoomlayout.init(FinalPlanetTransition.this);
                return false;
            }
        });


        TinyDB tinydb = new TinyDB(getApplicationContext());
        // Saved as string lists under "transition_cons" and "transition_uncons" for later reads
        // through TinyDB.
        tinydb.putListString("transition_cons", stringconcious);
        tinydb.putListString("transition_uncons", stringunconcious);


        // The sheet and its pickers are created once per activity instance, and change_date only
        // shows that same sheet, so picker values carry over between openings.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.bottom_shoeet_layout, null);
        bottomSheetDialog.setContentView(view);

        change_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.show();
            }
        });


        NumberPicker date_picker = view.findViewById(R.id.date_picker);
        NumberPicker month_picker = view.findViewById(R.id.month_picker);
        NumberPicker year_picker = view.findViewById(R.id.year_picker);
        NumberPicker hour_picker = view.findViewById(R.id.hour_picker);
        NumberPicker minute_picker = view.findViewById(R.id.minute_picker);

        // Found through the dialog, which works because its content view was set above.
        Button date_update = bottomSheetDialog.findViewById(R.id.generate);
        date_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int date_final = 0;
                date_final = date_picker.getValue();
                int month_final = 0;
                month_final = month_picker.getValue();
                int year_final = 0;
                year_final = year_picker.getValue();
                int final_hour = 0;
                final_hour = hour_picker.getValue();
                int final_minute = 0;
                final_minute = minute_picker.getValue();

                // Pads to two digits, so day 7 becomes "07" and minute 5 becomes "05"; the year
                // goes in as the picker returns it.
                String dd = date_final < 10 ? "0" + date_final : String.valueOf(date_final);
                String mm = month_final < 10 ? "0" + month_final : String.valueOf(month_final);
                String hh = final_hour < 10 ? "0" + final_hour : String.valueOf(final_hour);
                String mn = final_minute < 10 ? "0" + final_minute : String.valueOf(final_minute);


                String date_to_update = "" + dd + "-" + mm + "-" + year_picker.getValue();
                // Seconds are fixed at ":00"; the "dd MM yyyy HH:mm" parser in setTimeZonesList
                // stops after the minutes, so this suffix is ignored there.
                String time_to_update = "" + hh + ":" + mn + ":00";
                String date_userProfile_complete = "";

                String date_original_pattern = "dd-MM-yyyy";

                SimpleDateFormat date_original_dateFormat = new SimpleDateFormat(date_original_pattern);
                // Strict parsing rejects impossible picks such as day 31 of month 2; the
                // ParseException is caught below, nothing is saved and the sheet stays open.
                date_original_dateFormat.setLenient(false);
                String date_userProfile_pattern = "dd-MM-yyyy";
                SimpleDateFormat date_userProfile_dateFormat = new SimpleDateFormat(date_userProfile_pattern);

                try {
                    Date date = date_original_dateFormat.parse(date_to_update);
                    date_userProfile_complete = date_userProfile_dateFormat.format(date);


                    // Must come before the preference writes below, because this call sets
                    // zoneTimeDate from the picked date and time.
                    setTimeZonesList(AppConstant.positionOfTimeZoneList, date_userProfile_complete, time_to_update);


                    // Both branches store the same six keys. "zone" is what
                    // PlanetTransitPlanetCalculation reads on the next launch, "latti" and "longi"
                    // come from AppConstant, and "coordi" comes from the inherited lat field.
                    if (AppConstant.stopLocationupdate) {
                        SharedPreferences sharedPrefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("date", date_userProfile_complete);
                        editor.putString("time", time_to_update);
                        editor.putString("zone", zoneTimeDate);
                        editor.putString("coordi", lat);
                        editor.putString("latti", AppConstant.fusedlatitude_for_planetransit);
                        editor.putString("longi", AppConstant.fusedlongitude_for_planetransit);
                        editor.apply();
                        Log.e("values if",AppConstant.fusedlatitude_for_planetransit+"         "+AppConstant.fusedlongitude_for_planetransit+"        "+lat);

                        Bundle bundle = new Bundle();
                        bundle.putString("time", time_to_update);
                        // Starting this class again reruns the whole onCreate chain with the new
                        // "zone"; the picked time also travels as the "time" extra.
                        Intent settingsscreen = new Intent(getApplicationContext(), FinalPlanetTransition.class);
                        settingsscreen.putExtras(bundle);
                        startActivity(settingsscreen);

                    } else {
                        SharedPreferences sharedPrefs = getSharedPreferences("my_prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString("date", date_userProfile_complete);
                        editor.putString("time", time_to_update);
                        editor.putString("zone", zoneTimeDate);
                        editor.putString("latti", AppConstant.fusedlatitude_for_planetransit);
                        editor.putString("longi", AppConstant.fusedlongitude_for_planetransit);
                        editor.putString("coordi", lat);

                        editor.apply();
                        Log.e("values else",AppConstant.fusedlatitude_for_planetransit+"         "+AppConstant.fusedlongitude_for_planetransit+"        "+lat);

                        Bundle bundle = new Bundle();
                        bundle.putString("time", time_to_update);
                        Intent settingsscreen = new Intent(getApplicationContext(), FinalPlanetTransition.class);
                        settingsscreen.putExtras(bundle);
                        startActivity(settingsscreen);
                        // Only this branch finishes the current instance; when stopLocationupdate
                        // is set, the previous screen stays on the back stack under the new one.
                        finish();
                    }
                    bottomSheetDialog.dismiss();


                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Turns a local date and time in the zone at index position of timezone_id_arraylist into UTC
     * "dd MM yyyy HH:mm" text in zoneTimeDate, and also saves it as "timezone" in the default
     * preferences. A null argument keeps the userDate or userTime stored earlier, and a position
     * out of range throws.
     */
    public void setTimeZonesList(int position, String userDate, String userTime) {


        if (userTime != null) {
            this.userTime = userTime.replace("   ", " ");
        }

        if (userDate != null) {
            // Whitespace is removed and dashes become spaces, turning "dd-MM-yyyy" into "dd MM
            // yyyy" to match the parser pattern below.
            this.userDate = (userDate.replaceAll("\\s+", "")).replace("-", " ");
        }


        String str1 = this.userDate + " " + this.userTime;
        SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy HH:mm");
        // The shift comes from parsing in the selected zone and formatting in UTC: 10:00 in a zone
        // at UTC+05:30 comes out as 04:30.
        df.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(position)));
        Date date = null;
        try {
            date = df.parse(str1);
            Log.e("new dts", String.valueOf(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MM yyyy HH:mm");
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (date != null) {
            zoneTimeDate = outputFormat.format(date);
            Log.e("new c zonetime", zoneTimeDate);
        }
        SharedPreferences sharedPref_timezone = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor_timezone = sharedPref_timezone.edit();
        editor_timezone.putString("timezone", zoneTimeDate);
        editor_timezone.apply();

        if (zoneTimeDate!=null){
            // Once spaces become dashes, "dd MM yyyy HH:mm" splits into four parts, so index 3 is
            // the "HH:mm" time.
            String[] corrected=zoneTimeDate.replaceAll("\\s+", "-").split("-");
            zoneTime=corrected[3];
        }


}


}
