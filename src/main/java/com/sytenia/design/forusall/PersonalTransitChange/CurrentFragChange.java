/*
 * Shows two lists of "gate.line" activations, one conscious and one unconscious, that the user can
 * open and close, plus a floating menu that opens detail screens. onCreateView reads
 * comma-separated values inherited from CurrentFragArrayCalculation and builds 13 display rows per
 * side, each with a one-character prefix. It picks a background from stored preferences and the
 * stored hour, then calls setArrays, getActiveChannels and channelPairs in that order. MyAyncTask
 * then runs calc off the main thread, which rewrites rows with marker characters by matching them
 * against the JSON records in AppConstant.json, using the mode chosen by the AppConstant flags.
 * When the task finishes it appends a fourteenth row to each side and enables the list toggles,
 * whose adapters strip the prefix character before display.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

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
import com.sytenia.design.forusall.Helper.CSVReader;
import com.sytenia.design.forusall.MenuItemsClasses.HDActiveChannels;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CurrentFragArrayCalculation and reads several fields from it: saveCon, saveUncon,
 * profiles, the chiron arrays, gateOfConciousSun, lineOfConciousSun and theme. onCreateView
 * expects saveCon and saveUncon to be set to comma-separated lists with at least 13 entries each,
 * and both chiron arrays to have at least 14 entries.
 */
@SuppressLint("ValidFragment")
public class CurrentFragChange extends CurrentFragArrayCalculation {
    /**
     * Section headers. A tap on either toggles its list, but only after MyAyncTask has finished.
     * In conscious-only mode unCon is hidden, and in unconscious-only mode con is hidden.
     */
    TextView con, unCon;
    /**
     * Row lists for the two sides. Each gets a new adapter over the matching after-chiron list
     * every time it is opened, so it always shows the rows as calc left them.
     */
    ListView conLV, unconLV;
    Vibrator vibrator;
    /**
     * True while the floating menu from addView is attached to ll. The add button's listener
     * branches on it; removeView and removeViewWithoutAnimation set it back to false.
     */
    boolean show = false;
    /**
     * Open state of conLV, flipped only by the con header's click listener.
     */
    boolean showListconsi = false;
    /**
     * Open state of unconLV, flipped only by the unCon header's click listener.
     */
    boolean showListunconsi = false;
    TextView toolbar_title_tv;
    /**
     * Thirteen conscious display rows, each a one-character prefix followed by "gate.line", in the
     * order of nameofplanetarray. calc rewrites entries in place with markers and moves the prefix
     * to the end, so that every row ends with it.
     */
    ArrayList<String> consiList = new ArrayList<>();
    /**
     * Unconscious counterpart of consiList, in the same order. calc keeps the prefix first and
     * puts any markers after the body.
     */
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * JSON text copied from AppConstant.json in onCreateView; calc parses it into mainarray on the
     * background thread.
     */
    String json;
    /**
     * Records parsed from json. calc reads gateNo, lineNo, planet1Name and planet2Name from each
     * and compares them as strings with a row's gate, line and planet name.
     */
    JSONArray mainarray;
    /**
     * Root RelativeLayout. It carries the background and receives the floating menu and the info
     * panel as children.
     */
    RelativeLayout ll;
    View view;
    Button add;
    /**
     * Floating menu and info panel. Each is inflated again on every open and detached again by the
     * remove methods.
     */
    View addView, addInfoView;
    Button youType, conclusion, authority, channel, profile, centres, info;
    /**
     * Conscious gate numbers (the text before the dot) in display order, built by setArrays. Index
     * j lines up with unConciousGates index j and with consiList row j, which the channel search
     * and calc both rely on.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * firstChannelGates and secondChannelGates are parallel lists: entry k of each holds column 0
     * and column 1 of the same matched channel row. All four channel methods append to them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Gate numbers in the raw saveCon and saveUncon order, unlike conciousGates, which moves raw
     * index 2 behind indices 3 and 4.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * The 13 names in display order, so index n names the planet of consiList and unconsiList row
     * n. calc uses it to build combine_planet_list.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * Rows walked by calc's first pass: consiList, unconsiList or both, depending on the mode. It
     * holds the original texts, so lookups by these values stop matching once a row has been
     * rewritten.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    /**
     * Planet name for each combine_list index. In both mode nameofplanetarray is appended twice,
     * so index 13 + n names unconsiList row n.
     */
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of the rows taken after calc's first pass. The second pass reads indices from it
     * while consiList and unconsiList keep changing.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Gate numbers parallel to combine_list. The second pass scans it to find rows that sit on the
     * partner gate of an active channel.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Channel labels such as "41-30", built by channelPairs and passed to HDActiveChannels under
     * the key "channel".
     */
    ArrayList<String> compltePair = new ArrayList<>();
    /**
     * The 13 names plus Chiron, so that the 14th row in either list, the one onPostExecute
     * appends, maps to Chiron when clicked.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Set to true in onPostExecute once calc has finished.
     */
    boolean saveNow = false;
    /**
     * Gates the list toggles. It is false from onPreExecute until onPostExecute; during that time
     * a header tap shows a please-wait toast instead of opening a list.
     */
    boolean clickNow;
    /**
     * Working copy of the channel table. Each channel method replaces it before reading rows 1 to
     * 36.
     */
    List<String[]> csvList;
    /**
     * Stored time string, expected as hour, colon, minutes. Its hour chooses the background, and
     * addInfoView shows it after date.
     */
    String time;
    String date;
    String dob;
    /**
     * onCreateView reads preferences through a local variable of the same name, so that method
     * does not assign this field.
     */
    SharedPreferences personinfoshared;
    /**
     * Gate number of each con_* entry, the text before its first dot. onCreateView sets these and
     * setArrays sets them again.
     */
    String newcon_one;
    String newcon_two;
    String newcon_three;
    String newcon_four;
    String newcon_five;
    String newcon_six;
    String newcon_seven;
    String newcon_eight;
    String newcon_nine;
    String newcon_ten;
    String newcon_eleven;
    String newcon_twelve;
    String newcon_thirteen;
    /**
     * Gate number of each uncon_* entry, computed the same way as the newcon_* fields.
     */
    String newuncon_one;
    String newuncon_two;
    String newuncon_three;
    String newuncon_four;
    String newuncon_five;
    String newuncon_six;
    String newuncon_seven;
    String newuncon_eight;
    String newuncon_nine;
    String newuncon_ten;
    String newuncon_eleven;
    String newuncon_twelve;
    String newuncon_thirteen;
    /**
     * Shown in the info panel's name and place fields. The toolbar title is set only when name is
     * non-null.
     */
    String name, loc;
    /**
     * consiList and unconsiList as comma-joined strings, built in onPostExecute after calc has
     * rewritten the rows.
     */
    String saveConciousList, saveUnConciousList;
    /**
     * Channels found by getActiveChannels from AppConstant.csvList, where either side may supply
     * each gate.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Rows given to the conscious adapter: the 13 marked rows plus a Chiron row made from
     * con_fourteen with a trailing "p", which removeLastChar drops.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    /**
     * Rows for the unconscious adapter. Its Chiron row is "p" followed by uncon_fourteen, and
     * removeFirstChar drops the "p".
     */
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * Dismissed in onPostExecute when saveInitiated is true; any exception from dismiss is
     * swallowed.
     */
    AlertDialog dialog;
    boolean saveInitiated = false;

