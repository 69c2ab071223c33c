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

    private class ViewHolder {
        TextView name;
        TextView country;
        TextView population;
        ImageView flag;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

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
        ArrayList<String> newarr = new ArrayList<String>();
        newarr.add("A");
        newarr.add("O");
        newarr.add("L");
        newarr.add("M");
        newarr.add("B");
        newarr.add("C");
        newarr.add("D");
        newarr.add("E");
        newarr.add("F");
        newarr.add("G");
        newarr.add("H");
        newarr.add("I");
        newarr.add("J");
        Log.e("newarr", newarr.toString());
        return view;
    }

    public List<String> getWorldPopulation(){
        return names;
    }



}
