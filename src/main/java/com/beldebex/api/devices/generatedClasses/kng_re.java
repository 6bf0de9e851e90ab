/*
 * Holds fixed data for one dual-band hardware model, written into the inherited DeviceInfo fields
 * by the constructor so a new instance is ready to read at once.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kng_re extends DeviceInfo {
    public kng_re() {
        deviceName          = "Keenetic Giga III";
        hwid                = "kng_re";
        description         = "Gigabit Internet Center with dual-band Wi-Fi AC1200 access point, Gigabit Ethernet managed switch, USB 3.0 and 2.0 ports";
        // This list holds only feature tags and has no entry equal to the hwid string.
        conditions          = new String[] {"5GHz","usb2","cifs","dlna","bittor","print","fnled1","fnbut2",
                "hwnat","crypto_engine","ac","led","vga","ldpc","wpa3","cloud","usb"};
        cpu                 = "MediaTek MT7621S MIPS® 1004KEc 880 MHz, 1 core";
        ram                 = "Nanya NT5CB128M16FP-DII 256Mb DDR3-1600";
        flash               = "Macronix MX30LF1G08AA-TI 128Mb NAND";
        helpUrl             = "https://keenetic.net/keenetic-giga-3";

        ethernetPorts       = 5;
        usbPorts            = 2;
        isWifi2             = true;
        // Both band flags are set, matching the dual-band access point in the description.
        isWifi5             = true;
    }
}