    /**
     * Channel lists per mode, filled by getBothActiveChannels, getConciousActiveChannels and
     * getUnconciousActiveChannels. calc's second pass reads only the one that matches the active
     * mode.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_both = new ArrayList<>();
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_concious = new ArrayList<>();
    ArrayList<ActiveChannelModel> ActiveChannelArraylist_unconcious = new ArrayList<>();
    /**
     * Raw saveCon and saveUncon entries 0 to 12, each "gate.line". In display order index 2 comes
     * fifth, after indices 3 and 4.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen;
    Toolbar toolbar;
    /**
     * Entry 13 of each inherited chiron array, used for the extra row that onPostExecute appends
     * to each side.
     */
    String con_fourteen, uncon_fourteen;

    /**
     * Drops the final character. ListViewAdapter uses it because every conscious row ends in its
     * prefix character, or in "p" for the Chiron row. An empty string makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Creates the fragment and stores msg under the key "msg" in its arguments bundle.
     */
    public static CurrentFragChange newInstance(String msg) {

        CurrentFragChange fragment = new CurrentFragChange();

        Bundle bundle = new Bundle();

        bundle.putString("msg", msg);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds the rows and starts the calculation. The order matters: the con_* and uncon_* fields
     * are set before setArrays, setArrays fills the gate lists that getActiveChannels reads, and
     * channelPairs pairs what getActiveChannels appended.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.first_frag_current, container, false);


        // Resets the shared list-visibility flags on every view creation. The click handlers and
        // removeInfoView keep them in step afterwards.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        ll = rootView.findViewById(R.id.linear);
        toolbar = rootView.findViewById(R.id.toolbar_top);

        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        // The null check lets a layout without R.id.linear pass here. bg_one is replaced further
        // down by a bright-mode colour or a time-of-day image.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }


        con = rootView.findViewById(R.id.conTV);
        unCon = rootView.findViewById(R.id.unconTV);
        add = rootView.findViewById(R.id.menu);
        conLV = rootView.findViewById(R.id.conLV);
        unconLV = rootView.findViewById(R.id.unconLV);
        view = rootView.findViewById(R.id.view);

        json = AppConstant.json;

        // Tested in this order, and at most one branch applies. With none of the three flags set,
        // both headers keep the visibility the layout gives them.
        if (AppConstant.concious) {

            unCon.setVisibility(View.GONE);

        } else if (AppConstant.unconcious) {

            con.setVisibility(View.GONE);

        } else if (AppConstant.both) {

            unCon.setVisibility(View.VISIBLE);
            con.setVisibility(View.VISIBLE);

        }

        // Of these values only date and time are stored in fields; they feed the background choice
        // below and addInfoView.
        SharedPreferences personinfoshared = getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        String zone = personinfoshared.getString("zone", null);
        String latti = personinfoshared.getString("latti", null);
        String longi = personinfoshared.getString("longi", null);
        String coordi = personinfoshared.getString("coordi", null);
        date = personinfoshared.getString("date", null);
        time = personinfoshared.getString("time", null);
        if (name != null) {
            toolbar_title_tv.setText("Current Transit");
        }

        // The hour is the text before the first colon, so a stored time of "16:45" gives "16" and
        // selects the evening band below.
        String[] timetocompare = new String[0];

        if (time != null) {
            timetocompare = time.split(":");
        }

        String fromTimeTocompare = timetocompare[0].trim();

        Log.e("check time", time);

