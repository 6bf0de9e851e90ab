/*
 * Holds fixed data for one DSL modem router model: the constructor writes every value into fields
 * inherited from DeviceInfo, so each new instance carries the same name, hardware id, feature
 * tokens, port counts and chip strings.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2510 extends DeviceInfo {
    public KN_2510() {
        super.deviceName = "Keenetic Peak DSL";
        // The hardware id uses a hyphen while the class name uses an underscore.
        super.hwid = "KN-2510";
        super.description = "AC2600 Smart Wi-Fi VDSL/ADSL Modem Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
        super.conditions = new String[]{"usb1", "adsl", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "hwnat", "crypto_engine", "led", "wpa3", "cloud", "usb"};
        super.ethernetPorts = 9;
        super.usbPorts = 1;
        super.cpu = "EcoNet EN7516GT MIPS® 1004Kc 900MHz, 2 cores / 4 threads";
        super.ram = "Winbond W632GU6MB-11 256Mb DDR3";
        super.flash = "EcoNet EN7556N (ADSL2+/VDSL2 35b)";
        super.helpUrl = "https://vendor.example/peak-dsl";
        super.isWifi2 = true;
        super.isWifi5 = true;
    }
}
