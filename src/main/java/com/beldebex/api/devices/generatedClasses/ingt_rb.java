/*
 * Records one LTE and Gigabit Ethernet router model as a DeviceInfo; its constructor fills
 * inherited fields with fixed name, hardware id, description, feature tokens, port counts, chip
 * strings, a help link and the isWifi2 flag.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ingt_rb extends DeviceInfo {
    public ingt_rb() {
        super.deviceName = "Keenetic LTE";
        super.hwid = "ingt_rb";
        super.description = "Universal Internet Center for connection via 4G LTE and Gigabit Ethernet, with Wi-Fi 802.11n 300 Mbit/s access point, Gigabit Ethernet switch, IP-telephony adapter and multifunctional USB host";
        // The token list includes lte and starts with the hwid.
        super.conditions = new String[]{"ingt_rb", "usb", "black", "cifs", "cloud", "dlna", "pchk", "voip", "print", "bittor", "vpn", "lte", "hwnat"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        super.fxsPorts = 5;
        super.cpu = "Ralink RT63368F";
        super.ram = "Samsung K4T1G164QF 128Mb DDR2";
        super.flash = "Spansion S34ML01G100TF100 128Mb NAND";
        super.helpUrl = "https://vendor-net.example/lte";
        super.isWifi2 = true;
    }
}
