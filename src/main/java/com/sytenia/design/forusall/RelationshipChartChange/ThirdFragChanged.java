/*
 * Builds the second person's chart screen from the first thirteen conscious and thirteen
 * unconscious "gate.line" values in saveCon and saveUncon. It lists them with symbol prefixes,
 * finds the channels whose two gates both occur among those values, and marks each entry in a
 * background task against the gate table in AppConstant.json. onCreateView fixes the call order:
 * clearLists empties the lists, the lists are refilled, setArrays derives the gate numbers,
 * getActiveChannels and channelPairs use them, and MyAyncTask runs calc off the main thread.
 * Tapping a header opens its marked list only after that task ends, since clickNow stays false
 * until then. A floating menu and an info panel are attached to and detached from the root layout
 * on demand, and the menu button is disabled during menu animations and while the info panel is
 * open.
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
 * Inherits from ThirdFragArrayCalculationChanged the inputs this class reads but does not declare:
 * saveCon, saveUncon, array_to_find_chiron_concious, array_to_find_chiron_UNconcious, profiles,
 * gateOfConciousSun, lineOfConciousSun and theme. The list fields below belong to the fragment
 * instance, not to its view, so they keep their contents when onCreateView runs again on the same
 * fragment.
 */
public class ThirdFragChanged extends ThirdFragArrayCalculationChanged {
    ListView conLV, unconLV;
    TextView unCon, con;
    View view;
    RelativeLayout ll;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    /**
     * Comma-joined copies of consiList and unconsiList, set in onPostExecute once calc has marked
     * the entries; they stay null until then.
     */
    String saveConciousList, saveUnConciousList;
    Button add, youType, authority, conclusion, channel, profile, centres, info;
    View addView, addInfoView;
    Vibrator vibrator;
    /**
     * show tracks whether the floating menu is attached to ll; showListconsi and showListunconsi
     * track whether each planet list is visible, so a tap on a header knows whether to open or
     * close it.
     */
    boolean show = false, showListconsi = false, showListunconsi = false;
    /**
     * Display entries: a one-character symbol followed by a "gate.line" value, in slot order 1, 2,
     * 4, 5, 3, then 6 to 13. calc rewrites each entry with markers, moving the conscious symbol to
     * the end and leaving the unconscious symbol in front.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Gate numbers alone, one per slot in the same order as consiList and unconsiList;
     * getActiveChannels reads both lists by one shared index j, so they need the same length.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * First and second gate of each active channel, appended together by getActiveChannels, so
     * index i of one list belongs with index i of the other.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Gate numbers in plain slot order 1 to 13, unlike the display order used by conciousGates and
     * unConciousGates.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    JSONArray mainarray;
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * calc's working copies: combine_list holds the 26 unmarked entries (conscious then
     * unconscious), and combine_planet_list holds the planet name for each index.
     * combine_planet_list is built by adding nameofplanetarray twice, so index k of one matches
     * index k of the other.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of both lists after calc's first marking pass; its text at index k is what the
     * second pass searches for in consiList or unconsiList.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Gate numbers of all 26 entries in the same order as combine_list, so an index found here
     * also indexes list_after_both_step and combine_planet_list.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Channel labels such as "20-34", built by channelPairs and passed to HDActiveChannels.
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * Fourteen planet names: the thirteen of nameofplanetarray plus "Chiron". Either list's click
     * handler indexes it by the clicked row position.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    SharedPreferences personinfoshared;
    String name, loc, date;
    String dob;
    String json, time;
    AlertDialog dialog;
    /**
     * Copy of AppConstant.csvList made by getActiveChannels. Columns 0 and 1 are the two gates
     * that are compared, and columns 0 to 6 all go into each ActiveChannelModel.
     */
    List<String[]> csvList;
    /**
     * Raw "gate.line" strings split out of saveCon and saveUncon, one per slot; the newcon and
     * newuncon fields below hold only their gate parts.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen;
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;

    /**
     * False while MyAyncTask runs and true once onPostExecute has filled the display lists; both
     * header taps check it before opening a list.
     */
    boolean clickNow;
    boolean saveNow = false;
    /**
     * One model per active channel in table order, filled by getActiveChannels and read by calc's
     * second pass.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * What the two ListViews show: the marked entries plus one extra entry built from the
     * fourteenth value of each inherited chiron array, so each list has 14 rows.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * Fourteenth value (index 13) of each inherited chiron array, assigned in onCreateView before
     * onPostExecute reads it.
     */
    String con_fourteen, uncon_fourteen;
    /**
     * When true, onPostExecute dismisses dialog and resets this flag.
     */
    boolean saveInitiated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the screen, derives every list from saveCon and saveUncon, starts the background
        // marking and wires the click handlers. The local view is the inflated layout that is
        // returned; the field view holds only the child with id view.
        View view = inflater.inflate(R.layout.third_frag, container, false);
        // Both AppConstant list flags start false, since no planet list is open when the screen is
        // created.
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
        this.view = view.findViewById(R.id.view);
        json = AppConstant.json;

