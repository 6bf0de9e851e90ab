/*
 * Builds a "show interface adsl" request. getCommandString supplies the fixed command text and
 * getVersions a two-entry version array. Each fluent setter passes one named string parameter to
 * the inherited addParam and returns the same instance, so callers can chain setters in any order
 * on one object, for example new NDMShowInterfaceAdslCommand().name(a).mtu(b). No setter checks,
 * trims or converts its value before passing it on.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceAdslCommand extends NDMCommand {
	@Override
	public String getCommandString() {
		return "show interface adsl";
	}

	@Override
	public String[] getVersions() {
		return new String[] { "2.00", null };
	}

	/**
	 * The key is the literal "name". The value goes to addParam exactly as given, including null
	 * or an empty string, and returning this lets the next setter be chained.
	 */
	public NDMShowInterfaceAdslCommand name(String name) {
		addParam("name", name);
		return this;
	}

	public NDMShowInterfaceAdslCommand id(String id) {
		addParam("id", id);
		return this;
	}

	public NDMShowInterfaceAdslCommand index(String index) {
		addParam("index", index);
		return this;
	}

	public NDMShowInterfaceAdslCommand type(String type) {
		addParam("type", type);
		return this;
	}

	public NDMShowInterfaceAdslCommand description(String description) {
		addParam("description", description);
		return this;
	}

	public NDMShowInterfaceAdslCommand link(String link) {
		addParam("link", link);
		return this;
	}

	public NDMShowInterfaceAdslCommand connected(String connected) {
		addParam("connected", connected);
		return this;
	}

	public NDMShowInterfaceAdslCommand state(String state) {
		addParam("state", state);
		return this;
	}

	public NDMShowInterfaceAdslCommand mtu(String mtu) {
		addParam("mtu", mtu);
		return this;
	}

	/**
	 * Java method names cannot contain hyphens, so the method uses an underscore while the key
	 * sent is "tx-queue". The same mapping holds for auto_negotiation, security_level, session_id,
	 * country_code, auth_type, phy_cell_id and the four throughput setters.
	 */
	public NDMShowInterfaceAdslCommand tx_queue(String tx_queue) {
		addParam("tx-queue", tx_queue);
		return this;
	}

	public NDMShowInterfaceAdslCommand role(String role) {
		addParam("role", role);
		return this;
	}

	/**
	 * Sends "auto-negotiation": underscore in the method name, hyphen in the key.
	 */
	public NDMShowInterfaceAdslCommand auto_negotiation(String auto_negotiation) {
		addParam("auto-negotiation", auto_negotiation);
		return this;
	}

	public NDMShowInterfaceAdslCommand speed(String speed) {
		addParam("speed", speed);
		return this;
	}

	public NDMShowInterfaceAdslCommand duplex(String duplex) {
		addParam("duplex", duplex);
		return this;
	}

	public NDMShowInterfaceAdslCommand group(String group) {
		addParam("group", group);
		return this;
	}

	public NDMShowInterfaceAdslCommand address(String address) {
		addParam("address", address);
		return this;
	}

	public NDMShowInterfaceAdslCommand mask(String mask) {
		addParam("mask", mask);
		return this;
	}

	public NDMShowInterfaceAdslCommand uptime(String uptime) {
		addParam("uptime", uptime);
		return this;
	}

	public NDMShowInterfaceAdslCommand global(String global) {
		addParam("global", global);
		return this;
	}

	/**
	 * The key "defaultgw" has no separator at all, unlike "tx-queue". Keys must be copied exactly
	 * as written, because the method name alone does not show their spelling.
	 */
	public NDMShowInterfaceAdslCommand defaultgw(String defaultgw) {
		addParam("defaultgw", defaultgw);
		return this;
	}

	public NDMShowInterfaceAdslCommand priority(String priority) {
		addParam("priority", priority);
		return this;
	}

	/**
	 * Sends "security-level", following the underscore-to-hyphen rule.
	 */
	public NDMShowInterfaceAdslCommand security_level(String security_level) {
		addParam("security-level", security_level);
		return this;
	}

	public NDMShowInterfaceAdslCommand usedby(String usedby) {
		addParam("usedby", usedby);
		return this;
	}

	public NDMShowInterfaceAdslCommand vpi(String vpi) {
		addParam("vpi", vpi);
		return this;
	}

	public NDMShowInterfaceAdslCommand vci(String vci) {
		addParam("vci", vci);
		return this;
	}

	public NDMShowInterfaceAdslCommand encapsulation(String encapsulation) {
		addParam("encapsulation", encapsulation);
		return this;
	}

	public NDMShowInterfaceAdslCommand remote(String remote) {
		addParam("remote", remote);
		return this;
	}

	/**
	 * Sends "session-id", following the underscore-to-hyphen rule.
	 */
	public NDMShowInterfaceAdslCommand session_id(String session_id) {
		addParam("session-id", session_id);
		return this;
	}

	public NDMShowInterfaceAdslCommand via(String via) {
		addParam("via", via);
		return this;
	}

	public NDMShowInterfaceAdslCommand station(String station) {
		addParam("station", station);
		return this;
	}

	public NDMShowInterfaceAdslCommand mac(String mac) {
		addParam("mac", mac);
		return this;
	}

	public NDMShowInterfaceAdslCommand ap(String ap) {
		addParam("ap", ap);
		return this;
	}

	public NDMShowInterfaceAdslCommand authenticated(String authenticated) {
		addParam("authenticated", authenticated);
		return this;
	}

	public NDMShowInterfaceAdslCommand txrate(String txrate) {
		addParam("txrate", txrate);
		return this;
	}

	public NDMShowInterfaceAdslCommand txbytes(String txbytes) {
		addParam("txbytes", txbytes);
		return this;
	}

	public NDMShowInterfaceAdslCommand rxbytes(String rxbytes) {
		addParam("rxbytes", rxbytes);
		return this;
	}

	public NDMShowInterfaceAdslCommand ht(String ht) {
		addParam("ht", ht);
		return this;
	}

	public NDMShowInterfaceAdslCommand mode(String mode) {
		addParam("mode", mode);
		return this;
	}

	public NDMShowInterfaceAdslCommand gi(String gi) {
		addParam("gi", gi);
		return this;
	}

	public NDMShowInterfaceAdslCommand rssi(String rssi) {
		addParam("rssi", rssi);
		return this;
	}

	public NDMShowInterfaceAdslCommand mcs(String mcs) {
		addParam("mcs", mcs);
		return this;
	}

	/**
	 * Unlike the hyphenated keys, this key keeps its underscore and is sent as "hw_nat", identical
	 * to the method name.
	 */
	public NDMShowInterfaceAdslCommand hw_nat(String hw_nat) {
		addParam("hw_nat", hw_nat);
		return this;
	}

	public NDMShowInterfaceAdslCommand bitrate(String bitrate) {
		addParam("bitrate", bitrate);
		return this;
	}

	public NDMShowInterfaceAdslCommand channel(String channel) {
		addParam("channel", channel);
		return this;
	}

	public NDMShowInterfaceAdslCommand hwstate(String hwstate) {
		addParam("hwstate", hwstate);
		return this;
	}

	/**
	 * Sends "country-code", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceAdslCommand country_code(String country_code) {
		addParam("country-code", country_code);
		return this;
	}

	public NDMShowInterfaceAdslCommand quality(String quality) {
		addParam("quality", quality);
		return this;
	}

	/**
	 * Sends "auth-type", with a hyphen in place of the underscore.
	 */
	public NDMShowInterfaceAdslCommand auth_type(String auth_type) {
		addParam("auth-type", auth_type);
		return this;
	}

	public NDMShowInterfaceAdslCommand ssid(String ssid) {
		addParam("ssid", ssid);
		return this;
	}

	public NDMShowInterfaceAdslCommand encryption(String encryption) {
		addParam("encryption", encryption);
		return this;
	}

	public NDMShowInterfaceAdslCommand ati(String ati) {
		addParam("ati", ati);
		return this;
	}

	public NDMShowInterfaceAdslCommand model(String model) {
		addParam("model", model);
		return this;
	}

	public NDMShowInterfaceAdslCommand hardware(String hardware) {
		addParam("hardware", hardware);
		return this;
	}

	public NDMShowInterfaceAdslCommand revision(String revision) {
		addParam("revision", revision);
		return this;
	}

	public NDMShowInterfaceAdslCommand plugged(String plugged) {
		addParam("plugged", plugged);
		return this;
	}

	public NDMShowInterfaceAdslCommand vendor(String vendor) {
		addParam("vendor", vendor);
		return this;
	}

	public NDMShowInterfaceAdslCommand manufacturer(String manufacturer) {
		addParam("manufacturer", manufacturer);
		return this;
	}

	public NDMShowInterfaceAdslCommand product(String product) {
		addParam("product", product);
		return this;
	}

	public NDMShowInterfaceAdslCommand serial(String serial) {
		addParam("serial", serial);
		return this;
	}

	public NDMShowInterfaceAdslCommand operator(String operator) {
		addParam("operator", operator);
		return this;
	}

	public NDMShowInterfaceAdslCommand fw(String fw) {
		addParam("fw", fw);
		return this;
	}

	public NDMShowInterfaceAdslCommand rsrp(String rsrp) {
		addParam("rsrp", rsrp);
		return this;
	}

	public NDMShowInterfaceAdslCommand cinr(String cinr) {
		addParam("cinr", cinr);
		return this;
	}

	public NDMShowInterfaceAdslCommand txpow(String txpow) {
		addParam("txpow", txpow);
		return this;
	}

	public NDMShowInterfaceAdslCommand freq(String freq) {
		addParam("freq", freq);
		return this;
	}

	public NDMShowInterfaceAdslCommand bssid(String bssid) {
		addParam("bssid", bssid);
		return this;
	}

	/**
	 * Sends "phy-cell-id", so both underscores become hyphens.
	 */
	public NDMShowInterfaceAdslCommand phy_cell_id(String phy_cell_id) {
		addParam("phy-cell-id", phy_cell_id);
		return this;
	}

	public NDMShowInterfaceAdslCommand bands(String bands) {
		addParam("bands", bands);
		return this;
	}

	public NDMShowInterfaceAdslCommand apn(String apn) {
		addParam("apn", apn);
		return this;
	}

	public NDMShowInterfaceAdslCommand lac(String lac) {
		addParam("lac", lac);
		return this;
	}

	public NDMShowInterfaceAdslCommand cqi(String cqi) {
		addParam("cqi", cqi);
		return this;
	}

	public NDMShowInterfaceAdslCommand mobile(String mobile) {
		addParam("mobile", mobile);
		return this;
	}

	public NDMShowInterfaceAdslCommand hspa(String hspa) {
		addParam("hspa", hspa);
		return this;
	}

	/**
	 * Like hw_nat, this key keeps its underscore ("lte_state") rather than turning it into a
	 * hyphen.
	 */
	public NDMShowInterfaceAdslCommand lte_state(String lte_state) {
		addParam("lte_state", lte_state);
		return this;
	}

	public NDMShowInterfaceAdslCommand imsi(String imsi) {
		addParam("imsi", imsi);
		return this;
	}

	public NDMShowInterfaceAdslCommand imei(String imei) {
		addParam("imei", imei);
		return this;
	}

	public NDMShowInterfaceAdslCommand plmn(String plmn) {
		addParam("plmn", plmn);
		return this;
	}

	/**
	 * The four throughput setters from here on follow the hyphen rule. For example,
	 * max_dl_throughput sends "max-dl-throughput" and cur_ul_throughput sends "cur-ul-throughput".
	 */
	public NDMShowInterfaceAdslCommand max_dl_throughput(String max_dl_throughput) {
		addParam("max-dl-throughput", max_dl_throughput);
		return this;
	}

	public NDMShowInterfaceAdslCommand max_ul_throughput(String max_ul_throughput) {
		addParam("max-ul-throughput", max_ul_throughput);
		return this;
	}

	public NDMShowInterfaceAdslCommand cur_dl_throughput(String cur_dl_throughput) {
		addParam("cur-dl-throughput", cur_dl_throughput);
		return this;
	}

	public NDMShowInterfaceAdslCommand cur_ul_throughput(String cur_ul_throughput) {
		addParam("cur-ul-throughput", cur_ul_throughput);
		return this;
	}

	public NDMShowInterfaceAdslCommand distance(String distance) {
		addParam("distance", distance);
		return this;
	}

	/**
	 * Like every setter in this class, it returns this, so it can end a chain or continue it.
	 * Calling the same setter twice hands both values to addParam in call order.
	 */
	public NDMShowInterfaceAdslCommand sim(String sim) {
		addParam("sim", sim);
		return this;
	}
}
