/*
 * The constructor binds GravSampleFragmentTwo's gravView field to the R.id.grav view, and unbind
 * sets that field back to null. unbind works once; a second call throws because target has already
 * been set to null.
 */
package com.sytenia.design.forusall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.glomadrian.grav.GravView;

public class GravSampleFragmentTwo_ViewBinding implements Unbinder {
  private GravSampleFragmentTwo target;

  public GravSampleFragmentTwo_ViewBinding(GravSampleFragmentTwo target, View source) {
    this.target = target;

    target.gravView = Utils.findRequiredViewAsType(source, R.id.grav, "field 'gravView'", GravView.class);
  }

  @Override
  public void unbind() {
    GravSampleFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gravView = null;
  }
}
