/*
 * Shows the user's saved charts in a list, lets the user pick two in a multi-select action mode,
 * and passes that pair to the relationship chart screen. On start it shows charts from the local
 * database. When the device is online and a user id is stored, GetAllChartTask fetches the
 * account's charts from the server and swaps in an adapter over that list. The action item runs
 * planPurchased when the session's upgrade3 value is non-empty, and otherwise opens a purchase
 * dialog. planPurchased looks up both charts, converts each local birth date and time to UTC in
 * the chart's zone, writes the results to default SharedPreferences, then starts the next
 * activity. PaymentTask and GetTokenTask post to the payment and token endpoints; PaymentTask
 * copies the returned type into the session's upgrade3 slot.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.SaveChartChange.SaveListAdapterWhenApi;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.BaseFragment;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

/**
 * Implements PurchaseSuccessCallBack so the instance can be stored in
 * InAppContants.purchaseSuccessCallBack, which onCreateView does before any purchase dialog can be
 * opened from the action mode.
 */
public class RelationshipChartListChanged extends BaseFragment implements PurchaseSuccessCallBack{
    ListView list;
    /**
     * Shared between the two selection listeners and their click handlers:
     * onItemCheckedStateChanged writes the list's current checked count here, and
     * onActionItemClicked goes ahead only when it equals 2.
     */
    int checkedCount;
    ListAdapterRelatioshipChanged listviewadapter;
    ListAdapterRecyclerWhenApi listviewadapter_whenapi;
    SaveListAdapterWhenApi saveListAdapterWhenApi;
    /**
     * First item of the current action menu, captured in onPrepareActionMode.
     * PaymentTask.onPostExecute retitles it, so it is null until an action mode has been prepared
     * at least once.
     */
    MenuItem item;
    DBHelper dbHelper;
    ProgressDialog progressDialog;
    String user_id;
    ArrayList<DataBase> array_list;
    UserSessionManager userSessionManager;
    String nonce_tosend,clientToken;
    int[] flag;
    /**
     * Starts at 0 and becomes 1 in GetAllChartTask.onPostExecute, once the server list has been
     * bound to the ListView.
     */
    int flag_2=0;
    /**
     * Positions in getAllChartsArrayList of the two charts used by planPurchased. Because they are
     * fields, a lookup that finds no matching chart id leaves the previous value in place,
     * starting from 0.
     */
    int index_of_first,index_of_second;
    ArrayList<String> ids_of_selected=new ArrayList<>();
    String name_of_deleted_api,position_to_delete_api,id_of_deleted_api;
    /**
     * Appended to on the background thread by GetAllChartTask and read on the UI thread from
     * onPostExecute onward. It is never cleared, so a second run of the task adds its records
     * after the first run's records.
     */
    ArrayList<GetAllCharts> getAllChartsArrayList=new ArrayList<>();

