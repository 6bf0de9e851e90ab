/*
 * Records one ADSL and Ethernet router model as a DeviceInfo by assigning fixed strings, counts
 * and a band flag to inherited fields; no help link is assigned.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ina_ra extends DeviceInfo {
    public ina_ra() {
        super.deviceName = "Keenetic VOX";
        super.hwid = "ina_ra";
        super.description = "Universal Internet Center for connection via ADSL and Ethernet, with Wi-Fi 802.11n 300 Mbit/s access point, IP-telephony adapter and multifunctional USB host";
        // The first token equals the hwid.
        super.conditions = new String[]{"ina_ra", "usb", "adsl", "black", "cifs", "dlna", "pchk", "cloud", "voip", "print", "bittor", "hwnat"};
        super.ethernetPorts = 4;
        // This model sets adslPorts to 1 next to 4 Ethernet ports.
        super.adslPorts = 1;
        super.usbPorts = 2;
        super.fxsPorts = 4;
        super.cpu = "Ralink RT63368F";
        super.ram = "Hynix H5PS1G63JFR S6C 128Mb";
        super.flash = "Spansion FL128S A1F00 16Mb SPI";
        super.isWifi2 = true;
    }
}
