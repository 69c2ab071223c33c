/*
 * Builds a two-person chart screen from the comma-separated gate.line strings inherited from
 * MixFragArrayCalculation. onCreateView splits them (stringSplit), derives gate numbers
 * (setArrays) and finds the csv channel rows whose two gates both occur among the 52 gates
 * (getActiveChannels). Only then does it start MyAyncTask, because each step reads fields the one
 * before fills. On a worker thread Calc marks each symbol-tagged entry with •, ◦, *• or *◦ by
 * matching it against the JSON rows of AppConstant.json. onPostExecute appends a fourteenth entry,
 * unlocks the two name toggles through clickNow and may swap each side's layout fragment; the
 * adapters hand tapped values to HDLinesDetails through AppConstant.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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
 * Reads saveCon, saveUncon, saveCon_p2, saveUncon_p2 and the array_to_find_chiron_* arrays from
 * MixFragArrayCalculation. These must be non-null and filled before onCreateView runs, or the
 * splits below throw.
 */
public class MixFragChanged extends MixFragArrayCalculation {

    TextView toolbar_title_tv;
    RelativeLayout ll;
    Toolbar toolbar;
    View view;

    TextView con;
    TextView unCon;
    Button add;
    ListView conLV,unconLV;

    /**
     * showListconsi and showListunconsi record whether each ListView is open, so a second tap
     * hides it. clickNow stays false until MyAyncTask.onPostExecute, and while it is false both
     * click handlers only show a wait toast.
     */
    boolean showListconsi=false,showListunconsi=false,clickNow=false;
    Vibrator vibrator;
    /**
     * Raw entries of person one, filled by stringSplit in input order: con from saveCon and uncon
     * from saveUncon. The fourteenth of each is read, but the symbol lists use only the first
     * thirteen.
     */
    String p1_con_one,p1_con_two,p1_con_three,p1_con_four,p1_con_five,p1_con_six,p1_con_seven,p1_con_eight,p1_con_nine,p1_con_ten,p1_con_eleven,p1_con_twelwe,p1_con_thirteen,
            p1_uncon_one,p1_uncon_two,p1_uncon_three,p1_uncon_four,p1_uncon_five,p1_uncon_six,p1_uncon_seven,p1_uncon_eight,p1_uncon_nine,p1_uncon_ten,p1_uncon_eleven,p1_uncon_twelwe,p1_uncon_thirteen,

    p1_con_fourteen,p1_uncon_fourteen;
    /**
     * The same raw entries for person two, taken from saveCon_p2 and saveUncon_p2.
     */
    String p2_con_one,p2_con_two,p2_con_three,p2_con_four,p2_con_five,p2_con_six,p2_con_seven,p2_con_eight,p2_con_nine,p2_con_ten,p2_con_eleven,p2_con_twelwe,p2_con_thirteen,
            p2_uncon_one,p2_uncon_two,p2_uncon_three,p2_uncon_four,p2_uncon_five,p2_uncon_six,p2_uncon_seven,p2_uncon_eight,p2_uncon_nine,p2_uncon_ten,p2_uncon_eleven,p2_uncon_twelwe,p2_uncon_thirteen,
            p2_uncon_fourteen,
    p2_con_fourteen;

    /**
     * Gate-only parts of the first thirteen entries, each being the text before the first dot, so
     * "34.2" gives "34". setArrays fills these for both persons.
     */
    String newcon_one,newcon_two,newcon_three,newcon_four,newcon_five,newcon_six,newcon_seven,newcon_eight,newcon_nine,newcon_ten,newcon_eleven,newcon_twelve,newcon_thirteen;
    String newuncon_one,newuncon_two,newuncon_three,newuncon_four,newuncon_five,newuncon_six,newuncon_seven,newuncon_eight,newuncon_nine,newuncon_ten,newuncon_eleven,newuncon_twelve,newuncon_thirteen;
    String p2_newcon_one,p2_newcon_two,p2_newcon_three,p2_newcon_four,p2_newcon_five,p2_newcon_six,p2_newcon_seven,p2_newcon_eight,p2_newcon_nine,p2_newcon_ten,p2_newcon_eleven,p2_newcon_twelve,p2_newcon_thirteen;
    String p2_newuncon_one,p2_newuncon_two,p2_newuncon_three,p2_newuncon_four,p2_newuncon_five,p2_newuncon_six,p2_newuncon_seven,p2_newuncon_eight,p2_newuncon_nine,p2_newuncon_ten,p2_newuncon_eleven,p2_newuncon_twelve,p2_newuncon_thirteen;

    boolean show=false;
    /**
     * consiList and unconsiList (and consiList2 and unconsiList2 for person two) hold each
     * person's first thirteen raw entries in input order, without symbols.
     */
    ArrayList<String> consiList=new ArrayList<String>();
    ArrayList<String> unconsiList=new ArrayList<String>();
    ArrayList<String> firstChannelGates=new ArrayList<String>();
    ArrayList<String> secondChannelGates=new ArrayList<String>();
    ArrayList<String> naviconsiList=new ArrayList<String>();
    ArrayList<String> naviunconsiList=new ArrayList<String>();
    /**
     * Thirteen planet names in display order, matching the symbol order of the new_* lists. Calc
     * copies it four times into combine_planet_list.
     */
    ArrayList<String> nameofplanetarray=new ArrayList<String>();
    /**
     * combine_list is a snapshot of the four symbol lists taken at the start of Calc, in the order
     * p1 con, p1 uncon, p2 con, p2 uncon. Calc looks entries up by these original strings while it
     * rewrites the live lists.
     */
    ArrayList<String> combine_list=new ArrayList<String>();
    ArrayList<String> combine_planet_list=new ArrayList<String>();
    /**
     * list_after_both_step is a second snapshot taken after Calc's first marking pass, in the
     * order p1 uncon, p1 con, p2 uncon, p2 con.
     */
    ArrayList<String> list_after_both_step=new ArrayList<String>();
    /**
     * combineofnavigate holds the 52 gate numbers built by setArrays, in the order p1 con, p1
     * uncon, p2 con, p2 uncon.
     */
    ArrayList<String> combineofnavigate=new ArrayList<String>();
    ArrayList<String> compltePair=new ArrayList<String>();
    ArrayList<String> consiList2=new ArrayList<String>();
    ArrayList<String> unconsiList2=new ArrayList<String>();
    ArrayList<String> conciousActive2=new ArrayList<String>();
    ArrayList<String> unConciousActive2=new ArrayList<String>();
    ArrayList<String> compltePair2=new ArrayList<String>();
    /**
     * Fourteen names with Chiron last. Both adapters' click handlers index it by row position, so
     * it must cover every row an adapter shows.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist=new ArrayList<String>();
    /**
     * Per-person symbol lists. Each entry starts as a one-char planet symbol followed by the raw
     * gate.line text. Calc rewrites the entries in place, adding markers and, for conscious lists,
     * moving the symbol to the end.
     */
    ArrayList<String> new_p1_consiList=new ArrayList<String>();
    ArrayList<String> new_p1_unconsiList=new ArrayList<String>();
    ArrayList<String> new_p2_consiList=new ArrayList<String>();
    ArrayList<String> new_p2_unconsiList=new ArrayList<String>();

