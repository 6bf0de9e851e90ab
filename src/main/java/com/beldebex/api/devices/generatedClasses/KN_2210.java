/*
 * Fills DeviceInfo with fixed data for KN-2210, a single-band model with four Ethernet ports.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2210 extends DeviceInfo {
	
	public KN_2210() {
		deviceName="Start LTE";
		hwid="KN-2210";
		description="N300 Smart Wi-Fi Router with Managed Switch";
		// KN_1110's three tags plus "lte" and "wpa3"; helpUrl also matches KN_1110.
		conditions=new String[]{ "nousb", "crypto_engine", "lte", "wpa3", "cloud"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="ESMT W14D5121632A-25B 64MB DDR2";
		flash="GigaDevice 25Q256DF 32MB SPI";
		helpUrl="https://netrova.example/netrova-start";
		ethernetPorts=4;
		isWifi2=true;
	}
}
