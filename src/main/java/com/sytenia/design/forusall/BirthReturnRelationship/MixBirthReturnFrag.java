/*
 * Builds a two-person relationship screen from each person's conscious and unconscious positions,
 * each a "gate.line" field in comma-separated strings inherited from the superclass. onCreateView
 * splits those strings, builds symbol-prefixed lists and gate-number lists, finds the active
 * channels, then starts MyAyncTask. MyAyncTask runs Calc on a background thread, which rewrites
 * the symbol lists in place with marker characters by matching them against the JSON table in
 * AppConstant.json. onPostExecute appends each person's fourteenth entry and enables the two name
 * labels. Tapping a label toggles a ListView whose adapters strip the symbol and open
 * HDLinesDetails through static AppConstant fields.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import butterknife.ButterKnife;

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
 * Reads saveCon, saveUncon, saveCon_p2, saveUncon_p2 and the four array_to_find_chiron_* arrays
 * from MixBirthReturnFragArrayCalculation, so those must already hold values when onCreateView
 * runs. Most lists here are instance fields that outlive a recreated view, which is why
 * onCreateView clears them before refilling.
 */
public class MixBirthReturnFrag extends MixBirthReturnFragArrayCalculation {

    RelativeLayout ll;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    Button youType;
    ImageView wave_imageview_person_one;
    ImageView wave_iamgeview_person_two;
    TextView con;
    TextView unCon;
    Vibrator vibrator;
    Button add, profile, authority, centres, conclusion, info, channel;
    View view;
    View addView;
    View addInfoView;
    ListView conLV;
    ListView unconLV;
    boolean show = false;
    /**
     * Track whether conLV and unconLV are open, so each label tap flips its list between visible
     * and gone.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;

    /**
     * Hold person one's first 13 comma fields as raw "gate.line" text, without symbols, in input
     * order rather than the reordered order used by the new_* lists.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Filled in parallel by getActiveChannels: index n of each holds column 0 and column 1 of the
     * n-th active channel row.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();

    /**
     * The first 13 comma fields of person one's strings, set in onCreateView; the fourteenth
     * entries are instead read from the superclass chiron arrays at index 13.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight,
            con_nine, con_ten, con_eleven, con_twelve, con_thirteen, con_fourteen_p1;

    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight,
            uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen_p1;

    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Thirteen planet names in the same reordered sequence as the new_* lists, so index i names
     * the planet of entry i in each of them; Calc repeats it four times.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * The 52 symbol entries Calc walks in its first pass, in the order p1 conscious, p1
     * unconscious, p2 conscious, p2 unconscious, 13 each.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    /**
     * Four copies of nameofplanetarray, so combine_planet_list.get(i) is the planet of
     * combine_list.get(i); because every block repeats the same 13 names, any index i maps to the
     * name at i % 13.
     */
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of the four lists after Calc's first pass, in the order p1 unconscious, p1
     * conscious, p2 unconscious, p2 conscious; the second pass reads it while changing the live
     * lists.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();

    /**
     * Parsed from json in Calc; each object is read for gateNo, lineNo, planet1Name, planet2Name,
     * their descriptions and title, all as strings.
     */
    JSONArray mainarray;
    /**
     * Gate numbers only, 52 of them, in the same block order as combine_list: p1 conscious, p1
     * unconscious, p2 conscious, p2 unconscious.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();


    ArrayList<String> compltePair = new ArrayList<>();

    String con_one2, con_two2, con_three2, con_four2, con_five2, con_six2, con_seven2, con_eight2,
            con_nine2, con_ten2, con_eleven2, con_twelve2, con_thirteen2, con_fourteen_p2;

    String uncon_one2, uncon_two2, uncon_three2, uncon_four2, uncon_five2, uncon_six2, uncon_seven2, uncon_eight2,
            uncon_nine2, uncon_ten2, uncon_eleven2, uncon_twelve2, uncon_thirteen2, uncon_fourteen_p2;

    /**
     * Copy of AppConstant.csvList taken by getActiveChannels; rows are String arrays and rows 1 to
     * 36 are read.
     */
    List<String[]> csvList;
    List<String[]> csvList2;
    ArrayList<String> consiList2 = new ArrayList<>();
    ArrayList<String> unconsiList2 = new ArrayList<>();

    ArrayList<String> conciousActive2 = new ArrayList<>();
    ArrayList<String> unConciousActive2 = new ArrayList<>();
    String name, date, time, loc, dob;
    String namep2, datep2, timep2, locp2, dobp2;
    /**
     * Raw JSON text copied from AppConstant.json in onCreateView and parsed inside Calc.
     */
    String json;
    SharedPreferences personinfoshared;
    /**
     * Type names read from TinyDB keys "mix_p1" and "mix_p2" in onPostExecute; they pick the
     * layout shown in each person's container.
     */
    String person_one_type, person_two_type;


    ArrayList<String> compltePair2 = new ArrayList<>();

    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight,
            newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;

    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight,
            newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;


    String p2_newcon_one, p2_newcon_two, p2_newcon_three, p2_newcon_four, p2_newcon_five, p2_newcon_six, p2_newcon_seven, p2_newcon_eight,
            p2_newcon_nine, p2_newcon_ten, p2_newcon_eleven, p2_newcon_twelve, p2_newcon_thirteen;

    String p2_newuncon_one, p2_newuncon_two, p2_newuncon_three, p2_newuncon_four, p2_newuncon_five, p2_newuncon_six, p2_newuncon_seven, p2_newuncon_eight,
            p2_newuncon_nine, p2_newuncon_ten, p2_newuncon_eleven, p2_newuncon_twelve, p2_newuncon_thirteen;

    /**
     * Gate numbers without the line part, 13 per list, built by setArrays in the same reordered
     * sequence as the symbol lists; getActiveChannels reads all four at the same index.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    ArrayList<String> p2_conciousGates = new ArrayList<>();
    ArrayList<String> p2_unConciousGates = new ArrayList<>();


    /**
     * Stays false while Calc runs; the label click handlers show a "please wait" toast instead of
     * the lists until onPostExecute sets it true.
     */
    boolean clickNow = false;
    /**
     * Person one's 14 comma fields from stringSplit, each expected as "gate.line"; setArrays and
     * the new_* lists read the first 13.
     */
    String p1_con_one, p1_con_two, p1_con_three, p1_con_four, p1_con_five, p1_con_six, p1_con_seven, p1_con_eight,
            p1_con_nine, p1_con_ten, p1_con_eleven, p1_con_twelwe, p1_con_thirteen, p1_con_fourteen;

    String p1_uncon_one, p1_uncon_two, p1_uncon_three, p1_uncon_four, p1_uncon_five, p1_uncon_six, p1_uncon_seven, p1_uncon_eight,
            p1_uncon_nine, p1_uncon_ten, p1_uncon_eleven, p1_uncon_twelwe, p1_uncon_thirteen, p1_uncon_fourteen;

