/*
 * Builds a second person's planet placement lists from the comma-separated saveCon and saveUncon
 * strings inherited from ReturnFragArrayCalculation. It marks each placement on a background
 * AsyncTask, then shows the results as two toggleable ListViews over a time-of-day background.
 * onCreateView parses the strings into index-aligned lists, and setArrays, getActiveChannels and
 * channelPairs must run in that order before MyAyncTask calls calc, which rewrites consiList and
 * unconsiList with markers taken from the JSON rows in AppConstant.json. onPostExecute appends the
 * Chiron entry, builds the comma-joined save strings and sets clickNow, after which the list
 * toggles work. A floating menu, an info card and row clicks pass values to other activities
 * through Intent extras and AppConstant statics.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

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
 * saveCon, saveUncon, profiles, theme, gateOfConciousSun, lineOfConciousSun and the two
 * array_to_find_chiron arrays are used here without being declared, so they come from
 * ReturnFragArrayCalculation. Several list fields below are index-aligned: position k in a
 * conscious list, its gate list and nameofplanetarray all describe the same planet, and the
 * combined lists repeat that layout with the unconscious half starting at index 13.
 */
public class ReturnFrag extends ReturnFragArrayCalculation {
    View view;
    Button add;
    TextView con, unCon;
    ListView conLV, unconLV;
    SharedPreferences personinfoshared;
    /**
     * Raw JSON text copied from AppConstant.json in onCreateView; calc parses it into mainarray
     * and reads gateNo, lineNo, planet1Name, planet2Name and other string keys from each object.
     */
    String json;
    /**
     * Set false by MyAyncTask.onPreExecute and true by onPostExecute; while false, tapping either
     * heading only shows the please-wait toast, so neither list is shown while calc is still
     * rewriting the rows on the worker thread.
     */
    boolean clickNow;

    Toolbar toolbar;
    RelativeLayout ll;

    Vibrator vibrator;

    TextView toolbar_title_tv;
    String loc, dob, date, time;
    View addView, addInfoView;
    AlertDialog dialog;
    /**
     * True while the floating menu view addView is attached to ll; the add button's handler opens
     * or closes the menu based on it, and addView, removeView and removeViewWithoutAnimation keep
     * it in step.
     */
    boolean show = false;
    Button youType, conclusion, authority, channel, profile, centres, info;
    /**
     * Filled in onPostExecute with the finished rows joined by commas, brackets and spaces
     * stripped, for example "•41.3☉,31.3⊕" for a two-row list.
     */
    String saveConciousList, saveUnConciousList;


    /**
     * Conscious rows, each a one-char planet symbol followed by "gate.line", e.g. "☉41.3". calc
     * rewrites them in place: marked rows become marker + gate.line + symbol and unmarked rows
     * gate.line + symbol, so after calc every conscious row ends with its symbol, which
     * ListViewAdapter trims off.
     */
    ArrayList<String> consiList = new ArrayList<>();
    /**
     * Unconscious rows in the same planet order as consiList; calc keeps the symbol first here and
     * appends any marker, e.g. "☉30.5◦" or "☉30.5•*", which is why ListViewAdapterUnconcious trims
     * the first character instead.
     */
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Gate numbers only, the text before the dot, stored by setArrays in the same display order as
     * consiList and unConciousGates, so index j in getActiveChannels refers to one planet on both
     * sides.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * Parallel lists: entry i of each holds one gate of the same active channel; getActiveChannels
     * appends to both together and channelPairs joins them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Gate numbers in the input order of saveCon and saveUncon (con_one to con_thirteen), unlike
     * conciousGates, which uses display order.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Thirteen planet names in display order; calc adds it twice to combine_planet_list so the
     * names line up with both halves of combine_list.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * 26 strings: the 13 conscious rows followed by the 13 unconscious rows, copied before calc
     * changes either list; calc uses these unmarked originals to find each row again in consiList
     * or unconsiList.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of consiList then unconsiList taken after calc's first marking pass; the second
     * pass reads it to skip rows already marked and to find the current text of a row it marks.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Copy of AppConstant.csvList; getActiveChannels reads rows 1 to 36 and columns 0 to 6 from
     * it.
     */
    List<String[]> csvList;
    /**
     * 26 gate numbers, conscious then unconscious, aligned index by index with combine_list and
     * combine_planet_list; calc's second pass scans it for the partner gate of an active channel.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Channel labels of the form "first-second", e.g. "20-34", built by channelPairs and sent to
     * HDActiveChannels under the "channel" extra.
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * Fourteen names: the thirteen display-order planets plus Chiron, so a row position in either
     * ListView maps to a planet name, the fourteenth row being the one onPostExecute appends.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    boolean saveNow = false;
    /**
     * Parsed form of json, set at the start of calc and read by both of its passes.
     */
    JSONArray mainarray;
    /**
     * One ActiveChannelModel per CSV row whose two gates both occur among the 26 placements; calc
     * compares each model's getLine1 and getLine2 with row gate numbers.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Sources for the two ListViews: the finished consiList or unconsiList plus one Chiron entry,
     * filled only in onPostExecute, so they stay empty until calc has finished.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();


    /**
     * con_* and uncon_* hold the "gate.line" texts split from saveCon and saveUncon, except
     * con_fourteen and uncon_fourteen, which come from the Chiron arrays; newcon_* and newuncon_*
     * hold just the gate number before the dot.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen, con_fourteen,
            uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve,
            uncon_thirteen, uncon_fourteen, newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten,
            newcon_eleven, newcon_twelve, newcon_thirteen, newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten,
            newuncon_eleven, newuncon_twelve, newuncon_thirteen, name;

    /**
     * Toggle state of each ListView; the add button resets both to false when it hides the lists
     * to open the menu.
     */
    boolean show_list_con = false;
    boolean show_list_Uncon = false;
    /**
     * When true at the end of the task, onPostExecute clears it and dismisses dialog.
     */
    boolean saveInitiated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This local view is the root that gets returned; the field of the same name is set
        // further down to the child with id view.
        View view = inflater.inflate(R.layout.planet_return_frag, container, false);

