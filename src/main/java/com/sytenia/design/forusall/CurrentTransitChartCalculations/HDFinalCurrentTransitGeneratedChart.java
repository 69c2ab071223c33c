/*
 * Builds the current-transit screen. stringSplit turns the inherited stringList and stringList_two
 * into fourteen values per side. onCreate wraps thirteen of each into consiList and unconsiList
 * with a one-character prefix, and setArrays keeps their gate numbers in the same order.
 * MyAyncTask runs Calc off the UI thread, marking entries from json and the channel table, and
 * clickNow keeps the toggle labels inert until it is done. The toggles show the lists in adapters
 * whose rows open HDLinesDetails. The add button saves the lists and opens a dialog of local and
 * fetched charts that starts CurrentRelationMainActivityOfPagerChange.
 */
package com.sytenia.design.forusall.CurrentTransitChartCalculations;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.sytenia.design.forusall.GridSpacingItemDecoration;
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CSVReader;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.PersonalTransitChange.CurrentRelationMainActivityOfPagerChange;
import com.sytenia.design.forusall.PersonalTransitChange.ListAdapterCurrentRelationChange;
import com.sytenia.design.forusall.PersonalTransitChange.ListAdapterCurrentRelationChangeWhenApi;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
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
 * The class reads stringList and stringList_two, writes savecon and saveuncon into preferences and
 * calls launch, and declares none of these itself. Registering as
 * InAppContants.purchaseSuccessCallBack in onCreate is what routes a finished purchase back into
 * isPurchaseSuccess.
 */
public class HDFinalCurrentTransitGeneratedChart extends HDCurrentTansitChartArraysCalculations implements PurchaseSuccessCallBack{

    TextView con,unCon;
    Toolbar toolbar;
    RelativeLayout ll;
    ListView conLV, unconLV;
    RecyclerView cons_recycler,uncon_recycler;
    /**
     * Scratch arrays for GetAllChartTask. Each parsed chart overwrites all ten with fresh
     * one-element arrays, so after a fetch they hold only the last chart's fields.
     */
    String[] chart_id_array,user_id_array, file_array,location_array,latitude_array,longitude_array,timezone_array,dob_array,name_array,last_modified_date_array;
    ListAdapterCurrentRelationChangeWhenApi listviewadapter_whenapi;
    /**
     * Raw JSON text copied from AppConstant.json once in onCreate, so a later change to
     * AppConstant.json is not seen here. Calc parses it into mainarray, whose objects are matched
     * by their gateNo and lineNo strings.
     */
    String json;
    /**
     * Parsed form of json, set at the start of each Calc run. If parsing throws it keeps its
     * earlier value, which is null before the first successful parse. Every loop in Calc calls
     * mainarray.length(), so those loops need a parsed array.
     */
    JSONArray mainarray;
    /**
     * Comma-joined forms of stringList and stringList_two, built by stringSplit with the trailing
     * separator removed; for example the items a, b and c give a,b,c.
     */
    String consious_values, unconcious_values;
    /**
     * Comma-separated snapshots of consiList and unconsiList. Both save paths write them to shared
     * preferences under the keys consilist and unconsilist.
     */
    String saveConciousList, saveUnConciousList;
    /**
     * Fourteen values per side, taken by index 0 to 13 from the split strings. onCreate and
     * setArrays use one to thirteen in the order one, two, four, five, three, six and onward. The
     * fourteenth value only feeds the extra entry that MyAyncTask appends after Calc.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight;
    String con_nine, con_ten, con_eleven, con_twelve, con_thirteen, con_fourteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight;
    String uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen;
    /**
     * The part of each value before its first dot, so a value 34.2 gives 34. There are only
     * thirteen per side because the fourteenth value is never reduced this way.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight;
    String newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight;
    String newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    /**
     * Copies of the joined strings; stringSplit splits these on commas.
     */
    String conc, uncon;
    ProgressDialog progressDialog;
    /**
     * Separator that convertArraytoString appends after every element, including the last.
     */
    String strSeperator = ",";
    Dialog listDialog;
    DBHelper dbHelper;
    UserSessionManager userSessionManager;
    String clientToken;
    String nonce_tosend;
    /**
     * Set false when MyAyncTask starts and true once Calc and the post-step have finished. The con
     * and unCon labels check it and show only a toast until then. As a boolean field it is also
     * false before the task starts.
     */
    boolean clickNow;
    String user_id;
    String backCheck;
    String id_of_deleted_api, name_of_deleted_api, position_to_delete_api;
    int index_of_first, index_of_second;

    /**
     * Gate numbers (the part before the dot) for the thirteen conscious and unconscious values, in
     * the same order as consiList and unconsiList. Index i in a gate list and index i in the
     * matching display list therefore refer to the same planet.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * All three channel methods append to these two lists. firstChannelGates gets column 0 and
     * secondChannelGates gets column 1 of each matched channel row, whichever list the gates came
     * from.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    /**
     * Working copy of the channel table. Rows need at least seven columns; row 0 is skipped and
     * rows 1 to 36 are scanned by the three channel methods. Each of those methods replaces this
     * list with a new one.
     */
    List<String[]> csvList;
    /**
     * Display entries for the thirteen planets, each a one-character prefix followed by a
     * gate.line value. Calc rewrites entries in place without moving them, so index i keeps
     * matching nameofplanetarray and conciousGates. Once Calc has processed a side, its conscious
     * entries end with the prefix and its unconscious entries start with it, with any markers on
     * the other end.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    ArrayList<String> unconsiList = new ArrayList<String>();
    /**
     * Toggle state for each label: true while the matching list and grid are open.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    /**
     * Thirteen names in the same order as consiList and unconsiList, including the swap that puts
     * Moon fifth. Calc compares these strings with planet1Name and planet2Name from json.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<String>();

    /**
     * Gate numbers in display order, filled once in onCreate. These are kept apart from the
     * conciousGates and unConciousGates lists that setArrays fills.
     */
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    /**
     * Calc's working lists. combine_list holds the entries of the side or sides being processed,
     * combine_planet_list holds the planet name for each position and combineofnavigate the gate
     * number, so one index reads all three. In the both case each list has 26 entries, conscious
     * first.
     */
    ArrayList<String> combine_list = new ArrayList<String>();
    ArrayList<String> combine_planet_list = new ArrayList<String>();
    /**
     * Snapshot of the display lists taken after Calc's first pass, in the same positions as
     * combine_list. The second pass uses it to find entries that still have no marker.
     */
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    ArrayList<String> combineofnavigate = new ArrayList<String>();
    /**
     * Final lists shown by the toggles: the thirteen Calc results plus a fourteenth entry built
     * from con_fourteen or uncon_fourteen.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<String>();
    /**
     * Fourteen names: the thirteen of nameofplanetarray plus Chiron. All four adapters and both
     * list listeners index it by the clicked row position.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<String>();

    /**
     * Active channels found by getBothActiveChannels, getConciousActiveChannels and
     * getUnconciousActiveChannels respectively. Calc's second pass reads the list for the branch
     * it runs.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_both = new ArrayList<ActiveChannelModel>();
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_concious = new ArrayList<ActiveChannelModel>();
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_unconcious = new ArrayList<ActiveChannelModel>();
    ListView list1;
    ListAdapterCurrentRelationChange listviewadapter;
    /**
     * Locally stored charts from DBHelper, sorted by name in showdialog. initial_method reads this
     * list by the clicked position, which works because the adapter receives the same sorted list.
     */
    ArrayList<DataBase> array_list;
    /**
     * Charts parsed by GetAllChartTask. The task only appends to this list, so the add button
     * clears it before a new dialog opens.
     */
    ArrayList<GetAllCharts> getAllChartsArrayList = new ArrayList<GetAllCharts>();
    /**
     * Set to 1 once fetched charts replace the local list in the dialog.
     */
    int flag_2 =0;
    Button add_button_current_transit;
    /**
     * All time-zone IDs known to the platform, rebuilt on each fetched-chart click to check that
     * chart's timezone string.
     */
    List<String> timezone_id_arraylist = new ArrayList<String>();

