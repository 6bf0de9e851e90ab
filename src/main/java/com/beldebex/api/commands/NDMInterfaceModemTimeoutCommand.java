/*
 * Builds the "interface modem timeout" command, with chained setters for the interface name, the
 * timeout and a "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceModemTimeoutCommand extends NDMCommand {

    public NDMInterfaceModemTimeoutCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceModemTimeoutCommand name(String name){
        addParam("name", name);
        return this;
    }

    /**
     * The timeout is taken as a String and passed on as given, with no numeric check here.
     */
    public NDMInterfaceModemTimeoutCommand timeout(String timeout){
        addParam("timeout", timeout);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface modem timeout";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}
