/*
 * Maps two newline-separated index lists, angleSummary for conscious and angleUtSummary for
 * unconscious, to gate.line strings from the third column of AppConstant.listcalculation, and
 * stores them in TinyDB under "current_relation_cons" and "current_relation_uncons". The first
 * conscious and unconscious entries are split into gate and line fields, from which the profile
 * and an incarnation theme index are derived. That index selects a name and page number from the
 * list parsed out of AppConstant.json_two. Everything happens in onCreate after super.onCreate,
 * and results stay in fields, including the split arrays kept for later reads.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//class to make all the array of gates.

public abstract class CurrentFragArrayCalculation extends CurrentFragPlanetCalculation {
    String[] concious, unconcious;
    int m,t,n;
    String []arrConciousStrings,arrUnConciousStrings;
    String string_con,string_uncon;
    List<String[]> list;
String[] array_to_find_chiron_concious, array_to_find_chiron_UNconcious;
    List<String> stringList;
    String strSeperator= ",";
    String Colour;
    String ret,retarr,saveCon,saveUncon;
    String conciousSun, unConciousSun, lineOfConciousSun, lineOfUnConciousSun, gateOfConciousSun, gateOfUnConciousSun, profiles,
            conscious_sun,unconscious_sun,conscious_earth,unconscious_earth,nameOfTheme,pageNumber,theme,showPages;
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both summaries come from the superclass; a null value makes the replace call below
        // throw.
        String angles = angleSummary;
        String uc_angles = angleUtSummary;
        Log.e(angles,"ONE");
        Log.e(uc_angles,"TWO");

        //for concious sequence
        concious  = angles.replace(" ", "").split("\n");
        Log.e("new Angles Concious",Arrays.toString(concious));
        // parseInt throws NumberFormatException on any non-integer line; an empty summary still
        // gives one empty element, which also fails.
        int[] myIntArray = new int[concious.length];
        for(n = 0; n < concious.length; n++)
        {
            myIntArray[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]),"Test");
        }

        // for un-concious sequence
        unconcious  = uc_angles.replace(" ", "").split("\n");
        Log.e("new Angles Unconcious",Arrays.toString(unconcious));
        int[] myIntArray_uncon = new int[unconcious.length];
        for(m = 0; m < unconcious.length; m++)
        {
            myIntArray_uncon[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]),"Test");
        }

        // Index N selects list.get(N)[2], so a line "7" yields row 7's third column; indices
        // beyond the table throw IndexOutOfBoundsException.
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);
        arrConciousStrings = new String[concious.length];
        for (int t = 0; t < concious.length; t++) {
            int num_concious = Integer.parseInt(concious[t]);
            string_con = list.get(num_concious)[2];
            Log.e("Check Array one",string_con);
            String num_string_concious = string_con;
            arrConciousStrings[t] = num_string_concious;

        }
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        // The TinyDB context comes from the host activity rather than the fragment.
        TinyDB tinyDB_concious = new  TinyDB(getActivity().getApplicationContext());
        tinyDB_concious.putListString("current_relation_cons", (ArrayList<String>) stringList);

        arrUnConciousStrings = new String[unconcious.length];
        for (int r = 0; r < unconcious.length; r++) {
            int num_unconcious = Integer.parseInt(unconcious[r]);
            string_uncon = list.get(num_unconcious)[2];
            Log.e("check for Array two",string_uncon);
            String num_string_unconcious = string_uncon;
            arrUnConciousStrings[r] = num_string_unconcious;
            Log.e(arrUnConciousStrings[r],"values for  uncon");

        }
        // Locals here shadow the fields of the same names; the gate and line fields are filled
        // from index 0 of each array only.
        String conciousSun = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(conciousSun);
        Log.e(conciousSun,"sunCon");
        String unConciousSun = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(unConciousSun);
        Log.e(unConciousSun,"sunUn");
        String[] parts_one = conciousSun.split("\\.");
        Log.e(Arrays.toString(parts_one),"parts");
        String value_one = parts_one[1];
        String[] parts_two = unConciousSun.split("\\.");
        String value_two = parts_two[1];
        // Joins the two line numbers: "41.3" and "30.5" give "3/5". An entry lacking a dot throws
        // ArrayIndexOutOfBoundsException at parts[1].
        profiles = value_one+"/"+value_two;
        Log.e(profiles,"prof");

        List<String> stringList_uncon = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
        TinyDB tinyDB_uncon = new TinyDB(getActivity().getApplicationContext());
        tinyDB_uncon.putListString("current_relation_uncons", (ArrayList<String>) stringList_uncon);

        // These calls only update ret; their results are discarded.
        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);
        convertArraytoString(arrUnConciousStrings);
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);
        // Split before the trailing comma is trimmed, but split drops trailing empty strings, so
        // these fields match arrConciousStrings and arrUnConciousStrings entry for entry.
        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);
        // The joined strings always end with a comma, since convertArraytoString adds one after
        // each element.
        if(saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one",saveCon);
        }
        if(saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one",saveUncon);
        }
        Log.e("save String two",saveUncon);
        String arrayCon[]  =  convertStringtoArray(saveCon);  // arrConciousStrings
        String arrayUncon[]  =  convertStringtoArray(saveUncon);//arrUnConciousStrings
        Log.e("save array one",Arrays.toString(arrayCon));
        Log.e("save array two",Arrays.toString(arrayUncon));
//////////////////////////////////////////////     Base on Personality and == design gate and line of conscious and unconscious/////////////////////////////////////////////////////////////////
        String json_two = AppConstant.json_two;
        try {
            JSONArray jsonArray = new JSONArray(json_two);
            // Entries missing "Name Of Theme" or "Page Number" throw JSONException, ending the
            // loop so theme and showPages are not assigned.
            for (int i = 0; i < jsonArray.length(); i++){
                nameOfTheme = jsonArray.getJSONObject(i).getString("Name Of Theme");
                pageNumber = jsonArray.getJSONObject(i).getString("Page Number");

                String NameOfThemeArray[] = {nameOfTheme};
                String PageNumArray[] = {pageNumber};

                for(int j =0; j<1;j++){
                    IncarnationModel incarnationModel = new IncarnationModel(NameOfThemeArray[j],PageNumArray[j]);
                    incarnationModelArrayList.add(incarnationModel);
                }
            }
            // Needs the gate and line fields already set by the two getLineGate calls; an index
            // beyond the model list throws IndexOutOfBoundsException, which escapes this catch.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();


        } catch (JSONException e) {
            e.printStackTrace();

        }
//////////////////////////////////////////////     Base on Personality and == design gate and line of conscious and unconscious/////////////////////////////////////////////////////////////////
    }

    public String convertArraytoString(String[] array){

        ret = "";
        for (int j = 0; j<array.length; j++){
            ret += array[j];
            // The condition holds on every pass, so {"12.1","5.6"} becomes "12.1,5.6," with a
            // trailing comma.
            if(j<array.length){
                ret += strSeperator;
            }
        }
        return ret;
    }
    public String[] convertStringtoArray(String str){
        return str.split(strSeperator);
    }

    public void getLineGateofConcious(String conciousSun) {
        // Input is "gate.line"; the escaped dot is needed because split uses a regex.
        String parts[] = conciousSun.split("\\.");
        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }
    public void getLineGateOfUnconcious(String unConciousSun) {
        String parts[] = unConciousSun.split("\\.");
        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

//////////////////////////////////////////////     Base on Personality and == design line and gate of conscious and unconscious/////////////////////////////////////////////////////////////////
    public int getIncarnationTheme(){
        int a = 0;
        if(myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1){
            a = 1;  // line of conscious and unconscious
        }
        else if (myInt(lineOfConciousSun) > 4){  //line of conscious
            a = 2;
        }
        else {
            a = 0;
        }



        int b = (myInt(gateOfConciousSun)-1)*3;//gate

        return  a + b;
        }
    /**
     * Non-numeric input throws NumberFormatException, which propagates out of getIncarnationTheme.
     */
    public static int myInt(String s) {
        return Integer.parseInt(s);
    }

    /**
     * Left for concrete subclasses to implement.
     */
    public abstract boolean onCreateOptionMenu(Menu p0);
    }
