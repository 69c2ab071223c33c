/*
 * Lets the user pick a place for the current transit chart, either from cities saved earlier or by
 * prefix search of a local geographic database filtered by a chosen country. onCreateView only
 * binds views, and onActivityCreated then restores the country from default shared preferences,
 * fills the saved-city list from DBsaved, loads every country into the country autocomplete and
 * wires the listeners. Each keystroke in the city box queries AllGeoPlaces and, for each match,
 * the Countries and ADM1 tables, filling three lists that afterTextChanged hands to
 * CurrentNewSearchCityAdapter. Choosing a saved city writes its coordinates and time zone into
 * AppConstant static fields and swaps in HDCreateNewCurrentTransitChart.
 */
package com.sytenia.design.forusall;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sytenia.design.forusall.CurrentTransitChartCalculations.HDCreateNewCurrentTransitChart;
import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.MyDBHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * All search state lives in instance fields shared by the anonymous listeners created in
 * onActivityCreated, so those fields are only filled once that method has run.
 */
public class CurrentNewPartSearchCities extends Fragment {

    EditText  searched_city_edit_text;
    ListView list_of_searched_cities,list_of_saved_cities;
    /**
     * Search results for the current query; the adapter reads index k of arraylist,
     * countriesarraylist and adminarraylist for row k, so the three are cleared and refilled
     * together.
     */
    ArrayList<GeoData> arraylist = new ArrayList<>();
    ArrayList<com.sytenia.design.forusall.DBModels.Countries> countriesarraylist = new ArrayList<>();
    ArrayList<AdminArea> adminarraylist = new ArrayList<>();
    DBsaved savedb;
    String codecuntry_selected;
    AutoCompleteTextView country_auto;
    ArrayAdapter<String> idAdapter;
    ArrayAdapter<String> adapter;
    String initial_country,initial_iso;
    ArrayList<String> all_country = new ArrayList<>();
    ArrayList<String> all_iso = new ArrayList<>();


    /**
     * Parallel lists built from the saved cities, one entry per saved row in the same order, so an
     * index found in initial_fulladd selects the matching ascii name, coordinates and time zone.
     */
    ArrayList<String> initial_fulladd = new ArrayList<>();
    ArrayList<String> initial_ascii = new ArrayList<>();
    ArrayList<String> initial_lat = new ArrayList<>();
    ArrayList<String> initial_long = new ArrayList<>();
    ArrayList<String> initial_timezone = new ArrayList<>();
    Button cross,cross_country;
    ArrayList<SavedCityList> savedCityLists;

