/*
 * Gives the MVP library the view state for VdslEditorPresenter, returning a new
 * VdslEditorScreen$$State object on every getViewState call.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VdslEditorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VdslEditorScreen$$State();
    }
}
