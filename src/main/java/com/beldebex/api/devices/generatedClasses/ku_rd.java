/*
 * Fills the inherited DeviceInfo fields with constant data for one dual-band model with an
 * eight-port switch; everything is assigned in the constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ku_rd extends DeviceInfo {
    public ku_rd() {
        deviceName          = "Keenetic Ultra II";
        hwid                = "ku_rd";
        description         = "Gigabit Internet Center with dual-core CPU, dual-band Wi-Fi AC1200 access point, 8-Port Gigabit Ethernet managed switch, USB 3.0 and 2.0 ports";
        // The tag list has no hwid entry and matches the kng_re list tag for tag.
        conditions          = new String[] {"5GHz","usb2","cifs","dlna","bittor","print","fnled1","fnbut2",
                "hwnat","crypto_engine","ac","led","vga","ldpc","wpa3","cloud","usb"};
        cpu                 = "MediaTek MT7621AT MIPS® 1004KEc 880 MHz, 2 cores";
        ram                 = "Nanya NT5CB128M16FP-DII 256Mb DDR3-1600";
        flash               = "Macronix MX30LF1G08AA-TI 128Mb NAND";
        helpUrl             = "https://keenetic.net/keenetic-ultra-2";

        // Eight Ethernet ports, matching the 8-port switch in the description.
        ethernetPorts       = 8;
        usbPorts            = 2;
        isWifi2             = true;
        isWifi5             = true;
    }
}
