/*
 * Fills DeviceInfo with fixed data for KN-1311; it differs from KN_1310 only in hwid, ram, flash
 * and ethernetPorts, which is 4 here against 5.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1311 extends DeviceInfo {
	
	/**
	 * usbPorts and isWifi5 are left to DeviceInfo.
	 */
	public KN_1311() {
		deviceName="Netrova Lite";
		hwid="KN-1311";
		description="N300 Smart Wi-Fi Router with Power Amplifiers, Managed Switch, and Mode Selector";
		conditions=new String[]{ "fnled1", "4mod", "nousb", "crypto_engine", "led", "wpa3", "cloud"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="ESMT M14D1G1664A 128Mb DDR2";
		flash="Winbond 25Q256JVFQ 32Mb SPI";
		helpUrl="https://netrova.example/netrova-lite";
		ethernetPorts=4;
		isWifi2=true;
	}
}
