/*
 * Turns two newline-separated lists of row numbers into chart values, then derives a profile and
 * an incarnation theme from the first entry of each list. Each number picks a row of
 * AppConstant.listcalculation and takes its third column, a "gate.line" string. The conscious and
 * unconscious results are saved through TinyDB and joined into comma strings. The first value of
 * each list goes to getLineGateofConcious and getLineGateOfUnconcious, which fill the gate and
 * line fields. getIncarnationTheme reads those fields to index the themes parsed from
 * AppConstant.json_two, so both calls must run before it.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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

public abstract class FirstFragArrayCalculationChanged extends FirstFragPlanetCalculationChanged {
    String string_con, string_uncon;
    String[] arrConciousStrings, arrUnConciousStrings;
    List<String>stringList;
    String Colour;
    int tempIndex;

    String conscious_sun, conscious_earth, unconscious_sun, unconscious_earth;
    List<String[]> list;
    String[] concious;
    String[] unconcious;
    int conciousIndex, unconciousIndex;

    String strSeperator = ",";
    String saveCon, saveUncon;
    String lineOfConciousSun, lineOfUnConciousSun, retarr;
    String ret, conciousSun, unConciousSun, gateOfConciousSun, gateOfUnConciousSun, nameOfTheme, showPages ,pageNumber,theme,profiles;
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String array_to_find_chiron_concious[], array_to_find_chiron_UNconcious[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(st, "ONE");
        Log.e(sat, "TWO");


        // Only spaces are stripped, so every remaining line must be a plain integer or parseInt
        // throws NumberFormatException; for example, "3\n 7" gives {"3","7"}.
        concious = st.replace(" ", "").split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious));
        int[] angles = new int[concious.length];
        for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
            angles[conciousIndex] = Integer.parseInt(concious[conciousIndex]);
            Log.e(String.valueOf(concious[conciousIndex]), "Test");


        }



        unconcious = sat.replace(" ", "").split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious));
        int[] angles2 = new int[unconcious.length];
        for (unconciousIndex = 0; unconciousIndex < unconcious.length; unconciousIndex++) {
            angles2[unconciousIndex] = Integer.parseInt(unconcious[unconciousIndex]);
            Log.e(String.valueOf(unconcious[unconciousIndex]), "Test");
        }

        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);
        arrConciousStrings = new String[concious.length];
        for (int i = 0; i < concious.length; i++) {
            // The parsed number is a row index into the copied list, so it must be below
            // list.size(); element [2] of that row is the value kept.
            int planetIndex = Integer.parseInt(concious[i]);
            string_con = list.get(planetIndex)[2];
            Log.e("Check Array one", string_con);
            arrConciousStrings[i] = string_con;
        }
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
        tinydb.putListString("persononecons", (ArrayList<String>) stringList);

        arrUnConciousStrings = new String[unconcious.length];
        for (int j = 0; j < unconcious.length; j++) {
            int planetIndexUn = Integer.parseInt(unconcious[j]);
            string_uncon = list.get(planetIndexUn)[2];
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[j] = string_uncon;
            Log.e(arrUnConciousStrings[j], "values for  uncon");

        }


        // Index 0 of each list is treated as the sun entry; an empty input would already have
        // failed in parseInt above.
        String conciousSunValue = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(conciousSunValue);
        Log.e(conciousSunValue, "sunCon");
        String unConciousSunValue = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(unConciousSunValue);
        Log.e(unConciousSunValue, "sunUn");

        String str = conciousSunValue;
        String delims = "[.]";
        String[] parts = str.split(delims);

        Log.e(Arrays.toString(parts), "parts");

        // parts[1] is the line after the dot, so sun values "41.3" and "31.5" give the profile
        // "3/5".
        String conciousCal = parts[1];

        String str2 = unConciousSunValue;
        String[] parts2 = str2.split(delims);

        String UnConciousCal = parts2[1];

        profiles = conciousCal + "/" + UnConciousCal;
        Log.e(profiles, "prof");

        List<String> stringListuncons = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
        tinydb = new TinyDB(getActivity().getApplicationContext());
        tinydb.putListString("persononeuncons", (ArrayList<String>) stringListuncons);


        convertArraytoString(arrConciousStrings);//array to string;
        convertStringtoArray(ret);
        convertArraytoString(arrUnConciousStrings);//array to string;

        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);

        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);


        // split already drops trailing empty strings, so the arrays built from saveCon before and
        // after this trim hold the same elements.
        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one", saveCon);
        }
        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one", saveUncon);
        }

        Log.e("save String two", saveUncon);

        String[] arrayOfConsciousSave = convertStringtoArray(saveCon);
        String[] arrayOfUnConsciousSave = convertStringtoArray(saveUncon);
        Log.e("save array one", Arrays.toString(arrayOfConsciousSave));
        Log.e("save array two", Arrays.toString(arrayOfUnConsciousSave));

        String jsonStringOne = AppConstant.json_two;
        try {
            JSONArray json = new JSONArray(jsonStringOne);
            for (int i = 0; i < json.length(); i++) {
                //get name of theme and page number
                nameOfTheme = json.getJSONObject(i).getString("Name Of Theme");
                pageNumber = json.getJSONObject(i).getString("Page Number");

                String[] tempStore = new String[]{nameOfTheme};
                String[] pageStore = new String[]{pageNumber};

                // The outer loop adds exactly one model per JSON object, so model index i matches
                // the object's position, which getIncarnationTheme relies on.
                for (int c = 0; c < 1; c++) {
                    IncarnationModel incarnationModel = new IncarnationModel(tempStore[c], pageStore[c]);
                    incarnationModelArrayList.add(incarnationModel);

                }

            }
            // If the computed index is at or past the number of parsed themes, get throws
            // IndexOutOfBoundsException, which this catch does not handle.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public abstract boolean onCreateOptionMenu(Menu menu);

    /**
     * Every element is followed by the separator, because i is always below the length inside the
     * loop; {"12.3","5.1"} gives "12.3,5.1,".
     */
    public String convertArraytoString(String[] array) {

        // ret is a field, so each call also overwrites the value that onCreate later passes to
        // convertStringtoArray(ret).
        ret = "";
        for (int i = 0; i < array.length; i++) {
            ret += array[i];
            if (i < array.length) {
                ret += strSeperator;
            }
        }
      return  ret;
    }

        /**
         * split treats strSeperator as a regex, but a comma has no special meaning there, so it
         * splits on literal commas.
         */
        public String [] convertStringtoArray(String arr)
        {

            // Splitting the String
            // based on comma
            return arr.split(strSeperator);
        }



    /**
     * The input must contain a dot; "41.3" sets gate "41" and line "3", while a string with no dot
     * makes parts[1] throw ArrayIndexOutOfBoundsException.
     */
    public void getLineGateofConcious(String conciousSun) {
        String str = conciousSun;
        String delims = "[.]";
        String[] parts = str.split(delims);

        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    /**
     * Uses the same dot split as the conscious version, but fills the unconscious gate and line
     * fields.
     */
    public void getLineGateOfUnconcious(String unConciousSun) {
        String str = unConciousSun;
        String delims = "[.]";
        String[] parts = str.split(delims);

        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);


    }

    public static int myInt(String str) {
        return Integer.parseInt(str);
    }

    // Three themes per gate; the sun lines pick which one applies
    public int getIncarnationTheme() {
        // Offset inside the gate's block is 1 when the conscious line is 4 and the unconscious
        // line is 1, 2 when the conscious line is above 4, and 0 otherwise.
        int IncarnationThemeValueIncrementor, IncarnationThemeValue;

        if ((myInt(lineOfConciousSun) == 4) && (myInt(lineOfUnConciousSun) == 1)) {
            IncarnationThemeValue = 1;
        } else if (myInt(lineOfConciousSun) > 4) {
            IncarnationThemeValue = 2;
        } else {
            IncarnationThemeValue = 0;
        }


        IncarnationThemeValueIncrementor = (myInt(gateOfConciousSun) - 1) * 3;

        IncarnationThemeValue += IncarnationThemeValueIncrementor;

        return IncarnationThemeValue;
    }



}
