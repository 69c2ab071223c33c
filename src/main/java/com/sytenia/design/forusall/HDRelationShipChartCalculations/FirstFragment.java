/*
 * Shows one person's chart screen. It reads the stored name, place, date and time from the default
 * SharedPreferences and themes the background by birth hour. It splits the inherited
 * comma-separated conscious and unconscious strings into 13 "gate.line" entries each, derives a
 * profile string that is written back to preferences, and finds active channel pairs by matching
 * rows of AppConstant.csvList against the gates. Two header taps toggle animated lists whose row
 * taps open HDLinesDetails. A menu button toggles an overlay of buttons that open other screens or
 * swap in a panel of the person's details.
 */
package com.sytenia.design.forusall.HDRelationShipChartCalculations;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * Reads consiLists, unConcsiLists, concious, unconcious, the array_to_find_chiron_* arrays and the
 * conclusion-bundle values from Chart_one_calculation, and writes its profiles field; none of
 * these are declared here.
 */
public class FirstFragment extends Chart_one_calculation {

    /**
     * Raw entries and their parts. con_* and uncon_* hold whole comma-split entries such as
     * "41.3", and newcon_* and newuncon_* hold the part before the first dot, such as "41". The
     * *_fourteen pair comes from index 13 of the inherited arrays instead of the split strings.
     */
    String name,loc,date,time,con_one,con_two,con_three,con_four,con_five,con_six,con_seven,con_eight,con_nine,con_ten,con_eleven,con_twelve,con_thirteen,con_fourteen,
            uncon_one,uncon_two,uncon_three,uncon_four,uncon_five,uncon_six,uncon_seven,uncon_eight,uncon_nine,uncon_ten,uncon_eleven,uncon_twelve,uncon_thirteen,uncon_fourteen,
    newcon_eight,newcon_nine,newcon_ten,newcon_eleven,newcon_twelve,newcon_thirteen,newuncon_eight,newuncon_nine,newuncon_ten,newuncon_eleven,newuncon_twelve,newuncon_thirteen,
    newcon_one,newcon_two,newcon_three,newcon_four,newcon_five,newcon_six,newcon_seven,newuncon_one,newuncon_two,newuncon_three,newuncon_four,newuncon_five,newuncon_six,newuncon_seven;

    TextView con,unCon,toolbar_title_tv;
    Button add,youType,conclusion,authority,channel,profile,centres,info;
    /**
     * addView and addInfoView each hold the overlay currently inflated into ll; the remove methods
     * detach them from their parent, so each must be attached when removed.
     */
    View addView,addInfoView,view;
    ListView conLV,unconLV;
    Toolbar toolbar;
    /**
     * True while the menu overlay is attached. The menu button reads it to choose between addView
     * and removeView.
     */
    boolean show = false;
    /**
     * While true, header taps only show a please-wait toast; this class never assigns it, so it
     * stays false unless set from outside.
     */
    boolean clickNow;
    /**
     * Per-list open flags. Opening the menu resets both to false, so the next header tap reopens
     * its list instead of closing an already hidden one.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    RelativeLayout ll;
    /**
     * Backing lists for the two adapters. Each holds 13 entries after onCreateView, and a
     * fourteenth is added the first time its list is opened.
     */
    ArrayList<String> consiList=new ArrayList<>();
    ArrayList<String> unconsiList=new ArrayList<>();
    ArrayList<String> conciousGates=new ArrayList<>();
    ArrayList<String> unConciousGates=new ArrayList<>();
    /**
     * Parallel lists filled by getActiveChannels: index i of each holds the two gates of one
     * matched channel row, and channelPairs relies on both having the same length.
     */
    ArrayList<String> firstChannelGates=new ArrayList<>();
    ArrayList<String> secondChannelGates=new ArrayList<>();
    ArrayList<String> naviconsiList= new ArrayList<>();
    ArrayList<String> naviunconsiList= new ArrayList<>();
    ArrayList<String> nameofplanetarray= new ArrayList<>();
    ArrayList<String> combine_list= new ArrayList<>();
    ArrayList<String> combine_planet_list =new ArrayList<>();
    ArrayList<String> list_after_both_step =new ArrayList<>();
    ArrayList<String> combineofnavigate =new ArrayList<>();
    /**
     * Channel strings such as "20-34", built by channelPairs and sent to HDActiveChannels under
     * the "channel" key.
     */
    ArrayList<String> compltePair =new ArrayList<>();
    ArrayList<String> planet_ke_naam_vala_arraylist =new ArrayList<>();
    SharedPreferences personinfoshared;
    JSONArray mainarray;
    List<String[]> csvList;
    Vibrator vibrator;


