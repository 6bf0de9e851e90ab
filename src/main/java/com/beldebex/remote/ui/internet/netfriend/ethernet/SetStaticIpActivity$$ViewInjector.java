/*
 * Binds the static IP screen's views to its activity: the address, mask and gateway fields, the
 * automatic DNS switch, the layout holding the DNS fields, both DNS fields and the next button.
 * Each view is found by id and cast to its field type. reset nulls all eight fields.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class SetStaticIpActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.SetStaticIpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpAddress'");
    target.etIpAddress = (EditText) finder.castView(view, R.id.etIpAddress, "field 'etIpAddress'");
    view = finder.findRequiredView(source, R.id.etMask, "field 'etMask'");
    target.etMask = (EditText) finder.castView(view, R.id.etMask, "field 'etMask'");
    view = finder.findRequiredView(source, R.id.etGateway, "field 'etGateway'");
    target.etGateway = (EditText) finder.castView(view, R.id.etGateway, "field 'etGateway'");
    // The switch and the llDNSPart container are bound like the text fields. The activity shows or
    // hides the container from the switch state.
    view = finder.findRequiredView(source, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    target.swIsAutoDns = (Switch) finder.castView(view, R.id.swIsAutoDns, "field 'swIsAutoDns'");
    view = finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'");
    target.llDNSPart = (LinearLayout) finder.castView(view, R.id.llDNSPart, "field 'llDNSPart'");
    view = finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'");
    target.etDns1 = (EditText) finder.castView(view, R.id.etDns1, "field 'etDns1'");
    view = finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'");
    target.etDns2 = (EditText) finder.castView(view, R.id.etDns2, "field 'etDns2'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = (Button) finder.castView(view, R.id.btnNext, "field 'btnNext'");
  }

  /**
   * Clears the fields in the order they were bound; after this, the activity sees null for each
   * view.
   */
  @Override public void reset(T target) {
    target.etIpAddress = null;
    target.etMask = null;
    target.etGateway = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.btnNext = null;
  }
}
