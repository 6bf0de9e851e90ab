/*
 * Builds "ip http proxy allow". no() and name() pass a key and a value to addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpHttpProxyAllowCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMIpHttpProxyAllowCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMIpHttpProxyAllowCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * Public() calls the one-argument addParam with only the word "public", not a key and value
     * pair.
     */
    public NDMIpHttpProxyAllowCommand Public() {
        addParam("public");
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip http proxy allow";
    }
}
