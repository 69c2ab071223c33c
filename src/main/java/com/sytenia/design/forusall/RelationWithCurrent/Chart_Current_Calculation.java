/*
 * Loads the current person's chart from the default SharedPreferences, where "savecon" and
 * "saveuncon" hold comma-separated entries. It splits both strings into arrays and copies them
 * into TinyDB under "current_relation_cons" and "current_relation_uncons". It then reads a gate
 * and a line from the first entry of the conscious list. getIncarnationTheme turns those into an
 * index into the theme list parsed from AppConstant.json_two, and sets the AppConstant life-theme
 * flags along the way. All of this runs in onCreate, and the helpers pass results through fields,
 * so the gate and line fields must be set before getIncarnationTheme runs.
 */
package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.SharedPreferences;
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
public class Chart_Current_Calculation  extends Fragment {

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
     * Used by convertStringtoArray as a regex; a comma inside an entry would split that entry in
     * two.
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
     * Set from the part before the dot of a "gate.line" entry; getIncarnationTheme parses it back
     * to an int.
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
     * Holds one model per object in AppConstant.json_two, in array order, so a position in this
     * list is exactly what getIncarnationTheme returns.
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
*  RETREIVING DATA FROM THE PERSON ASKED PERSON RECORD ,THIS WILL ONLY BE FOR FIRST PERSON THUS IN SHAREDPREFERENCE
* */
        mydb = new DBHelper(getActivity().getApplicationContext());
        this.getActivity().getIntent().getExtras();
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());
        // A missing key yields null, and convertStringtoArray then throws NullPointerException on
        // split.
        consi = sharedPreferences.getString("savecon", null);
        unconsi = sharedPreferences.getString("saveuncon", null);
        consiLists = sharedPreferences.getString("consilist", null);
        unConcsiLists = sharedPreferences.getString("unconsilist",null);



        Log.e(consi,"its here");
        Log.e(unconsi,"its here again");
        concious = convertStringtoArray(consi);
        unconcious = convertStringtoArray(unconsi);

        array_to_find_chiron_concious = convertStringtoArray(consi);
        array_to_find_chiron_UNconcious = convertStringtoArray(unconsi);

                            // addAll copies references, so the String[] elements are shared with
                            // AppConstant.listcalculation.
                            list = new ArrayList<String[]>();
                            list.addAll(AppConstant.listcalculation);

        arrConciousStrings = concious;
        Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));  //gets all the conscious data from the concatenated string avilable from the shared prepferences
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
        // The cast holds because stringList was built as an ArrayList just above.
        tinydb.putListString("current_relation_cons", (ArrayList<String >)stringList);


        arrUnConciousStrings =unconcious;
        Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings)); //gets all the unccnscious data from the concatenated string avilable from the shared prepferences
        List<String> listu = new ArrayList<>(Arrays.asList(arrUnConciousStrings));//adding unconscious list to list
        TinyDB tinydb1 = new TinyDB(getActivity().getApplicationContext());
        tinydb1.putListString("current_relation_uncons", (ArrayList<String >)listu);

        Log.e("con person one list",stringList.toString());//in stringList list we have all the conscious list ;
        Log.e("uncons person one list",listu.toString());//in listu we have all the unconscious list ;
/*
*HERE MIXED ARRAY WHICH IS THE BASE FOR PERSON WILL BE ASKED
* */

        mixedArray = concat(arrConciousStrings, arrUnConciousStrings);

        Log.e(Arrays.toString(mixedArray),"mixed");

        // The names are crossed: conciousSun gets the first unconscious entry and unConciousSun
        // the first conscious entry. The calls below swap them back, so gateOfConciousSun and
        // lineOfConciousSun come from the first "savecon" entry.
        conciousSun = listu.get(0);
        unConciousSun = stringList.get(0);

        Log.e("conciousSun",conciousSun);
        Log.e("unConciousSun",unConciousSun);

        getLineGateofConcious(unConciousSun);//this is getting gate.line from the concious saved sun position
        getLineGateOfUnconcious(conciousSun);// this as well

//this code here is to get the incarnation theme and similar data


        String json_string = AppConstant.json_two;
        try {
            JSONArray jsonArray = new JSONArray(json_string);
            // Each object yields exactly one model, because the inner loop runs over one-element
            // arrays. An object missing either key throws JSONException, which ends parsing and
            // leaves theme unset.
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

            // getIncarnationTheme runs twice; both calls give the same index and set the same
            // flags. An index at or past the list size throws IndexOutOfBoundsException, which
            // this catch does not handle.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPage = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();


            Log.d("Incarnation",theme);



        } catch (JSONException e) {
            e.printStackTrace();
        }



    }


    /**
     * String.split drops trailing empty strings, so "1.2,3.4,," gives two entries, while empty
     * entries in the middle are kept.
     */
    public  String[] convertStringtoArray(String str){
        return str.split(strSeperator);
    }


    /**
     * Returns a new array with A's elements followed by B's, so {"a","b"} and {"c"} give
     * {"a","b","c"}.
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
     * "41.3" gives gate "41" and line "3". The dot is escaped because split takes a regex. An
     * entry without a dot throws ArrayIndexOutOfBoundsException at strArray[1].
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
     * Integer.parseInt throws NumberFormatException on null or on text with anything other than an
     * optional sign and digits, such as " 3".
     */
    public static int myInt(String s) {
        return (Integer.parseInt(s));
    }




}
