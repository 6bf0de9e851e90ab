/*
 * Fills DeviceInfo with fixed data for KN-2410, a model with four Ethernet ports, one USB port and
 * the "adsl" tag, with isWifi2 and isWifi5 both set.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2410 extends DeviceInfo {
	
	public KN_2410() {
		deviceName="Netrova Hero DSL";
		hwid="KN-2410";
		description="AC1300 Smart Wi-Fi VDSL/ADSL Modem Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
		// Same fourteen tags as KN_2010, in the same order.
		conditions=new String[]{ "usb1", "adsl", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "hwnat", "crypto_engine", "led", "wpa3", "cloud", "usb"};
		cpu="EcoNet EN7516GT MIPS® 1004Kc 900MHz, 2 cores / 4 threads";
		ram="Winbond W631GG6MB-12 DDR3 128Mb";
		flash="EcoNet EN7556N (ADSL2+/VDSL2 35b)";
		helpUrl="https://netrova.example/netrova-hero-dsl";
		ethernetPorts=4;
		usbPorts=1;
		isWifi2=true;
		isWifi5=true;
	}
}
