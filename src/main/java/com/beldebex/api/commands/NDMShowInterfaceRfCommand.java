/*
 * Describes the "show interface rf" command as an NDMCommand subclass. getCommandString supplies
 * the command text and getVersions supplies a version pair. A long run of fluent setters each
 * record one named parameter through the inherited addParam. Every setter passes its String
 * argument through unchanged under a fixed literal key and returns the same instance, so calls can
 * be chained on one object before it is handed on. Nothing in this class validates or converts a
 * value. No constructor is declared, so instances come from the default no-argument one.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Диагностика радиопараметров
 */
public class NDMShowInterfaceRfCommand extends NDMCommand {

    /**
     * Returns a new two-element array on each call, with "2.00" first and null second. How
     * NDMCommand or its callers read the pair, including the null entry, is decided outside this
     * class.
     */
    @Override
    public String[] getVersions(){
        return new String[]{"2.00", null};
    }

    /**
     * Every method below has this shape: the value goes to addParam under a literal key and this
     * is returned. For example, new NDMShowInterfaceRfCommand().name("X").mtu("1500") makes two
     * addParam calls on one object.
     */
    public NDMShowInterfaceRfCommand name (String value){
        addParam("name", value);
        return this;
    }
    /**
     * The key string is the only link between a Java method and the parameter passed to addParam.
     * Renaming a method changes nothing in the request, while editing its literal changes the
     * parameter name.
     */
    public NDMShowInterfaceRfCommand id (String value){
        addParam("id", value);
        return this;
    }

    public NDMShowInterfaceRfCommand index (String value){
        addParam("index", value);
        return this;
    }

    public NDMShowInterfaceRfCommand type (String value){
        addParam("type", value);
        return this;
    }

    public NDMShowInterfaceRfCommand description (String value){
        addParam("description", value);
        return this;
    }

    public NDMShowInterfaceRfCommand link (String value){
        addParam("link", value);
        return this;
    }

    /**
     * connected, state and link, like every setter here, accept any String, including null or
     * empty. What addParam does with such values is not decided in this class.
     */
    public NDMShowInterfaceRfCommand connected (String value){
        addParam("connected", value);
        return this;
    }

    public NDMShowInterfaceRfCommand state (String value){
        addParam("state", value);
        return this;
    }

    /**
     * Numeric-looking parameters such as mtu still take a String, so the caller must format the
     * number (for example "1500") before passing it. No parsing or range check happens here.
     */
    public NDMShowInterfaceRfCommand mtu (String value){
        addParam("mtu", value);
        return this;
    }

    /**
     * Java names cannot contain a hyphen, so this method is tx_queue while the key it passes is
     * "tx-queue". The same underscore-to-hyphen rule holds for auto_negotiation, security_level,
     * session_id, country_code, auth_type, phy_cell_id and the four throughput setters.
     */
    public NDMShowInterfaceRfCommand tx_queue (String value){
        addParam("tx-queue", value);
        return this;
    }

    public NDMShowInterfaceRfCommand role (String value){
        addParam("role", value);
        return this;
    }

    public NDMShowInterfaceRfCommand auto_negotiation (String value){
        addParam("auto-negotiation", value);
        return this;
    }

    public NDMShowInterfaceRfCommand speed (String value){
        addParam("speed", value);
        return this;
    }

    public NDMShowInterfaceRfCommand duplex (String value){
        addParam("duplex", value);
        return this;
    }

    public NDMShowInterfaceRfCommand group (String value){
        addParam("group", value);
        return this;
    }

    public NDMShowInterfaceRfCommand address (String value){
        addParam("address", value);
        return this;
    }

    public NDMShowInterfaceRfCommand mask (String value){
        addParam("mask", value);
        return this;
    }

    /**
     * uptime, like txbytes and rxbytes below, is passed as text. A counter too large for int or
     * long causes no overflow here, because nothing is converted.
     */
    public NDMShowInterfaceRfCommand uptime (String value){
        addParam("uptime", value);
        return this;
    }

