/*
 * Common contract for local and remote devices. Online state is a nullable Boolean, and
 * getNameForDisplay defaults to getName.
 */
package com.beldebex.remote.managers.network.models;

public abstract class NetworkDeviceModel {
    public abstract Boolean isOnline();
    public abstract String getName();
    public String getNameForDisplay() { return getName(); }
    public abstract String getIp();
    public abstract String getMac();
    public abstract String getGroup();
    public abstract String getInterface();
}
