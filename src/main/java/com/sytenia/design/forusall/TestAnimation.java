/*
 * Test activity that inflates test_animation and hides both GravView views at start.
 */
package com.sytenia.design.forusall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.glomadrian.grav.GravView;

public class TestAnimation extends AppCompatActivity {
GravView gravView1;
GravView gravView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_animation);
        gravView1=findViewById(R.id.person_one_reflector);
        gravView2=findViewById(R.id.person_two_generator);
        // GONE removes them from the layout as well as from view, so they take no space.
        gravView1.setVisibility(View.GONE);
        gravView2.setVisibility(View.GONE);
    }
}
