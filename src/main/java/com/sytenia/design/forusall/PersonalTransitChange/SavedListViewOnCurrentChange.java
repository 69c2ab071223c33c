/*
 * Shows the saved_list_on_current layout and closes the screen when the close_alert image is
 * tapped.
 */
package com.sytenia.design.forusall.PersonalTransitChange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sytenia.design.forusall.R;

public class SavedListViewOnCurrentChange extends Activity {

    ListView save_chart_list_view;
    ImageView close_pop_up_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_list_on_current);
        close_pop_up_btn = findViewById(R.id.close_alert);

        close_pop_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() removes this activity, so the screen that started it is shown again.
                finish();
            }
        });
    }
}
