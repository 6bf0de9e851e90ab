/*
 * Records one USB-modem router model as a DeviceInfo by filling inherited fields with constant
 * values in its constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kge_rd extends DeviceInfo {
    public kge_rd() {
        super.deviceName = "Keenetic 4G II";
        super.hwid = "kge_rd";
        super.description = "Internet Center for connection to 3G/4G network via USB-Modem, with Wi-Fi 802.11n 150 Mbit/s access point and Ethernet switch";
        super.conditions = new String[]{"kge_rd", "usb", "cloud", "black", "pchk"};
        super.ethernetPorts = 5;
        super.usbPorts = 1;
        // The cpu string names only the chip, without core or clock details.
        super.cpu = "RT5350F";
        super.ram = "ESMT M12L2561616A-6T 32Mb SDRAM";
        super.flash = "Spansion FL032PIF 4Mb SPI";
        super.isWifi2 = true;
    }
}
