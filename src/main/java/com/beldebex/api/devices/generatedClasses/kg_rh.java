/*
 * Records one USB-modem router model as a DeviceInfo; the constructor writes fixed name, hardware
 * id, tokens, two port counts, chip strings, a help link and the isWifi2 flag into inherited
 * fields.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kg_rh extends DeviceInfo {
    public kg_rh() {
        super.deviceName = "Keenetic 4G";
        super.hwid = "kg_rh";
        super.description = "Internet Center for connection to 3G/4G network via USB-Modem, with Wi-Fi 802.11n 300 Mbit/s access point and Ethernet switch";
        // Unlike kg_ra and kg_rb, the tokens do not begin with the hwid.
        super.conditions = new String[]{"usb1", "crypto_engine", "led", "cloud", "usb"};
        super.ethernetPorts = 2;
        super.usbPorts = 1;
        super.cpu = "MediaTek MT7628NN MIPS® 24KEc 575 MHz";
        super.ram = "Winbond W9751G6KB-25 64Mb DDR2";
        super.flash = "Winbond W25Q128CSIG 16Mb SPI";
        super.helpUrl = "https://vendor.example/4g-3";
        super.isWifi2 = true;
    }
}
