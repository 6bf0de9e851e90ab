/*
 * Records one dual-band router model as a DeviceInfo; the constructor assigns fixed strings, an
 * Ethernet port count of 2, a help link and both band flags to inherited fields.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ki_ra extends DeviceInfo {
    public ki_ra() {
        super.deviceName = "Keenetic";
        super.hwid = "ki_ra";
        super.description = "Internet Center for Fast Ethernet leased line, with the dual-band Wi-Fi 802.11ac access point 2,4 and 5 GHz 300+300 Mbit/s, Fast Ethernet switch";
        // The tokens include nousb and no usbPorts value is assigned.
        super.conditions = new String[]{"5GHz", "nousb", "crypto_engine", "ac", "led", "vga", "ldpc", "wpa3", "cloud"};
        super.ethernetPorts = 2;
        super.cpu = "MediaTek MT7628AN MIPS® 24KEc 580 MHz";
        super.ram = "Winbond W9751G6KB-25 64Mb DDR2";
        super.flash = "Winbond W25Q128CSIG 16Mb SPI";
        super.helpUrl = "https://vendor-net.example/air";
        super.isWifi2 = true;
        super.isWifi5 = true;
    }
}
