/*
 * Shows a list of strings in a RecyclerView, inflating one activity_centres_recyler_items row per
 * string and setting it on CentreDetailsViewHolder's textView. The list passed to the constructor
 * is kept by reference, so the item count and the row text follow that list.
 */
package com.sytenia.design.forusall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HDCentreDetailsRecylcerAdapter extends RecyclerView.Adapter<CentreDetailsViewHolder > {

    Context mContext;
    ArrayList<String> stringArrayList = new ArrayList<>();


    public HDCentreDetailsRecylcerAdapter(Context mContext, ArrayList<String> stringArrayList) {
        this.mContext = mContext;
        this.stringArrayList = stringArrayList ;
    }

    @NonNull
    @Override
    public CentreDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.activity_centres_recyler_items,parent,false);
        return new CentreDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CentreDetailsViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount(), which is the size of that
        // same list.
        holder.textView.setText(stringArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return stringArrayList.size();
    }
}
