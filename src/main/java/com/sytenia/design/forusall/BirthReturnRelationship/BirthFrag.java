/*
 * Builds a birth-chart screen for the person stored under the first_person_ preference keys.
 * onCreateView reads that person's details and two comma-separated lists of gate.line values,
 * tints the screen by birth hour, and fills parallel lists of planet entries and gate numbers.
 * setArrays, getActiveChannels and channelPairs then run in that order to find channels whose two
 * gates both occur in the chart. MyAyncTask runs calc off the main thread to tag each entry with
 * marker characters from a JSON table, then appends a fourteenth Chiron row. Until that task
 * finishes, clickNow stays false and the two tiles only show a wait toast; afterwards they toggle
 * lists drawn by the two adapters, whose rows open a detail screen through AppConstant statics. A
 * menu button overlays buttons that open other chart screens or an info panel.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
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
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.HDWheelCalculations;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.MenuItemsClasses.HDActiveChannels;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment whose fields are shared by onCreateView, by calc on a worker thread and by the click
 * listeners. It reads saveCon, saveUncon, the Chiron arrays, the conscious sun gate and line, and
 * theme from BirthFragArrayCalculation, and writes that class's profiles field.
 */
public class BirthFrag extends BirthFragArrayCalculation {

    /**
     * Root RelativeLayout. It gets the background chosen in onCreateView and hosts the menu and
     * info overlays added by addView and addInfoView.
     */
    RelativeLayout ll;

    Button add;
    /**
     * True while the menu overlay is attached. The menu button uses it to choose between addView
     * and removeView.
     */
    boolean show = false;
    /**
     * Menu overlay inflated by addView. The field still refers to it after it is detached, and
     * addInfoView reads its id for a layout rule.
     */
    View addView;
    View addInfoView;
    /**
     * JSON text taken from AppConstant.json and parsed into mainarray by calc.
     */
    String json;


    /**
     * Menu overlay buttons, looked up again each time addView inflates the overlay.
     */
    Button centres, profile, youType, authority, conclusion, channel, info;

    /**
     * Parsed JSON rows carrying gateNo, lineNo, planet1Name, planet2Name and related fields,
     * scanned by calc.
     */
    JSONArray mainarray;
    /**
     * Person details read from default SharedPreferences; each is null if nothing was stored under
     * its key.
     */
    String name, date, time, loc;
    String dob;
    /**
     * Track whether each planet list is open. The menu button resets both to false when the
     * overlay opens.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    TextView con;
    TextView unCon;
    ListView conLV;
    ListView unconLV;
    View view;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    Vibrator vibrator;
    AlertDialog dialog;
    /**
     * Copy of AppConstant.csvList. getActiveChannels reads each row as gate, gate, centre, centre,
     * name, image, key number.
     */
    List<String[]> csvList;
    /**
     * Conscious display entries, each a planet symbol followed by gate.line. calc rewrites them so
     * the symbol ends up last, and index i pairs with nameofplanetarray index i.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    /**
     * Unconscious display entries in the same order. Their symbol stays first after calc.
     */
    ArrayList<String> unconsiList = new ArrayList<String>();

    /**
     * Raw gate.line strings taken from saveCon split on commas. con_one's line also supplies the
     * first half of the profile, and con_fourteen holds the Chiron value.
     */
    String
            con_one,
            con_two,
            con_three,
            con_four,
            con_five,
            con_six,
            con_seven,
            con_eight,
            con_nine,
            con_ten,
            con_eleven,
            con_twelve,
            con_thirteen,
            con_fourteen;

    /**
     * Unconscious counterparts of the con_ fields, taken from saveUncon. uncon_one's line gives
     * the second half of the profile.
     */
    String
            uncon_one,
            uncon_two,
            uncon_three,
            uncon_four,
            uncon_five,
            uncon_six,
            uncon_seven,
            uncon_eight,
            uncon_nine,
            uncon_ten,
            uncon_eleven,
            uncon_twelve,
            uncon_thirteen,
            uncon_fourteen;


    /**
     * Gate numbers only, meaning the text before the first dot of the matching con_ field. Both
     * onCreateView and setArrays compute them.
     */
    String
            newcon_one,
            newcon_two,
            newcon_three,
            newcon_four,
            newcon_five,
            newcon_six,
            newcon_seven,
            newcon_eight,
            newcon_nine,
            newcon_ten,
            newcon_eleven,
            newcon_twelve,
            newcon_thirteen;

    /**
     * Gate numbers only for the uncon_ fields, computed the same way.
     */
    String
            newuncon_one,
            newuncon_two,
            newuncon_three,
            newuncon_four,
            newuncon_five,
            newuncon_six,
            newuncon_seven,
            newuncon_eight,
            newuncon_nine,
            newuncon_ten,
            newuncon_eleven,
            newuncon_twelve,
            newuncon_thirteen;