    /**
     * Builds the whole screen in one pass. It themes it, parses the gate strings, computes profile
     * and channels, and then wires every listener. Parsing must finish before the listeners are
     * set, because they read the lists and fields it fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs once per view creation. The two planet lists are cleared first; the other list
        // fields are appended to rather than replaced, so a second pass on the same instance
        // would make them longer.
        consiList.clear();
        unconsiList.clear();
        // This local view is the fragment's root and is what the method returns; the field of the
        // same name is set separately from R.id.view.
        View view=inflater.inflate(R.layout.first_frag,container,false);
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        ll =   view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        // bg_one is set first, so it stays visible when no later branch matches, for example for a
        // negative hour other than -1.
        if (ll != null){
            ll.setBackgroundResource( R.drawable.bg_one);
        }
        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);
        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);


        // The keys are read with null defaults, so a person who was never saved leaves name, loc,
        // date and time null; name only reaches the toolbar when present.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);
        String hour = "";
        if (name != null){
            toolbar_title_tv.setText(name);
        }
        // Takes the text before the first colon as the hour. For example, "09:30" gives "09", and
        // later parseInt reads it as 9.
        if (time!=null) {
            String par[] = time.split(":");
            hour = par[0].trim();
        }
        Log.e("check time",String.valueOf(time));
        // An exact "12:01" after trimming, or no stored time, is treated as a marker, not as a
        // clock time. It maps to hour "-1" and selects the timeless background.
        if (time == null || time.trim().equals("12:01")){
            hour = "-1";
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The bright setting overrides every time-of-day theme with a white background and a grey
        // toolbar.
        boolean isBright = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("isBright",false);
        if (isBright) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));

        }else {
            if (hour.equals("-1")){
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34,14,54));

            }else {
                // Hour bands: 16 to 19 evening, 12 to 15 noon, 4 to 11 morning, and 20 or above or
                // 0 to 3 night. Any hour above 23 also lands in night because of the >= 20 test.
                // An hour that is not an integer makes parseInt throw NumberFormatException.
                if (Integer.parseInt(hour) >= 16 && Integer.parseInt(hour) <= 19) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_evening);
                        toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
                    }
                } else if (Integer.parseInt(hour) >= 12 && Integer.parseInt(hour) <= 15) {

                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_noon);
                        toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
                    }
                } else if (Integer.parseInt(hour) >= 4 && Integer.parseInt(hour) <= 11) {

                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_morning);
                        toolbar.setBackgroundColor(Color.rgb(33, 85, 112));

                    }
                } else if (Integer.parseInt(hour) >= 20 || Integer.parseInt(hour) == 1 || Integer.parseInt(hour) == 0  || Integer.parseInt(hour) == 2 || Integer.parseInt(hour) == 3 ) {

                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_night);
                        toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
                    }
                }
            }
         }


        // Both strings must be non-null and hold at least 13 comma-separated entries. Fewer
        // entries make the index reads below throw ArrayIndexOutOfBoundsException, and entries
        // past the thirteenth are ignored.
        String consiLists = this.consiLists;
        String unConcsiLists=this.unConcsiLists;

        Log.e("consilist :  ",consiLists);
        Log.e("consilist :  ",unConcsiLists);

        String parts[] = consiLists.split(",");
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

        String partsUncon[] = unConcsiLists.split(",");
        uncon_one= partsUncon[0];
        uncon_two= partsUncon[1];
        uncon_three= partsUncon[2];
        uncon_four= partsUncon[3];
        uncon_five= partsUncon[4];
        uncon_six= partsUncon[5];
        uncon_seven= partsUncon[6];
        uncon_eight= partsUncon[7];
        uncon_nine= partsUncon[8];
        uncon_ten= partsUncon[9];
        uncon_eleven= partsUncon[10];
        uncon_twelve= partsUncon[11];
        uncon_thirteen= partsUncon[12];


        // set profile here

        String part[] = con_one.split("\\.");
        Log.e(Arrays.toString(part),"parts");
        // The first entry of each list must contain a dot, or index 1 is missing and the read
        // throws. The profile is the text after the first dot of each first entry, joined by a
        // slash.
        String one = part[1];

        String unpart[] = uncon_one.split("\\.");
        String two = unpart[1];

        // For example, con_one "41.3" and uncon_one "30.5" give "3/5", which is stored in the
        // inherited profiles field and in preferences under "profile".
        profiles = one+"/"+two;

        Log.e(profiles,"prof");

        // apply writes to memory at once and to disk in the background, so code that later reads
        // "profile" from the same preferences sees the new value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
        editor.putString("profile",profiles);
        editor.apply();

        // Entries keep the order of the split strings. List position 0 is the first
        // comma-separated entry, and the row-click handlers depend on that position.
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


        nameofplanetarray.add("Sun");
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




        // Fourteen names, one per possible list row. The row-click handlers look up a name by row
        // position, so this order, with Moon after the two nodes, decides which name goes with
        // each row. It is not the order of nameofplanetarray.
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


        // split on an escaped dot keeps everything before the first dot. An entry without a dot
        // yields itself whole, so these prefix reads never fail.
        String con_onesub0[] = con_one.split("\\.");
        newcon_one = con_onesub0[0];

        String con_onesub1[] = con_two.split("\\.");
        newcon_two = con_onesub1[0];

        String con_onesub2[] = con_three.split("\\.");
        newcon_three = con_onesub2[0];

        String con_onesub3[] = con_four.split("\\.");
        newcon_four = con_onesub3[0];

        String con_onesub4[] = con_five.split("\\.");
        newcon_five = con_onesub4[0];

        String con_onesub5[] = con_six.split("\\.");
        newcon_six = con_onesub5[0];

        String con_onesub6[] = con_seven.split("\\.");
        newcon_seven = con_onesub6[0];

        String con_onesub7[] = con_eight.split("\\.");
        newcon_eight = con_onesub7[0];

        String con_onesub8[] = con_nine.split("\\.");
        newcon_nine = con_onesub8[0];

        String con_onesub9[] = con_ten.split("\\.");
        newcon_ten = con_onesub9[0];

        String con_onesub10[] = con_eleven.split("\\.");
        newcon_eleven = con_onesub10[0];

        String con_onesub11[] = con_twelve.split("\\.");
        newcon_twelve = con_onesub11[0];

        String con_onesub12[] = con_thirteen.split("\\.");
        newcon_thirteen = con_onesub12[0];

        String uncon_onesub0[] = uncon_one.split("\\.");
        newuncon_one = uncon_onesub0[0];

        String uncon_onesub1[] = uncon_two.split("\\.");
        newuncon_two = uncon_onesub1[0];

        String uncon_onesub2[] = uncon_three.split("\\.");
        newuncon_three = uncon_onesub2[0];

        String uncon_onesub3[] = uncon_four.split("\\.");
        newuncon_four = uncon_onesub3[0];

        String uncon_onesub4[] = uncon_five.split("\\.");
        newuncon_five = uncon_onesub4[0];

        String uncon_onesub5[] = uncon_six.split("\\.");
        newuncon_six = uncon_onesub5[0];

        String uncon_onesub6[] = uncon_seven.split("\\.");
        newuncon_seven = uncon_onesub6[0];

        String uncon_onesub7[] = uncon_eight.split("\\.");
        newuncon_eight = uncon_onesub7[0];

        String uncon_onesub8[] = uncon_nine.split("\\.");
        newuncon_nine = uncon_onesub8[0];

        String uncon_onesub9[] = uncon_ten.split("\\.");
        newuncon_ten = uncon_onesub9[0];

        String uncon_onesub10[] = uncon_eleven.split("\\.");
        newuncon_eleven = uncon_onesub10[0];

        String uncon_onesub11[] = uncon_twelve.split("\\.");
        newuncon_twelve = uncon_onesub11[0];

        String uncon_onesub12[] = uncon_thirteen.split("\\.");
        newuncon_thirteen = uncon_onesub12[0];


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



        // setArrays fills the gate lists and getActiveChannels fills the two channel lists.
        // channelPairs must come after getActiveChannels, because it joins those two lists by
        // index.
        setArrays();
        getActiveChannels();
        channelPairs();




      // The fourteenth values come from index 13 of the inherited arrays, so each array needs at
      // least 14 elements. They are only appended to the lists when a list is first shown.
      con_fourteen =  array_to_find_chiron_concious[13];
      uncon_fourteen =  array_to_find_chiron_UNconcious[13];

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the conscious list: the first tap shows and animates it, and
                // the next hides it, with AppConstant.showingConcoiusList tracking the state.
                if (!clickNow) {

                    if (!showListconsi) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;

                        conLV.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1 staggers the fade, so each row starts one full animation
                        // length after the previous one.
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);
                        // The size check appends the fourteenth row only once, because consiList
                        // is not cleared between taps. The trailing "l" is the character the
                        // adapter's removeLastChar drops, so con_fourteen shows unchanged.
                        if (consiList.size() == 13) {
                            consiList.add(con_fourteen + "l");
                        }

                        // A new adapter is built on every open. It wraps the same consiList, so
                        // the list shows all 14 rows from the first open onward.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, consiList);
                        conLV.setAdapter(adapter);

                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;

                        conLV.setVisibility(View.GONE);

                    }
                }else {

                    Toast.makeText(getActivity().getApplicationContext(),getResources().getString(R.string.please_wait),Toast.LENGTH_SHORT).show();
                }


            }
        });


        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!clickNow) {

                    // Net effect of the three assignments is that
                    // AppConstant.showingUnConciousList ends true while this list is open.
                    if (!showListunconsi) {
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);

                        showListunconsi = true;

                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);



                        // This mirrors the conscious side with the marker at the front. The
                        // unconscious adapter's removeFirstChar strips the leading "l", so
                        // uncon_fourteen shows unchanged, and the size check keeps it from being
                        // added twice.
                        if (unconsiList.size() == 13) {
                            unconsiList.add("l" + uncon_fourteen);
                        }
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, unconsiList);
                        unconLV.setAdapter(adapter);

                    } else {

                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                }else {

                    Toast.makeText(getActivity().getApplicationContext(),getResources().getString(R.string.please_wait),Toast.LENGTH_SHORT).show();
                }


            }
        });
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {
            @Override
            public void onItemClick (AdapterView <?> parent, View view, int position, long id){


                // The tapped row's position picks the name at the same index. Rows and names line
                // up only as long as planet_ke_naam_vala_arraylist is at least as long as the
                // list, which holds for its 14 entries.
                String value_vala_planet = planet_ke_naam_vala_arraylist.get(position);

                TextView t1 = view.findViewById(R.id.text1);
                String textview1value = t1.getText().toString();

                // The name, the side label and the row's shown text travel to HDLinesDetails
                // through AppConstant static fields, not through intent extras. They must be set
                // before startActivity.
                AppConstant.click_vale_planet_kaa_naam = value_vala_planet;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = textview1value;

                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener()

        {

            @Override
            public void onItemClick (AdapterView <?> parent, View view, int position, long id){


                // Same lookup as the conscious handler, but the stored side label is "UnConcious".
                String value_vala_planet_uncon = planet_ke_naam_vala_arraylist.get(position);

                TextView t2 = view.findViewById(R.id.text1);
                String textview2_value = t2.getText().toString();



                AppConstant.click_vale_planet_kaa_naam = value_vala_planet_uncon;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = textview2_value;


                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);


            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu hides both lists and clears their flags, so the overlay never
                // sits over an open list.
                if (!show) {
                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    // Both AppConstant flags are set true while the menu is open, not only when a
                    // list is open.
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    showListconsi = false;
                    showListunconsi = false;
                }

                else {
                    // Closing the menu sets both AppConstant flags back to false. The list flags
                    // stay false from when the menu opened.
                    removeView();

                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }
            }
        });

        return view;
    }

    /**
     * Inflates the menu overlay, routes each of its seven buttons to buttonClicked, and grows it
     * in over 150 ms. The overlay is added to ll, so ll must be non-null here.
     */
    public void addView() {

        LayoutInflater wm = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;

        addView = wm.inflate(R.layout.floating_action_button, null);
        RelativeLayout c = addView.findViewById(R.id.circle);

        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);
        // One shared listener hands every menu button to buttonClicked, which chooses the action
        // from the view id.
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
        // buttonClicked only acts when the id matches one of its branches. Passing the overlay
        // root therefore starts nothing unless the layout gives the root one of those ids.
        buttonClicked(addView);
        // Scales from 0 to full size around the horizontal middle and the bottom edge of the
        // overlay, so it appears to grow upward.
        ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(150);

