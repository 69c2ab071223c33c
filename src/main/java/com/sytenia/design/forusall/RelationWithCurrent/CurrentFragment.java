/*
 * Shows a transit chart screen: onCreateView reads the inherited comma-separated conscious and
 * unconscious activation strings, splits each "gate.line" entry into per-planet display rows and
 * bare gate numbers, and derives the profile and the list of active channels. Two toggleable
 * ListViews show those rows with one planet symbol each. Tapping a row stores the planet, the side
 * and the shown value in AppConstant, then opens HDLinesDetails. A menu overlay is attached to and
 * detached from the root RelativeLayout; it launches the detail screens, and its info button swaps
 * the menu for a panel of the chart's name and time. State is shared through instance lists that
 * onCreateView clears and refills, through AppConstant static fields, and through the default
 * SharedPreferences, where the profile is saved.
 */
package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Reads consiLists, unConcsiLists, concious, unconcious, profiles, the two Chiron arrays, and the
 * sun gate, sun line, theme and page values without declaring them, so they come through
 * inheritance and must be filled before onCreateView runs.
 */
public class CurrentFragment extends Chart_Current_Calculation {

    TextView con, unCon;
    View view;
    ListView conLV, unconLV;
    /**
     * show tracks whether the menu overlay is attached; showListconsi and showListunconsi track
     * whether each ListView is visible, and each header click flips its own flag.
     */
    boolean show = false, showListconsi = false, showListunconsi = false;

    RelativeLayout ll;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    String name, time;
    Vibrator vibrator;

    SharedPreferences personinfoshared;

    /**
     * Copy of AppConstant.csvList made by getActiveChannels; the first two columns of each row are
     * the two gates of one channel.
     */
    List<String[]> csvList;

    //............adduser....................
    Button add, info, youType, conclusion, authority, channel, profile, centres;
    View addView, addInfoView;

    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen,
            con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen, uncon_fourteen;

    /**
     * Chiron activation taken from index 13 of the inherited array; it is appended to a display
     * list only when that list is first shown.
     */
    String con_fourteen;

    /**
     * Thirteen display rows in the order of the comma-separated input, plus a Chiron row added on
     * first display; the conscious adapter strips the last character of every row.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    /**
     * Same thirteen-plus-Chiron layout for the unconscious side, whose adapter strips the first
     * character of every row instead.
     */
    ArrayList<String> unconsiList = new ArrayList<String>();

    JSONArray mainarray;
    String dob, date, loc;

    /**
     * Gate numbers only (text before the first dot) of the thirteen rows, in the same order as
     * consiList and unconsiList.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();

    /**
     * Thirteen names with the Moon third; the row click handlers index
     * planet_ke_naam_vala_arraylist, not this list.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen,
            newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;


    /**
     * Filled by setArrays with the thirteen gate numbers of each side.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * Parallel lists filled by getActiveChannels: index k of both lists together forms one
     * channel, so they must always grow together.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();

    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();

    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Twenty-six gate numbers, the conscious thirteen first and then the unconscious thirteen.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();

    /**
     * "first-second" channel strings built by channelPairs and sent to HDActiveChannels under the
     * extra key "channel".
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * Fourteen names whose index must match the row position in both ListViews, with Chiron last
     * to match the row appended on first display.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();

    /**
     * While true, both header clicks show a please-wait toast instead of toggling a list; as a
     * field it starts false.
     */
    boolean clickNow;



    /**
     * Stores the text under the argument key "msg"; Android rebuilds fragments from their
     * arguments, so values passed this way survive recreation, which constructor parameters would
     * not.
     */
    public static CurrentFragment newInstance(String text) {

        CurrentFragment f = new CurrentFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.first_frag_current, container, false);
        // Resets the shared list flags for the new view; the handlers below set them true while a
        // list or the menu is showing, and back to false when it hides.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;


        ll = rootView.findViewById(R.id.linear);
        toolbar = rootView.findViewById(R.id.toolbar_top);

        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        // Default background, replaced below by the preference or by the hour of the transit time.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = rootView.findViewById(R.id.conTV);
        unCon = rootView.findViewById(R.id.unconTV);
        add = rootView.findViewById(R.id.menu);
        conLV = rootView.findViewById(R.id.conLV);
        unconLV = rootView.findViewById(R.id.unconLV);
        view = rootView.findViewById(R.id.view);

