/*
 * Builds the "adguard-dns assign" command through chained setters. Each setter stores one named
 * parameter through the inherited addParam and returns the same instance, so several calls can be
 * strung together.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAdguarddnsAssignCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.01",null};
    }

    /**
     * Sends the literal "no" as both key and value, so this call needs no argument.
     */
    public NDMAdguarddnsAssignCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMAdguarddnsAssignCommand host(String host) {
        addParam("host", host);
        return this;
    }

    public NDMAdguarddnsAssignCommand type(String type) {
        addParam("type", type);
        return this;
    }


    /**
     * @return adguard-dns assign
     */
    @Override
    public String getCommandString() {
        return "adguard-dns assign";
    }
}
