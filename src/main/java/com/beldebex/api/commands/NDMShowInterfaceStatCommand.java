/*
 * Builds a request for the "show interface stat" command. Each fluent setter passes one fixed key
 * and the caller's String to the inherited addParam, then returns the same instance, so calls
 * chain. For example, new NDMShowInterfaceStatCommand().name("x").mtu("1500") calls
 * addParam("name", "x") and then addParam("mtu", "1500") on one object. getVersions and
 * getCommandString override base-class hooks, supplying a version pair and the fixed command text.
 * No setter checks, trims or converts its value, so empty or odd strings go to addParam exactly as
 * given. A key equals its method name with each underscore turned into a hyphen, except hw_nat and
 * lte_state.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Declares no fields of its own. Every setter stores its value only by calling the inherited
 * addParam, so whatever parameter state exists is kept by NDMCommand, not here.
 */
public class NDMShowInterfaceStatCommand extends NDMCommand {
    /**
     * Builds a new two-element array on every call, holding "2.00" first and null second. A caller
     * that edits the returned array therefore doesn't change what later calls return.
     */
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }
    /**
     * Stores the value under the key "name" and returns this. Every other setter below follows the
     * same pattern with its own key, which is what allows one chained expression to fill many
     * parameters.
     */
    public NDMShowInterfaceStatCommand name(String name) {
        addParam("name", name);
        return this;
    }
    public NDMShowInterfaceStatCommand id(String id) {
        addParam("id", id);
        return this;
    }
    public NDMShowInterfaceStatCommand index(String index) {
        addParam("index", index);
        return this;
    }
    public NDMShowInterfaceStatCommand type(String type) {
        addParam("type", type);
        return this;
    }
    public NDMShowInterfaceStatCommand description(String description) {
        addParam("description", description);
        return this;
    }
    public NDMShowInterfaceStatCommand link(String link) {
        addParam("link", link);
        return this;
    }
    public NDMShowInterfaceStatCommand connected(String connected) {
        addParam("connected", connected);
        return this;
    }
    public NDMShowInterfaceStatCommand state(String state) {
        addParam("state", state);
        return this;
    }
    public NDMShowInterfaceStatCommand mtu(String mtu) {
        addParam("mtu", mtu);
        return this;
    }
    /**
     * A hyphen can't appear in a Java identifier, so the method is tx_queue while the key sent to
     * addParam is "tx-queue". The same underscore-to-hyphen mapping holds for auto_negotiation,
     * security_level, session_id, country_code, auth_type, phy_cell_id and the four throughput
     * setters.
     */
    public NDMShowInterfaceStatCommand tx_queue(String tx_queue) {
        addParam("tx-queue", tx_queue);
        return this;
    }
    public NDMShowInterfaceStatCommand role(String role) {
        addParam("role", role);
        return this;
    }
    public NDMShowInterfaceStatCommand auto_negotiation(String auto_negotiation) {
        addParam("auto-negotiation", auto_negotiation);
        return this;
    }
    public NDMShowInterfaceStatCommand speed(String speed) {
        addParam("speed", speed);
        return this;
    }
    public NDMShowInterfaceStatCommand duplex(String duplex) {
        addParam("duplex", duplex);
        return this;
    }
    public NDMShowInterfaceStatCommand group(String group) {
        addParam("group", group);
        return this;
    }
    public NDMShowInterfaceStatCommand address(String address) {
        addParam("address", address);
        return this;
    }
    public NDMShowInterfaceStatCommand mask(String mask) {
        addParam("mask", mask);
        return this;
    }
    public NDMShowInterfaceStatCommand uptime(String uptime) {
        addParam("uptime", uptime);
        return this;
    }
    public NDMShowInterfaceStatCommand global(String global) {
        addParam("global", global);
        return this;
    }
    public NDMShowInterfaceStatCommand defaultgw(String defaultgw) {
        addParam("defaultgw", defaultgw);
        return this;
    }
    public NDMShowInterfaceStatCommand priority(String priority) {
        addParam("priority", priority);
        return this;
    }
    /**
     * The key is "security-level" with a hyphen. Changing it to match the method name would make
     * addParam record a different parameter name.
     */
    public NDMShowInterfaceStatCommand security_level(String security_level) {
        addParam("security-level", security_level);
        return this;
    }
    public NDMShowInterfaceStatCommand usedby(String usedby) {
        addParam("usedby", usedby);
        return this;
    }
    public NDMShowInterfaceStatCommand vpi(String vpi) {
        addParam("vpi", vpi);
        return this;
    }
    public NDMShowInterfaceStatCommand vci(String vci) {
        addParam("vci", vci);
        return this;
    }
    public NDMShowInterfaceStatCommand encapsulation(String encapsulation) {
        addParam("encapsulation", encapsulation);
        return this;
    }
    public NDMShowInterfaceStatCommand remote(String remote) {
        addParam("remote", remote);
        return this;
    }
    public NDMShowInterfaceStatCommand session_id(String session_id) {
        addParam("session-id", session_id);
        return this;
    }
    public NDMShowInterfaceStatCommand via(String via) {
        addParam("via", via);
        return this;
    }
    public NDMShowInterfaceStatCommand station(String station) {
        addParam("station", station);
        return this;
    }
    public NDMShowInterfaceStatCommand mac(String mac) {
        addParam("mac", mac);
        return this;
    }
    public NDMShowInterfaceStatCommand ap(String ap) {
        addParam("ap", ap);
        return this;
    }
    public NDMShowInterfaceStatCommand authenticated(String authenticated) {
        addParam("authenticated", authenticated);
        return this;
    }
    public NDMShowInterfaceStatCommand txrate(String txrate) {
        addParam("txrate", txrate);
        return this;
    }
    public NDMShowInterfaceStatCommand txbytes(String txbytes) {
        addParam("txbytes", txbytes);
        return this;
    }
    public NDMShowInterfaceStatCommand rxbytes(String rxbytes) {
        addParam("rxbytes", rxbytes);
        return this;
    }
    public NDMShowInterfaceStatCommand ht(String ht) {
        addParam("ht", ht);
        return this;
    }
    public NDMShowInterfaceStatCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }
    public NDMShowInterfaceStatCommand gi(String gi) {
        addParam("gi", gi);
        return this;
    }
    public NDMShowInterfaceStatCommand rssi(String rssi) {
        addParam("rssi", rssi);
        return this;
    }
    public NDMShowInterfaceStatCommand mcs(String mcs) {
        addParam("mcs", mcs);
        return this;
    }
    /**
     * Breaks the hyphen mapping used by tx_queue and the others: the key stays "hw_nat" with its
     * underscore. A rename to "hw-nat" would change the key that addParam receives.
     */
    public NDMShowInterfaceStatCommand hw_nat(String hw_nat) {
        addParam("hw_nat", hw_nat);
        return this;
    }
    public NDMShowInterfaceStatCommand bitrate(String bitrate) {
        addParam("bitrate", bitrate);
        return this;
    }
    public NDMShowInterfaceStatCommand channel(String channel) {
        addParam("channel", channel);
        return this;
    }
    public NDMShowInterfaceStatCommand hwstate(String hwstate) {
        addParam("hwstate", hwstate);
        return this;
    }
    public NDMShowInterfaceStatCommand country_code(String country_code) {
        addParam("country-code", country_code);
        return this;
    }
    public NDMShowInterfaceStatCommand quality(String quality) {
        addParam("quality", quality);
        return this;
    }
    /**
     * Maps auth_type to the key "auth-type", following the usual hyphen rule rather than the
     * hw_nat exception.
     */
    public NDMShowInterfaceStatCommand auth_type(String auth_type) {
        addParam("auth-type", auth_type);
        return this;
    }
    public NDMShowInterfaceStatCommand ssid(String ssid) {
        addParam("ssid", ssid);
        return this;
    }
    public NDMShowInterfaceStatCommand encryption(String encryption) {
        addParam("encryption", encryption);
        return this;
    }
    public NDMShowInterfaceStatCommand ati(String ati) {
        addParam("ati", ati);
        return this;
    }
    public NDMShowInterfaceStatCommand model(String model) {
        addParam("model", model);
        return this;
    }
    public NDMShowInterfaceStatCommand hardware(String hardware) {
        addParam("hardware", hardware);
        return this;
    }
    public NDMShowInterfaceStatCommand revision(String revision) {
        addParam("revision", revision);
        return this;
    }
    public NDMShowInterfaceStatCommand plugged(String plugged) {
        addParam("plugged", plugged);
        return this;
    }
    public NDMShowInterfaceStatCommand vendor(String vendor) {
        addParam("vendor", vendor);
        return this;
    }
    public NDMShowInterfaceStatCommand manufacturer(String manufacturer) {
        addParam("manufacturer", manufacturer);
        return this;
    }
    public NDMShowInterfaceStatCommand product(String product) {
        addParam("product", product);
        return this;
    }
    public NDMShowInterfaceStatCommand serial(String serial) {
        addParam("serial", serial);
        return this;
    }
    public NDMShowInterfaceStatCommand operator(String operator) {
        addParam("operator", operator);
        return this;
    }
    public NDMShowInterfaceStatCommand fw(String fw) {
        addParam("fw", fw);
        return this;
    }
    public NDMShowInterfaceStatCommand rsrp(String rsrp) {
        addParam("rsrp", rsrp);
        return this;
    }
    public NDMShowInterfaceStatCommand cinr(String cinr) {
        addParam("cinr", cinr);
        return this;
    }
    public NDMShowInterfaceStatCommand txpow(String txpow) {
        addParam("txpow", txpow);
        return this;
    }
    public NDMShowInterfaceStatCommand freq(String freq) {
        addParam("freq", freq);
        return this;
    }
    public NDMShowInterfaceStatCommand bssid(String bssid) {
        addParam("bssid", bssid);
        return this;
    }
    /**
     * Both underscores become hyphens here, giving the key "phy-cell-id".
     */
    public NDMShowInterfaceStatCommand phy_cell_id(String phy_cell_id) {
        addParam("phy-cell-id", phy_cell_id);
        return this;
    }
    public NDMShowInterfaceStatCommand bands(String bands) {
        addParam("bands", bands);
        return this;
    }
    public NDMShowInterfaceStatCommand apn(String apn) {
        addParam("apn", apn);
        return this;
    }
    public NDMShowInterfaceStatCommand lac(String lac) {
        addParam("lac", lac);
        return this;
    }
    public NDMShowInterfaceStatCommand cqi(String cqi) {
        addParam("cqi", cqi);
        return this;
    }
    public NDMShowInterfaceStatCommand mobile(String mobile) {
        addParam("mobile", mobile);
        return this;
    }
    public NDMShowInterfaceStatCommand hspa(String hspa) {
        addParam("hspa", hspa);
        return this;
    }
    /**
     * Like hw_nat, this key keeps its underscore ("lte_state"), unlike the hyphenated keys around
     * it.
     */
    public NDMShowInterfaceStatCommand lte_state(String lte_state) {
        addParam("lte_state", lte_state);
        return this;
    }
    public NDMShowInterfaceStatCommand imsi(String imsi) {
        addParam("imsi", imsi);
        return this;
    }
    public NDMShowInterfaceStatCommand imei(String imei) {
        addParam("imei", imei);
        return this;
    }
    public NDMShowInterfaceStatCommand plmn(String plmn) {
        addParam("plmn", plmn);
        return this;
    }
    /**
     * This setter and the next three map two underscores each to hyphens. For example,
     * max_dl_throughput records the key "max-dl-throughput", and cur_ul_throughput records
     * "cur-ul-throughput".
     */
    public NDMShowInterfaceStatCommand max_dl_throughput(String max_dl_throughput) {
        addParam("max-dl-throughput", max_dl_throughput);
        return this;
    }
    public NDMShowInterfaceStatCommand max_ul_throughput(String max_ul_throughput) {
        addParam("max-ul-throughput", max_ul_throughput);
        return this;
    }
    public NDMShowInterfaceStatCommand cur_dl_throughput(String cur_dl_throughput) {
        addParam("cur-dl-throughput", cur_dl_throughput);
        return this;
    }
    public NDMShowInterfaceStatCommand cur_ul_throughput(String cur_ul_throughput) {
        addParam("cur-ul-throughput", cur_ul_throughput);
        return this;
    }
    public NDMShowInterfaceStatCommand distance(String distance) {
        addParam("distance", distance);
        return this;
    }
    public NDMShowInterfaceStatCommand sim(String sim) {
        addParam("sim", sim);
        return this;
    }
    /**
     * This setter and the five after it (rxerrors, rxdropped, txpackets, txerrors, txdropped),
     * plus timestamp, appear only in this class. NDMShowInterfaceVlanCommand's list of setters
     * ends at sim.
     */
    public NDMShowInterfaceStatCommand rxpackets(String rxpackets) {
        addParam("rxpackets", rxpackets);
        return this;
    }
    public NDMShowInterfaceStatCommand rxerrors(String rxerrors) {
        addParam("rxerrors", rxerrors);
        return this;
    }
    public NDMShowInterfaceStatCommand rxdropped(String rxdropped) {
        addParam("rxdropped", rxdropped);
        return this;
    }
    public NDMShowInterfaceStatCommand txpackets(String txpackets) {
        addParam("txpackets", txpackets);
        return this;
    }
    public NDMShowInterfaceStatCommand txerrors(String txerrors) {
        addParam("txerrors", txerrors);
        return this;
    }
    public NDMShowInterfaceStatCommand txdropped(String txdropped) {
        addParam("txdropped", txdropped);
        return this;
    }
    /**
     * The last setter in this class. The value is passed on as an unparsed String, so its format
     * is entirely up to the caller.
     */
    public NDMShowInterfaceStatCommand timestamp(String timestamp) {
        addParam("timestamp", timestamp);
        return this;
    }



    /**
     * Returns only the fixed text "show interface stat". This method doesn't append any parameter
     * set above, and the text is the same no matter which setters were called.
     */
    @Override
    public String getCommandString() {
        return "show interface stat";
    }
}
