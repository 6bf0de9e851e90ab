/*
 * Defines the dyndns profile url command, available from version 2.05. It takes a profile name and
 * a URL string.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDyndnsProfileUrlCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.05",
                null
        };
    }


    public NDMDyndnsProfileUrlCommand no() {
        addParam("no", "no");
        return this;
    }
    /**
     * Selects the profile whose URL is being set, and returns this for chaining.
     */
    public NDMDyndnsProfileUrlCommand name(String name) {
        addParam("name", name);
        return this;
    }
    /**
     * Stores the URL as a plain String under the key url; no format check is done here.
     */
    public NDMDyndnsProfileUrlCommand url(String url) {
        addParam("url", url);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dyndns profile url";
    }
}