    /**
     * Channel rows from csvList whose two gates both appear among the 52 gates. getActiveChannels
     * fills it and the second pass of Calc reads it.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist=new ArrayList<ActiveChannelModel>();
    /**
     * csvList is a new list built in getActiveChannels from AppConstant.csvList. Columns 0 to 6 of
     * each row go, in that order, into ActiveChannelModel.
     */
    List<String[]> csvList,csvList2;

    /**
     * Gate numbers of each person's thirteen positions, in the planet order of nameofplanetarray.
     * getActiveChannels reads all four lists with one index, so they must be the same size.
     */
    ArrayList<String> conciousGates=new ArrayList<String>();
    ArrayList<String> unConciousGates=new ArrayList<String>();
    ArrayList<String> p2_conciousGates=new ArrayList<String>();
    ArrayList<String> p2_unConciousGates=new ArrayList<String>();

    /**
     * Display lists built in onPostExecute from each Calc result plus a fourteenth entry taken
     * from the inherited Chiron arrays. The two adapters read these lists.
     */
    ArrayList<String> new_consilist_after_chiron_p1=new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron_p1=new ArrayList<String>();
    ArrayList<String> new_consilist_after_chiron_p2=new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron_p2=new ArrayList<String>();

    /**
     * con_* and uncon_* (and the *2 variants) are filled by a second split in onCreateView from
     * the same save strings as the p1_ and p2_ fields, so they hold the same first thirteen
     * values.
     */
    String con_one ,con_two,con_three , con_four, con_five ,con_six,con_seven,con_eight,con_nine ,con_ten,con_eleven,con_twelve,con_thirteen;
    String uncon_one,uncon_two,uncon_three,uncon_four,uncon_five,uncon_six,uncon_seven,uncon_eight,uncon_nine,uncon_ten,uncon_eleven,uncon_twelve,uncon_thirteen;
    String con_one2,con_two2,con_three2,con_four2,con_five2,con_six2,con_seven2,con_eight2,con_nine2,con_ten2,con_eleven2,con_twelve2,con_thirteen2;
    String uncon_one2,uncon_two2,uncon_three2,uncon_four2,uncon_five2,uncon_six2,uncon_seven2,uncon_eight2,uncon_nine2,uncon_ten2,uncon_eleven2,uncon_twelve2,uncon_thirteen2;
    /**
     * Person data read from the default SharedPreferences. name and namep2 label the two toggles;
     * json is copied from AppConstant.json and parsed in Calc.
     */
    String name,loc,date,time,namep2,locp2,datep2,timep2,json,dob,dobp2;
    SharedPreferences personinfoshared;
    /**
     * Parsed form of json. It is set in Calc on the worker thread and read by both marking passes.
     */
    JSONArray mainarray;

    /**
     * Chart type strings read from the TinyDB keys mix_p1 and mix_p2. onPostExecute uses them to
     * pick each side's layout.
     */
    String person_one_type,person_two_type;
    Button youType,conclusion,profile,info,centres,authority,channel;
    View addView,addInfoView;
    /**
     * Fourteenth values of the inherited array_to_find_chiron_* arrays, read after
     * getActiveChannels and appended to the display lists in onPostExecute.
     */
    String con_fourteen_p1,con_fourteen_p2,uncon_fourteen_p1,uncon_fourteen_p2;

