/*
 * Relays every call on the NAT connections screen to the attached views and records it so a view
 * that attaches later can be brought up to date. Each method wraps its arguments in a command and
 * passes it to mViewCommands.beforeApply. It then calls every attached view and passes the command
 * to afterApply. The command classes set, through their strategy, whether a command is kept and
 * replayed: AddToEndSingleStrategy keeps only the newest command of that class, while
 * OneExecutionStateStrategy runs a command once and then drops it.
 */
package com.beldebex.remote.ui.newui.nat;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.remote.ui.newui.managers.nat.NatConnection;

import java.util.List;

public class NatConnectionsScreen$$State extends MvpViewState<NatConnectionsScreen> implements NatConnectionsScreen {

    @Override
    public void showConnections(List<NatConnection> connections) {
        ShowConnectionsCommand showConnectionsCommand = new ShowConnectionsCommand(connections);
        // beforeApply runs before the check for attached views, so a command issued while no view
        // is attached is still queued for replay when one attaches.
        this.mViewCommands.beforeApply(showConnectionsCommand);

        // Returning here skips afterApply, so a one-shot command stays queued until a view has
        // actually received it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.showConnections(connections);
        }

        // For one-shot commands afterApply removes the command again, so a view that attaches
        // later will not see it a second time.
        this.mViewCommands.afterApply(showConnectionsCommand);
    }

    @Override
    public void showSelectSortDialog(List<String> fields) {
        ShowSelectSortDialogCommand showSelectSortDialogCommand = new ShowSelectSortDialogCommand(fields);
        this.mViewCommands.beforeApply(showSelectSortDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.showSelectSortDialog(fields);
        }

        this.mViewCommands.afterApply(showSelectSortDialogCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.showError(error);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError() {
        ShowError1Command showError1Command = new ShowError1Command();
        this.mViewCommands.beforeApply(showError1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (NatConnectionsScreen view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowConnectionsCommand extends ViewCommand<NatConnectionsScreen> {
        public final List<NatConnection> connections;

        ShowConnectionsCommand(List<NatConnection> connections) {
            // Only the newest list is kept, so a view that attaches again gets the latest
            // connections and not every earlier list.
            super("showConnections", AddToEndSingleStrategy.class);
            this.connections = connections;
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.showConnections(connections);
        }
    }

    public class ShowSelectSortDialogCommand extends ViewCommand<NatConnectionsScreen> {
        public final List<String> sortFields;

        ShowSelectSortDialogCommand(List<String> sortFields) {
            // A one-shot command, so the sort dialog is not shown again when a view attaches
            // again.
            super("showSelectSortDialog", OneExecutionStateStrategy.class);
            this.sortFields = sortFields;
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.showSelectSortDialog(sortFields);
        }
    }

    public class CloseCommand extends ViewCommand<NatConnectionsScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<NatConnectionsScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError1Command extends ViewCommand<NatConnectionsScreen> {
        ShowError1Command() {
            // This command uses the same "showError" tag as ShowErrorCommand, so the two differ
            // only by class and by whether a message is passed.
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.showError();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<NatConnectionsScreen> {
        ShowLoadingCommand() {
            // Show and hide are separate classes, so both can sit in the queue and replay in queue
            // order. For example, show, hide and then show again leaves the queue as hide then
            // show, and the view ends up loading.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<NatConnectionsScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NatConnectionsScreen mvpView) {
            mvpView.hideLoading();
        }
    }
}
