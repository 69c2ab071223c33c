/*
 * Turns the two lists of per-body integers built by the parent activity into gate.line strings,
 * then derives a profile and an incarnation theme from them. onCreate must call super.onCreate
 * first, because that call fills st with the birth positions and sat with the positions from when
 * the sun stood 88° earlier, one integer per line in planet order. Each integer indexes
 * AppConstant.listcalculation, whose element 2 is a "gate.line" string. Both mapped lists are
 * saved to TinyDB under "cons_update" and "uncons_update". The sun entry of each list is split
 * into gate and line fields, and getIncarnationTheme turns those into a position in the theme list
 * parsed from AppConstant.json_two.
 */
package com.sytenia.design.forusall.UpdateUserData;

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

public abstract class UpdateChartArrayCalculation extends UpdateChartPlanetCalculation {
     String ret,retarr,saveCon,saveUncon,Colour,theme,pageNumber,nameOfTheme,showPages;
     String profiles,string_con,string_uncon;
     String lineOfConciousSun,gateOfConciousSun;
     String lineOfUnConciousSun,gateOfUnConciousSun;
     String conscious_earth,unconscious_earth;
     String conscious_sun,unconscious_sun;
     String conciousSun,unConciousSun;

     ArrayList<IncarnationModel> incarnationModelArrayList=new ArrayList<>();

     int n, m,t;


    String strSeperator = ",";

    String[] unconcious, concious, arrConciousStrings, arrUnConciousStrings;


    List<String> stringList;

    List<String[]> list ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(st, "ONE");
        Log.e(sat, "TWO");
        // st holds one angle per line with leading spaces; removing spaces and splitting on
        // newline yields one numeric string per body, and the trailing newline adds no empty entry
        // because split drops trailing empty strings.
        concious = st.replace(" ", "").split("\n");

        Log.e("new Angles Concious", Arrays.toString(concious));

        // converting str to int array

        int[] conciousArray = new int[concious.length];
        n = 0;
        while (n < concious.length) {

            conciousArray[n] = Integer.parseInt(concious[n]);

            Log.e(String.valueOf(concious[n]), "Test");
            n++;

        }


        // sat is built the same way from the second set of positions, so index 0 here is also the
        // sun.
        unconcious = sat.replace(" ", "").split("\n");

        Log.e("new Angles Unconcious", Arrays.toString(unconcious));

        // converting str to int array

        int[] unconciousArray = new int[unconcious.length];
        m = 0;
        while (m < unconcious.length) {

            unconciousArray[m] = Integer.parseInt(unconcious[m]);

            Log.e(String.valueOf(unconcious[m]), "Test");
            m++;
        }

        // Each element is a String[] whose index 2 is read below as a gate.line text.
        list = new ArrayList<>();
        list.addAll(AppConstant.listcalculation);


        arrConciousStrings = new String[concious.length];
        int z = 0;
        while (z < concious.length) {

            // The value from calculatedAngle is used directly as a list position, so a value
            // beyond the list size throws IndexOutOfBoundsException.
            int conArray = Integer.parseInt(concious[z]);
                 string_con = list.get(conArray)[2];  //get position 2 value from list
                Log.e("Check Array one", string_con);

                arrConciousStrings[z] = string_con;

            z++;
            }
        stringList=new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinyDB=new TinyDB(getApplicationContext());
        tinyDB.putListString("cons_update", (ArrayList<String>) stringList);


        arrUnConciousStrings = new String[unconcious.length];
        int a = 0;
        while (a < unconcious.length) {

            int unConArray = Integer.parseInt(unconcious[a]);

                string_uncon = list.get(unConArray)[2]; //get position 2 value from list
                Log.e("check for Array two", string_uncon);

                arrUnConciousStrings[a] = string_uncon;
                Log.e(arrUnConciousStrings[a],"values for  uncon");
            a++;
            }
         // Index 0 is the sun because the parent's planets array starts with it; these calls set
         // the gate and line fields that getIncarnationTheme reads later.
         String conciousSun = String.valueOf(arrConciousStrings[0]);

        getLineGateofConcious(conciousSun);
        Log.e(conciousSun,"sunCon");

        String unConciousSun = String.valueOf(arrUnConciousStrings[0]);

        getLineGateOfUnconcious(unConciousSun);
        Log.e(unConciousSun,"sunUn");

