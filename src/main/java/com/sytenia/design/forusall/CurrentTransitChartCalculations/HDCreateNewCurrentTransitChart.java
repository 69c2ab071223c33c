/*
 * Screen for choosing the date, time and place of a current transit chart, then opening either the
 * generated chart or the planet transition screen. By default it follows the device through fused
 * location updates. It reverse-geocodes the first fix into a city name, then asks the time-zone
 * web service for the zone ID, which sets postionOfTimeZoneList, an index into Java's time-zone
 * IDs. A city picked on the search screen comes back through AppConstant statics or fragment
 * arguments, read in onResume, and from then on the device fix no longer sets the shown place.
 * Both buttons run setTimeZonesList, which turns the local date and time in the chosen zone into
 * UTC and writes the results to SharedPreferences before the next activity starts. Generating the
 * chart needs the "upgrade1" purchase; isPurchaseSuccess continues the flow after a purchase.
 */
package com.sytenia.design.forusall.CurrentTransitChartCalculations;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.CurrentNewPartSearchCities;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.InputStreamToString;
import com.sytenia.design.forusall.Helper.PermissionHelper;
import com.sytenia.design.forusall.PlanetTransition.FinalPlanetTransition;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.BaseFragment;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.TextUtils;
import org.json.JSONObject;

/**
 * Receives date and time picker results, fused location fixes, Google API client connection events
 * and purchase results.
 */
