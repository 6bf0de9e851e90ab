/*
 * Records one Ethernet router model as a DeviceInfo by assigning fixed values to inherited fields
 * when constructed.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rd extends DeviceInfo {
    public kl_rd() {
        super.deviceName = "Keenetic Start";
        super.hwid = "kl_rd";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kl_rd", "black", "cloud", "pchk"};
        super.ethernetPorts = 5;
        super.cpu = "Ralink RT5350 MIPS® 24KEc 360MHz";
        // The ram and flash strings are stored exactly as written, including spacing and symbols,
        // since nothing here normalizes them.
        super.ram = "ESMT M12L2561616A- 6T AZA1P32SE 1309 32MB SDRAM";
        super.flash = "S PANSION© FL032PIF 308WW006 ©08 4MB";
        super.helpUrl = "https://partner.example/kb/?model=start";
        super.isWifi2 = true;
    }
}
