/*
 * Defines the "cifs share" command under the "cifs" condition, from "2.00"; no, label, mount and
 * description each record one parameter through addParam and return this, so a share is built by
 * chaining.
 */
package com.beldebex.api.commands.cifs;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCifsShareCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
                "cifs"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }

    public NDMCifsShareCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCifsShareCommand label(String label) {
        addParam("label", label);
        return this;
    }

    public NDMCifsShareCommand mount(String mount) {
        // mount takes a String, which is stored as given with no check here.
        addParam("mount", mount);
        return this;
    }

    public NDMCifsShareCommand description(String description) {
        addParam("description", description);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cifs share";
    }

}