        // The exact stored time "12:01" is turned into the marker "-1". That marker selects the
        // timeless background instead of the noon band its hour would otherwise fall in.
        if (time.trim().equals("12:01")) {
            fromTimeTocompare = "-1";
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // isBright in the default preferences overrides the hour. Bright mode always uses a white
        // background and a grey toolbar.
        SharedPreferences daynightMode = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        Boolean daynightcheck = daynightMode.getBoolean("isBright", false);

        if (daynightcheck) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else {
            // Hour bands, tested in order: 16 to 19 evening, 12 to 15 noon, 4 to 11 morning, and
            // 20 and above or 0 to 3 night. Integer.parseInt accepts a leading zero, so "08" lands
            // in the morning band. An hour that fits no band leaves bg_one in place.
            if (fromTimeTocompare.equals("-1")) {
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34 , 14, 54));

            } else if (Integer.parseInt(fromTimeTocompare) >= 16 && Integer.parseInt(fromTimeTocompare) <= 19) {

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_evening);
                    toolbar.setBackgroundColor(Color.rgb(172 ,95,8));
                }

            } else if (Integer.parseInt(fromTimeTocompare) >= 12 && Integer.parseInt(fromTimeTocompare) <= 15) {

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_noon);
                    toolbar.setBackgroundColor(Color.rgb(33,47 , 112));
                }
            } else if (Integer.parseInt(fromTimeTocompare) >= 4 && Integer.parseInt(fromTimeTocompare) <= 11) {

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_morning);
                    toolbar.setBackgroundColor(Color.rgb(33,85 ,112));
                }
            } else if (Integer.parseInt(fromTimeTocompare) >= 20 || Integer.parseInt(fromTimeTocompare) == 1 || Integer.parseInt(fromTimeTocompare) == 0
                    || Integer.parseInt(fromTimeTocompare) == 2 || Integer.parseInt(fromTimeTocompare) == 3) {

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_night);
                    toolbar.setBackgroundColor(Color.rgb(94, 25,85));
                }
            }
        }


        // saveCon and saveUncon are comma-separated "gate.line" lists. Indices 0 to 12 of each are
        // read directly, so each needs at least 13 entries, and each entry used for the profile
        // needs a dot.
        Log.e("consilist :  ", saveCon);
        Log.e("consilist :  ", saveUncon);


        String consisub[] = saveCon.split(",");

        con_one = consisub[0];
        con_two = consisub[1];
        con_three = consisub[2];
        con_four = consisub[3];
        con_five = consisub[4];
        con_six = consisub[5];
        con_seven = consisub[6];
        con_eight = consisub[7];
        con_nine = consisub[8];
        con_ten = consisub[9];
        con_eleven = consisub[10];
        con_twelve = consisub[11];
        con_thirteen = consisub[12];

        String unconsisub[] = saveUncon.split(",");

        uncon_one = unconsisub[0];
        uncon_two = unconsisub[1];
        uncon_three = unconsisub[2];
        uncon_four = unconsisub[3];
        uncon_five = unconsisub[4];
        uncon_six = unconsisub[5];
        uncon_seven = unconsisub[6];
        uncon_eight = unconsisub[7];
        uncon_nine = unconsisub[8];
        uncon_ten = unconsisub[9];
        uncon_eleven = unconsisub[10];
        uncon_twelve = unconsisub[11];
        uncon_thirteen = unconsisub[12];

        // The profile pairs the line of conscious entry 0 with the line of unconscious entry 0.
        // "41.3" and "30.5" give "3/5", which is saved under "profile" in the default preferences.
        String[] parts = con_one.split("\\.");

        Log.e(Arrays.toString(parts), "parts");

        profiles = parts[1] + "/" + uncon_one.split("\\.")[1];

        Log.e(profiles, "prof");

        SharedPreferences profileCheckSave = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        SharedPreferences.Editor shared_pref = profileCheckSave.edit();
        shared_pref.putString("profile", profiles);
        shared_pref.apply();


        // Every list is cleared because onCreateView can run again on the same fragment instance,
        // and all of these lists are filled only by appending.
        unconsiList.clear();
        consiList.clear();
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
        ActiveChannelArraylist_both.clear();
        ActiveChannelArraylist_concious.clear();
        ActiveChannelArraylist_unconcious.clear();
        combine_list.clear();
        combine_planet_list.clear();
        combineofnavigate.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron.clear();
        new_unconsilist_after_chiron.clear();
        // Rows are added in display order, which puts raw indices 3 and 4 before index 2. Each row
        // starts with one prefix character; calc moves it, and the adapters strip it.
        unconsiList.add("\u2609" + uncon_one);
        unconsiList.add("\u2295" + uncon_two);
        unconsiList.add("\u260a" + uncon_four);
        unconsiList.add("\u260b" + uncon_five);
        unconsiList.add("\u263e" + uncon_three);
        unconsiList.add("\u263f" + uncon_six);
        unconsiList.add("\u2640" + uncon_seven);
        unconsiList.add("\u2642" + uncon_eight);
        unconsiList.add("\u2643" + uncon_nine);
        unconsiList.add("\u2644" + uncon_ten);
        unconsiList.add("\u2645" + uncon_eleven);
        unconsiList.add("\u2646" + uncon_twelve);
        unconsiList.add("\u2647" + uncon_thirteen);

        consiList.add("\u2609" + con_one);
        consiList.add("\u2295" + con_two);
        consiList.add("\u260a" + con_four);
        consiList.add("\u260b" + con_five);
        consiList.add("\u263e" + con_three);
        consiList.add("\u263f" + con_six);
        consiList.add("\u2640" + con_seven);
        consiList.add("\u2642" + con_eight);
        consiList.add("\u2643" + con_nine);
        consiList.add("\u2644" + con_ten);
        consiList.add("\u2645" + con_eleven);
        consiList.add("\u2646" + con_twelve);
        consiList.add("\u2647" + con_thirteen);

        // Names in the same display order as the rows, so name n belongs to row n of both lists.
        // combine_planet_list copies them for calc.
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

        // The same 13 names plus Chiron, one for each of the 14 rows the adapters show after
        // onPostExecute. The item click handlers index this list by row position.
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


        // Gate numbers in raw index order; "41.3" gives "41". setArrays computes the same values
        // again and stores them in display order.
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

        // naviconsiList and naviunconsiList keep the raw order, so their index 2 is the entry
        // shown fifth in consiList.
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

        // fill the gate arrays
        setArrays();
        // find active channels

        getActiveChannels();

        // Runs before MyAyncTask, so compltePair holds only the channels getActiveChannels found.
        // Rows that calc later appends to firstChannelGates and secondChannelGates are not included.
        channelPairs();

        // calc runs on a background thread. Until onPostExecute sets clickNow, the headers only
        // show a toast.
        new MyAyncTask().execute();

        // These are read after execute() but before onPostExecute uses them. onPostExecute is
        // delivered on the main thread, which is still inside onCreateView at this point.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];

        // Each opening builds a new adapter over new_consilist_after_chiron. The layout animation
        // starts each row one animation length after the previous one.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickNow) {


                    if (!showListconsi) {

                        // Kept true while the conscious list is open; the add button,
                        // removeInfoView and the closing branch below set it back.
                        AppConstant.showingConcoiusList = true;

                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);

                        LayoutAnimationController controller =
                                new LayoutAnimationController(AnimationUtils.loadAnimation
                                        (getActivity().getApplicationContext(), R.anim.fade_planet_list), 1);
                        conLV.setLayoutAnimation(controller);

                        ListViewAdapter adapter_now = new ListViewAdapter(getActivity().getApplicationContext(),
                                R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter_now);
                    } else {

                        AppConstant.showingConcoiusList = false;

                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                }else {

                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }

            }
        });


        // Mirror of the con handler for the unconscious list, using ListViewAdapterUnconcious,
        // unconLV and AppConstant.showingUnConciousList.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickNow) {



                    if (!showListunconsi) {

                        AppConstant.showingUnConciousList = true;

                        AppConstant.showingUnConciousList = true;

                        AppConstant.showingUnConciousList = true;

                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;

                        LayoutAnimationController controller =
                                new LayoutAnimationController(AnimationUtils.loadAnimation
                                        (getActivity().getApplicationContext(), R.anim.fade_planet_list), 1);
                        unconLV.setLayoutAnimation(controller);

                        ListViewAdapterUnconcious adapterunCon = new ListViewAdapterUnconcious(getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        unconLV.setAdapter(adapterunCon);

                    } else {

                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);

                        AppConstant.showingUnConciousList = false;

                    }
                }else {

                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Position i indexes planet_ke_naam_vala_arraylist, so row 13 resolves to Chiron. The
        // row's displayed text, with the prefix already stripped by the adapter, goes to
        // HDLinesDetails through AppConstant statics.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                String planetname = planet_ke_naam_vala_arraylist.get(i);

                String lblListText = ((TextView) view.findViewById(R.id.text1)).getText().toString();


                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = lblListText;

                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        // Same hand-off as the conscious list, tagged "UnConcious" instead of "Concious".
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String planetname = planet_ke_naam_vala_arraylist.get(position);

                String lblListText = ((TextView) view.findViewById(R.id.text1)).getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planetname;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = lblListText;

                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });


        // Toggles the floating menu. While it is open both lists are hidden and both shared
        // showing flags are true; closing it sets them false again.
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


        return rootView;
    }


    /**
     * Inflates the floating menu, grows it from scale 0 to 1 over 150 ms and attaches it to ll.
     * The add button is disabled from animation start to end, so the menu cannot be toggled again
     * while it is still growing.
     */
    public void addView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = inflater.inflate(R.layout.floating_action_button, null);
        final RelativeLayout r_layout = addView.findViewById(R.id.circle);

        // The button views are kept in fields. buttonClicked chooses the screen to open from a
        // view's id.
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // Called with the menu's root view. buttonClicked acts only when the id matches one of its
        // button ids; otherwise it does nothing.
        buttonClicked(addView);

        // The pivot is at half the width and the full height of the view, so the menu grows upward
        // from its bottom centre.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f,
                0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setFillAfter(true);
        addView.startAnimation(scaleAnimation);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Centred horizontally in ll and given the parent's full height.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Sets show to false, starts a shrink animation that mirrors addView, and detaches the menu
     * from its parent in the same call. addView must still be attached, because its parent is cast
     * and used directly.
     */
    public void removeView() {
        show = false;

        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f,
                1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setFillAfter(true);
        addView.startAnimation(scaleAnimation);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Detaches the menu with no animation. The info button uses it to swap the menu for the info
     * panel. The same precondition holds: addView must have a RelativeLayout parent.
     */
    public void removeViewWithoutAnimation() {
        show = false;


        RelativeLayout parent = (RelativeLayout) addView.getParent();

        parent.removeView(addView);

    }

    /**
     * Chooses by v's id. Each branch starts one screen: the conclusion branch passes the conscious
     * Sun gate and line plus theme, the channels branch passes compltePair, and the info branch
     * swaps the menu for the info panel. An id that matches none of them does nothing.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent);
        } else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        } else if (v.getId() == R.id.conclusion) {
            // gateOfConciousSun, lineOfConciousSun and theme come from the superclass and are sent
            // under the keys "sun gate", "sun line" and "theme".
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.channels) {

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

            // The menu is removed first, which sets show to false. The next add tap after the
            // panel closes therefore opens the menu instead of trying to remove it.
            removeViewWithoutAnimation();
            addInfoView();

        }

    }

    /**
     * Shows name, loc, date and time in a panel that fades in over 700 ms in the centre of ll. The
     * add button stays disabled until removeInfoView's fade-out ends. It reads addView.getId(), so
     * addView must already have been inflated.
     */
    public void addInfoView() {
        add.setEnabled(false);

        LayoutInflater inflaters = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = inflaters.inflate(R.layout.user_info, null);

        RelativeLayout r_layout = addInfoView.findViewById(R.id.d_view);
        TextView d_name = addInfoView.findViewById(R.id.d_name);
        TextView d_place = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView d_time = addInfoView.findViewById(R.id.d_time_of_birth);
        final Button done = addInfoView.findViewById(R.id.done);

        d_name.setText(name);
        d_place.setText(loc);
        // Date and time are joined with two spaces.
        d_time.setText(date + "  " + time);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        YoYo.with(Techniques.FadeIn).duration(700).playOn(addInfoView);
        // As with the menu, buttonClicked gets the panel's root and acts only if its id is one of
        // the button ids.
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, params);

    }

    /**
     * Fades the panel out. Only when the R.anim.fd animation ends does it re-enable add, reset
     * both shared showing flags and detach the panel.
     */
    public void removeInfoView() {

        // Both the YoYo fade and the view animation run on the panel; the listener is attached
        // only to the view animation.
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);
        Animation fadeOut = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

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

                RelativeLayout parent = (RelativeLayout) addInfoView.getParent();
                parent.removeView(addInfoView);
            }

        });

    }

    //############################################ FIND ACTIVATIONS ######################################################

    public void getActiveChannels() {


        // Fills ActiveChannelArraylist, firstChannelGates and secondChannelGates from the rows of
        // AppConstant.csvList, matching against both gate lists. setArrays must have run first.
        // The lists are only appended to.
        csvList = new ArrayList<>();

        // A new copy of AppConstant.csvList is made on each call. Rows 1 to 36 are read, so the
        // table needs at least 37 rows, and each matched row needs at least 7 columns.
        csvList.addAll(AppConstant.csvList);


        // Row 0 is skipped. For each row the two flags accumulate across j, so the two gates may
        // be found at different indices and on different sides. With 41 conscious at j = 0 and 30
        // unconscious at j = 5, a row "41","30" matches at j = 5.
        for (int i = 1; i <= 36 ; i++) {
            String c1 = csvList.get(i)[0];
            String c2 = csvList.get(i)[1];
            boolean present1 = false;
            boolean present2 = false;
            for (int j = 0; j < conciousGates.size(); j++) {
                String con = String.valueOf(conciousGates.get(j));
                String uncon = String.valueOf(unConciousGates.get(j));
                if (c1.equals(con) || c1.equals(uncon)) {
                    present1 = true;
                }
                if (c2.equals(con) || c2.equals(uncon)) {
                    present2 = true;
                }
                // The break ends the search as soon as both gates have been seen, so each row is
                // added at most once per call.
                if (present1 && present2) {
                    // Column 0 goes to firstChannelGates and column 1 to secondChannelGates at the same
                    // index. channelPairs relies on both lists growing together.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    Log.e("Here Comes in", "If Condition");


                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    // Columns 2 to 6 fill the remaining ActiveChannelModel arguments in order
                    // after the two gate columns.
                    String center1 = csvList.get(i)[2];
                    String center2 = csvList.get(i)[3];
                    String chan_nmae = csvList.get(i)[4];
                    String img = csvList.get(i)[5];
                    String gate1 = csvList.get(i)[6];
                    ActiveChannelModel model = new ActiveChannelModel(line1, line2, center1, center2, chan_nmae, img, gate1);

                    ActiveChannelArraylist.add(model);


                    break;
                }
            }

        }


        Log.e("check active ", String.valueOf(firstChannelGates.toString()));
        Log.e("check unactive", String.valueOf(secondChannelGates.toString()));

        // Logs every model found; each line repeats the running total.
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " +
                    ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());
        }


    }

    /**
     * Each gate is the text before the first dot of a "gate.line" entry, so "41.3" gives "41"; an
     * entry without a dot is kept whole. The lists are only appended to, so onCreateView clears
     * them before this call.
     */
    public void setArrays() {
        // Builds conciousGates and unConciousGates in display order (the Nodes before the Moon),
        // the row order of consiList. Both lists must end up the same length, because
        // getActiveChannels reads them with one index.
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

        // The order 1, 2, 4, 5, 3, 6 to 13 matches consiList and nameofplanetarray. This is what
        // keeps combineofnavigate indices in step with combine_list in calc.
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
     * Appends to compltePair, which onCreateView has just cleared. The finished list goes through
     * AppConstant.removeDuplicates and is later sent to HDActiveChannels by buttonClicked.
     */
    public void channelPairs() {
        // Joins the two column values at each index with a dash, so "41" and "30" become "41-30".
        // secondChannelGates must be at least as long as firstChannelGates.
        for(int i = 0; i<firstChannelGates.size();i++){
            String one = firstChannelGates.get(i);
            String two = secondChannelGates.get(i);
            String newString = one + "-" + two;
            compltePair.add(newString);

        }
        AppConstant.removeDuplicates(compltePair);    }

    // ########################################## CALCULATE STUFF ##########################################################

    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before calc starts and locks the list toggles.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            clickNow = false;

        }

        /**
         * Runs on the main thread once calc has returned. The rows are final only from here on, so
         * this is where clickNow is set.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            clickNow = true;

            saveNow = true;

            // These lists are appended to here and cleared in onCreateView before the task starts.
            // A conscious Chiron value "12.4" becomes the row "12.4p" and is shown as "12.4".
            new_consilist_after_chiron.addAll(consiList);

            new_consilist_after_chiron.add(con_fourteen + "p");

            new_unconsilist_after_chiron.addAll(unconsiList);

            new_unconsilist_after_chiron.add("p" + uncon_fourteen);

            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());

            // Arrays.toString gives "[a, b]"; removing the brackets and all spaces leaves "a,b".
            // Any space inside an entry would also be removed.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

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
         * calc runs here, off the main thread, and changes consiList and unconsiList in place. The
         * views read those lists only after onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... voids) {


            calc();

            return null;
        }
    }

    public void calc() {

        // If json does not parse, the exception is printed and mainarray keeps its earlier value.
        try {
            mainarray = new JSONArray(json);

            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Tested in the order both, concious, unconcious. With none of them set, calc only parses
        // the JSON.
        if (AppConstant.both) {
            // Reads R.raw.activation itself rather than AppConstant.csvList, and fills
            // ActiveChannelArraylist_both for the second pass.
            getBothActiveChannels();


            // In both mode, combine_list is consiList followed by unconsiList, 26 entries in all.
            // combineofnavigate holds conciousGates followed by unConciousGates, in display
            // order.
            combine_list.addAll(consiList);
            combine_list.addAll(unconsiList);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(conciousGates);
            combineofnavigate.addAll(unConciousGates);

            Log.e("new combine", combine_list.toString());

            // First pass over all 26 rows. When i is 13 or more, row i is unconsiList row i - 13,
            // and combine_planet_list gives the same planet as for row i - 13.
            for (int i = 0; i < combine_list.size(); i++) {

                String lavi_loop_wali_value = combine_list.get(i);

                // Drops the one-character prefix. A row written S41.3, with S as the prefix,
                // yields gate "41" and line "3". Every row needs a dot, or split()[1] throws.
                String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                String gate = sub_from_loop.split("\\.")[0];
                String lineee = sub_from_loop.split("\\.")[1];

                String planet = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {

                    try {

                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineNo = mainarray.getJSONObject(j).getString("lineNo");

                        // Only records whose gateNo and lineNo equal the row's gate and line as
                        // strings are used. If several records match, each is applied in turn.
                        if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                            String planet1Gates = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2Gates = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planet.equals(planet1Name)) {

                                String vaal_value = combine_list.get(i);

                                if (consiList.contains(vaal_value)) {

                                    int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = consiList.get(position);


                                    String sub = Character.toString(string.charAt(0));
                                    // replaceAll treats sub as a regular expression and removes
                                    // every occurrence. In a row not yet rewritten, the prefix
                                    // occurs only at the front.
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = "\u2022" + finalString + sub;

                                    consiList.set(position, newstr);


                                } else if (unconsiList.contains(vaal_value)) {

                                    int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = unconsiList.get(position);

                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = sub + finalString + "\u2022";

                                    unconsiList.set(position, newstr);

                                }

                            }

                            if (planet.equals(planet2Name)) {

                                String vaal_value = combine_list.get(i);

                                if (consiList.contains(vaal_value)) {

                                    int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = consiList.get(position);


                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = "\u25e6" + finalString + sub;

                                    consiList.set(position, newstr);


                                } else if (unconsiList.contains(vaal_value)) {

                                    int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = unconsiList.get(position);

                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = sub + finalString + "\u25e6";

                                    unconsiList.set(position, newstr);

                                }

                            } else if (!planet.equals(planet1Name)) {

                                // neither planet matches: check other entries on the same gate

                                for (int k = 0; k < combine_list.size(); k++) {

                                    String lavi_loop_wali_value1 = combine_list.get(k);

                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                    String otherPlanet = combine_planet_list.get(k);

                                    // Only the gate is compared; the line of row k has no effect
                                    // on the match.
                                    if (gate.equals(gate1)) {

                                        if (otherPlanet.equals(planet1Name)) {

                                            String vaal_value = combine_list.get(i);

                                            if (consiList.contains(vaal_value)) {

                                                int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = consiList.get(position);


                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = "*" + "\u2022" + finalString + sub;

                                                consiList.set(position, newstr);


                                            } else if (unconsiList.contains(vaal_value)) {

                                                int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = unconsiList.get(position);

                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = sub + finalString + "\u2022" + "*";

                                                unconsiList.set(position, newstr);
                                            }


                                        }

                                        if (otherPlanet.equals(planet2Name)) {


                                            String vaal_value = combine_list.get(i);

                                            if (consiList.contains(vaal_value)) {

                                                int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = consiList.get(position);


                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = "*" + "\u25e6" + finalString + sub;

                                                consiList.set(position, newstr);


                                            } else if (unconsiList.contains(vaal_value)) {

                                                int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = unconsiList.get(position);

                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = sub + finalString + "\u25e6" + "*";

                                                unconsiList.set(position, newstr);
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


            // Snapshot after the first pass: 26 rows in combine_list order. Unmarked rows keep
            // their original text, and indices into the snapshot match combine_planet_list and
            // combineofnavigate.
            list_after_both_step.addAll(consiList);
            list_after_both_step.addAll(unconsiList);

            Log.e("newcombinearray", list_after_both_step.toString());


            for (int i = 0; i < list_after_both_step.size(); i++) {

                String vali_string = list_after_both_step.get(i);

                if (!vali_string.contains("*") && !vali_string.contains("\u25e6") && !vali_string.contains("\u2022")) {

                    String lavi_loop_wali_value = vali_string;

                    String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                    String gate = sub_from_loop.split("\\.")[0];
                    String lineee = sub_from_loop.split("\\.")[1];

                    String planet = combine_planet_list.get(i);


                    // unmarked gate that is the first gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_both.size(); j++) {

                        // For each both-mode channel whose column-0 gate equals this row's gate,
                        // the record for this row's gate and line is looked up. The channel's
                        // column-1 gate is the partner gate.
                        String line1 = ActiveChannelArraylist_both.get(j).getLine1();

                        if (line1.equals(gate)) {

                            String line2 = ActiveChannelArraylist_both.get(j).getLine2();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        // If the row's own planet matches the record, only a log
                                        // line is written; marking happens only in the else
                                        // branch.
                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line2)) {

                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);

                                                    if (otherPlanet.equals(planet1Name)) {

                                                        // The row is looked up by its snapshot text. That
                                                        // still equals its live text unless an earlier
                                                        // channel in this pass has already marked it, in
                                                        // which case the lookup finds nothing.
                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u2022" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        } else if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u2022" + "*";

                                                            unconsiList.set(position, newstr);
                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u25e6" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        } else if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u25e6" + "*";

                                                            unconsiList.set(position, newstr);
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


                    // unmarked gate that is the second gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_both.size(); j++) {

                        // The same test from the other side: here the row's gate is the channel's
                        // column-1 gate and the partner gate is column 0.
                        String line2 = ActiveChannelArraylist_both.get(j).getLine2();

                        if (line2.equals(gate)) {

                            String line1 = ActiveChannelArraylist_both.get(j).getLine1();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line1)) {

                                                    // Row p is parsed like row i, but only its planet,
                                                    // taken from combine_planet_list at p, decides the
                                                    // mark.
                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);


                                                    if (otherPlanet.equals(planet1Name)) {

                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u2022" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        } else if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u2022" + "*";

                                                            unconsiList.set(position, newstr);
                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u25e6" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        } else if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u25e6" + "*";

                                                            unconsiList.set(position, newstr);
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


            // Last step for conscious rows left unmarked: the prefix moves to the end, so S41.3
            // becomes 41.3S. removeLastChar in ListViewAdapter then drops the prefix from every
            // row in the same way.
            for (int i = 0; i < consiList.size(); i++) {

                String ll = consiList.get(i);

                if (!ll.contains("*") && !ll.contains("\u25e6") && !ll.contains("\u2022")) {
                    String sub = Character.toString(ll.charAt(0));
                    String finalString = ll.replaceAll(sub, "");
                    String newstr = finalString + sub;
                    consiList.set(i, newstr);
                }
            }


            // Unmarked unconscious rows are rebuilt with the prefix still first, so S41.3 stays
            // S41.3 and removeFirstChar removes the prefix.
            for (int i = 0; i < unconsiList.size(); i++) {

                String ll = unconsiList.get(i);

                if (!ll.contains("*") && !ll.contains("\u25e6") && !ll.contains("\u2022")) {
                    String sub = Character.toString(ll.charAt(0));
                    String finalString = ll.replaceAll(sub, "");
                    String newstr = sub + finalString;
                    unconsiList.set(i, newstr);
                }

            }
        } else if (AppConstant.concious) {
            // Conscious-only mode runs the same two passes over consiList alone. Its channels come
            // from getConciousActiveChannels, which requires both gates of a channel to be
            // conscious.
            getConciousActiveChannels();

            combine_list.addAll(consiList);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(conciousGates);

            Log.e("new combine", combine_list.toString());

            // Here combine_list and combine_planet_list hold 13 entries each, so row i is
            // consiList row i.
            for (int i = 0; i < combine_list.size(); i++) {

                String lavi_loop_wali_value = combine_list.get(i);

                String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                String gate = sub_from_loop.split("\\.")[0];
                String lineee = sub_from_loop.split("\\.")[1];

                String planet = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {

                    try {

                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineNo = mainarray.getJSONObject(j).getString("lineNo");

                        if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                            String planet1Gates = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2Gates = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planet.equals(planet1Name)) {

                                String vaal_value = combine_list.get(i);

                                // Only consiList is searched in this mode; unconsiList keeps its
                                // original rows.
                                if (consiList.contains(vaal_value)) {

                                    int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = consiList.get(position);


                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = "\u2022" + finalString + sub;

                                    consiList.set(position, newstr);


                                }

                            }

                            if (planet.equals(planet2Name)) {

                                String vaal_value = combine_list.get(i);

                                if (consiList.contains(vaal_value)) {

                                    int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = consiList.get(position);


                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = "\u25e6" + finalString + sub;

                                    consiList.set(position, newstr);


                                }

                            } else if (!planet.equals(planet1Name)) {

                                // neither planet matches: check other entries on the same gate

                                for (int k = 0; k < combine_list.size(); k++) {

                                    String lavi_loop_wali_value1 = combine_list.get(k);

                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                    String otherPlanet = combine_planet_list.get(k);

                                    if (gate.equals(gate1)) {

                                        // Starred marks come from another conscious row on the
                                        // same gate, since combine_list holds only conscious rows
                                        // here.
                                        if (otherPlanet.equals(planet1Name)) {

                                            String vaal_value = combine_list.get(i);

                                            if (consiList.contains(vaal_value)) {

                                                int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = consiList.get(position);


                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = "*" + "\u2022" + finalString + sub;

                                                consiList.set(position, newstr);


                                            }


                                        }

                                        if (otherPlanet.equals(planet2Name)) {


                                            String vaal_value = combine_list.get(i);

                                            if (consiList.contains(vaal_value)) {

                                                int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = consiList.get(position);


                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = "*" + "\u25e6" + finalString + sub;

                                                consiList.set(position, newstr);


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


            // Snapshot of consiList for the second pass. Its indices line up with
            // combineofnavigate, which here holds only conciousGates.
            list_after_both_step.addAll(consiList);

            Log.e("newcombinearray", list_after_both_step.toString());


            for (int i = 0; i < list_after_both_step.size(); i++) {

                String vali_string = list_after_both_step.get(i);

                if (!vali_string.contains("*") && !vali_string.contains("\u25e6") && !vali_string.contains("\u2022")) {

                    String lavi_loop_wali_value = vali_string;

                    String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                    String gate = sub_from_loop.split("\\.")[0];
                    String lineee = sub_from_loop.split("\\.")[1];

                    String planet = combine_planet_list.get(i);


                    // unmarked gate that is the first gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_concious.size(); j++) {

                        // Partner lookups through combineofnavigate can reach only conscious rows,
                        // because only conscious gates were added to it in this mode.
                        String line1 = ActiveChannelArraylist_concious.get(j).getLine1();

                        if (line1.equals(gate)) {

                            String line2 = ActiveChannelArraylist_concious.get(j).getLine2();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line2)) {

                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);

                                                    if (otherPlanet.equals(planet1Name)) {

                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u2022" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u25e6" + finalString + sub;

                                                            consiList.set(position, newstr);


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


                    // unmarked gate that is the second gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_concious.size(); j++) {

                        // Column-1 side of the same check, with column 0 as the partner gate.
                        String line2 = ActiveChannelArraylist_concious.get(j).getLine2();

                        if (line2.equals(gate)) {

                            String line1 = ActiveChannelArraylist_concious.get(j).getLine1();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line1)) {

                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);


                                                    if (otherPlanet.equals(planet1Name)) {

                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u2022" + finalString + sub;

                                                            consiList.set(position, newstr);


                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (consiList.contains(vaal_value)) {

                                                            int position = consiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = consiList.get(position);


                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = "*" + "\u25e6" + finalString + sub;

                                                            consiList.set(position, newstr);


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


            // Moves the prefix of unmarked rows to the end, as in both mode, so the conscious
            // adapter can strip it.
            for (int i = 0; i < consiList.size(); i++) {

                String ll = consiList.get(i);

                if (!ll.contains("*") && !ll.contains("\u25e6") && !ll.contains("\u2022")) {
                    String sub = Character.toString(ll.charAt(0));
                    String finalString = ll.replaceAll(sub, "");
                    String newstr = finalString + sub;
                    consiList.set(i, newstr);
                }
            }

        } else if (AppConstant.unconcious) {
            getUnconciousActiveChannels();
            combine_list.addAll(unconsiList);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(unConciousGates);

            Log.e("new combine", combine_list.toString());

            // First pass over 13 rows; only unconsiList is searched and rewritten.
            for (int i = 0; i < combine_list.size(); i++) {

                String lavi_loop_wali_value = combine_list.get(i);

                String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                String gate = sub_from_loop.split("\\.")[0];
                String lineee = sub_from_loop.split("\\.")[1];

                String planet = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {

                    try {

                        String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                        String lineNo = mainarray.getJSONObject(j).getString("lineNo");

                        if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                            String planet1Gates = mainarray.getJSONObject(j).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                            String planet2Gates = mainarray.getJSONObject(j).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                            String title = mainarray.getJSONObject(j).getString("title");

                            if (planet.equals(planet1Name)) {

                                String vaal_value = combine_list.get(i);

                                if (unconsiList.contains(vaal_value)) {

                                    int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = unconsiList.get(position);

                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = sub + finalString + "\u2022";

                                    unconsiList.set(position, newstr);

                                }

                            }

                            if (planet.equals(planet2Name)) {

                                String vaal_value = combine_list.get(i);

                                if (unconsiList.contains(vaal_value)) {

                                    int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                    String string = unconsiList.get(position);

                                    String sub = Character.toString(string.charAt(0));
                                    String finalString = string.replaceAll(sub, "");
                                    String newstr = sub + finalString + "\u25e6";

                                    unconsiList.set(position, newstr);

                                }

                            } else if (!planet.equals(planet1Name)) {

                                // neither planet matches: check other entries on the same gate

                                for (int k = 0; k < combine_list.size(); k++) {

                                    String lavi_loop_wali_value1 = combine_list.get(k);

                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                    String otherPlanet = combine_planet_list.get(k);

                                    if (gate.equals(gate1)) {

                                        // Starred marks here come from another unconscious row on
                                        // the same gate, at any line.
                                        if (otherPlanet.equals(planet1Name)) {

                                            String vaal_value = combine_list.get(i);

                                            if (unconsiList.contains(vaal_value)) {

                                                int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = unconsiList.get(position);

                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = sub + finalString + "\u2022" + "*";

                                                unconsiList.set(position, newstr);
                                            }


                                        }

                                        if (otherPlanet.equals(planet2Name)) {


                                            String vaal_value = combine_list.get(i);

                                            if (unconsiList.contains(vaal_value)) {

                                                int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                String string = unconsiList.get(position);

                                                String sub = Character.toString(string.charAt(0));
                                                String finalString = string.replaceAll(sub, "");
                                                String newstr = sub + finalString + "\u25e6" + "*";

                                                unconsiList.set(position, newstr);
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


            // Snapshot of the first-pass result, read by index in the second pass.
            list_after_both_step.addAll(unconsiList);

            Log.e("newcombinearray", list_after_both_step.toString());


            for (int i = 0; i < list_after_both_step.size(); i++) {

                String vali_string = list_after_both_step.get(i);

                if (!vali_string.contains("*") && !vali_string.contains("\u25e6") && !vali_string.contains("\u2022")) {

                    String lavi_loop_wali_value = vali_string;

                    String sub_from_loop = lavi_loop_wali_value.substring(1, lavi_loop_wali_value.length());

                    String gate = sub_from_loop.split("\\.")[0];
                    String lineee = sub_from_loop.split("\\.")[1];

                    String planet = combine_planet_list.get(i);


                    // unmarked gate that is the first gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_unconcious.size(); j++) {

                        // Channels here come from getUnconciousActiveChannels, so both gates of
                        // each channel are unconscious gates.
                        String line1 = ActiveChannelArraylist_unconcious.get(j).getLine1();

                        if (line1.equals(gate)) {

                            String line2 = ActiveChannelArraylist_unconcious.get(j).getLine2();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line2)) {

                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);

                                                    if (otherPlanet.equals(planet1Name)) {

                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u2022" + "*";

                                                            unconsiList.set(position, newstr);
                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u25e6" + "*";

                                                            unconsiList.set(position, newstr);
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


                    // unmarked gate that is the second gate of an active channel


                    for (int j = 0; j < ActiveChannelArraylist_unconcious.size(); j++) {

                        // Column-1 side of the same check, with column 0 as the partner gate.
                        String line2 = ActiveChannelArraylist_unconcious.get(j).getLine2();

                        if (line2.equals(gate)) {

                            String line1 = ActiveChannelArraylist_unconcious.get(j).getLine1();

                            for (int k = 0; k < mainarray.length(); k++) {

                                try {

                                    String gateNo = mainarray.getJSONObject(k).getString("gateNo");
                                    String lineNo = mainarray.getJSONObject(k).getString("lineNo");

                                    if (gate.equals(gateNo) && lineee.equals(lineNo)) {

                                        String planet1Gates = mainarray.getJSONObject(k).getString("planet1Desc");
                                        String planet1Name = mainarray.getJSONObject(k).getString("planet1Name");
                                        String planet2Gates = mainarray.getJSONObject(k).getString("planet2Desc");
                                        String planet2Name = mainarray.getJSONObject(k).getString("planet2Name");
                                        String title = mainarray.getJSONObject(k).getString("title");


                                        if (planet.equals(planet1Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else if (planet.equals(planet2Name)) {

                                            Log.e("enter ", "wrong enter");

                                        } else {

                                            for (int p = 0; p < combineofnavigate.size(); p++) {

                                                String actualgate = combineofnavigate.get(p);

                                                if (actualgate.equals(line1)) {

                                                    String lavi_loop_wali_value1 = list_after_both_step.get(p);

                                                    String sub_from_loop1 = lavi_loop_wali_value1.substring(1, lavi_loop_wali_value1.length());

                                                    String gate1 = sub_from_loop1.split("\\.")[0];
                                                    String lineee1 = sub_from_loop1.split("\\.")[1];

                                                    String otherPlanet = combine_planet_list.get(p);


                                                    if (otherPlanet.equals(planet1Name)) {

                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u2022" + "*";

                                                            unconsiList.set(position, newstr);
                                                        }


                                                    } else if (otherPlanet.equals(planet2Name)) {


                                                        String vaal_value = list_after_both_step.get(i);

                                                        if (unconsiList.contains(vaal_value)) {

                                                            int position = unconsiList.indexOf(vaal_value);       // return -1 if not found


                                                            String string = unconsiList.get(position);

                                                            String sub = Character.toString(string.charAt(0));
                                                            String finalString = string.replaceAll(sub, "");
                                                            String newstr = sub + finalString + "\u25e6" + "*";

                                                            unconsiList.set(position, newstr);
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


            // Unmarked unconscious rows keep the prefix first and nothing moves, so
            // removeFirstChar strips it from marked and unmarked rows alike.
            for (int i = 0; i < unconsiList.size(); i++) {

                String ll = unconsiList.get(i);

                if (!ll.contains("*") && !ll.contains("\u25e6") && !ll.contains("\u2022")) {
                    String sub = Character.toString(ll.charAt(0));
                    String finalString = ll.replaceAll(sub, "");
                    String newstr = sub + finalString;
                    unconsiList.set(i, newstr);
                }

            }
        }


    }

    /**
     * Renders conscious rows. text1 shows the row without its last character, which is the prefix
     * calc moved to the end or the "p" of the Chiron row. text_symbol shows a letter chosen by the
     * row's position.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        Context context;

        LayoutInflater inflater;

        List<String> gateRows = null;

        private SparseBooleanArray mSelectedItemsIds;

        /**
         * resourceId is passed only to the superclass; getView always inflates
         * custom_concious_list_item.
         */
        public ListViewAdapter(Context context, int resourceId,

                               List<String> gateRows) {

            super(context, resourceId, gateRows);

            mSelectedItemsIds = new SparseBooleanArray();

            this.context = context;

            this.gateRows = gateRows;

            inflater = LayoutInflater.from(context);

        }

        /**
         * Holds the two TextViews of a row, so a recycled view skips findViewById.
         */
        private class ViewHolder {

            TextView gateText;

            TextView symbolText;

            TextView population;

            ImageView flag;

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;

            // A null view means there is no recycled row to reuse; otherwise the holder stored in
            // the view's tag is used.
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

            String rowText = removeLastChar(gateRows.get(position));

            holder.gateText.setText(rowText);

            // 14 letters in row order, one per row including Chiron. A position of 14 or more
            // would make get throw IndexOutOfBoundsException.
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

            String symbol = symbolArray.get(position);

            holder.symbolText.setText(symbol);

            return view;

        }

        /**
         * Returns the backing list itself, the same object the adapter was built with.
         */
        public List<String> getWorldPopulation() {

            return gateRows;

        }

    }

    /**
     * Renders unconscious rows. It drops the first character, which is the leading prefix or the
     * "p" of the Chiron row, and inflates relatin_first_second_uncon for each new row.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        Context context;

        LayoutInflater inflater;

        List<String> gateRows = null;

        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapterUnconcious(Context context, int resourceId,

                                         List<String> gateRows) {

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
        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;

            if (view == null) {

                holder = new ViewHolder();

                // Inflates relatin_first_second_uncon regardless of the resourceId given to the
                // constructor.
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);

                holder.gateText = view.findViewById(R.id.text1);

                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();

            }

            // Capture position and set results to the TextViews

            String rowText = removeFirstChar(gateRows.get(position));

            holder.gateText.setText(rowText);


            // The same 14 letters in the same row order as the conscious adapter.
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

            String symbol = symbolArray.get(position);

            holder.symbolText.setText(symbol);

            return view;

        }

        /**
         * Returns the backing list itself.
         */
        public List<String> getWorldPopulation() {

            return gateRows;

        }

    }



    /**
     * Drops the first character. An empty string makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstChar (String s) {
        return s.substring(1);
    }


    //############# ################# Active channels functions

    public void getConciousActiveChannels() {


        // Like getActiveChannels, but both gates of a channel must appear among the conscious
        // gates. Results go to ActiveChannelArraylist_concious and are also appended to
        // firstChannelGates and secondChannelGates.
        csvList = new ArrayList<>();

        // Tests rows 1 to 36 of a new copy of AppConstant.csvList, as getActiveChannels does, so
        // the same row-count needs apply.
        csvList.addAll(AppConstant.csvList);


        // Both gates must appear among conciousGates, at any indices. 41 at j = 0 and 30 at j = 7
        // match at j = 7, but 30 found only on the unconscious side gives no match.
        for (int i = 1; i <= 36; i++) {
            String c1 = csvList.get(i)[0];
            String c2 = csvList.get(i)[1];
            boolean present1 = false;
            boolean present2 = false;
            for (int j = 0; j < conciousGates.size(); j++) {
                String con = String.valueOf(conciousGates.get(j));
                if (c1.equals(con)) {
                    present1 = true;
                }
                if (c2.equals(con)) {
                    present2 = true;
                }
                // The break adds each row at most once.
                if (present1 && present2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String center1 = csvList.get(i)[2];
                    String center2 = csvList.get(i)[3];
                    String chan_nmae = csvList.get(i)[4];
                    String img = csvList.get(i)[5];
                    String gate1 = csvList.get(i)[6];
                    ActiveChannelModel model = new ActiveChannelModel(line1, line2, center1, center2, chan_nmae, img, gate1);
                    ActiveChannelArraylist_concious.add(model);

                    break;
                }
            }

        }


        Log.e("check active ", String.valueOf(firstChannelGates.toString()));
        Log.e("check unactive", String.valueOf(secondChannelGates.toString()));



    }



    /**
     * Called from calc on the task's background thread in unconscious mode. Its matches reach
     * calc's second pass through ActiveChannelArraylist_unconcious.
     */
    public void getUnconciousActiveChannels() {


        // Like getActiveChannels, but both gates must appear among the unconscious gates. Results
        // go to ActiveChannelArraylist_unconcious and are also appended to firstChannelGates and
        // secondChannelGates.
        csvList = new ArrayList<>();

        csvList.addAll(AppConstant.csvList);


        for (int i = 1; i <= 36; i++) {
            String c1 = csvList.get(i)[0];
            String c2 = csvList.get(i)[1];
            boolean present1 = false;
            boolean present2 = false;
            // Both gates must occur among the 13 unconscious gates, at any indices; conscious
            // gates play no part.
            for (int j = 0; j < unConciousGates.size(); j++) {
                String con = String.valueOf(unConciousGates.get(j));
                if (c1.equals(con)) {
                    present1 = true;
                }
                if (c2.equals(con)) {
                    present2 = true;
                }
                if (present1 && present2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String center1 = csvList.get(i)[2];
                    String center2 = csvList.get(i)[3];
                    String chan_nmae = csvList.get(i)[4];
                    String img = csvList.get(i)[5];
                    String gate1 = csvList.get(i)[6];
                    ActiveChannelModel model = new ActiveChannelModel(line1, line2, center1, center2, chan_nmae, img, gate1);
                    ActiveChannelArraylist_unconcious.add(model);

                    break;
                }
            }

        }


        Log.e("check active ", String.valueOf(firstChannelGates.toString()));
        Log.e("check unactive", String.valueOf(secondChannelGates.toString()));



    }



    /**
     * Matches the same way as getActiveChannels, with either side counting for each gate. The
     * table is read from R.raw.activation through CSVReader instead of AppConstant.csvList, and
     * matches go to ActiveChannelArraylist_both for calc's second pass.
     */
    public void getBothActiveChannels() {


        csvList = new ArrayList<>();

        try {

            InputStreamReader streamReader = new InputStreamReader(getResources().openRawResource(R.raw.activation));
            try {
                CSVReader reader = new CSVReader(streamReader);
                String[] nextLine;
                // Rows are read until readNext returns null. The reader is closed in finally even
                // if reading fails; an IOException is printed and the rows read so far are kept.
                while ((nextLine = reader.readNext()) != null) {
                    csvList.add(nextLine);
                }
            } finally {
                streamReader.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Needs at least 37 rows; row 0 is skipped as in the other channel methods.
        for (int i = 1; i <= 36; i++) {
            String c1 = csvList.get(i)[0];
            String c2 = csvList.get(i)[1];
            boolean present1 = false;
            boolean present2 = false;
            for (int j = 0; j < conciousGates.size(); j++) {
                String con = String.valueOf(conciousGates.get(j));
                String uncon = String.valueOf(unConciousGates.get(j));
                if (c1.equals(con) || c1.equals(uncon)) {
                    present1 = true;
                }
                if (c2.equals(con) || c2.equals(uncon)) {
                    present2 = true;
                }
                if (present1 && present2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    String line1 = csvList.get(i)[0];
                    String line2 = csvList.get(i)[1];
                    String center1 = csvList.get(i)[2];
                    String center2 = csvList.get(i)[3];
                    String chan_nmae = csvList.get(i)[4];
                    String img = csvList.get(i)[5];
                    String gate1 = csvList.get(i)[6];
                    ActiveChannelModel model = new ActiveChannelModel(line1, line2, center1, center2, chan_nmae, img, gate1);
                    ActiveChannelArraylist_both.add(model);

                    break;
                }
            }

        }


        Log.e("check  both active ", String.valueOf(firstChannelGates.toString()));
        Log.e("check both unactive", String.valueOf(secondChannelGates.toString()));



    }

    /**
     * Overrides the superclass method and returns false.
     */
    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        return false;
    }

}
