/*
 * Builds the "ip route import" command with the same setters as the "ip route" command plus a save
 * flag, but with no no() setter. Each setter calls the inherited addParam once and returns this,
 * so a chain of network, mask, gateway and save makes four addParam calls in that order.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpRouteImportCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpRouteImportCommand network(String value){
        addParam("network", value);
        return this;
    }

    public NDMIpRouteImportCommand mask(String value){
        addParam("mask", value);
        return this;
    }

    public NDMIpRouteImportCommand host(String value){
        addParam("host", value);
        return this;
    }

    public NDMIpRouteImportCommand Default() {
        addParam("default");
        return this;
    }

    public NDMIpRouteImportCommand Interface(String value){
        addParam("interface", value);
        return this;
    }

    public NDMIpRouteImportCommand gateway(String value){
        addParam("gateway", value);
        return this;
    }

    public NDMIpRouteImportCommand auto() {
        addParam("auto");
        return this;
    }

    public NDMIpRouteImportCommand metric(Integer value){
        addParam("metric", value);
        return this;
    }

    /**
     * Adds the bare "save" word through the one-argument addParam, like the Default and auto
     * flags.
     */
    public NDMIpRouteImportCommand save() {
        addParam("save");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip route import";
    }
}
