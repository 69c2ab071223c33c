/*
 * Lets the user pick a place for the chart, either from previously saved places or by a live
 * search within a chosen country. onCreate reads the incoming extras and restores the last chosen
 * country from default shared preferences. It then fills the saved list from DBsaved and the
 * country dropdown from the Countries table. Each keystroke in the search box queries AllGeoPlaces
 * and builds three index-aligned lists of places, countries and admin areas, which
 * afterTextChanged hands to Update_Part_Search_City_Adapter. Picking a saved place writes it into
 * AppConstant and closes this screen, while picking a search result is handled by the adapter.
 */
package com.sytenia.design.forusall.UpdateUserData;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.Countries;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.DBsaved;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.MyDBHelper;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.SavedCityList;

import java.util.ArrayList;
import java.util.Locale;

public class Update_Part_Search_city extends AppCompatActivity {
    EditText searched_city_edit_text;
    Button cross ;
    Button cross_country;
    String name;
    ListView list_of_searched_cities;
    ListView list_of_saved_cities;
    ArrayAdapter<String> adapter ;
    ArrayAdapter<String> idAdapter;
    DBsaved savedb;
    String fusedlatitude;
    String fusedlongitude;
    String current_city;
    String current_state;
    String current_country;
    /**
     * These three lists are cleared and refilled together on each search, and the adapter reads
     * them by shared position, so they must stay the same length and order.
     */
    ArrayList<GeoData> arraylist=new ArrayList<>();
    ArrayList<Countries> countriesarraylist=new ArrayList<>();
    ArrayList<AdminArea> adminarraylist=new ArrayList<>();

    ArrayList<Countries> country_kaa_array=new ArrayList<>();

    /**
     * These are parallel lists: the ISO code at index i belongs to the country name at index i,
     * which is how a picked name is turned into its code.
     */
    ArrayList<String> all_country=new ArrayList<>();
    ArrayList<String> all_iso=new ArrayList<>();

    AutoCompleteTextView country_auto;
    /**
     * ISO code used as the countryCode prefix filter of the city search. It is stored in
     * preferences together with the country name.
     */
    String codecuntry_selected;

    String initial_country;
    String initial_iso;

