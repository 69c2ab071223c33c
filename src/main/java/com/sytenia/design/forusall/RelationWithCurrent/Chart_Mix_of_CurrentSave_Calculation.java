package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.IncarnationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads two charts in onCreate. The current chart comes from SharedPreferences and the saved chart
 * from the database by the id in "save_person_id". Each is stored as TinyDB lists under its own
 * *_kaa_relation_* keys.
 */
public class Chart_Mix_of_CurrentSave_Calculation extends Fragment {

    //SaveProfile details
    String date;
    String timer;
    String loc;
    String id;
    String name;

    //SaveProfile details
    String date2;
    String timer2;
    String loc2;
    String id2;
    String bgTime;
    String bgTime2;
    String name2;
    int update = 0;
    int update2 = 0;
    DBHelper mydb;

    int t, n, m;

    String consi;
    String savedCons[];
    String savedUncons[];
    String unconsi;
    String consiLists;
    String unConcsiLists;
    SharedPreferences personinfoshared;
    List<String[]> list;
    List<String> stringList;
    String time;

    String Colour;
    String profiles;
    String[] concious;
    String[] unconcious;
    String conscious_earth;
    String unconscious_earth;
    String strSeperator = ",";
    String string_con;
    String string_uncon;

    String conscious_sun;
    String unconscious_sun;
    String[] arrUnConciousStrings;
    String[] arrConciousStrings;
    String conciousSun;
    String unConciousSun;
    String gateOfConciousSun;
    String gateOfUnConciousSun;
    String lineOfConciousSun;
    String lineOfUnConciousSun;
    String theme;
    String nameOfTheme;
    String pageNumber;
    String showPage;
    String[] mixedArray;

    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();


    //saved chart
    String consi2;

    String unconsi2;
    String consiLists2;
    String unConcsiLists2;
    List<String> stringList2;
    String time2;

    String[] concious2;
    String[] unconcious2;

    String[] arrUnConciousStrings2;
    String[] arrConciousStrings2;
    String[] mixedArray2;
    String conciousSun2;
    String unConciousSun2;

    String[] array_to_find_chiron_concious_p1;
    String[] array_to_find_chiron_UNconcious_p1;

    String[] array_to_find_chiron_concious_p2;
    String[] array_to_find_chiron_UNconcious_p2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
/*
 *
 *  RETREIVING DATA FROM THE PERSON ASKED PERSON RECORD ,THIS WILL ONLY BE FOR FIRST PERSON THUS IN SHAREDPREFERENCE
 * */
        mydb = new DBHelper(getActivity().getApplicationContext());
        this.getActivity().getIntent().getExtras();
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Both keys must be present, because a null value makes convertStringtoArray throw
        // NullPointerException.
        consi = sharedPreferences.getString("savecon", null);
        unconsi = sharedPreferences.getString("saveuncon", null);
        consiLists = sharedPreferences.getString("consilist", null);
        unConcsiLists = sharedPreferences.getString("unconsilist", null);

         // Reads the same default preferences file as sharedPreferences above.
         SharedPreferences sharedPreferences2 = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());
        name = sharedPreferences2.getString("save_person_name", null);
        loc = sharedPreferences2.getString("save_person_loc", null);
        date = sharedPreferences2.getString("save_person_date", null);
        time = sharedPreferences2.getString("save_person_time", null);
        id = sharedPreferences2.getString("save_person_id", null);

        Log.e(consi, "its here");
        Log.e(unconsi, "its here again");
        concious = convertStringtoArray(consi);
        unconcious = convertStringtoArray(unconsi);

        array_to_find_chiron_concious_p1 = convertStringtoArray(consi);
        array_to_find_chiron_UNconcious_p1 = convertStringtoArray(unconsi);

        list = new ArrayList<String[]>();
        // This is a shallow copy, so the String[] elements are shared with
        // AppConstant.listcalculation.
        list.addAll(AppConstant.listcalculation);

        arrConciousStrings = concious;
        Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));  //gets all the conscious data from the concatenated string avilable from the shared prepferences
        // The ArrayList copy is required because the (ArrayList) cast below would fail on the
        // fixed-size list from Arrays.asList.
        stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
        TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
        tinydb.putListString("current_kaa_relation_concious", (ArrayList<String>) stringList);


        arrUnConciousStrings = unconcious;
        Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings)); //gets all the unccnscious data from the concatenated string avilable from the shared prepferences
        List<String> listu = new ArrayList<>(Arrays.asList(arrUnConciousStrings));//adding unconscious list to list
        TinyDB tinydb1 = new TinyDB(getActivity().getApplicationContext());
        tinydb1.putListString("current_kaa_relation_unconcious", (ArrayList<String>) listu);


        Log.e("con person one list", stringList.toString());//in stringList list we have all the conscious list ;
        Log.e("uncons person one list", listu.toString());//in listu we have all the unconscious list ;
/*
 *HERE MIXED ARRAY WHICH IS THE BASE FOR PERSON WILL BE ASKED
 * */

        mixedArray = concat(arrConciousStrings, arrUnConciousStrings);

        Log.e(Arrays.toString(mixedArray), "mixed");

        // The names are crossed, and the calls below swap them back, so the conscious gate and
        // line come from the first conscious entry.
        conciousSun = listu.get(0);
        unConciousSun = stringList.get(0);

        Log.e("conciousSun", conciousSun);
        Log.e("unConciousSun", unConciousSun);

        getLineGateofConcious(unConciousSun);//this is getting gate.line from the concious saved sun position
        getLineGateOfUnconcious(conciousSun);// this as well

