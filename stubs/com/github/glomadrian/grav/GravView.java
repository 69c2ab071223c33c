/*
 * Small stand-in for the unserved animated-background library (com.github.glomadrian.grav),
 * written for this app's calls only (GravSampleFragment*_ViewBinding, TestAnimation): a plain
 * View that inflates from the layouts holding it and shows only its own background. The app only
 * finds it by id and type and changes its visibility. It reads no XML attributes of its own.
 */
package com.github.glomadrian.grav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GravView extends View {

    public GravView(Context context) {
        super(context);
    }

    public GravView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
