/*
 * Looks up the title text, the show-or-hide RelativeLayout, the description and the centre image
 * of one active-channel row once, so HDAdapterActiveChannels can bind and toggle them on each
 * bind.
 */
package com.sytenia.design.forusall.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.design.forusall.R;

public class ActiveChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView textView,descpirtion;
    public RelativeLayout view;
    public ImageView image;

    public ActiveChannelViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        // This layout is what the adapter switches between GONE and VISIBLE.
        view = itemView.findViewById(R.id.testview);
        descpirtion=itemView.findViewById(R.id.description);
        image=itemView.findViewById(R.id.image_center);
    }
}
