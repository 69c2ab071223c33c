package com.sytenia.design.forusall.BirthReturnRelationship;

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
 * Full-screen three-page pager with birth, combined and return pages, plus a dot indicator.
 */
public class PlanetReturnRelationshipActivityPager extends FragmentActivity {

    CircleIndicator circleIndicator;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.planet_return_relation_pager);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();


        circleIndicator = findViewById(R.id.dots);
// setup ViewPager
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Page count and order come from MyPagerAdapter.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
// setup indicator after adapter creation
        circleIndicator.setViewPager(viewPager);

// choose default page
        viewPager.setCurrentItem(1);

// set offscreen page limit
        viewPager.setOffscreenPageLimit(3);

    }


    // Define the pager adapter

    /**
     * A page's floating menu is inflated with this activity as its context, so the menu's
     * android:onClick="buttonClicked" arrives here; it goes on to the page on screen.
     */
    public void buttonClicked(View view) {
        ViewPager pager = findViewById(R.id.viewPager);
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem());
        if (page instanceof BirthFrag) {
            ((BirthFrag) page).buttonClicked(view);
        } else if (page instanceof ReturnFrag) {
            ((ReturnFrag) page).buttonClicked(view);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        // Returns total number of pages
        @Override
        public int getCount() {
            // Must match the cases 0–2 in getItem. The default branch is not reached while this is
            // 3.
            return 3;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: // birth fragment
                    return BirthFrag.newInstance("BirthFrag, Instance 1");
                case 1: // combined birth and return fragment
                    return MixBirthReturnFrag.newInstance("MixBirthReturnFrag, Instance 1");
                case 2: // return fragment
                    return ReturnFrag.newInstance("ReturnFrag, Instance 1");

                default:
                    return ReturnFrag.newInstance("ReturnFrag, Default");
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Wipes every default SharedPreferences entry and AppConstant.arrayl on leaving. commit
        // writes synchronously before the activity finishes.
        editor.clear();
        AppConstant.arrayl.clear();
        editor.commit();
        super.onBackPressed();

    }

}
