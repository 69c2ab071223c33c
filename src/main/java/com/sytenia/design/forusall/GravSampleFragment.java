package com.sytenia.design.forusall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.glomadrian.grav.GravView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the type layout of the first person in the mix screen's R.id.container. The layout id
 * comes from newInstance; GravSampleFragment_ViewBinding fills gravView from R.id.grav.
 */
public class GravSampleFragment extends Fragment {

    GravView gravView;
    Unbinder unbinder;

    public static GravSampleFragment newInstance(int layoutId) {

        GravSampleFragment fragment = new GravSampleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", layoutId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt("layout_id"), container, false);
        // Finds <class>_ViewBinding by name; it throws if the layout has no GravView
        // with id grav.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
