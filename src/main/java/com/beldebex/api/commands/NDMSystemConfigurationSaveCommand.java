/*
 * Supplies the parameterless command text "system configuration save", valid from 2.05.B.1, with a
 * null upper bound that leaves the range open.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.05.B.1
 */
public class NDMSystemConfigurationSaveCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.05.B.1",null};
	}

	@Override
	public String getCommandString() {
		return "system configuration save";
	}
}
