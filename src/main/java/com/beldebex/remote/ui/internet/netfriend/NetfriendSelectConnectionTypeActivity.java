/*
 * Builds the first wizard screen: a list of the internet connection types the current device
 * supports. Each entry leads to a further setup activity, or for USB ADSL to an asynchronous
 * connection check. onCreate fills the connections list in the order DSL, Ethernet, modem. It then
 * either shows the list through SelectConnectionTypeAdapter or, when there is one entry, jumps
 * straight to it. On every resume it asks InternetManager for the interface list, port VLANs and
 * MAC address, and the USB ADSL check's answer returns through onEventMainThread.
 */
package com.beldebex.remote.ui.internet.netfriend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.IsUsbDslConnectedEvent;
import com.beldebex.remote.ui.internet.manualSettings.SelectConnectionTypeActivity.ConnectionType;
import com.beldebex.remote.ui.internet.manualSettings.SelectConnectionTypeAdapter;
import com.beldebex.remote.ui.internet.netfriend.ethernet.AdslSelectModeActivity;
import com.beldebex.remote.ui.internet.netfriend.ethernet.PlugInActivity;
import com.beldebex.remote.ui.internet.netfriend.ethernet.PlugOutActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.PlugInModemActivity;

import java.util.ArrayList;
import java.util.List;

public class NetfriendSelectConnectionTypeActivity extends BaseNetfriendActivity {


    /**
     * Passed on as the connectionType extra. ADSL, VDSL and modem all carry 1, so by value only
     * Ethernet (0) stands apart, and IsProviderRegisteredMacActivity's comparison with
     * MODEM_CONNECTION matches any of the three.
     */
    public static final int ETHERNET_CONNECTION = 0;
    public static final int ADSL_CONNECTION = 1;
    public static final int VDSL_CONNECTION = 1;
    public static final int MODEM_CONNECTION = 1;
    @InjectView(R.id.lvConnectionTypes)
    ListView lvConnectionTypes;
    private List<ConnectionType> connections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window the activity creates.
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);

        InternetManager.setBestStrategy();

        setContentView(R.layout.activity_netfriend_select_connection_type);

        ButterKnife.inject(this);

        addDsl();
        addEthernet();
        addModem();

        // Ethernet is added unconditionally, so the list is never empty. A single entry means
        // neither native DSL nor USB is supported, and that entry is Ethernet, whose intent is
        // set, so it is launched directly and this screen closes.
        if (connections.size() == 1) {
            startActivity(connections.get(0).intentForStartOnClick);
            finish();
        } else {
            lvConnectionTypes.setAdapter(new SelectConnectionTypeAdapter(connections, R.layout.netfriend_select_connection_type_element, this));
        }
    }

    private void addDsl() {
        if (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            connections.add(
                    new ConnectionType(
                            getString(R.string.netfriend_connecton_type_dsl),
                            new Intent(this, AdslSelectModeActivity.class).putExtra("type", "provider").putExtra("connectionType", ADSL_CONNECTION)
                    )
            );
        } else if (ConnectAPI.getCurrentDevice().isSupportUsb()) {
            // Without native DSL, a USB-capable device gets an entry with a click handler instead
            // of an intent. The handler shows loading and requests the USB ADSL state, which
            // onEventMainThread resolves.
            connections.add(
                    new ConnectionType(
                            getString(R.string.netfriend_connecton_type_usb_adsl),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDefaultLoading();
                                    InternetManager.isUsbAdslConnected();
                                }
                            }
                    )
            );
        }
    }

    private void addEthernet() {
        // Native DSL devices go to PlugOutActivity and others to PlugInActivity, both with type
        // provider and connectionType 0.
        Intent intentPlug = new Intent(this, (ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? PlugOutActivity.class : PlugInActivity.class)).putExtra("type", "provider").putExtra("connectionType", ETHERNET_CONNECTION);
        connections.add(
                new ConnectionType(
                        getString(R.string.netfriend_connecton_type_ethernet),
                        intentPlug
                )
        );
    }

    private void addModem() {
        if (ConnectAPI.getCurrentDevice().isSupportUsb()) {
            connections.add(
                    new ConnectionType(
                            getString(R.string.netfriend_connecton_type_modem),
                            new Intent(this, PlugInModemActivity.class).putExtra("type", "provider").putExtra("connectionType", MODEM_CONNECTION)
                    )
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These requests repeat on every resume; the base class handler stores the MAC reply in
        // preferences.
        InternetManager.getList();
        InternetManager.getPortsVlan();
        InternetManager.getMacAddress();
    }

    public void onEventMainThread(IsUsbDslConnectedEvent event) {
        LogHelper.d("onEventMainThread IsUsbDslConnectedEvent " + event.isConnected());
        // Ends the loading started by the USB ADSL click. A connected modem continues exactly like
        // the native DSL entry, with the same extras; otherwise an alert with an OK button appears
        // and the list stays open.
        hideLoading();
        if (event.isConnected()) {
            startActivity(new Intent(this, AdslSelectModeActivity.class).putExtra("type", "provider").putExtra("connectionType", ADSL_CONNECTION));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.netfriend_check_usb_adsl)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }
}
