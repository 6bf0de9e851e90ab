/*
 * Binds the text view and the retry button of a FinalNoInternetConnectionActivity layout to its
 * two fields by resource id. Both lookups are required, so a layout missing either view makes
 * injection fail. reset sets both fields back to null, and they stay null until inject runs again.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class FinalNoInternetConnectionActivity$$ViewInjector<T extends FinalNoInternetConnectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvFinalNoInternetConnectionText, "field 'tvFinalNoInternetConnectionText'");
    target.tvFinalNoInternetConnectionText = (TextView) finder.castView(view, R.id.tvFinalNoInternetConnectionText, "field 'tvFinalNoInternetConnectionText'");
    view = finder.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain'");
    target.btnTryAgain = (Button) finder.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'");
  }

  @Override public void reset(T target) {
    target.tvFinalNoInternetConnectionText = null;
    target.btnTryAgain = null;
  }
}
