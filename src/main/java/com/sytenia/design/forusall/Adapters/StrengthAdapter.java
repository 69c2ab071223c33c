/*
 * Backs a list widget with one row per Strength item, showing each item's getline text in a single
 * TextView. The caller owns the list, and the count, items and rows are all read from it on
 * demand.
 */
package com.sytenia.design.forusall.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.design.forusall.Models.Strength;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

public class StrengthAdapter extends BaseAdapter {


    Context mContext;
    LayoutInflater inflater;
    private List<Strength> strengths = null;
    private ArrayList<Strength> arraylist;
    int global_pos = 0;

    public StrengthAdapter(Context context,
                           List<Strength> strengths) {

        mContext = context;
        this.strengths = strengths;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Strength>();
        // This snapshot is taken once; getCount, getItem and getView read strengths instead, so
        // the copy does not track later edits.
        this.arraylist.addAll(strengths);
    }

    public class ViewHolder {
        TextView strength;
    }

    @Override
    public int getCount() {
        return strengths.size();
    }

    @Override
    public Strength getItem(int position) {
        return strengths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same item gets a new id after an insert or removal above it.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        // A new row is inflated for every position, so no state carries over from a view the
        // widget recycled.
        view = inflater.inflate(R.layout.non_scroll_list_item_hd_type, null);
        holder.strength = view.findViewById(R.id.textstrength);

            // position must be below strengths.size(), which is what getCount returns to the
            // widget.
            holder.strength.setText(strengths.get(position).getline());

        return view;
    }

}
