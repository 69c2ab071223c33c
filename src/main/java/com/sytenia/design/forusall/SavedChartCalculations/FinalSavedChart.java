/*
 * Shows a saved chart's conscious and unconscious activation lists beside a chart view, and builds
 * two PDF reports from the same data for sharing. onCreate splits the comma-separated strings
 * inherited from SavedChartCalulatedData into per-row fields, derives the profile and the active
 * channel pairs, and wires the list toggles, the floating menu that opens detail screens, and the
 * share popup. The mail path runs createPDF on an AsyncTask and hands HumanDesignReport.pdf to a
 * send intent. The social path runs createPDF_Social, rasterises page one through pdfToBitmap and
 * storeImage, and shares that image. Tapped row data reaches the detail screen through static
 * AppConstant fields, and AppConstant's list-visibility flags follow what is on screen.
 */
package com.sytenia.design.forusall.SavedChartCalculations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.LayoutInflater;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sytenia.design.forusall.CustomViews.DrawNewChartCanvas;
import com.sytenia.design.forusall.HDLinesDetails;
import com.sytenia.design.forusall.HDWheelCalculations;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.CSVReader;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.MenuItemsClasses.HDActiveChannels;
import com.sytenia.design.forusall.MenuItemsClasses.HDAuthority;
import com.sytenia.design.forusall.MenuItemsClasses.HDLifeDestiny;
import com.sytenia.design.forusall.MenuItemsClasses.HDProfile;
import com.sytenia.design.forusall.MenuItemsClasses.HDTypes;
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
import java.io.InputStream;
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
 * Extends SavedChartCalulatedData and reads its fields (consiLists, unConcsiLists, concious,
 * unconcious, the two Chiron arrays, theme, the Sun gate and line values, showPage, profiles) as
 * input. These must hold usable values by the time onCreate splits them after super.onCreate
 * returns, because nothing here checks them for null or length.
 */
public class FinalSavedChart extends SavedChartCalulatedData{

    /**
     * Glyph font for the two symbol columns in both PDFs. Each letter in font_array_list is drawn
     * with it, so the column shows this font's glyphs for those letters rather than ordinary Latin
     * text.
     */
    public static final String FONT1= "assets/fonts/astr.ttf";


    /**
     * Root layout. It receives the time-of-day background in onCreate and hosts the floating menu
     * and the info panel that addView and addInfoView attach at runtime.
     */
    RelativeLayout ll;
    /**
     * Image file written by storeImage from the first page of the social PDF. socialpdftask builds
     * its share intent from it and treats null as failure. It is only assigned in storeImage, so
     * it keeps the last path stored during this activity's life.
     */
    File storedImageFile;
    ProgressBar loading_bar;
    Toolbar toolbar;
    TextView con,unCon;
    ListView unconLV,conLV;
    String name, date, loc,time;
    View view;
    Button add, conclusion, youType, authority, channel, profile, centres,info;
    Vibrator vibrator;
    /**
     * True while the floating menu view is attached. addView sets it, removeView and
     * removeViewWithoutAnimation clear it, and the menu button's click handler uses it to pick
     * which of the two to call.
     */
    boolean show = false;
    /**
     * Per-list open state for the two header toggles. Each header click flips its own flag and
     * shows or hides the matching ListView.
     */
    boolean showListconsi = false, showListunconsi = false;
    JSONArray mainarray;
    /**
     * Raw conscious entries in display order: 13 from the split, plus a fourteenth appended on
     * first open. ListViewAdapter holds this same list object, so entries keep the one trailing
     * character that the adapter strips when it draws a row.
     */
    ArrayList<String> consiList = new ArrayList<String>();
    /**
     * Raw unconscious entries. Each entry carries one leading character that
     * ListViewAdapterUnconcious strips, which is why the fourteenth is appended with an 'l' in
     * front.
     */
    ArrayList<String> unconsiList = new ArrayList<String>();
    /**
     * Gate part (text before the first dot) of each of the 13 conscious entries, filled by
     * setArrays. unConciousGates below holds the same for the unconscious side.
     */
    ArrayList<String> conciousGates = new ArrayList<String>();
    ArrayList<String> unConciousGates = new ArrayList<String>();
    /**
     * Parallel lists filled by getActiveChannels. Index i of each holds the two gates of one
     * matched activation-CSV row. Both are always added in the same statement block, so they grow
     * together and channelPairs can read them by a shared index.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    /**
     * Gate-only copies of the 13 entries per side, filled in onCreate from the newcon_ and
     * newuncon_ values.
     */
    ArrayList<String> naviconsiList = new ArrayList<String>();
    ArrayList<String> naviunconsiList = new ArrayList<String>();
    ArrayList<String> nameofplanetarray = new ArrayList<String>();
    ArrayList<String> combine_list = new ArrayList<String>();
    ArrayList<String> combine_planet_list = new ArrayList<String>();
    ArrayList<String> list_after_both_step = new ArrayList<String>();
    /**
     * Concatenation built by setArrays: conciousGates followed by unConciousGates, 26 gates when
     * each side holds 13.
     */
    ArrayList<String> combineofnavigate = new ArrayList<String>();
    /**
     * Channel labels of the form 'first-second', built by channelPairs and passed to
     * HDActiveChannels under the 'channel' key when the channels menu entry is used.
     */
    ArrayList<String> compltePair = new ArrayList<String>();



    /**
     * Guards the list toggles. When true, the conscious toggle ignores taps and the unconscious
     * toggle shows a please-wait toast instead of opening.
     */
    boolean clickNow=false;
    String dob;


    DrawNewChartCanvas chart_view;

    ArrayList<String> new_consilist_after_chiron = new ArrayList<String>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<String>();
    /**
     * Maps a list row position to a planet name for both item click handlers. It holds 14 names,
     * with Moon after the two Nodes and Chiron last to match the fourteenth row the toggles
     * append, so this order is what ties a tapped row to its name.
     */
    ArrayList<String>planet_ke_naam_vala_arraylist=new ArrayList<String>();
    /**
     * Snapshot of the 13 unconscious entries, taken in onCreate before either toggle appends a
     * fourteenth row. The PDF builders add uncon_fourteen to their own copies.
     */
    ArrayList<String>my_final_unconsilist=new ArrayList<String>();
    /**
     * Conscious counterpart of my_final_unconsilist: 13 entries copied before any row is appended.
     * The PDFs add con_fourteen themselves.
     */
    ArrayList<String>my_final_concilist=new ArrayList<String>();


    /**
     * Overlays inflated on demand and attached to ll: addView holds the floating menu and
     * addInfoView holds the user-info panel.
     */
    View addView,addInfoView;



    //for pdf

    ArrayList<String> font_array_list;

            /**
             * Gate part of each conscious entry, the text before the first dot. For example,
             * '25.6' gives '25'. setArrays assigns the same values again.
             */
            String newcon_one,
                    newcon_two,
                    newcon_three,
                    newcon_four,
                    newcon_five,
                    newcon_six,
                    newcon_seven,
                    newcon_eight,
                    newcon_nine,
                    newcon_ten,
                    newcon_eleven,
                    newcon_twelve,
                    newcon_thirteen;


            /**
             * Gate part of each unconscious entry. Any leading character the entry has stays in
             * the result, because only the text after the first dot is cut off.
             */
            String newuncon_one,
                    newuncon_two,
                    newuncon_three,
                    newuncon_four,
                    newuncon_five,
                    newuncon_six,
                    newuncon_seven,
                    newuncon_eight,
                    newuncon_nine,
                    newuncon_ten,
                    newuncon_eleven,
                    newuncon_twelve,
                    newuncon_thirteen;



    ImageView sharing;
    /**
     * Share panel toggled by the sharing icon. Its three buttons start the mail PDF, start the
     * social image, or just hide the panel.
     */
    RelativeLayout popup_selector;
    Button mail_button_popup,social_button_popup,cancel_button_popup;


    Bitmap conc_list_bitmap,unconc_list_bitmap;

    //creating list
    List<String[]> csvList;

    /**
     * The 13 conscious entries split from consiLists in order, plus con_fourteen, which is taken
     * from index 13 of the inherited conscious Chiron array.
     */
    String con_one,
            con_two,
            con_three,
            con_four,
            con_five,
            con_six,
            con_seven,
            con_eight,
            con_nine,
            con_ten,
            con_eleven,
            con_twelve,
            con_thirteen,con_fourteen;


    /**
     * The 13 unconscious entries split from unConcsiLists, plus uncon_fourteen from index 13 of
     * the unconscious Chiron array.
     */
    String uncon_one,
            uncon_two,
            uncon_three,
            uncon_four,
            uncon_five,
            uncon_six,
            uncon_seven,
            uncon_eight,
            uncon_nine,
            uncon_ten,
            uncon_eleven,
            uncon_twelve,
            uncon_thirteen,uncon_fourteen;

    String conv_str_cons, conv_str_uncon;



    /**
     * Downscales the bitmap to a single pixel with filtering and returns that pixel's ARGB colour.
     * The temporary one-pixel bitmap is recycled after reading, and the bitmap passed in is left
     * untouched.
     */
    public static int getDominantColor(Bitmap bitmap) {
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        final int color = newBitmap.getPixel(0, 0);
        newBitmap.recycle();
        return color;
    }
    // bitmap drawable method
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable that already has a bitmap returns that same bitmap object, not a copy.
        // A caller that recycles the result would therefore also break the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as plain colour drawables, report -1. They get a
        // 1x1 bitmap so createBitmap never receives a zero or negative dimension.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the canvas size before drawing. Otherwise the drawable would paint
        // into whatever bounds it had before, possibly empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }



    /**
     * Builds the whole screen from the intent extras and the inherited chart strings. The order
     * below matters: the split con_ and uncon_ fields feed the profile, setArrays, the Chiron rows
     * and both PDFs, so the split must come before all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, which is why the title and
        // fullscreen setup runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final_saved_chart);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // AppConstant is static and can still hold flags from another screen, so both
        // list-visibility flags are reset on entry to match the closed lists.
        AppConstant.showingConcoiusList= false;
        AppConstant.showingUnConciousList= false;
        ll = findViewById(R.id.linear);
        toolbar= findViewById(R.id.toolbar_top);
        con = findViewById(R.id.conTV);
        unCon = findViewById(R.id.unconTV);
        add=findViewById(R.id.menu);
        conLV = findViewById(R.id.conLV);
        unconLV = findViewById(R.id.unconLV);
        view = findViewById(R.id.view);
        chart_view = findViewById(R.id.img01);
        sharing=findViewById(R.id.sharing);
        popup_selector=findViewById(R.id.popup_selector);
        mail_button_popup=findViewById(R.id.mail_button_popup);
        social_button_popup=findViewById(R.id.socialmedia_button);
        cancel_button_popup=findViewById(R.id.cancel);

        sharing.setVisibility(View.VISIBLE);



        // The launching intent must carry these four string extras. time is parsed below as 'H:MM'
        // or 'HH:MM' with no fallback, and date is later read as 'dd/MM/yyyy' by the PDF and the
        // info panel.
        Bundle extras = getIntent().getExtras();
        name = extras.getString("name");
        loc = extras.getString("location");
        date = extras.getString("date");
        time = extras.getString("time");
        Log.e("bundle", name + "   " + loc + "     " + date+"      "+time);








        //changing the backgrounds

        Bitmap  bitmap= drawableToBitmap(getDrawable(R.drawable.bg_one));
        int color=getDominantColor(bitmap);
        Log.e("color",""+color);

        String hour;
        String[] sep1 = new String[0];
        sep1 = time != null ? time.split(":") : sep1;
        // The hour is the trimmed text before the first colon. For example, '17:45' gives '17'.
        hour = sep1[0].trim();
        Log.e("check time",time);

        //Time of the day check

        if(time.trim().equals("12:01")){
            // A trimmed time of exactly '12:01' is treated as timeless. Setting hour to '-1' sends
            // the branch below to the timeless background instead of the noon range that 12 would
            // otherwise hit.
            hour= "-1";
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



        // The bright-theme preference takes priority over the time of day: a white background and
        // grey toolbar are used whatever the hour.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isBright",false)) {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));

        } else {

            // Hour ranges: 16-19 evening, 12-15 noon, 4-11 morning, and 20 upward or 0-3 night.
            // For example, '17:30' picks evening and '02:10' picks night. A non-numeric hour
            // throws NumberFormatException from parseInt in these tests.
            if(hour.equals("-1")){
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34,14,54));

            }


            else if (Integer.parseInt(hour) >= 16&&Integer.parseInt(hour)<=19) {
                if(ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_evening);
                    toolbar.setBackgroundColor(Color.rgb(172,95,8));
                }

            }
            else if(Integer.parseInt(hour)>=12&&Integer.parseInt(hour)<=15){

                if(ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_noon);
                    toolbar.setBackgroundColor(Color.rgb(33,47,112));
                }
            }
            else if(Integer.parseInt(hour)>=4&&Integer.parseInt(hour)<=11){

                if(ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_morning);
                    toolbar.setBackgroundColor(Color.rgb(33,85,112));
                }
            }
            else if(Integer.parseInt(hour)>=20||Integer.parseInt(hour)==1||Integer.parseInt(hour)==0||Integer.parseInt(hour)==2||Integer.parseInt(hour)==3){
                if(ll != null) {
                    ll.setBackgroundResource(R.mipmap.bg_night);
                    toolbar.setBackgroundColor(Color.rgb(94,25,85));
                }
            }
        }

        /*
        Splitting consiLists && unConcsiLists
         */

        String consiLists = this.consiLists;
        String unConcsiLists = this.unConcsiLists;

        // consiLists must contain at least 13 comma-separated entries. Indexes 0 to 12 are read
        // without a length check, so a shorter string throws ArrayIndexOutOfBoundsException here.
        String[] parts_consiLists = consiLists.split(",");
        con_one = parts_consiLists[0];
        con_two = parts_consiLists[1];
        con_three = parts_consiLists[2];
        con_four = parts_consiLists[3];
        con_five = parts_consiLists[4];
        con_six = parts_consiLists[5];
        con_seven = parts_consiLists[6];
        con_eight = parts_consiLists[7];
        con_nine = parts_consiLists[8];
        con_ten = parts_consiLists[9];
        con_eleven = parts_consiLists[10];
        con_twelve = parts_consiLists[11];
        con_thirteen = parts_consiLists[12];

        // The unconscious string has the same requirement of at least 13 entries.
        String[] parts_unconsiLists = unConcsiLists.split(",");
        uncon_one = parts_unconsiLists[0];
        uncon_two = parts_unconsiLists[1];
        uncon_three = parts_unconsiLists[2];
        uncon_four = parts_unconsiLists[3];
        uncon_five = parts_unconsiLists[4];
        uncon_six = parts_unconsiLists[5];
        uncon_seven = parts_unconsiLists[6];
        uncon_eight = parts_unconsiLists[7];
        uncon_nine = parts_unconsiLists[8];
        uncon_ten = parts_unconsiLists[9];
        uncon_eleven = parts_unconsiLists[10];
        uncon_twelve = parts_unconsiLists[11];
        uncon_thirteen = parts_unconsiLists[12];

        String[]parts=con_one.split("\\.");
        Log.e(Arrays.toString(parts),"parts");
        // The profile joins the text after the first dot of the first conscious and first
        // unconscious entries. For example, '25.6' and '51.2' give '6/2'. Any marker characters in
        // those parts stay in profiles; the PDF strips them only when printing.
        profiles=parts[1]+"/"+uncon_one.split("\\.")[1];
        Log.e(profiles,"prof");
        // Saved under 'profile' in the default SharedPreferences. apply() writes to disk
        // asynchronously, but readers in this process see the new value straight away.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("profile", profiles);
        editor.apply();

        // This order is the display order of the unconscious list. Row i lines up by index with
        // planet_ke_naam_vala_arraylist and with symbol letter i in the adapters and the PDF.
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

        // Planet names in a different order from planet_ke_naam_vala_arraylist: Moon is third here
        // but fifth there. The item click handlers look names up in the other list.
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



        // Row-index-to-name table for the item click handlers. It has 14 names, and the last one,
        // Chiron, matches the fourteenth row that the toggles append.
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


        //Getting the gate only from consiList and unconsiList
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

         // Gate-only lists in row order. setArrays later recomputes the same newcon_ and newuncon_
         // values before filling conciousGates, so the two pairs of lists hold identical gates.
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


             //calling functions to initialize arrays
        setArrays();
        // Order matters here. setArrays fills the gate lists from con_* and uncon_*.
        // getActiveChannels fills firstChannelGates and secondChannelGates. channelPairs reads those
        // two lists by matching index, so it must run last.
        getActiveChannels();
        channelPairs();


        //fourteenth entry (Chiron) of the calculated data

        con_fourteen=array_to_find_chiron_concious[13];
        uncon_fourteen=array_to_find_chiron_UNconcious[13];



        // Copies the 13 entries now, before either toggle appends its fourteenth row, so the PDF
        // builders always start from fixed 13-entry lists whether or not the user opened the
        // lists. Both copies use consiList's size, which is 13 for each list at this point.
        for(int i=0;i<consiList.size();i++)
        {
            my_final_concilist.add(consiList.get(i));
            my_final_unconsilist.add(unconsiList.get(i));

        }


        // Tapping the conscious header toggles its list. On each open it builds a new adapter, so
        // the fade-in layout animation runs over freshly created rows.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   if(!clickNow) {
                    if (showListconsi == false) {
                        AppConstant.showingConcoiusList= true;
                        showListconsi = true;
                        conLV.setVisibility(View.VISIBLE);


                        //setting animation for list

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list);
                        // A delay of 1 offsets each row by one full animation duration, so the
                        // rows fade in one after another rather than together.
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        conLV.setLayoutAnimation(controller);

                        //adding last element of the list
                        if(consiList.size()==13)
                        {
                            // Appended only while the list still has its original 13 entries, so
                            // later opens do not add Chiron again. The trailing 'l' is the
                            // character ListViewAdapter removes with removeLastChar, which leaves
                            // con_fourteen visible on screen.
                            consiList.add(con_fourteen+"l");
                        }