        // The second person's name, place, date and time come from default shared preferences. The
        // name sets the toolbar title only when present; the others feed the info panel, and the
        // time picks the background.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("second_person_name", null);
        loc = personinfoshared.getString("second_person_loc", null);
        date = personinfoshared.getString("second_person_dt", null);
        time = personinfoshared.getString("second_person_time", null);

        if (name != null) {
            toolbar_title_tv.setText(name);
        }
        String t;
        String[] splittime1 = new String[0];


        if (time != null) {
            splittime1 = time.split(":");
        }


        // t is the hour part before the colon, e.g. "17:30" gives "17". The exact time "12:01"
        // becomes "-1", which selects the timeless background below.
        t = splittime1[0].trim();
        Log.e("check time", time);
        if (time.trim().equals("12:01")) {
            t = "-1";
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        boolean isBrightMode = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                .getBoolean("isBright", false);


        // Bright mode takes precedence over the time of day. Otherwise the hour picks the
        // background and toolbar colour: -1 timeless, 16 to 19 evening, 12 to 15 noon, 4 to 11
        // morning, and 20 and above or 0 to 3 night. For example, "07:15" gives 7 and the morning
        // image. Each Integer.parseInt needs t to be a whole number.
        if (isBrightMode) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));


        } else if (t.equals("-1")) {
            ll.setBackgroundResource(R.mipmap.bg_timeless);
            toolbar.setBackgroundColor(Color.rgb(34, 14, 54));


        } else if (Integer.parseInt(t) >= 16 && Integer.parseInt(t) <= 19) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
            }

        } else if (Integer.parseInt(t) >= 12 && Integer.parseInt(t) <= 15) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            }

        } else if (Integer.parseInt(t) >= 4 && Integer.parseInt(t) <= 11) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            }

        } else if (Integer.parseInt(t) >= 20 || Integer.parseInt(t) == 1 || Integer.parseInt(t) == 0 || Integer.parseInt(t) == 2 || Integer.parseInt(t) == 3) {
            if (ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
            }
        }

        // saveCon and saveUncon hold comma-separated "gate.line" values. The first thirteen parts
        // are read, so fewer than thirteen parts makes the indexing below throw
        // ArrayIndexOutOfBoundsException.
        String delimiter = ",";
        String[] parts = saveCon.split(delimiter);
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

        String[] unconparts = saveUncon.split(delimiter);
        uncon_one = unconparts[0];
        uncon_two = unconparts[1];
        uncon_three = unconparts[2];
        uncon_four = unconparts[3];
        uncon_five = unconparts[4];
        uncon_six = unconparts[5];
        uncon_seven = unconparts[6];
        uncon_eight = unconparts[7];
        uncon_nine = unconparts[8];
        uncon_ten = unconparts[9];
        uncon_eleven = unconparts[10];
        uncon_twelve = unconparts[11];
        uncon_thirteen = unconparts[12];


        // profiles joins the line parts of the first conscious and first unconscious values:
        // "41.3" and "30.5" give "3/5". It is saved under the "profile" key with apply, which
        // writes to disk in the background.
        String[] part = con_one.split("\\.");
        Log.e(Arrays.toString(part), "parts");
        profiles = part[1] + "/" + uncon_one.split("\\.")[1];
        Log.e(profiles, "prof");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
        editor.putString("profile", profiles);
        editor.apply();
        // Clearing first keeps a repeat onCreateView on the same fragment from appending a second
        // copy of every list.
        clearLists();
        // Each entry is a symbol char followed by the raw value. Slots 4 and 5 come before slot 3,
        // so entry order is 1, 2, 4, 5, 3, then 6 to 13. nameofplanetarray, conciousGates and
        // unConciousGates repeat this order, and calc relies on their indexes matching.
        unconsiList.add('\u2609' + uncon_one);
        unconsiList.add('\u2295' + uncon_two);
        unconsiList.add('\u260a' + uncon_four);
        unconsiList.add('\u260b' + uncon_five);
        unconsiList.add('\u263e' + uncon_three);
        unconsiList.add('\u263f' + uncon_six);
        unconsiList.add('\u2640' + uncon_seven);
        unconsiList.add('\u2642' + uncon_eight);
        unconsiList.add('\u2643' + uncon_nine);
        unconsiList.add('\u2644' + uncon_ten);
        unconsiList.add('\u2645' + uncon_eleven);
        unconsiList.add('\u2646' + uncon_twelve);
        unconsiList.add('\u2647' + uncon_thirteen);

        // Same symbols and slot order as the unconscious entries, so index i in both lists belongs
        // to the same planet name.
        consiList.add('\u2609' + con_one);
        consiList.add('\u2295' + con_two);
        consiList.add('\u260a' + con_four);
        consiList.add('\u260b' + con_five);
        consiList.add('\u263e' + con_three);
        consiList.add('\u263f' + con_six);
        consiList.add('\u2640' + con_seven);
        consiList.add('\u2642' + con_eight);
        consiList.add('\u2643' + con_nine);
        consiList.add('\u2644' + con_ten);
        consiList.add('\u2645' + con_eleven);
        consiList.add('\u2646' + con_twelve);
        consiList.add('\u2647' + con_thirteen);

        // Planet names in entry order, one per entry of consiList; calc adds this list twice to
        // cover both lists.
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

        // Same names plus a fourteenth, matching the extra row added in onPostExecute, so a click
        // on any of the 14 rows finds a name.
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


        // Gate part of each raw value, e.g. "41.3" gives "41"; setArrays computes the same fields
        // again from the same strings.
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

        // naviconsiList and naviunconsiList keep slot order 1 to 13, not entry order.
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


        // The order of these calls matters. setArrays fills the gate lists that getActiveChannels
        // compares. getActiveChannels fills the gate pairs that channelPairs joins. calc needs
        // ActiveChannelArraylist and combineofnavigate to be filled before it starts.
        setArrays();

        getActiveChannels();

        channelPairs();

        // The task sets clickNow to false before calc starts in the background; the rest of
        // onCreateView and the listeners are set up while it runs.
        new MyAyncTask().execute();
        // These are set before onPostExecute uses them: onPostExecute runs on the main thread,
        // which is still busy in onCreateView at this point.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until calc finishes, the tap only shows a wait message. After that it opens or
                // closes the list, and each opening builds a new adapter over
                // new_consilist_after_chiron with a per-row fade animation.
                if (clickNow) {
                    if (showListconsi == false) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1 starts each row's fade one full animation duration after
                        // the previous row's.
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(),
                                R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter);
                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (showListunconsi == false) {
                        // The unconscious flag ends true when the list opens and false when it
                        // closes, like the conscious flag above.
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        unconLV.setAdapter(adapter);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Row position picks the planet name from planet_ke_naam_vala_arraylist, whose 14 names
        // line up with the 14 rows. The planet, the list kind and the row's displayed text are put
        // in static AppConstant fields before HDLinesDetails starts. The adapter has already
        // stripped the symbol from that displayed text.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String planetList = planet_ke_naam_vala_arraylist.get(position);
                String value = ((TextView) view.findViewById(R.id.text1)).getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planetList;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = value;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        // Same as the conscious handler, but records the list kind as "UnConcious".
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String planetList1 = planet_ke_naam_vala_arraylist.get(position);
                String value1 = ((TextView) view.findViewById(R.id.text1)).getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planetList1;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = value1;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu hides both planet lists and sets both AppConstant flags true.
                // Closing it sets the flags false, and the lists stay hidden until a header is
                // tapped again.
                if (show == false) {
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
     * Runs calc on a background thread and publishes its result on the main thread. calc rewrites
     * consiList and unconsiList, and the adapters read only the display lists filled in
     * onPostExecute.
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
            saveNow = true;

            // Each display list is the marked entries plus a fourteenth entry. The "p" goes where
            // each adapter strips a char: the conscious adapter drops the last char and the
            // unconscious one the first. So "41.3p" and "p41.3" both show "41.3", just as a
            // conscious entry shows its value without its trailing symbol.
            new_consilist_after_chiron.addAll(consiList);
            new_consilist_after_chiron.add(con_fourteen + "p");

            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);

            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());

            // Arrays.toString gives "[a, b]"; removing the brackets and every space leaves "a,b".
            // Spaces inside entries are removed too.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

            // The flag is reset before dismiss is called, and any exception from dismiss is caught
            // and ignored.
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
         * Runs off the main thread, so calc touches no views; it only reads and writes the lists
         * and mainarray.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            calc();
            return null;
        }
    }

    /**
     * Inflates the floating menu, finds its buttons, plays a 150 ms grow animation and adds the
     * menu to ll, setting show to true. removeView and removeViewWithoutAnimation need this to
     * have run first, because they detach addView from its parent.
     */
    public void addView() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = layoutInflater.inflate(R.layout.floating_action_button, null);

        RelativeLayout r = addView.findViewById(R.id.circle);

        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // buttonClicked is given the menu's root view, so it acts only if that root's id matches
        // one of the ids it checks.
        buttonClicked(addView);

        // Scales from nothing to full size around a pivot halfway across and at the bottom of the
        // menu (0.5 and 1.0 of its own size); fillAfter keeps the final scale.
        ScaleAnimation fade_in = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1.0f);
        fade_in.setDuration(150);
        fade_in.setFillAfter(true);
        addView.startAnimation(fade_in);
        // Wraps its width, fills the parent's height and is centred horizontally in ll, which is a
        // RelativeLayout.
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        parms.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, parms);

        // add is disabled for the 150 ms animation, so a second tap cannot toggle the menu while
        // it grows.
        fade_in.setAnimationListener(new Animation.AnimationListener() {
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
     * Resets show, starts a 150 ms shrink with the same pivot as addView, and re-enables add when
     * that animation ends. It then detaches addView from its RelativeLayout parent, so addView
     * must be attached, or getParent has nothing to cast.
     */
    public void removeView() {
        show = false;

        ScaleAnimation fade_out = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1.0f);
        fade_out.setDuration(150);
        fade_out.setFillAfter(true);

        addView.startAnimation(fade_out);
        fade_out.setAnimationListener(new Animation.AnimationListener() {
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
     * Detaches the menu at once, with no animation; buttonClicked uses it before showing the info
     * panel.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Dispatches on the given view's id. Most ids start a detail screen. The conclusion id passes
     * the conscious sun gate, sun line and theme in a Bundle, the channels id passes compltePair,
     * and the info id replaces the menu with the info panel.
     */
    public void buttonClicked(View view) {
        if (view.getId() == R.id.type) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDTypes.class));
        } else if (view.getId() == R.id.authority) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDAuthority.class));
        } else if (view.getId() == R.id.conclusion) {
            // HDWheelCalculations receives the keys "sun gate", "sun line" and "theme"; their
            // values are inherited fields.
            Bundle bundle = new Bundle();
            Intent i = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);

            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);

            i.putExtras(bundle);
            startActivity(i);
        } else if (view.getId() == R.id.channels) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("channel", compltePair);
            Intent i = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            i.putExtras(bundle);
            startActivity(i);
        } else if (view.getId() == R.id.profile) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDProfile.class));
        } else if (view.getId() == R.id.centres) {
            startActivity(new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class));
        } else if (view.getId() == R.id.topInfo) {
            // The menu is removed before the info panel is built, and addInfoView still reads
            // addView's id for its layout rule.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Shows the name, place, and date plus time in a centred panel with a 700 ms fade-in. add
     * stays disabled until removeInfoView's animation ends, so the menu cannot open over the
     * panel.
     */
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addInfoView = layoutInflater.inflate(R.layout.user_info, null);
        RelativeLayout r = addInfoView.findViewById(R.id.d_view);
        TextView tvName = addInfoView.findViewById(R.id.d_name);
        TextView tvpob = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView tvdob = addInfoView.findViewById(R.id.d_time_of_birth);
        Button done = addInfoView.findViewById(R.id.done);
        tvName.setText(name);
        tvpob.setText(loc);
        // Date and time are joined by two spaces; Java string concatenation prints a null value as
        // "null".
        tvdob.setText(date + "  " + time);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        YoYo.with(Techniques.FadeIn).duration(700).playOn(addInfoView);
        // As in addView, buttonClicked acts only if the panel's root id is one of its ids.
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Centred in ll. The rule reads addView's id, so the menu view must have been inflated
        // before this runs.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, parms);
    }

    /**
     * Fades the panel out with both a YoYo animation and the fd animation resource. Only the fd
     * animation's end callback re-enables add, resets both AppConstant flags and detaches the
     * panel.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);
        Animation fade_out = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(fade_out);

        fade_out.setAnimationListener(new Animation.AnimationListener() {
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
     * Finds the channels whose two gates both occur among the 26 gate values. For table row i, b1
     * records that column 0 matched some conscious or unconscious gate, and b2 that column 1 did.
     * The flags persist across j, so the two gates may match in different slots and different
     * lists. Example: for row "20","34", with conscious gate 20 at j=2 and unconscious gate 34 at
     * j=7, the row becomes active at j=7. The break adds each row at most once.
     */
    public void getActiveChannels() {
        // Rows 1 to 36 of this copy are read and row 0 is skipped, so AppConstant.csvList needs at
        // least 37 rows, each with at least 7 columns.
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            String s = csvList.get(i)[0];
            String s1 = csvList.get(i)[1];
            boolean b1 = false;
            boolean b2 = false;
            // Gates are compared as exact text, so "5" and "05" do not match.
            for (int j = 0; j < conciousGates.size(); j++) {
                String m1 = String.valueOf(conciousGates.get(j));
                // unConciousGates is indexed by the conscious list's j, which works because
                // setArrays adds 13 values to each list.
                String m2 = String.valueOf(unConciousGates.get(j));
                if (s.equals(m1) || s.equals(m2)) {
                    b1 = true;
                }
                if (s1.equals(m1) || s1.equals(m2)) {
                    b2 = true;
                }
                if (b1 == true && b2 == true) {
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
                    break;
                }
            }
        }
    }

    /**
     * Keeps the gate part of each "gate.line" value. For example, 41.3 gives 41. The gate lists
     * follow the display order (slot 1, 2, 4, 5, 3, then 6 to 13), as calc pairs them with
     * nameofplanetarray by index.
     */
    public void setArrays() {
        // Each call appends 13 more values to each gate list, which is why clearLists must run
        // before onCreateView calls this.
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


        // combineofnavigate repeats the gates of all 26 entries in calc's index order, conscious
        // first.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    /**
     * Joins each active channel's gates with a dash, e.g. "20" and "34" give "20-34", in the order
     * getActiveChannels found them. It then passes compltePair to AppConstant.removeDuplicates. It
     * must run after getActiveChannels, or the list stays empty.
     */
    public void channelPairs() {
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String con = firstChannelGates.get(i);
            String uncon = secondChannelGates.get(i);
            String p = con + "-" + uncon;
            compltePair.add(p);
        }
        AppConstant.removeDuplicates(compltePair);
    }

    /**
     * Marks entries in two passes against mainarray, the gate table parsed from json, whose
     * objects carry gateNo, lineNo, planet1Name and planet2Name as strings. Pass one marks an
     * entry when its own planet is named for its gate and line. With a '*', pass one also marks an
     * entry whose gate is held by another entry with a named planet. Pass two marks, with a '*',
     * entries still bare when the other gate of an active channel is held by a named planet.
     * Finally, bare entries are normalised.
     */
    public void calc() {


        try {
            // Parse errors are printed, not rethrown.
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", "" + mainarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // combine_list is never rewritten, so index k keeps its original text after consiList or
        // unconsiList change; combine_planet_list gives the planet for the same k.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);

        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        Log.e("new combine", combine_list.toString());

        // Mark each entry whose gate line names its planet (\u2022 for planet 1, \u25e6 for planet 2),
        // or, with a '*', whose gate is shared with an entry of the named planet
        for (int k = 0; k < combine_list.size(); k++) {
            String int_value = combine_list.get(k);
            // Dropping the one-char symbol turns S41.3 (S standing for the symbol) into gate "41"
            // and line "3". A value with no dot makes the [1] index throw.
            String new_int_after_step = int_value.substring(1, int_value.length());
            String new_gate_no = new_int_after_step.split("\\.")[0];
            String new_line_no = new_int_after_step.split("\\.")[1];
            String new_planet_compare = combine_planet_list.get(k);

            for (int i = 0; i < mainarray.length(); i++) {
                try {
                    String gateNoo, lineNoo, planet1Name, planet2Name;

                    gateNoo = mainarray.getJSONObject(i).getString("gateNo");
                    lineNoo = mainarray.getJSONObject(i).getString("lineNo");

                    if (new_gate_no.equals(gateNoo) && new_line_no.equals(lineNoo)) {
                        String planet1Desc = mainarray.getJSONObject(i).getString("planet1Desc");
                        planet1Name = mainarray.getJSONObject(i).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(i).getString("planet2Desc");
                        planet2Name = mainarray.getJSONObject(i).getString("planet2Name");
                        String title = mainarray.getJSONObject(i).getString("title");


                        if (new_planet_compare.equals(planet1Name)) {
                            String set_planet_after_cmp_with_other = combine_list.get(k);

                            // Lookup is by the original text, so once an entry has been rewritten,
                            // later matches in this calc no longer find it and the first mark
                            // stays. If identical text sits in both lists, the conscious entry is
                            // the one changed.
                            if (consiList.contains(set_planet_after_cmp_with_other)) {
                                int position = consiList.indexOf(set_planet_after_cmp_with_other);

                                String last_value_check = consiList.get(position);

                                String last = Character.toString(last_value_check.charAt(0));

                                // replaceAll treats the symbol char as a regex and removes each
                                // occurrence of it, leaving the bare "gate.line" text for
                                // rebuilding.
                                String first = last_value_check.replaceAll(last, "");

                                consiList.set(position, '\u2022' + first + last);

                            } else if (unconsiList.contains(set_planet_after_cmp_with_other)) {
                                int position = unconsiList.indexOf(set_planet_after_cmp_with_other);

                                String last_value_check = unconsiList.get(position);

                                String last = Character.toString(last_value_check.charAt(0));

                                String first = last_value_check.replaceAll(last, "");

                                unconsiList.set(position, last + first + '\u2022');

                            }
                        }

                        if (new_planet_compare.equals(planet2Name)) {

                            String set_planet_after_cmp_with_other = combine_list.get(k);

                            if (consiList.contains(set_planet_after_cmp_with_other)) {
                                int position = consiList.indexOf(set_planet_after_cmp_with_other);

                                String last_value_check = consiList.get(position);

                                String last = Character.toString(last_value_check.charAt(0));

                                String first = last_value_check.replaceAll(last, "");

                                consiList.set(position, "\u25e6" + first + last);

                            } else if (unconsiList.contains(set_planet_after_cmp_with_other)) {
                                int position = unconsiList.indexOf(set_planet_after_cmp_with_other);

                                String last_value_check = unconsiList.get(position);

                                String last = Character.toString(last_value_check.charAt(0));

                                String first = last_value_check.replaceAll(last, "");

                                unconsiList.set(position, last + first + '\u25e6');

                            }

                        }

                        if (new_planet_compare.equals(planet1Name) || new_planet_compare.equals(planet2Name)) {

                        } else {

                            for (int m = 0; m < combine_list.size(); m++) {
                                String int_value1 = combine_list.get(m);

                                String new_int_after_step1 = int_value1.substring(1, int_value1.length());

                                String new_gate_no1 = new_int_after_step1.split("\\.")[0];
                                String new_line_no1 = new_int_after_step1.split("\\.")[1];
                                String new_planet_compare3 = combine_planet_list.get(m);


                                if (new_gate_no.equals(new_gate_no1)) {
                                    if (new_planet_compare3.equals(planet1Name)) {
                                        String set_planet_after_cmp_with_other1 = combine_list.get(k);

                                        if (consiList.contains(set_planet_after_cmp_with_other1)) {
                                            int position1 = consiList.indexOf(set_planet_after_cmp_with_other1);
                                            String last_value_check1 = consiList.get(position1);
                                            String last1 = Character.toString(last_value_check1.charAt(0));
                                            String first1 = last_value_check1.replaceAll(last1, "");
                                            consiList.set(position1, "*\u2022" + first1 + last1);
                                        } else if (unconsiList.contains(set_planet_after_cmp_with_other1)) {
                                            int position1 = unconsiList.indexOf(set_planet_after_cmp_with_other1);
                                            String last_value_check1 = unconsiList.get(position1);
                                            String last1 = Character.toString(last_value_check1.charAt(0));
                                            String first1 = last_value_check1.replaceAll(last1, "");
                                            unconsiList.set(position1, last1 + first1 + "\u2022*");
                                        }

                                    }
                                    if (new_planet_compare3.equals(planet2Name)) {
                                        String set_planet_after_cmp_with_other1 = combine_list.get(k);
                                        if (consiList.contains(set_planet_after_cmp_with_other1)) {
                                            int position2 = consiList.indexOf(set_planet_after_cmp_with_other1);
                                            String last_value_check1 = consiList.get(position2);
                                            String last1 = Character.toString(last_value_check1.charAt(0));
                                            String first1 = last_value_check1.replaceAll(last1, "");
                                            consiList.set(position2, "*\u25e6" + first1 + last1);
                                        } else if (unconsiList.contains(set_planet_after_cmp_with_other1)) {
                                            int position1 = unconsiList.indexOf(set_planet_after_cmp_with_other1);
                                            String last_value_check1 = unconsiList.get(position1);
                                            String last1 = Character.toString(last_value_check1.charAt(0));
                                            String first1 = last_value_check1.replaceAll(last1, "");
                                            unconsiList.set(position1, last1 + first1 + "\u25e6*");
                                        }
                                    }
                                }

                            }

                        }

                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The snapshot is taken after pass one, so the skip test below sees pass-one marks.
        // Indexes 0 to 12 are conscious entries and 13 to 25 unconscious ones, matching
        // combine_planet_list and combineofnavigate.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());

        // Entries still unmarked get marked through the other gate of an active channel
        for (int k = 0; k < list_after_both_step.size(); k++) {
            String int_value = list_after_both_step.get(k);
            // Entries holding '*' or either marker char were marked in pass one and are skipped;
            // only bare entries go on.
            if (int_value.contains("*") || int_value.contains("◦") || int_value.contains("•")) {

            } else {
                String new_int_after_step = int_value.substring(1, int_value.length());
                String new_gate_no = new_int_after_step.split("\\.")[0];
                String new_line_no = new_int_after_step.split("\\.")[1];
                // Gate and line come from the snapshot text minus its first char, which for a bare
                // entry is still the symbol.
                String new_planet_compare = combine_planet_list.get(k);


                // For each active channel whose first gate is this entry's gate, channel_value is
                // the channel's other gate.
                for (int s = 0; s < ActiveChannelArraylist.size(); s++) {
                    if (ActiveChannelArraylist.get(s).getLine1().equals(new_gate_no)) {
                        String channel_value = ActiveChannelArraylist.get(s).getLine2();


                        // If the table row for this gate and line names this entry's own planet,
                        // only a log line results; otherwise every entry on the other gate is
                        // checked.
                        for (int i = 0; i < mainarray.length(); i++) {
                            try {

                                String gateNoo = mainarray.getJSONObject(i).getString("gateNo");
                                String lineNoo = mainarray.getJSONObject(i).getString("lineNo");

                                if (new_gate_no.equals(gateNoo) && new_line_no.equals(lineNoo)) {
                                    String planet1Desc = mainarray.getJSONObject(i).getString("planet1Desc");
                                    String planet1Name = mainarray.getJSONObject(i).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(i).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(i).getString("planet2Name");
                                    String title = mainarray.getJSONObject(i).getString("title");


                                    if (new_planet_compare.equals(planet1Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else if (new_planet_compare.equals(planet2Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else {

                                        Log.e("combined array data", combineofnavigate.toString());
                                        for (int ct = 0; ct < combineofnavigate.size(); ct++) {

                                            if (combineofnavigate.get(ct).equals(channel_value)) {
                                                Log.e("comming in ", "here");
                                                String int_value1 = list_after_both_step.get(ct);
                                                String new_int_after_step1 = int_value1.substring(1, int_value1.length());
                                                String new_gate_no1 = new_int_after_step1.split("\\.")[0];
                                                String new_line_no1 = new_int_after_step1.split("\\.")[1];
                                                String new_planet_compare3 = combine_planet_list.get(ct);

                                                if (new_planet_compare3.equals(planet1Name)) {
                                                    // The entry is looked up by its snapshot text, so
                                                    // after its first rewrite, later matches leave it
                                                    // unchanged.
                                                    String getValueOfAnotherArray = list_after_both_step.get(k);

                                                    if (consiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = consiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = consiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        consiList.set(positionofvalue, "*" + '\u2022' + first + last);
                                                    } else if (unconsiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = unconsiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = unconsiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        unconsiList.set(positionofvalue, last + first + '\u2022' + "*");
                                                    }
                                                } else if (new_planet_compare3.equals(planet2Name)) {
                                                    String getValueOfAnotherArray = list_after_both_step.get(k);

                                                    if (consiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = consiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = consiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        consiList.set(positionofvalue, "*" + '\u25e6' + first + last);
                                                    } else if (unconsiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = unconsiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = unconsiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        unconsiList.set(positionofvalue, last + first + '\u25e6' + "*");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Mirror of the loop above, for channels whose second gate is this entry's gate,
                // with channel_value as the first gate.
                for (int s = 0; s < ActiveChannelArraylist.size(); s++) {
                    if (ActiveChannelArraylist.get(s).getLine2().equals(new_gate_no)) {

                        String channel_value = ActiveChannelArraylist.get(s).getLine1();


                        for (int i = 0; i < mainarray.length(); i++) {
                            try {

                                String gateNoo = mainarray.getJSONObject(i).getString("gateNo");
                                String lineNoo = mainarray.getJSONObject(i).getString("lineNo");

                                if (new_gate_no.equals(gateNoo) && new_line_no.equals(lineNoo)) {
                                    String planet1Desc = mainarray.getJSONObject(i).getString("planet1Desc");
                                    String planet1Name = mainarray.getJSONObject(i).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(i).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(i).getString("planet2Name");
                                    String title = mainarray.getJSONObject(i).getString("title");


                                    if (new_planet_compare.equals(planet1Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else if (new_planet_compare.equals(planet2Name)) {
                                        Log.e("enter ", "wrong enter");

                                    } else {

                                        for (int ct = 0; ct < combineofnavigate.size(); ct++) {
                                            if (combineofnavigate.get(ct).equals(channel_value)) {

                                                String int_value1 = list_after_both_step.get(ct);
                                                String new_int_after_step1 = int_value1.substring(1, int_value1.length());
                                                String new_gate_no1 = new_int_after_step1.split("\\.")[0];
                                                String new_line_no1 = new_int_after_step1.split("\\.")[1];
                                                String new_planet_compare3 = combine_planet_list.get(ct);

                                                if (new_planet_compare3.equals(planet1Name)) {
                                                    String getValueOfAnotherArray = list_after_both_step.get(k);

                                                    if (consiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = consiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = consiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        consiList.set(positionofvalue, "*" + '\u2022' + first + last);
                                                    } else if (unconsiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = unconsiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = unconsiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        unconsiList.set(positionofvalue, last + first + '\u2022' + "*");
                                                    }
                                                } else if (new_planet_compare3.equals(planet2Name)) {
                                                    String getValueOfAnotherArray = list_after_both_step.get(k);

                                                    if (consiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = consiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = consiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        consiList.set(positionofvalue, "*" + '\u25e6' + first + last);
                                                    } else if (unconsiList.contains(getValueOfAnotherArray)) {
                                                        int positionofvalue = unconsiList.indexOf(getValueOfAnotherArray);
                                                        String lastverison = unconsiList.get(positionofvalue);
                                                        String last = Character.toString(lastverison.charAt(0));
                                                        String first = lastverison.replaceAll(last, "");
                                                        unconsiList.set(positionofvalue, last + first + '\u25e6' + "*");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // Bare conscious entries get their symbol moved to the end, so S41.3 becomes 41.3S. Every
        // conscious form then ends with its symbol, which the conscious adapter strips as the last
        // char.
        for (int c = 0; c < consiList.size(); c++) {
            String checkValue = consiList.get(c);
            if (checkValue.contains("*") || checkValue.contains("◦") || checkValue.contains("•")) {
            } else {
                String last = Character.toString(checkValue.charAt(0));
                String first = checkValue.replaceAll(last, "");
                consiList.set(c, first + last);
            }
        }

        // Bare unconscious entries are rebuilt as the symbol plus the rest, with any repeat of the
        // symbol removed. Like every marked unconscious form, they keep the symbol in front, which
        // the unconscious adapter strips as the first char.
        for (int d = 0; d < unconsiList.size(); d++) {
            String checkValue1 = unconsiList.get(d).toString();
            if (checkValue1.contains("*") || checkValue1.contains("◦") || checkValue1.contains("•")) {
            } else {
                String last = Character.toString(checkValue1.charAt(0));
                String first1 = checkValue1.replaceAll(last, "");
                unconsiList.set(d, last + first1);
            }
        }

        Log.e("consilistfinal person 2", consiList.toString());
        Log.e("UNconsilistfinal person 2", unconsiList.toString());
    }

    /**
     * Empties every ArrayList field, including the display lists, so a repeat onCreateView starts
     * from empty lists instead of appending.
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
     * Drops the last char; an empty string makes substring throw. The conscious adapter uses it to
     * remove the trailing symbol or the "p" placeholder.
     */
    private static String removeLastChar(String value) {
        return value.substring(0, value.length() - 1);
    }

    /**
     * Drops the first char, which is the symbol or the "p" placeholder of an unconscious entry; an
     * empty string makes substring throw.
     */
    public String removeFirstChar(String value) {
        return value.substring(1);
    }

    /**
     * Stores text under the "msg" argument key through setArguments, and Android keeps these
     * arguments when it recreates the fragment.
     */
    public static ThirdFragChanged newInstance(String text) {
        ThirdFragChanged thirdFragArrayCalculation = new ThirdFragChanged();
        Bundle b = new Bundle();
        b.putString("msg", text);
        thirdFragArrayCalculation.setArguments(b);
        return thirdFragArrayCalculation;
    }

    /**
     * Returns false for any menu and adds no items.
     */
    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }

    /**
     * Adapter for the conscious list: each row shows the entry minus its last char, and beside it
     * the letter at the same index in a fixed 14-letter list.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

        /**
         * resourceId goes only to the super constructor; getView inflates its own layout.
         */
        public ListViewAdapter(Context context, int resourceId,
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag instead of finding the text
            // views again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.custom_concious_list_item, null);


                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String str = removeLastChar(gateRows.get(position));
            holder.gateText.setText(str);

            // When AppConstant.changeSize is set, both texts take their size from the _3ssp
            // dimension.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }


            // The letter list is rebuilt on each getView call. With 14 letters, any position of 14
            // or more would throw, which holds the list to its 13 entries plus the extra row.
            List<String> new_arr_for_symbols = new ArrayList<>();
            new_arr_for_symbols.add("A");
            new_arr_for_symbols.add("O");
            new_arr_for_symbols.add("L");
            new_arr_for_symbols.add("M");
            new_arr_for_symbols.add("B");
            new_arr_for_symbols.add("C");
            new_arr_for_symbols.add("D");
            new_arr_for_symbols.add("E");
            new_arr_for_symbols.add("F");
            new_arr_for_symbols.add("G");
            new_arr_for_symbols.add("H");
            new_arr_for_symbols.add("I");
            new_arr_for_symbols.add("J");
            new_arr_for_symbols.add("U");

            Log.e("newarr", new_arr_for_symbols.toString());
            holder.symbolText.setText(new_arr_for_symbols.get(position));

            return convertView;
        }

        /**
         * Returns the same list object the adapter was built with.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Adapter for the unconscious list. It differs from the conscious one only in inflating
     * relatin_first_second_uncon and stripping the first char, where unconscious entries keep
     * their symbol.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;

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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.relatin_first_second_uncon, null);


                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // An unconscious entry made of symbol, 41.3 and a trailing marker shows 41.3 followed
            // by that marker.
            String str = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(str);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }


            List<String> new_arr_for_symbols = new ArrayList<>();
            new_arr_for_symbols.add("A");
            new_arr_for_symbols.add("O");
            new_arr_for_symbols.add("L");
            new_arr_for_symbols.add("M");
            new_arr_for_symbols.add("B");
            new_arr_for_symbols.add("C");
            new_arr_for_symbols.add("D");
            new_arr_for_symbols.add("E");
            new_arr_for_symbols.add("F");
            new_arr_for_symbols.add("G");
            new_arr_for_symbols.add("H");
            new_arr_for_symbols.add("I");
            new_arr_for_symbols.add("J");
            new_arr_for_symbols.add("U");

            Log.e("newarr", new_arr_for_symbols.toString());
            holder.symbolText.setText(new_arr_for_symbols.get(position));

            return convertView;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }
}
