/*
 * Shows a dialog that lists the available networks of one WiFi type and polls for them until the
 * dialog closes. onCreateDialog binds the views, shows a progress bar, registers with the default
 * EventBus and starts a self-reposting request through InternetManager. Results arrive as
 * AvailableWispNetworkListEvent and are handled on the main thread. Only events for the dialog's
 * own type fill the list, and each one replaces the adapter with fresh data. Picking a network
 * forwards it to the caller's listener and dismisses, and onDismiss stops both the polling and the
 * event delivery.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.AvailableWispNetworkListEvent;
import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.ui.internet.manualSettings.SelectWispNetworkAdapter;

import de.greenrobot.event.EventBus;

public class WispNetworksWidget extends DialogFragment {
    @InjectView(R.id.lvWipsNetworks)
    ListView lvWipsNetworks;
    @InjectView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Set once by newInstance; it is used both for the request and to filter incoming events.
     */
    private WifiNetworkInfo.WifiType wifiType;

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment, so
     * the polling runnable runs on that thread.
     */
    final Handler handler = new Handler();
    /**
     * Kept in a field so the runnable can re-post itself and onDismiss can cancel it.
     */
    Runnable forRun;

    public interface OnWispNetworkSelectedListener {
        void onWispNetworkSelect(AvailableWispNetwork network);
    }

    /**
     * May stay null; every use below checks for null first.
     */
    OnWispNetworkSelectedListener onWispNetworkSelectedListener = null;

    public static WispNetworksWidget newInstance(WifiNetworkInfo.WifiType wifiType, OnWispNetworkSelectedListener onWispNetworkSelectedListener) {

        WispNetworksWidget wispNetworksWidget = new WispNetworksWidget();

        Bundle args = new Bundle();
        wispNetworksWidget.setArguments(args);
        wispNetworksWidget.setOnWispNetworkSelectedListener(onWispNetworkSelectedListener);
        wispNetworksWidget.setWifiType(wifiType);

        return wispNetworksWidget;
    }

    private void setWifiType(WifiNetworkInfo.WifiType wifiType) {
        this.wifiType = wifiType;
    }

    private void setOnWispNetworkSelectedListener( OnWispNetworkSelectedListener onWispNetworkSelectedListener ) {
        this.onWispNetworkSelectedListener = onWispNetworkSelectedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.wisp_networks_dialog_title);

        // Pass null as the parent view because it is going in the dialog layout
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.wisp_networks_dialog, null);

        // The views must be bound before their visibility is set and before any event can arrive.
        ButterKnife.inject(this, dialogView);
        // The list stays hidden behind the progress bar until the first matching result arrives.
        lvWipsNetworks.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);

        // Registering before polling starts means the first response already has a subscriber.
        EventBus.getDefault().register(this);

        // Request the available networks every 5 seconds until the dialog is dismissed
        forRun = new Runnable() {
            @Override
            public void run() {
                InternetManager.getAvailableWispNetworks(wifiType);
                // Each run schedules the next one, so requests go out at 0, 5000, 10000 ms and so
                // on after the first post; only the removeCallbacks in onDismiss ends the chain.
                handler.postDelayed(forRun, 5000);
            }
        };

        // post rather than postDelayed sends the first request immediately.
        handler.post(forRun);


        builder
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });

        return builder.create();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without unregistering and removing the callback, events would keep arriving and requests
        // would keep going out after the dialog has closed.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(forRun);
    }


    /**
     * EventBus selects this handler by its method name and delivers the event on the main thread,
     * so the views can be changed directly.
     */
    public void onEventMainThread(AvailableWispNetworkListEvent event) {
        LogHelper.d("onEventMainThread AvailableWispNetworkListEvent " + event.wifiType + " " + event.availableWispNetwork.size());
        // Events for any other WiFi type are ignored and leave the progress bar showing.
        if( event.wifiType == this.wifiType ) {
            pbLoading.setVisibility(View.GONE);
            lvWipsNetworks.setVisibility(View.VISIBLE);
            // A new adapter is built for each matching event, about every 5 seconds, so the list
            // always shows the latest results.
            lvWipsNetworks.setAdapter( new SelectWispNetworkAdapter( event.availableWispNetwork, getActivity(), new OnWispNetworkSelectedListener() {
                @Override
                public void onWispNetworkSelect(AvailableWispNetwork network) {
                    if( onWispNetworkSelectedListener != null ) {
                        onWispNetworkSelectedListener.onWispNetworkSelect(network);
                    }
                    // dismissAllowingStateLoss lets the dialog close even after the activity has
                    // saved its state, where plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            } ) );

            // Fires when an item is clicked, such as with a keypad's centre key. Touch picks go
            // through the adapter callback above.
            lvWipsNetworks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogHelper.d("onItemSelected");
                    if( onWispNetworkSelectedListener != null ) {
                        // The clicked row's item is read back from the adapter by its position and
                        // cast to the network type.
                        onWispNetworkSelectedListener.onWispNetworkSelect( (AvailableWispNetwork) lvWipsNetworks.getAdapter().getItem(position) );
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

}
