/*
 * Records one USB-modem router model as a DeviceInfo, setting inherited fields to fixed values
 * when constructed.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kg_rb extends DeviceInfo {
    public kg_rb() {
        super.deviceName = "Keenetic 4G";
        // Shares its name and description with kg_ra, so hwid is the field that separates them.
        super.hwid = "kg_rb";
        super.description = "Internet Center for connection via 3G/4G USB-Modem, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kg_rb", "white", "cloud", "usb"};
        super.ethernetPorts = 3;
        super.usbPorts = 1;
        super.cpu = "Ralink RT5350F";
        super.ram = "Winbond W9825G6JH-6 32Mb SDRAM";
        super.flash = "Macronix MX25L6445E 8Mb SPI";
        super.isWifi2 = true;
    }
}
