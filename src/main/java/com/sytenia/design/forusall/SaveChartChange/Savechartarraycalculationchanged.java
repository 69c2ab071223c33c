/*
 * Turns two inherited newline-separated lists of integers, st and sat, into lists of "gate.line"
 * strings, stores them, and derives a profile and a theme from their first entries. Each integer
 * indexes AppConstant.listcalculation, and index 2 of that entry supplies the string; the two
 * resulting lists go to TinyDB under "cons" and "uncons". The first entry of each list is split at
 * the dot into gate and line fields, which getIncarnationTheme turns into an index into the models
 * built from AppConstant.json_two. All of this runs in onCreate after super.onCreate returns, so
 * st and sat must be set by then.
 */
package com.sytenia.design.forusall.SaveChartChange;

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

public abstract class Savechartarraycalculationchanged extends Savechartplanetcalculationchanged {


    String conciousSun;
    String unConciousSun;
    String ret;
    String retarr;
    String conscious_sun;
    String unconscious_sun;
    String conscious_earth;
    String unconscious_earth;
    String profiles;

    String pageNumber;
    String nameOfTheme;
    String theme;
    String showPages;

    int n,m,t;
    String Colour;
    String[] concious;
    String[] unconcious;

    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    List<String[]> list;
    List<String> stringList;

    String string_con;
    String string_uncon;
String gateOfConciousSun;
String gateOfUnConciousSun;
String lineOfConciousSun;
String lineOfUnConciousSun;

    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();

    String saveCon;
    String saveUncon;
    String strSeperator = ",";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String concious_temp = st;
        String unconcious_temp = sat;
        Log.e(concious_temp,"ONE");
        Log.e(unconcious_temp,"TWO");



        // Spaces are removed so each line parses as an int; a blank line between values leaves an
        // empty string and parseInt throws, while trailing empty strings are dropped by split.
        concious_temp = concious_temp.replace(" ","");
        concious = concious_temp.split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious));

        int[] array = new int[concious.length];
        for (n=0;n<concious.length;n++){
            array[n]= Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]),"Test");
        }

        unconcious_temp = unconcious_temp.replace(" ","");
        unconcious = unconcious_temp.split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious));
        int[] arrayUn = new int[unconcious.length];
        for (m=0;m<unconcious.length;m++){
            arrayUn[m]= Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]),"Test");
        }


        list = new ArrayList<>();
        // Each entry is a String[] whose index 2 holds the "gate.line" text read below.
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = new String[concious.length];
        for (n=0;n<concious.length;n++){
            int ik = Integer.parseInt(concious[n]);

            // The parsed value is used as a list index, so it must lie between 0 and the list size
            // minus one; for example "5" reads list.get(5)[2].
            String planetName = list.get(ik)[2];

            string_con = planetName;
            Log.e("Check Array one", string_con);

            arrConciousStrings[n] = string_con;

        }
        stringList = new ArrayList<String>(Arrays.asList(arrConciousStrings));
        TinyDB tiny=new TinyDB(getApplicationContext());
        tiny.putListString("cons", (ArrayList<String>)stringList);

        arrUnConciousStrings = new String[unconcious.length];
        for (m=0;m<unconcious.length;m++){
            int im = Integer.parseInt(unconcious[m]);

            String planetNameUnconcious = list.get(im)[2];

            string_uncon = planetNameUnconcious;
            Log.e("check for Array two", string_uncon);

            arrUnConciousStrings[m] = string_uncon;
            Log.e(arrUnConciousStrings[m],"values for  uncon");
        }

        String conSun = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(conSun);


        Log.e(conSun,"sunCon");



        String unConSun = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(unConSun);
        Log.e(unConSun,"sunUn");
        String part1="",part2;
        // The dot is escaped because split takes a regex, where a bare dot matches any character.
        String[] parts = conSun.split("\\.");

        Log.e(Arrays.toString(parts),"parts");
        part1 = parts[1];
        part2 = unConSun.split("\\.")[1];
        // For example, "25.3" and "46.5" give the profile "3/5".
        profiles = part1+"/"+part2;

        Log.e(profiles,"prof");
        TinyDB tin=new TinyDB(getApplicationContext());
        ArrayList<String> stringListone = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
        tin.putListString("uncons", (ArrayList<String>)stringListone);

        convertArraytoString(arrConciousStrings);

          convertStringtoArray(ret);



            convertArraytoString(arrUnConciousStrings);



        // Each join leaves a separator after the last item, which is removed below; ["1.2","3.4"]
        // becomes "1.2,3.4," and then "1.2,3.4".
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);

        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one", saveCon);
        }
        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one", saveUncon);
        }
        Log.e("save String two", saveUncon);

        String[] saveCons = convertStringtoArray(saveCon);
        String[] saveUnCons = convertStringtoArray(saveUncon);
        Log.e("save array one", Arrays.toString(saveCons));
        Log.e("save array two", Arrays.toString(saveUnCons));




        String json_two = AppConstant.json_two;
        try {
            // Each object must have the keys "Name Of Theme" and "Page Number"; a missing key
            // throws JSONException, caught below, leaving theme and showPages unset.
            JSONArray mJsonArray = new JSONArray(json_two);

            for (int i = 0; i < mJsonArray.length(); i++) {
                nameOfTheme = mJsonArray.getJSONObject(i).getString("Name Of Theme");
                pageNumber = mJsonArray.getJSONObject(i).getString("Page Number");

                String[] arr = new String[] {nameOfTheme};
                String[] arr_one= new String[] {pageNumber};

                // Runs once, so exactly one model is added per JSON object, in array order; this
                // keeps list positions aligned with the index from getIncarnationTheme.
                for(int j=0;j<1;j++) {
                    IncarnationModel modelObject = new IncarnationModel(
                            arr[j],
                            arr_one[j]

                    );

                    incarnationModelArrayList.add(modelObject);

                }
            }
            // An index beyond the list size throws IndexOutOfBoundsException, which the
            // JSONException handler does not catch.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Joins the items, each followed by the separator (including the last one)
    public String convertArraytoString(String[] stringArray) {
         // The result is also left in the ret field; an empty array gives "".
         ret ="";
        for (int i=0;i<stringArray.length;i++){
            ret = ret + stringArray[i];
            if(i < stringArray.length){
                ret = ret+strSeperator;
            }
        }
        return ret;
    }

    public String[] convertStringtoArray(String str) {
        // The separator is used as a regex and split drops trailing empty strings, so "a,b," gives
        // ["a","b"] and "" gives [""].
        return str.split(strSeperator);
    }


    public void getLineGateofConcious(String lines){
        // Both gate/line helpers need at least one dot in their input; otherwise reading parts[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] parts = lines.split("\\.");
        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);
    }
    public void getLineGateOfUnconcious(String line1){
        String[] parts = line1.split("\\.");
        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    // Three themes per gate; the sun lines pick which of the three applies
    public int getIncarnationTheme(){
        int finalID;
        int lineAddition = 0;

        if(myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1){
            lineAddition = 1;
        }else if(myInt(lineOfConciousSun) > 4){
            lineAddition = 2;
        }
        finalID = (((myInt(gateOfConciousSun)-1)*3) + lineAddition );

        return finalID;
    }

    public static int myInt(String number) {
        // Throws NumberFormatException for null, empty or non-integer text, including text with
        // surrounding spaces.
        return Integer.parseInt(number);
    }


    /**
     * Concrete subclasses must supply this; its name differs from Activity's onCreateOptionsMenu,
     * so it is a separate method, not an override.
     */
    public abstract boolean onCreateOptionMenu(Menu menu);
}
