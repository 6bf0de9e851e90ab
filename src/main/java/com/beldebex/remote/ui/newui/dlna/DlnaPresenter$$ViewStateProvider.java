/*
 * Gives the presenter a new DlnaScreen$$State as the view-state object that its getViewState()
 * calls go through.
 */
package com.beldebex.remote.ui.newui.dlna;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DlnaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DlnaScreen$$State();
    }
}