    //////charts from api/////
    String[] chart_id_array,user_id_array,file_array,location_array,latitude_array,
            longitude_array,timezone_array,dob_array,name_array,last_modified_date_array;
    String [] country,population,rank;
    /**
     * planPurchased replaces this with every Java time zone ID, so that a chart's stored zone
     * string can be checked before it is used to parse a time.
     */
    List<String> timezone_id_arraylist=new ArrayList<String>();
    /**
     * Hint line below the list; the selection listeners set its text when one or two charts are
     * checked.
     */
    TextView footer_relation_list;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.activity_relationship_chart_list,container,false);
        list=view.findViewById(R.id.listview);
        // Registers this fragment as the static purchase callback when the view is created, ahead
        // of any call to launch from showPurchaseAlert.
        InAppContants.purchaseSuccessCallBack=this;
        footer_relation_list=view.findViewById(R.id.footer_relation_list);
        return view;
    }

    /**
     * Order matters here: the dialog, database helper and session are created before the fetch is
     * started or the list is bound, because the listeners and GetAllChartTask read progressDialog
     * and userSessionManager.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressDialog=new ProgressDialog(getActivity());
        dbHelper=new DBHelper(getActivity());
        // Local charts stored on the device. They are shown immediately, whatever the network
        // state.
        array_list=dbHelper.getAllCotacts();
        userSessionManager=new UserSessionManager(getContext());
        user_id=userSessionManager.getUserid();


        // Skips the server fetch when there is no connection or when the session holds an empty
        // user id, so offline users see only local charts.
        if(isNetworkAvailable()){
            if(!user_id.equals("")){
                // onPostExecute is posted to the UI thread and so runs after this method returns.
                // The local adapter set below appears first, and the server list replaces it only
                // when the server returned at least one chart.
                new GetAllChartTask().execute();
            }
        }

        Log.e("new_arr ",array_list.toString());
        if (array_list.size()>0){
            // Orders by name with String.compareTo, which compares code points and is
            // case-sensitive. For example, "Zoe" sorts before "adam" because 'Z' (90) is less than
            // 'a' (97).
            Collections.sort(array_list, new Comparator<DataBase>() {
                @Override
                public int compare(DataBase o1, DataBase o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            });
            listviewadapter = new ListAdapterRelatioshipChanged(getActivity(),
                    R.layout.adapter_relation_list_items, array_list);
            list.setAdapter(listviewadapter);
            // Installs the multi-select listener that toggles highlights in listviewadapter. It is
            // called only after that adapter has been created in the block above.
            initial_method();

        }



    }

    /**
     * Returns true only when an active network exists and reports itself connected. It is checked
     * before the fetch and every time the action menu is prepared.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Puts the list into modal multi-select mode over the local adapter. Long-pressing a row opens
     * an action mode whose single item either builds the relationship chart or offers the
     * purchase, and at most two rows may stay checked.
     */
    public void initial_method(){
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        list.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater=mode.getMenuInflater();
                inflater.inflate(R.menu.activity_main,menu);

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Keeps a reference to the menu item so that PaymentTask can retitle it after a
                // payment reply.
                item=menu.getItem(0);
                // Without a network the item is disabled and an alert is shown. This runs on each
                // prepare, so reconnecting and preparing the menu again re-enables the item.
                if (isNetworkAvailable()){
                    menu.getItem(0).setEnabled(true);

                }else{
                    menu.getItem(0).setEnabled(false);
                    AppConstant.fieldCheckAlert("You Need Internet Connection to Save Chart",getActivity());
                }
                // An empty upgrade3 value means the feature is not owned, so the item is labelled
                // as a purchase instead of Make Chart.
                if(userSessionManager.getUserUpgrade3().equals("")){
                    menu.getItem(0).setTitle(getResources().getString(R.string.purchase));
                }else{
                    menu.getItem(0).setTitle("Make Chart");
                }

                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // The handled menu item carries the id delete, even though its title reads Make
                // Chart or the purchase label. Returning false when the count is not 2 keeps the
                // action mode open so the user can finish picking.
                switch (item.getItemId()){
                    case R.id.delete:
                        if(checkedCount!=2){
                            return false;
                        }else{

                            // Either path consumes the click. Only planPurchased ends the action
                            // mode, through mode.finish.
                            if(!TextUtils.isEmpty(userSessionManager.getUserUpgrade3())){
                                planPurchased(mode);
                            }else{
                                showPurchaseAlert();
                            }

                        }
                        return true;


                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

                // Clears the adapter's highlight state whenever the mode closes, including the
                // close that mode.finish triggers at the end of planPurchased.
                listviewadapter.removeSelection();
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

                // Worked case: with two rows checked, checking a third sets this to 3 and takes
                // the else branch. The nested callback from setItemChecked then stores 2, so the
                // footer test below still sees 2 and shows the Make Chart hint.
                checkedCount=list.getCheckedItemCount();
                if (checkedCount<=2){
                    mode.setTitle(checkedCount+" Selected");
                    listviewadapter.toggleSelection(position);
                }else{
                    list.setItemChecked(position,false);
                    // Unchecking calls back into this listener, which toggles the highlight on; undo it.
                    listviewadapter.toggleSelection(position);
                    Toast.makeText(getActivity(),getResources().getString(R.string.Please_select_only_two),Toast.LENGTH_SHORT).show();

                }

                // A count of 0 matches neither test, so the footer keeps whichever hint it showed
                // last.
                if (checkedCount==2){
                    footer_relation_list.setText("Please, Click on Make Chart");
                }

                if (checkedCount==1){
                    footer_relation_list.setText("Please, Select Second Chart");
                }


            }

        });
    }

    /**
     * Same selection flow as initial_method, but bound to listviewadapter_whenapi. GetAllChartTask
     * calls it after the server list replaces the local one, because the earlier listener toggles
     * highlights in the old adapter. In this listener the footer hints come from string resources.
     */
    public void method_when_api(){
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        list.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater=mode.getMenuInflater();
                inflater.inflate(R.menu.activity_main,menu);

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                item= menu.getItem(0);
                if (isNetworkAvailable()){
                    menu.getItem(0).setEnabled(true);

                }else{
                    menu.getItem(0).setEnabled(false);
                    AppConstant.fieldCheckAlert("You Need Internet Connection to Save Chart",getActivity());
                }
                if(userSessionManager.getUserUpgrade3().equals("")){
                    menu.getItem(0).setTitle(getResources().getString(R.string.purchase));
                }else{
                    menu.getItem(0).setTitle("Make Chart");
                }

                // Returns false, which tells the framework the menu was not updated. The enable
                // and title changes above are still applied to the menu object.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()){
                    case R.id.delete:
                        if(checkedCount!=2){
                            return false;
                        }else{

                            if(!TextUtils.isEmpty(userSessionManager.getUserUpgrade3())){
                                planPurchased(mode);
                            }else{
                                showPurchaseAlert();
                            }

                        }
                        return true;


                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

                // Clears highlights in the server-list adapter, which is the adapter bound when
                // this listener is active.
                listviewadapter_whenapi.removeSelection();
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

                // Same cap-at-two logic as initial_method. The re-entrant call from setItemChecked
                // overwrites checkedCount before the footer checks run.
                checkedCount=list.getCheckedItemCount();
                if (checkedCount<=2){
                    mode.setTitle(checkedCount+" Selected");
                    listviewadapter_whenapi.toggleSelection(position);
                }else{
                    list.setItemChecked(position,false);
                    // Unchecking calls back into this listener, which toggles the highlight on; undo it.
                    listviewadapter_whenapi.toggleSelection(position);
                    Toast.makeText(getActivity(),getResources().getString(R.string.Please_select_only_two),Toast.LENGTH_SHORT).show();

                }

                if (checkedCount==2){
                    footer_relation_list.setText(getResources().getString(R.string.Please_Click_on_Make_Chart));
                }

                if (checkedCount==1){
                    footer_relation_list.setText(getResources().getString(R.string.Please_Select_Second_Chart));
                }


            }

        });
    }



    /**
     * Fetches the current user's charts from the server off the UI thread. It fills
     * getAllChartsArrayList and, on the UI thread, binds that list and its selection listener when
     * the list is non-empty.
     */
    class GetAllChartTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient=new DefaultHttpClient();
            // Posts a multipart form to BaseURL plus the getAllCharts path. The only part sent is
            // the user id under the key uid.
            HttpPost httpPost=new HttpPost(AppConstant.BaseURL + AppConstant.getAllCharts);
            MultipartEntity multipartEntity=new
                    MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // user_id is the fragment field read in onActivityCreated; onActivityCreated
                // starts the task only when that id is non-empty.
                multipartEntity.addPart("uid", new StringBody(user_id));
                httpPost.setEntity(multipartEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                HttpResponse httpResponse=httpClient.execute(httpPost);
                int statuscode=httpResponse.getStatusLine().getStatusCode();
                // Only a 200 status is parsed. Any other status, or an IOException, leaves the
                // list as it was, and onPostExecute then keeps the local adapter.
                if (statuscode==200){
                    String res=EntityUtils.toString(httpResponse.getEntity());

                    Log.e("main_respo_login",res);

                    try {
                        JSONObject jsonObject=new JSONObject(res);
                        JSONObject responseObject=jsonObject.getJSONObject("response");
                        String response_code=responseObject.getString("response_code");
                        String message=responseObject.getString("message");
                        // The reply nests everything under response. A response_code other than
                        // "1" adds no charts, and the server's message is read but not shown.
                        if (response_code.equals("1")){

                            JSONArray response_data_array=responseObject.getJSONArray("response_data");
                            // One GetAllCharts per element of response_data. getString throws
                            // JSONException when a key is missing, which stops the loop at that
                            // record.
                            for (int i=0;i<response_data_array.length();i++){


                                String chart_id=response_data_array.getJSONObject(i).getString("chart_id");
                                String user_id=response_data_array.getJSONObject(i).getString("user_id");
                                String file=response_data_array.getJSONObject(i).getString("file");
                                String location=response_data_array.getJSONObject(i).getString("location");
                                String latitude=response_data_array.getJSONObject(i).getString("latitude");
                                String longitude=response_data_array.getJSONObject(i).getString("longitude");
                                String timezone=response_data_array.getJSONObject(i).getString("timezone");
                                String dob=response_data_array.getJSONObject(i).getString("dob");
                                String name=response_data_array.getJSONObject(i).getString("name");
                                String last_modified_date=response_data_array.getJSONObject(i).getString("last_modified_date");

                                // Each record is wrapped in one-element arrays, so the inner loop
                                // runs exactly once per record. After the loop these fields hold
                                // only the last record's values.
                                chart_id_array=new String[]{chart_id};
                                user_id_array=new String[]{user_id};
                                file_array=new String[]{file};
                                location_array=new String[]{location};
                                latitude_array=new String[]{latitude};
                                longitude_array=new String[]{longitude};
                                timezone_array=new String[]{timezone};
                                dob_array=new String[]{dob};
                                name_array=new String[]{name};
                                last_modified_date_array=new String[]{last_modified_date};

                                for (int j=0;j<chart_id_array.length;j++){

                                    GetAllCharts getAllCharts=new GetAllCharts(chart_id_array[j],user_id_array[j],
                                            file_array[j],location_array[j],latitude_array[j],
                                            longitude_array[j],timezone_array[j],dob_array[j],
                                            name_array[j],last_modified_date_array[j]);

                                    getAllChartsArrayList.add(getAllCharts);

                                }







                            }




                        }

                    } catch (JSONException e) {
                        // Charts added before a parse error stay in the list and will still be
                        // displayed.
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

            // With no charts from the server, the local adapter and initial_method's listener stay
            // in place.
            if (getAllChartsArrayList.size()>0){
                Collections.sort(getAllChartsArrayList, new Comparator<GetAllCharts>() {
                    @Override
                    public int compare(GetAllCharts o1, GetAllCharts o2) {
                        return o1.getName().compareTo(o2.getName());
                    }
                });
                // The sorted server list replaces the local adapter in the ListView. From here on,
                // list positions index into getAllChartsArrayList.
                listviewadapter_whenapi=new ListAdapterRecyclerWhenApi
                        (getActivity(),R.layout.adapter_relation_list_items, getAllChartsArrayList);
                list.setAdapter(listviewadapter_whenapi);
                // Rebinds the multi-choice listener so that highlight toggling and removeSelection
                // act on the adapter now displayed.
                method_when_api();
                flag_2=1;

            }

            // Reached on every path, so the loading dialog closes whether or not the server
            // returned charts.
            progressDialog.dismiss();

        }





    }

    /**
     * Called with exactly two rows checked. It resolves them through listviewadapter_whenapi and
     * getAllChartsArrayList, so it expects the server list to be loaded. It computes each person's
     * date, time, UTC time and coordinates, saves them for the next screen, and ends the action
     * mode.
     */
    public void planPurchased(ActionMode mode){



        // The array can also hold positions that were checked and then unchecked, stored with the
        // value false, which is why valueAt is tested below.
        SparseBooleanArray checkedItemPositions=list.getCheckedItemPositions();

        // Keys are held in ascending position order and are walked from the end. The higher list
        // position is therefore added to AppConstant.arrayl first and the lower one second.
        for (int i=checkedItemPositions.size()-1;i>=0;i--){

            if (checkedItemPositions.valueAt(i)){

                GetAllCharts getAllCharts=listviewadapter_whenapi.getItem(checkedItemPositions.keyAt(i));
                Log.e("new selected data ",getAllCharts.getChart_id()+"   "+getAllCharts.getName());
                Log.e("checked item",  getAllCharts.getChart_id());
                // Indices 0 and 1 of AppConstant.arrayl name this selection's charts only when the
                // list is empty on entry; this method adds to it but does not clear it.
                AppConstant.arrayl.add(getAllCharts.getChart_id());
            }
        }

        // Index 1 is the chart at the lower list position, given the reverse walk above. It
        // becomes the first person.
        String first_in_array=AppConstant.arrayl.get(1);

        // Linear search by chart id. With duplicate ids, the last match wins.
        for (int i=0;i<getAllChartsArrayList.size();i++){
            if (getAllChartsArrayList.get(i).getChart_id().equals(first_in_array)){
                index_of_first=i;
            }
        }

        String first_person_id=getAllChartsArrayList.get(index_of_first).getChart_id();
        String first_person_user_id=getAllChartsArrayList.get(index_of_first).getUser_id();
        String first_person_name=getAllChartsArrayList.get(index_of_first).getName()
                ;
        String first_person_loc=getAllChartsArrayList.get(index_of_first).getLocation()
                ;
        String first_person_latitude=getAllChartsArrayList.get(index_of_first).getLatitude()
                ;
        String first_person_longitude=getAllChartsArrayList.get(index_of_first).getLongitude()
                ;
        String first_person_dob=getAllChartsArrayList.get(index_of_first).getDob()
                ;
        String first_person_timezone=getAllChartsArrayList.get(index_of_first).getTimezone()
                ;



        // The dob is expected as a date and a time separated by whitespace, for example
        // "Mar-05-1990 14:30". str[1] requires at least two tokens.
        String str[] = first_person_dob.split("\\s+");
            String first_person_date = str[0];
            String first_person_time = str[1];

            // Locale.US makes the month abbreviation parse independent of the device language.
            // "Mar-05-1990" parses to 5 March 1990.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM-dd-yyyy", Locale.US);

            Date date1 = null;
            try {
                date1 = dateFormat1.parse(first_person_date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // Reformats to day-month-year numbers, for example "05-03-1990". format needs the
            // non-null date that a successful parse leaves in date1.
            first_person_date = dateFormat2.format(date1);

            Log.e("formatted date  ", first_person_date);


            // The stored latitude and longitude strings must be numeric, or parseDouble throws
            // NumberFormatException.
            double first_lat = Double.parseDouble(first_person_latitude);
            double second_lat = Double.parseDouble(first_person_longitude);
            LatLng latLng = new LatLng(first_lat, second_lat);

            // LatLng.toString gives "lat/lng: (28.6,77.2)". Stripping the prefix and both
            // parentheses leaves " 28.6,77.2", including the leading space.
            String str_latlng = String.valueOf(latLng);
            String final_lat_long = str_latlng.replaceAll("lat/lng:", "");
            String final_newtwo = final_lat_long.replace("(", "");
            String final_new_two_latlong = final_newtwo.replace(")", "");


            // Only a zone string found among the JVM's known IDs is used. Otherwise zob_source and
            // gmt_source stay null.
            timezone_id_arraylist = Arrays.asList(TimeZone.getAvailableIDs());

            int index2=0;

            String zob_source=null,gmt_source=null;
            if (timezone_id_arraylist.contains(first_person_timezone)) {
                index2 = timezone_id_arraylist.indexOf(first_person_timezone);
                String str_new = first_person_time;
                String new_date = str_new.replace("   ", " ");
                // Builds the "dd MM yyyy HH:mm" input. "05-03-1990" becomes "05 03 1990", and with
                // the time "14:30" the result is "05 03 1990 14:30". A run of three spaces inside
                // the time is collapsed to one first.
                String str_new_date = first_person_date.replaceAll("\\s+", "").replace("-", " ") + " " + new_date;

                SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy HH:mm");
                // Parses the birth time as local time in the chart's own zone, so the resulting
                // Date is the real instant.
                df.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(index2)));
                Date dt=null;
                try {
                    dt = df.parse(str_new_date);
                    Log.e("new dts", String.valueOf(dt));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if(dt!=null) {

                    SimpleDateFormat df2 = new SimpleDateFormat("dd MM yyyy HH:mm");
                    // Formatting that instant in UTC gives the universal birth time. For a zone at
                    // UTC+05:30, "05 03 1990 14:30" becomes "05 03 1990 09:00".
                    df2.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String name_2 = df2.format(dt);
                    zob_source = name_2;

                    if(name_2!=null) {

                        // Swapping spaces for hyphens gives "05-03-1990-09:00", whose fourth
                        // field, "09:00", is the UTC time of day.
                        String s1 = name_2.replaceAll("\\s+", "-");
                        String ss[] = s1.split("-");
                        gmt_source = ss[3];
                    }
                }


            }


        // Index 0 is the chart at the higher list position, which becomes the second person.
        String second_in_array=AppConstant.arrayl.get(0);

        for (int i=0;i<getAllChartsArrayList.size();i++){
            if (getAllChartsArrayList.get(i).getChart_id().equals(second_in_array)){
                index_of_second=i;
            }
        }

        String second_person_id=getAllChartsArrayList.get(index_of_second).getChart_id();
        String second_person_user_id=getAllChartsArrayList.get(index_of_second).getUser_id();
        String second_person_name=getAllChartsArrayList.get(index_of_second).getName()
                ;
        String second_person_loc=getAllChartsArrayList.get(index_of_second).getLocation()
                ;
        String second_person_latitude=getAllChartsArrayList.get(index_of_second).getLatitude()
                ;
        String second_person_longitude=getAllChartsArrayList.get(index_of_second).getLongitude()
                ;
        String second_person_dob=getAllChartsArrayList.get(index_of_second).getDob()
                ;
        String second_person_timezone=getAllChartsArrayList.get(index_of_second).getTimezone()
                ;



        // The second person goes through the same date, coordinate and UTC steps as the first,
        // with the same input format expectations.
        String str2pe[] = second_person_dob.split("\\s+");
        String second_person_date = str2pe[0];
        String second_person_time = str2pe[1];

        SimpleDateFormat dateFormatspe = new SimpleDateFormat("MMM-dd-yyyy", Locale.US);

        Date date2 = null;
        try {
            date2 = dateFormatspe.parse(second_person_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat2s = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        second_person_date = dateFormat2s.format(date2);

        Log.e("formatted date  ", second_person_date);


        double second_lat2 = Double.parseDouble(second_person_latitude);
        double second_lat22 = Double.parseDouble(second_person_longitude);
        LatLng latLng2p = new LatLng(second_lat2, second_lat22);

        String str_latlng2p = String.valueOf(latLng2p);
        String final_lat_long2p = str_latlng2p.replaceAll("lat/lng:", "");
        String final_newtwo2p = final_lat_long2p.replace("(", "");
        String final_new_two_latlong_2p = final_newtwo2p.replace(")", "");


        timezone_id_arraylist = Arrays.asList(TimeZone.getAvailableIDs());

        int index22=0;

        String zob_source_2=null,gmt_source_2=null;
        // An unknown zone leaves zob_source_2 null, just as for the first person.
        if (timezone_id_arraylist.contains(second_person_timezone)) {
            index22 = timezone_id_arraylist.indexOf(second_person_timezone);
            String str_new2p = second_person_time;
            String new_date2p = str_new2p.replace("   ", " ");
            String str_new_date2p = second_person_date.replaceAll("\\s+", "").replace("-", " ") + " " + new_date2p;

            SimpleDateFormat df2p = new SimpleDateFormat("dd MM yyyy HH:mm");
            df2p.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(index22)));
            Date dt2p=null;
            try {
                dt2p = df2p.parse(str_new_date2p);
                Log.e("new dts", String.valueOf(dt2p));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(dt2p!=null) {

                SimpleDateFormat df2ps = new SimpleDateFormat("dd MM yyyy HH:mm");
                df2ps.setTimeZone(TimeZone.getTimeZone("UTC"));
                String name_2ps = df2ps.format(dt2p);
                zob_source_2 = name_2ps;

                if(name_2ps!=null) {

                    String s12p = name_2ps.replaceAll("\\s+", "-");
                    String ss2p[] = s12p.split("-");
                    gmt_source_2 = ss2p[3];
                }
            }


        }



        Log.e("new send datas",first_person_id+"---"+first_person_name+"----"+second_person_id+"----"
                +second_person_name);

        Log.e("new ids of selected",AppConstant.arrayl.toString());

        // Both people's details go to default SharedPreferences under fixed keys, overwriting the
        // previous pair.
        SharedPreferences preferencesWriter1000 = PreferenceManager.
                getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor1000 = preferencesWriter1000.edit();
        editor1000.putString("first_person_id", first_person_id);
        editor1000.putString("first_person_name", first_person_name);
        editor1000.putString("first_person_loc", first_person_loc);
        editor1000.putString("first_person_dt", first_person_date);
        editor1000.putString("first_person_time", first_person_time);
        // A null value passed to putString removes the key rather than storing a value, so an
        // unknown zone clears the previous person's stored UTC time.
        editor1000.putString("first_person_zob", zob_source);
        editor1000.putString("first_person_latlong", final_new_two_latlong);
        editor1000.putString("second_person_id", second_person_id);
        editor1000.putString("second_person_name",second_person_name);
        editor1000.putString("second_person_loc", second_person_loc);
        editor1000.putString("second_person_dt", second_person_date);
        editor1000.putString("second_person_time", second_person_time);
        editor1000.putString("second_person_zob", zob_source_2);
        editor1000.putString("second_person_latlong",final_new_two_latlong_2p);
        // commit writes synchronously, so the values are on disk before the next activity is
        // started below.
        editor1000.commit();

        AlertDialog.Builder builder_alert = new AlertDialog.Builder(getActivity());
        builder_alert.setTitle((getResources().getString(R.string.please_wait)));
        builder_alert.setMessage(getResources().getString(R.string.Load_Chart));
        builder_alert.setCancelable(true);

        final AlertDialog dlg = builder_alert.create();
        dlg.show();
        // A one-shot Timer closes the wait dialog after 5000 ms and then cancels itself, ending
        // its thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                dlg.dismiss(); // when the task active then close the dialog
                t.cancel(); // also stop the timer thread
            }
        }, 5000); // after 5 seconds (5000 milliseconds), the task will be active.

        // Starts the relationship chart screen. It is started right after the dialog is shown,
        // without waiting for the timer.
        Intent intent=new Intent(getActivity(),RelationChartMainActivityofPagerChanged.class);

        startActivity(intent);
        // Ends the action mode, which triggers onDestroyActionMode and clears the highlights.
        mode.finish();


    }

    /**
     * Shown when the upgrade3 value is empty. It is a title-less dialog with a transparent window
     * background, a buy button and a cancel button.
     */
    public void showPurchaseAlert() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();
        TextView text = dialog.findViewById(R.id.alertCancelButton);
        TextView buyButton = dialog.findViewById(R.id.alertbuyButton);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the dialog before handing the product key "upgrade3" to
                // BaseFragment.launch.
                launch("upgrade3", true);

            }
        });


        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * This fragment is registered as InAppContants.purchaseSuccessCallBack in onCreateView. The
     * body does not act on the flag.
     */
    @Override
    public void isPurchaseSuccess(boolean purchase) {


    }

    /**
     * Sends a payment for upgrade3 to the server. On success it updates the stored session on the
     * UI thread, and on failure it shows the server's message.
     */
    class PaymentTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient=new DefaultHttpClient();
            HttpPost httpPost=new HttpPost(AppConstant.BaseURL + AppConstant.payment);
            MultipartEntity multipartEntity=new
                    MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // The form carries the user id, the fixed type "upgrade3" and the nonce_tosend
                // field, which must hold the client nonce before the task runs.
                multipartEntity.addPart("user_id", new StringBody(userSessionManager.getUserid()));
                multipartEntity.addPart("type",new StringBody("upgrade3"));
                multipartEntity.addPart("nonceFromTheClient",new StringBody(nonce_tosend));
                httpPost.setEntity(multipartEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse httpResponse=httpClient.execute(httpPost);
                int responseCode=httpResponse.getStatusLine().getStatusCode();
                if (responseCode==200){
                    String response= EntityUtils.toString(httpResponse.getEntity());
                    Log.e("main_respo_login",response);

                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        JSONObject jsonObject1=jsonObject.getJSONObject("response");
                        String response_code=jsonObject1.getString("response_code");
                        final String message=jsonObject1.getString("message");
                        // A reply code of "1" means the payment was accepted. The returned type is
                        // the only response_data value written back.
                        if (response_code.equals("1")){

                            JSONObject response_data_object=jsonObject1.getJSONObject("response_data");
                            String user_id=response_data_object.getString("user_id");
                            String transaction_id=response_data_object.getString("transaction_id");
                            String amount=response_data_object.getString("amount");
                            final String type=response_data_object.getString("type");

                            // The session is rebuilt on the UI thread. Every stored value is read
                            // back unchanged, and only the upgrade3 slot is replaced with the
                            // returned type.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String user_id_new=userSessionManager.getUserid();
                                    String name_new=userSessionManager.getName();
                                    String email_new=userSessionManager.getEmail();
                                    String password_new=userSessionManager.getPassword();
                                    String image_new=userSessionManager.getImage();
                                    String user_device_token_new=userSessionManager.getUserDeviceToken();
                                    String user_device_id_new=userSessionManager.getUserDeviceId();
                                    String user_device_type_new=userSessionManager.getUserDeviceType();
                                    String user_fid_new=userSessionManager.getUserFid();
                                    String user_upgrade1_new=userSessionManager.getUserUpgrade1();
                                    String user_upgrade2_new=userSessionManager.getUserUpgrade2();
                                    String user_upgrade3_new=userSessionManager.getUserUpgrade3();
                                    String user_upgrade4_new=userSessionManager.getUserUpgrade4();
                                    String user_upgradeAll_new=userSessionManager.getUserUpgradeAll();
                                    String user_upgradeBook_new=userSessionManager.getUserUpgradeBookofLines();



                                    // The argument order must match createUserLoginSession. type
                                    // sits in the position where getUserUpgrade3 would otherwise
                                    // go, so the next onPrepareActionMode shows Make Chart.
                                    userSessionManager.createUserLoginSession(user_id_new,name_new,
                                            email_new,password_new,image_new,user_device_token_new,
                                            user_device_id_new,user_device_type_new,user_fid_new,
                                            user_upgrade1_new, user_upgrade2_new, type, user_upgrade4_new,
                                            user_upgradeAll_new, user_upgradeBook_new);

                                }
                            });

                        }else{

                            progressDialog.dismiss();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the server's failure message on the UI thread, because
                                    // doInBackground runs off it.
                                    AppConstant.fieldCheckAlert(message,getActivity());
                                }
                            });



                        }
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
            // Retitles the captured menu item whatever the outcome. item must already have been
            // set by onPrepareActionMode.
            item.setTitle("Make Chart");
            progressDialog.dismiss();
        }
    }

    /**
     * Requests a client token from the server and stores it in clientToken for later use by the
     * fragment.
     */
    class GetTokenTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpClient httpClient=new DefaultHttpClient();
            // The POST is sent with no body.
            HttpPost httpPost=new HttpPost(AppConstant.BaseURL + AppConstant.token);

            try {
                HttpResponse httpResponse=httpClient.execute(httpPost);
                int responseCode=httpResponse.getStatusLine().getStatusCode();
                if (responseCode==200){
                    String response= EntityUtils.toString(httpResponse.getEntity());
                    Log.e("main_respo_login",response);

                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        JSONObject jsonObject1=jsonObject.getJSONObject("response");
                        String response_code=jsonObject1.getString("response_code");
                        String message=jsonObject1.getString("message");
                        String response_data=jsonObject1.getString("response_data");
                        // response_data is taken as the raw token string. A missing key throws
                        // JSONException and leaves clientToken unchanged.
                        clientToken=response_data;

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
            progressDialog.dismiss();
        }
    }

}
