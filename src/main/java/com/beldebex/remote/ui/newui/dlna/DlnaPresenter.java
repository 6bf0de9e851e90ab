/*
 * Connects the DLNA screen to the manager. On attach it requests the shared folders, the enabled
 * flag and the port, caches each result and pushes it to the view state. Each user action shows
 * loading, calls the manager, and hides loading on both success and error.
 */
package com.beldebex.remote.ui.newui.dlna;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;
import com.beldebex.remote.ui.newui.managers.dlna.SharedFolder;

import java.util.List;

@InjectViewState
public class DlnaPresenter extends MvpPresenter<DlnaScreen> {
    private DlnaManager manager;
    private List<SharedFolder> sharedFolders;
    /**
     * Boxed types are used so that null can mean "not loaded yet".
     */
    private Boolean dlnaEnabled;
    private Integer dlnaPort;

    public DlnaPresenter(DlnaManager manager) {
        this.manager = manager;
    }

    @Override
    public void attachView(DlnaScreen view) {
        super.attachView(view);

        // The loading indicator is shown only while some value is still unknown; on a reattach
        // with all three cached, the screen skips it.
        if (sharedFolders == null || dlnaEnabled == null || dlnaPort == null) {
            getViewState().showLoading();
        }

        // The three requests are independent, and each success or failure hides loading on its
        // own, so the first result to arrive hides it even while the others are pending.
        manager.getSharedFolders()
                .subscribe(sharedFolders -> {
                    this.sharedFolders = sharedFolders;
                    getViewState().showSharedFolders(sharedFolders);
                    getViewState().hideLoading();
                }, throwable -> getViewState().hideLoading());
        manager.getEnabled()
                .subscribe(enabled -> {
                    this.dlnaEnabled = enabled;
                    getViewState().showEnabled(enabled);
                    getViewState().hideLoading();
                }, throwable -> getViewState().hideLoading());
        manager.getPort()
                .subscribe(port -> {
                    this.dlnaPort = port;
                    getViewState().showPort(port);
                    getViewState().hideLoading();
                }, throwable -> getViewState().hideLoading());
    }

    public void onSearchNewFiles() {
        getViewState().showLoading();
        manager.searchNewFiles()
                .subscribe(ok -> {
                    getViewState().hideLoading();
                    getViewState().showSearchNewFilesNotification();
                }, error -> {
                    getViewState().hideLoading();
                });
    }

    public void onReindex() {
        getViewState().showLoading();
        manager.reindex()
                .subscribe(ok -> {
                    getViewState().hideLoading();
                    getViewState().showReindexStartedNotification();
                }, error -> {
                    getViewState().hideLoading();
                });
    }

    public void onSetEnabled(boolean isChecked) {
        // This drops the echo from showEnabled's setChecked. For example, with dlnaEnabled true, a
        // switch call with true returns here without any request.
        if(dlnaEnabled != null && isChecked == dlnaEnabled) return;

        getViewState().showLoading();
        manager.setEnabled(isChecked)
                .subscribe(ok -> {
                    this.dlnaEnabled = isChecked;
                    getViewState().hideLoading();
                    getViewState().showEnabled(isChecked);
                }, error -> {
                    getViewState().hideLoading();
                    // On failure the switch goes back to !isChecked, and dlnaEnabled always ends
                    // up equal to !isChecked: it already was when non-null, or it is set here. The
                    // listener fired by reverting the switch therefore hits the early return.
                    if (dlnaEnabled == null) this.dlnaEnabled = !isChecked;
                    getViewState().showEnabled(!isChecked);
                });
    }
}
