/*
 * Fills DeviceInfo with fixed data for KN-1711; only hwid, ram and flash differ from KN_1710,
 * while tags, port counts and Wi-Fi flags are the same.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1711 extends DeviceInfo {
	
	/**
	 * Runs after DeviceInfo's constructor, so these values override its own.
	 */
	public KN_1711() {
		deviceName="Netrova Extra";
		hwid="KN-1711";
		description="AC1200 Dual Band Smart Wi-Fi Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
		conditions=new String[]{ "5GHz", "usb1", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "crypto_engine", "ac", "led", "vga", "ldpc", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7628AN MIPS® 24KEc 580 MHz";
		ram="ESMT M14D1G1664A 128Mb DDR2";
		flash="Winbond 25Q256JVFQ 32Mb SPI";
		helpUrl="https://netrova.example/netrova-extra";
		ethernetPorts=5;
		usbPorts=1;
		isWifi2=true;
		isWifi5=true;
	}
}
