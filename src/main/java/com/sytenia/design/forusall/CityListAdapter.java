/*
 * An ArrayAdapter that shows a list of strings, one per row, in the text view of
 * country_list_item. Rows are recycled: a ViewHolder is created only when no view is passed in,
 * then stored in the view's tag and reused. Each time a row is bound, getView also builds a fixed
 * list of letters and logs it at error level. getWorldPopulation returns the same list that was
 * passed to the constructor.
 */
package com.sytenia.design.forusall;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends ArrayAdapter<String> {
    Context context;
    List<String> names;
    private SparseBooleanArray mSelectedItemsIds=new SparseBooleanArray();
    LayoutInflater inflater;

    public CityListAdapter(Context context, int resourceId,
                                List<String> names) {
        super(context, resourceId, names);
        this.context = context;
        this.names = names;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only name is ever filled; flag, country and population stay null.
     */
    private class ViewHolder {
        TextView name;
        ImageView flag;
        TextView country;
        TextView population;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a new row only when there is no recycled view. A recycled view must
        // carry a ViewHolder tag, which holds for views this adapter created.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.country_list_item, null);
            holder.name = (TextView) convertView
                    .findViewById(R.id.country_list_item_text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        String name = names.get(position);

        holder.name.setText(name);



        // Builds a new thirteen-letter list each time any row is bound and logs it under the tag
        // "newarr". It does not affect what the row shows.
        ArrayList<String> all=new ArrayList<>();

        all.add("A");
        all.add("O");
        all.add("L");
        all.add("M");
        all.add("B");
        all.add("C");
        all.add("D");
        all.add("E");
        all.add("F");
        all.add("G");
        all.add("H");
        all.add("I");
        all.add("J");

        Log.e("newarr",all.toString());



        return convertView;
    }

    /**
     * Returns the field's reference to the constructor's list, so changes made through it also
     * change the adapter's data.
     */
    public List<String> getWorldPopulation(){
        return names;
    }
}
