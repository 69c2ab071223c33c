/*
 * Inflates the instructions layout without attaching it to container, since the fragment manager
 * attaches the returned view, and sets its text view once from a static string.
 */
package com.sytenia.design.forusall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytenia.design.forusall.Helper.AppConstant;

/**
 * Instructions page (a Fragment in HD_HomeScreenActivity): AppConstant.instrcutionText in a
 * scrollable TextView.
 */
public class HDInstructionsActivity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hd_instructions, container, false);
        TextView instructions_text = view.findViewById(R.id.instructions_text);
        // The static field is read each time the view is created, so a new value shows only after
        // the view is rebuilt.
        instructions_text.setText(AppConstant.instrcutionText);
        return view;
    }
}
