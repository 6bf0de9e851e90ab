/*
 * Builds the "interface duplex" command; no, name and mode each forward one parameter to addParam
 * and return this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceDuplexCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface duplex";
    }

    @Override
    public String[] getVersions() {
        // Unlike the two-part versions in the sibling commands, the first slot here is the
        // four-part string "2.06.B.1".
        String[] versions = {"2.06.B.1", null};
        return versions;
    }

    public NDMInterfaceDuplexCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceDuplexCommand name(String value) {
        addParam("name", value);
        return this;
    }

    public NDMInterfaceDuplexCommand mode(String value) {
        addParam("mode", value);
        return this;
    }

}
