/*
 * Binds the ten view fields of a DyDnsActivity to the views with matching ids in the source, and
 * clears them again. inject looks up each id with findRequiredView, which fails with the given
 * field description when the view is absent, then castView converts the view to the field's type.
 * reset sets every field back to null, so the activity no longer refers to those views.
 * ButterKnife.inject(this) in the activity's onCreate uses this injector, so the fields can be
 * used only after that call.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class DyDnsActivity$$ViewInjector<T extends DyDnsActivity> implements ButterKnife.Injector<T> {
  /**
   * The description string names the field in any failure message, so a missing or wrongly typed
   * view can be traced to its field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dyDnsContainer, "field 'dyDnsContainer'");
    target.dyDnsContainer = finder.castView(view, R.id.dyDnsContainer, "field 'dyDnsContainer'");
    view = finder.findRequiredView(source, R.id.spService, "field 'spService'");
    target.spService = finder.castView(view, R.id.spService, "field 'spService'");
    view = finder.findRequiredView(source, R.id.llUrl, "field 'llUrl'");
    target.llUrl = finder.castView(view, R.id.llUrl, "field 'llUrl'");
    view = finder.findRequiredView(source, R.id.etUrl, "field 'etUrl'");
    target.etUrl = finder.castView(view, R.id.etUrl, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.etDomainName, "field 'etDomainName'");
    target.etDomainName = finder.castView(view, R.id.etDomainName, "field 'etDomainName'");
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.cbGuessIp, "field 'cbGuessIp'");
    target.cbGuessIp = finder.castView(view, R.id.cbGuessIp, "field 'cbGuessIp'");
    view = finder.findRequiredView(source, R.id.lvInterfaces, "field 'lvInterfaces'");
    target.lvInterfaces = finder.castView(view, R.id.lvInterfaces, "field 'lvInterfaces'");
    view = finder.findRequiredView(source, R.id.btnDeleteSettings, "field 'btnDeleteSettings'");
    target.btnDeleteSettings = finder.castView(view, R.id.btnDeleteSettings, "field 'btnDeleteSettings'");
  }

  /**
   * Leaves the views themselves untouched and only drops the activity's references to them.
   */
  @Override public void reset(T target) {
    target.dyDnsContainer = null;
    target.spService = null;
    target.llUrl = null;
    target.etUrl = null;
    target.etDomainName = null;
    target.etUsername = null;
    target.etPassword = null;
    target.cbGuessIp = null;
    target.lvInterfaces = null;
    target.btnDeleteSettings = null;
  }
}
