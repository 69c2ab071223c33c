/*
 * Turns the city search results into list rows and, when a row is tapped, records that city and
 * opens the chart edit screen. Each row reads the same position from three lists the caller builds
 * side by side: places, countries and first-level admin areas. A tap copies the place's latitude,
 * longitude, time zone and name into shared AppConstant fields and into the intent extras. It then
 * stores the row in the saved-places database and starts UpdateEditChartActivity.
 */
package com.sytenia.design.forusall.UpdateUserData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.Countries;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.DBsaved;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

public class Update_Part_Search_City_Adapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    private DBsaved mydb;
    private List<GeoData> geoDatas = null;
    private List<Countries> countriesArrayList=null;
    private List<AdminArea> adminAreas=null;
    private ArrayList<GeoData> arraylist;
    int global_pos=0;

    /**
     * The three lists must line up by index, because getView reads the same position from each of
     * them. getCount follows geoDatas alone, so the other two lists need at least as many entries.
     */
    public Update_Part_Search_City_Adapter(Context context, List<GeoData> geoDatas, List<Countries> countriesArrayList, List<AdminArea> adminAreas) {
        mContext = context;
        this.geoDatas = geoDatas;
        this.countriesArrayList=countriesArrayList;
        this.adminAreas=adminAreas;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<GeoData>();
        this.arraylist.addAll(geoDatas);
    }

    public class ViewHolder {
        TextView coordinator_name_tv;
        TextView city_tv;
        TextView parking_address_tv;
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
        final ViewHolder holder;
        holder = new ViewHolder();
        view = inflater.inflate(R.layout.list_item_new_part_search_cities, null);
        holder.coordinator_name_tv = view.findViewById(R.id.serched_cities_textview_list_item_new_part);
        view.setTag(holder);
        // An empty admin-area name drops the middle part of the label, giving for example
        // "Springfield  @ United States" instead of "Springfield , Illinois  @ United States".
        if(adminAreas.get(position).getName().equals(""))
        {
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname()+"  @ "+countriesArrayList.get(position).getName());

        }
        else
        {
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname() +" , "+adminAreas.get(position).getName()+"  @ "+countriesArrayList.get(position).getName());

        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String new_latitude = geoDatas.get(position).getLatitude();
                String new_longitude = geoDatas.get(position).getLongitude();
                String new_timezone = geoDatas.get(position).getTimeZone();
                String new_asciiname = geoDatas.get(position).getAsciiname();

                Log.e("click data " , new_asciiname+"------ "+new_latitude+"------"+new_longitude+"-----"+new_timezone);
                // Date and time are taken from the shared AppConstant values and passed on
                // unchanged, both in the extras and as the temporary copies below.
                String time= AppConstant.Createtime;
                String date=AppConstant.Createdate;

                AppConstant.yesfromSearch = true;
                AppConstant.is_come_for_edit=false;
                Intent i  = new Intent(mContext,UpdateEditChartActivity.class);
                Bundle b = new Bundle();

                b.putString("newlat",new_latitude);
                b.putString("newlong",new_longitude);
                b.putString("newtimezone",new_timezone);
                b.putString("newasci",new_asciiname);
                b.putString("dateget",date);
                b.putString("timeget",time);


                AppConstant.savelat = new_latitude;
                AppConstant.saveascii = new_asciiname;
                AppConstant.savelong = new_longitude;
                AppConstant.savetimezone = new_timezone;

                AppConstant.tempDateSave  = date;
                AppConstant.tempTimeSave = time;
                // The saved row keeps the full displayed label. The search screen shows that label
                // in its saved list and matches on it when a saved entry is tapped.
                String text = holder.coordinator_name_tv.getText().toString();

                mydb = new DBsaved(mContext);
                mydb.insertContact(mContext,new_latitude,new_longitude,new_timezone, new_asciiname, text);
                //insert in db
                i.putExtras(b);
                // The adapter is given the application context, and starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);


            }
        });
        return view;
    }

}
