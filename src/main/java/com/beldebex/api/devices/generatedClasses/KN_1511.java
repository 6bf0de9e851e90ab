/*
 * Fills DeviceInfo with fixed data for KN-1511; only hwid, ram and flash differ from KN_1510.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1511 extends DeviceInfo {
	
	/**
	 * DeviceInfo's constructor runs before these lines, so every value here replaces what it set.
	 */
	public KN_1511() {
		deviceName="Netrova City";
		hwid="KN-1511";
		description="AC750 Dual Band Smart Wi-Fi Router with Managed Switch";
		conditions=new String[]{ "5GHz", "fnled1", "nousb", "crypto_engine", "ac", "led", "wpa3", "cloud"};
		cpu="MediaTek MT7628AN MIPS® 24KEc 580 MHz";
		ram="ESMT M14D161064A 128Mb DDR2";
		flash="GigaDevice GD25Q256CSIG 32Mb SPI ";
		helpUrl="https://netrova.example/netrova-city";
		ethernetPorts=4;
		isWifi2=true;
		isWifi5=true;
	}
}
