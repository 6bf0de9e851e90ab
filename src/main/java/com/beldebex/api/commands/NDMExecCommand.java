/*
 * Defines the exec command. Its single path parameter is recorded through the inherited addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMExecCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }


    /**
     * Stores the path string under the key path unchanged and returns this.
     */
    public NDMExecCommand path(String path) {
        addParam("path", path);
        return this;
    }

    @Override
    public String getCommandString() {
        return "exec";
    }
}
