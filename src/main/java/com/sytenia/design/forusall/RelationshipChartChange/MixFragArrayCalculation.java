/*
 * Turns two persons' lists of numeric indices into "gate.line" strings, derives each person's
 * profile and theme, and publishes the lists for other screens. onCreate runs for_person_1 and
 * then for_person_2 after the superclass's onCreate. Each pass parses its newline-separated
 * integer text and maps every integer through AppConstant.listcalculation. It then stores the
 * conscious and unconscious lists in TinyDB and AppConstant statics and splits the first entry
 * into gate and line fields. Those fields feed getIncarnationTheme or its _p2 twin, which picks a
 * row from the themes parsed out of AppConstant.json_two. The passes share the list, loop-index
 * and theme-row fields, so they must not run at the same time.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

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
 * Runs as a fragment, since getActivity() is used to reach the application context for TinyDB. The
 * st, sat, st_p2 and sat_p2 texts it reads come from the superclass.
 */
public class MixFragArrayCalculation extends MixFragPlanetCalculation {

    /**
     * Person-one state; gate and line fields are filled by getLineGateofConcious and
     * getLineGateOfUnconcious and read later by getIncarnationTheme.
     */
    String profiles,saveCon,saveUncon,conscious_sun,unconscious_sun,conscious_earth,unconscious_earth,retarr,lineOfConciousSun,conciousSun,unConciousSun,lineOfUnConciousSun,pageNumber,nameOfTheme,gateOfConciousSun,gateOfUnConciousSun,theme,showPages;
    String []concious,unconcious;
    String [] arrUnConciousStrings;
    String [] arrConciousStrings;
    String []array_to_find_chiron_UNconcious;
    String []array_to_find_chiron_concious;
    List<String[]> list;
    String string_con,string_uncon,ret,strSeperator = ",";
    int conciousIndex,unconciousIndex,timeStep;
    List<String> stringList;

    /**
     * Person-two copies of the fields above, written only by the _p2 methods and for_person_2.
     */
    String profiles_p2,conscious_sun_p2,unconscious_sun_p2,conscious_earth_p2,unconscious_earth_p2,retarr_p2,lineOfConciousSun_p2,conciousSun_p2,unConciousSun_p2,lineOfUnConciousSun_p2,pageNumber_p2,nameOfTheme_p2,gateOfConciousSun_p2,gateOfUnConciousSun_p2,theme_p2,showPages_p2,saveCon_p2,saveUncon_p2;
    String Colour,Colour_p2;
    String []concious_p2,unconcious_p2;
    String [] arrUnConciousStrings_p2;
    String [] arrConciousStrings_p2;
    String []array_to_find_chiron_UNconcious_p2;
    String []array_to_find_chiron_concious_p2;
    String string_con_p2,string_uncon_p2,ret_p2,strSeperator_p2 = ",";
    List<String> stringList_p2;

    ArrayList<IncarnationModel>incarnationModelArrayList = new ArrayList<>();
    ArrayList<IncarnationModel>incarnationModelArrayList_p2 = new ArrayList<>();



    /**
     * The superclass's onCreate runs first, then person one and then person two are processed in
     * that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for_person_1();
        for_person_2();
    }

    /**
     * Precondition: st and sat hold one integer per line, and every integer is a valid row index
     * into AppConstant.listcalculation.
     */
    public void for_person_1(){
        Log.e(st,"ONE");
        Log.e(sat,"TWO");



        // Spaces are stripped before splitting, so " 12\n 7" gives ["12","7"]. An empty st yields
        // [""], and parseInt then throws.
        concious = st.replace(" ", "").split("\n");

        Log.e("new Angles Concious",Arrays.toString(concious));

        // Parsing here checks that every line is numeric; the int array itself is not read again.
        int[] myInts_concious = new int[concious.length];

        for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
            myInts_concious[conciousIndex] = Integer.parseInt(concious[conciousIndex]);
            Log.e(String.valueOf(concious[conciousIndex]),"Test");
        }


