/*
 * Builds a screen comparing two people's activations: person one, labelled Current Transit, and a
 * saved person two. Each person has a conscious list and an unconscious list of gate.line values,
 * read from the comma-separated save strings of CurrentSaveMixArrayCalculation. onCreateView
 * splits those strings into planet-symbol lists and gate-only lists, then starts MyAyncTask. The
 * task's doInBackground runs Calc, which finds active channels and tags each activation with •, ◦
 * or * from the planet data in AppConstant.json. onPostExecute appends a fourteenth entry to each
 * list, enables the two name labels and swaps in layouts chosen by each person's saved type.
 * Tapping a label toggles a ListView whose adapter strips the planet symbol and opens
 * HDLinesDetails for a tapped value, while the flags AppConstant.both, concious and unconcious
 * decide which lists Calc uses and which columns person one's rows show.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytenia.design.forusall.GravSampleFragment;
import com.sytenia.design.forusall.GravSampleFragmentTwo;
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fields are shared by onCreateView, by Calc on a worker thread and by the two adapters on the
 * main thread. saveCon, saveUncon, saveCon_p2 and saveUncon_p2, and the four array_to_find_chiron
 * arrays, are inherited and must already hold at least 14 entries each when onCreateView runs,
 * because every split and array here is read at fixed indexes up to 13.
 */
public class CurrentSaveMixFrag extends CurrentSaveMixArrayCalculation {
    /**
     * Holds the child whose id is view, not the fragment's root: inside onCreateView a local
     * variable of the same name shadows this field, and only the this.view assignment writes to
     * it.
     */
    View view;
    boolean show = false;
    /**
     * Each flag records whether its ListView is open. The click handlers flip the flag together
     * with the view's visibility and the matching AppConstant.showing flag, so all three stay in
     * step.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    /**
     * Starts false, is set false again in onPreExecute and becomes true only in onPostExecute
     * after the after_chiron lists are built. Until then both label handlers only show the
     * please_wait toast, so no adapter is ever built over lists that Calc is still rewriting.
     */
    boolean clickNow = false;
    Toolbar toolbar;
    View addView, addInfoView;

    Button conclusion, authority, channel, centres, profile, youType, info, add;
    TextView con, unCon;
    RelativeLayout ll;
    TextView toolbar_title_tv;
    ListView conLV, unconLV;
    /**
     * name is fixed to "Current Transit" for person one. namep2, locp2, datep2 and timep2 come
     * from the default shared preferences and are null when nothing was saved under those keys.
     */
    String loc, name, date, time, namep2, locp2, datep2, timep2, json;
    String dob, dobp2;
    List<String[]> csvList, csvList2;

    /**
     * These hold the first 13 comma-separated parts of each save string, in the source order, with
     * one field per index. They are copied unchanged into unconsiList, consiList, unconsiList2 and
     * consiList2, and the fourteenth part is not read into them.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten,
            con_eleven, con_twelve, con_thirteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight,
            uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen;
    String con_one2, con_two2, con_three2, con_four2, con_five2, con_six2, con_seven2, con_eight2, con_nine2,
            con_ten2, con_eleven2, con_twelve2, con_thirteen2;
    String uncon_one2, uncon_two2, uncon_three2, uncon_four2, uncon_five2, uncon_six2, uncon_seven2, uncon_eight2,
            uncon_nine2, uncon_ten2, uncon_eleven2, uncon_twelve2, uncon_thirteen2;
    /**
     * Set from index 13 of the inherited chiron arrays. onPostExecute appends them, with an added
     * "p", as the fourteenth row of each after_chiron list.
     */
    String con_fourteen_p1, uncon_fourteen_p1, con_fourteen_p2, uncon_fourteen_p2;

    /**
     * stringSplit fills all 14 parts of each save string here, each a gate.line text. setArrays
     * and the symbol lists read only the first 13, and they move the parts at indexes 3 and 4
     * ahead of the part at index 2.
     */
    String p1_con_one, p1_con_two, p1_con_three, p1_con_four, p1_con_five, p1_con_six, p1_con_seven, p1_con_eight,
            p1_con_nine, p1_con_ten, p1_con_eleven, p1_con_twelwe, p1_con_thirteen, p1_con_fourteen;
    String p1_uncon_one, p1_uncon_two, p1_uncon_three, p1_uncon_four, p1_uncon_five, p1_uncon_six, p1_uncon_seven,
            p1_uncon_eight, p1_uncon_nine, p1_uncon_ten, p1_uncon_eleven, p1_uncon_twelwe, p1_uncon_thirteen,
            p1_uncon_fourteen;
    String p2_con_one, p2_con_two, p2_con_three, p2_con_four, p2_con_five, p2_con_six, p2_con_seven, p2_con_eight,
            p2_con_nine, p2_con_ten, p2_con_eleven, p2_con_twelwe, p2_con_thirteen, p2_con_fourteen;
    String p2_uncon_one, p2_uncon_two, p2_uncon_three, p2_uncon_four, p2_uncon_five, p2_uncon_six, p2_uncon_seven,
            p2_uncon_eight, p2_uncon_nine, p2_uncon_ten, p2_uncon_eleven, p2_uncon_twelwe, p2_uncon_thirteen,
            p2_uncon_fourteen;

    /**
     * The gate part of each p1 or p2 value, which is the text before the first dot: "12.3" becomes
     * "12", and a value without a dot is kept whole.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight,
            newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven,
            newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    String p2_newcon_one, p2_newcon_two, p2_newcon_three, p2_newcon_four, p2_newcon_five, p2_newcon_six,
            p2_newcon_seven, p2_newcon_eight, p2_newcon_nine, p2_newcon_ten, p2_newcon_eleven, p2_newcon_twelve,
            p2_newcon_thirteen;
    String p2_newuncon_one, p2_newuncon_two, p2_newuncon_three, p2_newuncon_four, p2_newuncon_five,
            p2_newuncon_six, p2_newuncon_seven, p2_newuncon_eight, p2_newuncon_nine, p2_newuncon_ten,
            p2_newuncon_eleven, p2_newuncon_twelve, p2_newuncon_thirteen;

    /**
     * Each is read from TinyDB in onPostExecute. The value picks the layout that showView or
     * showView_2 places for that person.
     */
    String person_one_type, person_two_type;
    /**
     * These are the raw 13-entry lists in source order, filled once per onCreateView.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Holds 13 planet names in display order, with the Moon fifth. Calc appends it once per list
     * it combines, so the planet of any combined entry at index i is the name at i mod 13.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * A snapshot of the symbol lists taken when a Calc block starts. Because it keeps the original
     * untagged strings, Calc can look each one up by value in the live lists while it rewrites
     * them.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    /**
     * Runs in parallel with combine_list and combineofnavigate: the same index gives the planet
     * name, its symbol entry and its bare gate.
     */
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * A snapshot taken between Calc's two tagging passes. Entries that the first pass already
     * tagged contain •, ◦ or * and are skipped by the second pass.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * The gate-only lists appended in the same list order as combine_list. The second pass scans
     * it to find which planet sits on the far gate of a channel.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    ArrayList<String> compltePair = new ArrayList<>();
    ArrayList<String> consiList2 = new ArrayList<>();
    ArrayList<String> unconsiList2 = new ArrayList<>();
    ArrayList<String> conciousActive2 = new ArrayList<>();
    ArrayList<String> unConciousActive2 = new ArrayList<>();
    ArrayList<String> compltePair2 = new ArrayList<>();
    /**
     * Holds 14 names ending with Chiron, indexed by adapter row position. Each row click stores
     * the name at its position in AppConstant.click_vale_planet_kaa_naam.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Each entry starts as one planet symbol followed by gate.line, for example "☉12.3". Calc
     * rewrites the conscious entries to end with the symbol and leaves the unconscious entries
     * starting with it, so each adapter can strip the symbol with a single character cut.
     */
    ArrayList<String> new_p1_consiList = new ArrayList<>();
    ArrayList<String> new_p1_unconsiList = new ArrayList<>();
    ArrayList<String> new_p2_consiList = new ArrayList<>();
    ArrayList<String> new_p2_unconsiList = new ArrayList<>();

    /**
     * Channels found by the get*ActiveChannels methods, which append to it. onCreateView empties
     * it, and Calc's second pass reads its two gate ends.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Bare gates for each of the four lists, 13 each, in the same order as the symbol lists. The
     * channel searches read them index by index, so all four must be the same length.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    ArrayList<String> p2_conciousGates = new ArrayList<>();
    ArrayList<String> p2_unConciousGates = new ArrayList<>();
    /**
     * Each holds 14 entries, the 13 Calc results plus the Chiron value, and is built in
     * onPostExecute. The list adapters read them by row position.
     */
    ArrayList<String> new_consilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_consilist_after_chiron_p2 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p2 = new ArrayList<>();
    Vibrator vibrator;
    /**
     * Parsed from json at the start of Calc. Each object is read for gateNo, lineNo, planet1Name
     * and planet2Name, which are compared as strings with the native gate, line and planet names.
     */
    JSONArray mainarray;
    SharedPreferences personinfoshared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local view is the root that is returned. It is also the variable every findViewById
        // call below searches.
        View view = inflater.inflate(R.layout.mix_frag_current_save_relation, container, false);

        // Both lists start hidden each time the view is created, so the shared flags are reset to
        // match before any click can toggle them.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        if (null != ll) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);
        // Places the reflector layouts as a first state. onPostExecute replaces them once the
        // saved types are read, and keeps them when either type is empty.
        showView(R.layout.reflector_p1);
        showView_2(R.layout.reflector_p2);
        // Only date and time are kept from "my_prefs". Both are null when the keys were never
        // written.
        SharedPreferences share = getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        share.getString("zone", null);
        share.getString("latti", null);
        share.getString("longi", null);
        share.getString("coordi", null);
        date = share.getString("date", null);
        time = share.getString("time", null);


