/*
 * Loads two stored charts named in the default SharedPreferences (the first_person_* and
 * second_person_* keys) and reads each person's record through DBHelper. It turns each record's
 * comma-separated conscious and unconscious columns into string arrays. For each person whose id
 * is positive, it publishes those lists both through TinyDB and to static AppConstant lists, so
 * other code can read them once this fragment's onCreate has run. It also takes the hour from the
 * stored place text and splits the first list entries into gate and line. All the work happens in
 * onCreate, which calls the helpers below in a fixed order.
 */
package com.sytenia.design.forusall.HDRelationShipChartCalculations;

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

public class Chart_mix_calculation extends Fragment {

    String name;
    String loc;
    String date;
    String time, pageNumber, showPage;
    String id;
    String consiLists;
    String unConcsiLists;

    String name2;
    String loc2;
    String date2;
    String time2;
    String id2;
    String consiLists2;
    String unConcsiLists2;



    String consi;
    String unconsi;
    String string_con;
    String string_uncon;
    String[] concious,concious2;
    String[] unconcious,unconcious2;

    String timer;

    String timer2;
    String[] arrConciousStrings;
    String[] arrUnConciousStrings;
    String[] savedCons;
    String[] savedUncons;
    String[] mixedArray;
    String[] mixedArray2;
    String strSeperator = ",";
    int n;
    int m;
    int t;
    String conciousSun;
    String conciousSun2;

    /**
     * The gate and line fields have no person-two copies, so both people's parsing writes into
     * this one set.
     */
    String gateOfConciousSun;

    String lineOfConciousSun;

    DBHelper mydb;
    String unConciousSun;
    String unConciousSun2;


    String lineOfUnConciousSun;

    String gateOfUnConciousSun;
    /**
     * update and update2 keep the database ids last loaded for each person, and stay 0 when an id
     * is not positive.
     */
    int update=0;
    int update2=0;
    String profiles;
    List<String[]> list;
    List<String> stringList,stringList2;
    SharedPreferences personinfoshared;
    String bgTime;
    String bgTime2;

    String[] array_to_find_chiron_concious_p1;
    String[] array_to_find_chiron_UNconcious_p1;

    String[] array_to_find_chiron_concious_p2;
    String[] array_to_find_chiron_UNconcious_p2;

    String theme;
    ArrayList<IncarnationModel> incarnationModelArrayList = new ArrayList<>();
    String conscious_earth;
    String conscious_sun;
    String unconscious_earth;
    String unconscious_sun;
    String Colour;
    String nameOfTheme;

    public Chart_mix_calculation() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the application context so the helper is not bound to the activity instance.
        mydb = new DBHelper(getActivity().getApplicationContext());
        getActivity().getIntent().getExtras();

        // Both ids must be stored as decimal integer strings, because Integer.parseInt below
        // throws on null or non-numeric text and nothing here catches it.
        personinfoshared = PreferenceManager
                .getDefaultSharedPreferences(getActivity().getApplicationContext());

        name = personinfoshared.getString("first_person_name", null);
        loc = personinfoshared.getString("first_person_loc", null);
        date = personinfoshared.getString("first_person_dt", null);
        time = personinfoshared.getString("first_person_time", null);
        id = personinfoshared.getString("first_person_id", null);

        name2 = personinfoshared.getString("second_person_name", null);
        loc2 = personinfoshared.getString("second_person_loc", null);
        date2 = personinfoshared.getString("second_person_dt", null);
        time2 = personinfoshared.getString("second_person_time", null);
        id2 = personinfoshared.getString("second_person_id", null);

        int Value = Integer.parseInt(id);


