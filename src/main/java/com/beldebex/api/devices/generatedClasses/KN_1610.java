/*
 * Fills DeviceInfo with fixed data for KN-1610, a dual-band model with four Ethernet ports and no
 * USB count assigned.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1610 extends DeviceInfo {
	
	public KN_1610() {
		deviceName="Netrova Air";
		hwid="KN-1610";
		description="AC1200 Dual Band Smart Wi-Fi Router with Managed Switch, and Mode Selector";
		// Ten tags; this list matches KN_1611's element for element.
		conditions=new String[]{ "5GHz", "fnled1", "4mod", "nousb", "crypto_engine", "ac", "vga", "ldpc", "wpa3", "cloud"};
		cpu="MediaTek MT7628AN MIPS® 24KEc 580 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond W25Q128CSIG 16Mb SPI";
		helpUrl="https://netrova.example/netrova-air";
		ethernetPorts=4;
		isWifi2=true;
		isWifi5=true;
	}
}