public class HDCreateNewCurrentTransitChart extends BaseFragment implements
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PurchaseSuccessCallBack {
    //view items
    RelativeLayout both, concious, unconcious, tab;
    TextView bothText, conciousText, unconciousText;
    Button generate_chart, planet_transition_button;
    EditText date, time, place;
    RelativeLayout gettingLocation;
    //views

    boolean stopLocationsUpdate = false;
    UserSessionManager userSessionManager;

    private static final String TAG = "CurrentTransitNewActivity";
    /**
     * birthTime is set only by the time picker; lat holds the coordinates as one
     * "latitude,longitude" text built in onResume.
     */
    String birthTime, lat, lng;
    /**
     * Coordinates used for the chart: the latest device fix from updateUI, or the chosen city's
     * coordinates set in onResume.
     */
    String fusedlatitude, fusedlongitude;
    /**
     * Coordinates, place name and zone ID of a city chosen on the search screen.
     */
    String newlat, newlong;

    String fused_timezoneid, fused_timezonename;
    ArrayAdapter idAdapter;
    String searched_timezoneid, searched_timezonename;
    String loc, newtimezone, newasci;
    /**
     * Index into timezone_id_arraylist naming the zone in which the entered date and time are
     * read; setTimeZonesList passes it to List.get.
     */
    int postionOfTimeZoneList;
    /**
     * zoneTimeDate is the entered moment in UTC as "dd MM yyyy HH:mm"; zoneTime is its "HH:mm"
     * part.
     */
    String zoneTime, zoneTimeDate, birthDate, userDate, userTime;

    /**
     * Replaced in onActivityCreated by the full list of Java time-zone IDs.
     */
    List<String> timezone_id_arraylist = new ArrayList<>();

    AlertDialog dialog;

    //on Create view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_create_new_current_transit_chart, container, false);

        initView(v);

        InAppContants.purchaseSuccessCallBack = this;

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the restore below, so a saved date and time overwrite the "now" values it
        // puts in the fields.
        clickListnerActive();

        // False on a new fragment, so this update only shows a place if a fix already arrived;
        // before the first fix it only logs.
        if (!stopLocationsUpdate)
            updateUI();


        dpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));
        tpd.setAccentColor(getResources().getColor(R.color.HD_logo_orange));
        String[] tiezoneAll = TimeZone.getAvailableIDs();
        idAdapter = (new ArrayAdapter<>(getActivity(), R.layout.time_zone_textview, tiezoneAll));
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        // Fixed-size view over the same ID array. postionOfTimeZoneList indexes into it and starts
        // at the device's zone, or 0 if that zone is not listed.
        timezone_id_arraylist = Arrays.asList(tiezoneAll);
        String deviceZoneId = TimeZone.getDefault().getID();
        if (timezone_id_arraylist.contains(deviceZoneId)) {
            postionOfTimeZoneList = timezone_id_arraylist.indexOf(deviceZoneId);
        }
        userSessionManager = new UserSessionManager(getContext());

        // The request has to exist before the client connects in onStart, because onConnected
        // passes it to requestLocationUpdates.
        createLocationRequest();
        // Create a GoogleApiClient instance
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        AppConstant.locationChecker(mGoogleApiClient,getActivity());


        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Creating an empty criteria object
        Criteria criteria = new Criteria();
        // Getting the name of the provider that meets the criteria
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        provider = locationManager.getBestProvider(criteria, true);
        // Either fine or coarse permission lets setup continue here, while
        // setDetailsOnSuccessPurchase asks for fine location.
        int locationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int locationPermissionnetwrk = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without any location permission the remaining setup is skipped
        if (locationPermission != PackageManager.PERMISSION_GRANTED && locationPermissionnetwrk != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Restores the date and time saved when the city search was opened. A null value leaves
        // the field as it is. The restored date, back in "dd-MM-yyyy", is the one the chart uses.
        if (AppConstant.currentdate != null) {
            date.setText(AppConstant.currentdate);
            try {
                AppConstant.save_current_actual_date = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("MMM-dd-yyyy").parse(AppConstant.currentdate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (AppConstant.currenttime != null) {
            time.setText(AppConstant.currenttime);
        }
        // Created only on this path; a return above leaves the field unset.
        progressDialog = new ProgressDialog(getActivity());
    }




    /**
     * Taken when the fragment object is built, so both pickers open at that moment's date and
     * time, not at the moment they are shown.
     */
    Calendar now = Calendar.getInstance();
    /**
     * Field initializers run before onCreateView, so the picker already exists when
     * onActivityCreated sets its colour.
     */
    DatePickerDialog dpd = DatePickerDialog.newInstance(
            this,
            now.get(Calendar.YEAR), // Initial year selection
            now.get(Calendar.MONTH), // Initial month selection
            now.get(Calendar.DAY_OF_MONTH) // Inital day selection
    );
    /**
     * The false argument opens the picker in 12-hour mode; onTimeSet still receives a 24-hour
     * hourOfDay.
     */
    TimePickerDialog tpd = TimePickerDialog.newInstance(
            this,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            false
    );

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the increment; numbers are not padded, so day 5
        // and month index 2 give "5-3-" plus the year, which the "dd-MM-yyyy" parser still reads.
        String dateStr = dayOfMonth + "-" + (++monthOfYear) + "-" + year;
        AppConstant.save_current_actual_date = birthDate = dateStr;
        date.setText(parseDateF(dateStr));
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        String h, m;
        // Pads to two digits, so hour 9 and minute 7 give "09:07".
        h = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        m = minute < 10 ? "0" + minute : "" + minute;
        String timeStr = h + ":" + m;
        birthTime = timeStr;
        time.setText(timeStr);
    }

    ProgressDialog progressDialog;

    // Google client to interact with Google API
    GoogleApiClient mGoogleApiClient;

    LocationRequest mLocationRequest;

    // Declaring a Location Manager
    LocationManager locationManager;

    private String provider;

    Location mCurrentLocation;

    String mLastUpdateTime;

    // Location updates intervals in milli sec
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;


    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ");
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the true set in onResume; it records whether this screen is showing.
        AppConstant.createNewCurrentTransitChart = false;
        Log.d(TAG, "onStop fired ");
        mGoogleApiClient.disconnect();
        Log.d(TAG, "isConnected : " + mGoogleApiClient.isConnected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the next instance follows the device location again instead of a previously
        // chosen city.
        AppConstant.stopLocationupdate = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed on every pause while the client is connected. onResume restarts
        // them only if the client is still connected; otherwise onConnected does.
        if (mGoogleApiClient.isConnected())
            stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppConstant.createNewCurrentTransitChart = true;

        // Resuming the periodic location updates
        if (mGoogleApiClient.isConnected()) {
            // Updates restart only when location services are on and no city was chosen; the
            // "getting location" view then stays shown until updateUI hides it.
            if (AppConstant.isLocationEnabled(getActivity()))
                if (!AppConstant.stopLocationupdate) {
                    startLocationUpdates();
                    gettingLocation.setVisibility(View.VISIBLE);
                }
            Log.d(TAG, "Location update resumed .....................");
        }

        // Once a city was chosen, onLocationChanged keeps the city name in the place field instead
        // of geocoding new fixes.
        if (AppConstant.stopLocationupdate)
            stopLocationsUpdate = true;
        // Find City
        if (AppConstant.savelat_current != null && AppConstant.savelong_current != null && AppConstant.savetimezone_current != null
                && AppConstant.saveascii_current != null) {
            // Saved city values take priority over fragment arguments; all four must be non-null
            // for this branch.
            newlat = AppConstant.savelat_current;
            newlong = AppConstant.savelong_current;
            newasci = AppConstant.saveascii_current;
            newtimezone = AppConstant.savetimezone_current;
        } else {
            // With no arguments either, the rest is skipped and the chart coordinates keep their
            // previous values.
            Bundle value = this.getArguments();
            if (value == null) {
                return;
            }
            newlat = value.getString("newlat");
            newlong = value.getString("newlong");
            newtimezone = value.getString("newtimezone");

            newasci = value.getString("newasci");
            String dateget = value.getString("dateget");
            String timeget = value.getString("timeget");
            // Date and time from the arguments are applied only when both are present.
            if (dateget != null && timeget != null) {
                date.setText(dateget);
                time.setText(timeget);
            }
        }

        // The chosen city's coordinates replace the device fix for everything the chart uses.
        fusedlatitude = newlat;
        fusedlongitude = newlong;

        // Google Latlng

        double latitude = Double.parseDouble(newlat);
        double longitude = Double.parseDouble(newlong);
        // LatLng.toString gives "lat/lng: (a,b)"; removing the prefix and brackets leaves "a,b",
        // still led by the space that followed the colon.
        lat = String.valueOf(new LatLng(latitude, longitude)).replaceAll("lat/lng:", "").replace("(", "").replace(")", "");
        place.setText(newasci);
        // The zone index moves only for an ID Java knows; otherwise the earlier index stays.
        if (newtimezone != null) {
            if (timezone_id_arraylist.contains(newtimezone)) {
                int postionidofNewTimeZoneSelected = timezone_id_arraylist.indexOf(newtimezone);
                postionOfTimeZoneList = postionidofNewTimeZoneSelected;
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        Log.d(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
        // Starts updates on every connection, also after a city was chosen; onLocationChanged then
        // keeps the city name.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Firing onLocationChanged..............................................");
        // The newest fix is kept for updateUI; mLastUpdateTime is the local time of arrival,
        // formatted for the default locale.
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

        if (stopLocationsUpdate) {
            place.setText(newasci);

        } else {
            updateUI();
        }

    }

    //............................ Here locationUpdate  Service code start here ...........
    protected void startLocationUpdates() {
        int locationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int locationPermissionnetwrk = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without fine or coarse permission no updates are requested and nothing is logged.
        if (locationPermission != PackageManager.PERMISSION_GRANTED && locationPermissionnetwrk != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // This fragment is the listener, and stopLocationUpdates removes the same instance.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        Log.d(TAG, "Location update started ..............: ");
    }


    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        Log.d(TAG, "Location update stopped .......................");
    }


    private void updateUI() {
        Log.d(TAG, "UI update initiated ..............");
        // Null until the first fix arrives.
        if (mCurrentLocation != null) {
            String latStr = String.valueOf(mCurrentLocation.getLatitude());
            String lngStr = String.valueOf(mCurrentLocation.getLongitude());
            if (latStr.equals("")) {
                Toast.makeText(getActivity(), "still Updating", Toast.LENGTH_SHORT).show();
            } else {


                fusedlatitude = latStr;
                fusedlongitude = lngStr;


                try {
                    Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                    List<Address> addresses;
                    // Asks for at most one address for the current fix.
                    addresses = gcd.getFromLocation(Double.parseDouble(fusedlatitude),
                            Double.parseDouble(fusedlongitude), 1);
                    if (!addresses.isEmpty()) {
                        if (addresses.size() > 0) {

                            // Shows "locality, country" from the first address.
                            place.setText(addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName());
                            // Updates stop after the first named place, so one fix gives one
                            // time-zone lookup until updates are started again.
                            stopLocationUpdates();
                            new getDataAsyncTask().execute();
                            gettingLocation.setVisibility(View.GONE);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace(); // getFromLocation() may sometimes fail
                }

            }
        } else {
            Log.d(TAG, "location is null ...............");
        }

    }

    //......................... End of Location Service Code here .............................



    public void initView(View v){

        both = v.findViewById(R.id.one);
        concious =   v.findViewById(R.id.two);
        unconcious =   v.findViewById(R.id.three);
        tab = v.findViewById(R.id.tab);

        bothText =v.findViewById(R.id.both);
        conciousText =v.findViewById(R.id.con);
        unconciousText = v.findViewById(R.id.un_con);



        generate_chart = v.findViewById(R.id.generate_chart_current_transit);
        date = v.findViewById(R.id.date_select_for_current_transit);
        time = v.findViewById(R.id.time_select_for_current_transit);
        place = v.findViewById(R.id.place_select_forcurrent_transit);
        gettingLocation = v.findViewById(R.id.gettingLocation);
        planet_transition_button =v.findViewById(R.id.planet_transition);
        // Gives the mode selector bar its background.
        tab.setBackgroundResource(R.drawable.rec);

        date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The date and time fields open the pickers created as fields; their results come
                // back through onDateSet and onTimeSet.
                dpd.show(requireActivity().getFragmentManager(), "Date");
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tpd.show(requireActivity().getFragmentManager(), "Date");


            }
        });

    }



    /**
     * Wires the generate, mode, place and planet transition controls, and fills the date and time
     * fields with the current moment.
     */
    public void clickListnerActive(){

        generate_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty place field stops generation with a prompt to choose a place.
                if (place.getText().toString().equals("")) {

                    Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_country), Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(userSessionManager.getUserUpgrade1())) {

                    // An empty "upgrade1" value means no purchase; the dialog can start one, and
                    // isPurchaseSuccess then finishes the flow.
                    showPurchaseAlert();

                } else {

                    setDetailsOnSuccessPurchase();

                }

            }
        });

        // set the Current date and time here to show with current location
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(calendar.getTime());
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        // The chart reads this "dd-MM-yyyy" value, while the field shows the "MMM-dd-yyyy" form
        // from parseDateF.
        AppConstant.save_current_actual_date = formattedDate;
        date.setText(parseDateF(formattedDate));
        // Parts are not padded, so 9 h 5 min 3 s shows "9:5:3"; setTimeZonesList still reads it as
        // 09:05, because DateFormat.parse(String) ignores text after what it parsed.
        time.setText(h + ":" + m + ":" + s);


        // Starts in "both" mode; each tab handler below sets exactly one of the three flags and
        // highlights only its own tab.
        AppConstant.both = true;
        AppConstant.concious = false;
        AppConstant.unconcious = false;
        both.setBackgroundColor(getActivity().getResources().getColor(R.color.new_button_color));
        bothText.setTextColor(Color.parseColor("#24a1d2"));
        conciousText.setTextColor(Color.parseColor("#214324"));
        unconciousText.setTextColor(Color.parseColor("#214324"));

        both.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.both = true;
                AppConstant.concious = false;
                AppConstant.unconcious = false;

                both.setBackgroundColor(getActivity().getResources().getColor(R.color.new_button_color));
                concious.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                unconcious.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                bothText.setTextColor(Color.parseColor("#db24a1d2"));
                conciousText.setTextColor(Color.parseColor("#214324"));
                unconciousText.setTextColor(Color.parseColor("#214324"));

            }
        });


        concious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.both = false;
                AppConstant.concious = true;
                AppConstant.unconcious = false;

                concious.setBackgroundColor(getActivity().getResources().getColor(R.color.new_button_color));
                unconcious.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                both.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                conciousText.setTextColor(Color.parseColor("#db24a1d2"));
                bothText.setTextColor(Color.parseColor("#214324"));
                unconciousText.setTextColor(Color.parseColor("#214324"));

            }
        });

        unconcious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.both = false;
                AppConstant.concious = false;
                AppConstant.unconcious = true;

                unconcious.setBackgroundColor(getActivity().getResources().getColor(R.color.new_button_color));
                concious.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                both.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                unconciousText.setTextColor(Color.parseColor("#db24a1d2"));
                bothText.setTextColor(Color.parseColor("#214324"));
                conciousText.setTextColor(Color.parseColor("#214324"));

            }
        });

        place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the date text and picked time so onActivityCreated can restore them;
                // birthTime is null if the time picker was never used.
                AppConstant.currentdate = date.getText().toString();
                AppConstant.currenttime = birthTime;
                // Adds the city search screen over this one in the same container rather than
                // replacing it.
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).add(R.id.fragment, new CurrentNewPartSearchCities()).commit();

            }
        });

        planet_transition_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes zoneTimeDate from the current fields and zone before it is stored
                // below.
                setTimeZonesList(postionOfTimeZoneList);
                // The transition screen's date change reads the zone and place from here.
                AppConstant.positionOfTimeZoneList = postionOfTimeZoneList;
                AppConstant.fusedlatitude_for_planetransit = fusedlatitude;
                AppConstant.fusedlongitude_for_planetransit = fusedlongitude;
                // Either branch writes the same six keys to "my_prefs" and opens
                // FinalPlanetTransition with the shown time as an extra.
                if (AppConstant.stopLocationupdate){

                    SharedPreferences pref =getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("date", AppConstant.save_current_actual_date);
                    edit.putString("time", time.getText().toString());
                    edit.putString("zone", zoneTimeDate);
                    edit.putString("coordi",lat);
                    edit.putString("latti", fusedlatitude);
                    edit.putString("longi", fusedlongitude);
                    edit.apply();
                    Log.e("values if",fusedlatitude+"         "+fusedlongitude+"        "+lat);
                    Bundle bundle=new Bundle();
                    bundle.putString("time", time.getText().toString());
                    Intent intent= new Intent(getActivity(), FinalPlanetTransition.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                {

                SharedPreferences pref =getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("date", AppConstant.save_current_actual_date);
                edit.putString("time", time.getText().toString());
                edit.putString("zone", zoneTimeDate);
                edit.putString("latti", fusedlatitude);
                edit.putString("longi", fusedlongitude);
                    edit.putString("coordi",lat);
                edit.apply();
                Log.e("values else",fusedlatitude+"         "+fusedlongitude+"        "+lat);
                Bundle bundle=new Bundle();
                bundle.putString("time", time.getText().toString());
                    Intent intent= new Intent(getActivity(), FinalPlanetTransition.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    //Build alert Dialog

    public void updatingLocationPopup () {

        // Builds a dialog that the back key and outside taps cannot close; the dialog field keeps
        // it so other code can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.location_updating_popup, null);
        builder.setView(dialogView);

        dialog = builder.create();
        dialog.show();

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Asks the Google time-zone service for the zone of the current coordinates and moves
     * postionOfTimeZoneList to that zone, behind a blocking progress dialog.
     */
    class getDataAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Built when the task object is created, so it uses the coordinates from that moment.
         */
        String url = "https://maps.googleapis.com/maps/api/timezone/json?location=" + fusedlatitude + "," + fusedlongitude + "&timestamp=1458000000&key=YOUR_GOOGLE_API_KEY";

        String responseServer;
        /**
         * A separate dialog from the fragment's own progressDialog field; only this one is
         * dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // show dialog
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Sends a POST to the endpoint and reads the whole response body as text.
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpPost mHttpPost = new HttpPost(url);

            try {
                HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost);
                InputStream mInputStream = null;
                HttpEntity mHttpEntity = mHttpResponse.getEntity();


                mInputStream = mHttpEntity.getContent();
                responseServer = InputStreamToString.getStringFromInputStream(mInputStream);
                Log.e("new excute", "yes");
                // getString throws when a key is missing, for example in an error response; the
                // catch below then leaves the zone index unchanged.
                JSONObject json = new JSONObject(responseServer);
                fused_timezoneid = json.getString("timeZoneId");
                fused_timezonename = json.getString("timeZoneName");
                // The index is changed on the main thread, the same thread that reads it in the
                // click handlers.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fused_timezoneid != null) {
                            if (timezone_id_arraylist.contains(fused_timezoneid)) {
                                int postionidofNewTimeZoneSelected = timezone_id_arraylist.indexOf(fused_timezoneid);
                                postionOfTimeZoneList = postionidofNewTimeZoneSelected;
                                Log.e("new array list ", timezone_id_arraylist.toString());
                                Log.e("new matched", " new matched" + postionOfTimeZoneList);
                            }
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on success and failure alike, since doInBackground catches its own errors.
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the entered date and time as wall-clock time in the zone at position and stores the
     * same moment in UTC as zoneTimeDate, in the default preferences and in zoneTime.
     */
    public void setTimeZonesList(int position) {

        if (time.getText() != null) {
            // Turns triple spaces into single ones before the time is parsed.
            userTime = time.getText().toString().replace("   ", " ");
        }
        if (date.getText() != null) {
            // "dd-MM-yyyy" becomes "dd MM yyyy" to match the parser; the shown field text, in
            // "MMM-dd-yyyy" form, is used only when no saved date exists.
            userDate = (AppConstant.save_current_actual_date != null ? AppConstant.save_current_actual_date : date.getText().toString()).replaceAll("\\s+", "").replace("-", " ");
        }
        String userDateTime = userDate + " " + userTime;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy HH:mm");
        // The zone at position decides the offset; in a zone at UTC+05:30, 10:00 is read as 04:30
        // UTC, and the day shifts when this crosses midnight.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(position)));
        Date convert_date_obj = null;
        try {
            convert_date_obj = simpleDateFormat.parse(userDateTime);
            Log.e("new dts", String.valueOf(convert_date_obj));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure zoneTimeDate keeps its earlier value, possibly null.
        if (convert_date_obj != null) {
            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("dd MM yyyy HH:mm");
            mySimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            zoneTimeDate = mySimpleDateFormat.format(convert_date_obj);
            Log.e("new c zonetime", zoneTimeDate);

        }
        // Written to the default preferences under "timezone", separate from the "my_prefs" file
        // the buttons write to.
        final SharedPreferences.Editor sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        sharedPrefs.putString("timezone", (zoneTimeDate));
        sharedPrefs.apply();
        if (zoneTimeDate != null) {
            // With whitespace turned into dashes, "dd-MM-yyyy-HH:mm" splits into four parts, and
            // part 3 is "HH:mm".
            zoneTime = zoneTimeDate.replaceAll("\\s+", "-").split("-")[3];
        }


    }

    /**
     * Turns "dd-MM-yyyy" into "MMM-dd-yyyy" with the default locale's month abbreviation; returns
     * null when the input does not parse.
     */
    public static String parseDateF(String time) {
        String inputPattern = "dd-MM-yyyy";
        String outputPattern = "MMM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void isPurchaseSuccess(boolean isSuccess) {
        if (isSuccess) {
            setDetailsOnSuccessPurchase();
        } else {
            showToast("Something went wrong!");
        }
    }

    public void setDetailsOnSuccessPurchase() {
        // Needs fine location permission; without it the user is told and the permission is
        // requested with code 100, and nothing is generated.
        if (PermissionHelper.Check_FINE_LOCATION(requireActivity())) {
            // Brings zoneTimeDate up to date before it is stored.
            setTimeZonesList(postionOfTimeZoneList);
            // Either branch writes the same six "my_prefs" keys and opens
            // HDFinalCurrentTransitGeneratedChart with the shown time.
            if (AppConstant.stopLocationupdate) {

                SharedPreferences pref = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("date", AppConstant.save_current_actual_date);
                edit.putString("time", time.getText().toString());
                edit.putString("zone", zoneTimeDate);
                edit.putString("coordi", lat);
                edit.putString("latti", fusedlatitude);
                edit.putString("longi", fusedlongitude);
                edit.apply();
                Log.e("values if", fusedlatitude + "         " + fusedlongitude + "        " + lat);
                Bundle bundle = new Bundle();
                bundle.putString("time", time.getText().toString());
                Intent intent = new Intent(getActivity(), HDFinalCurrentTransitGeneratedChart.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {

                SharedPreferences pref = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("date", AppConstant.save_current_actual_date);
                edit.putString("time", time.getText().toString());
                edit.putString("zone", zoneTimeDate);
                edit.putString("latti", fusedlatitude);
                edit.putString("longi", fusedlongitude);
                edit.putString("coordi", lat);
                edit.apply();
                Log.e("values else", fusedlatitude + "         " + fusedlongitude + "        " + lat);
                Bundle bundle = new Bundle();
                bundle.putString("time", time.getText().toString());
                Intent intent = new Intent(getActivity(), HDFinalCurrentTransitGeneratedChart.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            showToast("Please allow location permission from app setting");
            PermissionHelper.Request_FINE_LOCATION(requireActivity(), 100);
        }
    }

    public void showPurchaseAlert() {
        // Untitled dialog with a transparent window, so only the layout's own background shows.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();

        TextView cancelButton = dialog.findViewById(R.id.alertCancelButton);
        TextView buyButton = dialog.findViewById(R.id.alertbuyButton);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closes the dialog before launch starts the "upgrade1" purchase; its result
                // reaches isPurchaseSuccess.
                launch("upgrade1", true);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
