/*
 * Supplies the bare "udpxy" command text, with no parameters, for versions from 2.03 onward.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.03
 */
public class NDMUdpxyCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.03",null};
	}

	@Override
	public String getCommandString() {
		return "udpxy";
	}
}
