/*
 * Shows the saved_list_on_current layout as a single screen whose close image finishes the
 * activity and returns to the caller.
 */
package com.sytenia.design.forusall.RelationWithCurrent;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sytenia.design.forusall.R;

public class SavedListViewOnCurrent extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_list_on_current);
        // Looked up after setContentView, since findViewById only searches the layout that has
        // been inflated.
        close_pop_up_btn = findViewById(R.id.close_alert);
        close_pop_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    ListView save_chart_list_view;
    ImageView close_pop_up_btn;
}
