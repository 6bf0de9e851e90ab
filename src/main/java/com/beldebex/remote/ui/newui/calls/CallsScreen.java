package com.beldebex.remote.ui.newui.calls;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.remote.ui.newui.IScreen;
import com.beldebex.remote.ui.newui.managers.calls.Call;

import java.util.List;

/**
 * Each command keeps only its latest call in the replay queue, so a reattached view gets current
 * state.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface CallsScreen  extends IScreen {
    void showCalls(List<Call> calls);
    void showClearDialog();
}
