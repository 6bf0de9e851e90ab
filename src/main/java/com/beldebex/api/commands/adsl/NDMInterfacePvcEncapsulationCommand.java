/*
 * Defines the "interface pvc encapsulation" command under the "adsl" condition, from "2.00"; it
 * has the same name, vpi and vci setters as NDMInterfacePvcCommand plus encapsulation, each
 * recording one parameter and returning this.
 */
package com.beldebex.api.commands.adsl;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfacePvcEncapsulationCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{
            "adsl"
        };
    }

    @Override
    public String[] getVersions() {
        return new String[]{
            "2.00",
            null
        };
    }

    public NDMInterfacePvcEncapsulationCommand() {
    }

    public NDMInterfacePvcEncapsulationCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMInterfacePvcEncapsulationCommand vpi(Integer vpi) {
        addParam("vpi", vpi);
        return this;
    }

    public NDMInterfacePvcEncapsulationCommand vci(Integer vci) {
        addParam("vci", vci);
        return this;
    }

    public NDMInterfacePvcEncapsulationCommand encapsulation(String encapsulation) {
        addParam("encapsulation", encapsulation);
        return this;
    }

    @Override
    public String getCommandString() {
        // The command text is "interface pvc" with "encapsulation" appended, the same prefix
        // NDMInterfacePvcCommand returns.
        return "interface pvc encapsulation";
    }

}
