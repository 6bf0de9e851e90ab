/*
 * Records one Ethernet router model as a DeviceInfo, writing constant values into inherited fields
 * in the constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rb extends DeviceInfo {
    public kl_rb() {
        super.deviceName = "Keenetic Lite";
        super.hwid = "kl_rb";
        super.description = "Internet Center for connection via Ethernet leased line, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        // Same three tokens as kl_ra apart from the first, which equals this hwid.
        super.conditions = new String[]{"kl_rb", "cloud", "white"};
        super.ethernetPorts = 5;
        super.cpu = "Ralink RT5350F";
        super.ram = "Winbond W9825G6JH-6 32Mb SDRAM";
        super.flash = "Macronix MX25L6406E 8Mb SPI";
        super.isWifi2 = true;
    }
}
