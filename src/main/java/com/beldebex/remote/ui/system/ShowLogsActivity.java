/*
 * Shows up to MAX_LOGS log entries in a pull-to-refresh list. onCreate, onRefresh and the clear
 * action each ask SystemManager for logs, and the result arrives later as a GetLogsEvent handled
 * in onEventMainThread. That handler replaces the adapter on every reply, so each refresh rebuilds
 * the list. The loading view and the refresh spinner both stay up until a reply is handled.
 */
package com.beldebex.remote.ui.system;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.system.SystemManager;
import com.beldebex.remote.managers.system.events.GetLogsEvent;
import com.beldebex.remote.ui.BaseActivity;

import java.util.Collections;

public class ShowLogsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One cap for all three getLogs requests, so the first load, a refresh and a reload after
     * clearing all ask for the same count.
     */
    private static final Integer MAX_LOGS = 300;

    @InjectView(R.id.srlShowLogsContainer)
    SwipeRefreshLayout srlMainLayout;

    @InjectView(R.id.lvLogs)
    ListView lvLogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_logs);

        ButterKnife.inject(this);

        showDefaultLoading();

        SystemManager.getLogs(MAX_LOGS);
        lvLogs.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is enabled only while the list sits at its top, so a downward
                // drag in the middle of the list scrolls it rather than starting a refresh.
                srlMainLayout.setEnabled(LayoutHelper.listIsAtTop(lvLogs));
            }
        });
        srlMainLayout.setOnRefreshListener(this);
        srlMainLayout.setColorSchemeResources(
                R.color.ptr_blue,
                R.color.ptr_green,
                R.color.ptr_yellow,
                R.color.ptr_red);
    }

    /**
     * Runs on the main thread for each logs reply and touches views directly.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(GetLogsEvent event) {
        LogHelper.d("onEventMainThread GetLogsEvent entry's: " + event.logEntries.size());
        // Reverses the event's list in place, so the adapter shows the entries in the opposite
        // order to how they arrived.
        Collections.reverse(event.logEntries);
        ShowLogsAdapter adapter = new ShowLogsAdapter(event.logEntries, this);
        lvLogs.setAdapter(adapter);
        LayoutHelper.setListViewHeightBasedOnChildren(lvLogs);
        // Checked first because a reply can come from onCreate or the clear action, when no
        // refresh is running.
        if (srlMainLayout.isRefreshing()) srlMainLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onRefresh() {
        LogHelper.d("onRefresh");
        SystemManager.getLogs(MAX_LOGS);
        // onEventMainThread turns the spinner off again when the requested logs arrive.
        srlMainLayout.setRefreshing(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.device_log_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_clear:{
                // The log is cleared and then a fresh fetch is requested right after, so the list
                // can show the emptied log; no spinner is set for this reload.
                SystemManager.clearLog();
                SystemManager.getLogs(MAX_LOGS);
                return true;
            }
            default:return super.onOptionsItemSelected(item);
        }
    }
}
