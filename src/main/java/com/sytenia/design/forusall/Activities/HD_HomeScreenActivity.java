/*
 * Runs the app's main screen, where a navigation drawer decides which fragment fills the
 * R.id.fragment container and every step except Home and Instructions asks for a signed-in user.
 * onCreate reads three session flags once from UserSessionManager; they decide the drawer entries,
 * the header name and picture, and every login check afterwards. Navigation can arrive two ways,
 * through the custom ListView click listener (matched by item text) or onNavigationItemSelected
 * (matched by menu id), and both post the fragment swap 300 ms later. VersionAsyncTask starts from
 * onCreate, fills the version fields from the server, and on completion sets yes_allow_for_click,
 * which gates the toolbar list_bar action. Logout and most navigations reset the shared chart
 * fields held in AppConstant through clearAppconstantData.
 */
package com.sytenia.design.forusall.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sytenia.design.forusall.Adapters.NavigationAdapter;
import com.sytenia.design.forusall.CurrentTransitChartCalculations.HDCreateNewCurrentTransitChart;
import com.sytenia.design.forusall.HDCreateNewChartActivity;
import com.sytenia.design.forusall.HDHomeScreen;
import com.sytenia.design.forusall.HDInstructionsActivity;
import com.sytenia.design.forusall.HDSettingsActivity;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.DBHelper;
import com.sytenia.design.forusall.LoginRegister.Login;
import com.sytenia.design.forusall.NewPartSearchCities;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.RelationshipChartChange.RelationshipChartListChanged;
import com.sytenia.design.forusall.SaveChartChange.SaveChartListChange;
import com.sytenia.design.forusall.Shop;
import com.sytenia.design.forusall.UserSessionManager;
import com.meg7.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HD_HomeScreenActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and given the toggle; onBackPressed and the click handlers look up the same
     * drawer_layout view again into locals instead of reading this field.
     */
    DrawerLayout drawer;
    /**
     * Public and kept as a field because every fragment swap below retitles it, including the
     * delayed runnables that run after onCreate has returned.
     */
    public Toolbar toolbar;
    /**
     * The list_bar action item, assigned only in onCreateOptionsMenu; navigation code shows it
     * when returning to the home fragment and hides it for every other destination.
     */
    public MenuItem menuItem;
    UserSessionManager userSessionManager;
    /**
     * Captured once in onCreate and never re-read in this class, so a login or logout done
     * elsewhere is only reflected once the activity is created again. A user counts as signed in
     * when any one of the three flags (with isUserRegistered below) is true.
     */
    boolean isUserLoggedIn, isUserFacebook;
    ListView naivgation_list_view;



    /**
     * Static, so these always point at the header views of the most recently created instance of
     * this activity.
     */
    public static CircleImageView profile_pc_imageview;
    public static TextView user_name_header;
    /**
     * version_phone is assigned a literal in onCreate; version_id, version and device stay null
     * until VersionAsyncTask reads a successful server reply.
     */
    String version_phone;
    String version_id;
    String version;
    String device;

    /**
     * yes_allow_for_click starts false and becomes true in VersionAsyncTask.onPostExecute, which
     * runs whether the request succeeded, failed or threw.
     */
    boolean isUserRegistered, yes_allow_for_click = false;
    /**
     * Created in onCreate and shared with VersionAsyncTask, which sets its message and dismisses
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Local database helper; its deleteAll is called when the user confirms logout.
     */
    DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, and the toolbar must be the
        // support action bar before onCreateOptionsMenu can place the list menu on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd_home_screen);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The flags are read before the drawer list is built, because both the entries and the
        // header depend on them.
        userSessionManager = new UserSessionManager(getApplicationContext());
        isUserLoggedIn = userSessionManager.isUserLoggedIn();
        isUserFacebook = userSessionManager.isUserFacebook();
        isUserRegistered = userSessionManager.isUserRegistered();

        mydb = new DBHelper(getApplicationContext());
        // Built once here with this activity as context so the background task can reuse it.
        progressDialog = new ProgressDialog(this);

        // version_phone1 is only written to the log; neither value is compared with what the
        // server returns in this class.
        version_phone = "2.0.9";
        String version_phone1 =  String.valueOf(22);
        Log.e("version of this app ", version_phone + "     " + version_phone1);
        toolbar.setTitle("Home");


        // Navigation Drawer Code
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getHeaderView(0);

        // Looked up on the activity rather than through the navigation header view returned on the
        // line above.
        profile_pc_imageview = findViewById(R.id.profile_picture_circle);
        user_name_header = findViewById(R.id.user_name_header);

        // Both branches add the same eight entries in the same order; signed-in users get Logout
        // as a ninth. For example a guest sees 8 rows and a Facebook user 9. The click handler
        // indexes this list by adapter position, so it must stay the same list the adapter
        // displays.
        ArrayList<String> navigation_items = new ArrayList<>();
        if (!isUserRegistered && !isUserFacebook && !isUserLoggedIn) {
            navigation_items.add(getResources().getString(R.string.Home));
            navigation_items.add(getResources().getString(R.string.Load_Chart));
            navigation_items.add(getResources().getString(R.string.current_transit));
            navigation_items.add(getResources().getString(R.string.new_chart));
            navigation_items.add(getResources().getString(R.string.relationship_chart));
            navigation_items.add(getResources().getString(R.string.shop));
            navigation_items.add(getResources().getString(R.string.Settings));
            navigation_items.add(getResources().getString(R.string.Instructions));
        } else {
            navigation_items.add(getResources().getString(R.string.Home));
            navigation_items.add(getResources().getString(R.string.Load_Chart));
            navigation_items.add(getResources().getString(R.string.current_transit));
            navigation_items.add(getResources().getString(R.string.new_chart));
            navigation_items.add(getResources().getString(R.string.relationship_chart));
            navigation_items.add(getResources().getString(R.string.shop));
            navigation_items.add(getResources().getString(R.string.Settings));
            navigation_items.add(getResources().getString(R.string.Instructions));
            navigation_items.add(getResources().getString(R.string.logout));

        }

        naivgation_list_view = findViewById(R.id.navigation_list);
        // The adapter receives the very list the click listener later reads with
        // navigation_items.get(position), so row positions and list indices match.
        NavigationAdapter adapter = new NavigationAdapter(getApplicationContext(), navigation_items);
        naivgation_list_view.setAdapter(adapter);

        // Only signed-in users get a name and picture in the header; guests keep whatever the
        // layout defines.
        if (isUserLoggedIn || isUserRegistered || isUserFacebook) {
            user_name_header.setText(userSessionManager.getName());

            // Registered or logged-in users take precedence: if the Facebook flag is also set, the
            // server-stored image is still used. Picasso loads the picture asynchronously into the
            // circular header view.
            if (isUserRegistered || isUserLoggedIn) {
                String image_path = "http://chartserver.example/service/" + userSessionManager.getImage();
                Log.e("if remaining :  ", image_path);
                Picasso.with(getApplicationContext()).load(image_path).into(profile_pc_imageview);

            } else if (isUserFacebook) {
                // Facebook users get their picture from the Graph picture endpoint, built from the
                // stored Facebook id and asking for the large size.
                String image_path = "https://graph.facebook.com/" + userSessionManager.getUserFid() + "/picture?type=large";
                Log.e("if face", "fb   " + image_path);
                Picasso.with(getApplicationContext()).load(image_path).into(profile_pc_imageview);

            }


            // These session values are gathered only for the two log lines that follow.
            String userid = userSessionManager.getUserid();
            String username = userSessionManager.getName();
            String useremail = userSessionManager.getEmail();
            userSessionManager.getPassword();
            userSessionManager.getImage();
            userSessionManager.getUserDeviceToken();
            userSessionManager.getUserDeviceId();
            userSessionManager.getUserDeviceType();
            userSessionManager.getUserFid();


            String userupgrade1 = userSessionManager.getUserUpgrade1();
            String userupgrade2 =userSessionManager.getUserUpgrade2();
            String userupgrade3 = userSessionManager.getUserUpgrade3();
            String userupgrade4 =userSessionManager.getUserUpgrade4();
            String userupgradeall = userSessionManager.getUserUpgradeAll();
            String userupgradebook = userSessionManager.getUserUpgradeBookofLines();
            Log.e("user details", userSessionManager.getUserUpgrade1() + "  " + userSessionManager.getUserUpgrade2() + "  " + userSessionManager.getUserUpgrade3() + " " + userSessionManager.getUserUpgrade4() + " " + userSessionManager.getUserUpgradeAll() + " " + userSessionManager.getUserUpgradeBookofLines());
            Log.e("user details", userid + "  " + username + "  " + useremail + "  "  + userupgrade1 + "  " + userupgrade2 + "  " + userupgrade3 + " " + userupgrade4 + " " + userupgradeall + " " + userupgradebook);

        }
        // The first fragment is installed without animation; later swaps use the left_in and
        // left_out animations.
        Fragment fragment = new HDHomeScreen();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        toolbar.setTitle("Home");
        // Started each time onCreate runs, so the version request repeats whenever the activity is
        // created again.
        new VersionAsyncTask().execute();

        // Each tap closes the drawer and hides the keyboard at once, then posts the matching
        // fragment swap 300 ms later on the main thread.
        naivgation_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, final int position, long arg3) {
                DrawerLayout dl = findViewById(R.id.drawer_layout);
                dl.closeDrawer(GravityCompat.START);
                AppConstant.hideKeyboard(HD_HomeScreenActivity.this);
                Handler handler = new Handler();

                // Entries are matched by their text against the string resources, ignoring case,
                // so renaming a resource string changes which branch a row reaches.
                final String navigation_item = navigation_items.get(position);

                // Each branch is skipped when the chosen screen is already in the container, so
                // tapping the current entry only closes the drawer.
                Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);



                // Home needs no login; it restores the list_bar item that other screens hide and
                // clears the shared chart fields.
                if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.Home)) && !(mCurrentFragment instanceof HDHomeScreen)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Relies on onCreateOptionsMenu having already assigned menuItem
                            // before the 300 ms delay ends.
                            menuItem.setVisible(true);
                            Fragment fragment = new HDHomeScreen();
                            String home = (String) getResources().getString(R.string.Home);
                            toolbar.setTitle(home);
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                            clearAppconstantData();

                        }
                    }, 300);

                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.Load_Chart)) && !(mCurrentFragment instanceof SaveChartListChange)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Guests get the login prompt instead of the saved-chart list; the
                            // check runs inside the delayed runnable, reading the flags as they
                            // are at that moment.
                            if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {

                                need_to_login_alert();

                            } else {

                                menuItem.setVisible(false);
                                Fragment fragment = new SaveChartListChange();
                                String charts_list = (String) getResources().getString(R.string.Load_Chart);
                                toolbar.setTitle(charts_list);
                                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                                clearAppconstantData();

                            }

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.current_transit)) && !(mCurrentFragment instanceof HDCreateNewCurrentTransitChart)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Same sign-in check as the other gated entries, written with the
                            // flags in a different order; the result is the same.
                            if (!isUserRegistered && !isUserFacebook && !isUserLoggedIn) {
                                need_to_login_alert();

                            } else {
                                menuItem.setVisible(false);
                                Fragment fragment = new HDCreateNewCurrentTransitChart();
                                String charts_list = (String) getResources().getString(R.string.current_transit);
                                toolbar.setTitle(charts_list);
                                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                                clearAppconstantData();

                            }

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.new_chart)) && !(mCurrentFragment instanceof HDCreateNewChartActivity)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                                need_to_login_alert();

                            } else {

                                // Unlike the other destinations, this branch does not call
                                // clearAppconstantData, so values already in AppConstant (such as
                                // Createname or savelat) carry over into the new-chart screen.
                                menuItem.setVisible(false);
                                Fragment fragment = new HDCreateNewChartActivity();
                                String charts_list = (String) getResources().getString(R.string.new_chart);
                                toolbar.setTitle(charts_list);
                                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();

                            }

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.relationship_chart)) && !(mCurrentFragment instanceof RelationshipChartListChanged)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            if (!isUserRegistered && !isUserFacebook && !isUserLoggedIn) {
                                need_to_login_alert();
                            } else {
                                // The relationship list needs a connection as well as a sign-in;
                                // the connection is tested when the delayed runnable runs, not at
                                // tap time.
                                if (isNetworkAvailable()) {
                                    // internet is connected

                                    menuItem.setVisible(false);
                                    Fragment fragment = new RelationshipChartListChanged();
                                    String relation_chart_list = (String) getResources().getString(R.string.relationship_chart);
                                    toolbar.setTitle(relation_chart_list);
                                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                                    clearAppconstantData();

                                } else {

                                    // With no active connected network the container is left as it
                                    // is and only this alert appears.
                                    AppConstant.fieldCheckAlert("You Need Internet Connection to use this feature",HD_HomeScreenActivity.this);

                                }
                            }

                        }
                    }, 300);

                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.shop)) && !(mCurrentFragment instanceof Shop)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                                need_to_login_alert();

                            } else {

                                menuItem.setVisible(false);
                                Fragment fragment = new Shop();
                                String shop = (String) getResources().getString(R.string.shop);
                                toolbar.setTitle(shop);
                                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                                clearAppconstantData();

                            }

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.Settings)) && !(mCurrentFragment instanceof HDSettingsActivity)) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                                need_to_login_alert();

                            } else {

                                menuItem.setVisible(false);
                                Fragment fragment = new HDSettingsActivity();
                                String Settings = (String) getResources().getString(R.string.Settings);
                                toolbar.setTitle(Settings);
                                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                                clearAppconstantData();

                            }

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.Instructions)) && !(mCurrentFragment instanceof HDInstructionsActivity)) {

                    // Instructions is open to guests, like Home, but hides the list_bar item.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            menuItem.setVisible(false);
                            Fragment fragment = new HDInstructionsActivity();
                            String info = (String) getResources().getString(R.string.Instructions);
                            toolbar.setTitle(info);
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                            clearAppconstantData();

                        }
                    }, 300);


                } else if (navigation_item.equalsIgnoreCase(getResources().getString(R.string.logout))) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLogoutAlert();
                        }
                    }, 300);


                }


            }
        });


    }

    /**
     * Resets the chart fields that AppConstant holds as statics shared across screens, setting
     * each to an empty string; it is called on most navigations, when leaving the new-chart screen
     * with Back, and on logout.
     */
    public void clearAppconstantData() {
        AppConstant.Createname = "";
        AppConstant.Createtime = "";
        AppConstant.Createdate = "";
        AppConstant.copysavetime = "";
        AppConstant.copysavedate = "";
        AppConstant.savelat = "";
        AppConstant.savelong = "";
        AppConstant.saveascii = "";
        AppConstant.savetimezone = "";


    }

    /**
     * Checks run in order: an open drawer is closed first; then the current fragment decides. Home
     * exits; NewPartSearchCities goes back to the new-chart screen; the new-chart screen clears
     * the shared fields and goes home; any other fragment goes home. An empty container (null
     * fragment) fails every instanceof test and reaches the branch that goes home.
     */
    @Override
    public void onBackPressed() {

        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (mCurrentFragment instanceof HDHomeScreen) {

            // finish closes this activity and System.exit(0) then ends the whole process, so
            // nothing is kept running in memory.
            finish();
            System.exit(0);

        } else if (mCurrentFragment instanceof NewPartSearchCities) {


            // Returns from the city search to a new instance of the new-chart screen; the title is
            // set to "Home" and the list_bar item is left as it was.
            Fragment fragment = new HDCreateNewChartActivity();
            toolbar.setTitle("Home");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();

        } else if (!(mCurrentFragment instanceof HDHomeScreen) && !(mCurrentFragment instanceof NewPartSearchCities) && !(mCurrentFragment instanceof HDCreateNewChartActivity)) {
            toolbar.setTitle("Home");
            // menuItem is shown again because the home fragment is the only screen that displays
            // the list_bar action.
            menuItem.setVisible(true);
            Fragment fragment = new HDHomeScreen();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        } else if (mCurrentFragment instanceof HDCreateNewChartActivity) {
            // Leaving the new-chart screen clears the shared chart fields first, so partly entered
            // chart data is not carried into later screens.
            clearAppconstantData();
            toolbar.setTitle("Home");
            menuItem.setVisible(true);
            Fragment fragment1 = new HDHomeScreen();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment1).commit();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list, menu);
        // Stored so the navigation code can show or hide the action later; any code that calls
        // setVisible before this has run finds menuItem null.
        menuItem = menu.findItem(R.id.list_bar);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // For list_bar: a guest gets the login prompt; a signed-in user opens the new-chart screen
        // only after VersionAsyncTask has finished. Before that the tap falls through to the
        // superclass and nothing is shown.
        if (id == R.id.list_bar) {

            if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                need_to_login_alert();
            } else if (yes_allow_for_click) {

                menuItem.setVisible(false);
                Fragment fragment = new HDCreateNewChartActivity();
                toolbar.setTitle("Home");
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                return true;

            }

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Mirrors the ListView handler for NavigationView menu items, matching by menu id instead of
     * by text, and returns true for every id so the item is displayed as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        DrawerLayout dl = findViewById(R.id.drawer_layout);
        dl.closeDrawer(GravityCompat.START);
        AppConstant.hideKeyboard(HD_HomeScreenActivity.this);
        Handler handler = new Handler();

        int id = item.getItemId();
        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);



        // A tap on the screen already shown matches no branch, so only the drawer closes and the
        // keyboard hides.
        if (id == R.id.home && !(mCurrentFragment instanceof HDHomeScreen)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    menuItem.setVisible(true);
                    Fragment fragment = new HDHomeScreen();
                    toolbar.setTitle("Home");
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                    clearAppconstantData();
                }
            }, 300);


        } else if (id == R.id.load && !(mCurrentFragment instanceof SaveChartListChange)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Login check runs inside the delayed runnable, as in the ListView path.
                    if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {

                        need_to_login_alert();

                    }else{

                    menuItem.setVisible(false);
                    Fragment fragment = new SaveChartListChange();
                    String relation_chart_list = (String) getResources().getString(R.string.Load_Chart);
                    toolbar.setTitle(relation_chart_list);
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                    clearAppconstantData();

                   }}
            }, 300);

        } else if (id == R.id.currentTrans && !(mCurrentFragment instanceof HDCreateNewCurrentTransitChart)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isUserRegistered && !isUserFacebook && !isUserLoggedIn) {
                        need_to_login_alert();

                    }else{

                    menuItem.setVisible(false);
                    Fragment fragment = new HDCreateNewCurrentTransitChart();
                    // This path titles the screen with a fixed "Current Transit" string, while the
                    // ListView path reads the current_transit resource.
                    String relation_chart_list = "Current Transit";
                    toolbar.setTitle(relation_chart_list);
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                    clearAppconstantData();
                }}
            }, 300);

        } else if (id == R.id.newchart && !(mCurrentFragment instanceof HDCreateNewChartActivity)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                        need_to_login_alert();

                    }else{

                    // As in the list path, the new-chart branch leaves AppConstant untouched, so
                    // earlier chart data remains available to that screen.
                    menuItem.setVisible(false);
                    Fragment fragment = new HDCreateNewChartActivity();
                    String relation_chart_list = (String) getResources().getString(R.string.new_chart);
                    toolbar.setTitle(relation_chart_list);
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();

                }}
            }, 300);

        } else if (id == R.id.relation && !(mCurrentFragment instanceof RelationshipChartListChanged)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isUserRegistered && !isUserFacebook && !isUserLoggedIn) {
                        need_to_login_alert();

                    }else{

                        // Network is checked when the runnable runs; when offline the container is
                        // unchanged and only the alert below appears.
                        if (isNetworkAvailable()) {
                            // internet is connected
                            menuItem.setVisible(false);
                            Fragment fragment = new RelationshipChartListChanged();
                            String relation_chart_list = (String) getResources().getString(R.string.relationship_chart);
                            toolbar.setTitle(relation_chart_list);
                            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                            clearAppconstantData();

                        } else {

                            AppConstant.fieldCheckAlert("You Need Internet Connection to use this feature",HD_HomeScreenActivity.this);

                        }
                       }
                }
            }, 300);


        } else if (id == R.id.shop && !(mCurrentFragment instanceof Shop)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                        need_to_login_alert();

                    }else {

                        menuItem.setVisible(false);
                        Fragment fragment = new Shop();
                        String relation_chart_list = (String) getResources().getString(R.string.shop);
                        toolbar.setTitle(relation_chart_list);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                        clearAppconstantData();

                    }
                }
            }, 300);

        } else if (id == R.id.setting && !(mCurrentFragment instanceof HDSettingsActivity)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!isUserLoggedIn && !isUserFacebook && !isUserRegistered) {
                        need_to_login_alert();

                    }else {
                        menuItem.setVisible(false);
                        Fragment fragment = new HDSettingsActivity();
                        String relation_chart_list = (String) getResources().getString(R.string.Settings);
                        toolbar.setTitle(relation_chart_list);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                        clearAppconstantData();

                    }
                }
            }, 300);


        } else if (id == R.id.info && !(mCurrentFragment instanceof HDInstructionsActivity)) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                        // Instructions needs no sign-in here either.
                        menuItem.setVisible(false);
                        Fragment fragment = new HDInstructionsActivity();
                        String relation_chart_list = (String) getResources().getString(R.string.Instructions);
                        toolbar.setTitle(relation_chart_list);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.left_in, R.anim.left_out).replace(R.id.fragment, fragment).commit();
                        clearAppconstantData();

                    }
            }, 300);


        } else if (id == R.id.logout) {
            // Logout opens the confirmation dialog after the same 300 ms delay used for every
            // other destination.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLogoutAlert();
                }
            }, 300);

        }
        return true;
    }

    /**
     * Shows a custom confirmation dialog; confirming dismisses it, clears the shared chart fields,
     * wipes the local database and then ends the session through logoutUser, in that order, while
     * cancel only dismisses it.
     */
    public void showLogoutAlert() {

        // The dialog is built on this activity, not the application context, because a dialog
        // needs an activity window to attach to.
        final Dialog dialog = new Dialog(HD_HomeScreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));  //Background transparent
        dialog.setContentView(R.layout.logout_dialog);
        dialog.show();
        TextView cancel_button = dialog.findViewById(R.id.alertCancelButton);
        TextView done_button = dialog.findViewById(R.id.alertLogoutButton);
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearAppconstantData();
                mydb.deleteAll();
                userSessionManager.logoutUser(getApplicationContext());


            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

    }

    /**
     * Shows a prompt for guests; the login button opens Login and cancel only dismisses the
     * dialog. This activity is not finished, so it remains behind the login screen.
     */
    public void need_to_login_alert() {

        final Dialog dialog = new Dialog(HD_HomeScreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));  //Background transparent
        dialog.setContentView(R.layout.need_to_login_alert);
        dialog.show();
        TextView cancel_button = dialog.findViewById(R.id.alertCancelButton);
        TextView done_button = dialog.findViewById(R.id.alertloginButton);
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), Login.class);
                // CLEAR_TOP removes activities above an existing Login instance, NEW_TASK allows
                // starting it from the application context, and NO_HISTORY keeps Login off the
                // back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network (for example in airplane mode) getActiveNetworkInfo returns null and the result is
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Asks the server for version data on a worker thread. It posts a multipart form with device
     * set to ANDROID and expects JSON shaped like
     * {"response":{"response_code":"0","message":...,"response_data":[{"version_id","version","device"}]}}.
     * A non-200 status, a thrown IOException or malformed JSON is only logged, and the version
     * fields keep their previous values.
     */
    class VersionAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so touching the dialog here is done
            // from the UI thread.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));

        }

        @Override
        protected Void doInBackground(Void... voids) {

            String url = "http://chartserver.example/service/Api/Getversion";
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);

            // BROWSER_COMPATIBLE mode sends the parts the way a web form would.
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            try {
                multipartEntity.addPart("device", new StringBody("ANDROID"));
                post.setEntity(multipartEntity);
                try {
                    HttpResponse response = client.execute(post);
                    // Only an HTTP 200 reply is parsed; any other status skips parsing without a
                    // message to the user.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String server_response = EntityUtils.toString(response.getEntity());
                        Log.e("main respo register ", server_response);

                        try {
                            JSONObject mainObject = new JSONObject(server_response);
                            JSONObject subObject = mainObject.getJSONObject("response");

                            String response_code = subObject.getString("response_code");
                            final String response_message = subObject.getString("message");
                            // Success is a response_code of "0", compared as a string; for example
                            // "0" stores the version data, while "1" shows the server's message in
                            // an alert.
                            if (response_code.equalsIgnoreCase("0")) {

                                JSONArray jsonArray_data = subObject.getJSONArray("response_data");
                                // Only the first element of response_data is read; an empty array
                                // makes getJSONObject(0) throw JSONException, which is caught
                                // below, leaving the fields as they were.
                                version_id = jsonArray_data.getJSONObject(0).getString("version_id");
                                version = jsonArray_data.getJSONObject(0).getString("version");
                                device = jsonArray_data.getJSONObject(0).getString("device");


                            } else {
                                progressDialog.dismiss();
                                // The alert is posted to the UI thread because doInBackground runs
                                // on a worker thread where views cannot be touched.
                                HD_HomeScreenActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(response_message,HD_HomeScreenActivity.this);
                                    }
                                });

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Set on the main thread after every run, including failed ones, which enables the
            // list_bar action in onOptionsItemSelected.
            yes_allow_for_click = true;

            progressDialog.dismiss();


        }

        /**
         * Shows a non-cancelable dialog whose ok area opens this app's store listing through the
         * market scheme, and falls back to the web store page when no installed activity handles
         * market links.
         */
        public void fieldCheckAlert(Context mContext) {
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));  //Background transparent
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.version_upadate_layout);
            dialog.show();

            RelativeLayout relativeLayout = dialog.findViewById(R.id.ok);
            TextView ok_tv = dialog.findViewById(R.id.btnOk);

            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listing is found by the package name, so both links always point at the
                    // installed app's own entry.
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }


                }
            });

        }
    }


    /**
     * Downloads an image from a URL on a worker thread and sets it on the given ImageView on the
     * main thread.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView imageView;

        public ImageLoadTask(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                URL urlConnection = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlConnection
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null when the data cannot be decoded as an image, and any
                // thrown exception also yields null.
                return BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result clears the image view instead of leaving the previous picture.
            imageView.setImageBitmap(result);
        }
    }

}
