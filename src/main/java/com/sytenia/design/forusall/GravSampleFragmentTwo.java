package com.sytenia.design.forusall;

import android.os.Bundle;

/**
 * Shows the type layout of the second person in the mix screen's R.id.container_2, as
 * GravSampleFragment does for the first; ButterKnife binds it with GravSampleFragmentTwo_ViewBinding.
 */
public class GravSampleFragmentTwo extends GravSampleFragment {

    public static GravSampleFragmentTwo newInstance(int layoutId) {

        GravSampleFragmentTwo fragment = new GravSampleFragmentTwo();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", layoutId);
        fragment.setArguments(bundle);

        return fragment;
    }
}
