/*
 * Mutable model of one switch port: its VLAN, trunk flag, owning profile and usage flags.
 */
package com.beldebex.remote.managers.internet.models;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class Switch {
    public final String port;
    public Integer vlan;
    public Boolean isPortModeTrunk = false;
    public InternetManagerProfile profile;
    public Boolean isUsedForCurrentInterface;
    public Integer index;
    public boolean isFree;

    /**
     * Copy constructor: field values are copied, but the profile is the same shared object.
     */
    public Switch(Switch switch_) {
        this.port = switch_.port;
        this.vlan = switch_.vlan;
        this.isPortModeTrunk = switch_.isPortModeTrunk;
        this.profile = switch_.profile;
        this.isUsedForCurrentInterface = switch_.isUsedForCurrentInterface;
        this.index = switch_.index;
        this.isFree = switch_.isFree;
    }

    /**
     * A new port starts with isUsedForCurrentInterface and isPortModeTrunk false and isFree false,
     * while vlan, index and profile stay null.
     */
    public Switch(String _port){
        this.port = _port;
        isUsedForCurrentInterface = false;
    }

    @Override
    public String toString() {
        // Debug string listing every field; the profile is printed through its own toString.
        return "Switch{" +
                "port='" + port + '\'' +
                ", vlan=" + vlan +
                ", isPortModeTrunk=" + isPortModeTrunk +
                ", profile=" + profile +
                ", isUsedForCurrentInterface=" + isUsedForCurrentInterface +
                ", index=" + index +
                ", isFree=" + isFree +
                '}';
    }
}
