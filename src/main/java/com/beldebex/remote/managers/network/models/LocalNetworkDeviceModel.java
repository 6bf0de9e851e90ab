/*
 * Keeps a process-wide registry of local network devices, keyed by MAC, in the static devices map.
 * getByMAC creates and registers an entry on first use, so callers fill its public fields in place
 * and later lookups return the same object. Instance methods derive display data from those
 * fields. The name falls back from name to hostname to MAC, online state is inferred when no
 * explicit flag is set, and the interface label depends on the group and the access point. Static
 * finders scan the map linearly, and getDevices filters through
 * NetworkDevicesManager.isInterfaceForShown.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.network.NetworkDevicesManager;
import com.beldebex.remote.ui.schedule.model.Schedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalNetworkDeviceModel extends NetworkDeviceModel {
    /**
     * Keys are exact MAC strings, so MACs written with different case or separators become
     * separate entries.
     */
    public static final Map<String, LocalNetworkDeviceModel> devices = new HashMap<>();
    public String name;
    public String ip;
    public String mac;
    public String hostname;
    public String expires;
    public String wifiAccessPoint;
    public String interfaceName;
    public boolean isWifiConnected;
    /**
     * Explicit online flag; when it is null, isOnline() infers the state from the access point,
     * port and interface fields.
     */
    public Boolean isOnline;
    public Boolean authenticated;
    public Double txrate;
    public Long uptime;
    public Long txbytes;
    public Long rxbytes;
    public Integer ht;
    public String mode;
    public Integer gi;
    public Integer rssi;
    public Integer mcs;
    public Boolean isIpFixed = false;

    public boolean isRegistered = false;
    public String port;
    /**
     * Null means no policy has been assigned, which is distinct from false.
     */
    public Boolean isAccessDeny = null;
    public Schedule schedule = null;

    /**
     * Get-or-create: an unknown MAC yields a new registered device whose only set field is mac. A
     * mistyped MAC therefore still adds an entry, and a null MAC becomes a valid HashMap key.
     */
    public static LocalNetworkDeviceModel getByMAC(final String mac) {

        LocalNetworkDeviceModel device = devices.get(mac);
        if (device == null) {
            device = new LocalNetworkDeviceModel();
            devices.put(mac, device);
            device.mac = mac;
        }
        return device;
    }

    /**
     * Checks for presence without adding an entry, unlike getByMAC.
     */
    public static boolean isDeviceExists(String mac) {
        return devices.get(mac) != null;
    }

    @Override
    public String getName() {

        // Empty strings count as missing: name "" with hostname "nas" returns "nas". With both
        // missing it returns mac, which may itself be null.
        if (name != null && !name.isEmpty()) return name;
        if (hostname != null && !hostname.isEmpty()) return hostname;
        return mac;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getGroup() {
        return interfaceName;
    }

    @Override
    public String getInterface() {
        // An offline device, or one with no group, gets an empty label.
        if (!isOnline()) return "";
        if (interfaceName == null) return "";
        // Group names are matched exactly, and any unlisted group gives an empty label.
        switch (interfaceName) {
            case "Guest":
            case "GuestWiFi":
                return getWifiName();
            case "Home":
                if (wifiAccessPoint != null) {
                    return getWifiName();
                } else {
                    return getLanName();
                }
            default:
                return "";
        }
    }

    private String getLanName() {
        return RemoteApplication.getContext().getString(R.string.network_device_inteface_type_lan);
    }

    /**
     * Picks the label by access point prefix: a name starting with WifiMaster1 gets the wifi5
     * string, and any other non-null name, such as WifiMaster0, gets wifi2.
     */
    private String getWifiName() {
        if (wifiAccessPoint != null) {
            if (wifiAccessPoint.startsWith("WifiMaster1"))
                return RemoteApplication.getContext().getString(R.string.network_device_inteface_type_wifi5);
            return RemoteApplication.getContext().getString(R.string.network_device_inteface_type_wifi2);
        }
        return "";
    }

    @Override
    public Boolean isOnline() {
        // Without an explicit flag, a device counts as online only if it has an access point or a
        // port and also a group. For example, port "1" with interfaceName null counts as offline.
        if (isOnline != null) return isOnline;
        return (wifiAccessPoint != null || port != null) && interfaceName != null;
    }

    /**
     * Returns a new list whose order follows the HashMap and is unspecified; the device objects in
     * it are shared with the registry.
     */
    public static ArrayList<LocalNetworkDeviceModel> getDevices() {
        ArrayList<LocalNetworkDeviceModel> items = new ArrayList<>();
        for (LocalNetworkDeviceModel device: devices.values())
            if (NetworkDevicesManager.isInterfaceForShown(device.interfaceName))
                items.add(device);
        return items;
    }

    /**
     * Null or empty input returns null without scanning. Otherwise the first match in map order
     * wins, so duplicate IPs resolve arbitrarily.
     */
    public static LocalNetworkDeviceModel findDeviceByIp(String ip) {
        if (ip != null && ip.length() != 0) {
            for (LocalNetworkDeviceModel device: devices.values())
                if (device.getIp() != null && device.getIp().equals(ip))
                    return device;
        }
        return null;
    }

    /**
     * Compares each device's mac field rather than the map key, and never creates an entry.
     */
    public static LocalNetworkDeviceModel findDeviceByMac(String mac) {
        if (mac != null && !mac.isEmpty()) {
            for (LocalNetworkDeviceModel device: devices.values())
                if (device.getMac() != null && device.getMac().equals(mac))
                    return device;
        }
        return null;
    }

    /**
     * Lists every field except schedule.
     */
    @Override
    public String toString() {
        return "LocalNetworkDeviceModel{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", hostname='" + hostname + '\'' +
                ", expires='" + expires + '\'' +
                ", wifiAccessPoint='" + wifiAccessPoint + '\'' +
                ", interfaceName='" + interfaceName + '\'' +
                ", isWifiConnected=" + isWifiConnected +
                ", isOnline=" + isOnline +
                ", authenticated=" + authenticated +
                ", txrate=" + txrate +
                ", uptime=" + uptime +
                ", txbytes=" + txbytes +
                ", rxbytes=" + rxbytes +
                ", ht=" + ht +
                ", mode='" + mode + '\'' +
                ", gi=" + gi +
                ", rssi=" + rssi +
                ", mcs=" + mcs +
                ", isIpFixed=" + isIpFixed +
                ", isRegistered=" + isRegistered +
                ", port='" + port + '\'' +
                ", isAccessDeny=" + isAccessDeny +
                '}';
    }

    /**
     * Collects every device on the port into a new list; a null or empty port yields an empty
     * list, never null.
     */
    public static List<LocalNetworkDeviceModel> findDeviceByPort(String port) {
        List<LocalNetworkDeviceModel> items = new ArrayList<>();
        if (port != null && port.length() != 0) {
            for (LocalNetworkDeviceModel device: devices.values())
                if (device.port != null && device.port.equals(port))
                    items.add(device);
        }
        return items;
    }
}
