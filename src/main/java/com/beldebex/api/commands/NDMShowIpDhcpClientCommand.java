/*
 * Supplies the command "show ip dhcp client" and its version pair, plus one chainable setter that
 * records an "interface" parameter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpDhcpClientCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show ip dhcp client";
	}
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

    public NDMShowIpDhcpClientCommand Interface(String value) {
        addParam("interface", value);
        return this;
    }

}