        if (Value > 0) {
            // If the cursor has no first row, the column fields below stay null and the later
            // splits fail on them.
            Cursor rs = mydb.getData(Value);
            update = Value;
            rs.moveToFirst();

            if (rs != null && rs.moveToFirst()) {
                consi = rs.getString(rs.getColumnIndex("cons"));
                unconsi = rs.getString(rs.getColumnIndex("uncons"));
                timer = rs.getString(rs.getColumnIndex("place"));
                consiLists = rs.getString(rs.getColumnIndex("con_list"));
                unConcsiLists = rs.getString(rs.getColumnIndex("uncon_list"));

                Log.e("Database:     ", "    "+timer);

            }
            // Closing here releases the cursor whether or not a row was found.
            if (rs != null) {
                rs.close();
            }


            String timingstring="";

            if(timer!=null){
                timingstring = timer.replaceAll("\\s+","-");
            }

            String[] timesString = new String[0];

            if (timingstring != null) {
                timesString = timingstring.split("-");
            }

            // The place text needs at least four pieces once whitespace becomes hyphens, the
            // fourth holding the time. For example, "a b c 07:45" becomes "a-b-c-07:45", so piece
            // 3 is "07:45" and bgTime is "07". A null place gives the one-element array [""], and
            // index 3 then throws.
            String dataTimeToTake = timesString[3];
            String[] dubledatatime = dataTimeToTake.split(":");
            bgTime = dubledatatime[0];

            Log.e(consi, "its here");
            Log.e(unconsi, "its here again");
            // The cons and uncons columns must be non-null comma-separated lists whose entries
            // read as gate.line, such as "34.2".
            concious =  convertStringtoArray(consi);
            unconcious =  convertStringtoArray(unconsi);


            // These come from a second split, so they are separate array objects from concious and
            // unconcious.
            array_to_find_chiron_concious_p1 = convertStringtoArray(consi);
            array_to_find_chiron_UNconcious_p1 = convertStringtoArray(unconsi);

            // The list takes a snapshot of the static list's current entries. Later additions to
            // AppConstant.listcalculation do not appear in it.
            list = new ArrayList<>();
            list.addAll(AppConstant.listcalculation);
            arrConciousStrings = concious;
            Log.e("finalsaved_con", Arrays.toString(arrConciousStrings));

            // Wrapped in a new ArrayList so that the cast to ArrayList succeeds; Arrays.asList
            // alone returns a fixed-size list that is not java.util.ArrayList.
            stringList = new ArrayList<>(Arrays.asList(arrConciousStrings));
            TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
            tinydb.putListString("first_person_kaa_concious", (ArrayList<String>) stringList);
            // The static field holds the same list object that was handed to TinyDB.
            AppConstant.first_person_kaa_cons_list = (ArrayList<String>) stringList;

            arrUnConciousStrings = unconcious;
            Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings));

            List<String> stringList1 = new ArrayList<>(Arrays.asList(arrUnConciousStrings));
            TinyDB tinydb2 = new TinyDB(getActivity().getApplicationContext());
            tinydb2.putListString("first_person_kaa_unconcious", (ArrayList<String>) stringList1);
            AppConstant.first_person_kaa_uncons_list = (ArrayList<String>) stringList1;

            Log.e("con person one list", stringList.toString());
            Log.e("uncons person one list", stringList1.toString());

            // Conscious entries come first, then unconscious ones: a three-entry and a two-entry
            // list give five entries, with the conscious ones at 0 to 2.
            mixedArray = concat(arrConciousStrings, arrUnConciousStrings);
            Log.e(Arrays.toString(mixedArray), "mixed");

            // conciousSun takes the first uncons entry and unConciousSun the first cons entry.
            // Each is then passed to the opposite-named parser, so gateOfConciousSun and
            // lineOfConciousSun end up parsed from the first cons entry.
            conciousSun = stringList1.get(0);
            unConciousSun = stringList.get(0);

            Log.e("conciousSun", conciousSun);
            Log.e("unConciousSun", unConciousSun);

            getLineGateofConcious(unConciousSun);
            getLineGateOfUnconcious(conciousSun);
        }

        // Person two goes through the same steps whether or not person one's id was positive.
        int Value_two = Integer.parseInt(id2);


        if (Value_two > 0) {
            Cursor rs = mydb.getData(Value_two);
            update2 = Value_two;
            rs.moveToFirst();

            if (rs != null && rs.moveToFirst()) {
                consi2 = rs.getString(rs.getColumnIndex("cons"));
                unconsi2 = rs.getString(rs.getColumnIndex("uncons"));
                timer2 = rs.getString(rs.getColumnIndex("place"));
                consiLists2 = rs.getString(rs.getColumnIndex("con_list"));
                unConcsiLists2 = rs.getString(rs.getColumnIndex("uncon_list"));

                Log.e("Database:     ", "    "+timer2);

            }
            if (rs != null) {
                rs.close();
            }


            String timingstring="";
            if(timer2!=null){
                timingstring = timer2.replaceAll("\\s+","-");
            }
            String[] timesString = new String[0];

            if (timingstring != null) {
                timesString = timingstring.split("-");
            }


            String dataTimeToTake = timesString[3];
            String[] dubledatatime = dataTimeToTake.split(":");
            bgTime2 = dubledatatime[0];


            Log.e(consi2, "its here");
            Log.e(unconsi2, "its here again");
            // convertStringtoArray2 splits exactly as convertStringtoArray does.
            concious2 =  convertStringtoArray2(consi2);
            unconcious2 =  convertStringtoArray2(unconsi2);




            array_to_find_chiron_concious_p2 = convertStringtoArray(consi2);
            array_to_find_chiron_UNconcious_p2 = convertStringtoArray(unconsi2);


            arrConciousStrings2 = concious2;
            Log.e("finalsaved_con", Arrays.toString(arrConciousStrings2));

            stringList2 = new ArrayList<>(Arrays.asList(arrConciousStrings2));
            TinyDB tinydb = new TinyDB(getActivity().getApplicationContext());
            // Person two's lists go under second_person_* keys and AppConstant fields, so the two
            // people's lists never overwrite each other.
            tinydb.putListString("second_person_kaa_concious", (ArrayList<String>) stringList2);
            AppConstant.second_person_kaa_cons_list = (ArrayList<String>) stringList2;

            arrUnConciousStrings2 = unconcious2;
            Log.e("finalsaved_uncon", Arrays.toString(arrUnConciousStrings2));

            List<String> stringList3 = new ArrayList<>(Arrays.asList(arrUnConciousStrings2));
            TinyDB tinydb2 = new TinyDB(getActivity().getApplicationContext());
            tinydb2.putListString("second_person_kaa_unconcious", (ArrayList<String>) stringList3);
            AppConstant.second_person_kaa_uncons_list = (ArrayList<String>) stringList3;

            Log.e("con person one list 1", stringList2.toString());
            Log.e("uncons person one list 1", stringList3.toString());

            mixedArray2 = concat2(arrConciousStrings2, arrUnConciousStrings2);
            Log.e(Arrays.toString(mixedArray2), "mixed");

            conciousSun2 = stringList3.get(0);
            unConciousSun2 = stringList2.get(0);

            Log.e("conciousSun", conciousSun2);
            Log.e("unConciousSun", unConciousSun2);

            // These calls write the same gate and line fields as person one's calls, so when both
            // ids are positive the fields end up holding person two's values.
            getLineGateofConcious2(unConciousSun2);
            getLineGateOfUnconcious2(conciousSun2);

        }




    }


    /**
     * String.split drops trailing empty strings, so "1.2,3.4," gives two entries; a null argument
     * throws NullPointerException.
     */
    public String[] convertStringtoArray(String ret) {
        return ret.split(strSeperator);
    }

    /**
     * Allocates a new array of the combined length and copies a, then b, after it; neither input
     * array is changed.
     */
    public String[] concat(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * The dot is escaped because split takes a regex. "34.2" gives gate "34" and line "2", and any
     * parts after a second dot are ignored. An entry with no dot has no index 1 and throws.
     */
    public void getLineGateofConcious(String conciousSun) {
        String[] conciouseArray = conciousSun.split("\\.");
        gateOfConciousSun = conciouseArray[0];
        lineOfConciousSun = conciouseArray[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }

    public void getLineGateOfUnconcious(String unConciousSun) {
        String[] conciouseArray = unConciousSun.split("\\.");
        gateOfUnConciousSun = conciouseArray[0];
        lineOfUnConciousSun = conciouseArray[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }


    /**
     * Fields filled only by person two's branch of onCreate.
     */
    String[] arrConciousStrings2;
    String consi2;
    String unconsi2;
    String[] arrUnConciousStrings2;


    public String[] convertStringtoArray2(String ret) {
        return ret.split(strSeperator);
    }

    public String[] concat2(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Same parsing as getLineGateofConcious, writing into the shared person-one fields.
     */
    public void getLineGateofConcious2(String conciousSun) {
        String[] conciouseArray = conciousSun.split("\\.");
        gateOfConciousSun = conciouseArray[0];
        lineOfConciousSun = conciouseArray[1];
        Log.d("lineOfConciousSun", lineOfConciousSun);
    }


    /**
     * Same parsing as getLineGateOfUnconcious, also writing into the shared fields.
     */
    public void getLineGateOfUnconcious2(String unConciousSun2) {
        String[] conciouseArray = unConciousSun2.split("\\.");
        gateOfUnConciousSun = conciouseArray[0];
        lineOfUnConciousSun = conciouseArray[1];
        Log.d("lineOfUnConciousSun", lineOfUnConciousSun);
    }
}
