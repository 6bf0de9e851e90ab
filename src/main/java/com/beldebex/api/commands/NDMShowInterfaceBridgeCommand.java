/*
 * Builds a "show interface bridge" request in the same way as the other interface commands. It has
 * a fixed command string, a two-entry version array whose first entry is "2.03", and chainable
 * setters that each pass one string key and value to the inherited addParam and return this.
 * Besides the shared interface fields, it adds members, interface and inherited. Values pass
 * through unchecked, and setters may be called in any order on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceBridgeCommand extends NDMCommand {
	@Override
	public String getCommandString() {
		return "show interface bridge";
	}

	@Override
	public String[] getVersions() {
		return new String[] { "2.03", null };
	}

	/**
	 * The key is "name", and the value is forwarded unchanged, including null or an empty string.
	 */
	public NDMShowInterfaceBridgeCommand name(String name) {
		addParam("name", name);
		return this;
	}

	public NDMShowInterfaceBridgeCommand id(String id) {
		addParam("id", id);
		return this;
	}

	public NDMShowInterfaceBridgeCommand index(String index) {
		addParam("index", index);
		return this;
	}

	public NDMShowInterfaceBridgeCommand type(String type) {
		addParam("type", type);
		return this;
	}

	public NDMShowInterfaceBridgeCommand description(String description) {
		addParam("description", description);
		return this;
	}

	public NDMShowInterfaceBridgeCommand link(String link) {
		addParam("link", link);
		return this;
	}

	public NDMShowInterfaceBridgeCommand connected(String connected) {
		addParam("connected", connected);
		return this;
	}

	public NDMShowInterfaceBridgeCommand state(String state) {
		addParam("state", state);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mtu(String mtu) {
		addParam("mtu", mtu);
		return this;
	}

	/**
	 * The underscore in the method name becomes a hyphen in the key, "tx-queue". The same mapping
	 * applies to auto_negotiation, security_level, session_id, country_code, auth_type,
	 * phy_cell_id and the throughput setters.
	 */
	public NDMShowInterfaceBridgeCommand tx_queue(String tx_queue) {
		addParam("tx-queue", tx_queue);
		return this;
	}

	public NDMShowInterfaceBridgeCommand role(String role) {
		addParam("role", role);
		return this;
	}

	/**
	 * Sends "auto-negotiation" under the underscore-to-hyphen rule.
	 */
	public NDMShowInterfaceBridgeCommand auto_negotiation(String auto_negotiation) {
		addParam("auto-negotiation", auto_negotiation);
		return this;
	}

	public NDMShowInterfaceBridgeCommand speed(String speed) {
		addParam("speed", speed);
		return this;
	}

	public NDMShowInterfaceBridgeCommand duplex(String duplex) {
		addParam("duplex", duplex);
		return this;
	}

	public NDMShowInterfaceBridgeCommand group(String group) {
		addParam("group", group);
		return this;
	}

	public NDMShowInterfaceBridgeCommand address(String address) {
		addParam("address", address);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mask(String mask) {
		addParam("mask", mask);
		return this;
	}

	public NDMShowInterfaceBridgeCommand uptime(String uptime) {
		addParam("uptime", uptime);
		return this;
	}

	public NDMShowInterfaceBridgeCommand global(String global) {
		addParam("global", global);
		return this;
	}

	/**
	 * The key "defaultgw" has no separator, so keys must be copied exactly rather than derived
	 * from method names.
	 */
	public NDMShowInterfaceBridgeCommand defaultgw(String defaultgw) {
		addParam("defaultgw", defaultgw);
		return this;
	}

	public NDMShowInterfaceBridgeCommand priority(String priority) {
		addParam("priority", priority);
		return this;
	}

	/**
	 * Sends "security-level", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceBridgeCommand security_level(String security_level) {
		addParam("security-level", security_level);
		return this;
	}

	public NDMShowInterfaceBridgeCommand usedby(String usedby) {
		addParam("usedby", usedby);
		return this;
	}

	public NDMShowInterfaceBridgeCommand vpi(String vpi) {
		addParam("vpi", vpi);
		return this;
	}

	public NDMShowInterfaceBridgeCommand vci(String vci) {
		addParam("vci", vci);
		return this;
	}

	public NDMShowInterfaceBridgeCommand encapsulation(String encapsulation) {
		addParam("encapsulation", encapsulation);
		return this;
	}

	public NDMShowInterfaceBridgeCommand remote(String remote) {
		addParam("remote", remote);
		return this;
	}

	/**
	 * Sends "session-id", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceBridgeCommand session_id(String session_id) {
		addParam("session-id", session_id);
		return this;
	}

	public NDMShowInterfaceBridgeCommand via(String via) {
		addParam("via", via);
		return this;
	}

	public NDMShowInterfaceBridgeCommand station(String station) {
		addParam("station", station);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mac(String mac) {
		addParam("mac", mac);
		return this;
	}

	public NDMShowInterfaceBridgeCommand ap(String ap) {
		addParam("ap", ap);
		return this;
	}

	public NDMShowInterfaceBridgeCommand authenticated(String authenticated) {
		addParam("authenticated", authenticated);
		return this;
	}

	public NDMShowInterfaceBridgeCommand txrate(String txrate) {
		addParam("txrate", txrate);
		return this;
	}

	public NDMShowInterfaceBridgeCommand txbytes(String txbytes) {
		addParam("txbytes", txbytes);
		return this;
	}

	public NDMShowInterfaceBridgeCommand rxbytes(String rxbytes) {
		addParam("rxbytes", rxbytes);
		return this;
	}

	public NDMShowInterfaceBridgeCommand ht(String ht) {
		addParam("ht", ht);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mode(String mode) {
		addParam("mode", mode);
		return this;
	}

	public NDMShowInterfaceBridgeCommand gi(String gi) {
		addParam("gi", gi);
		return this;
	}

	public NDMShowInterfaceBridgeCommand rssi(String rssi) {
		addParam("rssi", rssi);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mcs(String mcs) {
		addParam("mcs", mcs);
		return this;
	}

	/**
	 * An exception to the hyphen rule: the key stays "hw_nat" with its underscore.
	 */
	public NDMShowInterfaceBridgeCommand hw_nat(String hw_nat) {
		addParam("hw_nat", hw_nat);
		return this;
	}

	public NDMShowInterfaceBridgeCommand bitrate(String bitrate) {
		addParam("bitrate", bitrate);
		return this;
	}

	public NDMShowInterfaceBridgeCommand channel(String channel) {
		addParam("channel", channel);
		return this;
	}

	public NDMShowInterfaceBridgeCommand hwstate(String hwstate) {
		addParam("hwstate", hwstate);
		return this;
	}

	/**
	 * Sends "country-code", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceBridgeCommand country_code(String country_code) {
		addParam("country-code", country_code);
		return this;
	}

	public NDMShowInterfaceBridgeCommand quality(String quality) {
		addParam("quality", quality);
		return this;
	}

	/**
	 * Sends "auth-type", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceBridgeCommand auth_type(String auth_type) {
		addParam("auth-type", auth_type);
		return this;
	}

	public NDMShowInterfaceBridgeCommand ssid(String ssid) {
		addParam("ssid", ssid);
		return this;
	}

	public NDMShowInterfaceBridgeCommand encryption(String encryption) {
		addParam("encryption", encryption);
		return this;
	}

	public NDMShowInterfaceBridgeCommand ati(String ati) {
		addParam("ati", ati);
		return this;
	}

	public NDMShowInterfaceBridgeCommand model(String model) {
		addParam("model", model);
		return this;
	}

	public NDMShowInterfaceBridgeCommand hardware(String hardware) {
		addParam("hardware", hardware);
		return this;
	}

	public NDMShowInterfaceBridgeCommand revision(String revision) {
		addParam("revision", revision);
		return this;
	}

	public NDMShowInterfaceBridgeCommand plugged(String plugged) {
		addParam("plugged", plugged);
		return this;
	}

	public NDMShowInterfaceBridgeCommand vendor(String vendor) {
		addParam("vendor", vendor);
		return this;
	}

	public NDMShowInterfaceBridgeCommand manufacturer(String manufacturer) {
		addParam("manufacturer", manufacturer);
		return this;
	}

	public NDMShowInterfaceBridgeCommand product(String product) {
		addParam("product", product);
		return this;
	}

	public NDMShowInterfaceBridgeCommand serial(String serial) {
		addParam("serial", serial);
		return this;
	}

	public NDMShowInterfaceBridgeCommand operator(String operator) {
		addParam("operator", operator);
		return this;
	}

	public NDMShowInterfaceBridgeCommand fw(String fw) {
		addParam("fw", fw);
		return this;
	}

	public NDMShowInterfaceBridgeCommand rsrp(String rsrp) {
		addParam("rsrp", rsrp);
		return this;
	}

	public NDMShowInterfaceBridgeCommand cinr(String cinr) {
		addParam("cinr", cinr);
		return this;
	}

	public NDMShowInterfaceBridgeCommand txpow(String txpow) {
		addParam("txpow", txpow);
		return this;
	}

	public NDMShowInterfaceBridgeCommand freq(String freq) {
		addParam("freq", freq);
		return this;
	}

	public NDMShowInterfaceBridgeCommand bssid(String bssid) {
		addParam("bssid", bssid);
		return this;
	}

	/**
	 * Both underscores become hyphens, giving "phy-cell-id".
	 */
	public NDMShowInterfaceBridgeCommand phy_cell_id(String phy_cell_id) {
		addParam("phy-cell-id", phy_cell_id);
		return this;
	}

	public NDMShowInterfaceBridgeCommand bands(String bands) {
		addParam("bands", bands);
		return this;
	}

	public NDMShowInterfaceBridgeCommand apn(String apn) {
		addParam("apn", apn);
		return this;
	}

	public NDMShowInterfaceBridgeCommand lac(String lac) {
		addParam("lac", lac);
		return this;
	}

	public NDMShowInterfaceBridgeCommand cqi(String cqi) {
		addParam("cqi", cqi);
		return this;
	}

	public NDMShowInterfaceBridgeCommand mobile(String mobile) {
		addParam("mobile", mobile);
		return this;
	}

	public NDMShowInterfaceBridgeCommand hspa(String hspa) {
		addParam("hspa", hspa);
		return this;
	}

	/**
	 * Like hw_nat, this key keeps its underscore and is sent as "lte_state".
	 */
	public NDMShowInterfaceBridgeCommand lte_state(String lte_state) {
		addParam("lte_state", lte_state);
		return this;
	}

	public NDMShowInterfaceBridgeCommand imsi(String imsi) {
		addParam("imsi", imsi);
		return this;
	}

	public NDMShowInterfaceBridgeCommand imei(String imei) {
		addParam("imei", imei);
		return this;
	}

	public NDMShowInterfaceBridgeCommand plmn(String plmn) {
		addParam("plmn", plmn);
		return this;
	}

	/**
	 * The four throughput setters from here on use hyphenated keys, for example
	 * "max-dl-throughput" and "cur-ul-throughput".
	 */
	public NDMShowInterfaceBridgeCommand max_dl_throughput(String max_dl_throughput) {
		addParam("max-dl-throughput", max_dl_throughput);
		return this;
	}

	public NDMShowInterfaceBridgeCommand max_ul_throughput(String max_ul_throughput) {
		addParam("max-ul-throughput", max_ul_throughput);
		return this;
	}

	public NDMShowInterfaceBridgeCommand cur_dl_throughput(String cur_dl_throughput) {
		addParam("cur-dl-throughput", cur_dl_throughput);
		return this;
	}

	public NDMShowInterfaceBridgeCommand cur_ul_throughput(String cur_ul_throughput) {
		addParam("cur-ul-throughput", cur_ul_throughput);
		return this;
	}

	public NDMShowInterfaceBridgeCommand distance(String distance) {
		addParam("distance", distance);
		return this;
	}

	public NDMShowInterfaceBridgeCommand sim(String sim) {
		addParam("sim", sim);
		return this;
	}

	/**
	 * This setter and the two after it appear only in the bridge command, not in the ADSL command.
	 * The members value is passed as a single string, so any list must already be formatted by the
	 * caller.
	 */
	public NDMShowInterfaceBridgeCommand members(String members) {
		addParam("members", members);
		return this;
	}

	/**
	 * The method name is capitalised because interface is a reserved Java keyword and cannot name
	 * a method, but the key sent is the lowercase "interface".
	 */
	public NDMShowInterfaceBridgeCommand Interface(String Interface) {
		addParam("interface", Interface);
		return this;
	}

	/**
	 * This is the last setter. Like the others, it returns this, so it can close a chain or
	 * continue it, and repeated calls pass each value to addParam in call order.
	 */
	public NDMShowInterfaceBridgeCommand inherited(String inherited) {
		addParam("inherited", inherited);
		return this;
	}
}
