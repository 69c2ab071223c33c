/*
 * Extends BirthFragPlanetCalculation and, during onCreate, turns the newline-separated integer
 * lists st and sat into gate.line strings. Each integer indexes a row of
 * AppConstant.listcalculation, and the row's third column gives the string. Both resulting lists
 * are saved through TinyDB under "birth_cons" and "birth_uncon". The profile is built from the
 * lines of the first entry of each list. An incarnation theme and page are then picked from the
 * JSON in AppConstant.json_two. getLineGateofConcious and getLineGateOfUnconcious must run before
 * getIncarnationTheme, because they set the gate and line fields it reads.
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

public abstract class BirthFragArrayCalculation extends BirthFragPlanetCalculation {
    int n, t, m;
    String Colour;
    String conciousSun, unConciousSun;
    String conscious_earth, conscious_sun, unconscious_earth, unconscious_sun;
    String[] array_to_find_chiron_UNconcious, array_to_find_chiron_concious;
    String[] concious, unconcious;
    String string_uncon, string_con;
    String ret,profiles;
    String[] arrConciousStrings;
    String[] arrUnConciousStrings;

    List<String> stringList;
    List<String[]> list;
    String strSeperator=",";


    public abstract boolean onCreateOptionMenu(Menu menu);

    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();

    String nameOfTheme, pageNumber;

    String retarr, theme, showPages;

    String saveCon,saveUncon;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(st, "ONE");
        Log.e(sat,"TWO");
        // Spaces are removed and the text is split on newlines, so every remaining piece must be a
        // plain integer; an empty line between values makes parseInt throw NumberFormatException.
        concious = st.replace(" ", "").split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious));
        int[] numbers_con = new int[concious.length];
        for (n = 0; n < concious.length; n++) {
            numbers_con[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");
        }
        unconcious = sat.replace(" ", "").split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious));
        int[] numbers_Uncon = new int[unconcious.length];
        for (m = 0; m < unconcious.length; m++) {
            numbers_Uncon[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");
        }

        list=new ArrayList<String[]>();
        // The rows are copied into this fragment's own list before the lookups below.
        list.addAll(AppConstant.listcalculation);

        // look up the gate.line value of each conscious position
        arrConciousStrings=new String[concious.length];

        for (int n=0;n<concious.length;n++){
            int a=Integer.parseInt(concious[n]);
           // Each parsed value is used as a row index, so it must be below the list size; for
           // example, a value of 5 reads list.get(5)[2].
           string_con = list.get(a)[2];
            String sun=string_con;
            Log.e("Check Array one", string_con);
            arrConciousStrings[n]=sun;

        }

        stringList= new ArrayList<String>(Arrays.asList(arrConciousStrings));
        // store the conscious values as birth_cons
        TinyDB tinyDB=new TinyDB(getActivity().getApplicationContext());
        // Stores the looked-up strings in order under the key "birth_cons".
        tinyDB.putListString("birth_cons",(ArrayList<String>)stringList);

        arrUnConciousStrings=new String[unconcious.length];

        for (int m=0;m<unconcious.length;m++){
            int b=Integer.parseInt(unconcious[m]);

            string_uncon = list.get(b)[2];
            Log.e("check for Array two", string_uncon);
            String sUn=string_uncon;

            Log.e(sUn,"values for  uncon");
            arrUnConciousStrings[m]=sUn;
        }
        // Index 0 of each list supplies the gate and line; the entry must contain a dot with text
        // after it, or parts[1] throws.
        String sunCon=String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sunCon);
        Log.e(sunCon,"sunCon");
        String sunUn=String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sunUn);
        Log.e(sunUn,"sunUn");
        String[] parts = sunCon.split("\\.");
        Log.e(Arrays.toString(parts),"parts");
        // profile from the lines of the conscious and unconscious sun
        profiles=parts[1]+"/"+sunUn.split("\\.")[1];
        Log.e(profiles,"prof");

        //adding uncon to convert to list
        List<String> uncon= new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
        //to store in birth_uncon
        TinyDB tin=new TinyDB(getActivity().getApplicationContext());
        tin.putListString("birth_uncon", (ArrayList<String>)uncon);


        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);
        convertArraytoString(arrUnConciousStrings);

        // A comma follows every element, so {"41.3","30.5"} becomes "41.3,30.5,".
        saveCon=convertArraytoString(arrConciousStrings);
        saveUncon=convertArraytoString(arrUnConciousStrings);
        // converted back to arrays for the chiron lookup
        array_to_find_chiron_concious=convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious=convertStringtoArray(saveUncon);


        // Removes the single trailing comma that convertArraytoString always adds to a non-empty
        // result.
        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);

            Log.e("save String one", saveCon);
        }
        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);

            Log.e("save String one", saveUncon);
        }
        Log.e("save String two", saveUncon);
        String[] arC=convertStringtoArray(saveCon);
        String[] arUn=convertStringtoArray(saveUncon);
        Log.e("save array one", Arrays.toString(arC));
        Log.e("save array two", Arrays.toString(arUn));


        // incarnation themes
        String authority_json_one = AppConstant.json_two;

        JSONArray jArray = null;
        try {
            // Each object must have "Name Of Theme" and "Page Number" keys. Each adds exactly one
            // model, so a list index equals the JSON index. A missing key throws JSONException,
            // which the catch below handles, leaving theme and showPages unset.
            jArray = new JSONArray(authority_json_one);

            for (int a = 0; a < jArray.length(); a++) {

                nameOfTheme = jArray.getJSONObject(a).getString("Name Of Theme");
                pageNumber = jArray.getJSONObject(a).getString("Page Number");
                String[] theme_one = {nameOfTheme};

                String[] page_one = {pageNumber};
                for (int k = 0; k < theme_one.length; k++) {
                    IncarnationModel incarnationModel = new IncarnationModel(theme_one[k], page_one[k]);
                    incarnationModelArrayList.add(incarnationModel);
                }
            }


            // An index from getIncarnationTheme at or beyond the list size throws
            // IndexOutOfBoundsException, which this catch does not handle.
            theme=incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages=incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * This also overwrites the shared ret field; an empty array returns "".
     */
    public String convertArraytoString(String[] sArray) {
        ret = "";
        for (int i = 0; i < sArray.length; i++) {
                ret += sArray[i];
                if (i<sArray.length) {
                    ret += strSeperator;
                }

        }
        return ret;
    }

    /**
     * The separator is used as a regex; an empty input returns a one-element array holding "".
     */
    public String[] convertStringtoArray(String str) {
        return str.split(strSeperator);
    }


    //Code for ConcousGates
    String gateOfConciousSun, lineOfConciousSun;

    /**
     * Sets the fields that getIncarnationTheme reads.
     */
    public void getLineGateofConcious(String sunCon) {
        String[] parts = sunCon.split("\\.");
        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }


    //Code for UnConcious Gates

    String gateOfUnConciousSun, lineOfUnConciousSun;

    public void getLineGateOfUnconcious(String sunUn) {
        String[] parts = sunUn.split("\\.");
        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    // three themes per gate; the sun lines pick one of them
    public int getIncarnationTheme() {


        int line = 0;

        if (myInt(lineOfConciousSun) == 4&& myInt(lineOfUnConciousSun) == 1){
            line =1;
        } else if (myInt(lineOfConciousSun)>4) {
            line =2;
        } else{
            line =0;
        }

        int position =(myInt(gateOfConciousSun)-1)*3;
        int finalPostion = position + line;

        return finalPostion;
    }


    /**
     * Throws NumberFormatException on null or non-numeric text, such as a gate or line that was
     * never set.
     */
    public static int myInt(String my) {

        return Integer.parseInt(my);

    }

}
