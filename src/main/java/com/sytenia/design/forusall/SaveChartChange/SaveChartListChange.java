/*
 * Shows the user's saved charts in a swipe list, first from the local database and then, when
 * online with a logged-in user, from the server list fetched in the background. onCreateView loads
 * and name-sorts the local rows, installs the swipe menu and tap listener through initControls,
 * and then starts GetAllChartTask; when that task finds charts it swaps in a second adapter and
 * sets flag to 1. Every row handler reads flag to decide whether a position indexes
 * dataBaseArrayList or getAllChartsArrayList. Edit starts UpdateEditChartActivity with a Bundle,
 * open writes the chart into default SharedPreferences and starts FinalSaveChartChanged, and
 * delete either calls the server through DeleteChartTask or removes the local row.
 */
package com.sytenia.design.forusall.SaveChartChange;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UpdateUserData.UpdateEditChartActivity;
import com.sytenia.design.forusall.UserSessionManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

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

public class SaveChartListChange extends Fragment {

    int hasPermission = PackageManager.PERMISSION_GRANTED;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * both sides must use this same value.
     */
    private static final int SET_STRG = 1;
    DBHelper mydb;  // Database helper variable
    ProgressDialog progressDialog;
    UserSessionManager userSessionManager;
    String user_id;
    /**
     * Reassigned for every JSON record in GetAllChartTask, each time as a one-element array, so
     * after the task they hold only the last record's fields.
     */
    String[] chart_id_array, user_id_array, file_array, location_array, latitude_array
            , longitude_array, timezone_array, dob_array, name_array, last_modified_date_array;

    /**
     * Server charts; GetAllChartTask only appends to it and DeleteChartTask removes one entry at a
     * time.
     */
    ArrayList<GetAllCharts> getAllChartsArrayList = new ArrayList<>();
    /**
     * Stays null until GetAllChartTask receives at least one chart, which is also the only case
     * where flag becomes 1, so delete never reaches it while null.
     */
    SaveListAdapterWhenApi saveListAdapterWhenApi;

    /**
     * Replaced with the list of every Java time zone ID each time update_when_api or
     * openChart_whenapi runs.
     */
    List<String> timezone_id_arraylist = new ArrayList<>();

    /**
     * Set by the delete swipe just before DeleteChartTask starts; the task reads the name in its
     * request and the position in onPostExecute.
     */
    String name_of_deleted_api, id_of_deleted_api, position_to_delete_api;

    /**
     * 0 while the local list is shown, 1 once the server list has replaced it; nothing in this
     * class sets it back to 0.
     */
    int flag = 0;
    /**
     * Local rows from DBHelper, sorted by name in onCreateView and shared with
     * hdSavedChartListAdapter.
     */
    ArrayList<DataBase> dataBaseArrayList;
    SaveListAdapterChange hdSavedChartListAdapter;
    SwipeMenuListView swipeMenuListView;

