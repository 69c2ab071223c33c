/*
 * Collects a name, birth place, birth date and birth time for a new chart, converts the local
 * birth time to UTC in the chosen time zone, stores the results in default SharedPreferences and
 * then opens FinalNewGeneratedChart. Form values live in static AppConstant fields, so they
 * survive while the city search fragment is added on top. onActivityCreated and onResume write
 * them back into the fields, and onDestroy clears them. onResume takes the place's coordinates and
 * zone either from AppConstant or from the fragment arguments and records the zone's index. The
 * sign button's handler then passes that index to setTimeZonesList before starting the chart
 * activity, while the pickers report back through onDateSet and onTimeSet.
 */
package com.sytenia.design.forusall;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.NewChartCalculations.FinalNewGeneratedChart;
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

public class HDCreateNewChartActivity extends Fragment implements
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    ArrayAdapter<String> idAdapter;
    AutoCompleteTextView zoneOfBirth;
    String date, lat, lng;
    String birthDate, birthTime;
    String zoneTimeDate;
    String Time;
    Dialog d;
    Bundle place_data;
    String currentLat, currentLong, actual_date, actual_time;
    DBHelper mydb;
    EditText name, placeOfBirth, dateOfBirth, timeOfBirth;
    private static final String TAG = "HDCreateNewChartActivity";
    Calendar now;
    private static final int SET_LOCATION = 1;
    boolean show = false;
    int hasPermission = 0;
    LocationManager locationManager;
    private String provider;
    Button signUp;
    /**
     * Holds every zone ID once initviews runs; setTimeZonesList picks the zone by a position into
     * this list, so it must be filled before any lookup.
     */
    List<String> timezone_id_arraylist = new ArrayList<>();
    /**
     * Set in onResume and written to preferences by setTimeZonesList; the zone name also decides
     * whether the sign button's handler looks at the typed zone field.
     */
    String final_lat_tosend, final_long_tosend, final_timezone_tosend;

    /**
     * Built during field initialisation with today's date; the same expression assigns now, which
     * the time picker reads, so this field must stay declared before tpd.
     */
    DatePickerDialog dpd = DatePickerDialog.newInstance(HDCreateNewChartActivity.this,
            (now = Calendar.getInstance()).get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            (now.get(Calendar.DAY_OF_MONTH))
    );

    /**
     * Starts at the current hour and minute; the false argument turns off 24-hour display.
     */
    TimePickerDialog tpd = TimePickerDialog.newInstance(HDCreateNewChartActivity.this,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            false);
    String searched_timezonename;
    String searched_timezoneid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_create_new_chart_layout, container, false);
        initviews(view);

        // Lets the date picker offer years from 1700 through 3000.
        dpd.setYearRange(1700, 3000);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Needs the host activity, so it is created here rather than in a field initialiser.
        mydb = new DBHelper(getActivity());
        dpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));
        tpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));


        //get name data
        if (AppConstant.Createname != null) {
            name.setText(AppConstant.Createname);
        }

        // A missing or empty saved name is taken as a fresh form, so any leftover place text is
        // cleared.
        if (AppConstant.Createname == null || AppConstant.Createname.equals("")) {
            placeOfBirth.setText("");
        }

        if (AppConstant.Createdate != null) {
            dateOfBirth.setText(AppConstant.Createdate);
        }
        if (AppConstant.Createtime != null) {
            timeOfBirth.setText(AppConstant.Createtime);
        }

        // These copies from onResume are applied after the Create values, so when both exist the
        // copies win.
        if (AppConstant.copysavedate != null) {
            dateOfBirth.setText(AppConstant.copysavedate);
        }
        if (AppConstant.copysavetime != null) {
            timeOfBirth.setText(AppConstant.copysavetime);
        }

        // Same rule as above, checked against what the name field actually shows after restoring.
        if (name.getText().toString().length() == 0) {
            placeOfBirth.setText("");
        }

        // Marks in shared static state that the new-chart form is active; onResume sets it again.
        AppConstant.newChartActivity = true;


        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Checks run in field order and stop at the first empty field, so each tap shows
                // at most one toast; only the name is trimmed.
                if (name.getText().toString().trim().isEmpty()) {
                    showToast(getResources().getString(R.string.enter_name));
                } else if (placeOfBirth.getText().toString().isEmpty()) {
                    showToast(getResources().getString(R.string.Enter_your_Location));
                } else if (dateOfBirth.getText().toString().isEmpty()) {
                    showToast(getResources().getString(R.string.Enter_your_Birth_Date));
                } else if (timeOfBirth.getText().toString().isEmpty()) {
                    showToast(getResources().getString(R.string.Enter_your_Birth_Time));
                } else {

                    // A fixed one-second notice that the timer below closes, whether or not the
                    // chart work has finished.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle(getResources().getString(R.string.please_wait));
                    builder.setMessage(getResources().getString(R.string.Load_Chart));
                    builder.setCancelable(true);
                    final AlertDialog dlg = builder.create();
                    dlg.show();
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dlg.dismiss(); // when the task runs, close the dialog
                            t.cancel(); // and stop the timer thread
                        }
                    }, 1000);  // after 1 second (1000 milliseconds), the task runs.

                    // The typed zone is used only when the place's own zone is not a known ID and
                    // the typed text equals an ID exactly, so "Europe/Paris" matches but "paris"
                    // does not.
                    String typedZone = zoneOfBirth.getText().toString().trim();
                    if (!timezone_id_arraylist.contains(final_timezone_tosend)
                            && timezone_id_arraylist.contains(typedZone)) {
                        positionOfTimeZoneList = timezone_id_arraylist.indexOf(typedZone);
                    }
                    // Fills zoneTimeDate and the chart preferences; a null result means the date
                    // or time could not be parsed, so the chart is not opened.
                    setTimeZonesList(positionOfTimeZoneList);
                    if (zoneTimeDate == null) {
                        showToast(getResources().getString(R.string.Enter_your_Birth_Date));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), FinalNewGeneratedChart.class);
                    // The intent carries no extras; the form's data travels only through the
                    // preferences written by setTimeZonesList.
                    startActivity(intent);

                    Log.e("testing Log", placeOfBirth.toString() + "...." + dateOfBirth.toString() + "...." + timeOfBirth.toString() + "...." + zoneOfBirth.toString());

                }
            }
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so the 5th of March arrives as 2 and is stored as "
        // 5/3/1990"; displayedDateToActual rebuilds this same form, leading spaces included.
        birthDate = "" + "   " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        actual_date = "" + "   " + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        AppConstant.save_actual_date = actual_date;
        // The field shows the MMM-dd-yyyy text from parseDateF, and that shown text is what gets
        // saved for restoring the form.
        dateOfBirth.setText(parseDateF(birthDate));
        AppConstant.Createdate = dateOfBirth.getText().toString();
    }


    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Hour and minute are zero-padded to two digits, so 9:05 becomes "   09:05"; the seconds
        // argument is ignored.
        birthTime = "" + "   " + (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
        actual_time = "" + "   " + (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
        timeOfBirth.setText(birthTime);
        AppConstant.Createtime = birthTime;
    }

    /**
     * Resets the shared form values to empty strings, not null, so the next onResume takes its
     * AppConstant branch and, finding an empty latitude, uses the default coordinates.
     */
    public void clearAppconstantData() {
        //清除数据
        AppConstant.Createname = "";
        AppConstant.Createtime = "";
        AppConstant.Createdate = "";
        AppConstant.copysavetime = "";
        AppConstant.copysavedate = "";
        AppConstant.savelat = "";
        AppConstant.savelong = "";
        AppConstant.saveascii = "";
        AppConstant.savetimezone = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs only when the fragment is destroyed; adding the city search fragment on top keeps
        // this one, so the values persist across the search.
        clearAppconstantData();

        //保存地点清空
        placeOfBirth.setText("");

    }

    public void initviews(View v) {

        name = v.findViewById(R.id.name);
        placeOfBirth = v.findViewById(R.id.pob);
        dateOfBirth = v.findViewById(R.id.dob);
        timeOfBirth = v.findViewById(R.id.tob);
        zoneOfBirth = v.findViewById(R.id.zob);
        signUp = v.findViewById(R.id.sign);


        // The tags "Date" and "time" must match the lookups in onResume that reattach listeners to
        // pickers already showing.
        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dpd.show(getActivity().getFragmentManager(), "Date");

            }
        });
        timeOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tpd.show(getActivity().getFragmentManager(), "time");
            }
        });


        // The same array feeds the autocomplete adapter and timezone_id_arraylist, so their
        // indices line up.
        String[] now = TimeZone.getAvailableIDs();


        idAdapter = new ArrayAdapter<>(getActivity(), R.layout.time_zone_textview, now);
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        zoneOfBirth.setAdapter(idAdapter);

        // Arrays.asList returns a fixed-size list backed by this array; it replaces the initial
        // empty list.
        timezone_id_arraylist = Arrays.asList(now);


        // Before the search opens, the typed name, the shown date and the picked time go into
        // AppConstant, so onActivityCreated and onResume can refill the form afterwards.
        placeOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //名字
                AppConstant.Createname = name.getText().toString();
                //日期
                AppConstant.Createdate = dateOfBirth.getText().toString();

                Bundle b = new Bundle();

                b.putString("name", name.getText().toString());
                //时间
                AppConstant.Createtime = birthTime;

                Log.e("we snd ", AppConstant.Createdate + "        " + AppConstant.Createtime);


                // The search fragment is added over this one in R.id.fragment rather than
                // replacing it, using the left_in and left_out animations.
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).
                        add(R.id.fragment, new NewPartSearchCities()).commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AppConstant.newChartActivity = true;

        String newdate, newtime;
        String savelat, savelong, saveascii, savetimezone;

        // Any picker still registered under these tags is pointed back at this fragment so its
        // result reaches onDateSet or onTimeSet; these locals shadow the fields of the same name.
        TimePickerDialog tpd = (TimePickerDialog) getActivity().getFragmentManager().
                findFragmentByTag("time");
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().
                findFragmentByTag("Date");

        if (tpd != null) {
            tpd.setOnTimeSetListener(HDCreateNewChartActivity.this);
        }
        if (dpd != null) {
            dpd.setOnDateSetListener(HDCreateNewChartActivity.this);
        }


        // If any saved place value is null, the place comes from the arguments instead; with no
        // arguments the method returns here, leaving the coordinates, zone and zone index as they
        // were.
        if (AppConstant.savelat == null || AppConstant.savelong == null || AppConstant.savetimezone == null
                || AppConstant.saveascii == null) { //当经纬度时区相关为null时
            place_data = getArguments();
            if (place_data == null) {
                return;
            }

            savelat = place_data.getString("newlat");
            savelong = place_data.getString("newlong");
            savetimezone = place_data.getString("newtimezone");
            saveascii = place_data.getString("newasci");

            newdate = place_data.getString("dateget");
            newtime = place_data.getString("timeget");

            placeOfBirth.setText(saveascii);

            // The date and time from the arguments are applied only when both are present.
            if (newdate != null && newtime != null) {
                Log.e("omg", " it come here   " + newdate + "    " + newtime);
                dateOfBirth.setText(newdate);
                timeOfBirth.setText(newtime);
            }

        } else {

            savelat = AppConstant.savelat;
            savelong = AppConstant.savelong;
            saveascii = AppConstant.saveascii;
            savetimezone = AppConstant.savetimezone;
            placeOfBirth.setText(saveascii);
        }

        //获取暂时保存的date 和time
        AppConstant.copysavedate = AppConstant.Createdate;
        AppConstant.copysavetime = AppConstant.Createtime;


        if (AppConstant.copysavedate != null && AppConstant.copysavetime != null) {
            dateOfBirth.setText(AppConstant.copysavedate);
            timeOfBirth.setText(AppConstant.copysavetime);
        }
        Log.e("weget anther ", AppConstant.copysavedate);


        // An empty or missing latitude falls back to a fixed default pair, and the longitude is
        // replaced as well even if it was set.
        if (savelat == null || savelat.equals("")) { // default coordinates when no latitude is set
            savelat = "26.2389";
            savelong = "73.0243";
        }

        // Both values must be numeric strings at this point.
        double lat = Double.parseDouble(savelat);
        double lng = Double.parseDouble(savelong);

        final_lat_tosend = savelat;
        final_long_tosend = savelong;
        final_timezone_tosend = savetimezone;

        // LatLng prints as "lat/lng: (12.5,45.25)"; stripping the prefix and brackets below leaves
        // " 12.5,45.25" with its leading space, which is saved as Lat and later as coordi.
        LatLng ltlng = new LatLng(lat, lng);

        //get coordinates as "lat,lng"
        String loc_string = String.valueOf(ltlng).
                replaceAll("lat/lng:", "").replace("(", "").replace(")", "");
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putString("Lat", loc_string);
        editor.apply();

        Log.e("new recieve", savelat + "-------" + savelong + "--------"
                + savetimezone + "----" + saveascii);

        // Sets the String field lat, not the local double of the same name.
        this.lat = loc_string;

        // The index changes only when the place supplied a known zone ID; otherwise the earlier
        // index stays, and the sign button's handler may switch to the typed zone.
        if (null != savetimezone && timezone_id_arraylist.contains(savetimezone)) {
            positionOfTimeZoneList = timezone_id_arraylist.indexOf(savetimezone);
        }
    }

    int positionOfTimeZoneList;
    String userTime, userDate;
    String zoneTime;

    /**
     * Turns the form's date and time into a UTC string. The time field keeps one leading space,
     * the date comes from displayedDateToActual, and the two are parsed in the zone at position.
     * For 5 March 1990 at 09:05 in a zone five and a half hours ahead of UTC, "5 3 1990 09:05"
     * becomes "05 03 1990 03:35".
     */
    public void setTimeZonesList(int position) {

        if (timeOfBirth.getText() != null) {
            // "   09:05" becomes " 09:05", which supplies the space between the date and the time
            // in inputDateTime.
            userTime = timeOfBirth.getText().toString().replace("   ", " ");
        }
        if (dateOfBirth.getText() != null) {
            AppConstant.save_actual_date = displayedDateToActual();
            userDate = AppConstant.save_actual_date;
            // The displayed "MMM-dd-yyyy" text is turned back into the picker form, falling back
            // to the stored picker value. For example, "   5/3/1990" becomes "5 3 1990".
            if (userDate != null) {
                userDate = userDate.replaceAll("\\s+", "").replace("/", " ");
            }
        }
        String inputDateTime = userDate + userTime;

        // 指定时区
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy HH:mm");
        // position comes from the zone lookup in onResume, or from the zone field when the place
        // has no known zone. Otherwise it keeps its previous value, which starts at 0, the first
        // available ID.
        sdf.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(position)));
        Date date = null;

        try {
            date = sdf.parse(inputDateTime);
            Log.e("new dts", String.valueOf(date));
        } catch (ParseException e) {
            // A failed parse clears zoneTimeDate, which the sign button's handler checks before
            // opening the chart.
            e.printStackTrace();
            zoneTimeDate = null;
        }
        if (date != null) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MM yyyy HH:mm");
            sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));

            zoneTimeDate = sdf2.format(date);
            Log.e("new c zonetime", zoneTimeDate);
        }

        //Saving zone time in shared preferences
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        // A null value removes the key, so a failed parse also drops any earlier timezone entry.
        editor.putString("timezone", zoneTimeDate);
        editor.apply();

        Log.e("tiemzone sharedpref", String.valueOf(zoneTimeDate));


        if (zoneTimeDate != null) {

            // Whitespace becomes dashes, so "05 03 1990 03:35" splits into four parts and index 3
            // is the UTC clock time "03:35".
            zoneTime = zoneTimeDate.replaceAll("\\s+", "-").split("-")[3];

            String goodname = name.getText().toString();
            String pob = placeOfBirth.getText().toString();
            // Saves the d/M/yyyy form with its leading spaces, not the text the date field shows.
            String dob = AppConstant.save_actual_date;
            String tob = timeOfBirth.getText().toString();



            final SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor2.putString("time", zoneTime);
            editor2.putString("goodname", goodname);
            editor2.putString("placeofbirth", pob);
            editor2.putString("dateofbirth", dob);
            editor2.putString("timeofbirth", tob);
            editor2.putString("zoneofbirth", zoneTimeDate);
            // The " lat,lng" string built in onResume; it stays null if onResume returned early
            // every time it ran.
            editor2.putString("coordi", lat);

            editor2.putString("final_lat", final_lat_tosend);
            editor2.putString("final_lng", final_long_tosend);
            editor2.putString("final_timezone_name", final_timezone_tosend);

            Log.e("data on create new ",
                    "zone time :     " + zoneTime + "     zoneofbirth   " + zoneTimeDate);



            Log.e("time sharedpref", "name :  " + goodname + "   place  :  " + pob + "     dob :  " + dob +
                    "  tob  :  " + tob + "    zone"
            );
            editor2.apply();

            String.valueOf(dateOfBirth.getText());


            editor.apply();
        }

    }

    /**
     * Reverses parseDateF, so "Mar-05-1990" becomes "   5/3/1990", the form onDateSet stores; text
     * that does not parse, such as an empty field, falls back to the last stored picker value.
     */
    private String displayedDateToActual() {
        SimpleDateFormat shown = new SimpleDateFormat("MMM-dd-yyyy");
        SimpleDateFormat actual = new SimpleDateFormat("d/M/yyyy");
        try {
            return "   " + actual.format(shown.parse(dateOfBirth.getText().toString()));
        } catch (ParseException e) {
            return AppConstant.save_actual_date;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts the picker's day/month/year text into MMM-dd-yyyy, so 5 March 1990 becomes
     * "Mar-05-1990"; text that does not parse gives null rather than an exception.
     */
    public static String parseDateF(String date) {

        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat output = new SimpleDateFormat("MMM-dd-yyyy");
        String formattedDate;
        try {
            formattedDate = output.format(input.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = null;
        }

        return formattedDate;
    }

}
