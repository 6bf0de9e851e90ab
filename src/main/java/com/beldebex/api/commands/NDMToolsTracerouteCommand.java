/*
 * Builds the "tools traceroute" command from 2.00 through eleven setters, each adding one keyed
 * entry and returning this. Numeric options take Integer, while the host, source address, source
 * interface and type take String.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 *
 * Compatible software versions :
 * from 2.00
 */
public class NDMToolsTracerouteCommand extends NDMCommand {


	@Override
	public String[] getVersions() {
		return new String[]{"2.00",null};
	}

	public NDMToolsTracerouteCommand host(String host ){
		addParam("host",host);
		return this;
	}
	public NDMToolsTracerouteCommand count(Integer count ){
		addParam("count",count);
		return this;
	}
	public NDMToolsTracerouteCommand interval(Integer interval ){
		addParam("interval",interval);
		return this;
	}
	/**
	 * Each underscored method name maps to a hyphenated key; for example, wait_time adds
	 * "wait-time" and max_ttl adds "max-ttl".
	 */
	public NDMToolsTracerouteCommand wait_time(Integer wait_time ){
		addParam("wait-time",wait_time);
		return this;
	}
	public NDMToolsTracerouteCommand packet_size(Integer packet_size ){
		addParam("packet-size",packet_size);
		return this;
	}
	public NDMToolsTracerouteCommand max_ttl(Integer max_ttl ){
		addParam("max-ttl",max_ttl);
		return this;
	}
	public NDMToolsTracerouteCommand port(Integer port ){
		addParam("port",port);
		return this;
	}
	/**
	 * Source address and source interface are separate keys, "source-address" and
	 * "source-interface".
	 */
	public NDMToolsTracerouteCommand source_address(String source_address ){
		addParam("source-address",source_address);
		return this;
	}
	public NDMToolsTracerouteCommand source_interface(String source_interface) {
		addParam("source-interface", source_interface);
		return this;
	}
	/**
	 * Type is a free String, passed to addParam without any check here.
	 */
	public NDMToolsTracerouteCommand type(String type ){
		addParam("type",type);
		return this;
	}
	public NDMToolsTracerouteCommand tos(Integer tos ){
		addParam("tos",tos);
		return this;
	}
	@Override
	public String getCommandString() {
		return "tools traceroute";
	}
}
