/*
 * Shows device information fields in a list. Data is requested from SystemManager on create and
 * again on pull-to-refresh. The reply arrives in onEventMainThread as a GetAllFieldsEvent, which
 * is filtered and formatted into Field/Value rows shown with a SimpleAdapter. allList is shared by
 * that handler and the click handler, which copies the cid or servicetag value to the clipboard.
 */
package com.beldebex.remote.ui.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.system.SystemManager;
import com.beldebex.remote.managers.system.events.GetAllFieldsEvent;
import com.beldebex.remote.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InfoAboutDeviceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.lvInfoAboutDevice)
    ListView lvInfoAboutDevice;
    @InjectView(R.id.srlInfoAboutDeviceContainer)
    SwipeRefreshLayout srlMainLayout;

    /**
     * Each row map holds the keys "Field" and "Value"; the list is cleared and rebuilt on every
     * event, so list positions index straight into it.
     */
    final ArrayList<HashMap<String, String>> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_about_device);
        ButterKnife.inject(this);
        // The loading indicator stays up until the first GetAllFieldsEvent calls hideLoading.
        showDefaultLoading();
        SystemManager.getInfoAboutDevice();
        lvInfoAboutDevice.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // Refresh is enabled only while the list is scrolled to the top, so a downward
                // drag in the middle of the list scrolls it instead of refreshing.
                srlMainLayout.setEnabled(LayoutHelper.listIsAtTop(lvInfoAboutDevice));
            }
        });

        srlMainLayout.setOnRefreshListener(this);
        srlMainLayout.setColorSchemeResources(R.color.ptr_blue, R.color.ptr_green, R.color.ptr_yellow, R.color.ptr_red);
    }

    @OnItemClick(R.id.lvInfoAboutDevice)
    void onListItemCLicked(int pos) {
        LogHelper.d("position:" + pos + ", get:" + allList.get(pos));
        // Only cid and servicetag rows are copyable, compared case-insensitively; every row built
        // by the handler has a non-null "Field".
        if (allList.get(pos).get("Field").equalsIgnoreCase("cid") || allList.get(pos).get("Field").equalsIgnoreCase("servicetag")) {
            String label = allList.get(pos).get("Field");
            String value = allList.get(pos).get("Value");
            // A row with an empty label or value copies nothing and shows no toast.
            if (!label.isEmpty() && !value.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(label, value);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, R.string.dataCopied, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Rebuilds allList from the event's map; the rows follow the map's iteration order.
     */
    public void onEventMainThread(GetAllFieldsEvent event) {
        LogHelper.d("onEventMainThread GetAllFieldsEvent size: " + event.allFields.size() + ", entry's: " + event.allFields);
        allList.clear();

        // Keys are skipped by exact, case-sensitive match, and skipped fields never reach the list
        // or the click handler.
        List<String> skip = new LinkedList<String>();
        skip.add("serial");
        skip.add("mac");
        skip.add("hwid");
        skip.add("class");

        for (Map.Entry<String, String> entry : event.allFields.entrySet()) {
            if (skip.contains(entry.getKey())) {
                LogHelper.d(entry.getKey() + " skip");
                continue;
            }
            // creating new HashMap
            HashMap<String, String> map = new HashMap<>();

            map.put("Field", entry.getKey());

            String value = entry.getValue();
            switch (entry.getKey()) {
                case "uptime":
                    // The raw value must parse as a long, or Long.valueOf throws.
                    value = ConvertHelper.getHumanReadableUptimeString(Long.valueOf(value));
                    break;
                case "cpuload":
                    // Rounds the load to a whole number, e.g. "12.6" becomes "13%"; exactly "0"
                    // becomes "0%".
                    if (!value.equals("0"))
                        value = (String.format("%.0f", Float.valueOf(value))) + "%";
                    else
                        value = "0%";
                    break;
                case "memory":
                case "swap":
                    // Values of the form "used/total" are read in units of 1024 bytes; "512/2048"
                    // becomes 25% followed by the byte strings for 524288 and 2097152 bytes. A
                    // value without exactly two parts stays as it is.
                    String[] vSplit = value.split("/");
                    if (vSplit.length == 2) {
                        if (!vSplit[1].equals("0")) {
                            value = String.format("%.0f%% (%s/%s)", Float.valueOf(vSplit[0]) / Float.valueOf(vSplit[1]) * 100,
                                    ConvertHelper.getHumanReadableByteString(Long.valueOf(vSplit[0]) * 1024),
                                    ConvertHelper.getHumanReadableByteString(Long.valueOf(vSplit[1]) * 1024));
                        } else {
                            // A total of "0" is shown as "0%" without dividing.
                            value = "0%";
                        }
                    }
                    break;
            }
            map.put("Value", value);

            // adding HashList to ArrayList
            allList.add(map);
        }

        // Keys used in Hashmap
        String[] from = {
                "Field",
                "Value",
        };

        // Ids of views in the item layout
        int[] to = {
                R.id.tvField,
                R.id.tvValue
        };

        // A new adapter is created on each event and replaces the previous one.
        SimpleAdapter adapter = new SimpleAdapter(this, allList, R.layout.info_about_device_element, from, to);

        lvInfoAboutDevice.setAdapter(adapter);

        // Ends the spinner only when a pull started it, and also clears the first-load indicator.
        if (srlMainLayout.isRefreshing())
            srlMainLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onRefresh() {
        LogHelper.d("onRefresh");
        // The spinner keeps running until the next GetAllFieldsEvent ends it.
        srlMainLayout.setRefreshing(true);
        SystemManager.getInfoAboutDevice();
    }

}
