/*
 * Turns the angle indices computed by the parent activity into chart strings and a few derived
 * values. onCreate first lets the parent fill conciousAngles and unconciousAngles, then parses
 * each newline-separated index and looks up column 2 of AppConstant.listcalculation, giving one
 * dotted string per body. The two lists are saved to TinyDB under "cons" and "uncons". The first
 * entry of each is split into the gate and line fields, which give the profile string and, through
 * getIncarnationTheme, an index into the theme list parsed from AppConstant.json_two.
 */
package com.sytenia.design.forusall.CurrentTransitChartCalculations;

import android.os.Bundle;
import android.util.Log;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HDCurrentTansitChartArraysCalculations extends HDCurrentTransitPlanetsCalculations{

    String[] arrConciousStrings, concious,unconcious, arrUnConciousStrings;
    String string_con,string_uncon;

    int conciousIndex, unconciousIndex, timeIndex;

    List<String[]> list;
    String joinedString, nameOfTheme, pageNumber;
    List<String> stringList, stringList_two;

    //Themes
    ArrayList<IncarnationModel> arrList_incarnation_theme = new ArrayList<IncarnationModel>();

    //Profiles
    String gateOfConciousSun, lineOfConciousSun;
    String gateOfUnConciousSun, lineOfUnConciousSun, profiles;
    String conciousSun, unConciousSun, saveuncon, savecon;
    String strSeperator = ",";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the parent's onCreate computes the chart and fills both angle strings.
        // Before that they are empty, and parseInt on the resulting single empty element would
        // throw.
        super.onCreate(savedInstanceState);
        String con_angles = conciousAngles;
        String uncon_agles = unconciousAngles;

        Log.e(con_angles,"ONE");
        Log.e(uncon_agles,"TWO");

        // Strips the padding spaces around each number, and split drops the empty string after the
        // final newline; " 12\n 300\n" becomes ["12","300"].
        concious = con_angles.replace(" ", "").split("\n");

        int[] coniousarray = new int[concious.length];

        for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
            // parseInt throws NumberFormatException on any line that is not an integer, which ends
            // onCreate.
            coniousarray[conciousIndex] = Integer.parseInt(concious[conciousIndex]);
            Log.e(String.valueOf(concious[conciousIndex]), "Test");
        }

        unconcious = uncon_agles.replace(" ", "").split("\n");

        int[] unconcoiusarray = new int[unconcious.length];

        for (unconciousIndex = 0; unconciousIndex < unconcious.length; unconciousIndex++) {
            unconcoiusarray[unconciousIndex] = Integer.parseInt(unconcious[unconciousIndex]);
            Log.e(String.valueOf(unconcious[unconciousIndex]), "Test");
        }

        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);

// conscious angles

        arrConciousStrings = new String[concious.length];

        for (int i = 0; i < concious.length; i++) {
            // Each angle value is a row index into AppConstant.listcalculation, and column 2 of
            // that row is the string kept for the body; an index past the list's end throws
            // IndexOutOfBoundsException.
            int position = Integer.parseInt(concious[i]);
            string_con = list.get(position)[2];
            arrConciousStrings[i] = string_con;
        }

// Put into the list
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        // Saved in the order of the parent's planets array, so element 0 belongs to the sun slot.
        new TinyDB(getApplicationContext()).putListString("cons", (ArrayList<String>) stringList);

// unconscious angles
        arrUnConciousStrings = new String[unconcious.length];

        for (int j = 0; j < unconcious.length; j++) {
            int position2 = Integer.parseInt(unconcious[j]);
            string_uncon = list.get(position2)[2];
            arrUnConciousStrings[j] = string_uncon;
            Log.e(string_uncon, "values for  uncon");
        }

        String conciousSun = String.valueOf(arrConciousStrings[0]);
        Log.e(conciousSun, "sunCon");
        getLineGateofConcious(conciousSun);

        String unConciousSun = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(unConciousSun);
        Log.e(unConciousSun, "sunUn");

        // Both sun strings need a dot, or index 1 throws. For "10.5" and "15.2" the profile
        // becomes "5/2", conscious line first.
        String[] parts = conciousSun.split("\\.");
        Log.e(Arrays.toString(parts), "parts");
        String value_one = parts[1];
        String uncon_sun = unConciousSun;
        String value_two = uncon_sun.split("\\.")[1];

        profiles = value_one + "/" + value_two;
        Log.e(profiles, "prof");

        stringList_two = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
        savecon = convertArraytoString(arrConciousStrings);
        saveuncon = convertArraytoString(arrUnConciousStrings);

        new TinyDB(getApplicationContext()).putListString("uncons", (ArrayList<String>) stringList_two);

        //Theme-Incarnation model
        String data_incar = AppConstant.json_two;

        try {
            JSONArray jsonArray = new JSONArray(data_incar);
            // Each array object yields one IncarnationModel, so list positions match array
            // positions; the one-element arrays make the inner loop run once per object.
            for (int i = 0; i < jsonArray.length(); i++) {
                nameOfTheme = jsonArray.getJSONObject(i).getString("Name Of Theme");
                pageNumber  = jsonArray.getJSONObject(i).getString("Page Number");

                String[] arr_one = {nameOfTheme};
                String[] arr_two = {pageNumber};

                for (int j = 0; j < arr_one.length; j++) {
                    IncarnationModel incar_theme = new IncarnationModel(arr_one[j], arr_two[j]);
                    arrList_incarnation_theme.add(incar_theme);
                }
            }

            // Uses the gate and line fields set by the two calls above. An index at or past the
            // list size throws IndexOutOfBoundsException, which the catch below does not handle.
            arrList_incarnation_theme.get(getIncarnationTheme()).getNaemOfTheme();
        } catch (JSONException e) {
            // A malformed array or a missing key lands here; the list keeps the models added
            // before the failure, and the lookup is skipped.
            e.printStackTrace();
        }



    }

    public void getLineGateofConcious( String conciousSun) {
        // Needs a dot in the string: "10.5" stores gate "10" and line "5". getLineGateOfUnconcious
        // does the same for the unconscious fields.
        String[] parts_one = conciousSun.split("\\.");
        gateOfConciousSun = parts_one[0];
        lineOfConciousSun = parts_one[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious( String unConciousSun) {
        String[] parts_two = unConciousSun.split("\\.");
        gateOfUnConciousSun = parts_two[0];
        lineOfUnConciousSun = parts_two[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    // Index of the incarnation theme: three themes per gate of the conscious sun
    public int getIncarnationTheme() {
        int impactCode = 0;

        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {
            impactCode = 1;
        } else if (myInt(lineOfConciousSun) > 4) {
            impactCode = 2;
        } else {
            impactCode = 0;
        }
        return (impactCode + (3 * (myInt(gateOfConciousSun) - 1)));
    }

    // helper function
    public static int myInt(String str) {
        // Throws NumberFormatException for null or non-numeric input.
        return Integer.parseInt(str);
    }



    /**
     * Puts strSeperator only between elements: ["10.5","3.2"] gives "10.5,3.2", and an empty array
     * gives "". The result also stays in joinedString.
     */
    public String convertArraytoString(String[] array) {

        joinedString = "";

        for (int i=0; i<array.length; i++) {

            joinedString+=array[i];

            if (i < array.length - 1) {
                joinedString+=strSeperator;
            }

        }
        return joinedString;

    }

}
