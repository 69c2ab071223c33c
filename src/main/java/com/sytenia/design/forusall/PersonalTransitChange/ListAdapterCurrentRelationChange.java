package com.sytenia.design.forusall.PersonalTransitChange;

import android.content.Context;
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
 * Local saved charts in the picker dialog of the current transit chart: each row shows the
 * chart's id (in nameid) and name. ListAdapterCurrentRelationChangeWhenApi is the same list for
 * charts from the server.
 */
public class ListAdapterCurrentRelationChange extends ArrayAdapter<DataBase> {
    LayoutInflater inflater;
    Context context;
    List<DataBase> charts;
    private class ViewHolder {
        ImageView selectorImage;
        TextView idText;
        TextView nameText;
        TextView locationText;
    }

    public ListAdapterCurrentRelationChange(Context context, int textViewResourceId, List<DataBase> charts) {
        super(context, textViewResourceId, charts);
        this.context = context;
        this.charts = charts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are looked up once per inflated row and kept in its tag.
        final ViewHolder holder;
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
        holder.idText.setText(charts.get(position).getId());
        holder.nameText.setText(charts.get(position).getName());

        holder.selectorImage.setImageResource(R.drawable.selector);
        return convertView;
    }
}
