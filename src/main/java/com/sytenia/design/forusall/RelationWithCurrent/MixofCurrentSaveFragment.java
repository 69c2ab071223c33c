package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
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
 * The fragment reads inherited fields it does not declare: the strings consi, unconsi, consi2,
 * unconsi2, consiLists, unConcsiLists, consiLists2 and unConcsiLists2, the arrays concious,
 * unconcious, concious2 and unconcious2, and the four array_to_find_chiron arrays. All of them
 * have to hold their values by the time onCreateView runs, because it splits and indexes them
 * without null or length checks. Each list below is a field, so it survives from one view to the
 * next, which is why onCreateView clears the lists before refilling them.
 */
public class MixofCurrentSaveFragment extends Chart_Mix_of_CurrentSave_Calculation {

    /**
     * The field view is assigned the child with id view inside the inflated layout, not the root
     * that onCreateView returns; the root is held in a local of the same name.
     */
    View view,addView,addInfoView;
    RelativeLayout ll;
    ListView conLV, unconLV;
    TextView con, unCon;
    Vibrator vibrator;
    /**
     * showListconsi and showListunconsi record whether the person-2 and person-1 lists are open,
     * and the click handlers flip them on each accepted tap so the next tap does the opposite.
     */
    boolean show = false,showListconsi=false,showListunconsi=false;
    /**
     * Stays false from onPreExecute until onPostExecute has built the display lists, and both
     * label handlers refuse to open a list while it is false, because the adapters would otherwise
     * read lists that Calc is still rewriting.
     */
    boolean clickNow = false;
    Button authority, profile, info, channel, youType, conclusion, centres,add;

    TextView toolbar_title_tv;

    Toolbar toolbar;
    /**
     * Filled with the thirteen comma-separated values of consiLists and unConcsiLists in their
     * original order.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Gate-only parts of each person's values, filled by setArrays in the same reordered sequence
     * as the symbol-prefixed lists, so index i in a gate list and index i in the matching new_p
     * list refer to the same planet.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * The first and second gate column of every channel that getActiveChannels accepts, appended
     * in CSV row order.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Thirteen planet names without Chiron; Calc repeats it four times so each of the 52 combined
     * entries has a name at the same index.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * A copy of the four symbol-prefixed lists, in the order p1 conscious, p1 unconscious, p2
     * conscious, p2 unconscious. Calc reads it while it rewrites the live lists, so it keeps the
     * unmarked strings used to find each entry again.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * A snapshot taken after Calc's first marking pass, in the order p1 unconscious, p1 conscious,
     * p2 unconscious, p2 conscious, which the second pass walks.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * The 52 gate-only values in the order p1 conscious, p1 unconscious, p2 conscious, p2
     * unconscious; the second pass searches it for the other gate of a channel.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    ArrayList<String> compltePair = new ArrayList<>();

    ArrayList<String> consiList2 = new ArrayList<>();
    ArrayList<String> unconsiList2 = new ArrayList<>();
    ArrayList<String> conciousActive2 = new ArrayList<>();
    ArrayList<String> unConciousActive2 = new ArrayList<>();
    ArrayList<String> compltePair2 = new ArrayList<>();
    /**
     * Fourteen planet names including Chiron. The adapters index it by row position, so row 13,
     * the appended Chiron row, maps to the last name.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Each entry is one prefix character followed by a gate.line value. Calc later moves or keeps
     * that character and adds marks, and the adapters strip one end of the result for display.
     */
    ArrayList<String> new_p1_consiList = new ArrayList<>();
    ArrayList<String> new_p1_unconsiList = new ArrayList<>();
    ArrayList<String> new_p2_consiList = new ArrayList<>();
    ArrayList<String> new_p2_unconsiList = new ArrayList<>();
    /**
     * Built in onPostExecute as the finished thirteen entries plus a fourteenth, and handed to the
     * adapters; they stay empty until the task completes.
     */
    ArrayList<String> new_consilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p1 = new ArrayList<>();
    ArrayList<String> new_consilist_after_chiron_p2 = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron_p2 = new ArrayList<>();
    /**
     * The channel rows accepted by getActiveChannels; the second pass of Calc reads their two
     * gates to find which gate lies on the other side of a channel.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    ArrayList<String> p2_conciousGates = new ArrayList<>();
    ArrayList<String> p2_unConciousGates = new ArrayList<>();

    /**
     * The con_ and uncon_ strings come from consiLists and unConcsiLists, the ones ending in 2
     * from consiLists2 and unConcsiLists2. The new ones hold gate-only parts produced by
     * setArrays. json is the raw text that Calc parses into mainarray.
     */
    String name, time, namep2, locp2, datep2, timep2, dob, dobp2,  date, loc, con_one2, con_two2, con_three2, con_four2, con_five2, con_six2, con_eight2, con_seven2,
            con_nine2, con_ten2, con_eleven2, con_twelve2, con_thirteen2, con_fourteen_p2,
            uncon_one2, uncon_two2, uncon_three2, uncon_four2, uncon_five2, uncon_six2, uncon_eight2, uncon_seven2,
            uncon_nine2, uncon_ten2, uncon_eleven2, uncon_twelve2, uncon_thirteen2, uncon_fourteen_p2,
            con_one, con_twelve, con_eleven, con_ten, con_nine, con_eight, con_seven, con_six, con_five, con_four, con_three, con_two, con_thirteen,
            uncon_one, uncon_twelve, uncon_eleven, uncon_ten, uncon_nine, uncon_eight, uncon_seven, uncon_six, uncon_five, uncon_four, uncon_three, uncon_two, uncon_thirteen,
            newuncon_one, newuncon_twelve, newuncon_eleven, newuncon_ten, newuncon_nine, newuncon_eight, newuncon_seven, newuncon_six, newuncon_five, newuncon_four, newuncon_three, newuncon_two, newuncon_thirteen,
            newcon_one, newcon_twelve, newcon_eleven, newcon_ten, newcon_nine, newcon_eight, newcon_seven, newcon_six, newcon_five, newcon_four, newcon_three, newcon_two, newcon_thirteen, con_fourteen_p1, uncon_fourteen_p1,
            json;

    /**
     * The p1_ and p2_ con and uncon strings are the fourteen values per side that stringSplit
     * takes from consi, unconsi, consi2 and unconsi2; the p2_new ones are their gate-only parts
     * from setArrays.
     */
    String p1_con_one, p1_con_two, p1_con_three, p1_con_four, p1_con_five, p1_con_six, p1_con_seven,
            p1_con_eight, p1_con_nine, p1_con_ten, p1_con_eleven, p1_con_twelwe, p1_con_thirteen, p1_con_fourteen,
            p1_uncon_one, p1_uncon_two, p1_uncon_three, p1_uncon_four, p1_uncon_five, p1_uncon_six, p1_uncon_seven,
            p1_uncon_eight, p1_uncon_nine, p1_uncon_ten, p1_uncon_eleven, p1_uncon_twelwe, p1_uncon_thirteen, p1_uncon_fourteen,
            p2_con_one, p2_con_two, p2_con_three, p2_con_four, p2_con_five, p2_con_six, p2_con_seven,
            p2_con_eight, p2_con_nine, p2_con_ten, p2_con_eleven, p2_con_twelwe, p2_con_thirteen, p2_con_fourteen,
            p2_uncon_one, p2_uncon_two, p2_uncon_three, p2_uncon_four, p2_uncon_five, p2_uncon_six, p2_uncon_seven,
            p2_uncon_eight, p2_uncon_nine, p2_uncon_ten, p2_uncon_eleven, p2_uncon_twelwe, p2_uncon_thirteen, p2_uncon_fourteen,
            p2_newcon_one, p2_newcon_two, p2_newcon_three, p2_newcon_four, p2_newcon_five, p2_newcon_six, p2_newcon_seven,
            p2_newcon_eight, p2_newcon_nine, p2_newcon_ten, p2_newcon_eleven, p2_newcon_twelve, p2_newcon_thirteen,
            p2_newuncon_one, p2_newuncon_two, p2_newuncon_three, p2_newuncon_four, p2_newuncon_five, p2_newuncon_six, p2_newuncon_seven,
            p2_newuncon_eight, p2_newuncon_nine, p2_newuncon_ten, p2_newuncon_eleven, p2_newuncon_twelve, p2_newuncon_thirteen;

