/*
 * Fills DeviceInfo with fixed data for KN-1410, a single-band model with five Ethernet ports and
 * one USB port.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1410 extends DeviceInfo {
	
	public KN_1410() {
		deviceName="Netrova Omni";
		hwid="KN-1410";
		description="N300 Smart Wi-Fi Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
		// Twelve tags in a new array per instance; the compiler cannot catch a mistyped tag.
		conditions=new String[]{ "usb1", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "crypto_engine", "led", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7628NN MIPS® 24KEc 575 MHz";
		ram="Winbond W971GG6SB-25 128Mb DDR2";
		flash="Winbond W25Q256JVFQ 32Mb SPI";
		helpUrl="https://netrova.example/netrova-omni";
		ethernetPorts=5;
		usbPorts=1;
		isWifi2=true;
	}
}
