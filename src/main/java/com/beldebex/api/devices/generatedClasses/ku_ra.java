/*
 * Assigns fixed hardware and feature data for one dual-band model to the fields inherited from
 * DeviceInfo; the constructor is the class's only member.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class ku_ra extends DeviceInfo {
    public ku_ra() {
        deviceName          = "Keenetic Ultra";
        hwid                = "ku_ra";
        description         = "Internet Center for Gigabit Ethernet leased line, with the dual-band Wi-Fi 802.11n access point 2,4 and 5 GHz 300+450 Mbit/s, Gigabit Ethernet switch and multifunction 2-port USB host";
        // The list starts with the hwid, then the 5GHz tag and the remaining feature tags.
        conditions          = new String[] {"ku_ra","5GHz", "usb","black","cifs","cloud","dlna","pchk","vpn","print","bittor","hwnat"};
        cpu                 = "Ralink RT6856F MIPS® 34KEc 700 MHz";
        ram                 = "Winbond W972GG6JB-25 256Mb DDR2";
        flash               = "Macronix WX25L12845EWI-10G 16Mb SPI";
        helpUrl             = "https://zyxel.ru/kb/?model=keenetic-ultra";

        ethernetPorts       = 5;
        usbPorts            = 2;

        // Both flags are true because the description lists radios on 2.4 and 5 GHz.
        isWifi2 = true;
        isWifi5 = true;
    }
}
