/*
 * Fills list rows with each GetAllCharts item's chart id and name, reusing inflated rows through a
 * ViewHolder kept in the view's tag. A separate set of selected positions supports
 * multi-selection: toggleSelection, selectView and removeSelection change it and refresh the list,
 * while getSelectedCount and getSelectedIds read it.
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

import com.sytenia.design.forusall.Models.GetAllCharts;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;

public class ListAdapterRecyclerWhenApi extends ArrayAdapter<GetAllCharts> {

    LayoutInflater inflater;
    ArrayList<GetAllCharts> charts;
    Context context;

    private class ViewHolder {
        TextView idText,name_of_item,number_of_item;
        TextView nameText;
        TextView locationText;
        ImageView selectorImage,circle_pointer;
    }

    public ListAdapterRecyclerWhenApi(Context context, int resourceId,
                                      ArrayList<GetAllCharts> charts) {

        super(context, resourceId, charts);
        this.context = context;
        this.charts = charts;
        inflater = LayoutInflater.from(context);
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its views are looked up once; recycled rows reuse the stored
        // holder, so later calls only rebind the text and the selector image.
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
        holder.idText.setText(charts.get(position).getChart_id());
        holder.nameText.setText(charts.get(position).getName());
        // Set the image contents
        holder.selectorImage.setImageResource(R.drawable.selector);
        return convertView;
    }

    @Override
    public void remove(GetAllCharts object) {
        // The item is removed from the list held here, and then the list is redrawn.
        charts.remove(object);
        notifyDataSetChanged();
    }

    public ArrayList<GetAllCharts> getWorldPopulation() {
        return charts;
    }

    /**
     * Keys are row positions, and only true values are stored because a false selection deletes
     * the key, so size() is the number of selected rows. The keys stay the same when items are
     * removed.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // Replacing the array clears every selection; a reference obtained earlier from
        // getSelectedIds still holds the old set.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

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