    /**
     * Raw Countries rows, copied below into all_country and all_iso so that a name's index in
     * all_country gives its ISO code at the same index in all_iso.
     */
    ArrayList<com.sytenia.design.forusall.DBModels.Countries> country_kaa_array = new ArrayList<>();
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.new_part_search_cities, container, false);
        searched_city_edit_text = view.findViewById(R.id.search_city_edit_text_newpart);
        list_of_searched_cities = view.findViewById(R.id.list_of_searched_cities);
        list_of_saved_cities = view.findViewById(R.id.list_of_saved_cities);
        cross = view.findViewById(R.id.cross);
        cross_country = view.findViewById(R.id.cross_country);
        country_auto = view.findViewById(R.id.country);
        return  view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The last country picked is stored under the keys name and iso by the country click
        // listener below; the United States default applies only when both keys are missing, so if
        // just one is present the stored values are used as they are.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
         initial_country = sharedPref.getString("name", null);
         initial_iso = sharedPref.getString("iso", null);
        if(initial_country ==null && initial_iso == null){
            initial_country = "United States";
            initial_iso = "US";
            country_auto.setText(initial_country);
            codecuntry_selected = initial_iso;
        }else{
            country_auto.setText(initial_country);
            codecuntry_selected = initial_iso;
        }


        int i = 0;
        savedb = new DBsaved(getActivity());
        savedCityLists = savedb.getAllCotacts();
        Log.e("logging", String.valueOf(savedb.getDatabaseName()));
        Log.e("logging3", String.valueOf(savedCityLists));

        // Splits each saved city into the five parallel initial_* lists; the display list and the
        // click lookup below depend on every list getting exactly one entry per row.
        for (i = 0; i < savedCityLists.size(); i++) {
            String add = savedCityLists.get(i).getFulladd();
            String lat = savedCityLists.get(i).getLat();
            String longg = savedCityLists.get(i).getLongg();
            String timezon = savedCityLists.get(i).getTimezone();
            String asci = savedCityLists.get(i).getAscii();

            initial_fulladd.add(add);
            initial_ascii.add(asci);
            initial_lat.add(lat);
            initial_long.add(longg);
            initial_timezone.add(timezon);
        }
        // With no saved cities the list gets no adapter and stays empty.
        if(initial_fulladd.size() >0) {
            String[] fromm = new String[]{"description"};
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_it_save, R.id.save_vali_citi, initial_fulladd);

            list_of_saved_cities.setAdapter(adapter);
        }

        list_of_saved_cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                TextView textView = view.findViewById(R.id.save_vali_citi);
                String name = textView.getText().toString();

                // The row is found by its displayed text, not by the click position; indexOf
                // returns the first match, so two saved cities with the same label both resolve to
                // the first one's coordinates.
                if(initial_fulladd.contains(name)) {
                    int positin = initial_fulladd.indexOf(name);

                    AppConstant.savelat_current = initial_lat.get(positin);
                    AppConstant.saveascii_current = initial_ascii.get(positin);
                    AppConstant.savelong_current = initial_long.get(positin);
                    AppConstant.savetimezone_current = initial_timezone.get(positin);
                    // No arguments bundle is passed here, unlike the search adapter's click, so
                    // this path passes the place only through these AppConstant fields;
                    // addToBackStack lets the back button return to this search.
                    AppConstant.stopLocationupdate = true;
                    HDCreateNewCurrentTransitChart hdCreateNewChart = new HDCreateNewCurrentTransitChart();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment, hdCreateNewChart).addToBackStack(null).commit();
                }
            }
        });

        // Resets the search to its idle state, like the empty-text branch of afterTextChanged;
        // clearing the text also fires the city watcher, which runs one more query with an empty
        // prefix before afterTextChanged resets again.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

         if(country_auto.getText().toString().length()>=0){
            cross_country.setVisibility(View.VISIBLE);
         }

        // After any edit the clear-country button is visible while the field holds text and hidden
        // once it becomes empty.
        country_auto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                cross_country.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()<=0){
                    cross_country.setVisibility(View.INVISIBLE);
                }
            }
        });

        cross_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                country_auto.setText("");
            }
        });

        // mydb is final because the city watcher below reuses it on every keystroke; the Countries
        // table is read once here, and the cursor is closed before the loop that builds the name
        // and ISO lists.
        final MyDBHelper mydb = new MyDBHelper(getActivity());
        SQLiteDatabase db=mydb.getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM Countries",null);
        while (cursor.moveToNext()) {
            com.sytenia.design.forusall.DBModels.Countries countries = new com.sytenia.design.forusall.DBModels.Countries();
            countries.Name = cursor.getString(cursor.getColumnIndex(MyDBHelper.NAME));
            countries.ISO = cursor.getString(cursor.getColumnIndex(MyDBHelper.ISO));
            country_kaa_array.add(countries);
        }
        cursor.close();

        for (i = 0; i < country_kaa_array.size(); i++) {
            String country_name = country_kaa_array.get(i).getName();
            String iso = country_kaa_array.get(i).getISO();
            all_country.add(country_name);
            all_iso.add(iso);
        }
            // The ArrayAdapter filters all_country as the user types in country_auto; the same
            // layout serves both the field's suggestions and its drop-down rows.
            idAdapter = new ArrayAdapter<String>(getActivity(), R.layout.time_zone_textview,all_country);
            idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
            country_auto.setAdapter(idAdapter);

        // A pick reads the text now in the field rather than the position, because the position
        // refers to the filtered drop-down, not to all_country; if the name is not found, cod
        // stays null and that null is saved under iso.
        country_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String country = country_auto.getText().toString();
                String cod = null;
                   if(all_country.contains(country)){
                       int position = all_country.indexOf(country);
                       cod = all_iso.get(position);
                   }
                codecuntry_selected = cod;
                // Earlier results belong to the previous country, so the result list is detached
                // and the city text cleared, which also reruns the city watcher.
                list_of_searched_cities.setAdapter(null);
                searched_city_edit_text.setText("");

                // apply writes in the background; these keys are read back at the start of
                // onActivityCreated.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

                editor.putString("name", country);
                editor.putString("iso",codecuntry_selected);
                editor.apply();

            }
        });


        // onTextChanged fills the three result lists, and afterTextChanged, which Android calls
        // after it for the same edit, either binds them to a new adapter or resets the view when
        // the text is empty.
        searched_city_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The typed text becomes a lowercase, trimmed prefix; SQLite's LIKE ignores ASCII
                // case, so typing " San" gives the pattern san% and still matches names that start
                // with San.
                String text = searched_city_edit_text.getText().toString().toLowerCase(Locale.getDefault());
                text = text.trim();

                // Results are rebuilt from scratch on every edit, and the saved list is hidden
                // while a search is shown.
                arraylist.clear();
                countriesarraylist.clear();
                adminarraylist.clear();
                list_of_saved_cities.setVisibility(View.INVISIBLE);
                list_of_searched_cities.setVisibility(View.VISIBLE);
                cross.setVisibility(View.VISIBLE);

                ArrayList<com.sytenia.design.forusall.DBModels.Countries> countriesArrayList;

                try {

                    countriesArrayList = new ArrayList<>();
                    SQLiteDatabase db = mydb.getWritableDatabase();

                    // Both filters are prefix matches: with country US and text new the query is
                    // asciiname LIKE 'new%' AND countryCode LIKE 'US%', capped at 30 rows.
                    Cursor cursor = db.rawQuery("SELECT * FROM AllGeoPlaces WHERE asciiname LIKE ? AND countryCode LIKE ? LIMIT 30",
                            new String[]{text + "%", codecuntry_selected + "%"});
                    while (cursor.moveToNext()) {
                        GeoData geoData = new GeoData();
                        geoData.geoNameId = cursor.getString(cursor.getColumnIndex(MyDBHelper.GEO_NAME_ID));
                        geoData.name = cursor.getString(cursor.getColumnIndex(MyDBHelper.name));
                        geoData.asciiname = cursor.getString(cursor.getColumnIndex(MyDBHelper.name));
                        geoData.latitude = cursor.getString(cursor.getColumnIndex(MyDBHelper.LATITUDE));
                        geoData.longitude = cursor.getString(cursor.getColumnIndex(MyDBHelper.LONGITUDE));
                        geoData.featureCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.FEATURE_CODE));
                        geoData.countryCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.COUNTRY_CODE));
                        geoData.adminOneCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_ONE_CODE));
                        geoData.adminTwoCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_TWO_CODE));
                        geoData.adminThreeCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_THREE_CODE));
                        geoData.adminFourCode = cursor.getString(cursor.getColumnIndex(MyDBHelper.ADMIN_FOUR_CODE));
                        geoData.population = cursor.getString(cursor.getColumnIndex(MyDBHelper.POPULATION));
                        geoData.timeZone = cursor.getString(cursor.getColumnIndex(MyDBHelper.TIMEZONE));
                        arraylist.add(geoData);

                        // One Countries lookup per place supplies the country name shown in its
                        // row; errors here are only logged and processing continues with the admin
                        // lookup.
                        try {
                            Cursor cursorr = db.rawQuery("SELECT * FROM Countries WHERE ISO=?",
                                    new String[]{String.valueOf(geoData.getCountryCode())});
                            while (cursorr.moveToNext()) {
                                com.sytenia.design.forusall.DBModels.Countries countries = new com.sytenia.design.forusall.DBModels.Countries();
                                countries.Name = cursorr.getString(cursorr.getColumnIndex(MyDBHelper.NAME));
                                countries.ISO = cursorr.getString(cursorr.getColumnIndex(MyDBHelper.ISO));
                                countriesarraylist.add(countries);
                            }
                            cursorr.close();
                        } catch (Exception e) {
                            Log.e("hello", "Erro in geting friends " + e.toString());
                        }

                        AdminArea adminArea = new AdminArea();
                        // A place whose feature code is ADM1 is itself a first-level area, so it
                        // gets a blank admin entry and its row shows no area name.
                        if (geoData.getFeatureCode().equals("ADM1")) {

                            adminArea.code = "";
                            adminArea.name = "";
                            adminarraylist.add(adminArea);

                        } else {
                            try {

                                // ADM1 codes are stored as "<country>.<two-digit admin code>"
                                String matchcode = geoData.getAdminOneCode();
                                // A one-character code is zero-padded, so country US with admin
                                // code 5 is looked up as US.05, while a longer code such as 12
                                // stays as US.12.
                                if (matchcode.length() == 1) {
                                    matchcode = "0" + matchcode;
                                }
                                Cursor cursorrr = db.rawQuery("SELECT * FROM ADM1 WHERE Code=?",
                                        new String[]{geoData.getCountryCode() + "." + matchcode});
                                while (cursorrr.moveToNext()) {

                                    adminArea.code = cursorrr.getString(cursorrr.getColumnIndex(MyDBHelper.CODE));
                                    adminArea.name = cursorrr.getString(cursorrr.getColumnIndex(MyDBHelper.NAME));
                                    adminarraylist.add(adminArea);

                                }
                                // When no ADM1 row matches, a blank entry is still added so the
                                // place keeps an admin entry at its index; the catch below does
                                // the same on error.
                                if(cursorrr.getCount()<=0){
                                    adminArea.code = "";
                                    adminArea.name = "";
                                    adminarraylist.add(adminArea);
                                }
                                cursorrr.close();

                            } catch (Exception e) {

                                Log.e("hello", "Erro in geting friends " + e.toString());
                                adminArea.code = "";
                                adminArea.name = "";
                                adminarraylist.add(adminArea);

                            }
                        }
                    }
                    cursor.close();

                } catch (Exception e) {

                    Log.e("hello", "Erro in geting friends " + e.toString());

                }

                Log.e("array size",String.valueOf(adminarraylist.size()));
                for(int i3 = 0; i3<adminarraylist.size(); i3++){
                    Log.e("array elem",adminarraylist.get(i3).name);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns to the saved list; otherwise a fresh adapter is built over
                // the lists just filled by onTextChanged for this same edit.
                if(editable.length()<=0){
                    arraylist.clear();
                    adminarraylist.clear();
                    countriesarraylist.clear();
                    list_of_searched_cities.setAdapter(null);
                    list_of_saved_cities.setVisibility(View.VISIBLE);
                    list_of_searched_cities.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                }else{
                    CurrentNewSearchCityAdapter adapter = new CurrentNewSearchCityAdapter(getActivity(), arraylist,countriesarraylist,adminarraylist);
                    // Binds the Adapter to the ListView
                    list_of_searched_cities.setAdapter(adapter);
                }
            }
        });

    }
}
