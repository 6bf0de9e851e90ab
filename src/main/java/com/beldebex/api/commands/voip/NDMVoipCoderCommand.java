/*
 * Builds the "voip coder" command, with condition "voip" and version array "2.04" then null. Its
 * three setters, coder, line and priority, all take Strings and store them under matching keys. It
 * is one of the few commands here without a no() setter.
 */
package com.beldebex.api.commands.voip;

import com.beldebex.api.NDM.NDMCommand;

public class NDMVoipCoderCommand extends NDMCommand {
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
    
    public NDMVoipCoderCommand coder(String coder) {
        this.addParam("coder", coder);
        return this;
    }
    
    public NDMVoipCoderCommand line(String line) {
        this.addParam("line", line);
        return this;
    }
    
    public NDMVoipCoderCommand priority(String priority) {
        this.addParam("priority", priority);
        return this;
    }

    @Override
    public String getCommandString() {
        return "voip coder";
    }
}
