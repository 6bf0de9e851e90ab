/*
 * Fills DeviceInfo with fixed data for KN-2011; apart from deviceName and hwid, every field,
 * helpUrl included, equals KN_2010's.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2011 extends DeviceInfo {
	
	/**
	 * isWifi5 is not assigned, so the value DeviceInfo gives it stands.
	 */
	public KN_2011() {
		deviceName="Omni DSL";
		hwid="KN-2011";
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
