/*
 * Builds the "service cloud-control" command under the "cloud" condition, with the versions "2.05"
 * and null. no() adds the key "no" with the value "no" and returns this for chaining.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMServiceCloudControlCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    public NDMServiceCloudControlCommand no(){
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "service cloud-control";
    }
}
