/*
 * Keeps the app's stored router connections and decides how each one is reached: status checks,
 * creating a record from the Wi-Fi network the phone is on, choosing the active connection, and
 * loading or accepting the device licence (EULA). The static currentConnection holds the internal
 * id of the active record; setCurrent, acceptEula and loadEula set it, and resetCurrentConnection
 * and deleteConnection clear it. Device data arrives as NDM command objects batched into an
 * NDMRequest; each command's onSuccess parses the XML reply into a ConnectionModel or DeviceInfo,
 * and the request's own callback then decides the outcome and reports it through one of the
 * handler interfaces. getVersion must run before any step that reads deviceRelease or deviceHWId,
 * so it always sits first in a batch or in an earlier request. A remote link goes through
 * MAGClient: a CallForDeviceCommand asks the relay to reach the device, and NDM requests follow
 * only after it answers.
 */
package com.beldebex.api;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.util.Base64;

import com.activeandroid.query.Select;
import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.commands.CallForDeviceCommand;
import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.MAG.commands.PingDeviceCommand;
import com.beldebex.api.MAG.commands.PingDeviceResultCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.NDM.NDMCommand;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMEasyconfigCommand;
import com.beldebex.api.commands.NDMEulaAcceptCommand;
import com.beldebex.api.commands.NDMShowEulaDocumentCommand;
import com.beldebex.api.commands.NDMShowEulaListCommand;
import com.beldebex.api.commands.NDMShowIdentificationCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMShowLastChangeCommand;
import com.beldebex.api.commands.NDMShowSystemModeCommand;
import com.beldebex.api.commands.NDMShowVersionCommand;
import com.beldebex.api.commands.cloud.NDMShowCloudControlClientCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.devices.DeviceInfo;
import com.beldebex.api.exceptions.CallForDeviceException;
import com.beldebex.api.exceptions.DeviceConnectionNotFoundByIdException;
import com.beldebex.api.exceptions.IsNewestKeeneticOsException;
import com.beldebex.api.exceptions.TryConnectToOfflineDeviceException;
import com.beldebex.api.exceptions.TryConnectToOldVersionDeviceException;
import com.beldebex.api.helpers.AuthHelper;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.api.helpers.MultipleNetworkHelper;
import com.beldebex.api.helpers.WiFiHelper;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import beldebex.api.R;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConnectAPI {
    /**
     * Each status constant is used as both key and value in the map given to
     * CheckConnectionHandler.OnStatus, so the presence of a key is what signals that status.
     */
    public static final String STATUS_LOCAL_AVAILABLE = "local_available";

    /**
     * Локально недоступно
     * ConnectAPI - CheckConnection - notify
     */
    public static final String STATUS_LOCAL_UNAVAILABLE = "local_unavailable";

    /**
     * Локально удалено!
     * ConnectAPI - CheckConnection - notify
     */
    public static final String STATUS_LOCAL_DELETED = "local_deleted";

    /**
     * Подключено локально
     * ConnectAPI.setCurrent -> notify
     * ConnectAPI - CheckConnection - notify
     */
    public static final String STATUS_LOCAL_CONNECTED = "local_connected";

    /**
     * В настоящий момент устройство выполняет получение/проверку статуса
     */
    public static final String STATUS_GETTING_STATUS = "getting_status";
    /**
     * Удаленно доступно
     * ConnectAPI - CheckConnection - notify
     */
    public static final String STATUS_REMOTE_ONLINE = "remote_online";
    /**
     * Удаленно недоступно
     * ConnectAPI - CheckConnection - notify
     */
    public static final String STATUS_REMOTE_OFFLINE = "remote_offline";
    /**
     * Удаленно удалено
     */
    public static final String STATUS_REMOTE_DELETED = "remote_deleted";
    /**
     * Internal database id of the active ConnectionModel, or null when none is active; getCurrent
     * re-reads the row through this id on every call.
     */
    private static Long currentConnection;


    /**
     * Сброс текущего соединения
     */
    public static void resetCurrentConnection() {
        // The helper's cached data is reset together with the id so that neither keeps pointing at
        // the old device.
        LogHelper.d("Reset current connection");
        currentConnection = null;
        ConnectionHelper.resetData();
    }

    /**
     * Probes the local path first and contacts MAG only when the device is not reachable locally.
     * The handler can run right away (missing record, local hit, no cloud id) or later from the
     * ping callback. If the ping answers with something other than a PingDeviceResultCommand, the
     * handler is not called.
     */
    public static void checkConnection(Long connectionID ,final CheckConnectionHandler handler) {
        LogHelper.d("Trying to get connection status for internal ID: " + connectionID);

        final ConnectionModel connection = ConnectionModel.getByID(connectionID);

        final HashMap<String, String> statuses = new HashMap<>();

        // A missing record yields a map holding only STATUS_LOCAL_DELETED, and no further probing
        // happens.
        if (connection == null) {
            LogHelper.e("Connection does not exist");
            statuses.put(STATUS_LOCAL_DELETED, STATUS_LOCAL_DELETED);
            handler.OnStatus(statuses);
            return;
        }

        if (ConnectionHelper.isConnectedLocally(connection)) {
            LogHelper.d("Device " + connection.deviceName +" connected locally");
            statuses.put(STATUS_LOCAL_CONNECTED, STATUS_LOCAL_CONNECTED);
            handler.OnStatus(statuses);
        } else {
            LogHelper.d("Device " + connection.deviceName +" local unavailable");
            statuses.put(STATUS_LOCAL_UNAVAILABLE, STATUS_LOCAL_UNAVAILABLE);

            LogHelper.d("Check Status Connection ID: "+connection.getConnectionId());

            // A null cloud connection id means the device was never paired remotely, so the map is
            // reported with only STATUS_LOCAL_UNAVAILABLE.
            if(connection.getConnectionId() != null) {
                MAGClient.send(new PingDeviceCommand(connection.getConnectionId()) {
                    @Override
                    public void onResult(AbstractCommand response) {
                        LogHelper.d("PingDeviceCommand  onResult!");

                        if (response instanceof PingDeviceResultCommand) {
                            String status = ((PingDeviceResultCommand) response).getDataPropertyAsString("status");

                            LogHelper.d("Status: " + status);

                            // A status other than the three listed adds nothing, so the handler
                            // then receives only STATUS_LOCAL_UNAVAILABLE.
                            switch (status) {
                                // The relay reports the pairing as cancelled, so the cloud id and
                                // both keys are cleared and saved; later checks then take the
                                // no-cloud-id branch and skip the ping.
                                case "canceled":
                                    LogHelper.d("Device " + connection.deviceName + " remote deleted");
                                    statuses.put(STATUS_REMOTE_DELETED, STATUS_REMOTE_DELETED);
                                    connection.setConnectionId(null);
                                    connection.devicePublicKey = null;
                                    connection.clientPrivateKey = null;
                                    connection.save();
                                    break;
                                case "online":
                                    LogHelper.d("Device " + connection.deviceName + " remote online");
                                    statuses.put(STATUS_REMOTE_ONLINE, STATUS_REMOTE_ONLINE);
                                    break;
                                case "offline":
                                    LogHelper.d("Device " + connection.deviceName + " remote offline");
                                    statuses.put(STATUS_REMOTE_OFFLINE, STATUS_REMOTE_OFFLINE);
                                    break;
                            }
                            handler.OnStatus(statuses);
                        }
                    }

                    // Any error response from MAG is reported as remote offline next to local
                    // unavailable.
                    @Override
                    public void onError(AbstractCommand errorResponse) {
                        LogHelper.d("PingDeviceCommand  onError!");
                        statuses.put(STATUS_REMOTE_OFFLINE, STATUS_REMOTE_OFFLINE);
                        handler.OnStatus(statuses);
                    }
                });
            } else
                handler.OnStatus(statuses);
        }
    }

    /**
     * Receives the status map once per checkConnection call. The map always holds one local key
     * and, when the ping succeeded, one remote key.
     */
    public interface CheckConnectionHandler {
        void OnStatus(HashMap<String,String> status);
    }

    /**
     * Needs a non-null wifiInfo; sMAC is the access point's BSSID and is used to find the scan
     * result on older APIs. Runs two NDM requests one after the other: version first, then Wi-Fi
     * and identification data.
     */
    public static void createConnection(
            final WifiInfo wifiInfo, final String sMAC,
            String password,
            final CreateConnectionHandler handler
    ) {
        if (wifiInfo == null) {
            handler.onError(new Exception("current wifi if null"));
            return;
        }
        final ConnectionModel connection = new ConnectionModel();
        LogHelper.d("Created new connectionModel");

        // The frequency can stay null on pre-Lollipop devices when no scan result matches sMAC;
        // later steps treat null as "not 5 GHz".
        Integer _freq = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _freq= wifiInfo.getFrequency();
        } else {
            // older API: take the frequency from the scan results
            ScanResult scanResult = WiFiHelper.getWiFiInfo(sMAC);
            if(scanResult != null)
                _freq = scanResult.frequency;
            else
                LogHelper.w("Can't get scanResult with BSSID "+sMAC+" for check frequency");
        }
        final Integer freq = _freq;


        LogHelper.d("createConnection, wifi network: mac = " + sMAC + " , frequency = " + freq);

        // The Wi-Fi parameters are stored on the model before any request, so they are already
        // present when the command callbacks save it.
        connection.setWiFiParams(freq, sMAC, password);
        // This first request carries only getVersion, whose callback fills deviceRelease and
        // deviceHWId and saves the model before the version gate below reads them.
        new NDMRequest() {
            @Override
            public void onSuccess(NodeList responseList) {
                super.onSuccess(responseList);
                // Devices at release 3.0 or later are refused: the row that getVersion already
                // saved is deleted and IsNewestKeeneticOsException is returned. For example, "3.1"
                // is refused and "2.15" goes on to the second request.
                if(DeviceVersion.parseVersionFromString(connection.deviceRelease).compareTo(DeviceVersion.parseVersionFromString("3.0")) >= 0) {
                    connection.delete();
                    handler.onError(new IsNewestKeeneticOsException());
                } else {
                    // freq is passed on so that the second request can decide which band's SSID
                    // becomes deviceLocation.
                    loadOtherDeviceInfo(handler, connection, freq).run();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogHelper.w("Can't create connection.");
                handler.onError(e);
            }
        }.addCommand(getVersion(connection)).run();
    }

    /**
     * Builds the second batch in a fixed order: 2.4 GHz interface, optional 5 GHz interface, then
     * identification. Identification comes last because it is the step that saves or merges the
     * record and calls the handler, so the Wi-Fi fields must already be on the model.
     */
    private static NDMRequest loadOtherDeviceInfo(final CreateConnectionHandler handler, final ConnectionModel connection, Integer freq) {
        NDMRequest ndmRequest = new NDMRequest() {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogHelper.w("Can't create connection.");
                // On any failure in this batch the partly saved model is deleted before the error
                // is reported.
                connection.delete();
                handler.onError(e);
            }
        };

        ndmRequest.addCommand(loadUnsetWifi2Data(connection));
        // This lookup uses the hardware id that getVersion stored in the first request.
        final DeviceInfo deviceInfo = DeviceInfo.getByHwid(connection.deviceHWId);
        if(deviceInfo != null && deviceInfo.isSupportWifi5())
            ndmRequest.addCommand(loadUnsetWifi5Data(connection, freq != null && freq > 4900 && freq < 5900));
        ndmRequest.addCommand(loadIdentification(handler, connection));

        return ndmRequest;
    }

    /**
     * Reads the service tag and serial, copies the admin credentials from AuthHelper's static
     * fields, then looks for a stored row with the same service tag. If none exists, the new model
     * is saved and its id returned. If one exists, error 11 is reported, the old row takes the new
     * credentials and Wi-Fi data, the new model is deleted, and the old row's id goes to
     * onSuccess.
     */
    private static NDMShowIdentificationCommand loadIdentification(final CreateConnectionHandler handler, final ConnectionModel connection) {
        return new NDMShowIdentificationCommand() {
            @Override
            public void onSuccess(Node responseNode) {
                XPath xPath = XPathFactory.newInstance().newXPath();
                try {
                    LogHelper.d("NDMShowIdentificationCommand onSuccess");
                    connection.deviceServiceTag = xPath.evaluate("servicetag", responseNode);
                    connection.deviceSerial = xPath.evaluate("serial", responseNode);
                    connection.deviceAdminLogin = AuthHelper.deviceAdminLogin;
                    connection.deviceAdminPassword = AuthHelper.deviceAdminPassword;
                    ConnectionModel connectionFromDB = new Select()
                            .from(ConnectionModel.class)
                            .where("deviceServiceTag = ?", connection.deviceServiceTag)
                            .executeSingle();
                    // Earlier saves of the new model happened before deviceServiceTag was set, so
                    // a match here comes from a row with this tag that was stored before this
                    // call.
                    if (connectionFromDB == null || connectionFromDB.getId() == null) {
                        connection.save();
                        LogHelper.d("New connection: " + connection.toString());
                        handler.onSuccess(connection.getId());
                    } else {
                        LogHelper.d("Find old connection: " + connectionFromDB.toString());
                        KeeneticAPI.getErrorHandler().error(
                                KeeneticAPIErrorHandlerInterface.ErrorType.INNER,
                                11,
                                "Device already connected"
                        );
                        connectionFromDB.deviceAdminLogin = connection.deviceAdminLogin;
                        connectionFromDB.deviceAdminPassword = connection.deviceAdminPassword;
                        connectionFromDB.updateWifiData(connection);
                        connection.delete();
                        handler.onSuccess(connectionFromDB.getId());
                    }
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Queries the interface named "AccessPoint" and stores its SSID and MAC. XPath string
     * evaluation gives an empty string for a missing element. The 2.4 GHz SSID is set as
     * deviceLocation by default; the 5 GHz command runs afterwards in the same batch and may
     * overwrite it.
     */
    private static NDMShowInterfaceCommand loadUnsetWifi2Data(final ConnectionModel connection) {
        return new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node responseNode) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String command = "ssid";
                final AtomicReference<String> wSSID = new AtomicReference<String>();
                final AtomicReference<String> wMAC = new AtomicReference<String>();
                wSSID.set((String) xPath.evaluate(command, responseNode, XPathConstants.STRING));
                command = "mac";
                wMAC.set((String) xPath.evaluate(command, responseNode, XPathConstants.STRING));
                connection.wifi2Ssid = wSSID.get();
                connection.wifi2Mac = wMAC.get();
                connection.deviceLocation = wSSID.get();
                connection.save();
            }
        }.name("AccessPoint");
    }

    /**
     * Same parsing for the interface named "AccessPoint_5G". deviceLocation is overwritten only
     * when the phone's frequency showed it is on the 5 GHz network.
     */
    private static NDMShowInterfaceCommand loadUnsetWifi5Data(final ConnectionModel connection, final boolean useForDeviceLocation) {
        return new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node responseNode) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String command = "ssid";
                final AtomicReference<String> wSSID = new AtomicReference<String>();
                final AtomicReference<String> wMAC = new AtomicReference<String>();
                wSSID.set((String) xPath.evaluate(command, responseNode, XPathConstants.STRING));
                command = "mac";
                wMAC.set((String) xPath.evaluate(command, responseNode, XPathConstants.STRING));
                connection.wifi5Ssid = wSSID.get();
                connection.wifi5Mac = wMAC.get();
                if(useForDeviceLocation)
                    connection.deviceLocation = wSSID.get();
                connection.save();
            }
        }.name("AccessPoint_5G");
    }

    /**
     * onSuccess receives an internal database id, which belongs to an existing row when a device
     * with the same service tag was already stored.
     */
    public interface CreateConnectionHandler {
        void onSuccess(Long pkid);
        void onError(Exception e);
    }

    /**
     * Switches cloud control off first when the record is paired, then deletes the row. The active
     * id is cleared even when the deleted record was not the active one.
     */
    public static void deleteConnection(Long connectionID) {
        LogHelper.d("deleteConnection " + connectionID);
        ConnectionModel connection = ConnectionModel.getByID(connectionID);
        if(connection == null) {
            LogHelper.w("Can't find connection to delete.");
        } else {
            if(connection.getConnectionId() != null)
                CloudAPI.disable(connection);
            connection.delete();
            currentConnection = null;
            ConnectionHelper.resetData();
        }
    }

    /**
     * Returns null when no row has this id; otherwise returns a new Connection wrapper built from
     * the row.
     */
    public static Connection getById(Long connectionID) {
        ConnectionModel conn = ConnectionModel.getByID(connectionID);
        if (conn == null)
            return null;
        return new Connection(conn);
    }

    /**
     * Loads every stored row and wraps each one; the result is an empty list when nothing is
     * stored.
     */
    public static List<Connection> getList() {
        List<Connection> connections = new ArrayList<>();
        List<ConnectionModel> connectionModels = new Select().from(ConnectionModel.class).execute();
        for (ConnectionModel conn : connectionModels)
            connections.add(new Connection(conn));
        LogHelper.d("Getting the whole list of Connections. Found: " + connectionModels.size());
        return connections;
    }

    /**
     * Получить контекст активного подключения
     */
    public static Connection getCurrent() {
        // Returns null when no id is set or when the row behind the id has since been deleted.
        if (currentConnection != null) {
            ConnectionModel connectionModel = ConnectionModel.getByID(currentConnection);
            if (connectionModel != null && connectionModel.getId() != null) {
                LogHelper.v(connectionModel.toString());
                return new Connection(connectionModel);
            }
        }
        return null;
    }

    /**
     * Получить описание модели подключенного роутера
     */
    public static DeviceInfo getCurrentDevice() {
        // Falls back to ConnectionHelper's hardware id when there is no active connection or it
        // has no hardware id yet.
        Connection connection = getCurrent();
        if (connection != null && connection.deviceHWId != null) {
            return DeviceInfo.getByHwid(connection.deviceHWId);
        }
        return DeviceInfo.getByHwid(ConnectionHelper.deviceHWId);
    }

    /**
     * Принять лицензионное соглашение
     */
    public static void acceptEula(Long connectionID, final EulaAcceptResultHandler handler) {
        final ConnectionModel connection = ConnectionModel.getByID(connectionID);
        if (connection == null || connection.getId() == null) {
            String message = "Connection is not found by internal id: " + connectionID;
            LogHelper.e(message);
            if (handler != null)
                handler.onError(new DeviceConnectionNotFoundByIdException(message));
        } else {
            if (ConnectionHelper.isConnectedLocally(connection)) {
                currentConnection = connection.getId();
                acceptEula(handler).run();
            } else {
                if (handler != null)
                    handler.onError(new TryConnectToOfflineDeviceException("Cannot connect to " + connection.deviceName));
            }
        }
    }

    /**
     * Получить лицензионное соглашение
     */
    public static void loadEula(Long connectionID,final EulaResultHandler handler) {
        final ConnectionModel connection = ConnectionModel.getByID(connectionID);
        if (connection == null || connection.getId() == null) {
            String message = "Connection is not found by internal id: " + connectionID;
            LogHelper.e(message);
            if (handler != null)
                handler.onError(new DeviceConnectionNotFoundByIdException(message));
        } else {
            if (ConnectionHelper.isConnectedLocally(connection)) {
                currentConnection = connection.getId();
                getEula(handler).run();
            } else {
                if (handler != null)
                    handler.onError(new TryConnectToOfflineDeviceException("Cannot connect to " + connection.deviceName));
            }
        }
    }

    /**
     * Установить текущее подключение
     */
    public static void setCurrent(Long internalConnectionID, final ResultHandler handler) {
        LogHelper.d("internal connection id: " + internalConnectionID );
        final ConnectionModel connection = ConnectionModel.getByID(internalConnectionID);
        if (connection == null || connection.getId() == null) {
            String message = "Connection is not found by internal id: " + internalConnectionID;
            LogHelper.e(message);
            if (handler != null)
                handler.onError(new DeviceConnectionNotFoundByIdException(message), null);
        } else {
            if (ConnectionHelper.isConnectedLocally(connection)) {
                LogHelper.d("isConnectedLocally");
                currentConnection = connection.getId();
                try {
                    // A SecurityException while switching network mode is only logged, and the
                    // connection attempt goes on.
                    MultipleNetworkHelper.setModeWifiNetworkOnlyIfNeeded();
                } catch (SecurityException e) {
                    LogHelper.w("Security Exception: " + e.getMessage());
                }

                LogHelper.d("try to get device version");
                // The first batch fetches version and last-change data, plus the cloud-client
                // check when it applies. After it, the system mode is loaded when the device
                // supports modes, and only then does onSuccessLocalConnected apply the version and
                // EULA gates.
                NDMRequest requestState = new NDMRequest() {
                    @Override
                    public void onSuccess(final NodeList responseList) {
                        super.onSuccess(responseList);
                        // getCurrentDevice depends on the hardware id that getVersion stored in
                        // this same batch, together with currentConnection, which was set above.
                        if(getCurrentDevice().isSupportModes()) {
                            // load mode first
                            new NDMRequest() {
                                @Override
                                public void onSuccess(NodeList responseList) {
                                    super.onSuccess(responseList);
                                    onSuccessLocalConnected(connection, handler);
                                }

                                @Override
                                public void onError(Exception e) {
                                    super.onError(e);
                                    if (handler != null) {
                                        handler.onError(e, true);
                                    }
                                }
                            }.addCommand(getMode(connection)).run();

                        } else {
                            onSuccessLocalConnected(connection, handler);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        if (handler != null) {
                            handler.onError(e, true);
                        }
                    }
                };

                requestState.addCommand(getVersion(connection));
                requestState.addCommand(getLastChange(connection));

                LogHelper.d("removeCloudConnectIfDeleted check. isCloudEnable="+KeeneticAPI.isCloudEnable());
                LogHelper.d("removeCloudConnectIfDeleted check. getConnectionId="+connection.getConnectionId());
                // The cloud-client check is added only when cloud is enabled, the device lists the
                // "cloud" condition, and the record has a cloud connection id.
                if (KeeneticAPI.isCloudEnable() && getCurrentDevice().isContainCondition("cloud") && connection.getConnectionId() != null) {
                    requestState.addCommand(removeCloudConnectIfDeleted(connection));
                }

                requestState.setNotFailOnAnyCommandError().run();
            } else if (KeeneticAPI.isCloudEnable() && connection.getConnectionId() != null) {
                LogHelper.d("isCloudEnable");
                try {
                    // The remote path switches to all-networks mode, the opposite of the
                    // Wi-Fi-only mode used on the local path.
                    MultipleNetworkHelper.setModeAllNetworksIfNeeded();
                } catch (SecurityException e) {
                    LogHelper.w("Security Exception: " + e.getMessage());
                }

                LogHelper.d("Trying to connect to MAG for Remote Control: " + connection.getConnectionId());
                // MAG needs the cloud id and the stored key pair of this record in its context
                // before the call command is sent.
                MAGClient.MAGClientContext context = new MAGClient.MAGClientContext();
                context.connectionId = connection.getConnectionId();
                context.clientPrivateKey = connection.clientPrivateKey;
                context.devicePublicKey = connection.devicePublicKey;
                MAGClient.setContext(context);

                String nsdsRequest;
                // Builds the JSON payload {"cid":"<cloud id>"}; it is Base64-encoded with NO_WRAP
                // below, so the encoded text has no line breaks.
                nsdsRequest =
                        "{" +
                                "\"cid\":\"" + connection.getConnectionId() + "\"" +
                                "}";

                CallForDeviceCommand callForDeviceCommand = new CallForDeviceCommand() {
                    @Override
                    public void onResult(final AbstractCommand r) {
                        LogHelper.d("CallForDeviceCommand onResult");
                        // Unlike the local path, the active id is set only after the relay has
                        // answered, so a failed remote call leaves the previous active id in
                        // place.
                        currentConnection = connection.getId();
                        // Over the relay, the version is fetched first so that the device's
                        // hardware id is known before the mode check.
                        new NDMRequest() {
                            @Override
                            public void onSuccess(NodeList pingResponseList) {
                                super.onSuccess(pingResponseList);
                                LogHelper.d("CallForDeviceCommand getVersion onSuccess");
                                if(getCurrentDevice().isSupportModes()) {
                                    // load mode first
                                    new NDMRequest() {
                                        @Override
                                        public void onSuccess(NodeList responseList) {
                                            super.onSuccess(responseList);
                                            if (handler != null) {
                                                handler.onSuccess(STATUS_REMOTE_ONLINE);
                                            }
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            super.onError(e);
                                            if (handler != null) {
                                                handler.onError(e, false);
                                            }
                                        }
                                    }.addCommand(getMode(connection)).run();
                                } else {
                                    if (handler != null) {
                                        handler.onSuccess(STATUS_REMOTE_ONLINE);
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception r) {
                                super.onError(r);
                                LogHelper.w("CallForDeviceCommand getVersion onError o_O ");
                                if (handler != null) {
                                    handler.onError(new CallForDeviceException(r), false);
                                }
                            }
                        }.addCommand(getVersion(connection)).run();

                    }

                    @Override
                    public void onError(AbstractCommand r) {
                        // Only an ErrorCommand reaches the handler; its msg and code go into a
                        // CallForDeviceException. Other error responses produce no callback.
                        if (r instanceof ErrorCommand) {
                            if (handler != null) {
                                handler.onError(new CallForDeviceException(r.getDataPropertyAsString("msg")).addCode(r.getDataPropertyAsInteger("code")), false);
                            }
                        }
                    }
                };

                String encodedBytes;
                encodedBytes = Base64.encodeToString(nsdsRequest.getBytes(), Base64.NO_WRAP);
                callForDeviceCommand.setAttributes("connectionID", connection.getConnectionId(), "msg", encodedBytes);

                LogHelper.d("Sending NDSS Request: " + callForDeviceCommand.toJSON());
                MAGClient.send(callForDeviceCommand);

            } else {
                if (handler != null) {
                    handler.onError(new TryConnectToOfflineDeviceException("Cannot connect to " + connection.deviceName), null);
                }
            }
        }
    }

    /**
     * Lists the clients registered in the device's cloud control and compares each id with this
     * phone's MobileHelper.getMID. If none matches, the local cloud id is cleared and saved. For
     * example, clients A and B with our id C, or zero clients, both clear it.
     */
    private static NDMCommand removeCloudConnectIfDeleted(final ConnectionModel connection) {
        return new NDMShowCloudControlClientCommand() {

            @Override
            public void onSuccess(Node responseNode) {
                XPath xPath = XPathFactory.newInstance().newXPath();

                try {
                    Boolean isCloudClientFound = false;
                    String myId = MobileHelper.getMID();
                    NodeList clientsNode;
                    clientsNode = (NodeList) xPath.evaluate("clients/client", responseNode, XPathConstants.NODESET);

                    LogHelper.d("removeCloudConnectIfDeleted Number of clients: "+clientsNode.getLength()+", my id: "+myId);
                    for(int i = 0; i< clientsNode.getLength(); i++) {
                        String id = (String) xPath.evaluate("id", clientsNode.item(i), XPathConstants.STRING);

                        if(id != null && id.equals(myId))
                            isCloudClientFound = true;
                        LogHelper.d("removeCloudConnectIfDeleted Id of client: "+id);
                    }
                    if(!isCloudClientFound) {
                        LogHelper.i("removeCloudConnectIfDeleted can't find cloud connect. Remove from app!");
                        connection.setConnectionId(null);
                        connection.save();
                    }
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Gates on the stored release. Below 2.4 it fails with isCritical true and reports inner error
     * 25. From 2.4 up to, but not including, 2.15 it succeeds without an EULA check. From 2.15 on,
     * needAcceptEula is called only when the flag is explicitly false; a null flag counts as
     * accepted.
     */
    private static void onSuccessLocalConnected(ConnectionModel connection, ResultHandler handler) {
        if (DeviceVersion.parseVersionFromString(connection.deviceRelease)
                .compareTo(new DeviceVersion(2, 4)) >= 0) {
            if (DeviceVersion.parseVersionFromString(connection.deviceRelease)
                    .compareTo(new DeviceVersion(2, 15)) >= 0) {
                if (connection.isEulaAccepted() != null && !connection.isEulaAccepted()) {
                    if (handler != null)
                        handler.needAcceptEula();
                } else {
                    if (handler != null)
                        handler.onSuccess(STATUS_LOCAL_CONNECTED);
                }
            } else {
                if (handler != null)
                    handler.onSuccess(STATUS_LOCAL_CONNECTED);
            }
        } else {
            if (handler != null) {
                handler.onError(
                        new TryConnectToOldVersionDeviceException("Cannot connect to " + connection.deviceName + ", old version " + connection.deviceRelease),
                        true);
            }
            KeeneticAPI.getErrorHandler().error(
                    KeeneticAPIErrorHandlerInterface.ErrorType.INNER,
                    25,
                    KeeneticAPI.getApplication().getString(R.string.error_inner_25_outdated));
        }
    }

    /**
     * Walks the direct children of the version reply by local name and stores release, hw_id,
     * device and title, then saves the model. Nodes without a local name, such as text nodes,
     * match no branch. Under ndw, the components list is passed to DeviceInfo.
     */
    private static NDMShowVersionCommand getVersion(final ConnectionModel connection) {
        return new NDMShowVersionCommand() {
            @Override
            public void onSuccess(Node responseNode) {
                NodeList childNodeList = responseNode.getChildNodes();
                for (int nodeIter = 0; nodeIter < childNodeList.getLength(); nodeIter++) {
                    Node node = childNodeList.item(nodeIter);
                    String localName = node.getLocalName();
                    if ("release".equals(localName)) {
                        connection.deviceRelease = node.getTextContent();
                    } else if ("hw_id".equals(localName)) {
                        connection.deviceHWId = node.getTextContent();
                    } else if ("device".equals(localName)) {
                        connection.deviceName = node.getTextContent();
                    } else if ("title".equals(localName)) {
                        connection.title = node.getTextContent();
                    } else if ("ndw".equals(localName)) {
                        NodeList ndwChilds = node.getChildNodes();
                        for (int ndwIter = 0; ndwIter < ndwChilds.getLength(); ndwIter++) {
                            Node ndwNode = ndwChilds.item(ndwIter);
                            if ("components".equals(ndwNode.getLocalName())) {
                                // Components
                                String componentsList = ndwNode.getTextContent();
                                if(componentsList != null && componentsList.length() > 0) {
                                    // The list is split on bare commas without trimming, so "a,b"
                                    // gives ["a","b"] but "a, b" gives "a" and " b".
                                    String[] components = componentsList.split(",");
                                    LogHelper.d("componentsList " + componentsList);
                                    // The DeviceInfo lookup uses deviceHWId as it is at this
                                    // point, so it relies on the hw_id element coming before ndw
                                    // in the reply, or on an id already stored.
                                    DeviceInfo.getByHwid(connection.deviceHWId).setComponents(components);
                                } else {
                                    // easyconfig guess!
                                    new NDMEasyconfigCommand() {
                                        @Override
                                        public void onSuccess(Node responseNode) {
                                            String errorText = XmlHelper.getFirstErrorText(responseNode);
                                            if(errorText == null || errorText.length() == 0) {
                                                DeviceInfo.getByHwid(connection.deviceHWId).setComponents(new String[]{"easyconfig"});
                                            }
                                        }

                                    }.run();
                                }
                            }
                        }
                    }
                }
                connection.save();
                LogHelper.d(connection.toString());
            }
        };
    }

    /**
     * Marks the EULA as accepted when eula-status/version equals eula-status/accepted. For
     * example, "2" and "2" give true, and "2" with an empty accepted value gives false. When both
     * elements are missing, both strings are empty and the result is true.
     */
    private static NDMShowLastChangeCommand getLastChange(final ConnectionModel connection) {
        return new NDMShowLastChangeCommand() {
            @Override
            public void onSuccess(Node responseNode) {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String stringData;
                String lastVersion = "";
                String acceptedVersion = "";
                try {
                    stringData = xPath.evaluate("eula-status/version", responseNode);
                    lastVersion = stringData;
                    stringData = xPath.evaluate("eula-status/accepted", responseNode);
                    acceptedVersion = stringData;
                } catch (XPathExpressionException e) {
                    // After an XPath failure, both strings keep their last assigned values, which
                    // may be the empty defaults, and the comparison still runs.
                    e.printStackTrace();
                }

                connection.setEulaAccepted(lastVersion != null && lastVersion.equals(acceptedVersion));
            }
        };
    }

    /**
     * Calls the handler without a null check, unlike the public acceptEula, which checks it.
     */
    private static NDMEulaAcceptCommand acceptEula(final EulaAcceptResultHandler handler) {
        return new NDMEulaAcceptCommand() {
            @Override
            public void onSuccess(Node responseNode) {
                handler.onAccept();
            }

            @Override
            public void onError(Integer code, Node responseNode) {
                handler.onError(new RuntimeException("Error:" + code));
            }
        };
    }

    /**
     * Reads the EULA version and looks for a document whose lang equals the phone's locale
     * language. The search stops at the first match, and the document is then requested in "txt"
     * format. If no language matches, language stays empty and the document request is sent
     * without one.
     */
    private static NDMShowEulaListCommand getEula(final EulaResultHandler handler) {
        return new NDMShowEulaListCommand() {
            @Override
            public void onSuccess(Node responseNode) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                Node eulaList = (Node) xPath.evaluate("eula", responseNode, XPathConstants.NODE);

                NodeList childNodes = eulaList.getChildNodes();
                String currentLanguage = Locale.getDefault().getLanguage();
                String version = "";
                String language = "";

                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node node = childNodes.item(i);
                    String localName = node.getLocalName();

                    if ("version".equals(localName)) {
                        version = node.getTextContent();
                    } else if ("document".equals(localName)) {
                        NodeList documentNodes = node.getChildNodes();
                        // The language.isEmpty() condition ends the search once a match is found,
                        // also for document nodes that come later.
                        for (int j = 0; j < documentNodes.getLength() && language.isEmpty(); j++) {
                            Node documentProperyNode = documentNodes.item(j);

                            if ("lang".equals(documentProperyNode.getLocalName())) {
                                String lang = documentProperyNode.getTextContent();

                                if (currentLanguage.equals(lang)) {
                                    language = currentLanguage;
                                }
                            }
                        }
                    }
                }

                ConnectAPI.getEulaDoc(handler, version, language, "txt").run();
            }

            @Override
            public void onError(Integer code, Node responseNode) {
                handler.onError(new RuntimeException("Error:" + code));
            }
        };
    }

    /**
     * Version and language are added to the request only when non-empty; format is always set.
     */
    private static NDMShowEulaDocumentCommand getEulaDoc(final EulaResultHandler handler, final String version, final String language, final String format) {
        NDMShowEulaDocumentCommand command = new NDMShowEulaDocumentCommand() {
            @Override
            public void onSuccess(Node responseNode) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // XPath string evaluation gives an empty string when the text element is missing,
                // and that empty string is passed to onEulaLoad.
                String eulaDocumentNode = xPath.evaluate("eula-document/text", responseNode);
                handler.onEulaLoad(eulaDocumentNode);
            }

            @Override
            public void onError(Integer code, Node responseNode) {
                handler.onError(new RuntimeException("Error:" + code));
            }
        };
        if (!version.isEmpty()) {
            command.version(version);
        }

        if (!language.isEmpty()) {
            command.language(language);
        }

        command.format(format);

        return command;
    }

    /**
     * Splits the supported modes on ", ". For example, "router, ap" gives two entries, while an
     * empty value gives a single empty entry. The active mode is stored on the same DeviceInfo.
     */
    private static NDMShowSystemModeCommand getMode(final ConnectionModel connection) {
        return new NDMShowSystemModeCommand() {
            @Override
            public void onSuccess(Node responseNode) {
                XPath xPath = XPathFactory.newInstance().newXPath();
                try {
                    String[] supportedModes = xPath.evaluate("mode/supported", responseNode).split(", ");
                    DeviceInfo.getByHwid(connection.deviceHWId).setSupportedModes(supportedModes);
                    DeviceInfo.getByHwid(connection.deviceHWId).setCurrentMode(xPath.evaluate("mode/active", responseNode));
                    LogHelper.d("Active Mode: " + DeviceInfo.getByHwid(connection.deviceHWId).getCurrentMode() + ", number of supported modes: " + supportedModes.length);
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds a version command bound to the active record, so its reply updates that stored row.
     */
    protected static NDMShowVersionCommand getVersionOfCurrentConnection() {
        return getVersion(ConnectionModel.getByID(currentConnection));
    }

    /**
     * Copies only the location and admin credentials, and only the ones that are non-null, so a
     * null field keeps the stored value. When the row is missing, the call only logs.
     */
    public static void updateConnection(Connection connection) {
        ConnectionModel connectionModel = ConnectionModel.getByID(connection.getId());
        if(connectionModel == null || connectionModel.getId() == null) {
            LogHelper.w("cant find connection");
            // does not exists
        } else {
            if(connection.deviceLocation != null)
                connectionModel.deviceLocation = connection.deviceLocation;
            if(connection.deviceAdminLogin != null)
                connectionModel.deviceAdminLogin = connection.deviceAdminLogin;
            if(connection.deviceAdminPassword != null)
                connectionModel.deviceAdminPassword = connection.deviceAdminPassword;
            connectionModel.save();
        }
    }

    /**
     * Used by loadEula: onEulaLoad receives the document text, or onError receives a failure code
     * wrapped in an exception.
     */
    public interface EulaResultHandler {
        void onEulaLoad(String text);
        void onError(Exception e);
    }

    /**
     * onError's isCritical is true for local failures, false for remote ones, and null when the
     * record is missing or unreachable. needAcceptEula is called instead of onSuccess when a
     * device at 2.15 or later has an EULA that has not been accepted.
     */
    public interface ResultHandler {
        void needAcceptEula();
        void onSuccess(String result);
        void onError(Exception e, Boolean isCritical);
    }

    /**
     * Used by acceptEula; its callbacks may run right away for a lookup failure, or later from the
     * device's reply.
     */
    public interface EulaAcceptResultHandler {
        void onError(Exception e);
        void onAccept();
    }
}
