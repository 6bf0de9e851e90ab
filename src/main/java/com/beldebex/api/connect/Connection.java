/*
 * Builds an in-memory view of a stored ConnectionModel, copying its fields and parsing the release
 * string into a DeviceVersion once at construction. getTitle uses that parsed version to choose
 * between the custom title and the canonical release string. The connection-id accessors treat a
 * blank id as absent: the getter reports it as null and the setter ignores it.
 */
package com.beldebex.api.connect;

import com.beldebex.api.helpers.DeviceVersion;

public class Connection {
    protected Long id;
    public String deviceName;
    public String deviceLocation;
    public String connectionID;
    public DeviceVersion deviceRelease;
    public String deviceHWId;
    public String deviceAdminLogin;
    public String deviceAdminPassword;
    public String title;


    @Override
    public String toString() {
        return "id: " + this.id + ", connectionID: " + this.connectionID + ", deviceName: " + this.deviceName + ", title: " + this.title + ", deviceLocation: " + (this.deviceLocation != null ? this.deviceLocation : "") + ", deviceAdminLogin: " + (deviceAdminLogin != null ? deviceAdminLogin : "") + ", deviceAdminPassword: " + (deviceAdminPassword != null ? deviceAdminPassword : "");
    }

    /**
     * The id comes from the model's getId, the persistence row key, so a Connection can be traced
     * back to its stored row.
     */
    public Connection(ConnectionModel connectionModel) {
        id = connectionModel.getId();

        deviceName = connectionModel.deviceName;
        deviceLocation = connectionModel.deviceLocation;
        connectionID = connectionModel.connectionID;
        // Parsed here once so that getTitle can compare versions without reparsing the raw string
        // on each call.
        deviceRelease = DeviceVersion.parseVersionFromString(connectionModel.deviceRelease);
        deviceHWId = connectionModel.deviceHWId;
        deviceAdminLogin = connectionModel.deviceAdminLogin;
        deviceAdminPassword = connectionModel.deviceAdminPassword;
        title = connectionModel.title;
    }

    /**
     * Custom titles are used only from firmware 3.0 on; otherwise the release string is shown.
     */
    public String getTitle() {
        // Example: release 3.0 with title "Home" returns "Home"; release 2.5, or 3.0 with an empty
        // or null title, returns the canonical release string.
        if (deviceRelease.compareTo(new DeviceVersion(3, 0)) >= 0 && title != null && !title.isEmpty()) {
            return title;
        } else {
            return deviceRelease.toCanonicalString();
        }
    }

    public Long getId() {
        return id;
    }

    public String getConnectionId() {
        // An id made only of whitespace counts as missing, so callers only need to test for null.
        if (connectionID == null || connectionID.trim().equals("")) {
            return null;
        }
        return connectionID;
    }

    public Connection setConnectionId(String connectionID) {
        // A null or blank argument leaves the current id unchanged; this is returned either way
        // for chaining.
        if (connectionID != null && !connectionID.trim().equals("")) {
            this.connectionID = connectionID;
        }
        return this;
    }

    public static Boolean isSupportCloud() {
        // Static, so it never reads this connection's deviceRelease; the answer depends only on
        // what DeviceVersion.versionLess reports for 2.5.
        return !DeviceVersion.versionLess(2, 5);
    }
}
