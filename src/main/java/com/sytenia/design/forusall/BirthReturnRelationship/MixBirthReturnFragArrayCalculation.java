/*
 * Builds, for two people in turn, lists of gate.line strings for their conscious and unconscious
 * entries, and picks an incarnation theme for each. onCreate runs the base-class setup, then
 * for_person_1, then for_person_2. Each person step splits its newline-separated index strings and
 * uses every number as a row index into AppConstant.listcalculation. It saves column 2 of those
 * rows to TinyDB and to AppConstant lists. The first entry of each list gives the sun gate and
 * line, which yield a profile string and an index into theme rows parsed from
 * AppConstant.json_two. Both persons share the row list, the theme list, the loop counters and the
 * theme name/page fields.
 */
package com.sytenia.design.forusall.BirthReturnRelationship;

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

/**
 * Calls getActivity(), so it runs inside a fragment. Fields without the _p2 suffix belong to the
 * first person and those with it to the second, apart from the shared fields noted below.
 */
public class MixBirthReturnFragArrayCalculation extends MixBirthReturnFragPlanetCalculation {

    //calculate for first person
    String strSeperator = ",";
    String Colour;
    /**
     * concious/unconcious hold the index strings; arrConciousStrings/arrUnConciousStrings hold the
     * column-2 strings looked up with them, in the same order.
     */
    String[] unconcious, concious, arrUnConciousStrings, arrConciousStrings, array_to_find_chiron_concious, array_to_find_chiron_UNconcious;
    String string_con, string_uncon;
    List<String[]> list;
    List<String> stringList;
    /**
     * ret always holds the latest result of convertArraytoString. The gate/line fields are written
     * by getLineGateofConcious and getLineGateOfUnconcious and read by getIncarnationTheme.
     */
    String retarr, ret, saveCon, saveUncon, conciousSun, unConciousSun, gateOfConciousSun, lineOfConciousSun, gateOfUnConciousSun, lineOfUnConciousSun, profiles;
    String conscious_sun, unconscious_sun, conscious_earth, unconscious_earth,nameOfTheme,pageNumber,theme,showPages;
    /**
     * n and m are loop counters reused by both person steps.
     */
    int n,
            m,
            t;
    /**
     * Theme rows from json_two, kept in JSON order; for_person_2 appends to this same list.
     */
    ArrayList<IncarnationModel> incarnationModelArrayList=new ArrayList<>();





