/*
 * Records one Ethernet router model as a DeviceInfo; its constructor sets fixed values on
 * inherited fields.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rh extends DeviceInfo {
    public kl_rh() {
        super.deviceName = "Keenetic Lite";
        super.hwid = "kl_rh";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and operating mode selector";
        // Tokens and chip strings equal those of kl_rg, whose name and description differ and
        // which sets ethernetPorts to 2 instead of 5.
        super.conditions = new String[]{"nousb", "crypto_engine", "led", "cloud"};
        super.ethernetPorts = 5;
        super.cpu = "MediaTek MT7628NN MIPS® 24KEc 575 MHz";
        super.ram = "Winbond W9751G6KB-25 64Mb DDR2";
        super.flash = "Winbond W25Q128CSIG 16Mb SPI";
        super.helpUrl = "https://vendor.example/lite-3";
        super.isWifi2 = true;
    }
}