    /**
     * A fresh copy of AppConstant.csvList made on each getActiveChannels call, indexed by row with
     * columns 0 to 6.
     */
    List<String[]> csvList;
    List<String[]> csvList2;
    SharedPreferences personinfoshared;
    /**
     * Parsed from json at the start of Calc; each element is read for gateNo, lineNo, planet1Name,
     * planet2Name and related fields.
     */
    JSONArray mainarray;

    /**
     * Creates the fragment with text stored in its arguments under the key msg.
     */
    public static MixofCurrentSaveFragment newInstance(String text) {
        MixofCurrentSaveFragment f = new MixofCurrentSaveFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Does all parsing and list building on the main thread before starting the background task,
     * so every list that Calc reads is complete before Calc runs. It also wires the two name
     * labels to toggle their lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mix_frag_current_save_relation, container, false);

        // Both shared flags start false for the new view; each click handler sets its flag to true
        // only when it opens the matching list.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);

        // The background is set only if the layout contains the linear view, so a layout without
        // it still inflates.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);

        // Person 1's name and time and person 2's details are read from AppConstant, which must
        // already hold them when the view is created.
        name = AppConstant.Current_name_of_currentRelation;//person1
        time = AppConstant.Current_time_of_currentRelation;

        namep2 = AppConstant.save_person_name_of_currentRelation;//person2
        locp2 = AppConstant.save_person_loc_of_current_Relation;
        datep2 = AppConstant.save_person_date_of_current_Relation;
        timep2 = AppConstant.save_person_time_of_current_Relation;

        json= AppConstant.json;


        // unCon shows person 1's name and opens person 1's lists, while con shows person 2's name
        // and opens person 2's lists. The title and both names are set only when person 1's name
        // is present.
        if (name != null) {
            toolbar_title_tv.setText("Personal Transit");
            unCon.setText(name);
            con.setText(namep2);
        }

        // Has to run before setArrays and before the new_p lists below are filled, since both read
        // the p1_ and p2_ fields it assigns.
        stringSplit();

        // Each of the four split results must have at least thirteen entries or indexing throws;
        // values past the thirteenth are ignored. With consiLists equal to "a,b,...,m", con_one
        // gets "a" and con_thirteen gets "m".
        String consiLists = this.consiLists;
        String unConcsiLists = this.unConcsiLists;
        String[] temp1 = consiLists.split(",");

        con_one = temp1[0];
        con_two = temp1[1];
        con_three = temp1[2];
        con_four = temp1[3];
        con_five = temp1[4];
        con_six = temp1[5];

        con_seven = temp1[6];
        con_eight = temp1[7];
        con_nine = temp1[8];
        con_ten = temp1[9];
        con_eleven = temp1[10];
        con_twelve = temp1[11];

        con_thirteen = temp1[12];

        String[] temp2 = unConcsiLists.split(",");

        uncon_one = temp2[0];
        uncon_two = temp2[1];
        uncon_three = temp2[2];
        uncon_four = temp2[3];
        uncon_five = temp2[4];
        uncon_six = temp2[5];

        uncon_seven = temp2[6];
        uncon_eight = temp2[7];
        uncon_nine = temp2[8];
        uncon_ten = temp2[9];
        uncon_eleven = temp2[10];
        uncon_twelve = temp2[11];

        uncon_thirteen = temp2[12];


        String consiLists2 = this.consiLists2;
        String unConcsiLists2 = this.unConcsiLists2;
        String[] temp3 = consiLists2.split(",");

        con_one2 = temp3[0];
        con_two2 = temp3[1];
        con_three2 = temp3[2];
        con_four2 = temp3[3];
        con_five2 = temp3[4];
        con_six2 = temp3[5];

        con_seven2 = temp3[6];
        con_eight2 = temp3[7];
        con_nine2 = temp3[8];
        con_ten2 = temp3[9];
        con_eleven2 = temp3[10];
        con_twelve2 = temp3[11];

        con_thirteen2 = temp3[12];


        String[] temp4 = unConcsiLists2.split(",");

        uncon_one2 = temp4[0];
        uncon_two2 = temp4[1];
        uncon_three2 = temp4[2];
        uncon_four2 = temp4[3];
        uncon_five2 = temp4[4];
        uncon_six2 = temp4[5];

        uncon_seven2 = temp4[6];
        uncon_eight2 = temp4[7];
        uncon_nine2 = temp4[8];
        uncon_ten2 = temp4[9];
        uncon_eleven2 = temp4[10];
        uncon_twelve2 = temp4[11];

        uncon_thirteen2 = temp4[12];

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

        // The order matches the row order of the display lists, with Chiron last to line up with
        // the fourteenth row added in onPostExecute.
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


        // Each value gets a one-character prefix, and the source fields are reordered as one, two,
        // four, five, three, six to thirteen. That way index 4 holds the third value, lining up
        // with "Moon" at index 4 of nameofplanetarray, and indexes 2 and 3 line up with the two
        // nodes. Calc treats the first character as the prefix to move, so each prefix must be one
        // char.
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



        // Person 2's lists use the same prefixes and the same reordering, so all four lists share
        // one index-to-planet mapping.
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


        // Only thirteen names, because Calc compares the thirteen prefixed entries per list;
        // Chiron's value is handled separately in onPostExecute.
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

        // getActiveChannels reads the inherited arrays directly, so it does not depend on
        // setArrays. Both must finish before the task starts because Calc reads
        // ActiveChannelArraylist and combineofnavigate.
        getActiveChannels();
        setArrays();

        // Index 13 requires each of these inherited arrays to have at least fourteen elements; the
        // values become the extra Chiron row added after Calc.
        con_fourteen_p1 = array_to_find_chiron_concious_p1[13];
        uncon_fourteen_p1 = array_to_find_chiron_UNconcious_p1[13];

        con_fourteen_p2 = array_to_find_chiron_concious_p2[13];
        uncon_fourteen_p2 = array_to_find_chiron_UNconcious_p2[13];

        // execute runs onPreExecute on this thread first, which sets clickNow to false, and then
        // runs Calc on a background thread.
        new MyAyncTask().execute();

