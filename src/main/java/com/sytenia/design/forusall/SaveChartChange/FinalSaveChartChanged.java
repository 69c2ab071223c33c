/*
 * Shows a saved birth chart as two columns of gate.line rows, conscious and unconscious, for
 * thirteen bodies plus Chiron. It tints the screen by birth hour and exports the chart as a PDF
 * for mail, or as a first-page image for sharing. onCreate reads birth data from default
 * SharedPreferences and the comma-joined saveCon and saveUncon inherited from
 * Savechartarraycalculationchanged. It then runs stringSplit, setArrays, getActiveChannels and
 * channelPairs in that order, because each step reads lists the step before filled. MyAyncTask
 * runs calc in the background to mark rows from the JSON in AppConstant.json; until its
 * onPostExecute sets clickNow, the list toggles only show a wait toast. The adapters, calc and
 * both PDF builders share consiList and unconsiList, and several results are written to
 * AppConstant static fields.
 */
package com.sytenia.design.forusall.SaveChartChange;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sytenia.design.forusall.CustomViews.DrawNewChartCanvas;
import com.sytenia.design.forusall.GridSpacingItemDecoration;
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.HDWheelCalculations;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.MenuItemsClasses.HDActiveChannels;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.PlanetsReturn;
import com.sytenia.design.forusall.R;
import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on Savechartarraycalculationchanged. It reads that class's saveCon, saveUncon,
 * profiles, theme, showPages, gateOfConciousSun, lineOfConciousSun and the return-date fields, and
 * never assigns any of them here.
 */
public class FinalSaveChartChanged extends Savechartarraycalculationchanged {

    Toolbar toolbar;
    /**
     * Drops the final char. In conscious rows that is the glyph or the 'p' added for Chiron, so
     * '•41.3☉' gives '•41.3' and '13.4☾' gives '13.4'. An empty string makes substring(0, -1)
     * throw StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    /**
     * Copies of AppConstant.Createdate, Createtime and Createname taken in onCreate. onBackPressed
     * writes them back, so any change made to those statics while this screen is open is undone
     * when the user leaves with Back.
     */
    String aage_se_date, aage_se_time, aage_se_name;

    /**
     * Reformats a day-month-year date: '05-03-1990' gives 'Mar-05-1990' in an English default
     * locale, since MMM follows the default locale. SimpleDateFormat is lenient by default, so
     * '31-02-1990' rolls over to 'Mar-03-1990' instead of failing. Text that does not parse prints
     * a stack trace and returns null. A null argument throws NullPointerException at trim().
     */
    public static String parseDateF(String time) {

        String inputPattern = "dd-MM-yyyy";
        String outputPattern = "MMM-dd-yyyy";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time.trim());
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    int count = 1;
    /**
     * Set true only in MyAyncTask.onPostExecute, once calc has finished rewriting both lists.
     */
    boolean saveNow = false;
    /**
     * When true at the end of MyAyncTask, dialog is dismissed and the flag cleared. Any exception
     * from dismiss, such as a null dialog, is swallowed.
     */
    boolean saveInitiated = false;
    AlertDialog dialog;
    /**
     * Image written by storeImage and shared by socialpdftask. It is reassigned only when
     * getOutputMediaFile returns a file, so a run where no file can be made leaves the previous
     * value in place.
     */
    File storedImageFile;
    /**
     * Comma-joined copies of consiList and unconsiList taken after calc, with brackets and spaces
     * stripped.
     */
    String saveConciousList;
    String saveUnConciousList;
    /**
     * Glyph-tagged rows in body order Sun, Earth, North Node, South Node, Moon, Mercury, Venus,
     * Mars, Jupiter, Saturn, Uranus, Neptune, Pluto. calc rewrites them in place, so their exact
     * text depends on whether calc has run yet.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    TextView con, unCon;
    ListView conLV, unconLV;
    /**
     * Show state of each column's grid; each tap on a header flips its flag.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    ProgressDialog pDialog;
    /**
     * True while the floating menu from addView is attached. The add button reads it to choose
     * between addView and removeView.
     */
    boolean show = false;
    /**
     * Birth details read from default SharedPreferences in onCreate; backCheck is only logged.
     */
    String backCheck, name, tob, pob, dob, zob, lat;
    String date, time, loc;
    Button add;
    View addView, addInfoView;
    Button youType, conclusion, authority, channel, profile, centres, info;
    Vibrator vibrator;
    /**
     * Entries 0 to 13 of saveCon after the comma split, each expected as gate.line text such as
     * '41.3'. con_fourteen is the Chiron entry and is never passed through calc.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten,
            con_eleven, con_twelve, con_thirteen, con_fourteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten,
            uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen;
    /**
     * False until calc finishes; both header taps check it before building any adapter.
     */
    boolean clickNow = false;
    /**
     * Gate part before the first dot of each entry: '41.3' gives '41'.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven,
            newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven,
            newuncon_twelve, newuncon_thirteen;

    /**
     * Fourteen letters, one per row. Both PDFs write them in the astr.ttf font as the outer
     * columns, and the adapters keep their own copy in the same order, picked by position.
     */
    ArrayList<String> font_array_list;
    /**
     * Gate numbers in the same row order as consiList and unconsiList.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    /**
     * Thirteen body names in row order. calc adds it twice to combine_planet_list, so index i
     * there names the body of combine_list entry i.
     */
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * Gate numbers only, filled by setArrays. getActiveChannels reads both lists with one index,
     * so they must keep the same length, thirteen each.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    /**
     * First and second gate of each active channel found by getActiveChannels, aligned by index;
     * channelPairs joins them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * 26 entries, 13 conscious then 13 unconscious. They are copied before calc marks anything, so
     * this list keeps the unmarked strings that indexOf looks up.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of both lists after calc's first step. The second step reads this snapshot to
     * choose which entries are still unmarked.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * Gate numbers at the same 26 positions as combine_list. calc's second step uses it to find
     * which entries sit on a channel's partner gate.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();


    /**
     * consiList after calc plus the Chiron entry with a trailing 'p'. This is what the conscious
     * list and grid display.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    /**
     * unconsiList after calc plus the Chiron entry with a leading 'p', displayed by the
     * unconscious list and grid.
     */
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * Fourteen names: the thirteen of nameofplanetarray plus Chiron. A tapped row's position
     * indexes it.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();

    Button mail_button_popup, social_button_popup, cancel_button_popup;
    RelativeLayout popup_selector;
    /**
     * Chart view that both PDF builders capture through its drawing cache.
     */
    DrawNewChartCanvas drawNewChartCanvas;
    ImageView sharing;

    RecyclerView cons_recycler, uncon_recycler;
    /**
     * Channel labels such as '1-8', handed to HDActiveChannels as the 'channel' extra.
     */
    ArrayList<String> compltePair = new ArrayList<>();

