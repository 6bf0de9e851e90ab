/*
 * Builds the "interface ping-check profile" command, with the single condition "pchk" and the
 * version pair "2.04" and null. Callers fill it by chaining no(), name() and profile(). Each of
 * these records one named entry through the inherited addParam and returns this same instance, so
 * they can be called in any order.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePingCheckProfileCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    /**
     * Takes no argument and records the key "no" with the literal value "no".
     */
    public NDMInterfacePingCheckProfileCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfacePingCheckProfileCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfacePingCheckProfileCommand profile(String profile) {
        addParam("profile", profile);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface ping-check profile";
    }

}
