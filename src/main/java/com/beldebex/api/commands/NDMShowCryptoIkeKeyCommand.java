/*
 * Builds the "show crypto ike key" command; name() forwards the peer name to addParam under the
 * key "name" and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowCryptoIkeKeyCommand extends NDMCommand {

   	@Override
	public String[] getVersions() {
		return new String[]{"2.06", null};
	}

        /**
	 * Peer name
	 */
	public NDMShowCryptoIkeKeyCommand name(String name) {
		addParam("name", name);
		return this;
	}

	@Override
	public String getCommandString() {
		return "show crypto ike key";
	}
}
