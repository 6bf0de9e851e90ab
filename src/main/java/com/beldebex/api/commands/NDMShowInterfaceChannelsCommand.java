/*
 * Builds the request for the "show interface channels" command as a fluent builder on NDMCommand.
 * A caller constructs an instance and chains setters. Each setter passes one fixed key and the
 * caller's String to the inherited addParam, then returns the same object. The setters repeat
 * those of NDMShowInterfaceCommand in the same order, and six more at the end exist only here.
 * getVersions and getCommandString override members declared in NDMCommand to supply this
 * command's version pair and its command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Declares no fields of its own, so every value set through this class goes only through addParam
 * on the base class.
 */
public class NDMShowInterfaceChannelsCommand extends NDMCommand {

    /**
     * Builds a new two-element array on each call, so a caller that changes the returned array
     * cannot affect a later call; NDMShowInterfaceCommand fills the first slot with "2.00" instead
     * of "2.03".
     */
    @Override
    public String[] getVersions() {
        // The trailing comma after null is legal in a Java array initializer and adds no third
        // element, so the length stays 2 with null in the second slot.
        return new String[]{
                "2.03",
                null,
        };
    }

    /**
     * Does nothing beyond the implicit super() call, so a fresh command holds no parameters added
     * by this class until a setter runs.
     */
    public NDMShowInterfaceChannelsCommand() {
    }

    /**
     * Every setter below has this shape: hand a fixed key and the unchanged argument to addParam,
     * then return this, so new NDMShowInterfaceChannelsCommand().name("a").type("b") makes two
     * addParam calls on one object.
     */
    public NDMShowInterfaceChannelsCommand name(String name) {

        // The key literal decides which parameter is set, not the method name; editing this string
        // changes the parameter without any compile error in callers.
        this.addParam("name", name);

        // Returning this rather than a copy means all chained calls act on one instance, so
        // reusing an instance for a second request starts from whatever earlier calls left on it.
        return this;
    }

    public NDMShowInterfaceChannelsCommand id(String id) {

        this.addParam("id", id);

        return this;
    }

    public NDMShowInterfaceChannelsCommand index(String index) {

        this.addParam("index", index);

        return this;
    }

    public NDMShowInterfaceChannelsCommand type(String type) {

        this.addParam("type", type);

        return this;
    }

    public NDMShowInterfaceChannelsCommand description(String description) {

        this.addParam("description", description);

        return this;
    }

    public NDMShowInterfaceChannelsCommand link(String link) {

        this.addParam("link", link);

        return this;
    }

    public NDMShowInterfaceChannelsCommand connected(String connected) {

        this.addParam("connected", connected);

        return this;
    }

    public NDMShowInterfaceChannelsCommand state(String state) {

        this.addParam("state", state);

        return this;
    }

    /**
     * Every setter takes a String, even for numeric values, so a caller converts first, as in
     * mtu("1500"); no parsing or range check happens before addParam.
     */
    public NDMShowInterfaceChannelsCommand mtu(String mtu) {

        this.addParam("mtu", mtu);

        return this;
    }

    /**
     * The method name has an underscore where the key has a hyphen, giving "tx-queue";
     * auto_negotiation, security_level, session_id, country_code, auth_type, phy_cell_id and the
     * four throughput setters map the same way.
     */
    public NDMShowInterfaceChannelsCommand tx_queue(String tx_queue) {

        this.addParam("tx-queue", tx_queue);

        return this;
    }

    public NDMShowInterfaceChannelsCommand role(String role) {

        this.addParam("role", role);

        return this;
    }

    public NDMShowInterfaceChannelsCommand auto_negotiation(String auto_negotiation) {

        this.addParam("auto-negotiation", auto_negotiation);

        return this;
    }

    public NDMShowInterfaceChannelsCommand speed(String speed) {

        this.addParam("speed", speed);

        return this;
    }