        // Both flags start false for a new view; the menu and list handlers below set them true
        // while a list or the menu is open.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        ll = view.findViewById(R.id.linear);

        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        // This drawable is replaced below by the bright-mode colour or by a time-of-day background
        // when the hour falls in one of the ranges.
        if (ll != null)
            ll.setBackgroundResource(R.drawable.bg_one);

        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);

        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);

        this.view = view.findViewById(R.id.view);


        json = AppConstant.json;
        // The second person's name, birth place, date and time are read from default preferences;
        // the name also becomes the toolbar title when present.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("second_person_name", null);
        loc = personinfoshared.getString("second_person_loc", null);
        date = personinfoshared.getString("second_person_dt", null);
        time = personinfoshared.getString("second_person_time", null);

        if (name != null) {
            toolbar_title_tv.setText(name);
        }

        String finalTime;
        String[] t;
        // Only the hour text before the colon is used for the background, e.g. "17:45" gives "17".
        if (time != null) {
            t = time.split(":");
        } else
            t = new String[0];

        finalTime = t[0].trim();
        Log.e("check time", time);
        // A stored time of exactly "12:01" is handled as a special case: finalTime becomes "-1",
        // which picks bg_timeless instead of an hour range.
        if (time.trim().equals("12:01"))
            finalTime = "-1";
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The isBright preference overrides the time-based look with a white background and a grey
        // toolbar.
        boolean temp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                .getBoolean("isBright", false);
        if (temp) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));

        } else {
            // Otherwise the hour picks the look: -1 timeless, 16-19 evening, 12-15 noon, 4-11
            // morning, and 20 or more or 0-3 night, so each hour from 0 to 23 falls in exactly one
            // branch. For "07:30" the hour text "07" parses to 7 and gives bg_morning with toolbar
            // colour rgb(33, 85, 112).
            if (finalTime.equals("-1")) {
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34, 14, 54));

            } else if (Integer.parseInt(finalTime) >= 16 && Integer.parseInt(finalTime) <= 19) {

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_evening);
                    toolbar.setBackgroundColor(Color.rgb(172, 95, 8));

                }
            } else if (Integer.parseInt(finalTime) >= 12 && Integer.parseInt(finalTime) <= 15) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_noon);
                    toolbar.setBackgroundColor(Color.rgb(33, 47, 112));

                }
            } else if (Integer.parseInt(finalTime) >= 4 && Integer.parseInt(finalTime) <= 11) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_morning);
                    toolbar.setBackgroundColor(Color.rgb(33, 85, 112));


                }
            } else if (Integer.parseInt(finalTime) >= 20 || Integer.parseInt(finalTime) == 1 || Integer.parseInt(finalTime) == 0 || Integer.parseInt(finalTime) == 2 || Integer.parseInt(finalTime) == 3) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_night);
                    toolbar.setBackgroundColor(Color.rgb(94, 25, 85));

                }
            }
        }


        // saveCon must split into at least thirteen comma-separated "gate.line" parts; con_one to
        // con_thirteen take them in input order, and a shorter string throws
        // ArrayIndexOutOfBoundsException here.
        String[] parts = saveCon.split(",");
        con_one = parts[0];
        con_two = parts[1];
        con_three = parts[2];
        con_four = parts[3];
        con_five = parts[4];
        con_six = parts[5];
        con_seven = parts[6];
        con_eight = parts[7];
        con_nine = parts[8];
        con_ten = parts[9];
        con_eleven = parts[10];
        con_twelve = parts[11];
        con_thirteen = parts[12];


        // Same split for the unconscious side; saveUncon uses the same thirteen-part layout.
        String[] parts1 = saveUncon.split(",");
        uncon_one = parts1[0];
        uncon_two = parts1[1];
        uncon_three = parts1[2];
        uncon_four = parts1[3];
        uncon_five = parts1[4];
        uncon_six = parts1[5];
        uncon_seven = parts1[6];
        uncon_eight = parts1[7];
        uncon_nine = parts1[8];
        uncon_ten = parts1[9];
        uncon_eleven = parts1[10];
        uncon_twelve = parts1[11];
        uncon_thirteen = parts1[12];

        // The profile takes the line after the dot from the first conscious and first unconscious
        // parts: "41.3" and "30.5" give "3/5". Both parts need a dot, or index 1 is out of bounds.
        String[] parts_for_profile = con_one.split("\\.");

        Log.e(Arrays.toString(parts_for_profile), "parts");

        String con_prof = parts_for_profile[1];

        String[] parts_for_profile_p = uncon_one.split("\\.");

        String uncon_prof = parts_for_profile_p[1];

        profiles = con_prof + "/" + uncon_prof;

        Log.e(profiles, "prof");

        // The profile string is stored under "profile" in default preferences; apply writes it
        // asynchronously.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        SharedPreferences.Editor ed = pref.edit();
        ed.putString("profile", profiles);
        ed.apply();

        // The code below only appends to these instance lists, so they are emptied first; a second
        // onCreateView on the same fragment instance would otherwise double every list.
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
        compltePair.clear();
        ActiveChannelArraylist.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron.clear();
        new_unconsilist_after_chiron.clear();

        // Display order differs from input order: after Sun and Earth come the fourth and fifth
        // parts, then the third, so this list lines up position by position with nameofplanetarray
        // and with unConciousGates built by setArrays.
        unconsiList.add("☉" + uncon_one);
        unconsiList.add("⊕" + uncon_two);
        unconsiList.add("☊" + uncon_four);
        unconsiList.add("☋" + uncon_five);
        unconsiList.add("☾" + uncon_three);
        unconsiList.add("☿" + uncon_six);
        unconsiList.add("♀" + uncon_seven);
        unconsiList.add("♂" + uncon_eight);
        unconsiList.add("♃" + uncon_nine);
        unconsiList.add("♄" + uncon_ten);
        unconsiList.add("♅" + uncon_eleven);
        unconsiList.add("♆" + uncon_twelve);
        unconsiList.add("♇" + uncon_thirteen);


        // Conscious rows in the same order; each string is a one-char symbol plus "gate.line", and
        // calc relies on that first character being the symbol when it strips it with
        // substring(1).
        consiList.add("☉" + con_one);
        consiList.add("⊕" + con_two);
        consiList.add("☊" + con_four);
        consiList.add("☋" + con_five);
        consiList.add("☾" + con_three);
        consiList.add("☿" + con_six);
        consiList.add("♀" + con_seven);
        consiList.add("♂" + con_eight);
        consiList.add("♃" + con_nine);
        consiList.add("♄" + con_ten);
        consiList.add("♅" + con_eleven);
        consiList.add("♆" + con_twelve);
        consiList.add("♇" + con_thirteen);

        // Names in the same order as consiList and unconsiList; calc compares them with
        // planet1Name and planet2Name in the JSON rows, so the spelling must match those values
        // exactly.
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


        // Same names plus Chiron at index 13, matching the fourteenth row that onPostExecute
        // appends to each displayed list.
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

        // Gate numbers are the text before the dot, e.g. "41.3" gives "41".
        String[] finalparts = con_one.split("\\.");
        newcon_one = finalparts[0];

        String[] finalparts1 = con_two.split("\\.");
        newcon_two = finalparts1[0];
        String[] finalparts2 = con_three.split("\\.");
        newcon_three = finalparts2[0];
        String[] finalparts3 = con_four.split("\\.");
        newcon_four = finalparts3[0];
        String[] finalparts4 = con_five.split("\\.");
        newcon_five = finalparts4[0];
        String[] finalparts5 = con_six.split("\\.");
        newcon_six = finalparts5[0];
        String[] finalparts6 = con_seven.split("\\.");
        newcon_seven = finalparts6[0];
        String[] finalparts8 = con_eight.split("\\.");
        newcon_eight = finalparts8[0];
        String[] finalparts9 = con_nine.split("\\.");
        newcon_nine = finalparts9[0];
        String[] finalparts10 = con_ten.split("\\.");
        newcon_ten = finalparts10[0];
        String[] finalparts11 = con_eleven.split("\\.");
        newcon_eleven = finalparts11[0];
        String[] finalparts12 = con_twelve.split("\\.");
        newcon_twelve = finalparts12[0];
        String[] finalparts13 = con_thirteen.split("\\.");
        newcon_thirteen = finalparts13[0];
        String[] finalparts14 = uncon_one.split("\\.");
        newuncon_one = finalparts14[0];
        String[] finalparts15 = uncon_two.split("\\.");
        newuncon_two = finalparts15[0];
        String[] finalparts16 = uncon_three.split("\\.");
        newuncon_three = finalparts16[0];
        String[] finalparts17 = uncon_four.split("\\.");
        newuncon_four = finalparts17[0];
        String[] finalparts18 = uncon_five.split("\\.");
        newuncon_five = finalparts18[0];
        String[] finalparts19 = uncon_six.split("\\.");
        newuncon_six = finalparts19[0];
        String[] finalparts20 = uncon_seven.split("\\.");
        newuncon_seven = finalparts20[0];
        String[] finalparts21 = uncon_eight.split("\\.");
        newuncon_eight = finalparts21[0];
        String[] finalparts22 = uncon_nine.split("\\.");
        newuncon_nine = finalparts22[0];
        String[] finalparts23 = uncon_ten.split("\\.");
        newuncon_ten = finalparts23[0];
        String[] finalparts24 = uncon_eleven.split("\\.");
        newuncon_eleven = finalparts24[0];
        String[] finalparts25 = uncon_twelve.split("\\.");
        newuncon_twelve = finalparts25[0];
        String[] finalparts26 = uncon_thirteen.split("\\.");
        newuncon_thirteen = finalparts26[0];

        // The navigation lists keep the raw input order, one to thirteen, not the reordered
        // display order.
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

        // Order matters here. setArrays fills the gate lists that getActiveChannels reads.
        // getActiveChannels fills firstChannelGates and secondChannelGates, which channelPairs joins.
        // All three run before the task starts, because calc reads ActiveChannelArraylist and
        // combineofnavigate.
        setArrays();
        getActiveChannels();
        channelPairs();

        // execute runs onPreExecute at once on this thread, so clickNow is already false before
        // the click listeners below are attached, and calc then runs on a worker thread.
        MyAyncTask myAyncTask = new MyAyncTask();
        myAyncTask.execute();

        // These are set after execute, yet onPostExecute, which appends them, is posted to the
        // main thread and cannot run until this method returns, so both values are in place by
        // then. Index 13 is the fourteenth element of each Chiron array.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];


        // Tapping the conscious heading toggles conLV, but only after calc has finished; each time
        // the list is shown, a new adapter is built over new_consilist_after_chiron.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {

                    if (!show_list_con) {
                        AppConstant.showingConcoiusList = true;
                        show_list_con = true;
                        conLV.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                R.anim.fade_planet_list);
                        // A LayoutAnimationController with delay 1 starts each row's fade one full
                        // animation duration after the previous row's, so the rows appear one
                        // after another.
                        LayoutAnimationController controller =
                                new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);

                        // The adapter holds new_consilist_after_chiron itself, the thirteen
                        // finished rows plus the Chiron row.
                        ListViewAdapter listViewAdapter = new ListViewAdapter(getActivity().getApplicationContext(),
                                R.layout.custom_concious_list_item, new_consilist_after_chiron);

                        conLV.setAdapter(listViewAdapter);
                    } else {
                        AppConstant.showingConcoiusList = false;
                        show_list_con = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }

        });
        // Same toggle for the unconscious heading and unconLV, using ListViewAdapterUnconcious,
        // which trims the leading symbol of each row.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {

                    if (!show_list_Uncon) {
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);

                        show_list_Uncon = true;

                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                R.anim.fade_planet_list);
                        LayoutAnimationController controller =
                                new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);

                        ListViewAdapterUnconcious listViewAdapterUnconcious = new ListViewAdapterUnconcious(getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);

                        unconLV.setAdapter(listViewAdapterUnconcious);

                    } else {
                        show_list_Uncon = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }

        });


        // The row position indexes planet_ke_naam_vala_arraylist, so position 13, the appended
        // row, maps to Chiron. The row's planet name, its side and its visible text1 value are
        // stored in AppConstant statics before HDLinesDetails opens.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String planetkanaam = planet_ke_naam_vala_arraylist.get(position);
                TextView tView = view.findViewById(R.id.text1);
                // For conscious rows text1 holds the entry with its last character, the symbol,
                // trimmed by ListViewAdapter: "•41.3☉" shows as "•41.3".
                String textString = tView.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planetkanaam;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = textString;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }

        });

        // Same hand-off for unconscious rows, whose text1 shows the entry without its leading
        // symbol, e.g. "30.5◦" from "☉30.5◦".
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String planetkanaamun = planet_ke_naam_vala_arraylist.get(position);
                TextView tView = view.findViewById(R.id.text1);
                String textString = tView.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planetkanaamun;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = textString;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }

        });

        // Opening the menu hides both lists and resets their toggle flags, so the next heading tap
        // shows the list again, and sets both AppConstant flags true; closing it sets them false.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    show_list_con = false;
                    show_list_Uncon = false;
                } else {
                    removeView();
                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }
            }
        });
        return view;
    }


    /**
     * Inflates the floating menu, attaches it to ll with a 150 ms grow animation, and sets show so
     * that the next add tap closes it.
     */
    public void addView() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        show = true;
        // Inflated with a null parent, so the root's own layout params are not used; the params
        // built below apply when it is added to ll.
        addView = inflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout rl = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);
        // buttonClicked compares the id of the view passed in, here the inflated menu root,
        // against the seven button ids.
        buttonClicked(addView);

        // Scales from nothing to full size around the point halfway across and at the bottom edge
        // of the view itself (pivot 0.5, 1.0), so the menu grows upward from its bottom centre.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(150);
        // fillAfter keeps the full scale in place after the 150 ms run ends.
        animation.setFillAfter(true);
        addView.startAnimation(animation);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());

        ll.addView(addView, layoutParams);

        // The add button is disabled from the start to the end of the animation, so a second tap
        // cannot run removeView while the menu is still growing.
        animation.setAnimationListener(new Animation.AnimationListener() {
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
     * Closes the menu with the reverse scale animation and again disables add until the animation
     * ends. addView must be attached to a RelativeLayout, since its parent is cast and used
     * directly.
     */
    public void removeView() {
        show = false;
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(150);
        animation.setFillAfter(true);
        addView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Detaches the menu at once with no animation; addView must be attached to a RelativeLayout
     * when this runs, because getParent is cast and used.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }


    /**
     * Opens the screen that matches the id of v; the conclusion and channels branches pass data as
     * extras, and the info branch swaps the menu for the info card. An id that matches none of the
     * branches does nothing.
     */
    public void buttonClicked(View v) {

        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent);
        } else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        } else if (v.getId() == R.id.conclusion) {
            // Passes the conscious Sun gate and line and the theme, all fields of the superclass,
            // under the keys "sun gate", "sun line" and "theme".
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.channels) {
            // compltePair is filled by channelPairs during onCreateView, so the labels exist
            // before any click can open the menu.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("channel", compltePair);
            Intent intent = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.profile) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDProfile.class);
            startActivity(intent);
        } else if (v.getId() == R.id.centres) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class);
            startActivity(intent);
        } else if (v.getId() == R.id.topInfo) {
            // The menu is removed without animation first, leaving only the info card on ll.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Shows an info card with the second person's name, place, and date plus time in ll; add stays
     * disabled until removeInfoView's fade-out finishes, so the menu cannot be opened on top of
     * the card.
     */
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addInfoView = inflater.inflate(R.layout.user_info, null);
        RelativeLayout rl = addInfoView.findViewById(R.id.d_view);

        TextView name1 = addInfoView.findViewById(R.id.d_name);
        // This local date TextView hides the date field, which is why the field is reached as
        // this.date below; the view is filled with loc.
        TextView date = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView time1 = addInfoView.findViewById(R.id.d_time_of_birth);
        Button done = addInfoView.findViewById(R.id.done);

        name1.setText(name);
        date.setText(loc);
        // Date and time are joined with two spaces, e.g. a date text followed by "  07:30".
        time1.setText(this.date + "  " + time);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        // YoYo fades the card in over 700 ms.
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());

        ll.addView(addInfoView, layoutParams);

    }

    /**
     * Fades the card out; when the fd animation ends it re-enables add, clears both AppConstant
     * flags and detaches the card from its parent.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);
        final Animation a = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Removal waits for this end callback so the card stays on screen while the fade
            // plays.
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
     * Finds channels whose two gates both occur among the 26 placements. For each CSV row it scans
     * the thirteen positions, checking each gate against the conscious and unconscious gate at
     * that position; the found flags persist across positions, so the two gates may sit on
     * different planets or sides. Example: row "20","34" with conscious Sun on 20 and unconscious
     * Mars on 34 sets gate1Found at j=0 and gate2Found at j=7, and the row is recorded there.
     */
    public void getActiveChannels() {
        // A new copy is made on each call; AppConstant.csvList must hold at least 37 rows, each
        // with at least seven columns, since rows 1 to 36 and columns 0 to 6 are read.
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);
        // Row 0 is skipped; the loop covers exactly rows 1 to 36.
        for (int i = 1; i <= 36; i++) {
            String first_value = csvList.get(i)[0];
            String second_value = csvList.get(i)[1];
            // Reset for each row, so a gate found for one channel does not count toward the next.
            boolean gate1Found = false;
            boolean gate2Found = false;
            for (int j = 0; j < conciousGates.size(); j++) {

                String con_value = String.valueOf(conciousGates.get(j));
                // unConciousGates is read with the same index, so it must be at least as long as
                // conciousGates; setArrays gives each list thirteen entries.
                String uncon_value = String.valueOf(unConciousGates.get(j));
                if (first_value.equals(con_value) || first_value.equals(uncon_value)) {
                    gate1Found = true;
                }
                if (second_value.equals(con_value) || second_value.equals(uncon_value)) {
                    gate2Found = true;
                }
                if (gate1Found && gate2Found) {
                    // firstChannelGates receives the channel's first gate (column 0) and
                    // secondChannelGates its second gate (column 1), whichever side each gate came
                    // from.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    Log.e("Here Comes in","If Condition");
                    // Columns 0 to 6 become the model's seven constructor arguments, in order.
                    String line4 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String line5 = csvList.get(i)[2];
                    String line6 = csvList.get(i)[3];
                    String line7 = csvList.get(i)[4];
                    String line8 = csvList.get(i)[5];
                    String line9 = csvList.get(i)[6];
                    ActiveChannelModel activeChannelModel = new ActiveChannelModel(line4, line2, line5, line6, line7, line8, line9);
                    ActiveChannelArraylist.add(activeChannelModel);
                    // break ends the scan for this row once both gates are found, so each CSV row
                    // is added at most once while later rows are still checked.
                    break;

                }

            }

        }
    }



    /**
     * Recomputes the newcon_ and newuncon_ gate numbers and builds both gate lists in display
     * order (Sun, Earth, fourth, fifth, third, then sixth to thirteenth), matching consiList and
     * unconsiList. It only appends, so it relies on onCreateView having cleared the lists first.
     */
    public void setArrays() {

        String[] finalparts = con_one.split("\\.");
        newcon_one = finalparts[0];

        String[] finalparts1 = con_two.split("\\.");
        newcon_two = finalparts1[0];
        String[] finalparts2 = con_three.split("\\.");
        newcon_three = finalparts2[0];
        String[] finalparts3 = con_four.split("\\.");
        newcon_four = finalparts3[0];
        String[] finalparts4 = con_five.split("\\.");
        newcon_five = finalparts4[0];
        String[] finalparts5 = con_six.split("\\.");
        newcon_six = finalparts5[0];
        String[] finalparts6 = con_seven.split("\\.");
        newcon_seven = finalparts6[0];
        String[] finalparts8 = con_eight.split("\\.");
        newcon_eight = finalparts8[0];
        String[] finalparts9 = con_nine.split("\\.");
        newcon_nine = finalparts9[0];
        String[] finalparts10 = con_ten.split("\\.");
        newcon_ten = finalparts10[0];
        String[] finalparts11 = con_eleven.split("\\.");
        newcon_eleven = finalparts11[0];
        String[] finalparts12 = con_twelve.split("\\.");
        newcon_twelve = finalparts12[0];
        String[] finalparts13 = con_thirteen.split("\\.");
        newcon_thirteen = finalparts13[0];
        String[] finalparts14 = uncon_one.split("\\.");
        newuncon_one = finalparts14[0];
        String[] finalparts15 = uncon_two.split("\\.");
        newuncon_two = finalparts15[0];
        String[] finalparts16 = uncon_three.split("\\.");
        newuncon_three = finalparts16[0];
        String[] finalparts17 = uncon_four.split("\\.");
        newuncon_four = finalparts17[0];
        String[] finalparts18 = uncon_five.split("\\.");
        newuncon_five = finalparts18[0];
        String[] finalparts19 = uncon_six.split("\\.");
        newuncon_six = finalparts19[0];
        String[] finalparts20 = uncon_seven.split("\\.");
        newuncon_seven = finalparts20[0];
        String[] finalparts21 = uncon_eight.split("\\.");
        newuncon_eight = finalparts21[0];
        String[] finalparts22 = uncon_nine.split("\\.");
        newuncon_nine = finalparts22[0];
        String[] finalparts23 = uncon_ten.split("\\.");
        newuncon_ten = finalparts23[0];
        String[] finalparts24 = uncon_eleven.split("\\.");
        newuncon_eleven = finalparts24[0];
        String[] finalparts25 = uncon_twelve.split("\\.");
        newuncon_twelve = finalparts25[0];
        String[] finalparts26 = uncon_thirteen.split("\\.");
        newuncon_thirteen = finalparts26[0];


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


        // combineofnavigate repeats the layout of combine_list in calc, with conscious gates at 0
        // to 12 and unconscious gates at 13 to 25, so an index found here addresses the same
        // planet in list_after_both_step and combine_planet_list.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }


    /**
     * Joins the parallel gate lists into labels; getActiveChannels appends to both together, so
     * they have equal length here.
     */
    public void channelPairs() {
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String a = firstChannelGates.get(i);
            String b = secondChannelGates.get(i);

            // E.g. gates "20" and "34" give "20-34".
            String p = a + "-" + b;

            compltePair.add(p);
        }

        // The finished list itself, not a copy, is then handed to AppConstant.removeDuplicates.
        AppConstant.removeDuplicates(compltePair);

    }

    // Marks each placement with • (matches planet1) or ◦ (matches planet2); a * marks a match found through another placement.
    public void calc() {
        // If json does not parse, the exception is only printed and mainarray keeps whatever it
        // held before.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));

        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The combined lists are built from the rows before any rewrite, and combine_planet_list
        // repeats the thirteen names, so for i from 0 to 25 index i names the planet of
        // combine_list entry i.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine", combine_list.toString());

        // First pass: for each of the 26 rows, find the JSON objects with the same gate and line,
        // then mark the row by which planet name of that object its own planet matches.
        for (int i = 0; i < combine_list.size(); i++) {
            String roll = combine_list.get(i);
            // Dropping the one-char symbol and splitting on the dot gives gate and line, e.g.
            // "☉41.3" gives "41" and "3".
            String rollfoiline = roll.substring(1, roll.length());
            String gateno = rollfoiline.split("\\.")[0];
            String lineno = rollfoiline.split("\\.")[1];


            String plate = combine_planet_list.get(i);


            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String realgateno = mainarray.getJSONObject(j).getString("gateNo");

                    String reallineno = mainarray.getJSONObject(j).getString("lineNo");

                    // gateNo and lineNo are compared as strings, so "41" and "041" would not
                    // match.
                    if (gateno.equals(realgateno) && lineno.equals(reallineno)) {

                        String real_planet1_description = mainarray.getJSONObject(j).getString("planet1Desc");
                        String real_planet1_name = mainarray.getJSONObject(j).getString("planet1Name");
                        String real_planet2_description = mainarray.getJSONObject(j).getString("planet2Desc");
                        String real_planet2_name = mainarray.getJSONObject(j).getString("planet2Name");
                        String real_title = mainarray.getJSONObject(j).getString("title");

                        // A row whose planet equals planet1Name is marked with •. A conscious row
                        // moves its symbol to the end, "☉41.3" becoming "•41.3☉"; an unconscious
                        // row keeps the symbol first and appends the marker, "☉30.5" becoming
                        // "☉30.5•".
                        if (plate.equals(real_planet1_name)) {
                            String currentstring = combine_list.get(i);
                            // The row is looked up by its unmarked text from combine_list; once it
                            // has been rewritten that text is gone, so contains fails and the
                            // first marker a row receives is the one it keeps.
                            if (consiList.contains(currentstring)) {
                                int getPosDel = consiList.indexOf(currentstring);
                                String entry = consiList.get(getPosDel);
                                String firstchr = Character.toString(entry.charAt(0));
                                // replaceAll removes every occurrence of the symbol; with its
                                // single leading symbol, "☉41.3" becomes "41.3".
                                String withoutFirstchr = entry.replaceAll(firstchr, "");

                                consiList.set(getPosDel, "" + '\u2022' + withoutFirstchr + firstchr);

                            } else if (unconsiList.contains(currentstring)) {
                                int getPosDel = unconsiList.indexOf(currentstring);
                                String entry = unconsiList.get(getPosDel);
                                String firstchr = Character.toString(entry.charAt(0));
                                String withoutFirstchr = entry.replaceAll(firstchr, "");

                                unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u2022');
                            }
                        }


                        // A match with planet2Name marks with ◦ in the same layout, e.g. "◦41.3☉"
                        // or "☉30.5◦"; a row already marked through planet1Name above no longer
                        // matches the contains check and stays as it is.
                        if (plate.equals(real_planet2_name)) {

                            String currentstring = combine_list.get(i);
                            if (consiList.contains(currentstring)) {
                                int getPosDel = consiList.indexOf(currentstring);
                                String entry = consiList.get(getPosDel);
                                String firstchr = Character.toString(entry.charAt(0));
                                String withoutFirstchr = entry.replaceAll(firstchr, "");

                                consiList.set(getPosDel, "" + '\u25E6' + withoutFirstchr + firstchr);

                            } else if (unconsiList.contains(currentstring)) {
                                int getPosDel = unconsiList.indexOf(currentstring);
                                String entry = unconsiList.get(getPosDel);
                                String firstchr = Character.toString(entry.charAt(0));
                                String withoutFirstchr = entry.replaceAll(firstchr, "");

                                unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u25E6');
                            }
                        }

                        // When the row's planet matches neither name, the row can still be marked
                        // through another placement on the same gate.
                        if (plate.equals(real_planet1_name) || plate.equals(real_planet2_name)) {
                        } else {

                            // Scans all 26 rows for any on the same gate, whatever the line: if
                            // that row's planet equals planet1Name the current row gets "*•", if
                            // planet2Name "*◦". Example: Sun at "☉41.3", the 41.3 object naming
                            // Mars as planet1, and conscious Mars at "♂41.6" give "*•41.3☉". The
                            // current row cannot trigger this itself, since its planet matched
                            // neither name.
                            for (int p = 0; p < combine_list.size(); p++) {
                                String newroll = combine_list.get(p);
                                String newremoveLastChar = newroll.substring(1, newroll.length());
                                String newgateno = newremoveLastChar.split("\\.")[0];
                                String newlineno = newremoveLastChar.split("\\.")[1];

                                String newplate = combine_planet_list.get(p);

                                if (gateno.equals(newgateno)) {

                                    if (newplate.equals(real_planet1_name)) {
                                        String currentstring = combine_list.get(i);
                                        if (consiList.contains(currentstring)) {
                                            int getPosDel = consiList.indexOf(currentstring);
                                            String entry = consiList.get(getPosDel);
                                            String firstchr = Character.toString(entry.charAt(0));
                                            String withoutFirstchr = entry.replaceAll(firstchr, "");

                                            // Conscious rows marked in this branch start with "*"
                                            // then the marker and end with the symbol; unconscious
                                            // ones end with the marker then "*", e.g. "☉30.5•*".
                                            consiList.set(getPosDel, "" + "*" + '\u2022' + withoutFirstchr + firstchr);

                                        } else if (unconsiList.contains(currentstring)) {

                                            int getPosDel = unconsiList.indexOf(currentstring);
                                            String entry = unconsiList.get(getPosDel);
                                            String firstchr = Character.toString(entry.charAt(0));
                                            String withoutFirstchr = entry.replaceAll(firstchr, "");

                                            unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + "" + '\u2022' + "*");
                                        }
                                    }

                                if (newplate.equals(real_planet2_name)) {
                                    String currentstring = combine_list.get(i);
                                    if (consiList.contains(currentstring)) {
                                        int getPosDel = consiList.indexOf(currentstring);
                                        String entry = consiList.get(getPosDel);
                                        String firstchr = Character.toString(entry.charAt(0));
                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                        consiList.set(getPosDel, "" + "*" + '\u25E6'+ withoutFirstchr + firstchr);

                                    } else if (unconsiList.contains(currentstring)) {
                                        int getPosDel = unconsiList.indexOf(currentstring);
                                        String entry = unconsiList.get(getPosDel);
                                        String firstchr = Character.toString(entry.charAt(0));
                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                        unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u25E6' + "*");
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


        // Snapshot after the first pass, in the same 26-row order as combine_list,
        // combineofnavigate and combine_planet_list.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());


        // Second pass, only for rows still unmarked: it looks for a placement on the other gate of
        // an active channel whose planet is named in this row's JSON object.
        for (int t = 0; t < list_after_both_step.size(); t++) {

            String roll = list_after_both_step.get(t);

            // Unmarked rows still have their symbol first at this point, because the final
            // reordering runs after this pass, so substring(1) leaves "gate.line".
            String removedstr = roll.substring(1, roll.length());
            if (!roll.contains("*") && !roll.contains("◦") && !roll.contains("•")) {

                String gateno = removedstr.split("\\.")[0];
                String lineno = removedstr.split("\\.")[1];
                String plate_name = combine_planet_list.get(t);

                // Channels in which this row's gate equals getLine1; the partner gate is getLine2.
                for (int x = 0; x < ActiveChannelArraylist.size(); x++) {


                    if (ActiveChannelArraylist.get(x).getLine1().equals(gateno)) {

                        String activegate1 =  ActiveChannelArraylist.get(x).getLine2();

                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String realgateno = mainarray.getJSONObject(j).getString("gateNo");
                                String reallineno = mainarray.getJSONObject(j).getString("lineNo");
                                if (gateno.equals(realgateno) && lineno.equals(reallineno)) {
                                    String real_planet1_description = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String real_planet1_name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String real_planet2_description = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String real_planet2_name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String real_title = mainarray.getJSONObject(j).getString("title");

                                    // A row whose own planet is named in the object is only logged
                                    // here; the partner search runs only when neither name
                                    // matches.
                                    if (plate_name.equals(real_planet1_name)) {
                                        Log.e("enter ","wrong enter");
                                    }

                                    else if (plate_name.equals(real_planet2_name)) {
                                        Log.e("enter ","wrong enter");
                                    }

                                    else {

                                        Log.e("combined array data", combineofnavigate.toString());

                                        // Every placement u on the partner gate is checked: if its
                                        // planet equals planet1Name the row gets "*•", otherwise
                                        // if it equals planet2Name "*◦". Example: active channel
                                        // 20-34, unmarked Sun "☉20.2", the 20.2 object naming Mars
                                        // as planet1, and unconscious Mars on gate 34 at index 20
                                        // give "*•20.2☉".
                                        for (int u = 0; u < combineofnavigate.size(); u++) {

                                            if (combineofnavigate.get(u).equals(activegate1)) {

                                                Log.e("comming in ", "here");
                                                // Index u is valid in list_after_both_step and
                                                // combine_planet_list because combineofnavigate uses
                                                // the same 26-row order.
                                                String yaadhai = list_after_both_step.get(u);
                                                String removeFirst = yaadhai.substring(1, yaadhai.length());
                                                String gateno1 = removeFirst.split("\\.")[0];
                                                String lineno1 = removeFirst.split("\\.")[1];
                                                String plate = combine_planet_list.get(u);

                                                if (plate.equals(real_planet1_name)) {
                                                    // The row is found by its snapshot text; after its
                                                    // first rewrite that text no longer exists, so later
                                                    // partners or channels leave the first mark in
                                                    // place.
                                                    String currentstring = list_after_both_step.get(t);
                                                    if (consiList.contains(currentstring)) {
                                                        int getPosDel = consiList.indexOf(currentstring);
                                                        String entry = consiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        consiList.set(getPosDel, "" + "*" + '\u2022' + withoutFirstchr + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int getPosDel = unconsiList.indexOf(currentstring);
                                                        String entry = unconsiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u2022' + "*");
                                                    }
                                                }
                                                else if (plate.equals(real_planet2_name)) {
                                                    String currentstring = list_after_both_step.get(t);
                                                    if (consiList.contains(currentstring)) {
                                                        int getPosDel = consiList.indexOf(currentstring);
                                                        String entry = consiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        consiList.set(getPosDel, "" + "*" +'\u25E6' + withoutFirstchr + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int getPosDel = unconsiList.indexOf(currentstring);
                                                        String entry = unconsiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u25E6' + "*");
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

                // Mirror search for channels in which the row's gate equals getLine2, with
                // getLine1 as the partner; a row already marked by the loop above fails the
                // contains checks and is left alone.
                for (int x = 0; x < ActiveChannelArraylist.size(); x++) {
                    if (ActiveChannelArraylist.get(x).getLine2().equals(gateno)) {
                        String activegate1 = ActiveChannelArraylist.get(x).getLine1();
                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String realgateno = mainarray.getJSONObject(j).getString("gateNo");
                                String reallineno = mainarray.getJSONObject(j).getString("lineNo");
                                if (gateno.equals(realgateno) && lineno.equals(reallineno)) {
                                    String real_planet1_description = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String real_planet1_name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String real_planet2_description = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String real_planet2_name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String real_title = mainarray.getJSONObject(j).getString("title");

                                    if (plate_name.equals(real_planet1_name)) {
                                        Log.e("enter ","wrong enter");
                                    }

                                    else if (plate_name.equals(real_planet2_name)) {
                                        Log.e("enter ","wrong enter");
                                    }

                                    else {

                                        for (int u = 0; u < combineofnavigate.size(); u++) {

                                            if (combineofnavigate.get(u).equals(activegate1)) {

                                                String yaadhai = list_after_both_step.get(u);
                                                String removeFirst = yaadhai.substring(1, yaadhai.length());
                                                String gateno1 = removeFirst.split("\\.")[0];
                                                String lineno1 = removeFirst.split("\\.")[1];
                                                String plate = combine_planet_list.get(u);

                                                if (plate.equals(real_planet1_name)) {
                                                    String currentstring = list_after_both_step.get(t);
                                                    if (consiList.contains(currentstring)) {
                                                        int getPosDel = consiList.indexOf(currentstring);
                                                        String entry = consiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        consiList.set(getPosDel, "" + "*" + '\u2022' + withoutFirstchr + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int getPosDel = unconsiList.indexOf(currentstring);
                                                        String entry = unconsiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u2022' + "*");
                                                    }
                                                }
                                                else if (plate.equals(real_planet2_name)) {
                                                    String currentstring = list_after_both_step.get(t);
                                                    if (consiList.contains(currentstring)) {
                                                        int getPosDel = consiList.indexOf(currentstring);
                                                        String entry = consiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        consiList.set(getPosDel, "" + "*" +'\u25E6' + withoutFirstchr + firstchr);

                                                    } else if (unconsiList.contains(currentstring)) {
                                                        int getPosDel = unconsiList.indexOf(currentstring);
                                                        String entry = unconsiList.get(getPosDel);
                                                        String firstchr = Character.toString(entry.charAt(0));
                                                        String withoutFirstchr = entry.replaceAll(firstchr, "");

                                                        unconsiList.set(getPosDel, "" + firstchr + withoutFirstchr + '\u25E6' + "*");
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



        // Final pass over rows left unmarked: conscious ones move the symbol to the end, "☉41.3"
        // becoming "41.3☉", so each conscious row ends with its symbol for ListViewAdapter to
        // trim. This must follow the second pass, which strips the first character expecting the
        // symbol there.
        for (int t = 0; t < consiList.size(); t++) {
            String roll = consiList.get(t);
            if (!roll.contains("*") && !roll.contains("◦") && !roll.contains("•")) {
                String firstchr = Character.toString(roll.charAt(0));
                String withoutFirstchr = roll.replaceAll(firstchr, "");
                consiList.set(t, withoutFirstchr + firstchr);
            }
        }

        // Unmarked unconscious rows are rebuilt as symbol then gate.line, the layout they already
        // have, so each unconscious row starts with its symbol for ListViewAdapterUnconcious to
        // trim.
        for (int t = 0; t < unconsiList.size(); t++) {
            String roll = unconsiList.get(t);
            if (!roll.contains("*") && !roll.contains("◦") && !roll.contains("•")) {
                String firstchr = Character.toString(roll.charAt(0));
                String withoutFirstchr = roll.replaceAll(firstchr, "");
                unconsiList.set(t, firstchr + withoutFirstchr);
            }
        }

        Log.e("consilistfinal person 2", consiList.toString());
        Log.e("UNconsilistfinal person 2", unconsiList.toString());


    }


    /**
     * Drops the last character: a conscious row's symbol, or the "p" after the Chiron entry. An
     * empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Drops the first character: an unconscious row's symbol, or the "p" in front of the Chiron
     * entry.
     */
    public String removeFirstChar(String str) {
        return str.substring(1);
    }


    /**
     * Stores text under "msg" in the fragment arguments, which Android restores when it recreates
     * the fragment.
     */
    public static ReturnFrag newInstance(String text) {

        ReturnFrag f = new ReturnFrag();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }


    /**
     * Returns false for any menu passed in.
     */
    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }


    /**
     * Adapter for conscious rows: text1 shows the entry without its trailing symbol, and
     * text_symbol shows a letter chosen by row position.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        List<String> gateRows;
        LayoutInflater inflater;


        /**
         * The given list is kept by reference, so rows are drawn from new_consilist_after_chiron
         * as it stands when getView runs.
         */
        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView population;
            TextView gateText;
            TextView symbolText;
            ImageView flag;
        }

        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row reuses the ViewHolder stored as its tag, so the layout is inflated
            // only when no old row is passed in.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.gateText.setText(removeLastChar(gateRows.get(position)));
            // When AppConstant.changeSize is set, both texts take the _3ssp dimension value as
            // their size.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            // Fourteen letters, one per row position from 0 to 13; thirteen planets plus the
            // Chiron row give exactly fourteen rows, and any row beyond that would throw in the
            // get below.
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

            holder.symbolText.setText(symbolArray.get(position));


            return view;
        }

        /**
         * Returns the same list object the adapter displays.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }


    }


    /**
     * Adapter for unconscious rows, like ListViewAdapter except for its row layout and in trimming
     * the first character instead of the last.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        List<String> gateRows;
        LayoutInflater inflater;


        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView population;
            TextView gateText;
            TextView symbolText;
            ImageView flag;
        }

        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Rows use relatin_first_second_uncon, not the layout id passed to the
                // constructor.
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.gateText.setText(removeFirstChar(gateRows.get(position)));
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

            holder.symbolText.setText(symbolArray.get(position));
            return view;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }


    }

        /**
         * Runs calc off the main thread; onPreExecute and onPostExecute run on the main thread,
         * and the displayed lists are filled in onPostExecute in the same step that sets clickNow
         * to true.
         */
        public class MyAyncTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                clickNow = false;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                clickNow = true;
                saveNow =true;


                // The Chiron entry gets a "p" on the side each adapter trims, last for the
                // conscious list and first for the unconscious one, so the rows show con_fourteen
                // and uncon_fourteen unchanged.
                new_consilist_after_chiron.addAll(consiList);
                new_consilist_after_chiron.add(con_fourteen+"p");
                new_unconsilist_after_chiron.addAll(unconsiList);
                new_unconsilist_after_chiron.add("p"+uncon_fourteen);
                Log.e("new c", new_consilist_after_chiron.toString());
                Log.e("new u", new_unconsilist_after_chiron.toString());
                // Arrays.toString gives "[a, b]"; removing the brackets and every space leaves
                // "a,b". These save strings hold only the thirteen calc rows, not the Chiron
                // entry.
                saveConciousList = Arrays.toString(consiList.toArray()).replace("[","")
                        .replace("]","")
                        .replace(" ", "");
                saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[","")
                        .replace("]","")
                        .replace(" ", "");

                // If a save was started before calc finished, its dialog is dismissed now; any
                // exception from dismiss is ignored.
                if (saveInitiated) {
                    saveInitiated = false;
                    try {
                        dialog.dismiss();
                    }catch (Exception e){}
                }

            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            /**
             * calc runs here on the worker thread and returns nothing; its results are left in the
             * fragment's lists for onPostExecute.
             */
            @Override
            protected Void doInBackground(Void... voids) {
                calc();
                return null;
            }
        }

}
