/*
 * Lets the user pick a country and search its cities in a local SQLite geo database, and shows the
 * saved cities when the search box is empty. onCreateView only binds the views. onActivityCreated
 * then restores the chosen country from default shared preferences, loads the saved cities, fills
 * the country autocomplete and attaches the listeners. Each keystroke in the city box runs a query
 * in onTextChanged that fills three result lists. afterTextChanged then shows those lists through
 * NewSearchCitiesAdapter or, for empty text, puts the saved-city adapter back. The chosen
 * country's ISO code, held in codecuntry_selected, filters every city query.
 */
package com.sytenia.design.forusall.Activities;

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

import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.Countries;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.DBsaved;
import com.sytenia.design.forusall.Helper.MyDBHelper;
import com.sytenia.design.forusall.NewSearchCitiesAdapter;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.SavedCityList;

import java.util.ArrayList;
import java.util.Locale;

public class SearchCitiesList extends Fragment {
    MyDBHelper mydb;
    EditText searched_city_edit_text;
    /**
     * Search results for the current text, rebuilt on every keystroke and handed together to
     * NewSearchCitiesAdapter. A country entry is appended for each Countries row matching a city's
     * code, and an admin-area entry for each ADM1 row or a blank placeholder.
     */
    ArrayList<GeoData> arraylist = new ArrayList<GeoData>();
    ArrayList<Countries> countriesarraylist = new ArrayList<Countries>();
    ArrayList<AdminArea> adminarraylist = new ArrayList<AdminArea>();
    ListView list_of_saved_cities;
    DBsaved savedb;
    ArrayList<SavedCityList> savedCityLists;
    /**
     * Parallel lists filled from the saved-city database in setSavedCityLists: index i in each one
     * describes the same saved city, and only initial_fulladd is displayed.
     */
    ArrayList<String> initial_fulladd = new ArrayList<String>();
    ArrayList<String> initial_ascii = new ArrayList<String>();
    ArrayList<String> initial_lat = new ArrayList<String>();
    ArrayList<String> initial_long = new ArrayList<String>();
    ArrayList<String> initial_timezone = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    String initial_country;
    String initial_iso;
    String current_country;
    String current_state;
    String current_city;
    /**
     * Every row of the Countries table; all_country and all_iso are built from it with matching
     * indexes, so a name's position in all_country locates its ISO code in all_iso.
     */
    ArrayList<Countries> country_kaa_array = new ArrayList<Countries>();
    ArrayList<String> all_country = new ArrayList<String>();
    ArrayList<String> all_iso = new ArrayList<String>();
    /**
     * ISO code of the chosen country, used as the countryCode prefix pattern in every city search;
     * it is null when the picked text matched no country name.
     */
    String codecuntry_selected;
    ArrayAdapter<String> idAdapter;
    AutoCompleteTextView country_auto;
    Button cross, cross_country;
    View line_view;
    TextView tip_text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only binds views here; data loading waits for onActivityCreated, whose helpers rely on
        // these fields being set.
        View v = inflater.inflate(R.layout.new_part_search_cities,container, false);
        searched_city_edit_text =v.findViewById(R.id.search_city_edit_text_newpart);
        list_of_saved_cities = v.findViewById(R.id.list_of_saved_cities);
        cross = v.findViewById(R.id.cross);
        cross_country = v.findViewById(R.id.cross_country);
        country_auto = v.findViewById(R.id.country);
        tip_text = v.findViewById(R.id.tip_text);
        line_view = v.findViewById(R.id.line_view);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The country field is filled before any TextWatcher is attached, so restoring it does not
        // reveal the country clear button. The database helper is created after these two calls
        // and before the listeners, which use it on every keystroke.
        setCountiresInitially();
        setSavedCityLists();

