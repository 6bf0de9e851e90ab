/*
 * Holds fixed data for one dual-band mesh router model by assigning name, hardware id, feature
 * tokens, port count, chip strings, a help link and both band flags to inherited DeviceInfo fields
 * in its constructor.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_3010 extends DeviceInfo {
    public KN_3010() {
        super.deviceName = "Keenetic Speedster";
        super.hwid = "KN-3010";
        super.description = "AC1200 Dual Band Whole Home Mesh Wi-Fi Gigabit Router/Extender with Dual Core CPU, 5-port Managed Switch and Mode Selector";
        // No usbPorts value is assigned, and the tokens include nousb.
        super.conditions = new String[]{"beam5", "5GHz", "fnled1", "nousb", "hwnat", "crypto_engine", "ac", "led", "ldpc", "wpa3", "cloud"};
        super.ethernetPorts = 5;
        super.cpu = "MediaTek MT7621DAT MIPS® 1004Kc 880 MHz, 2 cores / 4 threads";
        super.ram = "128Mb DDR3-1200 (on-die)";
        super.flash = "Winbond 25Q256JVFQ 32Mb SPI";
        super.helpUrl = "https://vendor.example/speedster";
        super.isWifi2 = true;
        super.isWifi5 = true;
    }
}
