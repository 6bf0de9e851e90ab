/*
 * Builds the "interface schedule" command through chained setters for a "no" flag, a "name" and a
 * "schedule" parameter. It reports one condition string equal to its package name and a version
 * pair of "2.06" and null.
 */
package com.beldebex.api.commands.ku_rd_kng_re;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceScheduleCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        // Returns a new one-element array with the package name. The role class in this package
        // returns an empty array here instead.
        return new String[]{"ku_rd_kng_re"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.06",null};
    }

    public NDMInterfaceScheduleCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceScheduleCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Passes the schedule string on unchanged under the key "schedule" and returns this instance.
     */
    public NDMInterfaceScheduleCommand schedule(String schedule) {
        addParam("schedule", schedule);
        return this;
    }


    /**
     * @return interface schedule
     */
    @Override
    public String getCommandString() {
        return "interface schedule";
    }
}
