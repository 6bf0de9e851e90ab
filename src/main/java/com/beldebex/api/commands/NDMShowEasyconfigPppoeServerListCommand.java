/*
 * Builds the "show easyconfig pppoe server-list" command with an optional interface, query count
 * and search interval, each set by a chained setter that forwards to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowEasyconfigPppoeServerListCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

        /**
	 * Network interface
	 */
	public NDMShowEasyconfigPppoeServerListCommand Interface(String Interface) {
		// Named Interface because interface is reserved in Java; the key sent is still
		// "interface".
		addParam("interface", Interface);
		return this;
	}

        /**
	 * Number of packet queries
	 */
	public NDMShowEasyconfigPppoeServerListCommand count(String count) {
		// count and seconds take Strings, so no numeric parsing or range check happens in this
		// class.
		addParam("count", count);
		return this;
	}

        /**
	 * Search interval
	 */
	public NDMShowEasyconfigPppoeServerListCommand seconds(String seconds) {
		addParam("seconds", seconds);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show easyconfig pppoe server-list";
	}
}
