/*
 * Persists one device connection per row in the ActiveAndroid table "Connection": admin
 * credentials, keys, per-band Wi-Fi data, release, service tag and hwid. Static lookups run Select
 * queries by row id or by connection id. setWiFiParams routes a network's MAC and password to the
 * 2.4GHz or 5GHz fields by frequency. updateWifiData merges non-null Wi-Fi fields from another
 * model and then saves the row. Connection is built by copying fields from this class.
 */
package com.beldebex.api.connect;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.beldebex.api.helpers.logging.LogHelper;

@Table(name = "Connection")
public class ConnectionModel extends Model {

    @Column(name = "deviceSerial")
    public String deviceSerial;

    /**
     * New instances start with the defaults below for login, password and device name until they
     * are assigned.
     */
    @Column(name = "deviceAdminLogin")
    public String deviceAdminLogin = "admin";

    @Column(name = "deviceAdminPassword")
    public String deviceAdminPassword = "";

    @Column(name = "deviceName")
    public String deviceName = "Keenetic";

    @Column(name = "devicePublicKey")
    public String devicePublicKey;

    @Column(name = "clientPrivateKey")
    public String clientPrivateKey;

    @Column(name = "wifi2Mac")
    public String wifi2Mac;

    @Column(name = "wifi2Pass")
    public String wifi2Pass;

    @Column(name = "wifi2Ssid")
    public String wifi2Ssid;

    @Column(name = "wifi5Mac")
    public String wifi5Mac;

    @Column(name = "wifi5Pass")
    public String wifi5Pass;

    @Column(name = "wifi5Ssid")
    public String wifi5Ssid;

    /**
     * Protected so outside code goes through getConnectionId and setConnectionId; Connection, in
     * the same package, reads it directly.
     */
    @Column(name = "connectionID")
    protected String connectionID;

    @Column(name = "deviceLocation")
    public String deviceLocation;

    @Column(name = "deviceRelease")
    public String deviceRelease;

    @Column(name = "deviceServiceTag")
    public String deviceServiceTag;

    @Column(name = "deviceHWId")
    public String deviceHWId;

    public String title;

    /**
     * A Boolean that stays null until setEulaAccepted is called, so isEulaAccepted can return
     * null. Like title, it is not a stored column.
     */
    private Boolean eulaAccepted;

    @Override
    public String toString() {
        return "internal id: " + this.getId() +
                ", connectionID: " + this.connectionID +
                ", deviceServiceTag: " + this.deviceServiceTag +
                ", deviceSerial: " + this.deviceSerial +
                ", deviceAdminLogin: " + this.deviceAdminLogin +
                ", deviceAdminPassword: " + this.deviceAdminPassword +
                ", deviceName: " + this.deviceName +
                ", devicePublicKey: " + this.devicePublicKey +
                ", clientPrivateKey: " + this.clientPrivateKey +
                ", wifi2Mac: " + this.wifi2Mac +
                ", wifi2Pass: " + this.wifi2Pass +
                ", wifi2ssid: " + this.wifi2Ssid +
                ", wifi5Mac: " + this.wifi5Mac +
                ", wifi5Pass: " + this.wifi5Pass +
                ", wifi5Ssid: " + this.wifi5Ssid +
                ", deviceLocation: " + this.deviceLocation +
                ", deviceRelease: " + this.deviceRelease +
                ", title: " + this.title +
                ", deviceHWId: " + this.deviceHWId;
    }

    /**
     * Looks up the row whose primary key equals id; executeSingle yields null when no row matches.
     */
    public static ConnectionModel getByID(Long id) {
        return new Select()
                .from(ConnectionModel.class)
                .where("Id = ?", id)
                .executeSingle();
    }

    /**
     * @return the internal id of the stored connection, or -1 if none matches
     */
    public static long findByConnectionID(String connectionID) {
        // A null id returns -1 before any query is built.
        if (connectionID == null) return -1;

        final ConnectionModel connection = new Select()
                .from(ConnectionModel.class)
                .where("connectionID = ?", connectionID)
                .executeSingle();
        // A match gives its row id, and no match gives -1. Callers should test for -1 rather than
        // null.
        return (connection != null ? connection.getId() : -1);
    }

    /**
     * Frequencies strictly between 4900 and 5900 MHz are stored as the 5GHz network, all others as 2.4GHz.
     */
    public void setWiFiParams(Integer frequency, String mac, String password) {
        // Example: 5180 is stored as 5GHz; 2412, null, and the bounds 4900 and 5900 themselves are
        // stored as 2.4GHz. The SSID fields are not touched here.
        if (frequency == null || frequency <= 4900 || frequency >= 5900) {
            LogHelper.d("The new connection network is 2.4GHz");
            this.wifi2Mac = mac;
            this.wifi2Pass = password;
        } else {
            LogHelper.d("The new connection network is 5GHz");
            this.wifi5Mac = mac;
            this.wifi5Pass = password;
        }
    }

    public String getConnectionId() {
        // Same blank-to-null rule as Connection.getConnectionId.
        if (connectionID == null || connectionID.trim().equals("")) {
            return null;
        }
        return connectionID;
    }

    public ConnectionModel setConnectionId(String connectionId) {
        // Unlike Connection.setConnectionId, this stores whatever it is given, including null or
        // blank; getConnectionId then reports those as null.
        this.connectionID = connectionId;
        return this;
    }

    /**
     * A field that is null in the source keeps this model's current value, so a partial update
     * cannot erase known Wi-Fi data.
     */
    public void updateWifiData(ConnectionModel ConnectionModel) {
        if (ConnectionModel.wifi2Mac != null)
            this.wifi2Mac = ConnectionModel.wifi2Mac;
        if (ConnectionModel.wifi2Ssid != null)
            this.wifi2Ssid = ConnectionModel.wifi2Ssid;
        if (ConnectionModel.wifi2Pass != null)
            this.wifi2Pass = ConnectionModel.wifi2Pass;
        if (ConnectionModel.wifi5Mac != null)
            this.wifi5Mac = ConnectionModel.wifi5Mac;
        if (ConnectionModel.wifi5Ssid != null)
            this.wifi5Ssid = ConnectionModel.wifi5Ssid;
        if (ConnectionModel.wifi5Pass != null)
            this.wifi5Pass = ConnectionModel.wifi5Pass;

        // Writes the whole row, so any other unsaved changes on this model are stored as well.
        save();
    }

    public Boolean isEulaAccepted() {
        return eulaAccepted;
    }

    public void setEulaAccepted(boolean accepted) {
        this.eulaAccepted = accepted;
    }
}
