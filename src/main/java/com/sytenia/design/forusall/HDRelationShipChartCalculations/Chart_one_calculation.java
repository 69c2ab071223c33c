/*
 * Loads the first person's stored chart, splits its conscious and unconscious lists, saves them
 * through TinyDB, and takes the hour and the gate and line of the first list entries. It then
 * parses the JSON array in AppConstant.json_two into IncarnationModel rows. getIncarnationTheme
 * picks one of those rows from the gate and the two line numbers, and the row gives the theme name
 * and page. getIncarnationTheme also sets exactly one of three static AppConstant flags. The theme
 * lookup depends on the gate and line fields, so it must run after the record branch has filled
 * them.
 */
package com.sytenia.design.forusall.HDRelationShipChartCalculations;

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

public class Chart_one_calculation extends Fragment {

    String name;
    String loc;
    String date;
    String time, pageNumber, showPage;
    String id;
    String consiLists;
    String unConcsiLists;

    String consi;
    String unconsi;
    String string_con;
    String string_uncon;
    String[] concious;
    String[] unconcious;

    String timer;

    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    String[] savedCons;
    String[] savedUncons;
    String[] mixedArray;
    String strSeperator = ",";
    int n;
    int m;
    int t;
    String conciousSun;

    String gateOfConciousSun;

    String lineOfConciousSun;

    DBHelper mydb;
    String unConciousSun;


    String lineOfUnConciousSun;

    String gateOfUnConciousSun;
    int update=0;
    String profiles;
    List<String[]> list;
    List<String> stringList;
    SharedPreferences personinfoshared;
    String bgTime;

    String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;

    /**
     * theme and showPage receive the chosen row's name and page; they stay null when no row can be
     * chosen.
     */
    String theme;
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String conscious_earth;
    String conscious_sun;
    String unconscious_earth;
    String unconscious_sun;
    String Colour;
    String nameOfTheme;

    public Chart_one_calculation() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = new DBHelper(getActivity().getApplicationContext());
        getActivity().getIntent().getExtras();

