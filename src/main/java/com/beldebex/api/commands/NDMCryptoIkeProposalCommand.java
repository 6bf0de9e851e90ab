/*
 * Builds the "crypto ike proposal" command, whose version pair begins with "2.06". The name method
 * stores the given text under "name", and no adds a "no"/"no" entry. Both return this for
 * chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeProposalCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeProposalCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeProposalCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike proposal";
    }

}
