/*
 * Builds the "udpxy renew-interval" command from 2.03, with a no flag and an Integer interval.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.03
 */
public class NDMUdpxyRenewIntervalCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.03",null};
	}

	public NDMUdpxyRenewIntervalCommand no( ){
		addParam("no","no");
		return this;
	}
	/**
	 * The underscore in renew_interval becomes a hyphen in the key "renew-interval".
	 */
	public NDMUdpxyRenewIntervalCommand renew_interval(Integer renew_interval ){
		addParam("renew-interval",renew_interval);
		return this;
	}
	@Override
	public String getCommandString() {
		return "udpxy renew-interval";
	}
}
