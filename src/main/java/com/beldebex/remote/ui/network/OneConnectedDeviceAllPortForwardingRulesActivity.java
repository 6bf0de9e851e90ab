/*
 * Lists the port-forwarding rules of one device, identified by the IP and MAC passed in the
 * launching intent. Each resume and each swipe-to-refresh asks PortForwardingManager for all
 * rules. The PortForwardingRulesUpdated handler stores the full list in the static
 * PortForwardingRule.allPortForwardingRules, filters it for this device and installs a new adapter
 * and row listeners. A tap opens the rule editor with the rule's index in the full list, and a
 * long press offers deletion through a popup and a confirmation dialog.
 */
package com.beldebex.remote.ui.network;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.PortForwardingManager;
import com.beldebex.remote.managers.network.events.PortForwardingRulesUpdated;
import com.beldebex.remote.managers.network.models.PortForwardingRule;
import com.beldebex.remote.ui.BaseActivity;

import java.util.ArrayList;

public class OneConnectedDeviceAllPortForwardingRulesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.lvPortForwardingRulesList)
    ListView lvPortForwardingRulesList;

    @InjectView(R.id.srlPortForwardingRulesListContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the "IP" and "MAC" extras in onCreate and used to filter the full rule list;
     * either may be null if the extra is absent.
     */
    String ip;
    private String mac;
    /**
     * The filtered rules, shared by the adapter, the tap and long-press listeners and the delete
     * action. It is replaced on each update event.
     */
    ArrayList<PortForwardingRule> portForwardingRulesForDevice;
    OneConnectedDevicePortForwardingRulesListAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_connected_device_port_forwarding_rules_list);
        // Must run after setContentView, so the views exist, and before the refresh layout is
        // configured below.
        ButterKnife.inject(this);

        ip = getIntent().getStringExtra("IP");
        mac = getIntent().getStringExtra("MAC");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The loading indicator shown on every resume is hidden only by the update handler, and
        // only when isVisible is true.
        showDefaultLoading();
        PortForwardingManager.getAllPortForwardingRules();
    }

    /**
     * Пришел список правил проброса для устройства
     *
     * @param e - событие с массивом правил проброса
     */
    public void onEventMainThread(PortForwardingRulesUpdated e) {
        LogHelper.d("onEventMainThread PortForwardingRulesUpdated " + e.rules.size());

        // When isVisible is false, the event leaves the list and the static rules untouched and
        // only stops the refresh spinner.
        if (isVisible) {
            PortForwardingRule.allPortForwardingRules = e.rules;

            portForwardingRulesForDevice = PortForwardingRule.getRules(ip, mac);
            // заполняем список правил проброса устройства
            LogHelper.d("onEventMainThread rulesForIp " + portForwardingRulesForDevice.size());
            // A new adapter is built for every event; the adapter field keeps the latest one so
            // the delete action can notify it.
            adapter = new OneConnectedDevicePortForwardingRulesListAdapter(portForwardingRulesForDevice, OneConnectedDeviceAllPortForwardingRulesActivity.this);
            lvPortForwardingRulesList.setAdapter(adapter);

            // на каждой строке вешаем слушатель щелчка
            lvPortForwardingRulesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    LogHelper.d("Click on position " + position);
                    final PortForwardingRule rule = portForwardingRulesForDevice.get(position);
                    Intent intent = new Intent(OneConnectedDeviceAllPortForwardingRulesActivity.this, OneConnectedDevicePortForwardingActivity.class);
                    if (position < portForwardingRulesForDevice.size()) {
                        // ruleIndex is the position in the full list, not in the filtered one.
                        // Example: full list [A of another device, B, C] filtered to [B, C];
                        // tapping position 1 (C) sends ruleIndex 2. indexOf returns -1 if the rule
                        // is not in the full list.
                        intent.putExtra("ruleIndex", PortForwardingRule.allPortForwardingRules.indexOf(rule));
                    }

                    // The MAC is passed under a different key than the one this activity reads.
                    intent.putExtra("EXTRA_DEVICE_MAC", mac);
                    startActivity(intent);
                }
            });

            // на каждой строке вешаем слушатель длительного щелчка (show popup window)
            lvPortForwardingRulesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    showPopupActions(view, portForwardingRulesForDevice.get(position));
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
            hideLoading();
        }

        // The spinner is stopped on every event, whether or not the list was updated.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showPopupActions(final View v, final PortForwardingRule rule) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the delete action is handled. Any other menu item returns false, so it is
                // not consumed.
                switch (menuItem.getItemId()) {
                    case R.id.rule_action_delete:
                        new AlertDialog.Builder(v.getContext())
                                .setTitle(R.string.activity_one_connected_device_port_forwarding_delete)
                                .setMessage(R.string.are_you_sure_delete_device_forwarding_rule)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The rule is removed from the filtered list at once,
                                        // without waiting for a new rule list.
                                        // allPortForwardingRules is not changed here and still
                                        // holds the rule until the next update event replaces it.
                                        PortForwardingManager.deletePortForwardingRule(rule);
                                        portForwardingRulesForDevice.remove(rule);
                                        adapter.notifyDataSetChanged();
                                    }
                                })
                                .setNegativeButton(R.string.no, null)
                                .show();
                        return true;
                    default:
                        return false;
                }
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.port_forwarding_rule_menu, popup.getMenu());
        popup.show();
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onResume. The spinner stops when the resulting event arrives.
        PortForwardingManager.getAllPortForwardingRules();
    }
}
