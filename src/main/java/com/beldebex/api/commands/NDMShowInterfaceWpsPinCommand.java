/*
 * Describes the command "show interface wps pin" as an NDMCommand subclass. getCommandString
 * supplies the fixed command text and getVersions supplies a version pair. Each fluent setter
 * records one named string parameter through the inherited addParam and returns the same instance,
 * so calls can be chained. The setters keep no state of their own; all of them write into whatever
 * addParam maintains, and this class imposes no call order and no required subset of setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceWpsPinCommand extends NDMCommand {

	/**
	 * The text is a literal, so it is the same for every instance whatever parameters have been
	 * added, and no setter alters it.
	 */
	@Override
	public String getCommandString() {
		return "show interface wps pin";
	}
	
	/**
	 * A new two-entry array is built on each call, so editing the returned array has no effect on
	 * later calls or on other instances.
	 */
	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

    /**
     * All setters share this shape: the argument goes to the inherited addParam under a fixed key
     * and this is returned. For example, new NDMShowInterfaceWpsPinCommand().name("a").type("b")
     * adds two parameters to one object. Nothing here checks the value, so null or an empty string
     * reaches addParam unchanged.
     */
    public NDMShowInterfaceWpsPinCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand id(String value) {
        addParam("id", value);
        return this;
    }

    /**
     * Values are Strings even for fields that read as numbers, so the caller formats them first:
     * index("0") hands the text "0" to addParam as it is.
     */
    public NDMShowInterfaceWpsPinCommand index(String value) {
        addParam("index", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand type(String value) {
        addParam("type", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand description(String value) {
        addParam("description", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand link(String value) {
        addParam("link", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand connected(String value) {
        addParam("connected", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand state(String value) {
        addParam("state", value);
        return this;
    }

    /**
     * As with index, mtu takes text: mtu("1500") stores "1500", and no range is enforced here.
     */
    public NDMShowInterfaceWpsPinCommand mtu(String value) {
        addParam("mtu", value);
        return this;
    }

    /**
     * Java names can't contain '-', so the underscore in tx_queue becomes a hyphen in the key
     * "tx-queue". The same mapping holds for auto_negotiation, security_level, session_id,
     * country_code, auth_type, phy_cell_id and the four throughput setters.
     */
    public NDMShowInterfaceWpsPinCommand tx_queue(String value) {
        addParam("tx-queue", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand role(String value) {
        addParam("role", value);
        return this;
    }

    /**
     * The stored key is "auto-negotiation", not the method name's spelling, so code that reads
     * parameters back by key must use the hyphen form.
     */
    public NDMShowInterfaceWpsPinCommand auto_negotiation(String value) {
        addParam("auto-negotiation", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand speed(String value) {
        addParam("speed", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand duplex(String value) {
        addParam("duplex", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand group(String value) {
        addParam("group", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand address(String value) {
        addParam("address", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand mask(String value) {
        addParam("mask", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand uptime(String value) {
        addParam("uptime", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand global(String value) {
        addParam("global", value);
        return this;
    }

    /**
     * The key "defaultgw" has no separator at all, so it matches the method name exactly.
     */
    public NDMShowInterfaceWpsPinCommand defaultgw(String value) {
        addParam("defaultgw", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand priority(String value) {
        addParam("priority", value);
        return this;
    }

    /**
     * The key "security-level" is hyphenated by the same mapping as tx_queue.
     */
    public NDMShowInterfaceWpsPinCommand security_level(String value) {
        addParam("security-level", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand usedby(String value) {
        addParam("usedby", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand vpi(String value) {
        addParam("vpi", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand vci(String value) {
        addParam("vci", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand encapsulation(String value) {
        addParam("encapsulation", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand remote(String value) {
        addParam("remote", value);
        return this;
    }

    /**
     * Stored under "session-id", hyphenated like tx_queue.
     */
    public NDMShowInterfaceWpsPinCommand session_id(String value) {
        addParam("session-id", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand via(String value) {
        addParam("via", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand station(String value) {
        addParam("station", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand mac(String value) {
        addParam("mac", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand ap(String value) {
        addParam("ap", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand authenticated(String value) {
        addParam("authenticated", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand txrate(String value) {
        addParam("txrate", value);
        return this;
    }

    /**
     * These keys are single words with no separator, so method name and key are spelled alike for
     * txrate, txbytes and rxbytes.
     */
    public NDMShowInterfaceWpsPinCommand txbytes(String value) {
        addParam("txbytes", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand rxbytes(String value) {
        addParam("rxbytes", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand ht(String value) {
        addParam("ht", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand mode(String value) {
        addParam("mode", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand gi(String value) {
        addParam("gi", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand rssi(String value) {
        addParam("rssi", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand mcs(String value) {
        addParam("mcs", value);
        return this;
    }

    /**
     * Unlike tx_queue and the others, hw_nat keeps its underscore: the stored key is "hw_nat", not
     * "hw-nat", so the hyphen rule can't be assumed when adding a setter.
     */
    public NDMShowInterfaceWpsPinCommand hw_nat(String value) {
        addParam("hw_nat", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand bitrate(String value) {
        addParam("bitrate", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand channel(String value) {
        addParam("channel", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand hwstate(String value) {
        addParam("hwstate", value);
        return this;
    }

    /**
     * country_code is back on the hyphen rule and stores "country-code".
     */
    public NDMShowInterfaceWpsPinCommand country_code(String value) {
        addParam("country-code", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand quality(String value) {
        addParam("quality", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand auth_type(String value) {
        addParam("auth-type", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand ssid(String value) {
        addParam("ssid", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand encryption(String value) {
        addParam("encryption", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand ati(String value) {
        addParam("ati", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand model(String value) {
        addParam("model", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand hardware(String value) {
        addParam("hardware", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand revision(String value) {
        addParam("revision", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand plugged(String value) {
        addParam("plugged", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand vendor(String value) {
        addParam("vendor", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand manufacturer(String value) {
        addParam("manufacturer", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand product(String value) {
        addParam("product", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand serial(String value) {
        addParam("serial", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand operator(String value) {
        addParam("operator", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand fw(String value) {
        addParam("fw", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand rsrp(String value) {
        addParam("rsrp", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand cinr(String value) {
        addParam("cinr", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand txpow(String value) {
        addParam("txpow", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand freq(String value) {
        addParam("freq", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand bssid(String value) {
        addParam("bssid", value);
        return this;
    }

    /**
     * Both underscores in phy_cell_id become hyphens, giving the key "phy-cell-id".
     */
    public NDMShowInterfaceWpsPinCommand phy_cell_id(String value) {
        addParam("phy-cell-id", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand bands(String value) {
        addParam("bands", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand apn(String value) {
        addParam("apn", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand lac(String value) {
        addParam("lac", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand cqi(String value) {
        addParam("cqi", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand mobile(String value) {
        addParam("mobile", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand hspa(String value) {
        addParam("hspa", value);
        return this;
    }

    /**
     * Like hw_nat, lte_state keeps its underscore in the key "lte_state"; these two are the only
     * underscored setters here that break the hyphen rule.
     */
    public NDMShowInterfaceWpsPinCommand lte_state(String value) {
        addParam("lte_state", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand imsi(String value) {
        addParam("imsi", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand imei(String value) {
        addParam("imei", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand plmn(String value) {
        addParam("plmn", value);
        return this;
    }

    /**
     * The four throughput setters (max and cur, each for dl and ul) map every underscore to a
     * hyphen; for example, max_dl_throughput stores "max-dl-throughput".
     */
    public NDMShowInterfaceWpsPinCommand max_dl_throughput(String value) {
        addParam("max-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand max_ul_throughput(String value) {
        addParam("max-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand cur_dl_throughput(String value) {
        addParam("cur-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand cur_ul_throughput(String value) {
        addParam("cur-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand distance(String value) {
        addParam("distance", value);
        return this;
    }

    public NDMShowInterfaceWpsPinCommand sim(String value) {
        addParam("sim", value);
        return this;
    }

    /**
     * The key "pin" matches the last word of the command text, yet it is added like any other
     * parameter and leaves getCommandString's text unchanged.
     */
    public NDMShowInterfaceWpsPinCommand pin(String value) {
        addParam("pin", value);
        return this;
    }

}
