/*
 * Builds the "schedule led" command through chained setters for an optional "no" flag, a "name"
 * and an "action". Each setter stores one parameter through addParam and returns this instance.
 * The condition and the version pair starting at "2.08" match the rest of the package.
 */
package com.beldebex.api.commands.kng_re_ku_rd;

import com.beldebex.api.NDM.NDMCommand;

public class NDMScheduleLedCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"kng_re_ku_rd"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.08",null};
    }

    public NDMScheduleLedCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMScheduleLedCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the action string on unchanged under the key "action".
     */
    public NDMScheduleLedCommand action(String action) {
        addParam("action", action);
        return this;
    }


    /**
     * @return schedule led
     */
    @Override
    public String getCommandString() {
        return "schedule led";
    }
}
