/*
 * Shows a two-person relationship chart: each person's conscious and unconscious positions arrive
 * as comma-separated "gate.line" strings, are split into fields, and are turned into
 * thirteen-entry lists that start with a planet glyph and follow a fixed planet order.
 * getActiveChannels collects the rows of AppConstant.csvList whose two gates both occur in
 * inherited gate arrays. Calc, run by MyAyncTask off the main thread, marks each entry by matching
 * its planet against the two planets listed for its gate and line in a JSON array, either directly
 * or through the same gate or an active channel. onPostExecute adds a fourteenth row and sets
 * clickNow; after that, tapping a person's name opens that person's list, and tapping a value
 * passes the planet, side and text to HDLinesDetails through static AppConstant fields.
 */
package com.sytenia.design.forusall.HDRelationShipChartCalculations;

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

import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads its inputs from fields inherited from Chart_mix_calculation. These are the comma-separated
 * strings consi, unconsi, consi2, unconsi2, consiLists, unConcsiLists, consiLists2 and
 * unConcsiLists2; the arrays concious, unconcious, concious2 and unconcious2, which are scanned
 * for channel gates; and the array_to_find_chiron_* arrays, whose index 13 supplies the fourteenth
 * row. All list fields belong to the fragment object, so they outlive a single view and are reset
 * at the start of onCreateView.
 */
public class MixFragment extends Chart_mix_calculation {
    /**
     * unCon is labelled with the first person's name and toggles that person's list in unconLV;
     * con is labelled with the second person's name and toggles person two's list in conLV.
     */
    TextView con, unCon,toolbar_title_tv;
    /**
     * The plain fields are filled from consiLists and unConcsiLists with thirteen values each; the
     * fourteen-suffixed fields come from index 13 of the array_to_find_chiron_* arrays and feed
     * the last row built in onPostExecute.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen,con_fourteen_p1,con_fourteen_p2;
    String con_one2, con_two2, con_three2, con_four2, con_five2, con_six2, con_seven2, con_eight2, con_nine2, con_ten2, con_eleven2, con_twelve2, con_thirteen2;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen,uncon_fourteen_p1,uncon_fourteen_p2;
    String uncon_one2, uncon_two2, uncon_three2, uncon_four2, uncon_five2, uncon_six2, uncon_seven2, uncon_eight2, uncon_nine2, uncon_ten2, uncon_eleven2, uncon_twelve2, uncon_thirteen2;

    /**
     * Person one's raw "gate.line" values as stringSplit assigns them, in the order of consi and
     * unconsi. The list builders place each *_three value after *_four and *_five, so it lands in
     * the slot that nameofplanetarray names Moon.
     */
    String p1_con_one, p1_con_two, p1_con_three, p1_con_four, p1_con_five, p1_con_six, p1_con_seven, p1_con_eight, p1_con_nine, p1_con_ten, p1_con_eleven, p1_con_twelwe, p1_con_thirteen, p1_con_fourteen;
    String p1_uncon_one, p1_uncon_two, p1_uncon_three, p1_uncon_four, p1_uncon_five, p1_uncon_six, p1_uncon_seven, p1_uncon_eight, p1_uncon_nine, p1_uncon_ten, p1_uncon_eleven, p1_uncon_twelwe, p1_uncon_thirteen, p1_uncon_fourteen;

    Vibrator vibrator;
    /**
     * Person two's counterparts of the p1_ fields, split from consi2 and unconsi2 with the same
     * fourteen-part layout.
     */
    String p2_con_one, p2_con_two, p2_con_three, p2_con_four, p2_con_five, p2_con_six, p2_con_seven, p2_con_eight, p2_con_nine, p2_con_ten, p2_con_eleven, p2_con_twelwe, p2_con_thirteen, p2_con_fourteen;
    String p2_uncon_one, p2_uncon_two, p2_uncon_three, p2_uncon_four, p2_uncon_five, p2_uncon_six, p2_uncon_seven, p2_uncon_eight, p2_uncon_nine, p2_uncon_ten, p2_uncon_eleven, p2_uncon_twelwe, p2_uncon_thirteen, p2_uncon_fourteen;
    /**
     * clickNow is false from onPreExecute until onPostExecute, and while it is false both label
     * listeners show a wait toast instead of building an adapter. This keeps the adapters away
     * from lists that Calc is still rewriting. showListconsi and showListunconsi record whether
     * each list is open, so the next tap closes it.
     */
    boolean show = false, showListconsi = false, showListunconsi = false, clickNow = false;
    ArrayList<String> consiList = new ArrayList<String>();
    ArrayList<String> unconsiList = new ArrayList<String>();
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    /**
     * Holds thirteen planet names without Chiron, in the same order as the glyph lists; Calc
     * appends it four times to combine_planet_list so that index i names the planet of
     * combine_list entry i.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<String>();
    /**
     * combine_list keeps the 52 glyph strings exactly as they were when Calc started and serves as
     * the set of lookup keys after the live lists are rewritten; combine_planet_list is its
     * parallel list of planet names.
     */
    ArrayList<String> combine_list = new ArrayList<String>();
    ArrayList<String> combine_planet_list = new ArrayList<String>();
    /**
     * A snapshot of the four glyph lists taken after Calc's first stage, in the block order p1
     * unconscious, p1 conscious, p2 unconscious, p2 conscious.
     */
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    /**
     * Holds 52 bare gate numbers from setArrays, in the block order p1 conscious, p1 unconscious,
     * p2 conscious, p2 unconscious; Calc's second stage searches it for a channel's other gate.
     */
    ArrayList<String> combineofnavigate = new ArrayList<String>();
    ArrayList<String> compltePair = new ArrayList<String>();
    ArrayList<String> consiList2 = new ArrayList<String>();
    ArrayList<String> unconsiList2 = new ArrayList<String>();
    ArrayList<String> conciousActive2 = new ArrayList<String>();
    ArrayList<String> unConciousActive2 = new ArrayList<String>();
    ArrayList<String> compltePair2 = new ArrayList<String>();
    /**
     * Holds fourteen names, one per displayed row, with Chiron last. Both adapters read it by row
     * position when a value is tapped, so its order must match the glyph lists plus the row
     * appended in onPostExecute.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<String>();
    /**
     * Each list holds thirteen strings made of a planet glyph followed by the raw value, e.g.
     * "☉12.3". Calc rewrites the entries in place, adding marks and moving the glyph to the end of
     * conscious entries.
     */
    ArrayList<String> new_p1_consiList = new ArrayList<String>();
    ArrayList<String> new_p1_unconsiList = new ArrayList<String>();
    ArrayList<String> new_p2_consiList = new ArrayList<String>();
    ArrayList<String> new_p2_unconsiList = new ArrayList<String>();
    /**
     * Holds one entry per row of AppConstant.csvList whose two gates getActiveChannels found;
     * Calc's second stage compares getLine1 and getLine2 with gate numbers.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    ArrayList<String> p2_conciousGates = new ArrayList<>();
    ArrayList<String> p2_unConciousGates = new ArrayList<>();
    /**
     * Built in onPostExecute as copies of the four marked lists plus a fourteenth entry each; the
     * adapters display these lists, not the new_p* lists.
     */
    ArrayList<String> new_consilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_consilist_after_chiron_p2 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p2 = new ArrayList<>();
    ListView conLV, unconLV;
    /**
     * Copied from AppConstant.json in onCreateView and parsed into mainarray by Calc on the worker
     * thread.
     */
    String json;
    List<String[]> csvList;
    List<String[]> csvList2;
    JSONArray mainarray;
    SharedPreferences personinfoshared;
    String name,
            namep2,
            loc, locp2,
            date, datep2,
            time, timep2;
    RelativeLayout ll;
    View view, addView, addInfoView;
    Button add, centres, channel, conclusion, youType, profile, info, authority;
    Toolbar toolbar;

