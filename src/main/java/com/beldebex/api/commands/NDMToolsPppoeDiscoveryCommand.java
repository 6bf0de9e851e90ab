/*
 * Builds the "tools pppoe-discovery" command from 2.00 with a source interface, a count and a
 * seconds value.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsPppoeDiscoveryCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	/**
	 * Adds the key "source-interface", which is hyphenated even though the method name uses an
	 * underscore.
	 */
	public NDMToolsPppoeDiscoveryCommand source_interface(String source_interface) {
		addParam("source-interface", source_interface);
		return this;
	}
	public NDMToolsPppoeDiscoveryCommand count(Integer count ){
		addParam("count",count);
		return this;
	}
	public NDMToolsPppoeDiscoveryCommand seconds(Integer seconds ){
		addParam("seconds",seconds);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools pppoe-discovery";
	}
}
