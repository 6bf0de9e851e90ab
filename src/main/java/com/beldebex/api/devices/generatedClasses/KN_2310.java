/*
 * Fills DeviceInfo with fixed data for KN-2310, a dual-band model with four Ethernet ports and two
 * USB ports.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2310 extends DeviceInfo {
	
	public KN_2310() {
		deviceName="Viva LTE";
		hwid="KN-2310";
		description="AC1300 Dual Band Smart Wi-Fi Gigabit Router with Dual Core CPU, Managed Switch, and Two Multifunction USB Ports";
		// Seventeen tags: KN_1910's sixteen plus "lte"; beyond the names, only ram, flash and
		// ethernetPorts differ from KN_1910.
		conditions=new String[]{ "beam5", "5GHz", "usb2", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut2", "hwnat", "crypto_engine", "ac", "ldpc", "lte", "wpa3", "cloud", "usb"};
		cpu="MediaTek MT7621AT MIPS® 1004Kc 880 MHz, 2 cores";
		ram="ESMT M15T1G1664A 128Mb DDR3-1600";
		flash="ESMT F59L1G81MA 128Mb NAND";
		helpUrl="https://netrova.example/netrova-viva";
		ethernetPorts=4;
		usbPorts=2;
		isWifi2=true;
		isWifi5=true;
	}
}