    /**
     * Stores text under the argument key "msg"; the framework keeps arguments set through
     * setArguments when it re-creates the fragment.
     */
    public static MixFragment newInstance(String text) {
        MixFragment f = new MixFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds the view and runs the setup in a fixed order: clear state, read the names, split the
     * strings (stringSplit), build the glyph lists, find active channels, extract gate numbers
     * (setArrays), read the fourteenth values, then start MyAyncTask. Each later step reads fields
     * that an earlier step fills, so reordering the steps leaves those fields null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mix_frag, container, false);
        // Both static flags start false because this view has not opened either list yet.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        // The fragment object can outlive its view, so onCreateView can run again on the same
        // fields. Clearing them first stops each run from appending a second set of values, which
        // would break the fixed thirteen- and fourteen-entry index alignment that Calc and the
        // adapters rely on.
        consiList.clear();
        unconsiList.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        nameofplanetarray.clear();
        combine_list.clear();
        combine_planet_list.clear();
        list_after_both_step.clear();
        combineofnavigate.clear();
        consiList2.clear();
        unconsiList2.clear();
        planet_ke_naam_vala_arraylist.clear();
        new_p1_consiList.clear();
        new_p1_unconsiList.clear();
        new_p2_consiList.clear();
        new_p2_unconsiList.clear();
        ActiveChannelArraylist.clear();
        conciousGates.clear();
        unConciousGates.clear();
        p2_conciousGates.clear();
        p2_unConciousGates.clear();
        new_consilist_after_chiron_p1.clear();
        new_unconsilist_after_chiron_p1.clear();
        new_consilist_after_chiron_p2.clear();
        new_unconsilist_after_chiron_p2.clear();
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        // The background is set only when the layout contains R.id.linear; findViewById returns
        // null otherwise.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);

        // Each value falls back to null when its key was never saved.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);
        namep2 = personinfoshared.getString("second_person_name", null);
        locp2 = personinfoshared.getString("second_person_loc", null);
        datep2 = personinfoshared.getString("second_person_dt", null);
        timep2 = personinfoshared.getString("second_person_time", null);
        json = AppConstant.json;

        // The title and both labels are set only when a first-person name exists; con receives
        // namep2 under the same condition.
        if (name != null) {

            toolbar_title_tv.setText("Relationship Chart");
            unCon.setText(name);
            con.setText(namep2);
        }

        // This must run before the glyph lists below are built, because they concatenate the
        // p1_/p2_ fields it assigns; a field that was still null would be concatenated as the text
        // "null".
        stringSplit();
        String consiLists = this.consiLists;
        String unConcsiLists = this.unConcsiLists;
        // Each of the four ...Lists strings needs at least thirteen comma-separated parts; with
        // fewer, the index access throws ArrayIndexOutOfBoundsException and no view is returned.
        String[] parts = consiLists.split(",");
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
        String[] parts1 = unConcsiLists.split(",");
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

        String consiLists2 = this.consiLists2;
        String unConcsiLists2 = this.unConcsiLists2;
        // The second pair of strings has the same thirteen-part requirement as the first.
        String[] parts2 = consiLists2.split(",");
        con_one2 = parts2[0];
        con_two2 = parts2[1];
        con_three2 = parts2[2];
        con_four2 = parts2[3];
        con_five2 = parts2[4];
        con_six2 = parts2[5];
        con_seven2 = parts2[6];
        con_eight2 = parts2[7];
        con_nine2 = parts2[8];
        con_ten2 = parts2[9];
        con_eleven2 = parts2[10];
        con_twelve2 = parts2[11];
        con_thirteen2 = parts2[12];
        String[] parts3 = unConcsiLists2.split(",");
        uncon_one2 = parts3[0];
        uncon_two2 = parts3[1];
        uncon_three2 = parts3[2];
        uncon_four2 = parts3[3];
        uncon_five2 = parts3[4];
        uncon_six2 = parts3[5];
        uncon_seven2 = parts3[6];
        uncon_eight2 = parts3[7];
        uncon_nine2 = parts3[8];
        uncon_ten2 = parts3[9];
        uncon_eleven2 = parts3[10];
        uncon_twelve2 = parts3[11];
        uncon_thirteen2 = parts3[12];

