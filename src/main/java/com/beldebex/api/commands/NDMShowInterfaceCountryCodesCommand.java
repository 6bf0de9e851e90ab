/*
 * Builds a request for the "show interface country-codes" command. getCommandString gives the
 * command text and getVersions gives a two-element version array. A long run of fluent setters
 * each record one named string parameter through the inherited addParam and return the same
 * instance, so a request is built as one chain. The setters keep no state of their own: every
 * value goes through addParam on the NDMCommand base. Each Java method name matches its parameter
 * key, with an underscore where the key has a hyphen, except for the two setters noted below whose
 * keys keep the underscore.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceCountryCodesCommand extends NDMCommand {

	/**
	 * Returns a fixed literal, so every instance of this class names the same command text no
	 * matter which parameters were added.
	 */
	@Override
	public String getCommandString() {
		return "show interface country-codes";
	}

	/**
	 * Builds a new two-element array on each call: the string "2.03" first and null second.
	 * Because the array is fresh every time, a caller that writes into it does not change what
	 * later calls return.
	 */
	@Override
	public String[] getVersions() {
		return new String[] { "2.03", null };
	}

	/**
	 * Like every setter in this class, this passes its key and the caller's value straight to
	 * addParam and returns this. For example, new
	 * NDMShowInterfaceCountryCodesCommand().name(a).code(b) records the key name with value a,
	 * then the key code with value b, on one instance. No setter checks, trims or converts its
	 * value, and a null argument is handed on as null.
	 */
	public NDMShowInterfaceCountryCodesCommand name(String value) {
		addParam("name", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand id(String value) {
		addParam("id", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand index(String value) {
		addParam("index", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand type(String value) {
		addParam("type", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand description(String value) {
		addParam("description", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand link(String value) {
		addParam("link", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand connected(String value) {
		addParam("connected", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand state(String value) {
		addParam("state", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mtu(String value) {
		addParam("mtu", value); return this;
	}
	/**
	 * Java names cannot hold hyphens, so the underscore in tx_queue stands for the hyphen in the
	 * key tx-queue. auto_negotiation, security_level, session_id, auth_type, phy_cell_id and
	 * country_code follow the same rule.
	 */
	public NDMShowInterfaceCountryCodesCommand tx_queue(String value) {
		addParam("tx-queue", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand role(String value) {
		addParam("role", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand auto_negotiation(String value) {
		addParam("auto-negotiation", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand speed(String value) {
		addParam("speed", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand duplex(String value) {
		addParam("duplex", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand group(String value) {
		addParam("group", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand address(String value) {
		addParam("address", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mask(String value) {
		addParam("mask", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand uptime(String value) {
		addParam("uptime", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand global(String value) {
		addParam("global", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand defaultgw(String value) {
		addParam("defaultgw", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand priority(String value) {
		addParam("priority", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand security_level(String value) {
		addParam("security-level", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand usedby(String value) {
		addParam("usedby", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand vpi(String value) {
		addParam("vpi", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand vci(String value) {
		addParam("vci", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand encapsulation(String value) {
		addParam("encapsulation", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand remote(String value) {
		addParam("remote", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand session_id(String value) {
		addParam("session-id", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand via(String value) {
		addParam("via", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand station(String value) {
		addParam("station", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mac(String value) {
		addParam("mac", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand ap(String value) {
		addParam("ap", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand authenticated(String value) {
		addParam("authenticated", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand txrate(String value) {
		addParam("txrate", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand txbytes(String value) {
		addParam("txbytes", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand rxbytes(String value) {
		addParam("rxbytes", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand ht(String value) {
		addParam("ht", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mode(String value) {
		addParam("mode", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand gi(String value) {
		addParam("gi", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand rssi(String value) {
		addParam("rssi", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mcs(String value) {
		addParam("mcs", value); return this;
	}
	/**
	 * Unlike the hyphen rule used elsewhere, this key keeps its underscore: the recorded key is
	 * hw_nat, not hw-nat. Making it match the other setters would change the key itself.
	 */
	public NDMShowInterfaceCountryCodesCommand hw_nat(String value) {
		addParam("hw_nat", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand bitrate(String value) {
		addParam("bitrate", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand channel(String value) {
		addParam("channel", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand hwstate(String value) {
		addParam("hwstate", value); return this;
	}
	/**
	 * Records the singular key country-code. The plural key country-codes has its own setter near
	 * the end, and the two are distinct keys.
	 */
	public NDMShowInterfaceCountryCodesCommand country_code(String value) {
		addParam("country-code", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand quality(String value) {
		addParam("quality", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand auth_type(String value) {
		addParam("auth-type", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand ssid(String value) {
		addParam("ssid", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand encryption(String value) {
		addParam("encryption", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand ati(String value) {
		addParam("ati", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand model(String value) {
		addParam("model", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand hardware(String value) {
		addParam("hardware", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand revision(String value) {
		addParam("revision", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand plugged(String value) {
		addParam("plugged", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand vendor(String value) {
		addParam("vendor", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand manufacturer(String value) {
		addParam("manufacturer", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand product(String value) {
		addParam("product", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand serial(String value) {
		addParam("serial", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand operator(String value) {
		addParam("operator", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand fw(String value) {
		addParam("fw", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand rsrp(String value) {
		addParam("rsrp", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand cinr(String value) {
		addParam("cinr", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand txpow(String value) {
		addParam("txpow", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand freq(String value) {
		addParam("freq", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand bssid(String value) {
		addParam("bssid", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand phy_cell_id(String value) {
		addParam("phy-cell-id", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand bands(String value) {
		addParam("bands", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand apn(String value) {
		addParam("apn", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand lac(String value) {
		addParam("lac", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand cqi(String value) {
		addParam("cqi", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand mobile(String value) {
		addParam("mobile", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand hspa(String value) {
		addParam("hspa", value); return this;
	}
	/**
	 * Like hw_nat, this setter keeps the underscore in its key, recording lte_state rather than
	 * lte-state.
	 */
	public NDMShowInterfaceCountryCodesCommand lte_state(String value) {
		addParam("lte_state", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand imsi(String value) {
		addParam("imsi", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand imei(String value) {
		addParam("imei", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand plmn(String value) {
		addParam("plmn", value); return this;
	}
	/**
	 * The four throughput setters turn each underscore into a hyphen, so max_dl_throughput records
	 * max-dl-throughput. The dl and ul parts appear in the key exactly as in the method name.
	 */
	public NDMShowInterfaceCountryCodesCommand max_dl_throughput(String value) {
		addParam("max-dl-throughput", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand max_ul_throughput(String value) {
		addParam("max-ul-throughput", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand cur_dl_throughput(String value) {
		addParam("cur-dl-throughput", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand cur_ul_throughput(String value) {
		addParam("cur-ul-throughput", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand distance(String value) {
		addParam("distance", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand sim(String value) {
		addParam("sim", value); return this;
	}
	/**
	 * Records the plural key country-codes, the same words as the last token of the command text.
	 * It is separate from the singular country-code set by country_code.
	 */
	public NDMShowInterfaceCountryCodesCommand country_codes(String value) {
		addParam("country-codes", value); return this;
	}
	/**
	 * code and country are plain keys passed on unchanged. Whatever string the caller gives,
	 * including an empty string or null, reaches addParam as is.
	 */
	public NDMShowInterfaceCountryCodesCommand code(String value) {
		addParam("code", value); return this;
	}
	public NDMShowInterfaceCountryCodesCommand country(String value) {
		addParam("country", value); return this;
	}
}
