package com.beldebex.remote.ui.newui.calls;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.beldebex.remote.ui.newui.managers.calls.Call;
import com.beldebex.remote.ui.newui.managers.calls.CallManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Polls the call history while at least one view is attached and keeps the last loaded list to
 * decide when to show the spinner and the clear dialog.
 */
@InjectViewState
public class CallsPresenter extends MvpPresenter<CallsScreen> {
    private Disposable callsSubscription;

    private CallManager manager;
    private List<Call> calls;

    public CallsPresenter(CallManager manager) {
        this.manager = manager;
    }

    @Override
    public void attachView(CallsScreen view) {
        super.attachView(view);
        // Only the first attached view starts the timer, so several views share one poll; the zero
        // initial delay makes the first load run at once.
        if (getAttachedViews().size() == 1) {
            // Poll the call history every 5 seconds while a view is attached
            callsSubscription = Observable.interval(0, 5, TimeUnit.SECONDS).subscribe(tick -> getCallsHistory());
        }
    }

    @Override
    public void detachView(CallsScreen view) {
        super.detachView(view);

        // Stops polling once the last view detaches; the next attach starts a new subscription.
        if (getAttachedViews().size() == 0) {
            callsSubscription.dispose();
        }
    }

    private void getCallsHistory() {
        // The spinner appears only until the first load succeeds; later polls refresh the list
        // without it.
        if (calls == null) {
            getViewState().showLoading();
        }
        manager.getCalls()
                .subscribe(calls -> {
                    getViewState().showCalls(this.calls = calls);
                    getViewState().hideLoading();
                }, error -> getViewState().hideLoading());
    }

    void onClearClicked() {
        // No dialog when nothing has loaded yet or the list is empty.
        if (calls != null && !calls.isEmpty()) {
            getViewState().showClearDialog();
        }
    }

    void clearConfirmed() {
        getViewState().showLoading();
        // Reloads after clearing so the shown list comes from the manager.
        manager.clear()
                .flatMap(aVoid -> manager.getCalls())
                .subscribe(calls -> {
                    getViewState().hideLoading();
                    getViewState().showCalls(this.calls = calls);
                }, error -> getViewState().hideLoading());
    }
}
