/*
 * Builds the "crypto ike proposal dh-group" command, whose version pair begins with "2.06". The
 * name method stores a string under "name". The dh_group method takes a String, not an Integer,
 * and stores it under the hyphenated key "dh-group". The no method adds a "no"/"no" entry, and
 * each returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkeProposalDhGroupCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkeProposalDhGroupCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkeProposalDhGroupCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkeProposalDhGroupCommand dh_group(String dh_group) {
        addParam("dh-group", dh_group);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike proposal dh-group";
    }

}
