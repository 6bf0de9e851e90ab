/*
 * Builds the "crypto ike policy proposal" command, whose version pair begins with "2.06". The name
 * and proposal methods each store a string under a key spelled like the method, and no adds a
 * "no"/"no" entry. Every method returns this, so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkePolicyProposalCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkePolicyProposalCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkePolicyProposalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkePolicyProposalCommand proposal(String proposal) {
        addParam("proposal", proposal);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike policy proposal";
    }

}
