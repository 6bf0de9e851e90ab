/*
 * Builds the "sip registrar" command, with condition "voip" and versions from "2.00". Chaining
 * setters add "no", "domain" and "port" parameters, each returning this so that several can be set
 * in one expression.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSipRegistrarCommand extends NDMCommand {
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
    
    public NDMSipRegistrarCommand no() {
        this.addParam("no", "no");
        return this;
    }
    
    public NDMSipRegistrarCommand domain(String domain) {
        this.addParam("domain", domain);
        return this;
    }
    
    /**
     * Takes an Integer rather than a String, so the port value is stored as a number.
     */
    public NDMSipRegistrarCommand port(Integer port) {
        this.addParam("port", port);
        return this;
    }

    @Override
    public String getCommandString() {
        return "sip registrar";
    }
}