    String p2_con_one, p2_con_two, p2_con_three, p2_con_four, p2_con_five, p2_con_six, p2_con_seven, p2_con_eight,
            p2_con_nine, p2_con_ten, p2_con_eleven, p2_con_twelwe, p2_con_thirteen, p2_con_fourteen;

    String p2_uncon_one, p2_uncon_two, p2_uncon_three, p2_uncon_four, p2_uncon_five, p2_uncon_six, p2_uncon_seven, p2_uncon_eight,
            p2_uncon_nine, p2_uncon_ten, p2_uncon_eleven, p2_uncon_twelwe, p2_uncon_thirteen, p2_uncon_fourteen;

    /**
     * Fourteen planet names, the thirteen of nameofplanetarray plus "Chiron", indexed by adapter
     * row position when a row is tapped.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();

    /**
     * Entries are one symbol character followed by "gate.line"; Calc marks and rearranges them so
     * that conscious rows end with the symbol and unconscious rows begin with it.
     */
    ArrayList<String> new_p1_consiList = new ArrayList<>();
    ArrayList<String> new_p1_unconsiList = new ArrayList<>();

    ArrayList<String> new_p2_consiList = new ArrayList<>();
    ArrayList<String> new_p2_unconsiList = new ArrayList<>();

    /**
     * One ActiveChannelModel per csv row whose two gates both appear among the 52 gates of both
     * people; Calc's second pass walks it.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();

    /**
     * Order matters: stringSplit must fill the p1_/p2_ fields before the new_* lists and setArrays
     * read them, setArrays must fill the gate lists before getActiveChannels, and
     * getActiveChannels must finish before MyAyncTask runs Calc, which reads
     * ActiveChannelArraylist.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.birth_return_mix, container, false);
        // Both lists start hidden for a new view, so the shared flags are reset to match the false
        // showListconsi and showListunconsi.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        // The fragment instance keeps its list fields when its view is recreated; without
        // clearing, every add below would append a second set of 13 entries and shift every index
        // Calc relies on.
        clearFilledLists();
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);

        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        ButterKnife.bind(MixBirthReturnFrag.this.getActivity());


        // The layout may not contain R.id.linear, so the background is only set when the view was
        // found.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }

        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);

        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);


        // Stores the child with id view in the field, while the local variable named view stays
        // the inflated root that is returned.
        this.view = view.findViewById(R.id.view);

        // Both containers show the reflector layouts until onPostExecute reads the stored types
        // and swaps them.
        showView(R.layout.reflector_p1);
        showView_2(R.layout.reflector_p2);

        // Any key may be missing, giving null; the title and labels are only set when person one's
        // name exists.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(MixBirthReturnFrag.this.getActivity().getApplicationContext());
        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);

        namep2 = personinfoshared.getString("second_person_name", null);
        locp2 = personinfoshared.getString("second_person_loc", null);
        datep2 = personinfoshared.getString("second_person_dt", null);
        timep2 = personinfoshared.getString("second_person_time", null);


        json = AppConstant.json;
        // unCon shows person one's name and opens person one's lists, while con shows person two's
        // name and opens person two's lists.
        if (name != null) {
            toolbar_title_tv.setText("Relationship Chart");
            unCon.setText(name);
            con.setText(namep2);
        }


        // Fills all p1_ and p2_ fields; it throws ArrayIndexOutOfBoundsException if any of the
        // four strings has fewer than 14 comma fields.
        stringSplit();
        String saveCon = this.saveCon;
        String saveUncon = this.saveUncon;

        String newSaveCon = saveCon;
        String newSaveUncon = saveUncon;

        // Takes the first 13 fields again into the con_ fields; for example "10.3,20.1,..." gives
        // con_one "10.3" and con_two "20.1".
        String[] ConSaveSplit = newSaveCon.split(",");
        con_one = ConSaveSplit[0];
        con_two = ConSaveSplit[1];
        con_three = ConSaveSplit[2];
        con_four = ConSaveSplit[3];
        con_five = ConSaveSplit[4];
        con_six = ConSaveSplit[5];
        con_seven = ConSaveSplit[6];
        con_eight = ConSaveSplit[7];
        con_nine = ConSaveSplit[8];
        con_ten = ConSaveSplit[9];
        con_eleven = ConSaveSplit[10];
        con_twelve = ConSaveSplit[11];
        con_thirteen = ConSaveSplit[12];


        String[] UnconSaveSplit = newSaveUncon.split(",");
        uncon_one = UnconSaveSplit[0];
        uncon_two = UnconSaveSplit[1];
        uncon_three = UnconSaveSplit[2];
        uncon_four = UnconSaveSplit[3];
        uncon_five = UnconSaveSplit[4];
        uncon_six = UnconSaveSplit[5];
        uncon_seven = UnconSaveSplit[6];
        uncon_eight = UnconSaveSplit[7];
        uncon_nine = UnconSaveSplit[8];
        uncon_ten = UnconSaveSplit[9];
        uncon_eleven = UnconSaveSplit[10];
        uncon_twelve = UnconSaveSplit[11];
        uncon_thirteen = UnconSaveSplit[12];


        // Person two's strings go through the same 13-field split as person one's.
        String saveCon_p2 = this.saveCon_p2;
        String saveUncon_p2 = this.saveUncon_p2;


        String newSaveCon_p2 = saveCon_p2;
        String newSaveUncon_p2 = saveUncon_p2;

        String[] ConSaveSplit_p2 = newSaveCon_p2.split(",");
        con_one2 = ConSaveSplit_p2[0];
        con_two2 = ConSaveSplit_p2[1];
        con_three2 = ConSaveSplit_p2[2];
        con_four2 = ConSaveSplit_p2[3];
        con_five2 = ConSaveSplit_p2[4];
        con_six2 = ConSaveSplit_p2[5];
        con_seven2 = ConSaveSplit_p2[6];
        con_eight2 = ConSaveSplit_p2[7];
        con_nine2 = ConSaveSplit_p2[8];
        con_ten2 = ConSaveSplit_p2[9];
        con_eleven2 = ConSaveSplit_p2[10];
        con_twelve2 = ConSaveSplit_p2[11];
        con_thirteen2 = ConSaveSplit_p2[12];


        String[] UnconSaveSplit_p2 = newSaveUncon_p2.split(",");
        uncon_one2 = UnconSaveSplit_p2[0];
        uncon_two2 = UnconSaveSplit_p2[1];
        uncon_three2 = UnconSaveSplit_p2[2];
        uncon_four2 = UnconSaveSplit_p2[3];
        uncon_five2 = UnconSaveSplit_p2[4];
        uncon_six2 = UnconSaveSplit_p2[5];
        uncon_seven2 = UnconSaveSplit_p2[6];
        uncon_eight2 = UnconSaveSplit_p2[7];
        uncon_nine2 = UnconSaveSplit_p2[8];
        uncon_ten2 = UnconSaveSplit_p2[9];
        uncon_eleven2 = UnconSaveSplit_p2[10];
        uncon_twelve2 = UnconSaveSplit_p2[11];
        uncon_thirteen2 = UnconSaveSplit_p2[12];

        // Raw lists keep input order; unlike the new_* lists they are not reordered.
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

        // The adapters index this 14-name list by row, so its order must match the new_* order
        // with Chiron as row 13.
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


        // The third input field is moved to slot 4 and fields four and five to slots 2 and 3,
        // matching nameofplanetarray; so for fields "a,b,c,d,e,..." the list holds symbol+a,
        // symbol+b, symbol+d, symbol+e, symbol+c and so on.
        new_p1_unconsiList.add("\u2609" + p1_uncon_one);
        new_p1_unconsiList.add("\u2295" + p1_uncon_two);
        new_p1_unconsiList.add("\u260a" + p1_uncon_four);
        new_p1_unconsiList.add("\u260b" + p1_uncon_five);
        new_p1_unconsiList.add("\u263e" + p1_uncon_three);
        new_p1_unconsiList.add("\u263f" + p1_uncon_six);
        new_p1_unconsiList.add("\u2640" + p1_uncon_seven);
        new_p1_unconsiList.add("\u2642" + p1_uncon_eight);
        new_p1_unconsiList.add("\u2643" + p1_uncon_nine);
        new_p1_unconsiList.add("\u2644" + p1_uncon_ten);
        new_p1_unconsiList.add("\u2645" + p1_uncon_eleven);
        new_p1_unconsiList.add("\u2646" + p1_uncon_twelwe);
        new_p1_unconsiList.add("\u2647" + p1_uncon_thirteen);


        // The same 13 symbols in the same slots, so entry i in any of the four lists shares its
        // symbol and planet with entry i in the others.
        new_p1_consiList.add("\u2609" + p1_con_one);
        new_p1_consiList.add("\u2295" + p1_con_two);
        new_p1_consiList.add("\u260a" + p1_con_four);
        new_p1_consiList.add("\u260b" + p1_con_five);
        new_p1_consiList.add("\u263e" + p1_con_three);
        new_p1_consiList.add("\u263f" + p1_con_six);
        new_p1_consiList.add("\u2640" + p1_con_seven);
        new_p1_consiList.add("\u2642" + p1_con_eight);
        new_p1_consiList.add("\u2643" + p1_con_nine);
        new_p1_consiList.add("\u2644" + p1_con_ten);
        new_p1_consiList.add("\u2645" + p1_con_eleven);
        new_p1_consiList.add("\u2646" + p1_con_twelwe);
        new_p1_consiList.add("\u2647" + p1_con_thirteen);


        // Person two's unconscious fields use the same reordering as person one's.
        new_p2_unconsiList.add("\u2609" + p2_uncon_one);
        new_p2_unconsiList.add("\u2295" + p2_uncon_two);
        new_p2_unconsiList.add("\u260a" + p2_uncon_four);
        new_p2_unconsiList.add("\u260b" + p2_uncon_five);
        new_p2_unconsiList.add("\u263e" + p2_uncon_three);
        new_p2_unconsiList.add("\u263f" + p2_uncon_six);
        new_p2_unconsiList.add("\u2640" + p2_uncon_seven);
        new_p2_unconsiList.add("\u2642" + p2_uncon_eight);
        new_p2_unconsiList.add("\u2643" + p2_uncon_nine);
        new_p2_unconsiList.add("\u2644" + p2_uncon_ten);
        new_p2_unconsiList.add("\u2645" + p2_uncon_eleven);
        new_p2_unconsiList.add("\u2646" + p2_uncon_twelwe);
        new_p2_unconsiList.add("\u2647" + p2_uncon_thirteen);


        // Person two's conscious list completes the four 13-entry lists that Calc concatenates
        // into combine_list.
        new_p2_consiList.add("\u2609" + p2_con_one);
        new_p2_consiList.add("\u2295" + p2_con_two);
        new_p2_consiList.add("\u260a" + p2_con_four);
        new_p2_consiList.add("\u260b" + p2_con_five);
        new_p2_consiList.add("\u263e" + p2_con_three);
        new_p2_consiList.add("\u263f" + p2_con_six);
        new_p2_consiList.add("\u2640" + p2_con_seven);
        new_p2_consiList.add("\u2642" + p2_con_eight);
        new_p2_consiList.add("\u2643" + p2_con_nine);
        new_p2_consiList.add("\u2644" + p2_con_ten);
        new_p2_consiList.add("\u2645" + p2_con_eleven);
        new_p2_consiList.add("\u2646" + p2_con_twelwe);
        new_p2_consiList.add("\u2647" + p2_con_thirteen);


        // Thirteen names, without Chiron, because Calc only walks the 13 computed entries per
        // list; Chiron is added in onPostExecute.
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
        // Needs the p1_ and p2_ fields from stringSplit; it throws NullPointerException if they
        // were never set.
        setArrays();


        // Must run after setArrays, because it compares csv gates with the four gate lists, and
        // before Calc, which reads its result.
        getActiveChannels();



        // Index 13 of the superclass arrays supplies each person's fourteenth row, so each array
        // needs at least 14 elements.
        con_fourteen_p1 = array_to_find_chiron_concious[13];
        uncon_fourteen_p1 = array_to_find_chiron_UNconcious[13];
        con_fourteen_p2 = array_to_find_chiron_concious_p2[13];
        uncon_fourteen_p2 = array_to_find_chiron_UNconcious_p2[13];

        // Calc now runs off the UI thread and writes the new_* and combine lists; the lists reach
        // the UI only after onPostExecute copies them.
        new MyAyncTask().execute();

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clickNow is false until onPostExecute has filled the after_chiron lists, so a
                // tap before then shows a toast instead of an empty or partial list.
                if (clickNow) {
                    if (!showListconsi) {
                        // The shared flag mirrors the local toggle so other code can tell that the
                        // conscious list is showing.
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;


                        conLV.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MixBirthReturnFrag.this.getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);

                        // Person two's lists are passed with the conscious list first: it is the
                        // ArrayAdapter data, so its 14 entries set the row count.
                        ListViewAdapter adapter = new ListViewAdapter(
                                MixBirthReturnFrag.this.getActivity().getApplicationContext(),
                                R.layout.custom_concious_list_item,
                                new_consilist_after_chiron_p2,
                                new_unconsilist_after_chiron_p2);

                        conLV.setAdapter(adapter);

                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(MixBirthReturnFrag.this.getActivity().getApplicationContext(), MixBirthReturnFrag.this.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }


            }
        });

        unCon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard as the con label: taps before onPostExecute only show the please-wait
                // toast.
                if (clickNow) {
                    if (!showListunconsi) {
                        // Three assignments in a row leave the shared flag true, matching the list
                        // being shown.
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);


                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(MixBirthReturnFrag.this.getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);

                        // Person one's lists are passed with the unconscious list as the
                        // ArrayAdapter data, so the swapped adapter shows it in the text2 column.
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(
                                MixBirthReturnFrag.this.getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron_p1,
                                new_consilist_after_chiron_p1);



                        unconLV.setAdapter(adapter);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(MixBirthReturnFrag.this.getActivity().getApplicationContext(), MixBirthReturnFrag.this.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }

    /**
     * Empties every list that onCreateView, setArrays, getActiveChannels, Calc or onPostExecute
     * appends to, so a recreated view starts from zero entries.
     */
    private void clearFilledLists() {
        consiList.clear();
        unconsiList.clear();
        consiList2.clear();
        unconsiList2.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        planet_ke_naam_vala_arraylist.clear();
        new_p1_consiList.clear();
        new_p1_unconsiList.clear();
        new_p2_consiList.clear();
        new_p2_unconsiList.clear();
        nameofplanetarray.clear();
        conciousGates.clear();
        unConciousGates.clear();
        p2_conciousGates.clear();
        p2_unConciousGates.clear();
        combineofnavigate.clear();
        ActiveChannelArraylist.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        new_consilist_after_chiron_p1.clear();
        new_unconsilist_after_chiron_p1.clear();
        new_consilist_after_chiron_p2.clear();
        new_unconsilist_after_chiron_p2.clear();
    }

