/*
 * Builds the "system led shutdown" command through chained setters. It offers the same "no", "led"
 * and "control" setters as the system led command plus a "mode" setter, and each one stores a
 * single parameter through addParam. Its condition string and version pair of "2.08" and null
 * match the rest of the package.
 */
package com.beldebex.api.commands.kng_re_ku_rd;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemLedShutdownCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"kng_re_ku_rd"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.08",null};
    }

    public NDMSystemLedShutdownCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMSystemLedShutdownCommand led(String led) {
        addParam("led", led);
        return this;
    }

    public NDMSystemLedShutdownCommand control(String control) {
        addParam("control", control);
        return this;
    }

    /**
     * Adds the "mode" parameter, the one setter this class has beyond those of the system led
     * command, and returns this instance.
     */
    public NDMSystemLedShutdownCommand mode(String mode) {
        addParam("mode", mode);
        return this;
    }


    /**
     * @return system led shutdown
     */
    @Override
    public String getCommandString() {
        return "system led shutdown";
    }
}
