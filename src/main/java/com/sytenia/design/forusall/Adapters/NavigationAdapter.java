/*
 * Fills a navigation list with plain strings, tinting every even row (0, 2, 4 and so on) with a
 * translucent dark background and making each row's text pulse by fading out and in without end.
 * getView builds a fresh row on each call and starts a new fade loop on its text, and the loop
 * keeps running through two animations that restart each other.
 */
package com.sytenia.design.forusall.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    private List<String> navigationItems = null;
    private ArrayList<String> arraylist;
    int global_pos = 0;

    public NavigationAdapter(Context context,
                             List<String> navigationItems) {

        mContext = context;
        this.navigationItems = navigationItems;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<String>();
        this.arraylist.addAll(navigationItems);
        // The size logged is that of the constructor-time copy, which matches navigationItems only
        // at construction.
        Log.e("size of naivgatio ", String.valueOf(this.arraylist.size()));
    }

    public class ViewHolder {
        TextView navigationText;
        RelativeLayout main_item_nav;

    }

    @Override
    public int getCount() {
        return navigationItems.size();
    }

    @Override
    public String getItem(int position) {
        return navigationItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        view = inflater.inflate(R.layout.navigation_list_item, null);
        holder.navigationText = view.findViewById(R.id.navigation_text);
        holder.main_item_nav = view.findViewById(R.id.main_item_nav);

        // Color.parseColor reads the eight hex digits as ARGB: alpha 0x7c (124 of 255, about half
        // opaque) over grey channels of 0x31; odd rows keep the layout's own background.
        if(position%2==0){
            holder.main_item_nav.setBackgroundColor(Color.parseColor("#7c313131"));
        }
        // Each list entry is shown exactly as given, with no lookup or formatting.
        holder.navigationText.setText(navigationItems.get(position));
        setUpFadeAnimation(holder.navigationText);

        return view;
    }

    /**
     * Each animation's end listener starts the other one, so a full cycle takes 2000 ms (1000 out,
     * 1000 in) and repeats until the view's animation is cleared or replaced.
     */
    private void setUpFadeAnimation(final TextView textView) {

        //Endless loop: Fade Out then Fade In then Fade Out
        //first create a fade in animation
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        //set the duration of fadein animation in milliseconds
        fadeInAnimation.setDuration(1000);
        fadeInAnimation.setStartOffset(0);


        //create fadeout animation
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setStartOffset(0);


        //after fadein animation completes, start the fadeout
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starting the next animation from onAnimationEnd, rather than using repeat
                // settings, is what links the two fades into one loop.
                textView.startAnimation(fadeOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //after fadeout animation completes, start the fadein
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The loop opens with the fade-out, so text appears fully visible at first and reaches
        // alpha 0 after one second.
        textView.startAnimation(fadeOutAnimation);
    }


}
