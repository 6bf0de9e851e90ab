/*
 * Fills DeviceInfo with fixed data for KN-1210, a single-band model with four Ethernet ports and
 * one USB port.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1210 extends DeviceInfo {
	
	public KN_1210() {
		deviceName="Netrova 4G";
		hwid="KN-1210";
		description="N300 Smart Wi-Fi Router for 3G/4G connection via USB Modem";
		// A new array is built on each construction, so instances never share this tag list.
		conditions=new String[]{ "usb1", "crypto_engine", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="Winbond W9751G6KB-25 64Mb DDR2";
		flash="Winbond W25Q128CSIG 16Mb SPI";
		helpUrl="https://netrova.example/netrova-4g";
		ethernetPorts=4;
		usbPorts=1;
		isWifi2=true;
	}
}
