/*
 * Builds the "voip dials" command, with condition "voip" and versions from "2.04". Four chaining
 * setters, no, line, index and where, each store one String parameter under a key matching the
 * method name and return this, for example dials.line(l).index(i).where(w).
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVoipDialsCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[] {
            "voip"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[] {
            "2.04",
            null
        };
    }

    public NDMVoipDialsCommand no() {
        this.addParam("no", "no");
        return this;
    }

    public NDMVoipDialsCommand line(String line) {
        this.addParam("line", line);
        return this;
    }

    public NDMVoipDialsCommand index(String index) {
        this.addParam("index", index);
        return this;
    }

    public NDMVoipDialsCommand where(String where) {
        this.addParam("where", where);
        return this;
    }

    @Override
    public String getCommandString() {
        return "voip dials";
    }
}