    /**
     * Inflates the layout, resets shared state, prepares every list on the main thread and starts
     * MyAyncTask. The two listeners set at the end depend on the clickNow flag that the task sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.mix_frag, container, false);
        // Both static flags start false because no list is open on a new view.
        AppConstant.showingConcoiusList=false;
        AppConstant.showingUnConciousList=false;
        // These lists are instance fields and outlive the view. Without the clears, a second
        // onCreateView on the same fragment would append a second set of entries to every list.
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
        ll=view.findViewById(R.id.linear);
        toolbar=view.findViewById(R.id.toolbar_top);
        toolbar_title_tv=toolbar.findViewById(R.id.toolbar_title);
        // The background is set only when the layout contains that view.
        if(ll!=null)
            ll.setBackgroundResource(R.drawable.bg_one);
        con=view.findViewById(R.id.conTV);
        unCon=view.findViewById(R.id.unconTV);
        add=view.findViewById(R.id.menu);
        conLV=view.findViewById(R.id.conLV);
        unconLV=view.findViewById(R.id.unconLV);
        this.view=view.findViewById(R.id.view);


        // Both panes start with the reflector layouts. onPostExecute may replace them once the
        // stored chart types are read.
        showView(R.layout.reflector_p1);
        showView_2(R.layout.reflector_p2);
        personinfoshared= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);
        namep2 = personinfoshared.getString("second_person_name", null);
        locp2 = personinfoshared.getString("second_person_loc", null);
        datep2 = personinfoshared.getString("second_person_dt", null);
        timep2 = personinfoshared.getString("second_person_time", null);
        json= AppConstant.json;
        // Labels are set only when a first-person name exists. unCon shows the first person's name
        // and con the second's, and the lists they open match that: con shows person two's data.
        if(name!=null)
        {
            toolbar_title_tv.setText("Relationship Chart");
            unCon.setText(name);
            con.setText(namep2);

        }
        // Must run before the splits below, setArrays and the symbol lists, all of which read the
        // p1_ and p2_ fields it fills.
        stringSplit();

        // Each split needs at least thirteen comma-separated values. With fewer, the indexing
        // throws ArrayIndexOutOfBoundsException and onCreateView fails.
        String strIncomplteLists = saveCon;
        String strInIncomplteLists = saveUncon;
        String[] inCompleteArrSplit = strIncomplteLists.split(",");
        con_one=inCompleteArrSplit[0];
        con_two=inCompleteArrSplit[1];
        con_three=inCompleteArrSplit[2];
        con_four=inCompleteArrSplit[3];
        con_five=inCompleteArrSplit[4];
        con_six=inCompleteArrSplit[5];
        con_seven=inCompleteArrSplit[6];
        con_eight=inCompleteArrSplit[7];
        con_nine=inCompleteArrSplit[8];
        con_ten=inCompleteArrSplit[9];
        con_eleven=inCompleteArrSplit[10];
        con_twelve=inCompleteArrSplit[11];
        con_thirteen=inCompleteArrSplit[12];

        String[] InCompleteArrSplit = strInIncomplteLists.split(",");

        uncon_one=InCompleteArrSplit[0];
        uncon_two=InCompleteArrSplit[1];
        uncon_three=InCompleteArrSplit[2];
        uncon_four=InCompleteArrSplit[3];
        uncon_five=InCompleteArrSplit[4];
        uncon_six=InCompleteArrSplit[5];
        uncon_seven=InCompleteArrSplit[6];
        uncon_eight=InCompleteArrSplit[7];
        uncon_nine=InCompleteArrSplit[8];
        uncon_ten=InCompleteArrSplit[9];
        uncon_eleven=InCompleteArrSplit[10];
        uncon_twelve=InCompleteArrSplit[11];
        uncon_thirteen=InCompleteArrSplit[12];

        String strIncomplteLists2 = saveCon_p2;
        String strInIncomplteLists2 = saveUncon_p2;
        String[] inCompleteArrSplit2 = strIncomplteLists2.split(",");
        con_one2=inCompleteArrSplit2[0];
        con_two2=inCompleteArrSplit2[1];
        con_three2=inCompleteArrSplit2[2];
        con_four2=inCompleteArrSplit2[3];
        con_five2=inCompleteArrSplit2[4];
        con_six2=inCompleteArrSplit2[5];
        con_seven2=inCompleteArrSplit2[6];
        con_eight2=inCompleteArrSplit2[7];
        con_nine2=inCompleteArrSplit2[8];
        con_ten2=inCompleteArrSplit2[9];
        con_eleven2=inCompleteArrSplit2[10];
        con_twelve2=inCompleteArrSplit2[11];
        con_thirteen2=inCompleteArrSplit2[12];

        String[] InCompleteArrSplit2 = strInIncomplteLists2.split(",");

        uncon_one2=InCompleteArrSplit2[0];
        uncon_two2=InCompleteArrSplit2[1];
        uncon_three2=InCompleteArrSplit2[2];
        uncon_four2=InCompleteArrSplit2[3];
        uncon_five2=InCompleteArrSplit2[4];
        uncon_six2=InCompleteArrSplit2[5];
        uncon_seven2=InCompleteArrSplit2[6];
        uncon_eight2=InCompleteArrSplit2[7];
        uncon_nine2=InCompleteArrSplit2[8];
        uncon_ten2=InCompleteArrSplit2[9];
        uncon_eleven2=InCompleteArrSplit2[10];
        uncon_twelve2=InCompleteArrSplit2[11];
        uncon_thirteen2=InCompleteArrSplit2[12];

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

        // Fourteen names, one for each display row, including the Chiron row appended later.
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


        // Raw entries are placed in the order 1, 2, 4, 5, 3, 6 … 13, so the third raw entry lands
        // fifth next to ☾, matching nameofplanetarray. A first raw value "34.2" becomes "☉34.2".
        // Each symbol is a single char, so charAt(0) and substring(1) later remove exactly it.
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

        // Same order and prefixing for person one's conscious entries; the two lists below do the
        // same for person two.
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

        // Thirteen names without Chiron, so four copies give combine_planet_list exactly one name
        // per combine_list entry (4 × 13 = 52).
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

// setArrays fills the gate lists that getActiveChannels reads, so these two calls must stay in
// this order.
setArrays();


        getActiveChannels();

        // Index 13 is the fourteenth slot, so each inherited array needs at least fourteen
        // elements.
        con_fourteen_p1=array_to_find_chiron_concious[13];
        uncon_fourteen_p1=array_to_find_chiron_UNconcious[13];
        con_fourteen_p2=array_to_find_chiron_concious_p2[13];
        uncon_fourteen_p2=array_to_find_chiron_UNconcious_p2[13];


        // Calc runs off the main thread. Until onPostExecute sets clickNow, taps on the labels
        // only show a toast.
        MyAyncTask myAyncTask = new MyAyncTask();
        myAyncTask.execute();



        // Toggles person two's list. The first tap shows conLV with a new adapter and a fade
        // layout animation; the next tap hides it. AppConstant.showingConcoiusList mirrors the
        // state.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickNow) {
                    if (!showListconsi) {
                        AppConstant.showingConcoiusList=true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1 starts each row's animation one full animation duration
                        // after the row before it.
                        LayoutAnimationController controller = new LayoutAnimationController(anim, 1);
                        conLV.setLayoutAnimation(controller);
                        // The rows come from person two's conscious list, and the unconscious p2
                        // list fills the paired column at the same position.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron_p2,new_unconsilist_after_chiron_p2);
                        // Set the ArrayAdapter as the ListView's adapter.
                        conLV.setAdapter(adapter);
                    } else {
                        AppConstant.showingConcoiusList=false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                }
                else{
                    Toast.makeText(getActivity().getApplicationContext(),getResources().getString(R.string.please_wait),Toast.LENGTH_SHORT).show();
                }
            }
        });

            // Mirror toggle for person one. The adapter receives the unconscious list as rows and
            // the conscious list as the second column.
            unCon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if(clickNow) {
                      if (!showListunconsi) {
                          AppConstant.showingUnConciousList=false;
                          AppConstant.showingUnConciousList=false;
                          AppConstant.showingUnConciousList=true;
                          unconLV.setVisibility(View.VISIBLE);
                          showListunconsi = true;
                          Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                          LayoutAnimationController controller = new LayoutAnimationController(anim, 1);
                          unconLV.setLayoutAnimation(controller);
                          ListViewAdapterUnconcious adapter2 = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron_p1,new_consilist_after_chiron_p1);
                          // Set the ArrayAdapter as the ListView's adapter.
                          unconLV.setAdapter(adapter2);
                      } else {
                          showListunconsi = false;
                          unconLV.setVisibility(View.GONE);
                          AppConstant.showingUnConciousList=false;
                      }
                  }
                  else{
                      Toast.makeText(getActivity().getApplicationContext(),getResources().getString(R.string.please_wait),Toast.LENGTH_SHORT).show();
                  }

                }
            });

        return view;
    }
    /**
     * Collects the channel rows whose two gates are both present among the 52 gates of both
     * persons. It must run after setArrays and before Calc, whose second pass reads
     * ActiveChannelArraylist.
     */
    public void getActiveChannels()
    {
        // Puts the row references into a new list. The source needs at least 37 rows: row 0 is
        // skipped and rows 1 to 36 are checked.
        csvList=new ArrayList<>();
        csvList.addAll(AppConstant.csvList);
        for(int i=1;i<=36;i++)
        {
            // Gates are compared as strings, so columns 0 and 1 must be written the way setArrays
            // produces gate numbers, for example "34" and not "034".
            String g1=(String)csvList.get(i)[0];
            String g2=(String)csvList.get(i)[1];

                Log.e("size of conci unconi gate , ",conciousGates.size()+"        "+unConciousGates.size()+"        "+p2_unConciousGates.size()+"       "+p2_conciousGates.size());

            // Both gates of the channel may be found at different planet positions
            boolean hasTrue=false;
            boolean hasTrue2=false;
            // j walks the thirteen positions, and each check covers all four lists at once, so a
            // gate counts whether either person has it consciously or unconsciously. Example: g1
            // "20" held by person one at j=0 and g2 "34" held by person two at j=6 set the flags
            // at j=0 and j=6, and the row is added at j=6.
            for(int j=0;j<conciousGates.size();j++)
            {
                String con1value=String.valueOf(conciousGates.get(j));
                String uncon1value=String.valueOf(unConciousGates.get(j));
                String con2value=String.valueOf(p2_conciousGates.get(j));
                String uncon2value=String.valueOf(p2_unConciousGates.get(j));
                Log.e("final all vale con1    ",con1value);
                Log.e("final all vale uncon1    ",uncon1value);

                Log.e("final all vale con2    ",con2value);
                Log.e("final all vale uncon2    ",uncon2value);
                if(!g1.equals(con1value) && !g1.equals(uncon1value) && !g1.equals(con2value) && !g1.equals(uncon2value)) {
                }
                else
                    hasTrue=true;

                if(!g2.equals(con1value) && !g2.equals(uncon1value) && !g2.equals(con2value) && !g2.equals(uncon2value)) {
                }
                else
                    hasTrue2=true;
               // The break ends the j loop once both flags are set, so each csv row is added at
               // most once.
               if(hasTrue && hasTrue2)
               {
                   firstChannelGates.add(csvList.get(i)[0]);
                   secondChannelGates.add(csvList.get(i)[1]);

                   String g_1 = (String) csvList.get(i)[0];
                   String g_2 = (String) csvList.get(i)[1];
                   String c_1 = (String) csvList.get(i)[2];
                   String c_2 = (String) csvList.get(i)[3];
                    String p_name=(String) csvList.get(i)[4];
                    String imag=(String) csvList.get(i)[5];
                    String img_name=(String) csvList.get(i)[6];

                    ActiveChannelModel activeChannelModel=new ActiveChannelModel(g_1,g_2,c_1,c_2,p_name,imag,img_name);
                    ActiveChannelArraylist.add(activeChannelModel);
                   break;
               }
            }
        }

        // Only logs the collected rows; it changes no state.
        for(int a=0;a<ActiveChannelArraylist.size();a++)
        {
            Log.e("size nayo ekdm   : ",ActiveChannelArraylist.get(a).getLine1()+"  "+ActiveChannelArraylist.get(a).getLine2()+"   "+ActiveChannelArraylist.get(a).getCenter1()+"   "+ActiveChannelArraylist.get(a).getCenter2()+"   "+ActiveChannelArraylist.get(a).getName()+"   "+ActiveChannelArraylist.get(a).getImg()+"   Total sixe : "+ActiveChannelArraylist.size());

        }

    }
    /**
     * Splits the four inherited strings on commas into the p1_ and p2_ fields. Each string needs
     * at least fourteen values, because index 13 is read; otherwise ArrayIndexOutOfBoundsException
     * is thrown. String.split drops trailing empty values and does not trim spaces.
     */
    public void stringSplit()
    {
        String strIncomplteLists = saveCon;
        String strInIncomplteLists = saveUncon;
        String[] inCompleteArrSplit = strIncomplteLists.split(",");
        p1_con_one=inCompleteArrSplit[0];
        p1_con_two=inCompleteArrSplit[1];
        p1_con_three=inCompleteArrSplit[2];
        p1_con_four=inCompleteArrSplit[3];
        p1_con_five=inCompleteArrSplit[4];
        p1_con_six=inCompleteArrSplit[5];
        p1_con_seven=inCompleteArrSplit[6];
        p1_con_eight=inCompleteArrSplit[7];
        p1_con_nine=inCompleteArrSplit[8];
        p1_con_ten=inCompleteArrSplit[9];
        p1_con_eleven=inCompleteArrSplit[10];
        p1_con_twelwe=inCompleteArrSplit[11];
        p1_con_thirteen=inCompleteArrSplit[12];
        p1_con_fourteen=inCompleteArrSplit[13];

        String[] InCompleteArrSplit = strInIncomplteLists.split(",");

        p1_uncon_one=InCompleteArrSplit[0];
        p1_uncon_two=InCompleteArrSplit[1];
        p1_uncon_three=InCompleteArrSplit[2];
        p1_uncon_four=InCompleteArrSplit[3];
        p1_uncon_five=InCompleteArrSplit[4];
        p1_uncon_six=InCompleteArrSplit[5];
        p1_uncon_seven=InCompleteArrSplit[6];
        p1_uncon_eight=InCompleteArrSplit[7];
        p1_uncon_nine=InCompleteArrSplit[8];
        p1_uncon_ten=InCompleteArrSplit[9];
        p1_uncon_eleven=InCompleteArrSplit[10];
        p1_uncon_twelwe=InCompleteArrSplit[11];
        p1_uncon_thirteen=InCompleteArrSplit[12];
        p1_uncon_fourteen=InCompleteArrSplit[13];


        String strIncomplteLists2 = saveCon_p2;
        String strInIncomplteLists2 = saveUncon_p2;
        String[] inCompleteArrSplit2 = strIncomplteLists2.split(",");
        p2_con_one=inCompleteArrSplit2[0];
        p2_con_two=inCompleteArrSplit2[1];
        p2_con_three=inCompleteArrSplit2[2];
        p2_con_four=inCompleteArrSplit2[3];
        p2_con_five=inCompleteArrSplit2[4];
        p2_con_six=inCompleteArrSplit2[5];
        p2_con_seven=inCompleteArrSplit2[6];
        p2_con_eight=inCompleteArrSplit2[7];
        p2_con_nine=inCompleteArrSplit2[8];
        p2_con_ten=inCompleteArrSplit2[9];
        p2_con_eleven=inCompleteArrSplit2[10];
        p2_con_twelwe=inCompleteArrSplit2[11];
        p2_con_thirteen=inCompleteArrSplit2[12];
        p2_con_fourteen=inCompleteArrSplit2[13];

        String[] InCompleteArrSplit2 = strInIncomplteLists2.split(",");

        p2_uncon_one=InCompleteArrSplit2[0];
        p2_uncon_two=InCompleteArrSplit2[1];
        p2_uncon_three=InCompleteArrSplit2[2];
        p2_uncon_four=InCompleteArrSplit2[3];
        p2_uncon_five=InCompleteArrSplit2[4];
        p2_uncon_six=InCompleteArrSplit2[5];
        p2_uncon_seven=InCompleteArrSplit2[6];
        p2_uncon_eight=InCompleteArrSplit2[7];
        p2_uncon_nine=InCompleteArrSplit2[8];
        p2_uncon_ten=InCompleteArrSplit2[9];
        p2_uncon_eleven=InCompleteArrSplit2[10];
        p2_uncon_twelwe=InCompleteArrSplit2[11];
        p2_uncon_thirteen=InCompleteArrSplit2[12];
        p2_uncon_fourteen=InCompleteArrSplit2[13];
    }
    /**
     * Derives gate numbers by cutting each raw entry at its first dot, stores them in four lists
     * in planet display order and concatenates those lists into combineofnavigate. It adds without
     * clearing, so it relies on the clears in onCreateView and must run once per view.
     */
    public void setArrays()
    {
        // The dot is escaped because split takes a regex. "34.2" splits into ["34", "2"] and index
        // 0 keeps "34"; an entry without a dot is kept whole.
        newcon_one=p1_con_one.split("\\.")[0];
        newcon_two=p1_con_two.split("\\.")[0];
        newcon_three=p1_con_three.split("\\.")[0];
        newcon_four=p1_con_four.split("\\.")[0];
        newcon_five=p1_con_five.split("\\.")[0];
        newcon_six=p1_con_six.split("\\.")[0];
        newcon_seven=p1_con_seven.split("\\.")[0];
        newcon_eight=p1_con_eight.split("\\.")[0];
        newcon_nine=p1_con_nine.split("\\.")[0];
        newcon_ten=p1_con_ten.split("\\.")[0];
        newcon_eleven=p1_con_eleven.split("\\.")[0];
        newcon_twelve=p1_con_twelwe.split("\\.")[0];
        newcon_thirteen=p1_con_thirteen.split("\\.")[0];


        newuncon_one=p1_uncon_one.split("\\.")[0];
        newuncon_two=p1_uncon_two.split("\\.")[0];
        newuncon_three=p1_uncon_three.split("\\.")[0];
        newuncon_four=p1_uncon_four.split("\\.")[0];
        newuncon_five=p1_uncon_five.split("\\.")[0];
        newuncon_six=p1_uncon_six.split("\\.")[0];
        newuncon_seven=p1_uncon_seven.split("\\.")[0];
        newuncon_eight=p1_uncon_eight.split("\\.")[0];
        newuncon_nine=p1_uncon_nine.split("\\.")[0];
        newuncon_ten=p1_uncon_ten.split("\\.")[0];
        newuncon_eleven=p1_uncon_eleven.split("\\.")[0];
        newuncon_twelve=p1_uncon_twelwe.split("\\.")[0];
        newuncon_thirteen=p1_uncon_thirteen.split("\\.")[0];


        p2_newcon_one=p2_con_one.split("\\.")[0];
        p2_newcon_two=p2_con_two.split("\\.")[0];
        p2_newcon_three=p2_con_three.split("\\.")[0];
        p2_newcon_four=p2_con_four.split("\\.")[0];
        p2_newcon_five=p2_con_five.split("\\.")[0];
        p2_newcon_six=p2_con_six.split("\\.")[0];
        p2_newcon_seven=p2_con_seven.split("\\.")[0];
        p2_newcon_eight=p2_con_eight.split("\\.")[0];
        p2_newcon_nine=p2_con_nine.split("\\.")[0];
        p2_newcon_ten=p2_con_ten.split("\\.")[0];
        p2_newcon_eleven=p2_con_eleven.split("\\.")[0];
        p2_newcon_twelve=p2_con_twelwe.split("\\.")[0];
        p2_newcon_thirteen=p2_con_thirteen.split("\\.")[0];


        p2_newuncon_one=p2_uncon_one.split("\\.")[0];
        p2_newuncon_two=p2_uncon_two.split("\\.")[0];
        p2_newuncon_three=p2_uncon_three.split("\\.")[0];
        p2_newuncon_four=p2_uncon_four.split("\\.")[0];
        p2_newuncon_five=p2_uncon_five.split("\\.")[0];
        p2_newuncon_six=p2_uncon_six.split("\\.")[0];
        p2_newuncon_seven=p2_uncon_seven.split("\\.")[0];
        p2_newuncon_eight=p2_uncon_eight.split("\\.")[0];
        p2_newuncon_nine=p2_uncon_nine.split("\\.")[0];
        p2_newuncon_ten=p2_uncon_ten.split("\\.")[0];
        p2_newuncon_eleven=p2_uncon_eleven.split("\\.")[0];
        p2_newuncon_twelve=p2_uncon_twelwe.split("\\.")[0];
        p2_newuncon_thirteen=p2_uncon_thirteen.split("\\.")[0];

        // The order 1, 2, 4, 5, 3, 6 … 13 matches the symbol lists, so index j names the same
        // planet in all four gate lists and in the symbol lists.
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

        // The result holds 52 gate numbers. Calc's second pass searches it for a channel's other
        // gate.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
        combineofnavigate.addAll(p2_conciousGates);
        combineofnavigate.addAll(p2_unConciousGates);
        Log.e("size of combien ", String.valueOf(combineofnavigate.size()));

    }
    /**
     * Drops the last char, which removes the trailing planet symbol of a conscious entry or the
     * trailing p of its Chiron entry. An empty string throws StringIndexOutOfBoundsException
     * because the end index becomes -1.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    /**
     * Drops the first char, which removes the leading symbol of an unconscious entry or the
     * leading p of its Chiron entry. An empty string throws StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }
    /**
     * Runs on the MyAyncTask worker thread and rewrites the four symbol lists in place. The first
     * pass checks each entry's own gate.line row and other entries on the same gate; the second
     * checks the other gate of active channels; the last loops move the symbol of unmarked
     * conscious entries to the end. It appends to shared lists without clearing, so it relies on
     * one run per view.
     */
    public void Calc()
    {

        // A parse failure is only logged.
        try {
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Snapshot taken before any rewriting. Lookups use these original strings, so once an
        // entry has been rewritten its old text is no longer found and it cannot be marked twice.
        // When two entries are equal, indexOf rewrites the first one.
        combine_list.addAll(new_p1_consiList);
        combine_list.addAll(new_p1_unconsiList);
        combine_list.addAll(new_p2_consiList);
        combine_list.addAll(new_p2_unconsiList);

        // Four copies of the thirteen names give combine_planet_list the same length and block
        // layout as combine_list, so index i names the planet of entry i.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);

        Log.e("new combine",combine_list.toString());

        for(int i=0;i<combine_list.size();i++) {

            // Entry i is a symbol followed by gate.line. substring(1) drops the symbol and the
            // split yields gate and line, so "☾34.2" gives gate "34" and line "2". An entry
            // without a dot throws ArrayIndexOutOfBoundsException here.
            String gatelineno = combine_list.get(i);
            String nuvo_gatelineno = gatelineno.substring(1,gatelineno.length());
            String gateno = nuvo_gatelineno.split("\\.")[0];
            String lineno = nuvo_gatelineno.split("\\.")[1];
            String planetname = combine_planet_list.get(i);

            // Linear scan over every JSON row. Each row that matches both gate and line is
            // processed, and later matching rows see entries already rewritten.
            for(int chkVal=0;chkVal<mainarray.length();chkVal++)
            {
                try {
                    String gateno_ = mainarray.getJSONObject(chkVal).getString("gateNo");
                    String lineno_ = mainarray.getJSONObject(chkVal).getString("lineNo");
                    if (gateno.equals(gateno_) && lineno.equals(lineno_)) {
                        String planet1Desc = mainarray.getJSONObject(chkVal).getString("planet1Desc");
                        String planet1Name = mainarray.getJSONObject(chkVal).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(chkVal).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(chkVal).getString("planet2Name");
                        String Title = mainarray.getJSONObject(chkVal).getString("title");
                        // The entry's own planet is the row's planet1Name. Conscious entries
                        // become • + gate.line + symbol and unconscious ones symbol + gate.line +
                        // •, so with Moon "☾34.2" in a conscious list becomes "•34.2☾".
                        if(planetname.equals(planet1Name))
                        {
                            String str= combine_list.get(i);

                            if(new_p1_consiList.contains(str))
                            {
                                int pos = new_p1_consiList.indexOf(str);
                                String valueAtPos1 = new_p1_consiList.get(pos);

                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                // replaceAll treats the symbol as a regex; the planet symbols have
                                // no special regex meaning, so every occurrence of the symbol is
                                // removed.
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p1_consiList.set(pos, "•" + valueAtPos + sym1);
                            }
                            else if(new_p1_unconsiList.contains(str))
                            {
                                int pos = new_p1_unconsiList.indexOf(str);
                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "•");
                            }
                            else if(new_p2_consiList.contains(str))
                            {
                                int pos = new_p2_consiList.indexOf(str);
                                String valueAtPos1 = new_p2_consiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p2_consiList.set(pos, "•" + valueAtPos + sym1);
                            }
                            else if(new_p2_unconsiList.contains(str))
                            {
                                int pos = new_p2_unconsiList.indexOf(str);
                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "•");
                            }
                        }
                        // When the planet equals planet2Name, the else branch below applies the ◦
                        // mark. When the planet is neither named planet, the same-gate search runs
                        // instead.
                        if (!planetname.equals(planet2Name)) {
                            if (!planetname.equals(planet1Name) && !planetname.equals(planet2Name)) {
                                // Searches all 52 entries of both persons for another entry on the
                                // same gate whose planet is planet1Name (mark *•) or planet2Name
                                // (mark *◦). The first match in combine_list order decides, since
                                // the original string no longer matches after the rewrite.
                                // Example: a Sun entry and a Mars entry on gate 34, with
                                // planet2Name Mars, turn the conscious Sun entry "☉34.2" into
                                // "*◦34.2☉".
                                for (int pairval = 0; pairval < combine_list.size(); pairval++) {
                                    String dd = combine_list.get(pairval);
                                    // The line part is split here too, so every entry of
                                    // combine_list must contain a dot.
                                    String gatelinenonew = dd.substring(1,dd.length());
                                    String gatenonew = gatelinenonew.split("\\.")[0];
                                    String linenonew = gatelinenonew.split("\\.")[1];
                                    String namenonew = combine_planet_list.get(pairval);
                                    if(gateno.equals(gatenonew))
                                    {
                                        if(namenonew.equals(planet1Name))
                                        {
                                            String str = combine_list.get(i);

                                            if(new_p1_consiList.contains(str))
                                            {
                                                int pos = new_p1_consiList.indexOf(str);
                                                String valueAtPos1 = new_p1_consiList.get(pos);

                                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_consiList.set(pos, "*•" + valueAtPos + sym1);
                                            }
                                            else if(new_p1_unconsiList.contains(str))
                                            {
                                                int pos = new_p1_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "•*");
                                            }
                                            else if(new_p2_consiList.contains(str))
                                            {
                                                int pos = new_p2_consiList.indexOf(str);
                                                String valueAtPos1 = new_p2_consiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_consiList.set(pos, "*•" + valueAtPos + sym1);
                                            }
                                            else if(new_p2_unconsiList.contains(str))
                                            {
                                                int pos = new_p2_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "•*");
                                            }

                                        }
                                        if(namenonew.equals(planet2Name))
                                        {
                                            String str = combine_list.get(i);

                                            if(new_p1_consiList.contains(str))
                                            {
                                                int pos = new_p1_consiList.indexOf(str);
                                                String valueAtPos1 = new_p1_consiList.get(pos);

                                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_consiList.set(pos, "*◦" + valueAtPos + sym1);
                                            }
                                            else if(new_p1_unconsiList.contains(str))
                                            {
                                                int pos = new_p1_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "◦*");
                                            }
                                            else if(new_p2_consiList.contains(str))
                                            {
                                                int pos = new_p2_consiList.indexOf(str);
                                                String valueAtPos1 = new_p2_consiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_consiList.set(pos, "*◦" + valueAtPos + sym1);
                                            }
                                            else if(new_p2_unconsiList.contains(str))
                                            {
                                                int pos = new_p2_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "◦*");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else{
                            // Here planetname equals planet2Name. Conscious entries become ◦ +
                            // gate.line + symbol and unconscious ones symbol + gate.line + ◦.
                            String str= combine_list.get(i);

                            if(new_p1_consiList.contains(str))
                            {
                                int pos = new_p1_consiList.indexOf(str);
                                String valueAtPos1 = new_p1_consiList.get(pos);

                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p1_consiList.set(pos, "◦" + valueAtPos + sym1);
                            }
                            else if(new_p1_unconsiList.contains(str))
                            {
                                int pos = new_p1_unconsiList.indexOf(str);
                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "◦");
                            }
                            else if(new_p2_consiList.contains(str))
                            {
                                int pos = new_p2_consiList.indexOf(str);
                                String valueAtPos1 = new_p2_consiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p2_consiList.set(pos, "◦" + valueAtPos + sym1);
                            }
                            else if(new_p2_unconsiList.contains(str))
                            {
                                int pos = new_p2_unconsiList.indexOf(str);
                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "◦");
                            }
                        }


                    }
                }
                catch (JSONException e)
                {
                    // A row missing a key is logged, and the scan continues with the next row.
                    e.printStackTrace();
                }
            }


        }

