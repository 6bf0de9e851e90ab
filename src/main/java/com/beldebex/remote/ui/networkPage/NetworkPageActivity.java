/*
 * Drives the router's main screen: a header with the device name, firmware title and the active
 * internet interface's status and speed, tiles that open settings screens, and a ViewPager of
 * NetworkPageFragmentTab pages. onCreate hides the content behind a loading view, starts an
 * ActiveInterfaceStatUpdater and fires asynchronous checks (admin password, firmware update and,
 * under some conditions, a Netfriend internet check). Their results come back through the EventBus
 * onEventMainThread handlers, which work only while the activity is registered in onResume. The
 * first interface callback calls onAllPartsReceived, which reveals the page and wires the tiles.
 * Two nullable Boolean flags decide which dialog showDialog presents and in what order.
 */
package com.beldebex.remote.ui.networkPage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.material.tabs.TabLayout;
import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.devices.modes.RouterMode;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.LeftMenuHelper;
import com.beldebex.remote.managers.internet.ActiveInterfaceStatUpdater;
import com.beldebex.remote.managers.internet.InterfaceStatUpdater;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.managers.internet.events.NDMShowEasyconfigStatusIsInternetConnectedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.system.FirmwareUpdateManager;
import com.beldebex.remote.managers.system.SystemManager;
import com.beldebex.remote.managers.system.events.CheckAdminPasswordEvent;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.BaseActivityWithLeftMenu;
import com.beldebex.remote.ui.Level2MenuActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.netfriend.NetfriendSelectConnectionTypeActivity;
import com.beldebex.remote.ui.system.FirmwareUpdateActivity;
import com.beldebex.remote.ui.widgets.WarningEmptyPasswordDialog;

import de.greenrobot.event.EventBus;

public class NetworkPageActivity extends BaseActivityWithLeftMenu {

    @InjectView(R.id.flSettings) ViewGroup flSettings;
    @InjectView(R.id.flWifi) ViewGroup flWifi;
    @InjectView(R.id.flConnection) ViewGroup flConnection;
    @InjectView(R.id.flApps) ViewGroup flApps;
    @InjectView(R.id.tvDeviceVersion) TextView tvDeviceVersion;
    @InjectView(R.id.tvUpdate) TextView tvUpdate;
    @InjectView(R.id.tvDeviceInternetInterface) TextView tvDeviceInternetInterface;
    @InjectView(R.id.ivDeviceInterfaceStatus) ImageView ivDeviceInterfaceStatus;
    @InjectView(R.id.tvDeviceInterfaceSpeed) TextView tvDeviceInterfaceSpeed;
    @InjectView(R.id.llRouter) ViewGroup llRouter;
    @InjectView(R.id.clNetworkPageContainer) ViewGroup clNetworkPageContainer;
    @InjectView(R.id.viewpager) ViewPager viewPager;

    @InjectView(R.id.ctlCollapsing) ViewGroup ctlCollapsing;

    @InjectView(R.id.tabLayout) TabLayout tabLayout;



    NetworkPageTabsAdapter adapter;

    /**
     * Becomes true on the first updater callback and is never reset, so onAllPartsReceived runs at
     * most once per instance even though the updater calls back repeatedly.
     */
    private boolean isReceivedRouterInterface = false;

    private ActiveInterfaceStatUpdater updater = null;

    /**
     * Null means the admin password check has not answered yet; showDialog treats null as blocking
     * the Netfriend dialog too.
     */
    private Boolean needToShowSetAdminPasswordDialog = null;
    /**
     * Null until the Netfriend internet check answers; onCreate sets it to false at once when that
     * check is not started.
     */
    private Boolean needToShowNetfrendDialog = null;

    private boolean isFirstTryFromResume;

