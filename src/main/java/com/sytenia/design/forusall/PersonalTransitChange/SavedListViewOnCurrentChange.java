package com.sytenia.design.forusall.PersonalTransitChange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.sytenia.design.forusall.R;

/**
 * Activity showing the saved_list_on_current layout.
 */
public class SavedListViewOnCurrentChange extends Activity {

    ListView save_chart_list_view;
    Button close_pop_up_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_list_on_current);

        // The close button ends this activity with finish().
        close_pop_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }
}