    public NDMShowInterfaceRfCommand global (String value){
        addParam("global", value);
        return this;
    }

    public NDMShowInterfaceRfCommand defaultgw (String value){
        addParam("defaultgw", value);
        return this;
    }

    public NDMShowInterfaceRfCommand priority (String value){
        addParam("priority", value);
        return this;
    }

    public NDMShowInterfaceRfCommand security_level (String value){
        addParam("security-level", value);
        return this;
    }

    public NDMShowInterfaceRfCommand usedby (String value){
        addParam("usedby", value);
        return this;
    }

    public NDMShowInterfaceRfCommand vpi (String value){
        addParam("vpi", value);
        return this;
    }

    public NDMShowInterfaceRfCommand vci (String value){
        addParam("vci", value);
        return this;
    }

    public NDMShowInterfaceRfCommand encapsulation (String value){
        addParam("encapsulation", value);
        return this;
    }

    public NDMShowInterfaceRfCommand remote (String value){
        addParam("remote", value);
        return this;
    }

    public NDMShowInterfaceRfCommand session_id (String value){
        addParam("session-id", value);
        return this;
    }

    public NDMShowInterfaceRfCommand via (String value){
        addParam("via", value);
        return this;
    }

    public NDMShowInterfaceRfCommand station (String value){
        addParam("station", value);
        return this;
    }

    public NDMShowInterfaceRfCommand mac (String value){
        addParam("mac", value);
        return this;
    }

    public NDMShowInterfaceRfCommand ap (String value){
        addParam("ap", value);
        return this;
    }

    public NDMShowInterfaceRfCommand authenticated (String value){
        addParam("authenticated", value);
        return this;
    }

    public NDMShowInterfaceRfCommand txrate (String value){
        addParam("txrate", value);
        return this;
    }

    public NDMShowInterfaceRfCommand txbytes (String value){
        addParam("txbytes", value);
        return this;
    }

    public NDMShowInterfaceRfCommand rxbytes (String value){
        addParam("rxbytes", value);
        return this;
    }

    public NDMShowInterfaceRfCommand ht (String value){
        addParam("ht", value);
        return this;
    }

    public NDMShowInterfaceRfCommand mode (String value){
        addParam("mode", value);
        return this;
    }

    public NDMShowInterfaceRfCommand gi (String value){
        addParam("gi", value);
        return this;
    }

    public NDMShowInterfaceRfCommand rssi (String value){
        addParam("rssi", value);
        return this;
    }

    public NDMShowInterfaceRfCommand mcs (String value){
        addParam("mcs", value);
        return this;
    }

    /**
     * This is an exception to the hyphen rule: the key is "hw_nat" with its underscore kept. It
     * must not be rewritten to "hw-nat" when keys are tidied, or a different parameter name would
     * reach addParam.
     */
    public NDMShowInterfaceRfCommand hw_nat (String value){
        addParam("hw_nat", value);
        return this;
    }

    public NDMShowInterfaceRfCommand bitrate (String value){
        addParam("bitrate", value);
        return this;
    }

    public NDMShowInterfaceRfCommand channel (String value){
        addParam("channel", value);
        return this;
    }

    public NDMShowInterfaceRfCommand hwstate (String value){
        addParam("hwstate", value);
        return this;
    }

    public NDMShowInterfaceRfCommand country_code (String value){
        addParam("country-code", value);
        return this;
    }

    public NDMShowInterfaceRfCommand quality (String value){
        addParam("quality", value);
        return this;
    }

    public NDMShowInterfaceRfCommand auth_type (String value){
        addParam("auth-type", value);
        return this;
    }

    public NDMShowInterfaceRfCommand ssid (String value){
        addParam("ssid", value);
        return this;
    }

    public NDMShowInterfaceRfCommand encryption (String value){
        addParam("encryption", value);
        return this;
    }

    public NDMShowInterfaceRfCommand ati (String value){
        addParam("ati", value);
        return this;
    }

    public NDMShowInterfaceRfCommand model (String value){
        addParam("model", value);
        return this;
    }

