/*
 * Builds the "show associations" command. Each of its fourteen setters forwards one String value
 * to addParam under a key equal to the method name and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowAssociationsCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Name of registered host
	 */
	public NDMShowAssociationsCommand name(String name) {
		// Setters can be called in any order or left out; each call makes exactly one addParam
		// call, whatever addParam does with a repeated key.
		addParam("name", name);
		return this;
	}

        /**
	 * Name of a station
	 */
	public NDMShowAssociationsCommand station(String station) {
		addParam("station", station);
		return this;
	}

        /**
	 * MAC address
	 */
	public NDMShowAssociationsCommand mac(String mac) {
		addParam("mac", mac);
		return this;
	}

        /**
	 * Access point's name
	 */
	public NDMShowAssociationsCommand ap(String ap) {
		addParam("ap", ap);
		return this;
	}

        /**
	 * Authenticated flag
	 */
	public NDMShowAssociationsCommand authenticated(String authenticated) {
		// Even flag-like and numeric fields such as authenticated, txbytes and rssi take a String
		// here, so the caller must format the value itself.
		addParam("authenticated", authenticated);
		return this;
	}

        /**
	 * Transmit rate
	 */
	public NDMShowAssociationsCommand txrate(String txrate) {
		addParam("txrate", txrate);
		return this;
	}

        /**
	 * Uptime
	 */
	public NDMShowAssociationsCommand uptime(String uptime) {
		addParam("uptime", uptime);
		return this;
	}

        /**
	 * Outbound traffic in bytes
	 */
	public NDMShowAssociationsCommand txbytes(String txbytes) {
		// Byte counts are passed as text, so a count too large for an int can be given without
		// overflow in this class.
		addParam("txbytes", txbytes);
		return this;
	}

        /**
	 * Inbound traffic in bytes
	 */
	public NDMShowAssociationsCommand rxbytes(String rxbytes) {
		addParam("rxbytes", rxbytes);
		return this;
	}

        /**
	 * Current association's IEEE802.11n mode
	 */
	public NDMShowAssociationsCommand ht(String ht) {
		addParam("ht", ht);
		return this;
	}

        /**
	 * Communication mode
	 */
	public NDMShowAssociationsCommand mode(String mode) {
		addParam("mode", mode);
		return this;
	}

        /**
	 * Guard interval
	 */
	public NDMShowAssociationsCommand gi(String gi) {
		addParam("gi", gi);
		return this;
	}

        /**
	 * Received signal strength indicator
	 */
	public NDMShowAssociationsCommand rssi(String rssi) {
		addParam("rssi", rssi);
		return this;
	}

        /**
	 * Modulation and coding scheme
	 */
	public NDMShowAssociationsCommand mcs(String mcs) {
		// As with every other setter here, a null argument is forwarded as is; no check is made in
		// this class.
		addParam("mcs", mcs);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show associations";
	}
}
