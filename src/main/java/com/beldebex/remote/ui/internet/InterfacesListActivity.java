/*
 * Shows the router's internet interfaces in a pull-to-refresh list and keeps that list current
 * while the screen is visible. onResume asks InternetManager and NetfriendManager for data, and
 * the answers come back as EventBus events handled on the main thread. Those handlers refill the
 * adapter and write shared static state in SwitchHelper and RouterStateHelper. The add-interface
 * click reads that state to decide which extras go to the connection-type screen. Public action
 * methods such as edit, delete and set-main forward a chosen profile to an editor activity or to
 * InternetManager.
 */
package com.beldebex.remote.ui.internet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.InternetSetupStrategy;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.managers.internet.events.GetWanSwitchesNumberEvent;
import com.beldebex.remote.managers.internet.events.InterfaceListUpdatedEvent;
import com.beldebex.remote.managers.internet.events.NDMShowInterfaceISPIsConnectedEvent;
import com.beldebex.remote.managers.internet.events.SwitchesListUpdatedEvent;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.netfriend.events.NDMShowInterfaceIsModemConnectedEvent;
import com.beldebex.remote.ui.BaseActivityWithLeftMenu;
import com.beldebex.remote.ui.internet.manualSettings.AdslActivity;
import com.beldebex.remote.ui.internet.manualSettings.EthernetActivity;
import com.beldebex.remote.ui.internet.manualSettings.L2TPActivity;
import com.beldebex.remote.ui.internet.manualSettings.ModemActivity;
import com.beldebex.remote.ui.internet.manualSettings.PPPoEActivity;
import com.beldebex.remote.ui.internet.manualSettings.PPTPActivity;
import com.beldebex.remote.ui.internet.manualSettings.SelectConnectionTypeActivity;
import com.beldebex.remote.ui.internet.manualSettings.WispActivity;
import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorActivity;
import com.beldebex.remote.ui.internet.netfriend.NetfriendSelectConnectionTypeActivity;
import com.beldebex.remote.ui.newui.nat.NatConnectionsActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InterfacesListActivity extends BaseActivityWithLeftMenu implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three fields are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    @InjectView(R.id.lvInterfacesList)
    ListView lvInterfacesList;
    @InjectView(R.id.srlInterfacesListContainer)
    SwipeRefreshLayout srlInterfacesListContainer;
    @InjectView(R.id.llStartNetfriend)
    LinearLayout llStartNetfriend;

    /**
     * Holds the filtered subset of profiles that is currently displayed; each list update replaces
     * it as a whole.
     */
    List<InternetManagerProfile> forShown = new ArrayList<>();
    /**
     * Recreated on every onResume and kept in a field so onPause can remove exactly the pending
     * instance.
     */
    Runnable updateInterfaceList;

    @OnClick(R.id.natConnections)
    protected void onNatConnectionsClicked(){
        startActivity(new Intent(this, NatConnectionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interfaces_list);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // every field used below would otherwise still be null.
        ButterKnife.inject(this);

        // Runs before any InternetManager request, since the first requests are only made later in
        // onResume.
        InternetManager.setBestStrategy();

        srlInterfacesListContainer.setOnRefreshListener(this);
        srlInterfacesListContainer.setColorSchemeResources(R.color.ptr_blue,
                R.color.ptr_green,
                R.color.ptr_yellow,
                R.color.ptr_red);

        // Kept hidden until the first InterfaceListUpdatedEvent makes it visible, so an empty list
        // is not shown while loading.
        srlInterfacesListContainer.setVisibility(View.INVISIBLE);
        lvInterfacesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe-to-refresh is enabled only while the list is scrolled to its top, so an
                // upward drag inside the list scrolls it instead of starting a refresh.
                srlInterfacesListContainer.setEnabled(LayoutHelper.listIsAtTop(lvInterfacesList));
            }
        });

        // The Netfriend entry appears only when the connected device reports that it supports
        // Netfriend.
        if (ConnectAPI.getCurrentDevice().isSupportNetfriend()){
            llStartNetfriend.setVisibility(View.VISIBLE);
        } else {
            llStartNetfriend.setVisibility(View.GONE);
        }
        llStartNetfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(InterfacesListActivity.this, NetfriendSelectConnectionTypeActivity.class));

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every stop; the isRegistered check keeps the same subscriber
        // from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The loading indicator is hidden again by the InterfaceListUpdatedEvent handler once the
        // list arrives.
        showDefaultLoading();
        InternetManager.getList();
        InternetManager.getHostname();
        NetfriendManager.isPortConnected();
        NetfriendManager.isModemConnected();

        // Reload the interface list every 10 seconds while the screen is visible
        updateInterfaceList = new Runnable() {
            @Override
            public void run() {
                InternetManager.getList();
                handler.postDelayed(updateInterfaceList, 10000);
            }
        };
        handler.postDelayed(updateInterfaceList, 10000);
    }

    /**
     * Created with the activity on the main thread, so it uses the main looper and the polling
     * runnable touches the UI from that thread.
     */
    final Handler handler = new Handler();

    @Override
    protected void onPause(){
        super.onPause();
        // Without this call the polling chain would keep requesting lists after the screen is no
        // longer visible.
        handler.removeCallbacks(updateInterfaceList);
    }

    /**
     * Returns true as soon as any stored profile, shown or not, is PVC_ADSL.
     */
    private boolean alreadyContainAdslInterface() {
        boolean alreadyContains = false;
        for (InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {
            if (profile.interfaceType == InternetManagerProfile.InterfaceType.PVC_ADSL) {
                alreadyContains = true;
                break;
            }
        }

        return alreadyContains;
    }

    /**
     * Unlike the ADSL check, only active WISP profiles on the given band count. The cast assumes
     * every WISP-typed profile is a WispManagerProfile.
     */
    private boolean alreadyContainWispInterface(WifiNetworkInfo.WifiType wifiType) {
        boolean alreadyContains = false;
        for (InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {
            if (profile.interfaceType == InternetManagerProfile.InterfaceType.WISP) {
                if (profile.isActive) {
                    if (((WispManagerProfile) profile).wifiType == wifiType) {
                        alreadyContains = true;
                    }
                }
            }
        }
        return alreadyContains;
    }

    @Override
    public void onRefresh() {
        InternetManager.getList();
    }

    /**
     * Created lazily on the first list event and reused afterwards; later events only swap its
     * contents.
     */
    InterfacesListAdapter adapter = null;
    public void onEventMainThread(InterfaceListUpdatedEvent interfaceListUpdatedEvent){
        LogHelper.d("onEventMainThread InterfaceListUpdatedEvent " + InternetManagerProfile.getProfiles().size());
        srlInterfacesListContainer.setVisibility(View.VISIBLE);
        forShown = InternetManager.filterForShown(InternetManagerProfile.getProfiles());
        if (adapter == null) {
            // Each extra is added only when its condition holds at the moment of the click, so the
            // flags reflect the profiles and switch state read at that moment.
            adapter = new InterfacesListAdapter(new ArrayList<>(), this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InterfacesListActivity.this, SelectConnectionTypeActivity.class);
                    if (alreadyContainAdslInterface()) {
                        intent.putExtra("alreadyContainsAdsl", true);
                    }
                    if (alreadyContainWispInterface(WifiNetworkInfo.WifiType.Wifi2Network)) {
                        intent.putExtra("alreadyContainsWisp2", true);
                    }
                    if (alreadyContainWispInterface(WifiNetworkInfo.WifiType.Wifi5Network)) {
                        intent.putExtra("alreadyContainsWisp5", true);
                    }
                    if (allEthernetPortsInUse()) {
                        intent.putExtra("allEthernetPortsInUse", true);
                    }
                    startActivity(intent);
                }
            });
            lvInterfacesList.setAdapter(adapter);
        }
        // Clearing before addAll replaces the rows instead of appending duplicates on every poll.
        adapter.clear();
        adapter.addAll(forShown);
        adapter.notifyDataSetChanged();

        // Recomputed after every content change so the ListView's height matches the new number of
        // rows.
        LayoutHelper.setListViewHeightBasedOnChildren(lvInterfacesList);

        hideLoading();
        srlInterfacesListContainer.setRefreshing(false);

        // Port VLANs are requested again after every list update, including the polling ones.
        InternetManager.getPortsVlan();
    }

    /**
     * In split-WAN mode the answer is the flag set by the GetWanSwitchesNumberEvent handler.
     * Otherwise a port is free when fewer switches carry a profile than exist. For example, with 4
     * switches and 3 profiles, 3 < 4 gives false; with all 4 used, it gives true. An empty switch
     * list gives 0 < 0, so it reports all ports in use.
     */
    private boolean allEthernetPortsInUse() {
        boolean isFreePort;
        if (InternetSetupStrategy.isWanSplitted()) {
            isFreePort = SwitchHelper.isWanPortsAvailable;
        } else {
            Integer switchesCount = SwitchHelper.getList().size();
            Integer switchesUsedCount = 0;
            for (Switch sw: SwitchHelper.getList()) {
                if (sw.profile != null) {
                    switchesUsedCount++;
                }
            }
            LogHelper.d("Used switches: " + switchesUsedCount);
            isFreePort = switchesUsedCount < switchesCount;
        }
        return !isFreePort;
    }

    /**
     * Subtracts at most one, because of the break, when an ETHERNET profile with index 1 exists.
     * For example, 1 reported switch and such a profile leave 0, so WAN ports are marked
     * unavailable.
     */
    public void onEventMainThread(GetWanSwitchesNumberEvent getWanSwitchesNumberEvent){

        LogHelper.d("onEventMainThread GetWanSwitchesNumberEvent " + getWanSwitchesNumberEvent.number);

        int number = getWanSwitchesNumberEvent.number;

        for (InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {

            if (profile.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET && profile.index == 1) {
                number--;
                break;
            }
        }

        SwitchHelper.isWanPortsAvailable =  number > 0 ;

    }

    /**
     * Links each switch to the ETHERNET profile whose id equals the switch interface name plus
     * "/vlan" plus the switch's vlan, compared case-insensitively, skipping index 1. For vlan 2
     * the id must be the name followed by "/vlan2". A switch with no match is set to null, which
     * allEthernetPortsInUse counts as free.
     */
    public void onEventMainThread(SwitchesListUpdatedEvent switchesListUpdatedEvent){
        LogHelper.d("onEventMainThread SwitchesListUpdatedEvent ");

        for (Switch sw: SwitchHelper.getList()			) {

            LogHelper.d("Switch " + sw.port + " " + sw.index + " " + sw.vlan + " " + sw.isUsedForCurrentInterface);

            InternetManagerProfile profile = null;
            for (InternetManagerProfile mProfile : InternetManagerProfile.getProfiles()) {
                if (((mProfile.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET)
                        && (mProfile.id.toLowerCase().equals(InternetSetupStrategy.getSwitchInterfaceName().toLowerCase() + "/vlan" + sw.vlan))
                        && mProfile.index !=1)
                        ) {
                    profile = mProfile;
                    break;
                }
            }
            LogHelper.d("set sw profile:" + profile);
            sw.profile = profile;
        }
    }

    public void onEventMainThread(NDMShowInterfaceISPIsConnectedEvent ndmShowInterfaceISPIsConnectedEvent){
        LogHelper.d("onEventMainThread() NDMShowInterfaceISPIsConnectedEvent " + ndmShowInterfaceISPIsConnectedEvent.isConnected);
        // Copies the result into static state shared across the app rather than keeping it in this
        // activity.
        RouterStateHelper.isWanCableConnected = ndmShowInterfaceISPIsConnectedEvent.isConnected;
    }

    public void onEventMainThread(NDMShowInterfaceIsModemConnectedEvent ndmShowInterfaceIsModemConnectedEvent){
        LogHelper.d("onEventMainThread() NDMShowNDMShowInterfaceIsModemConnectedEventInterfaceISPIsConnectedEvent " + ndmShowInterfaceIsModemConnectedEvent.isConnected + " " +ndmShowInterfaceIsModemConnectedEvent.typeOfConnectedModem);
        // Both modem fields are overwritten together from the same event, so they always describe
        // one report.
        RouterStateHelper.isModemConnected = ndmShowInterfaceIsModemConnectedEvent.isConnected;
        RouterStateHelper.typeOfConnectedModem = ndmShowInterfaceIsModemConnectedEvent.typeOfConnectedModem;
    }

    /**
     * Maps the interface type to its editor activity, which receives only the profile name.
     * Unknown types are logged, and nothing is opened.
     */
    public void startEditingInterface(InternetManagerProfile profile) {

        Class<?> activity = null;

        switch (profile.interfaceType) {
            case ETHERNET:      activity = EthernetActivity.class; 		    	break;
            case WISP: 			activity = WispActivity.class; 				    break;
            case MODEM:			activity = ModemActivity.class; 		    	break;
            case L2TP:			activity = L2TPActivity.class; 		        	break;
            case PPPOE: 		activity = PPPoEActivity.class; 		    	break;
            case PPTP: 			activity = PPTPActivity.class; 		        	break;
            case PVC_ADSL: 		activity = AdslActivity.class; 		        	break;
            case VDSL: 			activity = VdslEditorActivity.class; 		    break;

            default: activity = null; LogHelper.e("Can't edit, unknown type of interface: " +  profile.type);
        }

        if (activity != null)
            this.startActivity(new Intent(this, activity).putExtra("profileName", profile.name));
    }

    public void deleteInterface(InternetManagerProfile profile) {

        LogHelper.d("Delete interface " + profile.name);

        InternetManager.delete(profile);

        // Redraws at once by calling the list handler directly with whatever profiles are held
        // after the delete call, without waiting for an event.
        onEventMainThread(new InterfaceListUpdatedEvent());
    }

    public void onEventMainThread(ErrorInParameterEvent errorInParameterEvent){
        // Only text longer than one character after trimming counts. Such an error is recorded,
        // shown as a toast, and then ends the screen. The screen unregisters so no further events
        // reach the finished activity.
        if (errorInParameterEvent.text != null && errorInParameterEvent.text.trim().length() > 1) {
            ErrorHelper.addError(errorInParameterEvent.parameterName, errorInParameterEvent.text);
            Toast.makeText(getApplicationContext(), errorInParameterEvent.text, Toast.LENGTH_SHORT).show();
            finish();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * These three methods hand the chosen profile straight to InternetManager and do nothing else
     * here.
     */
    public void setMain(InternetManagerProfile interfaceProfile) {
        InternetManager.setMain(interfaceProfile);
    }

    public void refresh(InternetManagerProfile interfaceProfile) {
        InternetManager.refresh(interfaceProfile);
    }

    public void rebootModem(ModemManagerProfile profile) {
        InternetManager.rebootModem(profile);
    }

}
