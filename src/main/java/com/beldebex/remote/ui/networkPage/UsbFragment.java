/*
 * Network page tab that lists connected USB storages, modems and printers. Each timer tick from
 * the base class runs updateTabData, which resets a counter and asks UsbManager for the three
 * device lists. The results come back as EventBus events delivered on the main thread. Each
 * handler rebuilds its own section and increments the counter. When the counter reaches three, the
 * loading spinner is replaced by the content, and a "no devices" text is shown if UsbDevice
 * reports none at all.
 */
package com.beldebex.remote.ui.networkPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.usb.UsbManager;
import com.beldebex.remote.managers.usb.events.UsbModemsUpdatedEvent;
import com.beldebex.remote.managers.usb.events.UsbPrintersUpdatedEvent;
import com.beldebex.remote.managers.usb.events.UsbStoragesUpdatedEvent;
import com.beldebex.remote.managers.usb.models.UsbDevice;
import com.beldebex.remote.managers.usb.models.UsbModemDevice;
import com.beldebex.remote.managers.usb.models.UsbPrinterDevice;
import com.beldebex.remote.managers.usb.models.UsbStorageDevice;
import com.beldebex.remote.ui.usb.UsbModemAdapter;
import com.beldebex.remote.ui.usb.UsbPrinterAdapter;
import com.beldebex.remote.ui.usb.UsbStorageAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UsbFragment extends NetworkPageFragmentTab {

    @InjectView(R.id.tvNoDevices)
    TextView tvNoDevices;
    @InjectView(R.id.llStoragesContainer)
    ViewGroup llStoragesContainer;
    @InjectView(R.id.lvStorages)
    ListView lvStorages;
    @InjectView(R.id.llModemsContainer)
    ViewGroup llModemsContainer;
    @InjectView(R.id.lvModems)
    ListView lvModems;
    @InjectView(R.id.llPrintersContainer)
    ViewGroup llPrintersContainer;
    @InjectView(R.id.lvPrinters)
    ListView lvPrinters;
    @InjectView(R.id.rlUsbContainer)
    ViewGroup rlUsbContainer;
    @InjectView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // super.onStart marks the tab started and schedules the update loop; registering with
        // EventBus here lets the three onEventMainThread handlers receive the replies.
        super.onStart();
        EventBus.getDefault().register(this);
        // Every start hides the content and shows the spinner until incCounter has seen three
        // events.
        rlUsbContainer.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering means that replies arriving while stopped are dropped, so the counter is
        // not advanced for them.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usb_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Rebuilds the storage section from UsbStorageDevice's current list with a new adapter each
     * time, and hides the whole section when the list is empty.
     */
    public void updateStoragesUi() {
        List<UsbStorageDevice> storages = UsbStorageDevice.getStorages();
        LogHelper.d("onEventMainThread UsbStoragesUpdatedEvent " + UsbStorageDevice.getStorages().size());
        if(storages.size() > 0) {
            llStoragesContainer.setVisibility(View.VISIBLE);
            lvStorages.setAdapter(new UsbStorageAdapter(storages, getActivity(), new UsbStorageAdapter.OnDeviceEjectListener() {
                @Override
                public void onEject(UsbStorageDevice device) {
                    UsbManager.ejectStorage(device);
                    updateStoragesUi();
                }
            }));
        } else {
            llStoragesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as storages without any per-row action: a new adapter for a non-empty list,
     * otherwise the section container is hidden.
     */
    public void updatePrintersUi() {
        List<UsbPrinterDevice> printers = UsbPrinterDevice.getPrinters();
        LogHelper.d("onEventMainThread UsbPrintersUpdatedEvent " + printers.size());
        if(printers.size() > 0) {
            llPrintersContainer.setVisibility(View.VISIBLE);
            lvPrinters.setAdapter(new UsbPrinterAdapter(printers, getActivity()));
        } else {
            llPrintersContainer.setVisibility(View.GONE);
        }
    }

    public void updateModemsUi() {
        List<UsbModemDevice> modems = UsbModemDevice.getModems();
        LogHelper.d("onEventMainThread UsbModemsUpdatedEvent " + modems.size());
        if(modems.size() > 0) {
            llModemsContainer.setVisibility(View.VISIBLE);
            lvModems.setAdapter(new UsbModemAdapter(modems, getActivity()));
        } else {
            llModemsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the three event handlers refreshes one section and then counts one reply toward the
     * three needed to finish loading.
     */
    public void onEventMainThread(UsbStoragesUpdatedEvent event) {
        updateStoragesUi();
        incCounter();
    }

    public void onEventMainThread(UsbModemsUpdatedEvent event) {
        updateModemsUi();
        incCounter();
    }

    public void onEventMainThread(UsbPrintersUpdatedEvent event) {
        updatePrintersUi();
        incCounter();
    }

    /**
     * Counts replies for the current round; it is reset to zero in getAllDevices before the three
     * requests are made.
     */
    private Integer successCounter;
    private void getAllDevices() {
        successCounter = 0;
        UsbManager.storages();
        UsbManager.modems();
        UsbManager.printers();
    }
    /**
     * The content is revealed only when the count equals exactly three. For example, storages,
     * modems and printers replies move it through 1, 2 and 3, and the third reveals the content. A
     * fourth event in the same round gives 4 and changes nothing until the next tick resets the
     * count. Any event of these types counts, whatever triggered it.
     */
    private void incCounter() {
        successCounter++;
        if(successCounter == 3) {
            pbLoading.setVisibility(View.GONE);
            rlUsbContainer.setVisibility(View.VISIBLE);
            if(UsbDevice.getAllDevices().size() == 0) {
                tvNoDevices.setVisibility(View.VISIBLE);
            } else {
                tvNoDevices.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateTabData() {
        getAllDevices();
    }
}