        // Opens or closes person 2's list. Each opening builds a new adapter over the finished
        // lists and replays the fade layout animation.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickNow) {
                    if(!showListconsi){
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        // The animation's second argument is the delay between child animations,
                        // expressed as a fraction of the animation's duration, so with 1f each row
                        // starts as the previous one finishes.
                        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list), 1f);
                        conLV.setLayoutAnimation(lac);
                        // For person 2, gateRows is the conscious list and the second list is the
                        // unconscious one; ArrayAdapter takes its row count from gateRows, so both
                        // lists must have the same fourteen entries.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item,
                                new_consilist_after_chiron_p2,new_unconsilist_after_chiron_p2
                        );
                        conLV.setAdapter(adapter);
                    }else {
                        // Closing only hides the list; the adapter stays attached until the next
                        // opening replaces it.
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Opens or closes person 1's list in the same way as the handler above, but through the
        // unconscious adapter.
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
                        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list), 1f);
                        unconLV.setLayoutAnimation(lac);
                        // Here the lists swap roles: gateRows is person 1's unconscious list,
                        // which sets the row count, and the second list is person 1's conscious
                        // list.
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron_p1,new_consilist_after_chiron_p1);
                        unconLV.setAdapter(adapter);
                    }else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    /**
     * Collects the CSV rows whose two gates both occur among either person's activations. The rows
     * go into ActiveChannelArraylist, and their two gate columns go into firstChannelGates and
     * secondChannelGates. It only appends, so a second call would add every channel again.
     */
    public void getActiveChannels() {

        // Copied on every call so the later row reads use this snapshot; AppConstant.csvList must
        // hold at least 37 rows of at least seven columns.
        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);

        // Only rows 1 through 36 are examined, so row 0 is never treated as a channel.
        for (int i = 1; i <= 36; i++) {

            // Both flags start false for each row but are not reset inside the inner loop, so the
            // two gates can match at different indexes. For example, the first gate can match at
            // index 2 and the second at index 7.
            boolean con = false;
            boolean uncon = false;
            String con1 = csvList.get(i)[0];
            String uncon1 = csvList.get(i)[1];
            // The loop bound comes from concious alone, so unconcious, concious2 and unconcious2
            // must be at least as long or indexing throws.
            for (int j = 0; j < concious.length; j++) {

                // Each array value is turned into text and cut at the first dot. A value printing
                // as "34.2" gives "34", and a value without a dot is kept whole.
                String array_undress = String.valueOf(concious[j]);
                String new_array_undres = array_undress.split("\\.")[0];
                String array_undress_uncon = String.valueOf(unconcious[j]);
                String new_array_undres_uncon = array_undress_uncon.split("\\.")[0];


                String array_undress2 = String.valueOf(concious2[j]);
                String new_array_undres2 = array_undress2.split("\\.")[0];
                String array_undress_uncon2 = String.valueOf(unconcious2[j]);
                String new_array_undres_uncon2 = array_undress_uncon2.split("\\.")[0];

                // A channel gate counts if it equals the gate of either person on either side at
                // this index.
                if (con1.equals(new_array_undres) ||
                        con1.equals(new_array_undres_uncon) ||
                        con1.equals(new_array_undres2) ||
                        con1.equals(new_array_undres_uncon2)) {
                    con = true;

                }
                if (uncon1.equals(new_array_undres) ||
                        uncon1.equals(new_array_undres_uncon) ||
                        uncon1.equals(new_array_undres2) ||
                        uncon1.equals(new_array_undres_uncon2)) {
                    uncon = true;

                }

                // The break stops the scan once both gates have matched, so each row is added at
                // most once per call.
                if (con && uncon) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                    String line1 = (csvList.get(i)[0]);
                    String line2 = (csvList.get(i)[1]);
                    String center_1 = (csvList.get(i)[2]);
                    String center_2 = (csvList.get(i)[3]);
                    String cname = (csvList.get(i)[4]);
                    String imag = (csvList.get(i)[5]);
                    String img_name = (csvList.get(i)[6]);


                    ActiveChannelModel activeChannelModel = new ActiveChannelModel(
                            line1, line2, center_1,
                            center_2, cname, imag, img_name
                    );

                    ActiveChannelArraylist.add(activeChannelModel);

                    break;
                }
            }


        }

    }


/**
 * Splits the four inherited strings into fourteen values each. Any string with fewer than fourteen
 * comma-separated parts throws ArrayIndexOutOfBoundsException, and extra parts are ignored.
 */