/*
*
*WHEN WE WORK ONE THE SAVED CHART
*
* */

        if (id != null && Integer.parseInt(id) > 0) {

            // Only positive ids reach this point. A non-numeric id already threw
            // NumberFormatException in the check above. update2 keeps the id.
            Cursor rs = mydb.getData(Integer.parseInt(id));
            update2 = Integer.parseInt(id);
            rs.moveToFirst();
             if (rs != null && rs.moveToFirst()) {
               // If no row matches, consi2 and unconsi2 stay null and convertStringtoArray2 below
               // throws NullPointerException.
               consi2 = rs.getString(rs.getColumnIndex("cons"));
                unconsi2 = rs.getString(rs.getColumnIndex("uncons"));
                timer2 = rs.getString(rs.getColumnIndex("place"));
                consiLists2 = rs.getString(rs.getColumnIndex("con_list"));
                unConcsiLists2 = rs.getString(rs.getColumnIndex("uncon_list"));
                Log.e("Database:     ", "    " + timer2);
            }
            rs.close();

//hour taken from the stored place/time string
            String timepl;
            String[] time_turn = {};
            if (timer2 != null) {
                timepl = timer2.replaceAll("\\s+", "-");
                time_turn = timepl.split("-");
            }
            // The place string needs at least four space- or dash-separated parts, with the time
            // in the fourth. For example "a b c 14:30" splits to a, b, c, 14:30 and gives "14".
            // When timer2 is null, time_turn is empty and this index throws.
            bgTime2 = time_turn[3].split(":")[0];

            Log.e(consi2, "its here");
            Log.e(unconsi2, "its here again");
            concious2 = convertStringtoArray2(consi2);
            unconcious2 = convertStringtoArray2(unconsi2);

            // Both converters split the same way, so these arrays match concious2 and unconcious2
            // element for element.
            array_to_find_chiron_concious_p2 = convertStringtoArray(consi2);
            array_to_find_chiron_UNconcious_p2 = convertStringtoArray(unconsi2);


            arrConciousStrings2 = concious2;
            Log.e("finalsaved_con", Arrays.toString(arrConciousStrings2));  //gets all the conscious data of the saved chart from the database
            List<String> stringList_2 = new ArrayList<>(Arrays.asList(arrConciousStrings2));
            TinyDB tinydb2 = new TinyDB(getActivity().getApplicationContext());
            tinydb2.putListString("save_kaa_relation_concious", (ArrayList<String>) stringList_2);


            arrUnConciousStrings2 = unconcious2;
            Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings2)); //gets all the unconscious data of the saved chart from the database
            List<String> listu2 = new ArrayList<>(Arrays.asList(arrUnConciousStrings2));//adding unconscious list to list
            TinyDB tinydb3 = new TinyDB(getActivity().getApplicationContext());
            tinydb3.putListString("save_kaa_relation_unconcious", (ArrayList<String>) listu2);


            Log.e("con person one list 1", stringList_2.toString());//in stringList_2 we have all the conscious list ;
            Log.e("uncons person one list 1", listu2.toString());//in listu2 we have all the unconscious list ;
/*
 *HERE MIXED ARRAY WHICH IS THE BASE FOR PERSON WILL BE ASKED
 * */

            mixedArray2 = concat2(arrConciousStrings2, arrUnConciousStrings2);

            Log.e(Arrays.toString(mixedArray2), "mixed");

            conciousSun2 = listu2.get(0);
            unConciousSun2 = stringList_2.get(0);

            Log.e("conciousSun", conciousSun2);
            Log.e("unConciousSun", unConciousSun2);

            // These calls write the same gate and line fields as the current-chart calls above.
            // Whenever the id is positive, those fields end up holding the saved chart's sun
            // values.
            getLineGateofConcious2(unConciousSun2);//this is getting gate.line from the concious saved sun position
            getLineGateOfUnconcious2(conciousSun2);// this as well
        }


    }


    public  String[] convertStringtoArray(String str) {
        return str.split(strSeperator);
    }


    /**
     * A comes first, then B. For example, lengths 3 and 2 give five slots, with B at indices 3 and
     * 4.
     */
    public String[] concat(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }


    public void getLineGateofConcious(String con) {

        // The dot is escaped because split takes a regex. "23.4" gives gate "23" and line "4". A
        // value with no dot throws ArrayIndexOutOfBoundsException.
        String[] strArray = con.split("\\.");
        gateOfConciousSun = strArray[0];
        lineOfConciousSun = strArray[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    public void getLineGateOfUnconcious(String uncon) {

        String[] strArray = uncon.split("\\.");
        gateOfUnConciousSun = strArray[0];
        lineOfUnConciousSun = strArray[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);

    }


    //SAVED CHART THIS PART OF THE CODE

    public  String[] convertStringtoArray2(String str) {
        return str.split(strSeperator);
    }


    public String[] concat2(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    /**
     * Parses the same way as getLineGateofConcious and overwrites the same fields.
     */
    public void getLineGateofConcious2(String con) {

        String[] strArray = con.split("\\.");
        gateOfConciousSun = strArray[0];
        lineOfConciousSun = strArray[1];

        Log.d("lineOfConciousSun", lineOfConciousSun);

    }

    public void getLineGateOfUnconcious2(String uncon) {

        String[] strArray = uncon.split("\\.");
        gateOfUnConciousSun = strArray[0];
        lineOfUnConciousSun = strArray[1];

        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);

    }





}
