/*
 * Shows city search results as rows built from three lists read at the same position: place name,
 * optional admin area and country name. Clicking a row saves the place through
 * DBsaved.insertContact under its displayed label. It then replaces R.id.fragment with
 * HDCreateNewChartActivity and passes the coordinates, time zone, name and the AppConstant date
 * and time in a Bundle. The context must be an HD_HomeScreenActivity, because the click casts it
 * to one.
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

import androidx.fragment.app.FragmentManager;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.DBModels.AdminArea;
import com.sytenia.design.forusall.DBModels.Countries;
import com.sytenia.design.forusall.DBModels.GeoData;
import com.sytenia.design.forusall.Helper.AppConstant;

import java.util.ArrayList;
import java.util.List;

public class NewSearchCitiesAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    private List<GeoData> geoDatas = null;
    private List<Countries> countriesArrayList = null;
    private List<AdminArea> adminAreas = null;
    /**
     * Copy of the results taken at construction; the rows and clicks read geoDatas instead.
     */
    private ArrayList<GeoData> arraylist;
    int global_pos = 0 ;
    private DBsaved mydb;

    public NewSearchCitiesAdapter(Context context, List<GeoData> data, List<Countries> cntdata, List<AdminArea> adminArea)
    {
        mContext = context;
        this.geoDatas = data;
        this.countriesArrayList = cntdata;
        this.adminAreas = adminArea;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<GeoData>();
        this.arraylist.addAll(data);
    }

    public class ViewHolder {
        TextView city_tv;
        TextView parking_address_tv;
        TextView coordinator_name_tv;
    }

    /**
     * The row count follows the place list, and the country and admin lists are read at the same
     * position, so they need at least as many entries.
     */
    @Override
    public int getCount()
    {
        return geoDatas.size();
    }

    @Override
    public GeoData getItem(int position)
    {
        return geoDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Inflates a fresh row every time instead of using the recycled view, so each row gets its own
     * holder and click listener.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        final ViewHolder holder = new ViewHolder();
        view = inflater.inflate(R.layout.list_item_new_part_search_cities, null);

        holder.coordinator_name_tv = view.findViewById(R.id.serched_cities_textview_list_item_new_part);

        view.setTag(holder);

        Log.e("new list size","1----"+geoDatas.size()+"   2-------"+adminAreas.size()+"     3----"+countriesArrayList.size());
        // Set the results into TextViews
        if(adminAreas.get(position).getName().equals(""))
        {
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname()+"  @ "+countriesArrayList.get(position).getName());
        }
        else
        {
            holder.coordinator_name_tv.setText(geoDatas.get(position).getAsciiname()+" , "+adminAreas.get(position).getName()+"  @ "+countriesArrayList.get(position).getName());
        }
        // Listen for ListView Item @ Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click reads place data at the position captured when the row was built.
                String lat = geoDatas.get(position).getLatitude();
                String longi = geoDatas.get(position).getLongitude();
                String timezone = geoDatas.get(position).getTimeZone();
                String ascii = geoDatas.get(position).getAsciiname();
                Log.e("click data ",ascii+"------ "+lat+"------"+longi+"-----"+timezone);

                String time = AppConstant.Createtime;
                String date = AppConstant.Createdate;

                Bundle bundle = new Bundle();
                bundle.putString("newlat",lat);
                bundle.putString("newlong",longi);
                bundle.putString("newtimezone",timezone);
                bundle.putString("newasci",ascii);
                bundle.putString("dateget",date);
                bundle.putString("timeget",time);

                // The shown label is saved as the place's full address; the search screen later
                // lists it and matches it by this text.
                String fulladd = holder.coordinator_name_tv.getText().toString();
                // Clears any name left in AppConstant.saveascii by a saved-place pick on the
                // search screen.
                AppConstant.saveascii = null;
                mydb = new DBsaved(mContext);
                mydb.insertContact(mContext,lat,longi,timezone,ascii,fulladd);
                // Saved into DB, now open the chart screen with the selected place
                HD_HomeScreenActivity activity = (HD_HomeScreenActivity) mContext;
                HDCreateNewChartActivity hdcreatenewfragment = new HDCreateNewChartActivity();
                hdcreatenewfragment.setArguments(bundle);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Adding to the back stack lets Back return to the search screen.
                fragmentManager.beginTransaction().replace(R.id.fragment, hdcreatenewfragment).addToBackStack(null).commit();
            }
        });

        return view;
    }
}
