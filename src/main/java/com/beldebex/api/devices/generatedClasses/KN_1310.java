/*
 * Fills DeviceInfo with fixed data for KN-1310, a single-band model with five Ethernet ports and
 * no USB port count assigned.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1310 extends DeviceInfo {
	
	public KN_1310() {
		deviceName="Netrova Lite";
		hwid="KN-1310";
		description="N300 Smart Wi-Fi Router with Power Amplifiers, Managed Switch, and Mode Selector";
		// The tags keep the order written here, and anything reading the array sees that order.
		conditions=new String[]{ "fnled1", "4mod", "nousb", "crypto_engine", "led", "wpa3", "cloud"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond W25Q128JVFQ 16Mb SPI";
		helpUrl="https://netrova.example/netrova-lite";
		ethernetPorts=5;
		isWifi2=true;
	}
}
