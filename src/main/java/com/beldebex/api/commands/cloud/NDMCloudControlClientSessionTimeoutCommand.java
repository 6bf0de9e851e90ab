/*
 * Builds the "cloud control client session timeout" command under the "cloud" condition, with the
 * versions "2.05" and null. no(), id(), mag_address() and seconds() each add one parameter and
 * return this for chaining.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlClientSessionTimeoutCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMCloudControlClientSessionTimeoutCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMCloudControlClientSessionTimeoutCommand id(String id) {
        addParam("id", id);
        return this;
    }

    /**
     * Stored under the hyphenated key "mag-address", the same key the session command uses.
     */
    public NDMCloudControlClientSessionTimeoutCommand mag_address(String mag_address) {
        addParam("mag-address", mag_address);
        return this;
    }

    /**
     * seconds is an Integer, so it reaches addParam as a number rather than a String.
     */
    public NDMCloudControlClientSessionTimeoutCommand seconds(Integer seconds) {
        addParam("seconds", seconds);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cloud control client session timeout";
    }
}
