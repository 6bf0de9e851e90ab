package com.beldebex.remote.managers.internet.models.profiles.dsl.adsl;

import com.beldebex.remote.managers.internet.models.profiles.EthernetBasedManagerProfile;

/**
 * An ADSL pvc. encapsulation holds the label shown in the app, "LLC" or "VC".
 */
public class AdslManagerProfile extends EthernetBasedManagerProfile {

    /**
     * toString gives the mode as the router's operating-mode command takes it.
     */
    public enum OperatingMode {
        ADSL2_PLUS("adsl2+");

        private String mode;

        OperatingMode(String mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return mode;
        }
    }

    public Integer vpi;
    public Integer vci;
    public String encapsulation;
    public OperatingMode operatingMode;

    public AdslManagerProfile() {
        super();
        this.interfaceType = InterfaceType.PVC_ADSL;
    }

}
