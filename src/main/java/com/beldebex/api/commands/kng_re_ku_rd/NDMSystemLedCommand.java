/*
 * Builds the "system led" command through chained setters for a "no" flag, a "led" and a "control"
 * parameter. It is gated by the same condition string and version pair, "2.08" and null, as the
 * other classes in this package.
 */
package com.beldebex.api.commands.kng_re_ku_rd;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemLedCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"kng_re_ku_rd"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.08",null};
    }

    public NDMSystemLedCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Stores the caller's value under "led"; the value is not checked here.
     */
    public NDMSystemLedCommand led(String led) {
        addParam("led", led);
        return this;
    }

    /**
     * Stores the caller's value under "control" and returns this instance for chaining.
     */
    public NDMSystemLedCommand control(String control) {
        addParam("control", control);
        return this;
    }


    /**
     * @return system led
     */
    @Override
    public String getCommandString() {
        return "system led";
    }
}
