/*
 * Loads a saved person's chart. The record id comes from the default SharedPreferences under
 * "save_person_id", and the row is read through DBHelper.getData. Its comma-separated "cons" and
 * "uncons" columns are split into arrays and stored in TinyDB under "save_person_cons" and
 * "save_person_uncons". The hour is cut from the "place" column into bgTime, and the first
 * conscious entry is parsed as gate.line into fields. After the database branch, the theme list is
 * parsed from AppConstant.json_two, and getIncarnationTheme picks theme and showPage from it while
 * setting the AppConstant life-theme flags. The helpers pass results through fields, so the gate
 * and line fields must be filled before getIncarnationTheme runs.
 */
package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides only onCreate; its results stay in fields, TinyDB and the static AppConstant flags.
 */
public class Chart_Save_Calculation extends Fragment {

    String date;
    String timer;
    String loc;
    String id;
    String bgTime;
    String name;
    int update = 0;
    DBHelper mydb;

    int t, n, m;

    String consi;
    String savedCons[];
    String savedUncons[];
    String unconsi;
    String consiLists;
    String unConcsiLists;
    SharedPreferences personinfoshared;
    List<String[]>  list;
    String time;

    String Colour;
    String profiles;
    String[]concious;
    String[]unconcious;
    String conscious_earth;
    String unconscious_earth;
    /**
     * Treated by convertStringtoArray as a regex; each comma in a stored column starts a new
     * entry.
     */
    String strSeperator = ",";
    String string_con;
    String string_uncon;

    String conscious_sun;
    String unconscious_sun;
    String[] arrUnConciousStrings ;
    String[] arrConciousStrings ;
    String conciousSun;
    String unConciousSun;
    /**
     * Holds the text before the dot of the first conscious entry; read back as an int by
     * getIncarnationTheme.
     */
    String gateOfConciousSun;
    String gateOfUnConciousSun;
    String lineOfConciousSun;
    String lineOfUnConciousSun;
    String theme;
    String nameOfTheme;
    String pageNumber;
    String showPage;
    String[] mixedArray;

    /**
     * Holds one entry per JSON object, in array order, so getIncarnationTheme's result indexes
     * straight into it.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();

    String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;
    List<String> stringList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
/*
*
*  RETREIVING DATA OF THE SAVED PERSON, ITS ID COMES FROM SHAREDPREFERENCE AND ITS RECORD FROM THE DATABASE
* */
        mydb = new DBHelper(getActivity().getApplicationContext());
        this.getActivity().getIntent().getExtras();
      SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Of these five values only id drives the lookup; the other four are just logged.
        name = sharedPreferences.getString("save_person_name", null);
        loc = sharedPreferences.getString("save_person_loc", null);
        date = sharedPreferences.getString("save_person_date", null);
        time = sharedPreferences.getString("save_person_time", null);
        id = sharedPreferences.getString("save_person_id", null);

        Log.e("getting2", name + "____" + loc + "_____" + date + "____" + time);

        // id must be a decimal integer string, because null or other text makes Integer.parseInt
        // throw NumberFormatException here. Only for a positive id are the gate and line fields
        // set. Otherwise they stay null, and myInt(null) in the theme lookup below throws
        // NumberFormatException.
        if (Integer.parseInt(id) > 0) {

      Cursor rs = mydb.getData(Integer.parseInt(id));
      update = Integer.parseInt(id);
      // The finally block closes the cursor even if a column read throws.
      try {
      rs.moveToFirst();
            if (rs != null && rs.moveToFirst()) {
                // If no row matches, consi stays null and convertStringtoArray below throws
                // NullPointerException. The cursor is closed in the finally block below.
                consi = rs.getString(rs.getColumnIndex("cons"));
                unconsi = rs.getString(rs.getColumnIndex("uncons"));
                timer = rs.getString(rs.getColumnIndex("place"));
                consiLists = rs.getString(rs.getColumnIndex("con_list"));
                unConcsiLists = rs.getString(rs.getColumnIndex("uncon_list"));
                Log.e("Database:     ",  "    " + timer);
            }
      } finally {
            if (rs != null) {
                rs.close();
            }
      }

//hour taken from the stored place/time string
            String timepl;
            // If timer is null, time_turn stays empty and the index below throws
            // ArrayIndexOutOfBoundsException; the string needs at least four tokens.
            String[] time_turn = {};
            if (timer != null) {
                timepl = timer.replaceAll("\\s+", "-");
                time_turn = timepl.split("-");
            }
                 // Whitespace runs and existing hyphens both act as separators, and the fourth
                 // token is cut at its first colon. For example, "a b c 14:30" becomes
                 // "a-b-c-14:30", with tokens a, b, c and 14:30, so bgTime is "14". A hyphen in an
                 // earlier part shifts which token is taken.
                 bgTime = time_turn[3].split(":")[0];

        Log.e(consi,"its here");
        Log.e(unconsi,"its here again");
        concious = convertStringtoArray(consi);
        unconcious = convertStringtoArray(unconsi);

        // A second split call, so these arrays are separate from concious and unconcious, and
        // changing one leaves the other as it was.
        array_to_find_chiron_concious = convertStringtoArray(consi);
        array_to_find_chiron_UNconcious = convertStringtoArray(unconsi);

                            list = new ArrayList<String[]>();
                            // addAll copies the references, so the String[] elements are shared
                            // with AppConstant.listcalculation.
                            list.addAll(AppConstant.listcalculation);

        arrConciousStrings = concious;
        Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));  //gets all the conscious data from the concatenated string stored in the database
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
        // The cast holds because stringList was built as an ArrayList just above.
        tinydb.putListString("save_person_cons", (ArrayList<String >)stringList);


        arrUnConciousStrings =unconcious;
        Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings)); //gets all the unconscious data from the concatenated string stored in the database
        List<String> listu = new ArrayList<>(Arrays.asList(arrUnConciousStrings));//adding unconscious list to list
        TinyDB tinydb1 = new TinyDB(getActivity().getApplicationContext());
        tinydb1.putListString("save_person_uncons", (ArrayList<String >)listu);

        Log.e("con person two list",stringList.toString());//in stringList list we have all the conscious list ;
        Log.e("uncons person two list",listu.toString());//in listu we have all the unconscious list ;
