/*
 * Builds the "cloud control client session" command under the "cloud" condition, with the versions
 * "2.05" and null. Its setters each add one parameter and return this for chaining.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlClientSessionCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMCloudControlClientSessionCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMCloudControlClientSessionCommand id(String id) {
        addParam("id", id);
        return this;
    }

    /**
     * The Java name uses an underscore, but the parameter is stored under the hyphenated key
     * "mag-address".
     */
    public NDMCloudControlClientSessionCommand mag_address(String mag_address) {
        addParam("mag-address", mag_address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cloud control client session";
    }
}
