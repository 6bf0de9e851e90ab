/*
 * Supplies "show ip dhcp pool" with a first version entry of "2.03" rather than the "2.00" its
 * sibling commands use, plus a chainable pool setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowIpDhcpPoolCommand extends NDMCommand {

	@Override
	public String getCommandString() {
		return "show ip dhcp pool";
	}
	
	@Override
	public String[] getVersions() {
		return new String[]{"2.03", null};
	}

    public NDMShowIpDhcpPoolCommand pool(String value) {
        addParam("pool", value);
        return this;
    }

}
