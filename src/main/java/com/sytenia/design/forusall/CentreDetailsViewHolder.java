package com.sytenia.design.forusall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the text view of a RecyclerView item.
 */
public class CentreDetailsViewHolder extends RecyclerView.ViewHolder {

     public TextView textView;

     public CentreDetailsViewHolder(View v) {
          super(v);

          // If the item layout has no view with id text, textView stays null.
          textView = v.findViewById(R.id.text);
     }


}
