/*
 * Shows the first person's chart as two lists, conscious and unconscious, together with a pop-up
 * menu that opens detail screens. Each list row is a planet symbol with a gate.line value.
 * onCreateView picks a background from the stored birth hour, splits the inherited saveCon and
 * saveUncon strings into thirteen entries each, and then builds, in that order, the row lists, the
 * gate lists, the active channels and their gate pairs. MyAyncTask then runs calc on a background
 * thread to mark the rows against the JSON line data and the active channels; until its
 * onPostExecute sets clickNow, the list headers only show a wait message. Row position is the
 * shared key: index i of consiList, conciousGates, combineofnavigate and nameofplanetarray all
 * describe the same planet, with entries taken in the order one, two, four, five, three, then six
 * to thirteen.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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
 * saveCon, saveUncon, profiles, gateOfConciousSun, lineOfConciousSun, theme and the two
 * array_to_find_chiron arrays are not declared in this class and are inherited from
 * FirstFragArrayCalculationChanged.
 */
public class FirstFragChanged extends FirstFragArrayCalculationChanged {

    /**
     * Set false by onPreExecute and true by onPostExecute of MyAyncTask. While it is false,
     * tapping either list header shows a wait toast instead of opening a list that is not filled
     * yet.
     */
    boolean clickNow;
    /**
     * Holds the child with id view, not the root. The local variable view in onCreateView shadows
     * this field, and that local root is what onCreateView returns.
     */
    View view;
    Toolbar toolbar;
    /**
     * Root layout. It receives the time-of-day background and hosts the menu overlay and the info
     * panel, which are added to it at run time.
     */
    RelativeLayout ll;
    Button add;
    /**
     * Default shared preferences, read for the first person's name, birth place, date and time.
     */
    SharedPreferences personinfoshared;
    TextView con;
    TextView unCon;
    ListView conLV, unconLV;
    /**
     * True while the menu overlay from addView is attached. The add button opens the menu when
     * this is false and closes it when it is true.
     */
    boolean show = false;
    /**
     * Overlays inflated on demand. removeView and removeInfoView detach them through getParent(),
     * so each must be attached when those methods run.
     */
    View addInfoView, addView;
    Button youType,  info, conclusion, authority, channel, profile, centres;
    /**
     * Whether the conscious list is open. The header's click handler toggles it, and opening the
     * menu resets it so that the next header tap opens the list.
     */
    boolean showListconsi = false;
    TextView toolbar_title_tv;
    boolean showListunconsi = false;
    Vibrator vibrator;
    /**
     * Thirteen conscious rows, each one symbol character followed by gate.line. calc rewrites them
     * in place to add markers and to move the symbol to the end.
     */
    ArrayList<String> consiList = new ArrayList();
    /**
     * Thirteen unconscious rows in the same format. calc keeps the symbol first and puts any
     * marker at the end.
     */
    ArrayList<String> unconsiList = new ArrayList();
    /**
     * Gate parts only, in the same order as consiList and unconsiList. getActiveChannels scans
     * both lists with one index.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * Filled by getActiveChannels with the two gates of each active channel, one list per CSV
     * column. channelPairs joins the two lists by index.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Gate parts in the plain one-to-thirteen order of the source entries. conciousGates, by
     * contrast, follows the row order.
     */
    ArrayList<String> naviconsiList = new ArrayList();
    ArrayList<String> naviunconsiList = new ArrayList();
    /**
     * Thirteen planet names aligned by index with the rows of both lists. calc reads the names
     * twice over through combine_planet_list.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * The 26 original row texts, conscious then unconscious. calc keeps looking rows up by these
     * unchanged texts even after consiList or unconsiList entries have been rewritten.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    /**
     * Planet name for each index of combine_list: nameofplanetarray repeated, so index 13 is again
     * Sun.
     */
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Copy of both lists after calc's first pass. The second pass reads row texts from this copy,
     * not from the lists it is rewriting.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * The 26 gates in row order, conscious then unconscious. Index w here matches index w of
     * combine_planet_list and list_after_both_step.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * gate-gate strings of the active channels, built by channelPairs and passed to
     * HDActiveChannels under the key "channel".
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * The thirteen names of nameofplanetarray plus Chiron. A tapped row position, including the
     * fourteenth row added in onPostExecute, therefore maps to a planet name.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Set true by onPostExecute once calc has finished and the save strings are built.
     */
    boolean saveNow = false;
    /**
     * One model per active channel, holding CSV columns 0 to 6. calc's second pass reads line1 and
     * line2 as the channel's two gates.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Adapter data: consiList after calc plus a fourteenth row built in onPostExecute. The
     * unconscious copy below is built the same way.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * First person details read from shared preferences in onCreateView. Each is null when nothing
     * is stored under its key.
     */
    String name, loc, date, time;
    /**
     * When this is true as calc finishes, onPostExecute clears it and dismisses dialog.
     */
    boolean saveInitiated;
    String dob;
    /**
     * Raw gate.line entries from indexes 0 to 12 of saveCon. con_fourteen comes instead from
     * array_to_find_chiron_concious[13], after MyAyncTask has started.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten,
            con_eleven, con_twelve, con_thirteen, con_fourteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight,
            uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen;
    /**
     * Gate parts of the con_ entries, for example "25" from "25.3". Both onCreateView and
     * setArrays compute them.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight,
            newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven,
            newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    /**
     * Copy of AppConstant.csvList. Each row that getActiveChannels reads holds two gates, two
     * centres, a name and two image fields in columns 0 to 6.
     */
    List<String[]> csvList;
    /**
     * Parsed from json in calc. Each object is read for gateNo, lineNo, planet1Name and
     * planet2Name, and also for the descriptions and title.
     */
    JSONArray mainarray;
    AlertDialog dialog;
    /**
     * Comma-joined row texts that onPostExecute builds after calc, with no brackets or spaces.
     */
    String saveConciousList, saveUnConciousList;
    /**
     * Builds the screen in a fixed order: views and background first, then the entries parsed from
     * saveCon and saveUncon, then the row lists, setArrays, getActiveChannels and channelPairs,
     * and last MyAyncTask for calc. setArrays must come before getActiveChannels, which scans the
     * gate lists it fills, and getActiveChannels must come before channelPairs and calc, which
     * read its results.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_frag, container, false);

        // No list is open when the view is created, so both shared flags start false.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        // Assigns the field, not the local root view that this method returns.
        this.view = view.findViewById(R.id.view);
        // Stored so that calc, running on the background thread, can parse it into mainarray.
        json = AppConstant.json;

        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);

        time = personinfoshared.getString("first_person_time", null);


        if (name != null) {
            toolbar_title_tv.setText(name);
        }
        // time is "HH:MM", and only the hour chooses the background. Exactly "12:01", or no stored
        // time, is mapped to -1, which selects bg_timeless.
        String[] timeParts = (time == null) ? new String[0] : time.split(":");
        // For "17:45", dob_hours is "17", which later selects the evening background. Only a
        // missing time gives an empty array and so the -1 value.
        String dob_hours = (timeParts.length > 0) ? timeParts[0].trim() : "-1";
        Log.e("check time", String.valueOf(time));
        if (time != null && time.trim().equals("12:01")) {
            dob_hours = "-1";
        }
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // When isBright is true, a white background and a grey toolbar replace every time-based
        // choice below.
        boolean modeChanged = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("isBright", false);
        if (modeChanged) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else if (dob_hours.equals("-1")) {
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
        } else if (Integer.parseInt(dob_hours) >= 16 && Integer.parseInt(dob_hours) <= 19) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));

            }
        } else if (Integer.parseInt(dob_hours) >= 12 && Integer.parseInt(dob_hours) <= 15) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            }
        } else if (Integer.parseInt(dob_hours) >= 4 && Integer.parseInt(dob_hours) <= 11) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            }
        } else if (Integer.parseInt(dob_hours) >= 20 || Integer.parseInt(dob_hours) == 1 || Integer.parseInt(dob_hours) == 0 || Integer.parseInt(dob_hours) == 2 || Integer.parseInt(dob_hours) == 3) {

            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
            }
        }
        // Both strings must split into at least 13 comma-separated entries, or the indexing below
        // throws ArrayIndexOutOfBoundsException.
        String a = saveCon;
        String b = saveUncon;
        Log.e("consilist :  ", saveCon);
        Log.e("consilist :  ", saveUncon);
        // "25.3,46.5,..." gives con_one "25.3". Entries after index 12 are not read here.
        String[] con1 = a.split(",");
        con_one = con1[0];
        con_two = con1[1];
        con_three = con1[2];
        con_four = con1[3];
        con_five = con1[4];
        con_six = con1[5];
        con_seven = con1[6];
        con_eight = con1[7];
        con_nine = con1[8];
        con_ten = con1[9];
        con_eleven = con1[10];
        con_twelve = con1[11];
        con_thirteen = con1[12];

        String[] con2 = b.split(",");
        uncon_one = con2[0];
        uncon_two = con2[1];
        uncon_three = con2[2];
        uncon_four = con2[3];
        uncon_five = con2[4];
        uncon_six = con2[5];
        uncon_seven = con2[6];
        uncon_eight = con2[7];
        uncon_nine = con2[8];
        uncon_ten = con2[9];
        uncon_eleven = con2[10];
        uncon_twelve = con2[11];
        uncon_thirteen = con2[12];

        // The profile is the line of the first conscious entry over the line of the first
        // unconscious one, so "25.3" and "46.5" give "3/5". An entry with nothing after a "."
        // makes index 1 throw.
        String[] to_check_profile = con_one.split("\\.");
        Log.e(Arrays.toString(to_check_profile), "parts");
        profiles = to_check_profile[1] + "/" + uncon_one.split("\\.")[1];
        Log.e(profiles, "prof");
        // Stored under "profile" in default shared preferences. apply writes to disk
        // asynchronously.
        SharedPreferences.Editor profile_editor = PreferenceManager.getDefaultSharedPreferences(getActivity().
                getApplicationContext()).edit();
        profile_editor.putString("profile", profiles);
        profile_editor.apply();

        // A fragment instance keeps its fields when its view is recreated, so the lists are
        // emptied before they are filled again; otherwise rows and gates would pile up on each
        // creation.
        clearLists();
        // Rows are added in the order one, two, four, five, three, then six to thirteen, matching
        // the name lists. Index 2 thus pairs uncon_four with The North Node, and index 4 pairs
        // uncon_three with Moon.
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

        // Each row is one symbol character followed by the raw entry. calc and both adapters rely
        // on that symbol being exactly one character.
        consiList.add("\u2609" + con_one);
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

        // Index i names the planet of row i in both lists. calc matches these names against
        // planet1Name and planet2Name in the JSON.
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

        // The fourteenth name, Chiron, covers the row that onPostExecute appends after calc.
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


        // Keeps the text before the first ".", so "25.3" gives "25".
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


        // Plain one-to-thirteen order, unlike the row order of consiList.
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
        // setArrays fills the gate lists that getActiveChannels scans. channelPairs and calc then
        // use the active channels found.
        setArrays();
        getActiveChannels();
        channelPairs();
        // execute runs onPreExecute at once on this thread, so clickNow is false before the
        // listeners below are set. calc then runs on a background thread.
        new MyAyncTask().execute();

        // These lines come after execute, but onPostExecute also runs on the main thread, which is
        // still inside onCreateView. Both values are therefore set before onPostExecute appends
        // them as the fourteenth rows.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];


        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // new_consilist_after_chiron is only filled in onPostExecute. Until clickNow is
                // true, a tap shows a wait toast instead of opening an empty list.
                if (clickNow) {

                    if (!showListconsi) {

                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity()
                                .getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1 starts each row's fade one full animation length after the
                        // previous row's fade.
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);

                        // A new adapter is built on each open, over the 14-row list made in
                        // onPostExecute.
                        FirstFragChanged.ListViewAdapter adapter = new FirstFragChanged.ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter);


                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });

        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (!showListunconsi) {
                        // After these three assignments showingUnConciousList is true while the
                        // unconscious list is open.
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(getActivity().
                                getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);

                        FirstFragChanged.ListViewAdapterUnconcious adapter1 = new FirstFragChanged.ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        unconLV.setAdapter(adapter1);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;

                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // position indexes planet_ke_naam_vala_arraylist, so the fourteenth row maps to Chiron.
        // The view parameter shadows the field and is the tapped row.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String planet_name = planet_ke_naam_vala_arraylist.get(position);
                TextView tv = view.findViewById(R.id.text1);
                // text1 holds the row text as the adapter set it, with the symbol already
                // stripped.
                String click_vale_planet_ka_symbol = tv.getText().toString();
                // Details reach HDLinesDetails through static AppConstant fields, not Intent
                // extras, so they must be set before startActivity.
                AppConstant.click_vale_planet_kaa_naam = planet_name;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = click_vale_planet_ka_symbol;
                Intent i = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(i);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String planet_name = planet_ke_naam_vala_arraylist.get(position);
                TextView tv = view.findViewById(R.id.text1);
                String click_vale_planet_ka_symbol = tv.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planet_name;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = click_vale_planet_ka_symbol;
                Intent i = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(i);
            }

        });


        // Opening the menu hides both lists and resets their open flags, so the next header tap
        // opens a list rather than closing it. Both shared showing flags are true while the menu
        // is up.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * Inflates the menu overlay and grows it into the root layout. show is set first so that the
     * add button's next tap closes the menu.
     */
    public void addView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;

