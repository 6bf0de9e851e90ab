/*
 * Builds a request for the "show interface mac" command. getCommandString gives the command text
 * and getVersions gives a two-element version array starting with "2.00". The fluent setters each
 * hand one key and its string value to the inherited addParam and return the same instance, so
 * calls chain in any order the caller likes. No field is declared here, so all recorded parameters
 * live in the NDMCommand base. The setter list is the same as in the country-codes command up to
 * sim, then ends with port and aging in place of the country-code setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceMacCommand extends NDMCommand {

	/**
	 * A constant literal: the command text does not depend on any parameter set on the instance.
	 */
	@Override
	public String getCommandString() {
		return "show interface mac";
	}

	/**
	 * Each call creates a new array holding "2.00" and then null. Its first element differs from
	 * the country-codes command, which returns "2.03" in the same position.
	 */
	@Override
	public String[] getVersions() {
		return new String[] { "2.00", null };
	}

	/**
	 * Each setter follows the same pattern: addParam(key, value) and then return this. For
	 * example, new NDMShowInterfaceMacCommand().name(a).port(p).aging(t) records three keys on one
	 * instance. Values are not checked or converted here, so null or an empty string passes
	 * through unchanged.
	 */
	public NDMShowInterfaceMacCommand name(String value) {
		addParam("name", value); return this;
	}
	public NDMShowInterfaceMacCommand id(String value) {
		addParam("id", value); return this;
	}
	public NDMShowInterfaceMacCommand index(String value) {
		addParam("index", value); return this;
	}
	public NDMShowInterfaceMacCommand type(String value) {
		addParam("type", value); return this;
	}
	public NDMShowInterfaceMacCommand description(String value) {
		addParam("description", value); return this;
	}
	public NDMShowInterfaceMacCommand link(String value) {
		addParam("link", value); return this;
	}
	public NDMShowInterfaceMacCommand connected(String value) {
		addParam("connected", value); return this;
	}
	public NDMShowInterfaceMacCommand state(String value) {
		addParam("state", value); return this;
	}
	public NDMShowInterfaceMacCommand mtu(String value) {
		addParam("mtu", value); return this;
	}
	/**
	 * The underscore in the method name becomes a hyphen in the key, so tx_queue records tx-queue.
	 * auto_negotiation, security_level, session_id, auth_type, phy_cell_id, country_code and the
	 * four throughput setters map the same way.
	 */
	public NDMShowInterfaceMacCommand tx_queue(String value) {
		addParam("tx-queue", value); return this;
	}
	public NDMShowInterfaceMacCommand role(String value) {
		addParam("role", value); return this;
	}
	public NDMShowInterfaceMacCommand auto_negotiation(String value) {
		addParam("auto-negotiation", value); return this;
	}
	public NDMShowInterfaceMacCommand speed(String value) {
		addParam("speed", value); return this;
	}
	public NDMShowInterfaceMacCommand duplex(String value) {
		addParam("duplex", value); return this;
	}
	public NDMShowInterfaceMacCommand group(String value) {
		addParam("group", value); return this;
	}
	public NDMShowInterfaceMacCommand address(String value) {
		addParam("address", value); return this;
	}
	public NDMShowInterfaceMacCommand mask(String value) {
		addParam("mask", value); return this;
	}
	public NDMShowInterfaceMacCommand uptime(String value) {
		addParam("uptime", value); return this;
	}
	public NDMShowInterfaceMacCommand global(String value) {
		addParam("global", value); return this;
	}
	public NDMShowInterfaceMacCommand defaultgw(String value) {
		addParam("defaultgw", value); return this;
	}
	public NDMShowInterfaceMacCommand priority(String value) {
		addParam("priority", value); return this;
	}
	public NDMShowInterfaceMacCommand security_level(String value) {
		addParam("security-level", value); return this;
	}
	public NDMShowInterfaceMacCommand usedby(String value) {
		addParam("usedby", value); return this;
	}
	public NDMShowInterfaceMacCommand vpi(String value) {
		addParam("vpi", value); return this;
	}
	public NDMShowInterfaceMacCommand vci(String value) {
		addParam("vci", value); return this;
	}
	public NDMShowInterfaceMacCommand encapsulation(String value) {
		addParam("encapsulation", value); return this;
	}
	public NDMShowInterfaceMacCommand remote(String value) {
		addParam("remote", value); return this;
	}
	public NDMShowInterfaceMacCommand session_id(String value) {
		addParam("session-id", value); return this;
	}
	public NDMShowInterfaceMacCommand via(String value) {
		addParam("via", value); return this;
	}
	public NDMShowInterfaceMacCommand station(String value) {
		addParam("station", value); return this;
	}
	public NDMShowInterfaceMacCommand mac(String value) {
		addParam("mac", value); return this;
	}
	public NDMShowInterfaceMacCommand ap(String value) {
		addParam("ap", value); return this;
	}
	public NDMShowInterfaceMacCommand authenticated(String value) {
		addParam("authenticated", value); return this;
	}
	public NDMShowInterfaceMacCommand txrate(String value) {
		addParam("txrate", value); return this;
	}
	public NDMShowInterfaceMacCommand txbytes(String value) {
		addParam("txbytes", value); return this;
	}
	public NDMShowInterfaceMacCommand rxbytes(String value) {
		addParam("rxbytes", value); return this;
	}
	public NDMShowInterfaceMacCommand ht(String value) {
		addParam("ht", value); return this;
	}
	public NDMShowInterfaceMacCommand mode(String value) {
		addParam("mode", value); return this;
	}
	public NDMShowInterfaceMacCommand gi(String value) {
		addParam("gi", value); return this;
	}
	public NDMShowInterfaceMacCommand rssi(String value) {
		addParam("rssi", value); return this;
	}
	public NDMShowInterfaceMacCommand mcs(String value) {
		addParam("mcs", value); return this;
	}
	/**
	 * This key keeps its underscore and is recorded as hw_nat, an exception to the hyphen rule
	 * that must be kept as written.
	 */
	public NDMShowInterfaceMacCommand hw_nat(String value) {
		addParam("hw_nat", value); return this;
	}
	public NDMShowInterfaceMacCommand bitrate(String value) {
		addParam("bitrate", value); return this;
	}
	public NDMShowInterfaceMacCommand channel(String value) {
		addParam("channel", value); return this;
	}
	public NDMShowInterfaceMacCommand hwstate(String value) {
		addParam("hwstate", value); return this;
	}
	/**
	 * Although this class is for the mac command, it still offers the country-code key. The plural
	 * country-codes, code and country setters of the other command are not present here.
	 */
	public NDMShowInterfaceMacCommand country_code(String value) {
		addParam("country-code", value); return this;
	}
	public NDMShowInterfaceMacCommand quality(String value) {
		addParam("quality", value); return this;
	}
	public NDMShowInterfaceMacCommand auth_type(String value) {
		addParam("auth-type", value); return this;
	}
	public NDMShowInterfaceMacCommand ssid(String value) {
		addParam("ssid", value); return this;
	}
	public NDMShowInterfaceMacCommand encryption(String value) {
		addParam("encryption", value); return this;
	}
	public NDMShowInterfaceMacCommand ati(String value) {
		addParam("ati", value); return this;
	}
	public NDMShowInterfaceMacCommand model(String value) {
		addParam("model", value); return this;
	}
	public NDMShowInterfaceMacCommand hardware(String value) {
		addParam("hardware", value); return this;
	}
	public NDMShowInterfaceMacCommand revision(String value) {
		addParam("revision", value); return this;
	}
	public NDMShowInterfaceMacCommand plugged(String value) {
		addParam("plugged", value); return this;
	}
	public NDMShowInterfaceMacCommand vendor(String value) {
		addParam("vendor", value); return this;
	}
	public NDMShowInterfaceMacCommand manufacturer(String value) {
		addParam("manufacturer", value); return this;
	}
	public NDMShowInterfaceMacCommand product(String value) {
		addParam("product", value); return this;
	}
	public NDMShowInterfaceMacCommand serial(String value) {
		addParam("serial", value); return this;
	}
	public NDMShowInterfaceMacCommand operator(String value) {
		addParam("operator", value); return this;
	}
	public NDMShowInterfaceMacCommand fw(String value) {
		addParam("fw", value); return this;
	}
	public NDMShowInterfaceMacCommand rsrp(String value) {
		addParam("rsrp", value); return this;
	}
	public NDMShowInterfaceMacCommand cinr(String value) {
		addParam("cinr", value); return this;
	}
	public NDMShowInterfaceMacCommand txpow(String value) {
		addParam("txpow", value); return this;
	}
	public NDMShowInterfaceMacCommand freq(String value) {
		addParam("freq", value); return this;
	}
	public NDMShowInterfaceMacCommand bssid(String value) {
		addParam("bssid", value); return this;
	}
	public NDMShowInterfaceMacCommand phy_cell_id(String value) {
		addParam("phy-cell-id", value); return this;
	}
	public NDMShowInterfaceMacCommand bands(String value) {
		addParam("bands", value); return this;
	}
	public NDMShowInterfaceMacCommand apn(String value) {
		addParam("apn", value); return this;
	}
	public NDMShowInterfaceMacCommand lac(String value) {
		addParam("lac", value); return this;
	}
	public NDMShowInterfaceMacCommand cqi(String value) {
		addParam("cqi", value); return this;
	}
	public NDMShowInterfaceMacCommand mobile(String value) {
		addParam("mobile", value); return this;
	}
	public NDMShowInterfaceMacCommand hspa(String value) {
		addParam("hspa", value); return this;
	}
	/**
	 * A second exception to the hyphen rule: the recorded key is lte_state, with the underscore
	 * kept.
	 */
	public NDMShowInterfaceMacCommand lte_state(String value) {
		addParam("lte_state", value); return this;
	}
	public NDMShowInterfaceMacCommand imsi(String value) {
		addParam("imsi", value); return this;
	}
	public NDMShowInterfaceMacCommand imei(String value) {
		addParam("imei", value); return this;
	}
	public NDMShowInterfaceMacCommand plmn(String value) {
		addParam("plmn", value); return this;
	}
	public NDMShowInterfaceMacCommand max_dl_throughput(String value) {
		addParam("max-dl-throughput", value); return this;
	}
	public NDMShowInterfaceMacCommand max_ul_throughput(String value) {
		addParam("max-ul-throughput", value); return this;
	}
	public NDMShowInterfaceMacCommand cur_dl_throughput(String value) {
		addParam("cur-dl-throughput", value); return this;
	}
	public NDMShowInterfaceMacCommand cur_ul_throughput(String value) {
		addParam("cur-ul-throughput", value); return this;
	}
	public NDMShowInterfaceMacCommand distance(String value) {
		addParam("distance", value); return this;
	}
	/**
	 * The sim setter is the last one shared with the country-codes command; the two setters after
	 * it are found only in this class.
	 */
	public NDMShowInterfaceMacCommand sim(String value) {
		addParam("sim", value); return this;
	}
	/**
	 * Records the key port, one of the two setters found only in this command.
	 */
	public NDMShowInterfaceMacCommand port(String value) {
		addParam("port", value); return this;
	}
	/**
	 * Records the key aging, the last setter in the class. Like the others, it returns this, so it
	 * can end or continue a chain.
	 */
	public NDMShowInterfaceMacCommand aging(String value) {
		addParam("aging", value); return this;
	}
}
