/*
 * Base activity that gives subclasses a navigation drawer with a toolbar toggle. The drawer is
 * wired in onPostCreate, after the subclass has set its content view, so every subclass layout
 * must contain drawer_layout and navigation_view, and the activity must have a support action bar.
 * A menu tap closes the drawer and starts the chosen screen, then finishes this one. The
 * AppConstant screen flags stop it from relaunching the screen already shown, and they also decide
 * the toolbar title.
 */
package com.sytenia.design.forusall.Helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sytenia.design.forusall.CurrentTransitChartCalculations.HDCreateNewCurrentTransitChart;
import com.sytenia.design.forusall.HDCreateNewChartActivity;
import com.sytenia.design.forusall.HDHomeScreen;
import com.sytenia.design.forusall.HDInstructionsActivity;
import com.sytenia.design.forusall.HDRelationShipChartCalculations.HDRelationShipChartRecyclerList;
import com.sytenia.design.forusall.HDSettingsActivity;
import com.sytenia.design.forusall.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate so subclasses have a Context ready once super.onCreate
     * returns.
     */
    protected Context mContext;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Returns null until onPostCreate has run setUpNav.
     */
    public NavigationView getNavigationView() {
        return navigationView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
    }

    /**
     * Passes straight to the superclass. Drawer wiring does not happen here; it waits for
     * onPostCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Finds the drawer and navigation views, links the toggle to the drawer, enables the home
     * button that opens it, hides the default title and then applies the title chosen from the
     * screen flags.
     */
    private void setUpNav() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setTitle();
        navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Toggles the tapped item's checked state before the drawer closes.
                if(menuItem.isChecked()){
                    menuItem.setChecked(false);
                }
                else{
                    menuItem.setChecked(true);
                }

                drawerLayout.closeDrawers();

                // Each branch returns true, so the tap always counts as handled, even for the load
                // item, which only closes the drawer.
                switch (menuItem.getItemId()) {

                    case R.id.home: {
                        // The flag is true while this screen is already open, so tapping its own
                        // item only closes the drawer instead of restarting the screen.
                        if (!AppConstant.homeActivity) {
                            Intent intent = new Intent(getApplicationContext(), HDHomeScreen.class);
                            startActivity(intent);
                            finish();
                        }
                        return true;
                    }
                    case R.id.load: {
                        return true;
                    }
                    case R.id.currentTrans:
                    {
                        if (!AppConstant.createNewCurrentTransitChart) {

                            Intent intent = new Intent(getApplicationContext(), HDCreateNewCurrentTransitChart.class);
                            startActivity(intent);
                            finish();
                        }

                        return true;
                    }

                    case R.id.newchart: {
                        if (!AppConstant.newChartActivity) {
                            Intent intent = new Intent(getApplicationContext(), HDCreateNewChartActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        return true;
                    }
                    case R.id.info: {

                        if (!AppConstant.instrcutionActivity) {
                            Intent intent = new Intent(getApplicationContext(), HDInstructionsActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        return true;
                    }
                    case R.id.setting: {
                        if (!AppConstant.settings) {
                            Intent intent = new Intent(getApplicationContext(), HDSettingsActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        return true;
                    }
                    // Relationship has no flag check, so it always starts the list screen and
                    // finishes the current one.
                    case R.id.relation: {

                        Intent intent = new Intent(getApplicationContext(), HDRelationShipChartRecyclerList.class);
                        startActivity(intent);
                        finish();
                        return true;
                    }

                    // A menu id with no case here shows the generic error toast.
                    default: {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Somethings_Wrong), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }


            }
        });
        drawerToggle.syncState();


    }


    /**
     * onPostCreate runs after onCreate and onStart, so the subclass layout is in place when
     * setUpNav looks up its views.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setUpNav();
        drawerToggle.syncState();
    }

    /**
     * Passes configuration changes such as rotation to the toggle so the drawer indicator stays
     * correct.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);

    }

    /**
     * The toggle consumes the home-button tap to open or close the drawer, and other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(drawerToggle.onOptionsItemSelected(item)){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The checks run in sequence and each match overwrites the title, so when several flags are
     * set the last one wins. For example, with homeActivity and settings both true the title ends
     * up as Settings. With no flag set, the title is left as it was.
     */
    public void setTitle(){

        if(AppConstant.homeActivity){
            getSupportActionBar().setTitle("Home");
        }
        if(AppConstant.savedchartList){
            getSupportActionBar().setTitle("Load Chart");
        }

        if (AppConstant.newChartActivity) {
            getSupportActionBar().setTitle("Create Chart");
        }
        if(AppConstant.settings){
            getSupportActionBar().setTitle("Settings");
        }
        if(AppConstant.instrcutionActivity){
            getSupportActionBar().setTitle("Instructions");
        }

    }

}
