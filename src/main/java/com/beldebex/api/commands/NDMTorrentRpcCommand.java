/*
 * Builds the "torrent rpc" command from 2.00, carrying a single request String.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMTorrentRpcCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	/**
	 * Passes the request text unchanged under the key "request".
	 */
	public NDMTorrentRpcCommand request(String Request ){
		addParam("request",Request);
		return this;
	}
	@Override
	public String getCommandString() {
		return "torrent rpc";
	}
}