    /**
     * Gate numbers in display order (Sun, Earth, the two nodes, Moon, then the rest), aligned
     * index for index with consiList and unconsiList. getActiveChannels reads both at the same
     * index, so the unconscious list must be at least as long as the conscious one.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * Parallel lists filled by getActiveChannels. Index k holds the first and second gate of the
     * k-th active channel found.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();

    /**
     * Gate numbers in the raw saved order, without the display reordering that conciousGates uses.
     */
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    /**
     * Thirteen planet names in display order. calc uses them twice to label all 26 entries.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<String>();
    /**
     * Scratch lists for calc. combine_list keeps the 26 untouched entries, and combine_planet_list
     * holds their planet names at the same indexes.
     */
    ArrayList<String> combine_list = new ArrayList<String>();

    ArrayList<String> combine_planet_list = new ArrayList<String>();
    /**
     * Snapshot of both lists after calc's first marking pass, read by the second pass.
     */
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    /**
     * 26 gate numbers, conscious then unconscious, both in display order, so index l lines up with
     * list_after_both_step and combine_planet_list.
     */
    ArrayList<String> combineofnavigate = new ArrayList<String>();

    SharedPreferences personinfoshared;
    /**
     * Comma-joined forms of the marked lists, built in onPostExecute.
     */
    String saveConciousList, saveUnConciousList;

