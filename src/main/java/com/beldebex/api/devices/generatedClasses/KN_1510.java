/*
 * Fills DeviceInfo with fixed data for KN-1510, a dual-band model with four Ethernet ports;
 * isWifi2 and isWifi5 are both set true.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1510 extends DeviceInfo {
	
	/**
	 * usbPorts is not assigned, so it keeps DeviceInfo's value.
	 */
	public KN_1510() {
		deviceName="Netrova City";
		hwid="KN-1510";
		description="AC750 Dual Band Smart Wi-Fi Router with Managed Switch";
		conditions=new String[]{ "5GHz", "fnled1", "nousb", "crypto_engine", "ac", "led", "wpa3", "cloud"};
		cpu="MediaTek MT7628AN MIPS® 24KEc 580 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond W25Q128JVSQ 16Mb SPI";
		helpUrl="https://netrova.example/netrova-city";
		ethernetPorts=4;
		isWifi2=true;
		isWifi5=true;
	}
}