    ArrayList<SavedCityList> savedCityLists;
    /**
     * Saved places are split into parallel lists by field, so that a tapped label can be mapped
     * back to its coordinates and time zone by index.
     */
    ArrayList <String> initial_fulladd=new ArrayList<>();
    ArrayList<String> initial_ascii=new ArrayList<>();
    ArrayList <String> initial_lat=new ArrayList<>();
    ArrayList <String> initial_long =new ArrayList<>();
    ArrayList <String> initial_timezone=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_part_search_cities);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        searched_city_edit_text = findViewById(R.id.search_city_edit_text_newpart);
        list_of_searched_cities = findViewById(R.id.list_of_searched_cities);
        list_of_saved_cities = findViewById(R.id.list_of_saved_cities);
        cross = findViewById(R.id.cross);
        cross_country = findViewById(R.id.cross_country);
        country_auto = findViewById(R.id.country);
        Bundle extras = getIntent().getExtras();

        // Without extras the method returns here, before any adapter or listener is set up, so the
        // screen does not respond to input.
        if(extras == null) {
            return;
        }
        else
        {
            name=extras.getString("name");
            fusedlatitude = extras.getString("fusedlatitude");
            fusedlongitude = extras.getString("fusedlongitude");
            Log.e("location",fusedlatitude+"      -------"+fusedlongitude);
        }
        //==================default setting country=====
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The same "name" and "iso" keys are written when a country is picked below, so the last
        // choice is restored on the next visit.
        initial_country = preference.getString("name",null);
        initial_iso = preference.getString("iso",null);

        // Falls back to United States only when both keys are missing. If just one of them is set,
        // the else branch uses the stored values as they are.
        if (initial_country == null && initial_iso == null) {
            initial_country="United States";
            initial_iso="US";
            country_auto.setText("United States");
            codecuntry_selected=initial_iso;

        } else {
            country_auto.setText(initial_country);
            codecuntry_selected=initial_iso;
        }

        savedb = new DBsaved(this);
        savedCityLists = savedb.getAllCotacts();
        Log.e("logging", String.valueOf(savedb.getDatabaseName()));
        Log.e("logging3", String.valueOf(savedCityLists));
        for(int i=0;i<savedCityLists.size();i++)
        {
            String fulladd=savedCityLists.get(i).getFulladd();
            String lat=savedCityLists.get(i).getLat();
            String longg=savedCityLists.get(i).getLongg();
            String timezone=savedCityLists.get(i).getTimezone();
            String ascii=savedCityLists.get(i).getAscii();

            initial_fulladd.add(fulladd);
            initial_ascii.add(ascii);
            initial_lat.add(lat);
            initial_long.add(longg);
            initial_timezone.add(timezone);

        }
        //================ add initially saved location in listview==================
        if(initial_fulladd.size()>0)
        {
            String[] arraylistt = new String[1];
            arraylistt[0] = "description";
            // When nothing is saved, the saved list gets no adapter and stays empty.
            adapter = new ArrayAdapter<>( this, R.layout.list_it_save,R.id.save_vali_citi,initial_fulladd);
            list_of_saved_cities.setAdapter(adapter);
        }
        list_of_saved_cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView=view.findViewById(R.id.save_vali_citi);
                String thisString=textView.getText().toString();
                int pos;
                // Matching is done by label text, so if two saved places share a label, indexOf
                // resolves to the first one. The values go into AppConstant and finish returns to
                // the previous screen; unlike a tap on a search result, this does not start
                // UpdateEditChartActivity.
                if(initial_fulladd.contains(thisString))
                {
                    pos=initial_fulladd.indexOf(thisString);
                    AppConstant.savelat = initial_lat.get(pos);
                    AppConstant.saveascii = initial_ascii.get(pos);
                    AppConstant.savelong= initial_long.get(pos);
                    AppConstant.savetimezone = initial_timezone.get(pos);
                    AppConstant.yesfromSearch = true;
                    AppConstant.is_come_for_edit=false;
                    finish();
                }
            }
        });



        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the search resets the three result lists and switches back to the saved
                // list. setText("") below also fires the search watcher, whose afterTextChanged
                // branch for empty text ends in the same reset.
                arraylist.clear();
                adminarraylist.clear();
                countriesarraylist.clear();
                list_of_searched_cities.setAdapter(null);
                list_of_saved_cities.setVisibility(View.VISIBLE);
                list_of_searched_cities.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                searched_city_edit_text.setText("");
            }
        });
        //========cross country text=======
        if(country_auto.getText().toString().length() >= 0) {
            cross_country.setVisibility(View.VISIBLE);
        }
        country_auto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    cross_country.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is hidden once the country text is empty; any other edit shows
                // it again through onTextChanged.
                if (s.length() <= 0 ) {
                    cross_country.setVisibility(View.INVISIBLE);
                }
            }
        });

        cross_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                country_auto.setText("");
                cross_country.setVisibility(View.GONE);
            }
        });

        // mydb is final because the search watcher below reuses it to open the database on each
        // keystroke.
        final MyDBHelper mydb = new MyDBHelper(getApplicationContext());
        SQLiteDatabase db = mydb.getWritableDatabase();

        // Reads every country once to fill the dropdown. The cursor is closed before the name and
        // ISO lists are built from the copied objects.
        Cursor cursor1 = db.rawQuery("SELECT * FROM " + "Countries", null);

        while (cursor1.moveToNext()) {

            Countries countries=new Countries();;
            countries.Name = cursor1.getString(cursor1.getColumnIndex(MyDBHelper.NAME));
            countries.ISO = cursor1.getString(cursor1.getColumnIndex(MyDBHelper.ISO));

            country_kaa_array.add(countries);
        }
        cursor1.close();
        for(int i=0;i<country_kaa_array.size();i++)
        {
            String country_name=country_kaa_array.get(i).getName();
            String country_iso=country_kaa_array.get(i).getISO();

            all_country.add(country_name);
            all_iso.add(country_iso);
        }

        idAdapter = new ArrayAdapter<String>(getApplicationContext(),  R.layout.time_zone_textview, all_country);

        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        country_auto.setAdapter(idAdapter);
        country_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // Takes the field's text after the pick and maps it to an ISO code by its index in
               // all_country; a name not in the list leaves the code null. Old results and the
               // search text are cleared so that the next search runs against the new country.
               String selected=country_auto.getText().toString();
               int pos;
                if(all_country.contains(selected))
                {
                    pos=all_country.indexOf(selected);
                    codecuntry_selected=all_iso.get(pos);
                }
                else
                {
                    codecuntry_selected=null;
                }
                list_of_searched_cities.setAdapter(null);
                searched_city_edit_text.setText("");

                //==============remember the selected country in preferences===============
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // apply writes the preferences asynchronously, and onCreate reads them back on the
                // next visit.
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("name", selected);
                editor.putString("iso", codecuntry_selected);
                editor.apply();
            }
        });

        searched_city_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is trimmed and lowercased. SQLite's LIKE is case-insensitive for ASCII
                // letters by default, so "Par" and "par" match the same rows.
                String text = searched_city_edit_text.getText().toString().trim().toLowerCase(Locale.getDefault());

                // onTextChanged runs before afterTextChanged, so these lists are filled here and
                // the adapter is built from them right after.
                arraylist.clear();
                countriesarraylist.clear();
                adminarraylist.clear();
                list_of_saved_cities.setVisibility(View.INVISIBLE);
                list_of_searched_cities.setVisibility(View.VISIBLE);
                cross.setVisibility(View.VISIBLE);

                ArrayList<String> geonameid_list=new ArrayList<>();
                SQLiteDatabase db = mydb.getWritableDatabase();
                try{

                   // Prefix match on both the name and the country code, capped at 30 rows. For
                   // example, typing "spr" with US selected runs asciiname LIKE 'spr%' AND
                   // countryCode LIKE 'US%'.
                   Cursor cursor = db.rawQuery("SELECT * FROM AllGeoPlaces WHERE asciiname LIKE ? AND countryCode LIKE ? LIMIT 30", new String[]{text + "%", codecuntry_selected + "%"});
                    while(cursor.moveToNext()){
                        GeoData geoInfosGet=new GeoData();
                        geoInfosGet.geoNameId = cursor.getString(cursor.getColumnIndex(MyDBHelper.GEO_NAME_ID));
                        geoInfosGet.name = cursor.getString(cursor.getColumnIndex(MyDBHelper.GEO_NAME_ID));
                        geoInfosGet.asciiname = cursor.getString(cursor.getColumnIndex(MyDBHelper.name));
                        geoInfosGet.latitude = cursor.getString(cursor.getColumnIndex(MyDBHelper.LATITUDE));
                        geoInfosGet.longitude = cursor.getString(cursor.getColumnIndex(MyDBHelper.LONGITUDE));
                        geoInfosGet.featureCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.FEATURE_CODE));
                        geoInfosGet.countryCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.COUNTRY_CODE));
                        geoInfosGet.adminOneCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_ONE_CODE));
                        geoInfosGet.adminTwoCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_TWO_CODE));
                        geoInfosGet.adminThreeCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_THREE_CODE));
                        geoInfosGet.adminFourCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_FOUR_CODE));
                        geoInfosGet.population = cursor.getString(cursor.getColumnIndex(MyDBHelper.POPULATION));
                        geoInfosGet.timeZone = cursor.getString(cursor.getColumnIndex(MyDBHelper.TIMEZONE));

                        // Each place row is followed by its country and admin-area lookups, so the
                        // lists grow position by position. The country list gets one entry per
                        // matching Countries row, and the admin branches add one entry whenever
                        // the ADM1 lookup finds at most one row.
                        arraylist.add(geoInfosGet);

                        //=================country==========
                        try{

                            // Looks up the country name by the row's ISO code. The result becomes
                            // the text after "@" in each adapter row.
                            Cursor cursor1 = db.rawQuery("SELECT * FROM Countries WHERE ISO=?", new String[]{String.valueOf(geoInfosGet.getCountryCode())});
                            while(cursor1.moveToNext()){
                                Countries countries=new Countries();
                                countries.Name = cursor1.getString(cursor1.getColumnIndex(MyDBHelper.NAME));
                                countries.ISO = cursor1.getString(cursor1.getColumnIndex(MyDBHelper.ISO));

                                countriesarraylist.add(countries);

                            }
                            cursor1.close();

                        }
                        catch (Exception ex)
                        {
                            Log.e("hello","Erro in geting friends "+ ex.toString());
                        }

                        //==========admin1 area========
                        AdminArea adminArea=new AdminArea();
                        // When the place is itself a first-level admin area, a blank admin entry
                        // is added so that the row shows only the name and country, and positions
                        // stay aligned.
                        if("ADM1".equals(geoInfosGet.getFeatureCode()))
                        {
                            adminArea.code="";
                            adminArea.name="";
                            adminarraylist.add(adminArea);
                        }
                        else
                        {
                            try{
                                // admin codes are stored zero-padded to two digits
                                String adminareaone=geoInfosGet.getAdminOneCode();
                                // Admin keys take the form country code, dot, two-digit code. For
                                // example, country US with admin code "6" becomes "06" and the key
                                // "US.06".
                                if(adminareaone.length()==1)
                                {
                                    adminareaone="0"+adminareaone;
                                }
                                else
                                {
                                    adminareaone=geoInfosGet.getAdminOneCode();
                                }
                                Cursor cursorr = db.rawQuery("SELECT * FROM ADM1 WHERE Code=?", new String[]{geoInfosGet.getCountryCode()+"."+adminareaone});
                                while(cursorr.moveToNext()){
                                    adminArea.code = cursorr.getString(cursorr.getColumnIndex(MyDBHelper.CODE));
                                    adminArea.name = cursorr.getString(cursorr.getColumnIndex(MyDBHelper.NAME));

                                    adminarraylist.add(adminArea);
                                }
                                // When no ADM1 row matches, a blank entry is still added, so this
                                // list keeps the same length as the place list.
                                if(cursorr.getCount()<=0){
                                    adminArea.code="";
                                    adminArea.name="";

                                    adminarraylist.add(adminArea);
                                }
                                cursorr.close();
                            }
                            catch (Exception ex)
                            {
                                // A failed lookup, such as one on a null admin code, also adds a
                                // blank entry to keep the positions aligned.
                                Log.e("hello","Erro in geting friends "+ ex.toString());
                                adminArea.code="";
                                adminArea.name="";
                                adminarraylist.add(adminArea);
                            }
                        }

                    }
                    cursor.close();

                }
                catch (Exception ex)
                {
                    // An error in the main query keeps whatever rows were collected before it, and
                    // afterTextChanged still shows them.
                    Log.e("hello","Erro in geting friends "+ ex.toString());
                }
                Log.e("array size" ,String.valueOf(adminarraylist.size()) );
                for(int i=0;i<adminarraylist.size();i++)
                {
                Log.e("array elem" ,adminarraylist.get(i).name );

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results and shows the saved list again; otherwise a new
                // adapter is built over the freshly filled lists.
                if (s.length() <= 0) {
                    arraylist.clear();
                    adminarraylist.clear();
                    countriesarraylist.clear();
                    list_of_searched_cities.setAdapter(null);
                    list_of_saved_cities.setVisibility(View.VISIBLE);
                    list_of_searched_cities.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                } else {
                    // The adapter gets the application context, which is why it sets
                    // FLAG_ACTIVITY_NEW_TASK when it starts the chart screen.
                    Update_Part_Search_City_Adapter live_search_adapter = new Update_Part_Search_City_Adapter(getApplicationContext(), arraylist,countriesarraylist,adminarraylist);
                    list_of_searched_cities.setAdapter(live_search_adapter);
                }
            }

        });
    }




}
