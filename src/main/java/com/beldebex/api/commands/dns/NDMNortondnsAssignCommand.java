/*
 * Builds the "nortondns assign" command through chained setters. Each setter stores one named
 * parameter through the inherited addParam and returns the same instance, so several calls can be
 * strung together.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMNortondnsAssignCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.01",null};
    }

    /**
     * Sends the literal "no" as both key and value, so this call needs no argument.
     */
    public NDMNortondnsAssignCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMNortondnsAssignCommand host(String host) {
        addParam("host", host);
        return this;
    }

    public NDMNortondnsAssignCommand type(String type) {
        addParam("type", type);
        return this;
    }


    /**
     * @return nortondns assign
     */
    @Override
    public String getCommandString() {
        return "nortondns assign";
    }
}
