/*
 * Sets up and opens device sessions through ConnectAPI and runs follow-up work once a session
 * succeeds. connectToDevice makes a connection current and wraps the caller's handler, so each
 * outcome is logged as a "Device session" analytics event before being forwarded. After a success
 * it may enable cloud access through CloudAPI. For devices reporting both wifi bands, it also
 * fetches both access points' SSID and MAC in one NDM request and saves them on the current
 * connection's model.
 */
package com.beldebex.remote.helpers;

import android.net.wifi.WifiInfo;
import android.util.Pair;

import com.beldebex.api.CloudAPI;
import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.Flags;
import com.beldebex.remote.events.CloudControlEnabledEvent;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicReference;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AddDeviceHelper {

    public static void createConnectionToWifi(WifiInfo wifi, String apName, String password, ConnectAPI.CreateConnectionHandler handler) {
        LogHelper.d("createConnectionToWifi, wifi network: mac = " + apName);

        try {
            ConnectAPI.createConnection(wifi, apName, password, handler);
        } catch (Exception e) {
            // Exceptions thrown synchronously by ConnectAPI.createConnection become a
            // handler.onError call, so the caller handles failures on one path.
            LogHelper.w("Exception while Creating a new Connection: " + e + " " + e.getMessage());
            handler.onError(e);
        }
    }

    public static void acceptEulaDevice(Connection connection, final ConnectAPI.EulaAcceptResultHandler handler) {
        ConnectAPI.acceptEula(connection.getId(), handler);
    }

    public static void loadEulaDevice(Connection connection, final ConnectAPI.EulaResultHandler handler) {
        ConnectAPI.loadEula(connection.getId(), handler);
    }

    /**
     * Forwards needAcceptEula, onSuccess and onError to the given handler unchanged, adding
     * analytics logging and, on success, cloud enabling and the dual-band wifi load.
     */
    public static void connectToDevice(final Connection connection, final ConnectAPI.ResultHandler handle) {
        ConnectAPI.setCurrent(connection.getId(), new ConnectAPI.ResultHandler() {
            @Override
            public void needAcceptEula() {
                handle.needAcceptEula();
            }

            @Override
            public void onSuccess(String status) {
                // Any status other than "local_connected" is logged as cloud: "local_connected"
                // gives "wifi-ok", while "remote_online" gives "cloud-ok".
                FabricHelper.logEvent("Device session", new Pair<>("status", (status.equals("local_connected") ? "wifi" : "cloud") + "-ok"));
                LogHelper.d("onSuccess: " + status);
                // The caller is notified before the cloud and wifi steps below run, so it cannot
                // rely on those having finished.
                handle.onSuccess(status);

                Connection connection = ConnectAPI.getCurrent();

                if (connection != null) {
                    LogHelper.v("before enable cloud, id: " + connection.connectionID);

                    //enable Remote Access
                    if (Flags.IS_CLOUD_ENABLE && connection.connectionID == null) {
                        enableCloud();
                    }

                    LogHelper.v("after enable cloud");
                }

                addAnotherFrequencyWifiParamsIfNeeded();
            }

            @Override
            public void onError(Exception e, Boolean isWifiLastChance) {
                LogHelper.d("onError: " + (e != null ? e.getMessage() : "null"));

                // A null isWifiLastChance is logged as "offline"; true logs "wifi-error" and false
                // logs "cloud-error", each with the exception's class name and message, or empty
                // strings when e is null.
                if (isWifiLastChance != null) {
                    FabricHelper.logEvent("Device session",
                                            new Pair<>("status", (isWifiLastChance ? "wifi" : "cloud") + "-error"),
                                            new Pair<>("exception type", (e != null ? e.getClass().getSimpleName() : "")),
                                            new Pair<>("exception text", (e != null ? e.getMessage() : ""))
                    );
                }
                else {
                    FabricHelper.logEvent("Device session", new Pair<>("status", "offline"));
                }
                handle.onError(e, isWifiLastChance);
            }
        });
    }

    private static void addAnotherFrequencyWifiParamsIfNeeded() {
        //If device is dual band, check second network params
        if (isDeviceSupportTwoWifiFrequences()) {
            loadUnsetWifiData();
        }
    }

    /**
     * Sends one NDM request carrying two show-interface commands, for "AccessPoint" and
     * "AccessPoint_5G", and writes the SSID and MAC each returns onto the current connection's
     * stored model.
     */
    private static void loadUnsetWifiData() {
        // Anonymous callbacks can only capture effectively final locals, so these holders carry
        // their results to the request's onSuccess; a value never set stays null and is saved as
        // null.
        final AtomicReference<String> wifi2SSID = new AtomicReference<>();
        final AtomicReference<String> wifi2MAC = new AtomicReference<>();
        final AtomicReference<String> wifi5SSID = new AtomicReference<>();
        final AtomicReference<String> wifi5MAC = new AtomicReference<>();

        final NDMShowInterfaceCommand ndmCommandWifi2 = new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node element) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wifi2SSID.set((String)xPath.evaluate("ssid", element, XPathConstants.STRING));
                wifi2MAC.set((String)xPath.evaluate("mac", element, XPathConstants.STRING));

            }
        }.name("AccessPoint");


        final NDMShowInterfaceCommand ndmCommandWifi5 = new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node element) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                wifi5SSID.set((String)xPath.evaluate("ssid", element, XPathConstants.STRING));
                wifi5MAC.set((String)xPath.evaluate("mac", element, XPathConstants.STRING));

            }
        }.name("AccessPoint_5G");

        new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                // The holders are read only after super.onSuccess has run, and saving is skipped
                // when no connection is current by then.
                super.onSuccess(responses);
                if (ConnectAPI.getCurrent() != null) {
                    ConnectionModel model = ConnectionModel.getByID(ConnectAPI.getCurrent().getId());

                    model.wifi5Ssid = wifi5SSID.get();
                    model.wifi5Mac = wifi5MAC.get();
                    model.wifi2Ssid = wifi2SSID.get();
                    model.wifi2Mac = wifi2MAC.get();
                    model.save();
                }
            }
        }.addCommand(ndmCommandWifi2).addCommand(ndmCommandWifi5).run();
    }

    private static boolean isDeviceSupportTwoWifiFrequences() {
        return ConnectAPI.getCurrentDevice().isSupportWifi5() &&
               ConnectAPI.getCurrentDevice().isSupportWifi2();
    }

    /**
     * Can be used on its own: does nothing when the flag disables cloud, when no connection is
     * current, or when the connection already has a connection id.
     */
    public static void enableCloudIfNeeded() {
        Connection connection = ConnectAPI.getCurrent();

        if (Flags.IS_CLOUD_ENABLE && connection != null && connection.getConnectionId() == null) {
            enableCloud();
        }
    }

    public static void enableCloud() {
        // CloudAPI.enable is tried only when the device has the cloud module installed; otherwise
        // just the analytics event and a debug line are logged.
        if (ConnectAPI.getCurrentDevice().isCloudModuleInstalled()) {
            LogHelper.d("try to enable cloud");
            CloudAPI.enable(new CloudAPI.ResultHandler() {
                @Override
                public void onSuccess() {
                    LogHelper.d("CloudAPI SUCCESSFULLY ENABLED");
                    AnalyticsHelper.logEvent("", "CloudControlEnabled");
                    FabricHelper.logEvent("Cloud Connect", new Pair<>("status", "ok"));
                    // Success is announced on the default EventBus so subscribers to
                    // CloudControlEnabledEvent can react; the error path posts no event.
                    EventBus.getDefault().post(new CloudControlEnabledEvent());
                }

                @Override
                public void onError(Exception e) {
                    LogHelper.e("CloudAPI ERROR: " + e.getMessage());
                    AnalyticsHelper.logEvent("", "CloudControlNotEnabled");
                    FabricHelper.logEvent("Cloud Connect", new Pair<>("status", "error"), new Pair<>("exception", e.getMessage()));
                }
            });
            LogHelper.d("End of try to enable cloud");
        }
        else {
            FabricHelper.logEvent("Cloud Connect", new Pair<>("status", "module not installed"));
            LogHelper.d("Cloud module not installed");
        }
    }
}
