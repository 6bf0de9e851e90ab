/*
 * Builds the "tools arping" command from 2.00 with address, source interface, count and wait time
 * parameters, which can be chained in any order.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsArpingCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMToolsArpingCommand address(String address ){
		addParam("address",address);
		return this;
	}
	/**
	 * Underscored Java names map to hyphenated keys, so source_interface("eth0") adds
	 * "source-interface"; wait_time does the same with "wait-time".
	 */
	public NDMToolsArpingCommand source_interface(String source_interface) {
		addParam("source-interface", source_interface);
		return this;
	}
	public NDMToolsArpingCommand count(Integer count ){
		addParam("count",count);
		return this;
	}
	public NDMToolsArpingCommand wait_time(Integer wait_time ){
		addParam("wait-time",wait_time);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools arping";
	}
}
