/*
 * Builds the "show ping-check" command under the condition "pchk" and the version pair "2.04" and
 * null. Its one optional setter stores a profile name and returns this instance.
 */
package com.beldebex.api.commands.pchk;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowPingCheckCommand extends NDMCommand {

    @Override
    public String[] getConditions() {
        return new String[]{"pchk"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.04",null};
    }

    /**
     * The key is "profile_name", underscore included, exactly as the method is named.
     */
    public NDMShowPingCheckCommand profile_name(String profile_name) {
        addParam("profile_name", profile_name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "show ping-check";
    }

}