    /**
     * One model per active CSV row. calc's second step reads its two gates to find partner
     * entries.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Parsed from json at the start of calc. Each object is read for gateNo, lineNo, planet1Name,
     * planet1Desc, planet2Name, planet2Desc and title; getString throws for a missing key, and the
     * per-row catch then skips that object.
     */
    JSONArray mainarray;
    RelativeLayout ll;
    /**
     * Text of AppConstant.json captured in onCreate and parsed later by calc.
     */
    String json;
    String copy_aage_se_date,
            copy_aage_se_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final_saved_chart);
        // Slides this screen in from the left; onBackPressed plays the opposite pair.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        drawNewChartCanvas = findViewById(R.id.img01);
        sharing = findViewById(R.id.sharing);
        popup_selector = findViewById(R.id.popup_selector);
        mail_button_popup = findViewById(R.id.mail_button_popup);
        social_button_popup = findViewById(R.id.socialmedia_button);
        cancel_button_popup = findViewById(R.id.cancel);
        cons_recycler = findViewById(R.id.cons_recycler);
        uncon_recycler = findViewById(R.id.uncon_recycler);
        json = AppConstant.json;


        aage_se_date = AppConstant.Createdate;
        aage_se_time = AppConstant.Createtime;
        aage_se_name = AppConstant.Createname;


        // Shows or hides the share chooser panel; its mail, social and cancel buttons are wired
        // below.
        sharing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup_selector.getVisibility() == View.VISIBLE) {
                    popup_selector.setVisibility(View.GONE);
                } else {
                    popup_selector.setVisibility(View.VISIBLE);
                }
            }
        });


        // These static flags persist across screens in the process, so each creation resets them
        // before any list is shown.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        pDialog = new ProgressDialog(this);
        mydb = new DBHelper(this);

        ll = findViewById(R.id.linear);
        toolbar = findViewById(R.id.toolbar_top);
        if (ll != null)
            ll.setBackgroundResource(R.drawable.bg_one);
        con = findViewById(R.id.conTV);
        unCon = findViewById(R.id.unconTV);

        conLV = findViewById(R.id.conLV);
        unconLV = findViewById(R.id.unconLV);
        add = findViewById(R.id.menu);

        // These keys must already hold values. dob goes straight into Log.e, which throws
        // NullPointerException for a null message, and tob is split below, which does the same.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        backCheck = sp.getString("time", null);
        name = sp.getString("goodname", null);
        pob = sp.getString("placeofbirth", null);
        tob = sp.getString("timeofbirth", null);
        dob = sp.getString("dateofbirth", null);
        zob = sp.getString("zoneofbirth", null);
        lat = sp.getString("coordi", null);
        Log.e("gettt", dob);
        Log.e(backCheck, "getter");

        // Hour part of tob: '17:45' gives '17'.
        String hours_of_birth = tob.split(":")[0].trim();

        // "12:01" marks an unknown birth time
        if (tob.trim().equals("12:01")) {
            hours_of_birth = "-1";
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Stores the inherited profiles value under 'profile', so later reads of the default
        // preferences see this chart's profile.
        String h = profiles;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor Ed = sharedPreferences.edit();
        Ed.putString("profile", h);
        Ed.apply();
        Log.e("getting", name + pob + tob + dob + zob + lat);
        // The bright preference wins over birth hour: white background and grey toolbar whatever
        // the time.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isBright", false)) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));

        } else {
            // '-1' comes only from the unknown-time marker above. It is tested first because none
            // of the numeric ranges below include it.
            if (hours_of_birth.equals("-1")) {
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34, 14, 54));
            } else {
                // Hour ranges: 16–19 evening, 12–15 noon, 4–11 morning, 20 and above or 0–3 night.
                // For example, '17:45' gives 17, so the screen gets the evening background and an
                // orange-brown toolbar. A non-numeric hour makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(hours_of_birth) >= 16 && Integer.parseInt(hours_of_birth) <= 19) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_evening);
                        toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
                    }
                } else if (Integer.parseInt(hours_of_birth) >= 12 && Integer.parseInt(hours_of_birth) <= 15) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_noon);
                        toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
                    }
                } else if (Integer.parseInt(hours_of_birth) >= 4 && Integer.parseInt(hours_of_birth) <= 11) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_morning);
                        toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
                    }
                } else if (Integer.parseInt(hours_of_birth) >= 20 || Integer.parseInt(hours_of_birth) == 1 || Integer.parseInt(hours_of_birth) == 0 || Integer.parseInt(hours_of_birth) == 2 || Integer.parseInt(hours_of_birth) == 3) {
                    if (ll != null) {
                        ll.setBackgroundResource(R.mipmap.bg_night);
                        toolbar.setBackgroundColor(Color.rgb(94, 25, 85));
                    }
                }
            }
        }
        // Runs before everything below, since it fills the con_ and uncon_ fields that every list
        // is built from.
        stringSplit();
        font_array_list = new ArrayList<>();
        font_array_list.add("A");
        font_array_list.add("O");
        font_array_list.add("L");
        font_array_list.add("M");
        font_array_list.add("B");
        font_array_list.add("C");
        font_array_list.add("D");
        font_array_list.add("E");
        font_array_list.add("F");
        font_array_list.add("G");
        font_array_list.add("H");
        font_array_list.add("I");
        font_array_list.add("J");
        font_array_list.add("U");


        // Each row is a one-char glyph followed by gate.line, e.g. '☉41.3'. Rows 2 and 3 take the
        // fourth and fifth split entries and row 4 takes the third, so row order matches
        // nameofplanetarray. calc relies on charAt(0) being the glyph; each glyph here is a single
        // UTF-16 char, so that holds.
        unconsiList.add("☉"+uncon_one);
        unconsiList.add("⊕"+uncon_two);
        unconsiList.add("☊"+uncon_four);
        unconsiList.add("☋"+uncon_five);
        unconsiList.add("☾"+uncon_three);
        unconsiList.add("☿"+uncon_six);
        unconsiList.add("♀"+uncon_seven);
        unconsiList.add("♂"+uncon_eight);
        unconsiList.add("♃"+uncon_nine);
        unconsiList.add("♄"+uncon_ten);
        unconsiList.add("♅"+uncon_eleven);
        unconsiList.add("♆"+uncon_twelve);
        unconsiList.add("♇"+uncon_thirteen);

        // Same layout for conscious entries; calc later moves their glyph behind the numbers.
        consiList.add("☉"+con_one);
        consiList.add("⊕"+con_two);
        consiList.add("☊"+con_four);
        consiList.add("☋"+con_five);
        consiList.add("☾"+con_three);
        consiList.add("☿"+con_six);
        consiList.add("♀"+con_seven);
        consiList.add("♂"+con_eight);
        consiList.add("♃"+con_nine);
        consiList.add("♄"+con_ten);
        consiList.add("♅"+con_eleven);
        consiList.add("♆"+con_twelve);
        consiList.add("♇"+con_thirteen);

        // Thirteen names in row order; Chiron is left out because calc never processes the Chiron
        // entry.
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


        // Display-side names, fourteen so the Chiron row at position 13 also has one.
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


        // split takes a regex, so the dot is escaped; index 0 is the text before the first dot. An
        // entry without a dot keeps its whole text.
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


        // Same order as the rows, with four and five before three.
        naviconsiList.add(newcon_one);
        naviconsiList.add(newcon_two);
        naviconsiList.add(newcon_four);
        naviconsiList.add(newcon_five);
        naviconsiList.add(newcon_three);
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
        naviunconsiList.add(newuncon_four);
        naviunconsiList.add(newuncon_five);
        naviunconsiList.add(newuncon_three);
        naviunconsiList.add(newuncon_six);
        naviunconsiList.add(newuncon_seven);
        naviunconsiList.add(newuncon_eight);
        naviunconsiList.add(newuncon_nine);
        naviunconsiList.add(newuncon_ten);
        naviunconsiList.add(newuncon_eleven);
        naviunconsiList.add(newuncon_twelve);
        naviunconsiList.add(newuncon_thirteen);


        // Order matters. setArrays fills the gate lists that getActiveChannels searches, and
        // channelPairs reads the gates getActiveChannels recorded.
        setArrays();

        // active channels
        getActiveChannels();

        // channel pairs
        channelPairs();


        // calc runs in the background. clickNow stays false until it finishes, so the header taps
        // below only toast until then.
        new MyAyncTask().execute();

        // Two-column grids for both recyclers, with span count 2 and a 3 dp gap converted to
        // pixels by dpToPx.
        GridLayoutManager gridlayout = new GridLayoutManager(getApplicationContext(), 2);
        cons_recycler.setLayoutManager(gridlayout);
        cons_recycler.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
        cons_recycler.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridlayout2 = new GridLayoutManager(getApplicationContext(), 2);
        uncon_recycler.setLayoutManager(gridlayout2);
        uncon_recycler.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
        uncon_recycler.setItemAnimator(new DefaultItemAnimator());

        // First tap after calc builds both adapters over new_consilist_after_chiron and shows the
        // grid; the next tap hides it. conLV is set GONE on both paths, so the grid is the visible
        // list.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (!showListconsi) {
                        showListconsi = true;
                        conLV.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = true;
                        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1.0f);
                        //Attach this controller to your ListView
                        conLV.setLayoutAnimation(controller);
                        // A new adapter is built on each show, so it reflects the list as it
                        // stands at that tap.
                        ListViewAdapter adapter = new ListViewAdapter(getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter);
                        //for recycler view
                        ConAdap adap = new ConAdap(getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        cons_recycler.setAdapter(adap);
                        cons_recycler.setVisibility(View.VISIBLE);
                    } else {
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                        cons_recycler.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = false;
                    }
                } else {
                    Toast.makeText(FinalSaveChartChanged.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same toggle for the unconscious column, over new_unconsilist_after_chiron.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (!showListunconsi) {
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                        showListunconsi = true;
                        LayoutAnimationController controller1 = new LayoutAnimationController(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list), 1.0f);
                        //Attach this controller to your ListView
                        unconLV.setLayoutAnimation(controller1);
                        ListViewAdapterUnconcious adapterUnconcious = new ListViewAdapterUnconcious(getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        unconLV.setAdapter(adapterUnconcious);

                        //for recycler view
                        UnconAdap adap = new UnconAdap(getApplicationContext(), R.layout.custom_unconsious_list_item, new_unconsilist_after_chiron);
                        uncon_recycler.setAdapter(adap);
                        uncon_recycler.setVisibility(View.VISIBLE);

                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        uncon_recycler.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(FinalSaveChartChanged.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The tapped row is identified only by position: index i gives
        // planet_ke_naam_vala_arraylist.get(i). That name, the 'Concious' flag and the row's text
        // travel through AppConstant static fields, not intent extras, before HDLinesDetails
        // starts.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);
                String con_or_uncon_value = ((TextView) view.findViewById(R.id.text1)).getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planet_ka_naam;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = con_or_uncon_value;
                Intent go_to_hd_line = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(go_to_hd_line);

            }
        });


        // Same as the conscious list, flagged 'UnConcious'.
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);
                String con_or_uncon_value = ((TextView) view.findViewById(R.id.text1)).getText().toString();
                AppConstant.click_vale_planet_kaa_naam = planet_ka_naam;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = con_or_uncon_value;
                Intent go_to_hd_line = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(go_to_hd_line);
            }
        });

        // Opens the floating menu when none is shown and closes it otherwise. The list flags are
        // set true while the menu is open and false after it closes.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show == false) {
                    addView();
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                    AppConstant.showingConcoiusList = true;
                    AppConstant.showingUnConciousList = true;
                } else {
                    removeView();
                    AppConstant.showingConcoiusList = false;
                    AppConstant.showingUnConciousList = false;
                }
            }
        });

        // LongOperation builds HumanDesignReport.pdf off the main thread and then sends it to a
        // mail app.
        mail_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LongOperation(FinalSaveChartChanged.this).execute();
            }
        });


        // socialpdftask builds social.pdf, renders its first page to an image and shares that
        // image.
        social_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new socialpdftask(FinalSaveChartChanged.this).execute();
            }
        });


        cancel_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_selector.setVisibility(View.GONE);
            }
        });

        // Copies the return dates computed by the superclass into AppConstant;
        // uranus_midpoint_date takes uranus_opposition_date.
        AppConstant.saturn_return_date = saturn_return_date;
        AppConstant.sun_return_date = sun_return_date;
        AppConstant.chiron_return_date = chiron_return_date;
        AppConstant.uranus_midpoint_date = uranus_opposition_date;

        Log.e("ekdm alag", saturn_return_date + "      " + sun_return_date + "      " + AppConstant.chiron_return_date + "     " + AppConstant.uranus_midpoint_date);
    }

    /**
     * Row adapter for conLV. Each row shows the entry without its last char, plus the symbol
     * letter at the same position.
     */
    class ListViewAdapter extends ArrayAdapter<String> {

        Context context;
        List<String> gateRows;
        LayoutInflater inflater;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public ListViewAdapter(Context context, int resourceId,
                               List<String> gateRows) {
            super(context, resourceId, gateRows);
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
         * Reuses convertView when given and reads its holder back from the tag; only a fresh
         * inflate looks up the TextViews.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View item = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the item layout's root layout params are not
                // applied.
                item = inflater.inflate(R.layout.custom_concious_list_item, null);
                holder.gateText = item.findViewById(R.id.text1);
                holder.symbolText = item.findViewById(R.id.text_symbol);
                item.setTag(holder);
            } else {
                holder = (ViewHolder) item.getTag();
            }
            // Capture position and set results to the TextViews
            String value = removeLastChar(gateRows.get(position));
            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            // The letter is picked by position, so a list longer than these fourteen letters
            // throws IndexOutOfBoundsException at position 14.
            ArrayList<String> array = new ArrayList<>();
            array.add("A");
            array.add("O");
            array.add("L");
            array.add("M");
            array.add("B");
            array.add("C");
            array.add("D");
            array.add("E");
            array.add("F");
            array.add("G");
            array.add("H");
            array.add("I");
            array.add("J");
            array.add("U");

            holder.symbolText.setText(array.get(position));
            return item;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Row adapter for unconLV. It inflates create_chart_uncons and drops the first char instead of
     * the last.
     */
    class ListViewAdapterUnconcious extends ArrayAdapter<String> {

        Context context;
        List<String> gateRows;
        LayoutInflater inflater;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public ListViewAdapterUnconcious(Context context, int resourceId,
                                         List<String> gateRows) {
            super(context, resourceId, gateRows);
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View item = convertView;
            if (convertView == null) {
                holder = new ViewHolder();

                item = inflater.inflate(R.layout.create_chart_uncons, null);
                holder.gateText = item.findViewById(R.id.text1);
                holder.symbolText = item.findViewById(R.id.text_symbol);
                item.setTag(holder);
            } else {
                holder = (ViewHolder) item.getTag();
            }
            // Capture position and set results to the TextViews
            String value = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(value);

            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> array = new ArrayList<>();
            array.add("A");
            array.add("O");
            array.add("L");
            array.add("M");
            array.add("B");
            array.add("C");
            array.add("D");
            array.add("E");
            array.add("F");
            array.add("G");
            array.add("H");
            array.add("I");
            array.add("J");
            array.add("U");

            holder.symbolText.setText(array.get(position));
            return item;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Renders every page of pdfFile to an ARGB bitmap. The scale is densityDpi / 72 in integer
     * arithmetic: at 420 dpi that is 5, so a 595-point-wide A4 page becomes 2975 pixels wide. Any
     * exception, including a bad file, is printed and leaves the pages rendered so far.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        try {
            PdfRenderer renderer = null;
            renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            int count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int width = this.getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = this.getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // createBitmap starts transparent; erasing to white gives the page a background
                // before render draws onto it.
                bitmap.eraseColor(Color.parseColor("#ffffff"));
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);

                // close the page
                page.close();

            }
            // close the renderer
            renderer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only the first page is written to disk; if rendering failed, the list is empty and no
        // image is stored.
        if (!bitmaps.isEmpty()) {
            storeImage(bitmaps.get(0));
        }
        return bitmaps;
    }

    /**
     * Writes image as a JPEG at quality 100 to the path from getOutputMediaFile. storedImageFile
     * is set before the write, so a failed write still leaves the field pointing at that path.
     */
    private void storeImage(Bitmap image) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d("hjghj",
                    "Error creating media file, check storage permissions: ");
            return;
        }
        storedImageFile = pictureFile;
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("jjkg", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("bjjh", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Returns null if the directory cannot be created. The name is built from the current minute
     * with the pattern "MI_ddMMyyyy_HHmm", so two calls return the same file only within the same
     * minute.
     */
    private File getOutputMediaFile() {

        // Folder on external storage named after the app's package; mkdirs also creates missing
        // parents.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "MI" + "_" + timeStamp + ".png");
    }

    /**
     * Builds social.pdf with createPDF_Social in the background. That method also renders the
     * first page to storedImageFile, which onPostExecute shares through a chooser. The
     * constructor's context is not kept; the dialog uses the enclosing activity.
     */
    public class socialpdftask extends AsyncTask<Void, Void, String> {

        ProgressDialog progressDialog;

        public socialpdftask(Context context) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FinalSaveChartChanged.this);
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            createPDF_Social();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            // null here means no image has been stored during this activity's life.
            if (storedImageFile == null) {
                Toast.makeText(FinalSaveChartChanged.this, getResources().getString(R.string.Somethings_Wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // Points at the image that pdfToBitmap stored; read permission is granted on the Uri.
            Uri bmpUri = Uri.fromFile(storedImageFile);

            // Sends the store-link text and the image together as one image/jpeg share.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);


            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Human Design App : https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            sharingIntent.setType("image/jpeg");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(sharingIntent, "send"));
        }
    }

    /**
     * Builds the full report with createPDF in the background, then sends the file to the mail app
     * set by setPackage. The constructor's context is not kept.
     */
    public class LongOperation extends AsyncTask<Void, Void, String> {

        ProgressDialog progressDialog;

        public LongOperation(Context context) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FinalSaveChartChanged.this);
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            createPDF();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            // Must be the same path createPDF writes. If the file does not exist, nothing is sent
            // and no message is shown.
            String targetPdf = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
            Intent intent = new Intent(Intent.ACTION_SEND);
            File filenew = new File(targetPdf);
            if (filenew.exists()) {
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + targetPdf));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                // Limits the intent to the single app with this package name.
                intent.setPackage("com.google.android.gm");
                startActivity(intent);
            }
        }

    }

    /**
     * Runs calc off the main thread. onPostExecute then adds Chiron to the display lists and
     * builds the joined strings, so anything that reads those lists has to wait for clickNow.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks the header taps until onPostExecute; onCreate already relies on this flag.
            clickNow = false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickNow = true;
            saveNow = true;

            // Chiron is added only here, after calc, so it is never marked. Its 'p' takes the
            // glyph's place in each column, trailing for conscious and leading for unconscious, so
            // the adapters strip it the same way.
            new_consilist_after_chiron.addAll(consiList);
            new_consilist_after_chiron.add(con_fourteen + "p");
            //for unconsi
            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p" + uncon_fourteen);

            Log.e("new c", new_consilist_after_chiron.toString());
            Log.e("new u", new_unconsilist_after_chiron.toString());


            // Arrays.toString gives '[a, b]'; removing the brackets and spaces leaves 'a,b'.
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

            // saveInitiated is checked here, so a dialog opened while calc runs is closed once the
            // lists are ready.
            if (saveInitiated) {
                saveInitiated = false;
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on the background thread and mutates consiList and unconsiList in place.
            calc();
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Produces 12-hour text from tob with two-digit minutes: "17:05" gives "5:05PM", "09:30" gives
     * "9:30AM" and "12:00" gives "12:00PM". tob must be "HH:mm" with numeric parts.
     */
    public String timeFormat() {
        String[] date = tob.trim().split(":");
        int hour = Integer.parseInt(date[0]);
        int mins = Integer.parseInt(date[1]);

        // Midnight shows as 12 with AM: '00:07' gives '12:07AM'. Minutes under 10 get a leading
        // zero, so '9:5' gives '9:05AM'.
        return hour >= 12 ? (hour == 12 ? 12 : hour - 12) + ":" + (mins < 10 ? "0" : "") + mins + "PM" : (hour == 0 ? 12 : hour) + ":" + (mins < 10 ? "0" : "") + mins + "AM";
    }

    private DBHelper mydb;

    /**
     * Restores the three AppConstant creation fields captured in onCreate, then plays the
     * slide-out pair opposite to onCreate's.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConstant.Createdate = aage_se_date;
        AppConstant.Createtime = aage_se_time;
        AppConstant.Createname = aage_se_name;
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public boolean onCreateOptionMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Only the save item is handled, and only with a toast; other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.save:
                Toast.makeText(this, getResources().getString(R.string.save), Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Drops the first char, which is the glyph or Chiron's 'p' in unconscious rows. An empty
     * string makes substring(1) throw StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String str) {
        return str.substring(1);
    }

    /**
     * Inflates the floating menu, grows it from its bottom centre over 150 ms and attaches it to
     * ll. The add button is disabled while the animation runs, so a second tap cannot call
     * removeView before the menu has fully appeared.
     */
    public void addView() {
        add.setBackgroundResource(R.drawable.menu);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = inflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout clear = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // buttonClicked chooses by view id. Called with the inflated root, it opens a screen only
        // if that root carries one of the handled ids.
        buttonClicked(addView);


        // Scale goes from 0 to 1 on both axes, with the pivot at half the width and full height,
        // so the menu grows out of the middle of its bottom edge.
        ScaleAnimation scale = new ScaleAnimation
                (0, 1, 0, 1
                        , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);

        scale.setDuration(150);
        // fillAfter keeps the final scale once the animation stops.
        scale.setFillAfter(true);
        addView.startAnimation(scale);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);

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
     * Clears show first so the next tap on add calls addView again. The white icon returns when
     * the shrink animation ends. addView must be attached, because its parent is cast and used
     * directly.
     */
    public void removeView() {
        show = false;
        // Mirror of addView's animation: from 1 to 0 about the same bottom-centre pivot.
        ScaleAnimation scale = new ScaleAnimation
                (1, 0, 1, 0
                        , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1f);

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
                add.setBackgroundResource(R.drawable.menu_white);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ((RelativeLayout) addView.getParent()).removeView(addView);

    }

    /**
     * Detaches the menu with no animation; the topInfo branch calls it before showing the info
     * overlay. addView must be attached, or getParent() returns null and the cast call throws.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        add.setBackgroundResource(R.drawable.menu_white);
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Routes by view id to a detail screen. The conclusion branch sends the Sun gate, line, theme
     * and page from the superclass in a Bundle. The channels branch sends compltePair, the centres
     * branch clears AppConstant.isFromNewChart first, and topInfo swaps the menu for the info
     * overlay.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent myIntent = new Intent(getApplicationContext(), HDTypes.class);
            startActivity(myIntent);
        } else if (v.getId() == R.id.authority) {
            Intent myIntent = new Intent(getApplicationContext(), HDAuthority.class);
            startActivity(myIntent);
        } else if (v.getId() == R.id.conclusion) {
            final Bundle on_your_birth = new Bundle();
            Intent morning = new Intent(getApplicationContext(), HDWheelCalculations.class);
            on_your_birth.putString("sun gate", gateOfConciousSun);
            on_your_birth.putString("sun line", lineOfConciousSun);
            on_your_birth.putString("theme", theme);
            on_your_birth.putString("page", showPages);
            morning.putExtras(on_your_birth);
            startActivity(morning);
        } else if (v.getId() == R.id.channels) {
            Bundle b = new Bundle();
            b.putStringArrayList("channel", compltePair);
            Intent i = new Intent(getApplicationContext(), HDActiveChannels.class);
            i.putExtras(b);
            startActivity(i);
        } else if (v.getId() == R.id.profile) {
            startActivity(new Intent(getApplicationContext(), HDProfile.class));
        } else if (v.getId() == R.id.centres) {
            AppConstant.isFromNewChart = false;
            startActivity(new Intent(getApplicationContext(), PlanetsReturn.class));
        } else if (v.getId() == R.id.topInfo) {
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Adds a popup to ll that removes itself from its parent when its ok text is tapped.
     */
    public void savingChartPopUp() {
        LayoutInflater inflater = getLayoutInflater();
        final View view1 = inflater.inflate(R.layout.saving_chart_pop_up, null);
        TextView ok = view1.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RelativeLayout) view1.getParent()).removeView(view1);
            }
        });
        ll.addView(view1);

    }

    /**
     * Splits saveCon and saveUncon on commas into the fourteen con_ and uncon_ fields by position,
     * with no trimming. Each string needs at least fourteen entries or the indexing throws
     * ArrayIndexOutOfBoundsException. Any entries after the fourteenth are ignored. String.split
     * drops trailing empty entries, so trailing commas do not count toward the fourteen.
     */
    public void stringSplit() {
        String retrieve = saveCon;
        String[] spliting = retrieve.split(",");
        con_one = spliting[0];
        con_two = spliting[1];
        con_three = spliting[2];
        con_four = spliting[3];
        con_five = spliting[4];
        con_six = spliting[5];
        con_seven = spliting[6];
        con_eight = spliting[7];
        con_nine = spliting[8];
        con_ten = spliting[9];
        con_eleven = spliting[10];
        con_twelve = spliting[11];
        con_thirteen = spliting[12];
        con_fourteen = spliting[13];


        retrieve = saveUncon;
        spliting = retrieve.split(",");
        uncon_one = spliting[0];
        uncon_two = spliting[1];
        uncon_three = spliting[2];
        uncon_four = spliting[3];
        uncon_five = spliting[4];
        uncon_six = spliting[5];
        uncon_seven = spliting[6];
        uncon_eight = spliting[7];
        uncon_nine = spliting[8];
        uncon_ten = spliting[9];
        uncon_eleven = spliting[10];
        uncon_twelve = spliting[11];
        uncon_thirteen = spliting[12];
        uncon_fourteen = spliting[13];

        Log.e("new chiron", con_fourteen + "-----" + uncon_fourteen);
    }

    /**
     * Overlay with name, birth place, and the date from parseDateF followed by raw tob. add stays
     * disabled until removeInfoView's animation ends, so the menu cannot open over the overlay.
     */
    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        addInfoView = inflater.inflate(R.layout.user_info, null);
        RelativeLayout userView = addInfoView.findViewById(R.id.d_view);
        TextView n = addInfoView.findViewById(R.id.d_name);
        ((TextView) addInfoView.findViewById(R.id.d_place_of_birth)).setText(pob);
        // If dob does not parse, parseDateF returns null and the date label begins with the text
        // 'null'.
        n.setText(name);
        ((TextView) addInfoView.findViewById(R.id.d_time_of_birth)).setText(parseDateF(dob) + "  " + tob);
        Button ok = addInfoView.findViewById(R.id.done);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeInfoView();
            }
        });
        // FadeIn over 700 ms, played through the YoYo animations library.
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);
        // Same id dispatch as in addView, here with the overlay's root.
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Reads addView's id, so addView must already have been inflated at least once.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, params);
    }

    /**
     * Fades the overlay, then in the end callback re-enables add, clears both list flags and
     * detaches it. Detaching waits for that callback so the fade can finish playing.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fd);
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
     * Copy of AppConstant.csvList. Each row is read as two gates, a name, three centre columns and
     * a seventh column passed to the model.
     */
    List<String[]> csvList;

    /**
     * For CSV rows 1 to 36, a channel is active when each of its two gates appears among the
     * thirteen conscious or thirteen unconscious gate numbers. Both gates and a model built from
     * columns 0 to 6 are then recorded. Row 0 is skipped, so the table needs at least 37 rows of
     * seven columns. setArrays must have filled the gate lists first.
     */
    public void getActiveChannels() {
        int linevalue;


        csvList = new ArrayList<>();
        csvList.addAll(AppConstant.csvList);


        for (linevalue = 1; linevalue <= 36; linevalue++) {

            // Gates are compared as text, so '8' matches only '8', never '08'.
            String[] line1 = (csvList.get(linevalue));
            String linenumber1 = line1[0];
            String linenumber2 = line1[1];

            boolean line1_miil_rha_ki_nhi = false;
            boolean line2_miil_rha_ki_nhi = false;


            // The two flags persist across this loop, so the gates can be found at different
            // positions and in different lists. For example, gate '1' as conscious Sun and gate
            // '8' as unconscious Mars both set their flags by the end.
            for (int search_that_number = 0; search_that_number < conciousGates.size(); search_that_number++) {

                // Same index in both lists, which relies on their equal length of thirteen.
                String conciousNumber = String.valueOf(conciousGates.get(search_that_number));
                String unconciousNumber = String.valueOf(unConciousGates.get(search_that_number));

                if (linenumber1.equals(conciousNumber) || linenumber1.equals(unconciousNumber)) {

                    line1_miil_rha_ki_nhi = true;
                }

                if (linenumber2.equals(conciousNumber) || linenumber2.equals(unconciousNumber)) {

                    line2_miil_rha_ki_nhi = true;
                }
                // a channel is active once both of its gates are found
                if (line1_miil_rha_ki_nhi && line2_miil_rha_ki_nhi) {
                    // Column 0 and column 1 go to the two aligned gate lists at the same moment,
                    // keeping them index-matched for channelPairs.
                    firstChannelGates.add(csvList.get(linevalue)[0]);
                    secondChannelGates.add(csvList.get(linevalue)[1]);
                    line1_miil_rha_ki_nhi = false;
                    line2_miil_rha_ki_nhi = false;
                    Log.e("Here Comes in", "If Condition");

                    String chiz_add_kun = csvList.get(linevalue)[0];
                    String chiz_add_kun_2 = csvList.get(linevalue)[1];
                    String naam_add_kr = csvList.get(linevalue)[2];
                    String center_1 = csvList.get(linevalue)[3];
                    String center_2 = csvList.get(linevalue)[4];
                    String center_3 = csvList.get(linevalue)[5];
                    String title_kuch_add_krna = csvList.get(linevalue)[6];

                    ActiveChannelModel dantel = new ActiveChannelModel(chiz_add_kun, chiz_add_kun_2, naam_add_kr, center_1, center_2, center_3, title_kuch_add_krna);
                    ActiveChannelArraylist.add(dantel);
                    // break ends the gate search, so each CSV row is recorded at most once.
                    break;
                }
            }
        }

        Log.e("check active ", firstChannelGates.toString());
        Log.e("check unactive", secondChannelGates.toString());
        for (int i = 0; i < ActiveChannelArraylist.size(); i++) {
            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " + ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());
        }

    }

    /**
     * Fills conciousGates and unConciousGates with each row's gate number, in the same order as
     * consiList, with four and five before three. combineofnavigate gets both lists back to back,
     * so position i there, in combine_list and in combine_planet_list all describe the same entry.
     * A second call would append another set.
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


        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);

    }

    /**
     * Builds channel labels from the two aligned gate lists and must follow getActiveChannels,
     * which fills them. The list then goes through AppConstant.removeDuplicates before it is
     * logged.
     */
    public void channelPairs() {
        String check_active_channel_kaa;
        String check_active_channel_kaa_unconcious;
        for (int i = 0; i < firstChannelGates.size(); i++) {
            check_active_channel_kaa = firstChannelGates.get(i);
            check_active_channel_kaa_unconcious = secondChannelGates.get(i);
            // Gives a string such as "1-8". firstChannelGates and secondChannelGates hold the first and
            // second gate of the same channel at each index.
            compltePair.add(check_active_channel_kaa + "-" + check_active_channel_kaa_unconcious);
        }

        AppConstant.removeDuplicates(compltePair);
        Log.e("check active pair", compltePair.toString());
    }

    /**
     * Marks each of the 26 entries by matching its gate and line against the JSON rows. Step one
     * marks an entry '•' or '◦' when the row names its own body, and '*•' or '*◦' when another
     * entry on the same gate has the named body. Step two repeats the partner search across active
     * channels for entries still unmarked. Every lookup searches for the unmarked string, which is
     * gone after the first set, so normally the first mark on an entry is the one kept.
     */
    public void calc() {
        try {
            // json must parse. Otherwise mainarray stays null and the loops below fail on
            // mainarray.length().
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso", String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //this is for adding all arrays together
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);
        // The names are added twice so both halves line up with combine_list; index 13 is the
        // unconscious Sun.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        Log.e("new combine", combine_list.toString());

        String gate;
        String gate_no;
        String descriptionname1;
        String planet1name;
        String planetdescription2;
        String planet2name;
        String title;
        String line;
        String cheking;
        // first step, over all 26 conscious and unconscious entries
        for (int fg = 0; fg < combine_list.size(); fg++) {
            gate = combine_list.get(fg);
            // Drops the one-character glyph and splits gate from line, so "☉41.3" gives gateno "41"
            // and lineno "3". Every entry must contain a dot, or split(...)[1] throws
            // ArrayIndexOutOfBoundsException.
            gate_no = gate.substring(1, (gate).length());
            String gateno = gate_no.split("\\.")[0];
            String lineno = gate_no.split("\\.")[1];
            // Body name for this entry, taken by the shared index.
            cheking = combine_planet_list.get(fg);

            // Every JSON row is checked, and any row with the same gate and line can mark this
            // entry.
            for (int i = 0; i < mainarray.length(); i++) {
                try {
                    gate = mainarray.getJSONObject(i).getString("gateNo");
                    String line1 = mainarray.getJSONObject(i).getString("lineNo");
                    // Gate and line are compared as strings.
                    if (gateno.equals(gate) && lineno.equals(line1)) {

                        descriptionname1 = mainarray.getJSONObject(i).getString("planet1Desc");
                        planet1name = mainarray.getJSONObject(i).getString("planet1Name");
                        planetdescription2 = mainarray.getJSONObject(i).getString("planet2Desc");
                        planet2name = mainarray.getJSONObject(i).getString("planet2Name");
                        title = mainarray.getJSONObject(i).getString("title");
                        // Own-body match on planet1Name. A conscious entry loses its glyph from
                        // the front and gets '•' in front with the glyph behind: '☉41.3' becomes
                        // '•41.3☉'. An unconscious entry keeps its glyph in front and gets '•'
                        // appended: '⊕25.1' becomes '⊕25.1•'.
                        if (cheking.equals(planet1name)) {
                            // The unmarked text from combine_list is looked up in consiList first,
                            // then in unconsiList.
                            String check_value_red = combine_list.get(fg);
                            if (consiList.contains(check_value_red)) {
                                int indexofred = consiList.indexOf(check_value_red);
                                String pocha = consiList.get(indexofred);
                                String starting = Character.toString(pocha.charAt(0));
                                // replaceAll treats the glyph as a regular expression and removes
                                // every occurrence. None of these glyphs is a regex metacharacter,
                                // so each matches literally.
                                String goodvalue = pocha.replaceAll(starting, "");
                                consiList.set(indexofred, "•" + goodvalue + starting);
                            } else if (unconsiList.contains(check_value_red)) {
                                int myInt = unconsiList.indexOf(check_value_red);
                                String pocha = unconsiList.get(myInt);
                                String firstChar = Character.toString(pocha.charAt(0));
                                String pocha2 = pocha.replaceAll(firstChar, "");
                                unconsiList.set(myInt, firstChar + pocha2 + "•");
                            }
                        }
                        // A planet2Name match gives '◦' in the same positions. This if is chained
                        // to the else below, so the partner search runs only when the entry's body
                        // is neither planet name.
                        if (cheking.equals(planet2name)) {
                            String check_value_red = combine_list.get(fg);
                            if (consiList.contains(check_value_red)) {
                                int indexofred = consiList.indexOf(check_value_red);
                                String pocha = consiList.get(indexofred);
                                String starting = Character.toString(pocha.charAt(0));
                                String goodvalue = pocha.replaceAll(starting, "");
                                consiList.set(indexofred, "◦" + goodvalue + starting);
                            } else if (unconsiList.contains(check_value_red)) {
                                int myInt = unconsiList.indexOf(check_value_red);
                                String pocha = unconsiList.get(myInt);
                                String firstChar = Character.toString(pocha.charAt(0));
                                String pocha2 = pocha.replaceAll(firstChar, "");
                                unconsiList.set(myInt, firstChar + pocha2 + "◦");
                            }
                        } else if (!cheking.equals(planet1name)) {
                            // Partner search. Any entry in either column on the same gate whose
                            // body is planet1Name or planet2Name gives this entry '*•' or '*◦'.
                            // For example, a Moon entry on a gate whose row names Venus first gets
                            // '*•' when a Venus entry shares that gate.
                            for (int secondstep = 0; secondstep < combine_list.size(); secondstep++) {
                                line = combine_list.get(secondstep);
                                // Same glyph drop and dot split as the outer entry. A row with no
                                // dot throws here too.
                                String line_no = line.substring(1, line.length());
                                String line_number1 = line_no.split("\\.")[0];
                                String line_number2 = line_no.split("\\.")[1];
                                String plantname = combine_planet_list.get(secondstep);
                                // Only the gate is compared; the other entry's line number is not
                                // checked.
                                if (gateno.equals(line_number1)) {
                                    if (plantname.equals(planet1name)) {
                                        String given_value = combine_list.get(fg);
                                        if (consiList.contains(given_value)) {
                                            int indexofgiven = consiList.indexOf(given_value);
                                            String pocha = consiList.get(indexofgiven);
                                            String starting = Character.toString(pocha.charAt(0));
                                            String goodvalue = pocha.replaceAll(starting, "");
                                            // Conscious partner mark: '*•' in front and the glyph
                                            // behind, so '☾13.4' becomes '*•13.4☾'.
                                            consiList.set(indexofgiven, "*•" + goodvalue + starting);
                                        } else if (unconsiList.contains(given_value)) {
                                            int indexofgiven = unconsiList.indexOf(given_value);
                                            String pocha = unconsiList.get(indexofgiven);
                                            String starting = Character.toString(pocha.charAt(0));
                                            String goodvalue = pocha.replaceAll(starting, "");
                                            // Unconscious partner mark: the glyph stays in front
                                            // and '•*' is appended, so '☾13.4' becomes '☾13.4•*'.
                                            unconsiList.set(indexofgiven, starting + goodvalue + "•*");
                                        }
                                    }
                                    if (plantname.equals(planet2name)) {
                                        String given_value = combine_list.get(fg);
                                        if (consiList.contains(given_value)) {
                                            int indexofgiven = consiList.indexOf(given_value);
                                            String pocha = consiList.get(indexofgiven);
                                            String starting = Character.toString(pocha.charAt(0));
                                            String goodvalue = pocha.replaceAll(starting, "");
                                            consiList.set(indexofgiven, "*◦" + goodvalue + starting);
                                        } else if (unconsiList.contains(given_value)) {
                                            int indexofgiven = unconsiList.indexOf(given_value);
                                            String pocha = unconsiList.get(indexofgiven);
                                            String starting = Character.toString(pocha.charAt(0));
                                            String goodvalue = pocha.replaceAll(starting, "");
                                            unconsiList.set(indexofgiven, starting + goodvalue + "◦*");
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
        // Snapshot taken after step one; step two reads it by index while it writes into consiList
        // and unconsiList.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());


        // second level: entries not yet marked, checked through active channels
        for (int ym = 0; ym < list_after_both_step.size(); ym++) {
            // Entries already carrying any mark are skipped; unmarked ones look for a partner
            // across an active channel.
            String firstchar = list_after_both_step.get(ym);
            if (firstchar.contains("*") || firstchar.contains("◦") || firstchar.contains("•")) {

            } else {
                // The glyph is dropped and the text split on the dot as in step one, so every
                // entry needs a dot here too.
                String chel = list_after_both_step.get(ym);
                String gate_line = chel.substring(1, (chel).length());
                String gateno = gate_line.split("\\.")[0];
                String lineno = gate_line.split("\\.")[1];
                // Same shared index: position ym in the snapshot names the body at ym in
                // combine_planet_list.
                String cheking_for_channel = combine_planet_list.get(ym);

                String line1_active_ki_line_number;
                for (int kj = 0; kj < ActiveChannelArraylist.size(); kj++) {
                    // Channels where this gate is the first gate, so the partner is the channel's
                    // second gate.
                    String line1 = ActiveChannelArraylist.get(kj).getLine1();
                    if (line1.equals(gateno)) {
                        line1_active_ki_line_number = ActiveChannelArraylist.get(kj).getLine2();
                        for (int myNavigate = 0; myNavigate < mainarray.length(); myNavigate++) {
                            try {
                                gate = mainarray.getJSONObject(myNavigate).getString("gateNo");
                                gate_no = mainarray.getJSONObject(myNavigate).getString("lineNo");
                                // The JSON row is still chosen by this entry's own gate and line;
                                // only the partner side changes.
                                if (gateno.equals(gate) && lineno.equals(gate_no)) {

                                    descriptionname1 = mainarray.getJSONObject(myNavigate).getString("planet1Desc");
                                    planet1name = mainarray.getJSONObject(myNavigate).getString("planet1Name");
                                    planetdescription2 = mainarray.getJSONObject(myNavigate).getString("planet2Desc");
                                    planet2name = mainarray.getJSONObject(myNavigate).getString("planet2Name");
                                    title = mainarray.getJSONObject(myNavigate).getString("title");
                                    // A row naming this entry's own body is left to step one, so
                                    // only a log line runs here.
                                    if (cheking_for_channel.equals(planet1name)) {
                                        Log.e("enter ", "wrong enter");
                                    } else if (cheking_for_channel.equals(planet2name)) {
                                        Log.e("enter ", "wrong enter");
                                    } else {
                                        Log.e("combined array data", combineofnavigate.toString());

                                        // Finds every entry on the partner gate through the
                                        // gate-only list. For example, channel 1-8 with this entry
                                        // on gate 1 checks all entries on gate 8.
                                        for (int ich = 0; ich < combineofnavigate.size(); ich++) {
                                            if (combineofnavigate.get(ich).equals(line1_active_ki_line_number)) {
                                                Log.e("comming in ", "here");
                                                String but_whose_line = list_after_both_step.get(ich);
                                                String gate_line_prime = but_whose_line.substring(1, (but_whose_line).length());
                                                String gatenom = gate_line_prime.split("\\.")[0];
                                                String linenom = gate_line_prime.split("\\.")[1];
                                                String chelll_prime = combine_planet_list.get(ich);

                                                // The partner's body decides the mark: planet1Name
                                                // gives '*•' and planet2Name gives '*◦', placed as
                                                // in step one.
                                                if (chelll_prime.equals(planet1name)) {
                                                    String check_value_red = list_after_both_step.get(ym);
                                                    if (consiList.contains(check_value_red)) {
                                                        int indexofred = consiList.indexOf(check_value_red);
                                                        String pocha = consiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        consiList.set(indexofred, "*•" + goodvalue + starting);
                                                    } else if (unconsiList.contains(check_value_red)) {
                                                        int indexofred = unconsiList.indexOf(check_value_red);
                                                        String pocha = unconsiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        unconsiList.set(indexofred, starting + goodvalue + "•*");
                                                    }
                                                } else if (chelll_prime.equals(planet2name)) {
                                                    String check_value_red = list_after_both_step.get(ym);
                                                    if (consiList.contains(check_value_red)) {
                                                        int indexofred = consiList.indexOf(check_value_red);
                                                        String pocha = consiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        consiList.set(indexofred, "*◦" + goodvalue + starting);
                                                    } else if (unconsiList.contains(check_value_red)) {
                                                        int indexofred = unconsiList.indexOf(check_value_red);
                                                        String pocha = unconsiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        unconsiList.set(indexofred, starting + goodvalue + "◦*");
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
                // Mirror case: channels where this gate is the second gate, so the partner is the
                // channel's first gate.
                for (int kj = 0; kj < ActiveChannelArraylist.size(); kj++) {
                    String line2 = ActiveChannelArraylist.get(kj).getLine2();
                    if (line2.equals(gateno)) {
                        // The partner is taken from getLine1, the reverse of the loop above.
                        String line2_active_ki_line_number = ActiveChannelArraylist.get(kj).getLine1();

                        for (int myNavigate2nd = 0; myNavigate2nd < mainarray.length(); myNavigate2nd++) {
                            try {
                                gate = mainarray.getJSONObject(myNavigate2nd).getString("gateNo");
                                gate_no = mainarray.getJSONObject(myNavigate2nd).getString("lineNo");
                                if (gateno.equals(gate) && lineno.equals(gate_no)) {

                                    descriptionname1 = mainarray.getJSONObject(myNavigate2nd).getString("planet1Desc");
                                    planet1name = mainarray.getJSONObject(myNavigate2nd).getString("planet1Name");
                                    planetdescription2 = mainarray.getJSONObject(myNavigate2nd).getString("planet2Desc");
                                    planet2name = mainarray.getJSONObject(myNavigate2nd).getString("planet2Name");
                                    title = mainarray.getJSONObject(myNavigate2nd).getString("title");
                                    if (cheking_for_channel.equals(planet1name)) {
                                        Log.e("enter ", "wrong enter");
                                    } else if (cheking_for_channel.equals(planet2name)) {
                                        Log.e("enter ", "wrong enter");
                                    } else {
                                        // Same partner scan as above, against the first-gate
                                        // partner.
                                        for (int ich = 0; ich < combineofnavigate.size(); ich++) {
                                            if (combineofnavigate.get(ich).equals(line2_active_ki_line_number)) {
                                                String but_whose_line = list_after_both_step.get(ich);
                                                String gate_line_prime = but_whose_line.substring(1, (but_whose_line).length());
                                                String gatenom = gate_line_prime.split("\\.")[0];
                                                String linenom = gate_line_prime.split("\\.")[1];
                                                String chelll_prime = combine_planet_list.get(ich);
                                                // Same marks and positions as the first-gate case.
                                                if (chelll_prime.equals(planet1name)) {
                                                    String check_value_red = list_after_both_step.get(ym);
                                                    if (consiList.contains(check_value_red)) {
                                                        int indexofred = consiList.indexOf(check_value_red);
                                                        String pocha = consiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        consiList.set(indexofred, "*•" + goodvalue + starting);
                                                    } else if (unconsiList.contains(check_value_red)) {
                                                        int indexofred = unconsiList.indexOf(check_value_red);
                                                        String pocha = unconsiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        unconsiList.set(indexofred, starting + goodvalue + "•*");
                                                    }
                                                } else if (chelll_prime.equals(planet2name)) {
                                                    String check_value_red = list_after_both_step.get(ym);
                                                    if (consiList.contains(check_value_red)) {
                                                        int indexofred = consiList.indexOf(check_value_red);
                                                        String pocha = consiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        consiList.set(indexofred, "*◦" + goodvalue + starting);
                                                    } else if (unconsiList.contains(check_value_red)) {
                                                        int indexofred = unconsiList.indexOf(check_value_red);
                                                        String pocha = unconsiList.get(indexofred);
                                                        String starting = Character.toString(pocha.charAt(0));
                                                        String goodvalue = pocha.replaceAll(starting, "");
                                                        unconsiList.set(indexofred, starting + goodvalue + "◦*");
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

        // Final pass: unmarked conscious entries move the glyph behind, '☾13.4' becoming '13.4☾'.
        // After this, every conscious row ends with its glyph, which is what removeLastChar strips
        // for display.
        for (int konsi = 0; konsi < consiList.size(); konsi++) {
            String bdega = consiList.get(konsi);
            if (bdega.contains("*") || bdega.contains("◦") || bdega.contains("•")) {

            } else {
                String starting = Character.toString(bdega.charAt(0));
                String goodvalue = bdega.replaceAll(starting, "");
                consiList.set(konsi, goodvalue + starting);
            }
        }
        // Unmarked unconscious entries are rebuilt glyph-first, which leaves '⊕25.1' unchanged.
        // Every unconscious row now starts with its glyph, as removeFirstChar expects.
        for (int koiunsi = 0; koiunsi < unconsiList.size(); koiunsi++) {
            String bdega = unconsiList.get(koiunsi);
            if (bdega.contains("*") || bdega.contains("◦") || bdega.contains("•")) {

            } else {
                String starting = Character.toString(bdega.charAt(0));
                String goodvalue = bdega.replaceAll(starting, "");
                unconsiList.set(koiunsi, starting + goodvalue);
            }
        }
    }

    /**
     * Builds the full report at /PDF/HumanDesignReport.pdf on external storage. The report has a
     * logo and bar, the five-column chart table, a prepared-for block, then type, authority,
     * profile and life-theme sections and four links. It runs on LongOperation's background thread
     * and reads consiList and unconsiList as calc left them. File and document errors are printed,
     * and the document is closed either way.
     */
    public void createPDF() {
        // With the drawing cache on, getDrawingCache returns a bitmap of the chart view as
        // currently drawn.
        drawNewChartCanvas.setDrawingCacheEnabled(true);
        Bitmap bitmap = drawNewChartCanvas.getDrawingCache();
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        bitmapResize(bitmap);
        // Must match the path LongOperation sends.
        String targetPdf = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
        Font nameFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font dateFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);

        Document document = new Document(PageSize.A4);
        // Margins are left, right, top and bottom, in points.
        document.setMargins(50, 50, 10, 10);

        //Create a directory and give it a name.
        File direct = new File(Environment.getExternalStorageDirectory() + "/PDF");
        // Creates /PDF if missing. If that fails, the FileOutputStream below throws
        // FileNotFoundException, which the outer catch prints.
        direct.mkdirs();
        try {
            PdfWriter.getInstance(document, new FileOutputStream(targetPdf));
            document.open();
            addMetaData(document);
            addTitlePage(document);


            //Human Design Chart
            Font headingFont = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font head = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);
            BaseFont bf = null;
            BaseFont uncon_number_font;
            // Two-cell header: 'Unconscious' left in pink and 'Conscious' right in black, matching
            // the column order of the table below.
            PdfPTable uncon_table = new PdfPTable(2);
            uncon_table.setWidthPercentage(100);

            PdfPCell uncon = new PdfPCell();
            Paragraph header = new Paragraph();
            //set alignment of Paragraph, not PdfPCell
            header.setAlignment(Paragraph.ALIGN_LEFT);
            header.setFont(headingFont);
            header.add("Unconscious");      // Header
            uncon.addElement(header);
            uncon.setHorizontalAlignment(Element.ALIGN_LEFT);
            uncon.setVerticalAlignment(Element.ALIGN_CENTER);
            uncon.setBorder(Rectangle.NO_BORDER);

            PdfPCell con = new PdfPCell();
            Paragraph header2 = new Paragraph();
            //set alignment of Paragraph, not PdfPCell
            header2.setAlignment(Paragraph.ALIGN_RIGHT);
            header2.setFont(head);
            header2.add("Conscious");      // Header
            con.addElement(header2);
            con.setHorizontalAlignment(Element.ALIGN_RIGHT);
            con.setVerticalAlignment(Element.ALIGN_CENTER);
            con.setBorder(Rectangle.NO_BORDER);

            uncon_table.addCell(uncon);
            uncon_table.addCell(con);
            document.add(uncon_table);


            //save chart pdf
            PdfPTable numsTBs = new PdfPTable(5);
            numsTBs.setWidthPercentage(100);
            // Relative widths 10:95:300:80:10 out of 495 units give the chart image about 61
            // percent of the table width.
            numsTBs.setWidths(new int[]{10, 95, 300, 80, 10});
            Font a = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font b = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.BLACK);
            try {
                // The first column holds font_array_list letters drawn in the astr.ttf font in
                // pink, spaced with the same blank lines as the rows.
                uncon_number_font = BaseFont.createFont("assets/fonts/astr.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                uncon_number_font.setSubset(true);
                Font woh = new Font(uncon_number_font, 12);
                Phrase frr = new Phrase("Your Not Latin Words", woh);

                Phrase myPhrase = new Phrase();
                BaseColor cofr = WebColors.getRGBColor("#fa9ba6");
                Font myusfont = new Font(uncon_number_font, 12, Font.NORMAL, cofr);
                myPhrase.setFont(myusfont);

                Paragraph par = new Paragraph();
                for (int jk = 0; jk < font_array_list.size(); jk++) {
                    myPhrase.add(font_array_list.get(jk)+"\n\n");
                }
                par.add(myPhrase);
                numsTBs.addCell(createTextCellfirst(par));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            try {
                bf = BaseFont.createFont("assets/fonts/free.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                bf.setSubset(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            BaseColor co = WebColors.getRGBColor("#fa9ba6");
            Font myfont = new Font(bf, 12, Font.NORMAL, co);

            Paragraph up = new Paragraph();
            up.setFont(myfont);

            // Unconscious column: the thirteen rows plus the raw Chiron entry, which has no 'p'
            // and no glyph. Only index 1, the Earth row, loses its first char, so '⊕25.1•' prints
            // as '25.1•'.
            ArrayList<String> new_uncon_space = new ArrayList<>();
            new_uncon_space.addAll(unconsiList);
            new_uncon_space.add(uncon_fourteen);
            for (int cc = 0; cc < new_uncon_space.size(); cc++) {
                if (cc == 1) {
                    String my = new_uncon_space.get(cc);
                    my = removeFirstChar(my);
                    new_uncon_space.set(cc, my);
                }
            }
            for (int cc = 0; cc < new_uncon_space.size(); cc++) {
                up.add(new_uncon_space.get(cc) + "\n\n");
            }


            try {
                numsTBs.addCell(createTextCellfirst(up));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The chart bitmap goes in as PNG bytes. scaleAbsolute followed by scaleAbsoluteHeight
            // leaves it 300 by 500 points, in a cell fixed at 500 high.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image myImg = null;
            try {
                myImg = Image.getInstance(stream.toByteArray());
                myImg.setAlignment(Image.ALIGN_CENTER);
                myImg.scaleAbsolute(300, 550);
                myImg.scaleAbsoluteHeight(500);
                numsTBs.addCell(createImageCell(myImg));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph p1 = new Paragraph();
            p1.setFont(new Font(bf));

            // Conscious column: rows plus the raw Chiron entry. Only index 1, the Earth row, loses
            // its last char, so '25.1⊕' prints as '25.1'.
            ArrayList<String> new_cons_space = new ArrayList<>();
            new_cons_space.addAll(consiList);
            new_cons_space.add(con_fourteen);
            for (int cc = 0; cc < new_cons_space.size(); cc++) {
                if (cc == 1) {
                    String my = new_cons_space.get(cc);
                    my = removeLastChar(my);
                    new_cons_space.set(cc, my);
                }
            }

            for (int cc = 0; cc < new_cons_space.size(); cc++) {
                p1.add(new_cons_space.get(cc) + "\n\n");
            }


            try {
                numsTBs.addCell(createTextCell(p1));
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The last column repeats the letters in the default black.
                uncon_number_font = BaseFont.createFont("assets/fonts/astr.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                uncon_number_font.setSubset(true);
                Font woh = new Font(uncon_number_font, 12);
                Phrase frr = new Phrase("Your Not Latin Words", woh);

                Phrase myPhrase = new Phrase();
                Font myusfont = new Font(uncon_number_font, 12);
                myPhrase.setFont(myusfont);

                Paragraph par = new Paragraph();
                for (int jk = 0; jk < font_array_list.size(); jk++) {
                    myPhrase.add(font_array_list.get(jk)+"\n\n");
                }
                par.add(myPhrase);
                numsTBs.addCell(createTextCellfirst(par));
            } catch (IOException e) {
                e.printStackTrace();
            }


            //adding all the cells
            document.add(numsTBs);

            // The 'Prepared For' heading, centred in a 28-point brown bold font.
            Paragraph prepared = new Paragraph();
            prepared.setAlignment(Paragraph.ALIGN_CENTER);
            Font preplogebestFont = new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD | Font.NORMAL, WebColors.getRGBColor("#996633"));
            Font prepareBestfont = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL, WebColors.getRGBColor("#000000"));
            prepared.setFont(preplogebestFont);
            prepared.add("" + "\n\n" + "Prepared For" + "\n\n");
            document.add(prepared);


            Paragraph details = new Paragraph();
            details.setAlignment(Paragraph.ALIGN_CENTER);
            details.setFont(prepareBestfont);
            details.add(name + "\n\n");
            // Needs dob as 'dd-MM-yyyy' for parseDateF and tob as 'HH:mm' for timeFormat.
            details.add(parseDateF(dob) + "    " + timeFormat() + "\n\n");
            details.add(pob + "\n");
            document.add(details);


            document.newPage();

            // Point with human design type description.
            String theValue = new TinyDB(getApplicationContext()).getString("type");

            // Reads the raw type_checker resource line by line and joins the lines with no
            // separator. A read error is logged and leaves whatever was read so far.
            String json1 = "";
            try {
                BufferedInputStream bi = new BufferedInputStream(this.getResources().openRawResource(R.raw.type_checker));
                BufferedReader reader = new BufferedReader(new InputStreamReader(bi));
                String datavalue = "";
                while ((datavalue = reader.readLine()) != null) {
                    json1 += datavalue;
                }
                reader.close();
                bi.close();
            } catch (Exception e) {
                Log.e("myApp", e.getMessage());
            }
            JSONObject jsonObject1;
            try {
                // The stored type is the key into that JSON. If it is missing, getJSONObject
                // throws and the whole type section is left out, including its heading bar.
                jsonObject1 = (new JSONObject(json1)).getJSONObject(theValue);
                PdfPTable table = new PdfPTable(1);
                table.setWidthPercentage(100);
                Paragraph phone_number = new Paragraph();
                phone_number.setFont(nameFont);
                phone_number.add("  YOUR TYPE : " + theValue);
                PdfPCell cell = new PdfPCell(phone_number);
                cell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell.setFixedHeight(30);
                table.addCell(cell);
                document.add(table);

                document.add(new Paragraph("\n"));

                Paragraph type_data = new Paragraph();
                type_data.setFont(dateFont);
                type_data.add(getResources().getString(R.string.type_data) + "\n\n");
                String generator_data = null;
                // The description is chosen by exact string, so the combined type must be stored
                // as 'Manifestor Generator' to match.
                if (theValue.equals("Generator")) {
                    generator_data = "Generator - The Red square “Sacral Center” is defined.";
                } else if (theValue.equals("Manifestor")) {
                    generator_data = "Manifestor - The “Sacral Center” (second Center up) is undefined (white) and you have defined Channel(s) from Motor Center(s)” to the Throat Center.";
                } else if (theValue.equals("Projector")) {
                    generator_data = "Projector - The “Sacral Center” (second Center up) is undefined (white) and you have defined Centers.";
                } else if (theValue.equals("Manifestor Generator")) {
                    generator_data = "Manifesting Generator - The Red square “Sacral Center” is defined, and you have it and/or “Motor Center(s)” defined to the Throat Center.";
                } else if (theValue.equals("Reflector")) {
                    generator_data = "Reflector - All Centers are undefined (white).";
                }
                type_data.add(generator_data + "\n\n");
                Font res_font = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#1c4072"));
                document.add(type_data);
                Paragraph limitation_heading = new Paragraph();
                limitation_heading.setFont(res_font);
                limitation_heading.add("Limitations" + "\n\n");
                document.add(limitation_heading);

                Paragraph lim_texts = new Paragraph();
                lim_texts.setFont(dateFont);
                // Both arrays are read after the Limitations heading is added, so a missing
                // 'Strength' array leaves that heading with no items under it.
                JSONArray jsonArrayLimitation = jsonObject1.getJSONArray("Limitations");

                JSONArray strengthJSONArray = jsonObject1.getJSONArray("Strength");
                for (int i = 0; i < jsonArrayLimitation.length(); i++) {
                    lim_texts.add("- " + jsonArrayLimitation.get(i) + "\n");
                }
                lim_texts.add("\n");
                document.add(lim_texts);

                Paragraph strength_heading = new Paragraph();
                strength_heading.setFont(res_font);
                strength_heading.add("Strengths" + "\n\n");
                document.add(strength_heading);

                Paragraph strength_texts = new Paragraph();
                strength_texts.setFont(dateFont);
                for (int i = 0; i < strengthJSONArray.length(); i++) {
                    strength_texts.add("- " + strengthJSONArray.get(i) + "\n");
                }
                strength_texts.add("\n\n");
                document.add(strength_texts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Point with your Authority.
            String authorityName = new TinyDB(getApplicationContext()).getString("authority");
            PdfPTable authorityFirstTable = new PdfPTable(1);
            authorityFirstTable.setWidthPercentage(100);
            Paragraph authorityFirstTxt = new Paragraph();
            authorityFirstTxt.setFont(nameFont);
            authorityFirstTxt.add("  YOUR AUTHORITY : " + authorityName);
            PdfPCell authorityFirstCell = new PdfPCell(authorityFirstTxt);
            authorityFirstCell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            authorityFirstCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            authorityFirstCell.setBorder(Rectangle.NO_BORDER);
            authorityFirstCell.setFixedHeight(30);
            authorityFirstTable.addCell(authorityFirstCell);
            document.add(authorityFirstTable);
            document.add(new Paragraph("\n"));
            Paragraph point_3_first = new Paragraph();
            point_3_first.setFont(dateFont);
            String data_profile_map = getResources().getString(R.string.authority_data);
            point_3_first.add(data_profile_map);
            document.add(point_3_first);


            // The profile and life-theme sections start on their own page.
            document.newPage();
            // Point with your Profile
            PdfPTable your_profile = new PdfPTable(1);
            your_profile.setWidthPercentage(100);
            Paragraph your_profile_txt = new Paragraph();
            your_profile_txt.setFont(nameFont);
            // Mark characters and the Sun glyph are stripped from the inherited profiles value
            // before printing.
            your_profile_txt.add("  YOUR PROFILE : " + profiles.replace("•", "").replace("◦", "").replace("*", "").replace("☉", ""));
            PdfPCell cell_profile_name = new PdfPCell(your_profile_txt);
            cell_profile_name.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            cell_profile_name.setBorder(Rectangle.NO_BORDER);
            cell_profile_name.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell_profile_name.setFixedHeight(30);
            your_profile.addCell(cell_profile_name);
            document.add(your_profile);
            document.add(new Paragraph("\n"));

            Paragraph profile_txt = new Paragraph();
            profile_txt.setFont(dateFont);
            profile_txt.add("Profiles give us a quick interpretation of how we engage with life and how we relate with others, as well as how the world sees us." + "\n\n");
            profile_txt.add("There are 12 possible Profiles and yours is a " + profiles.replace("•", "").replace("◦", "").replace("*", "").replace("☉", "") + "\n\n");
            profile_txt.add("The first number in each Profile represents the Conscious attribute of that Profile, the part that is obvious to the person with that Profile. The second number represents the Unconscious, latent and strong undercurrent attribute to the Profile, of which you are most" + "\n\n");
            document.add(profile_txt);


            PdfPTable theme = new PdfPTable(1);
            theme.setWidthPercentage(100);
            Paragraph theme_txt = new Paragraph();
            theme_txt.setFont(nameFont);
            theme_txt.add("  YOUR LIFE THEME ");
            PdfPCell cell_theme_name = new PdfPCell(theme_txt);
            cell_theme_name.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            cell_theme_name.setBorder(Rectangle.NO_BORDER);
            cell_theme_name.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell_theme_name.setFixedHeight(30);
            theme.addCell(cell_theme_name);
            document.add(theme);

            document.add(new Paragraph("\n"));

            // Two columns in the ratio 65:200: a body-graph image, and beside it the theme, the
            // Sun gate.line and the page number from the superclass.
            PdfPTable bodyGraph = new PdfPTable(2);
            bodyGraph.setWidthPercentage(100);
            bodyGraph.setWidths(new int[]{65, 200});
            numsTBs.setHorizontalAlignment(Element.ALIGN_LEFT);
            // The body-graph drawable is shrunk to the display limits before compression.
            Bitmap largeIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.bod);
            largeIcon = bitmapResize(largeIcon);

            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            Image myImg1 = null;
            try {
                myImg1 = Image.getInstance(stream1.toByteArray());
                myImg1.setAlignment(Image.ALIGN_LEFT);
                // The image is then fitted into a cell fixed at 200 high by copyImageCell.
                myImg1.scaleAbsolute(500, 600);
                bodyGraph.addCell(copyImageCell(myImg1));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph profile_middle = new Paragraph();
            profile_middle.setFont(dateFont);
            profile_middle.add("  " + this.theme + "\n\n");
            profile_middle.add("  Sun in : " + gateOfConciousSun + "." + lineOfConciousSun + "\n\n");
            profile_middle.add("  Page Number " + showPages + " in the Book of Destinies" + "\n\n");

            try {
                bodyGraph.addCell(copycreateTextCellfirst(profile_middle));
            } catch (IOException e) {
                e.printStackTrace();
            }
            document.add(bodyGraph);

            document.add(new Paragraph("\n\n"));

            Paragraph see = new Paragraph();
            see.setFont(dateFont);
            see.add("You can get The Book of Destinies from Here : - " + "\n\n");
            see.setAlignment(Paragraph.ALIGN_CENTER);
            document.add(see);


            // Each anchor's visible text is also its link target. They are added to the document
            // one by one, separated by blank paragraphs.
            Font linksfont = new Font(Font.FontFamily.HELVETICA, 12, Font.UNDERLINE, BaseColor.BLUE);
            Anchor anchor = new Anchor();
            anchor.setFont(linksfont);
            anchor.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor2 = new Anchor();
            anchor2.setFont(linksfont);
            anchor2.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor2.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(linksfont);
            anchor3.add("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");
            anchor3.setReference("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");

            Anchor anchor4 = new Anchor();
            anchor4.setFont(linksfont);
            anchor4.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor4.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            Paragraph aapka = new Paragraph();
            aapka.add(anchor + "\n\n");
            aapka.add(anchor2 + "\n\n");
            aapka.add(anchor3 + "\n\n");
            aapka.add(anchor4 + "\n\n");

            document.add(anchor);
            document.add(new Paragraph("\n"));
            document.add(anchor2);
            document.add(new Paragraph("\n"));
            document.add(anchor3);
            document.add(new Paragraph("\n"));
            document.add(anchor4);


            Font linksfontnew = new Font(Font.FontFamily.SYMBOL, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLUE);

        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (DocumentException documentException) {
            documentException.printStackTrace();
        }
        // close writes out the PDF and runs even after an exception above.
        document.close();
    }

    /**
     * Borderless image cell that scales the image to fit (the true flag), centred, with a fixed
     * 500-point height.
     */
    public static PdfPCell createImageCell(Image path) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell(path, true);
        cell.setVerticalAlignment(Image.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setFixedHeight(500);
        return cell;
    }

    /**
     * Writes a JPEG at quality 90 to saved_images on external storage as 'Image-N.jpg', with N
     * random from 0 to 9999. An existing file with that name is deleted first, so a repeated N
     * replaces the older image.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Borderless left-aligned image cell that scales the image to fit a fixed 200-point height.
     */
    public static PdfPCell copyImageCell(Image path) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell(path, true);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setFixedHeight(200);
        return cell;
    }

    /**
     * Copies the paragraph into a new right-aligned one inside a borderless cell fixed at 450
     * points high.
     */
    public static PdfPCell createTextCell(Paragraph text) throws DocumentException, IOException {

        PdfPCell cell = new PdfPCell();
        Paragraph paragraph = new Paragraph(text);
        paragraph.setAlignment(Element.ALIGN_RIGHT);
        cell.addElement(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(450);
        return cell;
    }

    /**
     * Left-aligned twin of createTextCell, with the same 450-point fixed height.
     */
    public static PdfPCell createTextCellfirst(Paragraph text) throws DocumentException, IOException {

        PdfPCell cell = new PdfPCell();
        Paragraph paragraph = new Paragraph(text);
        paragraph.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(450);
        return cell;
    }

    /**
     * Left-aligned text cell with a fixed 100-point height, used beside the body graph.
     */
    public static PdfPCell copycreateTextCellfirst(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell();
        Paragraph paragraph = new Paragraph(text);
        paragraph.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(paragraph);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(100);
        return cell;
    }

    /**
     * Draws view into a fixed 400 by 700 bitmap whatever the view's size: background first, white
     * if none, then the view. A larger view is cut off at those bounds.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a fixed-size bitmap
        Bitmap returnedBitmap = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Borderless, unpadded cell whose text is String.valueOf of the iText list.
     */
    public PdfPCell getCell(com.itextpdf.text.List text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(String.valueOf(text)));
        cell.setPadding(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Sets the PDF's title, subject, keywords, author and creator properties.
     */
    public void addMetaData(Document document) {
        document.addTitle("RESUME");
        document.addSubject("Person Info");
        document.addKeywords("Personal,\tEducation, Skills");
        document.addAuthor("Example Studio");
        document.addCreator("Example Studio");
    }

    /**
     * Adds the logo scaled to 300 by 58 points, a blank line, the shaded 'YOUR HUMAN DESIGN LIFE
     * CHART' bar and another blank line.
     */
    public void addTitlePage(Document document)
            throws DocumentException {
        Font persontitlename = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL);

        Font persontitle = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);
        Font desc = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
        Font nm = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
        Bitmap largeIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.human);
        largeIcon = bitmapResize(largeIcon);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        largeIcon.compress(Bitmap.CompressFormat.PNG, 40, stream);
        Image myImg = null;
        try {
            myImg = Image.getInstance(stream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        myImg.setAlignment(Image.ALIGN_CENTER);
        myImg.scaleAbsolute(300, 58);

        Paragraph tagname = new Paragraph();
        tagname.setFont(persontitle);
        tagname.add("RESUME – Name" + "\n");

        PdfPTable bar1 = new PdfPTable(1);
        bar1.setWidthPercentage(100);
        Paragraph bar1title = new Paragraph();
        bar1title.setFont(persontitlename);
        bar1title.add("  YOUR HUMAN DESIGN LIFE CHART");
        PdfPCell bar1cell = new PdfPCell(bar1title);
        bar1cell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
        bar1cell.setBorder(Rectangle.NO_BORDER);
        bar1cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        bar1cell.setFixedHeight(30);
        bar1.addCell(bar1cell);
        tagname.setFont(persontitlename);
        tagname.add("\nName1 Name2" + "\n");
        tagname.setAlignment(Paragraph.ALIGN_CENTER);

        document.add(myImg);
        document.add(new Paragraph("\n"));
        document.add(bar1);
        document.add(new Paragraph("\n"));

        Paragraph personaddress = new Paragraph();
        personaddress.setFont(desc);
        personaddress.add("Address 1" + "\n");
        personaddress.add("Address 2" + "\n");
        personaddress.add("City: SanFran. State: CA" + "\n");
        personaddress.add("Country: USA Zip Code: 000001" + "\n");
        personaddress.add("Mobile: 9999999999 Fax: 1111111 Email: sample.user@example.com " + "\n");
        personaddress.setAlignment(Paragraph.ALIGN_CENTER);

        Paragraph profile = new Paragraph();
        profile.setFont(desc);
        profile.add("\n \n Profile : \n ");
        profile.setFont(nm);
        profile.add("\nI am Mr. XYZ. I am Android Application Developer at Example Studio.");
        profile.setFont(desc);
    }

    /**
     * Scales icon down when it is taller or wider than a third of the display; an icon within both
     * limits is returned unchanged.
     */
    public Bitmap bitmapResize(Bitmap icon) {
        float height = icon.getHeight();
        float width = icon.getWidth();

        // Get the dimensions of the display.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // define the height and width for scaling of image
        float mHeight = displaymetrics.heightPixels / 3;
        float mWidth = displaymetrics.widthPixels / 3;

        // calculating the scale
        int height1 = (int) mHeight;
        int width1 = (int) mWidth;

        // On a 1080 by 1920 display the limits are 360 wide and 640 high. An icon 500 wide and 800
        // high first becomes 360 by 620; because its original width of 500 also exceeds 360, it
        // then becomes 340 by 620. Each scaling sets both sides, so the aspect ratio is not kept.
        if (height > mHeight) {
            height1 = height1 - 20;
            // create the new Bitmap using scaled height and width
            icon = Bitmap.createScaledBitmap(icon, width1, height1, true);
        }
        if (width > mWidth) {
            width1 = width1 - 20;
            // create the new Bitmap using scaled height and width
            icon = Bitmap.createScaledBitmap(icon, width1, height1, true);
        }
        // return the scaled bitmap, or the original one when no scaling was needed
        return icon;
    }

    /**
     * Makes a bitmap just large enough for one line of text. Width is the measured advance
     * rounded, height is ascent plus descent rounded, and drawing at y = -ascent puts the text's
     * top at the upper edge. Empty text gives width 0, and createBitmap throws
     * IllegalArgumentException.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Builds /PDF/social.pdf: the header, the same five-column chart table, then the name and
     * three links, without the title page or the type, authority and profile sections. After
     * closing, pdfToBitmap renders its first page into storedImageFile for socialpdftask to share.
     */
    public void createPDF_Social() {
        drawNewChartCanvas.setDrawingCacheEnabled(true);
        Bitmap bitmap = drawNewChartCanvas.getDrawingCache();
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        bitmapResize(bitmap);
        String targetPdf = Environment.getExternalStorageDirectory().toString() + "/PDF/social.pdf";
        Font nameFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font dateFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);

        Document document = new Document(PageSize.A4);
        document.setMargins(50, 50, 10, 10);

        //Create a directory and give it a name.
        File direct = new File(Environment.getExternalStorageDirectory() + "/PDF");
        direct.mkdirs();
        try {
            PdfWriter.getInstance(document, new FileOutputStream(targetPdf));
            document.open();
            addMetaData(document);


            //Human Design Chart
            Font headingFont = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font head = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);

            PdfPTable uncon_table = new PdfPTable(2);
            uncon_table.setWidthPercentage(100);

            PdfPCell uncon = new PdfPCell();
            Paragraph header = new Paragraph();
            //set alignment of Paragraph, not PdfPCell
            header.setAlignment(Paragraph.ALIGN_LEFT);
            header.setFont(headingFont);
            header.add("Unconscious");      // Header
            uncon.addElement(header);
            uncon.setHorizontalAlignment(Element.ALIGN_LEFT);
            uncon.setVerticalAlignment(Element.ALIGN_CENTER);
            uncon.setBorder(Rectangle.NO_BORDER);

            PdfPCell con = new PdfPCell();
            Paragraph header2 = new Paragraph();
            //set alignment of Paragraph, not PdfPCell
            header2.setAlignment(Paragraph.ALIGN_RIGHT);
            header2.setFont(head);
            header2.add("Conscious");      // Header
            con.addElement(header2);
            con.setHorizontalAlignment(Element.ALIGN_RIGHT);
            con.setVerticalAlignment(Element.ALIGN_CENTER);
            con.setBorder(Rectangle.NO_BORDER);

            uncon_table.addCell(uncon);
            uncon_table.addCell(con);
            document.add(uncon_table);


            //save chart pdf

            PdfPTable numsTBs = new PdfPTable(5);
            numsTBs.setWidthPercentage(100);
            numsTBs.setWidths(new int[]{10, 95, 300, 80, 10});
            Font a = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font b = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.BLACK);


            BaseFont number_font;
            try {
                number_font = BaseFont.createFont("assets/fonts/astr.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                number_font.setSubset(true);
                Font woh = new Font(number_font, 12);
                Phrase frr = new Phrase("Your Not Latin Words", woh);

                Phrase myPhrase = new Phrase();
                BaseColor cofr = WebColors.getRGBColor("#fa9ba6");
                Font myusfont = new Font(number_font, 12, Font.NORMAL, cofr);
                myPhrase.setFont(myusfont);

                Paragraph par = new Paragraph();
                for (int jk = 0; jk < font_array_list.size(); jk++) {
                    myPhrase.add(font_array_list.get(jk) +"\n\n");

                }
                par.add(myPhrase);

                numsTBs.addCell(createTextCellfirst(par));

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            BaseFont bf = null;
            try {
                bf = BaseFont.createFont("assets/fonts/free.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                bf.setSubset(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }


            BaseColor co = WebColors.getRGBColor("#fa9ba6");
            Font myfont = new Font(bf, 12, Font.NORMAL, co);

            Paragraph up = new Paragraph();
            up.setFont(myfont);

            ArrayList<String> new_uncon_space = new ArrayList<>();
            new_uncon_space.addAll(unconsiList);
            new_uncon_space.add(uncon_fourteen);
            for (int cc = 0; cc < new_uncon_space.size(); cc++) {
                if (cc == 1) {
                    String my = new_uncon_space.get(cc);
                    my = removeFirstChar(my);
                    new_uncon_space.set(cc, my);
                }
            }
            for (int cc = 0; cc < new_uncon_space.size(); cc++) {
                up.add(new_uncon_space.get(cc) + "\n\n");

            }


            try {
                numsTBs.addCell(createTextCellfirst(up));
            } catch (IOException e) {
                e.printStackTrace();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image myImg = null;
            try {
                myImg = Image.getInstance(stream.toByteArray());
                myImg.setAlignment(Image.ALIGN_CENTER);
                myImg.scaleAbsolute(300, 550);
                myImg.scaleAbsoluteHeight(500);
                numsTBs.addCell(createImageCell(myImg));

            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph p1 = new Paragraph();
            p1.setFont(new Font(bf));


            ArrayList<String> new_cons_space = new ArrayList<>();
            new_cons_space.addAll(consiList);
            new_cons_space.add(con_fourteen);
            for (int cc = 0; cc < new_cons_space.size(); cc++) {
                if (cc == 1) {
                    String my = new_cons_space.get(cc);
                    my = removeLastChar(my);
                    new_cons_space.set(cc, my);
                }
            }

            for (int cc = 0; cc < new_cons_space.size(); cc++) {
                p1.add(new_cons_space.get(cc) + "\n\n");
            }


            try {
                numsTBs.addCell(createTextCell(p1));


            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                number_font = BaseFont.createFont("assets/fonts/astr.ttf", BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
                number_font.setSubset(true);
                Font woh = new Font(number_font, 12);
                Phrase frr = new Phrase("Your Not Latin Words", woh);

                Phrase myPhrase = new Phrase();
                Font myusfont = new Font(number_font, 12);
                myPhrase.setFont(myusfont);

                Paragraph par = new Paragraph();
                for (int jk = 0; jk < font_array_list.size(); jk++) {
                    myPhrase.add(font_array_list.get(jk)+"\n\n");
                }
                par.add(myPhrase);
                numsTBs.addCell(createTextCellfirst(par));


            } catch (IOException e) {
                e.printStackTrace();
            }


            //adding all the cells
            document.add(numsTBs);

            Paragraph prepared = new Paragraph();
            prepared.setAlignment(Paragraph.ALIGN_CENTER);
            prepared.setFont(new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD, WebColors.getRGBColor("#996633")));
            Font prepareBestfont = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL, WebColors.getRGBColor("#000000"));
            document.add(prepared);

            Paragraph details = new Paragraph();
            details.setAlignment(Paragraph.ALIGN_CENTER);
            details.setFont(prepareBestfont);
            // The name sits between blank lines; it is added to the document just before the links
            // paragraph.
            details.add("\n\n" + name + "\n\n");

            Font linksfont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.UNDERLINE, BaseColor.BLUE);
            Anchor anchor = new Anchor();
            anchor.setFont(linksfont);
            anchor.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=AFFILIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor2 = new Anchor();
            anchor2.setFont(linksfont);
            anchor2.add("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");
            anchor2.setReference("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(linksfont);
            anchor3.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor3.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");

            // Here the anchors go inside one paragraph with blank lines between them, unlike
            // createPDF, which adds each one to the document.
            Paragraph links = new Paragraph();
            links.setFont(linksfont);
            links.add("\n\n");
            links.add(anchor);
            links.add("\n\n");
            links.add(anchor2);
            links.add("\n\n");
            links.add(anchor3);
            links.add("\n\n");
            document.add(details);
            document.add(links);


        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (DocumentException documentException) {
            documentException.printStackTrace();
        }
        document.close();

        // render the first page to the shared image file
        pdfToBitmap(new File(targetPdf));
    }

    /**
     * Converts dp to pixels with the display density and rounds: 3 dp at density 2.625 is 7.875,
     * which rounds to 8.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Grid adapter for conscious rows. It uses the same display rule as ListViewAdapter, last char
     * dropped and letter by position, and makes each cell clickable.
     */
    public class ConAdap extends RecyclerView.Adapter<ConAdap.ViewHolder> {

        Context context;
        List<String> gateRows;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public ConAdap(Context context, int resourceId,
                       List<String> gateRows) {
            this.context = context;
            this.gateRows = gateRows;
        }

        /**
         * Inflates with the parent and attachToRoot false, so the grid's layout params apply and
         * the RecyclerView attaches the cell itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_con_new, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Capture position and set results to the TextViews
            final String value = removeLastChar(gateRows.get(position));
            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> array = new ArrayList<>();
            array.add("A");
            array.add("O");
            array.add("L");
            array.add("M");
            array.add("B");
            array.add("C");
            array.add("D");
            array.add("E");
            array.add("F");
            array.add("G");
            array.add("H");
            array.add("I");
            array.add("J");
            array.add("U");

            holder.symbolText.setText(array.get(position));
            // A tap stores the planet name for this position, the 'Concious' flag and the shown
            // text in AppConstant, then opens HDLinesDetails. position is captured at bind time.
            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);
                    String con_or_uncon_value = value;
                    AppConstant.click_vale_planet_kaa_naam = planet_ka_naam;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = con_or_uncon_value;
                    Intent go_to_hd_line = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(go_to_hd_line);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gateRows.size();
        }

        /**
         * Looks up the three views once per inflated cell; flag and population are never assigned.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView flag;
            TextView gateText;
            TextView symbolText;
            RelativeLayout main_relative;
            TextView population;

            public ViewHolder(View itemView) {
                super(itemView);
                gateText = itemView.findViewById(R.id.text1);
                symbolText = itemView.findViewById(R.id.text_symbol);
                main_relative = itemView.findViewById(R.id.main_relative);
            }
        }

    }

    /**
     * Grid adapter for unconscious rows: first char dropped, letter by position, and a tap flagged
     * 'UnConcious'.
     */
    public class UnconAdap extends RecyclerView.Adapter<UnconAdap.ViewHolder> {

        Context context;
        List<String> gateRows;
        private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

        public UnconAdap(Context context, int resourceId,
                         List<String> gateRows) {
            this.context = context;
            this.gateRows = gateRows;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_uncon_new, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Capture position and set results to the TextViews
            final String value = removeFirstChar(gateRows.get(position));
            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList<String> array = new ArrayList<>();
            array.add("A");
            array.add("O");
            array.add("L");
            array.add("M");
            array.add("B");
            array.add("C");
            array.add("D");
            array.add("E");
            array.add("F");
            array.add("G");
            array.add("H");
            array.add("I");
            array.add("J");
            array.add("U");

            holder.symbolText.setText(array.get(position));
            // Same click path as ConAdap, with the 'UnConcious' flag and the text left after the
            // first char is dropped.
            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);
                    String con_or_uncon_value = value;
                    AppConstant.click_vale_planet_kaa_naam = planet_ka_naam;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = con_or_uncon_value;
                    Intent go_to_hd_line = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(go_to_hd_line);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gateRows.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView flag;
            TextView gateText;
            TextView symbolText;
            RelativeLayout main_relative;
            TextView population;

            public ViewHolder(View itemView) {
                super(itemView);
                gateText = itemView.findViewById(R.id.text1);
                symbolText = itemView.findViewById(R.id.text_symbol);
                main_relative = itemView.findViewById(R.id.main_relative);
            }
        }

    }
}
