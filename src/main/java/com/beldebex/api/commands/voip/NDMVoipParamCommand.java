/*
 * Builds the "voip param" command, with condition "voip" and version array "2.04" then null. The
 * chaining setters no, name and value store String parameters under matching keys, so a name and
 * value pair is set as param.name(n).value(v).
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVoipParamCommand extends NDMCommand {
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
    
    public NDMVoipParamCommand no() {
        this.addParam("no", "no");
        return this;
    }
    
    public NDMVoipParamCommand name(String name) {
        this.addParam("name", name);
        return this;
    }
    
    public NDMVoipParamCommand value(String value) {
        this.addParam("value", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "voip param";
    }
}
