/*
 * Records one Ethernet router model as a DeviceInfo by assigning fixed name, hardware id, tokens,
 * counts and chip strings to inherited fields; no help link is set.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_ra extends DeviceInfo {
    public kl_ra() {
        super.deviceName = "Keenetic Lite";
        super.hwid = "kl_ra";
        super.description = "Internet Center for connection via Ethernet leased line, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kl_ra", "cloud", "white"};
        super.ethernetPorts = 5;
        // usbPorts is set to 0 explicitly here.
        super.usbPorts = 0;
        super.cpu = "Ralink RT3050F MIPS® 24KEc 580 MHz";
        super.ram = "Etron EM63A165TS-6G 32Mb SDRAM";
        super.flash = "Macronix MX29LV320DTTI-70G 4Mb SPI";
        super.isWifi2 = true;
    }
}