    /**
     * False from MyAyncTask's onPreExecute until its onPostExecute. While false, the tile
     * listeners refuse to open lists because calc has not finished.
     */
    boolean clickNow;
    /**
     * Active channels as "gate-gate" strings, passed to the channels screen under the key
     * "channel".
     */
    ArrayList<String> compltePair = new ArrayList<String>();
    /**
     * Fourteen planet names: the thirteen of nameofplanetarray plus Chiron. Both item click
     * listeners index it by list row position.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<String>();
    /**
     * Set true in onPostExecute once the lists are final.
     */
    boolean saveNow = false;
    /**
     * One model per active channel, built from its CSV row. calc's second pass looks up channel
     * partner gates here.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<ActiveChannelModel>();
    /**
     * What the adapters show: the marked lists plus a fourteenth Chiron row, built in
     * onPostExecute.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<String>();
    /**
     * When true, onPostExecute dismisses dialog once the lists are ready.
     */
    boolean saveInitiated = false;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birth_frag, container, false);
        // Both list flags start false because no list is open on a freshly created view.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        if (ll != null) {
            // Default background. It may be replaced below by the preference or hour-based choice.
            ll.setBackgroundResource(R.drawable.bg_one);

        }

        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        // this.view is a child view, while the local view is the inflated root returned at the
        // end.
        this.view = view.findViewById(R.id.view);


        json = AppConstant.json;

        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);

        if (name != null) {
            toolbar_title_tv.setText(name);
        }
        // The hour of birth is the text before the first colon, e.g. "17:30" gives "17". The exact
        // value "12:01" is treated as an unknown time and mapped to "-1".
        String timearray[] = {};
        if (time != null) {
            timearray = time.split(":");
        }
        String timeResult = timearray[0].trim();
        Log.e("check time", time);
        if (time.trim().equals("12:01")) {
            timeResult = "-1";
        }


        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The isBright preference overrides every hour theme with a white screen and a grey
        // toolbar.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("isBright", false)) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else if (timeResult.equals("-1")) {
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
        } else if (Integer.parseInt(timeResult) >= 16 && Integer.parseInt(timeResult) <= 19) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
            }
        } else if (Integer.parseInt(timeResult) >= 12 && Integer.parseInt(timeResult) <= 15) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            }
        } else if (Integer.parseInt(timeResult) >= 4 && Integer.parseInt(timeResult) <= 11) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            }
        } else if (Integer.parseInt(timeResult) >= 20 || Integer.parseInt(timeResult) == 1
                || Integer.parseInt(timeResult) == 0 || Integer.parseInt(timeResult) == 2 || Integer.parseInt(timeResult) == 3) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
            }
        }


        //ending colors

        String unconresult = saveUncon;
        String conresult = saveCon;

        Log.e("consilist :  ", saveCon);
        Log.e("consilist :  ", saveUncon);

        // Each saved list needs at least 13 comma-separated parts, or the index reads below throw.
        // Each part is read as gate.line, e.g. "41.3".
        String conParts[] = conresult.split(",");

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

        String unconParts[] = unconresult.split(",");


        uncon_one = unconParts[0];
        uncon_two = unconParts[1];
        uncon_three = unconParts[2];
        uncon_four = unconParts[3];
        uncon_five = unconParts[4];
        uncon_six = unconParts[5];
        uncon_seven = unconParts[6];
        uncon_eight = unconParts[7];
        uncon_nine = unconParts[8];
        uncon_ten = unconParts[9];
        uncon_eleven = unconParts[10];
        uncon_twelve = unconParts[11];
        uncon_thirteen = unconParts[12];

        // The profile is the conscious first line over the unconscious first line. For example,
        // con_one "41.3" and uncon_one "30.5" give "3/5", which is stored under the preference key
        // "profile".
        String delim1 = "\\.";
        String parts[] = con_one.split(delim1);


        Log.e(Arrays.toString(parts), "parts");
        profiles = parts[1] + "/" + uncon_one.split(delim1)[1];
        Log.e(profiles, "prof");

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
        editor.putString("profile", profiles);
        editor.apply();

        // These lists are fragment fields, so they are cleared first. Otherwise a second
        // onCreateView on the same instance would append another full set and break the index
        // alignment that calc and the adapters rely on.
        consiList.clear();
        unconsiList.clear();
        nameofplanetarray.clear();
        planet_ke_naam_vala_arraylist.clear();
        naviconsiList.clear();
        naviunconsiList.clear();
        conciousGates.clear();
        unConciousGates.clear();
        combineofnavigate.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        ActiveChannelArraylist.clear();
        compltePair.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron.clear();
        new_unconsilist_after_chiron.clear();
        // Each entry is a planet symbol plus gate.line, in display order. The third saved value
        // goes to index 4, after the fourth and fifth, so every index matches the planet at the
        // same index of nameofplanetarray.
        unconsiList.add("\u2609" + uncon_one);
        unconsiList.add("\u2295" + uncon_two);
        unconsiList.add("\u260A" + uncon_four);
        unconsiList.add("\u260B" + uncon_five);
        unconsiList.add("\u263E" + uncon_three);
        unconsiList.add("\u263F" + uncon_six);
        unconsiList.add("\u2640" + uncon_seven);
        unconsiList.add("\u2642" + uncon_eight);
        unconsiList.add("\u2643" + uncon_nine);
        unconsiList.add("\u2644" + uncon_ten);
        unconsiList.add("\u2645" + uncon_eleven);
        unconsiList.add("\u2646" + uncon_twelve);
        unconsiList.add("\u2647" + uncon_thirteen);

        //add the data in array for con
        consiList.add("\u2609" + con_one);
        // Same order and symbols for the conscious side; calc later moves these symbols to the end
        // of each string.
        consiList.add("\u2295" + con_two);
        consiList.add("\u260A" + con_four);
        consiList.add("\u260B" + con_five);
        consiList.add("\u263E" + con_three);
        consiList.add("\u263F" + con_six);
        consiList.add("\u2640" + con_seven);
        consiList.add("\u2642" + con_eight);
        consiList.add("\u2643" + con_nine);
        consiList.add("\u2644" + con_ten);
        consiList.add("\u2645" + con_eleven);
        consiList.add("\u2646" + con_twelve);
        consiList.add("\u2647" + con_thirteen);

        //add the name of planets in order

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

        // The fourteenth name covers the Chiron row appended in onPostExecute, so a tap on row 13
        // reports Chiron.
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


        // Gate numbers only: "41.3" gives "41". setArrays computes the same values again from the
        // same fields.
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

        // Kept in saved order, not display order, so index 2 here is the third saved value rather
        // than the North Node.
        naviconsiList.add(newcon_one);
        naviconsiList.add(newcon_two);
        naviconsiList.add(newcon_three);
        naviconsiList.add(newcon_four);
        naviconsiList.add(newcon_five);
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
        naviunconsiList.add(newuncon_three);
        naviunconsiList.add(newuncon_four);
        naviunconsiList.add(newuncon_five);
        naviunconsiList.add(newuncon_six);
        naviunconsiList.add(newuncon_seven);
        naviunconsiList.add(newuncon_eight);
        naviunconsiList.add(newuncon_nine);
        naviunconsiList.add(newuncon_ten);
        naviunconsiList.add(newuncon_eleven);
        naviunconsiList.add(newuncon_twelve);
        naviunconsiList.add(newuncon_thirteen);

        // Order matters: setArrays fills the gate lists that getActiveChannels scans, and
        // channelPairs reads the parallel lists that getActiveChannels fills.
        setArrays();
        getActiveChannels();
        channelPairs();

        // calc runs on a worker thread, and clickNow keeps the tiles closed until it ends.
        MyAyncTask myAyncTask = new MyAyncTask();
        myAyncTask.execute();

        // These are assigned after execute yet before use. onPostExecute runs on the main thread,
        // which stays busy in onCreateView until it returns, so both Chiron values are set before
        // onPostExecute appends them. Index 13 requires at least 14 entries in each array.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];

        //click of concious tile

        con.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
            @Override
            public void onClick(View v) {

                // Before calc finishes, a tap only shows a wait toast.
                if (clickNow) {

                    // Toggle: opening builds a fresh adapter over new_consilist_after_chiron and
                    // animates the rows in; closing only hides the list and keeps the adapter.
                    if (!showListconsi) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1f makes each row start its fade one full animation length
                        // after the previous row.
                        LayoutAnimationController controller = new LayoutAnimationController(anim, 1f);

                        conLV.setLayoutAnimation(controller);

                        final ListViewAdapter ListViewAdapter = new ListViewAdapter(getActivity().
                                getApplicationContext(), R.layout.custom_concious_list_item,
                                new_consilist_after_chiron);

                        conLV.setAdapter(ListViewAdapter);
                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });
        //click of unconcious tile

        unCon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    // Same toggle for the unconscious list. AppConstant.showingUnConciousList ends
                    // true when the list opens.
                    if (!showListunconsi) {
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(anim, 1f);

                        unconLV.setLayoutAnimation(controller);


                        final ListViewAdapterUnconcious ListViewAdapter = new ListViewAdapterUnconcious(getActivity().
                                getApplicationContext(), R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron);

                        unconLV.setAdapter(ListViewAdapter);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });


        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long arg3) {

                // The row position indexes the fourteen planet names. The gate text is the row as
                // displayed, markers included, after the adapter has stripped the symbol.
                String planetname = planet_ke_naam_vala_arraylist.get(position);
                String gate = ((TextView) v.findViewById(R.id.text1)).getText().toString();

                // The tapped row reaches HDLinesDetails through AppConstant statics rather than
                // intent extras, so they are set before startActivity.
                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = gate;

                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);

            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position,
                                    long arg3) {

                // Same as the conscious handler, except the side is recorded as "UnConcious".
                String planetname = planet_ke_naam_vala_arraylist.get(position);
                String gate = ((TextView) v.findViewById(R.id.text1)).getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = gate;

                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });


        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the menu hides both lists, clears their open flags and sets both
                // AppConstant list flags true; closing sets those flags false again.
                if (!show) {
                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    showListconsi = false;
                    showListunconsi = false;
                } else {
                    removeView();
                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }
            }
        });


        return view;
    }


    @SuppressLint("SetTextI18n")
    public void addView() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;

        addView = layoutInflater.inflate(R.layout.floating_action_button, null);

        RelativeLayout removeImg = addView.findViewById(R.id.circle);

        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // buttonClicked acts on the id of the view it is given, here the overlay root, so it opens
        // a screen only if that root carries one of the ids it checks.
        buttonClicked(addView);


        // Scales from 0 to 1 around a pivot at 50% width and 100% height; fillAfter keeps the
        // final full size.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        // The overlay wraps its width and fills ll's height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, lp);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                add.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
            }
        });


    }


    /**
     * Marks the menu closed, starts the shrink animation and detaches the overlay within the same
     * call. addView must be attached, since getParent() is cast and used directly.
     */
    public void removeView() {
        show = false;
        // Reverse scale, 1 to 0, around the same bottom-centre pivot.
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                add.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
            }
        });
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Detaches the menu without animation; the info button uses this to replace the menu with the
     * info panel. addView must still be attached.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Dispatches on the given view's id to one of the chart screens. The conclusion screen gets
     * the conscious sun gate, line and theme in a Bundle, and the channels screen gets compltePair
     * under "channel". The info id swaps the menu for the info panel, which leaves show false.
     */
    public void buttonClicked(View addView) {

        if (addView.getId() == R.id.type) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDTypes.class));

        } else if (addView.getId() == R.id.authority) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDAuthority.class));
        } else if (addView.getId() == R.id.conclusion) {
            Bundle bundle = new Bundle();
            Intent i = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            i.putExtras(bundle);
            startActivity(i);
        } else if (addView.getId() == R.id.channels) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("channel", compltePair);
            Intent i = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            i.putExtras(bundle);
            startActivity(i);
        } else if (addView.getId() == R.id.profile) {

            startActivity(new Intent(getActivity().getApplicationContext(), HDProfile.class));
        } else if (addView.getId() == R.id.centres) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class));
        } else if (addView.getId() == R.id.topInfo) {
            removeViewWithoutAnimation();
            addInfoView();
        }

    }

    @SuppressLint("SetTextI18n")
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addInfoView = layoutInflater.inflate(R.layout.user_info, null);

        RelativeLayout mainView = addInfoView.findViewById(R.id.d_view);
        TextView nameInfo = addInfoView.findViewById(R.id.d_name);
        nameInfo.setText(name);
        TextView placeOfBirth = addInfoView.findViewById(R.id.d_place_of_birth);
        placeOfBirth.setText(loc);


        TextView timeOfBirth = addInfoView.findViewById(R.id.d_time_of_birth);
        // Date and time are joined with two spaces; a null value is shown as the text "null".
        timeOfBirth.setText(date + "  " + time);


        @SuppressLint("ResourceType") Button done = addInfoView.findViewById(R.id.done);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        // The fade-in lasts 700 ms and uses the YoYo animation library.
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The rule reads addView's id, so the menu overlay must have been inflated before this
        // panel.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, lp);


    }

    /**
     * Fades the panel out and detaches it only in onAnimationEnd of the R.anim.fd animation, then
     * re-enables add and clears both list flags. show was already cleared when the menu was
     * removed, so the next menu tap opens the menu.
     */
    public void removeInfoView() {

        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);
        // This XML fade drives removal: the panel is detached when it ends, not when the YoYo fade
        // ends.
        Animation animFade = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(animFade);

        animFade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;


                ((RelativeLayout) addInfoView.getParent()).removeView(addInfoView);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });
    }

    /**
     * Marks a CSV channel row active when both of its gates occur among the chart's gates,
     * conscious or unconscious. Each active row is recorded in firstChannelGates,
     * secondChannelGates and ActiveChannelArraylist.
     */
    public void getActiveChannels() {

        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);

        // Rows 1 to 36 are read and row 0 is skipped, so csvList must hold at least 37 rows, each
        // with at least 7 columns.
        for (int i = 1; i <= 36; i++) {

            String one = (csvList.get(i)[0]);
            String two = (csvList.get(i)[1]);

            // The flags persist across the inner loop, so the two gates can be found at different
            // indexes and on different sides. For example, for row "1","8", conscious gate 1 at
            // index 0 sets flag_one at j=0, and unconscious gate 8 at index 5 makes the row active
            // at j=5.
            boolean flag_one = false;
            boolean flag_two = false;

            for (int j = 0; j < conciousGates.size(); j++) {
                String concious = String.valueOf(conciousGates.get(j));
                String unconscious = String.valueOf(unConciousGates.get(j));

                if (one.equals(concious) || one.equals(unconscious)) {
                    flag_one = true;
                }
                if (two.equals(concious) || two.equals(unconscious)) {
                    flag_two = true;
                }
                if (flag_one && flag_two) {
                    // firstChannelGates holds each channel's first gate and secondChannelGates its
                    // second, kept as parallel lists.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    Log.e("Here Comes in", "If Condition");

                    String line1 = (csvList.get(i)[0]);
                    String line2 = (csvList.get(i)[1]);
                    String center1 = (csvList.get(i)[2]);
                    String center2 = (csvList.get(i)[3]);
                    String name = (csvList.get(i)[4]);
                    String img = (csvList.get(i)[5]);
                    String keyno = (csvList.get(i)[6]);
                    ActiveChannelModel activeChannelModel = new ActiveChannelModel(line1, line2, center1, center2, name, img, keyno);
                    ActiveChannelArraylist.add(activeChannelModel);
                    // The break adds a row at most once, even if its gates appear again later.
                    break;
                }

            }

        }

        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());

        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());
        }
    }

    /**
     * Fills the gate lists in display order, 13 each. getActiveChannels depends on this running
     * first.
     */
    public void setArrays() {

        // Recomputes the gate numbers onCreateView already derived, from the con_ and uncon_
        // fields set there.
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

        // The third saved value goes to index 4, matching consiList's order, so index i of
        // conciousGates is the gate of consiList entry i.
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

        // 26 entries: indexes 0-12 are conscious gates and 13-25 are unconscious gates, both in
        // display order.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    /**
     * Joins each active channel's gates as "first-second", e.g. "1" and "8" give "1-8", then hands
     * compltePair to AppConstant.removeDuplicates. It needs getActiveChannels to have filled both
     * parallel lists to the same length.
     */
    public void channelPairs() {
        for (int k = 0; k < firstChannelGates.size(); k++) {

            String a = firstChannelGates.get(k);
            String b = secondChannelGates.get(k);

            compltePair.add(a + "-" + b);

        }
        AppConstant.removeDuplicates(compltePair);
    }

    public void calc() {

        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // combine_list keeps the untouched strings. A lookup by value therefore finds an entry in
        // consiList or unconsiList only while it is still unmarked; once rewritten, later hits for
        // that entry are ignored.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);

        // The names are added twice, so index i of combine_planet_list is the planet of
        // combine_list entry i for both halves.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine", String.valueOf(combine_list));

        for (int i = 0; i < combine_list.size(); i++) {

            String currentstring = combine_list.get(i);
            String removedstr = currentstring.substring(1, currentstring.length());
            String stringGate = removedstr.split("\\.")[0];
            String stringLine = removedstr.split("\\.")[1];
            String planetname = combine_planet_list.get(i);

            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String gateno = mainarray.getJSONObject(j).getString("gateNo");
                    String lineno = mainarray.getJSONObject(j).getString("lineNo");

                    // gateNo and lineNo are compared as strings, so the JSON must use the same
                    // formatting, e.g. "7" rather than "07".
                    if (stringGate.equals(gateno) && stringLine.equals(lineno)) {

                        String p1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                        String p1Name = mainarray.getJSONObject(j).getString("planet1Name");
                        String p2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                        String p2Name = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");

                        //checking for the full color individual

                        if (planetname.equals(p1Name)) {

                            currentstring = combine_list.get(i);
                            if (consiList.contains(currentstring)) {

                                int indx = consiList.indexOf(currentstring);
                                String rep = consiList.get(indx);
                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                rep = rep.replaceAll(firstchr, "");
                                consiList.set(indx, "\u2022" + rep + firstchr);

                            } else if (unconsiList.contains(currentstring)) {
                                int indx = unconsiList.indexOf(currentstring);
                                String rep = unconsiList.get(indx);
                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                rep = rep.replaceAll(firstchr, "");
                                unconsiList.set(indx, firstchr + rep + "\u2022");

                            }

                        }


                        // planet matches neither planet of the line: check the other planets on the same gate

                        if (!planetname.equals(p2Name)) {
                            if (!planetname.equals(p1Name)) {
                                for (int l = 0; l < combine_list.size(); l++) {

                                    String currentstring1 = combine_list.get(l);
                                    String removedstr1 = currentstring1.substring(1, currentstring1.length());
                                    String stringGate1 = removedstr1.split("\\.")[0];
                                    String stringLine1 = removedstr1.split("\\.")[1];
                                    String planetname1 = combine_planet_list.get(l);

                                    //full color calculation
                                    if (stringGate.equals(stringGate1)) {
                                        if (planetname1.equals(p1Name)) {

                                            currentstring = combine_list.get(i);
                                            if (consiList.contains(currentstring)) {

                                                int indx = consiList.indexOf(currentstring);
                                                String rep = consiList.get(indx);
                                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                rep = rep.replaceAll(firstchr, "");
                                                consiList.set(indx, "*\u2022" + rep + firstchr);

                                            } else if (unconsiList.contains(currentstring)) {
                                                int indx = unconsiList.indexOf(currentstring);
                                                String rep = unconsiList.get(indx);
                                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                rep = rep.replaceAll(firstchr, "");
                                                unconsiList.set(indx, firstchr + rep + "\u2022*");

                                            }

                                        }
                                        if (planetname1.equals(p2Name)) {

                                            currentstring = combine_list.get(i);
                                            if (consiList.contains(currentstring)) {

                                                int indx = consiList.indexOf(currentstring);
                                                String rep = consiList.get(indx);
                                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                rep = rep.replaceAll(firstchr, "");
                                                consiList.set(indx, "*\u25E6" + rep + firstchr);

                                            } else if (unconsiList.contains(currentstring)) {
                                                int indx = unconsiList.indexOf(currentstring);
                                                String rep = unconsiList.get(indx);
                                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                rep = rep.replaceAll(firstchr, "");
                                                unconsiList.set(indx, firstchr + rep + "\u25E6*");

                                            }

                                        }


                                    }

                                }
                            }

                        }


                        //one time dot color calculation

                        else {
                            currentstring = combine_list.get(i);
                            if (consiList.contains(currentstring)) {

                                int indx = consiList.indexOf(currentstring);
                                String rep = consiList.get(indx);
                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                rep = rep.replaceAll(firstchr, "");
                                consiList.set(indx, "\u25E6" + rep + firstchr);

                            } else if (unconsiList.contains(currentstring)) {
                                int indx = unconsiList.indexOf(currentstring);
                                String rep = unconsiList.get(indx);
                                String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                rep = rep.replaceAll(firstchr, "");
                                unconsiList.set(indx, firstchr + rep + "\u25E6");

                            }

                        }
                    } else {
                        //do nothing

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        // Snapshot of the marked lists. It keeps the conscious-then-unconscious display order, so
        // its indexes line up with combineofnavigate and combine_planet_list.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());

        for (int i = 0; i < list_after_both_step.size(); i++) {

            String value_in_arraylist = list_after_both_step.get(i);

            // The second pass handles only entries still unmarked, e.g. a planet whose gate/line
            // row names neither planet and where no same-gate planet matched.
            if (value_in_arraylist.contains("*") || value_in_arraylist.contains("\u25E6") || value_in_arraylist.contains("\u2022")) {
            } else {

                String currentstring = value_in_arraylist;
                String removedstr = currentstring.substring(1, currentstring.length());
                String stringGate = removedstr.split("\\.")[0];
                String stringLine = removedstr.split("\\.")[1];
                String planetname = combine_planet_list.get(i);

                for (int r = 0; r < ActiveChannelArraylist.size(); r++) {

                    // For each active channel whose first gate is this entry's gate,
                    // show_which_line_to_check is the partner gate whose planets are examined.
                    if (ActiveChannelArraylist.get(r).getLine1().equals(stringGate)) {
                        String show_which_line_to_check = ActiveChannelArraylist.get(r).getLine2();
                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String gateno = mainarray.getJSONObject(j).getString("gateNo");
                                String lineno = mainarray.getJSONObject(j).getString("lineNo");

                                if (stringGate.equals(gateno) && stringLine.equals(lineno)) {

                                    String p1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String p1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String p2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String p2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");

                                    //checking for the full color individual

                                    if (planetname.equals(p1Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else if (planetname.equals(p2Name)) {
                                        Log.e("enter ", "wrong enter");
                                        // do nothing

                                    } else {

                                        Log.e("combined array data", combineofnavigate.toString());
                                        for (int l = 0; l < combineofnavigate.size(); l++) {

                                            if (combineofnavigate.get(l).equals(show_which_line_to_check)) {

                                                Log.e("comming in ", "here");

                                                String currentstring1 = list_after_both_step.get(l);
                                                String removedstr1 = currentstring1.substring(1, currentstring1.length());
                                                String stringGate1 = removedstr1.split("\\.")[0];
                                                String stringLine1 = removedstr1.split("\\.")[1];
                                                String planetname1 = combine_planet_list.get(l);

                                                //full color calculation

                                                if (planetname1.equals(p1Name)) {

                                                    // The lookup uses the snapshot string, so only the
                                                    // first hit across both channel loops rewrites the
                                                    // entry.
                                                    currentstring = list_after_both_step.get(i);
                                                    if (consiList.contains(currentstring)) {

                                                        int indx = consiList.indexOf(currentstring);
                                                        String rep = consiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        consiList.set(indx, "*\u2022" + rep + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int indx = unconsiList.indexOf(currentstring);
                                                        String rep = unconsiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        unconsiList.set(indx, firstchr + rep + "\u2022*");

                                                    }


                                                } else if (planetname1.equals(p2Name)) {

                                                    currentstring = list_after_both_step.get(i);
                                                    if (consiList.contains(currentstring)) {

                                                        int indx = consiList.indexOf(currentstring);
                                                        String rep = consiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        consiList.set(indx, "*\u25E6" + rep + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int indx = unconsiList.indexOf(currentstring);
                                                        String rep = unconsiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        unconsiList.set(indx, firstchr + rep + "\u25E6*");

                                                    }


                                                } else {
                                                    //do nothing for dot color plnaet

                                                }

                                            } else {
                                                //do nothing here
                                            }

                                        }

                                    }


                                } else {
                                    //do nothing here
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }


                }

                // same check for line2


                for (int r = 0; r < ActiveChannelArraylist.size(); r++) {

                    // Mirror case: this gate is the channel's second gate, so the partner is
                    // line1.
                    if (ActiveChannelArraylist.get(r).getLine2().equals(stringGate)) {

                        String show_which_line_to_check = ActiveChannelArraylist.get(r).getLine1();

                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String gateno = mainarray.getJSONObject(j).getString("gateNo");
                                String lineno = mainarray.getJSONObject(j).getString("lineNo");

                                if (stringGate.equals(gateno) && stringLine.equals(lineno)) {

                                    String p1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String p1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String p2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String p2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");

                                    //checking for the full color individual

                                    if (planetname.equals(p1Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else if (planetname.equals(p2Name)) {
                                        Log.e("enter ", "wrong enter");
                                        // do nothing

                                    } else {

                                        for (int l = 0; l < combineofnavigate.size(); l++) {

                                            if (combineofnavigate.get(l).equals(show_which_line_to_check)) {


                                                String currentstring1 = list_after_both_step.get(l);
                                                String removedstr1 = currentstring1.substring(1, currentstring1.length());
                                                String stringGate1 = removedstr1.split("\\.")[0];
                                                String stringLine1 = removedstr1.split("\\.")[1];
                                                String planetname1 = combine_planet_list.get(l);

                                                //full color calculation

                                                if (planetname1.equals(p1Name)) {

                                                    currentstring = list_after_both_step.get(i);
                                                    if (consiList.contains(currentstring)) {

                                                        int indx = consiList.indexOf(currentstring);
                                                        String rep = consiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        consiList.set(indx, "*\u2022" + rep + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int indx = unconsiList.indexOf(currentstring);
                                                        String rep = unconsiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        unconsiList.set(indx, firstchr + rep + "\u2022*");

                                                    }


                                                } else if (planetname1.equals(p2Name)) {

                                                    currentstring = list_after_both_step.get(i);
                                                    if (consiList.contains(currentstring)) {

                                                        int indx = consiList.indexOf(currentstring);
                                                        String rep = consiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        consiList.set(indx, "*\u25E6" + rep + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int indx = unconsiList.indexOf(currentstring);
                                                        String rep = unconsiList.get(indx);
                                                        String firstchr = Character.toString(rep.charAt(0)); //planetsymbol;
                                                        rep = rep.replaceAll(firstchr, "");
                                                        unconsiList.set(indx, firstchr + rep + "\u25E6*");

                                                    }


                                                } else {
                                                    //do nothing for dot color plnaet

                                                }


                                            }


                                        }

                                    }


                                } else {
                                    //do nothing here
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }


                }

            }

        }

        for (int i = 0; i < consiList.size(); i++) {
            String concious_gates = consiList.get(i);
            if (concious_gates.contains("*") || concious_gates.contains("\u25E6") || concious_gates.contains("\u2022")) {
            } else {
                String firstchr = Character.toString(concious_gates.charAt(0)); //planetsymbol;
                concious_gates = concious_gates.replaceAll(firstchr, "");
                consiList.set(i, concious_gates + firstchr);
            }
        }

        // For unconscious entries the symbol is removed and put back at the front, which leaves
        // the string unchanged with the symbol still first.
        for (int i = 0; i < unconsiList.size(); i++) {
            String concious_gates = unconsiList.get(i);
            if (concious_gates.contains("*") || concious_gates.contains("\u25E6") || concious_gates.contains("\u2022")) {
            } else {
                String firstchr = Character.toString(concious_gates.charAt(0)); //planetsymbol;
                concious_gates = concious_gates.replaceAll(firstchr, "");
                unconsiList.set(i, firstchr + concious_gates);
            }
        }
        Log.e("consilistfinal person 1", consiList.toString());
        Log.e("UNconsilistfinal person ", unconsiList.toString());
    }

    /**
     * Drops the trailing symbol, or the Chiron "p", from a conscious row; an empty string would
     * throw.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Drops the leading symbol, or the Chiron "p", from an unconscious row; an empty string would
     * throw.
     */
    public String removeFirstChar(String str) {
        return str.substring(1);
    }

    /**
     * Creates the fragment with the given text stored under the argument key "msg".
     */
    public static BirthFrag newInstance(String text) {

        BirthFrag f = new BirthFrag();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    /**
     * Returns false for the superclass's menu hook and adds no menu items.
     */
    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }


    /**
     * Runs calc off the main thread and publishes the result on it. onPreExecute and onPostExecute
     * run on the main thread, so the click listeners there see the clickNow changes.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // From here until onPostExecute, the tiles only show the wait toast.
            clickNow = false;


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            clickNow = true;
            saveNow = true;

            // The Chiron rows follow the same convention as the others: "p" at the end for
            // conscious and at the front for unconscious. The adapters' last- or first-character
            // removal then leaves exactly con_fourteen and uncon_fourteen.
            new_consilist_after_chiron.addAll(consiList);
            new_consilist_after_chiron.add(con_fourteen + "p");

            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);
            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());

            // Joins a marked list back into a comma string: Arrays.toString gives "[a, b]", and
            // removing the brackets and spaces gives "a,b". Any space inside an entry is removed
            // as well.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            // If a save started while the lists were pending, its dialog is closed here, and any
            // exception from dismiss is ignored.
            if (saveInitiated) {
                saveInitiated = false;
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

        /**
         * calc rewrites the shared lists here, while clickNow keeps the UI from reading them.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            calc();
            return null;
        }
    }


    /**
     * Adapter for the conscious list. Each row shows its entry without the last character, plus a
     * letter chosen by row position from a 14-letter table, so at most 14 rows can be drawn.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        Context context;
        List<String> gateRows = null;
        LayoutInflater inflater;

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public ListViewAdapter(Context context, int resourcesId,
                               List<String> gateRows) {
            super(context, resourcesId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only gateText and symbolText are filled in.
         */
        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row keeps its holder in the tag, so findViewById runs only once per row
            // view.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);

                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Entries end with their planet symbol, or "p" for Chiron, which this removes; the
            // markers and gate.line stay.
            String result = removeLastChar(gateRows.get(position));

            holder.gateText.setText(result);

            // The letter is picked by position, e.g. row 0 shows "A" and row 13 shows "U". The
            // table is rebuilt on every getView call.
            ArrayList<String> symbolLocation_arraylist = new ArrayList<String>();
            symbolLocation_arraylist.add("A");
            symbolLocation_arraylist.add("O");
            symbolLocation_arraylist.add("L");
            symbolLocation_arraylist.add("M");
            symbolLocation_arraylist.add("B");
            symbolLocation_arraylist.add("C");
            symbolLocation_arraylist.add("D");
            symbolLocation_arraylist.add("E");
            symbolLocation_arraylist.add("F");
            symbolLocation_arraylist.add("G");
            symbolLocation_arraylist.add("H");
            symbolLocation_arraylist.add("I");
            symbolLocation_arraylist.add("J");
            symbolLocation_arraylist.add("U");
            Log.e("newarr", symbolLocation_arraylist.toString());
            holder.symbolText.setText(symbolLocation_arraylist.get(position));
            return view;

        }

        /**
         * Returns the backing list the fragment passed in, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }


    }



/**
 * Unconscious counterpart of ListViewAdapter. As an inner class of BirthFrag it can call the
 * fragment's removeFirstChar. Its rows are inflated from R.layout.relatin_first_second_uncon, not
 * from the resource id passed to the constructor.
 */
class ListViewAdapterUnconcious extends ArrayAdapter<String> {
    Context context;
    List<String> gateRows = null;
    LayoutInflater inflater;

    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    public ListViewAdapterUnconcious(Context context, int resourcesId,
                                     List<String> gateRows) {
        super(context, resourcesId, gateRows);
        this.context = context;
        this.gateRows = gateRows;
        inflater = LayoutInflater.from(context);
    }

    private class ViewHolder {
        TextView gateText;
        TextView symbolText;
        TextView population;
        ImageView flag;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.relatin_first_second_uncon, null);

            holder.gateText = view.findViewById(R.id.text1);
            holder.symbolText = view.findViewById(R.id.text_symbol);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Unconscious entries start with their symbol, or "p" for Chiron, which this removes; the
        // markers and gate.line stay.
        String result = removeFirstChar(gateRows.get(position));

        holder.gateText.setText(result);

        ArrayList<String> symbolLocation_arraylist = new ArrayList<String>();
        symbolLocation_arraylist.add("A");
        symbolLocation_arraylist.add("O");
        symbolLocation_arraylist.add("L");
        symbolLocation_arraylist.add("M");
        symbolLocation_arraylist.add("B");
        symbolLocation_arraylist.add("C");
        symbolLocation_arraylist.add("D");
        symbolLocation_arraylist.add("E");
        symbolLocation_arraylist.add("F");
        symbolLocation_arraylist.add("G");
        symbolLocation_arraylist.add("H");
        symbolLocation_arraylist.add("I");
        symbolLocation_arraylist.add("J");
        symbolLocation_arraylist.add("U");
        Log.e("newarr", symbolLocation_arraylist.toString());
        // Uses the same 14-letter table as the conscious adapter, indexed by row position, so a
        // fifteenth row would throw.
        holder.symbolText.setText(symbolLocation_arraylist.get(position));
        return view;

    }

    public List<String> getWorldPopulation() {
        return gateRows;
    }


}

}
