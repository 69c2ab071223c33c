/*
 * Turns two newline-separated lists of integer indices, one conscious and one unconscious, into
 * "gate.line" strings looked up in AppConstant.listcalculation, saves both lists through TinyDB,
 * and derives sun gates, sun lines, a profile and an incarnation theme from them. onCreate drives
 * the whole path: it fills the arrays, then splits entry 0 of each list into gate and line fields.
 * It then parses AppConstant.json_two into IncarnationModel entries and picks one with
 * getIncarnationTheme. The splitters must run before getIncarnationTheme, because it reads the
 * gate and line fields they set. convertArraytoString also leaves its result in the shared field
 * ret.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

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
import org.json.JSONObject;

public abstract class ReturnFragArrayCalculation extends ReturnFragPlanetCalculation {

    /**
     * m and n are the loop counters of the two parsing loops in onCreate, so they end equal to the
     * lengths of the unconscious and conscious arrays.
     */
    int m, n, t;
    String nameOfTheme, strSeperator = ",", retarr, string_con, string_uncon;
    List<String[]> list;
    String[] arrConciousStrings, arrUnConciousStrings,
            array_to_find_chiron_UNconcious,
            array_to_find_chiron_concious;

    List<String> stringList;
    String ret, conscious_sun, unconscious_sun,
            Colour, saveCon, saveUncon;
    String gateOfConciousSun;

    String[] concious, unconcious;
    String lineOfConciousSun;
    String gateOfUnConciousSun;
    String lineOfUnConciousSun;
    String conscious_earth, unconscious_earth, theme, showPages, pageNumber, profiles;

    /**
     * Filled in JSON order by onCreate, one entry per theme object, and the value from
     * getIncarnationTheme is an index into it.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();

    String conciousSun, unConciousSun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String one = angleText,
                two = angleTextUt;
        Log.e(one, "ONE");
        Log.e(two, "TWO");
// Concious
        concious = one.replace(" ", "").split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious));
        int[] numbers_con = new int[concious.length];
        for (n = 0; n < concious.length; n++) {
            numbers_con[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");
        }

// Non-concious
        unconcious = two.replace(" ", "").split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious));

        int[] numbers_Uncon = new int[unconcious.length];
        for (m = 0; m < unconcious.length; m++) {
            numbers_Uncon[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");
        }

// Array of conciuos
        list = new ArrayList<String[]>();
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = new String[concious.length];
        for (int k = 0;
             k < concious.length; k++) {
            int element = Integer.parseInt(concious[k]);
            // Each parsed value is a row index into the copied table, and column 2 of that row is
            // taken as "gate.line" text; a value outside the table's size throws
            // IndexOutOfBoundsException.
            string_con = list.get(element)[2];
            Log.e("Check Array one", string_con);
            arrConciousStrings[k] = string_con;
        }
        stringList = new ArrayList<String>(Arrays.asList(arrConciousStrings));
        TinyDB tinyDB1 = new TinyDB(getActivity().getApplicationContext());
        tinyDB1.putListString("return_cons", (ArrayList<String>) stringList);
// Array of Unconcious
        arrUnConciousStrings = new String[unconcious.length];
        for (int j =
             0; j < unconcious.length; j++) {
            int element2 = Integer.parseInt(unconcious[j]);
            string_uncon = list.get(element2)[2];
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[j] = string_uncon;
            Log.e(arrUnConciousStrings[j], "values for  uncon");
        }

// Concious Sun
        String sunCon = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sunCon);
        Log.e(sunCon, "sunCon");
// Unconscious Sun
        String sunUn = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sunUn);
        Log.e(sunUn, "sunUn");

        String str = sunCon;
        String[] parts = str.split("\\.");// escape .
        Log.e(Arrays.toString(parts), "parts");

        // The profile pairs the two sun lines, so a conscious "25.5" and an unconscious "46.2"
        // give "5/2"; a string without a dot throws ArrayIndexOutOfBoundsException.
        profiles = parts[1] + "/" + sunUn.split("\\.")[1];
        Log.e(profiles, "prof");

        // This local list shadows the field of the same name and holds the unconscious strings for
        // TinyDB.
        List<String> list = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));

        TinyDB tinyDB2 = new TinyDB(getActivity().getApplicationContext());
        tinyDB2.putListString("return_uncon", (ArrayList<String>) list);

        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);

        convertArraytoString(arrUnConciousStrings);
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);

        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);

        // convertArraytoString leaves a comma after the last element, so it is cut off here before
        // the strings are split again.
        if (saveCon.endsWith(",")) {
            Log.e("save String one", saveCon = saveCon.substring(0, saveCon.length() - 1));
        }

        if (saveUncon.endsWith(",")) {
            Log.e("save String one", saveUncon = saveUncon.substring(0, saveUncon.length() - 1));
        }
        Log.e("save String two", saveUncon);

        String[] splitSaveConArray;
        splitSaveConArray = convertStringtoArray(saveCon);

        String[] splitSaveUnConArray;
        splitSaveUnConArray = convertStringtoArray(saveUncon);

        Log.e("save array one", Arrays.toString(splitSaveConArray));
        Log.e("save array two", Arrays.toString(splitSaveUnConArray));

        String json_two = AppConstant.json_two;


        try {
            JSONArray jsonArray = new JSONArray(json_two);

            // Each object must carry both keys, or getString throws JSONException, which ends the
            // loop and leaves theme and showPages unset.
            for (int index = 0; index < jsonArray.length(); index++) {

                JSONObject jsonObject = jsonArray.getJSONObject(index);

                nameOfTheme = jsonObject.getString("Name Of Theme");
                pageNumber = jsonObject.getString("Page Number");

                String[] nameOfThemes = {nameOfTheme};
                String[] pageNumbers = {pageNumber};

                for (int i = 0; i < 1; i++) {
                    IncarnationModel incarnationModel = new IncarnationModel(nameOfThemes[i], pageNumbers[i]);
                    incarnationModelArrayList.add(incarnationModel);
                }
            }

            // The computed index must fall within the list built above; otherwise get throws
            // IndexOutOfBoundsException, which the JSONException catch does not handle.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        } catch (JSONException err) {
            err.printStackTrace();
        }

    }

    public String convertArraytoString(String[] array) {
        ret = "";
        for (int i = 0; i < array.length; i++) {
            ret += array[i];

            // Because i is always below the length, the separator follows every element, so
            // ["1.2","3.4"] becomes "1.2,3.4,".
            if (i < array.length)
                ret += strSeperator;
        }
        return ret;
    }

    /**
     * String.split drops trailing empty strings, so a trailing comma adds no empty last element;
     * strSeperator is read as a regex, which a plain comma satisfies.
     */
    public String[] convertStringtoArray(String str) {
        return str.split(strSeperator);
    }

    /**
     * Splits "gate.line" at its dots and keeps parts 0 and 1 as the conscious gate and line; input
     * without a dot throws ArrayIndexOutOfBoundsException.
     */
    public void getLineGateofConcious(String conciousSun) {
        String str_concious = conciousSun;
        String[] conciousArray = str_concious.split("\\.");// escape .
        gateOfConciousSun = conciousArray[0];
        lineOfConciousSun = conciousArray[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    public void getLineGateOfUnconcious(String unConciousSun) {

        String str_unconcious = unConciousSun;
        String[] unconciousArray = str_unconcious.split("\\.");// escape .
        gateOfUnConciousSun = unconciousArray[0];
        lineOfUnConciousSun = unconciousArray[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    /**
     * Picks one of three slots per gate: 1 when the conscious sun line is 4 and the unconscious
     * one is 1, 2 when the conscious line is above 4, else 0. With a conscious sun of "25.5", uno
     * is 2 and the result is (25 - 1) * 3 + 2 = 74.
     */
    public int getIncarnationTheme() {
        int uno;

        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {

            uno = 1;
        } else if (myInt(lineOfConciousSun) > 4) {

            uno = 2;
        } else {

            uno = 0;
        }

        return ((myInt(gateOfConciousSun) - 1) * 3) + uno;

    }

    /**
     * Uses Integer.parseInt, so null or non-numeric text throws NumberFormatException.
     */
    public static int myInt(String my) {

        return Integer.parseInt(my);

    }

    public abstract boolean onCreateOptionMenu(Menu menu);

}
