/*
 * Test activity that fills the navigation_list of test_anim with nine fixed menu labels through
 * NavigationAdapter, which is built with the application context rather than this activity.
 */
package com.sytenia.design.forusall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.sytenia.design.forusall.Adapters.NavigationAdapter;

import java.util.ArrayList;

public class TestAnim extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_anim);
        // Labels are shown in the order added, from Home down to Logout.
        ArrayList<String>arrayList=new ArrayList<>();
        arrayList.add("Home");
        arrayList.add("Load Chart");
        arrayList.add("Current Transit");
        arrayList.add("New Chart");
        arrayList.add("RelationShip Chart");
        arrayList.add("Shop");
        arrayList.add("Settings");
        arrayList.add("Instructions");
        arrayList.add("Logout");
        ListView list_drawer=findViewById(R.id.navigation_list);
        NavigationAdapter adapter=new NavigationAdapter(getApplicationContext(),arrayList);
        list_drawer.setAdapter(adapter);
    }
}
