/*
 * Fills DeviceInfo with fixed data for KN-1910, a dual-band model with five Ethernet ports and two
 * USB ports; KN_2310 repeats most of these values.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_1910 extends DeviceInfo {
	
	public KN_1910() {
		deviceName="Netrova Viva";
		hwid="KN-1910";
		description="AC1300 Dual Band Smart Wi-Fi Gigabit Router with Dual Core CPU, Managed Switch, and Two Multifunction USB Ports";
		// Sixteen tags; against KN_1010's list, "led" is absent and fnled1 stands in for fnled2.
		conditions=new String[]{ "beam5", "5GHz", "usb2", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut2", "hwnat", "crypto_engine", "ac", "ldpc", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7621AT MIPS® 1004Kc 880 MHz, 2 cores";
		ram="Winbond W631GG6MB-12 128Mb DDR3-1600";
		flash="Macronix MX30LF1G18AC-TI 128Mb NAND";
		helpUrl="https://netrova.example/netrova-viva";
		ethernetPorts=5;
		usbPorts=2;
		isWifi2=true;
		isWifi5=true;
	}
}
