package com.sytenia.design.forusall.SaveChartChange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;

/**
 * Lists the user's charts from the server, one saved_chart_item row per GetAllCharts entry.
 * SaveListAdapterChange is the same list for local charts. The caller's list is kept by
 * reference, so changes to it show after notifyDataSetChanged.
 */
public class SaveListAdapterWhenApi extends BaseAdapter {
    GetAllCharts chartItem;
    private ArrayList<GetAllCharts> mSavedCharts;
    private LayoutInflater mLayoutInflater;
    ViewHolder holder;


    public SaveListAdapterWhenApi(Context context, ArrayList<GetAllCharts> savedCharts) {
        mSavedCharts = savedCharts;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mSavedCharts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A holder is built only when a row is inflated. Recycled views carry it in their tag.
        if (view == null) {

            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.saved_chart_item, viewGroup, false);
            holder.txtv_name =  view.findViewById(R.id.text);
            holder.nameid =  view.findViewById(R.id.nameid);
            holder.btn_delete =  view.findViewById(R.id.btn_delete);
            holder.btn_edit =  view.findViewById(R.id.btn_edit);
            holder.location = view.findViewById(R.id.loc);

            holder.btn_delete.setTag(i);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Fields are set on every call because a recycled view still shows the previous row's
        // text. dob already reads "MMM-dd-yyyy HH:mm", the form the local list builds.
        chartItem = mSavedCharts.get(i);
        if (chartItem != null && holder.txtv_name != null) {
            holder.txtv_name.setText(chartItem.getName());
            holder.nameid.setText(chartItem.getChart_id());
            holder.location.setText(chartItem.getLocation() + " On  " + chartItem.getDob());
        }

        return view;
    }


    private static class ViewHolder {
        TextView txtv_name;
        TextView nameid;
        TextView location;
        Button btn_delete;
        Button btn_edit;
    }
}
