/*
 * Adapts saved DataBase rows to list-view rows from the saved_chart_item layout. Views are
 * inflated only when none is recycled and are cached in a ViewHolder kept as the view's tag. Each
 * bind writes name, id and a "location On date time" line whose date goes through parseDateF. The
 * last bound row is left in chartItem for timeFormat to read, so that method reflects whichever
 * row getView handled last.
 */
package com.sytenia.design.forusall.SavedChartCalculations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.Models.DataBase;
import com.sytenia.design.forusall.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HDSavedChartListAdapter extends BaseAdapter {
    private Context mContext;
    DBHelper mydb;
    DataBase chartItem;
    private ArrayList<DataBase> mSavedCharts;
    private LayoutInflater mLayoutInflater;
    /**
     * One field reused by all getView calls, re-pointed at the current row's holder each time.
     */
    ViewHolder holder;


    public HDSavedChartListAdapter(Context context, ArrayList<DataBase> savedCharts) {
        mContext = context;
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
        // Child views are found only when a new row is inflated; recycled rows get their cached
        // holder back from the tag.
        if (view == null) {

            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.saved_chart_item, viewGroup, false);
            holder.txtv_name =  view.findViewById(R.id.text);
            holder.nameid =  view.findViewById(R.id.nameid);
            holder.btn_delete =  view.findViewById(R.id.btn_delete);
            holder.btn_edit =  view.findViewById(R.id.btn_edit);
            holder.location = view.findViewById(R.id.loc);

            // Set only when the view is created, so a recycled row's delete button keeps its
            // original position rather than i.
            holder.btn_delete.setTag(i);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        mydb = new DBHelper(mContext);


                chartItem = mSavedCharts.get(i);
                if (chartItem != null && holder.txtv_name != null) {
                    holder.txtv_name.setText(chartItem.getName());
                    holder.nameid.setText(chartItem.getId());
                    // The stored time is appended unchanged; a date that fails to parse makes
                    // parseDateF return null, which concatenation prints as "null". "05/03/1990"
                    // is shown as "Mar-05-1990" in an English locale.
                    holder.location.setText(chartItem.getLocation()+
                            " On  "+ parseDateF(chartItem.getDate())+" "+chartItem.getTime());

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

    // Converts "dd/MM/yyyy" to "MMM-dd-yyyy"; returns null if the date can't be parsed
    public static String parseDateF(String date) {

        // The default locale supplies the month abbreviation in the output.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM-dd-yyyy");
        String str = null;

        try {
            str = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
         e.printStackTrace();
        }
        return str;
    }


    /**
     * Reads chartItem, which is the row bound last in getView. Needs an integer before and after
     * the first colon; e.g. "14:30" gives "2:30PM".
     */
    public String timeFormat(){
        String temp = chartItem.getTime().trim();
        String[] parts = temp.split(":");
        int hours = Integer.parseInt(parts[0]);
        int mins = Integer.parseInt(parts[1]);
        String formattedTime ;
        // Midnight and noon both show as 12: "00:05" gives "12:05AM" and "12:07" gives "12:07PM".
        if(hours>=12){

            formattedTime = (hours == 12 ? 12 : hours-12) + ":" + (mins < 10 ? "0" : "") + mins + "PM";
        }else{
            formattedTime = (hours == 0 ? 12 : hours) + ":" + (mins < 10 ? "0" : "") + mins + "AM";
        }
        return formattedTime;
    }
}
