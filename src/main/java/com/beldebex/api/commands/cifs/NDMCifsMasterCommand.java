/*
 * Defines the "cifs master" command under the "cifs" condition, with a no setter.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCifsMasterCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        // Unlike most classes in this set, the second entry is a version string, "2.04", not null.
        return new String[]{
                "2.00",
                "2.04"
        };
    }

    public NDMCifsMasterCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "cifs master";
    }

}