    /**
     * Calc's results plus each person's fourteenth entry; filled in onPostExecute and handed to
     * the adapters.
     */
    ArrayList<String> new_consilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p1 = new ArrayList<>();

    ArrayList<String> new_consilist_after_chiron_p2 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p2 = new ArrayList<>();

    /**
     * Runs Calc on a background thread and then, on the UI thread, publishes the results and picks
     * each person's type layout.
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


            // Each person's list grows from 13 to 14 entries so its length matches the 14 letters
            // and 14 planet names that the adapters index by row.
            new_consilist_after_chiron_p1.addAll(new_p1_consiList);
            // The adapter removes the last character of conscious entries, their trailing symbol;
            // the added "p" is what it strips here, so con_fourteen_p1 is shown unchanged.
            new_consilist_after_chiron_p1.add(con_fourteen_p1 + "p");

            new_unconsilist_after_chiron_p1.addAll(new_p1_unconsiList);
            // Unconscious entries lose their first character in the adapter, so "p" goes in front,
            // e.g. "p" + "25.4" displays as "25.4".
            new_unconsilist_after_chiron_p1.add("p" + uncon_fourteen_p1);

            new_consilist_after_chiron_p2.addAll(new_p2_consiList);
            new_consilist_after_chiron_p2.add(con_fourteen_p2 + "p");

            new_unconsilist_after_chiron_p2.addAll(new_p2_unconsiList);
            new_unconsilist_after_chiron_p2.add("p" + uncon_fourteen_p2);


            // If the fragment is detached there is no Activity for TinyDB or the fragment
            // transactions; the lists above are already filled.
            if (MixBirthReturnFrag.this.getActivity() == null) {
                return;
            }
            // Person types come from TinyDB under "mix_p1" and "mix_p2".
            TinyDB tinydb = new TinyDB(MixBirthReturnFrag.this.getActivity());
            person_one_type = tinydb.getString("mix_p1");


            TinyDB tinydb2 = new TinyDB(MixBirthReturnFrag.this.getActivity());
            person_two_type = tinydb2.getString("mix_p2");

            // onPostExecute is already on the UI thread, so this Runnable runs right away.
            MixBirthReturnFrag.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // If either type is empty, both reflector defaults stay in place and only a
                    // log line is written.
                    if (Objects.equals(person_one_type, "") || Objects.equals(person_two_type, "")) {
                        Log.e("Khali hai type : ", "khail hai type");
                    } else {

                        // Only these five exact strings change the layout; any other value leaves
                        // the reflector layout shown earlier.
                        if (person_one_type.equals("Reflector")) {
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


                        // Person two uses the p2 layouts and the second container through
                        // showView_2.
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

                    }


                }
            });

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);


        }

        /**
         * The whole computation is Calc; the task returns no result and onPostExecute reads the
         * fields it filled.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Calc();
            return null;
        }
    }


    /**
     * Marks a csv channel active when both of its gate columns occur anywhere among the 52 gate
     * numbers of both people, regardless of which person or list holds each gate.
     */
    public void getActiveChannels() {
        csvList = new ArrayList<String[]>();
        // Copies the rows so the loop reads a list this fragment owns; the shared
        // AppConstant.csvList itself is not changed here.
        csvList.addAll(AppConstant.csvList);

        // Row 0 is never read and rows 1 to 36 are, so the copy needs at least 37 rows or get(i)
        // throws IndexOutOfBoundsException.
        for (int i = 1; i <= 36; i++) {
            String columns[] = csvList.get(i);
            String line1 = columns[0];
            String line2 = columns[1];

            // The flags are set before the inner loop and never reset in it, so the two gates may
            // be found at different positions; e.g. gate "10" at j 0 in conciousGates and "20" at
            // j 5 in p2_unConciousGates make the row active at j 5.
            boolean gate1Found = false;
            boolean gate2Found = false;
            Log.e("size of conci unconi gate , ", conciousGates.size() + "        " + unConciousGates.size() + "        " + p2_unConciousGates.size() + "       " + p2_conciousGates.size());
            // j bounds only conciousGates, but all four gate lists are read at j, so they must
            // hold at least as many entries; setArrays gives each 13.
            for (int j = 0; j < conciousGates.size(); j++) {
                String conGate1 = String.valueOf(conciousGates.get(j));
                String unconGate1 = String.valueOf(unConciousGates.get(j));
                String conGate2 = String.valueOf(p2_conciousGates.get(j));
                String unconGate2 = String.valueOf(p2_unConciousGates.get(j));

                Log.e("final all vale con1    ", conGate1);
                Log.e("final all vale uncon1    ", unconGate1);
                Log.e("final all vale con2    ", conGate2);
                Log.e("final all vale uncon2    ", unconGate2);

                // Matching is exact string equality, so "10" and "010" are different gates.
                if (line1.equals(conGate1) || line1.equals(unconGate1) || line1.equals(conGate2) || line1.equals(unconGate2)) {
                    gate1Found = true;
                }
                if (line2.equals(conGate1) || line2.equals(unconGate1) || line2.equals(conGate2) || line2.equals(unconGate2)) {
                    gate2Found = true;
                }
                if (gate1Found && gate2Found) {
                    // both gates of the channel are defined, so the channel is active
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);

                    // Columns 2 to 6 go into the model, so each active row needs at least seven
                    // columns.
                    String line11 = csvList.get(i)[0];
                    String line22 = csvList.get(i)[1];
                    String center1 = csvList.get(i)[2];
                    String center2 = csvList.get(i)[3];
                    String name = csvList.get(i)[4];
                    String img = csvList.get(i)[5];
                    String centerhexa = csvList.get(i)[6];

                    ActiveChannelModel activeChannelModel = new ActiveChannelModel(line11, line22, center1, center2, name, img, centerhexa);
                    ActiveChannelArraylist.add(activeChannelModel);
                    // Leaving the inner loop once both gates are found adds each csv row at most
                    // once, even when a gate appears in several of the lists.
                    break;
                }
            }


        }

        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("size nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() +
                    "   Total sixe : " + ActiveChannelArraylist.size());
        }


    }






    /**
     * Splits all four inherited strings into 14 fields each; a string with fewer than 14 comma
     * fields throws ArrayIndexOutOfBoundsException, and a null one throws NullPointerException.
     */
    public void stringSplit() {
        String saveCon = this.saveCon;
        String saveUncon = this.saveUncon;

        String newSaveCon = saveCon;
        String newSaveUncon = saveUncon;

        // Field 13 is read here as p1_con_fourteen, while the fourteenth list entry comes from
        // array_to_find_chiron_concious instead.
        String[] ConSaveSplit = newSaveCon.split(",");
        p1_con_one = ConSaveSplit[0];
        p1_con_two = ConSaveSplit[1];
        p1_con_three = ConSaveSplit[2];
        p1_con_four = ConSaveSplit[3];
        p1_con_five = ConSaveSplit[4];
        p1_con_six = ConSaveSplit[5];
        p1_con_seven = ConSaveSplit[6];
        p1_con_eight = ConSaveSplit[7];
        p1_con_nine = ConSaveSplit[8];
        p1_con_ten = ConSaveSplit[9];
        p1_con_eleven = ConSaveSplit[10];
        p1_con_twelwe = ConSaveSplit[11];
        p1_con_thirteen = ConSaveSplit[12];
        p1_con_fourteen = ConSaveSplit[13];


        String[] UnconSaveSplit = newSaveUncon.split(",");
        p1_uncon_one = UnconSaveSplit[0];
        p1_uncon_two = UnconSaveSplit[1];
        p1_uncon_three = UnconSaveSplit[2];
        p1_uncon_four = UnconSaveSplit[3];
        p1_uncon_five = UnconSaveSplit[4];
        p1_uncon_six = UnconSaveSplit[5];
        p1_uncon_seven = UnconSaveSplit[6];
        p1_uncon_eight = UnconSaveSplit[7];
        p1_uncon_nine = UnconSaveSplit[8];
        p1_uncon_ten = UnconSaveSplit[9];
        p1_uncon_eleven = UnconSaveSplit[10];
        p1_uncon_twelwe = UnconSaveSplit[11];
        p1_uncon_thirteen = UnconSaveSplit[12];
        p1_uncon_fourteen = UnconSaveSplit[13];


        String saveCon_p2 = this.saveCon_p2;
        String saveUncon_p2 = this.saveUncon_p2;


        String newSaveCon_p2 = saveCon_p2;
        String newSaveUncon_p2 = saveUncon_p2;

        String[] ConSaveSplit_p2 = newSaveCon_p2.split(",");
        p2_con_one = ConSaveSplit_p2[0];
        p2_con_two = ConSaveSplit_p2[1];
        p2_con_three = ConSaveSplit_p2[2];
        p2_con_four = ConSaveSplit_p2[3];
        p2_con_five = ConSaveSplit_p2[4];
        p2_con_six = ConSaveSplit_p2[5];
        p2_con_seven = ConSaveSplit_p2[6];
        p2_con_eight = ConSaveSplit_p2[7];
        p2_con_nine = ConSaveSplit_p2[8];
        p2_con_ten = ConSaveSplit_p2[9];
        p2_con_eleven = ConSaveSplit_p2[10];
        p2_con_twelwe = ConSaveSplit_p2[11];
        p2_con_thirteen = ConSaveSplit_p2[12];
        p2_con_fourteen = ConSaveSplit_p2[13];


        String[] UnconSaveSplit_p2 = newSaveUncon_p2.split(",");
        p2_uncon_one = UnconSaveSplit_p2[0];
        p2_uncon_two = UnconSaveSplit_p2[1];
        p2_uncon_three = UnconSaveSplit_p2[2];
        p2_uncon_four = UnconSaveSplit_p2[3];
        p2_uncon_five = UnconSaveSplit_p2[4];
        p2_uncon_six = UnconSaveSplit_p2[5];
        p2_uncon_seven = UnconSaveSplit_p2[6];
        p2_uncon_eight = UnconSaveSplit_p2[7];
        p2_uncon_nine = UnconSaveSplit_p2[8];
        p2_uncon_ten = UnconSaveSplit_p2[9];
        p2_uncon_eleven = UnconSaveSplit_p2[10];
        p2_uncon_twelwe = UnconSaveSplit_p2[11];
        p2_uncon_thirteen = UnconSaveSplit_p2[12];
        p2_uncon_fourteen = UnconSaveSplit_p2[13];

    }

    /**
     * Turns each "gate.line" field into its gate number and fills the four gate lists and
     * combineofnavigate; stringSplit must have run first.
     */
    public void setArrays() {

        // The dot is escaped because split takes a regex; "10.3" gives "10", and a field without a
        // dot gives the whole field.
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

        // Same reordering as the symbol lists, fields one, two, four, five, three, then six to
        // thirteen, so gate i lines up with symbol entry i.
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

        // The four blocks are added in combine_list order, giving 52 gates where index k is the
        // gate of combine_list entry k.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
        combineofnavigate.addAll(p2_conciousGates);
        combineofnavigate.addAll(p2_unConciousGates);

        Log.e("size of combien ", String.valueOf(combineofnavigate.size()));

    }

    /**
     * Drops the trailing symbol of a conscious entry, e.g. "10.3" plus symbol becomes "10.3"; an
     * empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }

    /**
     * Drops the leading symbol of an unconscious entry; an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String str) {
        return str.substring(1);
    }

    /**
     * Marks symbol entries in two passes. The first pass matches each entry's gate and line
     * against the JSON rows and their two planet names, directly or through another entry on the
     * same gate. The second pass takes still-unmarked entries and looks across their active
     * channels to the planets at the other gate. The remaining entries then have their symbols
     * moved so conscious text ends with the symbol and unconscious text begins with it.
     */
    public void Calc() {

        // A parse failure is only printed, and mainarray keeps whatever value it already had.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The 52 entries are concatenated so one index i walks all four lists, with
        // combine_planet_list giving the planet at the same i.
        combine_list.addAll(new_p1_consiList);
        combine_list.addAll(new_p1_unconsiList);
        combine_list.addAll(new_p2_consiList);
        combine_list.addAll(new_p2_unconsiList);


        // Four copies of the 13 names line up with the four 13-entry blocks of combine_list.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);


        Log.e("new combine", combine_list.toString());


        // Each entry is a planet symbol followed by "gate.line"; matches are marked in place
        for (int i = 0; i < combine_list.size(); i++) {
            String item_value_of_list = combine_list.get(i);

            // substring(1) drops the one-character symbol; split then needs a dot, otherwise index
            // 1 throws ArrayIndexOutOfBoundsException. For symbol+"10.3" the gate is "10" and the
            // line "3".
            String substr = item_value_of_list.substring(1, item_value_of_list.length());
            String gatNoNuber = substr.split("\\.")[0];
            String lineNoNuber = substr.split("\\.")[1];
            String planetName = combine_planet_list.get(i);

            // Every JSON row is scanned, not only the first match, so each row with the same
            // gateNo and lineNo gets its own check.
            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String jsonEnd = mainarray.getJSONObject(j).getString("gateNo");
                    String jsonEndLine = mainarray.getJSONObject(j).getString("lineNo");
                    if (gatNoNuber.equals(jsonEnd) && lineNoNuber.equals(jsonEndLine)) {
                        String jsonEndpanetDesc1 = mainarray.getJSONObject(j).getString("planet1Desc");
                        String jsonEndpanetName1 = mainarray.getJSONObject(j).getString("planet1Name");
                        String jsonEndpanetDesc2 = mainarray.getJSONObject(j).getString("planet2Desc");
                        String jsonEndpanetName2 = mainarray.getJSONObject(j).getString("planet2Name");
                        String jsonEndtitle = mainarray.getJSONObject(j).getString("title");

                        if (planetName.equals(jsonEndpanetName1)) {

                            String valueOfItem = combine_list.get(i);
                            // The lists are searched in a fixed order and the first one still
                            // holding the exact unmarked string is changed; a marked entry no
                            // longer equals it, so a later lookup with the same string reaches the
                            // next list that holds it.
                            if (new_p1_consiList.contains(valueOfItem)) {
                                int positon = new_p1_consiList.indexOf(valueOfItem);
                                String cal = new_p1_consiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                // replaceAll takes the symbol as a regex and removes every copy of
                                // it; the rest of the entry is digits and a dot, so only the
                                // leading symbol goes.
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p1_consiList.set(positon, "\u2022" + leftStrRmove + firstString);
                            } else if (new_p1_unconsiList.contains(valueOfItem)) {
                                int positon = new_p1_unconsiList.indexOf(valueOfItem);
                                String cal = new_p1_unconsiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u2022"));
                            } else if (new_p2_consiList.contains(valueOfItem)) {
                                int positon = new_p2_consiList.indexOf(valueOfItem);
                                String cal = new_p2_consiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p2_consiList.set(positon, ("\u2022" + leftStrRmove + firstString));
                            } else if (new_p2_unconsiList.contains(valueOfItem)) {
                                int positon = new_p2_unconsiList.indexOf(valueOfItem);
                                String cal = new_p2_unconsiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p2_unconsiList.set(positon, (firstString + leftStrRmove + "\u2022"));
                            }
                        }


                        if (planetName.equals(jsonEndpanetName2)) {

                            String valueOfItem = combine_list.get(i);
                            if (new_p1_consiList.contains(valueOfItem)) {
                                int positon = new_p1_consiList.indexOf(valueOfItem);
                                String cal = new_p1_consiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p1_consiList.set(positon, ("\u25e6" + leftStrRmove + firstString));
                            } else if (new_p1_unconsiList.contains(valueOfItem)) {
                                int positon = new_p1_unconsiList.indexOf(valueOfItem);
                                String cal = new_p1_unconsiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u25e6"));
                            } else if (new_p2_consiList.contains(valueOfItem)) {
                                int positon = new_p2_consiList.indexOf(valueOfItem);
                                String cal = new_p2_consiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p2_consiList.set(positon, ("\u25e6" + leftStrRmove + firstString));
                            } else if (new_p2_unconsiList.contains(valueOfItem)) {
                                int positon = new_p2_unconsiList.indexOf(valueOfItem);
                                String cal = new_p2_unconsiList.get(positon);
                                char first = cal.charAt(0);
                                String firstString = Character.toString(first);
                                String leftStrRmove = cal.replaceAll(firstString, "");
                                new_p2_unconsiList.set(positon, firstString + leftStrRmove + "\u25e6");
                            }
                            // Ends this JSON row's handling, so the same-gate search below is
                            // skipped.
                            continue;
                        } else if (planetName.equals(jsonEndpanetName1) || planetName.equals(jsonEndpanetName2)) {
                            continue;
                        } else {

                            // When the planet matches neither name, every one of the 52 entries is
                            // checked for the same gate number, with any line and from either
                            // person; entry i itself never triggers because its planet matched
                            // neither name.
                            for (int k = 0; k < combine_list.size(); k++) {
                                String item_valuesecond = combine_list.get(k);
                                String newitem_value_of_list = item_valuesecond.substring(1, item_valuesecond.length());
                                String gatNoNuberk = newitem_value_of_list.split("\\.")[0];
                                String lineNoNuberk = newitem_value_of_list.split("\\.")[1];
                                String planetNamek = combine_planet_list.get(k);

                                if (gatNoNuber.equals(gatNoNuberk)) {
                                    if (planetNamek.equals(jsonEndpanetName1)) {

                                        String valueOfItem = combine_list.get(i);
                                        if (new_p1_consiList.contains(valueOfItem)) {
                                            int positon = new_p1_consiList.indexOf(valueOfItem);
                                            String cal = new_p1_consiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p1_consiList.set(positon, ("*\u2022" + leftStrRmove + firstString));
                                        } else if (new_p1_unconsiList.contains(valueOfItem)) {
                                            int positon = new_p1_unconsiList.indexOf(valueOfItem);
                                            String cal = new_p1_unconsiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u2022*"));
                                        } else if (new_p2_consiList.contains(valueOfItem)) {
                                            int positon = new_p2_consiList.indexOf(valueOfItem);
                                            String cal = new_p2_consiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p2_consiList.set(positon, ("*\u2022" + leftStrRmove + firstString));
                                        } else if (new_p2_unconsiList.contains(valueOfItem)) {
                                            int positon = new_p2_unconsiList.indexOf(valueOfItem);
                                            String cal = new_p2_unconsiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p2_unconsiList.set(positon, firstString + leftStrRmove + "\u2022*");
                                        }

                                    }



                                    // Not an else branch: if different entries on this gate carry
                                    // planet1Name and planet2Name, the first mark changes the
                                    // entry and this lookup with the unmarked string then finds
                                    // nothing in that list.
                                    if (planetNamek.equals(jsonEndpanetName2)) {

                                        String valueOfItem = combine_list.get(i);
                                        if (new_p1_consiList.contains(valueOfItem)) {
                                            int positon = new_p1_consiList.indexOf(valueOfItem);
                                            String cal = new_p1_consiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p1_consiList.set(positon, ("*\u25e6" + leftStrRmove + firstString));
                                        } else if (new_p1_unconsiList.contains(valueOfItem)) {
                                            int positon = new_p1_unconsiList.indexOf(valueOfItem);
                                            String cal = new_p1_unconsiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u25e6*"));
                                        } else if (new_p2_consiList.contains(valueOfItem)) {
                                            int positon = new_p2_consiList.indexOf(valueOfItem);
                                            String cal = new_p2_consiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p2_consiList.set(positon, ("*\u25e6" + leftStrRmove + firstString));
                                        } else if (new_p2_unconsiList.contains(valueOfItem)) {
                                            int positon = new_p2_unconsiList.indexOf(valueOfItem);
                                            String cal = new_p2_unconsiList.get(positon);
                                            char first = cal.charAt(0);
                                            String firstString = Character.toString(first);
                                            String leftStrRmove = cal.replaceAll(firstString, "");
                                            new_p2_unconsiList.set(positon, (firstString + leftStrRmove + "\u25e6*"));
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

        // Taken after the first pass so the second pass loops over fixed values while it changes
        // the live lists.
        list_after_both_step.addAll(new_p1_unconsiList);
        list_after_both_step.addAll(new_p1_consiList);
        list_after_both_step.addAll(new_p2_unconsiList);
        list_after_both_step.addAll(new_p2_consiList);

        Log.e("newcombinearray", list_after_both_step.toString());

        for (int i = 0; i < list_after_both_step.size(); i++) {
            String item_value_of_list = String.valueOf(list_after_both_step.get(i));
            if (item_value_of_list.contains("*") || item_value_of_list.contains("\u25e6") || item_value_of_list.contains("\u2022")) {
                continue;
            } else {

                String substr = item_value_of_list.substring(1, item_value_of_list.length());
                String gatNoNuber = substr.split("\\.")[0];
                String lineNoNuber = substr.split("\\.")[1];
                String planetName = combine_planet_list.get(i);

                // Every active channel is checked, so a gate on several channels can look through
                // each of them in turn.
                for (int j = 0; j < ActiveChannelArraylist.size(); j++) {

                    String line1 = ActiveChannelArraylist.get(j).getLine1();
                    String line2 = ActiveChannelArraylist.get(j).getLine2();

                    // The gate may sit at either end of the channel row, in column 0 or column 1.
                    if (line1.equals(gatNoNuber) || line2.equals(gatNoNuber)) {

                        // line1 becomes the gate at the other end of the channel
                        if (line1.equals(gatNoNuber)) {
                            line1 = line2;
                        }

                        // index of the gate/line entry in the JSON array, six lines per gate
                        int i2 = (Integer.parseInt(gatNoNuber) - 1) * 6 + (Integer.parseInt(lineNoNuber) - 1);

                        try {
                            String jsonEnd = mainarray.getJSONObject(i2).getString("gateNo");
                            String jsonEndLine = mainarray.getJSONObject(i2).getString("lineNo");
                            // Confirms the row at i2 really holds this gate and line; if the JSON
                            // order differs, the entry is left as it is.
                            if (gatNoNuber.equals(jsonEnd) && lineNoNuber.equals(jsonEndLine)) {
                                String jsonEndpanetDesc1 = mainarray.getJSONObject(i2).getString("planet1Desc");
                                String jsonEndpanetName1 = mainarray.getJSONObject(i2).getString("planet1Name");
                                String jsonEndpanetDesc2 = mainarray.getJSONObject(i2).getString("planet2Desc");
                                String jsonEndpanetName2 = mainarray.getJSONObject(i2).getString("planet2Name");
                                String jsonEndtitle = mainarray.getJSONObject(i2).getString("title");


                                Log.e("combined array data", combineofnavigate.toString());

                                // Looks for every position whose gate is the channel's other end;
                                // combine_planet_list.get(k) then gives the planet at that
                                // position, the same in any block because the names repeat every
                                // 13.
                                for (int k = 0; k < combineofnavigate.size(); k++) {

                                    String item_values_of_list = String.valueOf(combineofnavigate.get(k));

                                    if (item_values_of_list.equals(line1)) {

                                        Log.e("comming in ", "here");

                                        String item_value_of_lista = String.valueOf(list_after_both_step.get(k));
                                        String substra = item_value_of_lista.substring(1, item_value_of_lista.length());
                                        String gatNoNubera = substra.split("\\.")[0];
                                        String lineNoNubera = substra.split("\\.")[1];

                                        String planetNamea = combine_planet_list.get(k);


                                        if (planetNamea.equals(jsonEndpanetName1)) {

                                            // firstList is the snapshot value; if this entry was
                                            // already marked earlier in the pass, no list contains
                                            // it and nothing changes.
                                            String firstList = list_after_both_step.get(i);
                                            if (new_p1_consiList.contains(firstList)) {
                                                int positon = new_p1_consiList.indexOf(firstList);
                                                String cal = new_p1_consiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p1_consiList.set(positon, ("*\u2022" + leftStrRmove + firstString));
                                            } else if (new_p1_unconsiList.contains(firstList)) {
                                                int positon = new_p1_unconsiList.indexOf(firstList);
                                                String cal = new_p1_unconsiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u2022*"));
                                            } else if (new_p2_consiList.contains(firstList)) {
                                                int positon = new_p2_consiList.indexOf(firstList);
                                                String cal = new_p2_consiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p2_consiList.set(positon, ("*\u2022" + leftStrRmove + firstString));
                                            } else if (new_p2_unconsiList.contains(firstList)) {
                                                int positon = new_p2_unconsiList.indexOf(firstList);
                                                String cal = new_p2_unconsiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p2_unconsiList.set(positon, (firstString + leftStrRmove + "\u2022*"));
                                            }

                                        } else if (planetNamea.equals(jsonEndpanetName2)) {

                                            String firstList = list_after_both_step.get(i);
                                            if (new_p1_consiList.contains(firstList)) {
                                                int positon = new_p1_consiList.indexOf(firstList);
                                                String cal = new_p1_consiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p1_consiList.set(positon, ("*\u25e6" + leftStrRmove + firstString));
                                            } else if (new_p1_unconsiList.contains(firstList)) {
                                                int positon = new_p1_unconsiList.indexOf(firstList);
                                                String cal = new_p1_unconsiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p1_unconsiList.set(positon, (firstString + leftStrRmove + "\u25e6*"));

                                            } else if (new_p2_consiList.contains(firstList)) {
                                                int positon = new_p2_consiList.indexOf(firstList);
                                                String cal = new_p2_consiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p2_consiList.set(positon, ("*\u25e6" + leftStrRmove + firstString));

                                            } else if (new_p2_unconsiList.contains(firstList)) {
                                                int positon = new_p2_unconsiList.indexOf(firstList);
                                                String cal = new_p2_unconsiList.get(positon);
                                                char first = cal.charAt(0);
                                                String firstString = Character.toString(first);
                                                String leftStrRmove = cal.replaceAll(firstString, "");
                                                new_p2_unconsiList.set(positon, (firstString + leftStrRmove + "\u25e6*"));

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


        // Unmarked conscious entries have their symbol moved to the end, e.g. symbol+"10.3"
        // becomes "10.3"+symbol, so the adapter's removeLastChar strips the symbol as it does for
        // marked ones.
        for (int i = 0; i < new_p1_consiList.size(); i++) {
            String item_value_of_list = String.valueOf(new_p1_consiList.get(i));
            if (item_value_of_list.contains("*") || item_value_of_list.contains("\u25e6") || item_value_of_list.contains("\u2022")) {
                continue;
            } else {
                String first = item_value_of_list.charAt(0) + "";
                String newValue = item_value_of_list.replaceAll(first, "");
                new_p1_consiList.set(i, newValue + first);
            }

        }

        // Unconscious entries keep the symbol first; removing and prepending it gives the same
        // layout, so removeFirstChar strips the symbol.
        for (int i = 0; i < new_p1_unconsiList.size(); i++) {
            String item_value_of_list = String.valueOf(new_p1_unconsiList.get(i));
            if (item_value_of_list.contains("*") || item_value_of_list.contains("\u25e6") || item_value_of_list.contains("\u2022")) {
                continue;
            } else {
                String first = item_value_of_list.charAt(0) + "";
                String newValue = item_value_of_list.replaceAll(first, "");
                new_p1_unconsiList.set(i, first + newValue);
            }

        }


        // Person two's conscious entries get the same symbol-last layout as person one's.
        for (int i = 0; i < new_p2_consiList.size(); i++) {
            String item_value_of_list = String.valueOf(new_p2_consiList.get(i));
            if (item_value_of_list.contains("*") || item_value_of_list.contains("\u25e6") || item_value_of_list.contains("\u2022")) {
                continue;
            } else {
                String first = item_value_of_list.charAt(0) + "";
                String newValue = item_value_of_list.replaceAll(first, "");
                new_p2_consiList.set(i, newValue + first);
            }

        }

        // Person two's unconscious entries keep the symbol-first layout.
        for (int i = 0; i < new_p2_unconsiList.size(); i++) {
            String item_value_of_list = String.valueOf(new_p2_unconsiList.get(i));
            if (item_value_of_list.contains("*") || item_value_of_list.contains("\u25e6") || item_value_of_list.contains("\u2022")) {
                continue;
            } else {
                String first = item_value_of_list.charAt(0) + "";
                String newValue = item_value_of_list.replaceAll(first, "");
                new_p2_unconsiList.set(i, first + newValue);
            }

        }


        Log.e("akhir value  p1 cons : ", new_p1_consiList.toString());
        Log.e("akhir value  p1 UNcons : ", new_p1_unconsiList.toString());

        Log.e("akhir value  p2 cons : ", new_p2_consiList.toString());
        Log.e("akhir value  p2 UNcons : ", new_p2_unconsiList.toString());

    }

    /**
     * Replaces whatever fragment is in R.id.container with a GravSampleFragment built for the
     * given layout; getActivity() must be non-null when this runs.
     */
    private void showView(int layoutId) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, GravSampleFragment
                .newInstance(layoutId)).commit();
    }

    /**
     * Same as showView but for person two's container R.id.container_2, using
     * GravSampleFragmentTwo.
     */
    private void showView_2(int layoutId) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_2, GravSampleFragmentTwo
                .newInstance(layoutId)).commit();
    }


    /**
     * Stores msg under the key "msg" in the arguments bundle, which is kept across fragment
     * recreation.
     */
    public static MixBirthReturnFrag newInstance(String msg) {
        MixBirthReturnFrag fragment = new MixBirthReturnFrag();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * ListViewAdapter shows one row per planet. gateRows holds the conscious entries
     * and unconci the unconscious ones at the same index. Both lists must have the same length and
     * no more than 14 rows.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        /**
         * The ArrayAdapter's own data, so its size is the row count; unconci is read at the same
         * position and must be at least as long.
         */
        List<String> gateRows;
        LayoutInflater inflater;
        Context context;
        private SparseBooleanArray mSelectedItemsIds;
        List<String> unconci;

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows, List<String> unconci) {
            // Only ArrayAdapter receives resourceId; getView inflates its own layout.
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.unconci = unconci;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView symbolText;
            TextView gateText;
            TextView population;
            ImageView flag;
        }

        /**
         * Rows are built from two parallel lists; position also indexes the 14-letter list and
         * planet_ke_naam_vala_arraylist, so positions above 13 throw IndexOutOfBoundsException.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            // Recycled rows reuse the holder stored in the tag, so findViewById runs only when a
            // new row is inflated.
            if (view == null) {
                holder = new ViewHolder();
                // Inflates relation_first_person_list whatever resourceId was passed to the
                // constructor.
                view = inflater.inflate(R.layout.relation_first_person_list, null);

                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.population = view.findViewById(R.id.text2);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String stringValueFromArray_2 = removeFirstChar(unconci.get(position));
            holder.gateText.setText(stringValueFromArray_2);
            String stringValueFromArray = removeLastChar(gateRows.get(position));
            holder.population.setText(stringValueFromArray);

            // The enlarged text size is applied only when the flag is set; a recycled row keeps
            // whatever size it already had otherwise.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            // Fourteen letters, one per row, filled again on every getView call.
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

            // Row taps pass data through static AppConstant fields set just before HDLinesDetails
            // starts: the planet for this row, the "Concious" tag and the shown text;
            // startActivity is the fragment's, so the fragment must still be attached.
            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clikValue = planet_ke_naam_vala_arraylist.get(position);
                    String positionKiValue = holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = clikValue;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = positionKiValue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            // The text1 column holds the unconscious value in this adapter, so its tap is tagged
            // "UnConcious".
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clikValue = planet_ke_naam_vala_arraylist.get(position);
                    String positionKiValue = holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = clikValue;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = positionKiValue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Returns the list itself, not a copy, so changes to it affect what the adapter shows.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }


    /**
     * ListViewAdapterUnconcious is the same row layout as ListViewAdapter with the columns
     * swapped. gateRows holds the unconscious entries, which are shown in population,
     * and conci holds the conscious ones, which are shown in gateText.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        /**
         * Unconscious entries, the ArrayAdapter data that sets the row count; conci must be at
         * least as long.
         */
        List<String> gateRows;
        LayoutInflater inflater;
        Context context;
        private SparseBooleanArray mSelectedItemsIds;
        List<String> conci;

        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows, List<String> conci) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.conci = conci;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView symbolText;
            TextView gateText;
            TextView population;
            ImageView flag;
        }

        /**
         * Same row building as ListViewAdapter with the two lists swapped between text1 and text2;
         * positions above 13 throw IndexOutOfBoundsException for the same reasons.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Inflates custom_unconsious_list_item, the same id the unCon click handler passes
                // as resourceId.
                view = inflater.inflate(R.layout.custom_unconsious_list_item, null);

                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.population = view.findViewById(R.id.text2);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // text2 shows the unconscious entry without its leading symbol and text1 the conscious
            // one without its trailing symbol, e.g. "10.3"+symbol shows "10.3".
            String stringValueFromArray_2 = removeFirstChar(gateRows.get(position));
            holder.population.setText(stringValueFromArray_2);
            String stringValueFromArray = removeLastChar(conci.get(position));
            holder.gateText.setText(stringValueFromArray);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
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


            // text2 holds the unconscious value here, so its tap is tagged "UnConcious", the
            // reverse of ListViewAdapter.
            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clikValue = planet_ke_naam_vala_arraylist.get(position);
                    String positionKiValue = holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = clikValue;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = positionKiValue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            // The gateText column holds the conscious value here, so the tag is "Concious".
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clikValue = planet_ke_naam_vala_arraylist.get(position);
                    String positionKiValue = holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = clikValue;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = positionKiValue;

                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);

                }
            });

            return view;
        }


        /**
         * Returns the unconscious list the adapter reads, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }


}
