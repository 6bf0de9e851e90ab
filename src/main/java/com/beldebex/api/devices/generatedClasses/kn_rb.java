/*
 * Records one Ethernet router model with a USB host as a DeviceInfo; the constructor writes fixed
 * name, hardware id, eleven tokens, port counts, chip strings, a help link and the isWifi2 flag
 * into inherited fields.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kn_rb extends DeviceInfo {
    public kn_rb() {
        super.deviceName = "Keenetic II";
        super.hwid = "kn_rb";
        super.description = "Internet Center for connection via Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and multifunctional USB host";
        super.conditions = new String[]{"kn_rb", "usb", "black", "cifs", "cloud", "dlna", "pchk", "vpn", "print", "bittor", "hwnat"};
        super.ethernetPorts = 5;
        // usbPorts is 2 for this model.
        super.usbPorts = 2;
        super.cpu = "Ralink RT6856F MIPS® 24KEc 700 MHz";
        super.ram = "Winbond W971GG6JB-25 128Mb DDR2";
        super.flash = "Macronix WX25L12845EWI-10G 16Mb SPI";
        super.helpUrl = "https://partner.example/kb/?model=model-2";
        super.isWifi2 = true;
    }
}
