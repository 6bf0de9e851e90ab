package com.beldebex.remote.managers.internet.models.profiles;

import com.beldebex.remote.helpers.UsbModemHelper;

/**
 * A USB 3G/4G modem connection.
 */
public class ModemManagerProfile extends InternetManagerProfile {

    public UsbModemHelper.ModemType modemType;
    public boolean isPlugged;
    public String apn;
    public String phone;
    public String login;
    public String password;

    public ModemManagerProfile() {
        super();
        this.interfaceType = InterfaceType.MODEM;
    }

}
