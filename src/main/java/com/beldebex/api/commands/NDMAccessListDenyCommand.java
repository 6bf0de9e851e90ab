/*
 * Builds the "access-list deny" command by collecting parameters on this object through the
 * inherited addParam, and every method returns this so a whole rule can be written as one chained
 * expression. The protocol choices (tcp, udp, icmp, esp, gre, ipip, ip) are recorded as bare flags
 * with the single-argument addParam. Addresses, masks, ports and port operators are recorded as
 * named values whose keys use hyphens where the method names use underscores.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAccessListDenyCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMAccessListDenyCommand no() {
        // The "no" entry stores the same text as both key and value, unlike the protocol flags
        // below, which use the single-argument addParam.
        addParam("no", "no");
        return this;
    }

    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMAccessListDenyCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Nothing in this class stops more than one protocol flag from being set on the same command.
     */
    public NDMAccessListDenyCommand tcp() {
        addParam("tcp");
        return this;
    }

    public NDMAccessListDenyCommand udp() {
        addParam("udp");
        return this;
    }

    public NDMAccessListDenyCommand icmp() {
        addParam("icmp");
        return this;
    }

    public NDMAccessListDenyCommand esp() {
        addParam("esp");
        return this;
    }

    public NDMAccessListDenyCommand gre() {
        addParam("gre");
        return this;
    }

    public NDMAccessListDenyCommand ipip() {
        addParam("ipip");
        return this;
    }

    public NDMAccessListDenyCommand ip() {
        addParam("ip");
        return this;
    }

    public NDMAccessListDenyCommand source(String source) {
        addParam("source", source);
        return this;
    }

    public NDMAccessListDenyCommand source_mask(String source_mask) {
        addParam("source-mask", source_mask);
        return this;
    }

    /**
     * The port is handed to addParam as a boxed Integer, with no range check made in this class.
     */
    public NDMAccessListDenyCommand source_port(Integer source_port) {
        addParam("source-port", source_port);
        return this;
    }

    public NDMAccessListDenyCommand source_end_port(Integer source_end_port) {
        addParam("source-end-port", source_end_port);
        return this;
    }

    /**
     * The operator string is stored as given and is not checked against any fixed set of values
     * here.
     */
    public NDMAccessListDenyCommand src_port_operator(String src_port_operator) {
        addParam("src-port-operator", src_port_operator);
        return this;
    }

    public NDMAccessListDenyCommand destination(String destination) {
        addParam("destination", destination);
        return this;
    }

    public NDMAccessListDenyCommand destination_mask(String destination_mask) {
        addParam("destination-mask", destination_mask);
        return this;
    }

    public NDMAccessListDenyCommand destination_port(Integer destination_port) {
        addParam("destination-port", destination_port);
        return this;
    }

    public NDMAccessListDenyCommand destination_end_port(Integer destination_end_port) {
        addParam("destination-end-port", destination_end_port);
        return this;
    }

    public NDMAccessListDenyCommand dst_port_operator(String dst_port_operator) {
        addParam("dst-port-operator", dst_port_operator);
        return this;
    }

    @Override
    public String getCommandString() {
        return "access-list deny";
    }

}
