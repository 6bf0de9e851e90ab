/*
 * Builds the "interface role" command through chained setters for "no", "name", "role" and "ifor".
 * Each setter stores one parameter through addParam and returns this instance. Its version pair is
 * "2.06" and null.
 */
package com.beldebex.api.commands.ku_rd_kng_re;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceRoleCommand extends NDMCommand {

    /**
     * Returns an empty array, so this class lists no condition. The schedule class in the same
     * package instead returns the package name.
     */
    @Override
    public String[] getConditions() {
        return new String[0];
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.06",null};
    }

    public NDMInterfaceRoleCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceRoleCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceRoleCommand role(String role) {
        addParam("role", role);
        return this;
    }

    /**
     * Stores the caller's value under the key "ifor" as given, and returns this instance.
     */
    public NDMInterfaceRoleCommand ifor(String ifor) {
        addParam("ifor", ifor);
        return this;
    }


    /**
     * @return interface role
     */
    @Override
    public String getCommandString() {
        return "interface role";
    }
}
