/*
 * Lets the user pick a country and then search a local SQLite table of places by name prefix
 * within that country, showing each hit with its country and first-level admin area. The country
 * choice is kept in the default SharedPreferences under "name" and "iso" and restored on the next
 * open, with United States and "US" used when neither key is stored. Each change to the search
 * field rebuilds three parallel lists in onTextChanged, and afterTextChanged then binds them to
 * the list adapter. Tapping a result copies its name, coordinates and time zone into static fields
 * of AppConstant and closes the screen.
 */
package com.sytenia.design.forusall.PlanetReturn;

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

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.design.forusall.AdapterSearchLocationForReturn;
import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.Countries;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.DBsaved;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.MyDBHelper;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.Locale;

public class SelectLocationForReturn extends AppCompatActivity {
    /**
     * codecuntry_selected holds the ISO code used as the prefix filter on countryCode in the place
     * search; it comes from preferences at start or from the picked country.
     */
    String name,codecuntry_selected,fusedlatitude,fusedlongitude;
    DBsaved savedb;
    ListView list_of_saved_cities, list_of_searched_cities;
    EditText searched_city_edit_text;
    Button cross,cross_country;
    /**
     * These three lists are handed to the adapter together, and a tapped row's position is used
     * directly as an index into arraylist, so their order must match the rows shown.
     */
    ArrayList<GeoData> arraylist = new ArrayList<>();
    ArrayList<Countries> countriesarraylist = new ArrayList<>();
    ArrayList<AdminArea> adminarraylist = new ArrayList<>();
    String current_city,current_state,current_country;
    /**
     * Filled once from the Countries table; all_country and all_iso are built in the same loop, so
     * a name's index in all_country gives its ISO code at the same index in all_iso.
     */
    ArrayList<Countries> country_kaa_array = new ArrayList<>();
    ArrayList<String> all_country = new ArrayList<>();
    ArrayList<String> all_iso = new ArrayList<>();
    ArrayList<String> initial_fulladd = new ArrayList<>();
    ArrayList<String> initial_ascii = new ArrayList<>();
    ArrayList<String> initial_lat = new ArrayList<>();
    ArrayList<String> initial_long = new ArrayList<>();
    ArrayList<String> initial_timezone = new ArrayList<>();

