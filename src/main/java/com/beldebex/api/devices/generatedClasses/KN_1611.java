/*
 * Fills DeviceInfo with fixed data for KN-1611; it differs from KN_1610 in hwid, ram, flash and
 * ethernetPorts, which is 5 here against 4.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1611 extends DeviceInfo {
	
	/**
	 * usbPorts is never assigned, so DeviceInfo decides its value.
	 */
	public KN_1611() {
		deviceName="Netrova Air";
		hwid="KN-1611";
		description="AC1200 Dual Band Smart Wi-Fi Router with Managed Switch, and Mode Selector";
		conditions=new String[]{ "5GHz", "fnled1", "4mod", "nousb", "crypto_engine", "ac", "vga", "ldpc", "wpa3", "cloud"};
		cpu="MediaTek MT7628AN MIPS® 24KEc 580 MHz";
		ram="ESMT M14D1G1664A 128Mb DDR2";
		flash="Winbond 25Q256JVFQ 32Mb SPI";
		helpUrl="https://netrova.example/netrova-air";
		ethernetPorts=5;
		isWifi2=true;
		isWifi5=true;
	}
}
