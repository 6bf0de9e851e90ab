/*
 * Keeps the shared state of the current router connection and decides whether the phone is on the
 * router's local network. deviceName, deviceRelease and deviceHWId are static and are read
 * elsewhere, for example by CommandHelper, until resetData clears them. isInLocalMode goes from
 * the current Connection to its stored ConnectionModel, then to isConnectedLocally. That method
 * picks a strategy by Android API level: on API 29 and up it compares the Wi-Fi BSSID and nearby
 * scan results, and below that it compares the ARP cache against the model's 2.4 GHz and 5 GHz
 * MACs. setCurrentConnectionLoginData stores new credentials and then resends requests that were
 * waiting for authorization.
 */
package com.beldebex.api.helpers;

import android.os.Build;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMXMLClient;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.List;
import java.util.Map;

public class ConnectionHelper {

    /**
     * The connected device's name, firmware version and hardware id, shared statically; each is
     * null until set and after resetData.
     */
    public static String deviceName = null;
    public static DeviceVersion deviceRelease = null;
    public static String deviceHWId = null;

    public interface OnAuthorizationResultHandler {
        void onAuthorizationSuccess();

        void onAuthorizationError();
    }

    public static void resetData() {
        deviceHWId = null;
        deviceName = null;
        deviceRelease = null;
    }

    /* get info about connect */
    public static Boolean isInLocalMode() {
        return  isInLocalMode(ConnectAPI.getCurrent());
    }

    /**
     * Returns a three-state Boolean: null when there is no connection or no stored model for its
     * id, otherwise true or false. Callers that unbox it can hit a NullPointerException.
     */
    public static Boolean isInLocalMode(Connection connection) {
        if (connection == null)
            return null;

        ConnectionModel connectionModel = ConnectionModel.getByID(connection.getId());

        if (connectionModel == null)
            return null;
        else
            return isConnectedLocally(connectionModel);
    }

    public static Boolean isConnectedLocally(ConnectionModel connectionModel) {
        // Both paths compare MACs against values cleaned by KeeneticWiFiHelper.getCleanedMac, and
        // each returns false early when it has no local MAC data.
        if (Build.VERSION.SDK_INT >= DeviceHelper.MIN_API_FOR_GET_MAC)
            return isConnectedLocallyAboveOrEqQ(connectionModel);
        else
            return isConnectedLocallyAboveOrEqMAndLoverQ(connectionModel);
    }

    private static Boolean isConnectedLocallyAboveOrEqQ(ConnectionModel connectionModel) {
        LogHelper.d("isConnectedLocallyAboveOrEqQ");
        Boolean result = false;

        // This returns an empty string when the current BSSID is not recognized as a router MAC,
        // and that case is reported as not local.
        String currentWifiMac = DeviceHelper.getCurrentConnectKeeneticMac();

        if (currentWifiMac.isEmpty()) {
            LogHelper.d("Not connected to wifi.");
            return false;
        } else
            LogHelper.d("Current connect to: " + currentWifiMac);

        if (connectionModel.wifi2Mac != null)
            LogHelper.d("Connection network is " + connectionModel.wifi2Ssid + " " + connectionModel.wifi2Mac);

        if (connectionModel.wifi5Mac != null)
            LogHelper.d("Connection network is " + connectionModel.wifi5Ssid + " " + connectionModel.wifi5Mac);

        // A direct hit means the phone is associated with one of the two stored access points of
        // this connection.
        result = currentWifiMac.equals(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi2Mac)) || currentWifiMac.equals(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi5Mac));

        LogHelper.d("result:" + result);

        // else - find mac in scanList
        if (result == true)
            return result;

        // When there is no direct hit, other BSSIDs that broadcast the same SSID as the current
        // one, such as a mesh node or the other band, are checked against the stored MACs.
        List<String> potentialMacList = DeviceHelper.getPotentialKeeneticMacList(currentWifiMac);
        LogHelper.d("potential result:" + (potentialMacList.contains(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi2Mac)) || potentialMacList.contains(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi5Mac))));

        result = potentialMacList.contains(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi2Mac))
                || potentialMacList.contains(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi5Mac));

        return result;
    }

    private static Boolean isConnectedLocallyAboveOrEqMAndLoverQ(ConnectionModel connectionModel) {
        LogHelper.d("isConnectedLocallyAboveOrEqMAndLoverQ");
        Boolean result = false;

        // Below API 29 any router MAC in the ARP cache counts as local presence, so an empty cache
        // means not connected.
        Map<String, String> macFromArpCache = DeviceHelper.getMacListFromArpCache();

        if (macFromArpCache.isEmpty()) {
            LogHelper.d("Not connected to wifi.");
            return false;
        } else
            LogHelper.d("Current connect to some one from " + macFromArpCache);

        if (connectionModel.wifi2Mac != null)
            LogHelper.d("Connection network is " + connectionModel.wifi2Ssid + " " + connectionModel.wifi2Mac);

        if (connectionModel.wifi5Mac != null)
            LogHelper.d("Connection network is " + connectionModel.wifi5Ssid + " " + connectionModel.wifi5Mac);

        LogHelper.d("result:" + (macFromArpCache.containsKey(connectionModel.wifi2Mac) || macFromArpCache.containsKey(connectionModel.wifi5Mac)));

        // The cache map is keyed by MAC, so a lookup by cleaned MAC succeeds only if cleaning
        // produces the same text form as the ARP file.
        result = macFromArpCache.containsKey(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi2Mac))
                || macFromArpCache.containsKey(KeeneticWiFiHelper.getCleanedMac(connectionModel.wifi5Mac));

        return result;
    }

    /**
     * True if either the 2.4 GHz or the 5 GHz network of the model is visible, as judged by
     * WiFiHelper from its SSID and MAC.
     */
    public static Boolean isWiFiInRange(ConnectionModel connectionModel) {
        return WiFiHelper.isWiFiInRange(connectionModel.wifi2Ssid, connectionModel.wifi2Mac)
                || WiFiHelper.isWiFiInRange(connectionModel.wifi5Ssid, connectionModel.wifi5Mac);
    }

    /* update login data for current connection */
    public static void setCurrentConnectionLoginData(String login, String password,
                                                     OnAuthorizationResultHandler
                                                             onAuthorizationResultHandler) {

        LogHelper.v("login: " + login);

        Connection current = ConnectAPI.getCurrent();
        // The global AuthHelper credentials are updated even when there is no current connection,
        // so later requests use them either way.
        AuthHelper.deviceAdminLogin = login;
        AuthHelper.deviceAdminPassword = password;
        if (current != null) {
            current.deviceAdminLogin = login;
            current.deviceAdminPassword = password;
            ConnectAPI.updateConnection(current);
        } else {
            LogHelper.d("Current is null!");
        }
        // Called after the credentials are stored, so the resent requests carry the new login; the
        // handler receives the success or error outcome.
        NDMXMLClient.sendAuthWaitingRequests(onAuthorizationResultHandler);
    }
}
