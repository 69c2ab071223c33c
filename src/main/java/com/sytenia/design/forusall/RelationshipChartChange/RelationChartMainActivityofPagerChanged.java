/*
 * Hosts a three-page swipeable chart screen with dot indicators. It opens on the middle page and
 * keeps all pages loaded. The back button wipes the default shared preferences and
 * AppConstant.arrayl before leaving. Menu clicks from the pages are routed through buttonClicked
 * to the page on screen.
 */
package com.sytenia.design.forusall.RelationshipChartChange;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;

import me.relex.circleindicator.CircleIndicator;

public class RelationChartMainActivityofPagerChanged extends FragmentActivity {
    SharedPreferences personinfoshared;
    SharedPreferences.Editor prefsEditor;
    CircleIndicator circleIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.relation_main_act_pager);

        // The default preferences file is edited here so that onBackPressed can clear it.
        personinfoshared=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = personinfoshared.edit();

        circleIndicator = findViewById(R.id.dots);


        // The indicator must be bound after the adapter is set, so that it knows the page count.
        ViewPager vpPager = findViewById(R.id.viewPager);
        vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(vpPager);

        // Starts on position 1, the mix page, with one page on each side.
        vpPager.setCurrentItem(1);

        // A limit of 3 covers both neighbours of any page, so none of the three fragments is
        // destroyed while swiping.
        vpPager.setOffscreenPageLimit(3);
    }



    @Override
    public void onBackPressed() {
        // Clears every key in the default preferences, not only those written here. commit then
        // writes synchronously before the activity finishes.
        prefsEditor.clear();
        AppConstant.arrayl.clear();
        prefsEditor.commit();
        super.onBackPressed();
    }


    /**
     * A page's floating menu is inflated with this activity as its context, so the menu's
     * android:onClick="buttonClicked" arrives here; it goes on to the page on screen.
     */
    public void buttonClicked(View view) {
        ViewPager pager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter tags its fragments "android:switcher:<viewId>:<position>", so this
        // finds the fragment at the current position.
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
        // Only the first and third pages handle the click; the middle page gets nothing.
        if (page instanceof FirstFragChanged) {
            ((FirstFragChanged) page).buttonClicked(view);
        } else if (page instanceof ThirdFragChanged) {
            ((ThirdFragChanged) page).buttonClicked(view);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return 3;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Fixed order: position 0 is the first page, 1 is the mix page and 2 is the third
            // page.
            switch (position) {
                case 0:
                    return FirstFragChanged.newInstance("FirstFragment, Instance 1");
                case 1:
                    return MixFragChanged.newInstance("MixFragment, Instance 1");
                case 2:
                    return ThirdFragChanged.newInstance("ThirdFragment, Instance 1");
                default:
                    return ThirdFragChanged.newInstance("ThirdFragment, Default");
            }
        }


    }


}
