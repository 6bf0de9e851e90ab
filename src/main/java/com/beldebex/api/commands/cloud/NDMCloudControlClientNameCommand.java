/*
 * Builds the "cloud control client name" command under the "cloud" condition, with the versions
 * "2.05" and null. id() and name() each store one parameter and return this, so both can be
 * chained on one instance.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlClientNameCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMCloudControlClientNameCommand id(String id){
        addParam("id", id);
        return this;
    }

    public NDMCloudControlClientNameCommand name(String name){
        addParam("name", name);
        return this;
    }


    @Override
    public String getCommandString() {
        return "cloud control client name";
    }
}
