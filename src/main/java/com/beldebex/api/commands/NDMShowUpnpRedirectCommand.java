/*
 * Defines the "show upnp redirect" command on NDMCommand, with version pair "2.00" and null and
 * four optional chained filters.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowUpnpRedirectCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.00", null };
    }

    public String getCommandString() {
        return "show upnp redirect";
    }

    public NDMShowUpnpRedirectCommand protocol (String protocol) {
         addParam("protocol", protocol);
         return this;
    }

    /**
     * The method name is capitalised because interface is a reserved word in Java, but the key
     * stays lowercase "interface".
     */
    public NDMShowUpnpRedirectCommand Interface (String Interface) {
         addParam("interface", Interface);
         return this;
    }

    /**
     * port and index take Integer, not String, and pass it to the Integer form of addParam.
     */
    public NDMShowUpnpRedirectCommand port (Integer port) {
         addParam("port", port);
         return this;
    }

    public NDMShowUpnpRedirectCommand index (Integer index) {
         addParam("index", index);
         return this;
    }
}
