/*
 * Shows the saved chart of the person whose name, place, date and time are held in the AppConstant
 * save_person fields. The screen is coloured by that person's birth hour, and two lists show the
 * dot-separated entries taken from strings inherited from Chart_Save_Calculation. A pop-up menu
 * leads to detail screens. onCreateView does all setup in one pass: it splits the inherited
 * comma-separated strings into 13 entries per side and stores a profile in default shared
 * preferences. It then calls setArrays, getActiveChannels and channelPairs in that order, so
 * compltePair is filled before the channels menu item sends it on. Tapping a list row writes the
 * planet name, side and row text into AppConstant statics before opening HDLinesDetails. The add
 * button toggles the menu through addView and removeView, and the info item swaps the menu for a
 * card built by addInfoView.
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
 * Relies on members inherited from Chart_Save_Calculation. consiLists and unConcsiLists must each
 * hold at least 13 comma-separated entries, and the two chiron arrays at least 14 elements.
 * getActiveChannels reads concious and unconcious, and buttonClicked reads gateOfConciousSun,
 * lineOfConciousSun, theme and showPage. Of the list fields, only consiList and unconsiList are
 * cleared at the start of onCreateView; the others are only appended to.
 */
public class SaveFragment extends Chart_Save_Calculation {
    TextView con, unCon;
    Button add, youType, conclusion, authority, channel, profile, centres, info;
    View addView;
    ListView conLV, unconLV;
    Toolbar toolbar;
    View view;
    Vibrator vibrator;
    RelativeLayout ll;
    /**
     * show is true while the pop-up menu built by addView is attached. When clickNow is true, both
     * list headers show a please-wait toast instead of toggling.
     */
    boolean show = false,clickNow;
    /**
     * con_* and uncon_* hold the first 13 entries split from the inherited conscious and
     * unconscious strings, in order. newcon_* and newuncon_* hold each entry's text before its
     * first dot. con_fourteen and uncon_fourteen hold element 13 of the inherited chiron arrays.
     */
    String dob,con_one,con_two,con_three,con_four,con_five,con_six,con_seven,con_eight,con_nine,con_ten,con_eleven,con_twelve,con_thirteen,con_fourteen
            ,uncon_one,uncon_two,uncon_three,uncon_four,uncon_five,uncon_six,uncon_seven,uncon_eight,uncon_nine,uncon_ten,uncon_eleven,uncon_twelve,uncon_thirteen,uncon_fourteen
            ,newcon_one,newcon_two,newcon_three,newcon_four,newcon_five,newcon_six,newcon_seven,newcon_eight,newcon_nine,newcon_ten,newcon_eleven,newcon_twelve,newcon_thirteen
            ,newuncon_one,newuncon_two,newuncon_three,newuncon_four,newuncon_five,newuncon_six,newuncon_seven,newuncon_eight,newuncon_nine,newuncon_ten,newuncon_eleven,newuncon_twelve,newuncon_thirteen;
    JSONArray mainarray;
    SharedPreferences personinfoshared;
    View addInfoView;
    TextView toolbar_title_tv;
    /**
     * Set from the AppConstant save_person fields in onCreateView. time picks the background, and
     * the info card shows all four values.
     */
    String name, loc, date, time;
    /**
     * True while the conscious or unconscious ListView is shown. Each header tap flips its own
     * flag, and opening the menu resets both to false so the next header tap opens the list again.
     */
    boolean showListconsi = false, showListunconsi = false;
    /**
     * Rows for the two list views: 13 entries each, plus one Chiron row appended the first time
     * each list is opened after a rebuild.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Text before the dot of each of the 13 entries, filled by setArrays. combineofnavigate then
     * gets the conscious values followed by the unconscious ones.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * Parallel lists filled by getActiveChannels: index i of each holds the two gates of one
     * matched channel row. They are always appended together, so channelPairs can read them by the
     * same index.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    ArrayList<String> nameofplanetarray = new ArrayList<String>();
    ArrayList<String> combine_list = new ArrayList<String>();
    ArrayList<String> combine_planet_list = new ArrayList<String>();
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    ArrayList<String> combineofnavigate = new ArrayList<String>();
    /**
     * Channel strings in the form "first-second", built by channelPairs and passed to
     * HDActiveChannels.
     */
    ArrayList<String> compltePair = new ArrayList<String>();
    /**
     * Private copy of AppConstant.csvList, read row by row in getActiveChannels.
     */
    List<String[]> csvList;
    /**
     * Maps a tapped row position to a planet name. It holds 14 names, so the Chiron row at index
     * 13 also resolves.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View relationView = inflater.inflate(R.layout.save_frag, container, false);
        // Both lists start hidden, so both AppConstant list flags start false.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = relationView.findViewById(R.id.linear);
        toolbar = relationView.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = relationView.findViewById(R.id.conTV);
        unCon = relationView.findViewById(R.id.unconTV);
        add = relationView.findViewById(R.id.menu);
        conLV = relationView.findViewById(R.id.conLV);
        unconLV = relationView.findViewById(R.id.unconLV);
        view = relationView.findViewById(R.id.view);
        // These four preference values are only logged. The lines right after replace all four
        // with the AppConstant values.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = sharedPreferences.getString("second_person_name", null);
        loc = sharedPreferences.getString("second_person_loc", null);
        date = sharedPreferences.getString("second_person_dt", null);
        time = sharedPreferences.getString("second_person_time", null);
        Log.e("getting", name + "____" + loc + "_____" + date + "____" + time);
        name = AppConstant.save_person_name_of_currentRelation;
        loc = AppConstant.save_person_loc_of_current_Relation;
        date = AppConstant.save_person_date_of_current_Relation;
        time = AppConstant.save_person_time_of_current_Relation;
        // The toolbar title keeps its layout text when no name is set.
        if (name != null) {
            toolbar_title_tv.setText(name);
        }
        // hour stays "-1" when there is no time, which selects the timeless background. Otherwise
        // hour is the trimmed text before the first colon, so "17:30" gives "17".
        String[] arrOfStr = new String[0];
        String hour = "-1";
        if (time != null) {
            arrOfStr = time.split(":");
            hour = arrOfStr[0].trim();
        }
        Log.e("check time", String.valueOf(time));
        // A time of exactly "12:01" is handled like a missing time and also gets the timeless
        // background.
        if (time != null && time.trim().equals("12:01")) {
            hour = "-1";
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The isBright preference overrides the hour: the layout turns white and the toolbar grey,
        // whatever the time.
        boolean isthemechnaged = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("isBright", false);
        if(isthemechnaged==true){
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        }else {
            if (hour.equals("-1")) {
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
            } else {
                // hour must parse as an integer here, or parseInt throws NumberFormatException.
                // The ranges are 16–19 evening, 12–15 noon, 4–11 morning, and 20 and up or 0–3
                // night. For example, "09" parses to 9 and gives the morning colours. A number
                // that fits no range, such as a negative written other than "-1", leaves the
                // bg_one background set earlier.
                if (Integer.parseInt(hour) >= 16 && Integer.parseInt(hour) <= 19)//evening
                {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_evening);
                        toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
                    }
                } else if (Integer.parseInt(hour) >= 12 && Integer.parseInt(hour) <= 15)//noon
                {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_noon);
                        toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
                    }

                } else if (Integer.parseInt(hour) >= 4 && Integer.parseInt(hour) <= 11) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_morning);
                        toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
                    }

                } else if (Integer.parseInt(hour) >= 20 || Integer.parseInt(hour) == 1 || Integer.parseInt(hour) == 0 || Integer.parseInt(hour) == 2 || Integer.parseInt(hour) == 3)//night
                {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_night);
                        toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
                    }
                }
            }
        }
        // The inherited strings are split on commas and only the first 13 parts are used. Fewer
        // than 13 parts throws ArrayIndexOutOfBoundsException; extra parts are ignored.
        String consi=consiLists;
        String unconsi=unConcsiLists;
        String concious[]=consi.split(",");
        con_one=concious[0];
        con_two=concious[1];
        con_three=concious[2];
        con_four=concious[3];
        con_five=concious[4];
        con_six=concious[5];
        con_seven=concious[6];
        con_eight=concious[7];
        con_nine=concious[8];
        con_ten=concious[9];
        con_eleven=concious[10];
        con_twelve=concious[11];
        con_thirteen=concious[12];

        String unconcious1[]=unconsi.split(",");
        uncon_one=unconcious1[0];
        uncon_two=unconcious1[1];
        uncon_three=unconcious1[2];
        uncon_four=unconcious1[3];
        uncon_five=unconcious1[4];
        uncon_six=unconcious1[5];
        uncon_seven=unconcious1[6];
        uncon_eight=unconcious1[7];
        uncon_nine=unconcious1[8];
        uncon_ten=unconcious1[9];
        uncon_eleven=unconcious1[10];
        uncon_twelve=unconcious1[11];
        uncon_thirteen=unconcious1[12];

        //profiles...........
        String[] parts;
        // The profile is built from the text after the first dot of the first conscious entry, a
        // slash, and the same text from the first unconscious entry. For example, "41.3" and
        // "30.5" give "3/5". Both entries must contain a dot. apply updates the in-memory
        // preference at once and writes it to disk in the background.
        parts = con_one.split("\\.");
        Log.e(Arrays.toString(parts),"parts");
        profiles= parts[1]+"/"+ uncon_one.split("\\.")[1];
        Log.e(profiles,"prof");
        SharedPreferences personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        SharedPreferences.Editor editor = personinfoshared.edit();
        editor.putString("profile",profiles);
        editor.apply();
        // Cleared first so a rebuilt view starts with exactly 13 rows per list. The header
        // listeners rely on that size when deciding whether to append the Chiron row.
        unconsiList.clear();
        consiList.clear();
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
        // Unlike nameofplanetarray, the Moon comes after the two Nodes here. The 14th name covers
        // the appended Chiron row.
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
        // Text before the first dot of each entry; setArrays recomputes the same values.
        newcon_one=con_one.split("\\.")[0];
        newcon_two=con_two.split("\\.")[0];
        newcon_three=con_three.split("\\.")[0];
        newcon_four=con_four.split("\\.")[0];
        newcon_five=con_five.split("\\.")[0];
        newcon_six=con_six.split("\\.")[0];
        newcon_seven=con_seven.split("\\.")[0];
        newcon_eight=con_eight.split("\\.")[0];
        newcon_nine=con_nine.split("\\.")[0];
        newcon_ten=con_ten.split("\\.")[0];
        newcon_eleven=con_eleven.split("\\.")[0];
        newcon_twelve=con_twelve.split("\\.")[0];
        newcon_thirteen=con_thirteen.split("\\.")[0];

        newuncon_one=uncon_one.split("\\.")[0];
        newuncon_two=uncon_two.split("\\.")[0];
        newuncon_three=uncon_three.split("\\.")[0];
        newuncon_four=uncon_four.split("\\.")[0];
        newuncon_five=uncon_five.split("\\.")[0];
        newuncon_six=uncon_six.split("\\.")[0];
        newuncon_seven=uncon_seven.split("\\.")[0];
        newuncon_eight=uncon_eight.split("\\.")[0];
        newuncon_nine=uncon_nine.split("\\.")[0];
        newuncon_ten=uncon_ten.split("\\.")[0];
        newuncon_eleven=uncon_eleven.split("\\.")[0];
        newuncon_twelve=uncon_twelve.split("\\.")[0];
        newuncon_thirteen=uncon_thirteen.split("\\.")[0];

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
        // Order matters: channelPairs reads the lists that getActiveChannels fills.
        // getActiveChannels itself reads the inherited concious and unconcious arrays, not the
        // lists setArrays builds.
        setArrays();
        getActiveChannels();
        channelPairs();
        // Element 13 of each inherited chiron array is kept for the Chiron row, so those arrays
        // need at least 14 elements.
        con_fourteen=array_to_find_chiron_concious[13];
        uncon_fourteen=array_to_find_chiron_UNconcious[13];

        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(clickNow==true){
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }else{
                    // The AppConstant flag mirrors whether the conscious list is visible.
                    if (showListconsi == false) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        // Rows fade in one after another with fade_planet_list. A delay of 1f
                        // starts each row one full animation duration after the previous row.
                        LayoutAnimationController UnconController =
                                new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                        R.anim.fade_planet_list), 1f);
                        conLV.setLayoutAnimation(UnconController);
                        // Chiron is appended once, on the first opening
                        if(consiList.size() == 13){
                        // The suffix l is removed again by ListViewAdapter, which drops the last
                        // character of every row. For example, "12.4" is stored as "12.4l" and
                        // shown as "12.4".
                        consiList.add(con_fourteen + "l");}
                        // A new adapter is set on every opening, over the same consiList.
                        ListViewAdapter adapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, consiList);
                        conLV.setAdapter(adapter);
                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }

                }
            }
        });
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickNow==true){
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }else {
                    if (showListunconsi == false) {
                        // Only the last of these three assignments has any effect, so the flag
                        // ends true while the list is shown.
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        LayoutAnimationController UnconController =
                                new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                                        R.anim.fade_planet_list), 1f);
                        unconLV.setLayoutAnimation(UnconController);
                        // Chiron is appended once, on the first opening
                        if(unconsiList.size() == 13){
                        // The prefix l is removed by ListViewAdapterUnconcious, which drops the
                        // first character of every row. For example, "30.5" is stored as "l30.5"
                        // and shown as "30.5".
                        unconsiList.add("l" + uncon_fourteen);}
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, unconsiList);
                        unconLV.setAdapter(adapter);
                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }

                }
            }
        });
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the 14-name table, so row order must match it. The row text as
                // displayed, already trimmed by the adapter, is read from the row view. These
                // AppConstant statics must be set before startActivity, because they carry the
                // choice to HDLinesDetails.
                String showing_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);
                TextView itemTextView = view.findViewById(R.id.text1);
                String itemText = itemTextView.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = showing_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc="Concious";
                AppConstant.click_vali_value=itemText;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);

            }
        });
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Same hand-off as the conscious list, with the side written as "UnConcious".
                String showing_planet_kaa_naam =planet_ke_naam_vala_arraylist.get(position);
                TextView itemTextView = v.findViewById(R.id.text1);
                String itemText = itemTextView.getText().toString();
                AppConstant.click_vale_planet_kaa_naam = showing_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc="UnConcious";
                AppConstant.click_vali_value=itemText;
                Intent intent = new Intent(getActivity().getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);

            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu hides both lists and resets their local flags, so a later
                // header tap opens them again. Both AppConstant list flags are set true while the
                // menu is open.
                if (show == false) {
                    addView();
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    showListconsi = false;
                    showListunconsi = false;
                } else {
                    // Closing the menu sets both AppConstant list flags back to false.
                    removeView();
                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }


            }
        });
        return relationView;
    }
    /**
     * Inflates the menu with no parent, so only the layout params built here apply when it is
     * attached to ll. Its seven buttons share one listener that forwards to buttonClicked. The
     * menu grows from scale 0 to 1 over 150 ms around its bottom centre (pivot 0.5 of its width, 1
     * of its height), and fillAfter keeps the final scale. add is disabled for the length of the
     * animation, so a second tap cannot toggle the menu mid-animation.
     */
    public void addView() {
        LayoutInflater li = (LayoutInflater) getActivity()
                .getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = li.inflate(R.layout.floating_action_button, null);
        RelativeLayout tempLay = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);
        // A single listener serves every menu button; buttonClicked tells them apart by view id.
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
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1);
        scale.setDuration(150);
        scale.setFillAfter(true);
        addView.startAnimation(scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, layoutParams);
        scale.setAnimationListener(new Animation.AnimationListener() {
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
     * Sets show false so the next tap on add calls addView again. addView must have run and the
     * menu must still be attached, or getParent returns null and the cast call throws.
     */
    public void removeView() {
        show = false;

        ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1);
        scale.setDuration(150);
        scale.setFillAfter(true);
        addView.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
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
     * Detaches the menu at once, with no shrink, so the info card can take its place. It has the
     * same precondition as removeView.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }
    /**
     * Dispatches on the clicked view's id. Each matching branch opens one screen, and an id that
     * matches none does nothing.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent);
        }

        else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        } else if (v.getId() == R.id.conclusion) {
            // Passes the inherited conscious sun gate and line, theme and showPage under the keys
            // "sun gate", "sun line", "theme" and "page".
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            bundle.putString("page", showPage);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (v.getId() == R.id.channels) {
            // Sends the channel strings built by channelPairs under the key "channel".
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
            // The menu is removed first so that only the info card is shown; show becomes false.
            removeViewWithoutAnimation();
            addInfoView();
        }

    }
    /**
     * Shows a card with the name, the place, and the date followed by the time, fading in over 700
     * ms. add stays disabled until removeInfoView's animation ends, so the menu cannot open over
     * the card. The centring rule uses addView's id, so addView must have been inflated first; the
     * topInfo branch guarantees that.
     */
    public void addInfoView() {

        add.setEnabled(false);
        LayoutInflater li = (LayoutInflater) getActivity()
                .getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addInfoView = li.inflate(R.layout.user_info, null);
        RelativeLayout tempLay = addInfoView.findViewById(R.id.d_view);
        TextView date_name = addInfoView.findViewById(R.id.d_name);
        TextView date_place = addInfoView.findViewById(R.id.d_place_of_birth);
        TextView d_time = addInfoView.findViewById(R.id.d_time_of_birth);
        date_name.setText(name);
        date_place.setText(loc);
        d_time.setText(date + "  " + time);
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
        // Dispatches on the card's root id, which only has an effect if that id equals one of the
        // ids tested in buttonClicked.
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, layoutParams);

    }
    /**
     * Plays the library fade-out and the fd animation together, but only the end of fd detaches
     * the card. At that point add is re-enabled and both AppConstant list flags are set false. The
     * card must still be attached when fd ends.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);
        Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                R.anim.fd);
        addInfoView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
     * Adapter for the conscious list. Each row shows its text without the last character, plus a
     * symbol letter chosen by position. Rows are inflated from custom_concious_list_item inside
     * getView, and a ViewHolder is reused for recycled rows.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
        Context context;
        List<String> gateRows;
        LayoutInflater inflater;

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }
        private class ViewHolder {
            TextView symbolText;
            ImageView flag;
            TextView population;
            TextView gateText;
        }

        /**
         * view is null only for a new row; a recycled row carries its holder in its tag, so no new
         * lookups are needed.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String remainString=removeLastChar(gateRows.get(position));
            holder.gateText.setText(remainString);
            if (AppConstant.changeSize){
                // When AppConstant.changeSize is set, both texts use the _3ssp dimension, given in
                // pixels.
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));


            }

            // One letter per position, 14 in all, so the list may hold at most 14 rows or get
            // throws IndexOutOfBoundsException. The list is rebuilt and logged on every getView
            // call.
            List<String> symbolArray=new ArrayList<String>();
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
         * Returns the list the adapter was built with, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Same as ListViewAdapter, except that it drops the first character of each row. Its rows are
     * inflated from relatin_first_second_uncon whatever resourceId the constructor receives.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
        Context context;
        List<String> gateRows;
        LayoutInflater inflater;

        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows) {
            super(context, resourceId, gateRows);
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }
        private class ViewHolder {
            TextView symbolText;
            ImageView flag;
            TextView population;
            TextView gateText;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.relatin_first_second_uncon, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String remainString=removeFirstChar(gateRows.get(position));
            holder.gateText.setText(remainString);
            if (AppConstant.changeSize){
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));


            }
            List<String> symbolArray=new ArrayList<String>();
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
         * Returns the list the adapter was built with, not a copy.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Finds channel rows whose two gates both appear among the inherited entries, on either side.
     * Each match is appended to firstChannelGates and secondChannelGates as column 0 and column 1
     * of that row.
     */
    public void getActiveChannels(){
        csvList= new ArrayList<>();
        csvList.addAll(AppConstant.csvList);
        String conciousChannel = "";
        String unconciousChannel = "";
        // Only rows 1 to 36 are read, so AppConstant.csvList needs at least 37 rows; row 0 is
        // never read. The two flags are reset for each row.
        for(int i = 1; i <= 36;i++){
            boolean calculateChannel = false;
            boolean calculateChannel1 = false;
            conciousChannel = csvList.get(i)[0];
            unconciousChannel = csvList.get(i)[1];
            // unconcious must have at least as many elements as concious, since both are read at
            // index j. The flags are not reset inside this loop. Once both are true, the pair is
            // appended at that j and at every later j. For example, with 13 entries and a match
            // completing at j = 3, the same pair is appended 10 times. channelPairs later hands
            // the joined pairs to AppConstant.removeDuplicates.
            for (int j=0; j < concious.length; j++)
            {
                String con1 = String.valueOf(concious[j].split("\\.")[0]);
                String uncon1 = String.valueOf(unconcious[j]).split("\\.")[0];

                if(conciousChannel.equals(con1)){
                    calculateChannel  = true;
                }else if(conciousChannel.equals(uncon1)){
                    calculateChannel  = true;
                }
                if(unconciousChannel.equals(con1)){
                    calculateChannel1  = true;
                }else if(unconciousChannel.equals(uncon1)){
                    calculateChannel1  = true;
                }
                if(calculateChannel && calculateChannel1){
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                }
            }
        }
    }
    /**
     * Recomputes the text before the first dot of each entry and appends it to the per-side gate
     * lists. combineofnavigate then receives all conscious gates followed by all unconscious
     * gates.
     */
    public void setArrays(){
        newcon_one=con_one.split("\\.")[0];
        newcon_two=con_two.split("\\.")[0];
        newcon_three=con_three.split("\\.")[0];
        newcon_four=con_four.split("\\.")[0];
        newcon_five=con_five.split("\\.")[0];
        newcon_six=con_six.split("\\.")[0];
        newcon_seven=con_seven.split("\\.")[0];
        newcon_eight=con_eight.split("\\.")[0];
        newcon_nine=con_nine.split("\\.")[0];
        newcon_ten=con_ten.split("\\.")[0];
        newcon_eleven=con_eleven.split("\\.")[0];
        newcon_twelve=con_twelve.split("\\.")[0];
        newcon_thirteen=con_thirteen.split("\\.")[0];

        newuncon_one=uncon_one.split("\\.")[0];
        newuncon_two=uncon_two.split("\\.")[0];
        newuncon_three=uncon_three.split("\\.")[0];
        newuncon_four=uncon_four.split("\\.")[0];
        newuncon_five=uncon_five.split("\\.")[0];
        newuncon_six=uncon_six.split("\\.")[0];
        newuncon_seven=uncon_seven.split("\\.")[0];
        newuncon_eight=uncon_eight.split("\\.")[0];
        newuncon_nine=uncon_nine.split("\\.")[0];
        newuncon_ten=uncon_ten.split("\\.")[0];
        newuncon_eleven=uncon_eleven.split("\\.")[0];
        newuncon_twelve=uncon_twelve.split("\\.")[0];
        newuncon_thirteen=uncon_thirteen.split("\\.")[0];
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
    /**
     * Joins the i-th entries of the two parallel lists with a hyphen, so "64" and "47" become
     * "64-47". It must run after getActiveChannels, and it passes compltePair to
     * AppConstant.removeDuplicates before the channels menu item sends it.
     */
    public void channelPairs(){
        for(int i = 0; i < firstChannelGates.size(); i++){
            String conc = firstChannelGates.get(i);
            String uncon =  secondChannelGates.get(i);
            String pair = conc+"-"+uncon;
            compltePair.add(pair);
        }
        AppConstant.removeDuplicates(compltePair);
    }
    /**
     * Throws StringIndexOutOfBoundsException on an empty string. For example, "12.4l" gives
     * "12.4".
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    /**
     * Throws StringIndexOutOfBoundsException on an empty string. For example, "l30.5" gives
     * "30.5".
     */
    public String removeFirstChar(String s){
        return s.substring(1);
    }
    /**
     * Builds a fragment with the given text stored in its arguments under the key "msg".
     */
    public static SaveFragment newInstance(String text) {

        SaveFragment f = new SaveFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }
}