        addView = inflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout circle = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);
        // Called with the overlay root, so a screen opens here only if that root's id is one of
        // the ids that buttonClicked checks.
        buttonClicked(addView);

        // Scales from 0 to full size around the point at half the width and the full height of the
        // overlay, that is its bottom centre, over 150 ms. setFillAfter keeps the final scale.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);

        // The add button is disabled while the animation runs, so a second tap cannot toggle the
        // menu mid-animation.
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
                add.setEnabled(false);
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                add.setEnabled(true);
            }
        });

    }

    /**
     * Shrinks the overlay toward its bottom centre and detaches it from its parent. addView must
     * have run first, since addView is read directly.
     */
    public void removeView() {
        show = false;
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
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
     * Detaches the menu at once. buttonClicked calls this before adding the info panel, so the
     * menu is gone by the time the panel appears.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Raw JSON array text, copied from AppConstant.json in onCreateView and parsed in calc.
     */
    String json;

    /**
     * Dispatches on the id of the passed view. Each menu id opens its screen, and topInfo swaps
     * the menu for the info panel; a view whose id matches none does nothing.
     */
    public void buttonClicked(View view) {
        if (view.getId() == R.id.type) {

            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent2);

        } else if (view.getId() == R.id.authority) {
            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent2);
        } else if (view.getId() == R.id.conclusion) {
            // HDWheelCalculations receives the inherited conscious sun gate, sun line and theme
            // under the keys "sun gate", "sun line" and "theme".
            Bundle bundle = new Bundle();
            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            intent2.putExtras(bundle);
            startActivity(intent2);
        } else if (view.getId() == R.id.channels) {
            Bundle bundle = new Bundle();
            // compltePair was filled by channelPairs during onCreateView, before any menu could
            // open.
            bundle.putStringArrayList("channel", compltePair);
            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            intent2.putExtras(bundle);
            startActivity(intent2);
        } else if (view.getId() == R.id.profile) {
            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDProfile.class);
            startActivity(intent2);
        } else if (view.getId() == R.id.centres) {
            Intent intent2 = new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class);
            startActivity(intent2);
        } else if (view.getId() == R.id.topInfo) {
            // The menu is detached before the panel is added, and addInfoView reads the id of
            // addView, so addView must still be set.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Builds the panel showing name, birth place, and date with time, fades it in over 700 ms and
     * adds it to the root layout. The add button stays disabled until removeInfoView's animation
     * ends.
     */
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addInfoView = inflater.inflate(R.layout.user_info, null);

        // This local ll is the panel's own d_view and shadows the field. The panel itself is added
        // to this.ll below.
        RelativeLayout ll = addInfoView.findViewById(R.id.d_view);

        TextView d_name_tv = addInfoView.findViewById(R.id.d_name);
        d_name_tv.setText(name);
        TextView d_place_tv = addInfoView.findViewById(R.id.d_place_of_birth);
        d_place_tv.setText(loc);

        TextView d_time_of_birth_tv = addInfoView.findViewById(R.id.d_time_of_birth);
        // Date and time are joined by two spaces.
        d_time_of_birth_tv.setText(date + "  " + time);


        Button done = addInfoView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);

        // Called with the panel root, so it opens a screen only if that root's id is one of the
        // ids that buttonClicked checks.
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // addView is the menu overlay detached just before; only its id is read here.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        this.ll.addView(addInfoView, params);
    }

    /**
     * Plays the library fade-out and the fd animation together. Only when fd ends does it
     * re-enable add, clear both showing flags and detach the panel, so the panel stays attached
     * while it fades.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);

        Animation fd = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(fd);
        fd.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        add.setEnabled(true);
                                        AppConstant.showingConcoiusList = false;
                                        AppConstant.showingUnConciousList = false;
                                        ((RelativeLayout) addInfoView.getParent()).removeView(addInfoView);
                                    }
                                }

        );
    }

    /**
     * Finds the channels whose two gates both occur among the 26 conscious and unconscious gates,
     * reading rows 1 to 36 of the CSV copy. Row 0 is never read, and fewer than 37 rows makes get
     * throw. setArrays must have filled the gate lists first.
     */
    public void getActiveChannels() {
        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);
        for (int i = 1; i <= 36; i++) {
            String channel_one = csvList.get(i)[0];
            String channel_two = csvList.get(i)[1];
            // three and four are not reset inside the inner loop, so the two gates may match at
            // different positions t. With "10" as the conscious gate at t 0 and "20" as the
            // unconscious gate at t 3, row "10","20" is added at t 3.
            boolean three = false, four = false;
            // t indexes both gate lists, so unConciousGates must be at least as long as
            // conciousGates; setArrays gives each list 13 entries.
            for (int t = 0; t < conciousGates.size(); t++) {
                String Current_c_one_in_loop = String.valueOf(conciousGates.get(t));
                String Current_uc_one_in_loop = String.valueOf(unConciousGates.get(t));
                if (channel_one.equals(Current_c_one_in_loop) || channel_one.equals(Current_uc_one_in_loop)) {
                    three = true;
                }
                if (channel_two.equals(Current_c_one_in_loop) || channel_two.equals(Current_uc_one_in_loop)) {
                    four = true;
                }
                if (three && four) {
                    // firstChannelGates receives column 0 and secondChannelGates receives column 1 of
                    // the same row, so index i of both lists describes one channel.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    Log.e("Here Comes in", "If Condition");
                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String center_1 = csvList.get(i)[2];
                    String center_2 = csvList.get(i)[3];
                    String cname = csvList.get(i)[4];
                    String imag = csvList.get(i)[5];
                    String img_name = csvList.get(i)[6];
                    ActiveChannelModel activeChannelModel = new ActiveChannelModel(line1, line2, center_1, center_2, cname, imag, img_name);
                    ActiveChannelArraylist.add(activeChannelModel);
                    // break ends the scan once a row is added, so each CSV row yields at most one
                    // channel even if its gates occur more than once.
                    break;
                }
            }
        }

        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());

        // Logs each channel's columns and the total count; nothing is changed.
        for (int nayo = 0; nayo < ActiveChannelArraylist.size(); nayo++) {
            Log.e("nayo ekdm   : ", "" + ActiveChannelArraylist.get(nayo).getLine1() + "  " + ActiveChannelArraylist.get(nayo).getLine2() + "   " +
                    ActiveChannelArraylist.get(nayo).getCenter1() + "   " + ActiveChannelArraylist.get(nayo).getCenter2() + "   " +
                    ActiveChannelArraylist.get(nayo).getName() + "   " + ActiveChannelArraylist.get(nayo).getImg() +
                    "   Total sixe : " + ActiveChannelArraylist.size());

        }


    }

    /**
     * Fills conciousGates and unConciousGates with the gate part of entries one to thirteen, in
     * the row order of the lists (one, two, four, five, three, then six to thirteen), so that
     * calc pairs them with nameofplanetarray by index. combineofnavigate is the 13 conscious
     * gates followed by the 13 unconscious ones.
     * The lists are appended to without clearing, so a second call doubles them.
     */
    public void setArrays() {

        // Repeats the gate extraction from onCreateView. The values are the same as long as the
        // con_ and uncon_ fields are unchanged.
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

        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);

    }

    /**
     * Joins the two gates of each active channel: "10" and "20" give "10-20". It relies on
     * firstChannelGates and secondChannelGates having equal length, which getActiveChannels keeps by
     * adding to both together.
     */
    public void channelPairs() {
        String fullPair = "";
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String first = firstChannelGates.get(i);
            String sec = secondChannelGates.get(i);
            fullPair = first + "-" + sec;
            // Pairs keep the CSV row order in which getActiveChannels found them.
            compltePair.add(fullPair);
        }
        AppConstant.removeDuplicates(compltePair);
    }

    /**
     * Marks the 26 rows against the JSON line data in three passes and runs on MyAyncTask's
     * background thread. Pass one checks each row's own line entry and the other rows on the same
     * gate. Pass two handles rows still unmarked, checking rows on the partner gate of an active
     * channel, and pass three moves the symbol of rows that are still unmarked. Conscious rows get
     * markers in front and the symbol last; unconscious rows keep the symbol first and get markers
     * at the end.
     */
    public void calc() {
        try {
            // A parse failure is only printed, and mainarray is left as it was.
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Index i of combine_list and combine_planet_list describe the same row: 0 to 12 are
        // conscious and 13 to 25 unconscious, with the thirteen names repeated for the second
        // half.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine", combine_list.toString());


        for (int i = 0; i < combine_list.size(); i++) {
            String new_combine = combine_list.get(i);
            // Drops the one-character symbol, then splits gate.line. For a row S25.3, where S is
            // the symbol, this gives gate "25" and line "3".
            String new_name = new_combine.substring(1, new_combine.length());
            String gatef = new_name.split("\\.")[0];
            String linef = new_name.split("\\.")[1];
            String nameofplan;
            nameofplan = (combine_planet_list.get(i));
            // Every JSON object whose gateNo and lineNo both equal the row's gate and line is
            // examined. Values are compared as strings with equals.
            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String jsongate = mainarray.getJSONObject(j).getString("gateNo");
                    String jsonline = mainarray.getJSONObject(j).getString("lineNo");
                    if (gatef.equals(jsongate) && linef.equals(jsonline)) {
                        String temp_pl1_d = mainarray.getJSONObject(j).getString("planet1Desc");
                        String temp_pl1_n = mainarray.getJSONObject(j).getString("planet1Name");
                        String temp_pl2_d = mainarray.getJSONObject(j).getString("planet2Desc");
                        String temp_pl2_n = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");
                        if (nameofplan.equals(temp_pl1_n)) {
                            // The row is looked up by its original text, which a rewritten row no
                            // longer has. The first marker written to a row therefore stays for
                            // the rest of this pass.
                            String list_gate = combine_list.get(i);

                            if (consiList.contains(list_gate)) {
                                int temp_index = consiList.indexOf(list_gate);
                                String temp_string = consiList.get(temp_index);
                                String star = Character.toString(temp_string.charAt(0));
                                String endstar = temp_string.replaceAll(star, "");
                                consiList.set(temp_index, "\u2022" + endstar + star);

                            } else {

                                if (unconsiList.contains(list_gate)) {
                                    int temp_index = unconsiList.indexOf(list_gate);
                                    String temp_string = unconsiList.get(temp_index);
                                    String star = Character.toString(temp_string.charAt(0));
                                    String endstar = temp_string.replaceAll(star, "");
                                    unconsiList.set(temp_index, star + endstar + "\u2022");
                                }

                            }

                        }
                        // This check is separate from the planet1Name check. When the row's planet
                        // is neither name, the else branch below looks at the other rows on the
                        // same gate.
                        if (nameofplan.equals(temp_pl2_n)) {
                            String list_gate = combine_list.get(i);
                            if (consiList.contains(list_gate)) {
                                int temp_index = consiList.indexOf(list_gate);
                                String temp_string = consiList.get(temp_index);
                                String star = Character.toString(temp_string.charAt(0));
                                String endstar = temp_string.replaceAll(star, "");
                                consiList.set(temp_index, "\u25E6" + endstar + star);
                            } else {
                                if (unconsiList.contains(list_gate)) {
                                    int temp_index = unconsiList.indexOf(list_gate);
                                    String temp_string = unconsiList.get(temp_index);
                                    String star = Character.toString(temp_string.charAt(0));
                                    String endstar = temp_string.replaceAll(star, "");
                                    unconsiList.set(temp_index, star + endstar + "\u25E6");
                                }

                            }

                        } else if (!nameofplan.equals(temp_pl1_n)) {

                            // Neither planet of this line matches: look at the other planets on the same gate
                            for (int k = 0; k < combine_list.size(); k++) {
                                String combination_temp = combine_list.get(k);
                                String temp_name = combination_temp.substring(1, combination_temp.length());
                                String temp_gate = temp_name.split("\\.")[0];
                                String temp_line = temp_name.split("\\.")[1];
                                String nme_palnt = combine_planet_list.get(k);
                                // Only the gates are compared, so row k may have a different line
                                // than row i. The JSON names still come from row i's own line
                                // entry.
                                if (gatef.equals(temp_gate)) {
                                    if (nme_palnt.equals(temp_pl1_n)) {
                                        String temp_k_list_gate = combine_list.get(i);
                                        if (consiList.contains(temp_k_list_gate)) {
                                            int temp_index = consiList.indexOf(temp_k_list_gate);
                                            String temp_string = consiList.get(temp_index);
                                            String star = Character.toString(temp_string.charAt(0));
                                            String endstar = temp_string.replaceAll(star, "");
                                            consiList.set(temp_index, "*\u2022" + endstar + star);
                                        } else {
                                            if (unconsiList.contains(temp_k_list_gate)) {
                                                int temp_index = unconsiList.indexOf(temp_k_list_gate);
                                                String temp_string = unconsiList.get(temp_index);
                                                String star = Character.toString(temp_string.charAt(0));
                                                String endstar = temp_string.replaceAll(star, "");
                                                unconsiList.set(temp_index, star + endstar + "\u2022*");

                                            }
                                        }
                                    }
                                    if (nme_palnt.equals(temp_pl2_n)) {
                                        String temp_k_list_gate = combine_list.get(i);
                                        if (consiList.contains(temp_k_list_gate)) {
                                            int temp_index = consiList.indexOf(temp_k_list_gate);
                                            String temp_string = consiList.get(temp_index);
                                            String star = Character.toString(temp_string.charAt(0));
                                            String endstar = temp_string.replaceAll(star, "");
                                            consiList.set(temp_index, "*\u25E6" + endstar + star);
                                        } else {
                                            if (unconsiList.contains(temp_k_list_gate)) {
                                                int temp_index = unconsiList.indexOf(temp_k_list_gate);
                                                String temp_string = unconsiList.get(temp_index);
                                                String star = Character.toString(temp_string.charAt(0));
                                                String endstar = temp_string.replaceAll(star, "");
                                                unconsiList.set(temp_index, star + endstar + "\u25E6*");
                                            }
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

        // Copy of both lists after pass one, conscious then unconscious, so index i again lines up
        // with combine_planet_list and combineofnavigate.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());


        // Pass two handles only rows with no marker yet. For each active channel that contains the
        // row's gate, it takes the partner gate. If a row on that partner gate carries planet1Name
        // or planet2Name of this row's own line entry, this row is marked with "*" and the
        // matching marker.
        for (int i = 0; i < list_after_both_step.size(); i++) {
            String new_combine_list = list_after_both_step.get(i);
            if (new_combine_list.contains("*") || new_combine_list.contains("\u25E6") || new_combine_list.contains("\u2022")) {

            } else {
                // Unmarked rows in both lists still start with their symbol, so dropping the first
                // character again leaves gate.line.
                String new_os_tn = new_combine_list.substring(1, new_combine_list.length());
                String new_os_gate = new_os_tn.split("\\.")[0];
                String new_os_line = new_os_tn.split("\\.")[1];
                String nameofplantt;
                nameofplantt = (combine_planet_list.get(i));

                // Channels whose first gate is this row's gate, with line2 as the partner. The
                // loop further down handles channels whose second gate is this row's gate.
                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {
                    if (ActiveChannelArraylist.get(k).getLine1().equals(new_os_gate)) {
                        String temp_gate_edit = ActiveChannelArraylist.get(k).getLine2();
                        for (int f = 0; f < mainarray.length(); f++) {
                            try {
                                String jsongate1 = mainarray.getJSONObject(f).getString("gateNo");
                                String jsonline1 = mainarray.getJSONObject(f).getString("lineNo");
                                if (new_os_gate.equals(jsongate1) && new_os_line.equals(jsonline1)) {
                                    String temp_pl1_d = mainarray.getJSONObject(f).getString("planet1Desc");
                                    String temp_pl1_n = mainarray.getJSONObject(f).getString("planet1Name");
                                    String temp_pl2_d = mainarray.getJSONObject(f).getString("planet2Desc");
                                    String temp_pl2_n = mainarray.getJSONObject(f).getString("planet2Name");
                                    String title_f = mainarray.getJSONObject(f).getString("title");
                                    // If the row's own planet matches either name of its line
                                    // entry, this only logs and marks nothing.
                                    if (nameofplantt.equals(temp_pl1_n)) {
                                        Log.e("enter ", "wrong enter");
                                    } else {
                                        if (nameofplantt.equals(temp_pl2_n)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            Log.e("combined array data", combineofnavigate.toString());
                                            // w walks the 26 gates in row order, so a partner gate
                                            // held by several planets is checked once for each of
                                            // them. combine_planet_list.get(w) names the planet of
                                            // that row.
                                            for (int w = 0; w < combineofnavigate.size(); w++) {
                                                if (combineofnavigate.get(w).equals(temp_gate_edit)) {
                                                    Log.e("comming in ", "here");
                                                    String temp_os_combine_list = list_after_both_step.get(w);
                                                    String temp_os_tn = temp_os_combine_list.substring(1, temp_os_combine_list.length());
                                                    String temp_os_gate = temp_os_tn.split("\\.")[0];
                                                    String temp_os_line = temp_os_tn.split("\\.")[1];
                                                    String nameofplantttt = combine_planet_list.get(w);
                                                    if (nameofplantttt.equals(temp_pl1_n)) {
                                                        // The row to mark is looked up by its text in the
                                                        // copy; once marked earlier in this pass, it no
                                                        // longer matches and keeps its first marker.
                                                        String temp_check_new_consi_list_string = list_after_both_step.get(i);
                                                        if (consiList.contains(temp_check_new_consi_list_string)) {
                                                            int temp_index = consiList.indexOf(temp_check_new_consi_list_string);
                                                            String temp_string = consiList.get(temp_index);
                                                            String star = Character.toString(temp_string.charAt(0));
                                                            String endstar = temp_string.replaceAll(star, "");
                                                            consiList.set(temp_index, "*\u2022" + endstar + star);

                                                        } else {

                                                            if (unconsiList.contains(temp_check_new_consi_list_string)) {
                                                                int temp_index = unconsiList.indexOf(temp_check_new_consi_list_string);
                                                                String temp_string = unconsiList.get(temp_index);
                                                                String star = Character.toString(temp_string.charAt(0));
                                                                String endstar = temp_string.replaceAll(star, "");
                                                                unconsiList.set(temp_index, star + endstar + "\u2022*");
                                                            }
                                                        }
                                                    } else {
                                                        if (nameofplantttt.equals(temp_pl2_n)) {
                                                            String temp_check_new_consi_list_string = list_after_both_step.get(i);
                                                            if (consiList.contains(temp_check_new_consi_list_string)) {
                                                                int temp_index = consiList.indexOf(temp_check_new_consi_list_string);
                                                                String temp_string = consiList.get(temp_index);
                                                                String star = Character.toString(temp_string.charAt(0));
                                                                String endstar = temp_string.replaceAll(star, "");
                                                                consiList.set(temp_index, "*\u25E6" + endstar + star);

                                                            } else {

                                                                if (unconsiList.contains(temp_check_new_consi_list_string)) {
                                                                    int temp_index = unconsiList.indexOf(temp_check_new_consi_list_string);
                                                                    String temp_string = unconsiList.get(temp_index);
                                                                    String star = Character.toString(temp_string.charAt(0));
                                                                    String endstar = temp_string.replaceAll(star, "");
                                                                    unconsiList.set(temp_index, star + endstar + "\u25E6*");
                                                                }
                                                            }

                                                        }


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

                // Mirror of the loop above for channels whose second gate is this row's gate, with
                // line1 as the partner.
                for (int l = 0; l < ActiveChannelArraylist.size(); l++) {
                    if (ActiveChannelArraylist.get(l).getLine2().equals(new_os_gate)) {
                        String temp_gate_edit1 = ActiveChannelArraylist.get(l).getLine1();
                        for (int g = 0; g < mainarray.length(); g++) {
                            try {
                                String jsongate2 = mainarray.getJSONObject(g).getString("gateNo");
                                String jsonline2 = mainarray.getJSONObject(g).getString("lineNo");
                                if (new_os_gate.equals(jsongate2) && new_os_line.equals(jsonline2)) {
                                    String temp_pl1_dq = mainarray.getJSONObject(g).getString("planet1Desc");
                                    String temp_pl1_nq = mainarray.getJSONObject(g).getString("planet1Name");
                                    String temp_pl2_dq = mainarray.getJSONObject(g).getString("planet2Desc");
                                    String temp_pl2_nq = mainarray.getJSONObject(g).getString("planet2Name");
                                    String title_f_q = mainarray.getJSONObject(g).getString("title");
                                    if (nameofplantt.equals(temp_pl1_nq)) {
                                        Log.e("enter ", "wrong enter");
                                    } else {
                                        if (nameofplantt.equals(temp_pl2_nq)) {
                                            Log.e("enter ", "wrong enter");
                                        } else {
                                            for (int e = 0; e < combineofnavigate.size(); e++) {
                                                if (combineofnavigate.get(e).equals(temp_gate_edit1)) {
                                                    String temp_os_combine_list = list_after_both_step.get(e);
                                                    String temp_os_tn = temp_os_combine_list.substring(1, temp_os_combine_list.length());
                                                    String temp_os_gate = temp_os_tn.split("\\.")[0];
                                                    String temp_os_line = temp_os_tn.split("\\.")[1];
                                                    String nameofplantttt = combine_planet_list.get(e);
                                                    if (nameofplantttt.equals(temp_pl1_nq)) {
                                                        String temp_check_new_consi_list_string = list_after_both_step.get(i);
                                                        if (consiList.contains(temp_check_new_consi_list_string)) {
                                                            int temp_index = consiList.indexOf(temp_check_new_consi_list_string);
                                                            String temp_string = consiList.get(temp_index);
                                                            String star = Character.toString(temp_string.charAt(0));
                                                            String endstar = temp_string.replaceAll(star, "");
                                                            consiList.set(temp_index, "*\u2022" + endstar + star);

                                                        } else {

                                                            if (unconsiList.contains(temp_check_new_consi_list_string)) {
                                                                int temp_index = unconsiList.indexOf(temp_check_new_consi_list_string);
                                                                String temp_string = unconsiList.get(temp_index);
                                                                String star = Character.toString(temp_string.charAt(0));
                                                                String endstar = temp_string.replaceAll(star, "");
                                                                unconsiList.set(temp_index, star + endstar + "\u2022*");
                                                            }
                                                        }
                                                    } else {
                                                        if (nameofplantttt.equals(temp_pl2_nq)) {
                                                            String temp_check_new_consi_list_string = list_after_both_step.get(i);
                                                            if (consiList.contains(temp_check_new_consi_list_string)) {
                                                                int temp_index = consiList.indexOf(temp_check_new_consi_list_string);
                                                                String temp_string = consiList.get(temp_index);
                                                                String star = Character.toString(temp_string.charAt(0));
                                                                String endstar = temp_string.replaceAll(star, "");
                                                                consiList.set(temp_index, "*\u25E6" + endstar + star);

                                                            } else {

                                                                if (unconsiList.contains(temp_check_new_consi_list_string)) {
                                                                    int temp_index = unconsiList.indexOf(temp_check_new_consi_list_string);
                                                                    String temp_string = unconsiList.get(temp_index);
                                                                    String star = Character.toString(temp_string.charAt(0));
                                                                    String endstar = temp_string.replaceAll(star, "");
                                                                    unconsiList.set(temp_index, star + endstar + "\u25E6*");
                                                                }
                                                            }

                                                        }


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


        // Pass three moves the symbol of still-unmarked conscious rows to the end, turning S25.3
        // into 25.3S. Conscious rows thus end with their symbol, which the conscious adapter's
        // removeLastChar drops.
        for (int u = 0; u < consiList.size(); u++) {
            String temp_combine_list = consiList.get(u);
            if (temp_combine_list.contains("*") || temp_combine_list.contains("\u25E6") || temp_combine_list.contains("\u2022")) {

            } else {
                String temp_cons = Character.toString(temp_combine_list.charAt(0));
                String endstar1 = temp_combine_list.replaceAll(temp_cons, "");
                consiList.set(u, endstar1 + temp_cons);
            }

        }
        // For unconscious rows the symbol is removed and put back in front, leaving the text as it
        // was. Marked unconscious rows also start with it, and removeFirstChar drops it.
        for (int u = 0; u < unconsiList.size(); u++) {
            String temp_combine_list = unconsiList.get(u);
            if (temp_combine_list.contains("*") || temp_combine_list.contains("\u25E6") || temp_combine_list.contains("\u2022")) {

            } else {
                String temp_cons = Character.toString(temp_combine_list.charAt(0));
                String endstar1 = temp_combine_list.replaceAll(temp_cons, "");
                unconsiList.set(u, temp_cons + endstar1);
            }
        }
        Log.e("consilistfinal person 1", consiList.toString());
        Log.e("UNconsilistfinal person ", unconsiList.toString());
    }

    /**
     * Empties each list that onCreateView, getActiveChannels, calc and onPostExecute append to.
     * The con_ and newcon_ strings are not cleared; they are overwritten on each run.
     */
    private void clearLists() {
        consiList.clear();
        unconsiList.clear();
        conciousGates.clear();
        unConciousGates.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        naviconsiList.clear();
        naviunconsiList.clear();
        nameofplanetarray.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        combineofnavigate.clear();
        compltePair.clear();
        planet_ke_naam_vala_arraylist.clear();
        ActiveChannelArraylist.clear();
        new_consilist_after_chiron.clear();
        new_unconsilist_after_chiron.clear();
    }

    /**
     * Throws StringIndexOutOfBoundsException on an empty string. The conscious adapter uses it to
     * drop the trailing symbol, or the "p" of the fourteenth row.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);

    }

    /**
     * Also throws on an empty string. The unconscious adapter uses it to drop the leading symbol,
     * or the "p" of the fourteenth row.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);

    }

    /**
     * Factory that stores text under the argument key "msg" in the fragment's arguments.
     */
    public static FirstFragChanged newInstance(String text) {
        FirstFragChanged f = new FirstFragChanged();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }


    /**
     * Shows the conscious rows: each row's text without its last character goes in text1, and a
     * letter chosen by position goes in text_symbol. It receives the 14-row list built in
     * onPostExecute.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        // Declare Variables
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();


        public ListViewAdapter(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Caches a row's two TextViews on its view, so a recycled view skips findViewById.
         */
        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        /**
         * A non-null view is a recycled row that already carries its ViewHolder tag from its first
         * inflation.
         */
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                // Locate the TextViews
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (FirstFragChanged.ListViewAdapter.ViewHolder) view.getTag();
            }
            String temp_symbol = gateRows.get(position);
            String temp_symbol1 = removeLastChar(temp_symbol);
            holder.gateText.setText(temp_symbol1);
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
            // The 14-letter list is indexed by position, so a list longer than 14 rows would throw
            // IndexOutOfBoundsException. Index 13 gives "U" for the fourteenth row.
            holder.symbolText.setText(symbolArray.get(position));

            return view;
        }
        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }


    /**
     * Same as ListViewAdapter except that it drops the first character. The resource id passed to
     * the constructor only reaches ArrayAdapter; getView inflates relatin_first_second_uncon
     * itself.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        // Declare Variables
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();


        public ListViewAdapterUnconcious(Context context, int resourceId,
                                  List<String> gateRows) {
            super(context, resourceId, gateRows);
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

        public View getView(final int position, View view, ViewGroup parent) {
            final ListViewAdapterUnconcious.ViewHolder holder;
            if (view == null) {
                holder = new ListViewAdapterUnconcious.ViewHolder();
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);
                // Locate the TextViews
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ListViewAdapterUnconcious.ViewHolder) view.getTag();
            }
            String temp_symbol = gateRows.get(position);
            String temp_symbol1 = removeFirstChar(temp_symbol);
            holder.gateText.setText(temp_symbol1);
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
     * Runs calc off the main thread. onPreExecute and onPostExecute run on the main thread before
     * and after calc, so the lists are complete when the adapters receive them.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks the list headers while calc is rewriting consiList and unconsiList.
            clickNow = false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickNow = true;
            // Both flags turn true only after calc has returned.
            saveNow = true;


            // The fourteenth rows are added here, after calc, so calc's passes see only the
            // thirteen planets. The "p" goes last on the conscious row and first on the
            // unconscious one, in the position where each adapter strips a character.
            new_consilist_after_chiron.addAll(consiList);
            new_consilist_after_chiron.add(con_fourteen + "p");
            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);

            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());
            // Joins the rows with commas and no spaces: rows a and b give "[a, b]" and then "a,b".
            // Any space inside a row is also removed, and the fourteenth rows are not included.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

            // When saveInitiated is true, it is cleared and dialog is dismissed. Any exception
            // from dismiss is caught and ignored.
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

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs calc on the background thread. calc reads and rewrites the fragment's lists,
            // which the UI does not read until onPostExecute.
            FirstFragChanged.this.calc();
            return null;
        }
    }


}
