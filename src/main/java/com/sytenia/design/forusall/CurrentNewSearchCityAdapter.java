/*
 * Shows one row per search result from the lists passed by CurrentNewPartSearchCities, labelling
 * each with the place name, its first-level area when known and its country. Row k reads index k
 * of the place, country and admin lists, so those lists must be at least as long as the place
 * list. Clicking a row saves the place with its label in DBsaved and opens
 * HDCreateNewCurrentTransitChart with the place and AppConstant's current date and time as
 * arguments.
 */
package com.sytenia.design.forusall;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.CurrentTransitChartCalculations.HDCreateNewCurrentTransitChart;
import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.Helper.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class CurrentNewSearchCityAdapter extends BaseAdapter {

    private DBsaved mydb;
    Context mContext;
    LayoutInflater inflater;
    /**
     * The lists are kept by reference, not copied, so when the fragment later clears and refills
     * them, what this adapter reports changes with them.
     */
    private List<GeoData> geoDatas = null;
    private List<com.sytenia.design.forusall.DBModels.Countries> countriesArrayList = null;
    private List<AdminArea> adminAreas = null;
    private ArrayList<GeoData> arraylist;
    int global_pos = 0;

    public CurrentNewSearchCityAdapter(Context context, List<GeoData> geoDatas, List<com.sytenia.design.forusall.DBModels.Countries> countriesArrayLists, List<AdminArea> adminAreas) {
        mContext = context;
        this.geoDatas = geoDatas;
        this.countriesArrayList = countriesArrayLists;
        this.adminAreas = adminAreas;

        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<GeoData>();
        this.arraylist.addAll(geoDatas);
    }

    public class ViewHolder {
        TextView coordinator_name_tv, parking_address_tv, city_tv;
    }

    @Override
    public int getCount() {
        return geoDatas.size();
    }

    @Override
    public GeoData getItem(int position) {
        return geoDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and holder keeps its label TextView for the click
        // listener to read back.
        final ViewHolder holder;

        holder = new ViewHolder();
        view = inflater.inflate(R.layout.list_item_new_part_search_cities, null);
        holder.coordinator_name_tv = view.findViewById(R.id.serched_cities_textview_list_item_new_part);
        view.setTag(holder);

        Log.e("new list size", "1----" + geoDatas.size() + "    2-------" + adminAreas.size() + "     3----" + countriesArrayList.size());

        // A blank admin name drops the middle part, giving "Name  @ Country" instead of "Name ,
        // Area  @ Country".
        if (adminAreas.get(position).getName().equals("")){
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname() + "  @ " + countriesArrayList.get(position).getName());
        }else{
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname() + " , " +adminAreas.get(position).getName() + "  @ " + countriesArrayList.get(position).getName());
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lati = geoDatas.get(position).getLatitude();
                String longi = geoDatas.get(position).getLongitude();
                String time_zone = geoDatas.get(position).getTimeZone();
                String name = geoDatas.get(position).getAsciiname();
                Log.e("click data ", name+"------ "+lati +"------"+longi+"-----"+time_zone);

                // Date and time are read from AppConstant at click time and put in the bundle
                // alongside the place.
                String date = AppConstant.currentdate;
                String time = AppConstant.currenttime;

                Bundle bundle = new Bundle();
                bundle.putString("newlat", lati);
                bundle.putString("newlong", longi);
                bundle.putString("newtimezone", time_zone);
                bundle.putString("newasci", name);
                bundle.putString("dateget", date);
                bundle.putString("timeget", time);

                // The saved label is the row's text, the same string the fragment's saved list
                // later shows and matches clicks against.
                String fulladd = holder.coordinator_name_tv.getText().toString();

                mydb = new DBsaved(mContext);
                mydb.insertContact(mContext, lati, longi, time_zone, name, fulladd);
                AppConstant.stopLocationupdate = true;

                // The cast requires that the adapter was built with HD_HomeScreenActivity as its
                // context; any other context throws ClassCastException here.
                HD_HomeScreenActivity activity = (HD_HomeScreenActivity) mContext;
                HDCreateNewCurrentTransitChart homeFragment = new HDCreateNewCurrentTransitChart();
                homeFragment.setArguments(bundle);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, homeFragment).addToBackStack(null).commit();


            }//==========End Of OnClick Method =============//

        });

        return view;

    }//==========End Of GetView Method =============//


}