        // These four lists take the thirteen parts in split order, without the Moon reordering
        // used by the glyph lists below.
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
        // The order matches the displayed rows: Sun, Earth, both nodes, Moon, then the planets,
        // with Chiron as row fourteen.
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
        // The third raw value is added fifth, after the fourth and fifth, so every list follows
        // nameofplanetarray's order with Moon at index 4; for example, glyph "☉" plus "12.3" gives
        // "☉12.3". Each glyph is a single char, which lets Calc and the adapters strip it with
        // charAt(0), substring(1) or by dropping the last char.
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

        // Both run here on the main thread before the task starts, because Calc's second stage
        // reads ActiveChannelArraylist and combineofnavigate.
        getActiveChannels();
        setArrays();
        // Index 13 requires arrays of at least fourteen elements. These values are read in
        // onPostExecute, so they have to be set before execute() is called.
        con_fourteen_p1 = array_to_find_chiron_concious_p1[13];
        uncon_fourteen_p1 = array_to_find_chiron_UNconcious_p1[13];
        con_fourteen_p2 = array_to_find_chiron_concious_p2[13];
        uncon_fourteen_p2 = array_to_find_chiron_UNconcious_p2[13];

        // Calc runs off the main thread, and its results reach the displayed lists only through
        // onPostExecute.
        new MyAyncTask().execute();