       String[] parts = conciousSun.split("\\.");
        Log.e(Arrays.toString(parts),"parts");
        // Profile joins the two sun lines, e.g. "41.3" and "31.5" give "3/5".
        profiles= parts[1]+"/"+unConciousSun.split("\\.")[1];
        Log.e(profiles,"prof");

        ArrayList<String> conUpdateWhole =new ArrayList<>(Arrays.asList(arrUnConciousStrings));
      TinyDB tinyDBs=new TinyDB(getApplicationContext());
      tinyDBs.putListString("uncons_update", conUpdateWhole);


        convertArraytoString(arrConciousStrings);
       convertStringtoArray(ret);

        convertArraytoString(arrUnConciousStrings);

        // Each join ends with a comma, so it is trimmed before splitting back, e.g.
        // ["41.3","19.5"] → "41.3,19.5," → "41.3,19.5".
        saveCon=convertArraytoString(arrConciousStrings);
        saveUncon=convertArraytoString(arrUnConciousStrings);
        if (saveCon.endsWith(",")) {

            Log.e("save String one", saveCon.substring(0, saveCon.length() - 1));
            saveCon = saveCon.substring(0, saveCon.length() - 1);

        }
        if (saveUncon.endsWith(",")) {

            Log.e("save String one", saveUncon.substring(0, saveUncon.length() - 1));
            saveUncon = saveUncon.substring(0, saveUncon.length() - 1);

        }
        Log.e("save String two", saveUncon);
        String [] saveConArray= convertStringtoArray(saveCon);
        String [] saveUnconArray= convertStringtoArray(saveUncon);


        Log.e("save array one", Arrays.toString(saveConArray));
        Log.e("save array two", Arrays.toString(saveUnconArray));


        JSONArray array = null;
        String json_two= AppConstant.json_two;
        try {
            array = new JSONArray(json_two);

            // Each JSON object becomes one IncarnationModel in array order, so list positions
            // match the index from getIncarnationTheme; the inner loop runs once per object.
            for (int i = 0; i < array.length(); i++) {
                nameOfTheme=array.getJSONObject(i).getString("Name Of Theme");
                pageNumber=array.getJSONObject(i).getString("Page Number");
                String [] theme={nameOfTheme};
                String [] showPage={pageNumber};

                for(int s=0;s<1;s++) {
                    IncarnationModel model=new IncarnationModel(theme[s],showPage[s]);
                    incarnationModelArrayList.add(model);

                }
            }
            // If parsing throws, the catch leaves theme and showPages unset; an index past the end
            // of the list is not caught here.
            theme=incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPages=incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();

        } catch (JSONException e) {
            e.printStackTrace();
        }




    }





    public abstract boolean onCreateOptionMenu(Menu menu);


    /**
     * The check i < length holds on every pass, so a separator follows each element, including the
     * last; the result is also kept in field ret.
     */
    public String convertArraytoString(String[] arrConciousStrings) {
        ret = "";
        for (int i = 0; i < arrConciousStrings.length; i++) {
            ret += arrConciousStrings[i];
            if (i < arrConciousStrings.length) {

                ret += strSeperator;
            }
        }
        return ret;

    }


    /**
     * split takes a regex, but a comma matches literally; trailing empty strings are dropped.
     */
    public String[] convertStringtoArray(String ret) {
        String[] arr = ret.split(strSeperator);

        return arr;
    }

    /**
     * Expects "gate.line"; text without a dot makes parts[1] throw.
     */
    public void getLineGateofConcious(String conciousSun) {
        String[] parts = conciousSun.split("\\.");
        String part1 = parts[0];
        gateOfConciousSun=part1;
        String part2 = parts[1];
        lineOfConciousSun=part2;
        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    public void getLineGateOfUnconcious(String unConciousSun) {
        String[] parts = unConciousSun.split("\\.");
        String part1 = parts[0];
        gateOfUnConciousSun=part1;
        String part2 = parts[1];
        lineOfUnConciousSun=part2;
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }

    public int getIncarnationTheme(){
int offset=0;
    if(myInt(lineOfConciousSun)!=4 || myInt(lineOfUnConciousSun)!=1){
        if(myInt(lineOfConciousSun)>4){
            offset=2;
        }
    }else{
        offset =1;
    }

return (myInt(gateOfConciousSun)-1)*3+offset;
    }


    public static int myInt(String my){
        return Integer.parseInt(my);
    }
}
