/*
 * Builds the "crypto ike proposal integrity" command, whose version pair begins with "2.06". The
 * name and integrity methods store their string arguments under matching keys, with no checks on
 * the values here. The no method adds an entry whose key and value are both "no", and every method
 * returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeProposalIntegrityCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeProposalIntegrityCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeProposalIntegrityCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkeProposalIntegrityCommand integrity(String integrity) {
        addParam("integrity", integrity);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike proposal integrity";
    }

}