/*
*HERE MIXED ARRAY WHICH IS THE BASE FOR PERSON WILL BE ASKED
* */

        mixedArray = concat(arrConciousStrings, arrUnConciousStrings);

        Log.e(Arrays.toString(mixedArray),"mixed");

        // conciousSun takes the first unconscious entry and unConciousSun the first conscious one.
        // The calls below swap them again, so gateOfConciousSun comes from the first "cons" entry.
        conciousSun = listu.get(0);
        unConciousSun = stringList.get(0);

        Log.e("conciousSun",conciousSun);
        Log.e("unConciousSun",unConciousSun);

        getLineGateofConcious(unConciousSun);//this is getting gate.line from the concious saved sun position
        getLineGateOfUnconcious(conciousSun);// this as well
        }


//this code here is to get the incarnation theme and similar data


        String json_string = AppConstant.json_two;
        try {
            JSONArray jsonArray = new JSONArray(json_string);
            // The inner loop runs once per object, giving one model each. A missing key throws
            // JSONException, which stops the parse and leaves theme unset.
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
               nameOfTheme = jsonObject.getString("Name Of Theme");
                pageNumber = jsonObject.getString("Page Number");
                String[] namesOfTheme = {nameOfTheme};
                String[] pageNumberTheme = {pageNumber};

                for (int j = 0; j < namesOfTheme.length; j++) {
                    IncarnationModel incarnationModel = new IncarnationModel(namesOfTheme[j], pageNumberTheme[j]);
                    incarnationModelArrayList.add(incarnationModel);
                }
            }

            // Both calls compute the same index. An index at or past the list size throws
            // IndexOutOfBoundsException, which is not caught here.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPage = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();


            Log.d("Incarnation",theme);



        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    /**
     * Trailing empty entries are dropped by String.split, while empty entries earlier in the
     * string are kept.
     */
    public  String[] convertStringtoArray(String str){
        return str.split(strSeperator);
    }


    /**
     * Returns a new array of length aLen + bLen, with A's elements first and B's after.
     */
    public String[] concat(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }


    /**
     * "7.2" gives gate "7" and line "2". The dot is escaped because split takes a regex. Without a
     * dot, strArray[1] throws ArrayIndexOutOfBoundsException.
     */
    public void getLineGateofConcious(String con){

        String[] strArray = con.split("\\.");
        gateOfConciousSun = strArray[0];
        lineOfConciousSun = strArray[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);

    }
    public void getLineGateOfUnconcious(String uncon){

        String[] strArray = uncon.split("\\.");
        gateOfUnConciousSun = strArray[0];
        lineOfUnConciousSun = strArray[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);

    }

/*
* index into the incarnation themes: three entries per gate,
* picked by the sun lines (personal, fixed, interpersonal)
* */

    public int getIncarnationTheme() {
        int incarnation = 1;
        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {
            AppConstant.fixedLifeTheme = true;
            AppConstant.interPersonalLifeTheme = false;
            AppConstant.personalLifeTheme = false;
        } else if (myInt(lineOfConciousSun) > 4) {
            AppConstant.interPersonalLifeTheme = true;
            AppConstant.personalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;
            incarnation += 1;
        } else {
            AppConstant.personalLifeTheme = true;
            AppConstant.interPersonalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;
            incarnation = 0;
        }
        return (((((myInt(gateOfConciousSun)) - 1) * 3) + 0) + incarnation);
    }

    /**
     * Throws NumberFormatException for null or non-numeric text, which is how a missing gate or
     * line field surfaces.
     */
    public static int myInt(String s) {
        return (Integer.parseInt(s));
    }




}
