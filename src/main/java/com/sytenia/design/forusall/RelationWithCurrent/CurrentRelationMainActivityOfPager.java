/*
 * Hosts a three-page swipe screen in a fullscreen window with no title bar, with a dot indicator
 * that follows the pager. The private adapter maps page positions 0, 1 and 2 to three fragments,
 * and the pager opens on the middle one. Leaving with Back wipes the app's default shared
 * preferences and the shared AppConstant.arrayl list, so nothing the pages stored there outlives
 * this screen.
 */
package com.sytenia.design.forusall.RelationWithCurrent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class CurrentRelationMainActivityOfPager extends FragmentActivity {

    CircleIndicator circleIndicator;

    /**
     * Default shared preferences of the app; the editor below is kept open so onBackPressed can
     * clear them.
     */
    SharedPreferences personinfoshared;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings must come before setContentView, because requesting a window
        // feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.relation_main_act_pager);

        personinfoshared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = personinfoshared.edit();

        circleIndicator = findViewById(R.id.dots);

        ViewPager pager = findViewById(R.id.viewPager);
        FragmentPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(adapterViewPager);

        // Bound after setAdapter so the indicator can take its dot count from the adapter's three
        // pages.
        circleIndicator.setViewPager(pager);

        // Second fragment is shown by default
        pager.setCurrentItem(1);
        // A limit of 3 is more than the two neighbours any page has, so all three fragments stay
        // alive while swiping.
        pager.setOffscreenPageLimit(3);

    }

    @Override
    public void onBackPressed() {
        // Clears every key in the default preferences, not only keys written here; commit writes
        // synchronously before the activity finishes.
        editor.clear();
        AppConstant.arrayl.clear();

        editor.commit();
        super.onBackPressed();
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
            // ViewPager only asks for positions below getCount, so the default branch runs only if
            // the count and these cases fall out of step.
            switch (position) {
                case 0:
                    return CurrentFragment.newInstance("CurrentFrament, Instance 1");

                case 1:
                    return MixofCurrentSaveFragment.newInstance("MixofCurrentSaveFragment, Instance 1");
                case 2:
                    return SaveFragment.newInstance("SaveFragment, Instance 1");

                default:
                    return SaveFragment.newInstance("SaveFragment, Default");
            }
        }

    }
}
