/*
 * Builds the "ip static" command from protocol, interface, comment, address, mask and port values
 * and the to- targets, plus the no() flag. Each setter calls the inherited addParam once and
 * returns this, so a rule is assembled by chaining setters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpStaticCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpStaticCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpStaticCommand protocol(String value){
        addParam("protocol", value);
        return this;
    }

    public NDMIpStaticCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    public NDMIpStaticCommand comment(String value){
        addParam("comment", value);
        return this;
    }

    public NDMIpStaticCommand address(String value){
        addParam("address", value);
        return this;
    }

    public NDMIpStaticCommand mask(String value){
        addParam("mask", value);
        return this;
    }

    public NDMIpStaticCommand port(Integer value){
        addParam("port", value);
        return this;
    }

    /**
     * Java names use underscores where the keys use hyphens, since hyphens are not legal in
     * identifiers; end_port sends "end-port".
     */
    public NDMIpStaticCommand end_port(Integer value){
        addParam("end-port", value);
        return this;
    }

    /**
     * to_address, to_port and to_host send "to-address", "to-port" and "to-host".
     */
    public NDMIpStaticCommand to_address(String value){
        addParam("to-address", value);
        return this;
    }

    public NDMIpStaticCommand to_port(Integer value){
        addParam("to-port", value);
        return this;
    }

    public NDMIpStaticCommand to_host(String value){
        addParam("to-host", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip static";
    }
}
