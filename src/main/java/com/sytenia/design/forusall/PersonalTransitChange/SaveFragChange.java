/*
 * Shows a saved person's conscious and unconscious gate.line values as two lists that open and
 * close on tap. It tags the values against a JSON table of planet rows and opens detail screens
 * from a floating menu. onCreateView reads the person's details from default SharedPreferences,
 * themes the screen by birth hour and splits the inherited saveCon and saveUncon strings into
 * thirteen values each. It then runs setArrays, getActiveChannels and channelPairs in that order,
 * since each fills lists the next reads, and starts MyAyncTask, whose background calc rewrites
 * consiList and unconsiList with marker characters. Until onPostExecute copies those lists and
 * sets clickNow, list taps only show a wait message.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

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
import android.util.TypedValue;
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

public class SaveFragChange extends SaveFragArrayCalculation {
    Vibrator vibrator;
    /**
     * True while the floating menu view addView is attached to ll; the add button uses it to
     * choose between opening and closing the menu.
     */
    boolean show = false;
    Button add;
    /**
     * Root layout that takes the themed background and hosts the menu and info panels; code that
     * detaches those panels casts their parent to RelativeLayout.
     */
    RelativeLayout ll;
    /**
     * Tapping con shows or hides conLV, and tapping unCon shows or hides unconLV.
     */
    TextView con, unCon;
    View view;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    ListView conLV, unconLV;
    /**
     * Whether conLV and unconLV are showing, so each tap on con or unCon flips its own list.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    /**
     * Display entries for each side, starting as one planet symbol plus a gate.line value such as
     * ☉41.3; calc later moves the symbol and adds markers, so entries change shape after the
     * background task.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * The thirteen comma-separated conscious and unconscious values from saveCon and saveUncon,
     * each in gate.line form, held in split order.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen;

    /**
     * Gate numbers only, the part before the dot, in split order with thirteen per list;
     * getActiveChannels compares the CSV gate columns against them.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * Parallel lists: the same index in each holds column 0 and column 1 of one active CSV row,
     * and channelPairs joins them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Gate numbers in split order, built in onCreateView from the same values setArrays puts in
     * conciousGates.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();

    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Planet names in display order; index i names entry i of consiList and of unconsiList.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * json is the text calc parses into mainarray; saveConciousList and saveUnConciousList hold
     * the marked lists joined by commas after calc; con_fourteen and uncon_fourteen hold the
     * fourteenth value added to the shown lists.
     */
    String loc, name, date, time, json, saveConciousList, saveUnConciousList, uncon_fourteen, con_fourteen;
    /**
     * Conscious then unconscious display entries, 26 in all, as they were before calc marked them,
     * so lookups in calc use the unmarked strings.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    /**
     * Planet names for combine_list: nameofplanetarray twice, so index a and index a+13 name the
     * same planet.
     */
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Copy of both lists after calc's first pass, read by its second pass.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Conscious then unconscious gate numbers in split order, searched by calc's second pass for a
     * channel's partner gate.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Active channels as strings such as 1-8, passed to HDActiveChannels.
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * Planet names for the fourteen rows of each shown list, ending with Chiron; item clicks look
     * up the tapped row's name here.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Set true once the background task has finished.
     */
    boolean saveNow = false;

    /**
     * One model per active CSV row, built by getActiveChannels and read by calc's second pass.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Copy of AppConstant.csvList made at the start of each getActiveChannels call.
     */
    List<String[]> csvList;

    View addView;
    Button youType, conclusion, authority, channel, profile, centres;
    View addInfoView;
    Button info;
    AlertDialog dialog;
    /**
     * What the two adapters show: the lists after calc plus one more value from the inherited
     * chiron arrays, filled only in onPostExecute.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * When saveInitiated is true as the task ends, onPostExecute clears it and dismisses dialog.
     */
    boolean saveInitiated = false;
    /**
     * False while the background task runs; the list toggles open their lists only when it is
     * true.
     */
    boolean clickNow;
    SharedPreferences personinfoshared;
    /**
     * Rows parsed from json; calc matches each value to rows whose gateNo and lineNo strings equal
     * its gate and line.
     */
    JSONArray mainarray;



    /**
     * Creates the fragment with the given text stored in its arguments under the key msg.
     */
    public static SaveFragChange newInstance(String text) {

        SaveFragChange f = new SaveFragChange();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    /**
     * Always returns false and leaves the menu untouched.
     */
    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }

    /**
     * Builds the screen and every derived list in one pass. saveCon and saveUncon must each hold
     * at least thirteen comma-separated values, each with a dot between gate and line, or the
     * split indexing below throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.save_frag,container,false);
        // Both lists start hidden, so the shared AppConstant flags are reset to match.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = view.findViewById(R.id.linear);
        toolbar=view.findViewById(R.id.toolbar_top);
        toolbar_title_tv=toolbar.findViewById(R.id.toolbar_title);
        if(ll!=null){
            ll.setBackgroundResource(R.drawable.bg_one);
        }

        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);
        json = AppConstant.json;
        // Person details come from the save_person_ keys; any may be null, and only name and time
        // are checked before use.
        SharedPreferences preff = PreferenceManager.getDefaultSharedPreferences(getActivity());
        name = preff.getString("save_person_name", null);
        loc = preff.getString("save_person_loc", null);
        date = preff.getString("save_person_date", null);
        time = preff.getString("save_person_time", null);
        if (name != null) {
            toolbar_title_tv.setText(name);
        }
        // t is the birth hour as text, or -1 when there is no time; -1 selects the timeless
        // background.
        String[] timing = new String[0];
        String t = "-1";
        if (time != null) {
            timing = time.split(":");
            // Example: a time of 17:45 splits into 17 and 45, and t becomes 17.
            t = timing[0].trim();
        }
        Log.e("check time", String.valueOf(time));
        // A time of exactly 12:01 is treated the same as no time at all.
        if (time != null && time.trim().equals("12:01")) {
            t = "-1";
        }
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Bright mode overrides every time-based theme with a white background and a grey toolbar.
        boolean b=preferences.getBoolean("isBright",false);

        if (b == true) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        }
        else{
            // Hour ranges: 16 to 19 evening, 12 to 15 noon, 4 to 11 morning, 20 and above or 0 to
            // 3 night. Past the -1 check, t must parse as an integer; an hour of 17 picks
            // bg_evening.
            if (t.equals("-1")) {
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34,14,54));
            }
            else if (Integer.parseInt(t) >= 16 && Integer.parseInt(t) <= 19) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_evening);
                    toolbar.setBackgroundColor(Color.rgb(172,95,8));
                }
            } else if (Integer.parseInt(t) >= 12 && Integer.parseInt(t) <= 15) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_noon);
                    toolbar.setBackgroundColor(Color.rgb(33,47,112));
                }
            } else if (Integer.parseInt(t) >= 4 && Integer.parseInt(t) <= 11) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_morning);
                    toolbar.setBackgroundColor(Color.rgb(33,85,112));
                }
            } else if (Integer.parseInt(t) >= 20 || Integer.parseInt(t) == 1 || Integer.parseInt(t) == 0 || Integer.parseInt(t) == 2 || Integer.parseInt(t) == 3) {
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_night);
                    toolbar.setBackgroundColor(Color.rgb(94,25,85));
                }
            }
        }




        // saveCon and saveUncon are inherited; their split order fixes which index each con_ and
        // uncon_ field holds.
        String conc = saveCon;
        String uncon = saveUncon;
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


        // The profile is the line of the first conscious value over the line of the first
        // unconscious value: 41.3 and 31.5 give 3/5.
        String[] parts = con_one.split("\\.");

        Log.e(Arrays.toString(parts),"parts");
        profiles = parts[1] + "/" + uncon_one.split("\\.")[1];
        Log.e(profiles,"prof");
        SharedPreferences b_pref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        SharedPreferences.Editor e = b_pref.edit();
        // Stored under the profile key in the default preferences, replacing any earlier value.
        e.putString("profile", profiles);
        e.apply();

        // The fields outlive the view, so lists filled by an earlier view are emptied first.
        consiList.clear();
        unconsiList.clear();
        nameofplanetarray.clear();
        planet_ke_naam_vala_arraylist.clear();
        naviconsiList.clear();
        naviunconsiList.clear();
        conciousGates.clear();
        unConciousGates.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        compltePair.clear();
        ActiveChannelArraylist.clear();
        combine_list.clear();
        combine_planet_list.clear();
        combineofnavigate.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron.clear();
        new_unconsilist_after_chiron.clear();

        // Display order puts split parts 3 and 4 at positions 2 and 3 and part 2 at position 4,
        // matching the names in nameofplanetarray. Each entry is one symbol character followed by
        // the gate.line value, which calc relies on when it drops the first character.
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

        // The conscious list uses the same symbols and the same order as the unconscious one, so
        // index i names the same planet on both sides.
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

        // Display order, with Moon fifth. calc() uses this list twice, once for the conscious half
        // and once for the unconscious half of combine_list.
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

        // Same order as nameofplanetarray plus Chiron, giving one name for each of the fourteen
        // shown rows.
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


        // Gate part only: 41.3 gives 41. setArrays computes the same values again before filling
        // its own lists.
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

        // Split order here, not display order: index 2 is part 2, while consiList has part 2 at
        // index 4.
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
        // Order matters: setArrays fills conciousGates and unConciousGates, getActiveChannels
        // reads them and fills the channel lists, and channelPairs reads those.
        setArrays();
        getActiveChannels();
        channelPairs();

        // calc runs off the main thread; clickNow stays false until it finishes.
        MyAyncTask asyncTask = new MyAyncTask();
        asyncTask.execute();
        // These run on the main thread before onPostExecute can, since onPostExecute is posted to
        // the main thread after onCreateView returns. The inherited chiron arrays must hold at
        // least fourteen entries.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];


        // Each tap flips the conscious list. A new adapter over new_consilist_after_chiron is
        // built every time it opens, and a delay of 1f staggers each row's fade by one full
        // animation length.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (!showListconsi) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController animationController = new LayoutAnimationController(animation, 1f);
                        conLV.setLayoutAnimation(animationController);
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter);

                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    // Before the task ends the list to show is still empty, so taps give only the
                    // wait message.
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Same flip for the unconscious list over new_unconsilist_after_chiron; the shared flag
        // ends up true when the list opens and false when it closes.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (!showListunconsi) {
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController animationController = new LayoutAnimationController(animation, 1f);
                        unconLV.setLayoutAnimation(animationController);
                        // Uses the unconscious adapter, which strips the first character of each
                        // entry rather than the last.
                        ListViewAdapterUnconcious adapter1 = new ListViewAdapterUnconcious(getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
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


        // The row position indexes planet_ke_naam_vala_arraylist, so row 13 passes Chiron. The
        // shown text, markers included, and the side are stored in static AppConstant fields
        // before HDLinesDetails starts.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String st_planet = planet_ke_naam_vala_arraylist.get(position);
                TextView tv = view.findViewById(R.id.text1);
                String st_value = tv.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = st_planet;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = st_value;
                Intent i = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(i);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same hand-off as the conscious list, with the side set to UnConcious.
                String st_planet = planet_ke_naam_vala_arraylist.get(position);
                TextView tv = view.findViewById(R.id.text1);
                String st_value = tv.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = st_planet;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = st_value;
                Intent i = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(i);

            }
        });


        // Opening the menu hides both lists and sets both shared flags true; closing it sets them
        // false.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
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
     * Inflates the floating menu, finds its buttons and attaches it to ll with a 150 ms grow
     * animation. show becomes true at once, so the next tap on add closes the menu.
     */
    public void addView() {
        LayoutInflater inflater = (LayoutInflater) (getActivity().getBaseContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // buttonClicked acts on the id of the view it is given, here the inflated root.
        buttonClicked(addView);

        // Scales from zero about the horizontal centre and the bottom edge, pivots 0.5 and 1.0, so
        // the menu grows upward; fillAfter keeps it at full size after the animation.
        ScaleAnimation s = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);
        s.setDuration(150);
        s.setFillAfter(true);
        addView.startAnimation(s);

        RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parameters.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, parameters);
        // add is disabled while the animation runs, so a second toggle cannot start during one.
        s.setAnimationListener(new Animation.AnimationListener() {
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
     * Plays the reverse shrink and detaches addView from its parent in the same call. addView must
     * be attached here, because its parent is cast to RelativeLayout and used directly.
     */
    public void removeView() {
        show = false;
        ScaleAnimation s = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);
        s.setDuration(150);
        s.setFillAfter(true);
        addView.startAnimation(s);
        s.setAnimationListener(new Animation.AnimationListener() {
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
     * Detaches the menu at once with no animation; buttonClicked uses it when the info button
     * replaces the menu with the info panel.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }


    /**
     * Starts the screen that matches the given view's id; an id not tested here does nothing.
     */
    public void buttonClicked(View view) {
        if (view.getId() == R.id.type) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDTypes.class));
        } else if (view.getId() == R.id.authority) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDAuthority.class));
        } else if (view.getId() == R.id.conclusion) {
            // Passes the inherited conscious sun gate, sun line and theme values under the keys
            // sun gate, sun line and theme.
            Bundle b = new Bundle();
            Intent i = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            b.putString("sun gate", gateOfConciousSun);
            b.putString("sun line", lineOfConciousSun);
            b.putString("theme", theme);
            i.putExtras(b);
            startActivity(i);
        }
        else if (view.getId() == R.id.channels) {
            Bundle b = new Bundle();
            // compltePair is filled by channelPairs during onCreateView, before any button can be
            // tapped.
            b.putStringArrayList("channel", compltePair);
            Intent i = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            i.putExtras(b);
            startActivity(i);
        } else if (view.getId() == R.id.profile) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDProfile.class));
        } else if (view.getId() == R.id.centres) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class));
        } else if (view.getId() == R.id.topInfo) {
            // The info button swaps the menu for the info panel: show goes false, then the panel
            // is added.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Shows name, place and date and time in a panel over ll. add stays disabled until
     * removeInfoView's animation ends, so the menu cannot open on top of the panel.
     */
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater inflater = (LayoutInflater) (getActivity().getBaseContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = inflater.inflate(R.layout.user_info, null);
        RelativeLayout circle = addInfoView.findViewById(R.id.d_view);

        TextView n1 = addInfoView.findViewById(R.id.d_name);
        n1.setText(name);
        TextView n2 = addInfoView.findViewById(R.id.d_place_of_birth);
        n2.setText(loc);
        TextView n3 = addInfoView.findViewById(R.id.d_time_of_birth);
        // Date and time are joined by two spaces; a null value prints as null.
        n3.setText(date + "" + "  " + time);

        Button done=addInfoView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        // Fades the panel in over 700 ms.
        YoYo.with(Techniques.FadeIn).duration(700).playOn(addInfoView);
        // Like addView, hands the inflated root to buttonClicked, which acts only if its id is one
        // it tests.
        buttonClicked(addInfoView);


        RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Uses addView's id as the rule's anchor argument, so addView must already exist; the info
        // button is reached only through the menu.
        parameters.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, parameters);

    }

    public void removeInfoView() {

        // The 700 ms fade-out and the fd animation run together; detaching waits for the fd
        // animation to end.
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);
        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables add and resets the shared flags only now, once the panel is gone.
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
     * Marks a CSV row active when its column 0 gate and its column 1 gate each equal some
     * conscious or unconscious gate. The two matches may come from different planets and from
     * either side.
     */
    public void getActiveChannels() {
        csvList = new ArrayList<>();
        // Reads rows 1 through 36 of the copy and skips row 0, so the list must hold at least 37
        // rows, each with at least seven columns.
        csvList.addAll(AppConstant.csvList);
        for (int j = 1; j <= 36; j++) {
            String line1 = csvList.get(j)[0];
            String line2 = csvList.get(j)[1];
            // Reset for each row and only ever set true, so matches found at different i add up.
            // Example: row 1,8 with conscious gate 1 at i 0 and unconscious gate 8 at i 7 becomes
            // active at i 7.
            boolean line1Active = false;
            boolean line2Active = false;
            // Indexes unConciousGates with bounds taken from conciousGates; setArrays gives both
            // lists thirteen entries.
            for (int i = 0; i < conciousGates.size(); i++) {
                String mcon = String.valueOf(conciousGates.get(i));
                String muncon = String.valueOf(unConciousGates.get(i));

                if (line1.equals(mcon) || (line1.equals(muncon))) {
                    line1Active = true;
                }
                if ((line2.equals(mcon)) || (line2).equals(muncon)) {
                    line2Active = true;
                }
                if (line1Active && line2Active) {
                    firstChannelGates.add(csvList.get(j)[0]);
                    secondChannelGates.add(csvList.get(j)[1]);
                    Log.e("Here Comes in", "If Condition");
                    String gate1 = csvList.get(j)[0];
                    String gate2 = csvList.get(j)[1];
                    String circuit = csvList.get(j)[2];
                    String cir = csvList.get(j)[3];
                    String group = csvList.get(j)[4];
                    String sub = csvList.get(j)[5];
                    String wheel_circuit = csvList.get(j)[6];
                    // Columns 2 to 6 go into the model in the order its constructor takes them.
                    ActiveChannelModel ac = new ActiveChannelModel(gate1, gate2, circuit, cir, group, sub, wheel_circuit);
                    ActiveChannelArraylist.add(ac);
                    // Stop after the first full match so each row is added only once.
                    // firstChannelGates and secondChannelGates hold column 0 and column 1 of the same
                    // rows at the same index.
                    break;
                }
            }
        }
    }

    /**
     * Fills conciousGates and unConciousGates with the gate part of each value in split order,
     * then appends both, conscious first, to combineofnavigate. The lists are not cleared here, so
     * a second call would double every list.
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

        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    public void channelPairs() {
        // Joins the parallel gate lists into strings such as 1-8; getActiveChannels keeps the two
        // lists the same length by adding to both together.
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String cO = firstChannelGates.get(i);
            String uO = secondChannelGates.get(i);
            compltePair.add(cO + "-" + uO);
        }
        // The list is handed to AppConstant.removeDuplicates after every pair is built.
        AppConstant.removeDuplicates(compltePair);
    }

    /**
     * Runs calc on a background thread and publishes its result on the main thread; clickNow keeps
     * the list toggles closed for the whole run.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            clickNow = false;
        }

        /**
         * Runs on the main thread after calc, so the lists it copies are already in their final
         * marked form.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickNow = true;
            saveNow = true;
            // Conscious entries end with their symbol and the added value ends with p, so the
            // conscious adapter's removeLastChar strips the symbol or the p from every row.
            new_consilist_after_chiron.addAll(consiList);
            new_consilist_after_chiron.add(con_fourteen + "p");
            new_unconsilist_after_chiron.addAll(unconsiList);
            // Unconscious entries start with their symbol and p goes first here, matching the
            // unconscious adapter's removeFirstChar.
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);
            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());
            // Joins each marked list with commas and drops brackets and spaces: [41.3☉, •31.5⊕]
            // becomes 41.3☉,•31.5⊕.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            if (saveInitiated) {
                saveInitiated = false;
                // Any exception from dismiss is caught and ignored, so it does not stop the task
                // from ending.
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
            // calc changes consiList and unconsiList on this thread; the toggles stay closed until
            // onPostExecute.
            calc();
            return null;
        }

    }


    /**
     * Tags values with markers in two passes, using the mainarray rows keyed by gateNo and lineNo
     * with their planet1Name and planet2Name. Afterwards a conscious entry reads marker, value,
     * symbol and an unconscious entry reads symbol, value, marker, so each adapter can strip the
     * symbol from a fixed end.
     */
    public void calc() {

        try {
            // A parse error is printed and not rethrown.
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // combine_list and combine_planet_list line up index for index: 0 to 12 conscious, 13 to
        // 25 unconscious, both in display order.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);


        Log.e("new combine", combine_list.toString());

        // First pass. For each value, p is the planet named at its index, and every JSON row with
        // the same gate and line is checked.
        for (int a = 0; a < combine_list.size(); a++) {
            String s = combine_list.get(a);
            s = s.substring(1, s.length());
            String g = s.split("\\.")[0];
            String l = s.split("\\.")[1];
            String p = combine_planet_list.get(a);
            for (int i = 0; i < mainarray.length(); i++) {
                try {
                    String gateNo = mainarray.getJSONObject(i).getString("gateNo");
                    String lineNo = mainarray.getJSONObject(i).getString("lineNo");
                    if (g.equals(gateNo) && l.equals(lineNo)) {
                        String planet1Desc = mainarray.getJSONObject(i).getString("planet1Desc");
                        String planet1Name = mainarray.getJSONObject(i).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(i).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(i).getString("planet2Name");
                        String title = mainarray.getJSONObject(i).getString("title");
                        // Direct match: the value's own planet is planet1Name, so it gets a dot
                        // marker, placed before the value on the conscious side and after it on
                        // the unconscious side. Example: conscious Mars ♂41.3 with planet1Name
                        // Mars becomes •41.3♂.
                        if (p.equals(planet1Name)) {
                            String colour = combine_list.get(a);
                            //Conscious
                            if (consiList.contains(colour)) {
                                // Membership is tested with the unmarked string from combine_list.
                                // Once an entry is marked it no longer matches, so each entry
                                // keeps the first marker it gets.
                                int indx = consiList.indexOf(colour);
                                String getstr = consiList.get(indx);
                                String ch = Character.toString(getstr.charAt(0));
                                // replaceAll treats the symbol as a regular expression and removes
                                // every copy of it; the planet symbols used here have no special
                                // meaning in a pattern.
                                ch = getstr.replaceAll(ch, "");
                                consiList.set(indx, "•" + ch + Character.toString(getstr.charAt(0)));
                                //UNConscious
                            } else if (unconsiList.contains(colour)) {
                                int indx = unconsiList.indexOf(colour);
                                String getstr = unconsiList.get(indx);
                                String ch = Character.toString(getstr.charAt(0));
                                ch = getstr.replaceAll(ch, "");
                                unconsiList.set(indx, Character.toString(getstr.charAt(0)) + ch + "•");
                            }

                        }
                        // A planet2Name match gives a hollow marker in the same positions.
                        if (p.equals(planet2Name)) {
                            String colour = combine_list.get(a);
                            //Conscious
                            if (consiList.contains(colour)) {
                                int indx = consiList.indexOf(colour);
                                String getstr = consiList.get(indx);
                                String ch = Character.toString(getstr.charAt(0));
                                ch = getstr.replaceAll(ch, "");
                                consiList.set(indx, "◦" + ch + Character.toString(getstr.charAt(0)));
                                //UNConscious
                            } else if (unconsiList.contains(colour)) {
                                int indx = unconsiList.indexOf(colour);
                                String getstr = unconsiList.get(indx);
                                String ch = Character.toString(getstr.charAt(0));
                                ch = getstr.replaceAll(ch, "");
                                unconsiList.set(indx, Character.toString(getstr.charAt(0)) + ch + "◦");
                            }
                        } else if (!p.equals(planet1Name)) {
                            // neither planet matches: look for another value on the same gate
                            for (int l2 = 0; l2 < combine_list.size(); l2++) {
                                // Reached when p is neither name: every value on the same gate, on
                                // any line and on either side, is checked. If its planet is
                                // planet1Name or planet2Name, this value gets *• or *◦. Example:
                                // conscious Venus ♀41.3, row names Mars and Jupiter, and an
                                // unconscious Mars on gate 41 give *•41.3♀.
                                String planet1 = combine_list.get(l2);
                                planet1 = planet1.substring(1, planet1.length());
                                String s2gate = planet1.split("\\.")[0];
                                String s2line = planet1.split("\\.")[1];
                                String s2planet = combine_planet_list.get(l2);
                                // Only the gate is compared; the line of the other value plays no
                                // part.
                                if (g.equals(s2gate)) {
                                    if (s2planet.equals(planet1Name)) {
                                        String check_upper = combine_list.get(a);
                                        if (consiList.contains(check_upper)) {
                                            int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                            String check_lower = consiList.get(after_changing_index_with_indx);
                                            String char_first = Character.toString(check_lower.charAt(0));
                                            String finalString = check_lower.replaceAll(char_first, "");
                                            consiList.set(after_changing_index_with_indx, "*•" + finalString + char_first);//changing the exact value from list
                                            //UNConscious
                                        } else if (unconsiList.contains(check_upper)) {
                                            int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                            String check_lower = unconsiList.get(after_changing_index_with_indx);
                                            String char_first = Character.toString(check_lower.charAt(0));
                                            String finalString = check_lower.replaceAll(char_first, "");
                                            // On the unconscious side the star goes after the
                                            // marker, so the entry reads symbol, value, •*.
                                            unconsiList.set(after_changing_index_with_indx, char_first + finalString + "•*");//changing the exact value from list
                                        }
                                    }
                                    if (s2planet.equals(planet2Name)) {
                                        String check_upper = combine_list.get(a);
                                        if (consiList.contains(check_upper)) {
                                            int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                            String check_lower = consiList.get(after_changing_index_with_indx);
                                            String char_first = Character.toString(check_lower.charAt(0));
                                            String finalString = check_lower.replaceAll(char_first, "");
                                            consiList.set(after_changing_index_with_indx, "*◦" + finalString + char_first);//changing the exact value from list

                                        } else if (unconsiList.contains(check_upper)) {
                                            int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                            String check_lower = unconsiList.get(after_changing_index_with_indx);
                                            String char_first = Character.toString(check_lower.charAt(0));
                                            String finalString = check_lower.replaceAll(char_first, "");
                                            unconsiList.set(after_changing_index_with_indx, char_first + finalString + "◦*");//changing the exact value from list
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
        // Input of the second pass: both lists after the first pass, in display order, so index a
        // still matches combine_planet_list.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);


        Log.e("newcombinearray", list_after_both_step.toString());

        // Second pass. Only values still without any marker are checked, now through active
        // channels: the value's gate must be one end of a channel.
        for (int a = 0; a < list_after_both_step.size(); a++) {
            String entry = list_after_both_step.get(a);
            if (entry.contains("*") || entry.contains("◦") || entry.contains("•")) {
                // already marked
            } else {
                // The entry is unmarked, so its first character is still the symbol.
                entry = entry.substring(1, entry.length());
                String gate = entry.split("\\.")[0];
                String line = entry.split("\\.")[1];
                String planet = combine_planet_list.get(a);
                // For a channel whose getLine1() equals this gate, the partner gate is getLine2();
                // the loop after this one handles the reverse case.
                for (int i = 0; i < ActiveChannelArraylist.size(); i++) {

                    if (ActiveChannelArraylist.get(i).getLine1().equals(gate)) {

                        String second = ActiveChannelArraylist.get(i).getLine2();
                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                                String lineNo = mainarray.getJSONObject(j).getString("lineNo");
                                if (gate.equals(gateNo) && line.equals(lineNo)) {
                                    String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");
                                    // A JSON row naming this value's own planet, as planet1Name or
                                    // planet2Name, is skipped with continue.
                                    if (planet.equals(planet1Name)) {
                                        Log.e("enter ", "wrong enter");
                                        continue;
                                    }
                                    if (planet.equals(planet2Name)) {

                                        Log.e("enter ", "wrong enter");
                                        continue;
                                    }

                                    Log.e("combined array data", combineofnavigate.toString());
                                    // Every position in combineofnavigate that holds the partner
                                    // gate is looked up, and the entry at the same index of
                                    // list_after_both_step supplies the planet name through
                                    // combine_planet_list.
                                    for (int loop = 0; loop < combineofnavigate.size(); loop++) {

                                        if (combineofnavigate.get(loop).equals(second)) {
                                            Log.e("comming in ", "here");
                                            String you = list_after_both_step.get(loop);
                                            you = you.substring(1, you.length());
                                            String s2gate = you.split("\\.")[0];
                                            String s2line = you.split("\\.")[1];
                                            String s2planet = combine_planet_list.get(loop);
                                            // Here planet1Name is tried first and planet2Name only
                                            // if it fails, so one partner gives at most one
                                            // marker; markers follow the same layout as the first
                                            // pass.
                                            if (s2planet.equals(planet1Name)) {
                                                // Uses the entry as it stood after the first pass;
                                                // if this pass has already marked it, contains fails
                                                // and it is left as is.
                                                String check_upper = list_after_both_step.get(a);
                                                if (consiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                                    String check_lower = consiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    consiList.set(after_changing_index_with_indx, "*•" + finalString + char_first);//changing the exact value from list
                                                    //UNConscious
                                                } else if (unconsiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                                    String check_lower = unconsiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    unconsiList.set(after_changing_index_with_indx, char_first + finalString + "•*");//changing the exact value from list
                                                }
                                            }
                                            else if (s2planet.equals(planet2Name)) {
                                                String check_upper = list_after_both_step.get(a);
                                                if (consiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                                    String check_lower = consiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    consiList.set(after_changing_index_with_indx, "*◦" + finalString + char_first);//changing the exact value from list

                                                } else if (unconsiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                                    String check_lower = unconsiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    unconsiList.set(after_changing_index_with_indx, char_first + finalString + "◦*");//changing the exact value from list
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
                // Same check with the channel read the other way: this gate is getLine2() and the
                // partner is getLine1().
                for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
                    if (ActiveChannelArraylist.get(i).getLine2().equals(gate)) {
                        String first = ActiveChannelArraylist.get(i).getLine1();
                        for (int j = 0; j < mainarray.length(); j++) {
                            try {
                                String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                                String lineNo = mainarray.getJSONObject(j).getString("lineNo");
                                if (gate.equals(gateNo) && line.equals(lineNo)) {
                                    String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                                    String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");
                                    if (planet.equals(planet1Name)) {
                                        Log.e("enter ", "wrong enter");
                                        continue;
                                    }
                                    if (planet.equals(planet2Name)) {

                                        Log.e("enter ", "wrong enter");
                                        continue;
                                    }
                                    for (int loop = 0; loop < combineofnavigate.size(); loop++) {
                                        if (combineofnavigate.get(loop).equals(first)) {
                                            String you = list_after_both_step.get(loop);
                                            you = you.substring(1, you.length());
                                            String s2gate = you.split("\\.")[0];
                                            String s2line = you.split("\\.")[1];
                                            String s2planet = combine_planet_list.get(loop);
                                            if (s2planet.equals(planet1Name)) {
                                                String check_upper = list_after_both_step.get(a);
                                                if (consiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                                    String check_lower = consiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    consiList.set(after_changing_index_with_indx, "*•" + finalString + char_first);//changing the exact value from list
                                                    //UNConscious
                                                } else if (unconsiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                                    String check_lower = unconsiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    unconsiList.set(after_changing_index_with_indx, char_first + finalString + "•*");//changing the exact value from list
                                                }
                                            }
                                            else if (s2planet.equals(planet2Name)) {
                                                String check_upper = list_after_both_step.get(a);
                                                if (consiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = consiList.indexOf(check_upper);
                                                    String check_lower = consiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    consiList.set(after_changing_index_with_indx, "*◦" + finalString + char_first);//changing the exact value from list

                                                } else if (unconsiList.contains(check_upper)) {
                                                    int after_changing_index_with_indx = unconsiList.indexOf(check_upper);
                                                    String check_lower = unconsiList.get(after_changing_index_with_indx);
                                                    String char_first = Character.toString(check_lower.charAt(0));
                                                    String finalString = check_lower.replaceAll(char_first, "");
                                                    unconsiList.set(after_changing_index_with_indx, char_first + finalString + "◦*");//changing the exact value from list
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

        // values still unmarked: move the symbol to its final position
        for (int i = 0; i < consiList.size(); i++) {
            // Entries with no marker get their final layout: conscious ☉41.3 becomes 41.3☉, so the
            // conscious adapter's removeLastChar drops the symbol.
            String element = consiList.get(i);
            if (!element.contains("*") && !element.contains("◦") && !element.contains("•")) {
                String colour = Character.toString(element.charAt(0));
                element = element.replaceAll(colour, "");
                consiList.set(i, element + colour);
            }
        }

        for (int i = 0; i < unconsiList.size(); i++) {
            String element = unconsiList.get(i);
            if (!element.contains("*") && !element.contains("◦") && !element.contains("•")) {
                String colour = Character.toString(element.charAt(0));
                element = element.replaceAll(colour, "");
                // Rebuilt as symbol then value, so an unmarked unconscious entry keeps its symbol
                // in front for removeFirstChar.
                unconsiList.set(i, colour + element);
            }
        }


        Log.e("consilistfinal person 2", consiList.toString());
        Log.e("UNconsilistfinal person 2", unconsiList.toString());
    }

    /**
     * Drops the last character and throws on an empty string; the conscious adapter uses it to
     * remove the trailing symbol or p.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Drops the first character; the unconscious adapter uses it to remove the leading symbol or
     * p.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }


    /**
     * Shows each conscious entry without its last character, next to a letter from a fixed
     * fourteen-letter list chosen by row position; rows are reused through a ViewHolder tag.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds;
        Context context;
        LayoutInflater inflater;
        List<String> gateRows = null;

        public ListViewAdapter(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Caches a row's text views so a recycled row skips findViewById.
         */
        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view = convertView;
            // Only a fresh row is inflated and tagged; a recycled convertView reuses the holder in
            // its tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Example: •41.3♂ shows as •41.3, and the added value ending in p shows without the p.
            String value = removeLastChar(gateRows.get(position));

            holder.gateText.setText(value);
            // When the shared changeSize flag is on, both texts use the _3ssp dimension, applied
            // in pixels.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            // Fourteen letters, one per row; the list must not grow past fourteen rows, or
            // symbolArray.get goes past its end.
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
         * Returns the list the adapter was built with, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Unconscious version of ListViewAdapter: rows drop their first character instead of the last
     * and use their own row layout.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        Context context;
        LayoutInflater inflater;
        List<String> gateRows = null;


        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapterUnconcious(Context context, int resourceId, List<String> gateRows) {

            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view = convertView;
            if (view == null) {
                holder = new ViewHolder();
                // Rows come from relatin_first_second_uncon; the layout id given to the
                // constructor goes only to the ArrayAdapter superclass.
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Example: ☉41.3• shows as 41.3•, and the added value starting with p shows without
            // the p.
            String value = removeFirstChar(gateRows.get(position));

            holder.gateText.setText(value);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }
            // Same fourteen letters by position as the conscious adapter, so matching rows on both
            // sides carry the same letter.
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
         * Returns the list the adapter was built with, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }


    }

}