        mydb = new MyDBHelper(getActivity());
        SQLiteDatabase db = mydb.getWritableDatabase();
        // Reads every country row, locating the columns through the helper's NAME and ISO
        // column-name constants.
        Cursor rs_name = db.rawQuery("SELECT * FROM Countries",null);
        while (rs_name.moveToNext()) {
            Countries countries = new Countries();
            String data1 = rs_name.getString(rs_name.getColumnIndex(mydb.NAME));
            countries.Name = data1;
            String data2 = rs_name.getString(rs_name.getColumnIndex(mydb.ISO));
            countries.ISO = data2;
            country_kaa_array.add(countries);
        }
        rs_name.close();
        for (int j = 0; j < country_kaa_array.size(); j++) {
            String country_name = country_kaa_array.get(j).getName();
            String iso = country_kaa_array.get(j).getISO();
            all_country.add(country_name);
            all_iso.add(iso);
        }
        // The autocomplete filters all_country as the user types, so only names present in that
        // list can be clicked as suggestions.
        idAdapter = new ArrayAdapter<String>(getActivity(), R.layout.time_zone_textview,all_country);
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        country_auto.setAdapter(idAdapter);

        country_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the ISO code by the field's text; indexOf returns the first row with
                // that name, and text not in the list leaves the code null.
                String str = country_auto.getText().toString();
                String codecuntry = null;
                if (all_country.contains(str)) {
                    int ind = all_country.indexOf(str);
                    codecuntry = all_iso.get(ind);
                }
                codecuntry_selected = codecuntry;
                // Clearing the city box runs the city watcher with empty text, which drops results
                // for the previous country and shows the saved cities again.
                searched_city_edit_text.setText("");
                // The choice is written under the keys name and iso in default preferences so
                // setCountiresInitially restores it next time; apply saves asynchronously.
                SharedPreferences.Editor editor_for_shared_country = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                editor_for_shared_country.putString("name", str);
                editor_for_shared_country.putString("iso", codecuntry_selected);
                editor_for_shared_country.apply();
            }
        });

        setClickListners();
        textChangedListners();
    }

    public void setCountiresInitially(){
        SharedPreferences preferences_c = PreferenceManager.getDefaultSharedPreferences(getActivity());
        initial_country= preferences_c.getString("name",null);
        initial_iso= preferences_c.getString("iso",null);
        // Falls back to United States / US only when neither key exists, and that default is shown
        // and used but not written to preferences. If only one key is stored, the else branch uses
        // it and leaves the other null.
        if(initial_country==null&&initial_iso==null){
            initial_country = "United States";
            initial_iso = "US";
            country_auto.setText(initial_country);
            codecuntry_selected=  initial_iso;
        }
        else {
            country_auto.setText(initial_country);
            codecuntry_selected=  initial_iso;
        }
    }

    public void setSavedCityLists(){
        savedb =new DBsaved(getActivity());
        // Each SavedCityList is split into the five parallel initial_* lists, keeping the order
        // the database returns.
        savedCityLists = savedb.getAllCotacts();
        Log.e("logging",String.valueOf(savedb.getDatabaseName()));
        Log.e("logging3",String.valueOf(savedCityLists));
        for (int i = 0; i < savedCityLists.size(); i++) {
            String fulladd = savedCityLists.get(i).getFulladd();
            String lat = savedCityLists.get(i).getLat();
            String longg = savedCityLists.get(i).getLongg();
            String timezone = savedCityLists.get(i).getTimezone();
            String ascii = savedCityLists.get(i).getAscii();
            initial_fulladd.add(fulladd);
            initial_ascii.add(ascii);
            initial_lat.add(lat);
            initial_long.add(longg);
            initial_timezone.add(timezone);
        }
        // The adapter is built only when there are saved cities; otherwise it stays null, and
        // putting it back later in afterTextChanged leaves the list empty. The line and tip text
        // appear only alongside saved cities.
        if(initial_fulladd.size()>0){
            String[] description = {"description"};
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_it_save, R.id.save_vali_citi, initial_fulladd);
            list_of_saved_cities.setAdapter(adapter);
            line_view.setVisibility(View.VISIBLE);
            tip_text.setVisibility(View.VISIBLE);
        }
        else {
            line_view.setVisibility(View.GONE);
            tip_text.setVisibility(View.GONE);
        }
    }


    public void setClickListners(){
        cross_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText runs the country watcher, which ends by making this button INVISIBLE;
                // the next line then removes it from layout with GONE.
                country_auto.setText("");
                cross_country.setVisibility(View.GONE);
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results are cleared before setText. That call runs the city watcher: first a
                // query for the empty string, then the empty-text branch that puts the saved-city
                // adapter back. The visibility calls after it decide the final state of the line
                // and tip.
                arraylist.clear();
                adminarraylist.clear();
                countriesarraylist.clear();
                cross.setVisibility(View.GONE);
                searched_city_edit_text.setText("");
                line_view.setVisibility(View.GONE);
                tip_text.setVisibility(View.GONE);
            }
        });

    }


    public void textChangedListners(){
        country_auto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change shows the clear button; afterTextChanged hides it again when the
                // field ends up empty.
                cross_country.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()<=0){
                    cross_country.setVisibility(View.INVISIBLE);
                }
            }
        });

        searched_city_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads from the field rather than s, trimmed and lowercased with the device
                // locale, so " Par" is matched as "par".
                String city_to_search_from_user  = searched_city_edit_text.getText().toString().trim().toLowerCase(Locale.getDefault());

                // The lists are emptied first so they hold only results for the current text;
                // afterTextChanged, which runs after this method, binds them.
                arraylist.clear();
                countriesarraylist.clear();
                adminarraylist.clear();
                cross.setVisibility(View.VISIBLE);
                ArrayList<GeoData> list_of_citites = new ArrayList<>();
                // A query runs on the calling thread for every text change, including an empty
                // one. There the pattern "%" matches any name, and up to 30 rows load before
                // afterTextChanged clears them.
                SQLiteDatabase db = mydb.getWritableDatabase();
                try{
                    // Prefix match on the city name within the selected country
                    Cursor rs_name = db.rawQuery("SELECT * FROM AllGeoPlaces WHERE asciiname LIKE ? AND countryCode LIKE ? LIMIT 30",
                            new String[]{city_to_search_from_user + "%", codecuntry_selected + "%"});
                    // Each row becomes a GeoData, with every column read as a string through the
                    // helper's column-name constants.
                    while (rs_name.moveToNext()){
                        GeoData geoData = new GeoData();
                        String data1 = rs_name.getString(rs_name.getColumnIndex(mydb.GEO_NAME_ID));
                        geoData.geoNameId = data1;

                        String data2 = rs_name.getString(rs_name.getColumnIndex(mydb.name));
                        geoData.name = data2;

                        String data12 = rs_name.getString(rs_name.getColumnIndex(mydb.name));
                        geoData.asciiname = data12;


                        String data3 = rs_name.getString(rs_name.getColumnIndex(mydb.LATITUDE));
                        geoData.latitude = data3;

                        String data4 = rs_name.getString(rs_name.getColumnIndex(mydb.LONGITUDE));
                        geoData.longitude = data4;

                        String data5 = rs_name.getString(rs_name.getColumnIndex(mydb.FEATURE_CODE));
                        geoData.featureCode = data5;

                        String data6 = rs_name.getString(rs_name.getColumnIndex(mydb.COUNTRY_CODE));
                        geoData.countryCode = data6;

                        String data7 = rs_name.getString(rs_name.getColumnIndex(mydb.ADMIN_ONE_CODE));
                        geoData.adminOneCode = data7;

                        String data8 = rs_name.getString(rs_name.getColumnIndex(mydb.ADMIN_TWO_CODE));
                        geoData.adminTwoCode = data8;

                        String data9 = rs_name.getString(rs_name.getColumnIndex(mydb.ADMIN_THREE_CODE));
                        geoData.adminThreeCode = data9;

                        String data10 = rs_name.getString(rs_name.getColumnIndex(mydb.ADMIN_FOUR_CODE));
                        geoData.adminFourCode = data10;

                        String data11 = rs_name.getString(rs_name.getColumnIndex(mydb.POPULATION));
                        geoData.population = data11;

                        String data13 = rs_name.getString(rs_name.getColumnIndex(mydb.TIMEZONE));
                        geoData.timeZone = data13;

                        arraylist.add(geoData);

                        try{
                            // Exact match on the city's country code; each matching row appends
                            // one Countries entry, and a failure here is logged without stopping
                            // the city loop.
                            Cursor rs = db.rawQuery("SELECT * FROM Countries WHERE ISO=?",
                                    new String[]{String.valueOf(geoData.getCountryCode())});
                            while (rs.moveToNext()){
                                Countries countries= new Countries();
                                String countryName = rs.getString(rs.getColumnIndex(mydb.NAME));
                                countries.Name = countryName;
                                String countryIso = rs.getString(rs.getColumnIndex(mydb.ISO));
                                countries.ISO = countryIso;
                                countriesarraylist.add(countries);
                            }
                            rs.close();

                        }catch (Exception e){
                            Log.e("hello","Erro in geting friends "+e.toString());
                        }

                        AdminArea adminArea = new AdminArea();

                        // A row whose feature code is ADM1 is itself a first-level area, so no
                        // parent lookup is made and a blank AdminArea keeps its place in the list.
                        if("ADM1".equals(geoData.getFeatureCode())){
                            adminArea.code = "";
                            adminArea.name = "";
                            adminarraylist.add(adminArea);
                        }
                        else {
                            try{
                                String adminareaone = geoData.getAdminOneCode();
                                // A one-character admin code is left-padded with 0 before building
                                // the key country.code: admin code 5 in US gives US.05, while 12
                                // stays US.12.
                                if(adminareaone.length()==1){
                                    adminareaone="0"+adminareaone;
                                }
                                else {
                                    adminareaone=geoData.getAdminOneCode();
                                }
                                Cursor rs_adm = db.rawQuery("SELECT * FROM ADM1 WHERE Code=?",
                                        new String[]{geoData.getCountryCode()+"."+adminareaone});
                                // Every ADM1 row with that code appends the same AdminArea object,
                                // filled from that row.
                                while (rs_adm.moveToNext()){

                                    String datai = rs_adm.getString(rs_adm.getColumnIndex(mydb.CODE));
                                    adminArea.code = datai;
                                    String data2i = rs_adm.getString(rs_adm.getColumnIndex(mydb.NAME));
                                    adminArea.name = data2i;
                                    adminarraylist.add(adminArea);
                                }

                                // When nothing matched, as on the exception path below, a blank
                                // entry is still appended so the city has an admin-area entry.
                                if(rs_adm.getCount()<=0){
                                    adminArea.code = "";
                                    adminArea.name = "";
                                    adminarraylist.add(adminArea);
                                }
                                rs_adm.close();

                            }catch (Exception e){
                                Log.e("hello","Erro in geting friends "+e.toString());
                                adminArea.code = "";
                                adminArea.name = "";
                                adminarraylist.add(adminArea);
                            }
                        }
                    }
                    // An exception anywhere in the outer loop skips the remaining rows, and
                    // whatever was already appended to the lists stays.
                    rs_name.close();

                } catch (Exception e){
                    Log.e("hello","Erro in geting friends "+e.toString());
                }

                Log.e("array size",String.valueOf(adminarraylist.size()));

                for(int i = 0;i<adminarraylist.size();i++){
                    Log.e("array elem",adminarraylist.get(i).name);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, whether typed or set by a clear button or a new country, shows the
                // saved cities again: results are dropped and the field adapter, possibly null, is
                // put back.
                if (s.length() <= 0) {
                    arraylist.clear();
                    adminarraylist.clear();
                    countriesarraylist.clear();
                    list_of_saved_cities.setAdapter(adapter);
                    list_of_saved_cities.setVisibility(View.VISIBLE);
                    cross.setVisibility(View.GONE);
                    if(initial_fulladd.size()>0){
                        line_view.setVisibility(View.VISIBLE);
                        tip_text.setVisibility(View.VISIBLE);
                    }
                    else {
                        line_view.setVisibility(View.GONE);
                        tip_text.setVisibility(View.GONE);
                    }
                }
                else {
                    // Non-empty text binds the lists just filled by onTextChanged; this local
                    // adapter shadows the saved-city field of the same name, which stays
                    // untouched.
                    NewSearchCitiesAdapter adapter = new NewSearchCitiesAdapter(getActivity(),arraylist,countriesarraylist,adminarraylist);
                    list_of_saved_cities.setAdapter(adapter);
                }
            }

        });
    }





}
