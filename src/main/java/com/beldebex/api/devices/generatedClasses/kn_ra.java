/*
 * Records one Ethernet router model with a USB host as a DeviceInfo by assigning fixed values to
 * inherited fields; no help link is set.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kn_ra extends DeviceInfo {
    public kn_ra() {
        super.deviceName = "Keenetic";
        super.hwid = "kn_ra";
        super.description = "Internet Center for connection via Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and multifunctional USB host";
        // The tokens start with the hwid and include sysbut.
        super.conditions = new String[]{"kn_ra", "usb", "white", "cifs", "cloud", "print", "bittor", "sysbut"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        super.cpu = "Ralink RT3052F";
        super.ram = "Winbond W9812G6JH-6 2x16Mb SDRAM";
        super.flash = "Macronix MX29LV640EBTI-70G 8Mb";
        super.isWifi2 = true;
    }
}
