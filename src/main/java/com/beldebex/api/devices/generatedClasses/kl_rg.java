/*
 * Records one Ethernet router model as a DeviceInfo by writing constant values into inherited
 * fields in its constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rg extends DeviceInfo {
    public kl_rg() {
        super.deviceName = "Keenetic Start";
        super.hwid = "kl_rg";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point and Ethernet switch";
        // Tokens, cpu, ram and flash match kl_rh; the two differ in name, description,
        // ethernetPorts (2 here, 5 there) and help link.
        super.conditions = new String[]{"nousb", "crypto_engine", "led", "cloud"};
        super.ethernetPorts = 2;
        super.cpu = "MediaTek MT7628NN MIPS® 24KEc 575 MHz";
        super.ram = "Winbond W9751G6KB-25 64Mb DDR2";
        super.flash = "Winbond W25Q128CSIG 16Mb SPI";
        super.helpUrl = "https://vendor.example/start-2";
        super.isWifi2 = true;
    }
}
