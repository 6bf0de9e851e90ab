/*
 * Fills DeviceInfo with fixed data for KN-2010, a single-band model with four Ethernet ports, one
 * USB port and the "adsl" tag.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2010 extends DeviceInfo {
	
	/**
	 * KN_2011 copies every value set here except deviceName and hwid.
	 */
	public KN_2010() {
		deviceName="Netrova DSL";
		hwid="KN-2010";
		description="N300 Smart Wi-Fi VDSL/ADSL Modem Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
		conditions=new String[]{ "usb1", "adsl", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "hwnat", "crypto_engine", "led", "wpa3", "cloud", "usb"};
		cpu="EcoNet EN7512U MIPS® 34Kc 700MHz";
		ram="Integrated, 128Mb DDR2";
		flash="EcoNet EN7556N (ADSL2+/VDSL2)";
		helpUrl="https://netrova.example/netrova-dsl";
		ethernetPorts=4;
		usbPorts=1;
		isWifi2=true;
	}
}
