/*
 * Records one dual-band router model with a USB host as a DeviceInfo; every value is written into
 * inherited fields by the constructor, so each new instance starts with the same values.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ki_rb extends DeviceInfo {
    public ki_rb() {
        super.deviceName = "Keenetic Extra";
        super.hwid = "ki_rb";
        super.description = "Internet Center for Fast Ethernet leased line, with the dual-band Wi-Fi 802.11ac access point 2,4 and 5 GHz 300+300 Mbit/s, Fast Ethernet switch and multifunctional USB host";
        // Holds fifteen tokens, including both usb1 and usb.
        super.conditions = new String[]{"5GHz", "usb1", "cifs", "dlna", "bittor", "print", "fnbut1", "crypto_engine", "ac", "led", "vga", "ldpc", "wpa3", "cloud", "usb"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        super.cpu = "MediaTek MT7628AN MIPS® 24KEc 580 MHz";
        super.ram = "ESMT M14D1G1664A 128Mb DDR2";
        // The flash string names two chips separated by a slash.
        super.flash = "Winbond W25Q128CSIG 16Mb SPI / Winbond W25Q256FVFG 32Mb SPI";
        super.helpUrl = "https://vendor.example/extra-2";
        super.isWifi2 = true;
        super.isWifi5 = true;
    }
}
