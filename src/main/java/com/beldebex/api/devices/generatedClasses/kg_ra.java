/*
 * Records one USB-modem router model as a DeviceInfo by assigning fixed values to inherited fields
 * in the constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kg_ra extends DeviceInfo {
    public kg_ra() {
        // deviceName and description match kg_rb exactly; the hwid and chip strings tell the two
        // apart.
        super.deviceName = "Keenetic 4G";
        super.hwid = "kg_ra";
        super.description = "Internet Center for connection via 3G/4G USB-Modem, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kg_ra", "white", "cloud", "usb"};
        super.ethernetPorts = 3;
        super.usbPorts = 1;
        super.cpu = "Ralink RT3050F";
        super.ram = "Etron EM63A165TS-6G 32Mb SDRAM";
        super.flash = "Macronix MX29LV320DTTI-70G 4Mb";
        super.isWifi2 = true;
    }
}
