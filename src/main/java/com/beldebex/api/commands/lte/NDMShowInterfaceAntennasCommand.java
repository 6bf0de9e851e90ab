/*
 * Builds the "show interface antennas" query by collecting named parameters. Every setter passes
 * one fixed key and the caller's string to addParam, inherited from NDMCommand, and returns this,
 * so a request is assembled as one chain such as new
 * NDMShowInterfaceAntennasCommand().name(x).antenna(y). No fields are declared here, so all
 * collected state lives in the base class. The three overrides return constant data: the "lte"
 * condition, the version pair "2.00" and null, and the command text.
 */
package com.beldebex.api.commands.lte;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowInterfaceAntennasCommand extends NDMCommand {

    /**
     * Returns a fresh one-element array on each call, so a caller that modifies it does not affect
     * later calls.
     */
    @Override
    public String[] getConditions() {
        return new String[] {
                "lte"
        };
    }

    /**
     * The second element is a literal null, so code reading this array must tolerate a null entry;
     * a new array is built on each call.
     */
    @Override
    public String[] getVersions() {
        return new String[] {
                "2.00", null
        };
    }

    /** Interface name */
	public NDMShowInterfaceAntennasCommand name(String value) {
		// The value goes through unchecked; no setter in this class validates, trims or rejects
		// null or empty input before addParam.
		addParam("name", value);
		return this;
	}

    /** Interface ID */
	public NDMShowInterfaceAntennasCommand id(String value) {
		addParam("id", value);
		return this;
	}

    /** Interface index */
	public NDMShowInterfaceAntennasCommand index(String value) {
		addParam("index", value);
		return this;
	}

    /** Interface type */
	public NDMShowInterfaceAntennasCommand type(String value) {
		// The value is free-form text; nothing here restricts it to a known set of interface
		// types.
		addParam("type", value);
		return this;
	}

    /** Interface description */
	public NDMShowInterfaceAntennasCommand description(String value) {
		addParam("description", value);
		return this;
	}

    /** State of ethernet port link */
	public NDMShowInterfaceAntennasCommand link(String value) {
		addParam("link", value);
		return this;
	}

    /** State of protocol, which is functioning on this interface */
	public NDMShowInterfaceAntennasCommand connected(String value) {
		addParam("connected", value);
		return this;
	}

    /** Actual state of interface */
	public NDMShowInterfaceAntennasCommand state(String value) {
		addParam("state", value);
		return this;
	}

    /**
     * Takes a String, so the caller must format any number before passing it.
     */
    public NDMShowInterfaceAntennasCommand mtu(String value) {
		addParam("mtu", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand tx_queue(String value) {
		// A Java method name cannot contain a hyphen, so the underscore in the method name becomes
		// "-" in the key; the key string, not the method name, is what addParam receives.
		addParam("tx-queue", value);
		return this;
	}

    /** Port role */
	public NDMShowInterfaceAntennasCommand role(String value) {
		addParam("role", value);
		return this;
	}

    /** Technology of auto-negotiation */
	public NDMShowInterfaceAntennasCommand auto_negotiation(String value) {
		// Same underscore-to-hyphen mapping: auto_negotiation sends the key "auto-negotiation".
		addParam("auto-negotiation", value);
		return this;
	}

    /** Port speed */
	public NDMShowInterfaceAntennasCommand speed(String value) {
		addParam("speed", value);
		return this;
	}

    /** Port duplex mode */
	public NDMShowInterfaceAntennasCommand duplex(String value) {
		addParam("duplex", value);
		return this;
	}

    /**
     * Setters without a doc comment follow the same pattern, with the key equal to the method name
     * and the value passed as given.
     */
    public NDMShowInterfaceAntennasCommand group(String value) {
		addParam("group", value);
		return this;
	}

    /**
     * Address and mask are separate parameters; nothing here checks that they are set together.
     */
    public NDMShowInterfaceAntennasCommand address(String value) {
		addParam("address", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand mask(String value) {
		addParam("mask", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand uptime(String value) {
		addParam("uptime", value);
		return this;
	}

	public NDMShowInterfaceAntennasCommand global(String value) {
		addParam("global", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand defaultgw(String value) {
		addParam("defaultgw", value);
		return this;
	}

    /** Zone priority */
	public NDMShowInterfaceAntennasCommand priority(String value) {
		addParam("priority", value);
		return this;
	}

	/**
	 * The key is "security-level"; renaming the method does not change it, but editing the string
	 * does.
	 */
	public NDMShowInterfaceAntennasCommand security_level(String value) {
		addParam("security-level", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand usedby(String value) {
		addParam("usedby", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand vpi(String value) {
		addParam("vpi", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand vci(String value) {
		addParam("vci", value);
		return this;
	}

    /** Used encapsulation. */
	public NDMShowInterfaceAntennasCommand encapsulation(String value) {
		addParam("encapsulation", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand remote(String value) {
		addParam("remote", value);
		return this;
	}

    /**
     * The key "session-id" uses a hyphen where the method name uses an underscore.
     */
    public NDMShowInterfaceAntennasCommand session_id(String value) {
		addParam("session-id", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand via(String value) {
		addParam("via", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand station(String value) {
		addParam("station", value);
		return this;
	}

    /**
     * No format check is made, so the MAC text is sent in whatever form the caller gives.
     */
    public NDMShowInterfaceAntennasCommand mac(String value) {
		addParam("mac", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand ap(String value) {
		addParam("ap", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand authenticated(String value) {
		addParam("authenticated", value);
		return this;
	}

    /**
     * The rate and byte counters below are strings too; no unit conversion happens here.
     */
    public NDMShowInterfaceAntennasCommand txrate(String value) {
		addParam("txrate", value);
		return this;
	}

    /** Transmitted bytes */
	public NDMShowInterfaceAntennasCommand txbytes(String value) {
		addParam("txbytes", value);
		return this;
	}

    /** Received bytes */
	public NDMShowInterfaceAntennasCommand rxbytes(String value) {
		addParam("rxbytes", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand ht(String value) {
		addParam("ht", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand mode(String value) {
		addParam("mode", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand gi(String value) {
		addParam("gi", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand rssi(String value) {
		addParam("rssi", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand mcs(String value) {
		addParam("mcs", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand hw_nat(String value) {
		// Unlike most underscore names here, this key keeps its underscore: "hw_nat" is sent, not
		// "hw-nat", so keep it exact when editing.
		addParam("hw_nat", value);
		return this;
	}

    /** Bitrate used */
	public NDMShowInterfaceAntennasCommand bitrate(String value) {
		addParam("bitrate", value);
		return this;
	}

    /** Channel number */
	public NDMShowInterfaceAntennasCommand channel(String value) {
		// Takes the channel as text, for example "36", not as an integer.
		addParam("channel", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand hwstate(String value) {
		addParam("hwstate", value);
		return this;
	}

    /** Country code */
	public NDMShowInterfaceAntennasCommand country_code(String value) {
		addParam("country-code", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand quality(String value) {
		addParam("quality", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand auth_type(String value) {
		addParam("auth-type", value);
		return this;
	}

    /** SSID */
	public NDMShowInterfaceAntennasCommand ssid(String value) {
		addParam("ssid", value);
		return this;
	}

    /** Wi-Fi encryption type */
	public NDMShowInterfaceAntennasCommand encryption(String value) {
		addParam("encryption", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand ati(String value) {
		addParam("ati", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand model(String value) {
		addParam("model", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand hardware(String value) {
		addParam("hardware", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand revision(String value) {
		addParam("revision", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand plugged(String value) {
		addParam("plugged", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand vendor(String value) {
		addParam("vendor", value);
		return this;
	}

    /** Manufacturer ID */
	public NDMShowInterfaceAntennasCommand manufacturer(String value) {
		addParam("manufacturer", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand product(String value) {
		addParam("product", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand serial(String value) {
		addParam("serial", value);
		return this;
	}

    /** current operator */
	public NDMShowInterfaceAntennasCommand operator(String value) {
		addParam("operator", value);
		return this;
	}

    /** Firmware version */
	public NDMShowInterfaceAntennasCommand fw(String value) {
		addParam("fw", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand rsrp(String value) {
		addParam("rsrp", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand cinr(String value) {
		addParam("cinr", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand txpow(String value) {
		addParam("txpow", value);
		return this;
	}

	public NDMShowInterfaceAntennasCommand freq(String value) {
		addParam("freq", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand bssid(String value) {
		addParam("bssid", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand phy_cell_id(String value) {
		// Both underscores in the method name become hyphens: phy_cell_id sends "phy-cell-id".
		addParam("phy-cell-id", value);
		return this;
	}

    /** Current frequency bands */
	public NDMShowInterfaceAntennasCommand bands(String value) {
		// Passed as a single string, so the caller must join any list of bands before this call.
		addParam("bands", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand apn(String value) {
		addParam("apn", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand lac(String value) {
		addParam("lac", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand cqi(String value) {
		addParam("cqi", value);
		return this;
	}

    /** Network type */
	public NDMShowInterfaceAntennasCommand mobile(String value) {
		addParam("mobile", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand hspa(String value) {
		addParam("hspa", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand lte_state(String value) {
		// Like hw_nat, this key keeps its underscore, so lte_state sends "lte_state" rather than a
		// hyphenated form.
		addParam("lte_state", value);
		return this;
	}

    /** LTE modem IMSI */
	public NDMShowInterfaceAntennasCommand imsi(String value) {
		addParam("imsi", value);
		return this;
	}

    /** LTE modem IMEI */
	public NDMShowInterfaceAntennasCommand imei(String value) {
		// Identifiers travel as plain strings, so leading zeros survive only if the caller's text
		// keeps them.
		addParam("imei", value);
		return this;
	}

    /** LTE modem PLMN */
	public NDMShowInterfaceAntennasCommand plmn(String value) {
		addParam("plmn", value);
		return this;
	}

    /** Theoretical maximum downlink data rate */
	public NDMShowInterfaceAntennasCommand max_dl_throughput(String value) {
		// Throughput setters send hyphenated keys, for example max_dl_throughput becomes
		// "max-dl-throughput".
		addParam("max-dl-throughput", value);
		return this;
	}

    /** Theoretical maximum uplink data rate */
	public NDMShowInterfaceAntennasCommand max_ul_throughput(String value) {
		addParam("max-ul-throughput", value);
		return this;
	}

    /**
     * Same mapping as the max-* setters: cur_dl_throughput sends "cur-dl-throughput".
     */
    public NDMShowInterfaceAntennasCommand cur_dl_throughput(String value) {
		addParam("cur-dl-throughput", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand cur_ul_throughput(String value) {
		addParam("cur-ul-throughput", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand distance(String value) {
		addParam("distance", value);
		return this;
	}

    /** Sim-card number */
	public NDMShowInterfaceAntennasCommand sim(String value) {
		addParam("sim", value);
		return this;
	}

    /** Antenna number */
	public NDMShowInterfaceAntennasCommand antenna(String value) {
		// This setter exists here but not in NDMShowInterfaceOperatorsCommand; the two classes
		// share most keys, but not all.
		addParam("antenna", value);
		return this;
	}

    /** Reception level */
	public NDMShowInterfaceAntennasCommand rx(String value) {
		addParam("rx", value);
		return this;
	}

    /** Transmission level */
	public NDMShowInterfaceAntennasCommand tx(String value) {
		addParam("tx", value);
		return this;
	}

    /**
     * sinr and rsrq close the parameter list; a new parameter needs a new setter of the same
     * shape, addParam and then return this.
     */
    public NDMShowInterfaceAntennasCommand sinr(String value) {
		addParam("sinr", value);
		return this;
	}

    public NDMShowInterfaceAntennasCommand rsrq(String value) {
		addParam("rsrq", value);
		return this;
	}

    /**
     * Returns the fixed command text; parameters added through the setters are not part of this
     * string.
     */
    @Override
    public String getCommandString() {
        return "show interface antennas";
    }
}
