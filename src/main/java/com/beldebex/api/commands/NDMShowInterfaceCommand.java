/*
 * Builds the request for the plain "show interface" command. A caller constructs it and chains
 * setters, each of which passes one fixed key and a String value to the inherited addParam and
 * returns the same object. The two overrides supply the command text and a version pair. The
 * setter list matches the first part of NDMShowInterfaceChannelsCommand line for line, but the two
 * classes share nothing except NDMCommand, so a key edited in one is not changed in the other.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Has no fields; parameter values pass only through addParam.
 */
public class NDMShowInterfaceCommand extends NDMCommand {

    /**
     * Same shape as the channels command's array but with "2.00" first; the trailing comma still
     * leaves two elements, with null second, and each call returns a new array.
     */
    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null,
        };
    }

    /**
     * Empty apart from the implicit super() call, so a new command carries no parameters added by
     * this class.
     */
    public NDMShowInterfaceCommand() {
    }

    /**
     * Passes "name" and the value straight to addParam with no trimming, check or conversion, then
     * returns this, so new NDMShowInterfaceCommand().name("a").state("b") sets both on one object.
     */
    public NDMShowInterfaceCommand name(String name) {

        this.addParam("name", name);

        return this;
    }

    public NDMShowInterfaceCommand id(String id) {

        this.addParam("id", id);

        return this;
    }

    public NDMShowInterfaceCommand index(String index) {

        this.addParam("index", index);

        return this;
    }

    public NDMShowInterfaceCommand type(String type) {

        this.addParam("type", type);

        return this;
    }

    public NDMShowInterfaceCommand description(String description) {

        this.addParam("description", description);

        return this;
    }

    public NDMShowInterfaceCommand link(String link) {

        this.addParam("link", link);

        return this;
    }

    public NDMShowInterfaceCommand connected(String connected) {

        this.addParam("connected", connected);

        return this;
    }

    public NDMShowInterfaceCommand state(String state) {

        this.addParam("state", state);

        return this;
    }

    public NDMShowInterfaceCommand mtu(String mtu) {

        this.addParam("mtu", mtu);

        return this;
    }

    /**
     * The underscore in the method name becomes a hyphen in the key "tx-queue", as it does for the
     * other multi-word setters except hw_nat and lte_state.
     */
    public NDMShowInterfaceCommand tx_queue(String tx_queue) {

        this.addParam("tx-queue", tx_queue);

        return this;
    }

    public NDMShowInterfaceCommand role(String role) {

        this.addParam("role", role);

        return this;
    }

    public NDMShowInterfaceCommand auto_negotiation(String auto_negotiation) {

        this.addParam("auto-negotiation", auto_negotiation);

        return this;
    }

    /**
     * String-typed like every setter here, so a numeric speed goes in as text, e.g. speed("100"),
     * with no range check.
     */
    public NDMShowInterfaceCommand speed(String speed) {

        this.addParam("speed", speed);

        return this;
    }

    public NDMShowInterfaceCommand duplex(String duplex) {

        this.addParam("duplex", duplex);

        return this;
    }

    public NDMShowInterfaceCommand group(String group) {

        this.addParam("group", group);

        return this;
    }

    /**
     * Any text is accepted; no address format is checked before addParam.
     */
    public NDMShowInterfaceCommand address(String address) {

        this.addParam("address", address);

        return this;
    }

    public NDMShowInterfaceCommand mask(String mask) {

        this.addParam("mask", mask);

        return this;
    }

    public NDMShowInterfaceCommand uptime(String uptime) {

        this.addParam("uptime", uptime);

        return this;
    }

    public NDMShowInterfaceCommand global(String global) {

        this.addParam("global", global);

        return this;
    }

    public NDMShowInterfaceCommand defaultgw(String defaultgw) {

        this.addParam("defaultgw", defaultgw);

        return this;
    }

    public NDMShowInterfaceCommand priority(String priority) {

        this.addParam("priority", priority);

        return this;
    }

    public NDMShowInterfaceCommand security_level(String security_level) {

        this.addParam("security-level", security_level);

        return this;
    }

    public NDMShowInterfaceCommand usedby(String usedby) {

        this.addParam("usedby", usedby);

        return this;
    }

    public NDMShowInterfaceCommand vpi(String vpi) {

        this.addParam("vpi", vpi);

        return this;
    }

    public NDMShowInterfaceCommand vci(String vci) {

        this.addParam("vci", vci);

        return this;
    }

    public NDMShowInterfaceCommand encapsulation(String encapsulation) {

        this.addParam("encapsulation", encapsulation);

        return this;
    }

    public NDMShowInterfaceCommand remote(String remote) {

        this.addParam("remote", remote);

        return this;
    }

    public NDMShowInterfaceCommand session_id(String session_id) {

        this.addParam("session-id", session_id);

        return this;
    }

    public NDMShowInterfaceCommand via(String via) {

        this.addParam("via", via);

        return this;
    }

    public NDMShowInterfaceCommand station(String station) {

        this.addParam("station", station);

        return this;
    }

    public NDMShowInterfaceCommand mac(String mac) {

        this.addParam("mac", mac);

        return this;
    }

    public NDMShowInterfaceCommand ap(String ap) {

        this.addParam("ap", ap);

        return this;
    }

    public NDMShowInterfaceCommand authenticated(String authenticated) {

        this.addParam("authenticated", authenticated);

        return this;
    }

    public NDMShowInterfaceCommand txrate(String txrate) {

        this.addParam("txrate", txrate);

        return this;
    }

    public NDMShowInterfaceCommand txbytes(String txbytes) {

        this.addParam("txbytes", txbytes);

        return this;
    }

    public NDMShowInterfaceCommand rxbytes(String rxbytes) {

        this.addParam("rxbytes", rxbytes);

        return this;
    }

    public NDMShowInterfaceCommand ht(String ht) {

        this.addParam("ht", ht);

        return this;
    }

    public NDMShowInterfaceCommand mode(String mode) {

        this.addParam("mode", mode);

        return this;
    }

    public NDMShowInterfaceCommand gi(String gi) {

        this.addParam("gi", gi);

        return this;
    }

    public NDMShowInterfaceCommand rssi(String rssi) {

        this.addParam("rssi", rssi);

        return this;
    }

    public NDMShowInterfaceCommand mcs(String mcs) {

        this.addParam("mcs", mcs);

        return this;
    }

    /**
     * This key keeps its underscore, "hw_nat", rather than taking a hyphen like "tx-queue".
     */
    public NDMShowInterfaceCommand hw_nat(String hw_nat) {

        this.addParam("hw_nat", hw_nat);

        return this;
    }

    public NDMShowInterfaceCommand bitrate(String bitrate) {

        this.addParam("bitrate", bitrate);

        return this;
    }

    public NDMShowInterfaceCommand channel(String channel) {

        this.addParam("channel", channel);

        return this;
    }

    public NDMShowInterfaceCommand hwstate(String hwstate) {

        this.addParam("hwstate", hwstate);

        return this;
    }

    public NDMShowInterfaceCommand country_code(String country_code) {

        this.addParam("country-code", country_code);

        return this;
    }

    public NDMShowInterfaceCommand quality(String quality) {

        this.addParam("quality", quality);

        return this;
    }

    public NDMShowInterfaceCommand auth_type(String auth_type) {

        this.addParam("auth-type", auth_type);

        return this;
    }

    public NDMShowInterfaceCommand ssid(String ssid) {

        this.addParam("ssid", ssid);

        return this;
    }

    public NDMShowInterfaceCommand encryption(String encryption) {

        this.addParam("encryption", encryption);

        return this;
    }

    public NDMShowInterfaceCommand ati(String ati) {

        this.addParam("ati", ati);

        return this;
    }

    public NDMShowInterfaceCommand model(String model) {

        this.addParam("model", model);

        return this;
    }

    public NDMShowInterfaceCommand hardware(String hardware) {

        this.addParam("hardware", hardware);

        return this;
    }

    public NDMShowInterfaceCommand revision(String revision) {

        this.addParam("revision", revision);

        return this;
    }

    public NDMShowInterfaceCommand plugged(String plugged) {

        this.addParam("plugged", plugged);

        return this;
    }

    public NDMShowInterfaceCommand vendor(String vendor) {

        this.addParam("vendor", vendor);

        return this;
    }

    public NDMShowInterfaceCommand manufacturer(String manufacturer) {

        this.addParam("manufacturer", manufacturer);

        return this;
    }

    public NDMShowInterfaceCommand product(String product) {

        this.addParam("product", product);

        return this;
    }

    public NDMShowInterfaceCommand serial(String serial) {

        this.addParam("serial", serial);

        return this;
    }

    public NDMShowInterfaceCommand operator(String operator) {

        this.addParam("operator", operator);

        return this;
    }

    public NDMShowInterfaceCommand fw(String fw) {

        this.addParam("fw", fw);

        return this;
    }

    public NDMShowInterfaceCommand rsrp(String rsrp) {

        this.addParam("rsrp", rsrp);

        return this;
    }

    public NDMShowInterfaceCommand cinr(String cinr) {

        this.addParam("cinr", cinr);

        return this;
    }

    public NDMShowInterfaceCommand txpow(String txpow) {

        this.addParam("txpow", txpow);

        return this;
    }

    public NDMShowInterfaceCommand freq(String freq) {

        this.addParam("freq", freq);

        return this;
    }

    public NDMShowInterfaceCommand bssid(String bssid) {

        this.addParam("bssid", bssid);

        return this;
    }

    /**
     * Two underscores in the name become two hyphens in the key: "phy-cell-id".
     */
    public NDMShowInterfaceCommand phy_cell_id(String phy_cell_id) {

        this.addParam("phy-cell-id", phy_cell_id);

        return this;
    }

    public NDMShowInterfaceCommand bands(String bands) {

        this.addParam("bands", bands);

        return this;
    }

    public NDMShowInterfaceCommand apn(String apn) {

        this.addParam("apn", apn);

        return this;
    }

    public NDMShowInterfaceCommand lac(String lac) {

        this.addParam("lac", lac);

        return this;
    }

    public NDMShowInterfaceCommand cqi(String cqi) {

        this.addParam("cqi", cqi);

        return this;
    }

    public NDMShowInterfaceCommand mobile(String mobile) {

        this.addParam("mobile", mobile);

        return this;
    }

    public NDMShowInterfaceCommand hspa(String hspa) {

        this.addParam("hspa", hspa);

        return this;
    }

    /**
     * The key again keeps the underscore: "lte_state".
     */
    public NDMShowInterfaceCommand lte_state(String lte_state) {

        this.addParam("lte_state", lte_state);

        return this;
    }

    public NDMShowInterfaceCommand imsi(String imsi) {

        this.addParam("imsi", imsi);

        return this;
    }

    public NDMShowInterfaceCommand imei(String imei) {

        this.addParam("imei", imei);

        return this;
    }

    public NDMShowInterfaceCommand plmn(String plmn) {

        this.addParam("plmn", plmn);

        return this;
    }

    /**
     * Begins four throughput setters, each with a hyphenated key such as "max-dl-throughput".
     */
    public NDMShowInterfaceCommand max_dl_throughput(String max_dl_throughput) {

        this.addParam("max-dl-throughput", max_dl_throughput);

        return this;
    }

    public NDMShowInterfaceCommand max_ul_throughput(String max_ul_throughput) {

        this.addParam("max-ul-throughput", max_ul_throughput);

        return this;
    }

    public NDMShowInterfaceCommand cur_dl_throughput(String cur_dl_throughput) {

        this.addParam("cur-dl-throughput", cur_dl_throughput);

        return this;
    }

    public NDMShowInterfaceCommand cur_ul_throughput(String cur_ul_throughput) {

        this.addParam("cur-ul-throughput", cur_ul_throughput);

        return this;
    }

    public NDMShowInterfaceCommand distance(String distance) {

        this.addParam("distance", distance);

        return this;
    }

    /**
     * Last setter here; NDMShowInterfaceChannelsCommand has this one too and then adds channels,
     * channel_index, number, ext_40_above, ext_40_below and vhc_80, none of which exist in this
     * class.
     */
    public NDMShowInterfaceCommand sim(String sim) {

        this.addParam("sim", sim);

        return this;
    }

    /**
     * Returns the fixed literal "show interface", which carries no parameter values; the channels
     * command's text begins with this same string.
     */
    @Override
    public String getCommandString() {
        return "show interface";
    }
}
