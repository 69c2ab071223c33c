/*
 * Turns two newline-separated lists of integer indexes (conscious and unconscious) into
 * "gate.line" strings using the shared table in AppConstant, saves both lists to TinyDB, builds a
 * profile from the two sun entries and picks an incarnation theme with its page number. onCreate
 * drives the whole flow. The two gate/line helpers must run before getIncarnationTheme, because
 * they set the sun fields it reads. The theme list is parsed from a JSON array and indexed by the
 * sun's gate and line.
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

public abstract class ThirdFragArrayCalculationChanged extends ThirdFragPlanetCalculatonChanged {

    /**
     * Filled in JSON order. getIncarnationTheme indexes this list by position, so the JSON entries
     * must follow its three-per-gate layout.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String nameOfTheme;
    String pageNumber;

    int n;
    int m;
    int t;
    String ret;
    String profiles;
    String conscious_sun;
    String unconscious_sun;
    String conscious_earth;
    String unconscious_earth;

    String conciousSun;
    String unConciousSun;
    String lineOfConciousSun;
    String gateOfConciousSun;
    String lineOfUnConciousSun;
    String gateOfUnConciousSun;

    String string_uncon;
    String string_con;
    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    List<String> stringList;
    List<String[]> list;
    String[] concious;
    String[] unconcious;
    String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;
    String saveCon;
    String saveUncon;
    String retarr;


    //COLOUR
    String Colour;
    String theme;
    String showPages;


    /**
     * The same separator is used to join and to split, so the two converters round-trip.
     */
    String strSeperator = ",";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(angleText, "ONE");
        Log.e(angleTextUt, "TWO");

        // Spaces are removed and angleText is split on newlines. Each line must be a plain integer, or
        // parseInt throws; a blank line counts as an empty string.
        Log.e("new Angles Concious", Arrays.toString(concious = angleText.replace(" ", "").split("\n")));
        int[] numbers = new int[concious.length];

        for (n = 0; n < concious.length; n++) {
            // Convert the String to int
            numbers[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");
        }

        Log.e("new Angles Unconcious", Arrays.toString(unconcious = angleTextUt.replace(" ", "").split("\n")));
        int[] numbers1 = new int[unconcious.length];
        for (m = 0; m < unconcious.length; m++) {
            // Convert the String to int
            numbers1[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");
        }


        list = new ArrayList<>();
        // Each entry is a String[] whose index 2 holds a "gate.line" string. The parsed angle
        // values index this list directly, so a value outside its size throws
        // IndexOutOfBoundsException.
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = new String[concious.length];

        for (int i = 0; i < concious.length; i++) {
            int h = Integer.parseInt(concious[i]);
            string_con = (list.get(h)[2]);
            Log.e("Check Array one", string_con);
            arrConciousStrings[i] = string_con;
        }


        stringList = new ArrayList<String>(Arrays.asList(arrConciousStrings));
        // The conscious list is saved under "persontwocons". The unconscious list is saved under
        // "persontwouncons" further down.
        new TinyDB(getActivity().getApplicationContext()).putListString("persontwocons", (ArrayList<String>) stringList);

        arrUnConciousStrings = new String[unconcious.length];
        for (int i = 0; i < unconcious.length; i++) {
            int h = Integer.parseInt(unconcious[i]);
            string_uncon = (list.get(h)[2]);
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[i] = string_uncon;
            Log.e(arrUnConciousStrings[i], "values for  uncon");
        }


        // Element 0 of each array is treated as the sun, so both angle lists need at least one
        // line.
        String conciousSun = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(conciousSun);
        Log.e(conciousSun, "sunCon");

        String unConciousSun = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(unConciousSun);
        Log.e(unConciousSun, "sunUn");

        String[] val1 = conciousSun.split("\\.");
        Log.e(Arrays.toString(val1), "parts");

        String[] val2 = unConciousSun.split("\\.");

        // The profile joins the two sun lines. For example, conscious "41.3" and unconscious
        // "31.5" give "3/5". Each sun string needs a dot, or index 1 throws.
        profiles = val1[1] + "/" + val2[1];
        Log.e(profiles, "prof");

        List<String> stringList = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
        new TinyDB(getActivity().getApplicationContext()).putListString("persontwouncons", (ArrayList<String>) stringList);

        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);
        convertArraytoString(arrUnConciousStrings);
        // Because the join puts a separator after every element, ["1.2","3.4"] becomes "1.2,3.4,".
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);
        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);

        // This strips that trailing separator. split already discards the trailing empty piece, so
        // the arrays built below equal those built just above.
        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one", saveCon);
        }

        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one", saveUncon);
        }
        Log.e("save String two", saveUncon);

        String[] saveconarray = convertStringtoArray(saveCon);
        String[] saveunconArray = convertStringtoArray(saveUncon);
        Log.e("save array one", Arrays.toString(saveconarray));
        Log.e("save array two", Arrays.toString(saveunconArray));


        String jsonString = AppConstant.json_two;

        try {
            JSONArray jsonArray_two = new JSONArray(jsonString);


            // Each JSON object yields exactly one IncarnationModel, because the inner loop runs
            // over one-element arrays.
            for (int i = 0; i < jsonArray_two.length(); i++) {

                nameOfTheme = jsonArray_two.getJSONObject(i).getString("Name Of Theme");
                pageNumber = jsonArray_two.getJSONObject(i).getString("Page Number");


                String[] namesOfTheme = {nameOfTheme};
                String[] pageNumbers = {pageNumber};

                for (int j = 0; j < namesOfTheme.length; j++) {
                    // Creating Object of ModalClass
                    IncarnationModel incarnationModel = new IncarnationModel(namesOfTheme[j], pageNumbers[j]);
                    incarnationModelArrayList.add(incarnationModel);
                }
            }

            // An out-of-range index throws IndexOutOfBoundsException, which the JSONException
            // handler does not catch. If parsing fails, theme and showPages keep their previous
            // values, which are null on first run.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String convertArraytoString(String array[]) {
        // ret is reset here and then set to the result, so after any call it holds the last joined
        // string.
        String str = ret = "";
        for (int i = 0; i < array.length; i++) {
            str = str + array[i];
            // This condition is always true inside the loop, so the separator follows every
            // element, including the last.
            if (i < array.length) {
                str = str + strSeperator;
            }
        }
        return ret = str;
    }

    /**
     * String.split treats the separator as a regex and drops trailing empty strings, so "a,b,"
     * yields ["a","b"] and "" yields [""].
     */
    public String[] convertStringtoArray(String string) {
        return string.split(strSeperator);
    }

    /**
     * Sets the gate and line fields that getIncarnationTheme parses. Input without a dot throws
     * ArrayIndexOutOfBoundsException.
     */
    public void getLineGateofConcious(String conciousSun) {
        String[] arr = conciousSun.split("\\.");

        gateOfConciousSun = arr[0];
        lineOfConciousSun = arr[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    /**
     * Same split as the conscious helper, but it fills the unconscious gate and line fields.
     */
    public void getLineGateOfUnconcious(String unConciousSun) {
        String[] arr = unConciousSun.split("\\.");
        gateOfUnConciousSun = arr[0];
        lineOfUnConciousSun = arr[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);

    }

    public int getIncarnationTheme() {
        int extra = 0;

        if (myInt(lineOfConciousSun) != 4 || myInt(lineOfUnConciousSun) != 1) {

            if (myInt(lineOfConciousSun) > 4) {
                extra = 2;
            }
        } else {
            extra = 1;
        }
        return (myInt(gateOfConciousSun) - 1) * 3 + extra;
    }

    /**
     * Throws NumberFormatException for null or non-integer text, including any stray whitespace.
     */
    public static int myInt(String my) {
        return Integer.parseInt(my);
    }

    /**
     * Concrete subclasses must supply the option menu.
     */
    public abstract boolean onCreateOptionMenu(Menu menu);
}
