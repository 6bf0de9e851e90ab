/*
 * Represents a device without a local IP or MAC, kept in a static map keyed by id. addDevice
 * overwrites any entry with the same id, and getDevice returns null for unknown ids. getIp returns
 * appName, MAC and interface are always null, and the group is a fixed string resource.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

import java.util.HashMap;
import java.util.Map;

public class RemoteNetworkDeviceModel extends NetworkDeviceModel {
    public static final Map<String, RemoteNetworkDeviceModel> devices = new HashMap<>();

    private final String id;
    public String name;
    public String appName;
    public Boolean isOnline;

    public static void addDevice(final String id, final RemoteNetworkDeviceModel remoteDevice) {
        devices.put(id, remoteDevice);
    }

    public static RemoteNetworkDeviceModel getDevice(final String id) {
        return devices.get(id);
    }

    public RemoteNetworkDeviceModel(final String id) {
        this.id = id;
    }

    @Override
    public Boolean isOnline() {
        return isOnline;
    }

    /**
     * A missing or empty name falls back to the literal text "Unknown name".
     */
    @Override
    public String getName() {
        if (name != null && !name.isEmpty()) return name;
        return "Unknown name";
    }

    @Override
    public String getIp() {
        return appName;
    }

    @Override
    public String getMac() {
        return null;
    }

    @Override
    public String getGroup() {
        return RemoteApplication.getContext().getString(R.string.network_device_inteface_type_cloud);
    }

    @Override
    public String getInterface() {
        return null;
    }

    public String getId() {
        return id;
    }
}