        con.setOnClickListener(new View.OnClickListener() {
            // The first tap after the task ends opens person two's list and the next tap hides it;
            // AppConstant.showingConcoiusList mirrors that state in a static field.
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (showListconsi) {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    } else {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;

                        conLV.setVisibility(View.VISIBLE);

                        // A delay of 1f starts each row's fade one full animation duration after
                        // the fade of the row before it.
                        LayoutAnimationController controller = new LayoutAnimationController(
                                AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list), 1f);

                        conLV.setLayoutAnimation(controller);
                        // A new adapter is built each time the list opens. Person two's conscious
                        // list sets the row count (fourteen after onPostExecute), and the
                        // unconscious list fills the other column.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(),
                                R.layout.custom_concious_list_item,
                                new_consilist_after_chiron_p2,
                                new_unconsilist_after_chiron_p2);
                        conLV.setAdapter(adapter);
                    }

                } else {
                    // Shown while clickNow is false, that is, between onPreExecute and
                    // onPostExecute.
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        unCon.setOnClickListener(new View.OnClickListener() {
            // Performs the same toggle for person one, using unconLV and
            // AppConstant.showingUnConciousList.
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (showListunconsi) {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    } else {

                        AppConstant.showingUnConciousList = true;
                        AppConstant.showingUnConciousList = true;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        LayoutAnimationController controller = new LayoutAnimationController(
                                AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list), 1f);

                        unconLV.setLayoutAnimation(controller);
                        // Person one's unconscious list is passed as gateRows, so it sets the row
                        // count; the conscious list supplies the other column.
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(),
                                R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron_p1, new_consilist_after_chiron_p1);
                        unconLV.setAdapter(adapter);
                    }

                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });


        return view;
    }

    /**
     * Fills ActiveChannelArraylist, firstChannelGates and secondChannelGates from
     * AppConstant.csvList. The two gates of a row can be found at different indices and in
     * different inherited arrays, so one gate may come from each person.
     */
    public void getActiveChannels() {
        csvList = new ArrayList<>();
        // Copies the row references into a new list, which is rebuilt on every call.
        csvList.addAll(AppConstant.csvList);

        // a channel is active when both of its gates appear in any of the four gate lists
        for (int i = 1; i <= 36; i++) {
            // Rows 1 to 36 are read and row 0 is skipped, so csvList needs at least 37 rows;
            // columns 0 and 1 hold the two gates, which are compared as strings.
            String eka = csvList.get(i)[0];
            String artha = csvList.get(i)[1];
            boolean match_found_gate1 = false;
            boolean match_found_gate2 = false;
            // Both flags persist across j, so a match can build up over several iterations. For a
            // row "12","22", a value "12.3" at j = 0 in concious and "22.5" at j = 4 in
            // unconcious2 set the flags at j = 0 and j = 4, and the row is added at j = 4. The
            // loop bound is concious.length, so the other three arrays need at least that many
            // elements.
            for (int j = 0; j < concious.length; j++) {
                // Keeps the text before the first ".": "12.3" becomes "12", and a value without a
                // dot is kept whole.
                String concious_eka = String.valueOf(concious[j].split("\\.")[0]);
                String unconcious_eka = String.valueOf(unconcious[j]).split("\\.")[0];
                String conci_eka = String.valueOf(concious2[j].split("\\.")[0]);
                String uncon_eka = String.valueOf(unconcious2[j]).split("\\.")[0];
                if (eka.equals(concious_eka) || eka.equals(unconcious_eka) || eka.equals(conci_eka) || eka.equals(uncon_eka)) {
                    match_found_gate1 = true;
                }

                if (artha.equals(concious_eka) || artha.equals(unconcious_eka) || artha.equals(conci_eka) || artha.equals(uncon_eka)) {
                    match_found_gate2 = true;
                }


                // The break ends the j scan once the row is recorded, so each csv row is added at
                // most once.
                if (match_found_gate1 && match_found_gate2) {
                    // firstChannelGates receives the channel's first gate and secondChannelGates its
                    // second.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    // Columns 0 to 6 go into the model, so a matched row needs at least seven
                    // columns.
                    String csv_gate0 = csvList.get(i)[0];
                    String csv_gate1 = csvList.get(i)[1];
                    String csv_gate2 = csvList.get(i)[2];
                    String csv_gate3 = csvList.get(i)[3];
                    String csv_gate4 = csvList.get(i)[4];
                    String csv_gate5 = csvList.get(i)[5];
                    String csv_gate6 = csvList.get(i)[6];
                    ActiveChannelModel ActiveChannel = new ActiveChannelModel(csv_gate0, csv_gate1, csv_gate2, csv_gate3, csv_gate4, csv_gate5, csv_gate6);
                    ActiveChannelArraylist.add(ActiveChannel);

                    break;
                }


            }

        }
        // Logs each recorded channel together with the list size; no state changes here.
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   "
                    + ActiveChannelArraylist.get(i).getCenter2() + "   "
                    + ActiveChannelArraylist.get(i).getName() + "   "
                    + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());
        }

    }

    /**
     * Splits the inherited strings consi, unconsi, consi2 and unconsi2 on commas, assigning one
     * part to each p1_ or p2_ field. Each string needs at least fourteen parts, or
     * ArrayIndexOutOfBoundsException is thrown. The parts stay raw "gate.line" text, and any
     * spaces next to the commas are kept.
     */
    public void stringSplit() {

        String[] parts = consi.split(",");
        p1_con_one = parts[0];
        p1_con_two = parts[1];
        p1_con_three = parts[2];
        p1_con_four = parts[3];
        p1_con_five = parts[4];
        p1_con_six = parts[5];
        p1_con_seven = parts[6];
        p1_con_eight = parts[7];
        p1_con_nine = parts[8];
        p1_con_ten = parts[9];
        p1_con_eleven = parts[10];
        p1_con_twelwe = parts[11];
        p1_con_thirteen = parts[12];
        p1_con_fourteen = parts[13];
        String[] parts1 = unconsi.split(",");
        p1_uncon_one = parts1[0];
        p1_uncon_two = parts1[1];
        p1_uncon_three = parts1[2];
        p1_uncon_four = parts1[3];
        p1_uncon_five = parts1[4];
        p1_uncon_six = parts1[5];
        p1_uncon_seven = parts1[6];
        p1_uncon_eight = parts1[7];
        p1_uncon_nine = parts1[8];
        p1_uncon_ten = parts1[9];
        p1_uncon_eleven = parts1[10];
        p1_uncon_twelwe = parts1[11];
        p1_uncon_thirteen = parts1[12];
        p1_uncon_fourteen = parts1[13];

        String[] parts2 = consi2.split(",");
        p2_con_one = parts2[0];
        p2_con_two = parts2[1];
        p2_con_three = parts2[2];
        p2_con_four = parts2[3];
        p2_con_five = parts2[4];
        p2_con_six = parts2[5];
        p2_con_seven = parts2[6];
        p2_con_eight = parts2[7];
        p2_con_nine = parts2[8];
        p2_con_ten = parts2[9];
        p2_con_eleven = parts2[10];
        p2_con_twelwe = parts2[11];
        p2_con_thirteen = parts2[12];
        p2_con_fourteen = parts2[13];
        String[] parts3 = unconsi2.split(",");
        p2_uncon_one = parts3[0];
        p2_uncon_two = parts3[1];
        p2_uncon_three = parts3[2];
        p2_uncon_four = parts3[3];
        p2_uncon_five = parts3[4];
        p2_uncon_six = parts3[5];
        p2_uncon_seven = parts3[6];
        p2_uncon_eight = parts3[7];
        p2_uncon_nine = parts3[8];
        p2_uncon_ten = parts3[9];
        p2_uncon_eleven = parts3[10];
        p2_uncon_twelwe = parts3[11];
        p2_uncon_thirteen = parts3[12];
        p2_uncon_fourteen = parts3[13];
    }

    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    String p2_newcon_one, p2_newcon_two, p2_newcon_three, p2_newcon_four, p2_newcon_five, p2_newcon_six, p2_newcon_seven, p2_newcon_eight, p2_newcon_nine, p2_newcon_ten, p2_newcon_eleven, p2_newcon_twelve, p2_newcon_thirteen;
    String p2_newuncon_one, p2_newuncon_two, p2_newuncon_three, p2_newuncon_four, p2_newuncon_five, p2_newuncon_six, p2_newuncon_seven, p2_newuncon_eight, p2_newuncon_nine, p2_newuncon_ten, p2_newuncon_eleven, p2_newuncon_twelve, p2_newuncon_thirteen;

    /**
     * Reduces each of the first thirteen p1_/p2_ values to its gate number and fills the four gate
     * lists and combineofnavigate. It reads fields set by stringSplit, so it must run after it; a
     * null field would throw NullPointerException.
     */
    public void setArrays() {

        // split("\\.")[0] keeps the gate part: "12.3" gives "12", and "12" on its own also gives
        // "12".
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


        // Uses the same reordering as the glyph lists (three after four and five), so gate index k
        // lines up with nameofplanetarray index k.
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
        // Appends the four lists in block order p1 conscious, p1 unconscious, p2 conscious, p2
        // unconscious, 52 entries in all, which matches the block order of combine_list in Calc.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
        combineofnavigate.addAll(p2_conciousGates);
        combineofnavigate.addAll(p2_unConciousGates);

    }

    /**
     * Shows rows for person one. gateRows (the unconscious list) is passed to ArrayAdapter and so
     * sets getCount; unconc (the conscious list) is read at the same position and must be at least
     * as long.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
        Context context;
        List<String> gateRows;
        List<String> unconc;
        LayoutInflater inflater;

        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows,
                                         List<String> unconc) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            this.unconc = unconc;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            ImageView flag;
            TextView symbolText;
            TextView population, gateText;
        }



        /**
         * Binds one row: the unconscious value loses its leading glyph and goes to population, the
         * conscious value loses its trailing glyph and goes to gateText, and symbolText gets one
         * letter chosen by position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A view is inflated only when none is recycled, and its three text views are kept in
            // the tag, so rebinding a row skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.custom_unconsious_list_item, null);
                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);
                holder.population = convertView.findViewById(R.id.text2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Capture position and set to the TextViews

            String one = gateRows.get(position);
            // Unconscious entries start with their glyph (or with "p" in the fourteenth row), so
            // dropping the first char leaves text such as "12.3•".
            String one_new = removeFirstChar(one);
            holder.population.setText(one_new);
            String two = unconc.get(position);
            // After Calc, conscious entries end with their glyph (or with "p" in the fourteenth
            // row), so dropping the last char leaves text such as "•12.3".
            String two_new = removeLastChar(two);
            holder.gateText.setText(two_new);
            // When the static flag is set, all three texts use the _3ssp dimension; getDimension
            // returns pixels, which is why the unit is COMPLEX_UNIT_PX.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            // Fourteen letters indexed by position, one per row; a list longer than fourteen would
            // make get(position) throw.
            ArrayList<String> symbolArray = new ArrayList();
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

            // Listeners are set on every bind, so a recycled row reports its current position. The
            // tapped planet, the side and the shown text go through static AppConstant fields
            // instead of Intent extras; in this adapter gateText carries the conscious value.
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planent_name = planet_ke_naam_vala_arraylist.get(position);
                    String str_to_send = holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planent_name;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = str_to_send;
                    Intent i = new Intent(context, HDLinesDetails.class);
                    startActivity(i);
                }
            });

            // In this adapter population shows the unconscious value, so it is sent as
            // "UnConcious".
            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planent_name = planet_ke_naam_vala_arraylist.get(position);
                    String str_to_send = holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planent_name;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = str_to_send;
                    Intent i = new Intent(context, HDLinesDetails.class);
                    startActivity(i);

                }
            });

            return convertView;
        }

        /**
         * Returns the list that backs the rows, not a copy of it.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Mirrors ListViewAdapterUnconcious for person two: gateRows is the conscious list and sets
     * the row count, and unconci is the unconscious list.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        Context context;
        List<String> gateRows;
        List<String> unconci;
        LayoutInflater inflater;

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows,
                               List<String> unconci) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            this.unconci = unconci;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            ImageView flag;
            TextView symbolText;
            TextView population, gateText;
        }


        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates relation_first_person_list whatever resourceId was passed; resourceId
                // only reaches the ArrayAdapter constructor.
                convertView = inflater.inflate(R.layout.relation_first_person_list, null);
                holder.gateText = convertView.findViewById(R.id.text1);
                holder.symbolText = convertView.findViewById(R.id.text_symbol);
                holder.population = convertView.findViewById(R.id.text2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Capture position and set to the TextViews
            String one = unconci.get(position);
            // The columns are swapped compared with the person-one adapter: gateText shows the
            // unconscious value without its leading glyph, and population shows the conscious
            // value without its trailing glyph.
            String one_new = removeFirstChar(one);
            holder.gateText.setText(one_new);
            String two = gateRows.get(position);
            String two_new = removeLastChar(two);
            holder.population.setText(two_new);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            ArrayList<String> symbolArray = new ArrayList();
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


            // Here population carries the conscious value, so it is sent as "Concious", while
            // gateText below sends "UnConcious".
            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planent_name = planet_ke_naam_vala_arraylist.get(position);
                    String str_to_send = holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planent_name;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = str_to_send;
                    Intent i = new Intent(context, HDLinesDetails.class);
                    startActivity(i);

                }
            });
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planent_name = planet_ke_naam_vala_arraylist.get(position);
                    String str_to_send = holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planent_name;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = str_to_send;
                    Intent i = new Intent(context, HDLinesDetails.class);
                    startActivity(i);
                }
            });

            return convertView;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Drops the last char. An empty string makes substring(0, -1) throw
     * StringIndexOutOfBoundsException, and a null string throws NullPointerException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Drops the first char; an empty string makes substring(1) throw
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }


    /**
     * Marks the glyph entries of the four new_p* lists in three stages on the worker thread. Stage
     * one finds the entry's gate and line in mainarray and compares the entry's planet with that
     * line's planet1Name and planet2Name, or else with planets on the same gate. Stage two takes
     * entries that are still unmarked through the active channels. Stage three moves the glyph of
     * unmarked conscious entries to the end. Marks are "•" for planet1 and "◦" for planet2, with
     * "*" added when the match was indirect.
     */
    public void Calc() {
        try {
            // If json does not parse, the exception is only printed and mainarray keeps its
            // previous value, which is null on the first run; the loop below then throws
            // NullPointerException at mainarray.length().
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // combine_list keeps the original strings while the live lists are changed through set().
        // Each original serves as a search key, and a list that no longer holds the key is skipped
        // by contains().
        combine_list.addAll(new_p1_consiList);
        combine_list.addAll(new_p1_unconsiList);
        combine_list.addAll(new_p2_consiList);
        combine_list.addAll(new_p2_unconsiList);
        // Four copies of the thirteen names give 52 names, so combine_planet_list.get(i) is the
        // planet of combine_list.get(i).
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);


        Log.e("new combine", combine_list.toString());


        // Worked trace: the entry "☉12.3" of person one's conscious list, with planet "Sun";
        // substring drops the glyph, so eka is "12" and artha is "3". If mainarray holds an object
        // with gateNo "12", lineNo "3" and planet1Name "Sun", the entry becomes "•12.3☉".
        for (int i = 0; i < combine_list.size(); i++) {
            String again_del_eka_ctaka = combine_list.get(i);
            String new_value = again_del_eka_ctaka.substring(1, again_del_eka_ctaka.length());
            String eka = new_value.split("\\.")[0];
            // Each value needs a "."; without one, split(...)[1] throws
            // ArrayIndexOutOfBoundsException, which is not caught here and ends doInBackground
            // with that exception.
            String artha = new_value.split("\\.")[1];
            String planet_name = combine_planet_list.get(i);
            // Every object is scanned without a break, so several objects with the same gate and
            // line are each applied in turn; only the first change still finds the original key.
            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String gateno_s_gate = mainarray.getJSONObject(j).getString("gateNo");
                    String lineno_s_line = mainarray.getJSONObject(j).getString("lineNo");
                    if (eka.equals(gateno_s_gate) && artha.equals(lineno_s_line)) {
                        String planet1desc_s_title = mainarray.getJSONObject(j).getString("planet1Desc");
                        String planet1name_s = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2desc_s = mainarray.getJSONObject(j).getString("planet2Desc");
                        String planet2name_s = mainarray.getJSONObject(j).getString("planet2Name");
                        String title_s = mainarray.getJSONObject(j).getString("title");
                        // "•" marks a match with the line's first planet
                        if (planet_name.equals(planet1name_s)) {

                            // The lists are checked in the fixed order p1 conscious, p1
                            // unconscious, p2 conscious, p2 unconscious, and indexOf returns the
                            // first equal string. When the same text appears in several places,
                            // each pass over that key changes the first unmarked copy it finds.
                            if (new_p1_consiList.contains(combine_list.get(i))) {
                                int index = new_p1_consiList.indexOf(combine_list.get(i));
                                String findByGate = new_p1_consiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                // The glyph is used as a regex in replaceAll; these glyphs have no
                                // special regex meaning, so every occurrence of that char is
                                // removed, leaving "12.3".
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                // Conscious form puts the mark first and the glyph last, e.g.
                                // "•12.3☉"; the adapters later drop the last char.
                                String value_with_star_and_symol = "•" + eka_symbol + split_by_symbol;

                                new_p1_consiList.set(index, value_with_star_and_symol);
                            } else if (new_p1_unconsiList.contains(combine_list.get(i))) {
                                int index = new_p1_unconsiList.indexOf(combine_list.get(i));
                                String findByGate = new_p1_unconsiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                // Unconscious form puts the glyph first and the mark last, e.g.
                                // "☉12.3•"; the adapters later drop the first char.
                                String value_with_star_and_symol = split_by_symbol + eka_symbol + "•";

                                new_p1_unconsiList.set(index, value_with_star_and_symol);
                            } else if (new_p2_consiList.contains(combine_list.get(i))) {
                                int index = new_p2_consiList.indexOf(combine_list.get(i));
                                String findByGate = new_p2_consiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                String value_with_star_and_symol = "•" + eka_symbol + split_by_symbol;
                                new_p2_consiList.set(index, value_with_star_and_symol);

                            } else if (new_p2_unconsiList.contains(combine_list.get(i))) {
                                int index = new_p2_unconsiList.indexOf(combine_list.get(i));
                                String findByGate = new_p2_unconsiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                String value_with_star_and_symol = split_by_symbol + eka_symbol + "•";
                                new_p2_unconsiList.set(index, value_with_star_and_symol);

                            }

                        }

                        // "◦" marks a match with the line's second planet
                        if (planet_name.equals(planet2name_s)) {
                            // Runs when the planet equals planet2Name. If the planet also equalled
                            // planet1Name, the key was already replaced above and contains() finds
                            // nothing, so the "•" mark stays.
                            if (new_p1_consiList.contains(combine_list.get(i))) {
                                int index = new_p1_consiList.indexOf(combine_list.get(i));
                                String findByGate = new_p1_consiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                String value_with_star_and_symol = "◦" + eka_symbol + split_by_symbol;
                                new_p1_consiList.set(index, value_with_star_and_symol);
                            } else if (new_p1_unconsiList.contains(combine_list.get(i))) {
                                int index = new_p1_unconsiList.indexOf(combine_list.get(i));
                                String findByGate = new_p1_unconsiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦";
                                new_p1_unconsiList.set(index, value_with_star_and_symol);
                            } else if (new_p2_consiList.contains(combine_list.get(i))) {
                                int index = new_p2_consiList.indexOf(combine_list.get(i));
                                String findByGate = new_p2_consiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                String value_with_star_and_symol = "◦" + eka_symbol + split_by_symbol;
                                new_p2_consiList.set(index, value_with_star_and_symol);
                            } else if (new_p2_unconsiList.contains(combine_list.get(i))) {
                                int index = new_p2_unconsiList.indexOf(combine_list.get(i));
                                String findByGate = new_p2_unconsiList.get(index);
                                String split_by_symbol = Character.toString(findByGate.charAt(0));
                                String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦";
                                new_p2_unconsiList.set(index, value_with_star_and_symol);
                            }
                        } else if (planet_name.equals(planet1name_s) || planet_name.equals(planet2name_s)) {
                            continue;
                        } else {

                            // look for another planet on the same gate that matches one of the line's planets
                            for (int k = 0; k < combine_list.size(); k++) {
                                // Searches all 52 entries, including i itself; on this path i's
                                // own planet equals neither name, so i cannot match itself. Only
                                // the gate of entry k is compared, not its line.
                                String[] splitto_get_eka_artha = combine_list.get(k).substring(1, combine_list.get(k).length()).split("\\.");
                                String newgate = splitto_get_eka_artha[0];
                                String newline = splitto_get_eka_artha[1];
                                String newplanetname = combine_planet_list.get(k);

                                // Example: the entry "☉12.3" (Sun) belongs to a line whose
                                // planet1Name is Mars. If person two's Mars sits at "12.6", the
                                // entry becomes "*•12.3☉" in a conscious list or "☉12.3•*" in an
                                // unconscious list. The first k that matches replaces the key, so
                                // later values of k find nothing to change.
                                if (eka.equals(newgate) && newplanetname.equals(planet1name_s)) {
                                    if (new_p1_consiList.contains(combine_list.get(i))) {
                                        int index = new_p1_consiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p1_consiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                        String value_with_star_and_symol = "*•" + eka_symbol + split_by_symbol;

                                        new_p1_consiList.set(index, value_with_star_and_symol);
                                    } else if (new_p1_unconsiList.contains(combine_list.get(i))) {
                                        int index = new_p1_unconsiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p1_unconsiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                        String value_with_star_and_symol = split_by_symbol + eka_symbol + "•*";

                                        new_p1_unconsiList.set(index, value_with_star_and_symol);
                                    } else if (new_p2_consiList.contains(combine_list.get(i))) {
                                        int index = new_p2_consiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p2_consiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                        String value_with_star_and_symol = "*•" + eka_symbol + split_by_symbol;
                                        new_p2_consiList.set(index, value_with_star_and_symol);

                                    } else if (new_p2_unconsiList.contains(combine_list.get(i))) {
                                        int index = new_p2_unconsiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p2_unconsiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                        String value_with_star_and_symol = split_by_symbol + eka_symbol + "•*";
                                        new_p2_unconsiList.set(index, value_with_star_and_symol);

                                    }
                                }

                                // Performs the same search for planet2Name, giving "*◦" or "◦*";
                                // for any given k it runs after the planet1 test.
                                if (eka.equals(newgate) && newplanetname.equals(planet2name_s)) {
                                    if (new_p1_consiList.contains(combine_list.get(i))) {
                                        int index = new_p1_consiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p1_consiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                        String value_with_star_and_symol = "*◦" + eka_symbol + split_by_symbol;

                                        new_p1_consiList.set(index, value_with_star_and_symol);
                                    } else if (new_p1_unconsiList.contains(combine_list.get(i))) {
                                        int index = new_p1_unconsiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p1_unconsiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                        String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦*";

                                        new_p1_unconsiList.set(index, value_with_star_and_symol);
                                    } else if (new_p2_consiList.contains(combine_list.get(i))) {
                                        int index = new_p2_consiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p2_consiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                        String value_with_star_and_symol = "*◦" + eka_symbol + split_by_symbol;
                                        new_p2_consiList.set(index, value_with_star_and_symol);

                                    } else if (new_p2_unconsiList.contains(combine_list.get(i))) {
                                        int index = new_p2_unconsiList.indexOf(combine_list.get(i));
                                        String findByGate = new_p2_unconsiList.get(index);
                                        String split_by_symbol = Character.toString(findByGate.charAt(0));
                                        String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                        String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦*";
                                        new_p2_unconsiList.set(index, value_with_star_and_symol);

                                    }
                                }

                            }


                        }

                    } else {
                        continue;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // second iteration: values not yet marked are checked against the active channels
        list_after_both_step.addAll(new_p1_unconsiList);
        // The snapshot holds the strings after stage one, so unmarked entries still begin with
        // their glyph; stage three has not moved any glyph yet.
        list_after_both_step.addAll(new_p1_consiList);
        list_after_both_step.addAll(new_p2_unconsiList);
        list_after_both_step.addAll(new_p2_consiList);
        Log.e("newcombinearray", String.valueOf(list_after_both_step));
        for (int i = 0; i < list_after_both_step.size(); i++) {
            String all_main_array_value = list_after_both_step.get(i);
            if (all_main_array_value.contains("•") || all_main_array_value.contains("◦") || all_main_array_value.contains("*")) {
                continue; // already marked in the first pass
            } else {

                String s = all_main_array_value.substring(1, all_main_array_value.length());
                String eka = s.split("\\.")[0];
                String artha = s.split("\\.")[1];
                // The four blocks here are in a different order from combine_list, but
                // combine_planet_list repeats the thirteen names every 13 entries, so index i
                // still gives this entry's planet.
                String planet_name = combine_planet_list.get(i);

                // An unmarked entry is tested against every active channel that contains its gate,
                // so a gate that belongs to several channels is tried once per channel.
                for (int j = 0; j < ActiveChannelArraylist.size(); j++) {

                    String active_chnnel_gate1 = ActiveChannelArraylist.get(j).getLine1();
                    String active_chnnel_gate2 = ActiveChannelArraylist.get(j).getLine2();
                    if (active_chnnel_gate1.equals(eka) || active_chnnel_gate2.equals(eka)) {
                        // keep the channel's other gate
                        if (active_chnnel_gate1.equals(eka)) {
                            // Example: for channel 12–22 and eka "22", active_chnnel_gate1 stays
                            // "12"; for eka "12", it is replaced with "22". In both cases the
                            // variable ends up holding the other gate.
                            active_chnnel_gate1 = active_chnnel_gate2;
                        }
                        // six lines per gate in the json array
                        int jsoncal_index_from = ((Integer.parseInt(eka) - 1) * 6) + (Integer.parseInt(artha) - 1);

                        try {
                            String gateno_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("gateNo");
                            String lineno_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("lineNo");
                            // The object at the computed index must carry the same gateNo and
                            // lineNo as the entry; otherwise this channel is skipped for the
                            // entry.
                            if (!eka.equals(gateno_s1) || !artha.equals(lineno_s1)) {
                                continue;
                            }
                            String planet1desc_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("planet1Desc");
                            String planet1name_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("planet1Name");
                            String planet2desc_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("planet2Desc");
                            String planet2name_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("planet2Name");
                            String title_s1 = mainarray.getJSONObject(jsoncal_index_from).getString("title");

                            Log.e("combined array data", combineofnavigate.toString());
                            // Every one of the 52 slots holding the other gate is checked;
                            // combine_planet_list.get(i1) names the planet in that slot because
                            // both lists repeat in thirteen-entry blocks.
                            for (int i1 = 0; i1 < combineofnavigate.size(); i1++) {
                                if (combineofnavigate.get(i1).equals(active_chnnel_gate1)) {
                                    Log.e("comming in ", "here");
                                    String new_list_value_to_check = list_after_both_step.get(i1);
                                    String str_new = new_list_value_to_check.substring(1, new_list_value_to_check.length());
                                    String new_gate = str_new.split("\\.")[0];
                                    String new_line = str_new.split("\\.")[1];
                                    String new_planet = combine_planet_list.get(i1);
                                    if (new_planet.equals(planet1name_s1)) {

                                        // The snapshot string is the search key. After the first
                                        // replacement it is no longer in the live list, so later
                                        // matching slots or channels leave the entry unchanged.
                                        String eka_value_ke_iterator = list_after_both_step.get(i);
                                        if (new_p1_consiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p1_consiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p1_consiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                            String value_with_star_and_symol = "*" + "•" + eka_symbol + split_by_symbol;

                                            new_p1_consiList.set(index, value_with_star_and_symol);
                                        } else if (new_p1_unconsiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p1_unconsiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p1_unconsiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                            String value_with_star_and_symol = split_by_symbol + eka_symbol + "•" + "*";

                                            new_p1_unconsiList.set(index, value_with_star_and_symol);
                                        } else if (new_p2_consiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p2_consiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p2_consiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                            String value_with_star_and_symol = "*" + "•" + eka_symbol + split_by_symbol;
                                            new_p2_consiList.set(index, value_with_star_and_symol);

                                        } else if (new_p2_unconsiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p2_unconsiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p2_unconsiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                            String value_with_star_and_symol = split_by_symbol + eka_symbol + "•" + "*";
                                            new_p2_unconsiList.set(index, value_with_star_and_symol);

                                        }
                                    } else if (new_planet.equals(planet2name_s1)) {

                                        // A planet2 match gives "*◦" or "◦*"; it is tested only
                                        // when the slot's planet is not planet1Name.
                                        String eka_value_ke_iterator = list_after_both_step.get(i);
                                        if (new_p1_consiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p1_consiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p1_consiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                            String value_with_star_and_symol = "*" + "◦" + eka_symbol + split_by_symbol;

                                            new_p1_consiList.set(index, value_with_star_and_symol);
                                        } else if (new_p1_unconsiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p1_unconsiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p1_unconsiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                            String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦" + "*";

                                            new_p1_unconsiList.set(index, value_with_star_and_symol);
                                        } else if (new_p2_consiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p2_consiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p2_consiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");
                                            String value_with_star_and_symol = "*" + "◦" + eka_symbol + split_by_symbol;
                                            new_p2_consiList.set(index, value_with_star_and_symol);

                                        } else if (new_p2_unconsiList.contains(eka_value_ke_iterator)) {
                                            int index = new_p2_unconsiList.indexOf(eka_value_ke_iterator);
                                            String findByGate = new_p2_unconsiList.get(index);
                                            String split_by_symbol = Character.toString(findByGate.charAt(0));
                                            String eka_symbol = findByGate.replaceAll(split_by_symbol, "");

                                            String value_with_star_and_symol = split_by_symbol + eka_symbol + "◦" + "*";
                                            new_p2_unconsiList.set(index, value_with_star_and_symol);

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

        // unmarked values: conscious lists put the symbol last, unconscious lists keep it first
        for (int k = 0; k < new_p1_consiList.size(); k++) {
            // Only entries containing none of "*", "◦" and "•" change; for example, "☉12.3"
            // becomes "12.3☉". After this, every conscious entry ends with its glyph, which is
            // what removeLastChar strips.
            String a = new_p1_consiList.get(k);
            if (a.contains("*") || a.contains("◦") || a.contains("•")) {
                continue;
            } else {
                String split_by_symbol = Character.toString(a.charAt(0));
                String without_symbol = a.replaceAll(split_by_symbol, "");
                String symbol_ke_baad = without_symbol + split_by_symbol;
                new_p1_consiList.set(k, symbol_ke_baad);
            }
        }

        // Unconscious entries keep the glyph first, so the result equals the input unless the
        // glyph also occurs later in the string, in which case replaceAll removes that later
        // occurrence.
        for (int k = 0; k < new_p1_unconsiList.size(); k++) {
            String a = new_p1_unconsiList.get(k);
            if (a.contains("*") || a.contains("◦") || a.contains("•")) {
                continue;
            } else {
                String split_by_symbol = Character.toString(a.charAt(0));
                String without_symbol = a.replaceAll(split_by_symbol, "");
                String symbol_ke_baad = split_by_symbol + without_symbol;
                new_p1_unconsiList.set(k, symbol_ke_baad);

            }
        }
        for (int k = 0; k < new_p2_consiList.size(); k++) {
            String a = new_p2_consiList.get(k);
            if (a.contains("*") || a.contains("◦") || a.contains("•")) {
                continue;
            } else {
                String split_by_symbol = Character.toString(a.charAt(0));
                String without_symbol = a.replaceAll(split_by_symbol, "");
                String symbol_ke_baad = without_symbol + split_by_symbol;
                new_p2_consiList.set(k, symbol_ke_baad);

            }
        }

        for (int k = 0; k < new_p2_unconsiList.size(); k++) {
            String a = new_p2_unconsiList.get(k);
            if (a.contains("*") || a.contains("◦") || a.contains("•")) {
                continue;
            } else {
                String split_by_symbol = Character.toString(a.charAt(0));
                String without_symbol = a.replaceAll(split_by_symbol, "");
                String symbol_ke_baad = split_by_symbol + without_symbol;
                new_p2_unconsiList.set(k, symbol_ke_baad);

            }
        }


        // Logs the four final lists; no state changes here.
        Log.e("akhir value  p1 cons : ", new_p1_consiList.toString());
        Log.e("akhir value  p1 UNcons : ", new_p1_unconsiList.toString());
        Log.e("akhir value  p2 cons : ", new_p2_consiList.toString());
        Log.e("akhir value  p2 UNcons : ", new_p2_unconsiList.toString());
    }


    /**
     * Runs Calc on a worker thread. onPreExecute and onPostExecute run on the main thread, so
     * clickNow and the lists handed to the adapters change only there.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks both label listeners until the results exist.
            clickNow = false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Builds the fourteen-row lists from the thirteen marked entries plus one fourteenth
            // value each. They are only appended to, so they depend on onCreateView having cleared
            // them first.
            clickNow = true;
            new_consilist_after_chiron_p1.addAll(new_p1_consiList);
            // Calc does not mark the fourteenth value. "p" takes the glyph's place, as the last
            // char in conscious lists and the first char in unconscious lists, so removeLastChar
            // and removeFirstChar strip it and the bare value is shown.
            new_consilist_after_chiron_p1.add(con_fourteen_p1+"p");
            new_unconsilist_after_chiron_p1.addAll(new_p1_unconsiList);
            new_unconsilist_after_chiron_p1.add("p"+uncon_fourteen_p1);
            new_consilist_after_chiron_p2.addAll(new_p2_consiList);
            new_consilist_after_chiron_p2.add(con_fourteen_p2+"p");
            new_unconsilist_after_chiron_p2.addAll(new_p2_unconsiList);
            new_unconsilist_after_chiron_p2.add("p"+uncon_fourteen_p2);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This is the only work done on the worker thread; nothing is published through
            // onProgressUpdate.
            Calc();
            return null;
        }



    }


}
