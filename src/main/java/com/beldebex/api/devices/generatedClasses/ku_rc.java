/*
 * Gives one dual-band hardware model its constant DeviceInfo values, set once in the constructor
 * and not changed by any code here.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ku_rc extends DeviceInfo {
    public ku_rc() {
        deviceName          = "Keenetic Extra";
        hwid                = "ku_rc";
        description         = "Internet Center for Gigabit Ethernet leased line, with the dual-band Wi-Fi 802.11n access point 2,4 and 5 GHz 300+300 Mbit/s, Gigabit Ethernet switch and multifunctional USB host";
        conditions          = new String[] {"ku_rc","5GHz","usb","black","cloud","cifs","dlna","pchk","print","bittor","hwnat"};
        cpu                 = "Mediatek MT7620A MIPS® 24KEc 580 MHz";
        ram                 = "Winbond W971GG6JB-25 256Mb DDR2";
        flash               = "Macronix WX25L12845EWI-10G 16Mb SPI";
        helpUrl             = "https://keenetic.net/keenetic-extra";

        ethernetPorts       = 5;
        // A single USB port, matching the one USB host in the description.
        usbPorts            = 1;
        // Both band flags are set for the 2.4 and 5 GHz access point.
        isWifi2 = true;
        isWifi5 = true;
    }
}
