/*
 * Mirrors every DlnaScreen call as a Moxy view command, so the presenter can talk to the screen
 * whether or not a view is attached. Each method builds a command, passes it to the inherited
 * mViewCommands queue through beforeApply, calls the same method on every view in mViews, and then
 * passes it to afterApply. The strategy named in each command decides what stays queued.
 * AddToEndSingleStrategy keeps only the newest command per tag, so a view that attaches later is
 * replayed the current folders, enabled flag, port and loading state. OneExecutionStateStrategy
 * drops a command once it has reached a view.
 */
package com.beldebex.remote.ui.newui.dlna;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.remote.ui.newui.managers.dlna.SharedFolder;

import java.util.List;

public class DlnaScreen$$State extends MvpViewState<DlnaScreen> implements DlnaScreen {


    @Override
    public void showSharedFolders(List<SharedFolder> sharedFolders) {
        ShowSharedFoldersCommand showSharedFoldersCommand = new ShowSharedFoldersCommand(sharedFolders);
        // beforeApply comes first so the strategy records the command even when no view can
        // receive it yet; under AddToEndSingleStrategy this also removes any older queued
        // "showSharedFolders" command.
        this.mViewCommands.beforeApply(showSharedFoldersCommand);

        // With no attached view the method returns before afterApply, so the command stays queued
        // and Moxy replays it when a view attaches. The same early return is used in every method
        // of this class.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showSharedFolders(sharedFolders);
        }

        // afterApply lets the strategy prune the queue after delivery; AddToEndSingleStrategy
        // leaves this command in place as the latest folder list.
        this.mViewCommands.afterApply(showSharedFoldersCommand);
    }

    /**
     * Its tag "showSharedFolders" and AddToEndSingleStrategy mean only the most recent list is
     * replayed. The command keeps the list reference it was given.
     */
    public class ShowSharedFoldersCommand extends ViewCommand<DlnaScreen> {
        public final List<SharedFolder> sharedFolders;

        ShowSharedFoldersCommand(List<SharedFolder> sharedFolders) {
            super("showSharedFolders", AddToEndSingleStrategy.class);
            this.sharedFolders = sharedFolders;
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showSharedFolders(this.sharedFolders);
        }
    }


    @Override
    public void showEnabled(boolean dlnaEnabled) {
        ShowEnabledCommand showEnabledCommand = new ShowEnabledCommand(dlnaEnabled);
        this.mViewCommands.beforeApply(showEnabledCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showEnabled(dlnaEnabled);
        }

        this.mViewCommands.afterApply(showEnabledCommand);
    }

    /**
     * Replay carries only the last enabled flag, because a newer command with tag "showEnabled"
     * replaces the older one.
     */
    public class ShowEnabledCommand extends ViewCommand<DlnaScreen> {
        public final boolean dlnaEnabled;

        ShowEnabledCommand(boolean dlnaEnabled) {
            super("showEnabled", AddToEndSingleStrategy.class);
            this.dlnaEnabled = dlnaEnabled;
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showEnabled(this.dlnaEnabled);
        }
    }


    @Override
    public void showPort(int port) {
        ShowPortCommand showPortCommand = new ShowPortCommand(port);
        this.mViewCommands.beforeApply(showPortCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showPort(port);
        }

        this.mViewCommands.afterApply(showPortCommand);
    }

    /**
     * Like the enabled flag, only the last port sent is kept for replay.
     */
    public class ShowPortCommand extends ViewCommand<DlnaScreen> {
        public final int port;

        ShowPortCommand(int port) {
            super("showPort", AddToEndSingleStrategy.class);
            this.port = port;
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showPort(this.port);
        }
    }


    @Override
    public void showReindexStartedNotification() {
        ShowReindexStartedNotificationCommand showReindexStartedNotificationCommand = new ShowReindexStartedNotificationCommand();
        this.mViewCommands.beforeApply(showReindexStartedNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showReindexStartedNotification();
        }

        // For one-execution commands afterApply removes the command again, so a view that attaches
        // later does not see this notification a second time.
        this.mViewCommands.afterApply(showReindexStartedNotificationCommand);
    }

    /**
     * Under OneExecutionStateStrategy this notification is queued only until it is delivered. If
     * no view was attached at call time, it is shown once on the next attach.
     */
    public class ShowReindexStartedNotificationCommand extends ViewCommand<DlnaScreen> {
        ShowReindexStartedNotificationCommand() {
            super("showReindexStartedNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showReindexStartedNotification();
        }
    }


    @Override
    public void showSearchNewFilesNotification() {
        ShowSearchNewFilesNotificationCommand showSearchNewFilesNotificationCommand = new ShowSearchNewFilesNotificationCommand();
        this.mViewCommands.beforeApply(showSearchNewFilesNotificationCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showSearchNewFilesNotification();
        }

        this.mViewCommands.afterApply(showSearchNewFilesNotificationCommand);
    }

    public class ShowSearchNewFilesNotificationCommand extends ViewCommand<DlnaScreen> {
        ShowSearchNewFilesNotificationCommand() {
            super("showSearchNewFilesNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showSearchNewFilesNotification();
        }
    }


    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.mViewCommands.beforeApply(closeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.close();
        }

        this.mViewCommands.afterApply(closeCommand);
    }

    /**
     * Close is one-execution, so a recreated view is not closed again by replay once a view has
     * already handled it.
     */
    public class CloseCommand extends ViewCommand<DlnaScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.close();
        }
    }


    @Override
    public void showError(String errorText) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorText);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showError(errorText);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Shares the tag "showError" with ShowError1Command. Both use OneExecutionStateStrategy, which
     * queues and removes each command on its own, so one error does not replace the other.
     */
    public class ShowErrorCommand extends ViewCommand<DlnaScreen> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showError(this.message);
        }
    }


    @Override
    public void showError() {
        ShowError1Command showError1Command = new ShowError1Command();
        this.mViewCommands.beforeApply(showError1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showError();
        }

        this.mViewCommands.afterApply(showError1Command);
    }

    /**
     * Delivers the no-argument error variant. The class name differs from ShowErrorCommand only so
     * the two overloads can coexist.
     */
    public class ShowError1Command extends ViewCommand<DlnaScreen> {
        ShowError1Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showError();
        }
    }


    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.showLoading();
        }

        this.mViewCommands.afterApply(showLoadingCommand);
    }

    /**
     * showLoading and hideLoading have different tags, so both can stay queued, and replay order
     * gives the final state. Calls in the order show, hide, show leave the queue as hide then
     * show, so a reattached view ends up showing loading.
     */
    public class ShowLoadingCommand extends ViewCommand<DlnaScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.showLoading();
        }
    }


    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (DlnaScreen view : this.mViews) {
            view.hideLoading();
        }

        this.mViewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Replacing only earlier "hideLoading" commands keeps the queue short while the relative order
     * with showLoading still decides the result of replay.
     */
    public class HideLoadingCommand extends ViewCommand<DlnaScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DlnaScreen mvpView) {
            mvpView.hideLoading();
        }
    }
}
