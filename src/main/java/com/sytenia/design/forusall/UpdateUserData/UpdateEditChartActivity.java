/*
 * Lets the user edit a birth chart's name, date, time and place, converts the entered local date
 * and time to UTC in the chosen zone, saves the values to default shared preferences and opens
 * UpdateFinalChart. The form is filled from several sources in turn: static AppConstant fields in
 * onCreate, then intent extras for an existing chart (id > 0), then in onResume the place,
 * coordinates, zone and temporary date and time left in AppConstant. AppConstant.yesfromSearch
 * decides which submit handler the button gets. When it is false, onCreate installs one that uses
 * the extras' coordinates and zone. When it is true, onResume installs one that uses the searched
 * values and finishes this screen. Both handlers validate the four text fields, and
 * setTimeZonesList parses the form text, formats it in UTC and writes it with the other form
 * values to preferences; this class sets AppConstant.updatechartactivity true in onResume and
 * false in onPause, onStop and onDestroy.
 */
package com.sytenia.design.forusall.UpdateUserData;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the callback for both picker dialogs, so chosen values come back through onDateSet and
 * onTimeSet, which write them into the date and time fields.
 */
public class UpdateEditChartActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "UpdateEditChartActivity";

    EditText name, dateOfBirth, timeOfBirth, placeOfBirth;
    AutoCompleteTextView zoneOfBirth;
    Button signUp;

    /**
     * zoneTimeDate holds the last UTC result of setTimeZonesList as "dd MM yyyy HH:mm" and
     * zoneTime only its "HH:mm" part; lat holds the coordinate string built in onResume; birthDate
     * and birthTime hold the last picker text.
     */
    String date, birthDate, birthTime, zoneTime, lat, Time, lng, zoneTimeDate;
    DBHelper mydb;

    ArrayAdapter<String> idAdapter;
    /**
     * Index into timezone_id_arraylist of the zone the search-path submit uses; onResume sets it
     * when the searched zone id is found, otherwise it keeps its old value, 0 at first.
     */
    int positionOfTimeZoneList;
    String currentLong, currentLat, userTime, userDate;

    Dialog d;
    int hasPermission = 0;
    boolean show = false;

    String mLastUpdateTime;

    private static final int SET_LOCATION = 1;
    private String provider;
    Calendar now;
    /**
     * Field initializers run in textual order at construction, so this one assigns now before tpd
     * below reads the same Calendar; placing tpd above it would dereference a null now. Both
     * pickers open on the current date and time.
     */
    DatePickerDialog dpd = DatePickerDialog.newInstance(
            UpdateEditChartActivity.this,
            (now = Calendar.getInstance()).get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
    );
    /**
     * The false argument opens the picker in 12-hour mode; onTimeSet still receives hourOfDay from
     * 0 to 23.
     */
    TimePickerDialog tpd = TimePickerDialog.newInstance(
            UpdateEditChartActivity.this,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            false
    );
    /**
     * Starts empty and is replaced in initviews by a fixed-size list over
     * TimeZone.getAvailableIDs(); indexes in positionOfTimeZoneList and those passed to
     * setTimeZonesList refer to this list, so initviews must run first.
     */
    List<String> timezone_id_arraylist = new ArrayList<>();
    /**
     * Coordinates and zone id written to preferences as final_lat, final_lng and
     * final_timezone_name; they come from the intent extras in the onCreate handler or from the
     * searched place in onResume, whichever ran last before submit.
     */
    String final_lat_tosend, final_long_tosend, final_timezone_tosend;


    /**
     * The *_getting fields keep the extras of an existing chart for the onCreate submit handler.
     */
    String name_getting, tob_getting, dob_getting, place_getting, zob_getting, lat_getting, searched_timezonename, searched_timezoneid, fusedlatitude, fusedlongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_edit_chart_activity);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        // initviews must run before the prefill below and the extras branch, which write into the
        // views it looks up and read the zone list it fills.
        initviews();
        mydb = new DBHelper(this);
        dpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));
        tpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));

        // Prefill precedence: the Create* values saved before opening the city search come first,
        // copysavedate and copysavetime then overwrite date and time, the extras of an existing
        // chart overwrite all four, and onResume may overwrite place, date and time again.
        if (AppConstant.Createname != null) {
            name.setText(AppConstant.Createname);
        }
        if (AppConstant.Createdate != null) {
            dateOfBirth.setText(AppConstant.Createdate);
        }
        if (AppConstant.Createtime != null) {
            timeOfBirth.setText(AppConstant.Createtime);
        }
        if (AppConstant.copysavedate != null) {
            dateOfBirth.setText(AppConstant.copysavedate);
        }
        if (AppConstant.copysavetime != null) {
            timeOfBirth.setText(AppConstant.copysavetime);
        }

        Bundle extras = getIntent().getExtras();
        // With no extras the method returns without a submit listener; the button then responds
        // only if onResume installs the search-path one.
        if (extras == null) {
            return;
        } else {
            String name = extras.getString("name");
            String date = extras.getString("date");
            String time = extras.getString("time");
            String location = extras.getString("location");
            // Bundle.getInt returns 0 when the key is absent, so a missing id skips the whole
            // branch below.
            final int id = extras.getInt("id");
            String zob = extras.getString("zob");
            String lat = extras.getString("lat");

            String fromWhere = extras.getString("fromwhere");
            final String final_lat = extras.getString("final_lat");
            final String final_lng = extras.getString("final_lng");
            final String finalzone_name = extras.getString("finalzone_name");
            Log.e("hey there", name + "    " + date + "   " + time + "   " + location + "    " + id);
            // When yesfromSearch is true, onResume installs the submit listener instead; each
            // setOnClickListener call replaces the previous one, so only one handler is active.
            if (!AppConstant.yesfromSearch) {
                if (id > 0) {
                    name_getting = name;
                    place_getting = location;
                    dob_getting = date;
                    tob_getting = time;
                    zob_getting = zob;
                    lat_getting = lat;
                    this.name.setText(name);
                    this.placeOfBirth.setText(place_getting);
                    this.dateOfBirth.setText(dob_getting);
                    this.timeOfBirth.setText(tob_getting);
                    signUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Only the name is trimmed before the empty check; place, date and
                            // time are checked as typed.
                            if (UpdateEditChartActivity.this.name.getText().toString().trim().isEmpty()) {
                                showToast(getResources().getString(R.string.enter_name));
                            } else if (placeOfBirth.getText().toString().isEmpty()) {
                                showToast(getResources().getString(R.string.Enter_your_Location));
                            } else if (dateOfBirth.getText().toString().isEmpty()) {
                                showToast(getResources().getString(R.string.Enter_your_Birth_Date));
                            } else if (timeOfBirth.getText().toString().isEmpty()) {
                                showToast(getResources().getString(R.string.Enter_your_Birth_Time));
                            } else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                                builder.setTitle(getResources().getString(R.string.please_wait));
                                builder.setMessage(getResources().getString(R.string.Load_Chart));

                                builder.setCancelable(true);
                                final AlertDialog dlg = builder.create();
                                dlg.show();

                                // The task dismisses the wait dialog after 1 * 1000 = 1000 ms and
                                // cancels the timer so it runs no further tasks.
                                final Timer t = new Timer();
                                t.schedule(new TimerTask() {
                                    public void run() {
                                        dlg.dismiss();
                                        t.cancel();
                                    }
                                }, 1 * 1000);

                                // Copies the extras into the fields that setTimeZonesList writes
                                // to preferences.
                                UpdateEditChartActivity.this.final_lat_tosend = final_lat;
                                UpdateEditChartActivity.this.final_long_tosend = final_lng;
                                UpdateEditChartActivity.this.final_timezone_tosend = finalzone_name;
                                // A chart from the server has its zone id: the date and time as
                                // edited here, read in that zone, give the UTC moment (and
                                // `zoneTime`) the chart is drawn for.
                                if (finalzone_name != null && timezone_id_arraylist.contains(finalzone_name)) {
                                    setTimeZonesList(timezone_id_arraylist.indexOf(finalzone_name));
                                    // zob_getting is replaced by the UTC date and time; when the
                                    // zone id is unknown it keeps the extra's value and zoneTime
                                    // keeps its previous value, null if setTimeZonesList never
                                    // ran.
                                    zob_getting = zoneTimeDate;
                                }
                                // These puts run after setTimeZonesList has written the same keys,
                                // so their values win; coordi gets lat_getting from the extras,
                                // and the Lat key below likewise replaces the coordinate written
                                // in onResume.
                                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putString("time", zoneTime);
                                editor.putString("goodname", UpdateEditChartActivity.this.name.getText().toString());
                                editor.putString("placeofbirth", placeOfBirth.getText().toString());
                                editor.putString("dateofbirth", dateOfBirth.getText().toString().replaceAll("/", "-"));
                                editor.putString("timeofbirth", timeOfBirth.getText().toString());
                                editor.putString("zoneofbirth", zob_getting);
                                editor.putString("coordi", lat_getting);
                                editor.putString("final_lat", UpdateEditChartActivity.this.final_lat_tosend);
                                editor.putString("final_lng", UpdateEditChartActivity.this.final_long_tosend);
                                editor.putString("final_timezone_name", UpdateEditChartActivity.this.final_timezone_tosend);
                                editor.apply();
                                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                                editor2.putString("Lat", lat_getting);
                                editor2.apply();
                                SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor3.putString("timezone", zob_getting);
                                editor3.apply();
                                Toast.makeText(UpdateEditChartActivity.this, "upper", Toast.LENGTH_SHORT).show();
                                Log.e("where", "upper");
                                // Unlike the search path, this screen is not finished, so going
                                // back from the chart returns here.
                                final Intent intent = new Intent(getApplicationContext(), UpdateFinalChart.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                Log.e("testing Log", placeOfBirth.toString() + "...." + dateOfBirth.toString() + "...." + timeOfBirth.toString() + "...." + zoneOfBirth.toString());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is zero-based, so 5 March 1990 arrives as monthOfYear 2 and becomes "
        // 5/3/1990"; day and month are not zero-padded, and setTimeZonesList later drops the three
        // leading spaces.
        birthDate = "   " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        dateOfBirth.setText(birthDate);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Hour and minute are padded to two digits: 7:05 becomes "   07:05" and 14:30 "   14:30".
        birthTime = "   " + ((hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay) + ":" + ((minute < 10) ? "0" + minute : "" + minute);
        timeOfBirth.setText(birthTime);
    }

    public void initviews() {
        name = findViewById(R.id.name);
        placeOfBirth = findViewById(R.id.pob);
        dateOfBirth = findViewById(R.id.dob);
        timeOfBirth = findViewById(R.id.tob);
        zoneOfBirth = findViewById(R.id.zob);
        signUp = findViewById(R.id.sign);
        // The tags "Date" and "time" are the ones onResume uses to find these dialogs again; both
        // are shown through the platform fragment manager.
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dpd.show(getFragmentManager(), "Date");
            }
        });
        timeOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tpd.show(getFragmentManager(), "time");
            }
        });

        //time zone ids
        String[] idArray = TimeZone.getAvailableIDs();
        // The adapter feeds zone id suggestions to zoneOfBirth; the same array in the same order
        // backs timezone_id_arraylist, so an adapter position and a list index name the same zone.
        idAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.time_zone_textview, idArray);
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        zoneOfBirth.setAdapter(idAdapter);
        timezone_id_arraylist = Arrays.asList(idArray);

        placeOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the typed values in static fields before leaving for the city search, so
                // onCreate can refill them if this screen is created again.
                AppConstant.Createname = name.getText().toString();
                AppConstant.Createdate = dateOfBirth.getText().toString();
                AppConstant.Createtime = timeOfBirth.getText().toString();
                Log.e("data jave hai ", AppConstant.Createdate + "     " + AppConstant.Createtime);

                // startActivity returns no result here; onResume reads the place data from
                // AppConstant.savelat, savelong, savetimezone and saveascii instead.
                Intent i = new Intent(getApplicationContext(), Update_Part_Search_city.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", name.getText().toString());
                bundle.putString("fusedlatitude", fusedlatitude);
                bundle.putString("fusedlongitude", fusedlongitude);
                i.putExtras(bundle);

                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ..............");

    }

    @Override
    public void onStop() {
        super.onStop();
        // With onPause, onDestroy and onResume, this keeps the flag true only while this screen is
        // resumed, as far as this class sets it.
        AppConstant.updatechartactivity = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppConstant.updatechartactivity = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConstant.updatechartactivity = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        AppConstant.updatechartactivity = true;
        if (AppConstant.yesfromSearch) {
            AppConstant.updatechartactivity = true;
            // Installed on every resume, replacing the onCreate listener or the one from an
            // earlier resume.
            signUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UpdateEditChartActivity.this.name.getText().toString().trim().isEmpty()) {
                        showToast(getResources().getString(R.string.enter_name));
                    } else if (placeOfBirth.getText().toString().isEmpty()) {
                        showToast(getResources().getString(R.string.Enter_your_Location));
                    } else if (dateOfBirth.getText().toString().isEmpty()) {
                        showToast(getResources().getString(R.string.Enter_your_Birth_Date));
                    } else if (timeOfBirth.getText().toString().isEmpty()) {
                        showToast(getResources().getString(R.string.Enter_your_Birth_Time));
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        builder.setTitle(getResources().getString(R.string.please_wait));
                        builder.setMessage(getResources().getString(R.string.Load_Chart));

                        builder.setCancelable(true);
                        final AlertDialog dlg = builder.create();
                        dlg.show();

                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            public void run() {
                                dlg.dismiss();
                                t.cancel();
                            }
                        }, 1 * 1000);
                        // Uses the zone found in onResume from the searched zone id; this handler
                        // writes nothing to preferences itself and relies on setTimeZonesList to
                        // store the form values.
                        setTimeZonesList(positionOfTimeZoneList);
                        Toast.makeText(UpdateEditChartActivity.this, "lower", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), UpdateFinalChart.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        // Cancelling the timer before its 1000 ms task runs and dismissing the
                        // dialog keeps it from outliving this activity; finish() then removes this
                        // screen, so back from the chart does not return here.
                        t.cancel();
                        dlg.dismiss();
                        finish();
                        Log.e("testing Log", placeOfBirth.toString() + "...." + dateOfBirth.toString() + "...." + timeOfBirth.toString() + "...." + zoneOfBirth.toString());
                    }
                }
            });
        }


        // After recreation the fragment manager restores open pickers under the tags set in
        // initviews; these locals shadow the fields and re-bind the restored dialogs to this
        // instance so their callbacks update the current views.
        TimePickerDialog tpd = (TimePickerDialog) getFragmentManager().findFragmentByTag("time");
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Date");

        if (tpd != null) {
            tpd.setOnTimeSetListener(this);
        }
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }

        // All four values must be both non-null and non-empty, or nothing from the search is
        // applied.
        if (AppConstant.savelat != null && AppConstant.savelong != null && AppConstant.savetimezone != null && AppConstant.saveascii != null) {
            Log.e("val outer if ", AppConstant.savelat.length() + "   " + AppConstant.savelong.length() + "    " + AppConstant.savetimezone.length() + "    " + AppConstant.saveascii.length());
            if (!AppConstant.savelat.equals("") && !AppConstant.savelong.equals("") && !AppConstant.savetimezone.equals("") && !AppConstant.saveascii.equals("")) {
                final String latitude_get = AppConstant.savelat;
                final String longitude_get = AppConstant.savelong;
                final String ascii_get = AppConstant.saveascii;
                final String timezone_get = AppConstant.savetimezone;
                placeOfBirth.setText(ascii_get);
                Log.e("val inner if ", AppConstant.savelat + "   " + AppConstant.savelong + "    " + AppConstant.savetimezone + "    " + AppConstant.saveascii);
                Log.e("if ka if ", "inner if");
                // The saved latitude and longitude must be numeric text, since parseDouble throws
                // NumberFormatException otherwise.
                double lat = Double.parseDouble(latitude_get);
                double lng = Double.parseDouble(longitude_get);

                final_lat_tosend = latitude_get;
                final_long_tosend = longitude_get;
                final_timezone_tosend = timezone_get;


                LatLng mappinglocation = new LatLng(lat, lng);
                // strip the "lat/lng:(...)" wrapper, leaving "lat,lng"
                final String coordi = String.valueOf(mappinglocation).replaceAll("lat/lng:", "").replace("(", "").replace(")",
                        "");
                // In the onCreate path this Lat value is overwritten on submit with the extras'
                // coordinate.
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                editor2.putString("Lat", coordi);
                editor2.apply();
                this.lat = coordi;
                // The temporary date and time are restored only when both are non-empty, so a
                // half-filled pair leaves the fields unchanged.
                if (AppConstant.tempDateSave != null && AppConstant.tempTimeSave != null) {
                    if (!AppConstant.tempDateSave.equals("") && !AppConstant.tempTimeSave.equals("")) {
                        dateOfBirth.setText(AppConstant.tempDateSave);
                        timeOfBirth.setText(AppConstant.tempTimeSave);
                    }
                }

                //zone matching from arraylist and position fetching
                if (timezone_get != null) {
                    // If the zone id is not among the available ids, positionOfTimeZoneList keeps
                    // its previous value and submit uses that zone.
                    boolean contains = timezone_id_arraylist.contains(timezone_get);
                    if (contains) {
                        int correct_index = timezone_id_arraylist.indexOf(timezone_get);
                        positionOfTimeZoneList = correct_index;
                    }
                }
            }
        }
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reads the form's date and time as local time in the zone at position, formats that moment in
     * UTC and writes it with the other form values to default preferences. Position must be
     * between 0 and the list size minus one, with the list filled by initviews.
     */
    public void setTimeZonesList(int position) {
        if (this.timeOfBirth.getText() != null) {
            // The leading space is the separator between date and time when the two strings are
            // joined below: "   07:05" (picker) and "07:05" (saved chart) both give " 07:05".
            userTime = " " + this.timeOfBirth.getText().toString().trim();
        }
        if (this.dateOfBirth.getText() != null) {
            // "   5/3/1990" (picker) becomes "5 3 1990" and "05-03-1990" (saved chart) "05 03 1990",
            // matching the space-separated pattern. `dd` still parses the unpadded "5".
            userDate = this.dateOfBirth.getText().toString().replaceAll("\\s+", "").replaceAll("[/-]", " ");
        }
        // Example: "5 3 1990" plus " 07:05" gives "5 3 1990 07:05".
        String dat = userDate + userTime;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy HH:mm");
        // The id comes from getAvailableIDs, so it names a zone the runtime knows.
        TimeZone tz = TimeZone.getTimeZone(timezone_id_arraylist.get(position));
        sdf.setTimeZone(tz);
        Date date = null;
        // On a ParseException date stays null and zoneTimeDate keeps its value from an earlier
        // call, null on the first.
        try {
            date = sdf.parse(dat);
            Log.e("new dts", String.valueOf(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MM yyyy HH:mm");
            // Example: 07:05 on 5 March 1990 in Asia/Kolkata, UTC+5:30, formats as "05 03 1990
            // 01:35".
            sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));

            zoneTimeDate = sdf1.format(date);
            Log.e("new c zonetime", zoneTimeDate);
        }


        // Written even when parsing failed; if zoneTimeDate is still null, putString with null
        // removes the key.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString("timezone", zoneTimeDate);
        editor.apply();

        if (zoneTimeDate != null) {
            // "05 03 1990 01:35" becomes "05-03-1990-01:35" and splits into four parts, so index 3
            // is "01:35"; the format always yields four tokens.
            String final_time = zoneTimeDate.replaceAll("\\s+", "-");
            String[] converted_time = final_time.split("-");
            zoneTime = converted_time[3];

            String name_t = name.getText().toString();
            String placeofbirth_t = placeOfBirth.getText().toString();
            String dateofbirth_t = dateOfBirth.getText().toString();
            String timeofbirth_t = timeOfBirth.getText().toString();

            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor2.putString("time", zoneTime);
            editor2.putString("goodname", name_t);
            editor2.putString("placeofbirth", placeofbirth_t);
            // The date is stored with dashes, "5-3-1990", as the `onCreate` path stores it.
            editor2.putString("dateofbirth", dateofbirth_t.replaceAll("/", "-"));
            editor2.putString("timeofbirth", timeofbirth_t);
            // zoneofbirth stores the full UTC date and time, not a zone id.
            editor2.putString("zoneofbirth", zoneTimeDate);
            // coordi gets lat, the coordinate string built in onResume, or null if no search
            // result was applied.
            editor2.putString("coordi", lat);
            editor2.putString("final_lat", final_lat_tosend);
            editor2.putString("final_lng", final_long_tosend);
            editor2.putString("final_timezone_name", final_timezone_tosend);
            editor2.apply();
            String finaldob = String.valueOf(dateOfBirth.getText());

            editor.apply();
        }

    }
}
