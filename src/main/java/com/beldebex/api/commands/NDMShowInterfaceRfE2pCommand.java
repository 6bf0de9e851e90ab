/*
 * Builds the "show interface rf e2p" command for the NDM layer. The class extends NDMCommand,
 * names the command in getCommandString, states its version pair in getVersions, and offers fluent
 * setters that each forward one String parameter to the inherited addParam. Each setter hands its
 * argument over untouched under a literal key and returns this. A caller can therefore create the
 * object with the implicit no-argument constructor and chain as many setters as it needs. The
 * setters and keys match NDMShowInterfaceRfCommand; only the command text and the first version
 * entry differ.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Диагностика радиопараметров
 */
public class NDMShowInterfaceRfE2pCommand extends NDMCommand {

    /**
     * Each call allocates a fresh array holding "2.04" and null, so a caller that changes it does
     * not affect later calls. The meaning of the two slots belongs to NDMCommand.
     */
    @Override
    public String[] getVersions(){
        return new String[]{"2.04", null};
    }

    /**
     * Chaining example: new NDMShowInterfaceRfE2pCommand().name("X").id("Y") makes two addParam
     * calls, "name" then "id", and the chain's final value is the same object.
     */
    public NDMShowInterfaceRfE2pCommand name (String value){
        addParam("name", value);
        return this;
    }
    public NDMShowInterfaceRfE2pCommand id (String value){
        addParam("id", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand index (String value){
        addParam("index", value);
        return this;
    }

    /**
     * Keys for single-word parameters such as type equal the method name exactly. Multi-word names
     * are the only place where the method and its key can be spelled differently.
     */
    public NDMShowInterfaceRfE2pCommand type (String value){
        addParam("type", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand description (String value){
        addParam("description", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand link (String value){
        addParam("link", value);
        return this;
    }

    /**
     * connected and state accept any String, null or empty included. Any handling of such values
     * lies in addParam, not here.
     */
    public NDMShowInterfaceRfE2pCommand connected (String value){
        addParam("connected", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand state (String value){
        addParam("state", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mtu (String value){
        addParam("mtu", value);
        return this;
    }

    /**
     * tx_queue sends "tx-queue" because a Java identifier cannot hold '-'. auto_negotiation,
     * security_level, session_id, country_code, auth_type, phy_cell_id and the throughput setters
     * follow the same rule.
     */
    public NDMShowInterfaceRfE2pCommand tx_queue (String value){
        addParam("tx-queue", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand role (String value){
        addParam("role", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand auto_negotiation (String value){
        addParam("auto-negotiation", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand speed (String value){
        addParam("speed", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand duplex (String value){
        addParam("duplex", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand group (String value){
        addParam("group", value);
        return this;
    }

    /**
     * address and mask take their values as plain strings. No address format is checked, so a
     * malformed value passes straight to addParam.
     */
    public NDMShowInterfaceRfE2pCommand address (String value){
        addParam("address", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mask (String value){
        addParam("mask", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand uptime (String value){
        addParam("uptime", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand global (String value){
        addParam("global", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand defaultgw (String value){
        addParam("defaultgw", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand priority (String value){
        addParam("priority", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand security_level (String value){
        addParam("security-level", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand usedby (String value){
        addParam("usedby", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand vpi (String value){
        addParam("vpi", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand vci (String value){
        addParam("vci", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand encapsulation (String value){
        addParam("encapsulation", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand remote (String value){
        addParam("remote", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand session_id (String value){
        addParam("session-id", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand via (String value){
        addParam("via", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand station (String value){
        addParam("station", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mac (String value){
        addParam("mac", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand ap (String value){
        addParam("ap", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand authenticated (String value){
        addParam("authenticated", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand txrate (String value){
        addParam("txrate", value);
        return this;
    }

    /**
     * Byte counters are Strings too, so a value beyond long range can be passed without any
     * overflow in this class.
     */
    public NDMShowInterfaceRfE2pCommand txbytes (String value){
        addParam("txbytes", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand rxbytes (String value){
        addParam("rxbytes", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand ht (String value){
        addParam("ht", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mode (String value){
        addParam("mode", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand gi (String value){
        addParam("gi", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand rssi (String value){
        addParam("rssi", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mcs (String value){
        addParam("mcs", value);
        return this;
    }

    /**
     * The key keeps the underscore as "hw_nat", breaking the hyphen rule. Turning it into "hw-nat"
     * would change which parameter name reaches addParam.
     */
    public NDMShowInterfaceRfE2pCommand hw_nat (String value){
        addParam("hw_nat", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand bitrate (String value){
        addParam("bitrate", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand channel (String value){
        addParam("channel", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand hwstate (String value){
        addParam("hwstate", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand country_code (String value){
        addParam("country-code", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand quality (String value){
        addParam("quality", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand auth_type (String value){
        addParam("auth-type", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand ssid (String value){
        addParam("ssid", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand encryption (String value){
        addParam("encryption", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand ati (String value){
        addParam("ati", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand model (String value){
        addParam("model", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand hardware (String value){
        addParam("hardware", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand revision (String value){
        addParam("revision", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand plugged (String value){
        addParam("plugged", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand vendor (String value){
        addParam("vendor", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand manufacturer (String value){
        addParam("manufacturer", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand product (String value){
        addParam("product", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand serial (String value){
        addParam("serial", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand operator (String value){
        addParam("operator", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand fw (String value){
        addParam("fw", value);
        return this;
    }

    /**
     * Signal readings such as rsrp, cinr and txpow are passed as given, with no unit or sign
     * handling. The caller supplies a negative reading already formatted, for example "-95".
     */
    public NDMShowInterfaceRfE2pCommand rsrp (String value){
        addParam("rsrp", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand cinr (String value){
        addParam("cinr", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand txpow (String value){
        addParam("txpow", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand freq (String value){
        addParam("freq", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand bssid (String value){
        addParam("bssid", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand phy_cell_id (String value){
        addParam("phy-cell-id", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand bands (String value){
        addParam("bands", value);
        return this;
    }

    /**
     * apn, lac and cqi sit with imsi, imei and plmn in the cellular group. Each is an independent
     * setter, so calling one never sets another parameter.
     */
    public NDMShowInterfaceRfE2pCommand apn (String value){
        addParam("apn", value);
        return this;
    }
    public NDMShowInterfaceRfE2pCommand lac (String value){
        addParam("lac", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand cqi (String value){
        addParam("cqi", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand mobile (String value){
        addParam("mobile", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand hspa (String value){
        addParam("hspa", value);
        return this;
    }

    /**
     * This is the second underscore exception: the key is "lte_state", not "lte-state".
     */
    public NDMShowInterfaceRfE2pCommand lte_state (String value){
        addParam("lte_state", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand imsi (String value){
        addParam("imsi", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand imei (String value){
        addParam("imei", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand plmn (String value){
        addParam("plmn", value);
        return this;
    }

    /**
     * max_dl_throughput maps to "max-dl-throughput", and max_ul, cur_dl and cur_ul below map the
     * same way.
     */
    public NDMShowInterfaceRfE2pCommand max_dl_throughput (String value){
        addParam("max-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand max_ul_throughput (String value){
        addParam("max-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand cur_dl_throughput (String value){
        addParam("cur-dl-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand cur_ul_throughput (String value){
        addParam("cur-ul-throughput", value);
        return this;
    }

    public NDMShowInterfaceRfE2pCommand distance (String value){
        addParam("distance", value);
        return this;
    }

    /**
     * sim closes the list of setters. Any setter added after it should also return this, so it can
     * be used in the middle of a chain like the rest.
     */
    public NDMShowInterfaceRfE2pCommand sim (String value){
        addParam("sim", value);
        return this;
    }

    /**
     * Returns the fixed text "show interface rf e2p", regardless of any parameter set above. This
     * string and the version entry are all that separate this class from the plain rf command.
     */
    @Override
    public String getCommandString() {
        return "show interface rf e2p";
    }
}