        unconcious = sat.replace(" ", "").split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious));

        int[] myInts_unconcious = new int[unconcious.length];

        for (unconciousIndex = 0; unconciousIndex < unconcious.length; unconciousIndex++) {
            myInts_unconcious[unconciousIndex] = Integer.parseInt(unconcious[unconciousIndex]);
            Log.e(String.valueOf(unconcious[unconciousIndex]),"Test");
        }


        // Copies the shared lookup table so that rows can be fetched by position.
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = new String[concious.length];
        for (int i = 0; i < concious.length; i++) {
            int result = Integer.parseInt(concious[i]);
            // Each index selects a row, and column 2 of that row is taken as a "gate.line" string.
            // An index past the end of the table throws.
            string_con = list.get(result)[2];

            Log.e("Check Array one",string_con);

            arrConciousStrings[i] = string_con;
        }
        // The same list object is saved under "first_person_kaa_concious" and assigned to the
        // static field, so other screens can read it from either place.
        stringList = new ArrayList<String>(Arrays.asList(arrConciousStrings));

        TinyDB tinyDB_concious=new TinyDB(getActivity().getApplicationContext());
        tinyDB_concious.putListString("first_person_kaa_concious",(ArrayList<String>) stringList);
        AppConstant.first_person_kaa_cons_list = (ArrayList<String>) stringList;




        // Builds the unconscious strings in the same way and in the same input order as the
        // conscious ones.
        arrUnConciousStrings = new String[unconcious.length];
        for (int i = 0; i < unconcious.length; i++) {
            int result = Integer.parseInt(unconcious[i]);
            string_uncon = list.get(result)[2];

            Log.e("check for Array two",string_uncon);

            arrUnConciousStrings[i] = string_uncon;

            Log.e(arrUnConciousStrings[i],"values for  uncon");

        }

        // Only element 0 of each array is used for gate and line. It must contain a '.', or the
        // split in the getter throws.
        String sunCon = String.valueOf(arrConciousStrings[0]);
        getLineGateofConcious(sunCon);
        Log.e(sunCon,"sunCon");

        String sunUn = String.valueOf(arrUnConciousStrings[0]);
        getLineGateOfUnconcious(sunUn);
        Log.e(sunUn,"sunUn");


        String [] parts = sunCon.split("\\.");
        String part1 =  parts[1];


        String [] parts_sat = sunUn.split("\\.");
        String part1_sat =  parts_sat[1];

        Log.e(Arrays.toString(parts),"parts");
        // The profile joins the two lines after the dot; for example, "4.2" and "13.6" give "2/6".
        profiles = part1+"/"+part1_sat;
        Log.e(profiles,"prof");


        ArrayList<String> first_kaa_uncons_list = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
        TinyDB tinyDB_unconcious=new TinyDB(getActivity().getApplicationContext());
        tinyDB_unconcious.putListString("first_person_kaa_unconcious", first_kaa_uncons_list);
        AppConstant.first_person_kaa_uncons_list = first_kaa_uncons_list;




        // convertArraytoString writes the ret field itself, so the returned value is the same
        // string.
        ret = convertArraytoString(arrConciousStrings);
        convertStringtoArray(ret);

        ret = convertArraytoString(arrUnConciousStrings);


        // Both strings end with a comma. split then drops the trailing empty piece, so the chiron
        // arrays have one entry per input line.
        saveCon = convertArraytoString(arrConciousStrings);
        saveUncon = convertArraytoString(arrUnConciousStrings);

        array_to_find_chiron_concious = convertStringtoArray(saveCon);
        array_to_find_chiron_UNconcious = convertStringtoArray(saveUncon);


        // Removes the single trailing separator that convertArraytoString always appends.
        if(saveCon.endsWith(",")){
            saveCon = saveCon.substring(0, saveCon.length()-1);
            Log.e("save String one",saveCon);
        }

        if(saveUncon.endsWith(",")){
            saveUncon = saveUncon.substring(0, saveUncon.length()-1);
            Log.e("save String one",saveUncon);
        }

        Log.e("save String two",saveUncon);

        String [] one = convertStringtoArray(saveCon);

        String [] two = convertStringtoArray(saveUncon);

        Log.e("save array one",Arrays.toString(one));
        Log.e("save array two",Arrays.toString(two));

        // json_two is expected to be a JSON array of objects that each have "Name Of Theme" and
        // "Page Number" keys.
        String myJson_two = AppConstant.json_two;
        try {
            JSONArray dataArray_two = new JSONArray(myJson_two);
            for (int i = 0; i < dataArray_two.length(); i++) {
                nameOfTheme = dataArray_two.getJSONObject(i).getString("Name Of Theme");
                pageNumber = dataArray_two.getJSONObject(i).getString("Page Number");


                String[] nameOfThemeString;
                nameOfThemeString = new String[]{nameOfTheme};

                String[] pageNumberString;
                pageNumberString = new String[]{pageNumber};


                // Runs exactly once, so each JSON object adds one IncarnationModel in file order.
                for (int j = 0; j < 1; j++) {
                    IncarnationModel incarnationModel = new IncarnationModel(nameOfThemeString[j],
                            pageNumberString[j]);

                    incarnationModelArrayList.add(incarnationModel);
                }
            }


            // The row position comes from the Sun gate and line set above, so
            // getLineGateofConcious and getLineGateOfUnconcious must have run first.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends the separator after every element; for example, {"1.2","3.4"} gives "1.2,3.4,". An
     * empty array gives "".
     */
    public String convertArraytoString(String[] array){

        ret="";

        for(int i=0;i<array.length;i++)
        {
            ret+=array[i];

            if(i<array.length)
                ret+=strSeperator;
        }





        return ret;

    }

    /**
     * Same joining as convertArraytoString, but it writes ret_p2 and leaves ret untouched.
     */
    public String convertArraytoString_p2(String[] array){

        ret_p2="";

        for(int i=0;i<array.length;i++)
        {
            ret_p2+=array[i];

            if(i<array.length)
                ret_p2+=strSeperator;
        }




        return ret_p2;

    }



    /**
     * Splits on commas; String.split removes trailing empty pieces, so "a,b," gives ["a","b"].
     */
    public String[] convertStringtoArray(String string){



        String[] strings =  string.split(strSeperator);



        return strings;

    }

    public String[] convertStringtoArray_p2(String string){
        String[] strings =  string.split(strSeperator);

        return strings;

    }
    /**
     * Splits "gate.line" at the first dot into the gate and line fields; for example, "13.6" sets
     * gate "13" and line "6".
     */
    public  void getLineGateofConcious(String conciousSun){
        String [] parts_sat = conciousSun.split("\\.");

        gateOfConciousSun = parts_sat[0];
        lineOfConciousSun = parts_sat[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }





    public  void getLineGateOfUnconcious(String unConciousSun){
        String [] parts_sat = unConciousSun.split("\\.");

        gateOfUnConciousSun = parts_sat[0];
        lineOfUnConciousSun = parts_sat[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    /**
     * Each gate owns three consecutive rows. The offset is 1 when the conscious line is 4 and the
     * unconscious line is 1, 2 when the conscious line is 5 or 6, and otherwise 0.
     */
    public int getIncarnationTheme(){
        int dividend_theme=0;
        if(myInt(lineOfConciousSun)==4 &&myInt(lineOfUnConciousSun)==1) {
            dividend_theme = 1;

        }else if(myInt(lineOfConciousSun) > 4) {
            dividend_theme = 2;

        }else {
            dividend_theme = 0;

        }

        return (myInt(gateOfConciousSun)-1)*3+dividend_theme;
    }


    /**
     * Person-two version; writes only the _p2 gate and line fields.
     */
    public void getLineGateofConcious_p2(String conciousSun){
        String [] parts_sat = conciousSun.split("\\.");

        gateOfConciousSun_p2 = parts_sat[0];
        lineOfConciousSun_p2 = parts_sat[1];
        Log.d("lineOfConciousSun", lineOfConciousSun_p2);
    }




    public void getLineGateOfUnconcious_p2(String unConciousSun){
        String [] parts_sat = unConciousSun.split("\\.");

        gateOfUnConciousSun_p2 = parts_sat[0];
        lineOfUnConciousSun_p2 = parts_sat[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun_p2);
    }

    /**
     * Same formula as getIncarnationTheme, applied to person two's gate and line fields.
     */
    public int getIncarnationTheme_p2(){
        String gateOfConciousSunP2,lineOfConciousSunP2,lineOfunConciousSunP2;
        gateOfConciousSunP2=gateOfConciousSun_p2;
        lineOfConciousSunP2=lineOfConciousSun_p2;
        lineOfunConciousSunP2=lineOfUnConciousSun_p2;

        int dividend_theme=0;
        if(myInt(lineOfConciousSunP2)==4 &&myInt(lineOfunConciousSunP2)==1) {
            dividend_theme = 1;

        }else if(myInt(lineOfConciousSunP2) > 4) {
            dividend_theme = 2;

        }else {
            dividend_theme = 0;

        }

        return (myInt(gateOfConciousSunP2)-1)*3+dividend_theme;
    }




    /**
     * Throws NumberFormatException for a non-numeric or null string, which stops the pass that
     * called it.
     */
    public static int myInt(String my){

        return Integer.parseInt(my);
    }


    /**
     * Mirrors for_person_1 using st_p2 and sat_p2, and reuses the shared list and index fields.
     */
    public void for_person_2(){
        Log.e(st_p2,"ONE");
        Log.e(sat_p2,"TWO");



        // The same preconditions as person one apply: one integer per line, each a valid table
        // row.
        concious_p2 = st_p2.replace(" ", "").split("\n");

        Log.e("new Angles Concious",Arrays.toString(concious_p2));

        int[] myInts_concious = new int[concious_p2.length];

        for (conciousIndex = 0; conciousIndex < concious_p2.length; conciousIndex++) {
            myInts_concious[conciousIndex] = Integer.parseInt(concious_p2[conciousIndex]);
            Log.e(String.valueOf(concious_p2[conciousIndex]),"Test");
        }


        unconcious_p2 = sat_p2.replace(" ", "").split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious_p2));

        int[] myInts_unconcious = new int[unconcious_p2.length];

        for (unconciousIndex = 0; unconciousIndex < unconcious_p2.length; unconciousIndex++) {
            myInts_unconcious[unconciousIndex] = Integer.parseInt(unconcious_p2[unconciousIndex]);
            Log.e(String.valueOf(unconcious_p2[unconciousIndex]),"Test");
        }


        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings_p2 = new String[concious_p2.length];
        for (int i = 0; i < concious_p2.length; i++) {
            int result = Integer.parseInt(concious_p2[i]);
            string_con_p2 = list.get(result)[2];

            Log.e("Check Array one",string_con_p2);

            arrConciousStrings_p2[i] = string_con_p2;
        }
        stringList_p2 = new ArrayList<String>(Arrays.asList(arrConciousStrings_p2));

        // Saved under the "second_person_kaa_concious" key so that it is kept apart from person
        // one's lists.
        TinyDB tinyDB_concious_p2=new TinyDB(getActivity().getApplicationContext());
        tinyDB_concious_p2.putListString("second_person_kaa_concious",(ArrayList<String>) stringList_p2);
        AppConstant.second_person_kaa_cons_list = (ArrayList<String>) stringList_p2;




        arrUnConciousStrings_p2 = new String[unconcious_p2.length];
        for (int i = 0; i < unconcious_p2.length; i++) {
            int result = Integer.parseInt(unconcious_p2[i]);
            string_uncon_p2 = list.get(result)[2];

            Log.e("check for Array two",string_uncon_p2);

            arrUnConciousStrings_p2[i] = string_uncon_p2;

            Log.e(arrUnConciousStrings_p2[i],"values for  uncon");

        }

        // The person-two gate and line fields must be set here, before getIncarnationTheme_p2
        // reads them.
        String sunCon_p2 = String.valueOf(arrConciousStrings_p2[0]);
        getLineGateofConcious_p2(sunCon_p2);
        Log.e(sunCon_p2,"sunCon");

        String sunUn_p2 = String.valueOf(arrUnConciousStrings_p2[0]);
        getLineGateOfUnconcious_p2(sunUn_p2);
        Log.e(sunUn_p2,"sunUn");


        String [] parts_p2 = sunCon_p2.split("\\.");
        String part1_p2 =  parts_p2[1];


        String [] parts_sat_p2 = sunUn_p2.split("\\.");
        String part1_sat_p2 =  parts_sat_p2[1];

        Log.e(Arrays.toString(parts_p2),"parts");
        // For example, "7.3" and "20.5" give the profile "3/5".
        profiles_p2 = part1_p2+"/"+part1_sat_p2;
        Log.e(profiles_p2,"prof");


        ArrayList<String> second_kaa_uncons_list = new ArrayList<String>(Arrays.asList(arrUnConciousStrings_p2));
        TinyDB tinyDB_unconcious_p2=new TinyDB(getActivity().getApplicationContext());
        tinyDB_unconcious_p2.putListString("second_person_kaa_unconcious", second_kaa_uncons_list);
        AppConstant.second_person_kaa_uncons_list = second_kaa_uncons_list;




        ret_p2 = convertArraytoString_p2(arrConciousStrings_p2);
        convertStringtoArray_p2(ret_p2);

        ret_p2 = convertArraytoString_p2(arrUnConciousStrings_p2);


        // The _p2 join always leaves a trailing comma, which the checks below remove.
        saveCon_p2 = convertArraytoString_p2(arrConciousStrings_p2);
        saveUncon_p2 = convertArraytoString_p2(arrUnConciousStrings_p2);

        array_to_find_chiron_concious_p2 = convertStringtoArray(saveCon_p2);
        array_to_find_chiron_UNconcious_p2 = convertStringtoArray(saveUncon_p2);


        if(saveCon_p2.endsWith(",")){
            saveCon_p2 = saveCon_p2.substring(0, saveCon_p2.length()-1);
            Log.e("save String one",saveCon_p2);
        }

        if(saveUncon_p2.endsWith(",")){
            saveUncon_p2 = saveUncon_p2.substring(0, saveUncon_p2.length()-1);
            Log.e("save String one",saveUncon_p2);
        }

        Log.e("save String two",saveUncon_p2);

        String [] one_p2 = convertStringtoArray(saveCon_p2);

        String [] two_p2 = convertStringtoArray(saveUncon_p2);

        Log.e("save array one",Arrays.toString(one_p2));
        Log.e("save array two",Arrays.toString(two_p2));

        // Parses json_two again and appends each object's theme and page as a new model.
        String myJson_two = AppConstant.json_two;
        try {
            JSONArray dataArray_two = new JSONArray(myJson_two);
            for (int i = 0; i < dataArray_two.length(); i++) {
                nameOfTheme = dataArray_two.getJSONObject(i).getString("Name Of Theme");
                pageNumber = dataArray_two.getJSONObject(i).getString("Page Number");


                String[] nameOfThemeString;
                nameOfThemeString = new String[]{nameOfTheme};

                String[] pageNumberString;
                pageNumberString = new String[]{pageNumber};


                for (int j = 0; j < 1; j++) {
                    IncarnationModel incarnationModel = new IncarnationModel(nameOfThemeString[j],
                            pageNumberString[j]);

                    incarnationModelArrayList.add(incarnationModel);
                }
            }


            // The row is chosen by getIncarnationTheme_p2, which uses the person-two gate and
            // lines set earlier in this method.
            theme_p2 = incarnationModelArrayList.get(getIncarnationTheme_p2()).getNaemOfTheme();
            showPages_p2 = incarnationModelArrayList.get(getIncarnationTheme_p2()).getPageNumber();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
