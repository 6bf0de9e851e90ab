/*
 * Builds the "pppoe 3g modem" command from a name, a modem string and an optional "no" flag. Each
 * is added by a setter that returns this, so the calls chain.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMPppoe3gModemCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMPppoe3gModemCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMPppoe3gModemCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: modem
     * parserName: modem
     */
    public NDMPppoe3gModemCommand modem(String modem) {
        // The modem value uses its own key, apart from name.
        addParam("modem", modem);
        return this;
    }

    @Override
    public String getCommandString() {
        return "pppoe 3g modem";
    }
}
