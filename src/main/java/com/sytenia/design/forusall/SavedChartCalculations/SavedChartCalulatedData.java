/*
 * Loads one saved chart from the database by the "id" intent extra, rebuilds its two comma-joined
 * lists of "gate.line" strings, stores them in TinyDB, and picks a theme from the first entry of
 * each list. The row's "place" text also yields an hour kept in bgTime. The gate and line fields
 * filled while loading feed getIncarnationTheme, which indexes the models built from
 * AppConstant.json_two and sets one of three AppConstant theme flags, so the theme step needs a
 * saved row to have been read first.
 */
package com.sytenia.design.forusall.SavedChartCalculations;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SavedChartCalulatedData extends Activity {
    String consi;
    String unconsi;
    String[] concious;
    String[] unconcious;
    int n, m, t;
    /**
     * Holds the id of the loaded row; stays 0 when no positive id is passed.
     */
    int update = 0;
    String conciousSun, unConciousSun;
    String gateOfConciousSun;
    String gateOfUnConciousSun;
    String lineOfConciousSun;
    String lineOfUnConciousSun;

    String showPage;
    String pageNumber;
    String nameOfTheme;
    String theme;

    String consiLists;
    String unConcsiLists;




    String timer;

    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    List<String[]> list;
    List<String> stringList;
    String string_con;
    String string_uncon;

    String bgTime;

    String strSeperator = ",";
    DBHelper mydb;
    String[] savedCons;
    String[] savedUncons;
    String[] mixedArray;
    String[] array_to_find_chiron_concious;
    String[] array_to_find_chiron_UNconcious;


    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String Colour;
    String conscious_sun;
    String unconscious_sun;


String conscious_earth;
String unconscious_earth;
String profiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mydb = new DBHelper(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int Value = extras.getInt("id");
            // Only ids above zero are looked up; otherwise the gate and line fields stay null and
            // the theme lookup below throws NumberFormatException from myInt.
            if (Value > 0) {
                Cursor rs = mydb.getData(Value);
                update = Value;
                rs.moveToFirst();
                if (rs != null && rs.moveToFirst()) {

                    // Columns are read only when the cursor has a first row, and the cursor is
                    // closed inside that branch.
                    consi = rs.getString(rs.getColumnIndex("cons"));
                    unconsi = rs.getString(rs.getColumnIndex("uncons"));
                    timer = rs.getString(rs.getColumnIndex("place"));
                    consiLists = rs.getString(rs.getColumnIndex("con_list"));
                    unConcsiLists = rs.getString(rs.getColumnIndex("uncon_list"));
                    Log.e("new data save", consi + "=========" + unconsi + "-----" + consiLists + "-----" + unConcsiLists);
                    Log.e("Database:     ", "    " + timer);
                    rs.close();
                }


                // The hour is taken from the fourth whitespace/dash separated part of "place"
                String tempTime = timer != null ? timer.replaceAll("\\s+", "-") : null;
                String[] partt = tempTime != null ? tempTime.split("-") : new String[0];


                // Runs of whitespace become dashes before splitting, so for example "A B
                // 05/03/1990 14:30" gives A, B, 05/03/1990 and 14:30, and bgTime is "14". Fewer
                // than four parts, including a null place, throws ArrayIndexOutOfBoundsException.
                String[] tempTimes = partt[3].split(":");
                bgTime = tempTimes[0];

                Log.e(consi, "its here");
                Log.e(unconsi, "its here again");

               // cons and uncons are stored comma-joined, so splitting restores the lists; a null
               // column value here throws NullPointerException.
               concious = convertStringtoArray(consi);
                unconcious = convertStringtoArray(unconsi);
                array_to_find_chiron_concious = convertStringtoArray(consi);
                array_to_find_chiron_UNconcious = convertStringtoArray(unconsi);



                list = new ArrayList<>();
                list.addAll(AppConstant.listcalculation);

                arrConciousStrings = concious;

                Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));
                stringList = new ArrayList<String>(Arrays.asList(arrConciousStrings));
                TinyDB tiny = new TinyDB(getApplicationContext());
                // Uses the same "cons" and "uncons" keys that Savechartarraycalculationchanged
                // writes.
                tiny.putListString("cons", (ArrayList<String>) stringList);


                arrUnConciousStrings = unconcious;
                Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings));
                ArrayList<String> stringListone = new ArrayList<String>(Arrays.asList(arrUnConciousStrings));
                tiny = new TinyDB(getApplicationContext());
                tiny.putListString("uncons", (ArrayList<String>) stringListone);
                // Conscious entries come first, then unconscious ones; ["1.2"] and ["3.4"] give
                // ["1.2","3.4"].
                mixedArray = concat(arrConciousStrings, arrUnConciousStrings);
                Log.e(Arrays.toString(mixedArray), "mixed");

                // The names are crossed here: conciousSun takes the first uncons entry and
                // unConciousSun the first cons entry.
                conciousSun = String.valueOf(stringListone.get(0));
                unConciousSun = String.valueOf(stringList.get(0));

                Log.e("conciousSun", conciousSun);
                Log.e("unConciousSun", unConciousSun);


                // The arguments are crossed back, so the conscious gate and line come from the
                // first cons item and the unconscious line from the first uncons item.
                getLineGateofConcious(unConciousSun);
                getLineGateOfUnconcious(conciousSun);

            }
        }

        String json_two = AppConstant.json_two;
        try {
            JSONArray mJsonArray = new JSONArray(json_two);

            for (int i = 0; i < mJsonArray.length(); i++) {
                nameOfTheme = mJsonArray.getJSONObject(i).getString("Name Of Theme");
                pageNumber = mJsonArray.getJSONObject(i).getString("Page Number");

                String[] arr = new String[]{nameOfTheme};
                String[] arr_one = new String[]{pageNumber};

                for (int j = 0; j < 1; j++) {
                    IncarnationModel modelObject = new IncarnationModel(
                            arr[j],
                            arr_one[j]

                    );

                    incarnationModelArrayList.add(modelObject);

                }
            }
            // getIncarnationTheme runs twice and sets the same flags both times; an index past the
            // list end throws IndexOutOfBoundsException, which is not caught here.
            theme = incarnationModelArrayList.get(getIncarnationTheme()).getNaemOfTheme();
            showPage = incarnationModelArrayList.get(getIncarnationTheme()).getPageNumber();
            Log.d("Incarnation", theme);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();


    }


    public String[] convertStringtoArray(String str) {
        return str.split(strSeperator);
    }

    public String[] concat(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }


    public void getLineGateofConcious(String lines) {
        // Needs a dot in the input, otherwise parts[1] throws ArrayIndexOutOfBoundsException.
        String[] parts = lines.split("\\.");
        gateOfConciousSun = parts[0];
        lineOfConciousSun = parts[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String line1) {
        String[] parts = line1.split("\\.");
        gateOfUnConciousSun = parts[0];
        lineOfUnConciousSun = parts[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }


    // Three themes per gate; the sun lines pick which of the three applies and set the theme flags
    public int getIncarnationTheme() {
        int finalID;
        int lineAddition = 0;

        if (myInt(lineOfConciousSun) == 4 && myInt(lineOfUnConciousSun) == 1) {
            lineAddition = 1;
           AppConstant.fixedLifeTheme = true;
           AppConstant.interPersonalLifeTheme = false;
           AppConstant.personalLifeTheme= false;
        }else if(myInt(lineOfConciousSun) > 4){
            lineAddition = 2;
            AppConstant.interPersonalLifeTheme = true;
            AppConstant.personalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;
        } else{
            lineAddition = 0;
            AppConstant.personalLifeTheme = true;
            AppConstant.interPersonalLifeTheme = false;
            AppConstant.fixedLifeTheme = false;
        }
        finalID = (((myInt(gateOfConciousSun) - 1) * 3) + lineAddition);



        return finalID;
    }

    public static int myInt(String number) {
        // Throws NumberFormatException for null, empty or non-integer text.
        return Integer.parseInt(number);
    }
}
