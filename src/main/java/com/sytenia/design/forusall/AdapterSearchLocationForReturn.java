/*
 * Turns three parallel lists into rows for a list view: geo entries, countries and admin areas.
 * Each row shows the place's ASCII name, then the admin area name if there is one, then the
 * country name after " @ ". All three lists are read at the same position, and the size of
 * geoDatas sets the row count. So the country and admin-area lists must be at least as long as
 * geoDatas, or getView throws IndexOutOfBoundsException.
 */
package com.sytenia.design.forusall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.GeoData;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchLocationForReturn extends BaseAdapter {

    private DBsaved mydb;
    private ArrayList<GeoData> arraylist;
    private List<GeoData> geoDatas = null;
    private List<com.sytenia.design.forusall.DBModels.Countries> countriesArrayList = null;
    private List<AdminArea> adminAreas = null;
    int global_pos = 0;
    Context mContext;
    LayoutInflater inflater;

    public AdapterSearchLocationForReturn(Context context, List<GeoData> geoDatas, List<com.sytenia.design.forusall.DBModels.Countries> countriesArrayLists, List<AdminArea> adminAreas) {
        mContext = context;
        this.geoDatas = geoDatas;
        this.countriesArrayList = countriesArrayLists;
        this.adminAreas = adminAreas;
        inflater = LayoutInflater.from(mContext);
        // Takes a separate copy of the geo entries as they were at construction, so later changes
        // to the caller's list do not reach it.
        this.arraylist = new ArrayList<GeoData>();
        this.arraylist.addAll(geoDatas);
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

    public class ViewHolder {
        TextView coordinator_name_tv,city_tv,parking_address_tv;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        holder = new ViewHolder();
        // Inflates a new row on every call and ignores the recycled view passed in, so there is no
        // view reuse.
        view = inflater.inflate(R.layout.list_item_new_part_search_cities, null);


        holder.coordinator_name_tv=view.findViewById(R.id.serched_cities_textview_list_item_new_part);

        view.setTag(holder);



        // getName() must not be null here, since equals is called on it. With an empty admin name
        // a row reads "Paris  @ France"; otherwise it reads "Paris , Ile-de-France  @ France".
        if(adminAreas.get(position).getName().equals("")){
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname()+"  @ "+countriesArrayList.get(position).getName());
        }else {
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname()+" , "+adminAreas.get(position).getName()+"  @ "+countriesArrayList.get(position).getName());
        }

        return view;
    }


}
