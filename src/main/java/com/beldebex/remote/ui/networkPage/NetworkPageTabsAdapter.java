package com.beldebex.remote.ui.networkPage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.remote.Flags;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's tabs: the devices of the home network always, the phones connected through the
 * cloud when the router's firmware has cloud control, the USB devices when the router has USB.
 * Each tab is one fragment for the adapter's life, so the activity can start and stop its updates.
 */
public class NetworkPageTabsAdapter extends FragmentPagerAdapter {
    private final List<NetworkPageFragmentTab> tabs = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public NetworkPageTabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        tabs.add(new NetworkFragment());
        titles.add(R.string.network_page_tab_devices);
        if (Flags.IS_CLOUD_ENABLE && Connection.isSupportCloud()) {
            tabs.add(new CloudFragment());
            titles.add(R.string.network_page_tab_cloud);
        }
        if (ConnectAPI.getCurrentDevice().isSupportUsb()) {
            tabs.add(new UsbFragment());
            titles.add(R.string.network_page_tab_usb);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return RemoteApplication.getContext().getString(titles.get(position));
    }
}