    //Second Person
    String strSeperator_p2 = ",";
    String Colour_p2;
    String[] unconcious_p2, concious_p2, arrUnConciousStrings_p2, arrConciousStrings_p2, array_to_find_chiron_concious_p2, array_to_find_chiron_UNconcious_p2;
    String string_con_p2, string_uncon_p2;
    List<String> stringList_p2;
    String retarr_p2, ret_p2, saveCon_p2, saveUncon_p2, conciousSun_p2, unConciousSun_p2, gateOfConciousSun_p2, lineOfConciousSun_p2, gateOfUnConciousSun_p2, lineOfUnConciousSun_p2, profiles_p2;
    String conscious_sun_p2, unconscious_sun_p2, conscious_earth_p2, unconscious_earth_p2,nameOfTheme_p2,pageNumber_p2,theme_p2,showPages_p2;
    ArrayList<IncarnationModel> incarnationModelArrayList_p2=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedinstance) {
        super.onCreate(savedinstance);


        // Person one runs first, so its theme rows are at the front of incarnationModelArrayList
        // when person two appends its own.
        for_person_1();

        for_person_2();



    }

    /**
     * Reads the inherited strings st and sat, one index per line, and turns them into gate.line
     * lists, a profile and a theme.
     */
    public void for_person_1() {


        String one = st;
        String two = sat;


        Log.e(one, "ONE");
        Log.e(two, "TWO");
        // Spaces are stripped so each line parses as an int, e.g. " 12\n 7" becomes ["12","7"].
        String a = one.replace(" ", "");
        concious = a.split("\n");

        Log.e("new Angles Concious", Arrays.toString(concious));

        int[] numbers_con = new int[concious.length];
        // Integer.parseInt throws NumberFormatException on any non-integer line, including the
        // single "" produced by an empty st, and that aborts onCreate.
        for (n = 0; n < concious.length; n++) {
            numbers_con[n] = Integer.parseInt(concious[n]);
            Log.e(String.valueOf(concious[n]), "Test");
        }


        String b = two.replace(" ", "");
        unconcious = b.split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious));

        int[] numbers_Uncon = new int[unconcious.length];
        for (m = 0; m < unconcious.length; m++) {
            numbers_Uncon[m] = Integer.parseInt(unconcious[m]);
            Log.e(String.valueOf(unconcious[m]), "Test");
        }


        list = new ArrayList<String[]>();
        list.addAll(AppConstant.listcalculation);


        arrConciousStrings = new String[concious.length];

        for (int i = 0; i < concious.length; i++) {
            // The number is a row position in list and must be below its size, or list.get throws.
            // Column 2 must look like "13.4" because it is later split on the dot.
            int index = Integer.parseInt(concious[i]);
            String[] parts = (list.get(index));
            string_con = parts[2];
            Log.e("Check Array one", string_con);
            arrConciousStrings[i] = string_con;


        }

        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinyDB = new TinyDB(getActivity().getApplicationContext());
        // Stored under "birth_kaa_concious", and the same list object is also published in
        // AppConstant.first_person_kaa_cons_list.
        tinyDB.putListString("birth_kaa_concious", (ArrayList<String>) stringList);

        AppConstant.first_person_kaa_cons_list=(ArrayList<String>) stringList;


        arrUnConciousStrings = new String[unconcious.length];

        for (int j = 0; j < unconcious.length; j++) {
            int index = Integer.parseInt(unconcious[j]);
            String[] parts = (list.get(index));
            string_uncon = parts[2];
            Log.e("check for Array two", string_uncon);
            arrUnConciousStrings[j] = string_uncon;
            Log.e(arrUnConciousStrings[j], "values for  uncon");


        }

        // Element 0 is taken as the sun, so st and sat must each supply at least one valid index.
        String sun = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sun);
        Log.e(sun, "sunCon");
        String sun1 = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sun1);
        Log.e(sun1, "sunUn");


        // The profile pairs the two sun lines, e.g. "13.4" and "7.1" give "4/1". An entry without
        // a dot throws at parts[1].
        String[] parts = sun.split("\\.");
        Log.e(Arrays.toString(parts), "parts");
        String one_part = parts[1];
        String[] parts1 = sun1.split("\\.");
        String two_part = parts1[1];

        profiles = one_part + "/" + two_part;


        Log.e(profiles, "prof");


        List<String> stringList2 = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
        TinyDB tinyDB3 = new TinyDB(getActivity().getApplicationContext());
        tinyDB3.putListString("birth_kaa_unconcious", (ArrayList<String>) stringList2);
        AppConstant.first_person_kaa_uncons_list=(ArrayList<String>) stringList2;


        // convertArraytoString also writes its result into ret, which is what the next line reads.
        convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);


        convertArraytoString(arrUnConciousStrings);


        // Gives, for example, "13.4,7.1,". Splitting drops the trailing empty piece, so the chiron
        // array becomes ["13.4","7.1"].
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);
        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);

        // Removes the separator that convertArraytoString leaves after the last element, so
        // "13.4,7.1," becomes "13.4,7.1".
        if (saveCon.endsWith(",")) {
            saveCon =  saveCon.substring(0,  saveCon.length() -1);
            Log.e("save String one",  saveCon);
        }
        if (saveUncon.endsWith(",")) {
            saveUncon =  saveUncon.substring(0,  saveUncon.length() -1);
            Log.e("save String one",  saveUncon);
        }

        Log.e("save String two", saveUncon);

        String[] arr3 = convertStringtoArray(saveCon);
        String[] arr4 = convertStringtoArray(saveUncon);

        Log.e("save array one", Arrays.toString(arr3));
        Log.e("save array two", Arrays.toString(arr4));












        // Each JSON object needs "Name Of Theme" and "Page Number". A missing key or malformed
        // text throws JSONException, which is caught and printed, and then theme and showPages are
        // not assigned.
        String str_two = AppConstant.json_two;
        JSONArray jArray = null;
        try {
            jArray = new JSONArray(str_two);
            for (int m = 0; m < jArray.length(); m++) {
                nameOfTheme = jArray.getJSONObject(m).getString("Name Of Theme");
                pageNumber = jArray.getJSONObject(m).getString("Page Number");
            String[] arr1={nameOfTheme};
            String[] arr2={pageNumber};

            // Runs exactly once (k = 0), wrapping the single name/page pair in one model.
            for (int k=0;k<1;k++){

                IncarnationModel incarnationModel=new IncarnationModel(arr1[k],arr2[k]);
                incarnationModelArrayList.add(incarnationModel);

            }
            }
            // getIncarnationTheme maps the sun gate and line to a row. An index past the list end
            // throws IndexOutOfBoundsException, which this catch does not handle.
            theme=incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages=incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();
        } catch (JSONException e) {
            e.printStackTrace();
        }









    }


    //convert array to string, separated by strSeperator
    public String convertArraytoString(String[] array) {
        // The test i < array.length always holds inside the loop, so a separator follows every
        // element, the last included: {"a","b"} gives "a,b," and an empty array gives "".
        String str = "";
        for (int i = 0; i < array.length; i++) {
            str = str + array[i];
            if (i < array.length)
                str = str + strSeperator;
        }
        ret = str;
        return ret;

    }

    //convert array to string, separated by strSeperator
    public String convertArraytoString_p2(String[] array) {
        // Same joining as convertArraytoString, using the first person's strSeperator, but the
        // result goes into ret_p2.
        String str = "";
        for (int i = 0; i < array.length; i++) {
            str = str + array[i];
            if (i < array.length)
                str = str + strSeperator;
        }
        ret_p2 = str;
        return ret_p2;

    }

    /**
     * split takes a regex, and "," has no special meaning in one. Trailing empty strings are
     * dropped, so "a,b," and "a,b" both give ["a","b"].
     */
    public String[] convertStringtoArray(String str) {
        return str.split(strSeperator);
    }

    public String[] convertStringtoArray_p2(String str) {
        return str.split(strSeperator);
    }


    /**
     * The dot is escaped because split takes a regex; "13.4" sets gate "13" and line "4". There
     * must be a dot, or parts[1] throws.
     */
    public void getLineGateofConcious(String string) {
        String[] parts = string.split("\\.");
        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String string) {
        String[] parts = string.split("\\.");
        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    public int getIncarnationTheme() {
        int lineOfCon = 0;
        int check_color = 0;
        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {
            lineOfCon = 1;
            if (lineOfCon == 1) {
                check_color = check_color + 1;
            }
        }
        if (lineOfCon != 1) {

            if (myInt(lineOfConciousSun) > 4) {
                check_color = 2;


            }
        }


        return check_color + (myInt(gateOfConciousSun) - 1) * 3;
    }

    public void getLineGateofConcious_p2(String string) {
        String[] parts = string.split("\\.");

        gateOfConciousSun_p2 = parts[0];
        lineOfConciousSun_p2 = parts[1];
        Log.d("lineOfConciousSun", lineOfConciousSun_p2);
    }

    public void getLineGateOfUnconcious_p2(String string) {
        String[] parts = string.split("\\.");

        gateOfUnConciousSun_p2 = parts[0];
        lineOfUnConciousSun_p2 = parts[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun_p2);
    }

    /**
     * Same three-rows-per-gate rule applied to the second person's sun fields.
     */
    public int getIncarnationTheme_p2() {


        int lineOfCon_p2 = 0;
        int check_color_p2 = 0;


        if (myInt(lineOfConciousSun_p2) == 4 && myInt(lineOfUnConciousSun_p2) == 1) {
            lineOfCon_p2 = 1;


            if (lineOfCon_p2 == 1) {
                check_color_p2 = check_color_p2 + 1;


            }
        }
        if (lineOfCon_p2 != 1) {

            if (myInt(lineOfConciousSun_p2) > 4) {
                check_color_p2 = 2;


            }
        }


        return check_color_p2 + (myInt(gateOfConciousSun_p2) - 1) * 3;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-integer text.
     */
    public static int myInt(String s) {
        return Integer.parseInt(s);
    }


    /**
     * Mirrors for_person_1 using st_p2 and sat_p2, the TinyDB keys
     * "return_kaa_concious"/"return_kaa_unconcious" and the AppConstant second_person lists.
     */
    public void for_person_2() {

//         calculate angle strings
        String concatenateAngleStrigs_p2 = st_p2;
        String string2_p2 = sat_p2;

        Log.e(concatenateAngleStrigs_p2, "ONE");
        Log.e(string2_p2, "TWO");
        String a_p2 = concatenateAngleStrigs_p2.replace(" ", "");
        concious_p2 = a_p2.split("\n");

        Log.e("new Angles Concious", Arrays.toString(concious_p2));

        int[] numbers_con_p2 = new int[concious_p2.length];
        for (n = 0; n < concious_p2.length; n++) {
            numbers_con_p2[n] = Integer.parseInt(concious_p2[n]);
            Log.e(String.valueOf(concious_p2[n]), "Test");
        }


        String b_p2 = string2_p2.replace(" ", "");
        unconcious_p2 = b_p2.split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious_p2));

        int[] numbers_Uncon_p2 = new int[unconcious_p2.length];
        for (m = 0; m < unconcious_p2.length; m++) {
            numbers_Uncon_p2[m] = Integer.parseInt(unconcious_p2[m]);
            Log.e(String.valueOf(unconcious_p2[m]), "Test");
        }


        // Rebuilt from AppConstant.listcalculation, replacing the copy made for person one.
        list = new ArrayList<String[]>();
        list.addAll(AppConstant.listcalculation);


        arrConciousStrings_p2 = new String[concious_p2.length];

        for (int i = 0; i < concious_p2.length; i++) {
            int index = Integer.parseInt(concious_p2[i]);
            String[] parts = (list.get(index));
            string_con_p2 = parts[2];
            Log.e("Check Array one", string_con_p2);
            arrConciousStrings_p2[i] = string_con_p2;


        }

        stringList_p2 = new ArrayList<>(Arrays.asList(arrConciousStrings_p2));
        TinyDB tinyDB_p2 = new TinyDB(getActivity().getApplicationContext());
        tinyDB_p2.putListString("return_kaa_concious", (ArrayList<String>) stringList_p2);
        AppConstant.second_person_kaa_cons_list=(ArrayList<String>) stringList_p2;

        arrUnConciousStrings_p2 = new String[unconcious_p2.length];

        for (int j = 0; j < unconcious_p2.length; j++) {
            int index = Integer.parseInt(unconcious_p2[j]);
            String[] parts = (list.get(index));
            string_uncon_p2 = parts[2];
            Log.e("check for Array two", string_uncon_p2);
            arrUnConciousStrings_p2[j] = string_uncon_p2;
            Log.e(arrUnConciousStrings_p2[j], "values for  uncon");


        }

        String sun = String.valueOf(arrConciousStrings_p2[0]);
        getLineGateofConcious_p2(sun);
        Log.e(sun, "sunCon");

        String sun1 = String.valueOf(arrUnConciousStrings_p2[0]);
        getLineGateOfUnconcious_p2(sun1);
        Log.e(sun1, "sunUn");

        String[] parts = sun.split("\\.");
        Log.e(Arrays.toString(parts), "parts");
        String one_part = parts[1];
        String[] parts1 = sun1.split("\\.");
        String two_part = parts1[1];

        profiles_p2 = one_part + "/" + two_part;


        Log.e(profiles_p2, "prof");


        List<String> stringList2_p2 = new ArrayList<>(Arrays.asList(arrUnConciousStrings_p2));
        TinyDB tinyDB3_p2 = new TinyDB(getActivity().getApplicationContext());
        tinyDB3_p2.putListString("return_kaa_unconcious", (ArrayList<String>) stringList2_p2);
        AppConstant.second_person_kaa_uncons_list=(ArrayList<String>) stringList2_p2;


        convertArraytoString_p2(arrConciousStrings_p2);
        convertStringtoArray_p2(ret_p2);


        convertArraytoString_p2(arrUnConciousStrings_p2);


        saveCon_p2 = convertArraytoString_p2(arrConciousStrings_p2);
        saveUncon_p2 = convertArraytoString_p2(arrUnConciousStrings_p2);
        array_to_find_chiron_concious_p2 = convertStringtoArray(saveCon_p2);
        array_to_find_chiron_UNconcious_p2 = convertStringtoArray(saveUncon_p2);

        if (saveCon_p2.endsWith(",")) {
            saveCon_p2 =  saveCon_p2.substring(0,  saveCon_p2.length() -1);
            Log.e("save String one",  saveCon_p2);
        }
        if (saveUncon_p2.endsWith(",")) {
            saveUncon_p2 =  saveUncon_p2.substring(0,  saveUncon_p2.length() -1);
            Log.e("save String one",  saveUncon_p2);
        }

        Log.e("save String two", saveUncon_p2);

        String[] arr3 = convertStringtoArray(saveCon_p2);
        String[] arr4 = convertStringtoArray(saveUncon_p2);

        Log.e("save array one", Arrays.toString(arr3));
        Log.e("save array two", Arrays.toString(arr4));


        // The same json_two is parsed again. Its rows are appended after person one's rows in
        // incarnationModelArrayList, and the shared nameOfTheme and pageNumber fields are
        // overwritten.
        String str_two_p2 = AppConstant.json_two;
        JSONArray jArray_p2 = null;
        try {
            jArray_p2 = new JSONArray(str_two_p2);
            for (int m = 0; m < jArray_p2.length(); m++) {
                nameOfTheme = jArray_p2.getJSONObject(m).getString("Name Of Theme");
                pageNumber= jArray_p2.getJSONObject(m).getString("Page Number");
                String[] arr1={nameOfTheme};
                String[] arr2={pageNumber};

                for (int k=0;k<1;k++){

                    IncarnationModel incarnationModel=new IncarnationModel(arr1[k],arr2[k]);
                    incarnationModelArrayList.add(incarnationModel);

                }

            }
            // The index uses the same three-per-gate scale, so an index inside the first set of
            // rows reads rows added by person one. Those rows hold the same JSON content.
            theme_p2=incarnationModelArrayList.get(getIncarnationTheme_p2()).getNaemOfTheme();
            showPages_p2=incarnationModelArrayList.get(getIncarnationTheme_p2()).getPageNumber();


        } catch (JSONException e) {
            e.printStackTrace();
        }



    }


}
