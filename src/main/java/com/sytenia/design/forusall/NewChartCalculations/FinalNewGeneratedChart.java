/*
 * Displays a generated chart built from two inherited comma-separated strings, saveCon and
 * saveUncon, each holding at least fourteen values, together with birth details read from the
 * default SharedPreferences. onCreate splits those strings into fields, builds thirteen
 * symbol-prefixed rows per side in a fixed planet order, derives their gate numbers, finds the
 * active channels in AppConstant.csvList, and starts MyAyncTask, whose background calc rewrites
 * the rows with marker characters looked up in the JSON table from AppConstant.json. Only after
 * that task finishes do the list toggles and the save icon act; a save posts the chart to the
 * server, stores it through DBHelper and, past a chart allowance, first needs the upgrade2
 * purchase. The share popup builds PDFs with iText on background tasks, sending the full report to
 * a mail intent or sharing the first page of a shorter one as an image, while selections for
 * detail screens travel through static AppConstant fields.
 */
package com.sytenia.design.forusall.NewChartCalculations;

import android.app.Dialog;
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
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
import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.PlanetsReturn;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;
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
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalNewGeneratedChart extends CreateNewChartArraysCalculations implements PurchaseSuccessCallBack {
    /**
     * Converts a "dd/MM/yyyy" date to "MMM-dd-yyyy", e.g. "05/03/1990" becomes "Mar-05-1990" under
     * an English default locale, since both formats use the default locale for month names; a date
     * that does not parse is logged and null is returned.
     */
    public static String parseDateF(String time) {
        String outputPattern = "MMM-dd-yyyy";
        String inputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Per-chart fields that GetAllChartTask refills with one-element arrays for every chart in the
     * server reply, so after a download they hold only the last chart's values.
     */
    String[] chart_id_array,user_id_array,file_array,location_array,latitude_array,longitude_array,timezone_array,dob_array,name_array,last_modified_date_array;
    /**
     * Every toggle branch below sets both list views to GONE; the grid RecyclerViews are what the
     * toggles actually show, although the list views still receive adapters and item click
     * listeners.
     */
    ListView conLV, unconLV;
    String pob, tob, zob, dob, lat, loc;
    private DBHelper mydb;
    RelativeLayout ll;
    String backCheck;
    ImageView tc;
    String name;
    String json;
    JSONArray mainarray;
    int count = 1;
    Toolbar toolbar;
    TextView con, unCon;
    /**
     * Set when MyAyncTask finishes calc; until then a tap on the save icon only records
     * saveInitiated and shows the wait popup.
     */
    boolean saveNow = false;
    /**
     * Records a save tapped before calc finished, so MyAyncTask.onPostExecute can replay the tap
     * once the saved lists exist.
     */
    boolean saveInitiated = false;
    /**
     * Thirteen rows per side, each a symbol character followed by the raw "gate.line" value. calc
     * rewrites them in place with marker characters; afterwards each conscious row ends with its
     * symbol and each unconscious row starts with it, which is what the adapters strip.
     */
    ArrayList<String> consiList = new ArrayList<>();
    ArrayList<String> unconsiList = new ArrayList<>();
    /**
     * Visibility state of the two grids; false means hidden, and each tap on the matching heading
     * flips it.
     */
    boolean showListconsi = false;
    boolean showListunconsi = false;
    View addInfoView;
    ImageView sharing;
    RelativeLayout popup_selector;
    Button mail_button_popup,social_button_popup,cancel_button_popup;
    /**
     * True while the floating menu view from addView is attached; the menu button reads it to
     * choose between addView and removeView.
     */
    boolean show = false;
    Button add;
    View addView;
    Button youType, conclusion, authority, channel, profile, centres, info;
    /**
     * False until MyAyncTask.onPostExecute; while false the conscious and unconscious toggles only
     * show a please-wait toast, because the rows they display are built there.
     */
    boolean clickNow = false;
    /**
     * Gate numbers only, the text before the first dot, in the same reordered planet sequence as
     * consiList and unconsiList.
     */
    ArrayList<String> naviconsiList = new ArrayList<>();
    ArrayList<String> naviunconsiList = new ArrayList<>();
    ArrayList<String> nameofplanetarray = new ArrayList<>();
    /**
     * Gate numbers of the thirteen conscious and thirteen unconscious rows, index-aligned with
     * consiList and unconsiList; setArrays fills them and getActiveChannels compares channel gates
     * against both at each index.
     */
    ArrayList<String> conciousGates = new ArrayList<>();
    ArrayList<String> unConciousGates = new ArrayList<>();
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * calc's first-pass inputs: the thirteen conscious rows followed by the thirteen unconscious
     * rows, and beside them the planet names twice over, so index i names the planet of row i
     * across all 26.
     */
    ArrayList<String> combine_list = new ArrayList<>();
    ArrayList<String> combine_planet_list = new ArrayList<>();
    /**
     * Snapshot of both lists after calc's first pass in the same 26-row order; the second pass
     * reads rows here by index while writing its changes to consiList and unconsiList.
     */
    ArrayList<String> list_after_both_step = new ArrayList<>();
    /**
     * The 26 gate numbers in that same order, conscious then unconscious, so index t here, in
     * list_after_both_step and in combine_planet_list always refers to the same planet row.
     */
    ArrayList<String> combineofnavigate = new ArrayList<>();
    /**
     * Display rows for the two grids: the thirteen calc rows plus a fourteenth built from
     * con_fourteen and uncon_fourteen in MyAyncTask.onPostExecute.
     */
    ArrayList<String> new_consilist_after_chiron = new ArrayList<>();
    ArrayList<String> new_unconsilist_after_chiron = new ArrayList<>();
    /**
     * Fourteen names for the fourteen displayed rows; click handlers read it by row position to
     * tell the detail screen which planet was tapped. The first thirteen match nameofplanetarray
     * entry for entry.
     */
    ArrayList<String> planet_ke_naam_vala_arraylist = new ArrayList<>();
    /**
     * Copy of AppConstant.csvList used by getActiveChannels; rows 1 to 36 are read, columns 0 and
     * 1 are the two gates matched against planet gates, and columns 0 to 6 are passed to
     * ActiveChannelModel.
     */
    List<String[]> csvList;
    /**
     * Active channels as "firstGate-secondGate" strings, handed to HDActiveChannels in a bundle
     * under the key "channel".
     */
    ArrayList<String> compltePair = new ArrayList<>();
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();
    /**
     * Charts already saved on the server for this user, filled by GetAllChartTask; its size
     * decides whether a save needs the upgrade2 purchase.
     */
    ArrayList<GetAllCharts> getAllChartsArrayList = new ArrayList<>();
    /**
     * Fourteen one-letter strings printed one per row beside the PDF columns with a font loaded
     * from an asset; the adapters build the same sequence to fill each row's symbol view.
     */
    ArrayList<String> font_array_list;
    /**
     * Values split from saveCon and saveUncon by stringSplit: index 0 goes into *_one, index 1
     * into *_two, up to index 13 into *_fourteen.
     */
    String con_one, con_two, con_three, con_four, con_five, con_six, con_seven, con_eight, con_nine, con_ten, con_eleven, con_twelve, con_thirteen, con_fourteen;
    String uncon_one, uncon_two, uncon_three, uncon_four, uncon_five, uncon_six, uncon_seven, uncon_eight, uncon_nine, uncon_ten, uncon_eleven, uncon_twelve, uncon_thirteen, uncon_fourteen;
    /**
     * Gate part of each value, the text before its first dot; onCreate and setArrays both assign
     * these the same way.
     */
    String newcon_one, newcon_two, newcon_three, newcon_four, newcon_five, newcon_six, newcon_seven, newcon_eight, newcon_nine, newcon_ten, newcon_eleven, newcon_twelve, newcon_thirteen;
    String newuncon_one, newuncon_two, newuncon_three, newuncon_four, newuncon_five, newuncon_six, newuncon_seven, newuncon_eight, newuncon_nine, newuncon_ten, newuncon_eleven, newuncon_twelve, newuncon_thirteen;
    /**
     * Comma-joined copies of consiList and unconsiList taken after calc, passed to
     * DBHelper.insertContact whenever the chart is saved.
     */
    String saveConciousList, saveUnConciousList;
    /**
     * clientToken receives the response_data string from GetTokenTask; nonce_tosend is posted by
     * PaymentTask as nonceFromTheClient.
     */
    String clientToken, nonce_tosend;
    // Server side parameters:
    String user_id,name_tosave,location_tosave,dob_tosave,time,date,latitude_tosave,longitude_tosave,timezone_tosave,file_tosave,uid_tosave,copy_aage_se_date,copy_aage_se_time,aage_se_date,aage_se_time,aage_se_name;
    /**
     * One dialog shared by PaymentTask, GetTokenTask, SavingChartTask and GetAllChartTask; each
     * task sets its own message before showing it and dismisses it in onPostExecute.
     */
    ProgressDialog progressDialog;
    ProgressDialog pDialog;
    AlertDialog dialog;
    UserSessionManager userSessionManager;
    Vibrator vibrator;
    DrawNewChartCanvas drawNewChartCanvas;
    RecyclerView cons_recycler,uncon_recycler;
    /**
     * Image file written by storeImage from the first rendered page of the social PDF;
     * socialpdftask shares it and treats null as failure.
     */
    File storedImageFile;
    /**
     * The wait popup added by savingChartPopUp, kept so MyAyncTask can take it down after
     * replaying a pending save.
     */
    View savingPopUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why these
        // window calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_final_chart_generated);
        // Slide-in transition for arriving here; onBackPressed plays the matching slide-out.
        this.overridePendingTransition(R.anim.left_in, R.anim.left_out);

        // Stores this activity in InAppContants' static PurchaseSuccessCallBack field; its
        // isPurchaseSuccess below performs the save when told the purchase succeeded.
        InAppContants.purchaseSuccessCallBack = FinalNewGeneratedChart.this;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        drawNewChartCanvas=findViewById(R.id.img01);
        sharing = findViewById(R.id.sharing);
        popup_selector = findViewById(R.id.popup_selector);
        mail_button_popup = findViewById(R.id.mail_button_popup);
        social_button_popup = findViewById(R.id.socialmedia_button);
        cancel_button_popup = findViewById(R.id.cancel);
        cons_recycler = findViewById(R.id.cons_recycler);
        uncon_recycler = findViewById(R.id.uncon_recycler);

        // The stored user id is sent with the save and download requests; an empty id skips the
        // chart download at the end of onCreate.
        userSessionManager = new UserSessionManager(getApplicationContext());
        user_id = userSessionManager.getUserid();
        json = AppConstant.json;
        progressDialog = new ProgressDialog(FinalNewGeneratedChart.this);


        // Captures the current AppConstant create date, time and name so onBackPressed can put
        // them back when this screen is left.
        aage_se_date = AppConstant.Createdate;
        aage_se_time = AppConstant.Createtime;
        aage_se_name = AppConstant.Createname;
        sharing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the share icon toggles the popup holding the mail, social and cancel
                // buttons.
                if(popup_selector.getVisibility()==View.VISIBLE)
                {
                    popup_selector.setVisibility(View.GONE);
                }
                else
                {
                    popup_selector.setVisibility(View.VISIBLE);
                }


            }
        });

        // Both list flags start false; they are set while a grid, the floating menu or the info
        // card is shown and cleared when it is hidden.
        AppConstant.showingConcoiusList = false;
        AppConstant.showingUnConciousList = false;

        pDialog = new ProgressDialog(this);

        mydb = new DBHelper(this);
        // ll is the root RelativeLayout: its background changes with the birth hour, and the
        // floating menu, info card and wait popup are all attached to it.
        ll = findViewById(R.id.linear);
        toolbar = findViewById(R.id.tool_bar);
        if (ll != null) {
            ll.setBackgroundResource(R.drawable.bg_one);
        }
        con = findViewById(R.id.conTV);
        unCon = findViewById(R.id.unconTV);
        conLV = findViewById(R.id.conLV);
        unconLV = findViewById(R.id.unconLV);
        add = findViewById(R.id.menu);
        tc = findViewById(R.id.saving);

        // Birth data saved by an earlier screen under these keys; tob must be "HH:mm" and dob
        // "dd/MM/yyyy" for the hour and date parsing below.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        backCheck = pref.getString("time", null);
        name = pref.getString("goodname", null);
        pob = pref.getString("placeofbirth", null);
        tob = pref.getString("timeofbirth", null);
        dob = pref.getString("dateofbirth", null);
        zob = pref.getString("zoneofbirth", null);
        lat = pref.getString("coordi", null);
        String final_lat = pref.getString("final_lat", null);
        String final_lng = pref.getString("final_lng", null);
        String final_timezone_name = pref.getString("final_timezone_name", null);

        name_tosave = name;
        location_tosave = pob;
        // For dob "05/03/1990" and tob "14:05" this becomes "Mar-05-1990 14:05", with the month
        // name taken from the default locale; a dob that does not parse gives "null 14:05" through
        // string concatenation.
        dob_tosave = parseDateF_new(dob) + " " + tob;
        latitude_tosave = final_lat;
        longitude_tosave = final_lng;
        timezone_tosave = final_timezone_name;
        uid_tosave = user_id;
        // The file value sent with a save is the chart name plus ".plist", so two charts with the
        // same name send the same file value.
        file_tosave = name + ".plist";

        Log.e(backCheck, "getter");
        // Takes the hour text before the colon, e.g. "17:30" gives "17"; this drives the
        // background choice below.
        String[] checkingHourInPlace = tob.split(":");
        String stringTime = checkingHourInPlace[0].trim();
        // The exact time "12:01" is mapped to -1, which selects the timeless background and
        // toolbar colour instead of the noon ones.
        if (tob.trim().equals("12:01")){
            stringTime="-1";
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        // Copies the inherited profiles value into the default preferences under "profile", where
        // other screens can read it.
        final String profile = this.profiles;
        SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor pref_name2 = pref2.edit();
        pref_name2.putString("profile", profile);
        pref_name2.apply();
        Log.e("getting", name + pob + tob + dob + zob + lat);
        // Save icon: before calc has finished it shows the wait popup and marks the save as
        // pending; afterwards it saves when online and within the chart allowance or upgraded.
        tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!saveNow) {
                    saveInitiated = true;
                    savingChartPopUp();
                } else {
                    Log.e("checking savecon",saveCon);
                    Log.e("checking saveUncon",saveUncon);
                    Log.e("checking saveconList",saveConciousList);
                    Log.e("checking saveUnconList",saveUnConciousList);
                    Log.e("checking savename",name);
                    Log.e("checking savepob",pob);
                    Log.e("checking savedob",dob);
                    Log.e("checking savetob",tob);
                    Log.e("checking savezob",zob);
                    Log.e("checking savelat",lat);

                    // Without a connection nothing is saved, neither on the server nor in the
                    // local database, and an alert is shown. With one, a downloaded chart count
                    // from 0 to 10 saves freely; at eleven or more the save needs a non-empty
                    // upgrade2 value, otherwise the purchase dialog opens. The count is whatever
                    // GetAllChartTask, started at the end of onCreate, has added.
                    if (isNetworkAvailable()){
                        // Saving Chart to the server
                        if (getAllChartsArrayList.size()<=10){
                            // Starts the server upload, writes the same chart through DBHelper,
                            // then disables the icon so this chart is not saved a second time from
                            // this screen.
                            new SavingChartTask().execute();
                            mydb.insertContact(FinalNewGeneratedChart.this, name, pob, dob, tob, zob, lat, saveCon, saveUncon, saveConciousList, saveUnConciousList);
                            tc.setEnabled(false);
                        }
                        else{
                            // Show upgrade dialog
                            if (TextUtils.isEmpty(userSessionManager.getUserUpgrade2())){
                                showPurchaseAlert();
                            }
                            else {
                                // Reached when the stored upgrade2 value is non-empty;
                                // TextUtils.isEmpty treats null and "" alike, so a missing value
                                // leads to the purchase dialog instead.
                                new SavingChartTask().execute();
                                mydb.insertContact(FinalNewGeneratedChart.this, name, pob, dob, tob, zob, lat, saveCon, saveUncon, saveConciousList, saveUnConciousList);
                                tc.setEnabled(false);
                            }
                        }
                    }else{
                        // Shown whenever the device reports no connected network, whatever the
                        // chart count.
                        AppConstant.fieldCheckAlert("You Need Internet Connection to Save Chart",FinalNewGeneratedChart.this);
                    }
                }
            }
        });
        // With the bright setting off, background and toolbar colour follow the birth hour; with
        // it on, a plain white background and grey toolbar are used for every hour.
        Boolean isBright = pref.getBoolean("isBright", false);
        if (isBright == false) {
            // Hour bands: -1 timeless, 16 to 19 evening, 12 to 15 noon, 4 to 11 morning, 20 and
            // above or 0 to 3 night. For "07:45" the hour 7 falls in 4 to 11 and selects morning.
            // Integer.parseInt throws NumberFormatException on a non-numeric hour.
            if (stringTime.equals("-1")){
                ll.setBackgroundResource(R.mipmap.bg_timeless);
                toolbar.setBackgroundColor(Color.rgb(34,14,54));
            }
            else if ((Integer.parseInt(stringTime) >= 16 && Integer.parseInt(stringTime) <= 19) && ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_evening);
                toolbar.setBackgroundColor(Color.rgb(172, 95, 8));
            } else if ((Integer.parseInt(stringTime) >= 12 && Integer.parseInt(stringTime) <= 15) && ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_noon);
                toolbar.setBackgroundColor(Color.rgb(33, 47, 112));
            } else if ((Integer.parseInt(stringTime) >= 4 && Integer.parseInt(stringTime) <= 11) && ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_morning);
                toolbar.setBackgroundColor(Color.rgb(33, 85, 112));
            } else if ((Integer.parseInt(stringTime)>=20 || Integer.parseInt(stringTime)==1 || Integer.parseInt(stringTime)==0 || Integer.parseInt(stringTime)==2 || Integer.parseInt(stringTime)==3) && ll != null) {
                ll.setBackgroundResource(R.mipmap.bg_night);
                toolbar.setBackgroundColor(Color.rgb(94,25,85));
            }
        } else {
            ll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            toolbar.setBackgroundColor(Color.parseColor("#c7c4c4"));
        }

        // stringSplit has to run first: every row and gate list below is built from the fields it
        // fills.
        stringSplit();
        // Fourteen letters, one per printed row, used for both letter columns of the PDFs.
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


        // The order one, two, four, five, three, six and so on places each value at the index of
        // its planet name in nameofplanetarray; for example uncon_three lands at index 4, where
        // nameofplanetarray holds "Moon". Each row is a symbol character followed by the raw
        // value.
        unconsiList.add("\u2609" + uncon_one);
        unconsiList.add("\u2295" + uncon_two);
        unconsiList.add("\u260A" + uncon_four);
        unconsiList.add("\u260B" + uncon_five);
        unconsiList.add("\u263E" + uncon_three);
        unconsiList.add("\u263F" + uncon_six);
        unconsiList.add("\u2640" + uncon_seven);
        unconsiList.add("\u2642" + uncon_eight);
        unconsiList.add("\u2643" + uncon_nine);
        unconsiList.add("\u2644" + uncon_ten);
        unconsiList.add("\u2645" + uncon_eleven);
        unconsiList.add("\u2646" + uncon_twelve);
        unconsiList.add("\u2647" + uncon_thirteen);

        // Same order for the conscious side, so index i in consiList, unconsiList and
        // nameofplanetarray refers to one planet.
        consiList.add("\u2609" + con_one);
        consiList.add("\u2295" + con_two);
        consiList.add("\u260A" + con_four);
        consiList.add("\u260B" + con_five);
        consiList.add("\u263E" + con_three);
        consiList.add("\u263F" + con_six);
        consiList.add("\u2640" + con_seven);
        consiList.add("\u2642" + con_eight);
        consiList.add("\u2643" + con_nine);
        consiList.add("\u2644" + con_ten);
        consiList.add("\u2645" + con_eleven);
        consiList.add("\u2646" + con_twelve);
        consiList.add("\u2647" + con_thirteen);


        // Planet names for the thirteen rows, read by calc by index and compared with the
        // planet1Name and planet2Name fields of the JSON table, so their spelling has to match
        // that table exactly.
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

        // The same thirteen names plus "Chiron", giving one name for each of the fourteen
        // displayed rows.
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




        // The dot is escaped because split takes a regex; "34.2" gives "34", and a value without a
        // dot is kept whole.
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

        // Unconscious gates, derived the same way from the uncon_ fields.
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

        // The gate-only lists follow the same reordered planet sequence as the rows.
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
        // Order matters here: setArrays fills conciousGates and unConciousGates, getActiveChannels
        // reads them, and channelPairs reads the gate lists getActiveChannels fills.
        setArrays();
        getActiveChannels();
        channelPairs();


        // calc runs on a background thread; consiList and unconsiList are being rewritten until
        // its onPostExecute, which is why the toggles and the save icon wait on clickNow and
        // saveNow.
        MyAyncTask myTask = new MyAyncTask();
        myTask.execute();

        // Both grids use two columns with 3 dp spacing, converted to pixels by dpToPx.
        GridLayoutManager gridLayoutManager_con = new GridLayoutManager(getApplicationContext(), 2);
        cons_recycler.setLayoutManager(gridLayoutManager_con);
        //Set Space Item Decoration
        cons_recycler.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
        // Set DefaultItemAnimator
        cons_recycler.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager_uncon = new GridLayoutManager(getApplicationContext(), 2);
        uncon_recycler.setLayoutManager(gridLayoutManager_uncon);
        //Set Space Item Decoration
        uncon_recycler.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
        // Set DefaultItemAnimator
        uncon_recycler.setItemAnimator(new DefaultItemAnimator());


        // Conscious toggle: once calc has finished, the first tap fills the grid from
        // new_consilist_after_chiron and shows it, and the next tap hides it again.
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (showListconsi == false) {
                        showListconsi = true;
                        conLV.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = true;
                        // The fade layout animation plays as the list view lays out its rows.
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1.0f);
                        conLV.setLayoutAnimation(controller);
                        // The list view gets its own adapter over the same rows, but stays GONE;
                        // the visible result is the ConAdap grid built next.
                        ListViewAdapter adapter2 = new ListViewAdapter(getApplicationContext(), R.layout.custom_concious_list_item, new_consilist_after_chiron);
                        conLV.setAdapter(adapter2);

                        ConAdap adap = new ConAdap(getApplicationContext(), R.layout.custom_concious_list_item,
                                 new_consilist_after_chiron);
                        cons_recycler.setAdapter(adap);
                        cons_recycler.setVisibility(View.VISIBLE);

                    } else {
                        showListconsi = false;
                        conLV.setVisibility(View.GONE);
                        cons_recycler.setVisibility(View.GONE);
                        AppConstant.showingConcoiusList = false;
                    }

                } else {
                    Toast.makeText(FinalNewGeneratedChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Unconscious toggle, the same pattern with new_unconsilist_after_chiron and UnconAdap.
        unCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNow) {
                    if (showListunconsi == false) {
                        unconLV.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;

                        showListunconsi = true;
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_planet_list);
                        LayoutAnimationController controller = new LayoutAnimationController(animation, 1.0f);
                        unconLV.setLayoutAnimation(controller);
                        ListViewAdapterUnconcious adapter = new ListViewAdapterUnconcious(getApplicationContext(), R.layout.custom_unconsious_list_item  ,new_unconsilist_after_chiron);
                        unconLV.setAdapter(adapter);


                        UnconAdap adap = new UnconAdap(getApplicationContext(), R.layout.custom_unconsious_list_item,
                                new_unconsilist_after_chiron);
                        uncon_recycler.setAdapter(adap);
                        uncon_recycler.setVisibility(View.VISIBLE);

                    } else {
                        showListunconsi = false;
                        unconLV.setVisibility(View.GONE);
                        uncon_recycler.setVisibility(View.GONE);
                        AppConstant.showingUnConciousList = false;
                    }
                } else {
                    Toast.makeText(FinalNewGeneratedChart.this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Passes the tapped row's planet name, taken by position, the tag "Concious" and the row's
        // displayed text to HDLinesDetails through static AppConstant fields set just before the
        // activity starts.
        conLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);
                    String value = ((TextView) view.findViewById(R.id.text1)).getText().toString();


                AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc = "Concious";
                AppConstant.click_vali_value = value;
                Intent i = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(i);

            }
        });

        // Unconscious counterpart; only the "UnConcious" tag differs.
        unconLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);
                String value = ((TextView) view.findViewById(R.id.text1)).getText().toString();
                AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                AppConstant.click_vali_value = value;
                Intent i = new Intent(getApplicationContext(), HDLinesDetails.class);
                startActivity(i);
            }
        });

        // Menu button: shows or hides the floating menu; while it is shown both AppConstant list
        // flags are true and both list views are hidden.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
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

        // Builds the full report PDF in the background and then opens a mail intent with it
        // attached.
        mail_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new LongOperation(FinalNewGeneratedChart.this)).execute();

            }
        });

        // Builds the short PDF, renders its first page to a stored image and opens a share chooser
        // for that image.
        social_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new socialpdftask(FinalNewGeneratedChart.this)).execute();

            }
        });
        cancel_button_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_selector.setVisibility(View.GONE);
            }
        });
        // Downloading All Charts from the server
        if (isNetworkAvailable()){
            // The download runs only with a connection and a non-empty user id.
            if (!user_id.equals("")){
                new GetAllChartTask().execute();
            }
        }

        // Publishes the return dates computed by the inherited calculations to AppConstant for
        // other screens; uranus_opposition_date is stored in the uranus_midpoint_date field.
        AppConstant.saturn_return_date=saturn_return_date;
        AppConstant.sun_return_date=sun_return_date;
        AppConstant.chiron_return_date=chiron_return_date;
        AppConstant.uranus_midpoint_date=uranus_opposition_date;
        Log.e("values are : ",AppConstant.saturn_return_date+"      "+AppConstant.sun_return_date+"      "+AppConstant.chiron_return_date+"     "+AppConstant.uranus_midpoint_date);
    }

    /**
     * Purchase callback: on success performs the same three save steps as the save icon; an
     * unsuccessful purchase leaves the chart unsaved and the icon enabled.
     */
    @Override
    public void isPurchaseSuccess(boolean isSuccess) {
        if (isSuccess) {
            new SavingChartTask().execute();
            mydb.insertContact(FinalNewGeneratedChart.this, name, pob, dob, tob, zob, lat, saveCon, saveUncon, saveConciousList, saveUnConciousList);
            tc.setEnabled(false);
        }
    }

    /**
     * Renders every page of the PDF file to a white ARGB bitmap and writes the first one to
     * storage through storeImage; returns the page list, which is empty if the file cannot be
     * opened.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
        Bitmap bitmap = null;
        final ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // densityDpi / 72 is integer division, so 420 dpi gives 5 and 480 dpi gives 6; a
                // 595-point-wide A4 page then renders 2975 or 3570 pixels wide.
                int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                 bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // PdfRenderer draws page content without filling a background, so the bitmap is
                // cleared to white first.
                bitmap.eraseColor(Color.parseColor("#ffffff"));
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);
                // A page is closed before the next openPage, as the renderer allows only one open
                // page at a time.
                page.close();
            }
            renderer.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // If opening or rendering fails, the list is empty and no image is stored.
        if (!bitmaps.isEmpty()) {
            storeImage(bitmaps.get(0));
        }
        return bitmaps;
    }

    /**
     * Writes the bitmap to the path from getOutputMediaFile and remembers that file in
     * storedImageFile; when the directory cannot be created, storedImageFile keeps its previous
     * value.
     */
    private void storeImage(Bitmap image) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d("hjghj",
                    "Error creating media file, check storage permissions: ");
            return;
        }
        // Assigned before the write, so storedImageFile is set even if writing then fails.
        storedImageFile = pictureFile;
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // JPEG at quality 100; the share intent in socialpdftask declares image/jpeg for this
            // file.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("jjkg", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("bjjh", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Files go under the external storage root in Android/data/<package>/Files, created on first
     * use; returns null only if those directories cannot be created.
     */
    private File getOutputMediaFile(){
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        if (!mediaStorageDir.exists()){
            if (!mediaStorageDir.mkdirs()){
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile;
        // The timestamp has minute resolution, so two images stored within the same minute get the
        // same name and the second overwrites the first.
        String mImageName="MI_"+ timeStamp +".png";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }


    /**
     * Builds the short PDF at /PDF/social.pdf on external storage: a heading row, then a
     * five-column table of letters, unconscious rows, chart image, conscious rows and letters,
     * then the chart name and store links. It ends by rendering the finished file to images, which
     * stores the share image.
     */
    public void createPDF_Social() {
        // With the drawing cache enabled, getDrawingCache returns a bitmap of the chart view as
        // currently drawn.
        drawNewChartCanvas.setDrawingCacheEnabled(true);
        Bitmap bc =drawNewChartCanvas.getDrawingCache();
        BitmapDrawable melbourne = new BitmapDrawable(bc);
        Bitmap bItem=bitmapResize(bc);



        // Fixed path, so each run overwrites the previous social PDF.
        String pdfPath = Environment.getExternalStorageDirectory().toString() + "/PDF/social.pdf";
        Font bodyFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font smallBold = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        // A4 page with 50-point left and right margins and 10-point top and bottom margins.
        Document document = new Document(PageSize.A4);
        document.setMargins(50, 50, 10, 10);
        String path = Environment.getExternalStorageDirectory().toString() + "/PDF";

        File dir = new File(path);
        // Creates the /PDF folder on first use; if it still does not exist, the FileOutputStream
        // below throws FileNotFoundException and the catch skips the content.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // The writer is attached before open(), so every element added after open() is written
            // to the file at pdfPath.
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            document.open();
            addMetaData(document);

            /*** HEADER ***/
            Font font_bold_heading = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font font_bold_black = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);

            /*** TABLE SHOWING THE COLUMN TITLES ***/
            PdfPTable table_title = new PdfPTable(2);
            // Two headings across the page width: "Unconscious" on the left in the pink heading
            // font and "Conscious" on the right in black, above the matching columns.
            table_title.setWidthPercentage(100);

            PdfPCell c1 = new PdfPCell();
            Paragraph p1 = new Paragraph();
            p1.setAlignment(Element.ALIGN_LEFT);
            p1.setFont(font_bold_heading);
            p1.add("Unconscious");
            c1.addElement(p1);
            c1.setHorizontalAlignment(Element.ALIGN_LEFT);
            c1.setVerticalAlignment(Element.ALIGN_CENTER);
            c1.setBorder(Rectangle.NO_BORDER);

            PdfPCell ca1 = new PdfPCell();
            Paragraph pa1 = new Paragraph();
            pa1.setAlignment(Element.ALIGN_RIGHT);
            pa1.setFont(font_bold_black);
            pa1.add("Conscious");
            ca1.addElement(pa1);
            ca1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            ca1.setVerticalAlignment(Element.ALIGN_CENTER);
            ca1.setBorder(Rectangle.NO_BORDER);

            table_title.addCell(c1);
            table_title.addCell(ca1);
            document.add(table_title);


            // Five columns in the relative widths 10:95:300:80:10, out of 495 in total, so the
            // chart image gets about 61% of the width and each letter column about 2%.
            PdfPTable operations = new PdfPTable(5);
            operations.setWidthPercentage(100);  //**** Table setting
            operations.setWidths(new int[]{10, 95, 300, 80, 10}); //**** Table setting

            Font prof = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL,
                    WebColors.getRGBColor("#fa9ba6"));
            Font range = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL,
                    BaseColor.BLACK);

            // First column: the fourteen letters in pink, each followed by a blank line, so they
            // line up with the fourteen rows of the next column, which use the same spacing.
            try {
                BaseFont font = BaseFont.createFont("assets/fonts/astr.ttf", "Identity-H", false);
                font.setSubset(true);
                Font font1 = new Font(font, 12);
                Phrase ps = new Phrase("Your Not Latin Words", font1);

                Phrase ps1 = new Phrase();
                Font font2 = new Font(font, 12, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
                ps1.setFont(font2);
                Paragraph p = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    ps1.add(font_array_list.get(i) + "\n\n");
                }
                p.add(ps1);


                operations.addCell(createTextCellfirst(p));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(FinalNewGeneratedChart.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            // font stays null if the asset cannot be loaded, and both row columns below are built
            // from it.
            BaseFont font = null;

            try {
                font = BaseFont.createFont("assets/fonts/free.ttf", "Identity-H", false);
                font.setSubset(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(FinalNewGeneratedChart.this, e.toString(), Toast.LENGTH_SHORT).show();
            }


            Font font2 = new Font(font, 12, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));

            Paragraph p = new Paragraph();
            p.setFont(font2);
            // Thirteen calc rows plus uncon_fourteen make fourteen lines, matching the fourteen
            // letters.
            ArrayList<String> print1 = new ArrayList<>();
            print1.addAll(unconsiList);
            print1.add(uncon_fourteen);

            // Only the row at index 1 is changed, losing its first character; the loop visits
            // every index but acts on that one.
            for (int i = 0; i < print1.size(); i++) {
                if (i == 1) {
                    print1.set(1, removeFirstChar(print1.get(i)));
                }
            }

            // Rows are separated by a blank line, the same "\n\n" spacing as the letter columns.
            for (int i = 0; i < print1.size(); i++) {
                p.add(print1.get(i) + "\n\n");
            }

            try {
                operations.addCell(createTextCellfirst(p));
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The cached chart bitmap is encoded as PNG bytes because iText builds its Image from
            // encoded image data.
            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
            bc.compress(Bitmap.CompressFormat.PNG, 100, stream3);


            try {
                Image image = Image.getInstance(stream3.toByteArray());
                image.setAlignment(Image.ALIGN_CENTER);
                // scaleAbsoluteHeight overrides the height just set, so the image is 300 by 500
                // points; createImageCell then fits it to a 500-point-high cell.
                image.scaleAbsolute(300f, 550f);
                image.scaleAbsoluteHeight(500f);
                operations.addCell(createImageCell(image));

            } catch (IOException e) {
                e.printStackTrace();
            }



            // Fourth column: conscious rows plus con_fourteen, using the same base font as the
            // unconscious column but with no colour set.
            Paragraph par1 = new Paragraph();
            par1.setFont(new Font(font));
            ArrayList<String> print2 = new ArrayList<>();
            print2.addAll(consiList);
            print2.add(con_fourteen);

            // Here index 1 loses its last character instead, mirroring the unconscious column.
            for (int i = 0; i < print2.size(); i++) {
                if (i == 1) {
                    print2.set(1, removeLastChar(print2.get(i)));
                }
            }

            for (int i = 0; i < print2.size(); i++) {
                par1.add(print2.get(i) + "\n\n");
            }
            try {
                // createTextCell right-aligns the conscious rows within their 450-point-high cell.
                operations.addCell(createTextCell(par1));
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Fifth column repeats the letters without a colour, mirroring the pink first column.
            try {
                BaseFont font_consciouse = BaseFont.createFont("assets/fonts/astr.ttf", "Identity-H", false);
                font_consciouse.setSubset(true);
                Font font1 = new Font(font_consciouse, 12);
                Phrase ps = new Phrase("Your Not Latin Words", font1);

                Phrase ps1 = new Phrase();
                Font font3 = new Font(font_consciouse, 12);
                ps1.setFont(font3);
                Paragraph p3 = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    ps1.add(font_array_list.get(i) + "\n\n");
                }
                p3.add(ps1);


                operations.addCell(createTextCellfirst(p3));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The table is added after all five cells exist, so its single row holds them in the
            // order they were added.
            document.add(operations);

            // In this PDF prepareBy is added with no text, leaving only an empty centred paragraph
            // in its style.
            Paragraph prepareBy = new Paragraph();

            prepareBy.setAlignment(Element.ALIGN_CENTER);
            Font font3 = new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD,
                    WebColors.getRGBColor("#996633"));
            Font font4 = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL,
                    WebColors.getRGBColor("#000000"));

            prepareBy.setFont(font3);
            document.add(prepareBy);

            Paragraph result = new Paragraph();
            result.setAlignment(Element.ALIGN_CENTER);
            result.setFont(font4);
            // The chart name, centred, with a blank line above and below.
            result.add("\n\n" + name + "\n\n");

            // Store links are set in underlined blue, each as both visible text and reference, so
            // the printed address is also the link target.
            Font validation_link = new Font(Font.FontFamily.TIMES_ROMAN,14,Font.UNDERLINE,BaseColor.BLUE);
            /****
             * LINKS FOR VALIDATION *
             ****/

            Anchor anchor1 = new Anchor();
            anchor1.setFont(validation_link);
            anchor1.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");
            anchor1.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");


            Anchor anchor2 = new Anchor();
            anchor2.setFont(validation_link);
            anchor2.add("https://itunes.apple.com/us/app/humandesignforusall/idYOUR_APP_ID?mt=8");
            anchor2.setReference("https://itunes.apple.com/us/app/humandesignforusall/idYOUR_APP_ID?mt=8");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(validation_link);
            anchor3.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor3.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");


            Paragraph para = new Paragraph();
            para.setFont(validation_link);
            para.add("\n\n");
            para.add(anchor1);
            para.add("\n\n");
            para.add(anchor2);
            para.add("\n\n");
            para.add(anchor3);
            para.add("\n\n");

            document.add(result);
            document.add(para);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException de) {
            de.printStackTrace();
        }
        // close() finishes writing the file, so it has to come before pdfToBitmap reads it; it
        // also runs after a caught error, closing whatever was written so far.
        document.close();
        // Rendering the finished PDF stores its first page through storeImage, which sets
        // storedImageFile for socialpdftask.onPostExecute.
        ArrayList<Bitmap> p =  pdfToBitmap(new File(pdfPath));

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Converts "HH:mm" to a 12-hour form with two-digit minutes. For example "14:05" gives "2:05PM",
     * "12:30" gives "12:30PM" and "09:15" gives "9:15AM".
     */
    public String timeFormat() {
        String time;

        String samjhData[] = tob.trim().split(":");
        int theerHours = Integer.parseInt(samjhData[0]);
        int theerMins = Integer.parseInt(samjhData[1]);

        if (theerHours >= 12) {
            time = (theerHours == 12 ? 12 : theerHours - 12) + ":" + (theerMins < 10 ? "0" : "") + theerMins + "PM";
        } else {
            // An hour of 0 prints as 12 with AM, e.g. "00:05" gives "12:05AM"; a non-numeric hour
            // or minute throws NumberFormatException.
            time = (theerHours == 0 ? 12 : theerHours) + ":" + (theerMins < 10 ? "0" : "") + theerMins + "AM";
        }
        return time;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, putting back the AppConstant create date, time and name
        // captured in onCreate before the slide-out transition.
        AppConstant.Createdate = aage_se_date;
        AppConstant.Createtime = aage_se_time;
        AppConstant.Createname = aage_se_name;
        this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates main_menu into the given menu; returning true lets the menu be shown.
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The save menu item only shows a toast; actual saving goes through the save icon.
        if (id == R.id.save) {
            Toast.makeText(this, getResources().getString(R.string.save), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the floating menu, grows it from its bottom centre over 150 ms and attaches it to
     * the root layout; the menu button is disabled while the animation runs.
     */
    public void addView() {
        add.setBackgroundResource(R.drawable.menu);
        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        show = true;
        // Inflated without a parent, so its layout params come from the RelativeLayout params
        // built below.
        addView = inflater.inflate(R.layout.floating_action_button, null);
        RelativeLayout rl = addView.findViewById(R.id.circle);

        youType = addView.findViewById(R.id.type);
        conclusion = addView.findViewById(R.id.conclusion);
        authority = addView.findViewById(R.id.authority);
        channel = addView.findViewById(R.id.channels);
        profile = addView.findViewById(R.id.profile);
        centres = addView.findViewById(R.id.centres);
        info = addView.findViewById(R.id.topInfo);

        // Passes the menu's root view, so buttonClicked acts only if that view's id equals one of
        // the ids it tests.
        buttonClicked(addView);

        // Scales from zero to full size, pivoting at the horizontal centre (0.5) and the bottom
        // edge (1.0) of the view itself.
        ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        sa.setDuration(150);
        sa.setFillAfter(true);
        addView.startAnimation(sa);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, addView.getId());
        ll.addView(addView, params);

        // The listener is set after startAnimation; it disables the menu button on start and
        // enables it again at the end.
        sa.setAnimationListener(new Animation.AnimationListener() {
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
     * Shrinks the floating menu back toward its bottom centre and detaches it; the button icon
     * returns to menu_white when the animation ends.
     */
    public void removeView() {
        show = false;
        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        sa.setDuration(150);
        sa.setFillAfter(true);
        addView.startAnimation(sa);
        sa.setAnimationListener(new Animation.AnimationListener() {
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
        // The menu view's parent is the root layout it was added to in addView, so the cast to
        // RelativeLayout holds.
        RelativeLayout parentView = (RelativeLayout) addView.getParent();
        parentView.removeView(addView);
    }

    /**
     * Detaches the floating menu at once and resets the button icon, used when the info card
     * replaces the menu.
     */
    public void removeViewWithoutAnimation() {
        show = false;
        add.setBackgroundResource(R.drawable.menu_white);
        RelativeLayout parentView = (RelativeLayout) addView.getParent();
        parentView.removeView(addView);
    }

    /**
     * Routes a tapped view by id to the matching screen: the conclusion and channel screens
     * receive bundles, the centres screen is flagged through AppConstant.isFromNewChart, and the
     * info button swaps the menu for the info card.
     */
    public void buttonClicked(View v) {

        if (v.getId() == R.id.type) {
            Intent i = new Intent(getApplicationContext(), HDTypes.class);
            startActivity(i);
        } else if (v.getId() == R.id.authority) {
            Intent i = new Intent(getApplicationContext(), HDAuthority.class);
            startActivity(i);
        } else if (v.getId() == R.id.conclusion) {
            // Passes the inherited conscious sun gate, its line, the theme and the page number
            // under the keys "sun gate", "sun line", "theme" and "page".
            Bundle bundle = new Bundle();
            Intent i = new Intent(getApplicationContext(), HDWheelCalculations.class);
            bundle.putString("sun gate", gateOfConciousSun);
            bundle.putString("sun line", lineOfConciousSun);
            bundle.putString("theme", theme);
            bundle.putString("page", showPages);
            i.putExtras(bundle);
            startActivity(i);
        } else if (v.getId() == R.id.channels) {
            Bundle bundle = new Bundle();

            // compltePair is filled by channelPairs during onCreate, so it already holds the
            // active channel pairs by the time this button exists.
            bundle.putStringArrayList("channel",compltePair);
            Intent i = new Intent(getApplicationContext(), HDActiveChannels.class);
            i.putExtras(bundle);

            startActivity(i);
        } else if (v.getId() == R.id.profile) {
            Intent i = new Intent(getApplicationContext(), HDProfile.class);
            startActivity(i);
        } else if (v.getId() == R.id.centres) {
            // The flag is set before starting PlanetsReturn, so it is already true when that
            // screen starts.
            AppConstant.isFromNewChart = true;
            Intent i = new Intent(getApplicationContext(), PlanetsReturn.class);
            startActivity(i);
        } else if (v.getId() == R.id.topInfo) {
            // The menu is removed without animation first, so the info card appears on an
            // otherwise clear layout.
            removeViewWithoutAnimation();
            addInfoView();
        }
    }

    /**
     * Adds a popup over the root layout asking the user to wait; its OK button removes it, and
     * MyAyncTask also removes it when it replays the pending save.
     */
    public void savingChartPopUp() {
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.saving_chart_pop_up, null);
        TextView ok = dialogView.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout parent = (RelativeLayout) dialogView.getParent();
                parent.removeView(dialogView);
            }
        });
        // Added with default layout params, so it fills the RelativeLayout according to its own
        // layout.
        ll.addView(dialogView);
        savingPopUp = dialogView;
    }


    /**
     * Splits the inherited saveCon and saveUncon on commas into fourteen fields each; fewer than
     * fourteen values makes the indexing throw ArrayIndexOutOfBoundsException, and values after
     * the fourteenth are ignored.
     */
    public void stringSplit() {
        // For "34.2,20.5,..." con_one is "34.2" and con_two is "20.5"; nothing is trimmed, so
        // spaces around the commas stay in the values.
        String[] splittedCon = saveCon.split(",");
        con_one = splittedCon[0];
        con_two = splittedCon[1];
        con_three = splittedCon[2];
        con_four = splittedCon[3];
        con_five = splittedCon[4];
        con_six = splittedCon[5];
        con_seven = splittedCon[6];
        con_eight = splittedCon[7];
        con_nine = splittedCon[8];
        con_ten = splittedCon[9];
        con_eleven = splittedCon[10];
        con_twelve = splittedCon[11];
        con_thirteen = splittedCon[12];
        con_fourteen = splittedCon[13];
        // The unconscious string is split the same way and needs fourteen values as well.
        String[] splittedUncon = saveUncon.split(",");
        uncon_one = splittedUncon[0];
        uncon_two = splittedUncon[1];
        uncon_three = splittedUncon[2];
        uncon_four = splittedUncon[3];
        uncon_five = splittedUncon[4];
        uncon_six = splittedUncon[5];
        uncon_seven = splittedUncon[6];
        uncon_eight = splittedUncon[7];
        uncon_nine = splittedUncon[8];
        uncon_ten = splittedUncon[9];
        uncon_eleven = splittedUncon[10];
        uncon_twelve = splittedUncon[11];
        uncon_thirteen = splittedUncon[12];
        uncon_fourteen = splittedUncon[13];


        Log.e("new chiron", con_fourteen + "-----" + uncon_fourteen);
    }

    public void addInfoView() {
        add.setEnabled(false);
        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Info card inflated without a parent; it is attached to the root layout at the end of
        // this method.
        addInfoView = inflater.inflate(R.layout.user_info, null);
        RelativeLayout rl = addInfoView.findViewById(R.id.d_view);
        TextView name = addInfoView.findViewById(R.id.d_name);
        name.setText(this.name);
        TextView pob = addInfoView.findViewById(R.id.d_place_of_birth);
        pob.setText(this.pob);
        TextView tob = addInfoView.findViewById(R.id.d_time_of_birth);
        // The date goes through parseDateF, so dob "05/03/1990" and tob "14:05" show as
        // "Mar-05-1990  14:05".
        tob.setText(parseDateF(this.dob) + "  " + this.tob);
        Button doneButton = addInfoView.findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeInfoView();
            }
        });
        YoYo.with(Techniques.FadeIn).duration(700).playOn(addInfoView);
        // Passes the card's root view to buttonClicked, which acts only if its id is one of the
        // menu ids.
        buttonClicked(addInfoView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // addView.getId() needs addView to exist; the info card is reached through the floating
        // menu, which creates it.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, addView.getId());
        ll.addView(addInfoView, params);
    }

    /**
     * Fades the info card out and, when the animation ends, re-enables the menu button, clears
     * both list flags and detaches the card.
     */
    public void removeInfoView() {
        YoYo.with(Techniques.FadeOut).duration(700).playOn(addInfoView);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fd);
        addInfoView.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                add.setEnabled(true);
                AppConstant.showingConcoiusList = false;
                AppConstant.showingUnConciousList = false;
                RelativeLayout parentView = (RelativeLayout) addInfoView.getParent();
                parentView.removeView(addInfoView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Finds the channels whose two gates both occur among the planet gates, on any planet and on
     * either side, recording their gates in the two channel-gate lists and a full
     * ActiveChannelModel per channel.
     */
    public void getActiveChannels(){

        csvList = new ArrayList<>();
        // Copies the shared table into a fresh list before reading it.
        csvList.addAll(AppConstant.csvList);

        // Rows 1 to 36 are read, so row 0 is skipped and the table needs at least 37 rows.
        for (int i=1;i<=36;i++) {

            String gateName1, gateName2;
            gateName1 = csvList.get(i)[0];
            gateName2 = csvList.get(i)[1];

            // Both gates of the channel may be found at different planets
            boolean gate1Found = false;
            boolean gate2Found = false;

            // Walks the planet indices, checking the conscious and unconscious gate at each one;
            // unConciousGates has to be at least as long as conciousGates.
            for (int ii = 0; ii < conciousGates.size(); ii++) {

                String con = String.valueOf(conciousGates.get(ii));
                String uncon = String.valueOf(unConciousGates.get(ii));
                if (gateName1.equals(con) || gateName1.equals(uncon)) {
                    gate1Found = true;
                }
                if (gateName2.equals(con) || gateName2.equals(uncon)) {
                    gate2Found = true;
                }
                // For example, a channel with gates "34" and "20", a conscious Sun at 34 (index 0)
                // and an unconscious Mars at 20 (index 7): gate1Found is set at index 0,
                // gate2Found at index 7, and the channel is recorded there.
                if (gate1Found == true && gate2Found == true) {

                    // These two lists hold the first and second gate of each active channel, not
                    // a conscious and an unconscious value. channelPairs joins them by index.
                    firstChannelGates.add(csvList.get(i)[0]);
                    secondChannelGates.add(csvList.get(i)[1]);


                            Log.e("Here Comes in", "If Condition");
                            String line1 = csvList.get(i)[0];
                            String line2 = csvList.get(i)[1];
                            String center1 = csvList.get(i)[2];
                            String center2 = csvList.get(i)[3];
                            // This local name shadows the activity's name field within the loop.
                            String name = csvList.get(i)[4];
                            String img = csvList.get(i)[5];
                            String img1 = csvList.get(i)[6];
                            ActiveChannelModel item = null;

                            item = new ActiveChannelModel(line1, line2, center1, center2, name, img, img1);
                            ActiveChannelArraylist.add(item);
                    // The break stops the planet scan once the channel is recorded, so each table
                    // row is added at most once.
                    break;
                }
            }
        }
        Log.e("check active ",firstChannelGates.toString());
        Log.e("check unactive",secondChannelGates.toString());


        for(int i=0;i<ActiveChannelArraylist.size();i++) {

            Log.e("nayo ekdm   : ", ActiveChannelArraylist.get(i).getLine1() + "  " + ActiveChannelArraylist.get(i).getLine2() + "   " + ActiveChannelArraylist.get(i).getCenter1() + "   " + ActiveChannelArraylist.get(i).getCenter2() + "   " +
                    ActiveChannelArraylist.get(i).getName() + "   " + ActiveChannelArraylist.get(i).getImg() + "   Total sixe : " + ActiveChannelArraylist.size());
        }
    }

    public  void setArrays() {
        // Recomputes the gate parts; each call of setArrays appends thirteen more gates to both
        // lists and 26 to combineofnavigate, and onCreate calls it once.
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

        // Same reordered sequence as consiList, so index i here and there is the same planet.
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

        // combineofnavigate lists conscious gates first, then unconscious ones, giving the 26-row
        // order calc uses.
        combineofnavigate.addAll(conciousGates);
        combineofnavigate.addAll(unConciousGates);
    }

    public void channelPairs(){

        for(int i=0;i<firstChannelGates.size();i++){

            String firstGate=firstChannelGates.get(i);
            String secondGate=secondChannelGates.get(i);
            // Joins the two gate lists index by index, e.g. "34" and "20" give "34-20".
            String pair=firstGate +"-"+secondGate;
            compltePair.add(pair);
        }

        // The list is then passed to AppConstant.removeDuplicates before it is logged and used for
        // the channels screen.
        AppConstant.removeDuplicates(compltePair);
        Log.e("check active pair",compltePair.toString());

    }

    /**
     * Three passes over the rows, run on MyAyncTask's background thread. Pass one marks a row when
     * the JSON entry for its gate and line names its own planet, or names a planet that holds the
     * same gate elsewhere. Pass two marks still-unmarked rows when an active channel's other gate
     * is held by a planet the entry names. Pass three moves the symbol of each unmarked conscious
     * row to the end, so conscious rows end and unconscious rows start with their symbol.
     */
    public void calc() {

        try {
            // json comes from AppConstant.json; a parse failure is only logged, leaving mainarray
            // unassigned.
            mainarray = new JSONArray(json);
            Log.e("new main arrayjso",String.valueOf(mainarray));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Each run of calc appends another 26 rows here and another 26 names below; it runs once
        // per MyAyncTask.
        combine_list.addAll(consiList);
        combine_list.addAll(unconsiList);


        // Planet names twice, so index i + 13 names the same planet as index i, on the unconscious
        // side.
        combine_planet_list.addAll(nameofplanetarray);
        combine_planet_list.addAll(nameofplanetarray);
        Log.e("new combine", combine_list.toString());

        // Mark each entry whose planet is one of the planets named for its gate and line
        for (int i = 0; i < combine_list.size(); i++) {

            // Drops the symbol character and splits "gate.line", e.g. a Sun row reading symbol +
            // "34.2" gives gate "34" and line "2"; a value without a dot makes values[1] throw.
            String[] values = combine_list.get(i).substring(1, combine_list.get(i).length()).split("\\.");
            String value_gate = values[0];
            String value_line = values[1];
            String planet1 = combine_planet_list.get(i);

            // Every JSON entry with the same gateNo and lineNo is checked; values compare as text,
            // so "034" would not match "34".
            for (int j = 0; j < mainarray.length(); j++) {
                try {
                    String gateNo = mainarray.getJSONObject(j).getString("gateNo");
                    String lineNo = mainarray.getJSONObject(j).getString("lineNo");
                    if (value_gate.equals(gateNo) && value_line.equals(lineNo)) {

                        String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");

                        String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                        String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                        String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                        String title = mainarray.getJSONObject(j).getString("title");

                        if (planet1.equals(planet1Name)) {

                            String str_consi = combine_list.get(i);

                            // The row is located by its unmarked text from combine_list; once a
                            // row has been rewritten, that text no longer matches it in consiList.
                            if (consiList.contains(str_consi)) {
                                int index = consiList.indexOf(str_consi);
                                String str_aftercut1 = consiList.get(index);
                                String first = Character.toString(str_aftercut1.charAt(0));
                                // replaceAll takes the symbol as a regex and removes every
                                // occurrence of it, not only the leading one.
                                str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                consiList.set(index, "\u2022" + str_aftercut1 + first);

                            } else if (unconsiList.contains(str_consi)) {

                                int index = unconsiList.indexOf(str_consi);
                                String str_aftercut1 = unconsiList.get(index);
                                String first = Character.toString(str_aftercut1.charAt(0));
                                str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                unconsiList.set(index, first + str_aftercut1 + "\u2022");

                            }
                        }

                        if (planet1.equals(planet2Name)) {
                            String str_consi = combine_list.get(i);

                            if (consiList.contains(str_consi)) {
                                int index = consiList.indexOf(str_consi);
                                String str_aftercut1 = consiList.get(index);
                                String first = Character.toString(str_aftercut1.charAt(0));
                                str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                consiList.set(index, "\u25E6" + str_aftercut1 + first);

                            } else if (unconsiList.contains(str_consi)) {

                                int index = unconsiList.indexOf(str_consi);
                                String str_aftercut1 = unconsiList.get(index);
                                String first = Character.toString(str_aftercut1.charAt(0));
                                str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                unconsiList.set(index, first + str_aftercut1 + "\u25E6");

                            }
                        } else if (!planet1.equals(planet1Name)) {

                            for (int k = 0; k < combine_list.size(); k++) {


                                // The leading character is dropped from combine_list's original
                                // text, which keeps the symbol first whatever the lists now hold;
                                // k also covers row i itself.
                                String str_array = combine_list.get(k).substring(1, combine_list.get(k).length());
                                String coming_gate = str_array.split("\\.")[0];
                                String coming_line = str_array.split("\\.")[1];
                                String planet2 = combine_planet_list.get(k);

                                // Only the gate is compared here; coming_line is not used in the
                                // test.
                                if (value_gate.equals(coming_gate)) {

                                    if (planet2.equals(planet1Name)) {

                                        String str_consi = combine_list.get(i);
                                        if (consiList.contains(str_consi)) {
                                            int index = consiList.indexOf(str_consi);
                                            String str_aftercut1 = consiList.get(index);
                                            String first = Character.toString(str_aftercut1.charAt(0));
                                            str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                            consiList.set(index, "*\u2022" + str_aftercut1 + first);

                                        } else if (unconsiList.contains(str_consi)) {

                                            int index = unconsiList.indexOf(str_consi);
                                            String str_aftercut1 = unconsiList.get(index);
                                            String first = Character.toString(str_aftercut1.charAt(0));
                                            str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                            unconsiList.set(index, first + str_aftercut1 + "\u2022*");

                                        }

                                    }
                                    if (planet2.equals(planet2Name)) {

                                        String str_consi = combine_list.get(i);
                                        if (consiList.contains(str_consi)) {
                                            int index = consiList.indexOf(str_consi);
                                            String str_aftercut1 = consiList.get(index);
                                            String first = Character.toString(str_aftercut1.charAt(0));
                                            str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                            consiList.set(index, "*\u25E6" + str_aftercut1 + first);

                                        } else if (unconsiList.contains(str_consi)) {

                                            int index = unconsiList.indexOf(str_consi);
                                            String str_aftercut1 = unconsiList.get(index);
                                            String first = Character.toString(str_aftercut1.charAt(0));
                                            str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                            unconsiList.set(index, first + str_aftercut1 + "\u25E6*");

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

        // Snapshot after pass one, conscious rows first; pass two reads from it by index while
        // writing to consiList and unconsiList.
        list_after_both_step.addAll(consiList);
        list_after_both_step.addAll(unconsiList);
        Log.e("newcombinearray", list_after_both_step.toString());
        for (int i = 0; i < list_after_both_step.size(); i++) {

            String str_combine = list_after_both_step.get(i);

            if (str_combine.contains("*") || str_combine.contains("\u25E6") || str_combine.contains("\u2022")) {

            } else {

                // Unmarked rows still begin with their symbol, so dropping the first character
                // leaves "gate.line".
                String[] values = list_after_both_step.get(i).substring(1, list_after_both_step.get(i).length()).split("\\.");
                String value_gate = values[0];
                String value_line = values[1];
                String planet1 = combine_planet_list.get(i);


                // For each active channel whose first gate is this row's gate, symbol_gate is that
                // channel's other gate.
                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {

                    if (ActiveChannelArraylist.get(k).getLine1().equals(value_gate)) {
                        String symbol_gate = ActiveChannelArraylist.get(k).getLine2();

                        for (int j = 0; j < mainarray.length(); j++) {

                            try {
                                String gateNo = mainarray.getJSONObject(j).getString("gateNo");

                                String lineNo = mainarray.getJSONObject(j).getString("lineNo");
                                if (value_gate.equals(gateNo) && value_line.equals(lineNo)) {

                                    String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");

                                    String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");


                                    // Entries naming the row's own planet were handled in pass
                                    // one; these two branches only log.
                                    if(planet1.equals(planet1Name)){

                                        Log.e("enter ","wrong enter");
                                    }
                                    else if(planet1.equals(planet2Name)){

                                        Log.e("enter ","wrong enter");
                                    }
                                    else {

                                        Log.e("combined array data", combineofnavigate.toString());
                                        // Finds the rows at the other gate; index t in
                                        // combineofnavigate, list_after_both_step and
                                        // combine_planet_list is the same row.
                                        for(int t=0;t<combineofnavigate.size();t++) {

                                            if (combineofnavigate.get(t).equals(symbol_gate)) {

                                                Log.e("comming in ", "here");
                                                String[] now = list_after_both_step.get(t).substring(1, list_after_both_step.get(t).length()).split("\\.");
                                                String coming_gate = now[0];
                                                String coming_line = now[1];
                                                String coming_planet_name = combine_planet_list.get(t);

                                                if (coming_planet_name.equals(planet1Name)) {

                                                    String str_consi = list_after_both_step.get(i);

                                                    if (consiList.contains(str_consi)) {
                                                        int index = consiList.indexOf(str_consi);
                                                        String str_aftercut1 = consiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        consiList.set(index, "*\u2022" + str_aftercut1 + first);

                                                    } else if (unconsiList.contains(str_consi)) {

                                                        int index = unconsiList.indexOf(str_consi);
                                                        String str_aftercut1 = unconsiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        unconsiList.set(index, first + str_aftercut1 + "\u2022*");

                                                    }
                                                } else if (coming_planet_name.equals(planet2Name)) {

                                                    String str_consi = list_after_both_step.get(i);
                                                    if (consiList.contains(str_consi)) {
                                                        int index = consiList.indexOf(str_consi);
                                                        String str_aftercut1 = consiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        consiList.set(index, "*\u25E6" + str_aftercut1 + first);

                                                    } else if (unconsiList.contains(str_consi)) {

                                                        int index = unconsiList.indexOf(str_consi);
                                                        String str_aftercut1 = unconsiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        unconsiList.set(index, first + str_aftercut1 + "\u25E6*");

                                                    }


                                                }

                                            }

                                        }


                                    }
                                }
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }


                }




                // The same search for channels whose second gate is this row's gate, with
                // symbol_gate the first gate, so a channel is matched from either end.
                for (int k = 0; k < ActiveChannelArraylist.size(); k++) {

                    if (ActiveChannelArraylist.get(k).getLine2().equals(value_gate)) {

                        String symbol_gate = ActiveChannelArraylist.get(k).getLine1();

                        for (int j = 0; j < mainarray.length(); j++) {

                            try {
                                String gateNo = mainarray.getJSONObject(j).getString("gateNo");

                                String lineNo = mainarray.getJSONObject(j).getString("lineNo");
                                if (value_gate.equals(gateNo) && value_line.equals(lineNo)) {

                                    String planet1Desc = mainarray.getJSONObject(j).getString("planet1Desc");

                                    String planet1Name = mainarray.getJSONObject(j).getString("planet1Name");
                                    String planet2Desc = mainarray.getJSONObject(j).getString("planet2Desc");
                                    String planet2Name = mainarray.getJSONObject(j).getString("planet2Name");
                                    String title = mainarray.getJSONObject(j).getString("title");


                                    if(planet1.equals(planet1Name)){

                                        Log.e("enter ","wrong enter");
                                    }
                                    else if(planet1.equals(planet2Name)){

                                        Log.e("enter ","wrong enter");
                                    }
                                    else {

                                        for(int t=0;t<combineofnavigate.size();t++) {

                                            if (combineofnavigate.get(t).equals(symbol_gate)) {

                                                String[] now = list_after_both_step.get(t).substring(1, list_after_both_step.get(t).length()).split("\\.");
                                                String coming_gate = now[0];
                                                String coming_line = now[1];
                                                String coming_planet_name = combine_planet_list.get(t);

                                                if (coming_planet_name.equals(planet1Name)) {

                                                    String str_consi = list_after_both_step.get(i);

                                                    if (consiList.contains(str_consi)) {
                                                        int index = consiList.indexOf(str_consi);
                                                        String str_aftercut1 = consiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        consiList.set(index, "*\u2022" + str_aftercut1 + first);

                                                    } else if (unconsiList.contains(str_consi)) {

                                                        int index = unconsiList.indexOf(str_consi);
                                                        String str_aftercut1 = unconsiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        unconsiList.set(index, first + str_aftercut1 + "\u2022*");

                                                    }
                                                } else if (coming_planet_name.equals(planet2Name)) {

                                                    String str_consi = list_after_both_step.get(i);

                                                    if (consiList.contains(str_consi)) {
                                                        int index = consiList.indexOf(str_consi);
                                                        String str_aftercut1 = consiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        consiList.set(index, "*\u25E6" + str_aftercut1 + first);

                                                    } else if (unconsiList.contains(str_consi)) {

                                                        int index = unconsiList.indexOf(str_consi);
                                                        String str_aftercut1 = unconsiList.get(index);
                                                        String first = Character.toString(str_aftercut1.charAt(0));
                                                        str_aftercut1 = str_aftercut1.replaceAll(first, "");
                                                        unconsiList.set(index, first + str_aftercut1 + "\u25E6*");

                                                    }


                                                }

                                            }

                                        }


                                    }
                                }
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                        }



                    }
                }
            }
        }


        // Pass three: each unmarked conscious row has its symbol moved to the end, e.g. symbol +
        // "34.2" becomes "34.2" + symbol, matching the layout of the marked conscious rows.
        for (int i = 0; i < consiList.size(); i++) {

            String str_consi = consiList.get(i);


            if (str_consi.contains("*") || str_consi.contains("\u25E6") || str_consi.contains("\u2022")) {

            } else {
                String first = Character.toString(str_consi.charAt(0));
                str_consi = str_consi.replaceAll(first, "");
                consiList.set(i, str_consi + first);
            }
        }

        // For unmarked unconscious rows the symbol is removed and put back in front, so a row with
        // a single symbol keeps the form symbol + "gate.line".
        for (int i = 0; i < unconsiList.size(); i++) {

            String str_unconsi = unconsiList.get(i);

            if (str_unconsi.contains("*") || str_unconsi.contains("\u25E6") || str_unconsi.contains("\u2022")) {

            } else {
                String first = Character.toString(str_unconsi.charAt(0));
                str_unconsi = str_unconsi.replaceAll(first, "");
                unconsiList.set(i, first + str_unconsi);
            }
        }


    }

    public String removeFirstChar(String removefirst){

        return removefirst.substring(1);
    }

    /**
     * Drops the last character; the conscious displays use it to strip the trailing symbol, or the
     * "p" added after con_fourteen. An empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String removeLast){
        return removeLast.substring(0, removeLast.length() - 1);
    }

    /**
     * Builds the full report at the fixed path LongOperation later attaches: title block, the same
     * five-column chart table as createPDF_Social, a prepared-for block with name, date, time and
     * place, then sections for type, authority, profile and life theme, ending with store links.
     */
    public void createPDF() {
        drawNewChartCanvas.setDrawingCacheEnabled(true);
        Bitmap bc =drawNewChartCanvas.getDrawingCache();
        BitmapDrawable melbourne = new BitmapDrawable(bc);
        Bitmap bItem=bitmapResize(bc);

        // Fixed path, so each run overwrites the previous report.
        String pdfPath = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
        Font bodyFont = new Font(Font.FontFamily.HELVETICA, 15, Font.NORMAL);
        Font smallBold = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
        Document document = new Document(PageSize.A4);
        document.setMargins(50, 50, 10, 10);
        String path = Environment.getExternalStorageDirectory().toString() + "/PDF";

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            document.open();
            addMetaData(document);
            // Adds the logo and the chart heading bar before the column headings.
            addTitlePage(document);

            /*** HEADER ***/
            Font font_bold_heading = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
            Font font_bold_black = new Font(Font.FontFamily.HELVETICA, 18, Font.NORMAL, BaseColor.BLACK);

            /*** TABLE SHOWING THE COLUMN TITLES ***/
            PdfPTable table_title = new PdfPTable(2);
            table_title.setWidthPercentage(100);

            PdfPCell c1 = new PdfPCell();
            Paragraph p1 = new Paragraph();
            p1.setAlignment(Element.ALIGN_LEFT);
            p1.setFont(font_bold_heading);
            p1.add("Unconscious");
            c1.addElement(p1);
            c1.setHorizontalAlignment(Element.ALIGN_LEFT);
            c1.setVerticalAlignment(Element.ALIGN_CENTER);
            c1.setBorder(Rectangle.NO_BORDER);

            PdfPCell ca1 = new PdfPCell();
            Paragraph pa1 = new Paragraph();
            pa1.setAlignment(Element.ALIGN_RIGHT);
            pa1.setFont(font_bold_black);
            pa1.add("Conscious");
            ca1.addElement(pa1);
            ca1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            ca1.setVerticalAlignment(Element.ALIGN_CENTER);
            ca1.setBorder(Rectangle.NO_BORDER);

            table_title.addCell(c1);
            table_title.addCell(ca1);
            document.add(table_title);


            // Same five-column layout and widths as the social PDF.
            PdfPTable operations = new PdfPTable(5);
            operations.setWidthPercentage(100);  //**** Table setting
            operations.setWidths(new int[]{10, 95, 300, 80, 10}); //**** Table setting

            Font prof = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL,
                    WebColors.getRGBColor("#fa9ba6"));
            Font range = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.NORMAL,
                    BaseColor.BLACK);

            try {
                BaseFont font = BaseFont.createFont("assets/fonts/astr.ttf", "Identity-H", false);
                font.setSubset(true);
                Font font1 = new Font(font, 12);
                Phrase ps = new Phrase("Your Not Latin Words", font1);

                Phrase ps1 = new Phrase();
                Font font2 = new Font(font, 12, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));
                ps1.setFont(font2);
                Paragraph p = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    ps1.add(font_array_list.get(i) + "\n\n");
                }
                p.add(ps1);


                operations.addCell(createTextCellfirst(p));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(FinalNewGeneratedChart.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            BaseFont font = null;

            try {
                font = BaseFont.createFont("assets/fonts/free.ttf", "Identity-H", false);
                font.setSubset(true);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(FinalNewGeneratedChart.this, e.toString(), Toast.LENGTH_SHORT).show();
            }


            Font font2 = new Font(font, 12, Font.NORMAL, WebColors.getRGBColor("#fa9ba6"));

            Paragraph p = new Paragraph();
            p.setFont(font2);
            // The same fourteen unconscious lines and the same index-1 trim as in the social PDF.
            ArrayList<String> print1 = new ArrayList<>();
            print1.addAll(unconsiList);
            print1.add(uncon_fourteen);

            for (int i = 0; i < print1.size(); i++) {
                if (i == 1) {
                    print1.set(1, removeFirstChar(print1.get(i)));
                }
            }

            for (int i = 0; i < print1.size(); i++) {
                p.add(print1.get(i) + "\n\n");
            }

            try {
                operations.addCell(createTextCellfirst(p));
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The chart view's cached bitmap is encoded as PNG bytes for the centre column, as in
            // the social PDF.
            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
            bc.compress(Bitmap.CompressFormat.PNG, 100, stream3);


            try {
                Image image = Image.getInstance(stream3.toByteArray());
                image.setAlignment(Image.ALIGN_CENTER);
                image.scaleAbsolute(300f, 550f);
                image.scaleAbsoluteHeight(500f);
                operations.addCell(createImageCell(image));

            } catch (IOException e) {
                e.printStackTrace();
            }


            // Conscious column with con_fourteen appended and the index-1 row losing its last
            // character.
            Paragraph par1 = new Paragraph();
            par1.setFont(new Font(font));
            ArrayList<String> print2 = new ArrayList<>();
            print2.addAll(consiList);
            print2.add(con_fourteen);

            for (int i = 0; i < print2.size(); i++) {
                if (i == 1) {
                    print2.set(1, removeLastChar(print2.get(i)));
                }
            }

            for (int i = 0; i < print2.size(); i++) {
                par1.add(print2.get(i) + "\n\n");
            }
            try {
                operations.addCell(createTextCell(par1));
            } catch (IOException e) {
                e.printStackTrace();
            }


            try {
                BaseFont font_consciouse = BaseFont.createFont("assets/fonts/astr.ttf", "Identity-H", false);
                font_consciouse.setSubset(true);
                Font font1 = new Font(font_consciouse, 12);
                Phrase ps = new Phrase("Your Not Latin Words", font1);

                Phrase ps1 = new Phrase();
                Font font3 = new Font(font_consciouse, 12);
                ps1.setFont(font3);
                Paragraph p3 = new Paragraph();
                for (int i = 0; i < font_array_list.size(); i++) {
                    ps1.add(font_array_list.get(i) + "\n\n");
                }
                p3.add(ps1);


                operations.addCell(createTextCellfirst(p3));
            } catch (IOException e) {
                e.printStackTrace();
            }

            document.add(operations);

            Paragraph prepareBy = new Paragraph();

            prepareBy.setAlignment(Element.ALIGN_CENTER);
            Font font3 = new Font(Font.FontFamily.HELVETICA, 28, Font.BOLD,
                    WebColors.getRGBColor("#996633"));
            Font font4 = new Font(Font.FontFamily.HELVETICA, 28, Font.NORMAL,
                    WebColors.getRGBColor("#000000"));

            prepareBy.setFont(font3);
            // Prepared-for block: a large bold centred heading, then name, formatted date and
            // 12-hour time, and place.
            prepareBy.add("\n\nPrepared For\n\n");
            document.add(prepareBy);

            Paragraph result = new Paragraph();
            result.setAlignment(Element.ALIGN_CENTER);
            result.setFont(font4);
            result.add(name + "\n\n");
            // For dob "05/03/1990" and tob "14:05" this prints "Mar-05-1990    2:05PM".
            result.add(parseDateF(dob) + "    " + timeFormat() + "\n\n");
            result.add(pob + "\n");

            document.add(result);
            // The type, authority, profile and life-theme sections start on a new page.
            document.newPage();

            // The type name stored under "type" in TinyDB selects both the JSON object and the
            // description sentence below.
            String typeData = new TinyDB(getApplicationContext()).getString("type");

            String json = "";
            try {
                // Load JSON data from the file
                BufferedInputStream is = new BufferedInputStream(getResources().openRawResource(R.raw.type_checker));
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                // Lines are joined without newlines, which the JSON parser does not need.
                while ((line = reader.readLine()) != null) {
                    json += line;
                }
                reader.close();
                is.close();
            } catch (Exception e) {
                Log.e("myApp", e.getMessage());
            }

            try {
                // The type name has to be a key in the raw JSON; otherwise getJSONObject throws
                // and the whole type section, heading included, is skipped.
                JSONObject jsonobject = new JSONObject(json);
                jsonobject = jsonobject.getJSONObject(typeData);
                PdfPTable table_type = new PdfPTable(1);
                table_type.setWidthPercentage(100); // table width 100%

                String your_type = typeData;

                Paragraph your_typePara = new Paragraph();
                your_typePara.setFont(bodyFont);
                your_typePara.add("  YOUR TYPE : " + your_type);

                PdfPCell typeCellHeading = new PdfPCell(your_typePara);

                typeCellHeading.setBackgroundColor(WebColors
                        .getRGBColor("#dee8f2"));
                typeCellHeading.setBorder(Rectangle.NO_BORDER);
                typeCellHeading.setVerticalAlignment(Element.ALIGN_MIDDLE);
                typeCellHeading.setFixedHeight(30f);

                table_type.addCell(typeCellHeading);
                document.add(table_type);

                document.add(new Paragraph("\n"));

                /*** CONTENT ***/

                Paragraph type_content = new Paragraph();
                type_content.setFont(smallBold);
                type_content.add(getResources().getString(R.string.type_data) + "\n\n");

                String typeDescription = null;
                // One sentence per known type name; the key "Manifestor Generator" is printed as
                // "Manifesting Generator". A name outside these five leaves typeDescription null,
                // and the concatenation below prints "null".
                if (typeData.equals("Generator")) {
                    typeDescription = "Generator - The Red square “Sacral Center” is defined.";
                } else if (typeData.equals("Manifestor")) {
                    typeDescription = "Manifestor - The “Sacral Center” (second Center up) is undefined (white)"
                            + " and you have defined Channel(s) from Motor Center(s)” to the Throat Center.";
                } else if (typeData.equals("Projector")) {
                    typeDescription = "Projector - The “Sacral Center” (second Center up) is undefined (white)"
                            + " and you have defined Centers.";
                } else if (typeData.equals("Manifestor Generator")) {
                    typeDescription = "Manifesting Generator - The Red square “Sacral Center” is defined,"
                            + " and you have it and/or “Motor Center(s)” defined to the Throat Center.";
                } else if (typeData.equals("Reflector")) {
                    typeDescription = "Reflector - All Centers are undefined (white).";
                }
                type_content.add(typeDescription + "\n\n");

                Font font_bold_type = new Font(Font.FontFamily.HELVETICA, 18,
                        Font.NORMAL, WebColors.getRGBColor("#1c4072"));

                document.add(type_content);
                type_content = new Paragraph();
                type_content.setFont(font_bold_type);
                type_content.add("Limitations\n\n");
                document.add(type_content);
                type_content = new Paragraph();
                type_content.setFont(smallBold);
                // A missing "Strength" key throws here, after the Limitations heading is added, so
                // neither list is printed.
                JSONArray limitation = jsonobject.getJSONArray("Limitations");
                JSONArray strength = jsonobject.getJSONArray("Strength");
                for (int i = 0; i < limitation.length(); i++) {
                    type_content.add("- " + limitation.get(i) + "\n");
                }
                type_content.add("\n");

                document.add(type_content);

                type_content = new Paragraph();
                type_content.setFont(font_bold_type);
                type_content.add("Strengths\n\n");
                document.add(type_content);
                type_content = new Paragraph();
                type_content.setFont(smallBold);
                for (int i = 0; i < strength.length(); i++) {
                    type_content.add("- " + strength.get(i) + "\n");
                }
                type_content.add("\n\n");

                document.add(type_content);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The authority heading uses the name stored under "authority" in TinyDB, followed by
            // the fixed authority_data string.
            String authorities = new TinyDB(getApplicationContext()).getString("authority");

            PdfPTable table_authority = new PdfPTable(1);
            table_authority.setWidthPercentage(100); // table width 100%

            // typeData is reused for the authority name; the type section above has already been
            // written.
            typeData = authorities;
            String your_type = typeData;

            Paragraph authority_title = new Paragraph();
            authority_title.setFont(bodyFont);
            authority_title.add("  YOUR AUTHORITY : " + your_type);

            PdfPCell typeCellHeading = new PdfPCell(authority_title);

            typeCellHeading.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            typeCellHeading.setVerticalAlignment(Element.ALIGN_MIDDLE);
            typeCellHeading.setBorder(Rectangle.NO_BORDER);
            typeCellHeading.setFixedHeight(30f);

            table_authority.addCell(typeCellHeading);
            document.add(table_authority);

            document.add(new Paragraph("\n"));

            Paragraph type_content = new Paragraph();
            type_content.setFont(smallBold);
            type_content.add(getResources().getString(R.string.authority_data));
            document.add(type_content);
            document.newPage();

            /*** PROFILE ***/

            /*** TABLE OF HEADING OF SECTION ***/
            PdfPTable table_profile = new PdfPTable(1);
            table_profile.setWidthPercentage(100); // table width 100%

            your_type = profiles.replace("•", "").replace("◦", "").replace("*", "").replace("☉", "");

            Paragraph profile_title_para = new Paragraph();
            profile_title_para.setFont(bodyFont);
            profile_title_para.add("  YOUR PROFILE : " + your_type);

            PdfPCell profile_title = new PdfPCell(profile_title_para);
            profile_title
                    .setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            profile_title.setBorder(Rectangle.NO_BORDER);
            profile_title.setVerticalAlignment(Element.ALIGN_MIDDLE);
            profile_title.setFixedHeight(30f);

            table_profile.addCell(profile_title);
            document.add(table_profile);
            document.add(new Paragraph("\n"));

            Paragraph profiling = new Paragraph();
            profiling.setFont(smallBold);
            profiling.add("Profiles give us a quick interpretation of how we engage with life and how we relate with others, as well as how the world sees us.\n\n");
            // The cleaned profile text is printed both in the heading bar and inside this
            // sentence.
            profiling.add("There are 12 possible Profiles and yours is a " + your_type + "\n\n");
            profiling.add("The first number in each Profile represents the Conscious attribute of that Profile, the part that is obvious to the person with that Profile. The second number represents the Unconscious, latent and strong undercurrent attribute to the Profile, of which you are most\n\n");
            document.add(profiling);

            /*** TABLE OF HEADER (YOUR LIFE THEME) ***/
            PdfPTable table_life_title = new PdfPTable(1);
            table_life_title.setWidthPercentage(100); // table width 100%

            Paragraph life_title_para = new Paragraph();
            life_title_para.setFont(bodyFont);
            life_title_para.add("  YOUR LIFE THEME ");

            PdfPCell life_title_heading = new PdfPCell(life_title_para);

            life_title_heading.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));
            life_title_heading.setBorder(Rectangle.NO_BORDER);
            life_title_heading.setVerticalAlignment(Element.ALIGN_MIDDLE);
            life_title_heading.setFixedHeight(30f);

            table_life_title.addCell(life_title_heading);

            document.add(table_life_title);

            document.add(new Paragraph("\n"));

            /*** TABLE OF DESCRIPTION (YOUR LIFE THEME) ***/

            PdfPTable table_life_description = new PdfPTable(2);

            // Two columns in the ratio 65:200, an image on the left and the theme text on the
            // right.
            table_life_description.setWidthPercentage(100);

            // The widths are set after the table is sized to the full page width, so they split
            // the full width 65:200.
            table_life_description.setWidths(new int[]{65, 200});
            operations.setHorizontalAlignment(Element.ALIGN_LEFT);

            Image image2 = null;
            // The bod drawable is shrunk by bitmapResize and encoded as PNG bytes for iText.
            Bitmap launchLogo = bitmapResize(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.bod));

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            launchLogo.compress(Bitmap.CompressFormat.PNG, 100, stream);

            try {
                image2 = Image.getInstance(stream.toByteArray());
                image2.setAlignment(Element.ALIGN_LEFT);
                // Scaled to 500 by 600 points, then fitted into copyImageCell's 200-point-high
                // cell.
                image2.scaleAbsolute(500f, 600f);

                table_life_description.addCell(copyImageCell(image2));

            } catch (IOException e) {
                e.printStackTrace();
            }

            Paragraph description = new Paragraph();
            description.setFont(smallBold);
            // Theme text, then the conscious sun gate and line, then the page number, all
            // inherited values.
            description.add("  " + theme + "\n\n");
            // Prints the conscious sun gate and line joined by a dot.
            description.add("  Sun in : " + gateOfConciousSun + "." + lineOfConciousSun + "\n\n");
            // showPages is printed as given, between fixed words.
            description.add("  Page Number " + showPages + " in the Book of Destinies\n\n");

            try {
                table_life_description.addCell(copycreateTextCellfirst(description));
            } catch (IOException e) {
                e.printStackTrace();
            }

            document.add(table_life_description);

            document.add(new Paragraph("\n\n"));

            /*** LINKS ***/
            Paragraph links = new Paragraph();
            links.setFont(smallBold);
            links.add("You can get The Book of Destinies from Here : - \n\n");
            links.setAlignment(Element.ALIGN_CENTER);
            document.add(links);

            Font validation_link = new Font(Font.FontFamily.HELVETICA, 12, Font.UNDERLINE, BaseColor.BLUE);
            /****
             * LINKS FOR VALIDATION *
             ****/

            Anchor anchor1 = new Anchor();
            anchor1.setFont(validation_link);
            anchor1.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");
            anchor1.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");

            Anchor anchor2 = new Anchor();
            anchor2.setFont(validation_link);
            anchor2.add("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");
            anchor2.setReference("https://www.amazon.com/Book-Destinies-Discover-Life-Were/dp/1608684229/ref=as_sl_pc_qf_sp_asin_til?tag=YOUR_ASSOCIATE_TAG&linkCode=w00&linkId=YOUR_LINK_ID&creativeASIN=1608684229");

            Anchor anchor4 = new Anchor();
            anchor4.setFont(validation_link);
            anchor4.add("https://itunes.apple.com/us/app/humandesignforusall/idYOUR_APP_ID?mt=8");
            anchor4.setReference("https://itunes.apple.com/us/app/humandesignforusall/idYOUR_APP_ID?mt=8");

            Anchor anchor3 = new Anchor();
            anchor3.setFont(validation_link);
            anchor3.add("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            anchor3.setReference("https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");

            Paragraph para = new Paragraph();
            para.add(anchor1 + "\n\n");
            para.add(anchor2 + "\n\n");
            para.add(anchor4 + "\n\n");
            para.add(anchor3 + "\n\n");
            // Each anchor is added to the document directly, followed by a blank paragraph.
            document.add(anchor1);
            document.add(new Paragraph("\n"));
            document.add(anchor2);
            document.add(new Paragraph("\n"));
            document.add(anchor4);
            document.add(new Paragraph("\n"));
            document.add(anchor3);

            Font validation = new Font(Font.FontFamily.SYMBOL, 22, Font.BOLD | Font.UNDERLINE,
                    BaseColor.BLUE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (DocumentException de) {
            de.printStackTrace();
        }

        // Closing writes out the file, also after a caught error; LongOperation only checks that
        // the file exists.
        document.close();
    }


    public static PdfPCell createImageCell(Image path) throws DocumentException, IOException {
        // The true argument makes iText scale the image to fit the cell; the cell is borderless,
        // centred and fixed at 500 points high.
        PdfPCell cell = new PdfPCell(path, true);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setFixedHeight(500f);
        return cell;
    }
    /*Saving Image*/
    private void SaveImage(Bitmap finalBitmap) {

        // Writes the bitmap as a JPEG at quality 90 to saved_images under the external storage
        // root.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) gives 0 to 9999, so names range from "Image-0.jpg" to "Image-9999.jpg".
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        // An existing file with the same random name is deleted before writing.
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
     * Borderless left-aligned cell 200 points high, with the image fitted to it.
     */
    public static PdfPCell copyImageCell(Image path) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell(path, true);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setFixedHeight(200f);
        return cell;
    }

    /**
     * Borderless cell 450 points high holding a right-aligned copy of the paragraph.
     */
    public static PdfPCell createTextCell(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell();
        Paragraph p = new Paragraph(text);
        p.setAlignment(Element.ALIGN_RIGHT);
        cell.addElement(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(450f);
        return cell;
    }

    /**
     * Same 450-point cell with the paragraph left-aligned, used for the letter columns and the
     * unconscious column.
     */
    public static PdfPCell createTextCellfirst(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell();
        Paragraph p = new Paragraph(text);
        p.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(450f);
        return cell;
    }

    /**
     * Left-aligned 100-point-high cell, used for the life-theme text beside its image.
     */
    public static PdfPCell copycreateTextCellfirst(Paragraph text) throws DocumentException, IOException {
        PdfPCell cell = new PdfPCell();
        Paragraph p = new Paragraph(text);
        p.setAlignment(Element.ALIGN_LEFT);
        cell.addElement(p);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setFixedHeight(100f);
        return cell;
    }


    /**
     * Draws the view's background, or white if it has none, and then the view onto a fixed 400 by
     * 700 bitmap; whatever the view draws outside that area is cut off.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(400, 700,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Builds a borderless, unpadded cell from the text that String.valueOf gives for the iText
     * list.
     */
    public PdfPCell getCell(com.itextpdf.text.List text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(String.valueOf(text)));
        cell.setPadding(0);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Sets the document's title, subject, keywords, author and creator metadata.
     */
    public void addMetaData(Document document) {
        document.addTitle("RESUME");
        document.addSubject("Person Info");
        document.addKeywords("Personal,\tEducation, Skills");
        document.addAuthor("ExampleCo");
        document.addCreator("ExampleCo");
    }

    /**
     * Adds the logo image, a blank line, the full-width heading bar and another blank line to the
     * document.
     */
    public void addTitlePage(Document document)
            throws DocumentException {
        Font catFont = new Font(Font.FontFamily.HELVETICA, 18,
                Font.NORMAL);
        Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.GRAY);
        Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
        Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,
                Font.NORMAL);
        Bitmap Logo = bitmapResize(BitmapFactory.decodeResource(this.getApplicationContext().getResources(),
                R.drawable.human));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 40 has no effect on the encoded bytes.
        Logo.compress(Bitmap.CompressFormat.PNG, 40, stream);
        Image image1 = null;
        try {
            image1 = Image.getInstance(stream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        image1.setAlignment(Image.ALIGN_CENTER);
        // The logo is stretched to 300 by 58 points whatever its own proportions.
        image1.scaleAbsolute(300f, 58f);
        Paragraph resumeHeading = new Paragraph();
        resumeHeading.setFont(titleFont);
        resumeHeading.add("RESUME – Name\n");


        PdfPTable table_heading1 = new PdfPTable(1);
        table_heading1.setWidthPercentage(100); //*** TABLE SETTINGS * WIDTH  100%

        Paragraph profileHeading = new Paragraph();
        profileHeading.setFont(catFont);
        profileHeading.add("  YOUR HUMAN DESIGN LIFE CHART");
        PdfPCell profile1 = new PdfPCell(profileHeading);

        profile1.setBackgroundColor(WebColors.getRGBColor("#dee8f2"));//***COLOR ***  OF CELL
        profile1.setBorder(Rectangle.NO_BORDER);//*** REMOVE BORDER ***  OF CELL
        profile1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        profile1.setFixedHeight(30f);


        resumeHeading.setFont(catFont);
        resumeHeading.add("\nName1 Name2\n");
        resumeHeading.setAlignment(Element.ALIGN_CENTER);

        // The logo goes first, so it opens the report's first page.
        document.add(image1);
        document.add(new Paragraph("\n"));

        table_heading1.addCell(profile1);
        document.add(table_heading1);

        document.add(new Paragraph("\n"));
        // 3. ADDRESS SECTION
        Paragraph address = new Paragraph();
        address.setFont(subFont);
        address.add("Address 1\n");
        address.add("Address 2\n");
        address.add("City: SanFran. State: CA\n");
        address.add("Country: USA Zip Code: 000001\n");
        address.add("Mobile: 9999999999 Fax: 1111111 Email: sample_user@mail.example \n");
        address.setAlignment(Element.ALIGN_CENTER);
        Paragraph profile = new Paragraph();
        profile.setFont(subFont);
        profile.add("\n \n Profile : \n ");
        profile.setFont(smallBold);
        profile.add("\nI am Mr. XYZ. I am Android Application Developer at ExampleCo.");
        profile.setFont(subFont);
    }

    // Scales the bitmap down to about a third of the screen height and width
    public Bitmap bitmapResize(Bitmap bitmap) {
        Bitmap image = bitmap;
        float iHeight = image.getHeight();
        float iWidth = image.getWidth();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float dHeight = displaymetrics.heightPixels;
        float dWidth = displaymetrics.widthPixels;

        // Determining the correct height and weight to equal the 1/3rd of device screen height and width
        dHeight = dHeight / 3;
        dWidth = dWidth / 3;

        int iResizeHeight = (int) dHeight;
        int iResizeWidth = (int) dWidth;

        // For a 1080 by 1920 screen the limits are 360 by 640: a 1000 by 2000 image is first
        // scaled to 360 by 620, then, because its original width also exceeds 360, to 340 by 620.
        // Each step scales to the limits rather than in proportion, and an image within both
        // limits is returned unchanged.
        if (iHeight > dHeight) {
            iResizeHeight = iResizeHeight - 20;
            image = Bitmap.createScaledBitmap(image, iResizeWidth, iResizeHeight, true);
        }
        // This test uses the original width, not the width after the height step.
        if (iWidth > dWidth) {
            iResizeWidth = iResizeWidth - 20;
            image = Bitmap.createScaledBitmap(image, iResizeWidth, iResizeHeight, true);
        }

        return image;
    }

    // Convert a text string into a bitmap and return the bitmap
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        // The width is the measured text width rounded to the nearest pixel, and the height spans
        // ascent plus descent, so one line fits with its baseline at -ascent.
        int height = (int) (baseline + paint.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Runs calc in the background; before it starts the toggles are blocked, and afterwards it
     * builds the display rows and saved strings and replays a pending save.
     */
    public class MyAyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before calc starts, so the toggles show the please-wait toast
            // from then on.
            clickNow = false;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both flags flip on the UI thread after calc has returned, so handlers that check
            // them see finished lists.
            clickNow = true;
            saveNow = true;

            new_consilist_after_chiron.addAll(consiList);
            // The extra "p" is a throwaway last character on the conscious side and first
            // character on the unconscious side, so removeLastChar and removeFirstChar in the
            // adapters leave con_fourteen and uncon_fourteen whole.
            new_consilist_after_chiron.add(con_fourteen+"p");
            new_unconsilist_after_chiron.addAll(unconsiList);
            new_unconsilist_after_chiron.add("p"+uncon_fourteen);
            Log.e("new c",new_consilist_after_chiron.toString());
            Log.e("new u",new_unconsilist_after_chiron.toString());


            // Getting my chart for save chart purpose
            saveConciousList = Arrays.toString(consiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");
            // For rows "a" and "b", Arrays.toString gives "[a, b]" and the replacements give
            // "a,b"; removing every space also removes any space inside the rows themselves.
            saveUnConciousList = Arrays.toString(unconsiList.toArray()).replace("[", "").replace("]", "").replace(" ", "");

            // A save tapped while calc was still running is replayed here through the save
            // icon, and the wait popup is taken down; any exception from that is ignored.
            if (saveInitiated==true){
                saveInitiated=false;
                tc.performClick();
                try{
                    ll.removeView(savingPopUp);
                }catch (Exception e){
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // calc only touches lists and fields, not views, which lets it run off the UI thread.
            calc();
            return null;
        }
    }

    /**
     * Grid adapter for the conscious rows: each cell shows the row without its last character plus
     * one letter chosen by position, and a tap opens the line details for that planet.
     */
    public class ConAdap  extends RecyclerView.Adapter<ConAdap.ViewHolder> {
        Context context;
        List<String> gateRows;
        /**
         * Created in the constructor; the adapter methods shown here do not read it.
         */
        private SparseBooleanArray mSelectedItemsIds;


        /**
         * resourceId is accepted, but cells always use the item_con_new layout.
         */
        public ConAdap(Context context, int resourceId,
                                       List<String> gateRows) {

            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;

        }


        // Create new views (invoked by the layout manager)
        @Override
        public ConAdap.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
            // create a new view
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_con_new, parent, false);

            return new ViewHolder(itemLayoutView);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ConAdap.ViewHolder holder, final int position) {
            // Strips the trailing symbol, or the "p" on the fourteenth row, e.g. "34.2" + symbol
            // shows "34.2".
            final String value=removeLastChar(gateRows.get(position));

            holder.gateText.setText(value);
            // With AppConstant.changeSize set, both texts take their size from the _3ssp
            // dimension.
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            // The same fourteen letters as font_array_list, so a position above 13 would throw
            // IndexOutOfBoundsException; the list bound here has fourteen rows.
            ArrayList <String> arr=new ArrayList<String>();
            arr.add("A");
            arr.add("O");
            arr.add("L");
            arr.add("M");
            arr.add("B");
            arr.add("C");
            arr.add("D");
            arr.add("E");
            arr.add("F");
            arr.add("G");
            arr.add("H");
            arr.add("I");
            arr.add("J");
            arr.add("U");
            holder.symbolText.setText(arr.get(position));

            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is captured at bind time; the planet name is read from
                    // planet_ke_naam_vala_arraylist at that position when the cell is tapped.
                    String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);
                    String clickedValue = value;
                    AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                    AppConstant.is_it_a_conc_or_unconc = "Concious";
                    AppConstant.click_vali_value = clickedValue;
                    Intent i = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(i);
                }
            });

        }

        // Return the size of your data set (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return gateRows.size();
        }


        /**
         * Holds the row text, letter and clickable container views of one cell, found once per
         * inflated view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView gateText;
            TextView population;
            RelativeLayout main_relative;
            ImageView flag;
            TextView symbolText;
            public ViewHolder(View v) {
                super(v);
                gateText = v.findViewById(R.id.text1);
                symbolText = v.findViewById(R.id.text_symbol);
                main_relative = v.findViewById(R.id.main_relative);

            }
        }
    }

    /**
     * Mirror of ConAdap for the unconscious rows: it strips the leading symbol instead and tags
     * taps as "UnConcious".
     */
    public class UnconAdap  extends RecyclerView.Adapter<UnconAdap.ViewHolder> {
        Context context;
        List<String> gateRows;
        private SparseBooleanArray mSelectedItemsIds;


        public UnconAdap(Context context, int resourceId,
                                       List<String> gateRows) {

            mSelectedItemsIds = new SparseBooleanArray();
            this.context = context;
            this.gateRows = gateRows;

        }


        // Create new views (invoked by the layout manager)
        @Override
        public UnconAdap.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
            // create a new view
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_uncon_new, parent, false);

            return new ViewHolder(itemLayoutView);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final UnconAdap.ViewHolder holder, final int position) {
            final String value=removeFirstChar(gateRows.get(position));

            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }
            ArrayList <String> arr=new ArrayList<String>();
            arr.add("A");
            arr.add("O");
            arr.add("L");
            arr.add("M");
            arr.add("B");
            arr.add("C");
            arr.add("D");
            arr.add("E");
            arr.add("F");
            arr.add("G");
            arr.add("H");
            arr.add("I");
            arr.add("J");
            arr.add("U");
            // Letters follow the row position exactly as on the conscious side.
            holder.symbolText.setText(arr.get(position));

            holder.main_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String click_vale_planet_kaa_naam = planet_ke_naam_vala_arraylist.get(position);
                    String clickedValue = value;
                    AppConstant.click_vale_planet_kaa_naam = click_vale_planet_kaa_naam;
                    AppConstant.is_it_a_conc_or_unconc = "UnConcious";
                    AppConstant.click_vali_value = clickedValue;
                    Intent i = new Intent(getApplicationContext(), HDLinesDetails.class);
                    startActivity(i);
                }
            });

        }

        // Return the size of your data set (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return gateRows.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView gateText;
            TextView population;
            RelativeLayout main_relative;
            ImageView flag;
            TextView symbolText;
            public ViewHolder(View v) {
                super(v);
                gateText = v.findViewById(R.id.text1);
                symbolText = v.findViewById(R.id.text_symbol);
                main_relative = v.findViewById(R.id.main_relative);

            }
        }
    }

    /**
     * List adapter for the conscious rows with the same text and letter rules as ConAdap, reusing
     * recycled row views through a ViewHolder kept in the view's tag.
     */
    class ListViewAdapter extends ArrayAdapter<String> {
        Context context;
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
            TextView population;
            TextView symbolText;
            ImageView flag;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A new row view is inflated only when none is recycled; otherwise its holder is read
            // back from the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.custom_concious_list_item, null);
                // Locate the TextViews in the list item
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Same trailing-character strip as ConAdap, so the fourteenth row shows con_fourteen.
            final String value=removeLastChar(gateRows.get(position));

            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }

            ArrayList <String> arr=new ArrayList<String>();
            arr.add("A");
            arr.add("O");
            arr.add("L");
            arr.add("M");
            arr.add("B");
            arr.add("C");
            arr.add("D");
            arr.add("E");
            arr.add("F");
            arr.add("G");
            arr.add("H");
            arr.add("I");
            arr.add("J");
            arr.add("U");
            holder.symbolText.setText(arr.get(position));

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
     * Unconscious list adapter: strips the leading character and inflates create_chart_uncons
     * whatever layout id is passed in.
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
            TextView population;
            TextView symbolText;
            ImageView flag;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Inflated without a parent, like the conscious list rows.
                view = inflater.inflate(R.layout.create_chart_uncons, null);
                // Locate the TextViews in the list item
                holder.gateText = view.findViewById(R.id.text1);
                holder.symbolText = view.findViewById(R.id.text_symbol);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Same leading-character strip as UnconAdap.
            final String value=removeFirstChar(gateRows.get(position));

            holder.gateText.setText(value);
            if (AppConstant.changeSize) {
                holder.gateText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
                holder.symbolText.setTextSize(context.getResources().getDimension(R.dimen._3ssp));
            }


            ArrayList <String> arr=new ArrayList<String>();
            arr.add("A");
            arr.add("O");
            arr.add("L");
            arr.add("M");
            arr.add("B");
            arr.add("C");
            arr.add("D");
            arr.add("E");
            arr.add("F");
            arr.add("G");
            arr.add("H");
            arr.add("I");
            arr.add("J");
            arr.add("U");
            holder.symbolText.setText(arr.get(position));

            return view;
        }


        public List<String> getWorldPopulation() {
            return gateRows;
        }
    }

    /**
     * Builds the social PDF in the background behind a loading dialog, then shares the stored page
     * image together with a store link.
     */
    public class socialpdftask extends AsyncTask<Void, Void, String> {

        ProgressDialog progressDialog;

        /**
         * The context argument is not kept; the task works through the enclosing activity.
         */
        public socialpdftask(Context context){

        }

        @Override
        protected void onPreExecute() {
            // The dialog is created here, on the UI thread, before the background work starts.
            progressDialog = new ProgressDialog(FinalNewGeneratedChart.this);
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // createPDF_Social also renders the result and stores its first page, setting
            // storedImageFile.
            createPDF_Social();
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            progressDialog.dismiss();
            // With no stored image the PDF could not be rendered or stored, so an error toast
            // replaces the chooser.
            if (storedImageFile == null) {
                Toast.makeText(FinalNewGeneratedChart.this, getResources().getString(R.string.Somethings_Wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            // The share URI points at the file that storeImage wrote during createPDF_Social.
            Uri mURI = Uri.fromFile(storedImageFile);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Human Design App : https://play.google.com/store/apps/details?id=com.sytenia.design.forusall&hl=en");
            share.putExtra(Intent.EXTRA_STREAM, mURI);
            share.setType("image/jpeg");
            // Lets the receiving app read the file behind the URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "send"));

        }
    }

    /**
     * Builds the full report in the background behind a loading dialog, then opens a mail intent
     * with the PDF attached if the file exists.
     */
    public class LongOperation extends AsyncTask<Void, Void, String> {

        ProgressDialog progressDialog;

        public LongOperation(Context context){

        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(FinalNewGeneratedChart.this);
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // createPDF writes the report to the same fixed path read in onPostExecute.
            createPDF();
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            progressDialog.dismiss();

            // Must match the path createPDF writes.
            String pdfPath = Environment.getExternalStorageDirectory().toString() + "/PDF/HumanDesignReport.pdf";
            Intent email = new Intent(Intent.ACTION_SEND);
            File outputFile = new File(pdfPath);
            // If the file was never created, no intent is started and nothing else is shown.
            if (outputFile.exists()){
                email.setType("application/pdf");
                Uri uri = Uri.parse("file://"+pdfPath);
                email.putExtra(Intent.EXTRA_STREAM, uri);
                email.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                email.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                // setPackage restricts the intent to the single app package named here instead of
                // offering a chooser.
                email.setPackage("com.google.android.gm");
                startActivity(email);
            }

        }
    }

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Same conversion as parseDateF, used for the date sent to the server with a save.
     */
    public static String parseDateF_new(String time) {
        String outputPattern = "MMM-dd-yyyy";
        String inputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Posts an upgrade2 payment with the user id and nonce; on response_code "1" it rewrites the
     * login session with the returned type and then saves the chart, otherwise it shows the server
     * message.
     */
    class PaymentTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set on the background thread and read in onPostExecute, which runs after doInBackground
         * returns.
         */
        private boolean paymentSucceeded = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the shared progressDialog, replacing whatever message another task left on it.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.payment);
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // user_id and nonce_tosend are posted as plain text parts.
                entity.addPart("user_id",new StringBody(user_id));
                entity.addPart("type",new StringBody("upgrade2"));
                entity.addPart("nonceFromTheClient",new StringBody(nonce_tosend));
                post.setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse response = client.execute(post);
                // A status other than 200, an I/O error or a malformed reply ends the task without
                // a message, and paymentSucceeded stays false.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String main_respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login",main_respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(main_respo_login).getJSONObject("response");
                        String response_code = jsonObject.getString("response_code");
                        final String message = jsonObject.getString("message");
                        // Only "1" counts as success; every other code shows the server message
                        // instead.
                        if (response_code.equals("1")){
                            JSONObject response_data = jsonObject.getJSONObject("response_data");
                            String paid_user_id = response_data.getString("user_id");
                            String transaction_id = response_data.getString("transaction_id");
                            String amount = response_data.getString("amount");
                            final String type = response_data.getString("type");
                            paymentSucceeded = true;
                            // Session values are read and written on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String userid = userSessionManager.getUserid();
                                    String name = userSessionManager.getName();
                                    String email = userSessionManager.getEmail();
                                    String password = userSessionManager.getPassword();
                                    String image = userSessionManager.getImage();
                                    String userDeviceToken = userSessionManager.getUserDeviceToken();
                                    String userDeviceId = userSessionManager.getUserDeviceId();
                                    String userDeviceType = userSessionManager.getUserDeviceType();
                                    String userFid = userSessionManager.getUserFid();
                                    String userUpgrade1 = userSessionManager.getUserUpgrade1();
                                    userSessionManager.getUserUpgrade2();
                                    String userUpgrade3 = userSessionManager.getUserUpgrade3();
                                    String userUpgrade4 = userSessionManager.getUserUpgrade4();
                                    String userUpgradeAll = userSessionManager.getUserUpgradeAll();
                                    String userUpgradeBookofLines = userSessionManager.getUserUpgradeBookofLines();
                                    AppConstant.fieldCheckAlert(message,FinalNewGeneratedChart.this);
                                    // Every stored session value is passed back unchanged except
                                    // in the position where userUpgrade2 would go, which receives
                                    // the type returned by the server; the save check reads that
                                    // slot through getUserUpgrade2.
                                    userSessionManager.createUserLoginSession(userid, name, email, password, image,
                                            userDeviceToken, userDeviceId, userDeviceType, userFid, userUpgrade1,
                                            type, userUpgrade3, userUpgrade4, userUpgradeAll, userUpgradeBookofLines);
                                }
                            });
                        }else{
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstant.fieldCheckAlert(message,FinalNewGeneratedChart.this);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only a confirmed payment triggers the save; the dialog is dismissed either way.
            if (paymentSucceeded) {
                new SavingChartTask().execute();
                mydb.insertContact(FinalNewGeneratedChart.this, name, pob, dob, tob, zob, lat, saveCon, saveUncon, saveConciousList, saveUnConciousList);
                tc.setEnabled(false);
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches a client token and stores the response_data string in clientToken without checking
     * the response code.
     */
    class GetTokenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            // The request is posted with no body.
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.token);
            try {
                HttpResponse response = client.execute(post);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String main_respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login",main_respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(main_respo_login).getJSONObject("response");
                        String response_code = jsonObject.getString("response_code");
                        String message = jsonObject.getString("message");
                        String response_data = jsonObject.getString("response_data");
                        // A status other than 200 or a reply without these keys leaves clientToken
                        // unchanged.
                        clientToken = response_data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
        }
    }

    /**
     * Uploads the chart fields as multipart form data and shows the server's message in an alert.
     */
    class SavingChartTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares progressDialog with the other tasks, under the Saving message.
            progressDialog.setMessage(getResources().getString(R.string.Saving));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.saveCharts);
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // Values come from onCreate: the user id, the name plus ".plist", coordinates and
                // timezone name from preferences, and the reformatted dob with time.
                entity.addPart("uid",new StringBody(uid_tosave));
                entity.addPart("file",new StringBody(file_tosave));
                entity.addPart("isToDelete",new StringBody("0"));
                entity.addPart("latitude",new StringBody(latitude_tosave));
                entity.addPart("location",new StringBody(location_tosave));
                entity.addPart("longitude",new StringBody(longitude_tosave));
                // Only the name part is given an explicit UTF-8 charset.
                entity.addPart("name",new StringBody(name_tosave, StandardCharsets.UTF_8));
                entity.addPart("timezone",new StringBody(timezone_tosave));
                entity.addPart("dob",new StringBody(dob_tosave));
                post.setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse response = client.execute(post);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String main_respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login",main_respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(main_respo_login).getJSONObject("response");
                        String response_code = jsonObject.getString("response_code");
                        final String message = jsonObject.getString("message");
                        // Here "0" leads to the per-chart loop and any other code shows the
                        // message once; in the loop the same alert is posted once for each element
                        // of response_data, and none when the array is empty.
                        if (response_code.equals("0")){
                            JSONArray jsonArray = jsonObject.getJSONArray("response_data");
                            for (int i=0;i<jsonArray.length();i++){
                                String chart_id = jsonArray.getJSONObject(i).getString("chart_id");
                                String user_id = jsonArray.getJSONObject(i).getString("user_id");
                                String file = jsonArray.getJSONObject(i).getString("file");
                                String location = jsonArray.getJSONObject(i).getString("location");
                                String latitude = jsonArray.getJSONObject(i).getString("latitude");
                                String longitude = jsonArray.getJSONObject(i).getString("longitude");
                                String timezone = jsonArray.getJSONObject(i).getString("timezone");
                                String dob = jsonArray.getJSONObject(i).getString("dob");
                                String name = jsonArray.getJSONObject(i).getString("name");
                                String last_modified_date = jsonArray.getJSONObject(i).getString("last_modified_date");
                                // Alerts are shown on the UI thread, since doInBackground runs
                                // elsewhere.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(message,FinalNewGeneratedChart.this);
                                    }
                                });
                            }
                        }else{
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppConstant.fieldCheckAlert(message,FinalNewGeneratedChart.this);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
        }
    }

    /**
     * Downloads the user's saved charts into getAllChartsArrayList, which the save icon uses to
     * count charts; only response_code "1" adds items.
     */
    class GetAllChartTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(AppConstant.BaseURL + AppConstant.getAllCharts);
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                // Only the user id is sent; the server selects the charts.
                entity.addPart("uid",new StringBody(user_id));
                post.setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                HttpResponse response = client.execute(post);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String main_respo_login = EntityUtils.toString(response.getEntity());
                    Log.e("main_respo_login",main_respo_login);
                    try {
                        JSONObject jsonObject = new JSONObject(main_respo_login).getJSONObject("response");
                        String response_code = jsonObject.getString("response_code");
                        String message = jsonObject.getString("message");
                        // Any other code leaves the list as it was, so the save check counts zero
                        // charts on a first failed download.
                        if (response_code.equals("1")){
                            JSONArray jsonArray = jsonObject.getJSONArray("response_data");
                            for (int i=0;i<jsonArray.length();i++){
                                String chart_id = jsonArray.getJSONObject(i).getString("chart_id");
                                String user_id = jsonArray.getJSONObject(i).getString("user_id");
                                String file = jsonArray.getJSONObject(i).getString("file");
                                String location = jsonArray.getJSONObject(i).getString("location");
                                String latitude = jsonArray.getJSONObject(i).getString("latitude");
                                String longitude = jsonArray.getJSONObject(i).getString("longitude");
                                String timezone = jsonArray.getJSONObject(i).getString("timezone");
                                String dob = jsonArray.getJSONObject(i).getString("dob");
                                String name = jsonArray.getJSONObject(i).getString("name");
                                String last_modified_date = jsonArray.getJSONObject(i).getString("last_modified_date");
                                // Each chart is wrapped in one-element arrays, so the inner loop
                                // runs once and adds exactly one GetAllCharts per returned chart;
                                // three charts give three items.
                                chart_id_array = new String[]{chart_id};
                                user_id_array = new String[]{user_id};
                                file_array = new String[]{file};
                                location_array = new String[]{location};
                                latitude_array = new String[]{latitude};
                                longitude_array = new String[]{longitude};
                                timezone_array = new String[]{timezone};
                                dob_array = new String[]{dob};
                                name_array = new String[]{name};
                                last_modified_date_array = new String[]{last_modified_date};
                                for(int j=0;j<chart_id_array.length;j++){
                                    GetAllCharts item = new GetAllCharts(chart_id_array[j],
                                            user_id_array[j],file_array[j],
                                            location_array[j],latitude_array[j]
                                            ,longitude_array[j],timezone_array[j]
                                            ,dob_array[j],name_array[j],last_modified_date_array[j]);
                                    // Items are appended, not replaced, so a second run of this
                                    // task would add the same charts again.
                                    getAllChartsArrayList.add(item);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
        }
    }

    private int dpToPx(int dp){
        // Converts dp to whole pixels by screen density, e.g. 3 dp at density 2.75 is 8.25 and
        // rounds to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the purchase dialog over a transparent window: Buy dismisses it and starts the
     * upgrade2 purchase through launch, Cancel only dismisses it.
     */
    public void showPurchaseAlert(){
        final Dialog dialog = new Dialog(FinalNewGeneratedChart.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the need_to_buy_view layout show its own shape
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.need_to_buy_view);
        dialog.show();


        final TextView alertCancelButton = dialog.findViewById(R.id.alertCancelButton);
        final TextView alertBuyButton = dialog.findViewById(R.id.alertbuyButton);


        alertBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the purchase starts; isPurchaseSuccess performs
                // the save when told of success.
                launch("upgrade2");

            }
        });

        alertCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }
}
