/*
 * Builds the "show interface operators" query from chained parameter setters. Each setter forwards
 * one fixed key and the caller's string to the inherited addParam and returns this, as in new
 * NDMShowInterfaceOperatorsCommand().name(x).scanning(y). The class declares no fields, so all
 * collected parameters live in NDMCommand. Its overrides return constants: the "lte" condition,
 * the version pair "2.00" and null, and the command text. The setter list matches
 * NDMShowInterfaceAntennasCommand up to sim, then ends with scanning, bandwidth and the two
 * frequency keys.
 */
package com.beldebex.api.commands.lte;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceOperatorsCommand extends NDMCommand {

    /**
     * A new array is created on each call, so changes a caller makes to it do not persist.
     */
    @Override
    public String[] getConditions() {
        return new String[] {
                "lte"
        };
    }

    /**
     * The array's second slot is null, not an empty string, so readers of it must allow a null
     * element.
     */
    @Override
    public String[] getVersions() {
        return new String[] {
                "2.00", null
        };
    }

    /** Interface name */
	public NDMShowInterfaceOperatorsCommand name(String value) {
		// The value reaches addParam as given; null and empty strings are not filtered here.
		addParam("name", value);
		return this;
	}

    /** Interface ID */
	public NDMShowInterfaceOperatorsCommand id(String value) {
		addParam("id", value);
		return this;
	}

    /** Interface index */
	public NDMShowInterfaceOperatorsCommand index(String value) {
		// The index is taken as text, for example "0", so the caller converts any integer first.
		addParam("index", value);
		return this;
	}

    /** Interface type */
	public NDMShowInterfaceOperatorsCommand type(String value) {
		addParam("type", value);
		return this;
	}

    /** Interface description */
	public NDMShowInterfaceOperatorsCommand description(String value) {
		addParam("description", value);
		return this;
	}

    /** State of ethernet port link */
	public NDMShowInterfaceOperatorsCommand link(String value) {
		addParam("link", value);
		return this;
	}

    /** State of protocol, which is functioning on this interface */
	public NDMShowInterfaceOperatorsCommand connected(String value) {
		addParam("connected", value);
		return this;
	}

    /** Actual state of interface */
	public NDMShowInterfaceOperatorsCommand state(String value) {
		addParam("state", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand mtu(String value) {
		addParam("mtu", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand tx_queue(String value) {
		// The hyphen in the key replaces the underscore that Java forces on the method name, so
		// tx_queue sends "tx-queue".
		addParam("tx-queue", value);
		return this;
	}

    /** Port role */
	public NDMShowInterfaceOperatorsCommand role(String value) {
		addParam("role", value);
		return this;
	}

    /** Technology of auto-negotiation */
	public NDMShowInterfaceOperatorsCommand auto_negotiation(String value) {
		addParam("auto-negotiation", value);
		return this;
	}

    /** Port speed */
	public NDMShowInterfaceOperatorsCommand speed(String value) {
		addParam("speed", value);
		return this;
	}

    /** Port duplex mode */
	public NDMShowInterfaceOperatorsCommand duplex(String value) {
		addParam("duplex", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand group(String value) {
		addParam("group", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand address(String value) {
		addParam("address", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand mask(String value) {
		addParam("mask", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand uptime(String value) {
		addParam("uptime", value);
		return this;
	}

	/**
	 * The method and key match exactly; for such setters, renaming the method alone leaves the
	 * sent key unchanged.
	 */
	public NDMShowInterfaceOperatorsCommand global(String value) {
		addParam("global", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand defaultgw(String value) {
		addParam("defaultgw", value);
		return this;
	}

    /** Zone priority */
	public NDMShowInterfaceOperatorsCommand priority(String value) {
		addParam("priority", value);
		return this;
	}

	public NDMShowInterfaceOperatorsCommand security_level(String value) {
		// The key is "security-level": keep the hyphen when editing, since the string is what
		// addParam receives.
		addParam("security-level", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand usedby(String value) {
		addParam("usedby", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand vpi(String value) {
		addParam("vpi", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand vci(String value) {
		addParam("vci", value);
		return this;
	}

    /** Used encapsulation. */
	public NDMShowInterfaceOperatorsCommand encapsulation(String value) {
		addParam("encapsulation", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand remote(String value) {
		addParam("remote", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand session_id(String value) {
		// The key "session-id" is hyphenated although the method name uses an underscore.
		addParam("session-id", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand via(String value) {
		addParam("via", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand station(String value) {
		addParam("station", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand mac(String value) {
		// The MAC text is forwarded without any format or case normalisation.
		addParam("mac", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand ap(String value) {
		addParam("ap", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand authenticated(String value) {
		addParam("authenticated", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand txrate(String value) {
		addParam("txrate", value);
		return this;
	}

    /** Transmitted bytes */
	public NDMShowInterfaceOperatorsCommand txbytes(String value) {
		addParam("txbytes", value);
		return this;
	}

    /** Received bytes */
	public NDMShowInterfaceOperatorsCommand rxbytes(String value) {
		addParam("rxbytes", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand ht(String value) {
		addParam("ht", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand mode(String value) {
		addParam("mode", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand gi(String value) {
		addParam("gi", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand rssi(String value) {
		addParam("rssi", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand mcs(String value) {
		addParam("mcs", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand hw_nat(String value) {
		// An exception to the hyphen rule: "hw_nat" keeps its underscore in the key.
		addParam("hw_nat", value);
		return this;
	}

    /** Bitrate used */
	public NDMShowInterfaceOperatorsCommand bitrate(String value) {
		addParam("bitrate", value);
		return this;
	}

    /** Channel number */
	public NDMShowInterfaceOperatorsCommand channel(String value) {
		addParam("channel", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand hwstate(String value) {
		addParam("hwstate", value);
		return this;
	}

    /** Country code */
	public NDMShowInterfaceOperatorsCommand country_code(String value) {
		// Sends the key "country-code" with the caller's value unchanged.
		addParam("country-code", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand quality(String value) {
		addParam("quality", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand auth_type(String value) {
		addParam("auth-type", value);
		return this;
	}

    /** SSID */
	public NDMShowInterfaceOperatorsCommand ssid(String value) {
		addParam("ssid", value);
		return this;
	}

    /** Wi-Fi encryption type */
	public NDMShowInterfaceOperatorsCommand encryption(String value) {
		addParam("encryption", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand ati(String value) {
		addParam("ati", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand model(String value) {
		addParam("model", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand hardware(String value) {
		addParam("hardware", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand revision(String value) {
		addParam("revision", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand plugged(String value) {
		addParam("plugged", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand vendor(String value) {
		addParam("vendor", value);
		return this;
	}

    /** Manufacturer ID */
	public NDMShowInterfaceOperatorsCommand manufacturer(String value) {
		addParam("manufacturer", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand product(String value) {
		addParam("product", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand serial(String value) {
		addParam("serial", value);
		return this;
	}

    /** current operator */
	public NDMShowInterfaceOperatorsCommand operator(String value) {
		addParam("operator", value);
		return this;
	}

    /** Firmware version */
	public NDMShowInterfaceOperatorsCommand fw(String value) {
		addParam("fw", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand rsrp(String value) {
		addParam("rsrp", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand cinr(String value) {
		addParam("cinr", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand txpow(String value) {
		addParam("txpow", value);
		return this;
	}

	public NDMShowInterfaceOperatorsCommand freq(String value) {
		addParam("freq", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand bssid(String value) {
		addParam("bssid", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand phy_cell_id(String value) {
		// Both underscores become hyphens, so phy_cell_id sends "phy-cell-id".
		addParam("phy-cell-id", value);
		return this;
	}

    /** Current frequency bands */
	public NDMShowInterfaceOperatorsCommand bands(String value) {
		// Takes one string, so several bands must already be joined into that text by the caller.
		addParam("bands", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand apn(String value) {
		addParam("apn", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand lac(String value) {
		addParam("lac", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand cqi(String value) {
		addParam("cqi", value);
		return this;
	}

    /** Network type */
	public NDMShowInterfaceOperatorsCommand mobile(String value) {
		addParam("mobile", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand hspa(String value) {
		addParam("hspa", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand lte_state(String value) {
		// Like hw_nat, this key keeps its underscore: "lte_state" is sent as written.
		addParam("lte_state", value);
		return this;
	}

    /** LTE modem IMSI */
	public NDMShowInterfaceOperatorsCommand imsi(String value) {
		addParam("imsi", value);
		return this;
	}

    /** LTE modem IMEI */
	public NDMShowInterfaceOperatorsCommand imei(String value) {
		// Identifiers are kept as text, so leading zeros in the caller's string are preserved as
		// given.
		addParam("imei", value);
		return this;
	}

    /** LTE modem PLMN */
	public NDMShowInterfaceOperatorsCommand plmn(String value) {
		addParam("plmn", value);
		return this;
	}

    /** Theoretical maximum downlink data rate */
	public NDMShowInterfaceOperatorsCommand max_dl_throughput(String value) {
		// The throughput keys are hyphenated, for example max_ul_throughput below sends
		// "max-ul-throughput".
		addParam("max-dl-throughput", value);
		return this;
	}

    /** Theoretical maximum uplink data rate */
	public NDMShowInterfaceOperatorsCommand max_ul_throughput(String value) {
		addParam("max-ul-throughput", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand cur_dl_throughput(String value) {
		// The current-rate setters follow the same mapping, for example "cur-dl-throughput".
		addParam("cur-dl-throughput", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand cur_ul_throughput(String value) {
		addParam("cur-ul-throughput", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand distance(String value) {
		addParam("distance", value);
		return this;
	}

    /** Sim-card number */
	public NDMShowInterfaceOperatorsCommand sim(String value) {
		addParam("sim", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand scanning(String value) {
		// This setter exists only in this class; NDMShowInterfaceAntennasCommand has no scanning
		// setter.
		addParam("scanning", value);
		return this;
	}

    /** Bandwidth */
	public NDMShowInterfaceOperatorsCommand bandwidth(String value) {
		// Bandwidth is sent as text; no unit is added or checked.
		addParam("bandwidth", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand dlFreq(String value) {
		// Unlike the hyphenated keys above, dlFreq keeps camel case, so the key is exactly
		// "dlFreq".
		addParam("dlFreq", value);
		return this;
	}

    public NDMShowInterfaceOperatorsCommand ulFreq(String value) {
		// Uses the same camel-case style as dlFreq; changing either key to a hyphenated form would
		// send a different key.
		addParam("ulFreq", value);
		return this;
	}

    /**
     * Returns only the fixed command text; the parameters set above are kept out of this string.
     */
    @Override
    public String getCommandString() {
        return "show interface operators";
    }
}