    public NDMShowInterfaceRfCommand hardware (String value){
        addParam("hardware", value);
        return this;
    }

    public NDMShowInterfaceRfCommand revision (String value){
        addParam("revision", value);
        return this;
    }

    public NDMShowInterfaceRfCommand plugged (String value){
        addParam("plugged", value);
        return this;
    }

    public NDMShowInterfaceRfCommand vendor (String value){
        addParam("vendor", value);
        return this;
    }

    public NDMShowInterfaceRfCommand manufacturer (String value){
        addParam("manufacturer", value);
        return this;
    }

    public NDMShowInterfaceRfCommand product (String value){
        addParam("product", value);
        return this;
    }

    public NDMShowInterfaceRfCommand serial (String value){
        addParam("serial", value);
        return this;
    }

    public NDMShowInterfaceRfCommand operator (String value){
        addParam("operator", value);
        return this;
    }

    public NDMShowInterfaceRfCommand fw (String value){
        addParam("fw", value);
        return this;
    }

    public NDMShowInterfaceRfCommand rsrp (String value){
        addParam("rsrp", value);
        return this;
    }

    public NDMShowInterfaceRfCommand cinr (String value){
        addParam("cinr", value);
        return this;
    }

    public NDMShowInterfaceRfCommand txpow (String value){
        addParam("txpow", value);
        return this;
    }

    public NDMShowInterfaceRfCommand freq (String value){
        addParam("freq", value);
        return this;
    }

    public NDMShowInterfaceRfCommand bssid (String value){
        addParam("bssid", value);
        return this;
    }

    public NDMShowInterfaceRfCommand phy_cell_id (String value){
        addParam("phy-cell-id", value);
        return this;
    }

    public NDMShowInterfaceRfCommand bands (String value){
        addParam("bands", value);
        return this;
    }

    public NDMShowInterfaceRfCommand apn (String value){
        addParam("apn", value);
        return this;
    }
    public NDMShowInterfaceRfCommand lac (String value){
        addParam("lac", value);
        return this;
    }

    public NDMShowInterfaceRfCommand cqi (String value){
        addParam("cqi", value);
        return this;
    }

    public NDMShowInterfaceRfCommand mobile (String value){
        addParam("mobile", value);
        return this;
    }

    public NDMShowInterfaceRfCommand hspa (String value){
        addParam("hspa", value);
        return this;
    }

    /**
     * Like hw_nat, this key keeps its underscore ("lte_state") instead of becoming "lte-state".
     */
    public NDMShowInterfaceRfCommand lte_state (String value){
        addParam("lte_state", value);
        return this;
    }

    public NDMShowInterfaceRfCommand imsi (String value){
        addParam("imsi", value);
        return this;
    }

    public NDMShowInterfaceRfCommand imei (String value){
        addParam("imei", value);
        return this;
    }

    public NDMShowInterfaceRfCommand plmn (String value){
        addParam("plmn", value);
        return this;
    }

    /**
     * The throughput setters follow the hyphen rule: max_dl_throughput passes "max-dl-throughput",
     * and max_ul, cur_dl and cur_ul map the same way.
     */
    public NDMShowInterfaceRfCommand max_dl_throughput (String value){
        addParam("max-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfCommand max_ul_throughput (String value){
        addParam("max-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfCommand cur_dl_throughput (String value){
        addParam("cur-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfCommand cur_ul_throughput (String value){
        addParam("cur-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfCommand distance (String value){
        addParam("distance", value);
        return this;
    }

    /**
     * This is the last setter in the class. A new parameter would be one more method of the same
     * shape, returning this so it can sit anywhere in a chain.
     */
    public NDMShowInterfaceRfCommand sim (String value){
        addParam("sim", value);
        return this;
    }

    /**
     * Supplies the fixed command text that identifies this command to NDMCommand. It does not
     * depend on any parameter set above. The sibling e2p class differs only in this text and in
     * its first version entry.
     */
    @Override
    public String getCommandString() {
        return "show interface rf";
    }
}
