/*
 * Builds the "cloud control alias" command under the "cloud" condition, with the versions "2.06"
 * and null. alias() records one parameter and returns this, so the call can be chained.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlAliasCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCloudControlAliasCommand alias(String alias){
        addParam("alias", alias);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cloud control alias";
    }
}
