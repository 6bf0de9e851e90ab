/*
 * Builds the "crypto map priority" command; each setter passes a key and value to the inherited
 * addParam and returns this so calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapPriorityCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapPriorityCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapPriorityCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "type".
     */
    public NDMCryptoMapPriorityCommand type(String type) {
        addParam("type", type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map priority";
    }


}
