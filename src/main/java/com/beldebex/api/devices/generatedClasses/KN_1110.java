/*
 * Fills DeviceInfo with fixed data for KN-1110, a single-band model with four Ethernet ports.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1110 extends DeviceInfo {
	
	/**
	 * usbPorts and isWifi5 are never assigned here, so they keep the values DeviceInfo gives them.
	 */
	public KN_1110() {
		deviceName="Netrova Start";
		hwid="KN-1110";
		description="N300 Smart Wi-Fi Router with Managed Switch";
		conditions=new String[]{ "nousb", "crypto_engine", "cloud"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond W25Q128CSIG 16Mb SPI";
		helpUrl="https://netrova.example/netrova-start";
		ethernetPorts=4;
		isWifi2=true;
	}
}
