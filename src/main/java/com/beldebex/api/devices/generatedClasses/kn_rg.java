/*
 * Records one USB-modem router model as a DeviceInfo by assigning fixed strings, counts, a help
 * link and the isWifi2 flag to inherited fields in the constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kn_rg extends DeviceInfo {
    public kn_rg() {
        super.deviceName = "Keenetic 4G III";
        super.hwid = "kn_rg";
        super.description = "Internet Center for connection to 3G/4G network via USB-Modem, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kn_rg", "usb", "black", "cloud", "pchk", "vpn", "cifs", "print", "hwnat"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        // cpu, ram and flash match kl_rf and kn_rf, while the token list differs.
        super.cpu = "MediaTek MT7620N MIPS® 24KEc 580 MHz";
        super.ram = "EtronTech EM6AB160TSD-5G 64Mb SDRAM";
        super.flash = "Winbond W25Q64FVSIG 8Mb";
        super.helpUrl = "https://vendor-net.example/4g-3";
        super.isWifi2 = true;
    }
}
