package com.sytenia.design.forusall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows a list of Countries by name, one new row per getView call, and filters it by text. The
 * constructor keeps the caller's list as the live list the adapter reads. It also copies that list
 * into arraylist as the unfiltered source. filter clears the live list and refills it from the
 * copy, so it changes the caller's list in place.
 */
public class CountAdapter extends BaseAdapter {

    private ArrayList<Countries> arraylist;


    private List<Countries> countries = null;
    int global_pos = 0;
    Context mContext;
    LayoutInflater inflater;

    public CountAdapter(Context context, List<Countries> countries) {
        mContext = context;
        this.countries = countries;

        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Countries>();
        // This is a snapshot taken at construction. Countries added to the caller's list later are
        // lost at the next filter call, because filter always rebuilds from this copy.
        this.arraylist.addAll(countries);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Countries getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        TextView coordinator_name_tv;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        holder = new ViewHolder();
        view = inflater.inflate(R.layout.list_item_for_country_timezone, null);


        holder.coordinator_name_tv=view.findViewById(R.id.textview_country_item);

        view.setTag(holder);



        holder.coordinator_name_tv.setText(countries.get(position).getCountry_name());

        return view;
    }

    /**
     * Matching is a case-insensitive substring test in the default locale. For example, "IND"
     * keeps "India" and "Indonesia" but drops "Chad". A null charText throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        countries.clear();
        // An empty query restores every country from the snapshot in its original order.
        if (charText.length() == 0) {
            countries.addAll(arraylist);
        } else {
            for (Countries wp : arraylist) {
                if (wp.getCountry_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                    countries.add(wp);
                }
            }
        }
        // Tells the list to redraw, since getCount and getView read the list that was just
        // rebuilt.
        notifyDataSetChanged();
    }
}