        personinfoshared = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());

        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);
        id = personinfoshared.getString("first_person_id", null);
        // Throws on a null or non-numeric first_person_id, outside any catch.
        int Value = Integer.parseInt(id);


        if (Value > 0) {
            Cursor rs = mydb.getData(Value);
            update = Value;
            rs.moveToFirst();

            // A missing record makes onCreate return early, before any themes are loaded, leaving
            // theme and showPage null.
            if (rs != null && rs.moveToFirst()) {
                consi = rs.getString(rs.getColumnIndex("cons"));
                unconsi = rs.getString(rs.getColumnIndex("uncons"));
                timer = rs.getString(rs.getColumnIndex("place"));
                consiLists = rs.getString(rs.getColumnIndex("con_list"));
                unConcsiLists = rs.getString(rs.getColumnIndex("uncon_list"));

                Log.e("Database:     ", "    "+timer);
                rs.close();

            } else {
                rs.close();
                return;
            }


            String timingstring="";

            if(timer!=null){
                timingstring = timer.replaceAll("\\s+","-");
            }

            String[] timesString = new String[0];

            if (timingstring != null) {
                timesString = timingstring.split("-");
            }

            // The place text needs at least four pieces once whitespace becomes hyphens: "a b c
            // 07:45" gives piece 3 "07:45" and bgTime "07".
            String dataTimeToTake = timesString[3];
            String[] dubledatatime = dataTimeToTake.split(":");
            bgTime = dubledatatime[0];

            Log.e(consi, "its here");
            Log.e(unconsi, "its here again");
            concious =  convertStringtoArray(consi);
            unconcious =  convertStringtoArray(unconsi);


            array_to_find_chiron_concious = convertStringtoArray(consi);
            array_to_find_chiron_UNconcious = convertStringtoArray(unconsi);

            list = new ArrayList<>();
            list.addAll(AppConstant.listcalculation);
            arrConciousStrings = concious;
            Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));

            // A new ArrayList is needed for the cast to ArrayList to succeed.
            stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
            TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
            tinydb.putListString("persononecons",(ArrayList<String>) stringList);

            arrUnConciousStrings = unconcious;
            Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings));

            List<String> stringList1 = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
            TinyDB tinydb2 = new TinyDB(getActivity().getApplicationContext());
            tinydb2.putListString("persononeuncons", (ArrayList<String>) stringList1);

            Log.e("con person one list", stringList.toString());
            Log.e("uncons person one list", stringList1.toString());

            mixedArray = concat(arrConciousStrings, arrUnConciousStrings);
            Log.e(Arrays.toString(mixedArray), "mixed");

            // The names are crossed with the parser calls below, so the conscious gate and line
            // come from the first cons entry.
            conciousSun = stringList1.get(0);
            unConciousSun = stringList.get(0);

            Log.e("conciousSun", conciousSun);
            Log.e("unConciousSun", unConciousSun);

            getLineGateofConcious(unConciousSun);
            getLineGateOfUnconcious(conciousSun);
        }




        // If the id was not positive, the line fields are still null here. myInt then throws
        // NumberFormatException inside getIncarnationTheme, the catch absorbs it, and theme stays
        // null.
        String data_one = AppConstant.json_two;

        try {

            JSONArray dreamjournalArrayList  = new JSONArray(data_one);
            for (int i = 0; i < dreamjournalArrayList.length(); i++) {
                // Every element needs string keys "Name Of Theme" and "Page Number". A missing key
                // throws JSONException, which ends the loop and skips the theme lookup.
                nameOfTheme = dreamjournalArrayList.getJSONObject(i).getString("Name Of Theme");
                pageNumber = dreamjournalArrayList .getJSONObject(i).getString("Page Number");

                String[] pageArray = {nameOfTheme};
                String[] themeArray = {pageNumber};

                // The loop runs once, adding one model per JSON element, so list row i matches
                // array element i.
                for(int count=0; count<1; count++){
                    IncarnationModel incarnationModel = new IncarnationModel(pageArray[count],themeArray[count]);
                    incarnationModelArrayList.add(incarnationModel);
                }

            }

            // getIncarnationTheme runs twice and sets the same flags each time. The index must lie
            // within the list, and an IndexOutOfBoundsException is not among the caught
            // exceptions.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPage = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();
            Log.d("Incarnation",theme);

      } catch (JSONException | NumberFormatException e) {
           e.printStackTrace();
        }


    }


    public String[] convertStringtoArray(String ret) {
        return ret.split(strSeperator);
    }

    public String[] concat(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    public void getLineGateofConcious(String conciousSun) {
        String[] conciouseArray = conciousSun.split("\\.");
        gateOfConciousSun = conciouseArray[0];
        lineOfConciousSun = conciouseArray[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String unConciousSun) {
        String[] conciouseArray = unConciousSun.split("\\.");
        gateOfUnConciousSun = conciouseArray[0];
        lineOfUnConciousSun = conciouseArray[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    

    public int getIncarnationTheme() {

        int value = 0;

        if (myInt(lineOfConciousSun)==4 && myInt(lineOfUnConciousSun)==1){
            //Fix Concious.Personality
            AppConstant.fixedLifeTheme = true;
            AppConstant.interPersonalLifeTheme = false;
            AppConstant.personalLifeTheme = false;

            value = 1;

        }else if(myInt(lineOfConciousSun)>4){
            //InterPersonal quadrant
            AppConstant.interPersonalLifeTheme = true;
            AppConstant.personalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;

            value = 2;

        }else {
            //Personal quadrant
            AppConstant.personalLifeTheme = true;
            AppConstant.interPersonalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;

            value = 0;

        }

        return ((myInt(gateOfConciousSun)-1)*3)+value;
    }

    /**
     * A thin wrapper over Integer.parseInt that throws NumberFormatException for null, empty or
     * non-numeric text.
     */
    public static int myInt(String number) {
        return Integer.parseInt(number);
    }

}
