/*
 * Turns two people's lists of planet indexes into gate.line strings, profiles and incarnation
 * themes. onCreate runs for_person_1 and then for_person_2. Each reads newline-separated integers
 * from inherited fields (st and sat, or st_p2 and sat_p2), uses each one as a row index into
 * AppConstant.listcalculation and keeps that row's third column. The resulting lists are saved to
 * TinyDB and to static AppConstant lists. Entry 0 of each list is read as the sun: it gives the
 * profile and the gate and line fields, which getIncarnationTheme turns into an index into themes
 * parsed from AppConstant.json_two.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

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

public class CurrentSaveMixArrayCalculation extends CurrentSaveMixPlanetCalculation {

    String Colour,Colour_p2;
    int n;
    String[] concious,concious_p2;
    String[] unconcious,unconcious_p2;
    /**
     * ret and ret_p2 hold the latest result of convertArraytoString and convertArraytoString_p2,
     * and every call overwrites them.
     */
    String retarr,retarr_p2,string_con,string_con_p2,string_uncon,string_uncon_p2,ret,ret_p2;
     String[] array_to_find_chiron_concious,array_to_find_chiron_concious_p2,arrUnConciousStrings, arrConciousStrings;
     String[] array_to_find_chiron_UNconcious, array_to_find_chiron_UNconcious_p2,arrUnConciousStrings_p2, arrConciousStrings_p2;
    /**
     * Gate and line of each sun are set by the getLineGate methods, and getIncarnationTheme reads
     * them, so they must be set before the theme index is computed.
     */
    String gateOfConciousSun,gateOfConciousSun_p2, gateOfUnConciousSun,gateOfUnConciousSun_p2, conciousSun, conciousSun_p2, lineOfConciousSun, lineOfUnConciousSun, unConciousSun, lineOfConciousSun_p2, lineOfUnConciousSun_p2, unConciousSun_p2;
    List<String[]> list;
    int m;
    int t;
    String strSeperator = ",";
    String strSeperator_p2 = ",";
    List<String> stringList,stringList_p2;
    /**
     * Both person methods append one IncarnationModel per JSON theme row to this list.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    ArrayList<IncarnationModel> incarnationModelArrayList_p2 = new ArrayList<>();

    /**
     * Profile text has the form consciousLine/unconsciousLine, for example "4/1".
     */
    String profiles,profiles_p2;
    String unconscious_sun,unconscious_sun_p2,nameOfTheme,nameOfTheme_p2,theme,theme_p2,showPages,showPages_p2,pageNumber,pageNumber_p2;

    String conscious_sun,conscious_sun_p2,saveUncon,saveUncon_p2,saveCon,saveCon_p2;
    String conscious_earth,conscious_earth_p2,unconscious_earth,unconscious_earth_p2;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          for_person_1();
          for_person_2();

    }
    /**
     * Builds person 1's results from st (conscious) and sat (unconscious). A non-integer entry, an
     * out-of-range index or a sun entry with no dot throws and stops the method before the later
     * steps run.
     */
    public void for_person_1(){
        String planets,planets1;
        planets = st;
        planets1 = sat;
        Log.e(planets,"ONE");
        Log.e(planets1,"TWO");
        // Spaces are removed and the text is split on newlines, so "12 \n 45" gives ["12","45"]. A
        // blank line in the middle leaves an empty entry that parseInt rejects.
        String s = planets.replace(" ", "");
        concious = s.split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious));
        int[] intArra = new int[concious.length];
        n=0;
        // Each entry must parse as an int here, or a NumberFormatException ends the method before
        // anything is stored.
        while(n<concious.length){
            intArra[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");
            n++;
        }

        String s2 = planets1.replace(" ", "");
        unconcious = s2.split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious));
        int[] intArra2 = new int[unconcious.length];
        m=0;
        while(m<unconcious.length){
            intArra2[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");
            m++;
        }
        // Each parsed value is a row index into a copy of the shared table, and column 2 of that
        // row is kept. Values must lie between 0 and the table size minus one, and rows need at
        // least three columns.
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);
        arrConciousStrings= new String[concious.length];
        for(int k=0;k<concious.length;k++) {
            int num  = Integer.parseInt(concious[k]);
            String[] names = list.get(num);
            string_con = names[2];
            Log.e("Check Array one", string_con);
            arrConciousStrings[k] = string_con;
        }
        stringList = new ArrayList<String>((Arrays.asList(arrConciousStrings)));
        // The conscious list is stored under "current_kaa_relation_concious" and in
        // AppConstant.first_person_kaa_cons_list; person 2 uses the "save_kaa_relation_" keys
        // instead.
        TinyDB prefs = new TinyDB(getActivity().getApplicationContext());
        prefs.putListString("current_kaa_relation_concious", (ArrayList<String>) stringList);
        AppConstant.first_person_kaa_cons_list = (ArrayList<String>) stringList;
        arrUnConciousStrings= new String[unconcious.length];
        for(int l=0;l<unconcious.length;l++){
            int num  = Integer.parseInt(unconcious[l]);
            String[] names = list.get(num);
            string_uncon = names[2];
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[l] = string_uncon;
            Log.e(arrUnConciousStrings[l],"values for  uncon");
        }
        String sunCon = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sunCon);
        Log.e(sunCon, "sunCon");
        String sunUn = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sunUn);
        Log.e(sunUn, "sunUn");
        // The profile joins the two sun lines: a conscious "12.4" and an unconscious "45.1" give
        // "4/1".
        String[] parts = sunCon.split("\\.");
        String[] parts1 = sunUn.split("\\.");
        Log.e(Arrays.toString(parts), "parts");
        String profile = parts[1];
        String profileUn = parts1[1];
        String prof = profile + "/" + profileUn;
        Log.e(prof, "prof");
        profiles = prof;
        ArrayList<String> unconsList = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
        TinyDB prefs1 = new TinyDB(getActivity().getApplicationContext());
        prefs1.putListString("current_kaa_relation_unconcious", unconsList);
        AppConstant.first_person_kaa_uncons_list = unconsList;
        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);
        convertArraytoString(arrUnConciousStrings);
        // convertArraytoString leaves a trailing comma, as in "12.4,45.1,", and the checks below
        // strip it before the strings are split again.
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);
        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);

        if (saveCon.endsWith(",")) {
            saveCon = saveCon.substring(0, saveCon.length() - 1);
            Log.e("save String one", saveCon);
        }
        if (saveUncon.endsWith(",")) {
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);
            Log.e("save String one", saveUncon);
        }
        Log.e("save String two", saveUncon);
        String[] arrayConcious = convertStringtoArray(saveCon);
        String[] arrayUnConcious = convertStringtoArray(saveUncon);
        Log.e("save array one", Arrays.toString(arrayConcious));
        Log.e("save array two", Arrays.toString(arrayUnConcious));

        // Each JSON object's "Name Of Theme" and "Page Number" become one IncarnationModel in
        // array order, so a list position matches the index that getIncarnationTheme returns.
        String jsonString = AppConstant.json_two;
        try {
            JSONArray ja_the = new JSONArray(jsonString);
            for (int k = 0; k < ja_the.length(); k++) {
                nameOfTheme = ja_the.getJSONObject(k).getString("Name Of Theme");
                pageNumber = ja_the.getJSONObject(k).getString("Page Number");
                String[] planetName2 = new String[]{nameOfTheme};
                String[] planetName3 = new String[]{pageNumber};
                for (int i = 0; i < 1; i++) {
                    IncarnationModel planetModel2 = new IncarnationModel(planetName2[i], planetName3[i]);
                    incarnationModelArrayList.add(planetModel2);
                }
            }
            // An index at or past the list size makes get throw an IndexOutOfBoundsException,
            // which this catch does not handle. A JSONException leaves theme and showPages
            // unchanged.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The separator is appended after every element, including the last, because i < str.length
     * always holds inside the loop. {"12.4","45.1"} gives "12.4,45.1,".
     */
    public String convertArraytoString(String[] str) {
        ret = "";
        for (int i = 0; i < str.length; i++) {
            ret = ret + str[i];
            if (i < str.length) {
                ret = ret + strSeperator;
            }
        }

        return ret;
    }
    /**
     * Does the same join for person 2, also with strSeperator, and leaves the result in ret_p2.
     */
    public String convertArraytoString_p2(String[] str) {
        ret_p2 = "";
        for (int i = 0; i < str.length; i++) {
            ret_p2 = ret_p2 + str[i];
            if (i < str.length) {
                ret_p2 = ret_p2 + strSeperator;
            }
        }

        return ret_p2;
    }

    /**
     * split treats the separator as a regex and drops trailing empty strings, so "12.4,45.1," and
     * "12.4,45.1" both give two elements.
     */
    public String[] convertStringtoArray(String string) {
        return string.split(strSeperator);

    }
    public String[] convertStringtoArray_p2(String string) {
        return string.split(strSeperator);

    }

    /**
     * Expects "gate.line". A string with no dot throws an ArrayIndexOutOfBoundsException, and
     * anything after a second dot is ignored.
     */
    public void getLineGateofConcious(String string) {
        String[] sConciousSun = string.split("\\.");
        gateOfConciousSun = sConciousSun[0];
        lineOfConciousSun = sConciousSun[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String string) {
        String[] sUnConciousSun = string.split("\\.");
        gateOfUnConciousSun = sUnConciousSun[0];
        lineOfUnConciousSun = sUnConciousSun[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    public int getIncarnationTheme(){
        int number = 0;
        if(myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1){
            number = 1;
        }else if(myInt(lineOfConciousSun) > 4){
            number = 2;
        }
        return (myInt(gateOfConciousSun) - 1) * 3 + number;
    }

    public void getLineGateofConcious_p2(String string) {
        String[] sConciousSun = string.split("\\.");
        gateOfConciousSun_p2 = sConciousSun[0];
        lineOfConciousSun_p2 = sConciousSun[1];
        Log.d("lineOfConciousSun", lineOfConciousSun_p2);
    }

    public void getLineGateOfUnconcious_p2(String string) {
        String[] sUnConciousSun = string.split("\\.");
        gateOfUnConciousSun_p2 = sUnConciousSun[0];
        lineOfUnConciousSun_p2 = sUnConciousSun[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun_p2);
    }

    /**
     * Applies the same three-rows-per-gate rule to person 2's sun fields.
     */
    public int getIncarnationTheme_p2(){
        int number = 0;
        if(myInt(lineOfConciousSun_p2) == 4 && myInt(lineOfUnConciousSun_p2) == 1){
            number = 1;
        }else if(myInt(lineOfConciousSun_p2) > 4){
            number = 2;
        }
        return (myInt(gateOfConciousSun_p2) - 1) * 3 + number;
    }

    /**
     * Integer.parseInt throws a NumberFormatException for null or non-numeric text.
     */
    public static int myInt(String a){
        return Integer.parseInt(a);
    }

    /**
     * Mirrors for_person_1 with st_p2 and sat_p2, and writes the _p2 fields, the
     * "save_kaa_relation_" keys and the AppConstant second_person lists.
     */
    public void for_person_2(){
        String planets,planets1;
        planets = st_p2;
        planets1 = sat_p2;
        Log.e(planets,"ONE");
        Log.e(planets1,"TWO");
        String s = planets.replace(" ", "");
        concious_p2 = s.split("\n");
        Log.e("new Angles Concious", Arrays.toString(concious_p2));
        int[] intArra = new int[concious_p2.length];
        n=0;
        while(n<concious_p2.length){
            intArra[n] = Integer.parseInt(concious_p2[n]);
            Log.e(String.valueOf(concious_p2[n]), "Test");
            n++;
        }

        String s2 = planets1.replace(" ", "");
        unconcious_p2 = s2.split("\n");
        Log.e("new Angles Unconcious", Arrays.toString(unconcious_p2));
        int[] intArra2 = new int[unconcious_p2.length];
        m=0;
        while(m<unconcious_p2.length){
            intArra2[m] = Integer.parseInt(unconcious_p2[m]);
            Log.e(String.valueOf(unconcious_p2[m]), "Test");
            m++;
        }
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);
        arrConciousStrings_p2= new String[concious_p2.length];
        for(int k=0;k<concious_p2.length;k++) {
            int num  = Integer.parseInt(concious_p2[k]);
            String[] names = list.get(num);
            string_con_p2 = names[2];
            Log.e("Check Array one", string_con_p2);
            arrConciousStrings_p2[k] = string_con_p2;
        }
        stringList_p2 = new ArrayList<String>((Arrays.asList(arrConciousStrings_p2)));
        TinyDB prefs = new TinyDB(getActivity().getApplicationContext());
        prefs.putListString("save_kaa_relation_concious", (ArrayList<String>) stringList_p2);
        AppConstant.second_person_kaa_cons_list = (ArrayList<String>) stringList_p2;
        arrUnConciousStrings_p2= new String[unconcious_p2.length];
        for(int l=0;l<unconcious_p2.length;l++){
            int num  = Integer.parseInt(unconcious_p2[l]);
            String[] names = list.get(num);
            string_uncon_p2 = names[2];
            Log.e("check for Array two", string_uncon_p2);
            arrUnConciousStrings_p2[l] = string_uncon_p2;
            Log.e(arrUnConciousStrings_p2[l],"values for  uncon");
        }
        String sunCon = String.valueOf(arrConciousStrings_p2[0]);
        getLineGateofConcious_p2(sunCon);
        Log.e(sunCon, "sunCon");
        String sunUn = String.valueOf(arrUnConciousStrings_p2[0]);
        getLineGateOfUnconcious_p2(sunUn);
        Log.e(sunUn, "sunUn");
        String[] parts = sunCon.split("\\.");
        String[] parts1 = sunUn.split("\\.");
        Log.e(Arrays.toString(parts), "parts");
        String profile = parts[1];
        String profileUn = parts1[1];
        String prof = profile + "/" + profileUn;
        Log.e(prof, "prof");
        profiles_p2 = prof;
        ArrayList<String> unconsList = new ArrayList<String>(Arrays.asList(arrUnConciousStrings_p2));
        TinyDB prefs1 = new TinyDB(getActivity().getApplicationContext());
        prefs1.putListString("save_kaa_relation_unconcious", unconsList);
        AppConstant.second_person_kaa_uncons_list = unconsList;
        convertArraytoString_p2(arrConciousStrings_p2);
        convertStringtoArray_p2(ret_p2);
        convertArraytoString_p2(arrUnConciousStrings_p2);
        saveCon_p2 = convertArraytoString_p2(arrConciousStrings_p2);
        saveUncon_p2 = convertArraytoString_p2(arrUnConciousStrings_p2);
        array_to_find_chiron_concious_p2 = convertStringtoArray(saveCon_p2);
        array_to_find_chiron_UNconcious_p2 = convertStringtoArray(saveUncon_p2);

        if (saveCon_p2.endsWith(",")) {
            saveCon_p2 = saveCon_p2.substring(0, saveCon_p2.length() - 1);
            Log.e("save String one", saveCon_p2);
        }
        if (saveUncon_p2.endsWith(",")) {
            saveUncon_p2 = saveUncon_p2.substring(0, saveUncon_p2.length() - 1);
            Log.e("save String one", saveUncon_p2);
        }
        Log.e("save String two", saveUncon_p2);
        String[] arrayConcious = convertStringtoArray(saveCon_p2);
        String[] arrayUnConcious = convertStringtoArray(saveUncon_p2);
        Log.e("save array one", Arrays.toString(arrayConcious));
        Log.e("save array two", Arrays.toString(arrayUnConcious));

        // These rows go into incarnationModelArrayList, which person 1 has already filled from the
        // same JSON. After both runs it holds the rows twice, and the index from
        // getIncarnationTheme_p2 reads the first copy.
        String jsonString = AppConstant.json_two;
        try {
            JSONArray ja_the = new JSONArray(jsonString);
            for (int k = 0; k < ja_the.length(); k++) {
                nameOfTheme = ja_the.getJSONObject(k).getString("Name Of Theme");
                pageNumber = ja_the.getJSONObject(k).getString("Page Number");
                String[] planetName2 = new String[]{nameOfTheme};
                String[] planetName3 = new String[]{pageNumber};
                for (int i = 0; i < 1; i++) {
                    IncarnationModel planetModel2 = new IncarnationModel(planetName2[i], planetName3[i]);
                    incarnationModelArrayList.add(planetModel2);
                }
            }
            theme_p2 = incarnationModelArrayList.get(getIncarnationTheme_p2()).getNaemOfTheme();
            showPages_p2 = incarnationModelArrayList.get(getIncarnationTheme_p2()).getPageNumber();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
