/*
 * Backs a list widget with one row per Limitations item, each showing that item's title in a
 * TextView. getCount, getItem and getView index the list handed to the constructor, so the
 * caller's later edits appear once the widget refreshes.
 */
package com.sytenia.design.forusall.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.design.forusall.Models.Limitations;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

public class LimitationsAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    private List<Limitations> limitations = null;
    private ArrayList<Limitations> arraylist;
    int global_pos = 0;

    public LimitationsAdapter(Context context,
                              List<Limitations> limitations) {

        mContext = context;
        this.limitations = limitations;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Limitations>();
        // The arraylist copy is taken once here. Count and items come from limitations, so later
        // changes to the passed list show up, but the copy does not follow them.
        this.arraylist.addAll(limitations);
    }

    public class ViewHolder {
        TextView limitation;
    }

    @Override
    public int getCount() {
        return limitations.size();
    }

    @Override
    public Limitations getItem(int position) {
        return limitations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Every call inflates a fresh row and discards the passed-in view; the holder is never
        // attached to the row, so it lives only until this method returns.
        ViewHolder holder = new ViewHolder();
        view = inflater.inflate(R.layout.non_scroll_list_item_hd_type, null);
        holder.limitation = view.findViewById(R.id.textstrength);

            // position comes from the widget and stays below getCount(), which is
            // limitations.size().
            holder.limitation.setText(limitations.get(position).getTitle());

        return view;
    }

}
