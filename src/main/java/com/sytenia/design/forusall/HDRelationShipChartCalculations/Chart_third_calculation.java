/*
 * Loads the second person's saved chart record and derives that person's incarnation theme from
 * it. onCreate reads the record id from default shared preferences and fetches that row through
 * DBHelper. It splits the comma-separated conscious and unconscious values into arrays and stores
 * them in TinyDB under "persontwocons" and "persontwouncons". It then splits each list's first
 * entry into a gate and a line around the dot. Finally it builds IncarnationModel entries from
 * AppConstant.json_two, and getIncarnationTheme turns the gate and lines into an index into that
 * list while setting three AppConstant theme flags.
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

public class Chart_third_calculation extends Fragment {
    /**
     * Holds the database id of the loaded record once onCreate has found a positive id.
     */
    int update =0;
    String[] concious;
    String[] unconcious;
    String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;
    String consi,unconsi;
    String consiLists,unConcsiLists;
    String timer;
    String strSeperator = ",";
    List<String> stringList;
    String [] savedCons, savedUncons;
    String string_uncon,string_con ;
    String name,date,time,loc,id,profiles;
    DBHelper mydb;
    String[] mixedArray,arrConciousStrings,arrUnConciousStrings;
    SharedPreferences personinfoshared;
    String nameOfTheme,pageNumber;
    String showPage,theme;
    int t,m,n;
    String conciousSun,unConciousSun,lineOfConciousSun,gateOfConciousSun;
    String lineOfUnConciousSun,gateOfUnConciousSun;
    /**
     * Filled in the same order as the JSON array, so the index computed by getIncarnationTheme
     * addresses entries by that order.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String conscious_sun,unconscious_sun,conscious_earth,unconscious_earth;
    List<String[]> list;
    String Colour,bgTime;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = new DBHelper(getActivity().getApplicationContext());
        getActivity().getIntent().getExtras();
            personinfoshared = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            name = personinfoshared.getString("second_person_name", null);
            loc = personinfoshared.getString("second_person_loc", null);
            date = personinfoshared.getString("second_person_dt", null);
            time = personinfoshared.getString("second_person_time", null);
            id = personinfoshared.getString("second_person_id", null);
            // The stored id must be a decimal integer, or parseInt throws NumberFormatException
            // before anything is loaded.
            int current_id = Integer.parseInt(id);
        if(current_id > 0){
            Cursor rs = mydb.getData(current_id);
            update = current_id;
            rs.moveToFirst();
            if (rs != null) {
                if (rs.moveToFirst()) {
                    consi = rs.getString(rs.getColumnIndex("cons"));
                    unconsi = rs.getString(rs.getColumnIndex("uncons"));
                    timer = rs.getString(rs.getColumnIndex("place"));

                    consiLists = rs.getString(rs.getColumnIndex("con_list"));
                    unConcsiLists = rs.getString(rs.getColumnIndex("uncon_list"));
                    Log.e("Database:     ", "    " + timer);
                }
                rs.close();
            }
            // With no "place" value, onCreate returns here, which also skips the JSON theme
            // parsing further down.
            if (timer == null) {
                return;
            }

            String stringtimer = null;
            if (timer != null) {
                // Whitespace runs become dashes so that the date parts and the time land in one
                // dash-split array.
                stringtimer = timer.replaceAll("\\s+","-");
            }
            // Hour part of the time stored in the "place" column
            String patientInfo[] = stringtimer != null ? stringtimer.split("-") : new String[0];
            // For a value like "A B C 14:30" the array is ["A","B","C","14:30"] and bgTime becomes
            // "14"; fewer than four parts throws ArrayIndexOutOfBoundsException.
            bgTime = patientInfo[3].split(":")[0];

            Log.e(consi, "its here");
            Log.e(unconsi, "its here again");
            concious = convertStringtoArray(consi);
            unconcious = convertStringtoArray(unconsi);
            array_to_find_chiron_concious = convertStringtoArray(consi);
            array_to_find_chiron_UNconcious = convertStringtoArray(unconsi);
            list = new ArrayList<>();
            list.addAll(AppConstant.listcalculation);

            arrConciousStrings = concious;

            Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));

            stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
            TinyDB tinyDB = new TinyDB(getActivity().getApplicationContext());
            // The cast holds because stringList was created as an ArrayList.
            tinyDB.putListString("persontwocons", (ArrayList<String>) stringList);


            arrUnConciousStrings = unconcious;
            Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings));


            List<String> uncon = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
            TinyDB tinyDB1 = new TinyDB(getActivity().getApplicationContext());
            tinyDB1.putListString("persontwouncons", (ArrayList<String>) uncon);

            Log.e("con person two list", stringList.toString());
            Log.e("uncons person two list", uncon.toString());
            mixedArray = concat(arrConciousStrings, arrUnConciousStrings);
            Log.e(Arrays.toString(mixedArray), "mixed");

            // The variable names are crossed, but the calls below still take the conscious gate
            // and line from the first conscious entry and the unconscious line from the first
            // unconscious entry.
            conciousSun = uncon.get(0);
            unConciousSun = stringList.get(0);
            Log.e("conciousSun",conciousSun);
            Log.e("unConciousSun",unConciousSun);
            getLineGateofConcious(unConciousSun);
            getLineGateOfUnconcious(conciousSun);
        }

            // Runs whether or not a record was loaded; without one, the theme lookup below is
            // skipped because lineOfConciousSun stays null.
            String json_two = AppConstant.json_two;
        try {
            JSONArray jsonArray = new JSONArray(json_two);
            for (int i = 0; i < jsonArray.length(); i++) {

                // Every object needs both keys; a missing one throws JSONException, which ends
                // parsing of the remaining objects.
                nameOfTheme = jsonArray.getJSONObject(i).getString("Name Of Theme");
                pageNumber = jsonArray.getJSONObject(i).getString("Page Number");

                // Each JSON object yields exactly one model, since both single-element arrays have
                // length 1.
                String name[] = {nameOfTheme};
                String position[] = {pageNumber};

                int sizer = name.length;

                for (int host = 0; host < sizer; host++) {
                    IncarnationModel imageModel = new IncarnationModel(name[host], position[host]);
                    incarnationModelArrayList.add(imageModel);
                }
            }

            if (lineOfConciousSun != null) {
            // getIncarnationTheme runs twice here, setting the same flags each time; an index past
            // the list's end throws IndexOutOfBoundsException.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPage = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();


            Log.d("Incarnation", theme);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String.split drops trailing empty strings, so "1.2,3.4," yields two elements; a null
     * argument throws NullPointerException.
     */
    public String[] convertStringtoArray(String str){
        return str.split(strSeperator);
    }
    /**
     * Returns a new array holding all of a followed by all of b.
     */
    public String[] concat(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c= new String[aLen+bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Expects "gate.line" text, for example "25.4" gives gate "25" and line "4"; input without a
     * dot throws ArrayIndexOutOfBoundsException.
     */
    public void getLineGateofConcious(String sun){
        String arr []=sun.split("\\.");
        gateOfConciousSun=arr[0];
        lineOfConciousSun=arr[1];
        Log.d("lineOfConciousSun",lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String unconciousSun){
        String arr []=unconciousSun.split("\\.");
        gateOfUnConciousSun=arr[0];
        lineOfUnConciousSun=arr[1];
        Log.d("lineOfUnConciousSun",lineOfUnConciousSun);
    }

    public int  getIncarnationTheme(){
        int extra;
        if(myInt(lineOfConciousSun)==4&&myInt(lineOfUnConciousSun)==1) {
            extra=1;
            AppConstant.fixedLifeTheme=true;
            AppConstant.interPersonalLifeTheme=false;
            AppConstant.personalLifeTheme=false;
        }
        else if(myInt(lineOfConciousSun)>4){
            extra=2;
            AppConstant.interPersonalLifeTheme=true;
            AppConstant.personalLifeTheme=false;
            AppConstant.fixedLifeTheme=false;
        }
        else
            {
            extra=0;
                AppConstant.personalLifeTheme=true;
                AppConstant.interPersonalLifeTheme=false;
                AppConstant.fixedLifeTheme=false;
        }

        int data = (((myInt(gateOfConciousSun)-1)*3)+extra);


        return data;
    }
    /**
     * Throws NumberFormatException for text that is not a decimal integer.
     */
    public static int myInt(String s)
    {
        return Integer.parseInt(s);
    }
}