        anim.setFillAfter(true);

        addView.startAnimation(anim);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());


        ll.addView(addView,p);


        // The menu button is disabled for the length of the animation, so a second tap cannot
        // start removeView while the overlay is still growing.
        anim.setAnimationListener(new Animation.AnimationListener() {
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
     * Plays the reverse scale and detaches the overlay in the same call. addView must be attached
     * at this point, or getParent returns null and the cast call throws.
     */
    public void removeView(){

        show = false;
        // Mirror of the opening animation: it shrinks from full size to 0 around the same
        // middle-bottom pivot.
        ScaleAnimation anim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(150);

        anim.setFillAfter(true);
        addView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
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

        RelativeLayout relativeLayout = (RelativeLayout) addView.getParent();
        relativeLayout.removeView(addView);

    }

    /**
     * Detaches the menu overlay without animating. The info button uses it so the details panel
     * replaces the menu at once.
     */
    public void removeViewWithoutAnimation(){

        show = false;

        RelativeLayout relativeLayout = (RelativeLayout) addView.getParent();
        relativeLayout.removeView(addView);

    }

    /**
     * Dispatches by view id. Five ids start another screen, the info id swaps the menu for the
     * details panel, and any other id does nothing.
     */
    public void buttonClicked(View view){

        if (view.getId() == R.id.type){

            Intent intent = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent);

        }else if (view.getId() == R.id.authority){

            Intent intent = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.conclusion){

            // The conclusion screen gets four inherited values in a Bundle under the keys "sun
            // gate", "sun line", "theme" and "page".
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate",gateOfConciousSun);
            bundle.putString("sun line",lineOfConciousSun);
            bundle.putString("theme",theme);
            bundle.putString("page",showPage);
            intent.putExtras(bundle);
            startActivity(intent);




        }
        else if (view.getId() == R.id.channels){
            // Sends the channel strings built by channelPairs, so this only carries data after
            // onCreateView has run.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("channel", compltePair);
            Intent intent = new Intent(getActivity().getApplicationContext(), HDActiveChannels.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (view.getId() == R.id.profile){
            Intent intent = new Intent(getActivity().getApplicationContext(), HDProfile.class);
            startActivity(intent);
        } else if (view.getId() == R.id.centres){
            Intent intent = new Intent(getActivity().getApplicationContext(), HDLifeDestiny.class);
            startActivity(intent);
        } else if (view.getId() == R.id.topInfo){
            // The menu is removed first, which leaves show false. The panel is added in its place,
            // and the menu button stays disabled until the panel closes.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Inflates the details panel with name, place, date and time, fades it in over 700 ms, and
     * adds it to ll centred. The menu button stays disabled until removeInfoView's animation ends.
     */
    public void addInfoView(){

        add.setEnabled(false);

        LayoutInflater wm = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = wm.inflate(R.layout.user_info, null);
        RelativeLayout v = addInfoView.findViewById(R.id.d_view);
        TextView userName = addInfoView.findViewById(R.id.d_name);

        TextView userPlaceOfBirth = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView userTimeOfBirth = addInfoView.findViewById(R.id.d_time_of_birth);
        userName.setText(name);

        userPlaceOfBirth.setText(loc);
        // String concatenation turns a null date or time into the text "null", so a person saved
        // without them shows that literally.
        userTimeOfBirth.setText(date + "  "+time);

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

        // As in addView, this only acts when the panel root's id matches one of buttonClicked's
        // branches.
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The rule takes addView's id as its anchor argument, so addView must already have been
        // inflated, which the info button guarantees.
        p.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());


        ll.addView(addInfoView,p);
    }
    /**
     * Runs a 700 ms YoYo fade-out together with the R.anim.fd animation. Cleanup waits for the end
     * of the fd animation only.
     */
    public void removeInfoView(){

        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);

        Animation slideDown = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.fd);
        addInfoView.startAnimation(slideDown);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // At the end, the menu button is re-enabled, both AppConstant flags are cleared, and
            // the panel is detached. The panel must still have a parent when this runs.
            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;
                RelativeLayout relativeLayout = (RelativeLayout) addInfoView.getParent();
                relativeLayout.removeView(addInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Adapter for the conscious list. It always inflates custom_concious_list_item and shows each
     * entry without its last character, next to a symbol letter picked by row position.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        Context context;
        /**
         * This is the same list object the adapter was built with, so rows appended to consiList
         * later show up in the adapter.
         */
        List<String> gateRows;

        LayoutInflater inflater;

        private SparseBooleanArray mSelectedItemsIds;

        public ListViewAdapter(Context context, int resourceId,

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

        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            // A new row view is inflated only when no recycled one is offered. The holder stored
            // as the tag saves repeating findViewById on reuse.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);

                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();

            }

            // Capture position and set to the TextViews

            String s = removeLastChar(gateRows.get(position));
            // removeLastChar drops the final character of every row. For the appended row that is
            // the "l" marker; for the first 13 entries it is their own last character.
            holder.gateText.setText(s);
            // One letter per row position, 14 in all, rebuilt on each call. A fifteenth row would
            // make get(position) throw IndexOutOfBoundsException.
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
            Log.e("newarr",symbolArray.toString());
            holder.symbolText.setText(symbolArray.get(position));

            return view;
        }

        /**
         * Returns the live backing list, not a copy, so changes through it change the rows shown.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Adapter for the unconscious list. It works like the conscious one, but it always inflates
     * relatin_first_second_uncon, whatever resourceId is passed, and it drops the first character
     * of each entry.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        Context context;
        List<String> gateRows;

        LayoutInflater inflater;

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

        public View getView(int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);

                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();

            }

            // Capture position and set to the TextViews


            String s = removeFirstChar(gateRows.get(position));
            // Stripping the first character removes the leading "l" from the appended row, and the
            // first character of each of the other entries.
            holder.gateText.setText(s);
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
            Log.e("newarr",symbolArray.toString());
            // The same 14-letter table as the conscious adapter, so row position 13 shows "U" on
            // both lists.
            holder.symbolText.setText(symbolArray.get(position));
            return view;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }






    /**
     * Scans csvList rows 1 to 36, skipping row 0, so AppConstant.csvList must have at least 37
     * rows of two or more columns. A row counts as active when each of its two gates appears,
     * before the dot, in any conscious or unconscious entry. Matches are appended to
     * firstChannelGates and secondChannelGates.
     */
    public void getActiveChannels() {

        csvList = new ArrayList<>();
        // Works on a copy of AppConstant.csvList, so later changes to the shared list do not
        // affect a scan in progress.
        csvList.addAll(AppConstant.csvList);
        for (int i = 1; i <= 36; i++) {
            boolean ifConciousAvailable = false;
            boolean ifunConciousAvailable = false;
            String conPairOne = csvList.get(i)[0];
            String unConPairOne = csvList.get(i)[1];

            // concious drives the index, so unconcious must be at least as long, or unconcious[j]
            // throws.
            for (int j = 0; j < concious.length; j++) {

                String conGates = String.valueOf(concious[j].split("\\.")[0]);
                String unConGates = String.valueOf(unconcious[j]).split("\\.")[0];
                // Despite the flag names, each gate may match on either side. For row "20","34",
                // entries "20.3" in concious and "34.1" in unconcious mark the row active, and so
                // would both gates found in concious.
                if (conPairOne.equals(conGates) || conPairOne.equals(unConGates)) {
                    ifConciousAvailable = true;
                }
                if (unConPairOne.equals(conGates) || unConPairOne.equals(unConGates)) {
                    ifunConciousAvailable = true;
                }
                // The check runs inside the j loop. Once both flags are true, the pair is appended
                // again on every later j, so a row can be recorded several times before
                // channelPairs hands the list to AppConstant.removeDuplicates.
                if (ifConciousAvailable && ifunConciousAvailable) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                }
            }
        }
    }




    /**
     * Takes the text before the first dot of each of the 26 entries and appends them, 13 conscious
     * then 13 unconscious, to conciousGates and unConciousGates. It reassigns the same newcon_*
     * and newuncon_* values that onCreateView has already set.
     */
    public void    setArrays(){

        String con_onesub0[] = con_one.split("\\.");
        newcon_one = con_onesub0[0];

        String con_onesub1[] = con_two.split("\\.");
        newcon_two = con_onesub1[0];

        String con_onesub2[] = con_three.split("\\.");
        newcon_three = con_onesub2[0];

        String con_onesub3[] = con_four.split("\\.");
        newcon_four = con_onesub3[0];

        String con_onesub4[] = con_five.split("\\.");
        newcon_five = con_onesub4[0];

        String con_onesub5[] = con_six.split("\\.");
        newcon_six = con_onesub5[0];

        String con_onesub6[] = con_seven.split("\\.");
        newcon_seven = con_onesub6[0];

        String con_onesub7[] = con_eight.split("\\.");
        newcon_eight = con_onesub7[0];

        String con_onesub8[] = con_nine.split("\\.");
        newcon_nine = con_onesub8[0];

        String con_onesub9[] = con_ten.split("\\.");
        newcon_ten = con_onesub9[0];

        String con_onesub10[] = con_eleven.split("\\.");
        newcon_eleven = con_onesub10[0];

        String con_onesub11[] = con_twelve.split("\\.");
        newcon_twelve = con_onesub11[0];

        String con_onesub12[] = con_thirteen.split("\\.");
        newcon_thirteen = con_onesub12[0];

        String uncon_onesub0[] = uncon_one.split("\\.");
        newuncon_one = uncon_onesub0[0];

        String uncon_onesub1[] = uncon_two.split("\\.");
        newuncon_two = uncon_onesub1[0];

        String uncon_onesub2[] = uncon_three.split("\\.");
        newuncon_three = uncon_onesub2[0];

        String uncon_onesub3[] = uncon_four.split("\\.");
        newuncon_four = uncon_onesub3[0];

        String uncon_onesub4[] = uncon_five.split("\\.");
        newuncon_five = uncon_onesub4[0];

        String uncon_onesub5[] = uncon_six.split("\\.");
        newuncon_six = uncon_onesub5[0];

        String uncon_onesub6[] = uncon_seven.split("\\.");
        newuncon_seven = uncon_onesub6[0];

        String uncon_onesub7[] = uncon_eight.split("\\.");
        newuncon_eight = uncon_onesub7[0];

        String uncon_onesub8[] = uncon_nine.split("\\.");
        newuncon_nine = uncon_onesub8[0];

        String uncon_onesub9[] = uncon_ten.split("\\.");
        newuncon_ten = uncon_onesub9[0];

        String uncon_onesub10[] = uncon_eleven.split("\\.");
        newuncon_eleven = uncon_onesub10[0];

        String uncon_onesub11[] = uncon_twelve.split("\\.");
        newuncon_twelve = uncon_onesub11[0];

        String uncon_onesub12[] = uncon_thirteen.split("\\.");
        newuncon_thirteen = uncon_onesub12[0];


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

        // combineofnavigate gets all 13 conscious prefixes followed by all 13 unconscious ones, 26
        // entries per call. Nothing here clears it first.
        combineofnavigate.addAll(conciousGates);

        combineofnavigate.addAll(unConciousGates);

    }
    /**
     * Joins the two channel lists index by index into "first-second" strings, so it must run after
     * getActiveChannels. It appends to compltePair, whose contents the channels button sends.
     */
    public void channelPairs(){
        for(int i  = 0 ; i<firstChannelGates.size(); i++){

            String fromConActive = firstChannelGates.get(i);
            String fromUnConActive = secondChannelGates.get(i);

            // For example, firstChannelGates "20" and secondChannelGates "34" at the same index
            // give "20-34".
            String fullPair = fromConActive +"-"+ fromUnConActive;
            compltePair.add(fullPair);
        }

        // compltePair is handed to AppConstant.removeDuplicates after the loop. Any change that
        // method makes to the list is what the channels button later sends.
        AppConstant.removeDuplicates(compltePair);
    }
    /**
     * Requires a non-empty string: for "" the end index becomes -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    /**
     * Requires a non-empty string: for "" the start index 1 is past the end and substring throws
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {

        return s.substring(1);
    }


    /**
     * Builds the fragment with the text stored in its arguments under "msg". Arguments set this
     * way survive fragment re-creation, unlike constructor parameters.
     */
    public static FirstFragment newInstance(String text) {

        FirstFragment f = new FirstFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }
}
