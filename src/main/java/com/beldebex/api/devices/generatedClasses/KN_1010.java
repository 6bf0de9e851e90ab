/*
 * Fills the inherited DeviceInfo fields with fixed catalog data for hardware id KN-1010; nothing
 * is computed, so every instance carries identical values.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1010 extends DeviceInfo {
	
	/**
	 * DeviceInfo's no-argument constructor runs first, so these assignments overwrite whatever it
	 * sets for the same fields.
	 */
	public KN_1010() {
		deviceName="Netrova Giga";
		hwid="KN-1010";
		description="AC1300 Dual Band Smart Wi-Fi Gigabit Router with Power Amplifiers, Dual Core CPU, Managed Switch, SFP slot, Multifunction USB\u00a02.0 and 3.0 Ports";
		conditions=new String[]{ "beam5", "5GHz", "usb2", "cifs", "dlna", "bittor", "print", "fnbut2", "fnled2", "hwnat", "crypto_engine", "ac", "led", "ldpc", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7621AT MIPS® 1004KEc 880 MHz, 2 cores";
		ram="Nanya NT5CC128M16IP-DI 256Mb DDR3-1600";
		flash="Spansion S34ML01G200TF100 128Mb NAND";
		helpUrl="https://netrova.example/netrova-giga";
		ethernetPorts=5;
		usbPorts=2;
		isWifi2=true;
		isWifi5=true;
	}
}
