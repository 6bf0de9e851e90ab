/*
 * Records one Ethernet router model with telephony ports as a DeviceInfo; the constructor assigns
 * its values directly into inherited fields and leaves any field it does not name as DeviceInfo
 * sets it.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class in_rb extends DeviceInfo {
    public in_rb() {
        super.deviceName = "Keenetic III";
        super.hwid = "in_rb";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, managed Ethernet switch, universal USB port and digital telephony adapter";
        // The first token repeats the hwid string.
        super.conditions = new String[]{"in_rb", "usb", "black", "cifs", "dlna", "pchk", "print", "cloud", "bittor", "vpn", "voip", "hwnat"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        // fxsPorts equals ethernetPorts here, both 5.
        super.fxsPorts = 5;
        super.cpu = "Mediatek MT7620A MIPS® 24KEc 580 MHz";
        super.ram = "Etron EM68C16CWQD-25H 128Mb DDR";
        super.flash = "Winbond W25Q128FVSG 16Mb SPI";
        super.helpUrl = "https://vendor-net.example/model-3/";
        super.isWifi2 = true;
    }
}
