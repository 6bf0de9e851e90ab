/*
 * Sets the inherited DeviceInfo fields to constant values for one hardware model; the constructor
 * does all the work and nothing here is computed or read from outside.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kng_rb extends DeviceInfo {
    public kng_rb() {
        deviceName          = "Keenetic Giga II";
        hwid                = "kng_rb";
        description         = "Internet Center for Gigabit Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Gigabit Ethernet switch and multifunction 2-port USB host";
        // The first entry repeats the hwid value, followed by the feature tags for this model.
        conditions          = new String[] {"kng_rb","usb","black","cifs","cloud","dlna","pchk","vpn","print","bittor","hwnat"};
        cpu                 = "Ralink RT6856F MIPS® 24KEc 700 MHz";
        ram                 = "Winbond W972GG6JB-25 256Mb DDR2";
        flash               = "Macronix WX25L12845EWI-10G 16Mb SPI";
        helpUrl             = "https://zyxel.ru/kb/?model=keenetic-giga-2";

        ethernetPorts       = 5;
        usbPorts            = 2;
        // isWifi5 is not set, so the 5 GHz flag stays at DeviceInfo's default.
        isWifi2             = true;
    }
}
