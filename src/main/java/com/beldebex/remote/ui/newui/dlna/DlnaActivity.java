/*
 * Renders the DLNA screen: an on/off switch, the server port and a list of shared folders. User
 * actions are forwarded to the presenter, and the presenter's results come back through the
 * DlnaScreen callbacks. onCreate binds the views, injects the presenter, sets up the list and only
 * then attaches, because the callbacks touch those views. onDestroy detaches again.
 */
package com.beldebex.remote.ui.newui.dlna;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.MvpActivity;
import com.beldebex.remote.ui.newui.managers.dlna.SharedFolder;

import java.util.List;

import javax.inject.Inject;

public class DlnaActivity extends MvpActivity implements DlnaScreen {
    @InjectView(R.id.content)
    protected View content;
    @InjectView(R.id.active)
    protected Switch active;
    @InjectView(R.id.port)
    protected TextView port;
    @InjectView(R.id.sharedFolders)
    protected RecyclerView sharedFolders;

    private SharedFoldersAdapter adapter;

    @Inject
    protected DlnaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna);
        ButterKnife.inject(this);

        // The presenter field is null until this runs, so it must come before attachView below.
        dependencyGraph().inject(this);

        adapter = new SharedFoldersAdapter();
        sharedFolders.setAdapter(adapter);
        sharedFolders.setLayoutManager(new LinearLayoutManager(this));

        // Settings stay hidden until showEnabled(true) arrives.
        content.setVisibility(View.GONE);

        presenter.attachView(this);

        showTitle(getString(R.string.activity_dlna_title));
    }

    @OnClick(R.id.search)
    protected void onSearch() {
        presenter.onSearchNewFiles();
    }

    @OnClick(R.id.reindex)
    protected void onReindex() {
        presenter.onReindex();
    }

    @OnCheckedChanged(R.id.active)
    protected void onActiveChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires when showEnabled calls setChecked with a different state; the presenter
        // ignores a value equal to its stored state, so such echoes send no request.
        presenter.onSetEnabled(isChecked);
    }

    @Override
    public void showSharedFolders(List<SharedFolder> sharedFolders) {
        adapter.setSharedFolders(sharedFolders);
    }

    @Override
    public void showEnabled(boolean enabled) {
        active.setChecked(enabled);
        content.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPort(int port) {
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        this.port.setText(String.valueOf(port));
    }

    @Override
    public void showReindexStartedNotification() {
        Toast.makeText(this, R.string.activity_dlna_indexing_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchNewFilesNotification() {
        Toast.makeText(this, R.string.activity_dlna_search_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
