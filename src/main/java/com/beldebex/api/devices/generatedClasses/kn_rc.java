/*
 * Records one Ethernet router model with a USB host as a DeviceInfo by assigning constant values
 * to inherited fields in its constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kn_rc extends DeviceInfo {
    public kn_rc() {
        super.deviceName = "Keenetic Omni";
        super.hwid = "kn_rc";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and multifunctional USB host";
        // Apart from the leading hwid, kn_rf has the same tokens plus vpn.
        super.conditions = new String[]{"kn_rc", "usb", "black", "cifs", "cloud", "dlna", "pchk", "print", "bittor", "hwnat"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        // cpu, ram and flash match kl_rc.
        super.cpu = "MediaTek MT7620N MIPS® 24KEc 580 MHz";
        super.ram = "Zentel A4S12D40FTP-G5 64Mb DDR SDRAM";
        super.flash = "cFeon Q64-104HIP 8Mb SPI";
        super.helpUrl = "https://partner.example/kb/?model=omni";
        super.isWifi2 = true;
    }
}
