/*
 * Declares the DLNA operations as RxJava Observables: reading shared folders, enabled state and
 * port, rescanning or reindexing media, and switching the service on or off.
 */
package com.beldebex.remote.ui.newui.managers.dlna;

import io.reactivex.Observable;

import java.util.List;

public interface DlnaManager {
    Observable<List<SharedFolder>> getSharedFolders();
    Observable<Boolean> getEnabled();
    Observable<Integer> getPort();
    Observable<Integer> searchNewFiles();
    Observable<Integer> reindex();
    Observable<Integer> setEnabled(boolean enable);
}
