/*
 * Lists the connection types the user can set up by hand and opens the matching editor screen for
 * the one picked. onCreate builds ConnectionType entries in a fixed order. Ethernet, PPPoE, L2TP
 * and PPTP are always present, while ADSL and the two WISP entries depend on device support and on
 * intent flags saying such a connection already exists. Each entry either carries an intent to
 * start or a click listener, and the list adapter receives them in order. Every editor intent
 * carries "type" "manual" and a "connectionType" code from the constants below.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectConnectionTypeActivity extends BaseActivity {
    /**
     * Codes sent as the "connectionType" extra. Both WISP entries use WIFI_CONNECTION and are told
     * apart only by their "wifiNetworkType" extra.
     */
    public static final int ETHERNET_CONNECTION = 0;
    public static final int PPPoE_CONNECTION = 1;
    public static final int L2TP_CONNECTION = 2;
    public static final int PPTP_CONNECTION = 3;
    public static final int WIFI_CONNECTION = 4;
    public static final int ADSL_CONNECTION = 5;

    @InjectView(R.id.lvConnectionTypes)
    ListView lvConnectionTypes;

    /**
     * Exactly one of intentForStartOnClick and onClickListener is non-null: each constructor sets
     * one and nulls the other.
     */
    public static class ConnectionType{
        public final String name;
        public final Intent intentForStartOnClick;
        public final View.OnClickListener onClickListener;

        public ConnectionType(String name, Intent intentForStartOnClick) {
            this.name = name;
            this.intentForStartOnClick = intentForStartOnClick;
            this.onClickListener = null;
        }

        public ConnectionType(String name, View.OnClickListener onClickListener) {
            this.name = name;
            this.onClickListener = onClickListener;
            this.intentForStartOnClick = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InternetManager.setBestStrategy();
        setContentView(R.layout.activity_select_connection_type);

        ButterKnife.inject(this);

        List<ConnectionType> connectionTypes = new ArrayList<>();

        // Ethernet uses a listener instead of a fixed intent because it must read the
        // "allEthernetPortsInUse" flag at click time. When the flag is set, an OK-only dialog is
        // shown and no editor is opened.
        connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_ethernet), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!SelectConnectionTypeActivity.this.getIntent().getBooleanExtra("allEthernetPortsInUse", false)){
                    startActivity(
                            new Intent(SelectConnectionTypeActivity.this, EthernetActivity.class)
                                    .putExtra("type", "manual")
                                    .putExtra("connectionType", ETHERNET_CONNECTION)
                    );
                }else{
                    new AlertDialog.Builder(SelectConnectionTypeActivity.this)
                            .setMessage(R.string.activity_select_connection_type_all_ports_in_use)
                            .setPositiveButton(R.string.ok, null)
                            .create().show();
                }
            }
        }));

        connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_PPPoE), new Intent(this, PPPoEActivity.class)
                .putExtra("type", "manual")
                .putExtra("connectionType", PPPoE_CONNECTION)
        ));

        connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_L2TP), new Intent(this, L2TPActivity.class)
                .putExtra("type", "manual")
                .putExtra("connectionType", L2TP_CONNECTION)
        ));

        connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_PPTP), new Intent(this, PPTPActivity.class)
                .putExtra("type", "manual")
                .putExtra("connectionType", PPTP_CONNECTION)
        ));

        //for adsl connection: adsl must me exists and must not be other adsl connection
        if(ConnectAPI.getCurrentDevice().isSupportAdsl() && !getIntent().getBooleanExtra("alreadyContainsAdsl", false)) {
            connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_adsl), new Intent(this, AdslActivity.class)
                    .putExtra("type", "manual")
                    .putExtra("connectionType", ADSL_CONNECTION)
            ));
        }

        //for wisp2 connection: must not be other wisp2 connection
        if(!getIntent().getBooleanExtra("alreadyContainsWisp2", false)){
            connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_wisp2), new Intent(this, WispActivity.class)
                            .putExtra("type", "manual")
                            .putExtra("connectionType", WIFI_CONNECTION)
                            .putExtra("wifiNetworkType", WifiNetworkInfo.WifiType.Wifi2Network)
            ));
        }
        //for wisp5 connection: wisp5 must me exists and must not be other wisp5 connection
        if(ConnectAPI.getCurrentDevice().isSupportWifi5() && !getIntent().getBooleanExtra("alreadyContainsWisp5", false)){
            connectionTypes.add(new ConnectionType(getString(R.string.connecton_type_wisp5), new Intent(this, WispActivity.class)
                            .putExtra("type", "manual")
                            .putExtra("connectionType", WIFI_CONNECTION)
                            .putExtra("wifiNetworkType", WifiNetworkInfo.WifiType.Wifi5Network)
            ));
        }

        // The adapter gets the entries in the order added, so list position depends on which
        // optional entries were included.
        lvConnectionTypes.setAdapter(new SelectConnectionTypeAdapter(connectionTypes, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //здесь делаем запрос на MAC адрес
        InternetManager.getMacAddress();
    }

    @Override
    public String getEventName() {
        return "ManualConfig";
    }
}
