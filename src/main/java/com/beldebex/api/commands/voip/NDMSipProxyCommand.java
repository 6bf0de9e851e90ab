/*
 * Builds the "sip proxy" command, with condition "voip" and versions from "2.00". The chaining
 * setters add "no", "address" and "port" parameters through addParam on this same instance, so a
 * caller can write proxy.address(host).port(5060).
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSipProxyCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.00",
            null
        };
    }
    
    public NDMSipProxyCommand no() {
        this.addParam("no", "no");
        return this;
    }
    
    public NDMSipProxyCommand address(String address) {
        this.addParam("address", address);
        return this;
    }
    
    /**
     * Unlike the String setters, this passes a boxed Integer, so the stored port value keeps its
     * numeric type.
     */
    public NDMSipProxyCommand port(Integer port) {
        this.addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "sip proxy";
    }
}
