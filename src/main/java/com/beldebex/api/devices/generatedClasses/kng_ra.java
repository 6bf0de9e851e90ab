/*
 * Fills the fields inherited from DeviceInfo with fixed values for one hardware model, all inside
 * the no-argument constructor, so each new instance carries the same data.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kng_ra extends DeviceInfo {
    public kng_ra() {
        deviceName          = "Keenetic Giga";
        hwid                = "kng_ra";
        description         = "Internet Center for connection via Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Gigabit Ethernet switch and multifunction 2-port USB host";
        conditions          = new String[] {"kng_ra","usb","white","cifs","cloud","dlna","print","bittor","sysbut"};
        cpu                 = "Ralink RT3052F";
        ram                 = "Winbond W9825G6JH-6 2x32Mb SDRAM";
        flash               = "Macronix MX29LV640EBTI-70G 8Mb";

        ethernetPorts       = 5;
        usbPorts            = 2;
        // isWifi5 and helpUrl are not assigned here, so they keep whatever values DeviceInfo
        // starts them with.
        isWifi2             = true;
    }
}