                        // The adapter inflates its own row layout and pairs row i with symbol
                        // letter i. The list therefore must not grow past the 14 letters it has.
                        ListViewAdapter adapter = new ListViewAdapter(getApplicationContext(), R.layout.custom_concious_list_item,consiList);
                        conLV.setAdapter(adapter);



                    } else {
                        // Closing only hides the list and clears the flags; the adapter stays
                        // attached until the next open replaces it.
                        AppConstant.showingConcoiusList= false;
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Unconscious header toggle. Unlike the conscious one, it shows a please-wait toast when
        // clickNow is set.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!clickNow) {

                    if (showListunconsi == false) {
                        AppConstant.showingUnConciousList= false;
                        AppConstant.showingUnConciousList= false;
                        AppConstant.showingUnConciousList= false;
                        unconLV.setVisibility(View.VISIBLE);
                        showListunconsi = true;


                        //setting animation for list

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1);
                        unconLV.setLayoutAnimation(controller);


                        //adding last element of the list
                        if(unconsiList.size()==13)
                        {
                            // The 'l' goes in front here because ListViewAdapterUnconcious strips
                            // the first character of every row, which leaves uncon_fourteen
                            // showing.
                            unconsiList.add("l"+uncon_fourteen);
                        }

                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getApplicationContext(), R.layout.custom_unconsious_list_item, unconsiList);
                        adapter.notifyDataSetChanged();
                        unconLV.setAdapter(adapter);

                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList= false;
                    }

                }



                else {
                    Toast.makeText(FinalSavedChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The row position indexes planet_ke_naam_vala_arraylist, so row 13 maps to Chiron. The
        // value passed on is the row's displayed text, already without its marker character, not
        // the raw list entry.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {

                String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);


                String click_vali_value= ((TextView)view.findViewById(R.id.text1)).getText().toString();

                //setting this value to app constant

                AppConstant.click_vale_planet_kaa_naam=planet_ka_naam;
                // HDLinesDetails receives its input through these static AppConstant fields, not
                // intent extras, so all three are set before startActivity.
                AppConstant.is_it_a_conc_or_unconc="Conscious";
                AppConstant.click_vali_value=click_vali_value;

                Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });

        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {

                String planet_ka_naam = planet_ke_naam_vala_arraylist.get(position);


                String click_vali_value= ((TextView)view.findViewById(R.id.text1)).getText().toString();

                //setting this value to app constant

                AppConstant.click_vale_planet_kaa_naam=planet_ka_naam;
                // Same hand-off as the conscious list, tagged 'UnConscious'.
                AppConstant.is_it_a_conc_or_unconc="UnConscious";
                AppConstant.click_vali_value=click_vali_value;
                Intent intent = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(intent);
            }
        });


        // The white icon marks the closed menu. addView switches to the plain icon, and removeView
        // restores this one when its animation ends.
        add.setBackgroundResource(R.drawable.menu_white);

        // Opening the menu hides both lists and sets both shared flags true; closing it sets them
        // false.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!show) {
                    addView();
                    AppConstant.showingConcoiusList= true;
                    AppConstant.showingUnConciousList= true;
                    unconLV.setVisibility(View.GONE);
                    conLV.setVisibility(View.GONE);
                } else {
                    removeView();
                    AppConstant.showingConcoiusList= false;
                    AppConstant.showingUnConciousList= false;
                }

            }
        });




        sharing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popup_selector.getVisibility()==View.VISIBLE)
                {
                    popup_selector.setVisibility(View.GONE);
                }

                else {
                    popup_selector.setVisibility(View.VISIBLE);
                }

            }
        });

        mail_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is created on every tap because an AsyncTask instance can only be
                // executed once.
                new LongOperation(FinalSavedChart.this).execute();
            }
        });

        social_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Same pattern for the image share. Its result comes back through storedImageFile
                // rather than the task's return value.
                new socialpdftask(FinalSavedChart.this).execute();
            }
        });

        cancel_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_selector.setVisibility(View.GONE);
            }
        });

        // for pdf
        font_array_list = new ArrayList<String>();
        // Fourteen glyph letters, one per row, drawn with FONT1 in the symbol columns of both
        // PDFs. The adapters build the same sequence for their symbol views, so PDF rows and
        // on-screen rows show the same letter at the same index.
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


    }



    /**
     * Rasterises every page of the PDF into white-filled ARGB bitmaps and stores the first page
     * through storeImage. Any exception stops rendering and is only printed, so the result may be
     * partial or empty. An empty list stores nothing.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));

            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);

                // densityDpi / 72 is integer division done before the multiplication, so the scale
                // is truncated. At 420 dpi it is 5, not 5.83, and a 595-point A4 page renders 2975
                // x 4210 pixels, about 50 MB as ARGB_8888.
                int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // PdfRenderer draws onto the existing pixels and leaves areas without content
                // untouched, so the bitmap is filled white first. The JPEG written later has no
                // alpha, and transparent pixels would come out black.
                bitmap.eraseColor(Color.parseColor("#ffffff"));


                // A null clip and null transform render the whole page scaled to the bitmap's
                // size.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);

                // close the page
                page.close();

            }

            // close the renderer
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only page one becomes the shared image. The other bitmaps are returned to the caller.
        if (!bitmaps.isEmpty()) {
            storeImage(bitmaps.get(0));
        }
        return bitmaps;
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 to the path from getOutputMediaFile. The path
     * goes into storedImageFile before writing, so the field is set even when the write then
     * fails. If no file can be created, it logs and returns and leaves storedImageFile unchanged.
     */
    private void storeImage(Bitmap image) {

        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d("image err",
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

    /** Create a File for saving an image */
    private  File getOutputMediaFile(){

        // Uses the app-specific folder on external storage. If the folder is missing and mkdirs
        // fails, for example because storage is unavailable, the method returns null, which
        // storeImage treats as "cannot store".
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile;
        // Names are unique only to the minute, in the form MI_<ddMMyyyy>_<HHmm>.png. Two images
        // stored within one minute map to the same file, and any call in that minute returns the
        // same path.
        String mImageName="MI_"+ timeStamp +".png";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }


    /**
     * Reformats 'dd/MM/yyyy' as 'dd-MMM-yyyy' with default-locale month names. For example,
     * '05/03/1990' becomes '05-Mar-1990'. Parsing is lenient, so '31/02/1990' rolls over to
     * '03-Mar-1990'. An unparseable date is printed as a stack trace and null is returned, which
     * string concatenation shows as 'null'.
     */
    public static String parseDateF(String date){
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String outputDate=null;
        try {
            Date  date1 = inputFormat.parse(date);
            outputDate = outputFormat.format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }

    /**
     * Converts the 24-hour time extra to 12-hour text for the PDF. time needs at least two
     * colon-separated numeric parts; a third part such as seconds is ignored. The timeless value
     * '12:01' comes out as '12:01PM'.
     */
    public String timeFormat()
    {





        String[] separate;
        String delimiter = ":";
        separate = time.trim().split(delimiter);

        int hr = Integer.parseInt(separate[0]);
        int min = Integer.parseInt(separate[1]);

        String time12format;

        //12 hours conversion

        if(hr>=12)
        {
            // Hours from 12 upward get "PM" with 12 subtracted except at noon, and minutes are
            // zero-padded: "14:05" gives "2:05PM" and "12:30" gives "12:30PM".
            time12format=(hr==12?12:hr-12)+":"+(min<10?"0":"")+min+"PM";
        }
        else
        {
            // Midnight shows as 12, so "00:07" gives "12:07AM" and "09:07" gives "9:07AM".
            time12format=(hr==0?12:hr)+":"+(min<10?"0":"")+min+"AM";
        }

        return time12format;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Builds the mail report: a logo and heading, the chart table, and the 'Prepared For' block on
     * page one; then type, limitations, strengths and authority; then profile, life theme and
     * links. It runs on LongOperation's worker thread, and LongOperation.onPostExecute looks for
     * this exact output path.
     */
    public void createPDF() {


        // The chart comes from chart_view's drawing cache. The cached bitmap belongs to the view
        // and is encoded straight into the PDF below.
        chart_view.setDrawingCacheEnabled(true);
        Bitmap b = chart_view.getDrawingCache();

        BitmapDrawable icon = new BitmapDrawable(b);
        bitmapResize(b);




        // Must stay identical to the path LongOperation.onPostExecute checks before sending.
        String file = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
        Font chapterFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font paraFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);



        // A4 with 50pt left and right and 10pt top and bottom margins. This leaves 495pt of width,
        // which the full-width tables below span.
        Document document = new Document(PageSize.A4);
        document.setMargins(50f, 50f, 10f, 10f);

        String exstorage = Environment.getExternalStorageDirectory().toString() + "/PDF";
        File myfileload = new File(exstorage);
        // The /PDF folder is created before PdfWriter opens its FileOutputStream, which would
        // otherwise throw FileNotFoundException on a first run.
        myfileload.mkdirs();


        try {
            // The writer is bound before open(), and open() comes before any add, because iText
            // rejects content added to a document that is not open.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            addMetaData(document);
            addTitlePage(document);
            Font catFont = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font catFont1 = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);
            PdfPCell cell;


            // Two-cell header row: 'Unconscious' in pink on the left and 'Conscious' in black on
            // the right, matching the colours of the entry columns below.
            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100);

            cell = new PdfPCell();
            Paragraph cc1 = new Paragraph();
            cc1.setAlignment(Element.ALIGN_LEFT);
            cc1.setFont(catFont);
            cc1.add("Unconscious");
            cell.addElement(cc1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(cell);

            cell = new PdfPCell();
            Paragraph cc2 = new Paragraph();
            cc2.setAlignment(Element.ALIGN_RIGHT);
            cc2.setFont(catFont1);
            cc2.add("Conscious");
            cell.addElement(cc2);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(cell);

            document.add(table);
            // Five columns, filled left to right in the order of the addCell calls below:
            // unconscious symbols, unconscious entries, chart, conscious entries, conscious
            // symbols. The widths 10:95:300:80:10 add up to 495, the table's width in points, so
            // each unit is one point.
            PdfPTable table1 = new PdfPTable(5);
            table1.setWidthPercentage(100);
            table1.setWidths(new int[]{10, 95, 300, 80, 10});
            Font catFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font catFont3 = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.BLACK);


            // symbol column for the unconscious side

            BaseFont baseFontq0 = null;
            try {
                // Each symbol is followed by a blank line, the same spacing the entry columns use,
                // so symbol i sits level with entry i. If the font cannot be loaded, this column's
                // cell is not added and a toast reports the error.
                baseFontq0 = BaseFont.createFont(FONT1, BaseFont.IDENTITY_H, false);
                baseFontq0.setSubset(true);
                Phrase phq0 = new Phrase("Your Not Latin Words", new Font(baseFontq0,12));
                Phrase myPhrase = new Phrase();
                myPhrase.setFont(new Font(baseFontq0,12,Font.NORMAL, WebColors.getRGBColor("#fa9ba6")));
                Paragraph par = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    myPhrase.add(font_array_list.get(i) + "\n\n");
                }
                par.add(myPhrase);
                table1.addCell(createTextCellfirst(par));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
            }



            BaseFont baseFont1=null;
            try {
                baseFont1 = BaseFont.createFont("assets/fonts/free.ttf", "Identity-H", false);
                baseFont1.setSubset(true);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();

            }

            // Pink free.ttf font for the unconscious entries, matching the colour of the
            // 'Unconscious' heading.
            Font custom_font_one_cons=new Font(baseFont1,12,Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));



            Paragraph par4 = new Paragraph();
            par4.setFont(custom_font_one_cons);
            // Works on a copy made of the 13-entry snapshot plus uncon_fourteen, so the on-screen
            // lists are not modified. Only the entry at index 1 has its first character removed;
            // the other entries are printed as stored.
            ArrayList<String> arrayedit_uncione = new ArrayList<String>();
            arrayedit_uncione.addAll(my_final_unconsilist);
            arrayedit_uncione.add(uncon_fourteen);

            for (int i = 0; i < arrayedit_uncione.size(); i++) {
                if(i==1)
                {
                    arrayedit_uncione.set(i,removeFirstChar(arrayedit_uncione.get(i)));
                }
            }

            //adding list
            for (int i = 0; i < arrayedit_uncione.size(); i++) {
                par4.add(arrayedit_uncione.get(i) + "\n\n");
            }
            try {
                table1.addCell(createTextCellfirst(par4));
            } catch (IOException e) {
                e.printStackTrace();
            }


            //adding Bitmap

            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            // Encoded as PNG from the full drawing-cache bitmap. PNG is lossless, so the quality
            // argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            Image myImage1 = null;
            try {
                myImage1 = Image.getInstance(stream2.toByteArray());
                myImage1.setAlignment(Element.ALIGN_CENTER);
                // scaleAbsolute sets 300 x 550, then scaleAbsoluteHeight replaces the height,
                // leaving 300 x 500. createImageCell then fits the image into its 500pt-high cell.
                myImage1.scaleAbsolute(300f, 550f);
                myImage1.scaleAbsoluteHeight(500f);
                table1.addCell(createImageCell(myImage1));
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "sorry", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            //adding Strings of list consi
            Paragraph par3 = new Paragraph();
            par3.setFont(new Font(baseFont1));
            // Conscious copy of the snapshot plus con_fourteen. Here only index 1 loses its last
            // character.
            ArrayList<String> arrayedit_one = new ArrayList<String>();
            arrayedit_one.addAll(my_final_concilist);
            arrayedit_one.add(con_fourteen);

            for (int i = 0; i < arrayedit_one.size(); i++) {

                   if(i==1)
                   {
                    arrayedit_one.set(i,removeLastChar(arrayedit_one.get(i)));
                   }

            }

            //adding list
            for (int i = 0; i < arrayedit_one.size(); i++) {
                par3.add(arrayedit_one.get(i) + "\n\n");
            }
            try {
                table1.addCell(createTextCell(par3));
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Right-hand symbol column in the font's default black, mirroring the pink column on
            // the left.
            BaseFont baseFontq = null;
            try {
                baseFontq = BaseFont.createFont(FONT1, BaseFont.IDENTITY_H, false);
                baseFontq.setSubset(true);
                Phrase phq = new Phrase("Your Not Latin Words", new Font(baseFontq,12));
                Phrase myPhrase1 = new Phrase();
                myPhrase1.setFont(new Font(baseFontq,12));
                Paragraph par1 = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    myPhrase1.add(font_array_list.get(i) + "\n\n");
                }
                par1.add(myPhrase1);
                table1.addCell(createTextCellfirst(par1));
            }


            catch (IOException e)
            {
                e.printStackTrace();
            }


            document.add(table1);

            Paragraph hf4 = new Paragraph();
            hf4.setAlignment(Element.ALIGN_CENTER);
            hf4.setFont(new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD, WebColors.getRGBColor("#996633")));
            hf4.add("\n\nPrepared For\n\n");
            final Font catFont50 = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL, WebColors.getRGBColor("#000000"));


            document.add(hf4);
            Paragraph hk4 = new Paragraph();
            hk4.setAlignment(Element.ALIGN_CENTER);
            hk4.setFont(catFont50);
            hk4.add(name + "\n\n");
            // Date and time are reformatted for print, e.g. "14:05" appears as "2:05PM".
            hk4.add(parseDateF(date)+"    "+timeFormat()+"\n\n");
            hk4.add(loc+"\n");
            document.add(hk4);

            // Type, authority and the profile page each follow on new pages.
            document.newPage();

            // The type name read from TinyDB under 'type' is printed and is also the key into
            // type_checker.json below.
            TinyDB sharedPreference = new TinyDB(getApplicationContext());
            String type = sharedPreference.getString("type");


              //reading json type data
            String jsonString = "";
            // Reads the raw resource line by line and joins the lines without separators. JSON
            // line breaks are only whitespace between tokens, so this is harmless. On a read error
            // the partial string fails to parse below, and the type section is skipped.
            try {
                Resources resources = getResources();
                InputStream irs = resources.openRawResource(R.raw.type_checker);
                BufferedInputStream bis = new BufferedInputStream(irs);
                InputStreamReader isr = new InputStreamReader(bis);
                BufferedReader br = new BufferedReader(isr);
                String data = "";
                while ((data = br.readLine()) != null) {
                    jsonString += data;
                }
                br.close();
                bis.close();
            } catch (Exception e) {
                Log.e("myApp", e.getMessage());
            }
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                // A type with no matching key throws JSONException here. That skips the whole type
                // section, header bar included, and continues with the authority section.
                jsonObj = jsonObj.getJSONObject(type);

                PdfPTable tabletype = new PdfPTable(1);
                tabletype.setWidthPercentage(100);
                Paragraph paragraph = new Paragraph();
                paragraph.setFont(chapterFont);
                paragraph.add("  YOUR TYPE : " + type);
                PdfPCell typecell = new PdfPCell(paragraph);
                typecell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
                typecell.setBorder(Rectangle.NO_BORDER);
                typecell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                // A fixed 30pt bar with a light blue fill and no border. The authority, profile
                // and theme headers repeat this style.
                typecell.setFixedHeight(30);
                tabletype.addCell(typecell);
                document.add(tabletype);
                Paragraph tt2 = new Paragraph();
                document.add(new Paragraph("\n"));



                tt2.setFont(paraFont);
                tt2.add(this.getResources().getString(R.string.type_data) + "\n\n");

                String typeInfo = null;
                // Matches the five type names exactly. Any other value leaves typeInfo null, and
                // the text 'null' is added to the paragraph.
                if(type.equals("Generator"))
                {
                    typeInfo = "Generator - The Red square “Sacral Center” is defined.";
                }

                else if(type.equals("Manifestor"))
                {
                    typeInfo = "Manifestor - The “Sacral Center” (second Center up) is undefined (white) and you have defined Channel(s) from Motor Center(s)” to the Throat Center.";
                }
                else if(type.equals("Projector"))
                {
                    typeInfo = "Projector - The “Sacral Center” (second Center up) is undefined (white) and you have defined Centers.";
                }

                else if(type.equals("Manifestor Generator"))
                {
                    typeInfo = "Manifesting Generator - The Red square “Sacral Center” is defined, and you have it and/or “Motor Center(s)” defined to the Throat Center.";
                }
                else if(type.equals("Reflector"))
                {
                    typeInfo = "Reflector - All Centers are undefined (white).";
                }
                tt2.add(typeInfo + "\n\n");
                final Font catFont4 = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#1c4072"));
                document.add(tt2);
                Paragraph tt3 = new Paragraph();
                tt3.setFont(catFont4);
                tt3.add("Limitations" + "\n\n");
                document.add(tt3);

                Paragraph tt4 = new Paragraph();
                tt4.setFont(paraFont);

                // By now the type bar, the type text and the 'Limitations' heading are already in
                // the document. A missing 'Limitations' or 'Strength' array throws here and drops
                // both lists and the 'Strengths' heading.
                JSONArray jsonArrayLimitation = jsonObj.getJSONArray("Limitations");
                JSONArray strengthJSONArray = jsonObj.getJSONArray("Strength");
                for (int i = 0; i < jsonArrayLimitation.length(); i++) {
                    // Each array item becomes one '- item' line, followed after the loop by a
                    // blank line.
                    String limitationLine = "- " + jsonArrayLimitation.get(i) + "\n";
                    tt4.add(limitationLine);
                }
                tt4.add("\n");
                document.add(tt4);
                Paragraph tt5 = new Paragraph();
                tt5.setFont(catFont4);
                tt5.add("Strengths" + "\n\n");
                document.add(tt5);
                Paragraph tt6 = new Paragraph();
                tt6.setFont(paraFont);
                for (int i = 0; i < strengthJSONArray.length(); i++) {
                    String strengthLine = "- " + strengthJSONArray.get(i) + "\n";
                    tt6.add(strengthLine);
                }
                tt6.add("\n\n");
                document.add(tt6);


            } catch (JSONException e) {
                e.printStackTrace();
            }


            //Getting back the Authority
            TinyDB sharedPreference_auth = new TinyDB(getApplicationContext());
            // The authority value is printed as stored under 'authority'. There is no JSON lookup;
            // the fixed authority_data text follows.
            String auth = sharedPreference_auth.getString("authority");

            PdfPTable tableauth = new PdfPTable(1);
            tableauth.setWidthPercentage(100);
            Paragraph paragraph_auth = new Paragraph();
            paragraph_auth.setFont(chapterFont);
            paragraph_auth.add("  YOUR AUTHORITY : " + auth);
            PdfPCell typecell_auth = new PdfPCell(paragraph_auth);
            typecell_auth.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            typecell_auth.setVerticalAlignment(Element.ALIGN_MIDDLE);
            typecell_auth.setBorder(Rectangle.NO_BORDER);
            typecell_auth.setFixedHeight(30);
            tableauth.addCell(typecell_auth);
            document.add(tableauth);
            Paragraph tv3 = new Paragraph();
            document.add(new Paragraph("\n"));
            tv3.setFont(paraFont);
            tv3.add(this.getResources().getString(R.string.authority_data));
            document.add(tv3);


            document.newPage();


            PdfPTable tableprof = new PdfPTable(1);
            tableprof.setWidthPercentage(100);
            Paragraph paragraph_prof = new Paragraph();
            paragraph_prof.setFont(chapterFont);
            paragraph_prof.add("  YOUR PROFILE : " + profiles.replace("•","").replace("◦","").replace("*","").replace("☉",""));
            PdfPCell typecell_prof = new PdfPCell(paragraph_prof);
            typecell_prof.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            typecell_prof.setBorder(Rectangle.NO_BORDER);
            typecell_prof.setVerticalAlignment(Element.ALIGN_MIDDLE);
            typecell_prof.setFixedHeight(30);
            tableprof.addCell(typecell_prof);
            document.add(tableprof);
            Paragraph tb3 = new Paragraph();
            document.add(new Paragraph("\n"));
            tb3.setFont(paraFont);
            tb3.add("Profiles give us a quick interpretation of how we engage with life and how we relate with others, as well as how the world sees us.\n\n");
            tb3.add("There are 12 possible Profiles and yours is a "+profiles.replace("•","").replace("◦","").replace("*","").replace("☉","") +"\n\n");
            tb3.add("The first number in each Profile represents the Conscious attribute of that Profile, the part that is obvious to the person with that Profile. The second number represents the Unconscious, latent and strong undercurrent attribute to the Profile, of which you are most\n\n");
            document.add(tb3);


            PdfPTable tabletheme = new PdfPTable(1);
            tabletheme.setWidthPercentage(100);
            Paragraph paragraph_theme = new Paragraph();
            paragraph_theme.setFont(chapterFont);
            paragraph_theme.add("  YOUR LIFE THEME ");
            PdfPCell typecell_theme = new PdfPCell(paragraph_theme);
            typecell_theme.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            typecell_theme.setBorder(Rectangle.NO_BORDER);
            typecell_theme.setVerticalAlignment(Element.ALIGN_MIDDLE);
            typecell_theme.setFixedHeight(30);
            tabletheme.addCell(typecell_theme);
            document.add(tabletheme);

            document.add(new Paragraph("\n"));


            PdfPTable tablethemecol2 = new PdfPTable(2);
            tablethemecol2.setWidthPercentage(100);
            // Image and text columns take 65 and 200 of 265 units, about 25% and 75% of the width.
            tablethemecol2.setWidths(new int[]{65, 200});
            table1.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);

            Resources res=getApplicationContext().getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.bod);
            // bitmapResize may stretch the drawable to about a third of the screen. It is then
            // scaled to 500 x 600 and fitted into copyImageCell's 200pt-high cell.
            bitmap=bitmapResize(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image myImage = null;
            try {
                myImage = Image.getInstance(stream.toByteArray());
                myImage.setAlignment(Element.ALIGN_LEFT);
                myImage.scaleAbsolute(500f, 600f);
                tablethemecol2.addCell(copyImageCell(myImage));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph tvp3 = new Paragraph();
            tvp3.setFont(paraFont);
            tvp3.add("  " + theme + "\n\n");
            // Joins the two Sun values with a dot. For example, '41' and '31' print as 'Sun in :
            // 41.31'.
            tvp3.add("  Sun in : " + gateOfConciousSun + "."+gateOfUnConciousSun+"\n\n");
            tvp3.add("  Page Number " +  showPage+ " in the Book of Destinies" +  "\n\n");

            try {
                tablethemecol2.addCell(copycreateTextCellfirst(tvp3));
            } catch (IOException e) {
                e.printStackTrace();
            }
            document.add(tablethemecol2);

             document.add(new Paragraph("\n\n"));
            Paragraph tvp4 = new Paragraph();
            tvp4.setFont(paraFont);
            tvp4.add("You can get The Book of Destinies from Here : - " + "\n\n");
            tvp4.setAlignment(Element.ALIGN_CENTER);

            document.add(tvp4);
            final Font catFontL = new Font(Font.FontFamily.HELVETICA, 12, Font.UNDERLINE, BaseColor.BLUE);
            Anchor anchor1 = new Anchor();
            anchor1.setFont(catFontL);
            anchor1.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor1.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor2 = new Anchor();
            anchor2.setFont(catFontL);
            anchor2.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor2.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(catFontL);
            anchor3.add("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");
            anchor3.setReference("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");

            Anchor anchor4 = new Anchor();
            anchor4.setFont(catFontL);
            anchor4.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor4.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");


            Paragraph tvp5 = new Paragraph();
            tvp5.add(anchor1 + "\n\n");
            tvp5.add(anchor2 + "\n\n");
            tvp5.add(anchor3 + "\n\n");
            tvp5.add(anchor4 + "\n\n");

            // The anchors are added to the document one by one with a blank paragraph between
            // each. Each anchor uses its own text as its link target.
            document.add(anchor1);
            document.add(new Paragraph("\n"));
            document.add(anchor2);
            document.add(new Paragraph("\n"));
            document.add(anchor3);
            document.add(new Paragraph("\n"));
            document.add(anchor4);
            Font uu = new Font(Font.FontFamily.SYMBOL, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLUE);


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Closed after the try block so the file is finalised even when a FileNotFoundException or
        // DocumentException stopped the content part way through.
        document.close();
    }

    /**
     * Passing true to the cell constructor fits the image to the cell width. The cell is centred,
     * borderless and fixed at 500pt high; the chart column uses it.
     */
    public static PdfPCell createImageCell(Image path) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell(path, true);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(0);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setFixedHeight(500);
        return cell;
    }

    /**
     * Saves the bitmap as a JPEG at quality 90 into /saved_images under a random name
     * 'Image-<0..9999>.jpg'. An existing file with that name is deleted first, so a repeated
     * number replaces the earlier image. Errors are printed and otherwise ignored.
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
     * Left-aligned, fitted image cell fixed at 200pt high, used for the life-theme image.
     */
    public static PdfPCell copyImageCell(Image path) throws DocumentException, IOException {
        PdfPCell cell_new_first_copy = new PdfPCell(path, true);
        cell_new_first_copy.setBorder(0);
        cell_new_first_copy.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_new_first_copy.setFixedHeight(200);
        return cell_new_first_copy;
    }

    /**
     * Wraps a right-aligned copy of the paragraph in a borderless 450pt-high cell. The conscious
     * entry column uses it, so that text sits against the chart column.
     */
    public static PdfPCell createTextCell(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell();
        Paragraph p1 = new Paragraph(text);
        p1.setAlignment(Element.ALIGN_RIGHT);
        cell.addElement(p1);
        cell.setBorder(0);
        cell.setFixedHeight(450);
        return cell;
    }



    /**
     * Left-aligned twin of createTextCell at the same 450pt height, used for both symbol columns
     * and the unconscious entries.
     */
    public static PdfPCell createTextCellfirst(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell_new_first = new PdfPCell();
        Paragraph p1 = new Paragraph(text);
        p1.setAlignment(Element.ALIGN_LEFT);
        cell_new_first.addElement(p1);
        cell_new_first.setBorder(0);
        cell_new_first.setFixedHeight(450);
        return cell_new_first;
    }


    /**
     * Same as createTextCellfirst but 100pt high, for the life-theme text beside the 200pt image.
     */
    public static PdfPCell copycreateTextCellfirst(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell_new_first_copy = new PdfPCell();
        Paragraph p1 = new Paragraph(text);
        p1.setAlignment(Element.ALIGN_LEFT);
        cell_new_first_copy.addElement(p1);
        cell_new_first_copy.setBorder(0);
        cell_new_first_copy.setFixedHeight(100);
        return cell_new_first_copy;
    }

    /**
     * Draws the view's background, or white if it has none, and then the view into a fixed 400 x
     * 700 bitmap. Any part of the view outside that area is cut off, and the view must already be
     * laid out for draw to paint anything.
     */
    public static Bitmap getBitmapFromView(View view) {
        int width = 400;
        int height = 700;
        Bitmap b2 = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b2);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        view.draw(c);
        return b2;
    }

    /**
     * Puts the iText List into the cell through String.valueOf, so the cell shows the list's
     * toString text, not formatted list items.
     */
    public PdfPCell getCell(com.itextpdf.text.List text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(String.valueOf(text)));
        cell.setPadding(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    public void addMetaData(Document document) {
        document.addTitle("RESUME");
        document.addSubject("Person Info");
        document.addKeywords("Personal,\tEducation, Skills");
        document.addAuthor("ExampleCo");
        document.addCreator("ExampleCo");
    }

    /**
     * Writes the logo, scaled to 300 x 58, then a blank line, the single-cell 'YOUR HUMAN DESIGN
     * LIFE CHART' bar, and another blank line. The logo goes through bitmapResize first, and its
     * PNG quality value of 40 has no effect because PNG is lossless.
     */
    public void addTitlePage(Document document) throws DocumentException {
        final Font catFont = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL);
        final Font catFont1 = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);
        final Font catFont3 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
        final Font catFont4 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
        Resources res1=getApplicationContext().getResources();
        Bitmap bitmap1 = BitmapFactory.decodeResource(res1, R.drawable.human);
        bitmap1=bitmapResize(bitmap1);
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.PNG, 40, stream1);
        Image myImage2 = null;
        try {
            myImage2 = Image.getInstance(stream1.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        myImage2.setAlignment(Element.ALIGN_CENTER);
        myImage2.scaleAbsolute(300f, 58f);
        Paragraph preface = new Paragraph();
        preface.setFont(catFont1);
        preface.add("RESUME – Name" + "\n");
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(catFont);
        paragraph.add("  YOUR HUMAN DESIGN LIFE CHART");
        PdfPCell namecell = new PdfPCell(paragraph);
        namecell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
        namecell.setBorder(Rectangle.NO_BORDER);
        namecell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        namecell.setFixedHeight(30);
        table.addCell(namecell);
        preface.setFont(catFont);
        preface.add("\nName1 Name2\n");
        preface.setAlignment(Element.ALIGN_CENTER);
        document.add(myImage2);
        document.add(new Paragraph("\n"));
        document.add(table);
        document.add(new Paragraph("\n"));
        Paragraph preface1 = new Paragraph();
        preface1.setFont(catFont3);
        preface1.add("Address 1" + "\n");
        preface1.add("Address 2" + "\n");
        preface1.add("City: SanFran. State: CA" + "\n");
        preface1.add("Country: USA Zip Code: 000001" + "\n");
        preface1.add("Mobile: 9999999999 Fax: 1111111 Email: contact@mail.example " + " \n");
        preface1.setAlignment(Element.ALIGN_CENTER);
        Paragraph prefaceProfile = new Paragraph();
        prefaceProfile.setFont(catFont3);
        prefaceProfile.add("\n \n Profile : \n ");
        prefaceProfile.setFont(catFont4);
        prefaceProfile
                .add("\nI am Mr. XYZ. I am Android Application Developer at ExampleCo.");
        prefaceProfile.setFont(catFont3);

    }

    /**
     * Caps the bitmap at a third of the screen size, without keeping the aspect ratio. On a 1080 x
     * 2340 screen the caps are 360 and 780. A 1000 x 900 bitmap exceeds the height cap and becomes
     * 360 x 760, then exceeds the width cap and becomes 340 x 760. A 500 x 300 bitmap exceeds only
     * the width cap and is stretched to 340 x 780. A bitmap inside both caps is returned unchanged
     * as the same object.
     */
    public Bitmap bitmapResize(Bitmap b) {
        float height = (float) b.getHeight();
        float width = (float) b.getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float maxHeight = metrics.heightPixels / 3;
        float maxWidth = metrics.widthPixels / 3;
        int h = (int) maxHeight;
        int w = (int) maxWidth;
        Bitmap b1 = b;
        if (height > maxHeight) {
            h = h - 20;
            b1 = Bitmap.createScaledBitmap(b1, w, h, true);
        }
        if (width > maxWidth) {
            w = w - 20;
            b1 = Bitmap.createScaledBitmap(b1, w, h, true);
        }
        return b1;

    }

    /**
     * Makes a bitmap just big enough for one line of text. The width is the measured advance,
     * rounded. The height runs from ascent to descent, and drawing at baseline -ascent puts the
     * tallest glyphs at the top edge. Empty text measures 0 wide, which createBitmap rejects with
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
     * Writes a second report to /PDF/Name.pdf. It contains the a2_14 drawable at its own size; a
     * table holding the conscious list, the chart and the unconscious list; the same type,
     * authority, profile and theme sections in plainer formatting; and two links. A toast with the
     * path follows. It reads consiList and unconsiList directly, so their 13 or 14 entries,
     * markers included, depend on whether the lists were opened.
     */
    public void CreatePDfOld() {
        chart_view.setDrawingCacheEnabled(true);
        Bitmap b = chart_view.getDrawingCache();

        BitmapDrawable icon = new BitmapDrawable(b);

        bitmapResize(b);



        String file = Environment.getExternalStorageDirectory().toString() + "/PDF/Name.pdf";

        // filename and path
        Document document = new Document(PageSize.A4);
        String exstorage = Environment.getExternalStorageDirectory().toString() + "/PDF";
        File myfileload = new File(exstorage);
        myfileload.mkdirs();

        try {
            PdfWriter.getInstance(document, new FileOutputStream(file));

            document.open();
            addMetaData(document);
            addTitlePage(document);
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);
            final Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.BLACK);
            final Font catFont1 = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));

            PdfPCell cell;

            Bitmap b_copied = null;
            cell = new PdfPCell();
            final BitmapDrawable resul = (BitmapDrawable) this.getResources().getDrawable(R.drawable.a2_14);
            b_copied = resul.getBitmap();
            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            b_copied.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            Image myImage1 = null;
            try {
                myImage1 = Image.getInstance(stream2.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
            document.add(myImage1);
            Paragraph par = new Paragraph();
            par.setFont(catFont);

            for (int i = 0; i < consiList.size(); i++) {
                par.add(consiList.get(i) + "\n\n");
            }

            try {
                table.addCell(createTextCellfirst(par));
            } catch (IOException e) {
                e.printStackTrace();
            }


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image myImage = null;
            try {
                myImage = Image.getInstance(stream.toByteArray());

                myImage.setAlignment(Element.ALIGN_CENTER);
                myImage.setWidthPercentage(500f);

                // The raw chart bitmap is also saved through SaveImage before its cell is added.
                SaveImage(b);
                table.addCell(createImageCell(myImage));

                Toast.makeText(getApplicationContext(), "done it", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "sorry", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            Paragraph par1 = new Paragraph();
            par1.setFont(catFont1);
            for (int i = 0; i < unconsiList.size(); i++) {
                par1.add(unconsiList.get(i) + "\n\n");
            }
            try {
                table.addCell(createTextCell(par1));
            } catch (IOException e) {
                e.printStackTrace();
            }
            document.add(table);



            Paragraph hf4 = new Paragraph();
            hf4.setAlignment(Element.ALIGN_CENTER);
            hf4.setFont(new Font(Font.FontFamily.TIMES_ROMAN, 28, Font.BOLD, WebColors.getRGBColor("#996633")));
            hf4.add("\nPrepared For\n\n");
            final Font catFont50 = new Font(Font.FontFamily.TIMES_ROMAN, 28, Font.NORMAL, WebColors.getRGBColor("#000000"));


            document.add(hf4);
            Paragraph hk4 = new Paragraph();
            hk4.setAlignment(Element.ALIGN_CENTER);
            hk4.setFont(catFont50);
            hk4.add(name + "\n\n");
            // Date and time are printed exactly as received; createPDF reformats them instead.
            hk4.add(date+"    "+time+"\n\n");
            hk4.add(loc+"\n");
            document.add(hk4);

            document.newPage();


            Context context = getApplicationContext();

            TinyDB sharedPreference = new TinyDB(context);
            String type = sharedPreference.getString("type");
            String jsonString = "";
            try {
                Resources resources = getResources();
                InputStream irs = resources.openRawResource(R.raw.type_checker);
                BufferedInputStream bis = new BufferedInputStream(irs);
                InputStreamReader isr = new InputStreamReader(bis);
                BufferedReader br = new BufferedReader(isr);
                String data = "";
                while ((data = br.readLine()) != null) {
                    jsonString += data;
                }
                br.close();
                bis.close();
            } catch (Exception e) {
                Log.e("myApp", e.getMessage());
            }
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                jsonObj = jsonObj.getJSONObject(type);

                PdfPTable tabletype = new PdfPTable(1);
                tabletype.setWidthPercentage(100);
                String s = "  YOUR TYPE : " + type;
                Paragraph paragraph = new Paragraph(s);
                PdfPCell typecell = new PdfPCell(paragraph);
                typecell.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
                tabletype.addCell(typecell);
                document.add(tabletype);
                Paragraph tt2 = new Paragraph();
                document.add(new Paragraph("\n\n"));
                tt2.add(this.getResources().getString(R.string.type_data) + "\n\n");

                tt2.add("Linitations" + "\n\n");



                JSONArray jsonArrayLimitation = jsonObj.getJSONArray("Limitations");
                JSONArray strengthJSONArray = jsonObj.getJSONArray("Strength");
                for (int i = 0; i < jsonArrayLimitation.length(); i++) {
                    String limitationLine = "- " + jsonArrayLimitation.get(i) + "\n";
                    tt2.add(limitationLine);
                }
                tt2.add("\n");
                tt2.add("Strengths" + "\n\n");
                for (int i = 0; i < strengthJSONArray.length(); i++) {
                    String strengthLine = "- " + strengthJSONArray.get(i) + "\n";
                    tt2.add(strengthLine);
                }
                tt2.add("\n\n");
                document.add(tt2);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            Context context_auth = getApplicationContext();
            TinyDB sharedPreference_auth = new TinyDB(context_auth);
            String auth = sharedPreference_auth.getString("authority");

            PdfPTable tableauth = new PdfPTable(1);
            tableauth.setWidthPercentage(100);
            String s_auth = "  YOUR AUTHORITY : " + auth;
            Paragraph paragraph_auth = new Paragraph(s_auth);
            PdfPCell typecell_auth = new PdfPCell(paragraph_auth);

            typecell_auth.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            typecell_auth.setBorder(PdfPCell.NO_BORDER);
            tableauth.addCell(typecell_auth);
            document.add(tableauth);

            Paragraph tv3 = new Paragraph();

            document.add(new Paragraph("\n\n"));
            tv3.add(this.getResources().getString(R.string.authority_data));
            document.add(tv3);
            document.newPage();


            PdfPTable tableprof = new PdfPTable(1);
            tableprof.setWidthPercentage(100);
            String s_prof = "  YOUR PROFILE : " + profiles.replace("•","").replace("◦","").replace("*","").replace("☉","");
            Paragraph paragraph_prof = new Paragraph(s_prof);
            PdfPCell typecell_prof = new PdfPCell(paragraph_prof);

            typecell_prof.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            tableprof.addCell(typecell_prof);
            document.add(tableprof);
            Paragraph tb3 = new Paragraph();
            document.add(new Paragraph("\n\n"));
            tb3.add("Profiles give us a quick interpretation of how we engage with life and how we relate with others, as well as how the world sees us.\n\n");
            tb3.add("There are 12 possible Profiles and yours is a "+profiles.replace("•","").replace("◦","").replace("*","").replace("☉","") +"\n\n");
            tb3.add("The first number in each Profile represents the Conscious attribute of that Profile, the part that is obvious to the person with that Profile. The second number represents the Unconscious, latent and strong undercurrent attribute to the Profile, of which you are most\n\n");
            document.add(tb3);


            PdfPTable tabletheme = new PdfPTable(1);
            tabletheme.setWidthPercentage(100);
            String s_theme = "  YOUR LIFE THEME ";
            Paragraph paragraph_theme = new Paragraph(s_theme);
            PdfPCell typecell_theme = new PdfPCell(paragraph_theme);

            typecell_theme.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            tabletheme.addCell(typecell_theme);
            document.add(tabletheme);

            document.add(new Paragraph("\n\n"));


            PdfPTable tablethemecol2 = new PdfPTable(2);
            tablethemecol2.setWidthPercentage(100);

            Resources res=getApplicationContext().getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.bod2);
            bitmap=bitmapResize(bitmap);
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 40, stream1);
            Image themeImage = null;
            try {
                themeImage = Image.getInstance(stream1.toByteArray());
                themeImage.setAlignment(Element.ALIGN_LEFT);
                themeImage.scaleAbsolute(50f, 60f);
                tablethemecol2.addCell(copyImageCell(themeImage));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph tvp3 = new Paragraph();
            tvp3.add(theme + "\n\n");
            tvp3.add("Sun in : " + gateOfConciousSun + "."+gateOfUnConciousSun+"\n\n");
            tvp3.add("Page Number " +  showPage+ " in the Book of Destinies" +  "\n\n");



            try {
                tablethemecol2.addCell(copycreateTextCellfirst(tvp3));
            } catch (IOException e) {
                e.printStackTrace();
            }

            document.add(tablethemecol2);


            document.add(new Paragraph("\n\n"));
            Paragraph tvp4 = new Paragraph();

            tvp4.add("You can get The Book of Destinies from Here : - " + "\n\n");
            tvp4.setAlignment(Element.ALIGN_CENTER);

            document.add(tvp4);

            final Font catFontL = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.UNDERLINE, BaseColor.BLUE);

            Anchor anchor1 = new Anchor();

            anchor1.setFont(catFontL);
            anchor1.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor1.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");


            Anchor anchor2 = new Anchor();

            anchor2.setFont(catFontL);
            anchor2.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor2.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");



            Paragraph tvp5 = new Paragraph();

            tvp5.add(anchor1 + "\n\n");
            tvp5.add(anchor2 + "\n\n");



            document.add(anchor1);
            document.add(new Paragraph("\n"));
            document.add(anchor2);
            Font uu = new Font(Font.FontFamily.SYMBOL, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLUE);



        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        document.close();


        Toast.makeText(getApplicationContext(), "PDF File is Created. Location : " + file, Toast.LENGTH_LONG).show();

    }

    /**
     * Borderless cell with zero padding that holds plain text with the given horizontal alignment.
     */
    public PdfPCell getCell(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Overriding the transition after super.onBackPressed applies the slide animation to the
     * finishing activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    /**
     * Inflates the floating menu, grows it in from its bottom centre over 150ms, and centres it
     * horizontally in ll. It also passes the inflated root to buttonClicked, which acts only if
     * that view's id matches one of its cases.
     */
    public void addView() {

        add.setBackgroundResource(R.drawable.menu);
        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        addView = layoutInflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout rl = addView.findViewById(R.id.circle);
        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info=addView.findViewById(R.id.topInfo);




        buttonClicked(addView);

        // Scales from 0 to 1 on both axes around a pivot at 50% width and 100% height, so the menu
        // grows upward from its bottom middle. fillAfter keeps the full size after the animation
        // ends.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(150);
        anim.setFillAfter(true);
        addView.startAnimation(anim);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());

        ll.addView(addView, params);
        anim.setAnimationListener(new Animation.AnimationListener() {

            // The menu button is disabled while the menu animates, so a second tap cannot start
            // removeView during the grow animation.
            @Override
            public void onAnimationStart(Animation animation) {
                // called when the animation starts
                add.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // called when the animation ends
                add.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // called when the animation is repeated
            }
        });
    }

    /**
     * Clears show, starts a 150ms shrink toward the bottom centre, and detaches addView from its
     * parent in the same call. The end callback re-enables the menu button and restores the white
     * icon.
     */
    public void removeView() {

        show = false;
        ScaleAnimation sanim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        sanim.setDuration(150);
        sanim.setFillAfter(true);
        addView.startAnimation(sanim);
        sanim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // called when the animation starts
                add.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // called when the animation ends
                add.setEnabled(true);
                add.setBackgroundResource(R.drawable.menu_white);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // called when the animation is repeated
            }
        });
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }

    /**
     * Immediate version used when switching to the info panel: it restores the icon and detaches
     * the menu with no animation, so the panel can take its place at once.
     */
    public void removeViewWithoutAnimation() {
        add.setBackgroundResource(R.drawable.menu_white);
        show = false;
        ((RelativeLayout) addView.getParent()).removeView(addView);
    }


    /**
     * Dispatches on the view's id to the matching detail screen. Its public void (View) signature
     * is the form a layout onClick attribute calls. An id that matches no case does nothing.
     */
    public void buttonClicked(View v) {
        if (v.getId() == R.id.type) {
            Intent intent = new Intent(getApplicationContext(), HDTypes.class);
            startActivity(intent);
        } else if (v.getId() == R.id.authority) {
            Intent intent = new Intent(getApplicationContext(), HDAuthority.class);
            startActivity(intent);
        } else if (v.getId() == R.id.conclusion) {
            Bundle bundle = new Bundle();
            // The wheel screen receives the conscious Sun gate and line, the theme and the page
            // number as string extras.
            Intent intent = new Intent(getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line",lineOfConciousSun);
            bundle.putString("theme", theme);
            bundle.putString("page", showPage);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.channels)
        {
            Bundle bundle = new Bundle();
            // Sends compltePair as channelPairs left it, under the 'channel' key.
            bundle.putStringArrayList("channel",compltePair);
            Intent intent = new Intent(getApplicationContext(), HDActiveChannels.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.profile) {
            Intent intent = new Intent(getApplicationContext(), HDProfile.class);
            startActivity(intent);
        }
        else if (v.getId() == R.id.centres) {
            Intent intent = new Intent(getApplicationContext(), HDLifeDestiny.class);
            startActivity(intent);
        }
        else if(v.getId()==R.id.topInfo)
        {
            // Removes the menu at once, then shows the info panel in its place. The menu button
            // stays disabled until removeInfoView's animation ends.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }


    /**
     * Shows the name, place and reformatted date in an overlay that fades in over 700ms, and
     * disables the menu button until removeInfoView finishes. Its layout rule reads addView's id,
     * so addView must already be inflated, which is the case when this is reached from the menu's
     * info button.
     */
    public void addInfoView()
    {
        add.setEnabled(false);

        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addInfoView = layoutInflater.inflate(R.layout.user_info, null);


        /*
        findById
         */
        RelativeLayout rl = addInfoView.findViewById(R.id.d_view);
        TextView d_name=addInfoView.findViewById(R.id.d_name);
        TextView dob=addInfoView.findViewById(R.id.d_place_of_birth);
        TextView place=addInfoView.findViewById(R.id.d_time_of_birth);
        Button done=addInfoView.findViewById(R.id.done);




        /*
        setting the name date and time
         */

        d_name.setText(name);
        // The view with id d_place_of_birth gets the location, and d_time_of_birth gets the date
        // and time. For example, '05/03/1990' and '14:05' show as 'Mar-05-1990  14:05'.
        dob.setText(loc);

        //converting the date
        place.setText(parseDateFnew(date)+ "  "+time);


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               removeInfoView();
            }
        });
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(addInfoView);
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());

        ll.addView(addInfoView, params);




    }

    public void removeInfoView()
    {
        // Two animations run on the panel: the YoYo fade and the fd resource animation. Only fd's
        // end callback re-enables the menu button, resets both shared flags and detaches the
        // panel.
        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(addInfoView);

        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fd);

        addInfoView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
                AppConstant.showingConcoiusList= false;
                AppConstant.showingUnConciousList= false;
                ((RelativeLayout) addInfoView.getParent()).removeView(addInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Reads the activation CSV and collects each channel whose two gates both appear among the
     * chart's gate codes. A gate counts if it matches the text before the first dot of any entry
     * in the inherited concious or unconcious arrays, on either side.
     */
    public  void getActiveChannels() {
        csvList = new ArrayList<String[]>();
        InputStreamReader csvStreamReader = null;
        try {
            csvStreamReader = new InputStreamReader(this.getResources().openRawResource(R.raw.activation));
            CSVReader reader = new CSVReader(csvStreamReader);

            String[] nextLine;
            while ((nextLine = reader.readNext()) != null) {
                csvList.add(nextLine);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (csvStreamReader != null) {
                try {
                    csvStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reads rows 1 to 36 and skips the header row at index 0, so the CSV must have at least 37
        // rows. A shorter csvList throws IndexOutOfBoundsException, including when reading failed
        // above and left it short or empty.
        for (int i = 1; i <= 36; i++) {


            String concCode = csvList.get(i)[0];
            String unConcCode = csvList.get(i)[1];
            boolean one = false, two = false;
            // concious and unconcious are read with the same j, so unconcious needs at least
            // concious.length entries.
            for (int j = 0; j < concious.length; j++) {
                String code = String.valueOf(concious[j].split("\\.")[0]);
                String UnCode = String.valueOf(unconcious[j]).split("\\.")[0];
                if (concCode.equals(code) || concCode.equals(UnCode))
                    one = true;
                if (unConcCode.equals(code) || unConcCode.equals(UnCode))
                    two = true;
                // one and two stay true for the rest of the inner loop, so after both gates are
                // found the pair is added again on every remaining j. If the second gate is found
                // at j=5 and the arrays have 13 entries, the pair goes in 8 times (j=5 to 12),
                // which is why channelPairs deduplicates.
                if (one && two) {

                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);
                }

            }


        }

    }

    /**
     * Recomputes the gate part of all 26 entries, the same values onCreate already set, then fills
     * conciousGates, unConciousGates and their 26-entry concatenation. It must run after the con_
     * and uncon_ fields are split.
     */
    public void setArrays()
    {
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

        //adding arraylists
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    /**
     * Joins the two parallel gate lists index by index into 'first-second' labels, so '1' and '8'
     * give '1-8'. The list then goes through AppConstant.removeDuplicates, because
     * getActiveChannels can add the same pair several times.
     */
    public void channelPairs() {
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String conc = firstChannelGates.get(i);
            String unconc = secondChannelGates.get(i);
            compltePair.add(conc + "-" + unconc);
        }
        AppConstant.removeDuplicates(compltePair);
    }

    /**
     * Removes the final character, the marker at the end of each conscious entry. An empty string
     * throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Removes the first character, so 'l12.3' gives '12.3'. An empty string throws
     * StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }



    /**
     * Unconscious list adapter: shows each entry without its first character next to its row's
     * symbol letter. Rows come from create_chart_uncons whatever resource id the constructor
     * receives; that id only goes to ArrayAdapter.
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

        /**
         * Caches the row's text views, so findViewById runs only when a row is first inflated and
         * not each time a recycled row is rebound.
         */
        private class ViewHolder {
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ListViewAdapterUnconcious.ViewHolder holder;

            if (convertView == null) {
                holder = new ListViewAdapterUnconcious.ViewHolder();
                convertView = inflater.inflate(
                        R.layout.create_chart_uncons,
                        null);
                holder.gateText = convertView.findViewById(R.id.text1);

                holder.symbolText= convertView.findViewById(R.id.text_symbol);
                convertView.setTag(holder);
            }
            else {
                holder = (ListViewAdapterUnconcious.ViewHolder) convertView.getTag();
            }
            String s=new String();
            s=removeFirstChar(gateRows.get(position));
            holder.gateText.setText(s);


            // When AppConstant.changeSize is set, both texts switch to the _3ssp dimension.
            if(AppConstant.changeSize)
            {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            //adding new array here
            ArrayList<String> symbolArray=new ArrayList<String>();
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

            // The row position picks the symbol letter, so a fifteenth row would throw
            // IndexOutOfBoundsException. The toggles keep each list at 14 entries at most.
            holder.symbolText.setText(symbolArray.get(position));

            return convertView;
        }

        /**
         * Returns the adapter's backing list itself, which is the same object as the activity's
         * unconsiList.
         */
        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }

    /**
     * Conscious counterpart of ListViewAdapterUnconcious. It strips the last character of each
     * entry instead of the first and uses custom_concious_list_item for its rows.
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
            TextView gateText;
            TextView symbolText;
            TextView population;
            ImageView flag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ListViewAdapter.ViewHolder holder;

            if (convertView == null) {
                holder = new ListViewAdapter.ViewHolder();
                convertView = inflater.inflate(
                        R.layout.custom_concious_list_item,
                        null);
                holder.gateText = convertView.findViewById(R.id.text1);

                holder.symbolText= convertView.findViewById(R.id.text_symbol);
                convertView.setTag(holder);
            }
            else {
                holder = (ListViewAdapter.ViewHolder) convertView.getTag();
            }
            // For example, '12.3' followed by one marker character, or the appended con_fourteen
            // plus 'l', shows without that final character.
            holder.gateText.setText(removeLastChar(gateRows.get(position)));


            if(AppConstant.changeSize)
            {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }


            //adding new array here
            ArrayList<String> symbolArray=new ArrayList<String>();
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

            return convertView;
        }

        public List<String> getWorldPopulation() {
            return gateRows;
        }

    }






    /**
     * Builds the social PDF and its first-page image off the main thread behind a progress dialog,
     * then shares the image. The constructor's context is not kept; the task uses the enclosing
     * activity throughout.
     */
    public class socialpdftask extends AsyncTask<Void, Void, String> {

        ProgressDialog mD;

        public socialpdftask(Context context) {
        }

        @Override
        protected void onPreExecute() {
            // Created on the main thread in onPreExecute, before doInBackground starts, and
            // dismissed in onPostExecute.
            mD = new ProgressDialog(FinalSavedChart.this);
            mD.setMessage(getResources().getString(R.string.Loading));

            mD.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            createPDF_Social();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            mD.dismiss();
            // Null means no image was stored, for example because the PDF produced no pages or the
            // media file could not be created. On the first share this shows the error toast.
            if (storedImageFile == null) {
                Toast.makeText(FinalSavedChart.this, getResources().getString(R.string.Somethings_Wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            String root = Environment.getExternalStorageDirectory().toString();



            // Points at the image that storeImage wrote during doInBackground.
            Uri imagedata = Uri.fromFile(storedImageFile);


            Intent intent = new Intent();
            // Single-image share with the store link as extra text. FLAG_GRANT_READ_URI_PERMISSION
            // lets the receiving app read the Uri, and the chooser lets the user pick the app.
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Human Design App : https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");

            intent.putExtra(Intent.EXTRA_STREAM, imagedata);
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "send"));



        }



    }


    /**
     * Writes /PDF/social.pdf with just the chart table, the name and three link anchors, then
     * converts it with pdfToBitmap, which stores page one as the image socialpdftask shares.
     * document.close() comes before pdfToBitmap so PdfRenderer opens a complete file.
     */
    public void createPDF_Social() {


        chart_view.setDrawingCacheEnabled(true);
        Bitmap b = chart_view.getDrawingCache();

        BitmapDrawable icon = new BitmapDrawable(b);

        bitmapResize(b);

        String file = Environment.getExternalStorageDirectory().toString() + "/PDF/social.pdf";
        Font chapterFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font paraFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);

        Document document = new Document(PageSize.A4);
        document.setMargins(50f,50f,10f,10f);
        String exstorage = Environment.getExternalStorageDirectory().toString() + "/PDF";
        File myfileload = new File(exstorage);
        myfileload.mkdirs();

        try {
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            addMetaData(document);
            Font catFont = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font catFont1 = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);



            PdfPCell cell;
            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100);

            cell = new PdfPCell();
            Paragraph cc1 = new Paragraph();
            cc1.setAlignment(Element.ALIGN_LEFT);
            cc1.setFont(catFont);
            cc1.add("Unconscious");
            cell.addElement(cc1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(cell);

            cell = new PdfPCell();
            Paragraph cc2 = new Paragraph();
            cc2.setAlignment(Element.ALIGN_RIGHT);
            cc2.setFont(catFont1);
            cc2.add("Conscious");
            cell.addElement(cc2);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setVerticalAlignment(Element.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            table.addCell(cell);


            // The header row and five-column chart table are built the same way as in createPDF,
            // including the index-1 character trimming of the entry copies.
            document.add(table);
            PdfPTable table1 = new PdfPTable(5);
            table1.setWidthPercentage(100);
            table1.setWidths(new int[]{10, 95, 300, 80,10});
            Font catFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font catFont3_heading = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL, BaseColor.BLACK);



            // symbol column for the unconscious side

            BaseFont baseFontq0 = null;
            try {
                baseFontq0 = BaseFont.createFont(FONT1, BaseFont.IDENTITY_H, false);
                baseFontq0.setSubset(true);
                Phrase phq0 = new Phrase("Your Not Latin Words", new Font(baseFontq0,12));
                Phrase myPhrase = new Phrase();
                myPhrase.setFont(new Font(baseFontq0,12,Font.NORMAL, WebColors.getRGBColor("#fa9ba6")));
                Paragraph par = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    myPhrase.add(font_array_list.get(i) + "\n\n");
                }
                par.add(myPhrase);
                table1.addCell(createTextCellfirst(par));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
            }



            BaseFont baseFont1=null;
            try {
                baseFont1 = BaseFont.createFont("assets/fonts/free.ttf", "Identity-H", false);
                baseFont1.setSubset(true);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();

            }

            Font custom_font_one_cons=new Font(baseFont1,12,Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));

            //adding list here

            Paragraph par4 = new Paragraph();
            par4.setFont(custom_font_one_cons);
            ArrayList<String> arrayedit_uncione = new ArrayList<String>();
            arrayedit_uncione.addAll(my_final_unconsilist);
            arrayedit_uncione.add(uncon_fourteen);

            for (int i = 0; i < arrayedit_uncione.size(); i++) {
                if(i==1)
                {
                    arrayedit_uncione.set(i,removeFirstChar(arrayedit_uncione.get(i)));
                }
            }

            //adding list
            for (int i = 0; i < arrayedit_uncione.size(); i++) {
                par4.add(arrayedit_uncione.get(i) + "\n\n");
            }
            try {
                table1.addCell(createTextCellfirst(par4));
            } catch (IOException e) {
                e.printStackTrace();
            }


            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, stream2);
            Image myImage1 = null;
            try {
                myImage1 = Image.getInstance(stream2.toByteArray());
                myImage1.setAlignment(Element.ALIGN_CENTER);
                myImage1.scaleAbsolute(300f, 550f);
                myImage1.scaleAbsoluteHeight(500f);
                table1.addCell(createImageCell(myImage1));
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "sorry", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }



            Paragraph par3 = new Paragraph();
            par3.setFont(new Font(baseFont1));
            ArrayList<String> arrayedit_one = new ArrayList<String>();
            arrayedit_one.addAll(my_final_concilist);
            arrayedit_one.add(con_fourteen);
            for (int i = 0; i < arrayedit_one.size(); i++) {
                if(i==1)
                {
                    arrayedit_one.set(i,removeLastChar(arrayedit_one.get(i)));
                }
            }

            //adding list for conci
            for (int i = 0; i < arrayedit_one.size(); i++) {
                par3.add(arrayedit_one.get(i) + "\n\n");
            }
            try {
                table1.addCell(createTextCell(par3));
            } catch (IOException e) {
                e.printStackTrace();
            }

            BaseFont baseFontq = null;
            try {
                baseFontq= BaseFont.createFont(FONT1, BaseFont.IDENTITY_H, false);
                baseFontq.setSubset(true);
                Phrase phq = new Phrase("Your Not Latin Words", new Font(baseFontq,12));
                Phrase myPhrase1 = new Phrase();
                myPhrase1.setFont(new Font(baseFontq,12));
                Paragraph par1 = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    myPhrase1.add(font_array_list.get(i) + "\n\n");
                }
                par1.add(myPhrase1);
                table1.addCell(createTextCellfirst(par1));
            }


            catch (IOException e)
            {
                e.printStackTrace();
            }


            document.add(table1);



            Paragraph hf4 = new Paragraph();
            hf4.setAlignment(Element.ALIGN_CENTER);
            hf4.setFont(new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD, WebColors.getRGBColor("#996633")));
            final Font catFont50 = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL, WebColors.getRGBColor("#000000"));

            document.add(hf4);

            Paragraph hk4 = new Paragraph();
            hk4.setAlignment(Element.ALIGN_CENTER);
            hk4.setFont(catFont50);
            hk4.add("\n\n"+name + "\n\n");


            final Font catFontL = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.UNDERLINE, BaseColor.BLUE);
            Anchor anchor1 = new Anchor();

            anchor1.setFont(catFontL);
            anchor1.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");
            anchor1.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=ASSOCIATE_TAG&linkCode=w00&linkId=LINK_ID&creativeASIN=1608684229");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(catFontL);
            anchor3.add("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");
            anchor3.setReference("https://itunes.apple.com/us/app/humandesignforusall/id1186145126?mt=8");

            Anchor anchor4 = new Anchor();
            anchor4.setFont(catFontL);
            anchor4.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor4.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");


            // Here the anchors are collected into one paragraph with blank lines between them.
            // That paragraph is added after the name, with no date, time or place.
            Paragraph tvp5 = new Paragraph();
            tvp5.setFont(catFontL);

            tvp5.add("\n\n");
            tvp5.add(anchor1);
            tvp5.add("\n\n");
            tvp5.add(anchor3);
            tvp5.add("\n\n");
            tvp5.add(anchor4);
            tvp5.add("\n\n");




            document.add(hk4);

            document.add(tvp5);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        document.close();

        // convert pdf to images
        pdfToBitmap(new File(file));
    }


    /**
     * Month-first version of parseDateF: 'dd/MM/yyyy' becomes 'MMM-dd-yyyy', so '05/03/1990' gives
     * 'Mar-05-1990'. Returns null when the date cannot be parsed; the info panel uses this format.
     */
    public static String parseDateFnew(String date){
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM-dd-yyyy");
        String outputDate=null;
        try {
            Date  date1 = inputFormat.parse(date);
            outputDate = outputFormat.format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }

    // MAIL FUNCTION
    public class LongOperation extends AsyncTask<Void, Void, String> {
        /**
         * Mail path. The dialog is shown in onPreExecute and dismissed in onPostExecute while
         * createPDF runs in doInBackground.
         */
        ProgressDialog mDialog;

        /**
         * The context argument is not stored; the task uses the enclosing FinalSavedChart.
         */
        public LongOperation(Context context2) {
        }

        @Override
        protected void onPreExecute() {
            mDialog = new ProgressDialog(FinalSavedChart.this);
            mDialog.setMessage(getResources().getString(R.string.Loading));
            mDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            createPDF();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            mDialog.dismiss();
            // Must match the path createPDF writes. If no file is there, the dialog just closes
            // and nothing is sent.
            String path = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
            Intent intent = new Intent(Intent.ACTION_SEND);
            File file = new File(path);
            if (file.exists()) {
                intent.setType("application/pdf");
                Uri uri = Uri.parse("file://" + path);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                // setPackage sends the intent straight to one mail app instead of offering a
                // chooser. If that package is not installed, startActivity throws
                // ActivityNotFoundException.
                intent.setPackage("com.google.android.gm");
                startActivity(intent);
            }
        }

    }

}
