/*
 * Fills DeviceInfo with fixed data for KN-2111; only deviceName and hwid differ from KN_2110, and
 * helpUrl is shared with it.
 */
package com.beldebex.api.devices.generatedClasses;

import com.beldebex.api.devices.DeviceInfo;

public class KN_2111 extends DeviceInfo {
	
	/**
	 * The implicit super() call to DeviceInfo runs first, so each assignment below replaces what
	 * it set.
	 */
	public KN_2111() {
		deviceName="Extra DSL";
		hwid="KN-2111";
		description="AC1200 Dual Band Smart Wi-Fi VDSL/ADSL Modem Router with Power Amplifiers, Managed Switch, and Multifunction USB Port";
		conditions=new String[]{ "usb1", "adsl", "cifs", "dlna", "bittor", "print", "fnled1", "fnbut1", "hwnat", "5GHz", "crypto_engine", "ac", "led", "vga", "ldpc", "wpa3", "cloud", "usb"};
		cpu="EcoNet EN7513T MIPS® 34Kc 900MHz";
		ram="Nanya NT5CC64M16GP-DI 128Mb DDR3";
		flash="EcoNet EN7556N (ADSL2+/VDSL2)";
		helpUrl="https://netrova.example/netrova-duo";
		ethernetPorts=4;
		usbPorts=1;
		isWifi2=true;
		isWifi5=true;
	}
}