        // Name and time come from AppConstant rather than from the fragment arguments; a null name
        // falls back to the "Current Transit" title.
        name = AppConstant.Current_name_of_currentRelation;
        time = AppConstant.Current_time_of_currentRelation;

        if (name != null) {
            toolbar_title_tv.setText(name);
        } else {
            toolbar_title_tv.setText("Current Transit");
        }


        // Starts as an empty array so the variable is always initialised; the ternary below never
        // indexes it when time is null.
        String transit_exact_time[] = {};

        if (time != null) {
            transit_exact_time = time.split(":");
        }

        // Hour part of the time, e.g. "17:30" gives "17"; a time without a colon gives the whole
        // string, and no time gives the sentinel "-1" for the timeless background.
        String check_timing_for_backgrnd = time != null ? transit_exact_time[0].trim() : "-1";
        Log.e("check time", String.valueOf(time));
        // "12:01" marks a timeless transit
        if (time != null && time.trim().equals("12:01")) {
            check_timing_for_backgrnd = "-1";
        }
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

//----------------------------------------------------

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The isBright preference overrides every time-based choice: white layout and a grey
        // toolbar.
        Boolean sw = sharedPref.getBoolean("isBright", false);
        if (sw) {
            RelativeLayout ll = rootView.findViewById(R.id.linear);
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));

        } else if (check_timing_for_backgrnd.equals("-1")) {
            //background timeless
            RelativeLayout ll = rootView.findViewById(R.id.linear);
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));

        } else if ((Integer.parseInt(check_timing_for_backgrnd) >= 16) && (Integer.parseInt(check_timing_for_backgrnd) <= 19)) {
            //background evening
            RelativeLayout ll = rootView.findViewById(R.id.linear);
            // Hour bands: 16–19 evening, 12–15 noon, 4–11 morning, 20 and above or 0–3 night; e.g.
            // "09" parses to 9 and gets the morning image. A negative hour other than -1 matches
            // no band and keeps bg_one. A hour part that is not an integer makes Integer.parseInt
            // throw NumberFormatException.
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
            }

        } else if ((Integer.parseInt(check_timing_for_backgrnd) >= 12) && (Integer.parseInt(check_timing_for_backgrnd) <= 15)) {
            //background noon

            RelativeLayout ll = rootView.findViewById(R.id.linear);
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            }
        } else if ((Integer.parseInt(check_timing_for_backgrnd) >= 4) && (Integer.parseInt(check_timing_for_backgrnd) <= 11)) {
            //background morning
            RelativeLayout ll = rootView.findViewById(R.id.linear);
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            }
        } else if ((Integer.parseInt(check_timing_for_backgrnd) >= 20) || Integer.parseInt(check_timing_for_backgrnd) == 1 || Integer.parseInt(check_timing_for_backgrnd) == 0 || Integer.parseInt(check_timing_for_backgrnd) == 2 || Integer.parseInt(check_timing_for_backgrnd) == 3) {
            //background night
            RelativeLayout ll = rootView.findViewById(R.id.linear);
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
            }
        }