    /**
     * Order matters: the list view must be found before initControls attaches the menu and
     * listeners to it, and the server fetch starts last so the local list is visible until the
     * server result arrives.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_hd_saved_chart_list, container, false);
        mydb = new DBHelper(getActivity());
        dataBaseArrayList = mydb.getAllCotacts();
        requestLocationPermission();
        progressDialog = new ProgressDialog(getActivity());
        userSessionManager = new UserSessionManager(getContext());
        user_id = userSessionManager.getUserid();
        swipeMenuListView = rootview.findViewById(R.id.listView);
        initControls();
        swipeMenuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // Sorts with String.compareTo, which is case-sensitive, so for example "Zed" comes before
        // "adam" because capital letters have lower code points.
        Collections.sort(dataBaseArrayList, new Comparator<DataBase>() {
            public int compare(DataBase obj1, DataBase obj2) {
                return obj1.getName().compareTo(obj2.getName());
            }
        });
        // The adapter wraps the same list object, so the local delete only needs
        // notifyDataSetChanged after removing from dataBaseArrayList.
        hdSavedChartListAdapter = new SaveListAdapterChange(getActivity(), dataBaseArrayList);
        swipeMenuListView.setAdapter(hdSavedChartListAdapter);
        boolean networkStatus2 = isNetworkAvailable();

        // The server fetch needs both a connection and a non-empty user id, since that id is sent
        // as the "uid" field.
        if (networkStatus2 == true && !user_id.equals(""))
        {
            // Runs asynchronously, so this method returns the view with the local list before any
            // server data exists.
            new GetAllChartTask().execute();
        }
        return rootview;
    }// end of onCreateView fun

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Asks only for WRITE_EXTERNAL_STORAGE, and only when it is not yet granted; the answer is
     * delivered with code SET_STRG.
     */
    private void requestLocationPermission() {
        // Check for the external storage permission
        int hasWriteExternalStoragePermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SET_STRG);
        }
    }// end of requestLocationPermission fun

    /**
     * Builds the swipe menu and wires its clicks and plain row taps; the order of addMenuItem
     * calls fixes the indexes, so Edit is index 0 and Delete is index 1.
     */
    public void initControls() {

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                SwipeMenuItem item1 = new SwipeMenuItem(
                        getActivity());
                item1.setBackground(new ColorDrawable(Color.rgb(0xFF, 0XA5,
                        0x00)));

                // Width is 90 dp converted to pixels, so the button keeps the same physical size
                // on screens of different density.
                item1.setWidth(dp2px(90));
                item1.setTitle("Edit");

                item1.setTitleSize(18);
                item1.setTitleColor(Color.WHITE);
                menu.addMenuItem(item1);
                SwipeMenuItem item2 = new SwipeMenuItem(
                        getActivity());
                item2.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));

                item2.setWidth(dp2px(90));
                item2.setTitle("Delete");

                item2.setTitleSize(18);
                item2.setTitleColor(Color.parseColor("#FFFFFF"));
                menu.addMenuItem(item2);
            }
        };
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position,
                                           final SwipeMenu menu, int index) {

                // index is the position of the tapped item inside the swipe menu, matching the
                // order the creator added them.
                switch (index) {

                    case 0:
                        // flag decides which list the row position belongs to, since the shown
                        // adapter changes after the server fetch.
                        if (flag == 0) {
                            // when data from local
                            update(position);
                        } else {
                            //when data from Api
                            update_when_api(position);
                        }
                        break;
                    // When offline while the server list is showing, neither branch below runs and
                    // the swipe does nothing.
                    case 1:

                        // for delete  when internet available
                        boolean networkStatus2 = isNetworkAvailable();
                        // Deletion goes to the server only when online and the server list is
                        // showing. When the local list is showing, the row is removed from the
                        // local database by its numeric id and from the local list.
                        if (networkStatus2 == true && flag == 1)
                        {
                            // when data from api
                            name_of_deleted_api = getAllChartsArrayList.get(position).getName();
                            // Kept as a string and parsed back in DeleteChartTask.onPostExecute to
                            // remove the same row after the server answers.
                            position_to_delete_api = String.valueOf(position);
                            // The task reads name_of_deleted_api and position_to_delete_api when
                            // it runs, so both are assigned before execute().
                            new DeleteChartTask().execute();

                        } else if (flag == 0)
                            {
                            // when list data from local
                            String id_array = dataBaseArrayList.get(position).getId();
                            // The local id is stored as a string; a non-numeric id makes
                            // Integer.valueOf throw NumberFormatException.
                            mydb.deleteContact(Integer.valueOf(id_array));
                            // Removing from the shared list and then notifying updates the visible
                            // rows without rebuilding the adapter.
                            dataBaseArrayList.remove(dataBaseArrayList.get(position));
                            hdSavedChartListAdapter.notifyDataSetChanged();

                            if (dataBaseArrayList.size() == 0)
                                {
                                dataBaseArrayList.clear();
                                hdSavedChartListAdapter.notifyDataSetChanged();
                            }

                        }
                        break;
                }
                return true;
            }
        });

        // A row tap opens the chart from whichever list flag says is on screen.
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (flag == 0) {
                    openChart(position);// when data from local
                } else if (flag == 1) {
                    openChart_whenapi(position); // when data from Api
                }

            }
        });
    }// end of initControls fun

    /**
     * Converts dp to pixels with the display density, truncating toward zero; at density 2.0, 90
     * dp gives 180 px, and at 1.5 it gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }// end of dp2px fun

    /**
     * Shows a cancelable wait dialog that a Timer closes after 3000 ms, copies the local row into
     * a Bundle and into default SharedPreferences, and starts FinalSaveChartChanged without
     * waiting for the dialog.
     */
    public void openChart(int position){
        //when data from local

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.please_wait));
        builder.setMessage(getResources().getString(R.string.Load_Chart));
        builder.setCancelable(true);
        final androidx.appcompat.app.AlertDialog dlg = builder.create();
        dlg.show();
        final Timer t = new Timer();
        t.schedule(new TimerTask()
        {
            public void run()
            {
                dlg.dismiss(); // when the task active then close the dialog
                // Cancelling after the single run ends the timer's own thread, which would
                // otherwise keep waiting for more tasks.
                t.cancel(); // also stop the timer thread
            }
        }, 3000); // after 3 seconds (3000 milliseconds), the task will be active.


        // The id is parsed with Integer.parseInt further down, so it must hold digits only.
        String id_array = dataBaseArrayList.get(position).getId();
        String name_array = dataBaseArrayList.get(position).getName();
        String location_array = dataBaseArrayList.get(position).getLocation();
        String date_array = dataBaseArrayList.get(position).getDate();
        String time_array = dataBaseArrayList.get(position).getTime();
        String zoneofbirth_array = dataBaseArrayList.get(position).getZoneofbirth();
        String coordi_array = dataBaseArrayList.get(position).getLatlong();

        Log.e("all data for save chart :  ", "time   : " + time_array + "  goodname :   " + name_array + "   placeofbirth   :  " + location_array + "   dateofbirth    : " + date_array + "   time fo birth  :    " + time_array + "    zoneofbirth  : " + zoneofbirth_array + "   coordi :   " + coordi_array);

        Bundle bundle = new Bundle();
        bundle.putString("name", name_array);
        bundle.putString("date", date_array);
        bundle.putString("time", time_array);
        bundle.putString("location", location_array);
        bundle.putInt("id", Integer.parseInt(id_array));
        // Both "time" and "zoneofbirth" receive the zone of birth, while the birth time itself
        // goes under "timeofbirth".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("time",zoneofbirth_array);
        editor.putString("goodname",name_array);
        editor.putString("placeofbirth", location_array);
        editor.putString("dateofbirth", date_array);
        editor.putString("timeofbirth", time_array);
        editor.putString("zoneofbirth", zoneofbirth_array);
        editor.putString("coordi",coordi_array);
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // activity started next can already read these values.
        editor.apply();

        Intent intent = new Intent(getActivity(), FinalSaveChartChanged.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }// end of openchart fun

    /**
     * Stores the row id under "Key" in default SharedPreferences and passes the row to
     * UpdateEditChartActivity with fromwhere set to "local".
     */
    public void update(int position){
        //when data from local
        String id_array = dataBaseArrayList.get(position).getId();
        String name_array = dataBaseArrayList.get(position).getName();
        String location_array = dataBaseArrayList.get(position).getLocation();
        String date_array = dataBaseArrayList.get(position).getDate();
        String time_array = dataBaseArrayList.get(position).getTime();
        String zoneofbirth_array = dataBaseArrayList.get(position).getZoneofbirth();
        String coordi_array = dataBaseArrayList.get(position).getLatlong();

        Log.e("sended data", id_array + "    " + name_array + "   " + location_array + "   " + date_array + "   " + time_array);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Key", id_array);
        editor.apply();

        Bundle bundle = new Bundle();
        bundle.putString("name", name_array);
        bundle.putString("date", date_array);
        bundle.putString("time", time_array);
        bundle.putString("location", location_array);
        bundle.putInt("id", Integer.parseInt(id_array));
        bundle.putString("zob", zoneofbirth_array);
        bundle.putString("lat", coordi_array);
        bundle.putString("fromwhere", "local");
        Intent intent = new Intent(getActivity(), UpdateEditChartActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }// end of update fun

    /**
     * Converts a server record into the local field layout before opening the editor: the dob is
     * split on whitespace, its first token is parsed as MMM-dd-yyyy and its second token is taken
     * as the time. For "Jan-05-1990 14:30" this gives date "05-01-1990" and time "14:30". A dob
     * with fewer than two tokens makes dob_array[1] throw, and a first token that fails to parse
     * leaves date null, which fmt2.format then rejects with an exception.
     */
    public void update_when_api(int position){
        //when data from Api
        String id_array = getAllChartsArrayList.get(position).getChart_id();
        getAllChartsArrayList.get(position).getUser_id();
        String name_array = getAllChartsArrayList.get(position).getName();
        String location_array = getAllChartsArrayList.get(position).getLocation();
        String latitude_array = getAllChartsArrayList.get(position).getLatitude();
        String longitude_array = getAllChartsArrayList.get(position).getLongitude();
        String dob = getAllChartsArrayList.get(position).getDob();
        String timezone_array = getAllChartsArrayList.get(position).getTimezone();
        String[] dob_array = dob.split("\\s+");
        String date_dob_case = dob_array[0];
        String time_dob_case = dob_array[1];
        // Locale.US lets English month abbreviations such as "Jan" parse whatever the device
        // language is.
        SimpleDateFormat fmt = new SimpleDateFormat("MMM-dd-yyyy", Locale.US);
        Date date = null;
        try {
            date = fmt.parse(date_dob_case);

        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat fmt2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String pickedDate = fmt2.format(date);
        Log.e("formatted date  ", pickedDate);

        // LatLng's string form is "lat/lng: (lat,lng)", so stripping the prefix and parentheses
        // leaves " 12.97,77.59" for inputs 12.97 and 77.59, including the leading space; LatLng
        // also clamps latitude and wraps longitude into range.
        double passedLat_case = Double.parseDouble(latitude_array);
        double passedLong_case = Double.parseDouble(longitude_array);
        LatLng latLng_curr_case = new LatLng(passedLat_case, passedLong_case);
        String get_original_latlng =String.valueOf(latLng_curr_case).replaceAll("lat/lng:","");
        get_original_latlng =get_original_latlng.replace("(","");
        String final_latlng = get_original_latlng.replace(")","");

        // date and time change here
        String final_newdate_wth_time_array[] = null;
        String utc_control_zone_get_by_Selected_lat_lng_controlzone = null;
        // The conversion below runs only when the server's timezone is an exact Java zone ID such
        // as "Asia/Kolkata"; indexOf followed by get returns that same string.
        timezone_id_arraylist = Arrays.asList(TimeZone.getAvailableIDs());
        boolean check_timezone_exists = timezone_id_arraylist.contains(timezone_array);
        if (check_timezone_exists == true) {

            int timezone_index = timezone_id_arraylist.indexOf(timezone_array);
            // time_dob_case comes from a split on whitespace and holds no spaces, so this replace
            // leaves it unchanged.
            String newAfterimeString = time_dob_case.replace("   ", " ");
            // "05-01-1990" with "14:30" becomes "05 01 1990 14:30", the shape dateFormatFinal
            // expects.
            String concatDateAndTime = pickedDate.replaceAll("\\s+", "").replace("-", " ") + " " + newAfterimeString;
            SimpleDateFormat dateFormatFinal = new SimpleDateFormat("dd MM yyyy HH:mm");
            dateFormatFinal.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(timezone_index)));
            Date newDts_forCurrentPicked = null;
            try {
                // The parser reads that wall time in the birth zone; for Asia/Kolkata, at
                // UTC+5:30, "05 01 1990 14:30" becomes the instant 09:00 UTC.
                newDts_forCurrentPicked = dateFormatFinal.parse(concatDateAndTime);
                Log.e("new dts", "" + newDts_forCurrentPicked);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String orginal_timeORDate_controlZone = null;
            if (newDts_forCurrentPicked != null) {
                SimpleDateFormat monthDate = new SimpleDateFormat("dd MM yyyy HH:mm");
                monthDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Formatting in UTC gives "05 01 1990 09:00" for the example above; this string is
                // what the editor receives as "zob".
                utc_control_zone_get_by_Selected_lat_lng_controlzone = monthDate.format(newDts_forCurrentPicked);

                if (utc_control_zone_get_by_Selected_lat_lng_controlzone != null) {
                    // Spaces become dashes before the split, so "05 01 1990 09:00" yields
                    // ["05","01","1990","09:00"] and index 3 is the UTC time.
                    final_newdate_wth_time_array = utc_control_zone_get_by_Selected_lat_lng_controlzone.replaceAll("\\s+", "-").split("-");
                    orginal_timeORDate_controlZone = final_newdate_wth_time_array[3];
                }
            }

        }

        // If the zone is unknown or the parse fails, the UTC string stays null and "zob" is sent
        // as null.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        // Uses the same "Key" preference as update, here holding the server chart_id.
        editor.putString("Key", id_array);
        editor.apply();

        Bundle bundle = new Bundle();
        bundle.putString("name", name_array);
        bundle.putString("date", pickedDate);
        bundle.putString("time", time_dob_case);
        bundle.putString("location", location_array);
        // The server chart_id must also be an integer string, or parseInt throws before the
        // activity starts.
        bundle.putInt("id", Integer.parseInt(id_array));
        bundle.putString("zob", utc_control_zone_get_by_Selected_lat_lng_controlzone);
        bundle.putString("lat", final_latlng);
        // "api" plus the raw latitude, longitude and zone ID give the editor the server's own
        // values next to the converted ones.
        bundle.putString("fromwhere", "api");
        bundle.putString("final_lat", latitude_array);
        bundle.putString("final_lng", longitude_array);
        bundle.putString("finalzone_name",timezone_array);

        Intent intent = new Intent(getActivity(), UpdateEditChartActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }// end of update_when_api fun


    /**
     * Handles the answer to the storage request, and whatever the request code, offers to ask
     * again when Android reports that a rationale should be shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == SET_STRG) {
            // Request for Storage permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.i("Permission", "Storage permission has now been granted. Showing result.");

                Log.e("new took", "testing for log");

            } else {
                Log.i("Permission", "Storage permission was NOT granted.....");
                Toast.makeText(getActivity(), getResources().getString(R.string.Storage_Permission_is_not_Granted), Toast.LENGTH_SHORT).show();
                Log.e("Permission", "Storage permission was NOT granted.....");

            }

        }
        // This check sits outside the SET_STRG branch and so runs for every request code; a Yes
        // starts the same request again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle("Required Attention")
                    .setMessage("Phone state permission is require to Access Your Storage")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SET_STRG);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Log.e("passses in negative block", " negative button press");
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }// end of onRequestPermissionsResult fun

    // delete chart
    public class DeleteChartTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set only on an HTTP 200 inside doInBackground and read in onPostExecute, which AsyncTask
         * runs after the background step has returned.
         */
        private boolean deleted;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares progressDialog with GetAllChartTask, so both tasks set its message and
            // dismiss it.
            progressDialog.setMessage(getResources().getString(R.string.delete));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();

            // Creating HTTP Post
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + AppConstant.deleteChart);

            MultipartEntity reqEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                reqEntity.addPart("uid", new StringBody(user_id));
                // The name is encoded as UTF-8 explicitly so non-ASCII chart names reach the
                // server unchanged; it is also the key for the local delete afterwards.
                reqEntity.addPart("name", new StringBody(name_of_deleted_api, StandardCharsets.UTF_8));
                httpPost.setEntity(reqEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }

            // Making HTTP Request
            try {
                HttpResponse response = httpClient.execute(httpPost);
                // writing response to log
                if (response.getStatusLine().getStatusCode() == 200) {
                    deleted = true;
                    String respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(respo_login);
                        JSONObject json = jsonObject.getJSONObject("response");
                        json.getString("response_code");
                        String message = json.getString("message");
                        progressDialog.dismiss();
                        // doInBackground runs off the UI thread, so the alert is posted to the
                        // activity's UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppConstant.fieldCheckAlert(message, getContext());
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block shuts down the client's connections whether the request
                // succeeded, failed or threw.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            super.onPostExecute(resultt);
            // When the server answered with status 200, the local row with that name and the
            // server-list row at the stored position are both removed.
            if (deleted) {
                // The local copy is matched by the same name that was sent to the server, and the
                // server-list row is matched by the position stored at swipe time.
                mydb.deleteUser(name_of_deleted_api);
                // Relies on the list being unchanged between the swipe and this callback, since
                // the saved index is used as is.
                getAllChartsArrayList.remove(getAllChartsArrayList.get(Integer.parseInt(position_to_delete_api)));
                saveListAdapterWhenApi.notifyDataSetChanged();
            }
            progressDialog.dismiss();

        }
    }// end of DeleteChartTask

    /**
     * Posts the user id, and when response_code is "1", turns each entry of response.response_data
     * into a GetAllCharts appended to getAllChartsArrayList.
     */
    class GetAllChartTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();

            // Creating HTTP Post
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + AppConstant.getAllCharts);

            MultipartEntity reqEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                reqEntity.addPart("uid", new StringBody(user_id));
                httpPost.setEntity(reqEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }

            // Making HTTP Request
            try {
                HttpResponse response = httpClient.execute(httpPost);
                // writing response to log
                if (response.getStatusLine().getStatusCode() == 200) {
                    String respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(respo_login);
                        JSONObject json = jsonObject.getJSONObject("response");
                        String respo_code = json.getString("response_code");
                        json.getString("message");

                        if (respo_code.equals("1")) {

                            JSONArray jsonArray = json.getJSONArray("response_data");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Every key is required; a missing key throws JSONException, which
                                // is caught outside the loop, so records already added stay and
                                // the rest are skipped.
                                String chart_id_str = jsonArray.getJSONObject(i).getString("chart_id");
                                String user_id_str = jsonArray.getJSONObject(i).getString("user_id");
                                String file_str = jsonArray.getJSONObject(i).getString("file");
                                String location_str = jsonArray.getJSONObject(i).getString("location");
                                String latitude_str = jsonArray.getJSONObject(i).getString("latitude");
                                String longitude_str = jsonArray.getJSONObject(i).getString("longitude");
                                String timezone_str = jsonArray.getJSONObject(i).getString("timezone");
                                String dob_str = jsonArray.getJSONObject(i).getString("dob");
                                String name_str = jsonArray.getJSONObject(i).getString("name");
                                String lastModify_str = jsonArray.getJSONObject(i).getString("last_modified_date");

                                // Each array has exactly one element, so the inner loop below runs
                                // once and adds one GetAllCharts per JSON record.
                                chart_id_array = new String[]{chart_id_str};
                                user_id_array = new String[]{user_id_str};
                                file_array = new String[]{file_str};
                                location_array = new String[]{location_str};
                                latitude_array = new String[]{latitude_str};
                                longitude_array = new String[]{longitude_str};
                                timezone_array = new String[]{timezone_str};
                                dob_array = new String[]{dob_str};
                                name_array = new String[]{name_str};
                                last_modified_date_array = new String[]{lastModify_str};


                                for (int k = 0; k < chart_id_array.length; k++) {
                                    GetAllCharts getAllCharts = new GetAllCharts(chart_id_array[k], user_id_array[k], file_array[k], location_array[k], latitude_array[k], longitude_array[k], timezone_array[k], dob_array[k], name_array[k], last_modified_date_array[k]);
                                    getAllChartsArrayList.add(getAllCharts);

                                }

                            }

                        }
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
        protected void onPostExecute(Void resultt) {
            super.onPostExecute(resultt);

            // With no charts the local list and its adapter stay on screen and flag stays 0.
            if (getAllChartsArrayList.size() > 0) {

                // Sorted by name with the same case-sensitive rule as the local list, so positions
                // match what the user sees.
                Collections.sort(getAllChartsArrayList, new Comparator<GetAllCharts>() {
                    public int compare(GetAllCharts obj1, GetAllCharts obj2) {
                        return obj1.getName().compareTo(obj2.getName());
                    }
                });
                saveListAdapterWhenApi = new SaveListAdapterWhenApi(getContext(), getAllChartsArrayList);
                swipeMenuListView.setAdapter(saveListAdapterWhenApi);
                // From here the edit, delete and open handlers index getAllChartsArrayList.
                flag = 1; // show when list from Api

            }

            progressDialog.dismiss();

        }
    }// end of GetAllChartTask

    /**
     * True only when an active network exists and reports connected; it does not test whether the
     * server answers.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }// end of isNetworkAvailable

    /**
     * Applies the same dob, coordinate and time-zone conversion as update_when_api, but writes the
     * results into default SharedPreferences and opens FinalSaveChartChanged after starting the
     * same 3000 ms wait dialog as openChart.
     */
    public void openChart_whenapi(int position) {
        //when data from Api

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.please_wait));
        builder.setMessage(getResources().getString(R.string.Load_Chart));
        builder.setCancelable(true);
        final androidx.appcompat.app.AlertDialog dlg = builder.create();
        dlg.show();
        final Timer t = new Timer();
        t.schedule(new TimerTask()
        {
            public void run()
            {
                dlg.dismiss(); // when the task active then close the dialog
                t.cancel(); // also stop the timer thread
            }
        }, 3000); // after 3 seconds (3000 milliseconds), the task will be active.


        getAllChartsArrayList.get(position).getChart_id();
        getAllChartsArrayList.get(position).getUser_id();
        String name_array = getAllChartsArrayList.get(position).getName();
        String location_array = getAllChartsArrayList.get(position).getLocation();
        String latitude_array = getAllChartsArrayList.get(position).getLatitude();
        String longitude_array = getAllChartsArrayList.get(position).getLongitude();
        String dob = getAllChartsArrayList.get(position).getDob();
        String timezone_array = getAllChartsArrayList.get(position).getTimezone();
        String[] dob_array = dob.split("\\s+");
        String date_dob_case = dob_array[0];
        String time_dob_case = dob_array[1];
        SimpleDateFormat fmt = new SimpleDateFormat("MMM-dd-yyyy", Locale.US);
        Date date = null;
        try {
            date = fmt.parse(date_dob_case);

        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat fmt2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String pickedDate = fmt2.format(date);
        Log.e("formatted date  ", pickedDate);

        double passedLat_case = Double.parseDouble(latitude_array);
        double passedLong_case = Double.parseDouble(longitude_array);
        LatLng latLng_curr_case = new LatLng(passedLat_case, passedLong_case);
        String get_original_latlng =String.valueOf(latLng_curr_case).replaceAll("lat/lng:","");
        get_original_latlng =get_original_latlng.replace("(","");
        String final_latlng = get_original_latlng.replace(")","");

        // date and time change here
        String final_newdate_wth_time_array[] = null;
        String utc_control_zone_get_by_Selected_lat_lng_controlzone = null;
        timezone_id_arraylist = Arrays.asList(TimeZone.getAvailableIDs());
        boolean check_timezone_exists = timezone_id_arraylist.contains(timezone_array);
        if (check_timezone_exists == true) {

            int timezone_index = timezone_id_arraylist.indexOf(timezone_array);
            String newAfterimeString = time_dob_case.replace("   ", " ");
            String concatDateAndTime = pickedDate.replaceAll("\\s+", "").replace("-", " ") + " " + newAfterimeString;
            SimpleDateFormat dateFormatFinal = new SimpleDateFormat("dd MM yyyy HH:mm");
            dateFormatFinal.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(timezone_index)));
            Date newDts_forCurrentPicked = null;
            try {
                newDts_forCurrentPicked = dateFormatFinal.parse(concatDateAndTime);
                Log.e("new dts", "" + newDts_forCurrentPicked);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            String orginal_timeORDate_controlZone = null;
            if (newDts_forCurrentPicked != null) {
                SimpleDateFormat monthDate = new SimpleDateFormat("dd MM yyyy HH:mm");
                monthDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                utc_control_zone_get_by_Selected_lat_lng_controlzone = monthDate.format(newDts_forCurrentPicked);

                if (utc_control_zone_get_by_Selected_lat_lng_controlzone != null) {
                    final_newdate_wth_time_array = utc_control_zone_get_by_Selected_lat_lng_controlzone.replaceAll("\\s+", "-").split("-");
                    orginal_timeORDate_controlZone = final_newdate_wth_time_array[3];
                }
            }

        }

        Log.e("all data for save chart :  ", "time   : " + time_dob_case + "  goodname :   " + name_array + "   placeofbirth   :  " + location_array + "   dateofbirth    : " + pickedDate + "   time fo birth  :    " + time_dob_case + "    zoneofbirth  : " + utc_control_zone_get_by_Selected_lat_lng_controlzone + "   coordi :   " + final_latlng);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        // "time" and "zoneofbirth" both get the UTC date-time string, which is null when the zone
        // ID is unknown or the parse failed.
        editor.putString("time",utc_control_zone_get_by_Selected_lat_lng_controlzone);
        editor.putString("goodname",name_array);
        editor.putString("placeofbirth", location_array);
        editor.putString("dateofbirth", pickedDate);
        editor.putString("timeofbirth", time_dob_case);
        editor.putString("zoneofbirth", utc_control_zone_get_by_Selected_lat_lng_controlzone);
        editor.putString("coordi",final_latlng);
        editor.apply();

        // This intent carries no extras, so the chart reaches the next activity only through the
        // preferences written above.
        Intent intent = new Intent(getActivity(), FinalSaveChartChanged.class);
        startActivity(intent);


    }// end of openchart_whenapi fun

}
