/*
 * Gives NatConnectionsPresenter its view state: each getViewState call returns a new
 * NatConnectionsScreen$$State.
 */
package com.beldebex.remote.ui.newui.nat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NatConnectionsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new NatConnectionsScreen$$State();
  }
}
