/*
 * Defines the dyndns profile update-interval command. The interval is split into four separate
 * Integer parameters (days, hours, minutes and seconds), each with its own key, and none is
 * required by the code shown.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileUpdateIntervalCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.03",
                null
        };
    }


    public NDMDyndnsProfileUpdateIntervalCommand no() {
        addParam("no", "no");
        return this;
    }
    public NDMDyndnsProfileUpdateIntervalCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Each of the four time setters adds only its own key. For example,
     * name("p").hours(1).minutes(30) records three parameters (name, hours, minutes), and days and
     * seconds are left unset.
     */
    public NDMDyndnsProfileUpdateIntervalCommand days(Integer days) {
        addParam("days", days);
        return this;
    }
    public NDMDyndnsProfileUpdateIntervalCommand hours(Integer hours) {
        addParam("hours", hours);
        return this;
    }
    public NDMDyndnsProfileUpdateIntervalCommand minutes(Integer minutes) {
        addParam("minutes", minutes);
        return this;
    }
    /**
     * Returns this like the other setters, so all four units can be chained after name().
     */
    public NDMDyndnsProfileUpdateIntervalCommand seconds(Integer seconds) {
        addParam("seconds", seconds);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile update-interval";
    }
}
