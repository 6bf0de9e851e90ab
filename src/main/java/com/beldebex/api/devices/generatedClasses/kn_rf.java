/*
 * Records one Ethernet router model with a USB host as a DeviceInfo; its constructor fills
 * inherited fields with fixed values.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kn_rf extends DeviceInfo {
    public kn_rf() {
        super.deviceName = "Keenetic Omni II";
        super.hwid = "kn_rf";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and multifunctional USB host";
        // Starts with the hwid; vpn is the token kn_rc lacks.
        super.conditions = new String[]{"kn_rf", "usb", "black", "cifs", "cloud", "dlna", "pchk", "print", "bittor", "vpn", "hwnat"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        // cpu, ram and flash match kl_rf and kn_rg.
        super.cpu = "MediaTek MT7620N MIPS® 24KEc 580 MHz";
        super.ram = "EtronTech EM6AB160TSD-5G 64Mb SDRAM";
        super.flash = "Winbond W25Q64FVSIG 8Mb";
        super.helpUrl = "https://vendor-net.example/omni-2";
        super.isWifi2 = true;
    }
}