public void stringSplit (){
    String[] firstPersonString = consi.split(",");


     p1_con_one = firstPersonString[0];
     p1_con_two = firstPersonString[1];
     p1_con_three = firstPersonString[2];
     p1_con_four = firstPersonString[3];
     p1_con_five = firstPersonString[4];
     p1_con_six = firstPersonString[5];

     p1_con_seven = firstPersonString[6];
     p1_con_eight = firstPersonString[7];
     p1_con_nine = firstPersonString[8];
     p1_con_ten = firstPersonString[9];
     p1_con_eleven = firstPersonString[10];
     p1_con_twelwe= firstPersonString[11];

     p1_con_thirteen = firstPersonString[12];
    p1_con_fourteen = firstPersonString[13];

    // The unconscious string of person 1 is split the same way into fields one to fourteen.
    String[] firstPersonStringUncon = unconsi.split(",");


    p1_uncon_one = firstPersonStringUncon[0];
    p1_uncon_two = firstPersonStringUncon[1];
    p1_uncon_three = firstPersonStringUncon[2];
    p1_uncon_four = firstPersonStringUncon[3];
    p1_uncon_five = firstPersonStringUncon[4];
    p1_uncon_six = firstPersonStringUncon[5];

    p1_uncon_seven = firstPersonStringUncon[6];
    p1_uncon_eight = firstPersonStringUncon[7];
    p1_uncon_nine = firstPersonStringUncon[8];
    p1_uncon_ten = firstPersonStringUncon[9];
    p1_uncon_eleven = firstPersonStringUncon[10];
    p1_uncon_twelwe= firstPersonStringUncon[11];

    p1_uncon_thirteen = firstPersonStringUncon[12];
    p1_uncon_fourteen = firstPersonStringUncon[13];



///second  person
    String[] secondPersonString = consi2.split(",");


    // The same positional split is used for person 2's conscious values, so field k of either
    // person comes from the same slot in its string.
    p2_con_one = secondPersonString[0];
    p2_con_two = secondPersonString[1];
    p2_con_three = secondPersonString[2];
    p2_con_four = secondPersonString[3];
    p2_con_five = secondPersonString[4];
    p2_con_six = secondPersonString[5];

    p2_con_seven = secondPersonString[6];
    p2_con_eight = secondPersonString[7];
    p2_con_nine = secondPersonString[8];
    p2_con_ten = secondPersonString[9];
    p2_con_eleven = secondPersonString[10];
    p2_con_twelwe= secondPersonString[11];

    p2_con_thirteen = secondPersonString[12];
    p2_con_fourteen = secondPersonString[13];

    // Person 2's unconscious values follow the same fourteen-slot rule.
    String[] secondPersonStringUncon = unconsi2.split(",");


    p2_uncon_one = secondPersonStringUncon[0];
    p2_uncon_two = secondPersonStringUncon[1];
    p2_uncon_three = secondPersonStringUncon[2];
    p2_uncon_four = secondPersonStringUncon[3];
    p2_uncon_five = secondPersonStringUncon[4];
    p2_uncon_six = secondPersonStringUncon[5];

    p2_uncon_seven = secondPersonStringUncon[6];
    p2_uncon_eight = secondPersonStringUncon[7];
    p2_uncon_nine = secondPersonStringUncon[8];
    p2_uncon_ten = secondPersonStringUncon[9];
    p2_uncon_eleven = secondPersonStringUncon[10];
    p2_uncon_twelwe= secondPersonStringUncon[11];

    p2_uncon_thirteen = secondPersonStringUncon[12];
    p2_uncon_fourteen = secondPersonStringUncon[13];
}

    /**
     * Cuts each of the thirteen values per side at the first dot to keep only the gate. For
     * example "34.2" becomes "34", and a value with no dot passes through unchanged. It then
     * builds the gate lists in the same reordered sequence as the prefixed lists, so their indexes
     * stay aligned.
     */
    public void setArrays() {
        String array_undress = p1_con_one;
        String[] new_array_undres = array_undress.split("\\.");
        newcon_one = new_array_undres[0];

        String array_undress2 = p1_con_two;
        String[] new_array_undres2 = array_undress2.split("\\.");
        newcon_two = new_array_undres2[0];

        String array_undress4 = p1_con_three;
        String[] new_array_undres4 = array_undress4.split("\\.");
        newcon_three = new_array_undres4[0];

        String array_undress5 = p1_con_four;
        String[] new_array_undres5 = array_undress5.split("\\.");
        newcon_four = new_array_undres5[0];

        String array_undress6 =p1_con_five;
        String[] new_array_undres6 = array_undress6.split("\\.");
        newcon_five = new_array_undres6[0];

        String array_undress7 = p1_con_six;
        String[] new_array_undres7 = array_undress7.split("\\.");
        newcon_six = new_array_undres7[0];

        String array_undress8 = p1_con_seven;
        String[] new_array_undres8 = array_undress8.split("\\.");
        newcon_seven = new_array_undres8[0];

        String array_undress9 = p1_con_eight;
        String[] new_array_undres9 = array_undress9.split("\\.");
        newcon_eight = new_array_undres9[0];

        String array_undress10 =p1_con_nine;
        String[] new_array_undres10 = array_undress10.split("\\.");
        newcon_nine = new_array_undres10[0];

        String array_undress11 = p1_con_ten;
        String[] new_array_undres11 = array_undress11.split("\\.");
        newcon_ten = new_array_undres11[0];

        String array_undress12 = p1_con_eleven;
        String[] new_array_undres12 = array_undress12.split("\\.");
        newcon_eleven = new_array_undres12[0];

        String array_undress13 = p1_con_twelwe;
        String[] new_array_undres13 = array_undress13.split("\\.");
        newcon_twelve = new_array_undres13[0];

        String array_undress14 = p1_con_thirteen;
        String[] new_array_undres14 = array_undress14.split("\\.");
        newcon_thirteen = new_array_undres14[0];

        String array_undress_uncon = p1_uncon_one;
        String[] new_array_undres_uncon = array_undress_uncon.split("\\.");
        newuncon_one = new_array_undres_uncon[0];


        String array_undress_uncon2 = p1_uncon_two;
        String[] new_array_undres_uncon2 = array_undress_uncon2.split("\\.");
        newuncon_two = new_array_undres_uncon2[0];


        String array_undress_uncon4 = p1_uncon_three;
        String[] new_array_undres_uncon4 = array_undress_uncon4.split("\\.");
        newuncon_three = new_array_undres_uncon4[0];


        String array_undress_uncon5 = p1_uncon_four;
        String[] new_array_undres_uncon5 = array_undress_uncon5.split("\\.");
        newuncon_four = new_array_undres_uncon5[0];


        String array_undress_uncon6 = p1_uncon_five;
        String[] new_array_undres_uncon6 = array_undress_uncon6.split("\\.");
        newuncon_five = new_array_undres_uncon6[0];


        String array_undress_uncon7 = p1_uncon_six;
        String[] new_array_undres_uncon7 = array_undress_uncon7.split("\\.");
        newuncon_six = new_array_undres_uncon7[0];


        String array_undress_uncon8 = p1_uncon_seven;
        String[] new_array_undres_uncon8 = array_undress_uncon8.split("\\.");
        newuncon_seven = new_array_undres_uncon8[0];


        String array_undress_uncon9 = p1_uncon_eight;
        String[] new_array_undres_uncon9 = array_undress_uncon9.split("\\.");
        newuncon_eight = new_array_undres_uncon9[0];



        String array_undress_uncon10 = p1_uncon_nine;
        String[] new_array_undres_uncon10 = array_undress_uncon10.split("\\.");
        newuncon_nine = new_array_undres_uncon10[0];



        String array_undress_uncon11 = p1_uncon_ten;
        String[] new_array_undres_uncon11 = array_undress_uncon11.split("\\.");
        newuncon_ten = new_array_undres_uncon11[0];



        String array_undress_uncon12 = p1_uncon_eleven;
        String[] new_array_undres_uncon12 = array_undress_uncon12.split("\\.");
        newuncon_eleven = new_array_undres_uncon12[0];



        String array_undress_uncon13 = p1_uncon_twelwe;
        String[] new_array_undres_uncon13 = array_undress_uncon13.split("\\.");
        newuncon_twelve = new_array_undres_uncon13[0];


        String array_undress_uncon14 = p1_uncon_thirteen;
        String[] new_array_undres_uncon14 = array_undress_uncon14.split("\\.");
        newuncon_thirteen = new_array_undres_uncon14[0];


// 2 person
        String array_undress21 = p2_con_one;
        // The same gate cut is applied to person 2's conscious values.
        String[] new_array_undres21 = array_undress21.split("\\.");
        p2_newcon_one = new_array_undres21[0];


        String array_undress22 = p2_con_two;
        String[] new_array_undres22 = array_undress22.split("\\.");
        p2_newcon_two = new_array_undres22[0];


        String array_undress24 = p2_con_three;
        String[] new_array_undres24 = array_undress24.split("\\.");
        p2_newcon_three = new_array_undres24[0];


        String array_undress25 = p2_con_four;
        String[] new_array_undres25 = array_undress25.split("\\.");
        p2_newcon_four = new_array_undres25[0];


        String array_undress26 = p2_con_five;
        String[] new_array_undres26 = array_undress26.split("\\.");
        p2_newcon_five = new_array_undres26[0];


        String array_undress27 = p2_con_six;
        String[] new_array_undres27 = array_undress27.split("\\.");
        p2_newcon_six = new_array_undres27[0];


        String array_undress28 = p2_con_seven;
        String[] new_array_undres28 = array_undress28.split("\\.");
        p2_newcon_seven = new_array_undres28[0];


        String array_undress29 = p2_con_eight;
        String[] new_array_undres29 = array_undress29.split("\\.");
        p2_newcon_eight = new_array_undres29[0];


        String array_undress210 = p2_con_nine;
        String[] new_array_undres210 = array_undress210.split("\\.");
        p2_newcon_nine = new_array_undres210[0];


        String array_undress211 = p2_con_ten;
        String[] new_array_undres211 = array_undress211.split("\\.");
        p2_newcon_ten = new_array_undres211[0];


        String array_undress212 = p2_con_eleven;
        String[] new_array_undres212 = array_undress212.split("\\.");
        p2_newcon_eleven = new_array_undres212[0];


        String array_undress213 = p2_con_twelwe;
        String[] new_array_undres213 = array_undress213.split("\\.");
        p2_newcon_twelve = new_array_undres213[0];


        String array_undress214 = p2_con_thirteen;
        String[] new_array_undres214 = array_undress214.split("\\.");
        p2_newcon_thirteen = new_array_undres214[0];


        // Person 2's unconscious values are cut the same way.
        String array_undress_uncon21 = p2_uncon_one;
        String[] new_array_undres_uncon21 = array_undress_uncon21.split("\\.");
        p2_newuncon_one = new_array_undres_uncon21[0];


        String array_undress_uncon22 = p2_uncon_two;
        String[] new_array_undres_uncon22 = array_undress_uncon22.split("\\.");
        p2_newuncon_two = new_array_undres_uncon22[0];


        String array_undress_uncon24 = p2_uncon_three;
        String[] new_array_undres_uncon24 = array_undress_uncon24.split("\\.");
        p2_newuncon_three = new_array_undres_uncon24[0];


        String array_undress_uncon25 = p2_uncon_four;
        String[] new_array_undres_uncon25 = array_undress_uncon25.split("\\.");
        p2_newuncon_four = new_array_undres_uncon25[0];


        String array_undress_uncon26 = p2_uncon_five;
        String[] new_array_undres_uncon26 = array_undress_uncon26.split("\\.");
        p2_newuncon_five = new_array_undres_uncon26[0];


        String array_undress_uncon27 = p2_uncon_six;
        String[] new_array_undres_uncon27 = array_undress_uncon27.split("\\.");
        p2_newuncon_six = new_array_undres_uncon27[0];


        String array_undress_uncon28 = p2_uncon_seven;
        String[] new_array_undres_uncon28 = array_undress_uncon28.split("\\.");
        p2_newuncon_seven = new_array_undres_uncon28[0];


        String array_undress_uncon29 = p2_uncon_eight;
        String[] new_array_undres_uncon29 = array_undress_uncon29.split("\\.");
        p2_newuncon_eight = new_array_undres_uncon29[0];



        String array_undress_uncon210 = p2_uncon_nine;
        String[] new_array_undres_uncon210 = array_undress_uncon210.split("\\.");
        p2_newuncon_nine = new_array_undres_uncon210[0];



        String array_undress_uncon211 = p2_uncon_ten;
        String[] new_array_undres_uncon211 = array_undress_uncon211.split("\\.");
        p2_newuncon_ten = new_array_undres_uncon211[0];



        String array_undress_uncon212 = p2_uncon_eleven;
        String[] new_array_undres_uncon212 = array_undress_uncon212.split("\\.");
        p2_newuncon_eleven = new_array_undres_uncon212[0];



        String array_undress_uncon213 = p2_uncon_twelwe;
        String[] new_array_undres_uncon213 = array_undress_uncon213.split("\\.");
        p2_newuncon_twelve = new_array_undres_uncon213[0];


        String array_undress_uncon214 = p2_uncon_thirteen;
        String[] new_array_undres_uncon214 = array_undress_uncon214.split("\\.");
        p2_newuncon_thirteen = new_array_undres_uncon214[0];


        // The order one, two, four, five, three, six onward mirrors the new_p lists, so gate i
        // here belongs to the planet at index i there.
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






        // The result has 52 entries in four blocks of thirteen. Because every block has the same
        // planet order, index m modulo 13 always names the planet.
        combineofnavigate.addAll(conciousGates);//combine of navigate
        combineofnavigate.addAll(unConciousGates);//combine of navigate
        combineofnavigate.addAll(p2_conciousGates);//combine of navigate
        combineofnavigate.addAll(p2_unConciousGates);//combine of navigate


    }

    /**
     * Drops the last character. An empty string throws StringIndexOutOfBoundsException, and a
     * one-character string becomes empty.
     */
    private static String removeLastChar(String s) {
        return (s.substring(0, s.length() - 1));
    }

    /**
     * Drops the first character. An empty string throws StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        String myString = s;
        myString = myString.substring(1);
        return myString;
    }

    /**
     * Runs Calc off the main thread and flips clickNow around it. Its post-step builds the lists
     * that the click handlers pass to the adapters.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Blocks the label handlers for the whole run, even when the field was already true from
         * an earlier view.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            clickNow = false;
        }

        /**
         * Runs on the main thread after Calc returns, copies the rewritten lists into the display
         * lists and re-enables the labels.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            clickNow = true;
            new_consilist_after_chiron_p1.addAll(new_p1_consiList);
            // The extra p sits where the moved prefix character sits in the other rows. On
            // conscious rows it is at the end, where the adapter's removeLastChar strips it; on
            // unconscious rows it is at the start, where removeFirstChar strips it. That way the
            // fourteenth row shows just its value.
            new_consilist_after_chiron_p1.add(con_fourteen_p1 + "p");
            new_unconsilist_after_chiron_p1.addAll(new_p1_unconsiList);
            new_unconsilist_after_chiron_p1.add("p"+uncon_fourteen_p1 );
            new_consilist_after_chiron_p2.addAll(new_p2_consiList);
            new_consilist_after_chiron_p2.add(con_fourteen_p2 + "p");
            new_unconsilist_after_chiron_p2.addAll(new_p2_unconsiList);
            new_unconsilist_after_chiron_p2.add("p"+uncon_fourteen_p2 );
            // the *_p1 lists belong to person 1, the *_p2 lists to person 2
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Only Calc runs here; it writes the shared lists, which the main thread leaves alone
         * until onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            Calc();
            return null;
        }
    }



    public void Calc () {
        // If parsing fails, the exception is only printed, and mainarray keeps whatever value it
        // held before.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Taken before any rewriting, so each original string can still be found in whichever live
        // list holds it until that entry has been rewritten.
        combine_list.addAll(new_p1_consiList);
        combine_list.addAll(new_p1_unconsiList);
        combine_list.addAll(new_p2_consiList);
        combine_list.addAll(new_p2_unconsiList);

        // Four copies of the thirteen names give all 52 entries a planet name at the same index as
        // in combine_list.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine", combine_list.toString());
        for (int i = 0; i < combine_list.size(); i++) {


            // The prefix character is dropped and the rest split on dots. For example, an entry
            // made of a prefix and "34.2" gives gate "34" and line "2"; a value without a dot
            // throws ArrayIndexOutOfBoundsException.
            String change_name_to_AAA = combine_list.get(i);
            String orignal_string_of_planet = change_name_to_AAA.substring(1, (change_name_to_AAA.length()));// planet as per json
            String gate_array = orignal_string_of_planet.split("\\.")[0];
            String line_array = orignal_string_of_planet.split("\\.")[1];
            String planetName = combine_planet_list.get(i);
            // Every record is checked by a linear scan, so more than one record with the same gate
            // and line would apply more than one mark attempt.
            for (int j = 0; j < mainarray.length(); j++) {

                try {
                    String new_gate = mainarray.getJSONObject(j).getString("gateNo");
                    String new_line = mainarray.getJSONObject(j).getString("lineNo");

                    if (gate_array.equals(new_gate) &&
                            line_array.equals(new_line)) {

                        String p1_descri = mainarray.getJSONObject(j).getString("planet1Desc");
                        String p1_phys_desc = mainarray.getJSONObject(j).getString("planet1Name");
                        String p2_descri = mainarray.getJSONObject(j).getString("planet2Desc");
                        String p2_phy_desc = mainarray.getJSONObject(j).getString("planet2Name");
                        String titel = mainarray.getJSONObject(j).getString("title");


                        if (planetName.equals(p1_phys_desc)) {
                            int index = 0;
                            String combine_luking_Again = combine_list.get(i);
                            // The lists are searched in the order p1 conscious, p1 unconscious, p2
                            // conscious, p2 unconscious, and the first that still holds an equal
                            // string is rewritten. Once rewritten, an entry no longer equals its
                            // original and is not found again.
                            if (new_p1_consiList.contains(combine_luking_Again)) {
                                index = new_p1_consiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p1_consiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                // replaceAll treats the character as a regular expression and
                                // removes every occurrence of it, not only the first.
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = "\u2022" + newStringwithoutFirst + firstChar;
                                new_p1_consiList.set(index, finalCompltePair);
                            } else if (new_p1_unconsiList.contains(combine_luking_Again)) {
                                index = new_p1_unconsiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p1_unconsiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = firstChar+newStringwithoutFirst+"\u2022";
                                new_p1_unconsiList.set(index, finalCompltePair);
                            } else if (new_p2_consiList.contains(combine_luking_Again)) {
                                index = new_p2_consiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p2_consiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = "\u2022"+newStringwithoutFirst+firstChar;
                                new_p2_consiList.set(index, finalCompltePair);
                            } else if (new_p2_unconsiList.contains(combine_luking_Again)) {
                                index = new_p2_unconsiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p2_unconsiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = firstChar+newStringwithoutFirst+"\u2022";
                                new_p2_unconsiList.set(index, finalCompltePair);
                            }


                        }
                        if (planetName.equals(p2_phy_desc)) {
                            int index = 0;
                            String combine_luking_Again = combine_list.get(i);
                            if (new_p1_consiList.contains(combine_luking_Again)) {
                                index = new_p1_consiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p1_consiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = "\u25E6"+newStringwithoutFirst+firstChar;
                                new_p1_consiList.set(index, finalCompltePair);
                            } else if (new_p1_unconsiList.contains(combine_luking_Again)) {
                                index = new_p1_unconsiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p1_unconsiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = firstChar+newStringwithoutFirst+"\u25E6";
                                new_p1_unconsiList.set(index, finalCompltePair);
                            } else if (new_p2_consiList.contains(combine_luking_Again)) {
                                index = new_p2_consiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p2_consiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = "\u25E6"+newStringwithoutFirst+firstChar;
                                new_p2_consiList.set(index, finalCompltePair);
                            } else if (new_p2_unconsiList.contains(combine_luking_Again)) {
                                index = new_p2_unconsiList.indexOf(combine_luking_Again);
                                String oldStrings = new_p2_unconsiList.get(index);
                                char first = oldStrings.charAt(0);
                                String firstChar = Character.toString(first);
                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                String finalCompltePair = firstChar+newStringwithoutFirst+"\u25E6";
                                new_p2_unconsiList.set(index, finalCompltePair);
                            }


                        }
                        // When the record names neither this entry's planet, the scan over all 52
                        // entries looks for one on the same gate, whatever its line, whose planet
                        // is named in the record.
                        if (!planetName.equals(p1_phys_desc) && !planetName.equals(p2_phy_desc)) {
                            //------find that planet which is   as per gate number
                            for (int k = 0; k < combine_list.size(); k++) {
                                String change_name_to_AAA2 = combine_list.get(k);
                                String orignal_string_of_planet2 = change_name_to_AAA2.substring(1, (change_name_to_AAA2.length()));
                                String gate_array2 = orignal_string_of_planet2.split("\\.")[0];
                                String line_array2 = orignal_string_of_planet2.split("\\.")[1];
                                String planetName2 = combine_planet_list.get(k);

                                // Only gates are compared, so the record's line decides which
                                // names to check, while the partner entry can be on any line of
                                // that gate.
                                if (gate_array.equals(gate_array2)) {
                                    if (planetName2.equals(p1_phys_desc)) {
                                        String combine_luking_Again = combine_list.get(i);
                                        if (new_p1_consiList.contains(combine_luking_Again)) {
                                            int index = new_p1_consiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p1_consiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = "*\u2022"+newStringwithoutFirst+firstChar;
                                            new_p1_consiList.set(index, finalCompltePair);
                                        } else if (new_p1_unconsiList.contains(combine_luking_Again)) {
                                            int index = new_p1_unconsiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p1_unconsiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = firstChar+newStringwithoutFirst+"\u2022*";
                                            new_p1_unconsiList.set(index, finalCompltePair);
                                        } else if (new_p2_consiList.contains(combine_luking_Again)) {
                                            int index = new_p2_consiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p2_consiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = "*\u2022" + newStringwithoutFirst+firstChar;
                                            new_p2_consiList.set(index, finalCompltePair);
                                        } else if (new_p2_unconsiList.contains(combine_luking_Again)) {
                                            int index = new_p2_unconsiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p2_unconsiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = firstChar+newStringwithoutFirst+ "\u2022*";
                                            new_p2_unconsiList.set(index, finalCompltePair);
                                        }
                                    }
                                    if (planetName2.equals(p2_phy_desc)) {
                                        String combine_luking_Again = combine_list.get(i);
                                        if (new_p1_consiList.contains(combine_luking_Again)) {
                                            int index = new_p1_consiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p1_consiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = "*\u25E6"+newStringwithoutFirst+firstChar;
                                            new_p1_consiList.set(index, finalCompltePair);
                                        } else if (new_p1_unconsiList.contains(combine_luking_Again)) {
                                            int index = new_p1_unconsiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p1_unconsiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = firstChar+newStringwithoutFirst+"\u25E6*";
                                            new_p1_unconsiList.set(index, finalCompltePair);
                                        } else if (new_p2_consiList.contains(combine_luking_Again)) {
                                            int index = new_p2_consiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p2_consiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = "*\u25E6"+newStringwithoutFirst+firstChar;
                                            new_p2_consiList.set(index, finalCompltePair);
                                        } else if (new_p2_unconsiList.contains(combine_luking_Again)) {
                                            int index = new_p2_unconsiList.indexOf(combine_luking_Again);
                                            String oldStrings = new_p2_unconsiList.get(index);
                                            char first = oldStrings.charAt(0);
                                            String firstChar = Character.toString(first);
                                            String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                            String finalCompltePair = firstChar+newStringwithoutFirst+"\u25E6*";
                                            new_p2_unconsiList.set(index, finalCompltePair);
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





        // Snapshot after the first pass, so marked entries carry their marks here and the second
        // pass can skip them.
        list_after_both_step.addAll(new_p1_unconsiList);
        list_after_both_step.addAll(new_p1_consiList);
        list_after_both_step.addAll(new_p2_unconsiList);
        list_after_both_step.addAll(new_p2_consiList);

        Log.e("newcombinearray", list_after_both_step.toString());


        // The second pass handles entries the first left unmarked, using active channels. For such
        // an entry, it finds the other gate of a channel containing it and checks which planet
        // sits on that other gate.
        for (int i = 0; i < list_after_both_step.size(); i++) {

            String combined_list_on_base = list_after_both_step.get(i);
            // Entries containing "*", "◦" or "•" are skipped, so each is rewritten by at most one
            // pass on this route.
            if (!combined_list_on_base.contains("*") && !combined_list_on_base.contains("◦") && !combined_list_on_base.contains("•")) {

                String change_name_to_AAA = combined_list_on_base;
                String orignal_string_of_planet = change_name_to_AAA.substring(1, (change_name_to_AAA.length()));// planet as per json
                String gate_array = orignal_string_of_planet.split("\\.")[0];
                String line_array = orignal_string_of_planet.split("\\.")[1];
                // Because combine_planet_list repeats the same thirteen names, index i gives the
                // right planet even though this list puts the unconscious block before the
                // conscious one.
                String planetName = combine_planet_list.get(i);
                // Each active channel whose first or second gate equals this entry's gate is
                // considered.
                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {
                    String array_undress = ActiveChannelArraylist.get(k).getLine1();//strings
                    String array_undress2 = ActiveChannelArraylist.get(k).getLine2();//strings

                    if (array_undress.equals(gate_array) || array_undress2.equals(gate_array)) {


                        // After this step array_undress always holds the channel's other gate. If
                        // this entry's gate is the first column it is replaced by the second;
                        // otherwise it is already the first.
                        if (array_undress.equals(gate_array) ) {


                            array_undress = array_undress2;

                        }
                        int positionOfgate;
                        // position of this gate and line in the json array (six lines per gate)
                        positionOfgate = ((Integer.parseInt(gate_array) - 1) * 6) + (Integer.parseInt(line_array) - 1);


                        // An index past the end of mainarray throws JSONException, which is caught
                        // and printed, so that entry is left unmarked.
                        try {

                            String new_gate = mainarray.getJSONObject(positionOfgate).getString("gateNo");
                            String new_line = mainarray.getJSONObject(positionOfgate).getString("lineNo");

                            if (gate_array.equals(new_gate) &&
                                    line_array.equals(new_line)) {

                                String p1_descri = mainarray.getJSONObject(positionOfgate).getString("planet1Desc");
                                String p1_phys_desc = mainarray.getJSONObject(positionOfgate).getString("planet1Name");
                                String p2_descri = mainarray.getJSONObject(positionOfgate).getString("planet2Desc");
                                String p2_phy_desc = mainarray.getJSONObject(positionOfgate).getString("planet2Name");
                                String titel = mainarray.getJSONObject(positionOfgate).getString("title");


                                Log.e("combined array data", (combineofnavigate.toString()));
                                // Every value of either person on the other gate is checked; m
                                // reads both list_after_both_step and combine_planet_list, and the
                                // planet name depends only on m modulo 13.
                                for (int m = 0; m < combineofnavigate.size(); m++) {

                                    if ((combineofnavigate.get(m)).equals(array_undress)) {
                                        Log.e("comming in ", "here");
                                        String change_name_to_AAA2 = list_after_both_step.get(m);
                                        String orignal_string_of_planet2 = change_name_to_AAA2.substring(1, (change_name_to_AAA2.length()));
                                        String gate_array2 = orignal_string_of_planet2.split("\\.")[0];
                                        String line_array2 = orignal_string_of_planet2.split("\\.")[1];
                                        String planetName2 = combine_planet_list.get(m);


                                        if (planetName2.equals(p1_phys_desc)) {

                                            String combine_luking_Again2 = list_after_both_step.get(i);
                                            int delete = 0;
                                            if (new_p1_consiList.contains(combine_luking_Again2)) {
                                                delete = new_p1_consiList.indexOf(combine_luking_Again2);
                                                String oldStrings = new_p1_consiList.get(delete);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = "*\u2022" + newStringwithoutFirst + firstChar;
                                                new_p1_consiList.set(delete, finalCompltePair);
                                            } else if (new_p1_unconsiList.contains(combine_luking_Again2)) {
                                                delete = new_p1_unconsiList.indexOf(combine_luking_Again2);
                                                String oldStrings = new_p1_unconsiList.get(delete);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = firstChar + newStringwithoutFirst + "\u2022*";
                                                new_p1_unconsiList.set(delete, finalCompltePair);
                                            } else if (new_p2_consiList.contains(combine_luking_Again2)) {
                                                delete = new_p2_consiList.indexOf(combine_luking_Again2);
                                                String oldStrings = new_p2_consiList.get(delete);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = "*\u2022" + newStringwithoutFirst + firstChar;
                                                new_p2_consiList.set(delete, finalCompltePair);
                                            } else if (new_p2_unconsiList.contains(combine_luking_Again2)) {
                                                delete = new_p2_unconsiList.indexOf(combine_luking_Again2);
                                                String oldStrings = new_p2_unconsiList.get(delete);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = firstChar + newStringwithoutFirst + "\u2022*";
                                                new_p2_unconsiList.set(delete, finalCompltePair);
                                            }


                                        } else if (planetName2.equals(p2_phy_desc)) {

                                            String combine_luking_Again3 = list_after_both_step.get(i);
                                            int delete2 = 0;
                                            if (new_p1_consiList.contains(combine_luking_Again3)) {
                                                delete2 = new_p1_consiList.indexOf(combine_luking_Again3);
                                                String oldStrings = new_p1_consiList.get(delete2);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = "*\u25E6" + newStringwithoutFirst + firstChar;
                                                new_p1_consiList.set(delete2, finalCompltePair);
                                            } else if (new_p1_unconsiList.contains(combine_luking_Again3)) {
                                                delete2 = new_p1_unconsiList.indexOf(combine_luking_Again3);
                                                String oldStrings = new_p1_unconsiList.get(delete2);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = firstChar + newStringwithoutFirst + "\u25E6*";
                                                new_p1_unconsiList.set(delete2, finalCompltePair);
                                            } else if (new_p2_consiList.contains(combine_luking_Again3)) {
                                                delete2 = new_p2_consiList.indexOf(combine_luking_Again3);
                                                String oldStrings = new_p2_consiList.get(delete2);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = "*\u25E6" + newStringwithoutFirst + firstChar;
                                                new_p2_consiList.set(delete2, finalCompltePair);
                                            } else if (new_p2_unconsiList.contains(combine_luking_Again3)) {
                                                delete2 = new_p2_unconsiList.indexOf(combine_luking_Again3);
                                                String oldStrings = new_p2_unconsiList.get(delete2);
                                                char first = oldStrings.charAt(0);
                                                String firstChar = Character.toString(first);
                                                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                                                String finalCompltePair = firstChar + newStringwithoutFirst + "\u25E6*";
                                                new_p2_unconsiList.set(delete2, finalCompltePair);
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


        // Conscious entries still unmarked get their prefix moved to the end. This way every
        // conscious entry ends with that character, and removeLastChar in the adapters strips it.
        for(int i=0;i< new_p1_consiList.size();i++){
            String compare2=new_p1_consiList.get(i);
            if(!compare2.contains("*") && !compare2.contains("◦") && !compare2.contains("•")) {
                String oldStrings = compare2;
                char first = oldStrings.charAt(0);
                String firstChar = Character.toString(first);
                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                String finalCompltePair= newStringwithoutFirst+firstChar;
                new_p1_consiList.set(i,finalCompltePair);
            }
        }

        // Unmarked unconscious entries are rebuilt with the prefix kept in front, which leaves the
        // same shape, so removeFirstChar strips it.
        for(int i=0;i< new_p1_unconsiList.size();i++){
            String compare2=new_p1_unconsiList.get(i);
            if(!compare2.contains("*") && !compare2.contains("◦") && !compare2.contains("•")) {
                String oldStrings = compare2;
                char first = oldStrings.charAt(0);
                String firstChar = Character.toString(first);
                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                String finalCompltePair= firstChar+newStringwithoutFirst;
                new_p1_unconsiList.set(i,finalCompltePair);
            }
        }

        // The same end-move is applied to person 2's unmarked conscious entries.
        for(int i=0;i< new_p2_consiList.size();i++){
            String compare2=new_p2_consiList.get(i);
            if(!compare2.contains("*") && !compare2.contains("◦") && !compare2.contains("•")) {
                String oldStrings = compare2;
                char first = oldStrings.charAt(0);
                String firstChar = Character.toString(first);
                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                String finalCompltePair= newStringwithoutFirst+firstChar;
                new_p2_consiList.set(i,finalCompltePair);
            }
        }

        // The same prefix-in-front rebuild is applied to person 2's unmarked unconscious entries.
        for(int i=0;i< new_p2_unconsiList.size();i++){
            String compare2=new_p2_unconsiList.get(i);
            if(!compare2.contains("*") && !compare2.contains("◦") && !compare2.contains("•")) {
                String oldStrings = compare2;
                char first = oldStrings.charAt(0);
                String firstChar = Character.toString(first);
                String newStringwithoutFirst = oldStrings.replaceAll(firstChar, "");
                String finalCompltePair= firstChar+newStringwithoutFirst;
                new_p2_unconsiList.set(i,finalCompltePair);
            }
        }



        Log.e("akhir value  p1 cons : ", new_p1_consiList.toString());
        Log.e("akhir value  p1 UNcons : ", new_p1_unconsiList.toString());
        Log.e("akhir value  p2 cons : ", new_p2_consiList.toString());
        Log.e("akhir value  p2 UNcons : ", new_p2_unconsiList.toString());

    }


    /**
     * Renders person 2's rows: the unconscious value with its first character stripped on one
     * side, the conscious value with its last character stripped on the other, and a letter per
     * row between them. Each side's tap opens HDLinesDetails for that row's planet.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        Context context;
        List<String> gateRows,unconci;

        private SparseBooleanArray mSelectedItemsIds;

        /**
         * resourceId only reaches the ArrayAdapter constructor, whose row count comes from
         * gateRows; unconci must have at least as many entries.
         */
        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows, List<String> unconci) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.unconci=unconci;
            inflater = LayoutInflater.from(context);
        }

        LayoutInflater inflater;

        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView secondGateText;
            ImageView flag;
        }

        /**
         * Recycles convertView through the ViewHolder tag, so the text, size and click listeners
         * are set again on every call.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view = null;
            if (convertView == null) {
                // The layout inflated here is fixed and does not depend on the resource id passed
                // to the constructor.
                view = inflater.inflate(R.layout.relation_first_person_list, null);
                holder = new ViewHolder();
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.secondGateText = view.findViewById(R.id.text2);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            String gateValue = unconci.get(position);
            gateValue=removeFirstChar(gateValue);
            holder.gateText.setText(gateValue);
            String secondGateValue = gateRows.get(position);
            secondGateValue = removeLastChar(secondGateValue);
            holder.secondGateText.setText(secondGateValue);

            // When AppConstant.changeSize is set, all three texts use the same pixel size read
            // from the _3ssp dimension.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.secondGateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            // The fourteen letters are indexed by row position, so a list longer than fourteen
            // rows would throw here.
            ArrayList<String> letters = new ArrayList<String>();
            letters.add("A");
            letters.add("O");
            letters.add("L");
            letters.add("M");
            letters.add("B");
            letters.add("C");
            letters.add("D");
            letters.add("E");
            letters.add("F");
            letters.add("G");
            letters.add("H");
            letters.add("I");
            letters.add("J");
            letters.add("U");
            Log.e("newarr", letters.toString());
            holder.symbolText.setText(letters.get(position));


                // Stores this row's planet name, the side label and the shown text in AppConstant,
                // which HDLinesDetails reads after starting.
                holder.secondGateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String planetname = planet_ke_naam_vala_arraylist.get(position);
                        String pvalue=holder.secondGateText.getText().toString();
                        AppConstant.click_vale_planet_kaa_naam = planetname;
                        AppConstant.is_it_a_conc_or_unconc = "Concious";
                        AppConstant.click_vali_value=pvalue;
                        Intent intent = new Intent(context, HDLinesDetails.class);
                        startActivity(intent);
                    }
                });

            // Same as above but labelled UnConcious, since this text shows the unconscious value.
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetname = planet_ke_naam_vala_arraylist.get(position);
                    String pvalue=holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planetname;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value=pvalue;
                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            return view;
        }

        /**
         * Returns the list given as gateRows.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }


    /**
     * Renders person 1's rows. Per the call site, gateRows is the unconscious list and unconc the
     * conscious one. The ends are stripped to match: first character for unconscious, last for
     * conscious.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        Context context;
        List<String> gateRows,unconc;

        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapterUnconcious(Context context, int resourceId,
                               List<String> gateRows, List<String> unconc) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.unconc=unconc;
            inflater = LayoutInflater.from(context);
        }

        LayoutInflater inflater;

        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView secondGateText;
            ImageView flag;
        }

        /**
         * Uses the same ViewHolder recycling as the other adapter and inflates the unconscious
         * item layout.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view = null;
            if (convertView == null) {
                view = inflater.inflate(R.layout.custom_unconsious_list_item, null);
                holder = new ViewHolder();
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.secondGateText = view.findViewById(R.id.text2);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // secondGateText shows the unconscious value without its leading prefix, and gateText
            // shows the conscious value without its trailing prefix.
            String secondGateValue = gateRows.get(position);
            secondGateValue=removeFirstChar(secondGateValue);
            holder.secondGateText.setText(secondGateValue);
            String gateValue = unconc.get(position);
            gateValue = removeLastChar(gateValue);
            holder.gateText.setText(gateValue);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.secondGateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
            }

            ArrayList<String> letters = new ArrayList<String>();
            letters.add("A");
            letters.add("O");
            letters.add("L");
            letters.add("M");
            letters.add("B");
            letters.add("C");
            letters.add("D");
            letters.add("E");
            letters.add("F");
            letters.add("G");
            letters.add("H");
            letters.add("I");
            letters.add("J");
            letters.add("U");
            Log.e("newarr", letters.toString());
            holder.symbolText.setText(letters.get(position));


            // gateText holds the conscious value here, so its tap is labelled Concious.
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetname = planet_ke_naam_vala_arraylist.get(position);
                    String pvalue=holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planetname;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value=pvalue;
                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            // secondGateText holds the unconscious value, so its tap is labelled UnConcious.
            holder.secondGateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetname = planet_ke_naam_vala_arraylist.get(position);
                    String pvalue=holder.secondGateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam = planetname;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value=pvalue;
                    Intent intent = new Intent(context, HDLinesDetails.class);
                    startActivity(intent);
                }
            });

            return view;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }


}
