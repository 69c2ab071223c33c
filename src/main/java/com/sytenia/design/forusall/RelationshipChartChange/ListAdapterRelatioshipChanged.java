/*
 * Shows saved charts from a DataBase list, one adapter_relation_list_items row each, and tracks
 * which row positions are selected. getView inflates a row only when no recycled view is passed
 * in, caches its four child views in a ViewHolder stored as the view's tag, then fills the id and
 * name texts and resets the selector image. toggleSelection, selectView and removeSelection change
 * a SparseBooleanArray keyed by position, and each change calls notifyDataSetChanged so the list
 * redraws.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.R;

import java.util.List;

/**
 * Local saved charts in the relationship list: each row shows the chart's id (in nameid) and
 * name, and a selection set keyed by row position is kept. ListAdapterRecyclerWhenApi is the same
 * list for charts from the server.
 */
public class ListAdapterRelatioshipChanged extends ArrayAdapter<DataBase> {

    LayoutInflater inflater;
    List<DataBase> charts;
    Context context;

    private class ViewHolder {
        TextView idText;
        TextView nameText;
        TextView locationText;
        ImageView selectorImage;
    }

    public ListAdapterRelatioshipChanged(Context context, int resourceId,
                                         List<DataBase> charts) {

        super(context, resourceId, charts);
        this.context = context;
        this.charts = charts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflating only when convertView is null reuses recycled rows, and the tag lets
        // findViewById run once per row view instead of on every scroll.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_relation_list_items, null);
            holder.idText = convertView.findViewById(R.id.nameid);
            holder.nameText = convertView.findViewById(R.id.text);
            holder.locationText = convertView.findViewById(R.id.loc);
            holder.selectorImage = convertView.findViewById(R.id.selector);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Texts are set on every call because a recycled row still shows the previous position's
        // values.
        holder.idText.setText(charts.get(position).getId());
        holder.nameText.setText(charts.get(position).getName());
        holder.selectorImage.setImageResource(R.drawable.selector);
        return convertView;
    }

    /**
     * Stores only true entries. Positions are not shifted when items are removed.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    public void toggleSelection(int position) {
        // get returns false for a position never stored, so the first toggle of position 2 selects
        // it and a second toggle removes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A fresh array drops every selected position at once.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void selectView(int position, boolean value) {
        // Only true is stored; false deletes the key, keeping the array limited to selected
        // positions.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }
}
