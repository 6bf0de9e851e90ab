/*
 * Immutable event with an SSID string and a boxed connection flag; the constructor takes the flag
 * first.
 */
package com.beldebex.remote.events;

public class WifiConnected {
	public final String SSID;
	public final Boolean isConnected;

	public WifiConnected(Boolean connected, String ssid) {
		this.SSID = ssid;
		this.isConnected = connected;
	}
}