        // Second snapshot, in the order p1 uncon, p1 con, p2 uncon, p2 con. Every block still has
        // thirteen entries in planet order, so combine_planet_list.get(k) still names the planet
        // of entry k.
        list_after_both_step.addAll(new_p1_unconsiList);
        list_after_both_step.addAll(new_p1_consiList);
        list_after_both_step.addAll(new_p2_unconsiList);
        list_after_both_step.addAll(new_p2_consiList);
        Log.e("newcombinearray",list_after_both_step.toString());
        for(int k=0;k<list_after_both_step.size();k++)
        {

            String gatelineno = list_after_both_step.get(k);
            // Only entries the first pass left unmarked are examined; an entry containing *, ◦ or
            // • is done.
            if(!gatelineno.contains("*") && !gatelineno.contains("◦") && !gatelineno.contains("•"))
            {
                String nuvo_gatelineno_ro = gatelineno.substring(1,gatelineno.length());
                String gateno_ro = nuvo_gatelineno_ro.split("\\.")[0];
                String lineno_ro = nuvo_gatelineno_ro.split("\\.")[1];
                String planetname_ro = combine_planet_list.get(k);

                // For each active channel holding this gate, the channel's other gate is taken:
                // channel 20/34 with gate "34" gives "20".
                for(int aaa=0;aaa<ActiveChannelArraylist.size();aaa++)
                {
                    String line1 = ActiveChannelArraylist.get(aaa).getLine1();
                    String line2 = ActiveChannelArraylist.get(aaa).getLine2();

                    if(line1.equals(gateno_ro) || line2.equals(gateno_ro))
                    {
                        String anyLineOfActiveChann;
                        if(line1.equals(gateno_ro))
                        {
                            anyLineOfActiveChann  = line2;
                        } else {
                            anyLineOfActiveChann = line1;
                        }


                        // Entries are stored six lines per gate
                        int value = (Integer.parseInt(gateno_ro)-1)*6;
                        int forLine = Integer.parseInt(lineno_ro)-1;
                        int positionOfgate = value+forLine;


                        try {

                            String gateno_ = mainarray.getJSONObject(positionOfgate).getString("gateNo");
                            String lineno_ = mainarray.getJSONObject(positionOfgate).getString("lineNo");
                            // Gate and line are checked again, so a row not at the computed index
                            // marks nothing.
                            if (gateno_ro.equals(gateno_) && lineno_ro.equals(lineno_)) {
                                String planet1Desc = mainarray.getJSONObject(positionOfgate).getString("planet1Desc");
                                String planet1Name = mainarray.getJSONObject(positionOfgate).getString("planet1Name");
                                String planet2Desc = mainarray.getJSONObject(positionOfgate).getString("planet2Desc");
                                String planet2Name = mainarray.getJSONObject(positionOfgate).getString("planet2Name");
                                String Title = mainarray.getJSONObject(positionOfgate).getString("title");

                                Log.e("combined array data",combineofnavigate.toString());
                                // Finds every position bbb that holds the channel's other gate and
                                // compares that position's planet, taken from combine_planet_list,
                                // with the row's planet names. Entry k is marked *• for
                                // planet1Name or *◦ for planet2Name. Only the first match rewrites
                                // it, because its original text is gone afterwards.
                                for(int bbb=0;bbb<combineofnavigate.size();bbb++) {
                                    String anyLineOfActiveChannel = combineofnavigate.get(bbb);
                                    if(anyLineOfActiveChann.equals(anyLineOfActiveChannel)) {
                                        Log.e("comming in ","here");
                                        String ro_again = list_after_both_step.get(bbb);
                                        String nuvo_ro_again = ro_again.substring(1,ro_again.length());
                                        String gateno_rooo = nuvo_ro_again.split("\\.")[0];
                                        String lineno_rooo = nuvo_ro_again.split("\\.")[1];
                                        String planetname_rooo = combine_planet_list.get(bbb);

                                        if(planetname_rooo.equals(planet1Name))
                                        {
                                            // As in the first pass, conscious entries get the
                                            // marker in front and keep the symbol at the end, and
                                            // unconscious entries keep the symbol in front and get
                                            // the marker behind.
                                            String str= list_after_both_step.get(k);

                                            if(new_p1_consiList.contains(str))
                                            {
                                                int pos = new_p1_consiList.indexOf(str);
                                                String valueAtPos1 = new_p1_consiList.get(pos);

                                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_consiList.set(pos, "*•" + valueAtPos + sym1);
                                            }
                                            else if(new_p1_unconsiList.contains(str))
                                            {
                                                int pos = new_p1_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "•*");
                                            }
                                            else if(new_p2_consiList.contains(str))
                                            {
                                                int pos = new_p2_consiList.indexOf(str);
                                                String valueAtPos1 = new_p2_consiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_consiList.set(pos, "*•" + valueAtPos + sym1);
                                            }
                                            else if(new_p2_unconsiList.contains(str))
                                            {
                                                int pos = new_p2_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "•*");
                                            }
                                        }
                                        else if(planetname_rooo.equals(planet2Name))
                                        {
                                            String str= list_after_both_step.get(k);

                                            if(new_p1_consiList.contains(str))
                                            {
                                                int pos = new_p1_consiList.indexOf(str);
                                                String valueAtPos1 = new_p1_consiList.get(pos);

                                                String sym1 = Character.toString(valueAtPos1.charAt(0));

                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_consiList.set(pos, "*◦" + valueAtPos + sym1);
                                            }
                                            else if(new_p1_unconsiList.contains(str))
                                            {
                                                int pos = new_p1_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p1_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p1_unconsiList.set(pos,sym1 + valueAtPos + "◦*");
                                            }
                                            else if(new_p2_consiList.contains(str))
                                            {
                                                int pos = new_p2_consiList.indexOf(str);
                                                String valueAtPos1 = new_p2_consiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_consiList.set(pos, "*◦" + valueAtPos + sym1);
                                            }
                                            else if(new_p2_unconsiList.contains(str))
                                            {
                                                int pos = new_p2_unconsiList.indexOf(str);
                                                String valueAtPos1 = new_p2_unconsiList.get(pos);
                                                String sym1 = Character.toString(valueAtPos1.charAt(0));
                                                String valueAtPos = valueAtPos1.replaceAll(sym1, "");
                                                new_p2_unconsiList.set(pos,sym1 + valueAtPos + "◦*");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key or unreadable index is logged, and the next channel is
                            // tried.
                            e.printStackTrace();
                        }


                    }
                }
            }
        }


        // Unmarked conscious entries get their symbol moved to the end, so "☉34.2" becomes
        // "34.2☉". Every conscious entry then ends with its symbol, which removeLastChar in the
        // adapters strips.
        for(int c=0;c<new_p1_consiList.size();c++)
        {

            String gatelineno = new_p1_consiList.get(c);

            if(!gatelineno.contains("*") && !gatelineno.contains("◦") && !gatelineno.contains("•"))
            {

                String firstChar = Character.toString(gatelineno.charAt(0));
                String valueAtPos = gatelineno.replaceAll(firstChar, "");
                new_p1_consiList.set(c, valueAtPos + firstChar);
            }
        }
        // Unconscious entries are rebuilt as symbol + rest, which leaves an unmarked entry's text
        // as it was. removeFirstChar later strips that leading symbol.
        for(int c=0;c<new_p1_unconsiList.size();c++)
        {

            String gatelineno = new_p1_unconsiList.get(c);

            if(!gatelineno.contains("*") && !gatelineno.contains("◦") && !gatelineno.contains("•"))
            {
                String firstChar = Character.toString(gatelineno.charAt(0));
                String valueAtPos = gatelineno.replaceAll(firstChar, "");
                new_p1_unconsiList.set(c,firstChar + valueAtPos );
            }
        }
        // Same move of the symbol to the end for person two's conscious entries.
        for(int c=0;c<new_p2_consiList.size();c++)
        {

            String gatelineno = new_p2_consiList.get(c);

            if(!gatelineno.contains("*") && !gatelineno.contains("◦") && !gatelineno.contains("•"))
            {
                String firstChar = Character.toString(gatelineno.charAt(0));
                String valueAtPos = gatelineno.replaceAll(firstChar, "");
                new_p2_consiList.set(c, valueAtPos + firstChar);
            }
        }
        for(int c=0;c<new_p2_unconsiList.size();c++)
        {

            String gatelineno = new_p2_unconsiList.get(c);

            if(!gatelineno.contains("*") && !gatelineno.contains("◦") && !gatelineno.contains("•"))
            {
                String firstChar = Character.toString(gatelineno.charAt(0));
                String valueAtPos = gatelineno.replaceAll(firstChar, "");
                new_p2_unconsiList.set(c,firstChar + valueAtPos);
            }
        }

        // Logs the four final lists; no state changes.
        Log.e("akhir value  p1 cons : ", new_p1_consiList.toString());
        Log.e("akhir value  p1 UNcons : ", new_p1_unconsiList.toString());


        Log.e("akhir value  p2 cons : ", new_p2_consiList.toString());
        Log.e("akhir value  p2 UNcons : ", new_p2_unconsiList.toString());

    }

    /**
     * Replaces the content of R.id.container with a GravSampleFragment built for the given layout
     * id. It uses the activity's fragment manager, so getActivity() must be non-null. commit is
     * applied later, not at once.
     */
    private void showView(int num) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, GravSampleFragment.newInstance(num))
                .commit();
    }
    /**
     * Same replacement for R.id.container_2, using GravSampleFragmentTwo.
     */
    private void showView_2(int num) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_2, GravSampleFragmentTwo.newInstance(num))
                .commit();
    }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment;
     * newInstance passes data through arguments instead.
     */
    public MixFragChanged() {

    }
    /**
     * Runs Calc on a worker thread. The outer lists it rewrites must not be read by the UI until
     * onPostExecute, so clickNow blocks the taps until then.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears clickNow on the main thread before Calc starts.
            clickNow=false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Calc has finished, so its lists can be read. Each display list gets its Calc result
            // plus the Chiron value: conscious lists as value + p and unconscious lists as p +
            // value. removeLastChar and removeFirstChar then strip the p the same way they strip a
            // symbol.
            clickNow=true;
            new_consilist_after_chiron_p1.addAll(new_p1_consiList);
            new_consilist_after_chiron_p1.add(con_fourteen_p1 + "p");

            new_unconsilist_after_chiron_p1.addAll(new_p1_unconsiList);
            new_unconsilist_after_chiron_p1.add("p" + uncon_fourteen_p1);

            new_consilist_after_chiron_p2.addAll(new_p2_consiList);
            new_consilist_after_chiron_p2.add(con_fourteen_p2 + "p");

            new_unconsilist_after_chiron_p2.addAll(new_p2_unconsiList);
            new_unconsilist_after_chiron_p2.add("p" + uncon_fourteen_p2);


            // The lists are filled before this check, so they are ready even if the fragment has
            // lost its activity. The layout swap needs the activity and stops here without it.
            if (getActivity() == null) {
                return;
            }
            TinyDB tinyDB=new TinyDB(getActivity());
            person_one_type=tinyDB.getString("mix_p1");
            TinyDB tinyDB1=new TinyDB(getActivity());
            person_two_type=tinyDB1.getString("mix_p2");

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If either type is empty, both reflector layouts from onCreateView stay. A
                    // type not in the list leaves that side unchanged.
                    if(!Objects.equals(person_one_type, "") && !Objects.equals(person_two_type, "")) {
                       if(person_one_type.equals("Reflector"))
                            showView(R.layout.reflector_p1);
                       else if(person_one_type.equals("Manifestor"))
                            showView(R.layout.manifestor_p1);
                       else if(person_one_type.equals("Manifestor Generator"))
                            showView(R.layout.maneifesting_generator_p1);

                       else if(person_one_type.equals("Generator"))
                            showView(R.layout.generator_p1);
                       else if(person_one_type.equals("Projector"))
                            showView(R.layout.projector_p1);



                       if(person_two_type.equals("Reflector"))
                            showView_2(R.layout.reflector_p2);
                       else if(person_two_type.equals("Manifestor"))
                            showView_2(R.layout.manifestor_p2);
                       else if(person_two_type.equals("Manifestor Generator"))
                            showView_2(R.layout.manifesting_generator_p2);
                       else if(person_two_type.equals("Generator"))
                            showView_2(R.layout.generator_p2);
                       else if(person_two_type.equals("Projector"))
                            showView_2(R.layout.projector_p2);
                    }
                    else {
                        Log.e("Khali hai type : ", "khail hai type");
                    }
                }
            });

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Returns nothing; the results stay in the outer fields.
            Calc();
            return null;
        }
    }
    /**
     * Stores text in the arguments Bundle under the key msg.
     */
    public static MixFragChanged newInstance(String text) {

        MixFragChanged f = new MixFragChanged();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Row adapter for con's list. The base ArrayAdapter counts rows from gateRows, and each row
     * also reads unconci at the same position, so unconci must be at least as long. Rows are
     * recycled through a ViewHolder kept in the view's tag.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        // Declare Variables

        Context context;
        LayoutInflater inflater;
        List<String> gateRows;
        List<String> unconci;
        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows,List<String> unconci ) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.unconci = unconci;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A row is inflated only when no recycled view is offered; a recycled view already
            // holds its holder in the tag.
            if (view == null) {
                holder = new ViewHolder();
                // Rows use relation_first_person_list here; the resource id given to the
                // constructor only reaches the base class.
                view = inflater.inflate(R.layout.relation_first_person_list, null);
                // Locate the TextViews in the row layout
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.population = view.findViewById(R.id.text2);
                view.setTag(holder);


            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            String data=removeFirstChar(unconci.get(position));
            holder.gateText.setText(data);
            String d1=removeLastChar(gateRows.get(position));
            holder.population.setText(d1);
            // When AppConstant.changeSize is set, all three TextViews use the _3ssp dimension.
            // getDimension returns pixels, and this setTextSize overload reads the value as sp.
            if(AppConstant.changeSize)
            {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(context.getResources().getDimension(R.dimen._3ssp));

            }
            // One letter per row position, fourteen in all, so a position above 13 would throw
            // IndexOutOfBoundsException. The list is rebuilt on every getView call.
            ArrayList<String> symbolArray = new ArrayList<String>();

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
            Log.e("newarr",symbolArray.toString());
            holder.symbolText.setText(symbolArray.get(position));
            // A tap stores this row's planet name, the side label and the shown text in static
            // AppConstant fields, then starts HDLinesDetails with no extras.
            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 13 maps to Chiron in planet_ke_naam_vala_arraylist.
                    String planetnaam=planet_ke_naam_vala_arraylist.get(position);
                    String data1=holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam=planetnaam;
                    AppConstant.is_it_a_conc_or_unconc="Concious";
                    AppConstant.click_vali_value=data1;
                    Intent i=new Intent(context,HDLinesDetails.class);
                    startActivity(i);
                }
            });
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetnaam=planet_ke_naam_vala_arraylist.get(position);
                    String data1=holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam=planetnaam;
                    // The gateText column shows unconci values, so its tap is labelled UnConcious.
                    AppConstant.is_it_a_conc_or_unconc="UnConcious";

                    AppConstant.click_vali_value=data1;
                    Intent i=new Intent(context,HDLinesDetails.class);
                    startActivity(i);
                }
            });

            return view;
        }

        /**
         * Returns the backing list itself, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Row adapter for unCon's list. The unCon handler passes the unconscious entries as gateRows
     * and the conscious ones as unconc, so the tap labels are the reverse of ListViewAdapter's.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        // Declare Variables

        Context context;
        LayoutInflater inflater;
        List<String> gateRows;
        List<String> unconc;
        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapterUnconcious(Context context, int resourceId,
                               List<String> gateRows,List<String> unconc ) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            this.unconc = unconc;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Rows use custom_unconsious_list_item, the same layout id the caller passes to
                // the constructor.
                view = inflater.inflate(R.layout.custom_unconsious_list_item, null);
                // Locate the TextViews in the row layout
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                holder.population = view.findViewById(R.id.text2);
                view.setTag(holder);


            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Capture position and set results to the TextViews
            String data=removeFirstChar(gateRows.get(position));
            holder.population.setText(data);
            String d1=removeLastChar(unconc.get(position));
            holder.gateText.setText(d1);
            if(AppConstant.changeSize)
            {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.population.setTextSize(context.getResources().getDimension(R.dimen._3ssp));

            }
            ArrayList<String> symbolArray = new ArrayList<String>();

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
            Log.e("newarr",symbolArray.toString());
            holder.symbolText.setText(symbolArray.get(position));
            holder.gateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetnaam=planet_ke_naam_vala_arraylist.get(position);
                    String data1=holder.gateText.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam=planetnaam;
                    // The gateText column shows conscious values in this adapter, hence the
                    // Concious label.
                    AppConstant.is_it_a_conc_or_unconc="Concious";
                    AppConstant.click_vali_value=data1;
                    Intent i=new Intent(context,HDLinesDetails.class);
                    startActivity(i);
                }
            });

            holder.population.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String planetnaam=planet_ke_naam_vala_arraylist.get(position);
                    String data1=holder.population.getText().toString();
                    AppConstant.click_vale_planet_kaa_naam=planetnaam;
                    // The population column shows the unconscious entries from gateRows, so its
                    // tap is labelled UnConcious.
                    AppConstant.is_it_a_conc_or_unconc="UnConcious";
                    AppConstant.click_vali_value=data1;
                    Intent i=new Intent(context,HDLinesDetails.class);
                    startActivity(i);
                }
            });

            return view;
        }

        /**
         * Returns the backing list itself, here the unconscious entries.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

}
