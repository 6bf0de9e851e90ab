/*
 * Builds "interface traffic-shape": chained setters store the no flag, interface name and an
 * Integer rate through addParam. Each returns this, so one expression can set all three before the
 * command text is read.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceTrafficShapeCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[] {"2.05", null};
    }

    public NDMInterfaceTrafficShapeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceTrafficShapeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfaceTrafficShapeCommand rate(Integer rate) {
        addParam("rate", rate);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface traffic-shape";
    }
}
