package com.beldebex.remote.ui.newui.calls;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.remote.ui.newui.managers.calls.Call;

import java.util.List;

/**
 * Records screen commands so views attaching later can replay them, and forwards each call to
 * every attached view.
 */
public class CallsScreen$$State extends MvpViewState<CallsScreen> implements CallsScreen {
  @Override
  public void showCalls(List<Call> calls) {
    ShowCallsCommand showCallsCommand = new ShowCallsCommand(calls);
    // The command is queued before the view check, so it is kept even while no view is attached.
    mViewCommands.beforeApply(showCallsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.showCalls(calls);
    }

    mViewCommands.afterApply(showCallsCommand);
  }

  @Override
  public void showClearDialog() {
    ShowClearDialogCommand showClearDialogCommand = new ShowClearDialogCommand();
    mViewCommands.beforeApply(showClearDialogCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.showClearDialog();
    }

    mViewCommands.afterApply(showClearDialogCommand);
  }

  @Override
  public void close() {
    CloseCommand closeCommand = new CloseCommand();
    mViewCommands.beforeApply(closeCommand);

    // With no view attached afterApply is skipped, so a one-shot command such as close stays
    // queued until a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.close();
    }

    mViewCommands.afterApply(closeCommand);
  }

  @Override
  public void showError(String text) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(text);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.showError(text);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError() {
    ShowError1Command showError1Command = new ShowError1Command();
    mViewCommands.beforeApply(showError1Command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.showError();
    }

    mViewCommands.afterApply(showError1Command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    mViewCommands.beforeApply(showLoadingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.showLoading();
    }

    mViewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    mViewCommands.beforeApply(hideLoadingCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(CallsScreen mView : mViews) {
      mView.hideLoading();
    }

    mViewCommands.afterApply(hideLoadingCommand);
  }

  public class ShowCallsCommand extends ViewCommand<CallsScreen> {
    /**
     * Kept so the command can be replayed to a view that attaches later.
     */
    public final List<Call> calls;

    ShowCallsCommand(List<Call> calls) {
      // A newer showCalls replaces the queued one, so only the latest list is replayed.
      super("showCalls", AddToEndSingleStrategy.class);
      this.calls = calls;
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.showCalls(calls);
    }
  }

  public class ShowClearDialogCommand extends ViewCommand<CallsScreen> {
    ShowClearDialogCommand() {
      // Runs once and is not replayed to views that attach afterwards.
      super("showClearDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.showClearDialog();
    }
  }

  public class CloseCommand extends ViewCommand<CallsScreen> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.close();
    }
  }

  public class ShowErrorCommand extends ViewCommand<CallsScreen> {
    public final String text;

    ShowErrorCommand(String text) {
      // Both error commands use the tag "showError" and are dropped once they reach a view.
      super("showError", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.showError(text);
    }
  }

  public class ShowError1Command extends ViewCommand<CallsScreen> {
    ShowError1Command() {
      super("showError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.showError();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<CallsScreen> {
    ShowLoadingCommand() {
      // Separate from HideLoadingCommand, so both may stay queued; the newer one moves to the end,
      // so a replay ends on the latest loading state.
      super("showLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<CallsScreen> {
    HideLoadingCommand() {
      super("hideLoading", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CallsScreen mvpView) {
      mvpView.hideLoading();
    }
  }
}
