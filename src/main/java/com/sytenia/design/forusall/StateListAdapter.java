/*
 * ArrayAdapter that shows each string of the given list in a country_list_item row. getView reuses
 * recycled rows through a ViewHolder stored as the view tag and fills only the name text. On every
 * call it also builds and logs a fixed list of letters. getWorldPopulation returns the list passed
 * to the constructor.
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

// Class to set Adapter
public class StateListAdapter extends ArrayAdapter<String> {
    Context context;
    List<String> names;
    LayoutInflater inflater;
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    public StateListAdapter(Context context, int resourceId,
                            List<String> names) {
        super(context, resourceId, names);
        this.context = context;
        this.names = names;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches row views so that findViewById runs only when a row is first inflated; getView
     * assigns only name.
     */
    private class ViewHolder {
        TextView name;
        TextView country;
        TextView population;
        ImageView flag;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means nothing can be recycled: a new row is inflated and tagged with its
        // holder. Otherwise the tag set here is read back.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.country_list_item, null);

            holder.name =  view.findViewById(R.id.country_list_item_text1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String name =  names.get(position) ;
        holder.name.setText(name);
// arraylist
        ArrayList<String> symbolArray = new ArrayList<String>();
        symbolArray.add("A");
        symbolArray.add("O");
        symbolArray.add("L");
        symbolArray.add("M");
        symbolArray.add("B");
        symbolArray.add("C");
        symbolArray.add("D");
        symbolArray.add("E");
        symbolArray.add("F");
        symbolArray.add("G");
        symbolArray.add("H");
        symbolArray.add("I");
        symbolArray.add("J");
        Log.e("newarr", symbolArray.toString());
        return view;
    }

    /**
     * Returns the list reference passed to the constructor, not a copy.
     */
    public List<String> getWorldPopulation(){
        return names;
    }



}
