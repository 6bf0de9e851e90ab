/*
 * Connects the ADSL settings layout to its activity: inject looks up the VPI and VCI text fields,
 * the encapsulation spinner and the next button by resource id and stores each on the target, cast
 * to its field type. reset sets those four fields back to null.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SetAdslDataActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.SetAdslDataActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must define every one of these ids.
    view = finder.findRequiredView(source, R.id.etVpi, "field 'etVpi'");
    target.etVpi = (EditText) finder.castView(view, R.id.etVpi, "field 'etVpi'");
    view = finder.findRequiredView(source, R.id.etVci, "field 'etVci'");
    target.etVci = (EditText) finder.castView(view, R.id.etVci, "field 'etVci'");
    view = finder.findRequiredView(source, R.id.spEncapsulation, "field 'spEncapsulation'");
    target.spEncapsulation = (Spinner) finder.castView(view, R.id.spEncapsulation, "field 'spEncapsulation'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = (Button) finder.castView(view, R.id.btnNext, "field 'btnNext'");
  }

  @Override public void reset(T target) {
    target.etVpi = null;
    target.etVci = null;
    target.spEncapsulation = null;
    target.btnNext = null;
  }
}
