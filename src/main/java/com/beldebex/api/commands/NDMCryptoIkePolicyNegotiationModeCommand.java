/*
 * Builds the "crypto ike policy negotiation-mode" command, whose version pair begins with "2.06".
 * The name method stores a string under "name", and negotiation_mode stores its string under the
 * hyphenated key "negotiation-mode". The no method adds a "no"/"no" entry, and each setter returns
 * this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoIkePolicyNegotiationModeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMCryptoIkePolicyNegotiationModeCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMCryptoIkePolicyNegotiationModeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCryptoIkePolicyNegotiationModeCommand negotiation_mode(String negotiation_mode) {
        addParam("negotiation-mode", negotiation_mode);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto ike policy negotiation-mode";
    }

}
