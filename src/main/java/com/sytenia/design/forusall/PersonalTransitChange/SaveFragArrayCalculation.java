/*
 * Turns the two angle texts from the superclass into stored lists and derived sun values when the
 * fragment is created. Each newline-separated integer is used as a row index into a copy of
 * AppConstant.listcalculation, and column 2 of that row is kept; both resulting lists are saved
 * with TinyDB. The first value of each list is split on its dot into gate and line fields, which
 * give profiles and, through getIncarnationTheme, the index that picks theme and showPages from
 * the models built from AppConstant.json_two. The gate and line fields must be set before
 * getIncarnationTheme is called.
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

public abstract class SaveFragArrayCalculation extends SaveFragPlanetCalculationChanged {


    public abstract boolean onCreateOptionMenu(Menu menu);

    /**
     * Rows copied from AppConstant.listcalculation; each row reached by an angle must have at
     * least three columns, since column 2 is read.
     */
    List<String[]> list;
    String strSeperator = ",";
    /**
     * Holds the result of the most recent convertArraytoString call, overwritten on each call.
     */
    String ret;
    int t, n, m;
    String saveCon, saveUncon;
    String[] concious;
    String[] unconcious;
   List<String > stringList;
    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    String string_con;
    String string_uncon;
    String conciousSun;
    String unConciousSun;

    String gateOfConciousSun;
    String lineOfConciousSun;
    String gateOfUnConciousSun;
    String lineOfUnConciousSun ;
    /**
     * Built as conscious line, slash, unconscious line, so sun values "10.5" and "20.1" give
     * "5/1".
     */
    String profiles;

 String nameOfTheme;
    String theme;
    String showPages;
    String pageNumber;
    String conscious_sun;
    String unconscious_sun;
    String conscious_earth;
    String unconscious_earth;
    String retarr;
     String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;
  /**
   * Receives one model per JSON object in array order, so an index from getIncarnationTheme maps
   * directly to the object at that position.
   */
  ArrayList<IncarnationModel>  incarnationModelArrayList =new ArrayList<>();
    String Colour;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first because angleText and angleChartText are read right after it.
        super.onCreate(savedInstanceState);
        String concious_angles = angleText;
        String unconcious_angles = angleChartText;
        Log.e(concious_angles,"ONE");
        Log.e(unconcious_angles,"TWO");
        // Each line of the angle text must be one integer once spaces are removed. A blank or
        // non-numeric line makes parseInt throw, and an empty angleText still yields one empty entry.
        concious = concious_angles.replace(" ", "").split("\n");

        Log.e("new Angles Concious", Arrays.toString(concious));
        int[] a_con = new int[concious.length];
        for (n = 0; n < concious.length; n++) {

            a_con[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");

        }

        unconcious =
                unconcious_angles.replace(" ", "").split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious));


        int[] a_uncon = new int[unconcious.length];
        for (m = 0; m < unconcious.length; m++) {

            a_uncon[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");


        }
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = new String[concious.length];
        for (int i = 0; i < concious.length; i++) {

            int var = Integer.parseInt(concious[i]);
            // The angle value itself is the row index, so it must lie between 0 and list.size() -
            // 1 or get throws.
            string_con = list.get(var)[2];
            Log.e("Check Array one", string_con);
            arrConciousStrings[i] = string_con;
        }

         stringList =
                new ArrayList<String>(Arrays.asList(arrConciousStrings));
        TinyDB tinyDB = new TinyDB(getActivity().getApplicationContext());
        // The cast holds because stringList was just created as an ArrayList.
        tinyDB.putListString("save_person_cons", (ArrayList<String>) stringList);

        arrUnConciousStrings = new String[unconcious.length];
        for (int i = 0; i < unconcious.length; i++) {

            int var = Integer.parseInt(unconcious[i]);
            string_uncon = list.get(var)[2];
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[i] = string_uncon;
            Log.e(string_uncon, "values for  uncon");

        }

        // Element 0 of each array is treated as the sun value; it must contain a dot followed by
        // text, or the split indexing below throws.
        String sun  = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sun);
        Log.e(sun,"sunCon");
        String sunStr  = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sunStr);
        Log.e(sunStr,"sunUn");
        String parts[] = sun.split("\\.");
        Log.e(Arrays.toString(parts),"parts");
        String conscious_profile = parts[1];
        String[] sp_one  = sunStr.split("\\.");
        String unconscious_profile = sp_one[1];
        profiles  = conscious_profile+"/"+unconscious_profile;
        Log.e(profiles,"prof");



        ArrayList<String> unconciousList =
                new ArrayList<String>(Arrays.asList(arrUnConciousStrings));

        TinyDB tiny = new TinyDB(getActivity().getApplicationContext());
        tiny.putListString("save_person_uncons", (ArrayList<String>)unconciousList);


        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);

        convertArraytoString(arrUnConciousStrings);

        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);
          // Both strings still end with a separator here, but String.split drops trailing empty
          // strings, so "1.2,3.4," yields two elements.
          array_to_find_chiron_concious = convertStringtoArray(saveCon);
          array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);

        // convertArraytoString appends the separator after every element, so this check always
        // strips exactly one trailing comma.
        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one", saveCon);

        }
        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one", saveUncon);

        }

        Log.e("save String two", saveUncon);

        String[] arr_one = convertStringtoArray(saveCon);
        String[] arr_two = convertStringtoArray(saveUncon);

        Log.e("save array one", Arrays.toString(arr_one));
        Log.e("save array two", Arrays.toString(arr_two));






        String json  = AppConstant.json_two;

        try {
            // Each object must have "Name Of Theme" and "Page Number" keys; a missing key throws
            // JSONException, which is only printed, leaving theme and showPages unset.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {

                 nameOfTheme = array.getJSONObject(i).getString("Name Of Theme");
                 pageNumber = array.getJSONObject(i).getString("Page Number");


            String[] name_of_theme = { nameOfTheme };
            String[] page_number = {pageNumber};

            // Runs once, so each JSON object contributes exactly one model.
            for(int j=0;j<1;j++)
            {



                IncarnationModel incarnationModel =
                        new IncarnationModel(name_of_theme[j],page_number[j]);
                incarnationModelArrayList.add(incarnationModel);
            }


            }

             // An index past the end of the model list throws IndexOutOfBoundsException, which the
             // JSONException handler does not catch.
             theme  =  incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
             showPages  =  incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        }
        catch (JSONException e) {
            e.printStackTrace();
        }








    }


    /**
     * Appends the separator after each element, including the last, so {"1.2","3.4"} becomes
     * "1.2,3.4,".
     */
    public String convertArraytoString(String[] array) {

        ret = "";

        for (int i = 0; i < array.length; i++) {
            ret += array[i];
            if (i < array.length) {
                ret += strSeperator;
            }
        }

        return ret;
    }

    public String[] convertStringtoArray(String string) {

        String[] arr = string.split(strSeperator);


        return arr;
    }


    /**
     * Expects "gate.line"; for "10.5" the gate is "10" and the line is "5", and a string without a
     * dot throws on parts[1].
     */
    public void getLineGateofConcious(String conscious) {

        String[] parts = conscious.split("\\.");
         gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);

    }
    public void getLineGateOfUnconcious(String unConcious) {

        String[] parts = unConcious.split("\\.");
         gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);

    }

    public int getIncarnationTheme() {
        int sc = 0;
        int result;
        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {
            sc = 1;
        } else if (myInt(lineOfConciousSun) > 4) {
            sc = 2;

        } else {
            sc = 0;

        }
        result = (myInt(gateOfConciousSun) - 1) * 3 + sc;

        return result;

    }

    /**
     * Throws NumberFormatException for non-numeric text, so the gate and line fields must hold
     * plain integers.
     */
    public static int myInt(String str) {
        return Integer.parseInt(str);
    }


}
