/*
 * Builds the "show crypto map" command with one optional chained setter for the map name.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCryptoMapCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * IPSec map name
	 */
	public NDMShowCryptoMapCommand map_name(String map_name) {
		// The key uses a hyphen, "map-name", which a Java identifier cannot contain, so the method
		// uses an underscore instead.
		addParam("map-name", map_name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show crypto map";
	}
}