    ArrayAdapter<String> adapter, idAdapter;
    String initial_country,initial_iso;
    AutoCompleteTextView country_auto;
    /**
     * Builds the views and wires the country picker, the search field and the result list, all
     * sharing this activity's lists and one database helper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_location_for_return);
        // Plays the slide-in animation for this screen's entry.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        searched_city_edit_text = findViewById(R.id.search_city_edit_text_newpart);
        list_of_searched_cities = findViewById(R.id.list_of_searched_cities);
        cross=findViewById(R.id.cross);
        cross_country=findViewById(R.id.cross_country);
        country_auto=findViewById(R.id.country);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        initial_country = preferences.getString("name", null);
        initial_iso = preferences.getString("iso", null);
        // The default applies only when both keys are missing; if either is stored, both stored
        // values are used unchanged.
        if(initial_country==null && initial_iso==null) {
            initial_country="United States";
            initial_iso="US";
            country_auto.setText("United States");
            codecuntry_selected=initial_iso;
        }
        else{
            country_auto.setText(initial_country);
            codecuntry_selected=initial_iso;
        }
        // Clears all result lists and hides the list and this button; setting the text to "" also
        // fires the search watcher, whose empty-text branch clears the same state again.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arraylist.clear();
                adminarraylist.clear();
                countriesarraylist.clear();
                list_of_searched_cities.setAdapter(null);
                list_of_searched_cities.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                searched_city_edit_text.setText("");
            }
        });
       // OPEN BUTTON "CLEAR"
        if(country_auto.getText().toString().length()>=0){
            cross_country.setVisibility(View.VISIBLE);
        }


        // Any edit shows the country clear button, and once the field is empty it is hidden with
        // INVISIBLE, which keeps its layout space, unlike the GONE used by the button's own click.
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
                if(s.length()<=0) {
                    cross_country.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Empties only the visible country text; codecuntry_selected and the stored preferences
        // keep the last picked country, so searches still filter by it.
        cross_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                country_auto.setText("");
                cross_country.setVisibility(View.GONE);
            }
        });

        // Declared final because the listeners below capture it; every search opens the database
        // through this one helper.
        final MyDBHelper mydb=new MyDBHelper(getApplicationContext());
        SQLiteDatabase db = mydb.getWritableDatabase();
        // Loads every country once so the auto-complete can offer names without querying again
        // while typing.
        Cursor rs_search_history = db.rawQuery("SELECT * FROM Countries", null);
        while (rs_search_history.moveToNext()) {
            Countries countries = new Countries();
            countries.Name=rs_search_history.getString(rs_search_history.getColumnIndex(mydb.NAME));
            countries.ISO=rs_search_history.getString(rs_search_history.getColumnIndex(mydb.ISO));
            country_kaa_array.add(countries);

        }
        rs_search_history.close();

        // TAKE OUT INITIAL DATA
        for (int setupcountry = 0; setupcountry < country_kaa_array.size(); setupcountry++) {
            // get the data from array list using getters
            String namecuntry = country_kaa_array.get(setupcountry).getName();
            String iso = country_kaa_array.get(setupcountry).getISO();
            all_country.add(namecuntry);
            all_iso.add(iso);
        }
        // The same row layout is used for the field's suggestion and for the dropdown entries.
        idAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.time_zone_textview, all_country);
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        country_auto.setAdapter(idAdapter);
        // pos indexes the filtered dropdown, not all_country, so the chosen name is read from the
        // field and looked up by value; if it isn't found, iso_code stays null.
        country_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                String get_code = country_auto.getText().toString();
                String iso_code = null;
                if (all_country.contains(get_code)) {
                    int indx = all_country.indexOf(get_code);
                    iso_code = all_iso.get(indx);
                }
                codecuntry_selected=iso_code;
                // Drops results and search text from the previously chosen country, then saves the
                // choice so the next launch restores it.
                list_of_searched_cities.setAdapter(null);
                searched_city_edit_text.setText("");

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("name",get_code);
                editor.putString("iso",codecuntry_selected);
                editor.apply();
            }
        });

        // textwatcher on results
        searched_city_edit_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs a new query on every keystroke; the text is trimmed and lower-cased, so typing
            // " Par" with code "FR" matches asciiname LIKE "par%" and countryCode LIKE "FR%", at
            // most 30 rows.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = searched_city_edit_text.getText().toString().trim().toLowerCase(Locale.getDefault());
                // for geo places
                arraylist.clear();
                countriesarraylist.clear();
                adminarraylist.clear();
                list_of_searched_cities.setVisibility(View.VISIBLE);
                cross.setVisibility(View.VISIBLE);

                // GET LIST OF CITYS FROM DB
                SQLiteDatabase db = mydb.getWritableDatabase();

                try {
                    // SQLite LIKE compares ASCII letters without regard to case by default, so the
                    // lower-casing above does not hide capitalised names.
                    Cursor rs_search_history = db.rawQuery("SELECT * FROM AllGeoPlaces WHERE asciiname LIKE ? AND countryCode LIKE ? LIMIT 30",
                            new String[]{text + "%", String.valueOf(codecuntry_selected) + "%"});
                    while (rs_search_history.moveToNext()) {
                        GeoData geoData = new GeoData();
                        geoData.geoNameId = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.GEO_NAME_ID)));
                        geoData.name = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.GEO_NAME_ID)));
                        geoData.asciiname =  rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.name));
                        geoData.latitude = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.LATITUDE)));
                        geoData.longitude = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.LONGITUDE)));
                        geoData.featureCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.FEATURE_CODE)));
                        geoData.countryCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.COUNTRY_CODE)));
                        geoData.adminOneCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.ADMIN_ONE_CODE)));
                        geoData.adminTwoCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.ADMIN_TWO_CODE)));
                        geoData.adminThreeCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.ADMIN_THREE_CODE)));
                        geoData.adminFourCode = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.ADMIN_FOUR_CODE)));
                        geoData.population = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.POPULATION)));
                        geoData.timeZone = (rs_search_history.getString(rs_search_history.getColumnIndex(MyDBHelper.TIMEZONE)));

                        arraylist.add(geoData);

                        // Adds one Countries entry for each row with the place's ISO; with exactly
                        // one row per ISO, countriesarraylist stays index-aligned with arraylist.
                        try {
                            // GET COUNTRY DATA
                            Cursor rs_countries=db.rawQuery("SELECT * FROM Countries WHERE ISO='" + geoData.getCountryCode() + "'",null);
                            while ((rs_countries.moveToNext())){
                                Countries countries = new Countries();
                                countries.Name=rs_countries.getString(rs_countries.getColumnIndex(mydb.NAME));
                                countries.ISO=rs_countries.getString(rs_countries.getColumnIndex(mydb.ISO));

                                countriesarraylist.add(countries);
                            }
                            rs_countries.close();

                        }catch (Exception e){
                            Log.e("hello","Erro in geting friends "+e.toString());
                        }

                        AdminArea adminArea = new AdminArea();
                        // A place whose feature code is ADM1 is itself a first-level division, so
                        // it gets an empty admin entry instead of a lookup.
                        if(geoData.getFeatureCode().equals("ADM1")){
                            adminArea.code = ("");
                            adminArea.name = ("");
                            adminarraylist.add(adminArea);
                        }
                        else {
                            try {
                                String code = geoData.getAdminOneCode();
                                // ADM1 keys use two-character admin codes, so a single character
                                // is zero-padded: country "FR" with admin code "7" is looked up as
                                // "FR.07".
                                if (geoData.getAdminOneCode().length() == 1) {
                                    code = 0 + geoData.getAdminOneCode();
                                }
                                Cursor rs_adm1 = db.rawQuery("SELECT * FROM ADM1 WHERE Code='" + geoData.getCountryCode() + "." + code + "'", null);
                                while ((rs_adm1.moveToNext())) {
                                    adminArea.code = (rs_adm1.getString(rs_adm1.getColumnIndex(MyDBHelper.CODE)));
                                    adminArea.name = (rs_adm1.getString(rs_adm1.getColumnIndex(MyDBHelper.NAME)));
                                    adminarraylist.add(adminArea);
                                }
                                // When no ADM1 row matches, an empty entry is still added so every
                                // place has an admin entry at the same index.
                                if (rs_adm1.getCount() <= 0) {
                                    adminArea.code = ("");
                                    adminArea.name = ("");
                                    adminarraylist.add(adminArea);
                                }
                                rs_adm1.close();
                            } catch (Exception e) {
                                Log.e("hello", "Erro in geting friends " + e.toString());
                            }
                        }
                    }
                    rs_search_history.close();
                }catch (Exception e){
                    Log.e("hello","Erro in geting friends "+e.toString());
                }

                // Logs how many admin entries were collected and each one's name, for checking
                // alignment with the place list.
                Log.e("array size",String.valueOf(adminarraylist.size()));
                for(int i =0;i<adminarraylist.size();i++){
                    Log.e("array elem",adminarraylist.get(i).name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after onTextChanged for the same edit, so the lists are
                // already filled here; a new adapter is built for each change.
                if(s.length()>0) {
                    // CALL ADAPTER
                    AdapterSearchLocationForReturn adapter = new AdapterSearchLocationForReturn(getApplicationContext(), arraylist,countriesarraylist,adminarraylist);
                    list_of_searched_cities.setAdapter(adapter);
                }
                else{
                    // Empty text clears the lists and hides the result list and its clear button.
                    arraylist.clear();
                    adminarraylist.clear();
                    countriesarraylist.clear();
                    list_of_searched_cities.setAdapter(null);
                    list_of_searched_cities.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                }
            }
        });


        // ON CLICK STORE THE CHOSEN PLACE AND CLOSE
        list_of_searched_cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes arraylist directly because the adapter was built from that
                // list in the same order.
                String seletec_placelats = arraylist.get(i).getLatitude();
                String seletec_placelng = arraylist.get(i).getLongitude();
                String seletec_timezone = arraylist.get(i).getTimeZone();
                String seletec_placenames = arraylist.get(i).getAsciiname();

                Log.e("click data ", seletec_placenames + "------ " + seletec_placelats + "------" + seletec_placelng + "-----"+seletec_timezone);

                // Setting this text fires the search watcher once more before finish.
                searched_city_edit_text.setText(seletec_placenames);
                // The chosen values are handed back through static fields of AppConstant, which
                // the screen that opened this one can read after finish.
                AppConstant.selected_place_name=seletec_placenames;
                AppConstant.selected_timezone=seletec_timezone;
                AppConstant.selected_lat_planet_return=seletec_placelats;
                AppConstant.selected_long_planet_return=seletec_placelng;
                finish();

            }
        });

    }
}
