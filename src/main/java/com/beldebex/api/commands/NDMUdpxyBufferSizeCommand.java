/*
 * Builds the "udpxy buffer-size" command from 2.04, with a no flag and an Integer size.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.04
 */
public class NDMUdpxyBufferSizeCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.04",null};
	}

	public NDMUdpxyBufferSizeCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * Stores the size under the key "size" and returns this.
	 */
	public NDMUdpxyBufferSizeCommand size(Integer Size ){
		addParam("size",Size);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy buffer-size";
	}
}
