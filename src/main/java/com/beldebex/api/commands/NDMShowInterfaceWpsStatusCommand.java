/*
 * Describes the command "show interface wps status" as an NDMCommand subclass, with fixed command
 * text, a version pair and a long run of chainable string setters. Each setter hands one key and
 * value to the inherited addParam and returns the same instance, so a caller builds the whole
 * parameter set in one expression. The setters match those of NDMShowInterfaceWpsPinCommand,
 * except that this class has no pin setter and adds wps, configured, auto_self_pin, status,
 * direction and left. No state lives in this class itself, and no order or required subset of
 * calls is imposed here.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceWpsStatusCommand extends NDMCommand {

	/**
	 * A fixed literal, identical for every instance and unaffected by any setter.
	 */
	@Override
	public String getCommandString() {
		return "show interface wps status";
	}
	
	/**
	 * Returns a freshly allocated array on each call, with "2.00" first and null second, so
	 * callers can't change what later calls return.
	 */
	@Override
	public String[] getVersions() {
		return new String[]{"2.00", null};
	}

    /**
     * Each setter passes its argument to the inherited addParam under one fixed key and returns
     * this, allowing chains such as new NDMShowInterfaceWpsStatusCommand().name("a").status("b").
     * No value check happens here, so null and empty strings go through unchanged.
     */
    public NDMShowInterfaceWpsStatusCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand id(String value) {
        addParam("id", value);
        return this;
    }

    /**
     * The index is given as text, so an index of 2 is passed as "2".
     */
    public NDMShowInterfaceWpsStatusCommand index(String value) {
        addParam("index", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand type(String value) {
        addParam("type", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand description(String value) {
        addParam("description", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand link(String value) {
        addParam("link", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand connected(String value) {
        addParam("connected", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand state(String value) {
        addParam("state", value);
        return this;
    }

    /**
     * Numeric-looking fields still take a String: mtu("1500") passes "1500" untouched, and no
     * range is applied.
     */
    public NDMShowInterfaceWpsStatusCommand mtu(String value) {
        addParam("mtu", value);
        return this;
    }

    /**
     * Since '-' can't appear in a Java name, tx_queue's underscore becomes the hyphen in
     * "tx-queue". auto_negotiation, security_level, session_id, country_code, auth_type,
     * phy_cell_id, auto_self_pin and the throughput setters follow the same mapping.
     */
    public NDMShowInterfaceWpsStatusCommand tx_queue(String value) {
        addParam("tx-queue", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand role(String value) {
        addParam("role", value);
        return this;
    }

    /**
     * The key is stored as "auto-negotiation", so any reader of the parameters must use the hyphen
     * spelling, not the method name.
     */
    public NDMShowInterfaceWpsStatusCommand auto_negotiation(String value) {
        addParam("auto-negotiation", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand speed(String value) {
        addParam("speed", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand duplex(String value) {
        addParam("duplex", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand group(String value) {
        addParam("group", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand address(String value) {
        addParam("address", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand mask(String value) {
        addParam("mask", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand uptime(String value) {
        addParam("uptime", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand global(String value) {
        addParam("global", value);
        return this;
    }

    /**
     * defaultgw has no separator, so key and method name are identical.
     */
    public NDMShowInterfaceWpsStatusCommand defaultgw(String value) {
        addParam("defaultgw", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand priority(String value) {
        addParam("priority", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand security_level(String value) {
        addParam("security-level", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand usedby(String value) {
        addParam("usedby", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand vpi(String value) {
        addParam("vpi", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand vci(String value) {
        addParam("vci", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand encapsulation(String value) {
        addParam("encapsulation", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand remote(String value) {
        addParam("remote", value);
        return this;
    }

    /**
     * The key is "session-id", hyphenated.
     */
    public NDMShowInterfaceWpsStatusCommand session_id(String value) {
        addParam("session-id", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand via(String value) {
        addParam("via", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand station(String value) {
        addParam("station", value);
        return this;
    }

    /**
     * A MAC is passed as text in whatever form the caller chooses, and this class does not
     * normalise it.
     */
    public NDMShowInterfaceWpsStatusCommand mac(String value) {
        addParam("mac", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand ap(String value) {
        addParam("ap", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand authenticated(String value) {
        addParam("authenticated", value);
        return this;
    }

    /**
     * txrate, txbytes and rxbytes are single words, spelled the same in method and key.
     */
    public NDMShowInterfaceWpsStatusCommand txrate(String value) {
        addParam("txrate", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand txbytes(String value) {
        addParam("txbytes", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand rxbytes(String value) {
        addParam("rxbytes", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand ht(String value) {
        addParam("ht", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand mode(String value) {
        addParam("mode", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand gi(String value) {
        addParam("gi", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand rssi(String value) {
        addParam("rssi", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand mcs(String value) {
        addParam("mcs", value);
        return this;
    }

    /**
     * hw_nat is one of two setters that keep the underscore: its key is "hw_nat", not "hw-nat", so
     * the hyphen rule is not universal.
     */
    public NDMShowInterfaceWpsStatusCommand hw_nat(String value) {
        addParam("hw_nat", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand bitrate(String value) {
        addParam("bitrate", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand channel(String value) {
        addParam("channel", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand hwstate(String value) {
        addParam("hwstate", value);
        return this;
    }

    /**
     * Back on the hyphen rule, country_code stores "country-code".
     */
    public NDMShowInterfaceWpsStatusCommand country_code(String value) {
        addParam("country-code", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand quality(String value) {
        addParam("quality", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand auth_type(String value) {
        addParam("auth-type", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand ssid(String value) {
        addParam("ssid", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand encryption(String value) {
        addParam("encryption", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand ati(String value) {
        addParam("ati", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand model(String value) {
        addParam("model", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand hardware(String value) {
        addParam("hardware", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand revision(String value) {
        addParam("revision", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand plugged(String value) {
        addParam("plugged", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand vendor(String value) {
        addParam("vendor", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand manufacturer(String value) {
        addParam("manufacturer", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand product(String value) {
        addParam("product", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand serial(String value) {
        addParam("serial", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand operator(String value) {
        addParam("operator", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand fw(String value) {
        addParam("fw", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand rsrp(String value) {
        addParam("rsrp", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand cinr(String value) {
        addParam("cinr", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand txpow(String value) {
        addParam("txpow", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand freq(String value) {
        addParam("freq", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand bssid(String value) {
        addParam("bssid", value);
        return this;
    }

    /**
     * Both underscores of phy_cell_id turn into hyphens, giving "phy-cell-id".
     */
    public NDMShowInterfaceWpsStatusCommand phy_cell_id(String value) {
        addParam("phy-cell-id", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand bands(String value) {
        addParam("bands", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand apn(String value) {
        addParam("apn", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand lac(String value) {
        addParam("lac", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand cqi(String value) {
        addParam("cqi", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand mobile(String value) {
        addParam("mobile", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand hspa(String value) {
        addParam("hspa", value);
        return this;
    }

    /**
     * This is the other underscore-keeping setter: lte_state stores "lte_state" as it is.
     */
    public NDMShowInterfaceWpsStatusCommand lte_state(String value) {
        addParam("lte_state", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand imsi(String value) {
        addParam("imsi", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand imei(String value) {
        addParam("imei", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand plmn(String value) {
        addParam("plmn", value);
        return this;
    }

    /**
     * Each throughput setter hyphenates every underscore, so max_dl_throughput stores
     * "max-dl-throughput" and cur_ul_throughput stores "cur-ul-throughput".
     */
    public NDMShowInterfaceWpsStatusCommand max_dl_throughput(String value) {
        addParam("max-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand max_ul_throughput(String value) {
        addParam("max-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand cur_dl_throughput(String value) {
        addParam("cur-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand cur_ul_throughput(String value) {
        addParam("cur-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand distance(String value) {
        addParam("distance", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand sim(String value) {
        addParam("sim", value);
        return this;
    }

    /**
     * The setters from here on exist only in this status command, not in the pin command. The key
     * "wps" repeats a word of the command text but, like every key, leaves getCommandString
     * unchanged.
     */
    public NDMShowInterfaceWpsStatusCommand wps(String value) {
        addParam("wps", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand configured(String value) {
        addParam("configured", value);
        return this;
    }

    /**
     * auto_self_pin applies the hyphen rule twice and stores "auto-self-pin".
     */
    public NDMShowInterfaceWpsStatusCommand auto_self_pin(String value) {
        addParam("auto-self-pin", value);
        return this;
    }

    /**
     * The key "status" echoes the last word of the command text, but it is still just one more
     * parameter.
     */
    public NDMShowInterfaceWpsStatusCommand status(String value) {
        addParam("status", value);
        return this;
    }

    public NDMShowInterfaceWpsStatusCommand direction(String value) {
        addParam("direction", value);
        return this;
    }

    /**
     * The last setter stores a plain "left" key. Like every value here it takes text, so a count
     * such as 30 is passed as "30".
     */
    public NDMShowInterfaceWpsStatusCommand left(String value) {
        addParam("left", value);
        return this;
    }

}
