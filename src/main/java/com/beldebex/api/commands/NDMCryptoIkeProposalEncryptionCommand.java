/*
 * Builds the "crypto ike proposal encryption" command, whose version pair begins with "2.06". The
 * name and encryption methods each store their string argument under a key of the same spelling,
 * with no validation in this class. The no method adds a "no"/"no" entry, and all setters return
 * this so they chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeProposalEncryptionCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeProposalEncryptionCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeProposalEncryptionCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkeProposalEncryptionCommand encryption(String encryption) {
        addParam("encryption", encryption);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike proposal encryption";
    }

}
