/*
 * Binds the login field, password field and done button of AuthorizationRequestActivity to views
 * found by id in the source, each one required, and nulls all three on reset.
 */
package com.beldebex.remote.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class AuthorizationRequestActivity$$ViewInjector<T extends AuthorizationRequestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etLogin, "field 'etLogin'");
    target.etLogin = finder.castView(view, R.id.etLogin, "field 'etLogin'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btnDone, "field 'btnDone'");
  }

  /**
   * Drops the view references so the target stops holding the views after unbinding.
   */
  @Override public void reset(T target) {
    target.etLogin = null;
    target.etPassword = null;
    target.btnDone = null;
  }
}
