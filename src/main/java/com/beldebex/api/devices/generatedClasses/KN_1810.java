/*
 * Fills DeviceInfo with fixed data for KN-1810, a dual-band model with five Ethernet ports and two
 * USB ports.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1810 extends DeviceInfo {
	
	public KN_1810() {
		deviceName="Netrova Ultra";
		hwid="KN-1810";
		description="AC2600 Dual Band Smart Wi-Fi Gigabit Router with Power Amplifiers, Dual Core CPU, Managed Switch, SFP slot, Multifunction USB\u00a02.0 and 3.0 Ports";
		// Seventeen tags; against KN_1010's list, "beam" replaces "beam5" and fnled2 comes before
		// fnbut2 rather than after it.
		conditions=new String[]{ "beam", "5GHz", "usb2", "cifs", "dlna", "bittor", "print", "fnled2", "fnbut2", "hwnat", "crypto_engine", "ac", "led", "ldpc", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7621AT MIPS® 1004Kc 880 MHz, 2 cores";
		ram="Nanya NT5CC128M16IP-DI 256Mb DDR3-1600";
		flash="Spansion S34ML01G200TF100 128Mb NAND";
		helpUrl="https://netrova.example/netrova-ultra";
		ethernetPorts=5;
		usbPorts=2;
		isWifi2=true;
		isWifi5=true;
	}
}
