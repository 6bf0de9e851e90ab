/*
 * Describes one hardware model by assigning constants to the DeviceInfo fields in its constructor;
 * an instance holds only this fixed data.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class kng_rc extends DeviceInfo {
    public kng_rc() {
        deviceName          = "Keenetic Viva";
        hwid                = "kng_rc";
        description         = "Internet Center for Gigabit Ethernet leased line, with Wi-Fi 802.11n 300 Mbit/s access point, Gigabit Ethernet switch and multifunctional USB host";
        conditions          = new String[] {"kng_rc","usb","black","cifs","cloud","dlna","pchk","print","bittor","hwnat"};
        cpu                 = "MediaTek MT7620A MIPS® 24KEc 580 MHz";
        ram                 = "Etron EM68C16CWQD-25H 64Mx16 128 Mb DDR2";
        flash               = "Macronix MX25L12835FM1 16Mb";
        helpUrl             = "https://keenetic.net/keenetic-viva";

        ethernetPorts       = 5;
        // usbPorts is 1, matching the single USB host named in the description.
        usbPorts            = 1;
        // Only the 2.4 GHz flag is set; isWifi5 keeps its inherited default.
        isWifi2             = true;
    }
}
