/*
 * Base MVP view contract for screens. close and the two showError methods use the one-execution
 * strategy, so they are not replayed when a view reattaches. showLoading and hideLoading use the
 * interface-wide add-to-end-single strategy, which keeps only the latest call of each method for
 * replay.
 */
package com.beldebex.remote.ui.newui;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IScreen extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void close();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError();

    void showLoading();

    void hideLoading();
}