//----------------------------------------------------

        final String input = consiLists;
        final String input_un = unConcsiLists;

        // consiLists must hold at least 13 comma-separated entries, ordered like
        // planet_ke_naam_vala_arraylist; fewer entries make the indexing throw
        // ArrayIndexOutOfBoundsException, and extra entries are ignored. The same holds for
        // unConcsiLists below.
        String[] parts = input.split(",");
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


        String[] parts1 = input_un.split(",");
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


        // The profile joins the text after the first dot of the first conscious entry and of the
        // first unconscious entry, so "10.4" and "20.6" give "4/6"; a first entry without a dot
        // makes index 1 throw.
        String[] conprof = con_one.split("\\.");
        Log.e(Arrays.toString(conprof), "parts");
        profiles = (conprof[1] + "/" + uncon_one.split("\\.")[1]);
        Log.e(profiles, "prof");

        //save profile in shared
        SharedPreferences sharedPref1 = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        SharedPreferences.Editor prefsEditor = sharedPref1.edit();
        // Saved under "profile" in the default preferences; apply writes in the background, so the
        // in-memory value is visible at once while the disk write may lag.
        prefsEditor.putString("profile", profiles);
        prefsEditor.apply();


        //unconcious

        unconsiList.clear();
        // Every accumulating list is cleared before it is refilled, because fields outlive the
        // view: a second onCreateView on the same fragment instance would otherwise append a
        // second set of rows, gates and channels.
        consiList.clear();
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
        // Full "gate.line" entries, kept with any extra character so the adapter can strip it.
        unconsiList.add(uncon_one);
        unconsiList.add(uncon_two);
        unconsiList.add(uncon_three);
        unconsiList.add(uncon_four);
        unconsiList.add(uncon_five);
        unconsiList.add(uncon_six);
        unconsiList.add(uncon_seven);
        unconsiList.add(uncon_eight);
        unconsiList.add(uncon_nine);
        unconsiList.add(uncon_ten);
        unconsiList.add(uncon_eleven);
        unconsiList.add(uncon_twelve);
        unconsiList.add(uncon_thirteen);
        //------------------
        //concious
        consiList.add(con_one);
        consiList.add(con_two);
        consiList.add(con_three);
        consiList.add(con_four);
        consiList.add(con_five);
        consiList.add(con_six);
        consiList.add(con_seven);
        consiList.add(con_eight);
        consiList.add(con_nine);
        consiList.add(con_ten);
        consiList.add(con_eleven);
        consiList.add(con_twelve);
        consiList.add(con_thirteen);


        //planet ke naam
        nameofplanetarray.add("Sun");
        // Moon is third here, unlike the list below, which is the one the row clicks use.
        nameofplanetarray.add("Earth");
        nameofplanetarray.add("Moon");
        nameofplanetarray.add("The North Node");
        nameofplanetarray.add("The South Node");
        nameofplanetarray.add("Mercury");
        nameofplanetarray.add("Venus");
        nameofplanetarray.add("Mars");
        nameofplanetarray.add("Jupiter");
        nameofplanetarray.add("Saturn");
        nameofplanetarray.add("Uranus");
        nameofplanetarray.add("Neptune");
        nameofplanetarray.add("Pluto");

        //planet ke naam
        planet_ke_naam_vala_arraylist.add("Sun");
        // Fourteen names with the Moon fifth and Chiron last; a click on row i resolves to name i
        // here, so this order must follow the order of entries in consiLists and unConcsiLists.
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


        //--------------------------- gate numbers

        newcon_one = con_one.split("\\.")[0];
        // Gate number is the text before the first dot; an entry with no dot yields the whole
        // entry.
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


        // Same gate numbers that setArrays recomputes into conciousGates; these lists are filled
        // in row order.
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


        // Order matters: setArrays fills the gate lists, getActiveChannels fills the parallel
        // first and second gate lists, and channelPairs reads those to build compltePair for the
        // channels menu button.
        setArrays();


        getActiveChannels();
        channelPairs();



        //............................................Chiron

        con_fourteen = array_to_find_chiron_concious[13];
        // Index 13 is the fourteenth activation, shown as the Chiron row, so both inherited arrays
        // need at least 14 entries.
        uncon_fourteen = array_to_find_chiron_UNconcious[13];


        //---------------------------------------------------------------------
        //click on con

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap alternates between showing and hiding the conscious list, unless
                // clickNow is set.
                if (!clickNow) {
                    if (showListconsi == false) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;

                        conLV.setVisibility(View.VISIBLE);

                        // Rows fade in one after another; with a delay of 1, each row starts one
                        // full animation duration after the previous row.
                        Animation animation =
                                AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller =
                                new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);
