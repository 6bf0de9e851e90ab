/*
 * Polls the NAT manager for connections while a screen is attached and keeps them sorted for
 * display. attachView starts a five-second timer whose ticks fetch the list, copy and sort it, and
 * push it through the view state. detachView stops the timer once no view remains. The sort field
 * and direction live here: onSortClicked builds dialog labels from them, and onSortFieldSelected
 * changes them, re-sorts the cached list and pushes it again.
 */
package com.beldebex.remote.ui.newui.nat;

import android.content.res.Resources;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.managers.nat.NatConnection;
import com.beldebex.remote.ui.newui.managers.nat.NatManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class NatConnectionsPresenter extends MvpPresenter<NatConnectionsScreen> {

    public enum SortField {
        SOURCE, DESTINATION, SERVICE, TRANSFERED
    }

    public enum SortDirection {
        INC, DEC
    }

    private NatManager manager;
    private Disposable connectionsSubscription;
    private List<NatConnection> connections = new ArrayList<>();
    private SortField sortField = SortField.SOURCE;
    private SortDirection sortDirection = SortDirection.INC;
    private Resources resources;

    public NatConnectionsPresenter(NatManager manager, Resources resources) {
        this.manager = manager;
        this.resources = resources;
    }

    @Override
    public void attachView(NatConnectionsScreen view) {
        super.attachView(view);
        // The loader appears only when nothing has been fetched yet; with a cached list the old
        // rows stay visible while the next poll runs.
        if (connections.isEmpty()) {
            getViewState().showLoading();
        }
        // interval(0, 5, SECONDS) ticks at once and then every five seconds, each tick fetching
        // the list; after an error doOnError hides the loader and retry resubscribes, restarting
        // the interval at zero so a new fetch follows straight away.
        connectionsSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(aLong -> manager.getConnections().toObservable())
                .doOnError(throwable -> getViewState().hideLoading())
                .retry()
                .subscribe(connections -> {
                    // Copied into a new ArrayList because Collections.sort reorders in place, and
                    // the sort should act on a list this presenter owns.
                    this.connections = new ArrayList<>(connections);
                    sortConnections();
                    this.getViewState().showConnections(this.connections);
                    getViewState().hideLoading();
                });
    }

    @Override
    public void detachView(NatConnectionsScreen view) {
        super.detachView(view);
        // Polling stops only after the last view has gone; while another view is still attached
        // the subscription stays live.
        if (getAttachedViews().size() == 0) {
            connectionsSubscription.dispose();
        }
    }

    public void onSortClicked() {
        List<String> items = new ArrayList<>();
        // Labels are added in SortField declaration order, which onSortFieldSelected relies on to
        // map the clicked index back to a field.
        items.add(getSortFieldNameAndArrowIfSelected(SortField.SOURCE));
        items.add(getSortFieldNameAndArrowIfSelected(SortField.DESTINATION));
        items.add(getSortFieldNameAndArrowIfSelected(SortField.SERVICE));
        items.add(getSortFieldNameAndArrowIfSelected(SortField.TRANSFERED));
        getViewState().showSelectSortDialog(items);
    }

    // ****************************************************************************
    // PRIVATE API
    // ****************************************************************************

    private String getSortFieldNameAndArrowIfSelected(SortField field) {
        String fieldName = "";
        switch (field) {
            case SOURCE:
                fieldName = resources.getString(R.string.activity_nat_connections_dialog_source);
                break;
            case DESTINATION:
                fieldName = resources.getString(R.string.activity_nat_connections_dialog_destination);
                break;
            case SERVICE:
                fieldName = resources.getString(R.string.activity_nat_connections_dialog_service);
                break;
            case TRANSFERED:
                fieldName = resources.getString(R.string.activity_nat_connections_dialog_transferred);
                break;
        }
        // Only the active field gets an arrow; with SOURCE ascending, for example, the first label
        // is the source name followed by " ↓".
        if (sortField == field) {
            fieldName += " " + getCurrentArrow();
        }
        return fieldName;
    }

    private String getCurrentArrow() {
        return sortDirection == SortDirection.INC ? "↓" : "↑";
    }

    public void onSortFieldSelected(int index) {
        // index is the dialog position, so values()[index] maps 0 to SOURCE through 3 to
        // TRANSFERED.
        SortField field = SortField.values()[index];
        // Choosing a new field restarts at ascending; choosing the active field again flips the
        // direction, e.g. SOURCE INC becomes SOURCE DEC.
        if (sortField != field) {
            sortField = field;
            sortDirection = SortDirection.INC;
        } else {
            sortDirection = sortDirection == SortDirection.INC ? SortDirection.DEC : SortDirection.INC;
        }
        sortConnections();
        // Pushes the re-sorted cached list without waiting for the next poll.
        getViewState().showConnections(connections);
    }

    private void sortConnections() {
        Comparator<NatConnection> comparator = null;
        switch (sortField) {
            case SOURCE:
                // Descending comparators swap lhs and rhs instead of negating the result.
                comparator = sortDirection == SortDirection.INC
                        ? (lhs, rhs) -> lhs.getSource().compareTo(rhs.getSource())
                        : (lhs, rhs) -> rhs.getSource().compareTo(lhs.getSource());
                break;
            case DESTINATION:
                comparator = sortDirection == SortDirection.INC
                        ? (lhs, rhs) -> lhs.getDestination().compareTo(rhs.getDestination())
                        : (lhs, rhs) -> rhs.getDestination().compareTo(lhs.getDestination());
                break;
            case SERVICE:
                comparator = sortDirection == SortDirection.INC
                        ? (lhs, rhs) -> lhs.getService().compareTo(rhs.getService())
                        : (lhs, rhs) -> rhs.getService().compareTo(lhs.getService());
                break;
            case TRANSFERED:
                // Transferred values are parsed as longs so they sort by number: "9" comes before
                // "10", whereas string comparison would put "10" first.
                comparator = sortDirection == SortDirection.INC
                        ? (lhs, rhs) -> Long.valueOf(Long.parseLong(lhs.getTransfered())).compareTo(Long.valueOf(Long.parseLong(rhs.getTransfered())))
                        : (lhs, rhs) -> Long.valueOf(Long.parseLong(rhs.getTransfered())).compareTo(Long.valueOf(Long.parseLong(lhs.getTransfered())));
                break;
            default:
                comparator = (lhs, rhs) -> 0;
                break;
        }

        Collections.sort(connections, comparator);
    }
}
