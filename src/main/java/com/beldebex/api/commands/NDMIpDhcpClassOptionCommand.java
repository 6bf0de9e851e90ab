/*
 * Builds "ip dhcp class option": chained setters store the no flag, a class name, an Integer
 * number and a data string through addParam. Each returns this, and getCommandString gives the
 * command text.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpDhcpClassOptionCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.00", null};
    }

    public NDMIpDhcpClassOptionCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Named Class because class is reserved in Java, while the stored key is "class".
     */
    public NDMIpDhcpClassOptionCommand Class(String Class) {
        addParam("class", Class);
        return this;
    }

    public NDMIpDhcpClassOptionCommand number(Integer number) {
        addParam("number", number);
        return this;
    }

    public NDMIpDhcpClassOptionCommand data(String data) {
        addParam("data", data);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip dhcp class option";
    }
}