        // Person two's details come from the default shared preferences, under the save_person
        // keys.
        SharedPreferences person_info = PreferenceManager.getDefaultSharedPreferences(getActivity());


        person_info.getString("save_person_zob", null);
        person_info.getString("save_person_latlong", null);
        String person_name = person_info.getString("save_person_name", null);
        String person_loc = person_info.getString("save_person_loc", null);
        String person_date = person_info.getString("save_person_date", null);
        String person_time = person_info.getString("save_person_time", null);


        name = "Current Transit";
        namep2 = person_name;
        locp2 = person_loc;
        datep2 = person_date;

        timep2 = person_time;

        // Calc parses this copy, not AppConstant.json itself, so the JSON must be in place before
        // onCreateView runs.
        json = AppConstant.json;

        if (null != name) {
            // unCon shows person one's fixed name and opens person one's lists. con shows person
            // two's saved name and opens person two's lists.
            toolbar_title_tv.setText("Personal Transit");
            unCon.setText(name);

            con.setText(namep2);
        }

        // This call must come before setArrays further down, which reads the p1 and p2 fields it
        // fills. A save string with fewer than 14 parts makes it throw
        // ArrayIndexOutOfBoundsException.
        stringSplit();


        // This is the same comma split that stringSplit does, but it keeps only parts 0 to 12, in
        // the source order.
        String[] conarray = saveCon.split(",");
        con_one = conarray[0];
        con_two = conarray[1];
        con_three = conarray[2];
        con_four = conarray[3];
        con_five = conarray[4];
        con_six = conarray[5];
        con_seven = conarray[6];
        con_eight = conarray[7];
        con_nine = conarray[8];
        con_ten = conarray[9];
        con_eleven = conarray[10];
        con_twelve = conarray[11];
        con_thirteen = conarray[12];

        String[] unconarray = saveUncon.split(",");
        uncon_one = unconarray[0];
        uncon_two = unconarray[1];
        uncon_three = unconarray[2];
        uncon_four = unconarray[3];
        uncon_five = unconarray[4];
        uncon_six = unconarray[5];
        uncon_seven = unconarray[6];
        uncon_eight = unconarray[7];
        uncon_nine = unconarray[8];
        uncon_ten = unconarray[9];
        uncon_eleven = unconarray[10];
        uncon_twelve = unconarray[11];
        uncon_thirteen = unconarray[12];


        String[] conarray_p2 = saveCon_p2.split(",");
        con_one2 = conarray_p2[0];
        con_two2 = conarray_p2[1];
        con_three2 = conarray_p2[2];
        con_four2 = conarray_p2[3];
        con_five2 = conarray_p2[4];
        con_six2 = conarray_p2[5];
        con_seven2 = conarray_p2[6];
        con_eight2 = conarray_p2[7];
        con_nine2 = conarray_p2[8];
        con_ten2 = conarray_p2[9];
        con_eleven2 = conarray_p2[10];
        con_twelve2 = conarray_p2[11];
        con_thirteen2 = conarray_p2[12];

        String[] unconarray_p2 = saveUncon_p2.split(",");
        uncon_one2 = unconarray_p2[0];
        uncon_two2 = unconarray_p2[1];
        uncon_three2 = unconarray_p2[2];
        uncon_four2 = unconarray_p2[3];
        uncon_five2 = unconarray_p2[4];
        uncon_six2 = unconarray_p2[5];
        uncon_seven2 = unconarray_p2[6];
        uncon_eight2 = unconarray_p2[7];
        uncon_nine2 = unconarray_p2[8];
        uncon_ten2 = unconarray_p2[9];
        uncon_eleven2 = unconarray_p2[10];
        uncon_twelve2 = unconarray_p2[11];
        uncon_thirteen2 = unconarray_p2[12];


        // The fields outlive the view, so lists filled by an earlier view are emptied first.
        unconsiList.clear();
        consiList.clear();
        planet_ke_naam_vala_arraylist.clear();
        unconsiList2.clear();
        consiList2.clear();
        new_p1_unconsiList.clear();
        new_p1_consiList.clear();
        new_p2_unconsiList.clear();
        new_p2_consiList.clear();
        nameofplanetarray.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        ActiveChannelArraylist.clear();
        conciousGates.clear();
        unConciousGates.clear();
        p2_conciousGates.clear();
        p2_unConciousGates.clear();
        combineofnavigate.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron_p1.clear();
        new_unconsilist_after_chiron_p1.clear();
        new_consilist_after_chiron_p2.clear();
        new_unconsilist_after_chiron_p2.clear();

        // These raw lists keep the source order, part 2 before parts 3 and 4, unlike the symbol
        // and gate lists built below.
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


        // The 14 names, Chiron included, line up with the 14 adapter rows and the 14 symbol
        // letters in getView.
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

        unconsiList2.add(uncon_one2);
        unconsiList2.add(uncon_two2);
        unconsiList2.add(uncon_three2);
        unconsiList2.add(uncon_four2);
        unconsiList2.add(uncon_five2);
        unconsiList2.add(uncon_six2);
        unconsiList2.add(uncon_seven2);
        unconsiList2.add(uncon_eight2);
        unconsiList2.add(uncon_nine2);
        unconsiList2.add(uncon_ten2);
        unconsiList2.add(uncon_eleven2);
        unconsiList2.add(uncon_twelve2);
        unconsiList2.add(uncon_thirteen2);

        consiList2.add(con_one2);
        consiList2.add(con_two2);
        consiList2.add(con_three2);
        consiList2.add(con_four2);
        consiList2.add(con_five2);
        consiList2.add(con_six2);
        consiList2.add(con_seven2);
        consiList2.add(con_eight2);
        consiList2.add(con_nine2);
        consiList2.add(con_ten2);
        consiList2.add(con_eleven2);
        consiList2.add(con_twelve2);
        consiList2.add(con_thirteen2);


        // Parts 3 and 4 are placed before part 2, so these lists follow nameofplanetarray: Sun,
        // Earth, North Node, South Node, Moon. For parts "41.2,31.2,5.6,44.1,24.4,..." the list
        // starts ☉41.2, ⊕31.2, ☊44.1, ☋24.4, ☾5.6. Every symbol is a single char, which charAt(0)
        // and substring(1) in Calc rely on.
        new_p1_unconsiList.add("☉" + p1_uncon_one);
        new_p1_unconsiList.add("⊕" + p1_uncon_two);
        new_p1_unconsiList.add("☊" + p1_uncon_four);
        new_p1_unconsiList.add("☋" + p1_uncon_five);
        new_p1_unconsiList.add("☾" + p1_uncon_three);
        new_p1_unconsiList.add("☿" + p1_uncon_six);
        new_p1_unconsiList.add("♀" + p1_uncon_seven);
        new_p1_unconsiList.add("♂" + p1_uncon_eight);
        new_p1_unconsiList.add("♃" + p1_uncon_nine);
        new_p1_unconsiList.add("♄" + p1_uncon_ten);
        new_p1_unconsiList.add("♅" + p1_uncon_eleven);
        new_p1_unconsiList.add("♆" + p1_uncon_twelwe);
        new_p1_unconsiList.add("♇" + p1_uncon_thirteen);


        // Person one's conscious list uses the same reordering and symbols as the unconscious list
        // above.
        new_p1_consiList.add("☉" + p1_con_one);
        new_p1_consiList.add("⊕" + p1_con_two);
        new_p1_consiList.add("☊" + p1_con_four);
        new_p1_consiList.add("☋" + p1_con_five);
        new_p1_consiList.add("☾" + p1_con_three);
        new_p1_consiList.add("☿" + p1_con_six);
        new_p1_consiList.add("♀" + p1_con_seven);
        new_p1_consiList.add("♂" + p1_con_eight);
        new_p1_consiList.add("♃" + p1_con_nine);
        new_p1_consiList.add("♄" + p1_con_ten);
        new_p1_consiList.add("♅" + p1_con_eleven);
        new_p1_consiList.add("♆" + p1_con_twelwe);
        new_p1_consiList.add("♇" + p1_con_thirteen);


        // Person two's lists are built the same way from the p2 fields.
        new_p2_unconsiList.add("☉" + p2_uncon_one);
        new_p2_unconsiList.add("⊕" + p2_uncon_two);
        new_p2_unconsiList.add("☊" + p2_uncon_four);
        new_p2_unconsiList.add("☋" + p2_uncon_five);
        new_p2_unconsiList.add("☾" + p2_uncon_three);
        new_p2_unconsiList.add("☿" + p2_uncon_six);
        new_p2_unconsiList.add("♀" + p2_uncon_seven);
        new_p2_unconsiList.add("♂" + p2_uncon_eight);
        new_p2_unconsiList.add("♃" + p2_uncon_nine);
        new_p2_unconsiList.add("♄" + p2_uncon_ten);
        new_p2_unconsiList.add("♅" + p2_uncon_eleven);
        new_p2_unconsiList.add("♆" + p2_uncon_twelwe);
        new_p2_unconsiList.add("♇" + p2_uncon_thirteen);


        new_p2_consiList.add("☉" + p2_con_one);
        new_p2_consiList.add("⊕" + p2_con_two);
        new_p2_consiList.add("☊" + p2_con_four);
        new_p2_consiList.add("☋" + p2_con_five);
        new_p2_consiList.add("☾" + p2_con_three);
        new_p2_consiList.add("☿" + p2_con_six);
        new_p2_consiList.add("♀" + p2_con_seven);
        new_p2_consiList.add("♂" + p2_con_eight);
        new_p2_consiList.add("♃" + p2_con_nine);
        new_p2_consiList.add("♄" + p2_con_ten);
        new_p2_consiList.add("♅" + p2_con_eleven);
        new_p2_consiList.add("♆" + p2_con_twelwe);
        new_p2_consiList.add("♇" + p2_con_thirteen);