    public NDMShowInterfaceChannelsCommand duplex(String duplex) {

        this.addParam("duplex", duplex);

        return this;
    }

    public NDMShowInterfaceChannelsCommand group(String group) {

        this.addParam("group", group);

        return this;
    }

    /**
     * Any string is accepted here; no address format check runs before the value reaches addParam.
     */
    public NDMShowInterfaceChannelsCommand address(String address) {

        this.addParam("address", address);

        return this;
    }

    public NDMShowInterfaceChannelsCommand mask(String mask) {

        this.addParam("mask", mask);

        return this;
    }

    public NDMShowInterfaceChannelsCommand uptime(String uptime) {

        this.addParam("uptime", uptime);

        return this;
    }

    public NDMShowInterfaceChannelsCommand global(String global) {

        this.addParam("global", global);

        return this;
    }

    public NDMShowInterfaceChannelsCommand defaultgw(String defaultgw) {

        this.addParam("defaultgw", defaultgw);

        return this;
    }

    public NDMShowInterfaceChannelsCommand priority(String priority) {

        this.addParam("priority", priority);

        return this;
    }

    public NDMShowInterfaceChannelsCommand security_level(String security_level) {

        this.addParam("security-level", security_level);

        return this;
    }

    public NDMShowInterfaceChannelsCommand usedby(String usedby) {

        this.addParam("usedby", usedby);

        return this;
    }

    public NDMShowInterfaceChannelsCommand vpi(String vpi) {

        this.addParam("vpi", vpi);

        return this;
    }

    public NDMShowInterfaceChannelsCommand vci(String vci) {

        this.addParam("vci", vci);

        return this;
    }

    public NDMShowInterfaceChannelsCommand encapsulation(String encapsulation) {

        this.addParam("encapsulation", encapsulation);

        return this;
    }

    public NDMShowInterfaceChannelsCommand remote(String remote) {

        this.addParam("remote", remote);

        return this;
    }

    public NDMShowInterfaceChannelsCommand session_id(String session_id) {

        this.addParam("session-id", session_id);

        return this;
    }

    public NDMShowInterfaceChannelsCommand via(String via) {

        this.addParam("via", via);

        return this;
    }

    public NDMShowInterfaceChannelsCommand station(String station) {

        this.addParam("station", station);

        return this;
    }

    public NDMShowInterfaceChannelsCommand mac(String mac) {

        this.addParam("mac", mac);

        return this;
    }

    public NDMShowInterfaceChannelsCommand ap(String ap) {

        this.addParam("ap", ap);

        return this;
    }

    public NDMShowInterfaceChannelsCommand authenticated(String authenticated) {

        this.addParam("authenticated", authenticated);

        return this;
    }

    public NDMShowInterfaceChannelsCommand txrate(String txrate) {

        this.addParam("txrate", txrate);

        return this;
    }

    public NDMShowInterfaceChannelsCommand txbytes(String txbytes) {

        this.addParam("txbytes", txbytes);

        return this;
    }

    public NDMShowInterfaceChannelsCommand rxbytes(String rxbytes) {

        this.addParam("rxbytes", rxbytes);

        return this;
    }

    public NDMShowInterfaceChannelsCommand ht(String ht) {

        this.addParam("ht", ht);

        return this;
    }

    public NDMShowInterfaceChannelsCommand mode(String mode) {

        this.addParam("mode", mode);

        return this;
    }

    public NDMShowInterfaceChannelsCommand gi(String gi) {

        this.addParam("gi", gi);

        return this;
    }

    public NDMShowInterfaceChannelsCommand rssi(String rssi) {

        this.addParam("rssi", rssi);

        return this;
    }

    public NDMShowInterfaceChannelsCommand mcs(String mcs) {

        this.addParam("mcs", mcs);

        return this;
    }

