/*
 * Supplies the command "show ip dhcp bindings" and its version pair. Its one fluent setter, pool,
 * records a "pool" parameter and returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpDhcpBindingsCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show ip dhcp bindings";
	}
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

    public NDMShowIpDhcpBindingsCommand pool(String value) {
        addParam("pool", value);
        return this;
    }

}
