/*
 * Lets the user pick a birth place for a new chart. The country box is filled from the Countries
 * table, and its choice is kept in default shared preferences under "name" and "iso". Places saved
 * earlier come from DBsaved. Typing in the city box runs a prefix query on AllGeoPlaces, limited
 * to the selected country. For each matched place the code looks up its country row and its
 * first-level admin area, building three lists that NewSearchCitiesAdapter reads by the same
 * position. Picking a saved place copies its data into AppConstant fields and swaps in
 * HDCreateNewChartActivity; onActivityCreated needs the views bound in onCreateView.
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
import android.view.animation.Animation;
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
import com.sytenia.design.forusall.FragmentsHome.zerogravityanimation.ZeroGravityAnimation;
import com.sytenia.design.forusall.FragmentsHome.zerogravityanimation.direction.Direction;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.MyDBHelper;
import com.sytenia.design.forusall.Helper.NonScrollListView;

import java.util.ArrayList;
import java.util.Locale;

public class NewPartSearchCities extends Fragment {

    EditText searched_city_edit_text;
    Button cross, cross_country;
    NonScrollListView list_of_searched_cities;
    ListView list_of_saved_cities;
    DBsaved savedb;
    ArrayList<SavedCityList> savedCityLists;
    ArrayAdapter<String> adapter;
    /**
     * Search results for the current city text; refilled in onTextChanged and cleared by the cross
     * button or by empty text. The adapter reads this list, countriesarraylist and adminarraylist
     * by the same position.
     */
    ArrayList<GeoData> arraylist = new ArrayList<>();
    /**
     * Country rows for the search results, one entry added for each Countries row whose ISO
     * matches a result's country code.
     */
    ArrayList<Countries> countriesarraylist = new ArrayList<>();
    /**
     * Admin area for each search result; an entry with empty code and name means none was found,
     * which the adapter shows as name @ country.
     */
    ArrayList<AdminArea> adminarraylist = new ArrayList<>();

    public NewPartSearchCities() {
    }

    AutoCompleteTextView country_auto;
    /**
     * Country name and ISO code read from preferences at start, defaulting to United States and US
     * when both keys are missing.
     */
    String initial_country, initial_iso;

    View rootView, line_view;
    TextView tip_text;
    String current_city, current_state, current_country;
    /**
     * Every Countries row, loaded once in onActivityCreated and then split into all_country and
     * all_iso.
     */
    ArrayList<Countries> country_kaa_array = new ArrayList<>();
    ArrayAdapter<String> idAdapter;
    /**
     * Country names and ISO codes in the same order, so the index of a name in all_country gives
     * its code in all_iso.
     */
    ArrayList<String> all_country = new ArrayList<>();
    ArrayList<String> all_iso = new ArrayList<>();
    /**
     * ISO code used as the countryCode prefix in the city query; set to null when the country text
     * is not a known name.
     */
    String codecuntry_selected;

    /**
     * Saved places as parallel lists filled from DBsaved; index i in each list belongs to the same
     * saved row, and initial_fulladd feeds the saved-cities list view.
     */
    ArrayList<String> initial_fulladd = new ArrayList<>();
    ArrayList<String> initial_ascii = new ArrayList<>();
    ArrayList<String> initial_lat = new ArrayList<>();
    ArrayList<String> initial_long = new ArrayList<>();
    ArrayList<String> initial_timezone = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds views; all listeners are wired in onActivityCreated, which needs
        // rootView set here.
        rootView = inflater.inflate(R.layout.new_part_search_cities, container, false);
        searched_city_edit_text = rootView.findViewById(R.id.search_city_edit_text_newpart);
        list_of_searched_cities = rootView.findViewById(R.id.list_of_searched_cities);
        list_of_saved_cities = rootView.findViewById(R.id.list_of_saved_cities);
        cross = rootView.findViewById(R.id.cross);
        cross_country = rootView.findViewById(R.id.cross_country);
        country_auto = rootView.findViewById(R.id.country);
        tip_text = rootView.findViewById(R.id.tip_text);
        line_view = rootView.findViewById(R.id.line_view);
        return rootView;
    }


    /**
     * Plays one ZeroGravityAnimation of the given drawable inside animation_bigger_objects_holder
     * and, when it ends, calls itself with the same arguments, so one call starts an endless chain
     * of single flights.
     */
    public void flyObject(int id, int duration, Direction origination, Direction destination, float scale) {
        // Final copies let the anonymous listener pass the same arguments to the next flight.
        final int fId = id;
        final int fDur = duration;
        final Direction fOrig = origination;
        final Direction fDst = destination;
        final float fScl = scale;

        ZeroGravityAnimation anim = new ZeroGravityAnimation();
        anim.setCount(1);
        anim.setScalingFactor(scale);
        anim.setOriginationDirection(origination);
        anim.setDestinationDirection(destination);
        anim.setImage(id);
        anim.setDuration(duration);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {

            }
            @Override public void onAnimationEnd(Animation animation)
            {
                flyObject(fId, fDur, fOrig, fDst, fScl);
            }
            @Override public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Finds the holder through rootView, so this may only be called after onCreateView.
        ViewGroup motherView = rootView.findViewById(R.id.animation_bigger_objects_holder);
        anim.play(getActivity(), motherView);
    }

    /**
     * Plays one small star (scale 0.2) on a random path in star_animation_holder. When it ends,
     * the next flight uses the other drawable, so a chain alternates starglow, star, starglow and
     * so on.
     */
    public void flyStars(int id) {

        final int fId = id;

        ZeroGravityAnimation anim = new ZeroGravityAnimation();
        anim.setCount(1);
        anim.setScalingFactor((float) .2);
        anim.setOriginationDirection(Direction.RANDOM);
        anim.setDestinationDirection(Direction.RANDOM);
        anim.setImage(id);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int stars = (fId == R.drawable.starglow ? R.drawable.star : R.drawable.starglow);
                flyStars(stars);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ViewGroup motherView = rootView.findViewById(R.id.star_animation_holder);
        anim.play(getActivity(), motherView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The country picker writes both keys together. Only when both are missing does the code
        // fall back to United States, so a stored name with a null iso keeps the name and leaves
        // codecuntry_selected null.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        initial_country = (String) prefs.getString("name", null);
        initial_iso = (String) prefs.getString("iso", null);
        if (initial_country == null && initial_iso == null) {
            initial_country = "United States";
            initial_iso = "US";
            country_auto.setText("United States");
            codecuntry_selected = initial_iso;
        } else {
            country_auto.setText(initial_country);
            codecuntry_selected = initial_iso;
        }

        // Starts five independent star chains; each one keeps itself going through the end
        // listener in flyStars.
        for (int i = 0; i < 5; i++) {
            flyStars(R.drawable.starglow);
        }

        // Loads every saved place and copies its fields into the initial_* lists, which are
        // cleared first so a second onActivityCreated does not duplicate entries.
        savedb = new DBsaved(getActivity());
        savedCityLists = savedb.getAllCotacts();
        Log.e("logging", String.valueOf(savedb.getDatabaseName()));
        Log.e("logging3", String.valueOf(savedCityLists));
        initial_fulladd.clear();
        initial_ascii.clear();
        initial_lat.clear();
        initial_long.clear();
        initial_timezone.clear();
        for (int i = 0; i < savedCityLists.size(); i++) {
            String geofulladd = savedCityLists.get(i).getFulladd();
            String geolat = savedCityLists.get(i).getLat();
            String geolong = savedCityLists.get(i).getLongg();
            String geotimezone = savedCityLists.get(i).getTimezone();
            String geoascii = savedCityLists.get(i).getAscii();

            initial_fulladd.add(geofulladd);
            initial_ascii.add(geoascii);
            initial_lat.add(geolat);
            initial_long.add(geolong);
            initial_timezone.add(geotimezone);
        }
        // The four value lists each get one extra empty entry that initial_fulladd does not get.
        // Click lookups use indexes from initial_fulladd, so they never reach that extra slot.
        initial_ascii.add("");
        initial_lat.add("");
        initial_long.add("");
        initial_timezone.add("");
        // Tip text and divider stay hidden until the user types a city.
        line_view.setVisibility(View.GONE);
        tip_text.setVisibility(View.GONE);
        // The adapter is set only when at least one place is saved; with none, the list has no
        // adapter and shows nothing.
        int save_size = initial_fulladd.size();
        if (save_size>0) {
            String[] FROM = {"description"};
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_it_save,R.id.save_vali_citi, initial_fulladd);
            list_of_saved_cities.setAdapter(adapter);
        }
        list_of_saved_cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the clicked row's label and finds it with indexOf, so with duplicate
                // labels the first match's data is used. A row whose label is the time-zone tip
                // text is ignored.
                String name = ((TextView) (view.findViewById(R.id.save_vali_citi))).getText().toString();
                if (initial_fulladd.contains(name) && !initial_fulladd.get(position).equals("If your birth town or city is not listed here,please enter the nearest larger city in the same Time Zone.")) {
                    int index = initial_fulladd.indexOf(name);
                    // The chosen place is handed over through AppConstant static fields; the
                    // fragment below is opened with no arguments.
                    AppConstant.savelat = initial_lat.get(index);
                    AppConstant.saveascii = initial_ascii.get(index);
                    AppConstant.savelong = initial_long.get(index);
                    AppConstant.savetimezone = initial_timezone.get(index);
                    // Replacing R.id.fragment and adding to the back stack lets Back return to
                    // this search screen.
                    HDCreateNewChartActivity fragment = new HDCreateNewChartActivity();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            }
        });


        // Clears the three result lists together so they stay aligned, then shows the saved list
        // again. Setting the text to empty also fires the city watcher below.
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
        if(country_auto.getText().toString().length()>=0)
        {
            cross_country.setVisibility(View.VISIBLE);
        }
        // Shows the country clear button while the box has text and hides it once the text becomes
        // empty.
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
                if(editable.length()<=0)
                    cross_country.setVisibility(View.INVISIBLE);
            }
        });
        // Clearing the country text leaves codecuntry_selected as it was, so the previous country
        // still filters searches until a new one is picked.
        cross_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                country_auto.setText("");
                cross_country.setVisibility(View.GONE);
            }
        });

        // The helper and database handle are final so the city watcher below can reuse them on
        // every keystroke.
        final MyDBHelper mydb = new MyDBHelper(getActivity());
        final SQLiteDatabase db = mydb.getWritableDatabase();
        country_kaa_array.clear();
        all_country.clear();
        all_iso.clear();
        // Loads every country once to feed the country dropdown.
        final Cursor countrys = db.rawQuery("SELECT * FROM Countries", null);
        while (countrys.moveToNext()) {
            Countries countrie = new Countries();
            countrie.Name = countrys.getString(countrys.getColumnIndex(mydb.NAME));
            countrie.ISO = countrys.getString(countrys.getColumnIndex(mydb.ISO));
            country_kaa_array.add(countrie);
        }
        countrys.close();
        for (int i = 0; i < country_kaa_array.size(); i++) {
            String cn_name = country_kaa_array.get(i).getName();
            String cn_iso = country_kaa_array.get(i).getISO();
            all_country.add(cn_name);
            all_iso.add(cn_iso);
        }
        // The dropdown filters all_country as the user types.
        idAdapter = new ArrayAdapter<String>(getActivity(), R.layout.time_zone_textview, all_country);
        idAdapter.setDropDownViewResource(R.layout.time_zone_textview);
        country_auto.setAdapter(idAdapter);
        country_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen name back to its ISO code by position. For example, if the name
                // is the third entry in all_country, the code is the third entry in all_iso.
                int index = 0;
                String select_country = country_auto.getText().toString();
                if (all_country.contains(select_country)) {
                    index = all_country.indexOf(select_country);
                    String iso_code = all_iso.get(index);
                    codecuntry_selected = iso_code;
                } else {
                    codecuntry_selected = null;
                }
                // Drops old results that were filtered by the previous country and empties the
                // city box.
                list_of_searched_cities.setAdapter(null);
                searched_city_edit_text.setText("");
                // Save name & iso both
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                // Both values are saved so the next start of this screen restores the same
                // country.
                editor.putString("name", select_country);
                editor.putString("iso", codecuntry_selected);
                editor.apply();
            }
        });


        // Runs the search in onTextChanged and binds the results in afterTextChanged. TextWatcher
        // calls them in that order, so the adapter always gets the lists just filled.
        searched_city_edit_text.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text is trimmed and lowercased before the prefix match; SQLite LIKE ignores
                // case for ASCII letters by default.
                String get_text = searched_city_edit_text.getText().toString().trim().toLowerCase(Locale.getDefault());

                // All three lists are cleared before refilling so positions from the last query do
                // not mix with new ones.
                arraylist.clear();
                countriesarraylist.clear();
                adminarraylist.clear();
                list_of_saved_cities.setVisibility(View.INVISIBLE);
                list_of_searched_cities.setVisibility(View.VISIBLE);
                cross.setVisibility(View.VISIBLE);

                ArrayList<GeoData> geodata_array = new ArrayList<>();


                final SQLiteDatabase db = mydb.getWritableDatabase();

                try {
                    // Matches places whose asciiname starts with the text and whose countryCode
                    // starts with the selected ISO, at most 30 rows. For example, text "par" with
                    // code "FR" binds "par%" and "FR%".
                    final Cursor cursor = db.rawQuery("SELECT * FROM AllGeoPlaces WHERE asciiname LIKE ? " +
                            "AND countryCode LIKE ? " +
                            "LIMIT 30", new String[]{get_text + "%", codecuntry_selected + "%"});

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

                        try {
                            // Adds one Countries entry per row with this ISO; any error is logged
                            // and the loop goes on to the admin lookup.
                            final Cursor countrys = db.rawQuery("SELECT * FROM Countries WHERE ISO='" + geoData.getCountryCode() + "'",null);
                            while (countrys.moveToNext()) {
                                Countries countrie = new Countries();

                                countrie.Name = countrys.getString(countrys.getColumnIndex(mydb.NAME));
                                countrie.ISO = countrys.getString(countrys.getColumnIndex(mydb.ISO));

                                countriesarraylist.add(countrie);

                            }
                            countrys.close();
                        } catch (Exception e) {
                            Log.e("hello", "Erro in geting friends " + e.toString());

                        }


                        AdminArea adminArea = new AdminArea();
                        // First-level admin places get an empty admin area, so the adapter shows
                        // them as name @ country without a region.
                        if ("ADM1".equals(geoData.getFeatureCode())) {
                            adminArea.code = "";
                            adminArea.name = "";
                            adminarraylist.add(adminArea);

                        } else {

                            try {
                                String code = "";
                                String adminareaone = geoData.getAdminOneCode();
                                // The admin code is padded to two digits before building the ADM1
                                // key. For example, country US with admin "5" gives "US.05", while
                                // "12" gives "US.12".
                                if (adminareaone.length() == 1) {
                                    adminareaone = "0" + adminareaone;
                                }
                                code = geoData.getCountryCode() + "." + adminareaone;
                                final Cursor cursoradm1 = db.rawQuery("SELECT * FROM ADM1 WHERE Code='" + code + "'", null);
                                while (cursoradm1.moveToNext()) {
                                    adminArea.code = cursoradm1.getString(cursoradm1.getColumnIndex(mydb.CODE));
                                    adminArea.name = cursoradm1.getString(cursoradm1.getColumnIndex(mydb.NAME));
                                    adminarraylist.add(adminArea);
                                }
                                // When no ADM1 row matches, or when the query fails below, an
                                // empty admin area is added so the list still gets an entry for
                                // this place.
                                if (cursoradm1.getCount() <= 0) {
                                    adminArea.code = "";
                                    adminArea.name = "";
                                    adminarraylist.add(adminArea);
                                }
                                cursoradm1.close();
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
                Log.e("array size", String.valueOf(adminarraylist.size()));
                for (int i = 0; i < adminarraylist.size(); i++) {
                    Log.e("array elem", adminarraylist.get(i).name);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text binds a fresh NewSearchCitiesAdapter over the shared lists; empty
                // text undoes the search view the same way the cross button does.
                if (editable.length() > 0)
                {
                    line_view.setVisibility(View.VISIBLE);
                    tip_text.setVisibility(View.VISIBLE);
                    //Create a new adapter passing in the search results
                    NewSearchCitiesAdapter adapter = new NewSearchCitiesAdapter(getActivity(), arraylist, countriesarraylist, adminarraylist);
                    //Binds the Adapter to the ListView
                    list_of_searched_cities.setAdapter(adapter);

                } else {

                    arraylist.clear();
                    adminarraylist.clear();
                    countriesarraylist.clear();
                    list_of_searched_cities.setAdapter(null);
                    list_of_saved_cities.setVisibility(View.VISIBLE);
                    list_of_searched_cities.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    line_view.setVisibility(View.GONE);
                    tip_text.setVisibility(View.GONE);
                }
            }
        });

    }
}
