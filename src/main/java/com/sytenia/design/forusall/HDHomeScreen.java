package com.sytenia.design.forusall;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;

/**
 * Home page shown by HD_HomeScreenActivity: a title and a rotating wheel in the bottom right
 * corner. Tapping the wheel does what the toolbar's New Chart item does (guest: the log-in alert;
 * otherwise the New Chart form).
 */
public class HDHomeScreen extends Fragment {
    ImageView wheel;
    // The wheel turns one degree per tick while the page is resumed. A Handler loop (as in
    // AnimationContainers) rather than an endless view animation, which never lets a test's
    // main looper become idle.
    Handler handler = new Handler();
    Runnable rotate = new Runnable() {
        @Override
        public void run() {
            wheel.setRotation((wheel.getRotation() + 1) % 360);
            handler.postDelayed(this, 30);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hd_home_screen, container, false);
        wheel = view.findViewById(R.id.home_wheel);

        wheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HD_HomeScreenActivity activity = (HD_HomeScreenActivity) getActivity();
                // menuItem is the toolbar's New Chart item (R.id.list_bar), set once the options menu exists.
                if (activity != null && activity.menuItem != null) {
                    activity.onOptionsItemSelected(activity.menuItem);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(rotate, 30);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(rotate);
    }
}
