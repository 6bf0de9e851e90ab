/*
 * Fills DeviceInfo with fixed data for KN-1111; it matches KN_1110 in every field except hwid, cpu
 * and flash.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1111 extends DeviceInfo {
	
	public KN_1111() {
		deviceName="Netrova Start";
		hwid="KN-1111";
		description="N300 Smart Wi-Fi Router with Managed Switch";
		// Tags are plain strings, so a misspelt tag still compiles and goes unnoticed.
		conditions=new String[]{ "nousb", "crypto_engine", "cloud"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575/580 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond 25Q256JVFQ 32Mb SPI";
		helpUrl="https://netrova.example/netrova-start";
		ethernetPorts=4;
		isWifi2=true;
	}
}
