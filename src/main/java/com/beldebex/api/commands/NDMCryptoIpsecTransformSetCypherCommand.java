/*
 * Builds the "crypto ipsec transform-set cypher" command; each setter passes a key and value to
 * the inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIpsecTransformSetCypherCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoIpsecTransformSetCypherCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoIpsecTransformSetCypherCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the argument under the key "cypher".
     */
    public NDMCryptoIpsecTransformSetCypherCommand cypher(String cypher) {
        addParam("cypher", cypher);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ipsec transform-set cypher";
    }

}