        // There is no Chiron here, because Calc works only on the 13-entry symbol lists. Chiron is
        // added afterwards in onPostExecute.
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


        // Appends the four gate lists, which the clear calls above emptied, in the same reordered
        // sequence as the symbol lists.
        setArrays();

        // Reads index 13 of the inherited arrays. Each array must have at least 14 entries, or
        // this throws ArrayIndexOutOfBoundsException.
        con_fourteen_p1 = array_to_find_chiron_concious[13];
        uncon_fourteen_p1 = array_to_find_chiron_UNconcious[13];

        con_fourteen_p2 = array_to_find_chiron_concious_p2[13];
        uncon_fourteen_p2 = array_to_find_chiron_UNconcious_p2[13];


        // The task reads the lists and fields filled above, so it has to start only after all of
        // them are set. Calc then runs on a worker thread while this method returns the view.
        new MyAyncTask().execute();


        // Toggles person two's list. The first tap builds a fresh adapter over the after_chiron
        // lists and shows it, and the next tap hides it.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickNow is still false while Calc runs, and in that case the tap only shows the
                // please_wait toast.
                if (clickNow) {
                    if (!showListconsi) {

                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        // The second argument, 1, is the delay between rows as a fraction of the
                        // animation's duration. Each row therefore starts one full duration after
                        // the one before it, so row 3 begins about three durations after row 0.
                        final LayoutAnimationController con =
                                new LayoutAnimationController(
                                        AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                                R.anim.fade_planet_list), 1);//first parameter to give the Animation we have created

                        conLV.setLayoutAnimation(con);

                        // Person two's conscious list supplies the rows and appears in
                        // secondGateText, while the unconscious entry at the same position appears
                        // in gateText.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity()
                                .getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron_p2, new_unconsilist_after_chiron_p2);