    /**
     * Unlike tx_queue, this key keeps its underscore as "hw_nat", so bringing it in line with the
     * hyphen pattern would change the key that addParam receives.
     */
    public NDMShowInterfaceChannelsCommand hw_nat(String hw_nat) {

        this.addParam("hw_nat", hw_nat);

        return this;
    }

    public NDMShowInterfaceChannelsCommand bitrate(String bitrate) {

        this.addParam("bitrate", bitrate);

        return this;
    }

    public NDMShowInterfaceChannelsCommand channel(String channel) {

        this.addParam("channel", channel);

        return this;
    }

    public NDMShowInterfaceChannelsCommand hwstate(String hwstate) {

        this.addParam("hwstate", hwstate);

        return this;
    }

    public NDMShowInterfaceChannelsCommand country_code(String country_code) {

        this.addParam("country-code", country_code);

        return this;
    }

    public NDMShowInterfaceChannelsCommand quality(String quality) {

        this.addParam("quality", quality);

        return this;
    }

    public NDMShowInterfaceChannelsCommand auth_type(String auth_type) {

        this.addParam("auth-type", auth_type);

        return this;
    }

    public NDMShowInterfaceChannelsCommand ssid(String ssid) {

        this.addParam("ssid", ssid);

        return this;
    }

    public NDMShowInterfaceChannelsCommand encryption(String encryption) {

        this.addParam("encryption", encryption);

        return this;
    }

    public NDMShowInterfaceChannelsCommand ati(String ati) {

        this.addParam("ati", ati);

        return this;
    }

    public NDMShowInterfaceChannelsCommand model(String model) {

        this.addParam("model", model);

        return this;
    }

    public NDMShowInterfaceChannelsCommand hardware(String hardware) {

        this.addParam("hardware", hardware);

        return this;
    }

    public NDMShowInterfaceChannelsCommand revision(String revision) {

        this.addParam("revision", revision);

        return this;
    }

    public NDMShowInterfaceChannelsCommand plugged(String plugged) {

        this.addParam("plugged", plugged);

        return this;
    }

    public NDMShowInterfaceChannelsCommand vendor(String vendor) {

        this.addParam("vendor", vendor);

        return this;
    }

    public NDMShowInterfaceChannelsCommand manufacturer(String manufacturer) {

        this.addParam("manufacturer", manufacturer);

        return this;
    }

    public NDMShowInterfaceChannelsCommand product(String product) {

        this.addParam("product", product);

        return this;
    }

    public NDMShowInterfaceChannelsCommand serial(String serial) {

        this.addParam("serial", serial);

        return this;
    }

    public NDMShowInterfaceChannelsCommand operator(String operator) {

        this.addParam("operator", operator);

        return this;
    }

    public NDMShowInterfaceChannelsCommand fw(String fw) {

        this.addParam("fw", fw);

        return this;
    }

    public NDMShowInterfaceChannelsCommand rsrp(String rsrp) {

        this.addParam("rsrp", rsrp);

        return this;
    }

    public NDMShowInterfaceChannelsCommand cinr(String cinr) {

        this.addParam("cinr", cinr);

        return this;
    }

    public NDMShowInterfaceChannelsCommand txpow(String txpow) {

        this.addParam("txpow", txpow);

        return this;
    }

    public NDMShowInterfaceChannelsCommand freq(String freq) {

        this.addParam("freq", freq);

        return this;
    }

    public NDMShowInterfaceChannelsCommand bssid(String bssid) {

        this.addParam("bssid", bssid);

        return this;
    }

    public NDMShowInterfaceChannelsCommand phy_cell_id(String phy_cell_id) {

        this.addParam("phy-cell-id", phy_cell_id);

        return this;
    }

    public NDMShowInterfaceChannelsCommand bands(String bands) {

        this.addParam("bands", bands);

        return this;
    }

    public NDMShowInterfaceChannelsCommand apn(String apn) {

        this.addParam("apn", apn);

        return this;
    }

    public NDMShowInterfaceChannelsCommand lac(String lac) {

        this.addParam("lac", lac);

        return this;
    }

