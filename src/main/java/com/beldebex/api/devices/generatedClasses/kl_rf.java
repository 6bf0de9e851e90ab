/*
 * Records one Ethernet router model as a DeviceInfo; the constructor fills inherited fields with
 * fixed strings, tokens, a port count, a help link and the isWifi2 flag.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rf extends DeviceInfo {
    public kl_rf() {
        super.deviceName = "Keenetic Lite III";
        super.hwid = "kl_rf";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Ethernet switch and operating mode selector";
        super.conditions = new String[]{"kl_rf", "black", "cloud", "pchk", "vpn", "hwnat"};
        super.ethernetPorts = 5;
        // cpu, ram and flash match kn_rf and kn_rg.
        super.cpu = "MediaTek MT7620N MIPS® 24KEc 580 MHz";
        super.ram = "EtronTech EM6AB160TSD-5G 64Mb SDRAM";
        super.flash = "Winbond W25Q64FVSIG 8Mb";
        super.helpUrl = "https://vendor-net.example/lite-3/";
        super.isWifi2 = true;
    }
}