//......................add chiron

                        if(consiList.size()==13)
                        {
                            // The size check appends Chiron only once across repeated toggles. "l"
                            // goes at the end because the adapter drops each row's last character,
                            // which leaves con_fourteen whole.
                            consiList.add(con_fourteen + "l");
                        }
                        // A new adapter is built on each show, so it reads the current contents of
                        // consiList, including the Chiron row.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, consiList);
                        // Binds the Adapter to the ListView
                        conLV.setAdapter(adapter);


                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        // GONE rather than INVISIBLE, so the hidden list takes no layout space.
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });

        //click on uncon
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clickNow) {
                    if (showListunconsi == false) {
                        // Mirrors the visibility for other code that reads AppConstant while the
                        // unconscious list is up.
                        AppConstant.showingUnConciousList = true;
                        AppConstant.showingUnConciousList = true;
                        AppConstant.showingUnConciousList = true;

                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;


                        Animation animation =
                                AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller =
                                new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);
//......................add chiron

                        if(unconsiList.size()==13)
                        {
                            // Here "l" goes in front, because the unconscious adapter drops the
                            // first character of each row instead.
                            unconsiList.add("l" + uncon_fourteen);
                        }

                        // Uses a different row layout from the conscious list; see
                        // ListViewAdapterUnconcious.
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, unconsiList);

                        // Binds the Adapter to the ListView
                        unconLV.setAdapter(adapter);


                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else{
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });


        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int i, long arg3) {

                // Row position i indexes planet_ke_naam_vala_arraylist, so the 14 rows must line
                // up with its names; the value is the row's displayed text, already stripped of
                // its extra character.
                String planetname = planet_ke_naam_vala_arraylist.get(i);
                TextView textview = view.findViewById(R.id.text1);
                String pvalue = textview.getText().toString();

                // These static fields are the hand-off to HDLinesDetails; they are set before
                // startActivity so the new screen can read them.
                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = pvalue;

                Intent in = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(in);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int i, long arg3) {

                // Same hand-off as the conscious list, marked "UnConcious" so the details screen
                // can tell the sides apart.
                String planetname = planet_ke_naam_vala_arraylist.get(i);
                TextView textview = view.findViewById(R.id.text1);
                String pvalue = textview.getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = pvalue;

                Intent in = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(in);
            }
        });


        //...............................add user............................................
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the menu hides both lists and resets their flags, so the next header tap
                // shows a list again; both shared flags stay true while the menu is up.
                if (show == false) {

                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    showListconsi = false;
                    showListunconsi = false;


                } else {
                    // Closing the menu leaves both lists hidden and clears both shared flags.
                    removeView();
                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }
            }
        });

        return rootView;
    }

    //.......................inflater................................................
    public void addView() {

        // Builds the floating menu, wires its seven buttons, and attaches it to ll with a grow
        // animation; show turns true first so the next menu tap removes it.
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        // Inflated with a null parent, so layout params on the XML root are dropped and the params
        // built below apply.
        addView = inflater.inflate(R.layout.floating_action_button, null);

        RelativeLayout relative = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);

        info = addView.findViewById(R.id.topInfo);



        // buttonClicked dispatches on the view id, so this call only acts if the inflated root's
        // id matches one of its branches.
        buttonClicked(addView);
        // One listener serves all seven buttons; buttonClicked tells them apart by id.
        View.OnClickListener menuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClicked(v);
            }
        };
        youType.setOnClickListener(menuListener);
        conclusion.setOnClickListener(menuListener);
        authority.setOnClickListener(menuListener);
        channel.setOnClickListener(menuListener);
        profile.setOnClickListener(menuListener);
        centres.setOnClickListener(menuListener);
        info.setOnClickListener(menuListener);
        //.............................................................................
        final ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        // Scales from 0 to full size around the horizontal centre and bottom edge (pivots 0.5 and
        // 1.0 of the view's own size) over 150 ms; fillAfter keeps the final scale.
        animation.setDuration(150);
        animation.setFillAfter(true);
        addView.startAnimation(animation);

        //.....................................................................

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Width wraps the content and height fills ll, so the menu spans the full height of the
        // screen area.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);


        // Disables the menu button while the grow animation runs, so a second tap cannot start
        // removeView mid-animation; it is re-enabled when the animation ends.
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
     * Shrinks the menu toward its bottom centre and detaches it; addView must currently be
     * attached, since a null parent would make removeView throw NullPointerException.
     */
    public void removeView() {
        show = false;
        final ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(150);
        animation.setFillAfter(true);
        addView.startAnimation(animation);
        // The menu button is disabled again for the length of the shrink, as in addView.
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

        RelativeLayout parent = (RelativeLayout) addView.getParent();
        parent.removeView(addView);

    }

    /**
     * Detaches the menu at once with no animation; the info button uses it to swap the menu for
     * the info panel. Same attached-view precondition as removeView.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        RelativeLayout parent = (RelativeLayout) addView.getParent();
        parent.removeView(addView);

    }


    /**
     * Opens the screen that matches the view's id; a view with any other id does nothing.
     */
    public void buttonClicked(View view) {

        if (view.getId() == R.id.type) {

            startActivity(new Intent(getActivity().getApplicationContext(), HDTypes.class));

        } else if (view.getId() == R.id.authority) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDAuthority.class));

        } else if (view.getId() == R.id.conclusion) {

            // Passes the inherited sun gate, sun line, theme and page under the keys "sun gate",
            // "sun line", "theme" and "page".
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            bundle.putString("page", showPage);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (view.getId() == R.id.channels) {
            Bundle bundle = new Bundle();

            // Sends the channel strings built by channelPairs; they are only filled once
            // onCreateView has run.
            bundle.putStringArrayList("channel", compltePair);
            Intent intent = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);

            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.profile) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDProfile.class));

        } else if (view.getId() == R.id.centres) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class));

        } else if (view.getId() == R.id.topInfo) {
            // The menu is removed first, which sets show to false, and the info panel is then
            // added in its place.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    //add info

    public void addInfoView() {

        // The menu button stays disabled for as long as the info panel is shown; removeInfoView
        // re-enables it once the fade-out ends.
        add.setEnabled(false);

        LayoutInflater inflater =
                (LayoutInflater) getActivity().getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, like the menu, so the params built below decide its size.
        addInfoView = inflater.inflate(R.layout.user_info, null);
        RelativeLayout relative = addInfoView.findViewById(R.id.d_view);

        TextView d_name, d_location, d_time;

        d_name = addInfoView.findViewById(R.id.d_name);
        d_name.setText(name);
        d_location = addInfoView.findViewById(R.id.d_place_of_birth);
        d_location.setText(loc);

        d_time = addInfoView.findViewById(R.id.d_time_of_birth);
        // Date and time are joined by two spaces.
        d_time.setText(date + "  " + time);


        Button btn_done = addInfoView.findViewById(R.id.done);

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeInfoView();

            }
        });

        // Fades the panel in over 700 ms.
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);

        // Same id dispatch as in addView; only acts if the panel root's id matches a branch.
        buttonClicked(addInfoView);
        //.....................................................................

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Reads addView's id; in the shown flow the panel is opened from the menu, so addView has
        // been inflated by then.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, params);


    }

    /**
     * Runs both the YoYo fade-out and the fd animation; only fd's end re-enables the menu button,
     * clears both shared list flags and detaches the panel.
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
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;


                // addInfoView must still be attached when fd ends, since a null parent would make
                // removeView throw.
                RelativeLayout parent = (RelativeLayout) addInfoView.getParent();
                parent.removeView(addInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    // collects the channels whose two gates are both activated in the chart
    public void getActiveChannels() {
        // AppConstant.csvList must have at least 37 rows: the loop reads rows 1 to 36 and never
        // row 0.
        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            String firstGate = csvList.get(i)[0];
            String secondGate = csvList.get(i)[1];
            boolean firstFound = false;
            boolean secondFound = false;

            // The same j indexes both arrays, so unconcious must be at least as long as concious.
            for (int j = 0; j < concious.length; j++) {
                String conGate = String.valueOf(concious[j].split("\\.")[0]);
                String unconGate = String.valueOf(unconcious[j]).split("\\.")[0];

                // A gate counts as active on either side. With row gates "1" and "8", conscious
                // "1.x" at j=2 and unconscious "8.y" at j=5, both flags are true from j=5 on.
                if (firstGate.equals(conGate) || firstGate.equals(unconGate)) {
                    firstFound = true;
                }
                if (secondGate.equals(conGate) || secondGate.equals(unconGate)) {
                    secondFound = true;
                }
                // This check runs inside the j loop. Once both gates are found, the same pair is
                // appended again for every later j. Duplicates are therefore expected here, and
                // channelPairs passes the result through AppConstant.removeDuplicates.
                // firstChannelGates always receives the row's first gate and secondChannelGates its
                // second, whichever side activated them.
                if (firstFound && secondFound) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                }
            }
        }
    }

    /**
     * Rebuilds the gate-only fields from the 26 entries and appends them to conciousGates,
     * unConciousGates and combineofnavigate; it only appends, so the caller must clear those lists
     * first, as onCreateView does.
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

        conciousGates.add(newcon_one);
        conciousGates.add(newcon_two);
        conciousGates.add(newcon_three);
        conciousGates.add(newcon_four);
        conciousGates.add(newcon_five);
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
        unConciousGates.add(newuncon_three);
        unConciousGates.add(newuncon_four);
        unConciousGates.add(newuncon_five);
        unConciousGates.add(newuncon_six);
        unConciousGates.add(newuncon_seven);
        unConciousGates.add(newuncon_eight);
        unConciousGates.add(newuncon_nine);
        unConciousGates.add(newuncon_ten);
        unConciousGates.add(newuncon_eleven);
        unConciousGates.add(newuncon_twelve);
        unConciousGates.add(newuncon_thirteen);

        // Conscious gates come first, so index 0–12 is conscious and 13–25 unconscious.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    /**
     * Joins the parallel lists into "first-second" strings, e.g. "1" and "8" give "1-8"; the lists
     * stay the same length because getActiveChannels adds to both together. Any return value of
     * removeDuplicates is discarded, so only its in-place effect on compltePair is kept.
     */
    public void channelPairs() {
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String firstGate = firstChannelGates.get(i);
            String secondGate = secondChannelGates.get(i);
            compltePair.add(firstGate + "-" + secondGate);
        }
        AppConstant.removeDuplicates(compltePair);
    }


    //planetadap
    class ListViewAdapter extends ArrayAdapter<String> {
        /**
         * Backing list shared with the fragment, so Chiron added to consiList before construction
         * appears as the last row.
         */
        List<String> gateRows = null;

        Context context;
        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapter(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Caches the row's views in its tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        LayoutInflater inflater;

        public List<String> getWorldPopulation() {
            return gateRows;
        }

        /**
         * Reuses the recycled row when given one and reads its cached views from the tag;
         * findViewById runs only when a row is first inflated.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            String remainString = removeLastChar(gateRows.get(position));
            // Drops each row's last character, e.g. "abc" shows "ab"; see removeLastChar for an
            // empty row.
            holder.gateText.setText(remainString);
            // Shared flag: when set, both texts shrink to the _3ssp dimension, given in pixels.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            // symbol font letters, one per planet row
            ArrayList<String> planetSymbol = new ArrayList<String>();

            // Position indexes this 14-letter list, so the adapter supports at most 14 rows, and
            // the letter order must follow planet_ke_naam_vala_arraylist.
            planetSymbol.add("A");
            planetSymbol.add("O");
            planetSymbol.add("L");
            planetSymbol.add("M");
            planetSymbol.add("B");
            planetSymbol.add("C");
            planetSymbol.add("D");
            planetSymbol.add("E");
            planetSymbol.add("F");
            planetSymbol.add("G");
            planetSymbol.add("H");
            planetSymbol.add("I");
            planetSymbol.add("J");
            planetSymbol.add("U");

            Log.e("newarr", planetSymbol.toString());
            holder.symbolText.setText(planetSymbol.get(position));
            return view;
        }

    }
    //listview unconcious

    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        /**
         * Backing list, the fragment's unconsiList, including the Chiron row prefixed with "l".
         */
        List<String> gateRows = null;

        Context context;
        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapterUnconcious(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        LayoutInflater inflater;

        public List<String> getWorldPopulation() {
            return gateRows;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Uses its own row layout, which must still provide text1 and text_symbol.
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            String remainString = removeFirstChar(gateRows.get(position));
            // Drops each row's first character, e.g. "l41.2" shows "41.2".
            holder.gateText.setText(remainString);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }
            // symbol font letters, one per planet row
            ArrayList<String> planetSymbol = new ArrayList<String>();

            // Same 14-letter order as the conscious adapter, so a row position maps to the same
            // symbol on both sides.
            planetSymbol.add("A");
            planetSymbol.add("O");
            planetSymbol.add("L");
            planetSymbol.add("M");
            planetSymbol.add("B");
            planetSymbol.add("C");
            planetSymbol.add("D");
            planetSymbol.add("E");
            planetSymbol.add("F");
            planetSymbol.add("G");
            planetSymbol.add("H");
            planetSymbol.add("I");
            planetSymbol.add("J");
            planetSymbol.add("U");

            Log.e("newarr", planetSymbol.toString());
            holder.symbolText.setText(planetSymbol.get(position));
            return view;
        }

    }


    /**
     * Requires at least one character; for an empty string, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Also requires at least one character; for "", the begin index 1 exceeds the length and
     * substring throws.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }
}
