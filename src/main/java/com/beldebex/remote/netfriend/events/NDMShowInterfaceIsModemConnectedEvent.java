/*
 * Event carrying whether a modem is connected and, together with that, which modem type was found.
 */
package com.beldebex.remote.netfriend.events;

import com.beldebex.remote.helpers.UsbModemHelper;

public class NDMShowInterfaceIsModemConnectedEvent {
    public Boolean isConnected;
    public UsbModemHelper.ModemType typeOfConnectedModem;

    public NDMShowInterfaceIsModemConnectedEvent(Boolean isConnected, UsbModemHelper.ModemType typeOfConnectedModem) {
        this.isConnected = isConnected;
        this.typeOfConnectedModem = typeOfConnectedModem;
    }

}
