package com.arellomobile.mvp;

import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorPresenter;
import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorPresenter$$ViewStateProvider;
import com.beldebex.remote.ui.newui.calls.CallsPresenter;
import com.beldebex.remote.ui.newui.calls.CallsPresenter$$ViewStateProvider;
import com.beldebex.remote.ui.newui.dlna.DlnaPresenter;
import com.beldebex.remote.ui.newui.dlna.DlnaPresenter$$ViewStateProvider;
import com.beldebex.remote.ui.newui.nat.NatConnectionsPresenter;
import com.beldebex.remote.ui.newui.nat.NatConnectionsPresenter$$ViewStateProvider;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's registry of the presenters' view states: each @InjectViewState presenter gets its
 * generated $$State through its $$ViewStateProvider, and the commands share one instance of each
 * state strategy. No screen delegates presenters to Moxy, so there are no presenter binders.
 */
public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders;

    private static Map<Class<?>, List<Object>> sPresenterBinders;

    private static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(CallsPresenter.class, new CallsPresenter$$ViewStateProvider());
        sViewStateProviders.put(DlnaPresenter.class, new DlnaPresenter$$ViewStateProvider());
        sViewStateProviders.put(NatConnectionsPresenter.class, new NatConnectionsPresenter$$ViewStateProvider());
        sViewStateProviders.put(VdslEditorPresenter.class, new VdslEditorPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /** The one instance of each state strategy that the screens' commands name. */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
