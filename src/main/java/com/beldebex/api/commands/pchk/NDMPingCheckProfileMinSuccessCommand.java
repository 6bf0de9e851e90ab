package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Builds the "ping-check profile min-success" command, with the condition "pchk" and the version
 * pair "2.04" and null. Its setters match those of the max-fails command: no(), name() and
 * count(). Each records one keyed entry via addParam and returns this instance for chaining.
 */
public class NDMPingCheckProfileMinSuccessCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    /**
     * Records the fixed pair "no" and "no", and takes no argument.
     */
    public NDMPingCheckProfileMinSuccessCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMPingCheckProfileMinSuccessCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMPingCheckProfileMinSuccessCommand count(Integer count) {
        addParam("count", count);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ping-check profile min-success";
    }

}
