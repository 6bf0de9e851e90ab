/*
 * Records one ADSL and Ethernet router model with a USB host as a DeviceInfo; the constructor
 * assigns fixed values to inherited fields and sets no help link.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kna_ra extends DeviceInfo {
    public kna_ra() {
        super.deviceName = "Keenetic DSL";
        super.hwid = "kna_ra";
        super.description = "Universal Internet Center for connection via ADSL and Ethernet, with Wi-Fi 802.11n 300 Mbit/s access point and multifunctional USB host";
        super.conditions = new String[]{"kna_ra", "usb", "adsl", "black", "cifs", "cloud", "dlna", "pchk", "vpn", "print", "bittor", "hwnat"};
        // Port counts 4, 1 and 2 match ina_ra, which also assigns fxsPorts.
        super.ethernetPorts = 4;
        super.adslPorts = 1;
        super.usbPorts = 2;
        super.cpu = "Ralink RT63368F";
        super.ram = "Hynix H5PS1G63JFR 128Mb DDR2";
        super.flash = "Spansion FL128S 16Mb SPI";
        super.isWifi2 = true;
    }
}
