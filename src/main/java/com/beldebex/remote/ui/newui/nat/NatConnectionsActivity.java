/*
 * Screen that lists NAT connections and lets the user choose their sort order. onCreate binds the
 * RecyclerView, injects the presenter and installs an adapter. onResume attaches the screen to the
 * presenter and onPause detaches it, so the presenter's updates reach the screen only between
 * those calls. The presenter pushes lists through showConnections into the adapter. The sort menu
 * item asks the presenter, which answers with showSelectSortDialog and then receives the chosen
 * index back.
 */
package com.beldebex.remote.ui.newui.nat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.MvpActivity;
import com.beldebex.remote.ui.newui.managers.nat.NatConnection;

import java.util.List;

import javax.inject.Inject;

public class NatConnectionsActivity extends MvpActivity implements NatConnectionsScreen {

    @Inject
    protected NatConnectionsPresenter presenter;

    @InjectView(R.id.connections)
    protected RecyclerView connections;

    private NatConnectionsAdapter adapter;

    // ****************************************************************************
    // OVERRIDDEN METHODS
    // ****************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the connections view
        // inside it.
        setContentView(R.layout.activity_nat_connections);
        ButterKnife.inject(this);
        // Fills presenter, which is first used in onResume, after onCreate has finished.
        dependencyGraph().inject(this);

        adapter = new NatConnectionsAdapter();
        connections.setAdapter(adapter);
        connections.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider line between the rows of the vertical list.
        connections.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        showTitle(getString(R.string.activity_nat_connections_title));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_nat_connections, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The sort item is consumed by returning true; any other item goes to the superclass.
            case R.id.sort:
                presenter.onSortClicked();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // ****************************************************************************
    // API
    // ****************************************************************************

    @Override
    public void showConnections(List<NatConnection> connections) {
        adapter.setConnections(connections);
    }

    @Override
    public void showSelectSortDialog(List<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The clicked position i matches the order of items, which the presenter builds in
        // SortField declaration order.
        builder.setTitle(R.string.activity_nat_connections_select_sort_type)
                .setItems(items.toArray(new String[items.size()]), (dialogInterface, i) ->
                        presenter.onSortFieldSelected(i));
        builder.create().show();
    }
}
