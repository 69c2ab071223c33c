/*
 * Shows the zoom_image_activity layout in an activity whose support action bar is hidden right
 * after the content is set.
 */
package com.sytenia.design.forusall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ZoomImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_image_activity);
        getSupportActionBar().hide();
    }
}