    /**
     * Joins the array with strSeperator. Inside the loop i is always below array.length, so every
     * element is followed by the separator: {"a","b"} gives a,b followed by a comma, and
     * stringSplit then strips that comma. An empty array gives an empty string.
     */
    @Override
    public String convertArraytoString(String[] array) {
        String str = "";
        for (int i = 0; i < array.length; i++) {
            str = str + array[i];
            if (i < array.length) {
                str = str + strSeperator;
            }
        }
        return str;
    }
    /**
     * Turns stringList and stringList_two into the con_* and uncon_* fields. Each list must yield
     * at least fourteen comma-separated parts, or indexing conParts or unConParts throws
     * ArrayIndexOutOfBoundsException; parts past the fourteenth are ignored. It must run before
     * onCreate builds consiList and unconsiList, since those read the fields set here.
     */
    public void stringSplit() {

        String[] array = stringList.toArray(new String[stringList.size()]);
        String[] arr = stringList_two.toArray(new String[stringList_two.size()]);

        consious_values = convertArraytoString(array);
        unconcious_values = convertArraytoString(arr);

        // Drops the one trailing comma left by convertArraytoString, so a,b,c followed by a comma
        // becomes a,b,c before splitting.
        if (consious_values.endsWith(",")) {
            consious_values = consious_values.substring(0, consious_values.length() - 1);
            Log.e("dekh le bher", consious_values);
        }
        if (unconcious_values.endsWith(",")) {
            unconcious_values = unconcious_values.substring(0, unconcious_values.length() - 1);
            Log.e("save String one", unconcious_values);
        }
        conc = consious_values;
        uncon = unconcious_values;
        // String.split discards trailing empty strings. If the last items are empty, conParts is
        // shorter than the list and can fall below fourteen.
        String[] conParts = conc.split(",");
        con_one = conParts[0];
        con_two = conParts[1];
        con_three = conParts[2];
        con_four = conParts[3];
        con_five = conParts[4];
        con_six = conParts[5];
        con_seven = conParts[6];
        con_eight = conParts[7];
        con_nine = conParts[8];
        con_ten = conParts[9];
        con_eleven = conParts[10];
        con_twelve = conParts[11];
        con_thirteen = conParts[12];
        con_fourteen = conParts[13];
        String[] unConParts = uncon.split(",");
        uncon_one = unConParts[0];
        uncon_two = unConParts[1];
        uncon_three = unConParts[2];
        uncon_four = unConParts[3];
        uncon_five = unConParts[4];
        uncon_six = unConParts[5];
        uncon_seven = unConParts[6];
        uncon_eight = unConParts[7];
        uncon_nine = unConParts[8];
        uncon_ten = unConParts[9];
        uncon_eleven = unConParts[10];
        uncon_twelve = unConParts[11];
        uncon_thirteen = unConParts[12];
        uncon_fourteen = unConParts[13];
    }
    /**
     * Finds channels whose two ends are both conscious gates. For each of rows 1 to 36 of
     * AppConstant.csvList it walks conciousGates, setting a flag per column. At the first gate
     * where both columns have been seen, it records the row in firstChannelGates,
     * secondChannelGates and ActiveChannelArraylist_concious. AppConstant.csvList must already
     * hold at least 37 rows of at least seven columns, and calling this again appends the same
     * channels again.
     */
    public void getConciousActiveChannels() {

        csvList = new ArrayList<String[]>();
        // Copies the row references from the shared table into a new list, so csvList is reset on
        // every call.
        csvList.addAll(AppConstant.csvList);
        // Row 0 is never examined, and the scan stops at row 36 whatever the table's size.
        for (int i = 1; i <= 36; i++) {

            String line1 = csvList.get(i)[0];
            String line2 = csvList.get(i)[1];
            // The flags persist across the whole gate scan, so the two ends may match different
            // gates. Example: for a row 34,20, with 20 at index 2 and 34 at index 5, the second
            // flag is set at j=2, the first at j=5, and the row is recorded at j=5.
            boolean line1Active = false;
            boolean line2Active = false;
            for (int j = 0; j < conciousGates.size(); j++) {
                String value = String.valueOf(conciousGates.get(j));
                if (line1.equals(value))
                    line1Active = true;
                if (line2.equals(value))
                    line2Active = true;
                // Until both ends have matched, the scan moves on to the next gate.
                if (!line1Active || !line2Active)
                    continue;
                firstChannelGates.add(csvList.get(i)[0]);
                secondChannelGates.add(csvList.get(i)[1]);

                String ch1 = csvList.get(i)[0];
                String ch2 = csvList.get(i)[1];
                String ch3 = csvList.get(i)[2];
                String ti = csvList.get(i)[3];
                String col1 = csvList.get(i)[4];
                String col2 = csvList.get(i)[5];
                String name = csvList.get(i)[6];
                // Columns 0 to 6 of the row go into the ActiveChannelModel in order, which is why
                // each row needs seven columns.
                ActiveChannelModel activeChannelModel = new ActiveChannelModel(ch1,ch2,ch3,ti,col1,col2,name);
                ActiveChannelArraylist_concious.add(activeChannelModel);
                // Stops after the first full match, so each row is recorded at most once per call
                // even when a gate appears twice in the list.
                break;
            }
        }
        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());
    }

    /**
     * Plays the right_in/right_out transition on leaving, the counterpart of the left_in/left_out
     * transition set in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Same scan as getConciousActiveChannels but against unConciousGates, filling
     * ActiveChannelArraylist_unconcious. It also appends to firstChannelGates and
     * secondChannelGates, which the conscious scan shares.
     */
    public void getUnconciousActiveChannels() {

        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            String line1 = csvList.get(i)[0];
            String line2 = csvList.get(i)[1];
            boolean line1Active = false;
            boolean line2Active = false;
            for (int j = 0; j < unConciousGates.size(); j++) {
                String value = String.valueOf(unConciousGates.get(j));
                if (line1.equals(value))
                    line1Active = true;
                if (line2.equals(value))
                    line2Active = true;
                if (!line1Active || !line2Active)
                    continue;
                firstChannelGates.add(csvList.get(i)[0]);
                secondChannelGates.add(csvList.get(i)[1]);
                String ch1 = csvList.get(i)[0];
                String ch2 = csvList.get(i)[1];
                String ch3 = csvList.get(i)[2];
                String ti = csvList.get(i)[3];
                String col1 = csvList.get(i)[4];
                String col2 = csvList.get(i)[5];
                String name = csvList.get(i)[6];
                ActiveChannelModel activeChannelModel = new ActiveChannelModel(ch1, ch2, ch3, ti, col1, col2, name);
                ActiveChannelArraylist_unconcious.add(activeChannelModel);

                break;
            }
        }
        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());

    }

    /**
     * Finds channels whose ends are covered by conscious and unconscious gates together, so one
     * end may come from each side. Unlike the other two scans, it reads the table itself from the
     * raw activation resource through CSVReader instead of using AppConstant.csvList.
     */
    public void getBothActiveChannels() {

        CSVReader reader = null;
        csvList = new ArrayList<String[]>();
        try {
            // Reads every row into csvList. The resource must yield at least 37 rows of at least
            // seven columns for the loop below.
            InputStreamReader streamReader = new InputStreamReader(getResources().openRawResource(R.raw.activation));
            reader = new CSVReader(streamReader);

            String[] line;

            while ((line = reader.readNext()) != null) {
                csvList.add(line);
            }
            streamReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 1; i <= 36; i++) {

            String line1 = csvList.get(i)[0];
            String line2 = csvList.get(i)[1];
            boolean line1Active = false;
            boolean line2Active = false;

            // Walks both gate lists with one index bounded by conciousGates, so unConciousGates
            // must be at least as long. With thirteen gates on each side, every j checks one gate
            // from each side.
            for (int j = 0; j < conciousGates.size(); j++) {
                String value = String.valueOf(conciousGates.get(j));
                String value1 = String.valueOf(unConciousGates.get(j));

                // An end counts as active if it equals either the conscious or the unconscious
                // gate at this index. As in the single-side scans, the flags persist across
                // indices.
                if (line1.equals(value) || line1.equals(value1))
                    line1Active = true;
                if (line2.equals(value) || line2.equals(value1))
                    line2Active = true;
                if (!line1Active || !line2Active)
                    continue;
                firstChannelGates.add(csvList.get(i)[0]);
                secondChannelGates.add(csvList.get(i)[1]);

                String ch1 = csvList.get(i)[0];
                String ch2 = csvList.get(i)[1];
                String ch3 = csvList.get(i)[2];
                String ti = csvList.get(i)[3];
                String col1 = csvList.get(i)[4];
                String col2 = csvList.get(i)[5];
                String name = csvList.get(i)[6];
                ActiveChannelModel activeChannelModel = new ActiveChannelModel(ch1,ch2,ch3,ti,col1,col2,name);
                ActiveChannelArraylist_both.add(activeChannelModel);
                break;
            }
        }

        Log.e("check  both active ", firstChannelGates.toString());
        Log.e("check both unactive", secondChannelGates.toString());
    }

    /**
     * Fills conciousGates and unConciousGates with the part before the first dot of the first
     * thirteen values per side, in the order consiList uses. It must run after stringSplit and
     * before MyAyncTask, because Calc and the channel scans read these lists. Each call appends
     * thirteen more gates.
     */
    public void setArrays() {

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

        // Value four goes before value three exactly as in consiList. This keeps index i of this
        // list on the same planet as index i of consiList and nameofplanetarray.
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

    }

    /**
     * Purchase callback registered in onCreate. Whatever status it receives, it runs the same save
     * steps the add button runs for an upgraded user, then opens the saved-charts dialog.
     */
    @Override
    public void isPurchaseSuccess(boolean status) {
        // Arrays.toString gives [a, b, c]. Removing the brackets and every space leaves a,b,c;
        // spaces inside an entry are removed as well.
        saveConciousList = Arrays.toString(consiList.toArray()).
                replace("[", "").replace("]", "").replace(" ", "");
        saveUnConciousList = Arrays.toString(unconsiList.toArray()).
                replace("[", "").replace("]", "").replace(" ", "");
        // savecon and saveuncon are stored as they are, alongside the two lists. apply writes
        // asynchronously, so the dialog does not wait for the write.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString("savecon", savecon);
        editor.putString("saveuncon", saveuncon);
        editor.putString("consilist", saveConciousList);
        editor.putString("unconsilist", saveUnConciousList);
        editor.apply();
        showdialog();
    }

    /**
     * Runs Calc on a background thread, then builds the two fourteen-entry display lists on the UI
     * thread. onCreate starts it once. Calc appends to its working lists on every run, so a second
     * execution would double them.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeps the toggle labels inert while Calc rewrites consiList and unconsiList.
            clickNow = false;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickNow = true;
            // Runs after doInBackground returns, so the copies taken here carry Calc's markers.
            new_consilist_after_chiron.addAll(consiList);
            // The extra entry gets a placeholder p on the side the adapters strip: conscious rows
            // lose their last character and unconscious rows their first. A fourteenth value of
            // 10.3 therefore shows as 10.3 on both sides.
            new_consilist_after_chiron.add(con_fourteen + "p");

            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);
            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Calc();
            return null;
        }
    }

    // Tags every activation with \u2022, \u25E6 and * markers, using the planet names listed in json for its gate and line
    public void Calc() {

        // Parses json afresh on each run. A JSONException is only printed and leaves mainarray as
        // it was, and the loops below all need a parsed array.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only one branch runs, tested in the order both, concious, unconcious. If none of the
        // three flags is set, Calc changes nothing after parsing.
        if (AppConstant.both) {
            // Fills ActiveChannelArraylist_both before the second pass reads it.
            getBothActiveChannels();

            // Builds three parallel 26-entry lists, conscious side first. Position 3 is the
            // conscious South Node entry and position 16 the unconscious one, each with its name
            // in combine_planet_list and its gate in combineofnavigate.
            combine_list.addAll(consiList);
            combine_list.addAll(unconsiList);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(conciousGates);
            combineofnavigate.addAll(unConciousGates);
            Log.e("new combine", combine_list.toString());

            // First pass. An entry is marked when its planet is one of the two planets json names
            // for its exact gate and line. Failing that, it is marked when another entry on the
            // same gate belongs to one of those planets.
            for (int i = 0; i < combine_list.size(); i++) {

                String ref = combine_list.get(i);
                // Drops the prefix character and splits on the dot: a prefix followed by 34.2
                // gives Key_number 34 and Key_Line 2. Each entry needs a dot after its gate, or
                // the [1] index throws.
                String ref1 = ref.substring(1, ref.length());
                String Key_number = ref1.split("\\.")[0];
                String Key_Line = ref1.split("\\.")[1];
                String planetss = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineno = mainarray.getJSONObject(j).getString("lineNo");
                        // Gate and line must equal the record's strings exactly, so 34 and 34.0 do
                        // not match.
                        if (Key_number.equals(gateNo) && Key_Line.equals(lineno)) {
                            String planet1desc = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2desc = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planetss.equals(planet1name)) {
                                String planetinbracket = combine_list.get(i);
                                // The lookup is by text, not by position. The first list holding
                                // an equal string is changed, conscious first. An entry already
                                // rewritten by an earlier match no longer equals its combine_list
                                // copy, so it no longer matches.
                                if (consiList.contains(planetinbracket)) {
                                    int replacePosition = consiList.indexOf(planetinbracket);
                                    String replaceThis = consiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    // replaceAll treats the prefix as a regular expression and
                                    // removes every copy of it; with the prefixes built in
                                    // onCreate, that is the leading character.
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    consiList.set(replacePosition, "\u2022" + replaceThat + s);
                                } else if (unconsiList.contains(planetinbracket)) {
                                    int replacePosition = unconsiList.indexOf(planetinbracket);
                                    String replaceThis = unconsiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    unconsiList.set(replacePosition, s + replaceThat + "\u2022");
                                }
                            }
                            if (planetss.equals(planet2name)) {
                                String planetinbracket = combine_list.get(i);
                                if (consiList.contains(planetinbracket)) {
                                    int replacePosition = consiList.indexOf(planetinbracket);
                                    String replaceThis = consiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    consiList.set(replacePosition, "\u25E6" + replaceThat + s);
                                } else if (unconsiList.contains(planetinbracket)) {
                                    int replacePosition = unconsiList.indexOf(planetinbracket);
                                    String replaceThis = unconsiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    unconsiList.set(replacePosition, s + replaceThat + "\u25E6");
                                }
                            }
                            // The entry's planet is neither named planet. The code then looks at
                            // every entry on the same gate, on any line and either side, this one
                            // included. If that entry's planet is named, this entry is marked with
                            // * plus that planet's bullet.
                            if (!planetss.equals(planet1name) && !planetss.equals(planet2name) && !planetss.equals(planet2name)) {

                                // Once this entry is rewritten its old text is gone from its list.
                                // Later k values can then act only on an equal string still held
                                // in the other list, if there is one.
                                for (int k = 0; k < combine_list.size(); k++) {

                                    String ref_nested = combine_list.get(k);
                                    String ref1_nested = ref_nested.substring(1, ref_nested.length());
                                    String Key_number_nested = ref1_nested.split("\\.")[0];
                                    String Key_Line_nested = ref1_nested.split("\\.")[1];
                                    String planetss_nested = combine_planet_list.get(k);
                                    if (Key_number.equals(Key_number_nested)) {
                                        if (planetss_nested.equals(planet1name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (consiList.contains(planetinbracket)) {
                                                int replacePosition = consiList.indexOf(planetinbracket);
                                                String replaceThis = consiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                consiList.set(replacePosition, "*\u2022" + replaceThat + s);
                                            } else if (unconsiList.contains(planetinbracket)) {
                                                int replacePosition = unconsiList.indexOf(planetinbracket);
                                                String replaceThis = unconsiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                unconsiList.set(replacePosition, s + replaceThat + "\u2022*");
                                            }
                                        } else if (planetss_nested.equals(planet2name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (consiList.contains(planetinbracket)) {
                                                int replacePosition = consiList.indexOf(planetinbracket);
                                                String replaceThis = consiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                consiList.set(replacePosition, "*\u25E6" + replaceThat + s);
                                            } else if (unconsiList.contains(planetinbracket)) {
                                                int replacePosition = unconsiList.indexOf(planetinbracket);
                                                String replaceThis = unconsiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");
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

            // Second pass. The snapshot holds the first-pass results in the same positions as
            // combine_list, so index i still pairs with combine_planet_list and combineofnavigate.
            list_after_both_step.addAll(consiList);
            list_after_both_step.addAll(unconsiList);
            Log.e("newcombinearray", list_after_both_step.toString());

            for (int i = 0; i < list_after_both_step.size(); i++) {

                String ref = list_after_both_step.get(i);
                // Entries that already carry a marker are skipped. Only entries that still begin
                // with their prefix are parsed, which keeps substring(1) cutting off exactly the
                // prefix.
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String ref1 = ref.substring(1, ref.length());
                    String Key_number = ref1.split("\\.")[0];
                    String Key_Line = ref1.split("\\.")[1];
                    String planetss = combine_planet_list.get(i);

                    // For each active channel whose first end is this entry's gate, another_key is
                    // the other end. The record for this gate and line must not name this entry's
                    // planet; that case was marked in the first pass and is only logged here.
                    for (int j = 0; j < ActiveChannelArraylist_both.size(); j++) {
                        if (ActiveChannelArraylist_both.get(j).getLine1().equals(Key_number)) {
                            String another_key = ActiveChannelArraylist_both.get(j).getLine2();
                            for (int k = 0; k < mainarray.length(); k++) {
                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int l = 0; l < combineofnavigate.size(); l++) {
                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        // navigate_board_planet is the snapshot text. Once
                                                        // this entry has been rewritten, the snapshot text
                                                        // no longer matches it in its own list.
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u2022" + replaceThat + s);
                                                        } else if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u2022*");
                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u25E6" + replaceThat + s);
                                                        } else if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");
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

                    // Same search with the channel read the other way: this entry's gate is the
                    // channel's second end and another_key its first. A channel is therefore found
                    // whichever end the entry sits on.
                    for (int j = 0; j < ActiveChannelArraylist_both.size(); j++) {
                        if (ActiveChannelArraylist_both.get(j).getLine2().equals(Key_number)) {

                            String another_key = ActiveChannelArraylist_both.get(j).getLine1();
                            for (int k = 0; k < mainarray.length(); k++) {

                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int l = 0; l < combineofnavigate.size(); l++) {

                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u2022" + replaceThat + s);
                                                        } else if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u2022*");
                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u25E6" + replaceThat + s);
                                                        } else if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");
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

            // Final step for entries still without a marker: the conscious prefix moves from the
            // front to the end, so a prefix followed by 34.2 becomes 34.2 followed by the prefix.
            // Every conscious entry in this branch then ends with its prefix, which
            // ListViewAdapter and ConAdap cut off with removeLastChar.
            for (int i = 0; i < consiList.size(); i++) {

                String ref = consiList.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String s = Character.toString(ref.charAt(0));
                    String replaceThat = ref.replaceAll(s, "");
                    consiList.set(i, replaceThat + s);
                }
            }

            // Unmarked unconscious entries keep the prefix in front, with any other copy of that
            // character removed. Every unconscious entry therefore starts with its prefix, ready
            // for removeFirstChar in the unconscious adapters.
            for (int i = 0; i < unconsiList.size(); i++) {

                String ref = unconsiList.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String s = Character.toString(ref.charAt(0));
                    String replaceThat = ref.replaceAll(s, "");
                    unconsiList.set(i, s + replaceThat);
                }
            }

        } else if (AppConstant.concious) {

            // Conscious-only branch: the same two passes over the 13 conscious entries and
            // ActiveChannelArraylist_concious. Every rewrite uses the conscious form, and
            // unconsiList is left untouched.
            getConciousActiveChannels();
            // The working lists hold only 13 entries here, so combine_planet_list takes
            // nameofplanetarray once and positions match consiList directly.
            combine_list.addAll(consiList);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(conciousGates);
            Log.e("new combine", combine_list.toString());

            for (int i = 0; i < combine_list.size(); i++) {

                String ref = combine_list.get(i);
                String ref1 = ref.substring(1, ref.length());
                String Key_number = ref1.split("\\.")[0];
                String Key_Line = ref1.split("\\.")[1];
                String planetss = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineno = mainarray.getJSONObject(j).getString("lineNo");
                        if (Key_number.equals(gateNo) && Key_Line.equals(lineno)) {
                            String planet1desc = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2desc = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planetss.equals(planet1name)) {
                                String planetinbracket = combine_list.get(i);
                                if (consiList.contains(planetinbracket)) {
                                    int replacePosition = consiList.indexOf(planetinbracket);
                                    String replaceThis = consiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    consiList.set(replacePosition, "\u2022" + replaceThat + s);
                                }
                            }
                            if (planetss.equals(planet2name)) {
                                String planetinbracket = combine_list.get(i);
                                if (consiList.contains(planetinbracket)) {
                                    int replacePosition = consiList.indexOf(planetinbracket);
                                    String replaceThis = consiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    consiList.set(replacePosition, "\u25E6" + replaceThat + s);
                                }
                            }
                            // An unnamed planet is marked from the first other conscious entry on
                            // the same gate whose planet is named. After that rewrite, the
                            // contains checks fail for the remaining k values.
                            if (!planetss.equals(planet1name) && !planetss.equals(planet2name) && !planetss.equals(planet2name)) {
                                for (int k = 0; k < combine_list.size(); k++) {

                                    String ref_nested = combine_list.get(k);
                                    String ref1_nested = ref_nested.substring(1, ref_nested.length());
                                    String Key_number_nested = ref1_nested.split("\\.")[0];
                                    String Key_Line_nested = ref1_nested.split("\\.")[1];
                                    String planetss_nested = combine_planet_list.get(k);
                                    if (Key_number.equals(Key_number_nested)) {
                                        if (planetss_nested.equals(planet1name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (consiList.contains(planetinbracket)) {
                                                int replacePosition = consiList.indexOf(planetinbracket);
                                                String replaceThis = consiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                consiList.set(replacePosition, "*\u2022" + replaceThat + s);

                                            }
                                        } else if (planetss_nested.equals(planet2name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (consiList.contains(planetinbracket)) {
                                                int replacePosition = consiList.indexOf(planetinbracket);
                                                String replaceThis = consiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                consiList.set(replacePosition, "*\u25E6" + replaceThat + s);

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

            // Snapshot for the second pass; its positions equal those of consiList and
            // combineofnavigate.
            list_after_both_step.addAll(consiList);

            Log.e("newcombinearray", list_after_both_step.toString());
            for (int i = 0; i < list_after_both_step.size(); i++) {

                String ref = list_after_both_step.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String ref1 = ref.substring(1, ref.length());
                    String Key_number = ref1.split("\\.")[0];
                    String Key_Line = ref1.split("\\.")[1];
                    String planetss = combine_planet_list.get(i);

                    // Second pass over ActiveChannelArraylist_concious. An unmarked entry is
                    // marked when the entry on the channel's other end belongs to a planet named
                    // in this entry's gate-and-line record.
                    for (int j = 0; j < ActiveChannelArraylist_concious.size(); j++) {
                        if (ActiveChannelArraylist_concious.get(j).getLine1().equals(Key_number)) {
                            String another_key = ActiveChannelArraylist_concious.get(j).getLine2();
                            for (int k = 0; k < mainarray.length(); k++) {
                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {

                                            for (int l = 0; l < combineofnavigate.size(); l++) {
                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u2022" + replaceThat + s);
                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u25E6" + replaceThat + s);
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

                    // The same check in the reverse direction, with this entry's gate as the
                    // channel's second end.
                    for (int j = 0; j < ActiveChannelArraylist_concious.size(); j++) {
                        if (ActiveChannelArraylist_concious.get(j).getLine2().equals(Key_number)) {

                            String another_key = ActiveChannelArraylist_concious.get(j).getLine1();
                            for (int k = 0; k < mainarray.length(); k++) {

                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int l = 0; l < combineofnavigate.size(); l++) {

                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u2022" + replaceThat + s);
                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (consiList.contains(navigate_board_planet)) {
                                                            int replacePosition = consiList.indexOf(navigate_board_planet);
                                                            String replaceThis = consiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            consiList.set(replacePosition, "*\u25E6" + replaceThat + s);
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

            // Moves the prefix of each still-unmarked conscious entry to the end, to match the
            // removeLastChar used by the conscious adapters.
            for (int i = 0; i < consiList.size(); i++) {

                String ref = consiList.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String s = Character.toString(ref.charAt(0));
                    String replaceThat = ref.replaceAll(s, "");
                    consiList.set(i, replaceThat + s);
                }
            }

        } else if (AppConstant.unconcious) {

            // Unconscious-only branch: the same two passes over the 13 unconscious entries and
            // ActiveChannelArraylist_unconcious. Every marker goes at the end, after the prefix
            // and gate.line, because unconscious rows are shown with their first character
            // removed.
            getUnconciousActiveChannels();
            // Only unconscious data is loaded, so indices match unconsiList, nameofplanetarray and
            // unConciousGates one to one.
            combine_list.addAll(unconsiList);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(unConciousGates);
            Log.e("new combine", combine_list.toString());

            for (int i = 0; i < combine_list.size(); i++) {

                String ref = combine_list.get(i);
                String ref1 = ref.substring(1, ref.length());
                String Key_number = ref1.split("\\.")[0];
                String Key_Line = ref1.split("\\.")[1];
                String planetss = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineno = mainarray.getJSONObject(j).getString("lineNo");
                        if (Key_number.equals(gateNo) && Key_Line.equals(lineno)) {
                            String planet1desc = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2desc = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planetss.equals(planet1name)) {
                                String planetinbracket = combine_list.get(i);
                                if (unconsiList.contains(planetinbracket)) {
                                    int replacePosition = unconsiList.indexOf(planetinbracket);
                                    String replaceThis = unconsiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    unconsiList.set(replacePosition, s + replaceThat + "\u2022");
                                }
                            }
                            if (planetss.equals(planet2name)) {
                                String planetinbracket = combine_list.get(i);
                                if (unconsiList.contains(planetinbracket)) {
                                    int replacePosition = unconsiList.indexOf(planetinbracket);
                                    String replaceThis = unconsiList.get(replacePosition);
                                    String s = Character.toString(replaceThis.charAt(0));
                                    String replaceThat = replaceThis.replaceAll(s, "");
                                    unconsiList.set(replacePosition, s + replaceThat + "\u25E6");
                                }
                            }
                            if (!planetss.equals(planet1name) && !planetss.equals(planet2name) && !planetss.equals(planet2name)) {
                                for (int k = 0; k < combine_list.size(); k++) {

                                    String ref_nested = combine_list.get(k);
                                    String ref1_nested = ref_nested.substring(1, ref_nested.length());
                                    String Key_number_nested = ref1_nested.split("\\.")[0];
                                    String Key_Line_nested = ref1_nested.split("\\.")[1];
                                    String planetss_nested = combine_planet_list.get(k);
                                    if (Key_number.equals(Key_number_nested)) {
                                        if (planetss_nested.equals(planet1name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (unconsiList.contains(planetinbracket)) {
                                                int replacePosition = unconsiList.indexOf(planetinbracket);
                                                String replaceThis = unconsiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                unconsiList.set(replacePosition, s + replaceThat + "\u2022*");

                                            }
                                        } else if (planetss_nested.equals(planet2name)) {
                                            String planetinbracket = combine_list.get(i);
                                            if (unconsiList.contains(planetinbracket)) {
                                                int replacePosition = unconsiList.indexOf(planetinbracket);
                                                String replaceThis = unconsiList.get(replacePosition);
                                                String s = Character.toString(replaceThis.charAt(0));
                                                String replaceThat = replaceThis.replaceAll(s, "");
                                                unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");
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

            // Snapshot for the second pass; its positions equal those of unconsiList and
            // combineofnavigate.
            list_after_both_step.addAll(unconsiList);

            Log.e("newcombinearray", list_after_both_step.toString());
            for (int i = 0; i < list_after_both_step.size(); i++) {

                String ref = list_after_both_step.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String ref1 = ref.substring(1, ref.length());
                    String Key_number = ref1.split("\\.")[0];
                    String Key_Line = ref1.split("\\.")[1];
                    String planetss = combine_planet_list.get(i);

                    for (int j = 0; j < ActiveChannelArraylist_unconcious.size(); j++) {
                        if (ActiveChannelArraylist_unconcious.get(j).getLine1().equals(Key_number)) {



                            String another_key = ActiveChannelArraylist_unconcious.get(j).getLine2();
                            for (int k = 0; k < mainarray.length(); k++) {
                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int l = 0; l < combineofnavigate.size(); l++) {
                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u2022*");
                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");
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

                    // The same check with this entry's gate as the channel's second end.
                    for (int j = 0; j < ActiveChannelArraylist_unconcious.size(); j++) {
                        if (ActiveChannelArraylist_unconcious.get(j).getLine2().equals(Key_number)) {

                            String another_key = ActiveChannelArraylist_unconcious.get(j).getLine1();
                            for (int k = 0; k < mainarray.length(); k++) {

                                try {
                                    String gate = mainarray.getJSONObject(k).getString("gateNo");
                                    String line = mainarray.getJSONObject(k).getString("lineNo");
                                    if (Key_number.equals(gate) && Key_Line.equals(line)) {
                                        String planet1desc = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2desc = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");
                                        if (planetss.equals(planet1name)) {

                                            Log.e("enter ", "wrong enter");
                                        } else if (planetss.equals(planet2name)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int l = 0; l < combineofnavigate.size(); l++) {

                                                if (combineofnavigate.get(l).equals(another_key)) {
                                                    String ref_new = list_after_both_step.get(l);
                                                    String ref1_new = ref_new.substring(1, ref_new.length());
                                                    String Key_number_new = ref1_new.split("\\.")[0];
                                                    String Key_Line_new = ref1_new.split("\\.")[1];
                                                    String planet_name_new = combine_planet_list.get(l);

                                                    if (planet_name_new.equals(planet1name)) {
                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (unconsiList.contains(navigate_board_planet)) {

                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u2022*");

                                                        }
                                                    } else if (planet_name_new.equals(planet2name)) {

                                                        String navigate_board_planet = list_after_both_step.get(i);
                                                        if (unconsiList.contains(navigate_board_planet)) {
                                                            int replacePosition = unconsiList.indexOf(navigate_board_planet);
                                                            String replaceThis = unconsiList.get(replacePosition);
                                                            String s = Character.toString(replaceThis.charAt(0));
                                                            String replaceThat = replaceThis.replaceAll(s, "");
                                                            unconsiList.set(replacePosition, s + replaceThat + "\u25E6*");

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

            // Rewrites unmarked entries as the prefix plus the rest, with other copies of the
            // prefix removed, leaving the prefix in front for removeFirstChar.
            for (int i = 0; i < unconsiList.size(); i++) {

                String ref = unconsiList.get(i);
                if (ref.contains("*") || ref.contains("\u25E6") || ref.contains("\u2022")) {
                } else {
                    String s = Character.toString(ref.charAt(0));
                    String replaceThat = ref.replaceAll(s, "");
                    unconsiList.set(i, s + replaceThat);
                }
            }
        }
    }

    /**
     * Drops the last character. The conscious adapters use it to hide the prefix or the p
     * placeholder left at the end, keeping any markers in front. An empty string makes substring
     * throw StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Drops the first character, hiding the prefix or placeholder kept at the start of unconscious
     * entries. An empty string throws here as well.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen and starts the computation in an order the code needs. stringSplit
        // runs first, then consiList, unconsiList and the name lists are built, then setArrays,
        // and only then MyAyncTask, because Calc reads all of them.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final_current_chart_generated);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        json = AppConstant.json;
        // Registers this activity as the purchase callback, so a completed purchase ends in
        // isPurchaseSuccess.
        InAppContants.purchaseSuccessCallBack = this;
        progressDialog = new ProgressDialog(this);
        // Both flags start false because neither list is open yet; the toggle listeners set them
        // as the lists open and close.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        // The launching intent must carry a time extra. Without extras getExtras() returns null
        // and this call throws, and a missing time makes the split below throw.
        String selected_time = getIntent().getExtras().getString("time");
        String selected_name = "Current Transit";
        AppConstant.Current_time_of_currentRelation = selected_time;
        AppConstant.Current_name_of_currentRelation = selected_name;
        // The hour is the text before the first colon, so 17:30 gives 17 and the evening
        // background.
        String str_hour = selected_time.split(":")[0];
        str_hour = str_hour.trim();
        // The exact time 12:01, after trimming, maps to -1, which selects the bg_timeless
        // background below instead of the noon range.
        if (selected_time.trim().equals("12:01")) {
            str_hour = "-1";
        }
        ll = findViewById(R.id.linear);
        toolbar = findViewById(R.id.toolbar_top);
        // bg_one is the fallback: an hour such as -3 matches no range below, so this background
        // stays and the toolbar keeps its layout color.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = findViewById(R.id.conTV);
        unCon = findViewById(R.id.unconTV);
        conLV = findViewById(R.id.conLV);
        unconLV = findViewById(R.id.unconLV);
        add_button_current_transit = findViewById(R.id.add_button_current_transit);
        cons_recycler = findViewById(R.id.cons_recycler);
        uncon_recycler = findViewById(R.id.uncon_recycler);

        // user_id is read once here; showdialog and GetAllChartTask use this value.
        userSessionManager = new UserSessionManager(getApplicationContext());
        user_id= userSessionManager.getUserid();

        // Only one of concious, unconcious and both is acted on, tested in that order. The add
        // button is made visible for either single side, while the both case leaves it as the
        // layout sets it.
        if (AppConstant.concious) {
            unCon.setVisibility(View.GONE);

            add_button_current_transit.setVisibility(View.VISIBLE);
        } else if (AppConstant.unconcious) {
            add_button_current_transit.setVisibility(View.VISIBLE);
            con.setVisibility(View.GONE);
        } else if (AppConstant.both) {
            unCon.setVisibility(View.VISIBLE);
            con.setVisibility(View.VISIBLE);
        }

        // isBright overrides the time of day and is checked first, so Integer.parseInt is not
        // reached then. The same holds for the -1 case. Otherwise a non-numeric hour makes
        // parseInt throw NumberFormatException.
        boolean isBright = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isBright", false);

        if (isBright == true) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else if (Objects.equals(str_hour, "-1")) {
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
        } else if (Integer.parseInt(str_hour) >= 16 && Integer.parseInt(str_hour) <= 19) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
            }
        } else if (Integer.parseInt(str_hour) >= 12 && Integer.parseInt(str_hour) <= 15) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            }
        } else if (Integer.parseInt(str_hour) >= 4 && Integer.parseInt(str_hour) <= 11) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            }
        } else if (Integer.parseInt(str_hour) >= 20 || Integer.parseInt(str_hour) == 1 || Integer.parseInt(str_hour) == 0 || Integer.parseInt(str_hour) == 2 || Integer.parseInt(str_hour) == 3) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
            }
        }
        // Needs stringList and stringList_two to hold at least fourteen values each; see
        // stringSplit.
        stringSplit();
        // Thirteen entries, each a one-character prefix plus a value. Values four and five come
        // before value three, so position 4 holds con_three. nameofplanetarray and setArrays use
        // the same order, which lets one index read an entry, its planet and its gate.
        consiList.add("\u2609" + con_one);
        consiList.add("\u2295" + con_two);
        consiList.add("\u260A" + con_four);
        consiList.add("\u260B" + con_five);
        consiList.add("\u263D" + con_three);
        consiList.add("\u263F" + con_six);
        consiList.add("\u2640" + con_seven);
        consiList.add("\u2642" + con_eight);
        consiList.add("\u2643" + con_nine);
        consiList.add("\u2644" + con_ten);
        consiList.add("\u2645" + con_eleven);
        consiList.add("\u2646" + con_twelve);
        consiList.add("\u2647" + con_thirteen);

        // Built with the same prefixes in the same order as consiList, so equal positions in the
        // two lists belong to the same planet.
        unconsiList.add("\u2609" + uncon_one);
        unconsiList.add("\u2295" + uncon_two);
        unconsiList.add("\u260A" + uncon_four);
        unconsiList.add("\u260B" + uncon_five);
        unconsiList.add("\u263D" + uncon_three);
        unconsiList.add("\u263F" + uncon_six);
        unconsiList.add("\u2640" + uncon_seven);
        unconsiList.add("\u2642" + uncon_eight);
        unconsiList.add("\u2643" + uncon_nine);
        unconsiList.add("\u2644" + uncon_ten);
        unconsiList.add("\u2645" + uncon_eleven);
        unconsiList.add("\u2646" + uncon_twelve);
        unconsiList.add("\u2647" + uncon_thirteen);

        // Planet names aligned with both display lists. Calc compares them with planet1Name and
        // planet2Name from json, so the spelling must match those strings exactly.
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

        // The same names plus Chiron as the fourteenth, matching the fourteen rows of the final
        // lists; click handlers read it by row position.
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

        // Reduces each value to the part before its first dot, for example 34.2 to 34; a value
        // without a dot is kept whole.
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

        // Gate numbers in display order, held apart from the lists that setArrays fills.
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

        // Must come before the task, because Calc's channel scans and second pass read
        // conciousGates and unConciousGates.
        setArrays();
        // Starts Calc in the background; the labels stay inert until its onPostExecute sets
        // clickNow.
        MyAyncTask myAsyncTask = new MyAyncTask();
        myAsyncTask.execute();

        // A row click passes the planet name for the row position and the row's shown text to
        // HDLinesDetails through AppConstant statics. The position must be below fourteen, the
        // size of planet_ke_naam_vala_arraylist.
        conLV.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String my_click_planet = planet_ke_naam_vala_arraylist.get(position);
                // Reads the text the adapter put into text1: the entry without its prefix or
                // placeholder character.
                TextView determine_line = view.findViewById(R.id.text1);
                String get_consi_uncon = determine_line.getText().toString();
                // These statics are the only hand-off to HDLinesDetails here; the intent itself
                // carries no extras.
                AppConstant.click_vale_planet_kaa_naam = my_click_planet;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = get_consi_uncon;
                Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });
        // The same hand-off for unconscious list rows, with the row text read from text1 of the
        // unconscious layout.
        unconLV.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String my_click_planet = planet_ke_naam_vala_arraylist.get(position);
                TextView determine_line = view.findViewById(R.id.text1);
                String get_consi_uncon = determine_line.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = my_click_planet;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = get_consi_uncon;
                Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        // Two-column grids with 3 dp spacing, converted to pixels by dpToPx; the unconscious grid
        // below uses the same settings.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        cons_recycler.setLayoutManager(layoutManager);
        int spanCount = 2;
        int spacing = 3;
        boolean includeEdge = true;
        cons_recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, dpToPx(spacing), includeEdge));
        cons_recycler.setItemAnimator(new DefaultItemAnimator());

        final GridLayoutManager unconlayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        uncon_recycler.setLayoutManager(unconlayoutManager);
        int uspanCount = 2;
        int uspacing = 3;
        boolean uincludeEdge = true;
        uncon_recycler.addItemDecoration(new GridSpacingItemDecoration(uspanCount, dpToPx(uspacing), uincludeEdge));
        uncon_recycler.setItemAnimator(new DefaultItemAnimator());

        // Toggles the conscious list. The ListView gets an adapter but stays hidden; the visible
        // copy is the grid in cons_recycler. Both read new_consilist_after_chiron, which is only
        // complete once MyAyncTask has finished.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before MyAyncTask finishes, a tap only shows the please_wait toast.
                if (clickNow) {
                    if (showListconsi == false) {
                        showListconsi = true;
                        AppConstant.showingConcoiusList = true;
                        conLV.setVisibility(View.GONE);
                        // The layout animation is attached to the ListView each time the list
                        // opens.
                        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1);
                        conLV.setLayoutAnimation(controller);
                        // Both adapters take the same fourteen-entry list, matching the fourteen
                        // letters and names they read by position.
                        ListViewAdapter adp = new ListViewAdapter(getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adp);
                        ConAdap alt_adp = new ConAdap(getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        cons_recycler.setAdapter(alt_adp);
                        cons_recycler.setVisibility(View.VISIBLE);

                    } else {
                        // Closing hides both views and clears the shared flag; the adapters are
                        // rebuilt on the next open.
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                        cons_recycler.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = false;

                    }
                } else {
                    Toast.makeText(HDFinalCurrentTransitGeneratedChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The same toggle for the unconscious side, using new_unconsilist_after_chiron and the
        // adapters that strip the first character.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickNow) {
                    if (showListunconsi == false) {
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = true;
                        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1);
                        unconLV.setLayoutAnimation(controller);
                        showListunconsi = true;
                        ListViewAdapterUnconcious listViewAdapterUnconcious = new ListViewAdapterUnconcious(getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        unconLV.setAdapter(listViewAdapterUnconcious);
                        UnconAdap adp1 = new UnconAdap(getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        uncon_recycler.setAdapter(adp1);
                        uncon_recycler.setVisibility(View.VISIBLE);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        uncon_recycler.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(HDFinalCurrentTransitGeneratedChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Saving needs the upgrade3 value from the session. An empty or null value shows the
        // purchase alert; any other value saves and opens the dialog.
        add_button_current_transit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GetAllChartTask appends to this list, so clearing it first keeps repeated taps
                // from listing charts twice.
                getAllChartsArrayList.clear();
                String upgrade3 = userSessionManager.getUserUpgrade3();
                if (TextUtils.isEmpty(upgrade3)) {
                    showPurchaseAlert();
                } else {
                    // The same save steps as isPurchaseSuccess: the lists become comma-separated
                    // strings and are stored with savecon and saveuncon before the dialog opens.
                    saveConciousList = Arrays.toString(consiList.toArray()).
                            replace("[", "").replace("]", "").replace(" ", "");
                    saveUnConciousList = Arrays.toString(unconsiList.toArray()).
                            replace("[", "").replace("]", "").replace(" ", "");

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("savecon", savecon);
                    editor.putString("saveuncon", saveuncon);
                    editor.putString("consilist", saveConciousList);
                    editor.putString("unconsilist", saveUnConciousList);
                    editor.apply();
                    showdialog();
                }
            }
        });
    }


    /**
     * Opens the saved-charts dialog. Local charts are shown at once when there are any. If the
     * device is online and a user id exists, GetAllChartTask then fetches remote charts, and if it
     * gets any it replaces the adapter and click handling of list1.
     */
    private void showdialog() {
        // runOnUiThread runs the block at once on the UI thread and posts it from any other
        // thread, so the dialog is always built on the UI thread.
        HDFinalCurrentTransitGeneratedChart.this.runOnUiThread(new Runnable() {
            public void run() {
                listDialog = new Dialog(HDFinalCurrentTransitGeneratedChart.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.saved_list_on_current, null, false);
                listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                listDialog.setContentView(view);
                listDialog.setCancelable(true);
                // list1 is set here, before GetAllChartTask can finish, because that task's
                // onPostExecute sets an adapter on it.
                list1 = listDialog.findViewById(R.id.listview_save_current);
                ImageView close_dialog = listDialog.findViewById(R.id.close_alert);
                dbHelper = new DBHelper(HDFinalCurrentTransitGeneratedChart.this);
                array_list = dbHelper.getAllCotacts();

                dbHelper = new DBHelper(HDFinalCurrentTransitGeneratedChart.this);
                array_list = dbHelper.getAllCotacts();
                if (array_list.size() > 0) {
                    // Sorts by name with String.compareTo, so capitals sort before lower case.
                    // initial_method relies on the adapter holding this same sorted list.
                    Collections.sort(array_list, new Comparator<DataBase>() {
                        public int compare(DataBase v1, DataBase v2) {
                            return v1.getName().compareTo(v2.getName());
                        }
                    });
                    listviewadapter = new ListAdapterCurrentRelationChange(HDFinalCurrentTransitGeneratedChart.this, R.layout.pop_up_current_relation_list, array_list);
                    list1.setAdapter(listviewadapter);
                    // Binds the local click handler only when there is something to click.
                    initial_method();
                }
                // An empty user_id skips the fetch and leaves the local list as the only content.
                if (isNetworkAvailable()) {
                    if (!user_id.equals("")) {
                        new GetAllChartTask().execute();
                    }
                }
                // The dialog opens before the fetch returns; GetAllChartTask's progress dialog and
                // adapter swap happen over it.
                listDialog.show();


                // Closing only dismisses the dialog; a fetch already started still completes and
                // updates list1.
                close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listDialog.dismiss();

                    }
                });
            }
        });
    }

    /**
     * True only when there is an active network that reports itself connected. With no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Click handler for locally stored charts. The clicked record's fields go to shared
     * preferences under the save_person_* keys and to the matching AppConstant statics.
     * CurrentRelationMainActivityOfPagerChange then starts and the dialog closes.
     */
    public void initial_method() {

        list1.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView name_id = view.findViewById(R.id.nameid);
                // The position indexes array_list directly, which works because the adapter shows
                // that same sorted list.
                int saved_id = Integer.parseInt(String.valueOf(position));
                DataBase db = array_list.get(Integer.parseInt(String.valueOf(saved_id)));
                String person_id = db.getId();
                String person_name = db.getName();
                String person_location = db.getLocation();
                String person_date = db.getDate();
                String person_time = db.getTime();
                String person_zob = db.getZoneofbirth();
                String person_latlong = db.getLatlong();
                Log.e("new get data", person_id + "---" + person_name + "-----" + person_date);

                // Preferences get all seven fields. The AppConstant statics skip the zone and the
                // lat-long string, which go only to preferences.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("save_person_name", person_name);
                editor.putString("save_person_id", person_id);
                editor.putString("save_person_loc", person_location);
                editor.putString("save_person_date", person_date);
                editor.putString("save_person_time", person_time);
                editor.putString("save_person_zob", person_zob);
                editor.putString("save_person_latlong", person_latlong);
                editor.apply();
                AppConstant.save_person_date_of_current_Relation = person_date;
                AppConstant.save_person_id_of_current_Relation = person_id;
                AppConstant.save_person_loc_of_current_Relation = person_location;
                AppConstant.save_person_name_of_currentRelation = person_name;
                AppConstant.save_person_time_of_current_Relation = person_time;

                // A wait dialog is shown while the next activity is started immediately below.
                AlertDialog.Builder builder = new AlertDialog.Builder(HDFinalCurrentTransitGeneratedChart.this);
                builder.setTitle(getResources().getString(R.string.please_wait));
                builder.setMessage(getResources().getString(R.string.Load_Chart));
                builder.setCancelable(true);
                final AlertDialog dlg = builder.create();
                dlg.show();
                // The Timer fires once: after 10000 ms it dismisses the wait dialog and cancels
                // itself.
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                    public void run() {
                        dlg.dismiss();
                        t.cancel();
                    }
                }, 10000);

                Intent intent = new Intent(getApplicationContext(), CurrentRelationMainActivityOfPagerChange.class);
                startActivity(intent);
                listDialog.dismiss();

            }
        });

    }
    /**
     * Click handler used once fetched charts replace the local list. It stores the same fields as
     * initial_method: the date as dd-MM-yyyy, the time as given, the time converted to UTC as
     * save_person_zob, and latitude and longitude as one comma-separated string.
     */
    public void method_when_api(){

        list1.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView name_id = view.findViewById(R.id.nameid);
                // The position indexes getAllChartsArrayList, which GetAllChartTask sorted by name
                // before building the adapter, so the row and the list entry agree.
                String person_id = getAllChartsArrayList.get(position).getChart_id();
                String user_id_api = getAllChartsArrayList.get(position).getUser_id();
                String person_name = getAllChartsArrayList.get(position).getName();
                String person_location = getAllChartsArrayList.get(position).getLocation();
                String latitude= getAllChartsArrayList.get(position).getLatitude();
                String longitude= getAllChartsArrayList.get(position).getLongitude();
                String dob = getAllChartsArrayList.get(position).getDob();
                String time_zone = getAllChartsArrayList.get(position).getTimezone();
                // dob must hold a date and a time separated by whitespace, for example Jan-05-1990
                // 14:30. With no whitespace, str[1] throws.
                String str[] = dob.split("\\s+");
                String date_to_send = str[0];
                String time_to_send = str[1];
                String gettingdate = date_to_send;
                // Parses the month abbreviation in the device's default locale. If parsing fails
                // date_new stays null, and format below throws NullPointerException.
                SimpleDateFormat inputFormat = new SimpleDateFormat("MMM-dd-yyyy");
                String person_zob = null;
                Date date_new = null;
                try {
                    date_new = inputFormat.parse(gettingdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                // Jan-05-1990 becomes 05-01-1990.
                String ndate = outputFormat.format(date_new);
                Log.e("formatted date  ", String.valueOf(ndate));

                // latitude and longitude must be numeric strings, or parseDouble throws
                // NumberFormatException.
                double lati = Double.parseDouble(latitude);
                double longi = Double.parseDouble(longitude);
                LatLng location = new LatLng(lati, longi);
                String locationall = String.valueOf(location);
                // Strips the lat/lng: label and the parentheses from LatLng's text form, leaving
                // the two numbers separated by a comma.
                String latlong = locationall.replaceAll("lat/lng:", "");
                String person_latlong = latlong.replace("(", "").replace(")","");
                String[] timezone_id_array = TimeZone.getAvailableIDs();
                timezone_id_arraylist = Arrays.asList(timezone_id_array);

                // The UTC conversion only happens when the chart's timezone is a platform
                // time-zone ID such as Asia/Kolkata. Otherwise person_zob stays null and null is
                // stored.
                if (timezone_id_arraylist.contains(time_zone)) {

                    int indexValue = timezone_id_arraylist.indexOf(time_zone);
                    // Collapses a run of exactly three spaces in the time to one space.
                    String time_remove_space = time_to_send.replace("   ", " ");
                    // Rebuilds the date with spaces and appends the time, giving for example 05 01
                    // 1990 14:30 to fit the dd MM yyyy HH:mm pattern.
                    String string_for_TRP = ndate.replaceAll("\\s+", "").replace("-", " ") + " " + time_remove_space;
                    SimpleDateFormat utcFormat = new SimpleDateFormat("dd MM yyyy HH:mm");
                    // The text is read as local time in the chart's zone, and formatting the same
                    // instant in UTC gives person_zob. For Asia/Kolkata, five and a half hours
                    // ahead of UTC, 05 01 1990 14:30 becomes 05 01 1990 09:00.
                    utcFormat.setTimeZone(TimeZone.getTimeZone(timezone_id_arraylist.get(indexValue)));
                    Date dts = null;
                    try {
                        dts = utcFormat.parse(string_for_TRP);
                        Log.e("new dts", String.valueOf(dts));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A parse failure leaves dts null and skips the conversion, so person_zob is
                    // stored as null.
                    if (dts != null) {
                        SimpleDateFormat utcFormatnew = new SimpleDateFormat("dd MM yyyy HH:mm");
                        utcFormatnew.setTimeZone(TimeZone.getTimeZone("UTC"));
                        person_zob = utcFormatnew.format(dts);
                        if (person_zob != null) {
                            String utc_time = person_zob.replaceAll("\\s+", "-").split("-")[3];
                        }
                    }
                }
                Log.e("new get data", person_id + "---" + person_name + "-----" + ndate);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("save_person_name", person_name);
                editor.putString("save_person_id", person_id );
                editor.putString("save_person_loc", person_location);
                editor.putString("save_person_date", ndate);
                editor.putString("save_person_time", time_to_send);
                editor.putString("save_person_zob", person_zob);
                editor.putString("save_person_latlong", person_latlong);
                editor.apply();
                AppConstant.save_person_date_of_current_Relation = ndate;
                AppConstant.save_person_id_of_current_Relation = person_id;
                AppConstant.save_person_loc_of_current_Relation = person_location;
                AppConstant.save_person_name_of_currentRelation = person_name;
                AppConstant.save_person_time_of_current_Relation = time_to_send;

                AlertDialog.Builder builder = new AlertDialog.Builder(HDFinalCurrentTransitGeneratedChart.this);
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
                }, 10000);

                Intent intent = new Intent(getApplicationContext(), CurrentRelationMainActivityOfPagerChange.class);
                startActivity(intent);
                listDialog.dismiss();
            }
        });

    }

    /**
     * Grid adapter for conscious rows. Each cell shows the entry without its last character plus a
     * fixed letter for its position, and a tap opens HDLinesDetails for that row's planet.
     */
    public class ConAdap extends RecyclerView.Adapter<ConAdap.ViewHolder> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        List<String> gateRows;

        public ConAdap(Context context, int resource, List<String> objects) {

            this.mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = objects;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_con_new, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // removeLastChar hides the prefix that Calc moved to the end, or the p placeholder of
            // the fourteenth row, leaving any markers in front.
            final String rowText = removeLastChar(gateRows.get(position));
            holder.gateText.setText(rowText);
            // When AppConstant.changeSize is set, both texts take the _3ssp dimension.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            // Fourteen letters, one per row position. A list longer than fourteen would make get
            // throw IndexOutOfBoundsException.
            ArrayList<String> symbolArray = new ArrayList<>();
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
            holder.symbolText.setText(symbolArray.get(position));
            // A tap stores the planet name for this position, the label Concious and the shown
            // text in AppConstant, then starts HDLinesDetails.
            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String my_click_planet = planet_ke_naam_vala_arraylist.get(position);
                    String get_consi_uncon = rowText;
                    AppConstant.click_vale_planet_kaa_naam = my_click_planet;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = get_consi_uncon;
                    Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gateRows.size();
        }

        /**
         * Caches the three views looked up in item_con_new.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView gateText, symbolText, population;
            ImageView flag;
            RelativeLayout main_relative;

            public ViewHolder(View itemView) {
                super(itemView);
                gateText = itemView.findViewById(R.id.text1);
                symbolText = itemView.findViewById(R.id.text_symbol);
                main_relative = itemView.findViewById(R.id.main_relative);
            }
        }
    }

    /**
     * Grid adapter for unconscious rows. It differs from ConAdap in the item layout, in cutting
     * the first character instead of the last, and in storing UnConcious as the side label.
     */
    public class UnconAdap extends RecyclerView.Adapter<UnconAdap.ViewHolder> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        List<String> gateRows;

        public UnconAdap(Context context, int resource, List<String> objects) {

            this.mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = objects;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_uncon_new, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Unconscious entries keep their prefix, or the p placeholder, at the start, so
            // removing the first character leaves gate.line plus any trailing markers.
            final String rowText = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(rowText);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> symbolArray = new ArrayList<>();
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
            holder.symbolText.setText(symbolArray.get(position));
            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String my_click_planet = planet_ke_naam_vala_arraylist.get(position);
                    String get_consi_uncon = rowText;
                    AppConstant.click_vale_planet_kaa_naam = my_click_planet;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = get_consi_uncon;
                    Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gateRows.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView gateText, symbolText, population;
            ImageView flag;
            RelativeLayout main_relative;

            public ViewHolder(View itemView) {
                super(itemView);
                gateText = itemView.findViewById(R.id.text1);
                symbolText = itemView.findViewById(R.id.text_symbol);
                main_relative = itemView.findViewById(R.id.main_relative);
            }
        }
    }

    /**
     * ListView adapter for unconscious rows using the view-holder pattern. A recycled row keeps
     * its ViewHolder in the tag, so findViewById runs only for new rows.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        public ListViewAdapterUnconcious(Context context, int resource, List<String> objects) {
            super(context, resource, objects);

            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = objects;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListViewAdapterUnconcious.ViewHolder holder;
            if (view == null) {
                holder = new ListViewAdapterUnconcious.ViewHolder();
                view = inflater.inflate(R.layout.create_chart_uncons, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ListViewAdapterUnconcious.ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            final String rowText = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(rowText);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> symbolArray = new ArrayList<>();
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
            // The letter list has fourteen entries, one for each row of
            // new_unconsilist_after_chiron.
            holder.symbolText.setText(symbolArray.get(position));
            return view;
        }

        /**
         * Returns the list given to the constructor.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }
        private class ViewHolder {
            TextView gateText, symbolText, population;
            ImageView flag;
        }
    }
    /**
     * ListView counterpart for conscious rows: the same holder pattern, the
     * custom_concious_list_item layout and removeLastChar.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        public ListViewAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);

            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = objects;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListViewAdapter.ViewHolder holder;
            if (view == null) {
                holder = new ListViewAdapter.ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ListViewAdapter.ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            final String rowText = removeLastChar(gateRows.get(position));
            holder.gateText.setText(rowText);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> symbolArray = new ArrayList<>();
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
            // The row position picks the letter, so the list passed in must not exceed fourteen
            // entries.
            holder.symbolText.setText(symbolArray.get(position));
            return view;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }
        private class ViewHolder {
            TextView gateText, symbolText, population;
            ImageView flag;
        }
    }

    /**
     * Posts to AppConstant.BaseURL plus AppConstant.token on a background thread and keeps
     * response.response_data from a 200 reply in clientToken. It then shows the purchase alert
     * whatever the outcome.
     */
    class GetTokenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppConstant.BaseURL + AppConstant.token);
            try {
                HttpResponse response = httpclient.execute(httppost);
                // Other status codes and IOExceptions leave clientToken unchanged; the alert is
                // still shown.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", server_response);
                    try {
                        JSONObject jsonObjectdata = new JSONObject(server_response);
                        // The reply must be an object whose response object holds response_code,
                        // message and response_data. Otherwise the JSONException is printed and
                        // clientToken stays as it was.
                        JSONObject jsonObjectinside = jsonObjectdata.getJSONObject("response");
                        String response_code = jsonObjectinside.getString("response_code");
                        String message = jsonObjectinside.getString("message");
                        String response_data = jsonObjectinside.getString("response_data");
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

            // showPurchaseAlert runs before the progress dialog is dismissed; both happen on the
            // UI thread.
            showPurchaseAlert();

            progressDialog.dismiss();

        }
    }
    /**
     * Shows the need_to_buy_view dialog with a transparent window background. Buy calls launch
     * with upgrade3 and closes the dialog; Cancel only closes it.
     */
    public void showPurchaseAlert() {

        final Dialog dialog = new Dialog(HDFinalCurrentTransitGeneratedChart.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();

        TextView cancel = dialog.findViewById(R.id.alertCancelButton);
        TextView buy = dialog.findViewById(R.id.alertbuyButton);
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                launch("upgrade3");
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the user's saved charts. It posts the user id as multipart field uid to
     * AppConstant.BaseURL plus AppConstant.getAllCharts and appends one GetAllCharts per item of
     * response_data when response_code is 1. On the UI thread it then switches list1 to these
     * charts if any arrived.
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
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(AppConstant.BaseURL + AppConstant.getAllCharts);
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // user_id is the field set in onCreate; showdialog only starts this task when it
                // is not empty.
                reqEntity.addPart("uid", new StringBody(user_id));
                httppost.setEntity(reqEntity);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse response = httpclient.execute(httppost);
                // A non-200 reply or an IO error adds nothing. A JSON error stops parsing but
                // keeps any charts added before it.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login", server_response);
                    try {
                        JSONObject jsonObjectdata = new JSONObject(server_response);
                        JSONObject jsonObjectinside = jsonObjectdata.getJSONObject("response");
                        String response_code = jsonObjectinside.getString("response_code");
                        String message = jsonObjectinside.getString("message");

                        // Only response_code 1 counts as success; any other code adds no charts.
                        if (response_code.equals("1")) {

                            JSONArray jsonArray = jsonObjectinside.getJSONArray("response_data");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                String chart_id = jsonArray.getJSONObject(i).getString("chart_id");
                                // This user_id comes from the item and hides the field only inside
                                // the loop; the request already used the field.
                                String user_id = jsonArray.getJSONObject(i).getString("user_id");
                                String file = jsonArray.getJSONObject(i).getString("file");
                                String location = jsonArray.getJSONObject(i).getString("location");
                                String latitude = jsonArray.getJSONObject(i).getString("latitude");
                                String longitude = jsonArray.getJSONObject(i).getString("longitude");
                                String timezone = jsonArray.getJSONObject(i).getString("timezone");
                                String dob = jsonArray.getJSONObject(i).getString("dob");
                                String name = jsonArray.getJSONObject(i).getString("name");
                                String last_modified_date = jsonArray.getJSONObject(i).getString("last_modified_date");

                                // Each field is wrapped in a one-element array, so the inner loop
                                // runs once and adds exactly one GetAllCharts per item.
                                chart_id_array = new String[] {chart_id};
                                user_id_array = new String[] {user_id};
                                file_array = new String[] {file};
                                location_array = new String[] {location};
                                latitude_array = new String[] {latitude};
                                longitude_array = new String[] {longitude};
                                timezone_array = new String[] {timezone};
                                dob_array = new String[] {dob};
                                name_array = new String[] {name};
                                last_modified_date_array = new String[] {last_modified_date};

                                for (int j = 0; j < chart_id_array.length; j++) {
                                    GetAllCharts ch = new GetAllCharts(chart_id_array[j],user_id_array[j],file_array[j],location_array[j],latitude_array[j],longitude_array[j],timezone_array[j],dob_array[j],name_array[j],last_modified_date_array[j]);
                                    getAllChartsArrayList.add(ch);
                                }
                            }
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
            // With no charts, the local list and its click handler stay. Otherwise list1 gets the
            // fetched adapter and the method_when_api handler, replacing the local ones.
            if (getAllChartsArrayList.size() > 0) {
                // Sorting before the adapter is built keeps method_when_api's position lookup on
                // the same chart as the clicked row.
                Collections.sort(getAllChartsArrayList, new Comparator<GetAllCharts>() {
                    public int compare(GetAllCharts v1, GetAllCharts v2) {
                        return v1.getName().compareTo(v2.getName());
                    }
                });
                listviewadapter_whenapi = new ListAdapterCurrentRelationChangeWhenApi(getApplicationContext(), R.layout.pop_up_current_relation_list, getAllChartsArrayList);
                list1.setAdapter(listviewadapter_whenapi);
                flag_2=1;
                method_when_api();

            }
            // The progress dialog is dismissed whether or not any chart arrived.
            progressDialog.dismiss();
        }
    }

    /**
     * Converts dp to whole pixels using the display density, rounding to the nearest value; at
     * density 2.0, 3 dp gives 6 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }



}
