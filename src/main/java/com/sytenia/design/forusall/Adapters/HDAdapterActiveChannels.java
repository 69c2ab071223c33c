/*
 * Binds parallel string lists (channel pair, channel name, image file name and description) into
 * RecyclerView rows, one row per index of channelPair. Each bind maps the row's image file name to
 * a bundled drawable and sets a click on the title. Users with no stored upgrade value are passed
 * to the CallbackInterface with the row position, and others toggle the row's expandable layout.
 * The constructor registers the adapter as the static InAppContants.purchaseSuccessCallBack, and
 * isPurchaseSuccess then toggles the layout of whichever holder was bound last.
 */
package com.sytenia.design.forusall.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;
import com.sytenia.design.forusall.inApp.InAppContants;
import com.sytenia.design.forusall.inApp.PurchaseSuccessCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HDAdapterActiveChannels extends RecyclerView.Adapter<ActiveChannelViewHolder> implements PurchaseSuccessCallBack{
    View itemView;
    Context mContext;
    ArrayList<String> channelName;
    ArrayList<String> channelPair,active_center_image_name, active_center_description;
    String clientToken;
    String nonce_tosend;
    Activity activity;
    ProgressDialog progressDialog;
    UserSessionManager userSessionManager;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row, which need not be
     * the row the user tapped.
     */
    ActiveChannelViewHolder globleHolder;

    private CallbackInterface callbackInterface;
    int Flag = 0;
    @Override
    public void isPurchaseSuccess(boolean status) {
        if(status)
        if(globleHolder.view.isShown()){
            globleHolder.view.setVisibility(View.GONE);
        }else{
            globleHolder.view.setVisibility(View.VISIBLE);
        }
    }

    public HDAdapterActiveChannels(Context mContext, ArrayList<String> channelName, ArrayList<String> channelPair,
                                   ArrayList<String> active_center_image_name ,ArrayList<String> active_center_description,
                                   Activity mActivity,CallbackInterface callbackInterface) {
        this.mContext = mContext;
        this.channelName = channelName;
        this.channelPair = channelPair;
        this.active_center_image_name=active_center_image_name;
        this.active_center_description=active_center_description;
        // Static assignment: each newly built adapter replaces any earlier one as the purchase
        // callback target.
        InAppContants.purchaseSuccessCallBack = this;
        activity = mActivity;
        this.callbackInterface = callbackInterface;
        userSessionManager = new UserSessionManager(mContext);
    }

    @Override
    public ActiveChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recyclerview_hd_active_channels_items, parent, false);

        return new ActiveChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ActiveChannelViewHolder holder, final int position) {
        globleHolder=holder;
       // The drawables here and the file names in image_names follow the same order, 36 of each,
       // so an index found in the name list picks the matching drawable.
       int images[]={R.drawable.a1_8,
                R.drawable.a10_20,
                R.drawable.a10_34,
                R.drawable.a10_57,
                R.drawable.a11_56,
                R.drawable.a12_22,
                R.drawable.a13_33,
                R.drawable.a16_48,
                R.drawable.a17_62,
                R.drawable.a18_58,
                R.drawable.a19_49,
                R.drawable.a2_14,
                R.drawable.a20_34,
                R.drawable.a20_57,
                R.drawable.a21_45,
                R.drawable.a23_43,
                R.drawable.a24_61,
                R.drawable.a25_51,
                R.drawable.a26_44,
                R.drawable.a27_50,
                R.drawable.a28_38,
                R.drawable.a29_46,
                R.drawable.a3_60,
                R.drawable.a30_41,
                R.drawable.a32_54,
                R.drawable.a34_57,
                R.drawable.a35_36,
                R.drawable.a37_40,
                R.drawable.a39_55,
                R.drawable.a4_63,
                R.drawable.a42_53,
                R.drawable.a47_64,
                R.drawable.a5_15,
                R.drawable.a6_59,
                R.drawable.a7_31,
                R.drawable.a9_52};
        int position_array=0;
        String image_names[] = {"a1_8.jpg",
                "a10_20.jpg",
                "a10_34.jpg",
                "a10_57.jpg",
                "a11_56.jpg",
                "a12_22.jpg",
                "a13_33.jpg",
                "a16_48.jpg",
                "a17_62.jpg",
                "a18_58.jpg",
                "a19_49.jpg",
                "a2_14.jpg",
                "a20_34.jpg",
                "a20_57.jpg",
                "a21_45.jpg",
                "a23_43.jpg",
                "a24_61.jpg",
                "a25_51.jpg",
                "a26_44.jpg",
                "a27_50.jpg",
                "a28_38.jpg",
                "a29_46.jpg",
                "a3_60.jpg",
                "a30_41.jpg",
                "a32_54.jpg",
                "a34_57.jpg",
                "a35_36.jpg",
                "a37_40.jpg",
                "a39_55.jpg",
                "a4_63.jpg",
                "a42_53.jpg",
                "a47_64.jpg",
                "a5_15.jpg",
                "a6_59.jpg",
                "a7_31.jpg",
                "a9_52.jpg"};
        List<String> imageList = new ArrayList<String>(Arrays.asList(image_names));
        // Unknown image names fall back to the first drawable
        if(imageList.contains(active_center_image_name.get(position))){
            // For example, a stored name "a10_20.jpg" is found at index 1 and selects
            // R.drawable.a10_20; the match is exact and case-sensitive, so "A10_20.jpg" or a name
            // without ".jpg" keeps index 0.
            position_array = imageList.indexOf(active_center_image_name.get(position));
            String active_image = image_names[position_array];
        }

        // All four lists are read at this position, so channelName, active_center_image_name and
        // active_center_description need at least as many entries as channelPair, which sets the
        // item count.
        holder.textView.setText(channelPair.get(position) + "  " + channelName.get(position));
        Animation slide_up = AnimationUtils.loadAnimation(mContext, R.anim.slide_up);
        Animation slide_down = AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        holder.descpirtion.setText(active_center_description.get(position));
        holder.image.setImageResource(images[position_array]);

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so either one sends the tap to
                // the host; with a null callback the tap does nothing.
                if (TextUtils.isEmpty(userSessionManager.getUserUpgrade1())) {
                    if (callbackInterface != null) {
                        callbackInterface.onhandleSelection(position);
                        Log.e("come here","adapter");
                    }
                } else {
                    // The toggle uses this row's own holder, not globleHolder, so it affects the
                    // tapped row even when other rows were bound later.
                    if(holder.view.isShown()){
                        holder.view.setVisibility(View.GONE);
                    }else{
                        holder.view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Only channelPair sets the row count; the other three lists are not checked here.
        return channelPair.size();
    }

    /**
     * Implemented by the host to handle title taps from users with no upgrade value; it receives
     * the position the row had when it was bound.
     */
    public interface CallbackInterface {
        abstract void onhandleSelection(int position);
    }

}
