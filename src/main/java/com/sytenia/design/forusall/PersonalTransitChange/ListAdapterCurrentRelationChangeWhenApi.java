/*
 * Shows GetAllCharts items as rows of pop_up_current_relation_list, each with its chart id, name
 * and a selector image. getView reuses rows through a ViewHolder stored as the view tag. A
 * SparseBooleanArray records the selected positions, and every change to the list or the selection
 * calls notifyDataSetChanged.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;

public class ListAdapterCurrentRelationChangeWhenApi extends ArrayAdapter<GetAllCharts> {
    LayoutInflater inflater;
    Context context;
    ArrayList<GetAllCharts> charts;
    private class ViewHolder {
        ImageView selectorImage,circle_pointer;
        TextView idText,name_of_item,number_of_item;
        TextView nameText;
        TextView locationText;
    }

    public ListAdapterCurrentRelationChangeWhenApi(Context context, int textViewResourceId, ArrayList<GetAllCharts> charts) {
        super(context, textViewResourceId, charts);
        this.context = context;
        this.charts = charts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is passed in.
        // Because the parent is null, the root's layout params from the XML are ignored.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.pop_up_current_relation_list, null);

            holder.idText = convertView.findViewById(R.id.nameid);
            holder.nameText = convertView.findViewById(R.id.text);
            holder.locationText = convertView.findViewById(R.id.loc);
            holder.selectorImage = convertView.findViewById(R.id.selector);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Capture position and set to the TextViews
        holder.idText.setText(charts.get(position).getChart_id());
        holder.nameText.setText(charts.get(position).getName());

        holder.selectorImage.setImageResource(R.drawable.selector);
        return convertView;
    }
    /**
     * Removes the item from charts, the same list given to the ArrayAdapter constructor. Selected
     * positions are not shifted, so afterwards they may point at other items.
     */
    public void remove(GetAllCharts object) {
        charts.remove(object);
        notifyDataSetChanged();
    }

    public ArrayList<GetAllCharts> getWorldPopulation() {
        return charts;
    }
    /**
     * Maps only selected positions to true, so size() equals the number of selected rows.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }
    /**
     * Replaces the array instead of clearing it, so a reference from an earlier getSelectedIds
     * call keeps the old selection.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    /**
     * A false value deletes the key instead of storing false, which keeps getSelectedCount
     * accurate.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }
}