                        conLV.setAdapter(adapter);

                    } else {

                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait)
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Does the same for person one, with unconLV and ListViewAdapterUnconcious.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickNow) {
                    if (!showListunconsi) {
                        AppConstant.showingUnConciousList = true;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;


                        final LayoutAnimationController con =
                                new LayoutAnimationController(
                                        AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                                R.anim.fade_planet_list), 1);//first parameter to give the Animation we have created

                        unconLV.setLayoutAnimation(con);


                        // The unconscious list is passed as gateRows and so sets the row count.
                        // The conscious list is read at the same positions.
                        ListViewAdapterUnconcious adapter2 = new ListViewAdapterUnconcious(getActivity()
                                .getApplicationContext(), R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron_p1, new_consilist_after_chiron_p1);
                        unconLV.setAdapter(adapter2);

                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait)
                            , Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Marks a channel active when both of its gates occur anywhere in the four gate lists, from
     * either person and either side. Matches are appended to firstChannelGates, secondChannelGates and
     * ActiveChannelArraylist, and none of these is cleared first.
     */
    public void getActiveChannels() {
        // con1 and con2 hold the two gates of the channel row that is being tested.
        String con1;
        String con2;
        // Copies AppConstant.csvList. Rows 1 to 36 are read and row 0 is not, so the list needs at
        // least 37 rows, each with at least seven columns.
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            con1 = csvList.get(i)[0];
            con2 = csvList.get(i)[1];
            Boolean check_gate_1 = false, check_gate_2 = false;

            // The check flags carry over from one j to the next, so the two gates can be found at
            // different indexes and in different lists. For a channel 12 and 22, gate 12 may turn
            // up in p2_conciousGates at j=3 and gate 22 in unConciousGates at j=7, which makes the
            // channel active at j=7.
            for (int j = 0; j < conciousGates.size(); j++) {
                String con1value = String.valueOf(conciousGates.get(j));
                String uncon1value = String.valueOf(unConciousGates.get(j));
                String con2value = String.valueOf(p2_conciousGates.get(j));
                String uncon2value = String.valueOf(p2_unConciousGates.get(j));

                Log.e("final all vale con1    ", con1value);
                Log.e("final all vale uncon1    ", uncon1value);
                Log.e("final all vale con2    ", con2value);
                Log.e("final all vale uncon2    ", uncon2value);
                if (con1.equals(con1value) || con1.equals(uncon1value) || con1.equals(con2value) || con1.equals(uncon2value)) {
                    check_gate_1 = true;
                }

                if (con2.equals(con1value) || con2.equals(uncon1value) || con2.equals(con2value) || con2.equals(uncon2value)) {
                    check_gate_2 = true;
                }
                // The break stops the search once a row is recorded, so each csv row is added at
                // most once per call. A later call still appends it again.
                if (check_gate_1 && check_gate_2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    ActiveChannelModel channelModel = new ActiveChannelModel(
                            csvList.get(i)[0],
                            csvList.get(i)[1],
                            csvList.get(i)[2],
                            csvList.get(i)[3],
                            csvList.get(i)[4],
                            csvList.get(i)[5],
                            csvList.get(i)[6]
                    );
                    ActiveChannelArraylist.add(channelModel);
                    break;
                }
            }
        }
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1()
                    + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " +
                    ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   "
                    + ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());

        }
    }

    /**
     * Like getActiveChannels, but person one's conscious gates are not searched. The loop takes
     * its bound from unConciousGates, and the other lists must be at least that long. Calc calls
     * this one when AppConstant.unconcious is set.
     */
    public void getUnconciousActiveChannels() {
        String con1;
        String con2;
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            con1 = csvList.get(i)[0];
            con2 = csvList.get(i)[1];

            Boolean check_gate_1 = false, check_gate_2 = false;

            // The p2 lists are read at every index of unConciousGates, which works because
            // setArrays gives all four gate lists 13 entries.
            for (int j = 0; j < unConciousGates.size(); j++) {
                String con1value = String.valueOf(unConciousGates.get(j));
                String con2value = String.valueOf(p2_conciousGates.get(j));
                String uncon2value = String.valueOf(p2_unConciousGates.get(j));

                Log.e("final all vale uncon1    ", con1value);
                Log.e("final all vale con2    ", con2value);
                Log.e("final all vale uncon2    ", uncon2value);
                // A gate counts as found when it equals person one's unconscious gate, or either
                // of person two's gates, at this index.
                if (con1.equals(con1value) || con1.equals(con2value) || con1.equals(uncon2value)) {
                    check_gate_1 = true;
                }

                if (con2.equals(con1value) || con2.equals(con2value) || con2.equals(uncon2value)) {
                    check_gate_2 = true;
                }
                if (check_gate_1 && check_gate_2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    ActiveChannelModel channelModel = new ActiveChannelModel(
                            csvList.get(i)[0],
                            csvList.get(i)[1],
                            csvList.get(i)[2],
                            csvList.get(i)[3],
                            csvList.get(i)[4],
                            csvList.get(i)[5],
                            csvList.get(i)[6]
                    );
                    ActiveChannelArraylist.add(channelModel);
                    break;
                }
            }
        }
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  "
                    + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1()
                    + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName()
                    + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());

        }
    }

    /**
     * Like getActiveChannels, but person one's unconscious gates are not searched, which matches
     * Calc's conscious block, where that list also takes no part. Matches are appended to the same
     * three lists.
     */
    public void getConciousActiveChannels() {
        String con1;
        String con2;
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            con1 = csvList.get(i)[0];
            con2 = csvList.get(i)[1];
            Boolean check_gate_1 = false, check_gate_2 = false;

            // The loop is bounded by conciousGates and reads the two p2 lists at the same index.
            for (int j = 0; j < conciousGates.size(); j++) {
                String con1value = String.valueOf(conciousGates.get(j));
                String con2value = String.valueOf(p2_conciousGates.get(j));
                String uncon2value = String.valueOf(p2_unConciousGates.get(j));

                Log.e("final all vale con1    ", con1value);
                Log.e("final all vale con2    ", con2value);
                Log.e("final all vale uncon2    ", uncon2value);
                if (con1.equals(con1value) || con1.equals(con2value) || con1.equals(uncon2value)) {
                    check_gate_1 = true;
                }

                if (con2.equals(con1value) || con2.equals(con2value) || con2.equals(uncon2value)) {
                    check_gate_2 = true;
                }
                if (check_gate_1 && check_gate_2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    ActiveChannelModel channelModel = new ActiveChannelModel(
                            csvList.get(i)[0],
                            csvList.get(i)[1],
                            csvList.get(i)[2],
                            csvList.get(i)[3],
                            csvList.get(i)[4],
                            csvList.get(i)[5],
                            csvList.get(i)[6]
                    );
                    ActiveChannelArraylist.add(channelModel);
                    break;
                }
            }
        }
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  "
                    + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1()
                    + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName()
                    + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());

        }
    }

    /**
     * Searches the same four gate lists as getActiveChannels. Calc calls this variant in its
     * AppConstant.both block.
     */
    public void getBothActiveChannels() {
        String con1;
        String con2;
        csvList = new ArrayList<String[]>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            con1 = csvList.get(i)[0];
            con2 = csvList.get(i)[1];
            Boolean check_gate_1 = false, check_gate_2 = false;

            // Each gate is tested against all four lists at index j before j moves on.
            for (int j = 0; j < conciousGates.size(); j++) {
                String con1value = String.valueOf(conciousGates.get(j));
                String uncon1value = String.valueOf(unConciousGates.get(j));
                String con2value = String.valueOf(p2_conciousGates.get(j));
                String uncon2value = String.valueOf(p2_unConciousGates.get(j));

                Log.e("final all vale con1    ", con1value);
                Log.e("final all vale uncon1    ", uncon1value);
                Log.e("final all vale con2    ", con2value);
                Log.e("final all vale uncon2    ", uncon2value);
                if (con1.equals(con1value) || con1.equals(uncon1value) || con1.equals(con2value) || con1.equals(uncon2value)) {
                    check_gate_1 = true;
                }

                if (con2.equals(con1value) || con2.equals(uncon1value) || con2.equals(con2value) || con2.equals(uncon2value)) {
                    check_gate_2 = true;
                }
                if (check_gate_1 && check_gate_2) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    ActiveChannelModel channelModel = new ActiveChannelModel(
                            csvList.get(i)[0],
                            csvList.get(i)[1],
                            csvList.get(i)[2],
                            csvList.get(i)[3],
                            csvList.get(i)[4],
                            csvList.get(i)[5],
                            csvList.get(i)[6]
                    );
                    ActiveChannelArraylist.add(channelModel);
                    break;
                }
            }
        }
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  "
                    + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1()
                    + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName()
                    + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());

        }
    }

    /**
     * Splits the four inherited save strings on commas into the p1 and p2 fields, 14 parts each.
     * String.split drops trailing empty parts, so a string ending in commas can yield fewer than
     * 14 parts and make a fixed index throw.
     */
    public void stringSplit() {
        String[] conarray = saveCon.split(",");
        p1_con_one = conarray[0];
        p1_con_two = conarray[1];
        p1_con_three = conarray[2];
        p1_con_four = conarray[3];
        p1_con_five = conarray[4];
        p1_con_six = conarray[5];
        p1_con_seven = conarray[6];
        p1_con_eight = conarray[7];
        p1_con_nine = conarray[8];
        p1_con_ten = conarray[9];
        p1_con_eleven = conarray[10];
        p1_con_twelwe = conarray[11];
        p1_con_thirteen = conarray[12];
        p1_con_fourteen = conarray[13];

        String[] unconarray = saveUncon.split(",");//create an array of String from the result
        p1_uncon_one = unconarray[0];
        p1_uncon_two = unconarray[1];
        p1_uncon_three = unconarray[2];
        p1_uncon_four = unconarray[3];
        p1_uncon_five = unconarray[4];
        p1_uncon_six = unconarray[5];
        p1_uncon_seven = unconarray[6];
        p1_uncon_eight = unconarray[7];
        p1_uncon_nine = unconarray[8];
        p1_uncon_ten = unconarray[9];
        p1_uncon_eleven = unconarray[10];
        p1_uncon_twelwe = unconarray[11];
        p1_uncon_thirteen = unconarray[12];
        p1_uncon_fourteen = unconarray[13];

        String[] conarray_p2 = saveCon_p2.split(",");
        p2_con_one = conarray_p2[0];
        p2_con_two = conarray_p2[1];
        p2_con_three = conarray_p2[2];
        p2_con_four = conarray_p2[3];
        p2_con_five = conarray_p2[4];
        p2_con_six = conarray_p2[5];
        p2_con_seven = conarray_p2[6];
        p2_con_eight = conarray_p2[7];
        p2_con_nine = conarray_p2[8];
        p2_con_ten = conarray_p2[9];
        p2_con_eleven = conarray_p2[10];
        p2_con_twelwe = conarray_p2[11];
        p2_con_thirteen = conarray_p2[12];
        p2_con_fourteen = conarray_p2[13];

        String[] unconarray_p2 = saveUncon_p2.split(",");
        p2_uncon_one = unconarray_p2[0];
        p2_uncon_two = unconarray_p2[1];
        p2_uncon_three = unconarray_p2[2];
        p2_uncon_four = unconarray_p2[3];
        p2_uncon_five = unconarray_p2[4];
        p2_uncon_six = unconarray_p2[5];
        p2_uncon_seven = unconarray_p2[6];
        p2_uncon_eight = unconarray_p2[7];
        p2_uncon_nine = unconarray_p2[8];
        p2_uncon_ten = unconarray_p2[9];
        p2_uncon_eleven = unconarray_p2[10];
        p2_uncon_twelwe = unconarray_p2[11];
        p2_uncon_thirteen = unconarray_p2[12];
        p2_uncon_fourteen = unconarray_p2[13];

    }

    /**
     * Keeps only the gate part of the first 13 values of each list and appends them to the four
     * gate lists. The gate lists follow the symbol lists' order, so index j of a gate list and of
     * a symbol list describe the same planet.
     */
    public void setArrays() {
        // split on an escaped dot takes the text before the first dot. "12.3" gives "12", and "12"
        // gives "12".
        newcon_one = p1_con_one.split("\\.")[0];
        newcon_two = p1_con_two.split("\\.")[0];
        newcon_three = p1_con_three.split("\\.")[0];
        newcon_four = p1_con_four.split("\\.")[0];
        newcon_five = p1_con_five.split("\\.")[0];
        newcon_six = p1_con_six.split("\\.")[0];
        newcon_seven = p1_con_seven.split("\\.")[0];
        newcon_eight = p1_con_eight.split("\\.")[0];
        newcon_nine = p1_con_nine.split("\\.")[0];
        newcon_ten = p1_con_ten.split("\\.")[0];
        newcon_eleven = p1_con_eleven.split("\\.")[0];
        newcon_twelve = p1_con_twelwe.split("\\.")[0];
        newcon_thirteen = p1_con_thirteen.split("\\.")[0];

        newuncon_one = p1_uncon_one.split("\\.")[0];
        newuncon_two = p1_uncon_two.split("\\.")[0];
        newuncon_three = p1_uncon_three.split("\\.")[0];
        newuncon_four = p1_uncon_four.split("\\.")[0];
        newuncon_five = p1_uncon_five.split("\\.")[0];
        newuncon_six = p1_uncon_six.split("\\.")[0];
        newuncon_seven = p1_uncon_seven.split("\\.")[0];
        newuncon_eight = p1_uncon_eight.split("\\.")[0];
        newuncon_nine = p1_uncon_nine.split("\\.")[0];
        newuncon_ten = p1_uncon_ten.split("\\.")[0];
        newuncon_eleven = p1_uncon_eleven.split("\\.")[0];
        newuncon_twelve = p1_uncon_twelwe.split("\\.")[0];
        newuncon_thirteen = p1_uncon_thirteen.split("\\.")[0];

        p2_newcon_one = p2_con_one.split("\\.")[0];
        p2_newcon_two = p2_con_two.split("\\.")[0];
        p2_newcon_three = p2_con_three.split("\\.")[0];
        p2_newcon_four = p2_con_four.split("\\.")[0];
        p2_newcon_five = p2_con_five.split("\\.")[0];
        p2_newcon_six = p2_con_six.split("\\.")[0];
        p2_newcon_seven = p2_con_seven.split("\\.")[0];
        p2_newcon_eight = p2_con_eight.split("\\.")[0];
        p2_newcon_nine = p2_con_nine.split("\\.")[0];
        p2_newcon_ten = p2_con_ten.split("\\.")[0];
        p2_newcon_eleven = p2_con_eleven.split("\\.")[0];
        p2_newcon_twelve = p2_con_twelwe.split("\\.")[0];
        p2_newcon_thirteen = p2_con_thirteen.split("\\.")[0];

        p2_newuncon_one = p2_uncon_one.split("\\.")[0];
        p2_newuncon_two = p2_uncon_two.split("\\.")[0];
        p2_newuncon_three = p2_uncon_three.split("\\.")[0];
        p2_newuncon_four = p2_uncon_four.split("\\.")[0];
        p2_newuncon_five = p2_uncon_five.split("\\.")[0];
        p2_newuncon_six = p2_uncon_six.split("\\.")[0];
        p2_newuncon_seven = p2_uncon_seven.split("\\.")[0];
        p2_newuncon_eight = p2_uncon_eight.split("\\.")[0];
        p2_newuncon_nine = p2_uncon_nine.split("\\.")[0];
        p2_newuncon_ten = p2_uncon_ten.split("\\.")[0];
        p2_newuncon_eleven = p2_uncon_eleven.split("\\.")[0];
        p2_newuncon_twelve = p2_uncon_twelwe.split("\\.")[0];
        p2_newuncon_thirteen = p2_uncon_thirteen.split("\\.")[0];

        // The order is one, two, four, five, three, the same swap the symbol lists use, so
        // conciousGates.get(4) is the Moon's gate.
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

        p2_conciousGates.add(p2_newcon_one);
        p2_conciousGates.add(p2_newcon_two);
        p2_conciousGates.add(p2_newcon_four);
        p2_conciousGates.add(p2_newcon_five);
        p2_conciousGates.add(p2_newcon_three);
        p2_conciousGates.add(p2_newcon_six);
        p2_conciousGates.add(p2_newcon_seven);
        p2_conciousGates.add(p2_newcon_eight);
        p2_conciousGates.add(p2_newcon_nine);
        p2_conciousGates.add(p2_newcon_ten);
        p2_conciousGates.add(p2_newcon_eleven);
        p2_conciousGates.add(p2_newcon_twelve);
        p2_conciousGates.add(p2_newcon_thirteen);

        p2_unConciousGates.add(p2_newuncon_one);
        p2_unConciousGates.add(p2_newuncon_two);
        p2_unConciousGates.add(p2_newuncon_four);
        p2_unConciousGates.add(p2_newuncon_five);
        p2_unConciousGates.add(p2_newuncon_three);
        p2_unConciousGates.add(p2_newuncon_six);
        p2_unConciousGates.add(p2_newuncon_seven);
        p2_unConciousGates.add(p2_newuncon_eight);
        p2_unConciousGates.add(p2_newuncon_nine);
        p2_unConciousGates.add(p2_newuncon_ten);
        p2_unConciousGates.add(p2_newuncon_eleven);
        p2_unConciousGates.add(p2_newuncon_twelve);
        p2_unConciousGates.add(p2_newuncon_thirteen);
    }


    /**
     * Strips the last char. Conscious entries end with their planet symbol, or with the "p" added
     * in onPostExecute, so the cut leaves just the value and any tag. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Strips the first char, which for unconscious entries is the planet symbol or the added "p".
     * An empty string throws StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String old) {
        String newstr;
        newstr = old.substring(1);
        return newstr;
    }

    // Tags every activation: • when its planet is the first planet of its line, ◦ when it is the second,
    // and a leading/trailing * when the tag comes from another activation on the same or a connected gate.
    public void Calc() {
        // If the JSON does not parse, the exception is only printed and mainarray keeps whatever
        // it held before this call.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The three blocks are separate ifs. With more than one flag set, each later block appends
        // to combine_list, combine_planet_list, combineofnavigate and list_after_both_step as the
        // earlier block left them.
        if (AppConstant.both) {
            getBothActiveChannels();
            // Four lists of 13 give 52 entries. Their order here decides which list is searched
            // first when the same string appears in several lists.
            combine_list.addAll(new_p1_consiList);
            combine_list.addAll(new_p1_unconsiList);
            combine_list.addAll(new_p2_consiList);
            combine_list.addAll(new_p2_unconsiList);

            // One copy of the 13 names per combined list keeps planet and entry aligned by index
            // across all 52.
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            // The bare gates are added in the same list order, so combineofnavigate.get(m) is the
            // gate of combine_list.get(m).
            combineofnavigate.addAll(conciousGates);
            combineofnavigate.addAll(unConciousGates);
            combineofnavigate.addAll(p2_conciousGates);
            combineofnavigate.addAll(p2_unConciousGates);

            Log.e("new combine", String.valueOf(combine_list.toString()));
            // First pass. For "☉12.3", s2 is "12.3", down_native "12" and up_native "3". An entry
            // without a dot has no splited[1] and throws here.
            for (int i = 0; i < combine_list.size(); i++) {
                String s = combine_list.get(i);
                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];
                String pl = combine_planet_list.get(i);

                // Scans every JSON row for the one matching both gate and line. Any matching rows
                // are all processed.
                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String down_json = mainarray.getJSONObject(j).getString("gateNo");
                        String up_json = mainarray.getJSONObject(j).getString("lineNo");

                        // Both gateNo and lineNo must match as strings, so "03" and "3" do not
                        // match.
                        if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                            continue;
                        }
                        String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                        String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");

                        // The planet is the line's first planet, so the entry gets •. A conscious
                        // "☉12.3" becomes "•12.3☉" and an unconscious one becomes "☉12.3•".
                        // replaceAll removes every copy of the symbol char before the symbol is
                        // placed once more.
                        if (pl.equals(planet1Name)) {
                            String s_here = combine_list.get(i);

                            // The lookup is by the snapshot string, so an entry that was already
                            // rewritten is not found again. When several lists hold the same
                            // string, the first list in this chain that still holds it is changed.
                            if (new_p1_consiList.contains(s_here)) {
                                int number = new_p1_consiList.indexOf(s_here);
                                String s_new = new_p1_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_consiList.set(number, "•" + finalString + char_first);
                            } else if (new_p1_unconsiList.contains(s_here)) {
                                int number = new_p1_unconsiList.indexOf(s_here);
                                String s_new = new_p1_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_unconsiList.set(number, char_first + finalString + "•");
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "•" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "•");
                            }
                        }

                        // The planet is the line's second planet, so the entry gets ◦ on the same
                        // side that • would take.
                        if (pl.equals(planet2Name)) {
                            String s_here = combine_list.get(i);

                            if (new_p1_consiList.contains(s_here)) {
                                int number = new_p1_consiList.indexOf(s_here);
                                String s_new = new_p1_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_consiList.set(number, "◦" + finalString + char_first);
                            } else if (new_p1_unconsiList.contains(s_here)) {
                                int number = new_p1_unconsiList.indexOf(s_here);
                                String s_new = new_p1_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_unconsiList.set(number, char_first + finalString + "◦");
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "◦" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "◦");
                            }
                        } else if (!pl.equals(planet1Name)) {
                            // the planet is neither of the line's planets: look at the other activations of this gate
                            for (int k = 0; k < combine_list.size(); k++) {

                                // Each other activation's gate is compared with this entry's gate,
                                // and the line does not matter here.
                                String new_s = combine_list.get(k);
                                String snew = new_s.substring(1, new_s.length());
                                String[] splited_new_s = snew.split("\\.");
                                String down_js = splited_new_s[0];
                                String up_js = splited_new_s[1];
                                String plc = combine_planet_list.get(k);
                                // This entry never matches itself, because its own planet is
                                // neither of the line's planets. For example, if Sun sits at 12.3,
                                // the line's planets are Mars and Venus, and Mars sits at 12.5 in
                                // any list, then the Sun entry becomes *• on its side.
                                if (down_native.equals(down_js)) {
                                    if (plc.equals(planet1Name)) {
                                        String pick_stringss = combine_list.get(i);

                                        if (new_p1_consiList.contains(pick_stringss)) {
                                            int number = new_p1_consiList.indexOf(pick_stringss);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p1_unconsiList.contains(pick_stringss)) {
                                            int number = new_p1_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "•*");
                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");
                                        }
                                    }
                                    // If the • branch above already rewrote the entry, this lookup
                                    // finds nothing, unless another list still holds the same
                                    // string.
                                    if (plc.equals(planet2Name)) {
                                        String pin = combine_list.get(i);

                                        if (new_p1_consiList.contains(pin)) {
                                            int number = new_p1_consiList.indexOf(pin);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p1_unconsiList.contains(pin)) {
                                            int number = new_p1_unconsiList.indexOf(pin);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "◦*");
                                        } else if (new_p2_consiList.contains(pin)) {
                                            int number = new_p2_consiList.indexOf(pin);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pin)) {
                                            int number = new_p2_unconsiList.indexOf(pin);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");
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


            // The second pass reads the lists as tagged by the first pass, in the order p1
            // unconscious, p1 conscious, p2 unconscious, p2 conscious. Every block follows the
            // same 13 names, so combine_planet_list.get(i) still gives this entry's planet.
            list_after_both_step.addAll(new_p1_unconsiList);
            list_after_both_step.addAll(new_p1_consiList);
            list_after_both_step.addAll(new_p2_unconsiList);
            list_after_both_step.addAll(new_p2_consiList);

            Log.e("newcombinearray", String.valueOf(list_after_both_step.toString()));

            for (int i = 0; i < list_after_both_step.size(); i++) {
                String s = list_after_both_step.get(i);
                // Only entries the first pass left untagged are considered again.
                if (s.contains("*") || s.contains("◦") || s.contains("•")) continue;

                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];
                String plctm = combine_planet_list.get(i);

                // Tests every active channel that has this entry's gate at either end.
                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {

                    String check_down = ActiveChannelArraylist.get(k).getLine1();
                    String check_up = ActiveChannelArraylist.get(k).getLine2();
                    // When line1 is this gate, check_down is replaced by line2. Otherwise line2 is
                    // this gate and line1 is already the far end, so check_down always ends up as
                    // the far gate.
                    if (check_down.equals(down_native) || check_up.equals(down_native)) {

                        // gate on the other end of the channel
                        if (check_down.equals(down_native)) {
                            check_down = check_up;
                        }
                        // A gate or line that is not numeric throws NumberFormatException, which
                        // the JSONException handler below does not catch.
                        int gate_no = Integer.parseInt(down_native);
                        int line_no = Integer.parseInt(up_native);
                        int array_nu = ((gate_no - 1) * 6) + (line_no - 1);

                        try {
                            String down_json = mainarray.getJSONObject(array_nu).getString("gateNo");
                            String up_json = mainarray.getJSONObject(array_nu).getString("lineNo");
                            // If the direct index does not hold this gate and line, this channel
                            // is skipped for the entry and the next channel is tried.
                            if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                                continue;
                            }
                            String planet1Desc = mainarray.getJSONObject(array_nu).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(array_nu).getString("planet1Name");
                            String planet2Desc = mainarray.getJSONObject(array_nu).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(array_nu).getString("planet2Name");
                            String title = mainarray.getJSONObject(array_nu).getString("title");
                            Log.e("combined array data", combineofnavigate.toString());
                            // Finds every activation on the far gate. combine_planet_list.get(m)
                            // names the planet there, and that planet is compared with the two
                            // planets of this entry's line.
                            for (int m = 0; m < combineofnavigate.size(); m++) {
                                String nava = combineofnavigate.get(m);
                                if (nava.equals(check_down)) {
                                    Log.e("comming in ", "here");

                                    String s_nv = list_after_both_step.get(m);
                                    String s_nv2 = s_nv.substring(1, s_nv.length());
                                    String[] splited_new_s = s_nv2.split("\\.");
                                    String down_js = splited_new_s[0];
                                    String up_js = splited_new_s[1];
                                    String plc = combine_planet_list.get(m);

                                    // If the far gate's planet is the line's first planet, the
                                    // entry gets *•, and if it is the second planet, *◦. The marks
                                    // go on the same sides as in the first pass.
                                    if (plc.equals(planet1Name)) {

                                        String pick_stringss = list_after_both_step.get(i);
                                        String pick_stringsss_1 = list_after_both_step.get(i);

                                        if (new_p1_consiList.contains(pick_stringss)) {
                                            int number = new_p1_consiList.indexOf(pick_stringss);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*•" + finalString + char_first);

                                        } else if (new_p1_unconsiList.contains(pick_stringsss_1)) {
                                            int number = new_p1_unconsiList.indexOf(pick_stringsss_1);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "•*");
                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);

                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");


                                        }

                                    } else if (plc.equals(planet2Name)) {


                                        String pin2 = list_after_both_step.get(i);

                                        if (new_p1_consiList.contains(pin2)) {
                                            int number = new_p1_consiList.indexOf(pin2);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*◦" + finalString + char_first);

                                        } else if (new_p1_unconsiList.contains(pin2)) {
                                            int number = new_p1_unconsiList.indexOf(pin2);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "◦*");

                                        } else if (new_p2_consiList.contains(pin2)) {
                                            int number = new_p2_consiList.indexOf(pin2);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);

                                        } else if (new_p2_unconsiList.contains(pin2)) {
                                            int number = new_p2_unconsiList.indexOf(pin2);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");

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


            // untagged entries only get their planet symbol moved to the outer side
            for (int i = 0; i < new_p1_consiList.size(); i++) {
                // After this loop every conscious entry ends with its symbol, so the adapters'
                // removeLastChar cuts exactly that char.
                String plc = new_p1_consiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p1_consiList.set(i, finalString + char_first);
            }

            // The unconscious entries keep the symbol first. Rebuilding the entry only drops any
            // repeated copy of the symbol char.
            for (int i = 0; i < new_p1_unconsiList.size(); i++) {
                String plc = new_p1_unconsiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p1_unconsiList.set(i, char_first + finalString);
            }

            for (int i = 0; i < new_p2_consiList.size(); i++) {
                String plc = new_p2_consiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_consiList.set(i, finalString + char_first);
            }

            for (int i = 0; i < new_p2_unconsiList.size(); i++) {
                String plc = new_p2_unconsiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_unconsiList.set(i, char_first + finalString);
            }

            Log.e("akhir value  p1 cons : ", String.valueOf(new_p1_consiList.toString()));
            Log.e("akhir value  p1 UNcons : ", String.valueOf(new_p1_unconsiList.toString()));
            Log.e("akhir value  p2 cons : ", String.valueOf(new_p2_consiList.toString()));
            Log.e("akhir value  p2 UNcons : ", String.valueOf(new_p2_unconsiList.toString()));

        }


        // Person one's unconscious list is left out, so it stays in its built form with the symbol
        // first. ListViewAdapterUnconcious hides that column in this mode.
        if (AppConstant.concious) {
            getConciousActiveChannels();

            // Three lists of 13 give 39 entries, and combine_planet_list and combineofnavigate get
            // three blocks to match.
            combine_list.addAll(new_p1_consiList);
            combine_list.addAll(new_p2_consiList);
            combine_list.addAll(new_p2_unconsiList);


            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combineofnavigate.addAll(conciousGates);
            combineofnavigate.addAll(p2_conciousGates);
            combineofnavigate.addAll(p2_unConciousGates);


            Log.e("new combine", String.valueOf(combine_list.toString()));
            // The first pass works as in the both block, but every lookup chain skips person one's
            // unconscious list.
            for (int i = 0; i < combine_list.size(); i++) {
                String s = combine_list.get(i);
                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];

                String pl = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String down_json = mainarray.getJSONObject(j).getString("gateNo");
                        String up_json = mainarray.getJSONObject(j).getString("lineNo");

                        if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                            continue;
                        }
                        String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                        String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");

                        if (pl.equals(planet1Name)) {
                            String s_here = combine_list.get(i);

                            if (new_p1_consiList.contains(s_here)) {
                                int number = new_p1_consiList.indexOf(s_here);
                                String s_new = new_p1_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_consiList.set(number, "•" + finalString + char_first);
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "•" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "•");
                            }
                        }

                        if (pl.equals(planet2Name)) {
                            String s_here = combine_list.get(i);

                            if (new_p1_consiList.contains(s_here)) {
                                int number = new_p1_consiList.indexOf(s_here);
                                String s_new = new_p1_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_consiList.set(number, "◦" + finalString + char_first);
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "◦" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "◦");
                            }
                        } else if (!pl.equals(planet1Name)) {
                            // the planet is neither of the line's planets: look at the other activations of this gate
                            for (int k = 0; k < combine_list.size(); k++) {
                                String new_s = combine_list.get(k);
                                String snew = new_s.substring(1, new_s.length());
                                String[] splited_new_s = snew.split("\\.");
                                String down_js = splited_new_s[0];
                                String up_js = splited_new_s[1];
                                String plc = combine_planet_list.get(k);

                                // Only the gate has to match. The line of the other activation is
                                // read but not compared.
                                if (down_native.equals(down_js)) {
                                    if (plc.equals(planet1Name)) {
                                        String pick_stringss = combine_list.get(i);
                                        if (new_p1_consiList.contains(pick_stringss)) {
                                            int number = new_p1_consiList.indexOf(pick_stringss);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");
                                        }

                                    }
                                    if (plc.equals(planet2Name)) {
                                        String pin = combine_list.get(i);
                                        if (new_p1_consiList.contains(pin)) {
                                            int number = new_p1_consiList.indexOf(pin);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_consiList.contains(pin)) {
                                            int number = new_p2_consiList.indexOf(pin);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pin)) {
                                            int number = new_p2_unconsiList.indexOf(pin);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");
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


            // The snapshot order is p1 conscious, p2 unconscious, p2 conscious. Planet by index
            // still lines up, because each block follows the same names.
            list_after_both_step.addAll(new_p1_consiList);
            list_after_both_step.addAll(new_p2_unconsiList);
            list_after_both_step.addAll(new_p2_consiList);

            Log.e("newcombinearray", String.valueOf(list_after_both_step.toString()));

            // The second pass only touches entries the first pass left untagged.
            for (int i = 0; i < list_after_both_step.size(); i++) {
                String s = list_after_both_step.get(i);
                if (s.contains("*") || s.contains("◦") || s.contains("•")) continue;

                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];
                String plctm = combine_planet_list.get(i);

                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {

                    String check_down = ActiveChannelArraylist.get(k).getLine1();
                    String check_up = ActiveChannelArraylist.get(k).getLine2();
                    if (check_down.equals(down_native) || check_up.equals(down_native)) {

                        // gate on the other end of the channel
                        if (check_down.equals(down_native)) {
                            check_down = check_up;
                        }
                        int gate_no = Integer.parseInt(down_native);
                        int line_no = Integer.parseInt(up_native);
                        int array_nu = ((gate_no - 1) * 6) + (line_no - 1);

                        try {
                            String down_json = mainarray.getJSONObject(array_nu).getString("gateNo");
                            String up_json = mainarray.getJSONObject(array_nu).getString("lineNo");
                            if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                                continue;
                            }
                            String planet1Desc = mainarray.getJSONObject(array_nu).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(array_nu).getString("planet1Name");
                            String planet2Desc = mainarray.getJSONObject(array_nu).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(array_nu).getString("planet2Name");
                            String title = mainarray.getJSONObject(array_nu).getString("title");
                            Log.e("combined array data", combineofnavigate.toString());
                            // combineofnavigate here holds p1 conscious, p2 conscious and p2
                            // unconscious gates, so only those activations can supply the far
                            // planet.
                            for (int m = 0; m < combineofnavigate.size(); m++) {
                                String nava = combineofnavigate.get(m);
                                if (nava.equals(check_down)) {
                                    Log.e("comming in ", "here");

                                    String s_nv = list_after_both_step.get(m);
                                    String s_nv2 = s_nv.substring(1, s_nv.length());
                                    String[] splited_new_s = s_nv2.split("\\.");
                                    String down_js = splited_new_s[0];
                                    String up_js = splited_new_s[1];
                                    String plc = combine_planet_list.get(m);

                                    if (plc.equals(planet1Name)) {

                                        String pick_stringss = list_after_both_step.get(i);
                                        if (new_p1_consiList.contains(pick_stringss)) {
                                            int number = new_p1_consiList.indexOf(pick_stringss);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");
                                        }
                                    } else if (plc.equals(planet2Name)) {
                                        String pin2 = list_after_both_step.get(i);
                                        if (new_p1_consiList.contains(pin2)) {
                                            int number = new_p1_consiList.indexOf(pin2);
                                            String s_new = new_p1_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_consiList.contains(pin2)) {
                                            int number = new_p2_consiList.indexOf(pin2);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pin2)) {
                                            int number = new_p2_unconsiList.indexOf(pin2);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");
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


            // untagged entries only get their planet symbol moved to the outer side
            for (int i = 0; i < new_p1_consiList.size(); i++) {
                // This normalising runs only for the three lists this block uses.
                String plc = new_p1_consiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p1_consiList.set(i, finalString + char_first);
            }

            for (int i = 0; i < new_p2_consiList.size(); i++) {
                String plc = new_p2_consiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_consiList.set(i, finalString + char_first);
            }

            for (int i = 0; i < new_p2_unconsiList.size(); i++) {
                String plc = new_p2_unconsiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_unconsiList.set(i, char_first + finalString);
            }

            Log.e("akhir value  p1 cons : ", String.valueOf(new_p1_consiList.toString()));
            Log.e("akhir value  p1 UNcons : ", String.valueOf(new_p1_unconsiList.toString()));
            Log.e("akhir value  p2 cons : ", String.valueOf(new_p2_consiList.toString()));
            Log.e("akhir value  p2 UNcons : ", String.valueOf(new_p2_unconsiList.toString()));


        }


        // Person one's conscious list is left out. ListViewAdapterUnconcious hides gateText, which
        // shows that list, in this mode.
        if (AppConstant.unconcious) {
            getUnconciousActiveChannels();
            // This block combines 39 entries: p1 unconscious, p2 conscious and p2 unconscious.
            combine_list.addAll(new_p1_unconsiList);
            combine_list.addAll(new_p2_consiList);
            combine_list.addAll(new_p2_unconsiList);

            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);
            combine_planet_list.addAll(nameofplanetarray);

            // The gates go in the same block order as combine_list, so gate and entry share an
            // index.
            combineofnavigate.addAll(unConciousGates);
            combineofnavigate.addAll(p2_conciousGates);
            combineofnavigate.addAll(p2_unConciousGates);


            Log.e("new combine", String.valueOf(combine_list.toString()));
            // The first pass runs as before, and the lookup chains start with person one's
            // unconscious list.
            for (int i = 0; i < combine_list.size(); i++) {
                String s = combine_list.get(i);
                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];

                String pl = combine_planet_list.get(i);

                for (int j = 0; j < mainarray.length(); j++) {
                    try {
                        String down_json = mainarray.getJSONObject(j).getString("gateNo");
                        String up_json = mainarray.getJSONObject(j).getString("lineNo");

                        if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                            continue;
                        }
                        String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");
                        String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");

                        if (pl.equals(planet1Name)) {
                            String s_here = combine_list.get(i);

                            if (new_p1_unconsiList.contains(s_here)) {
                                int number = new_p1_unconsiList.indexOf(s_here);
                                String s_new = new_p1_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_unconsiList.set(number, char_first + finalString + "•");
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "•" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "•");
                            }
                        }

                        if (pl.equals(planet2Name)) {
                            String s_here = combine_list.get(i);

                            if (new_p1_unconsiList.contains(s_here)) {
                                int number = new_p1_unconsiList.indexOf(s_here);
                                String s_new = new_p1_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p1_unconsiList.set(number, char_first + finalString + "◦");
                            } else if (new_p2_consiList.contains(s_here)) {
                                int number = new_p2_consiList.indexOf(s_here);
                                String s_new = new_p2_consiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_consiList.set(number, "◦" + finalString + char_first);
                            } else if (new_p2_unconsiList.contains(s_here)) {
                                int number = new_p2_unconsiList.indexOf(s_here);
                                String s_new = new_p2_unconsiList.get(number);
                                String char_first = Character.toString(s_new.charAt(0));
                                String finalString = s_new.replaceAll(char_first, "");
                                new_p2_unconsiList.set(number, char_first + finalString + "◦");
                            }
                        } else if (!pl.equals(planet1Name)) {
                            // the planet is neither of the line's planets: look at the other activations of this gate
                            for (int k = 0; k < combine_list.size(); k++) {

                                String new_s = combine_list.get(k);
                                String snew = new_s.substring(1, new_s.length());
                                String[] splited_new_s = snew.split("\\.");
                                String down_js = splited_new_s[0];
                                String up_js = splited_new_s[1];
                                String plc = combine_planet_list.get(k);

                                // Activations of the same gate on any line can give this entry a
                                // star tag.
                                if (down_native.equals(down_js)) {
                                    if (plc.equals(planet1Name)) {

                                        String pick_stringss = combine_list.get(i);
                                        if (new_p1_unconsiList.contains(pick_stringss)) {
                                            int number = new_p1_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "•*");
                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");
                                        }

                                    }
                                    if (plc.equals(planet2Name)) {

                                        String pin = combine_list.get(i);
                                        if (new_p1_unconsiList.contains(pin)) {
                                            int number = new_p1_unconsiList.indexOf(pin);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "◦*");
                                        } else if (new_p2_consiList.contains(pin)) {
                                            int number = new_p2_consiList.indexOf(pin);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);
                                        } else if (new_p2_unconsiList.contains(pin)) {
                                            int number = new_p2_unconsiList.indexOf(pin);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");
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


            // The snapshot order is p1 unconscious, p2 unconscious, p2 conscious.
            list_after_both_step.addAll(new_p1_unconsiList);
            list_after_both_step.addAll(new_p2_unconsiList);
            list_after_both_step.addAll(new_p2_consiList);

            Log.e("newcombinearray", String.valueOf(list_after_both_step.toString()));

            for (int i = 0; i < list_after_both_step.size(); i++) {
                String s = list_after_both_step.get(i);
                if (s.contains("*") || s.contains("◦") || s.contains("•")) continue;

                String s2 = s.substring(1, s.length());
                String[] splited = s2.split("\\.");
                String down_native = splited[0];
                String up_native = splited[1];
                String plctm = combine_planet_list.get(i);

                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {

                    String check_down = ActiveChannelArraylist.get(k).getLine1();
                    String check_up = ActiveChannelArraylist.get(k).getLine2();
                    if (check_down.equals(down_native) || check_up.equals(down_native)) {

                        // gate on the other end of the channel
                        if (check_down.equals(down_native)) {
                            check_down = check_up;
                        }
                        int gate_no = Integer.parseInt(down_native);
                        int line_no = Integer.parseInt(up_native);
                        // The row is looked up directly and then checked by gateNo and lineNo, as
                        // in the other blocks.
                        int array_nu = ((gate_no - 1) * 6) + (line_no - 1);

                        try {
                            String down_json = mainarray.getJSONObject(array_nu).getString("gateNo");
                            String up_json = mainarray.getJSONObject(array_nu).getString("lineNo");
                            if (!down_native.equals(down_json) || !up_native.equals(up_json)) {
                                continue;
                            }
                            String planet1Desc = mainarray.getJSONObject(array_nu).getString("planet1Desc");
                            String planet1Name = mainarray.getJSONObject(array_nu).getString("planet1Name");
                            String planet2Desc = mainarray.getJSONObject(array_nu).getString("planet2Desc");
                            String planet2Name = mainarray.getJSONObject(array_nu).getString("planet2Name");
                            String title = mainarray.getJSONObject(array_nu).getString("title");
                            Log.e("combined array data", combineofnavigate.toString());
                            for (int m = 0; m < combineofnavigate.size(); m++) {
                                String nava = combineofnavigate.get(m);
                                if (nava.equals(check_down)) {
                                    Log.e("comming in ", "here");

                                    String s_nv = list_after_both_step.get(m);
                                    String s_nv2 = s_nv.substring(1, s_nv.length());
                                    String[] splited_new_s = s_nv2.split("\\.");
                                    String down_js = splited_new_s[0];
                                    String up_js = splited_new_s[1];
                                    String plc = combine_planet_list.get(m);

                                    if (plc.equals(planet1Name)) {

                                        String pick_stringss = list_after_both_step.get(i);
                                        if (new_p1_unconsiList.contains(pick_stringss)) {
                                            int number = new_p1_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "•*");

                                        } else if (new_p2_consiList.contains(pick_stringss)) {
                                            int number = new_p2_consiList.indexOf(pick_stringss);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*•" + finalString + char_first);

                                        } else if (new_p2_unconsiList.contains(pick_stringss)) {
                                            int number = new_p2_unconsiList.indexOf(pick_stringss);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "•*");


                                        }
                                    } else if (plc.equals(planet2Name)) {

                                        String pin2 = list_after_both_step.get(i);
                                        if (new_p1_unconsiList.contains(pin2)) {
                                            int number = new_p1_unconsiList.indexOf(pin2);
                                            String s_new = new_p1_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p1_unconsiList.set(number, char_first + finalString + "◦*");

                                        } else if (new_p2_consiList.contains(pin2)) {
                                            int number = new_p2_consiList.indexOf(pin2);
                                            String s_new = new_p2_consiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_consiList.set(number, "*◦" + finalString + char_first);

                                        } else if (new_p2_unconsiList.contains(pin2)) {
                                            int number = new_p2_unconsiList.indexOf(pin2);
                                            String s_new = new_p2_unconsiList.get(number);
                                            String char_first = Character.toString(s_new.charAt(0));
                                            String finalString = s_new.replaceAll(char_first, "");
                                            new_p2_unconsiList.set(number, char_first + finalString + "◦*");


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


            // untagged entries only get their planet symbol moved to the outer side
            for (int i = 0; i < new_p1_unconsiList.size(); i++) {
                // Person one's conscious list is not normalised here, so its entries keep the
                // symbol first.
                String plc = new_p1_unconsiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p1_unconsiList.set(i, char_first + finalString);
            }

            for (int i = 0; i < new_p2_consiList.size(); i++) {
                String plc = new_p2_consiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_consiList.set(i, finalString + char_first);
            }

            for (int i = 0; i < new_p2_unconsiList.size(); i++) {
                String plc = new_p2_unconsiList.get(i);
                if (plc.contains("*") || plc.contains("◦") || plc.contains("•")) continue;
                String char_first = Character.toString(plc.charAt(0));
                String finalString = plc.replaceAll(char_first, "");
                new_p2_unconsiList.set(i, char_first + finalString);
            }

            Log.e("akhir value  p1 cons : ", String.valueOf(new_p1_consiList.toString()));
            Log.e("akhir value  p1 UNcons : ", String.valueOf(new_p1_unconsiList.toString()));
            Log.e("akhir value  p2 cons : ", String.valueOf(new_p2_consiList.toString()));
            Log.e("akhir value  p2 UNcons : ", String.valueOf(new_p2_unconsiList.toString()));


        }


    }

    /**
     * Replaces R.id.container through the activity's fragment manager, so the container is looked
     * up among the activity's views. commit() only schedules the replacement, so the change
     * happens after this call returns.
     */
    private void showView(int id) {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, GravSampleFragment.newInstance(id));
        fragmentTransaction.commit();


    }

    /**
     * Does the same as showView for the second person, with R.id.container_2 and
     * GravSampleFragmentTwo.
     */
    private void showView_2(int id) {


        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_2, GravSampleFragmentTwo.newInstance(id));
        fragmentTransaction.commit();

    }

    /**
     * Stores text in the arguments bundle under "msg".
     */
    public static CurrentSaveMixFrag newInstance(String text) {

        CurrentSaveMixFrag f = new CurrentSaveMixFrag();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    /**
     * Row adapter for person two. One row per entry of gateRows, the conscious side,
     * with the unconscious entry at the same position next to it.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        /**
         * The context is kept to inflate rows, read dimensions and build the Intent on a click.
         */
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;
        List<String> unconci;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        /**
         * unconci is read at every position of gateRows, so it must be at least as
         * long. Both after_chiron lists hold 14 entries.
         */
        public ListViewAdapter(Context context, int resourceId, List<String> gateRows, List<String> unconci) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            this.unconci = unconci;
            inflater = LayoutInflater.from(context);
        }

        /**
         * For row i, gateText shows unconscious entry i without its first char, and secondGateText
         * shows conscious entry i without its last char. The pair "☉12.3•" and "•12.3☉" shows as
         * "12.3•" and "•12.3", and the Chiron row's added "p" is cut off the same way.
         */
        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row keeps its holder as the view's tag, so findViewById runs only when
            // the row is first inflated.
            if (itemView == null) {
                holder = new ViewHolder();
                // Rows always come from relation_first_person_list. The resourceId given to the
                // constructor only reaches ArrayAdapter, whose own getView is overridden here.
                itemView = inflater.inflate(R.layout.relation_first_person_list, null);
                holder.gateText = itemView.findViewById(R.id.text1);
                holder.symbolText = itemView.findViewById(R.id.text_symbol);
                holder.secondGateText = itemView.findViewById(R.id.text2);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) itemView.getTag();
            }
            // unconci must hold at least position+1 entries, or get throws
            // IndexOutOfBoundsException.
            String text = unconci.get(position);
            // cut the substring
            String s = removeFirstChar(text);
            holder.gateText.setText(s);
            // Capture position and set results to the TextViews
            String text2 = gateRows.get(position);
            // cut the substring
            String s2 = removeLastChar(text2);
            holder.secondGateText.setText(s2);

            // The smaller size is applied only while the flag is set. Nothing here sets the size
            // back when the flag is cleared.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.secondGateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }
            // Holds one letter per row, 14 in all, which matches the 14 after_chiron entries. A
            // position of 14 or more would throw.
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
            Log.e("newarr", String.valueOf(symbolArray.toString()));
            holder.symbolText.setText(symbolArray.get(position));

            // A click stores the planet name at this row, the side and the text as shown, which
            // has its symbol already cut, in AppConstant, and then opens HDLinesDetails.
            holder.secondGateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String getplanename = planet_ke_naam_vala_arraylist.get(position);
                    String getplanetvalue = holder.secondGateText.getText().toString();

                    AppConstant.click_vale_planet_kaa_naam = getplanename;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = getplanetvalue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String getplanename = planet_ke_naam_vala_arraylist.get(position);
                    String getplanetvalue = holder.gateText.getText().toString();

                    AppConstant.click_vale_planet_kaa_naam = getplanename;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = getplanetvalue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });
            return itemView;
        }

        /**
         * Returns the same list object the adapter was built with, so later changes to that list
         * show through it.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

        /**
         * Caches the row's three text views. flag is never assigned in this adapter.
         */
        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView secondGateText;
            ImageView flag;
        }
    }

    /**
     * Row adapter for person one. The row count comes from the unconscious list, shown in
     * secondGateText, while the conscious entry at the same position is shown in gateText, the reverse of
     * ListViewAdapter.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        /**
         * The after_chiron lists built in onPostExecute are passed in unchanged. The adapter reads
         * the list, it does not copy it.
         */
        Context context;
        LayoutInflater inflater;
        List<String> gateRows;
        List<String> unconc;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public ListViewAdapterUnconcious(Context context, int resourceId, List<String> gateRows, List<String> unconc) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            this.unconc = unconc;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Here gateRows is person one's unconscious list, shown without its first char in
         * secondGateText, and unconc is the conscious list, shown without its last char in
         * gateText. The row count comes from gateRows.
         */
        @Override
        public View getView(final int position, View itemView, ViewGroup parent) {
            final ViewHolder holder;
            if (itemView == null) {
                holder = new ViewHolder();
                // Unlike ListViewAdapter, this adapter inflates the same unconscious item layout
                // that the caller passes as resourceId.
                itemView = inflater.inflate(R.layout.custom_unconsious_list_item, null);
                holder.gateText = itemView.findViewById(R.id.text1);
                holder.symbolText = itemView.findViewById(R.id.text_symbol);
                holder.secondGateText = itemView.findViewById(R.id.text2);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) itemView.getTag();
            }
            String text = gateRows.get(position);
            // cut the substring
            String s = removeFirstChar(text);
            holder.secondGateText.setText(s);
            // Capture position and set results to the TextViews
            String text2 = unconc.get(position);
            // cut the substring
            String s2 = removeLastChar(text2);
            holder.gateText.setText(s2);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.secondGateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            // The same 14 letters as in ListViewAdapter are shown at the same row positions.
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
            Log.e("newarr", String.valueOf(symbolArray.toString()));
            holder.symbolText.setText(symbolArray.get(position));

            // gateText holds the conscious entry here, so it is reported as "Concious".
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String getplanename = planet_ke_naam_vala_arraylist.get(position);
                    String getplanetvalue = holder.gateText.getText().toString();

                    AppConstant.click_vale_planet_kaa_naam = getplanename;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = getplanetvalue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });
            // secondGateText holds the unconscious entry here, so it is reported as "UnConcious".
            holder.secondGateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String getplanename = planet_ke_naam_vala_arraylist.get(position);
                    String getplanetvalue = holder.secondGateText.getText().toString();

                    AppConstant.click_vale_planet_kaa_naam = getplanename;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = getplanetvalue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            // unconcious is tested first, so with both flags set gateText is hidden. Visibility is
            // set on every bind, so recycled rows follow the current flags. In conscious mode the
            // unconscious column is hidden, because Calc left that list in its built form.
            if (AppConstant.unconcious) {
                holder.gateText.setVisibility(View.GONE);
            } else if (AppConstant.concious) {
                holder.secondGateText.setVisibility(View.GONE);
            } else {
                holder.gateText.setVisibility(View.VISIBLE);
                holder.secondGateText.setVisibility(View.VISIBLE);
            }
            return itemView;
        }

        /**
         * Returns the row list itself, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView secondGateText;
            ImageView flag;
        }
    }

    /**
     * Runs Calc on a worker thread. onPreExecute and onPostExecute run on the main thread, so
     * clickNow and the after_chiron lists change only there.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The labels are locked before Calc starts changing the lists they would show.
            clickNow = false;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickNow = true;

            // Each list gets the 13 Calc results plus a Chiron row. The "p" is the char the
            // adapters cut: conscious entries lose their last char and unconscious entries their
            // first, so "p" + uncon_fourteen_p1 shows as uncon_fourteen_p1. These lists are only
            // appended to here, and onCreateView empties them.
            new_consilist_after_chiron_p1.addAll(new_p1_consiList);
            new_consilist_after_chiron_p1.add(con_fourteen_p1 + "p");
            new_unconsilist_after_chiron_p1.addAll(new_p1_unconsiList);
            new_unconsilist_after_chiron_p1.add("p" + uncon_fourteen_p1);

            new_consilist_after_chiron_p2.addAll(new_p2_consiList);
            new_consilist_after_chiron_p2.add(con_fourteen_p2 + "p");
            new_unconsilist_after_chiron_p2.addAll(new_p2_unconsiList);
            new_unconsilist_after_chiron_p2.add("p" + uncon_fourteen_p2);


            // The lists are complete before this check, so a detached fragment still has its
            // results. Only the TinyDB reads and layout changes are skipped.
            if (getActivity() == null) {
                return;
            }
            // The saved types are read under the keys "mix_p1" and "mix_p2".
            TinyDB tinyDB = new TinyDB(getActivity());
            person_one_type = tinyDB.getString("mix_p1");

            TinyDB tinyDB1 = new TinyDB(getActivity());
            person_two_type = tinyDB1.getString("mix_p2");


            // onPostExecute already runs on the main thread, so runOnUiThread runs the Runnable at
            // once, before it returns.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // If either type is the empty string, neither side changes and the reflector
                    // layouts from onCreateView remain.
                    if (!Objects.equals(person_one_type, "") && !Objects.equals(person_two_type, "")) {


                        /*Layout Rules Apply Here*/
                        if (person_one_type.equals("Reflector")) {
                            // A type string not in this chain leaves person one's current layout
                            // in place.
                            showView(R.layout.reflector_p1);
                        } else if (person_one_type.equals("Manifestor")) {
                            showView(R.layout.manifestor_p1);
                        } else if (person_one_type.equals("Manifestor Generator")) {
                            showView(R.layout.maneifesting_generator_p1);
                        } else if (person_one_type.equals("Generator")) {
                            showView(R.layout.generator_p1);
                        } else if (person_one_type.equals("Projector")) {
                            showView(R.layout.projector_p1);
                        }

                        // Person two's layouts are chosen the same way, but into container_2
                        // through showView_2.
                        if (person_two_type.equals("Reflector")) {
                            showView_2(R.layout.reflector_p2);
                        } else if (person_two_type.equals("Manifestor")) {
                            showView_2(R.layout.manifestor_p2);
                        } else if (person_two_type.equals("Manifestor Generator")) {
                            showView_2(R.layout.manifesting_generator_p2);
                        } else if (person_two_type.equals("Generator")) {
                            showView_2(R.layout.generator_p2);
                        } else if (person_two_type.equals("Projector")) {
                            showView_2(R.layout.projector_p2);
                        }
                    } else {
                        Log.e("Khali hai type : ", "khail hai type");
                    }
                }
            });


        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Calc writes the shared lists from this worker thread. The click handlers do not read
         * those lists until clickNow is set in onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Calc();
            return null;
        }
    }

}