    @Override
    public boolean isAlreadyHaveToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_page);
        // Fills the @InjectView fields and must follow setContentView, since the views are looked
        // up in the inflated layout.
        ButterKnife.inject(this);
        getSupportActionBar().setTitle(null);

        // The page stays hidden behind the loading view until the first interface callback reaches
        // onAllPartsReceived.
        hideContent();
        showDefaultLoading();

        initRouterPartIfNeeded();

        adapter = new NetworkPageTabsAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every page returned by the adapter is cast to NetworkPageFragmentTab. Starting
                // updates on select and stopping them on unselect means only the visible tab
                // refreshes.
                NetworkPageFragmentTab fragmentTab = ((NetworkPageFragmentTab)adapter.getItem(tab.getPosition()));
                LogHelper.v("Selected tab: "+fragmentTab.getClass().getSimpleName());
                fragmentTab.startUpdateTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                NetworkPageFragmentTab fragmentTab = ((NetworkPageFragmentTab)adapter.getItem(tab.getPosition()));
                LogHelper.v("Unselected tab: "+fragmentTab.getClass().getSimpleName());
                fragmentTab.stopUpdateTab();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogHelper.v("Reselected tab: "+adapter.getItem(tab.getPosition()).getClass().getSimpleName());
            }
        });

        Connection current = ConnectAPI.getCurrent();

        LogHelper.v("ConnectAPI.getCurrentDevice().isSupportNetfriend() = "+ConnectAPI.getCurrentDevice().isSupportNetfriend());
        LogHelper.v("ConnectAPI.getCurrentDevice().getCurrentMode() instanceof RouterMode = "+(ConnectAPI.getCurrentDevice().getCurrentMode() instanceof RouterMode));
        LogHelper.v("getIntent().getBooleanExtra(\"start\", false) = "+getIntent().getBooleanExtra("start", false));
        LogHelper.v("current != null && Prefs.getBooleanProperty(Consts.NETFRIEND_FIRST_START_FLAG + \"_\" + current.getId()) = "+(current != null && Prefs.getBooleanProperty("startNF_" + current.getId())));

        // The Netfriend check runs only when all of these hold: the device supports it, it is in
        // router mode, the activity was launched with the start extra, a connection exists, and
        // that connection's startNF_ preference is true. The answer arrives as
        // NDMShowEasyconfigStatusIsInternetConnectedEvent.
        if (ConnectAPI.getCurrentDevice().isSupportNetfriend() &&
                ConnectAPI.getCurrentDevice().getCurrentMode() instanceof RouterMode &&
                getIntent().getBooleanExtra("start", false) &&
                current != null && Prefs.getBooleanProperty("startNF_" + current.getId())) {
            NetfriendManager.isInternetConnected();
        }
        else {
            // With false here, showDialog can never offer Netfriend on this screen.
            needToShowNetfrendDialog = false;
        }

        if (getIntent().getBooleanExtra("start", false) &&
                current != null)
            FabricHelper.setCurrentDeviceInfo(current);

        // The answer arrives as CheckAdminPasswordEvent, which sets
        // needToShowSetAdminPasswordDialog.
        SystemManager.checkAdminPassword();
    }

    private void hideContent() {
        ctlCollapsing.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    private void showContent() {
        ctlCollapsing.setVisibility(View.VISIBLE);
        LogHelper.d("Number of tabs: "+adapter.getCount());
        // The tab strip appears only with more than one page; with a single page it stays GONE and
        // only the pager shows.
        if (adapter.getCount() > 1)
            tabLayout.setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header from the current connection and asks for a firmware check, whose answer
     * comes back as CheckUpdatesEvent. It then replaces any running interface updater with a new
     * one and starts it. With no connection the title and version stay unset, but the updater is
     * still started.
     */
    private void initRouterPartIfNeeded() {
        llRouter.setVisibility(View.VISIBLE);

        Connection current = ConnectAPI.getCurrent();
        if(current != null){
            getSupportActionBar().setTitle(ConnectAPI.getCurrent().deviceName);
            tvDeviceVersion.setText(current.getTitle());
            FirmwareUpdateManager.checkUpdateAvailable(null);
        } else {
            LogHelper.e("Current connection is NULL");
        }

        // The old updater is stopped first so that two updaters never write to the same header
        // views.
        if (updater != null)
            updater.stop();

        updater = new ActiveInterfaceStatUpdater(new InterfaceStatUpdater.OnDataAvailableListener() {
            @Override
            public void onDataAvailable(InternetManagerProfile i, boolean actual, Long delta, Long rxRate, Long txRate, Long rxTotal, Long txTotal) {
                if (i != null) {
                    Integer resLogo;
                    Integer color;
                    // Each status picks a dot and a text colour: main is green, reserve is yellow,
                    // link down is red, and any other status is grey.
                    switch (i.getInterfaceStatus()) {
                        case MAIN_INTERFACE:
                            resLogo = R.drawable.green_circle;
                            color = R.color.zy_pistachio;
                            break;
                        case RESERVE_INTERFACE:
                            resLogo = R.drawable.yellow_circle;
                            color = R.color.zy_yellow;
                            break;
                        case LINK_DOWN_INTERFACE:
                            resLogo = R.drawable.red_circle;
                            color = R.color.zy_red;
                            break;
                        default:
                            resLogo = R.drawable.gray_circle;
                            color = R.color.zy_warm_grey;
                            break;
                    }
                    tvDeviceInternetInterface.setVisibility(View.VISIBLE);
                    ivDeviceInterfaceStatus.setVisibility(View.VISIBLE);
                    tvDeviceInterfaceSpeed.setVisibility(View.VISIBLE);

                    ivDeviceInterfaceStatus.setImageResource(resLogo);
                    tvDeviceInternetInterface.setText(i.getName());
                    tvDeviceInternetInterface.setTextColor(getResources().getColor(color));


                    // When the data is not actual, the speed line is made INVISIBLE rather than
                    // GONE, so it keeps its space in the header.
                    if (!actual){
                        tvDeviceInterfaceSpeed.setVisibility(View.INVISIBLE);
                    } else {
                        tvDeviceInterfaceSpeed.setVisibility(View.VISIBLE);
                        String speedText;
                        // Both rates must be present to fill the template, receive rate first and
                        // then transmit rate; if either is null, a placeholder text is shown
                        // instead.
                        if (rxRate != null && txRate != null){
                            speedText = String.format(getString(R.string.activity_connected_devices_router_speed),
                                    ConvertHelper.getHumanReadableBitString(rxRate),
                                    ConvertHelper.getHumanReadableBitString(txRate));
                        } else {
                            speedText = getString(R.string.activity_network_page_calculation_rate);
                        }
                        tvDeviceInterfaceSpeed.setText(speedText);
                    }
                } else {
                    // With no interface profile, all three interface views are removed from the
                    // layout.
                    tvDeviceInternetInterface.setVisibility(View.GONE);
                    ivDeviceInterfaceStatus.setVisibility(View.GONE);
                    tvDeviceInterfaceSpeed.setVisibility(View.GONE);
                }

                // This runs even when the profile is null, so the page is revealed whether or not
                // an interface was reported.
                if (!isReceivedRouterInterface) {
                    isReceivedRouterInterface = true;

                    onAllPartsReceived();

                }
            }
        });

        updater.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check avoids registering the same subscriber twice on every resume.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        isFirstTryFromResume = true;
        // An updater stopped in onPause is restarted; if none exists, one is built. Resuming the
        // selected tab mirrors the stop in onPause.
        if (updater != null)
            updater.start();
        else
            initRouterPartIfNeeded();
        ((NetworkPageFragmentTab)adapter.getItem(tabLayout.getSelectedTabPosition())).startUpdateTab();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops interface polling and the selected tab's updates while the activity is not in the
        // foreground.
        if (updater != null)
            updater.stop();
        ((NetworkPageFragmentTab)adapter.getItem(tabLayout.getSelectedTabPosition())).stopUpdateTab();
    }

    /**
     * Reveals the container, enables the tiles, and swaps the loading view for the content. It
     * runs once, from the first updater callback.
     */
    public void onAllPartsReceived() {
        LogHelper.d("onAllPartsReceived");
        clNetworkPageContainer.setVisibility(View.VISIBLE);

        setListeners();

        hideLoading();
        showContent();
    }

    /**
     * Tiles get their listeners only here, so they do nothing until the first interface data has
     * arrived. Settings, Wi-Fi and apps open Level2MenuActivity with the SYSTEM, WIFI or APP
     * category; connection opens InterfacesListActivity.
     */
    private void setListeners() {
        flSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkPageActivity.this, Level2MenuActivity.class).
                        putExtra("category", LeftMenuHelper.Category.SYSTEM));
            }
        });
        flWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkPageActivity.this, Level2MenuActivity.class).
                        putExtra("category", LeftMenuHelper.Category.WIFI));
            }
        });
        flConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkPageActivity.this, InterfacesListActivity.class));
            }
        });
        flApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetworkPageActivity.this, Level2MenuActivity.class).
                        putExtra("category", LeftMenuHelper.Category.APP));
            }
        });
    }

    public void onEventMainThread(NDMShowEasyconfigStatusIsInternetConnectedEvent connectedEvent) {
        LogHelper.d("onEventMainThread NDMShowEasyconfigStatusIsInternetConnectedEvent, "+connectedEvent.isConnected);
        // An answer of not connected marks the Netfriend offer as wanted; showDialog still waits
        // for the admin password answer.
        needToShowNetfrendDialog = !connectedEvent.isConnected;
        showDialog();
    }

    public void onEventMainThread(CheckUpdatesEvent event){
        LogHelper.d("onEventMainThread CheckUpdatesEvent "+event.updateStatus);
        // Only UPDATE_AVAILABLE shows the update link, which opens FirmwareUpdateActivity; every
        // other status hides it.
        if(event.updateStatus== FirmwareUpdateManager.UpdateStatus.UPDATE_AVAILABLE){
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NetworkPageActivity.this, FirmwareUpdateActivity.class));
                }
            });
        } else {
            tvUpdate.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(CheckAdminPasswordEvent event) {
        // Loading is hidden here only if the page is already revealed; otherwise it stays until
        // onAllPartsReceived.
        if(clNetworkPageContainer.getVisibility() == View.VISIBLE){
            hideLoading();
        }
        // True only when a connection exists and its stored admin password is non-null and empty;
        // a null password gives false.
        needToShowSetAdminPasswordDialog = ConnectAPI.getCurrent() != null && ConnectAPI.getCurrent().deviceAdminPassword != null && ConnectAPI.getCurrent().deviceAdminPassword.isEmpty();
        showDialog();
    }

    /**
     * The admin password dialog takes priority. The Netfriend dialog shows only once the admin
     * flag is known and false. Example: the Netfriend event arrives first with isConnected false
     * and shows nothing because the admin flag is still null; a later CheckAdminPasswordEvent that
     * sets it to false then opens the Netfriend dialog.
     */
    private void showDialog() {
        if (needToShowSetAdminPasswordDialog != null && needToShowSetAdminPasswordDialog)
            showEmptyPswDialog();
        else if (needToShowSetAdminPasswordDialog != null && needToShowNetfrendDialog != null && needToShowNetfrendDialog)
            showNetfrendDialog();
    }

    private void showEmptyPswDialog() {
        // The tag lookup prevents a second copy of the dialog when the admin password event fires
        // again.
        if (getSupportFragmentManager().findFragmentByTag("WarningEmptyPasswordDialog") != null)
            return;
        WarningEmptyPasswordDialog.getInstance(new WarningEmptyPasswordDialog.OnSetPasswordListener() {
            @Override
            public void setPassword(String psw) {
                showDefaultLoading();

                // Saving is asynchronous: loading stays up until onSuccessSaved. The flag is
                // cleared at once, so a pending Netfriend offer can appear straight after.
                SystemManager.saveAdminPassword(psw, new SystemManager.OnUserSaved() {
                    @Override
                    public void onSuccessSaved() {
                        hideLoading();
                    }
                });
                needToShowSetAdminPasswordDialog = false;
                showDialog();
            }
        }, new WarningEmptyPasswordDialog.OnShowDeviceListClickListener() {
            @Override
            public void showDeviceList() {
                // CLEAR_TOP brings back an existing SelectDeviceActivity in the task and drops the
                // activities above it.
                startActivity(new Intent(NetworkPageActivity.this, SelectDeviceActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }).showNow(getSupportFragmentManager(), "WarningEmptyPasswordDialog");
    }

    private void showNetfrendDialog() {
        Connection current = ConnectAPI.getCurrent();
        if (current != null) {
            // The per-connection preference is set to false before the dialog is built, so later
            // launches fail the startNF_ condition in onCreate and the offer appears only once for
            // this connection.
            Prefs.addBooleanProperty("startNF_" + current.getId(), false);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.start_netfriend_alert_title)
                    .setMessage(R.string.start_netfriend_alert_message)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(NetworkPageActivity.this, NetfriendSelectConnectionTypeActivity.class));
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

}
