/*
 * Builds a request for the "show interface vlan" command in the same way as
 * NDMShowInterfaceStatCommand. Each setter hands one fixed key and the caller's String to the
 * inherited addParam and returns this. For example, new
 * NDMShowInterfaceVlanCommand().id("1").mtu("1500") records "id" and then "mtu" on a single
 * object. Setters check nothing, so empty strings pass through untouched. The setter list matches
 * the stat command's up to sim, but leaves out the packet, error, drop counters and the timestamp
 * setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Has no fields. All parameter values pass straight to the inherited addParam, so this class keeps
 * no state besides what NDMCommand holds.
 */
public class NDMShowInterfaceVlanCommand extends NDMCommand {
    /**
     * Returns a new array with "2.00" first and null second, the same pair as the stat command.
     * Because the array is rebuilt on each call, changing a returned copy doesn't affect the next
     * call.
     */
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }
    /**
     * Records the value under "name" and returns this for chaining. The same shape repeats in
     * every setter below, and only the key string differs.
     */
    public NDMShowInterfaceVlanCommand name(String name) {
        addParam("name", name);
        return this;
    }
    public NDMShowInterfaceVlanCommand id(String id) {
        addParam("id", id);
        return this;
    }
    public NDMShowInterfaceVlanCommand index(String index) {
        addParam("index", index);
        return this;
    }
    public NDMShowInterfaceVlanCommand type(String type) {
        addParam("type", type);
        return this;
    }
    public NDMShowInterfaceVlanCommand description(String description) {
        addParam("description", description);
        return this;
    }
    public NDMShowInterfaceVlanCommand link(String link) {
        addParam("link", link);
        return this;
    }
    public NDMShowInterfaceVlanCommand connected(String connected) {
        addParam("connected", connected);
        return this;
    }
    public NDMShowInterfaceVlanCommand state(String state) {
        addParam("state", state);
        return this;
    }
    public NDMShowInterfaceVlanCommand mtu(String mtu) {
        addParam("mtu", mtu);
        return this;
    }
    /**
     * The Java identifier can't contain a hyphen, so tx_queue sends the key "tx-queue". The same
     * mapping applies to auto_negotiation, security_level, session_id, country_code, auth_type,
     * phy_cell_id and the throughput setters.
     */
    public NDMShowInterfaceVlanCommand tx_queue(String tx_queue) {
        addParam("tx-queue", tx_queue);
        return this;
    }
    public NDMShowInterfaceVlanCommand role(String role) {
        addParam("role", role);
        return this;
    }
    public NDMShowInterfaceVlanCommand auto_negotiation(String auto_negotiation) {
        addParam("auto-negotiation", auto_negotiation);
        return this;
    }
    public NDMShowInterfaceVlanCommand speed(String speed) {
        addParam("speed", speed);
        return this;
    }
    public NDMShowInterfaceVlanCommand duplex(String duplex) {
        addParam("duplex", duplex);
        return this;
    }
    public NDMShowInterfaceVlanCommand group(String group) {
        addParam("group", group);
        return this;
    }
    public NDMShowInterfaceVlanCommand address(String address) {
        addParam("address", address);
        return this;
    }
    public NDMShowInterfaceVlanCommand mask(String mask) {
        addParam("mask", mask);
        return this;
    }
    public NDMShowInterfaceVlanCommand uptime(String uptime) {
        addParam("uptime", uptime);
        return this;
    }
    public NDMShowInterfaceVlanCommand global(String global) {
        addParam("global", global);
        return this;
    }
    public NDMShowInterfaceVlanCommand defaultgw(String defaultgw) {
        addParam("defaultgw", defaultgw);
        return this;
    }
    public NDMShowInterfaceVlanCommand priority(String priority) {
        addParam("priority", priority);
        return this;
    }
    public NDMShowInterfaceVlanCommand security_level(String security_level) {
        addParam("security-level", security_level);
        return this;
    }
    public NDMShowInterfaceVlanCommand usedby(String usedby) {
        addParam("usedby", usedby);
        return this;
    }
    public NDMShowInterfaceVlanCommand vpi(String vpi) {
        addParam("vpi", vpi);
        return this;
    }
    public NDMShowInterfaceVlanCommand vci(String vci) {
        addParam("vci", vci);
        return this;
    }
    public NDMShowInterfaceVlanCommand encapsulation(String encapsulation) {
        addParam("encapsulation", encapsulation);
        return this;
    }
    public NDMShowInterfaceVlanCommand remote(String remote) {
        addParam("remote", remote);
        return this;
    }
    /**
     * Maps session_id to the key "session-id". Keeping the key and method aligned this way means
     * the Java name alone tells which hyphenated key is sent.
     */
    public NDMShowInterfaceVlanCommand session_id(String session_id) {
        addParam("session-id", session_id);
        return this;
    }
    public NDMShowInterfaceVlanCommand via(String via) {
        addParam("via", via);
        return this;
    }
    public NDMShowInterfaceVlanCommand station(String station) {
        addParam("station", station);
        return this;
    }
    public NDMShowInterfaceVlanCommand mac(String mac) {
        addParam("mac", mac);
        return this;
    }
    public NDMShowInterfaceVlanCommand ap(String ap) {
        addParam("ap", ap);
        return this;
    }
    public NDMShowInterfaceVlanCommand authenticated(String authenticated) {
        addParam("authenticated", authenticated);
        return this;
    }
    public NDMShowInterfaceVlanCommand txrate(String txrate) {
        addParam("txrate", txrate);
        return this;
    }
    public NDMShowInterfaceVlanCommand txbytes(String txbytes) {
        addParam("txbytes", txbytes);
        return this;
    }
    public NDMShowInterfaceVlanCommand rxbytes(String rxbytes) {
        addParam("rxbytes", rxbytes);
        return this;
    }
    public NDMShowInterfaceVlanCommand ht(String ht) {
        addParam("ht", ht);
        return this;
    }
    public NDMShowInterfaceVlanCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }
    public NDMShowInterfaceVlanCommand gi(String gi) {
        addParam("gi", gi);
        return this;
    }
    public NDMShowInterfaceVlanCommand rssi(String rssi) {
        addParam("rssi", rssi);
        return this;
    }
    public NDMShowInterfaceVlanCommand mcs(String mcs) {
        addParam("mcs", mcs);
        return this;
    }
    /**
     * This key keeps its underscore, "hw_nat", unlike the hyphenated keys. Changing it to fit the
     * pattern would send a different parameter name.
     */
    public NDMShowInterfaceVlanCommand hw_nat(String hw_nat) {
        addParam("hw_nat", hw_nat);
        return this;
    }
    public NDMShowInterfaceVlanCommand bitrate(String bitrate) {
        addParam("bitrate", bitrate);
        return this;
    }
    public NDMShowInterfaceVlanCommand channel(String channel) {
        addParam("channel", channel);
        return this;
    }
    public NDMShowInterfaceVlanCommand hwstate(String hwstate) {
        addParam("hwstate", hwstate);
        return this;
    }
    /**
     * Maps country_code to the key "country-code", the usual hyphen rule.
     */
    public NDMShowInterfaceVlanCommand country_code(String country_code) {
        addParam("country-code", country_code);
        return this;
    }
    public NDMShowInterfaceVlanCommand quality(String quality) {
        addParam("quality", quality);
        return this;
    }
    public NDMShowInterfaceVlanCommand auth_type(String auth_type) {
        addParam("auth-type", auth_type);
        return this;
    }
    public NDMShowInterfaceVlanCommand ssid(String ssid) {
        addParam("ssid", ssid);
        return this;
    }
    public NDMShowInterfaceVlanCommand encryption(String encryption) {
        addParam("encryption", encryption);
        return this;
    }
    public NDMShowInterfaceVlanCommand ati(String ati) {
        addParam("ati", ati);
        return this;
    }
    public NDMShowInterfaceVlanCommand model(String model) {
        addParam("model", model);
        return this;
    }
    public NDMShowInterfaceVlanCommand hardware(String hardware) {
        addParam("hardware", hardware);
        return this;
    }
    public NDMShowInterfaceVlanCommand revision(String revision) {
        addParam("revision", revision);
        return this;
    }
    public NDMShowInterfaceVlanCommand plugged(String plugged) {
        addParam("plugged", plugged);
        return this;
    }
    public NDMShowInterfaceVlanCommand vendor(String vendor) {
        addParam("vendor", vendor);
        return this;
    }
    public NDMShowInterfaceVlanCommand manufacturer(String manufacturer) {
        addParam("manufacturer", manufacturer);
        return this;
    }
    public NDMShowInterfaceVlanCommand product(String product) {
        addParam("product", product);
        return this;
    }
    public NDMShowInterfaceVlanCommand serial(String serial) {
        addParam("serial", serial);
        return this;
    }
    public NDMShowInterfaceVlanCommand operator(String operator) {
        addParam("operator", operator);
        return this;
    }
    public NDMShowInterfaceVlanCommand fw(String fw) {
        addParam("fw", fw);
        return this;
    }
    public NDMShowInterfaceVlanCommand rsrp(String rsrp) {
        addParam("rsrp", rsrp);
        return this;
    }
    public NDMShowInterfaceVlanCommand cinr(String cinr) {
        addParam("cinr", cinr);
        return this;
    }
    public NDMShowInterfaceVlanCommand txpow(String txpow) {
        addParam("txpow", txpow);
        return this;
    }
    public NDMShowInterfaceVlanCommand freq(String freq) {
        addParam("freq", freq);
        return this;
    }
    public NDMShowInterfaceVlanCommand bssid(String bssid) {
        addParam("bssid", bssid);
        return this;
    }
    /**
     * Both underscores turn into hyphens, so the key is "phy-cell-id".
     */
    public NDMShowInterfaceVlanCommand phy_cell_id(String phy_cell_id) {
        addParam("phy-cell-id", phy_cell_id);
        return this;
    }
    public NDMShowInterfaceVlanCommand bands(String bands) {
        addParam("bands", bands);
        return this;
    }
    public NDMShowInterfaceVlanCommand apn(String apn) {
        addParam("apn", apn);
        return this;
    }
    public NDMShowInterfaceVlanCommand lac(String lac) {
        addParam("lac", lac);
        return this;
    }
    public NDMShowInterfaceVlanCommand cqi(String cqi) {
        addParam("cqi", cqi);
        return this;
    }
    public NDMShowInterfaceVlanCommand mobile(String mobile) {
        addParam("mobile", mobile);
        return this;
    }
    public NDMShowInterfaceVlanCommand hspa(String hspa) {
        addParam("hspa", hspa);
        return this;
    }
    /**
     * Keeps the underscore in its key ("lte_state"), the same exception as hw_nat.
     */
    public NDMShowInterfaceVlanCommand lte_state(String lte_state) {
        addParam("lte_state", lte_state);
        return this;
    }
    public NDMShowInterfaceVlanCommand imsi(String imsi) {
        addParam("imsi", imsi);
        return this;
    }
    public NDMShowInterfaceVlanCommand imei(String imei) {
        addParam("imei", imei);
        return this;
    }
    public NDMShowInterfaceVlanCommand plmn(String plmn) {
        addParam("plmn", plmn);
        return this;
    }
    /**
     * This setter and the next three turn two underscores into hyphens each. For example,
     * max_ul_throughput sends "max-ul-throughput".
     */
    public NDMShowInterfaceVlanCommand max_dl_throughput(String max_dl_throughput) {
        addParam("max-dl-throughput", max_dl_throughput);
        return this;
    }
    public NDMShowInterfaceVlanCommand max_ul_throughput(String max_ul_throughput) {
        addParam("max-ul-throughput", max_ul_throughput);
        return this;
    }
    public NDMShowInterfaceVlanCommand cur_dl_throughput(String cur_dl_throughput) {
        addParam("cur-dl-throughput", cur_dl_throughput);
        return this;
    }
    public NDMShowInterfaceVlanCommand cur_ul_throughput(String cur_ul_throughput) {
        addParam("cur-ul-throughput", cur_ul_throughput);
        return this;
    }
    public NDMShowInterfaceVlanCommand distance(String distance) {
        addParam("distance", distance);
        return this;
    }
    /**
     * The last setter here. Unlike NDMShowInterfaceStatCommand, this class has no rxpackets,
     * rxerrors, rxdropped, txpackets, txerrors, txdropped or timestamp setters after it.
     */
    public NDMShowInterfaceVlanCommand sim(String sim) {
        addParam("sim", sim);
        return this;
    }



    /**
     * Returns the fixed text "show interface vlan". The parameters set above are never added to
     * this string, so it doesn't change with the setters called.
     */
    @Override
    public String getCommandString() {
        return "show interface vlan";
    }
}