    public NDMShowInterfaceChannelsCommand cqi(String cqi) {

        this.addParam("cqi", cqi);

        return this;
    }

    public NDMShowInterfaceChannelsCommand mobile(String mobile) {

        this.addParam("mobile", mobile);

        return this;
    }

    public NDMShowInterfaceChannelsCommand hspa(String hspa) {

        this.addParam("hspa", hspa);

        return this;
    }

    /**
     * As with hw_nat, the key keeps the underscore: "lte_state".
     */
    public NDMShowInterfaceChannelsCommand lte_state(String lte_state) {

        this.addParam("lte_state", lte_state);

        return this;
    }

    public NDMShowInterfaceChannelsCommand imsi(String imsi) {

        this.addParam("imsi", imsi);

        return this;
    }

    public NDMShowInterfaceChannelsCommand imei(String imei) {

        this.addParam("imei", imei);

        return this;
    }

    public NDMShowInterfaceChannelsCommand plmn(String plmn) {

        this.addParam("plmn", plmn);

        return this;
    }

    /**
     * Begins four setters whose keys hyphenate the method name, here "max-dl-throughput", up to
     * "cur-ul-throughput".
     */
    public NDMShowInterfaceChannelsCommand max_dl_throughput(String max_dl_throughput) {

        this.addParam("max-dl-throughput", max_dl_throughput);

        return this;
    }

    public NDMShowInterfaceChannelsCommand max_ul_throughput(String max_ul_throughput) {

        this.addParam("max-ul-throughput", max_ul_throughput);

        return this;
    }

    public NDMShowInterfaceChannelsCommand cur_dl_throughput(String cur_dl_throughput) {

        this.addParam("cur-dl-throughput", cur_dl_throughput);

        return this;
    }

    public NDMShowInterfaceChannelsCommand cur_ul_throughput(String cur_ul_throughput) {

        this.addParam("cur-ul-throughput", cur_ul_throughput);

        return this;
    }

    public NDMShowInterfaceChannelsCommand distance(String distance) {

        this.addParam("distance", distance);

        return this;
    }

    public NDMShowInterfaceChannelsCommand sim(String sim) {

        this.addParam("sim", sim);

        return this;
    }

    /**
     * From here to the end come the six setters that NDMShowInterfaceCommand does not have.
     */
    public NDMShowInterfaceChannelsCommand channels(String channels) {

        this.addParam("channels", channels);

        return this;
    }

    /**
     * The parameter is named ch_index, which differs from the method name, but the key is the
     * literal "channel-index"; only the string passed to addParam sets the key.
     */
    public NDMShowInterfaceChannelsCommand channel_index(String ch_index) {

        this.addParam("channel-index", ch_index);

        return this;
    }

    public NDMShowInterfaceChannelsCommand number(String number) {

        this.addParam("number", number);

        return this;
    }

    /**
     * Key "ext-40-above" turns each underscore of the method name into a hyphen; the parameter
     * name isExt40above plays no part in it.
     */
    public NDMShowInterfaceChannelsCommand ext_40_above(String isExt40above) {

        this.addParam("ext-40-above", isExt40above);

        return this;
    }

    /**
     * Same pattern as ext_40_above, with the key "ext-40-below".
     */
    public NDMShowInterfaceChannelsCommand ext_40_below(String isExt40below) {

        this.addParam("ext-40-below", isExt40below);

        return this;
    }

    /**
     * Key "vhc-80" follows the method name letter for letter, with its underscore made a hyphen.
     */
    public NDMShowInterfaceChannelsCommand vhc_80(String is80) {

        this.addParam("vhc-80", is80);

        return this;
    }

    /**
     * Returns a fixed literal, so every instance gives the same text whatever setters were called;
     * no parameter value appears in the returned string.
     */
    @Override
    public String getCommandString() {
        return "show interface channels";
    }
}
