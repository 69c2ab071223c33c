/*
 * Builds the chart screen for a second person: onCreateView reads that person's name, place, date
 * and time from the default SharedPreferences and picks a background by birth hour. It then splits
 * the inherited comma-separated conscious and unconscious strings into 13 "gate.line" rows each
 * and stores the profile (conscious line / unconscious line of the first rows) back into
 * preferences. It finds active channels by matching gate pairs from AppConstant.csvList against
 * both sides. Two labels toggle animated lists, and tapping a row records the planet, side and
 * value in AppConstant statics before opening a detail screen. A menu button toggles a floating
 * menu whose buttons open further screens or an info panel; setArrays, getActiveChannels and
 * channelPairs must run in that order before the channel button reads compltePair.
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

public class ThirdFragment extends Chart_third_calculation {

    View view;
    TextView con, unCon;
    String name, date, time;
    /**
     * Gate numbers only (the part before the dot) of the 13 conscious rows. Like the other field
     * lists filled in onCreateView without a clear(), it gains another 13 entries each time the
     * view is created on the same fragment instance.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    ListView conLV, unconLV;
    View addView, addInfoView;
    RelativeLayout ll;
    Vibrator vibrator;
    Button add;
    SharedPreferences personinfoshared;
    Toolbar toolbar;
    TextView toolbar_title_tv;
    String dob, loc;
    Button youType, conclusion, authority, channel, centres, profile, info;
    JSONArray mainarray;
    /**
     * True while the floating menu from addView is attached to ll. The menu button reads it to
     * decide whether to add or remove the menu.
     */
    boolean show = false;
    /**
     * True while the matching list is visible. Each label's click handler reads and flips its
     * flag, and the menu button resets both to false when it hides the lists.
     */
    boolean showListconsi = false, showListunconsi = false;
    String con_one, con_two, con_three, con_four, con_five, con_six, con_twelve,
            con_seven, con_eight, con_nine, con_ten, con_eleven, con_thirteen, con_fourteen;

    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_twelve,
            uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_thirteen, uncon_fourteen;

    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_twelve,
            newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_thirteen;

    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_twelve,
            newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_thirteen;

    /**
     * Full "gate.line" rows shown in the conscious list. onCreateView fills it with 13 rows, and
     * the first tap on the conscious label appends a fourteenth.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    ArrayList<String> unconsiList = new ArrayList<String>();
    /**
     * Gate numbers per side, filled by setArrays, which appends without clearing.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * Parallel lists of channel ends: index i of each together forms one channel found by
     * getActiveChannels. channelPairs depends on both lists having the same length.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    /**
     * When true, both label handlers show a please-wait toast instead of toggling their list. No
     * code here assigns it, so it keeps its default of false.
     */
    boolean clickNow;
    List<String[]> csvList;

    ArrayList<String> nameofplanetarray = new ArrayList<>();

    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();

    ArrayList<String> list_after_both_step = new ArrayList<>();

    // all the gates combined from the conscious and unconscious lists
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Channel names as "gate-gate" strings built by channelPairs and passed to HDActiveChannels
     * under the "channel" key.
     */
    ArrayList<String> compltePair = new ArrayList<>();


    /**
     * Planet names indexed by list row: position 13 is "Chiron", which matches the fourteenth row
     * that the label handlers append. The order differs from nameofplanetarray because the two
     * nodes come before Moon here.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.third_frag, container, false);
        // Both lists start hidden, so the shared flags are reset each time the view is created.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;
        ll = view.findViewById(R.id.linear);
        toolbar = view.findViewById(R.id.toolbar_top);
        toolbar_title_tv = toolbar.findViewById(R.id.toolbar_title);
        // Default background. It is replaced below by white in bright mode, or by an hour-based
        // image.
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }

        con = view.findViewById(R.id.conTV);
        unCon = view.findViewById(R.id.unconTV);
        add = view.findViewById(R.id.menu);

        conLV = view.findViewById(R.id.conLV);
        unconLV = view.findViewById(R.id.unconLV);
        this.view = view.findViewById(R.id.view);
        // All four values come from the "second_person_*" keys and may be null if they were never
        // saved.
        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = personinfoshared.getString("second_person_name", null);
        loc = personinfoshared.getString("second_person_loc", null);
        date = personinfoshared.getString("second_person_dt", null);
        time = personinfoshared.getString("second_person_time", null);


        if (name != null) {
            toolbar_title_tv.setText(name);
        }

        // The hour is the text before the first colon, trimmed. For example, "17:30" gives "17".
        String[] timeparts = new String[0];
        if (time != null) {
            timeparts = time.split(":");
        }
        String new_hr = timeparts[0];
        new_hr = new_hr.trim();
        Log.e("check time", time);
        // The exact time "12:01" is treated as the timeless marker (-1), so it gets the timeless
        // background instead of afternoon.
        if (time.trim().equals("12:01")) {
            new_hr = "-1";
        }

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Bright mode overrides every hour-based theme with a white background and a grey toolbar.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getBoolean("isBright", false)) {
            //apply opposite color
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        } else {

            // Hour ranges: -1 is timeless, 16 to 19 is evening, 12 to 15 is afternoon, 4 to 11 is
            // morning, and 20 or above or 0 to 3 is night. For example, "07" parses to 7 and picks
            // morning. Each branch parses new_hr again, so it must be a valid integer unless it is
            // "-1".
            if (new_hr.equals("-1")) { //timeless
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
            } else if (Integer.parseInt(new_hr) >= 16 && Integer.parseInt(new_hr) <= 19) { //evening

                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_evening);
                    toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
                }
            } else if (Integer.parseInt(new_hr) >= 12 && Integer.parseInt(new_hr) <= 15) { //afternoon
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_noon);
                    toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
                }
            } else if (Integer.parseInt(new_hr) >= 4 && Integer.parseInt(new_hr) <= 11) { //morning
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_morning);
                    toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
                }
            } else if (Integer.parseInt(new_hr) >= 20 || (Integer.parseInt(new_hr) == 1 || Integer.parseInt(new_hr) == 0 || Integer.parseInt(new_hr) == 2 || Integer.parseInt(new_hr) == 3)) { //night
                if (ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_night);
                    toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
                }
            }
        }

        // Local copies of the inherited comma-separated row strings. Each must hold at least 13
        // comma-separated entries, or the index reads below fail.
        final String consiLists = this.consiLists;
        final String unConcsiLists = this.unConcsiLists;

        String[] consciousLines = consiLists.split(",");
        con_one = consciousLines[0];
        con_two = consciousLines[1];
        con_three = consciousLines[2];
        con_four = consciousLines[3];
        con_five = consciousLines[4];
        con_six = consciousLines[5];
        con_seven = consciousLines[6];
        con_eight = consciousLines[7];
        con_nine = consciousLines[8];
        con_ten = consciousLines[9];
        con_eleven = consciousLines[10];
        con_twelve = consciousLines[11];
        con_thirteen = consciousLines[12];

        String[] unconsciousLines = unConcsiLists.split(",");
        uncon_one = unconsciousLines[0];
        uncon_two = unconsciousLines[1];
        uncon_three = unconsciousLines[2];
        uncon_four = unconsciousLines[3];
        uncon_five = unconsciousLines[4];
        uncon_six = unconsciousLines[5];
        uncon_seven = unconsciousLines[6];
        uncon_eight = unconsciousLines[7];
        uncon_nine = unconsciousLines[8];
        uncon_ten = unconsciousLines[9];
        uncon_eleven = unconsciousLines[10];
        uncon_twelve = unconsciousLines[11];
        uncon_thirteen = unconsciousLines[12];

        // The first row of each side must contain a dot, because index 1 is read. For example,
        // conscious "41.3" and unconscious "31.5" give profiles "3/5", which is saved under the
        // "profile" key.
        final String[] con_sun_val = con_one.split("\\.");
        Log.e(Arrays.toString(con_sun_val), "parts");
        String conval_to_append = con_sun_val[1];
        String[] unconsciousval = uncon_one.split("\\.");
        String unconval_to_append = unconsciousval[1];
        profiles = conval_to_append + "/" + unconval_to_append;
        Log.e(profiles, "prof");

        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
        prefs.putString("profile", profiles);
        prefs.apply();

        // Cleared first so the 13 rows are not added twice when the view is rebuilt. The adapters
        // receive these same list objects.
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

        // Display order for planets; nothing below reads this list.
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

        // Gate part of each row, e.g. "41.3" becomes "41". setArrays recomputes these same fields
        // from the same rows.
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

        // Order matters: setArrays fills the gate lists, getActiveChannels fills the two
        // channel-end lists, and channelPairs joins those ends into compltePair.
        setArrays();

        getActiveChannels();
        channelPairs();

        // Fourteenth row value for each side, read from index 13 of the inherited arrays. The
        // arrays must have at least 14 entries.
        con_fourteen = array_to_find_chiron_concious[13];
        uncon_fourteen = array_to_find_chiron_UNconcious[13];

        // Toggles the conscious list. Showing it attaches a fresh adapter and layout animation on
        // each tap; hiding it only sets the list to GONE.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow == false) {
                    if (!showListconsi) {
                        AppConstant.showingConcoiusList = true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);
                        // The size check appends the fourteenth row only once, however often the
                        // list is toggled. The trailing "l" is added because ListViewAdapter
                        // strips the last character of every row, so this row is displayed as
                        // con_fourteen.
                        if (consiList.size() == 13) {
                            consiList.add(con_fourteen + "l");
                        }
                        ListViewAdapter listAdapter = new ListViewAdapter(getActivity().getApplicationContext(), R.layout.custom_concious_list_item, consiList);
                        conLV.setAdapter(listAdapter);
                    } else {
                        AppConstant.showingConcoiusList = false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Toggles the unconscious list in the same way as the conscious label does, using its own
        // flag and adapter.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow == false) {
                    if (!showListunconsi) {
                        // Only the last of these three assignments has any effect, so the flag
                        // ends up true.
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = false;
                        AppConstant.showingUnConciousList = true;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);

                        // Appended once. The leading "l" is there because
                        // ListViewAdapterUnconcious strips the first character of every row, so
                        // this row is displayed as uncon_fourteen.
                        if (unconsiList.size() == 13) {
                            unconsiList.add("l" + uncon_fourteen);
                        }

                        ListViewAdapterUnconcious listAdapter = new ListViewAdapterUnconcious(getActivity().getApplicationContext(), R.layout.custom_unconsious_list_item, unconsiList);
                        unconLV.setAdapter(listAdapter);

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

        // The row position selects the planet name from planet_ke_naam_vala_arraylist, and the
        // value is the text already displayed, after the character was stripped. Both, plus the
        // side label, are left in AppConstant statics for HDLinesDetails to use once it starts.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String planet_ka_nam=planet_ke_naam_vala_arraylist.get(position);
                String text1 = ((TextView) view.findViewById(R.id.text1)).getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planet_ka_nam;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = text1;

                Intent intent=new Intent(getActivity().getApplicationContext(),HDLinesDetails.class);
                startActivity(intent);

            }
        });

        // Same as the conscious row click, except that the side is recorded as "UnConcious".
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String planet_ka_nam=planet_ke_naam_vala_arraylist.get(position);
                String text1 = ((TextView) view.findViewById(R.id.text1)).getText().toString();

                AppConstant.click_vale_planet_kaa_naam = planet_ka_nam;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = text1;

                Intent intent=new Intent(getActivity().getApplicationContext(),HDLinesDetails.class);
                startActivity(intent);

            }
        });


        // Toggles the floating menu. Opening it also hides both lists and clears their flags, so
        // the next label tap shows the list again. The shared AppConstant flags stay true while
        // the menu is open.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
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
     * Inflates the floating menu, wires each of its buttons to buttonClicked, and adds it to ll
     * centred horizontally. It sets show to true and must not run while a menu is already
     * attached, or a second copy is added.
     */
    public void addView() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = layoutInflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout mRelativeLayout = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // Called with the inflated menu's own root view. It starts a screen only if that root's id
        // equals one of the button ids checked in buttonClicked.
        buttonClicked(addView);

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

        // Grows from nothing to full size in 150 ms, pivoting at the horizontal centre and bottom
        // edge of the menu. fillAfter keeps the end state once the animation finishes.
        final Animation mAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        mAnimation.setDuration(150);
        mAnimation.setFillAfter(true);
        addView.startAnimation(mAnimation);
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        parms.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, parms);

        // The menu button is disabled while the animation runs, so a tap cannot toggle the menu
        // mid-animation.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Starts a 150 ms shrink toward the bottom centre, then detaches the menu from its parent
     * straight away in the same call. It requires addView to still be attached, because getParent
     * is cast and used directly.
     */
    public void removeView() {
        show = false;
        final Animation mAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        mAnimation.setDuration(150);
        mAnimation.setFillAfter(true);
        addView.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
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

        RelativeLayout mViewGroup = (RelativeLayout) addView.getParent();
        mViewGroup.removeView(addView);

    }

    /**
     * Detaches the menu at once without animating. It is used before the info panel replaces it,
     * and, like removeView, it needs addView to be attached.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        RelativeLayout mViewGroup = (RelativeLayout) addView.getParent();
        mViewGroup.removeView(addView);

    }


    /**
     * Dispatches on the view id to open a screen: type, authority, wheel (conclusion), channels,
     * profile or centres. The info id instead swaps the menu for the info panel. Any other id does
     * nothing.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDTypes.class);
            startActivity(intent);
        } else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getActivity().getApplicationContext(), HDAuthority.class);
            startActivity(intent);

        } else if (v.getId() == R.id.conclusion) {
            // Passes the inherited sun gate, sun line, theme and page values to
            // HDWheelCalculations under the keys shown.
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity().getApplicationContext(), HDWheelCalculations.class);

            bundle.putString("sun gate", gateOfConciousSun);

            bundle.putString("sun line", lineOfConciousSun);

            bundle.putString("theme", theme);

            bundle.putString("page", showPage);

            intent.putExtras(bundle);
            startActivity(intent);

        } else if (v.getId() == R.id.channels) {
            // compltePair holds whatever channelPairs built during onCreateView. If no channels
            // matched, it is empty.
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
            // The menu must be detached before the info panel is added, and show becomes false, so
            // the next menu tap opens the menu again.
            removeViewWithoutAnimation();
            addInfoView();
        }

    }

    /**
     * Shows the second person's name, place, and date with time (joined by two spaces) in a panel
     * that fades in over 700 ms. The menu button stays disabled until removeInfoView finishes its
     * animation.
     */
    public void addInfoView() {
        add.setEnabled(false);

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = layoutInflater.inflate(R.layout.user_info, null);
        RelativeLayout mRelativeLayout = addInfoView.findViewById(R.id.d_view);
        TextView n = addInfoView.findViewById(R.id.d_name);
        n.setText(name);
        TextView loct = addInfoView.findViewById(R.id.d_place_of_birth);
        loct.setText(loc);

        TextView dobt = addInfoView.findViewById(R.id.d_time_of_birth);
        dobt.setText(date + "  " + time);

        Button done = addInfoView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });

        YoYo.with(Techniques.FadeIn).duration(700).playOn(addInfoView);
        // Called with the panel's root view, so it acts only if that id matches one of the menu
        // button ids.
        buttonClicked(addInfoView);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The rule is added with addView's id as its second argument, so addView must be non-null
        // here. Through this path, addView has always been created earlier by the menu.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, parms);

    }


    /**
     * Fades the panel out with YoYo and also runs R.anim.fd. Only when R.anim.fd ends is the panel
     * detached, the menu button re-enabled, and both shared list flags cleared.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);

        Animation mAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fd);

        addInfoView.startAnimation(mAnimation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;
                RelativeLayout mViewGroup = (RelativeLayout) addInfoView.getParent();
                mViewGroup.removeView(addInfoView);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Creates the fragment with the given text stored as an argument under "msg". onCreateView
     * does not read that argument.
     */
    public static ThirdFragment newInstance(String text) {
        ThirdFragment f = new ThirdFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Adapter for the conscious list. Each row shows its stored text without the last character,
     * together with a fixed letter chosen by position.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds;
        List<String> gateRows;
        LayoutInflater inflater;
        Context context;

        public ListViewAdapter(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            ImageView flag;
            TextView gateText;
            TextView symbolText;
            TextView population;
        }

        /**
         * Reuses a recycled row through its ViewHolder tag, so findViewById runs only for newly
         * inflated rows. Only gateText and symbolText are set on the holder.
         */
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // For example, con_fourteen followed by "l" is displayed as con_fourteen; every other
            // row loses its final character in the same way.
            String txt = removeLastChar(gateRows.get(position));
            holder.gateText.setText(txt);

            // When AppConstant.changeSize is set, both texts use the _3ssp dimension, applied in
            // raw pixels.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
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

            // The symbol depends on position alone, and symbolArray holds exactly 14 letters. So the
            // list can hold at most 14 rows; a fifteenth row would throw IndexOutOfBoundsException
            // here.
            holder.symbolText.setText(symbolArray.get(position));


            return view;
        }

        /**
         * Returns the same list object that was given to the constructor, so it reflects later
         * changes to consiList.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Scans CSV rows 1 to 36, skipping row 0, so AppConstant.csvList needs at least 37 rows with
     * two columns each. A row counts as a channel when both of its gate numbers appear on either
     * side: in concious or in unconcious at any index.
     */
    public void getActiveChannels() {

        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);

        for (int i = 1; i <= 36; i++) {
            String number = csvList.get(i)[0];
            String number2 = csvList.get(i)[1];

            boolean val = false;
            boolean val2 = false;
            // val and val2 latch once set. Because the add sits inside this loop, a matching row
            // is added again for every remaining j after both ends are found. For example, if both
            // are found at j = 4, the row is added once at each j from 4 to the last index.
            // unconcious must be at least as long as concious.
            for (int j = 0; j < concious.length; j++) {
                String conctext = String.valueOf(concious[j].split("\\.")[0]);
                String unconctext = String.valueOf(unconcious[j]).split("\\.")[0];

                if (number.equals(conctext) || number.equals(unconctext)) {
                    val = true;
                }
                if (number2.equals(conctext) || number2.equals(unconctext)) {
                    val2 = true;
                }
                if (val == true && val2 == true) {
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                }
            }
        }
    }

    /**
     * Rebuilds the gate fields from the rows, then appends both sides to conciousGates and
     * unConciousGates. combineofnavigate ends up with the 13 conscious gates followed by the 13
     * unconscious gates. Nothing is cleared, so a second call appends another full set.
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


    /**
     * Relies on firstChannelGates and secondChannelGates having equal length, which
     * getActiveChannels keeps. This must run after it, otherwise compltePair stays empty. Example:
     * 1 and 8 are joined as "1-8". The joined list is then passed to AppConstant.removeDuplicates,
     * since getActiveChannels can add the same pair several times.
     */
    public void channelPairs() {
        // Relies on firstChannelGates and secondChannelGates having equal length, which
        // getActiveChannels keeps. This must run after it, otherwise compltePair stays empty.
        // Example: 1 and 8 are joined as "1-8".
        for (int x = 0; x < firstChannelGates.size(); x++) {
            String s1 = firstChannelGates.get(x);
            String s2 = secondChannelGates.get(x);
            compltePair.add(s1 + "-" + s2);
        }
        AppConstant.removeDuplicates(compltePair);
    }

    /**
     * Drops the final character. The string must be non-empty, or substring throws.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Drops the first character. On an empty string it throws, because substring(1) is past the
     * end.
     */
    public String removeFirstChar(String str) {

        return str.substring(1);

    }

    /**
     * Adapter for the unconscious list, built the same way as ListViewAdapter but with the
     * unconscious row layout. It strips the first character of each row instead of the last.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        private SparseBooleanArray mSelectedItemsIds;
        List<String> gateRows;
        LayoutInflater inflater;
        Context context;

        public ListViewAdapterUnconcious(Context context, int resourceId, List<String> gateRows) {
            super(context, resourceId, gateRows);
            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;
            inflater = LayoutInflater.from(context);
        }

        private class ViewHolder {
            ImageView flag;
            TextView gateText;
            TextView symbolText;
            TextView population;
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

            //Populate the textviews with data
            String txt = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(txt);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._3ssp));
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

            // As in the conscious adapter, the symbol depends on position alone and there are 14
            // letters, which covers the 14 rows this list holds.
            holder.symbolText.setText(symbolArray.get(position));

            return view;
        }

        /**
         * Returns the list object passed to the constructor, which is unconsiList.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

}
