/*
 * Declares what the DLNA settings screen can display, on top of the shared IScreen methods. The
 * interface-level strategy makes the folders, enabled flag and port replay as latest state, while
 * the two notifications are shown once.
 */
package com.beldebex.remote.ui.newui.dlna;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.remote.ui.newui.IScreen;
import com.beldebex.remote.ui.newui.managers.dlna.SharedFolder;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface DlnaScreen extends IScreen {
    void showSharedFolders(List<SharedFolder> sharedFolders);
    void showEnabled(boolean dlnaEnabled);
    void showPort(int port);

    /**
     * Method-level annotations override the interface default, so reindex and new-file notices are
     * not repeated when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showReindexStartedNotification();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSearchNewFilesNotification();
}
