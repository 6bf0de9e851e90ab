/*
 * Records one Ethernet router model as a DeviceInfo; its constructor sets fixed name, hardware id,
 * tokens, Ethernet port count, chip strings, a help link and the isWifi2 flag on inherited fields.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kl_rc extends DeviceInfo {
    public kl_rc() {
        super.deviceName = "Keenetic Lite II";
        super.hwid = "kl_rc";
        super.description = "Internet Center for Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kl_rc", "black", "cloud", "pchk", "hwnat"};
        super.ethernetPorts = 5;
        // cpu, ram and flash match kn_rc.
        super.cpu = "MediaTek MT7620N MIPS® 24KEc 580MHz";
        super.ram = "Zentel A4S12D40FTP-G5 64Mb DDR SDRAM";
        super.flash = "cFeon Q64-104HIP 8Mb SPI";
        super.helpUrl = "https://partner.example/kb/?model=lite-2";
        super.isWifi2 = true;
    }
}
