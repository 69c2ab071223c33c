package com.sytenia.design.forusall.PersonalTransitChange;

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

/**
 * Current transit with a saved chart: CurrentFragChange, CurrentSaveMixFrag and SaveFragChange in
 * a ViewPager with page dots. The saved chart comes from the default preferences ("save_person_"
 * keys) and the transit moment from "my_prefs", both written by HDFinalCurrentTransitGeneratedChart.
 */
public class CurrentRelationMainActivityOfPagerChange extends FragmentActivity {

    CircleIndicator circleIndicator;

    SharedPreferences personinfoshared;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.relation_main_act_pager);

        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = personinfoshared.edit();

        circleIndicator = findViewById(R.id.dots);

        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(pager);

        // Opens on the middle page, CurrentSaveMixFrag.
        pager.setCurrentItem(1);
        // A limit of 3 keeps all three fragments alive, so swiping never rebuilds one.
        pager.setOffscreenPageLimit(3);
    }

    @Override
    public void onBackPressed() {
        // As in the other pager screens: clears every default preference and the shared list.
        editor.clear();
        AppConstant.arrayl.clear();
        editor.commit();
        super.onBackPressed();
    }


    /**
     * A page's floating menu is inflated with this activity as its context, so the menu's
     * android:onClick="buttonClicked" arrives here; it goes on to the page on screen.
     */
    public void buttonClicked(View view) {
        ViewPager pager = findViewById(R.id.viewPager);
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
        if (page instanceof CurrentFragChange) {
            ((CurrentFragChange) page).buttonClicked(view);
        } else if (page instanceof SaveFragChange) {
            ((SaveFragChange) page).buttonClicked(view);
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
            switch (position) {
                case 0:
                    return CurrentFragChange.newInstance("CurrentFragChange, Instance 1");
                case 1:
                    return CurrentSaveMixFrag.newInstance("CurrentSaveMixFrag, Instance 1");
                case 2:
                    return SaveFragChange.newInstance("SaveFragChange, Instance 1");
                default:
                    // Not reached while getCount returns 3.
                    return SaveFragChange.newInstance("SaveFragChange, Default");
            }
        }
    }
}
