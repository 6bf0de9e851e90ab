/*
 * Builds the "ip route" command from network, mask, host, interface and gateway Strings, the
 * Default and auto flags, and an Integer metric. Each setter calls the inherited addParam once and
 * returns this, so a route is assembled by chaining, for example network, then mask, then gateway,
 * then metric.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpRouteCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpRouteCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpRouteCommand network(String value){
        addParam("network", value);
        return this;
    }

    public NDMIpRouteCommand mask(String value){
        addParam("mask", value);
        return this;
    }

    public NDMIpRouteCommand host(String value){
        addParam("host", value);
        return this;
    }

    /**
     * Capitalised because default is a Java keyword; adds the bare "default" word through the
     * one-argument addParam.
     */
    public NDMIpRouteCommand Default() {
        addParam("default");
        return this;
    }

    public NDMIpRouteCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    public NDMIpRouteCommand gateway(String value){
        addParam("gateway", value);
        return this;
    }

    public NDMIpRouteCommand auto() {
        addParam("auto");
        return this;
    }

    public NDMIpRouteCommand metric(Integer value){
        addParam("metric", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip route";
    }
}
